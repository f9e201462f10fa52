/*
 * Keeps gift-effect resource entries in the current user's store. Calling clearAll followed by
 * saveAll replaces the whole set. findByFilename returns every entry that shares a filename.
 */
package com.dallevex.omhcg.model.db.dao;

import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.GiftEffectResourceBean;
import com.dallevex.omhcg.model.db.table.GiftEffectResourceBean_;

import io.objectbox.Box;

import java.util.List;

public class GiftEffectResourceBeanDao {
    private static GiftEffectResourceBeanDao instance;

    public static GiftEffectResourceBeanDao getInstance() {
        if (instance == null) {
            synchronized (GiftEffectResourceBeanDao.class) {
                if (instance == null) {
                    instance = new GiftEffectResourceBeanDao();
                }
            }
        }
        return instance;
    }

    private GiftEffectResourceBeanDao() {

    }

    private Box<GiftEffectResourceBean> getBox() {
        return DBManager.getInstance().getUserBox(GiftEffectResourceBean.class);
    }

    /**
     * Returns a list, which may be empty, because more than one entry can share a filename.
     */
    public List<GiftEffectResourceBean> findByFilename(String filename) {
        return getBox().query().equal(GiftEffectResourceBean_.filename, filename).build().find();
    }

    public List<GiftEffectResourceBean> getAll() {
        return getBox().query().build().find();
    }

    public void clearAll() {
        getBox().removeAll();
    }

    /**
     * Entries with id 0 are inserted and the others are written under their ids. Nothing is
     * removed, so replacing the set needs clearAll first.
     */
    public void saveAll(List<GiftEffectResourceBean> all) {
        getBox().put(all);
    }
}
