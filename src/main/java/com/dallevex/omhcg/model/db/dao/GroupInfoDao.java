package com.dallevex.omhcg.model.db.dao;

import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.GroupInfo;

import io.objectbox.Box;

import java.util.Collection;
import java.util.List;

/**
 * Group info in the current user's store. Null or empty input to the save and delete methods is
 * ignored.
 */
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
        return getBox().j().b().e();
    }

    public void saveInfo(GroupInfo groupInfo) {
        if (groupInfo != null) {
            getBox().b(groupInfo);
        }
    }

    public void saveAll(Collection<GroupInfo> all) {
        if (all != null && all.size() > 0) {
            getBox().a(all);
        }
    }

    public void deleteInfo(GroupInfo groupInfo) {
        if (groupInfo != null) {
            getBox().c(groupInfo);
        }
    }

    /**
     * Takes the entity id; no check is made that it exists or is positive.
     */
    public void deleteById(long id) {
        getBox().c(id);
    }

    public void clearAll() {
        getBox().h();
    }

    public void deleteAll(List<GroupInfo> list) {
        if (list != null && list.size() > 0) {
            getBox().c(list);
        }
    }
}
