/*
 * Keeps per-group records in the current user's store, using the group id as the record id.
 * Lookups and deletes by group therefore go straight through the id. getAll lists every record.
 */
package com.dallevex.omhcg.model.db.dao;

import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.GroupMsgUnsyncRecord;
import com.dallevex.omhcg.model.db.table.GroupMsgUnsyncRecord_;

import io.objectbox.Box;

import java.util.List;

public class GroupMsgUnsyncRecordDao {

    private static GroupMsgUnsyncRecordDao instance;

    public static GroupMsgUnsyncRecordDao getInstance() {
        if (instance == null) {
            synchronized (GroupMsgUnsyncRecordDao.class) {
                if (instance == null) {
                    instance = new GroupMsgUnsyncRecordDao();
                }
            }
        }

        return instance;
    }

    private GroupMsgUnsyncRecordDao() {
    }

    private Box<GroupMsgUnsyncRecord> getBox() {
        return DBManager.getInstance().getUserBox(GroupMsgUnsyncRecord.class);
    }

    /**
     * Queries the id property with the given group id and returns null when no record has it.
     */
    public GroupMsgUnsyncRecord findById(long groupId) {
        return getBox()
                .query()
                .equal(GroupMsgUnsyncRecord_.id, groupId)
                .build()
                .findFirst();
    }

    public List<GroupMsgUnsyncRecord> getAll() {
        return getBox()
                .query()
                .build()
                .find();
    }

    /**
     * Null records are skipped. Otherwise put writes the record under its id.
     */
    public void saveRecord(GroupMsgUnsyncRecord record) {
        if (record != null) {
            getBox().put(record);
        }
    }

    /**
     * Ids of 0 or below are ignored. Any other id is removed directly from the box.
     */
    public void deleteById(long groupId) {
        if (groupId > 0) {
            getBox().remove(groupId);
        }
    }

}
