/*
 * Downloads every gift effect resource in a list, running at most five at a time and queueing the
 * rest in order. Each download goes through the Retrofit config service, is saved and unzipped on
 * the fixed thread pool, and reports back on the main thread. Success and error both end in
 * onTaskFinished, which frees a slot and starts the next queued item. Call enqueueAll once after
 * construction.
 */
package com.dallevex.niko.livingroom.manager.gift;

import android.text.TextUtils;
import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.IOUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.config.serviceapi.api.ConfigUpdateService;
import com.dallevex.niko.livingroom.bean.GiftEffectResourceMd5List;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.utils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

/**
 * 下载礼物特效资源
 * {@link GiftEffectResourceDownloadTask}
 */
@Deprecated
public class GiftEffectResourceDownloader {

    /**
     * Used both as the thread pool size and as the cap on running downloads, so the two stay
     * equal.
     */
    private static final int MAX_CONCURRENT_DOWNLOADS = 5;
    private static final String TAG = "GiftEffectResourceDownloader";

    /**
     * Items waiting for a free slot, taken first-in first-out.
     */
    private LinkedList<GiftEffectResourceDownloadTask.DownloadInfo> pendingQueue = new LinkedList<>();
    /**
     * Counts started downloads that have not yet finished; changed only inside synchronized
     * methods.
     */
    private int activeCount;

    private List<GiftEffectResourceMd5List.Data> dataList;

    private ConfigUpdateService configService;
    private ExecutorService executor;

    /**
     * Field initializers run before the constructor body, so both handlers exist before any
     * download starts.
     */
    private Consumer<GiftEffectResourceDownloadTask.DownloadInfo> onSuccess = info -> handleResult(info);

    public GiftEffectResourceDownloader(List<GiftEffectResourceMd5List.Data> pList) {
        dataList = pList;
        executor = Executors.newFixedThreadPool(MAX_CONCURRENT_DOWNLOADS);
        configService = RetrofitManager.getInstance().create(ConfigUpdateService.class);
    }

    /**
     * Builds one DownloadInfo per entry, with its save path derived from the filename, and hands
     * each to enqueue; with 8 entries, 5 start at once and 3 wait.
     */
    public void enqueueAll() {
        for (GiftEffectResourceMd5List.Data data : dataList) {
            GiftEffectResourceDownloadTask.DownloadInfo info = new GiftEffectResourceDownloadTask.DownloadInfo();
            info.savePath = GiftResourceUtil.getLocalPath(data.filename);
            info.data = data;
            enqueue(info);
        }
    }

    private Consumer<Throwable> onError = error -> handleError(error);

    /**
     * Starts the download right away if a slot is free, otherwise queues it; synchronized so the
     * count check and the increment cannot interleave.
     */
    private synchronized void enqueue(GiftEffectResourceDownloadTask.DownloadInfo info) {
        if (activeCount < MAX_CONCURRENT_DOWNLOADS) {
            activeCount++;
            execute(info);
        } else {
            pendingQueue.addLast(info);
        }
    }

    private void handleResult(GiftEffectResourceDownloadTask.DownloadInfo info) throws Exception {
        onTaskFinished();
    }

    private void handleError(Throwable error) throws Exception {
        onTaskFinished();
    }

    /**
     * Runs on the main thread after every download; with 5 running and 3 queued, one finish drops
     * the count to 4 and the re-enqueue at once raises it back to 5.
     */
    private synchronized void onTaskFinished() {
        activeCount--;
        if (pendingQueue.size() > 0) {
            try {
                enqueue(pendingQueue.removeFirst());
            } catch (NoSuchElementException e) {

            }
        }
    }

    /**
     * Zip pairs the response body with its DownloadInfo so saveResponse knows where to write; the
     * returned Disposable is not kept by enqueue.
     */
    private Disposable execute(GiftEffectResourceDownloadTask.DownloadInfo info) {
        return Observable.zip(configService.download(info.data.filename), Observable.just(info), (body, info1) -> saveResponse(body, info1))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Writes the body to disk and returns the same info for the success handler; any failure is
     * thrown so the stream ends in onError.
     */
    private static GiftEffectResourceDownloadTask.DownloadInfo saveResponse(ResponseBody body, GiftEffectResourceDownloadTask.DownloadInfo info) throws Exception {
        String url = info.data.filename;
        if (TextUtils.isEmpty(url)) {
            // An empty filename returns without writing anything, which still counts as a success
            // and frees the slot.
            return info;
        }
        // The rewritten url only appears in log lines; the download and the file operations all
        // use info.data.filename.
        if (url.startsWith("https:")) {
            url = url.replace("https:", "http:");
        }
        String savePath = null;
        InputStream is = null;
        boolean success = false;
        try {
            is = body.byteStream();
            LogUtils.i("%s , size:%s", url, String.valueOf(body.contentLength()));
            savePath = info.savePath;
            GiftResourceUtil.deleteResource(info.data.filename);
            boolean write = FileUtil.writeFileSdcard(is, savePath);
            if (!write) {
                throw new RuntimeException("write file Failed! savePath=" + savePath);
            }

            if (GiftResourceUtil.isZipResource(info.data.filename)) {
                Pair<Boolean, String> unZipFile = FileUtil.unZipFile2(savePath);
                if (unZipFile.first) {
                    LogUtils.i("url=%s \npath=%s \nzipPath=%s \ndownload success!", url, savePath, unZipFile.second);
                    //解压完文件删除补丁包
                    FileUtil.deleteFile(savePath);
                } else {
                    throw new RuntimeException("unzip file failed! savePath=" + savePath);
                }
            } else {
                LogUtils.i("url=%s \npath=%s \ndownload success!", url, savePath);
            }
            // Set for both the unzipped and the plain case, so the finally block keeps the plain
            // file; an unzipped archive was already deleted above.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, e);

            KLog.warn(TAG, "%s , download Failed!", url);
            // Rethrows with only the message, so the error handler receives a RuntimeException
            // rather than the original exception type.
            throw new RuntimeException(e.getMessage());
        } finally {
            IOUtils.close(is);
            // Removes a partly written file whenever the write or unzip did not complete.
            if (!success && !TextUtils.isEmpty(savePath)) {
                FileUtil.deleteFile(savePath);
            }
        }
        return info;
    }

}
