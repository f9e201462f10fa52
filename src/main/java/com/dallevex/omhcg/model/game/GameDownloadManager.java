/*
 * Fetches a game file to a target path by trying up to three sources in turn: a bundled asset
 * copy, a binary patch applied to an older file, and a full download. Each source is accepted only
 * if the file's MD5 matches the game's expected hash. download registers one Task per game id in a
 * shared map and runs it on a cached thread pool, where the Task blocks on each step in order and
 * checks its cancelled flag between steps. Results and progress are posted to the Android main
 * thread, which removes the map entry and calls the Listener. The constructor sets up the
 * process-wide OkDownload instance that all downloads share.
 */
package com.dallevex.omhcg.model.game;

import android.content.res.AssetManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.util.GamePathUtils;
import com.dallevex.omhcg.util.MD5Util;
import com.dallevex.omhcg.util.OkHttpUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.tencent.tinker.bsdiff.BSPatch;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.FileUtils;

public class GameDownloadManager {
    private static final String TAG = "GameDownloadManager";
    private Listener listener;
    /**
     * Maps each game id to its in-flight Task. An entry lives from startDownload until cancel, a
     * replacement, or the main-thread success or failure callback removes it, and hasTask reads it
     * to drop late callbacks.
     */
    private SparseArray<Task> tasks = new SparseArray<>();
    /**
     * The cached pool gives each submitted Task its own thread, so blocking downloads do not queue
     * behind each other.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * All callbacks come from main-thread runnables posted by a Task. Each Task posts at most one
     * of onSuccess or onFailure, and only while its map entry still exists.
     */
    public interface Listener {
        /**
         * The patch and full downloads report their own byte counts, so the values can jump back
         * when a failed patch download is followed by a full download.
         */
        void onProgress(Game game, long current, long total);

        void onSuccess(Game game, File gameFile);

        void onFailure(Game game, Throwable e);
    }

    /**
     * Building the manager also configures the OkDownload singleton, so this must happen before
     * any Task runs.
     */
    GameDownloadManager(Listener listener) {
        this.listener = listener;
        initOkDownload();
    }

    /**
     * 下载一个游戏
     * 1. 如果asset中有内置游戏，且md5一致，那么直接复制内置游戏，完成
     * 2. 如果没有内置游戏，或有内置游戏但md5不一致，进入3
     * 3. 如果有旧的游戏文件并且存在差异包，就下载差异包，然后进行合并，完成
     * 4. 如果没有进入3，或差异包下载、合并失败
     * 5. 下载完整的新游戏，完成
     * 6. 提示失败
     */
    public void download(Game game, String patchUrl, String buildInName, File oldGameFile, File newGameFile) {
        LogUtils.tag(TAG).d("download %d %s", game.gameId, game.downloadUrl);
        // Deduplicates by version: while version 3 runs, a request for version 3 or 2 is ignored,
        // but version 4 removes and cancels the old Task first. Its cancelled flag then makes its
        // queued callbacks return without touching the new entry.
        if (hasTask(game.gameId)) {
            Task first = tasks.get(game.gameId);
            if (first.game.gameVerCode >= game.gameVerCode) {
                return;
            } else {
                tasks.remove(game.gameId);
                first.cancel();
            }
        }
        startDownload(game, patchUrl, buildInName, oldGameFile, newGameFile);
    }

    public void cancel(int gameId) {
        Task task = tasks.get(gameId);
        if (task != null) {
            task.cancel();
            tasks.remove(gameId);
        }
    }

    /**
     * The Task is registered before it is submitted, so a cancel or a newer download arriving
     * while it waits in the pool can find it.
     */
    private void startDownload(Game game, String patchUrl, String buildInName, File oldGameFile, File newGameFile) {
        Task task = new Task();
        task.game = game;
        task.oldFile = oldGameFile;
        task.targetFile = newGameFile;
        task.patchUrl = patchUrl;
        task.assetName = buildInName;
        tasks.put(game.gameId, task);
        executor.submit(task);
    }

    /**
     * One attempt for one game, run once on a pool thread. Its fields are written by that thread,
     * the OkDownload listeners and cancel(), and read by the main-thread notify runnables.
     */
    class Task implements Runnable {
        Game game;
        File patchFile;
        File oldFile;
        File targetFile;
        String patchUrl;
        String assetName; // assets/games 目录下的文件名

