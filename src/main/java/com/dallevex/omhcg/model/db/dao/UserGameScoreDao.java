/*
 * Ranks locally stored UserGameScore rows within a game. A type code picks the score column: 2 and
 * 4 select dailyScore, 5 selects weekScore, 6 selects monthScore, and every other value selects
 * the total score. getGameScores, countScores and getUserRank each repeat this switch, so a new
 * code must be added in all three. Rows are identified by their key string, which saveScore uses
 * to update a row in place instead of inserting a second one. The uid queries return plain id
 * arrays that deleteScores can take to remove rows in one query.
 */
package com.dallevex.omhcg.model.db.dao;

import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.UserGameScore;
import com.dallevex.omhcg.model.db.table.UserGameScore_;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.List;

/**
 * 用户游戏分数数据访问对象
 */
public class UserGameScoreDao {

    private static UserGameScoreDao instance;

    public static UserGameScoreDao getInstance() {
        if (instance == null) {
            synchronized (UserGameScoreDao.class) {
                if (instance == null) {
                    instance = new UserGameScoreDao();
                }
            }
        }
        return instance;
    }

    private UserGameScoreDao() {
    }

    private Box<UserGameScore> userGameScoreBox() {
        return DBManager.getInstance().getUserBox(UserGameScore.class);
    }

    /**
     * 根据游戏ID获取排名
     */
    public List<UserGameScore> getGameScores(int gameId, int type, int offset, int limit) {
        Property rankProperty;
        switch (type) {
            case 2:
            case 4:
                rankProperty = UserGameScore_.dailyScore;
                break;
            case 5:
                rankProperty = UserGameScore_.weekScore;
                break;
            case 6:
                rankProperty = UserGameScore_.monthScore;
                break;
            default:
                rankProperty = UserGameScore_.score;
                break;
        }
        // Rows are limited to this game and to a positive total score, then sorted descending on
        // the chosen column; offset and limit page through that order.
        return userGameScoreBox().query()
                .equal(UserGameScore_.gameId, (long) gameId).and()
                .greater(UserGameScore_.score, 0L)
                .order(rankProperty, 1).build()
                .find(offset, limit);
    }

    /**
     * 根据key获取分数
     */
    public UserGameScore getScoreByKey(String key) {
        return userGameScoreBox().query().equal(UserGameScore_.key, key).build().findFirst();
    }

    /**
     * 保存或更新分数
     */
    public void saveScore(UserGameScore score) {
        // The key decides between update and insert. An existing row keeps its id, gameId, uid and
        // key, and takes only the seven score and level fields from the argument.
        UserGameScore exist = getScoreByKey(score.key);

        if (exist != null) {
            // 更新现有记录
            exist.score = score.score;
            exist.level = score.level;
            exist.levelStar = score.levelStar;
            exist.lastUpdateTime = score.lastUpdateTime;
            exist.dailyScore = score.dailyScore;
            exist.weekScore = score.weekScore;
            exist.monthScore = score.monthScore;
            userGameScoreBox().put(exist);
        } else {
            // 插入新记录
            userGameScoreBox().put(score);
        }
    }

    /**
     * 获取游戏的总参与人数
     */
    public int countScores(int gameId, int type) {
        Property rankProperty;
        switch (type) {
            case 2:
            case 4:
                rankProperty = UserGameScore_.dailyScore;
                break;
            case 5:
                rankProperty = UserGameScore_.weekScore;
                break;
            case 6:
                rankProperty = UserGameScore_.monthScore;
                break;
            default:
                rankProperty = UserGameScore_.score;
                break;
        }
        // Counts only rows of this game whose chosen column is positive, so zero-score rows are
        // excluded.
        long count = userGameScoreBox().query()
                .equal(UserGameScore_.gameId, (long) gameId).and()
                .greater(rankProperty, 0L)
                .build().count();
        return (int) count;
    }

    /**
     * 获取某游戏下所有用户的UID
     * @param gameId 游戏ID
     */
    public long[] getUserIdsByGame(int gameId) {
        return userGameScoreBox().query()
                .equal(UserGameScore_.gameId, (long) gameId)
                .build().property(UserGameScore_.uid).findLongs();
    }


    /**
     * 获取用户的排名位置
     * @param gameId 游戏ID
     * @param uid 用户UID
     * @param type 排名类型
     * @return 排名位置，0表示未上榜
     */
    public int getUserRank(int gameId, long uid, int type) {
        Property rankProperty;
        switch (type) {
            case 2:
            case 4:
                rankProperty = UserGameScore_.dailyScore;
                break;
            case 5:
                rankProperty = UserGameScore_.weekScore;
                break;
            case 6:
                rankProperty = UserGameScore_.monthScore;
                break;
            default:
                rankProperty = UserGameScore_.score;
        }

        // 获取用户分数
        Long score = userGameScoreBox().query()
                .equal(UserGameScore_.gameId, (long) gameId).and()
                .equal(UserGameScore_.uid, uid)
                .build().property(rankProperty).findLong();
        // A missing row, or a zero in the chosen column, means the user is not ranked and gets 0.
        if (score == null || score == 0) {
            return 0;
        }

        // 计算排名：比当前用户分数高的人数 + 1
        long countHigher = userGameScoreBox().query()
                .equal(UserGameScore_.gameId, (long) gameId).and()
                .greater(rankProperty, score.longValue())
                .build().count();

        return (int) countHigher + 1;
    }

    /**
     * 按更新时间筛选某游戏下用户的UID
     */
    public long[] getUserIdsUpdatedSince(int gameId, long lastUpdateTime) {
        // Selects rows whose lastUpdateTime is strictly less than the given time, that is, rows
        // last updated before it.
        return userGameScoreBox().query()
                .equal(UserGameScore_.gameId, (long) gameId).and()
                .less(UserGameScore_.lastUpdateTime, lastUpdateTime)
                .build().property(UserGameScore_.uid).findLongs();
    }

    /**
     * 删除游戏分数记录（批量）
     */
    public void deleteScores(int gameId, long[] uids) {
        // The query removes the matching rows without loading them; uids that have no row for this
        // game are ignored.
        userGameScoreBox().query()
                .equal(UserGameScore_.gameId, (long) gameId).and()
                .in(UserGameScore_.uid, uids).build()
                .remove();
    }
}
