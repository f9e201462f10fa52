/*
 * Runnable that downloads one gift effect resource with a blocking OkHttp call, writes it to its
 * save path and unzips it when it is an archive. The listener receives onSuccess or onFailure on
 * the thread that runs the task. Any partly written file is deleted unless a plain file was kept.
 */
package com.dallevex.niko.livingroom.manager.gift;

import android.text.TextUtils;
import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.IOUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.bean.GiftEffectResourceMd5List;
import com.dallevex.omhcg.util.OkHttpUtil;

import huya.com.libcommon.utils.FileUtil;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * {@link GiftEffectResourceDownloader}
 */
@Deprecated
public class GiftEffectResourceDownloadTask implements Runnable {

    private static final String TAG = "GiftEffectResourceDownloadTask";

    private DownloadInfo downloadInfo;
    private OnDownloadListener listener;

    public GiftEffectResourceDownloadTask(DownloadInfo info, OnDownloadListener l) {
        downloadInfo = info;
        listener = l;
    }

    @Override
    public void run() {
        // The data's filename is used as the request URL; when it is empty the task returns
        // without calling either listener method.
        String url = downloadInfo.data.filename;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String savePath = null;
        Call call = null;
        InputStream is = null;
        boolean saved = false;
        try {
            String reqURL = url;
            Request request = new Request.Builder().url(reqURL).build();
            call = OkHttpUtil.getClient().newCall(request);
            Response response = null;

            response = call.execute();
            // Non-2xx replies become an IOException so they take the same failure path as network
            // errors.
            if (!response.isSuccessful()) {
                throw new IOException("Request failed with code: " + response.code());
            }

            ResponseBody body = response.body();
            is = body.byteStream();

            LogUtils.i("%s , size:%s", url, String.valueOf(body.contentLength()));

            savePath = downloadInfo.savePath;
            // Clears any earlier copy of this resource before writing the new one.
            GiftResourceUtil.deleteResource(downloadInfo.data.filename);
            boolean write = FileUtil.writeFileSdcard(is, savePath);
            if (!write) {
                throw new RuntimeException("write file Failed! savePath=" + savePath);
            }

            // For an archive, success means a good unzip; the archive is then deleted, and saved
            // stays false, so the finally block tries deleting the same path once more.
            if (GiftResourceUtil.isZipResource(downloadInfo.data.filename)) {
                Pair<Boolean, String> unZipFile = FileUtil.unZipFile2(savePath);
                if (unZipFile.first) {
                    LogUtils.i("url=%s \npath=%s \nzipPath=%s \ndownload success!", url, savePath, unZipFile.second);
                    listener.onSuccess();
                    //解压完文件删除补丁包
                    FileUtil.deleteFile(savePath);
                } else {
                    throw new RuntimeException("unzip file failed! savePath=" + savePath);
                }
            } else {
                LogUtils.i("url=%s \npath=%s \ndownload success!", url, savePath);
                listener.onSuccess();
                // Only a plain file sets saved, which keeps it from the cleanup in finally.
                saved = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, e);

            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
            KLog.warn(TAG, "%s , download Failed!", url);
            listener.onFailure();
        } finally {
            // Always closes the stream and removes the file at savePath when it was not kept, so
            // no partial download remains after a failure.
            IOUtils.close(is);
            if (!saved && !TextUtils.isEmpty(savePath)) {
                FileUtil.deleteFile(savePath);
            }
        }
    }

    public interface OnDownloadListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * Pairs a resource entry with the local path it is written to.
     */
    public static class DownloadInfo {
        public GiftEffectResourceMd5List.Data data;
        public String savePath;

        @Override
        public String toString() {
            return "DownloadInfo{" +
                    "data=" + data +
                    ", savePath='" + savePath + '\'' +
                    '}';
        }
    }

}
