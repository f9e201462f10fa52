/*
 * Downloads gift effect resources, at most five at a time. download wraps a resource in a
 * DownloadInfo, and enqueue either admits it to downloadingList and runs a DownloadTask on the
 * fixed thread pool or parks it in waitingQueue. A DownloadTask fetches the file over HTTP, checks
 * its MD5, unpacks archives and then reports to its listener, whose callbacks call
 * onDownloadFinished to free the slot and admit the next waiting item. Both collections are
 * touched only inside synchronized methods, which lock the downloader instance.
 */
package com.dallevex.niko.livingroom.manager.resouces;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.util.IOUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.bean.GiftEffectResourceMd5List;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.FileUtil;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class NikoDownloader {

    static String TAG = "NikoDownloader";
    /**
     * Caps both downloadingList and the thread pool at the same count.
     */
    private static final int MAX_CONCURRENT_DOWNLOADS = 5;
    private LinkedList<DownloadInfo> waitingQueue = new LinkedList<>();
    private ArrayList<DownloadInfo> downloadingList = new ArrayList<>(MAX_CONCURRENT_DOWNLOADS);
    private ExecutorService executor = Executors.newFixedThreadPool(MAX_CONCURRENT_DOWNLOADS);

    /**
     * Duplicate requests are recognized by DownloadInfo.equals, which compares filename and md5
     * but not savePath.
     */
    protected void download(GiftEffectResourceMd5List.Data resource, String savePath) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.savePath = savePath;
        downloadInfo.resource = resource;
        downloadInfo.md5 = resource.md5;
        enqueue(downloadInfo);
    }

    /**
     * A request equal to a running one fails the first test and, if not already waiting, is parked
     * in waitingQueue; it is admitted after a later finish, when DownloadTask may find the save
     * directory and report success without downloading.
     */
    private synchronized void enqueue(DownloadInfo downloadInfo) {
        if (downloadingList.contains(downloadInfo)) {
            KLog.info("downloadInfo is downloading." + downloadInfo.toString());
        }
        if (downloadingList.size() < MAX_CONCURRENT_DOWNLOADS && !downloadingList.contains(downloadInfo)) {
            downloadingList.add(downloadInfo);
            // These callbacks run on the worker thread and re-enter this object through the
            // synchronized onDownloadFinished.
            executor.execute(new DownloadTask(downloadInfo, new OnDownloadListener() {
                @Override
                public void onSuccess(DownloadInfo task) {
                    onDownloadFinished(task);
                }

                @Override
                public void onFailure(DownloadInfo task) {
                    onDownloadFinished(task);
                }
            }));
        } else if (!waitingQueue.contains(downloadInfo)) {
            waitingQueue.addLast(downloadInfo);
        }
    }


    /**
     * Each finish admits at most one waiting item; calling enqueue while holding the lock works
     * because Java monitors are reentrant. If that item still duplicates a running download, it
     * goes back to the end of waitingQueue.
     */
    private synchronized void onDownloadFinished(DownloadInfo task) {
        downloadingList.remove(task);
        if (waitingQueue.size() > 0) {
            try {
                DownloadInfo info = waitingQueue.removeFirst();
                enqueue(info);
            } catch (NoSuchElementException e) {
                KLog.error(e.getMessage());
            }
        }
    }

    /**
     * A request's identity is its resource filename plus expected md5; equals reads
     * resource.filename on both objects, so resource must be set before any comparison.
     */
    static class DownloadInfo {
        public GiftEffectResourceMd5List.Data resource;
        public String savePath;
        public String md5;

        @Override
        public String toString() {
            return "DownloadInfo{" +
                    "data=" + resource +
                    ", savePath='" + savePath + '\'' +
                    '}';
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof DownloadInfo) {
                return resource.filename.equals(((DownloadInfo) obj).resource.filename) && TextUtils.equals(md5, ((DownloadInfo) obj).md5);
            }
            return false;
        }
    }

    public interface OnDownloadListener {
        void onSuccess(DownloadInfo task);
        void onFailure(DownloadInfo task);
    }

    static class DownloadTask implements Runnable {
        private static final String TAG = "GiftEffectResourceDownloadTask";
        private DownloadInfo info;
        private OnDownloadListener listener;

        DownloadTask(DownloadInfo info, OnDownloadListener listener) {
            this.info = info;
            this.listener = listener;
        }

        /**
         * Drops everything from the last dot and appends a separator, giving the directory run
         * checks for: "/a/gift.zip" becomes "/a/gift/". A path with no dot gives null, which run
         * treats as no directory.
         */
        private String getSaveDir(String savePath) {
            String saveDir = null;

            int start = savePath.lastIndexOf(".");
            if (start >= 0 && start <= savePath.length()) {
                saveDir = savePath.substring(0, savePath.lastIndexOf(".")) + File.separator;
            }
            return saveDir;
        }

        @Override
        public void run() {
            String savePath = info.savePath;
            String dir = getSaveDir(savePath);
            // An existing directory counts as an earlier finished download, so the task reports
            // success without network access.
            if (!TextUtils.isEmpty(dir) && FileUtil.isDirExists(dir)) {
                KLog.info("saveDir is exist." + info.toString());
                listener.onSuccess(info);
                return;
            }


            // The resource filename field holds the full download URL.
            String url = info.resource.filename;
            if (TextUtils.isEmpty(url)) {
                KLog.error("url is null");
                listener.onFailure(info);
                return;
            }
            KLog.info("NikoDownloader download file url: " + url);

            // Only the last path segment is percent-encoded by Uri.encode and substituted into the
            // URL; Chinese characters elsewhere are left as they are.
            if (CommonUtil.containsChinese(url)) {
                String key = Uri.parse(url).getLastPathSegment();
                String decodeKey = Uri.encode(key);
                url = url.replace(key, decodeKey);
            }
            InputStream inputStream = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setUseCaches(false);
                connection.setConnectTimeout(15 * 1000);
                connection.setReadTimeout(30 * 1000);
                KLog.info("download file start getResponseCode");
                int responseCode = connection.getResponseCode();
                KLog.info("download file end getResponseCode: " + responseCode);
                // Any final status other than 200 ends the run as a failure before the body is
                // read.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    KLog.error("download file failed: " + url);
                    listener.onFailure(info);
                    return;
                }

                inputStream = connection.getInputStream();
                KLog.info("download file start FileUtil.writeFileWithMd5");
                String  md5 = FileUtil.writeFileWithMd5(inputStream, savePath);
                KLog.info("download file end FileUtil.writeFileWithMd5: " + md5);
                // An empty returned digest is reported as a failure.
                if (CommonUtil.isEmpty(md5)) {
                    KLog.error("download file failed with wrong md5: " + url);
                    listener.onFailure(info);
                } else {
                    // The computed digest is upper-cased but the expected one is compared as
                    // stored, so expected values must be upper-case to match; an empty expected
                    // md5 skips the check.
                    if (!CommonUtil.isEmpty(info.md5) && !md5.toUpperCase().equals(info.md5)) {
                        KLog.error("download file failed with wrong md5: " + info.md5 + "  right md5 : " + md5);
                        listener.onFailure(info);
                    } else {
                        // Archives are unpacked, and then the archive at savePath is deleted
                        // whether or not unpacking worked.
                        if (NikoResource.isArchive(info.resource.filename)) {
                            boolean unZipped = FileUtil.unZipFile(savePath);
                            if (unZipped) {
                                listener.onSuccess(info);
                            } else {
                                KLog.error("unzip file failed : " + savePath);
                                listener.onFailure(info);
                            }
                            FileUtil.deleteFile(savePath);
                        } else {
                            listener.onSuccess(info);
                        }
                    }
                }

            } catch (Exception e) {
                // Any file left at savePath is deleted before failure is reported.
                if (!TextUtils.isEmpty(savePath)) {
                    FileUtil.deleteFile(savePath);
                }
                KLog.error(TAG, e);
                listener.onFailure(info);
            } finally {
                // Runs on every exit, including the early return inside try.
                if (connection != null)
                    connection.disconnect();
                IOUtils.close(inputStream);
            }
        }

    }
}
