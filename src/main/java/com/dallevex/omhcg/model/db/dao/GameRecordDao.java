/*
 * Stores per-opponent game results in the current user's store and answers history and
 * today's-statistics queries. "Today" means any record with a timestamp after
 * DateTime.getTodayStartMillis(). countTodayResults runs on an RxJava IO thread and posts win and
 * loss counts back to the main thread. It then deletes every record timestamped before today's
 * start, for all opponents.
 */
package com.dallevex.omhcg.model.db.dao;

import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.GameResultRecord;
import com.dallevex.omhcg.model.db.table.GameResultRecord_;
import com.dallevex.omhcg.util.DateTime;

import io.objectbox.Box;
import io.objectbox.TxCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GameRecordDao {
    private static GameRecordDao instance;

    public static GameRecordDao getInstance() {
        if (instance == null) {
            synchronized (GameRecordDao.class) {
                if (instance == null) {
                    instance = new GameRecordDao();
                }
            }
        }

        return instance;
    }

    private GameRecordDao() {
    }

    private Box<GameResultRecord> getBox() {
        return DBManager.getInstance().getUserBox(GameResultRecord.class);
    }

    /**
     * 获取指定人的所有历史战绩
     */
    public List<GameResultRecord> getRecordsByOpponent(long opponentUid) {
        return getBox()
                .query()
                .equal(GameResultRecord_.opponentUid, opponentUid)
                .build()
                .find();
    }

    /**
     * 获取指定人的对局记录（分页）
     */
    public List<GameResultRecord> getRecordPage(long opponentUid, int page, int pageSize) {
        // Page is zero-based. Page 2 with pageSize 20 skips 40 matching records and returns up to
        // 20. No ordering is set on the query.
        return getBox()
                .query()
                .equal(GameResultRecord_.opponentUid, opponentUid)
                .build()
                .find(page * pageSize, pageSize);
    }

    /**
     * 指定人是否已存在历史战绩
     */
    public boolean hasRecordWithOpponent(long opponentUid) {
        // Stops at the first match instead of loading or counting all of them.
        return getBox()
                .query()
                .equal(GameResultRecord_.opponentUid, opponentUid)
                .build()
                .findFirst() != null;
    }

    /**
     * 获取指定人今天胜负场次
     */
    public void countTodayResults(final long opponentUid, final TxCallback<long[]> callback) {
        // Returns immediately. The counting and cleanup run on the IO scheduler, and the result
        // arrives later through the callback.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // counts[0] holds victories and counts[1] holds defeats. Both are matched on the
                // GameResult ordinal stored in result, and both require a timestamp after today's
                // start.
                final long[] counts = new long[2];
                counts[0] = getBox()
                        .query()
                        .greater(GameResultRecord_.timestamp, DateTime.getTodayStartMillis())
                        .and()
                        .equal(GameResultRecord_.opponentUid, opponentUid)
                        .and()
                        .equal(GameResultRecord_.result, GameResultRecord.GameResult.VICTORY.ordinal())
                        .build()
                        .count();

                counts[1] = getBox()
                        .query()
                        .greater(GameResultRecord_.timestamp, DateTime.getTodayStartMillis())
                        .equal(GameResultRecord_.opponentUid, opponentUid)
                        .and()
                        .equal(GameResultRecord_.result, GameResultRecord.GameResult.DEFEATED.ordinal())
                        .build()
                        .count();

                // The callback runs on the main thread with a null error argument. A null callback
                // only skips delivery, and the cleanup below still runs.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.txFinished(counts, null);
                        }
                    }
                });

                // 清空今天之前的战绩信息
                List<GameResultRecord> expiredList = getBox()
                        .query()
                        .less(GameResultRecord_.timestamp, DateTime.getTodayStartMillis())
                        .build()
                        .find();
                // The cleanup runs after the counts are posted, so it does not delay the callback.
                // It removes earlier records for every opponent, not just this one.
                if (!expiredList.isEmpty()) {
                    getBox().remove(expiredList);
                }
            }
        });
    }

    /**
     * 保存一次历史战绩
     */
    public void saveRecord(GameResultRecord record) {
        if (record != null) {
            getBox().put(record);
        }
    }

    /**
     * 删除一次历史战绩
     */
    public void deleteRecord(GameResultRecord record) {
        if (record != null) {
            getBox().remove(record);
        }
    }

    /**
     * 批量删除对战记录
     */
    public void deleteRecords(List<GameResultRecord> records) {
        // Null or empty lists are skipped before reaching the box.
        if (records != null && records.size() >= 1) {
            getBox().remove(records);
        }
    }

    /**
     * 清空所有战绩数据
     */
    public void clearAll() {
        getBox().removeAll();
    }

    /**
     * Counts today's records across all opponents.
     */
    public long getTodayCount() {
        return getBox()
                .query()
                .greater(GameResultRecord_.timestamp, DateTime.getTodayStartMillis())
                .build()
                .count();
    }


    /**
     * Adds up the duration field of today's records across all opponents. The result is 0 when
     * there are none.
     */
    public long getTodayDuration() {
        long duration = 0;
        List<GameResultRecord> recordList = getBox()
                .query()
                .greater(GameResultRecord_.timestamp, DateTime.getTodayStartMillis())
                .build()
                .find();
        for (GameResultRecord r : recordList) {
            duration += r.duration;
        }
        return duration;
    }
}
