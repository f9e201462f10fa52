/*
 * Records @-mentions per group, with a creation time, in the current user's store. countAtSince
 * reports how many mentions arrived in a group after a given moment. Mentions can be removed
 * individually or by id.
 */
package com.dallevex.omhcg.model.db.dao;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.GroupAt;
import com.dallevex.omhcg.model.db.table.GroupAt_;

import io.objectbox.Box;

public class GroupAtDao {
    public static final String TAG = "GroupAtDao";


    private static GroupAtDao instance;

    public static GroupAtDao getInstance() {
        if (instance == null) {
            synchronized (GroupAtDao.class) {
                if (instance == null) {
                    instance = new GroupAtDao();
                }
            }
        }

        return instance;
    }

    private GroupAtDao() {
    }

    private Box<GroupAt> getBox() {
        return DBManager.getInstance().getUserBox(GroupAt.class);
    }

    /**
     * The comparison is strictly greater, so a mention stamped exactly at timestamp is not
     * counted. insertAt stamps times as epoch milliseconds.
     */
    public long countAtSince(long groupId, long timestamp) {
        long count = getBox().query()
                .equal(GroupAt_.groupId, groupId)
                .greater(GroupAt_.createTime, timestamp)
                .build()
                .count();
        return count;
    }

    /**
     * createTime comes from the device clock at insert time, so comparisons in countAtSince depend
     * on that clock.
     */
    public void insertAt(long groupId) {
        GroupAt at = new GroupAt();
        at.groupId = groupId;
        at.createTime = System.currentTimeMillis();
        LogUtils.tag(TAG).d(" at.createTime : " + at.createTime );
        getBox().put(at);
    }

    public void deleteAt(GroupAt at) {
        if (at != null) {
            getBox().remove(at);
        }
    }

    /**
     * Deletes through a query, so an id with no row removes nothing.
     */
    public void deleteAtById(long id) {
        getBox().query().equal(GroupAt_.id, id).build().remove();
    }
}
