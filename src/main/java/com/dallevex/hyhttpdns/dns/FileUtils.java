/*
 * Finds a usable external storage root by checking the mount state, then proving it can be written
 * by creating a test directory under it, and falls back to a second path made by character
 * replacement. Returns null when neither works, logging the reason.
 */
package com.dallevex.hyhttpdns.dns;

import android.os.Environment;

import java.io.File;

class FileUtils {

    private static final String TAG = "HttpDnsFileUtils";

    public static String getExternalStoragePath() {
        try {
            //获得sd卡状态
            if (!"mounted".equalsIgnoreCase(Environment.getExternalStorageState())) {
                HttpDnsLogProxy.getInstance().d(TAG, "system storage not mounted");
                return null;
            }
            File file = Environment.getExternalStorageDirectory();
            if (file == null) {
                HttpDnsLogProxy.getInstance().d(TAG, "external storage still null");
                return null;
            }
            String storagePath = file.getAbsolutePath();
            // The test directory is created as a side effect and is not removed afterwards.
            String testDir = storagePath + "/test";
            //这里利用在 sd 卡上创建文件夹来判断 sd 卡是否可用
            if (ensureDirectory(testDir)) { // mount 状态，并且能创建文件夹，说明 sd 卡可用
                return storagePath;
            } else { // mount 状态，但不能创建文件夹，尝试第二个 sd 卡
                // Every "0" in the path becomes "1", so "/storage/emulated/0/test" becomes
                // "/storage/emulated/1/test".
                if (ensureDirectory(testDir.replace("0", "1"))) { // 判断第二个 sd 卡能否创建文件夹
                    return storagePath.replace("0", "1"); // 第二个 sd 卡可用，直接返回第二个 sd 卡的路径
                }
            }
        } catch (Exception e) {
            // Any exception is logged by its message and falls through to return null.
            HttpDnsLogProxy.getInstance().d(TAG, e.getMessage());
        }
        return null;
    }

    public static boolean ensureDirectory(String path) {
        if (!createDirectory(path)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the path already exists; otherwise it returns the result of mkdirs, which
     * also creates missing parent directories.
     */
    public static boolean createDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }
}
