/*
 * Maps gift resource names to paths under the two gift directories and classifies them by
 * extension. Zip and rar resources are handled as a folder named by the local path without its
 * extension: existence checks, deletion and buildEffectPath all use that folder, while other types
 * are single files. preloadDefaultEffect copies the bundled default zip out of the app assets,
 * unpacks it and deletes the copied archive. It skips all of this once the folder exists.
 */
package com.dallevex.niko.livingroom.manager.gift;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.duowan.ark.util.IOUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.util.MD5Util;

import huya.com.libcommon.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GiftResourceUtil {

    static final String TAG = "GiftResourceUtil";


    /**
     * Uses the same asset name that preloadDefaultEffect unpacks, so the returned paths point at
     * files only after that preload has run.
     */
    public static GiftAnimationEffectPath getDefaultEffect() {
        return buildEffectPath("gift_effect_default2.zip");
    }

    /**
     * 预加载内部的一些礼物动效资源
     */
    public static void preloadDefaultEffect() {
        String SVAG_ORIGIN_FILE = "gift_effect_default2.zip";
        copyAndUnzipAnimFile(SVAG_ORIGIN_FILE);
    }

    /**
     * Returns at once when the unpacked folder already exists. If writing the asset to disk fails,
     * nothing is unzipped. An IOException from opening or copying is logged, and the stream is
     * closed in finally either way.
     */
    private static void copyAndUnzipAnimFile(String path) {
        if (isResourceExists(path)) {
            return;
        }
        InputStream inputStream = null;
        try {
            AssetManager am = BaseApp.getContext().getAssets();
            inputStream = am.open(path);
            String localPath = getLocalPath(path);
            if (FileUtil.writeFileSdcard(inputStream, localPath)) {
                FileUtil.unZipFile(localPath);
                FileUtil.deleteFile(localPath);
            }
        } catch (IOException e) {
            KLog.error(TAG, "copyAndUnZipAnimFile path = " + path, e);
        } finally {
            IOUtils.close(inputStream);
        }
    }

    /**
     * Strips the extension from the local path and points at an images folder and a data.json
     * inside the result. Example: a zip name maps to GIFT_EFFECT_DIR/<md5>.zip, so this gives
     * GIFT_EFFECT_DIR/<md5>/images and GIFT_EFFECT_DIR/<md5>/data.json.
     */
    public static GiftAnimationEffectPath buildEffectPath(String fileName) {
        GiftAnimationEffectPath giftEffectPath = new GiftAnimationEffectPath();
        String localPath = getLocalPath(fileName);

        String basePath = localPath.substring(0, localPath.lastIndexOf("."));

        giftEffectPath.imagesFolder = basePath + File.separator + "images";
        giftEffectPath.json = basePath + File.separator + "data.json";
        return giftEffectPath;
    }


    /**
     * Uses the MD5 of the name as the file name on disk and keeps only the zip, rar, svga and webp
     * extensions. An empty name gives "", and the substring calls in the callers would then throw.
     */
    public static String getLocalPath(String fileName) {
        if (StringUtil.isEmpty(fileName)) {
            return "";
        }
        if (fileName.endsWith(".zip")) {
            return Constant.GIFT_EFFECT_DIR + File.separator + MD5Util.md5(fileName) + ".zip";
        } else if (fileName.endsWith(".rar")) {
            return Constant.GIFT_EFFECT_DIR + File.separator + MD5Util.md5(fileName) + ".rar";
        } else if (fileName.endsWith(".svga")) {
            return Constant.GIFT_EFFECT_DIR + File.separator + MD5Util.md5(fileName) + ".svga";
        } else if (fileName.endsWith(".webp")) {
            return Constant.GIFT_EFFECT_DIR + File.separator + MD5Util.md5(fileName) + ".webp";
        } else {
            // Any other extension is dropped, and the file goes to the resource directory instead
            // of the effect directory.
            return Constant.GIFT_RESOURCE_DIR + File.separator + MD5Util.md5(fileName);
        }
    }

    public static boolean isZipResource(String filename) {
        return filename.endsWith(".zip") || filename.endsWith(".rar");
    }

    public static boolean isSvgaResource(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return false;
        }
        return filename.endsWith(".svga");
    }

    public static boolean isWebpResource(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return false;
        }
        return filename.endsWith(".webp");
    }

    public static boolean isAnimationResource(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return false;
        }
        // The empty check comes first because isZipResource itself has no such guard.
        return isZipResource(filename) || isSvgaResource(filename) || isWebpResource(filename);
    }

    /**
     * Zip and rar resources lose their whole unpacked folder; any other type loses its single
     * file.
     */
    public static void deleteResource(String filename) {
        String localPath = getLocalPath(filename);
        if (isZipResource(filename)) {
            String targetPath = localPath;
            targetPath = targetPath.substring(0, targetPath.lastIndexOf("."));
            FileUtil.delFolder(targetPath);
        } else {
            FileUtil.deleteFile(localPath);
        }
    }

    public static boolean isResourceExists(String filename) {
        String localPath = getLocalPath(filename);
        if (isZipResource(filename)) {
            String targetPath = localPath;
            targetPath = targetPath.substring(0, targetPath.lastIndexOf("."));
            return FileUtil.isDirExists(targetPath);
        } else {
            return FileUtil.isFileExists(localPath);
        }
    }

    /**
     * Left-pads with zeros to 32 characters. The loop bound reads the length of the unchanged
     * input, so it runs 32 minus that many times. Example: "abc" gets 29 zeros in front. Strings
     * of 32 or more characters are returned as they are.
     */
    public static String padWithZeros(String str) {
        int length = str.length();
        if (length < 32) {
            StringBuilder evalFileNameBuilder = new StringBuilder(str);
            for (int j = 0; j < 32 - str.length(); j++) {
                evalFileNameBuilder.insert(0, "0");
            }
            return evalFileNameBuilder.toString();
        } else {
            return str;
        }
    }
}
