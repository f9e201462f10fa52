/*
 * Thin wrapper over the current user's GroupInfo box. It can list all entries, save one or many,
 * and delete one, many, by id, or all. Null single objects and null or empty collections are
 * ignored instead of being passed to the box.
 */
package com.dallevex.omhcg.model.db.dao;

import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.GroupInfo;

import io.objectbox.Box;

import java.util.Collection;
import java.util.List;

public class GroupInfoDao {

    private static GroupInfoDao instance;

    public static GroupInfoDao getInstance() {
        if (instance == null) {
            synchronized (GroupInfoDao.class) {
                if (instance == null) {
                    instance = new GroupInfoDao();
                }
            }
        }

        return instance;
    }

    private GroupInfoDao() {
    }

    private Box<GroupInfo> getBox() {
        return DBManager.getInstance().getUserBox(GroupInfo.class);
    }

    public List<GroupInfo> getAll() {
        return getBox().query().build().find();
    }

    public void saveInfo(GroupInfo groupInfo) {
        if (groupInfo != null) {
            getBox().put(groupInfo);
        }
    }

    /**
     * Each entry is inserted if its id is 0 and written under its id otherwise.
     */
    public void saveAll(Collection<GroupInfo> all) {
        if (all != null && all.size() > 0) {
            getBox().put(all);
        }
    }

    public void deleteInfo(GroupInfo groupInfo) {
        if (groupInfo != null) {
            getBox().remove(groupInfo);
        }
    }

    /**
     * Unlike the other deletes, the id is passed to the box without a check.
     */
    public void deleteById(long id) {
        getBox().remove(id);
    }

    /**
     * Affects only the currently selected user's store.
     */
    public void clearAll() {
        getBox().removeAll();
    }

    public void deleteAll(List<GroupInfo> list) {
        if (list != null && list.size() > 0) {
            getBox().remove(list);
        }
    }
}
