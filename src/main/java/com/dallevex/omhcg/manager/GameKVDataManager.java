/*
 * Holds one game's key/value data for the current user in memory; it is loaded from
 * GameKVDbAccessor and written back to it. Every read and write first calls ensureLoaded, which
 * reloads the cache when the user or game has changed, and writes only set the dirty flag.
 * startAutoSave loads the game and starts a one-second timer that saves when dirty; reset stops
 * the timer, saves and forgets the game. Data, ids and flags are static fields reached through the
 * single instance.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GameKVDbAccessor;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class GameKVDataManager {

    /**
     * Reserved key whose value holds the archive id as bytes; getArchive reads it.
     */
    public static final String ARCHIVE_ID_KEY = "__INNER_ARCHIVE_ID";

    private static GameKVDataManager instance = new GameKVDataManager();

    /**
     * Together with gameId, identifies whose data the cache holds; both are null when nothing is
     * loaded.
     */
    private static Long userId = null;
    private static Integer gameId = null;

    private static Map<String, byte[]> cache = new ConcurrentHashMap<>();

    /**
     * Loads block and wait their turn, while saves use tryAcquire and are skipped if another save
     * is running.
     */
    private static final Semaphore loadSemaphore = new Semaphore(1);
    private static final Semaphore saveSemaphore = new Semaphore(1);

    /**
     * Volatile because writers set it on the caller's thread and the timer reads it on the single
     * scheduler.
     */
    private static volatile boolean dirty = false;
    private Disposable timer = null;

    private GameKVDataManager() {

    }

    @SuppressLint("CheckResult")
    public void startAutoSave(int gameId) {

        // Switching games saves and clears the previous game's data before the new game is loaded.
        if (this.gameId != null) {
            reset();
        }

        // Loads synchronously on the caller's thread, before the timer starts.
        loadData(gameId);

        //定时器
        this.timer = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.single())
                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long tick) throws Exception {

                        // Nothing is written between ticks, so a change is saved on the first tick
                        // after it unless a save is already running.
                        if (dirty) {
                            saveData(GameKVDataManager.gameId);
                        }

                    }

                });

    }

    public void reset() {

        if (this.timer != null) {
            // Stopped first so that no new tick starts a save while the state is being cleared.
            timer.dispose();
            this.timer = null;
        }

        if (GameKVDataManager.gameId != null) {
            // Saves whatever the dirty flag says.
            saveData(GameKVDataManager.gameId);
        }

        // Clearing the ids makes the next access reload from storage.
        GameKVDataManager.userId = null;
        GameKVDataManager.gameId = null;

        GameKVDataManager.cache = new HashMap<>();

    }

    private void loadData(int gameId) {

        // Waits for any running load to finish, then re-checks whether this game still needs loading.
        loadSemaphore.acquireUninterruptibly();
        {

            try {

                //判断是否变化，没变化不需要加载
                if (userId == null || GameKVDataManager.gameId == null || !GameKVDataManager.gameId.equals(gameId)
                        || !GameKVDataManager.userId.equals(UserManager.getUserId())) {
                    // Replaces the whole cache; the previous game's keys are dropped here without
                    // being saved.
                    cache = GameKVDbAccessor.loadGameData(UserManager.getUserId(), gameId);
                    userId = UserManager.getUserId();
                    GameKVDataManager.gameId = gameId;
                }

            } finally {
                loadSemaphore.release();
            }

        }

    }

    private void saveData(int gameId) {

        // If a save is already running, this call returns without writing.
        if (saveSemaphore.tryAcquire()) {

            try {

                // Cleared before the write, so a key changed during the write sets the flag again
                // and the next tick saves once more.
                dirty = false;

                GameKVDbAccessor.saveGameData(userId, gameId, cache);

            } catch (Exception e) {
                LogUtils.e(e);
            } finally {
                saveSemaphore.release();
            }

        }

    }

    public static GameKVDataManager getInstance() {
        return instance;
    }

    public void removeKey(int gameId, String key) {

        ensureLoaded(gameId);

        // The loader may leave the cache null, in which case a new map takes its place; the cache
        // is marked dirty even when the key was absent.
        if (cache == null) {
            cache = new HashMap<>();
        }

        cache.remove(key);

        dirty = true;
    }

    private void ensureLoaded(int gameId) {
        // A quick check without the semaphore; loadData checks again under it.
        if (userId == null || GameKVDataManager.gameId == null || !userId.equals(UserManager.getUserId())
                || GameKVDataManager.gameId != gameId) {
            loadData(gameId);
        }
    }

    public void saveKey(int gameId, String key, byte[] value) {

        try {
            ensureLoaded(gameId);

            if (cache == null) {
                cache = new HashMap<>();
            }

            cache.put(key, value);

            dirty = true;

        } catch (Exception e) {
            LogUtils.e("saveKey error: " + e.getLocalizedMessage());
        }
    }

    public String getArchive(int gameId) {
        // Null when no archive key is stored (getKey returns null in that case).
        byte[] archiveId = getKey(gameId, ARCHIVE_ID_KEY);
        // The bytes are decoded with the platform default charset.
        return archiveId == null ? null : new String(archiveId);
    }

    public byte[] getKey(int gameId, String key) {

        try {

            ensureLoaded(gameId);

            // Returns null both for a missing key and after a failed load.
            if (cache == null) {
                return null;
            } else {
                return cache.get(key);
            }

        } catch (Exception e) {

            LogUtils.e("getKey error: " + e.getLocalizedMessage());

            return null;
        }

    }

    public Map<String, byte[]> getKeys(int gameId, String... keys) {

        try {

            ensureLoaded(gameId);

            // Every requested key appears in the result, mapped to null when absent, and repeated
            // keys collapse into one entry; an error returns null instead of an empty map.
            Map<String, byte[]> data = new HashMap<>();

            if (cache == null) {

                return data;

            } else {

                for (int i = 0; i < keys.length; i++) {
                    String key = keys[i];
                    byte[] value = cache.get(key);
                    data.put(key, value);
                }

                return data;
            }

        } catch (Exception e) {

            LogUtils.e("multGetKey error: " + e.getLocalizedMessage());

            return null;
        }

    }

}
