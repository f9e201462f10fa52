/*
 * Hands an APK download to the system DownloadManager, which saves it as temp.apk in the public
 * "download" directory on external storage. Any earlier file at that path is deleted first. The
 * request shows a notification while the download runs and after it completes.
 */
package com.dallevex.omhcg.util.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class WebDownLoadApk {
    private Context context;

    public WebDownLoadApk(Context context) {
        this.context = context;
    }

    public void startDownload(String str) {



        DownloadManager downloadManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);

        // getDownloadDirectory creates the folder if needed, so the existence check below looks in
        // the same folder the request writes to.
        String destination = getDownloadDirectory("download");

        // 设置下载路径和文件名
        File file = new File(destination + "/temp.apk");
        if (file.exists()) {
            file.delete();
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(str));
        // Uses the same directory and file name as the path checked above; changing one without
        // the other would leave the old file in place.
        request.setDestinationInExternalPublicDir("download", "temp.apk");

        // 设置一些基本显示信息
        request.allowScanningByMediaScanner();
        request.setTitle("Download");
        request.setDescription("downloading");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        try {
            // The returned download id is not kept, so this class cannot query the download later;
            // failures to enqueue are only printed.
            downloadManager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getDownloadDirectory(String DIRECTORY) {
        File file = Environment.getExternalStoragePublicDirectory(DIRECTORY);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


}