        /**
         * patchSucceeded and fullSucceeded are written in the listeners' taskEnd and read after
         * execute returns.
         */
        boolean cancelled;
        boolean patchSucceeded;
        boolean fullSucceeded;

        /**
         * Holds the realCause from the last full-download taskEnd. It may be null even on failure,
         * in which case run substitutes a generic error.
         */
        Throwable error; // 全量下载时的错误
        /**
         * Kept so cancel() can stop the active download; taskEnd sets it back to null.
         */
        DownloadTask downloadTask;

        /**
         * Only startFullDownload sets these, so on the asset and patch paths both stay 0 and the
         * reported duration is 0.
         */
        long fullStartTime, fullEndTime; // 全量下载的开始、结束时间

        /**
         * The flag is set first so run stops at its next check. The active download then ends with
         * CANCELED, and run returns without posting a result.
         */
        void cancel() {
            cancelled = true;
            if (downloadTask != null) {
                downloadTask.cancel();
            }
        }

        @Override
        public void run() {
            // A Task cancelled while still queued in the pool does nothing.
            if (cancelled) return;
            // create target file's parent directory
            try {
                // Without the parent directories, neither the asset copy, the patch output nor the
                // full download could create the target file.
                FileUtils.forceMkdirParent(targetFile);
            } catch (IOException e) {
                e.printStackTrace();
                notifyFailed(game, e);
                return;
            }

            // Streams assets/games/<assetName> into the target file and hashes it in the same
            // pass. Any exception or hash mismatch falls through to the download steps.
            if (!TextUtils.isEmpty(assetName)) {
                String fileName = "games/" + assetName;
                LogUtils.tag(TAG).d("found asset %s", fileName);
                AssetManager assetManager = BaseApp.getInstance().getAssets();
                try {
                    InputStream in = assetManager.open(fileName);
                    MessageDigest md5Stream = MessageDigest.getInstance("MD5");
                    int totalSize = 0;
                    FileOutputStream fos = new FileOutputStream(targetFile);
                    byte[] buffer = new byte[1024 << 2];
                    int len;
                    while ((len = in.read(buffer, 0, buffer.length)) > -1) {
                        totalSize += len;
                        fos.write(buffer, 0, len);
                        md5Stream.update(buffer, 0, len);
                    }
                    // The comparison below ignores case, so an upper-case expected hash still
                    // matches this hex digest.
                    String out = new String(Hex.encodeHex(md5Stream.digest()));
                    in.close();
                    fos.flush();
                    fos.close();
                    LogUtils.tag(TAG).d("copy to %s, id=%s, return %s", targetFile.getAbsolutePath(), game.gameId, totalSize);
                    if (out.compareToIgnoreCase(game.gameMd5) == 0) {
                        LogUtils.tag(TAG).d("copy assets ok id=%s md5=%s", game.gameId, game.gameMd5);
                        // false stops notifySuccess from sending the download-success event,
                        // because nothing was downloaded.
                        notifySuccess(game, targetFile, false);
                        return;
                    } else {
                        LogUtils.tag(TAG).w("copy assets md5 not match id=%s, out(%s), expected(%s)", game.gameId, out, game.gameMd5);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reached only when there is no asset or the copy failed or mismatched, so this event
            // marks real network work.
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_DOWNLOAD_START, "gameId", String.valueOf(game.gameId));
            // 1. 下载差分包
            if (!TextUtils.isEmpty(patchUrl) && oldFile != null && oldFile.exists()) {
                // The flags read next are set in this download's taskEnd, which runs before the
                // call returns.
                startPatchDownload();
                // A cancel() during the patch download ends it with CANCELED, so stop here instead
                // of applying a partial patch or starting a full download.
                if (cancelled) return;
                // 2. 如果下载成功，那么生成新的文件
                if (patchSucceeded && applyPatch()) {
                    notifySuccess(game, targetFile, true);
                    return;
                }
                // 3. 合成失败
            }

            if (cancelled) return;
            // 走全量下载
            LogUtils.tag(TAG).d("begin full download");
            startFullDownload();
            LogUtils.tag(TAG).d("begin full download end");
            if (cancelled) return;
            // notify success or failure
            if (fullSucceeded) {
                LogUtils.tag(TAG).d("begin full success");
                try {
                    String md5of = MD5Util.md5File(targetFile);
                    if (md5of.compareToIgnoreCase(game.gameMd5) == 0) {
                        notifySuccess(game, targetFile, true);
                    } else {
                        notifyFailed(game, new RuntimeException("md5 not match"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    notifyFailed(game, e);
                }
            } else {
                // taskEnd can report a cause other than COMPLETED with a null realCause. The
                // generic error keeps onFailure's Throwable non-null.
                if (error == null) {
                    error = new RuntimeException("unknown error");
                }
                notifyFailed(game, error);
            }
        }

        private void startPatchDownload() {
            patchSucceeded = false;
            // The patch is saved under the patch directory rather than at the target path.
            // Callbacks stay on this worker thread and fire at most once per 500 ms.
            downloadTask = new DownloadTask.Builder(patchUrl, GamePathUtils.getPatchDir())
                    .setAutoCallbackToUIThread(false)
                    .setMinIntervalMillisCallbackProcess(500)
                    .build();
            downloadTask.execute(new DownloadListener1() {
                @Override
                public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                    LogUtils.tag(TAG).d("patch taskStart");
                }

                @Override
                public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                    LogUtils.tag(TAG).d("patch connect");
                }

                @Override
                public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                    LogUtils.tag(TAG).d("patch progress %s/%s", currentOffset, totalLength);
                    notifyProgress(game, currentOffset, totalLength);
                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                    LogUtils.tag(TAG).d("patch taskEnd %s", cause.name());
                    // Only COMPLETED counts. The path is read from the task because the builder
                    // was given only a directory.
                    if (cause == EndCause.COMPLETED) {
                        patchSucceeded = true;
                        patchFile = task.getFile();
                    } else {
                        if (realCause != null) {
                            LogUtils.tag(TAG).e(realCause);
                        }
                        patchSucceeded = false;
                    }
                    // Cleared so a later cancel() does not act on a task that has already ended.
                    downloadTask = null;
                }

                @Override
                public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

                }
            });
        }

        /**
         * Rebuilds targetFile from oldFile plus the downloaded patch with bsdiff, then checks the
         * MD5; it returns true only when both steps pass. On any failure it deletes both the
         * target and the patch file before the full download starts.
         */
        private boolean applyPatch() {
            LogUtils.tag(TAG).d("path %s + %s ---> %s",
                    oldFile.getAbsolutePath(),
                    patchFile.getAbsolutePath(),
                    targetFile.getAbsolutePath());
            // 0 means the patch applied; -1 means it failed or threw.
            int result = 0;
            try {
                if (BSPatch.patchFast(oldFile, targetFile, patchFile, 0) != BSPatch.RETURN_SUCCESS) {
                    result = -1;
                }
            } catch (IOException e) {
                e.printStackTrace();
                result = -1;
            }
            LogUtils.tag(TAG).d("patch result %s", result);
            if (result != 0) {
                FileUtils.deleteQuietly(targetFile);
                FileUtils.deleteQuietly(patchFile);
                return false;
            }
            try {
                // Applying a patch can succeed and still produce bytes that differ from the
                // expected build, so the hash decides.
                String md5of = MD5Util.md5File(targetFile);
                if (md5of.compareToIgnoreCase(game.gameMd5) != 0) {
                    FileUtils.deleteQuietly(targetFile);
                    FileUtils.deleteQuietly(patchFile);
                    return false;
                }
            } catch (IOException e) {
                FileUtils.deleteQuietly(targetFile);
                FileUtils.deleteQuietly(patchFile);
                return false;
            }
            return true;
        }

        private void startFullDownload() {
            // The start time is taken here and the end time after execute returns. This works
            // because execute runs the download on this thread and returns only after taskEnd.
            fullStartTime = System.currentTimeMillis();
            fullSucceeded = false;
            // Downloads straight into targetFile, with progress callbacks at most once per 100 ms.
            downloadTask = new DownloadTask.Builder(game.downloadUrl, targetFile)
                    .setAutoCallbackToUIThread(false)
                    .setMinIntervalMillisCallbackProcess(100)
                    .build();
            downloadTask.execute(new DownloadListener1() {
                @Override
                public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                    LogUtils.tag(TAG).d("full taskStart");
                }

                @Override
                public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                    LogUtils.tag(TAG).d("full connect");
                }

                @Override
                public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                    LogUtils.tag(TAG).d("full progress %s/%s", currentOffset, totalLength);
                    notifyProgress(game, currentOffset, totalLength);
                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                    LogUtils.tag(TAG).i("full taskEnd %s", cause.name());
                    if (realCause != null) {
                        LogUtils.tag(TAG).e("taskEnd %s, error: %s", game.gameId, realCause.getMessage());
                    }
                    // error is overwritten on every end, so run sees the cause from this attempt
                    // only.
                    fullSucceeded = cause == EndCause.COMPLETED;
                    error = realCause;
                    // A failed download deletes the partial target, but a cancelled one leaves its
                    // partial file on disk.
                    if (cause != EndCause.COMPLETED && cause != EndCause.CANCELED) {
                        FileUtils.deleteQuietly(targetFile);
                    }
                    downloadTask = null;
                }

                @Override
                public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

                }
            });
            // For example, a download that ends 35 s after it starts gives 35000 ms, which
            // notifySuccess reports as "20 more".
            fullEndTime = System.currentTimeMillis();
        }

        /**
         * Posted to the main thread because the OkDownload callbacks were set to stay on the
         * worker thread. The update is dropped once the Task is cancelled or its map entry is
         * gone.
         */
        private void notifyProgress(Game game, long current, long total) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (cancelled) return;
                    if (!hasTask(game.gameId)) {
                        return;
                    }
                    if (listener != null) {
                        listener.onProgress(game, current, total);
                    }
                }
            });
        }

        /**
         * The failure event is tracked before the cancelled check, so it is recorded even when the
         * listener will not hear of it.
         */
        private void notifyFailed(Game game, Throwable e) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    // The host comes from the full-download URL whichever step failed. Any
                    // exception leaves it empty.
                    String host = "";
                    try {
                        host = Uri.parse(game.downloadUrl).getHost();
                    } catch (Exception e) {

                    }
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_DOWNLOAD_FAILED, "gameId", String.valueOf(game.gameId), "code", e.getMessage(), "host", host);
                    // cancelled is true for a Task replaced by a newer download, so its late
                    // result cannot remove or answer for the new Task under the same game id.
                    if (cancelled) return;
                    if (!hasTask(game.gameId)) {
                        return;
                    }
                    // Removing the entry before calling the listener frees the game id, so a
                    // download started from onFailure is not ignored as a duplicate.
                    tasks.remove(game.gameId);
                    if (listener != null) {
                        listener.onFailure(game, e);
                    }
                }
            });
        }

        private void notifySuccess(Game game, File gameFile, boolean moreTag) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    // 12500 ms gives "12", 20999 ms gives "20", and 21000 ms gives "20 more". A
                    // patch success leaves both times at 0, giving "0".
                    long durationLong = (fullEndTime - fullStartTime) / 1000;
                    String durationStr = durationLong > 20 ? "20 more" : String.valueOf(durationLong);
                    // moreTag is false only for the bundled-asset copy, which sends no success
                    // event.
                    if (moreTag) {
                        String host = "";
                        try {
                            host = Uri.parse(game.downloadUrl).getHost();
                        } catch (Exception e) {

                        }
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_DOWNLOAD_SUCCESS, "gameId", String.valueOf(game.gameId), "duration", durationStr, "host", host);
                    }
                    if (cancelled) return;
                    if (!hasTask(game.gameId)) {
                        return;
                    }
                    // As in notifyFailed, the entry is removed before the listener runs, so the
                    // listener can start a new download for this game.
                    tasks.remove(game.gameId);
                    if (listener != null) {
                        listener.onSuccess(game, gameFile);
                    }
                }
            });
        }
    }

    /**
     * The notify runnables call this on the main thread to ignore results for Tasks whose entry
     * has been removed.
     */
    private boolean hasTask(int gameId) {
        return tasks.get(gameId) != null;
    }

    /**
     * Builds a client from the app's shared OkHttp client with 30-second connect, read and write
     * timeouts. It becomes the connection factory of the process-wide OkDownload instance used by
     * every DownloadTask here.
     */
    private void initOkDownload() {
        OkHttpClient.Builder okClientBuilder = OkHttpUtil.getClient().newBuilder();
        okClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        okClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        DownloadOkHttp3Connection.Factory f = new DownloadOkHttp3Connection.Factory();
        f.setBuilder(okClientBuilder);
        OkDownload.setSingletonInstance(new OkDownload.Builder(BaseApp.getInstance()).connectionFactory(f).build());
    }
}
