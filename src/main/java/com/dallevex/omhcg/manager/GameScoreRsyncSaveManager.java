/*
 * Sends the user's score for the current game to the server on a three-second timer, and sooner
 * when no send has happened for three seconds. saveScore starts or restarts a per-game interval
 * timer and stores the score as the single pending value under a one-permit semaphore. It then
 * flushes at once if the last send is old enough. The timer ticks and stopSaveTimer also flush,
 * and each flush turns the pending score into one request. A newer score overwrites an unsent one
 * rather than queuing behind it, so only the latest value reaches the server.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.SaveGameUserScoreReq;
import com.dallevex.omhcg.hcg.SaveGameUserScoreWithRoundIdReq;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GameDataApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.encryption.Base64;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class GameScoreRsyncSaveManager {

    private static final String TAG = "GameScoreRsyncSaveManager";
    /**
     * Eagerly created singleton; every caller shares the one pending score, timer and lock below.
     */
    private static final GameScoreRsyncSaveManager instance = new GameScoreRsyncSaveManager();
    /**
     * Shared source for the per-score salt in GameScoreModel, giving values 0 to 9999.
     */
    private static final Random random = new Random();
    /**
     * Captured when the timer starts and passed to every request until stopSaveTimer clears it.
     */
    private Long userId = null;
    /**
     * Null means no timer is running; queueScore uses that to decide whether to start one or to
     * switch games.
     */
    private Integer gameId = null;
    private GameScoreModel pendingScore = null;
    /**
     * One permit guards pendingScore and hasPendingScore; a flush that finds it taken is skipped,
     * not delayed, while a queue waits for it.
     */
    private Semaphore saveLock = new Semaphore(1);
    private Disposable timerDisposable = null;
    /**
     * Set when a score is queued and cleared just before it is sent, so each queued score is sent
     * at most once.
     */
    private boolean hasPendingScore = false;
    /**
     * Holds only the plain (no round id) request, so a newer plain save can cancel an older one
     * still in flight.
     */
    private Disposable saveDisposable = null;
    /**
     * Used both as the timer period and as the minimum gap in milliseconds (times 1000) before
     * queueScore flushes on its own.
     */
    private int intervalSeconds = 3;
    /**
     * Starts at 0, so the first score queued after process start is always flushed immediately,
     * since current time minus 0 is far above 3000 ms.
     */
    private long lastSaveTime = 0L;

    public static GameScoreRsyncSaveManager getInstance() {
        return instance;
    }

    @SuppressLint("CheckResult")
    public void startSaveTimer(int gameId) {
        userId = UserManager.getUserId();
        this.gameId = gameId;
        // The first tick comes after 3 seconds and then every 3 seconds, each handled on the
        // single-thread scheduler. Ticks with nothing pending return without sending.
        timerDisposable = Observable.interval(intervalSeconds, TimeUnit.SECONDS)
            .observeOn(Schedulers.single())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    flushPendingScore();
                }
            });
    }

    /**
     * Cancels the timer first so no tick races the final flush, then sends any score still pending
     * for the game being stopped.
     */
    public void stopSaveTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

        // gameId is null when the timer was never started, so there is no game to send for.
        if (gameId != null) {
            flushPendingScore();
        }

        // Clearing the ids makes the next saveScore call start a fresh timer.
        userId = null;
        gameId = null;
    }

    /**
     * Checks the flag before taking the permit, then takes the permit with tryAcquire. A flush
     * that loses the race returns and leaves the score for the next tick or the next call.
     */
    private void flushPendingScore() {
        if (!hasPendingScore) {
            return;
        }

        if (saveLock.tryAcquire()) {
            try {
                // Cleared before sending, so a failed request is not resent unless another score
                // is queued.
                hasPendingScore = false;
                sendScoreRequest(this.gameId, userId, this.pendingScore);
            } catch (Exception e) {
                // Any exception while building or starting the request is only logged; the finally
                // block still releases the permit.
                LogUtils.e(e);
            } finally {
                saveLock.release();
            }
        }
    }

    /**
     * Queues a score with no round id, which later goes out through the plain saveUserScore call.
     */
    public void saveScore(int gameId, long score) {
        queueScore(gameId, new GameScoreModel(score));
    }

    /**
     * Queues a score with a round id; currentGameId is stored as the archive id and the request
     * goes through saveUserScoreWithRoundId.
     */
    public void saveScore(int gameId, long score, String roundId, String currentGameId) {
        queueScore(gameId, new GameScoreModel(score, roundId, currentGameId));
    }

    private void queueScore(int gameId, GameScoreModel score) {
        if (this.gameId == null) {
            startSaveTimer(gameId);
        } else if (this.gameId != null && this.gameId != gameId) {
            stopSaveTimer();
            startSaveTimer(gameId);
        }

        // If a flush holds the lock at this moment, this waits for it rather than dropping the score.
        saveLock.acquireUninterruptibly();
        try {
            this.pendingScore = score;
            hasPendingScore = true;
        } finally {
            saveLock.release();
        }

        // Example: the last send at 10 000 ms and this call at 12 500 ms gives a 2500 ms gap,
        // under 3000, so the score waits for the timer. At 13 000 ms the gap is exactly 3000 and
        // it is sent at once.
        long timeSinceLastSave = System.currentTimeMillis() - lastSaveTime;
        if (timeSinceLastSave >= intervalSeconds * 1000) {
            flushPendingScore();
        }
    }

    /**
     * Builds one of two request types from the pending model and subscribes on the IO scheduler.
     * Success and failure are only logged, so the caller never learns the outcome.
     */
    @SuppressLint("CheckResult")
    private void sendScoreRequest(int gameId, long userId, GameScoreModel score) {
        LogUtils.tag(TAG).d("saveUserScore, %s, %s, %s", gameId, userId, score);

        GameDataApi gameApi = RetrofitManager.getInstance().create(GameDataApi.class);

        // Stamped when the request starts, not when it succeeds, so failures still hold back
        // queueScore's own flush for three seconds.
        lastSaveTime = System.currentTimeMillis();

        // The round id alone picks the request type; an archive id without a round id is not sent.
        if (score.roundId != null) {
            SaveGameUserScoreWithRoundIdReq req = new SaveGameUserScoreWithRoundIdReq();
            req.setTId(UserManager.getUserIdModel());
            req.setGameId(gameId);
            req.setUid(userId);
            req.setScore(score.getScore());
            req.setArchiveId(score.archiveId);
            req.setRoundId(score.roundId);

            // retry(3) resubscribes up to three more times on error, giving at most four attempts.
            // This path keeps no disposable, so it is never cancelled.
            gameApi.saveUserScoreWithRoundId(req)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse<JceStruct> jceStructTafResponse)
                        throws Exception {
                        LogUtils.tag(TAG)
                            .i("saveUserScoreWithRoundId finished, %s %s %s %s %s", gameId, userId,
                                score.getScore(), score.roundId, score.archiveId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                    }
                });

        } else {
            SaveGameUserScoreReq req = new SaveGameUserScoreReq();
            req.setTId(UserManager.getUserIdModel());
            req.setGameId(gameId);
            req.setUid(userId);
            req.setScore(score.getScore());

            // Disposing the previous plain request cancels it if it is still running, so the
            // newest plain score wins. This path has no retry.
            if (saveDisposable != null) {
                saveDisposable.dispose();
                saveDisposable = null;
            }

            saveDisposable = gameApi.saveUserScore(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse<JceStruct> jceStructTafResponse)
                        throws Exception {
                        LogUtils.tag(TAG).i("saveUserScore finished, %s %s %s ", gameId, userId, score);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                    }
                });
        }
    }

    /**
     * Holds one score only in encoded form and decodes it on each getScore call.
     */
    public static class GameScoreModel {

        private String encodedScore;
        public String roundId;
        public String archiveId;
        /**
         * Fixed per instance, so setScore re-encodes with the same salt and decode can strip it by
         * length.
         */
        private String salt = Integer.toString(GameScoreRsyncSaveManager.random.nextInt(10000));

        public GameScoreModel(Long score) {
            this.encodedScore = encode(score);
        }

        public GameScoreModel(Long score, String roundId, String currentGameId) {
            this.encodedScore = encode(score);
            this.roundId = roundId;
            this.archiveId = currentGameId;
        }

        public Long getScore() {
            return decode(encodedScore);
        }

        public void setScore(Long score) {
            this.encodedScore = encode(score);
        }

        /**
         * Example: salt "42" and score 1500 encode the string "421500". decode Base64-decodes it
         * back and drops the first salt.length() characters, here 2, leaving "1500".
         */
        private String encode(Long score) {
            try {
                return Base64.encode(salt + score.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A failed encode leaves null, which decode reports as a score of 0.
            return null;
        }

        /**
         * Returns 0 for an empty or null encoding and for any text that fails to decode or parse
         * as a long.
         */
        private Long decode(String score) {
            if (TextUtils.isEmpty(score)) {
                return 0L;
            }

            try {
                return Long.valueOf(Base64.decode(score).substring(salt.length()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return 0L;
        }
    }

}
