/*
 * Stores per-game key/value byte arrays in the current user's store, each identified by the pair
 * (gameId, key). putValue is an upsert built on findData. deleteData removes every row that
 * matches the pair.
 */
package com.dallevex.omhcg.model.db.dao;

import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.GameKVData;
import com.dallevex.omhcg.model.db.table.GameKVData_;

import io.objectbox.Box;

import java.util.List;

public class GameKVDataDao {

    private static GameKVDataDao instance;

    public static GameKVDataDao getInstance() {
        if (instance == null) {
            synchronized (GameKVDataDao.class) {
                if (instance == null) {
                    instance = new GameKVDataDao();
                }
            }
        }

        return instance;
    }

    private GameKVDataDao() {
    }

    /**
     * Fetched on every call, so each operation follows whichever user store DBManager currently
     * has selected.
     */
    private Box<GameKVData> getBox() {
        return DBManager.getInstance().getUserBox(GameKVData.class);
    }

    public GameKVData findData(int gameId, String key) {
        return getBox()
                .query()
                .equal(GameKVData_.gameId, gameId)
                .equal(GameKVData_.key, key)
                .build().findFirst();
    }

    /**
     * Returns the rows for this game whose key equals any of the given keys. Keys with no row are
     * simply absent, so the list can be shorter than keys.
     */
    public List<GameKVData> findDataByKeys(int gameId, String[] keys) {
        return getBox()
                .query()
                .equal(GameKVData_.gameId, gameId)
                .in(GameKVData_.key, keys)
                .build().find();
    }

    /**
     * Upsert: an existing row for (gameId, key) keeps its id and receives the new value, otherwise
     * a new row is added. If duplicates exist, findFirst updates only one of them.
     */
    public void putValue(int gameId, String key, byte[] value) {
        GameKVData gameKVData = findData(gameId, key);
        if (gameKVData != null) {
            gameKVData.value = value;
            getBox().put(gameKVData);
        } else {
            gameKVData = new GameKVData();
            gameKVData.gameId = gameId;
            gameKVData.key = key;
            gameKVData.value = value;
            getBox().put(gameKVData);
        }
    }

    /**
     * Removes all rows matching the pair, not just the first.
     */
    public void deleteData(int gameId, String key) {
        getBox()
                .query()
                .equal(GameKVData_.gameId, gameId)
                .equal(GameKVData_.key, key)
                .build()
                .remove();
    }

}
