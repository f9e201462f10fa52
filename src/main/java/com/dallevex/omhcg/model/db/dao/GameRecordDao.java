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

/**
 * Match results for the current user, queried per opponent. Entries from before today are purged
 * whenever countTodayResults runs.
 */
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
                .j()
                .a(GameResultRecord_.opponentUid, opponentUid)
                .b()
                .e();
    }

    /**
     * 获取指定人的对局记录（分页）
     */
    public List<GameResultRecord> getRecordPage(long opponentUid, int page, int pageSize) {
        // Page is zero-based: page 2 with pageSize 20 skips 40 records and returns at most 20.
        return getBox()
                .j()
                .a(GameResultRecord_.opponentUid, opponentUid)
                .b()
                .a(page * pageSize, pageSize);
    }

    /**
     * 指定人是否已存在历史战绩
     */
    public boolean hasRecordWithOpponent(long opponentUid) {
        return getBox()
                .j()
                .a(GameResultRecord_.opponentUid, opponentUid)
                .b()
                .c() != null;
    }

    /**
     * 获取指定人今天胜负场次
     */
    public void countTodayResults(final long opponentUid, final TxCallback<long[]> callback) {
        // Both counts run on the IO thread and the callback always runs on the main thread.
        // counts[0] holds today's victories and counts[1] today's defeats against this opponent.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                final long[] counts = new long[2];
                counts[0] = getBox()
                        .j()
                        .d(GameResultRecord_.timestamp, DateTime.getTodayStartMillis())
                        .d()
                        .a(GameResultRecord_.opponentUid, opponentUid)
                        .d()
                        .a(GameResultRecord_.result, GameResultRecord.GameResult.VICTORY.ordinal())
                        .b()
                        .i();

                // The chain here has no join between the timestamp and opponent conditions, unlike
                // the victory count above.
                counts[1] = getBox()
                        .j()
                        .d(GameResultRecord_.timestamp, DateTime.getTodayStartMillis())
                        .a(GameResultRecord_.opponentUid, opponentUid)
                        .d()
                        .a(GameResultRecord_.result, GameResultRecord.GameResult.DEFEATED.ordinal())
                        .b()
                        .i();

                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.a(counts, null);
                        }
                    }
                });

                // 清空今天之前的战绩信息
                List<GameResultRecord> expiredList = getBox()
                        .j()
                        .c(GameResultRecord_.timestamp, DateTime.getTodayStartMillis())
                        .b()
                        .e();
                if (!expiredList.isEmpty()) {
                    getBox().c(expiredList);
                }
            }
        });
    }

    /**
     * 保存一次历史战绩
     */
    public void saveRecord(GameResultRecord record) {
        if (record != null) {
            getBox().b(record);
        }
    }

    /**
     * 删除一次历史战绩
     */
    public void deleteRecord(GameResultRecord record) {
        if (record != null) {
            getBox().c(record);
        }
    }

    /**
     * 批量删除对战记录
     */
    public void deleteRecords(List<GameResultRecord> records) {
        if (records != null && records.size() >= 1) {
            getBox().c(records);
        }
    }

    /**
     * 清空所有战绩数据
     */
    public void clearAll() {
        getBox().h();
    }

    public long getTodayCount() {
        return getBox()
                .j()
                .d(GameResultRecord_.timestamp, DateTime.getTodayStartMillis())
                .b()
                .i();
    }


    /**
     * Sums the duration field of today's records, in whatever unit that field is stored in; zero
     * when there are none.
     */
    public long getTodayDuration() {
        long duration = 0;
        List<GameResultRecord> recordList = getBox()
                .j()
                .d(GameResultRecord_.timestamp, DateTime.getTodayStartMillis())
                .b()
                .e();
        for (GameResultRecord r : recordList) {
            duration += r.duration;
        }
        return duration;
    }
}
