/*
 * Records played games in the current user's store and keeps each game's history to its newest
 * MAX_HISTORY_SIZE entries. addHistory skips an entry that matches an existing gameId and
 * beginTime. It then deletes that game's rows that fall beyond the limit when ordered by
 * descending beginTime.
 */
package com.dallevex.omhcg.model.db.dao;

import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.GamePlayLocalHistory;
import com.dallevex.omhcg.model.db.table.GamePlayLocalHistory_;

import io.objectbox.Box;

import java.util.List;

public class GamePlayLocalHistoryDao {

    public static final int MAX_HISTORY_SIZE = 50;

    private static GamePlayLocalHistoryDao instance;

    public static GamePlayLocalHistoryDao getInstance() {
        if (instance == null) {
            synchronized (GamePlayLocalHistoryDao.class) {
                if (instance == null) {
                    instance = new GamePlayLocalHistoryDao();
                }
            }
        }

        return instance;
    }

    private GamePlayLocalHistoryDao() {
    }

    private Box<GamePlayLocalHistory> getBox() {
        return DBManager.getInstance().getUserBox(GamePlayLocalHistory.class);
    }

    /**
     * No ordering is set on the query, so rows come back in the store's own order, not sorted by
     * beginTime.
     */
    public List<GamePlayLocalHistory> getRecentHistory(int offset, int limit) {
        return getBox().query()
                .build()
                .find(offset, limit);
    }

    public GamePlayLocalHistory findHistory(int gameId, long beginTime) {
        return getBox()
                .query()
                .equal(GamePlayLocalHistory_.gameId, gameId)
                .and()
                .equal(GamePlayLocalHistory_.beginTime, beginTime)
                .build()
                .findFirst();
    }

    /**
     * A history with the same gameId and beginTime is not inserted twice, but the trimming below
     * still runs either way.
     */
    public void addHistory(GamePlayLocalHistory history) {
        if (findHistory(history.gameId, history.beginTime) == null) {
            getBox().put(history);
        }

        //保留50条历史
        List<GamePlayLocalHistory> gameHistoryList = getBox().query().equal(GamePlayLocalHistory_.gameId, history.gameId)
                .orderDesc(GamePlayLocalHistory_.beginTime)
                .build()
                .find(MAX_HISTORY_SIZE, 1000);

        // The query skips the 50 newest rows by beginTime and returns up to 1000 older ones. For
        // example, with 53 rows for a game, the 3 oldest are removed one at a time. Histories of
        // other games are untouched.
        if (gameHistoryList != null && !gameHistoryList.isEmpty()) {
            for (int i = 0; i < gameHistoryList.size(); i++) {
                deleteHistory(gameHistoryList.get(i).id);
            }
        }
    }

    public void deleteHistory(long id) {
        getBox().remove(id);
    }

}
