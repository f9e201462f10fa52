/*
 * Keeps one Uploader per file id and forwards their callbacks to a single UploadResponse. upload
 * reuses a registered uploader unless it is already uploading, and otherwise creates and registers
 * an UploaderImpl. Stop, cancel and finish callbacks remove the entry, while errors leave it in
 * place. Uploaders get a shared cached thread pool through getExecutorService. The public
 * operations are synchronized on the manager; the callbacks are not.
 */
package com.dallevex.sdk.upload;

import android.support.annotation.NonNull;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class UploadManager implements Uploader.OnUploaderListener {

    private static final String TAG = "UploadManager";
    private UploadResponse mUploadResponse;
    /**
     * Keyed by fid, in insertion order.
     */
    private Map<String, Uploader> mUploaderMap = new LinkedHashMap<>();
    private ExecutorService mExecutor;

    public UploadManager(UploadResponse uploadResponse, boolean useTestDemain) {
        mUploadResponse = uploadResponse;

        //设置上传服务器
        HttpConst.mUseTestDemain = useTestDemain;

        // No core threads, an unbounded maximum and a hand-off queue: a task submitted when no
        // thread is idle gets a new thread, and idle threads end after 60 seconds.
        mExecutor = new ThreadPoolExecutor(
                0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), sThreadFactory);
    }

    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // Numbering starts at 1 and is shared by all managers, since the factory is static.
            String name = "UploadManager #" + mCount.getAndIncrement();
            return new Thread(r, name);
        }
    };

    /**
     * 上传文件
     */
    public synchronized void upload(UploadParam uploadParam) {
        String key = uploadParam.getFid();
        YCLog.info(TAG, "upload key=%s", key);

        Uploader uploader = null;
        // A registered uploader that is not uploading is restarted with the new parameters rather
        // than replaced.
        if (mUploaderMap.containsKey(key)) {
            uploader = mUploaderMap.get(key);
            if (null != uploader) {
                YCLog.info(TAG, "Task has exist");
                //上传过程中
                if (uploader.isUploading()) {
                    YCLog.info(TAG, "Task has been started!");
                    return;
                }
            }
        }

        if (null == uploader) {
            uploader = new UploaderImpl(this);
            mUploaderMap.put(key, uploader);
        }

        uploader.start(uploadParam);
    }

    /**
     * 停止上传
     *
     * @param key 分片的filUid
     */
    public synchronized void stopUpload(String key) {
        YCLog.info(TAG, "stopUpload key=%s", key);

        Uploader uploader = mUploaderMap.get(key);
        if (null != uploader && uploader.isUploading()) {
            uploader.stop();
        }else {

            // With no active uploader the stop is reported at once, which also drops any idle
            // entry for the key.
            onStop(key);
        }
    }

    /**
     * 上传任务取消
     *
     * @param uploadParam 上传参数
     */
    public synchronized void cancelUpload(UploadParam uploadParam) {
        YCLog.info(TAG, "cancelUpload key=%s", uploadParam.getFid());
        Uploader uploader = mUploaderMap.get(uploadParam.getFid());
        if (null != uploader && uploader.isUploading()) {
            uploader.cancel();
        } else {
            // With no active uploader, a fresh UploaderImpl issues the cancel from the parameters
            // alone and is not added to the map.
            uploader = new UploaderImpl(this);
            ((UploaderImpl) uploader).cancel(uploadParam);
        }
    }

    /**
     * 任务查询
     *
     * @param uploadParam 上传参数
     */
    public synchronized void queryUpload(UploadParam uploadParam) {
        YCLog.info(TAG, "queryUpload vid=%s", uploadParam.getVid());
        Uploader uploader = mUploaderMap.get(uploadParam.getVid());
        if (uploader == null) {
            // A temporary uploader is made when none is found and is not stored.
            uploader = new UploaderImpl(this);
        }
        uploader.query(uploadParam);
    }


    @Override
    public ExecutorService getExecutorService() {
        return mExecutor;
    }

    @Override
    public void onUploadInit(String key, String vid) {
        mUploadResponse.onUploadInit(key, vid);
    }

    @Override
    public void onProgress(String key, int progress) {
        mUploadResponse.onProgress(key, progress);
    }

    /**
     * 上传失败回调
     *
     * @param errorCode    错误码
     * @param errorSubCode 错误子码
     * @param errorMsg     错误信息
     */
    @Override
    public void onError(String key, String vid, int errorCode, int errorSubCode, String errorMsg) {
        // The entry stays in the map, so a later upload with the same fid reuses that uploader.
        mUploadResponse.onError(key, vid, errorCode, errorSubCode, errorMsg);
    }

    /**
     * 上传手动停止
     */
    @Override
    public void onStop(String key) {
        mUploaderMap.remove(key);
        mUploadResponse.onStop(key);
    }

    /**
     * 上传取消成功
     *
     * @param vid              上传成功返回视频id
     */
    @Override
    public void onCancel(String fid, String vid) {
        mUploaderMap.remove(fid);
        // The listener receives only the vid, not the fid.
        mUploadResponse.onCancel(vid);
    }

    /**
     * 任务查询回调
     *
     * @param uploadPercent 查询状态 0~100的完成度
     */
    @Override
    public void onQueryProgress(String fid, int uploadPercent) {
        mUploadResponse.onQueryProgress(fid, uploadPercent);
    }

    /**
     * 上传结束回调
     *
     * @param key fid
     */
    @Override
    public void onFinish(String key, int errorcode, String message) {
        YCLog.info(TAG, "onFinish remove upload and delete file key=%s", key);
        //文件移除队列，已经结束了
        if (mUploaderMap != null && mUploaderMap.containsKey(key)) {
            mUploaderMap.remove(key);
            if (null != mUploadResponse) {
                mUploadResponse.onFinish(key, errorcode, message);
            }
        }
    }
}
