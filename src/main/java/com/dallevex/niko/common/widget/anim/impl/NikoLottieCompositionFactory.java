/*
 * Builds a Lottie composition from a zip archive in the file system or in assets, wrapped in a
 * LottieTask whose listeners receive the result. The archive is read as one forward stream: the
 * JSON entry is parsed into the composition, and each png or webp entry is decoded and held under
 * its bare file name. After the stream is closed, the decoded images are attached to the
 * composition's image assets by file name, and caller-supplied bitmaps keyed by asset id take
 * priority. The load fails unless every image asset ends up with a bitmap.
 */
package com.dallevex.niko.common.widget.anim.impl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.JsonReader;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.parser.LottieCompositionParser;
import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.utils.BitmapUtil;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;

final class NikoLottieCompositionFactory {

    private NikoLottieCompositionFactory() {
    }

    /**
     * Parses a composition from the stream; returns null on failure. Does not close the stream.
     */
    @SuppressLint("RestrictedApi")
    private static LottieComposition parseComposition(@NonNull InputStream inputStream) {
        LottieComposition composition = null;
        try {
            // The reader is deliberately not closed, because closing it would also close the zip
            // stream, which later entries still need.
            JsonReader reader = new JsonReader(new InputStreamReader(inputStream));
            composition = LottieCompositionParser.parse(reader);

        } catch (Exception e) {
            // A parse error yields null; if this was the last JSON entry, parseZipResult turns
            // that into an "Unable to parse composition" failure.
            LogUtils.e(e);
        }
        return composition;
    }

    /**
     * @param zipURL zip文件路径；如果fromAssets为true，则从assets中取
     */
    @SuppressLint("RestrictedApi")
    public static LottieTask<LottieComposition> fromZip(final String zipURL, final boolean fromAssets, final Map<String, Bitmap> cacheBitmap) {
        // cacheBitmap is read during the load and is consulted only for assets that also have an
        // image file in the archive.
        return new LottieTask<>(() -> loadZipResult(zipURL, fromAssets, cacheBitmap));
    }

    private static LottieResult loadZipResult(String zipURL, boolean fromAssets, final Map<String, Bitmap> cacheBitmap) throws Exception {
        LottieResult result = parseZipResult(zipURL, fromAssets, cacheBitmap);
        return result;
    }

    private static LottieResult<LottieComposition> parseZipResult(String zipURL, boolean fromAssets, final Map<String, Bitmap> cacheBitmap) {
        LogUtils.i("isAssets:" + fromAssets + " zipfile:" + zipURL);
        ZipArchiveInputStream zipInputStream = null;
        Map<String, Bitmap> images = new HashMap<>();
        LottieComposition result = null;
        try {
            if (fromAssets) {
                zipInputStream = new ZipArchiveInputStream(BaseApp.getInstance().getAssets().open(zipURL));
            } else {
                zipInputStream = new ZipArchiveInputStream(new BufferedInputStream(new FileInputStream(zipURL)));
            }
            ZipArchiveEntry entry = null;
            // Entries are visited in archive order, and each is read straight from zipInputStream
            // while it is current; nothing can be re-read after advancing.
            while ((entry = zipInputStream.getNextZipEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                String filepath = entry.getName();
                // Entries under the __MACOSX folder that macOS archivers add are skipped, so they
                // never shadow real images or JSON.
                if (filepath.startsWith("__MACOSX")) continue;
                // Only the last path segment is kept: "images/img_0.png" becomes "img_0.png". Two
                // images with the same name in different folders therefore overwrite each other.
                int lastIndex = entry.getName().lastIndexOf("/");
                String fileName;
                if (lastIndex != -1) {
                    fileName = filepath.substring(lastIndex + 1);
                } else {
                    fileName = filepath;
                }
                LogUtils.i("filePath:%s\nfileName:%s", filepath, fileName);
                // Each JSON entry replaces result, so when there are several, the last one
                // decides.
                if (fileName.endsWith(".json")) {
                    result = parseComposition(zipInputStream);
                } else if (fileName.endsWith(".png") || fileName.endsWith(".webp")) {
                    // A decode failure stores null, which is skipped later and then fails the
                    // missing-image check unless cacheBitmap supplies that asset.
                    Bitmap bitmap = BitmapFactory.decodeStream(zipInputStream);
                    images.put(fileName, bitmap);
                }
            }
        } catch (IOException e) {
            // Only IOExceptions become a failure result here; the finally block closes the stream
            // on every path.
            return new LottieResult<>(e);
        } finally {
            IOUtils.closeQuietly(zipInputStream);
        }

        if (result == null) {
            return new LottieResult<>(new IllegalArgumentException("Unable to parse composition"));
        }

        for (Map.Entry<String, Bitmap> e : images.entrySet()) {
            LottieImageAsset asset = findImageAsset(result, e.getKey());
            if (asset != null) {
                Bitmap bitmap;
                // Example: an asset with id "image_0" and file "img_0.png" takes
                // cacheBitmap.get("image_0") whenever that key exists, even if the archive's
                // img_0.png decoded fine.
                if (cacheBitmap != null && cacheBitmap.containsKey(asset.getId())) {
                    bitmap = cacheBitmap.get(asset.getId());
                } else {
                    bitmap = e.getValue();
                }
                if (bitmap != null) {
                    LogUtils.i("id:%s, fileName:%s", asset.getId(), asset.getFileName());
                    asset.setBitmap(BitmapUtil.resizeBitmapIfNeeded(bitmap, asset.getWidth(), asset.getHeight()));
                }
            }
        }

        // Ensure that all bitmaps have been set.
        for (Map.Entry<String, LottieImageAsset> entry : result.getImages().entrySet()) {
            // An asset with no matching file in the archive stays without a bitmap and fails the
            // whole load, even when cacheBitmap holds its id.
            if (entry.getValue().getBitmap() == null) {
                return new LottieResult<>(new IllegalStateException("There is no image for " + entry.getValue().getFileName()));
            }
        }

        return new LottieResult<>(result);
    }


    /**
     * Linear scan that returns the first asset whose file name matches exactly, or null when none
     * does.
     */
    private static LottieImageAsset findImageAsset(LottieComposition composition, String fileName) {
        for (LottieImageAsset asset : composition.getImages().values()) {
            if (asset.getFileName().equals(fileName)) {
                return asset;
            }
        }
        return null;
    }
}
