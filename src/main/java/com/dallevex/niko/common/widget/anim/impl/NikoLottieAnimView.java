/*
 * Plays a Lottie animation from one of four sources: a zip archive, an unpacked folder holding
 * data.json and images/, an assets path, or a custom pair of JSON and image paths. The setters
 * only record the source and cancel any pending download, so a setter must come before start(),
 * which picks the loader by inspecting the path. Zip archives are parsed asynchronously by
 * NikoLottieCompositionFactory. Every setter, stop and release bumps zipToken, so a result that
 * arrives for a superseded source is dropped. Missing zip resources are downloaded first, and
 * start() runs again afterwards; animator events are relayed to the NikoAnimViewListener, and
 * images resolve from bitmapCache before any file is read.
 */
package com.dallevex.niko.common.widget.anim.impl;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.JsonReader;
import android.view.ViewParent;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.IOUtils;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.niko.common.widget.anim.IAnimView;
import com.dallevex.niko.common.widget.anim.NikoAnimView;
import com.dallevex.niko.common.widget.anim.NikoAnimViewListener;
import com.dallevex.niko.common.widget.anim.NikoLottieCustonPath;
import com.dallevex.niko.common.widget.anim.TimeoutDownloadCompleteListener;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;

import huya.com.libcommon.utils.BitmapUtil;
import huya.com.libcommon.utils.FileUtil;
import huya.com.libcommon.widget.SimpleAnimatorListener;

import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Lottie动画：支持zip包、解压后的目录（data.json + images/）、assets路径以及自定义路径
 */
public class NikoLottieAnimView extends NiMoAnimationView implements IAnimView {
    private final String tag = "NikoLottieAnimView";
    /**
     * Replacement bitmaps keyed by image asset id (matched against asset.getId()). Filled by
     * setImageBitmap2. Consulted before any image file is read, and passed to the zip loader. Cleared
     * only in release.
     */
    private final Map<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Only one source is active at a time: the file and assets setters null customPath,
     * setCustomPath nulls filePath, and start() takes the custom branch only while filePath is
     * empty.
     */
    private String filePath;
    /**
     * Chooses whether filePath, and the folder or zip it leads to, is read through the app's
     * AssetManager or from the file system.
     */
    private boolean fromAssets;
    private NikoAnimViewListener listener;
    private NikoLottieCustonPath customPath;
    /**
     * The single pending resource download, if any. Every setter, pause, stop and release cancels
     * and drops it.
     */
    private TimeoutDownloadCompleteListener downloadListener;
    /**
     * Stored by setDownloadTimeout and passed unchanged to each TimeoutDownloadCompleteListener
     * created in start().
     */
    private boolean downloadTimeout;
    /**
     * Generation counter for async zip loads: start() captures ++zipToken, and the completion
     * applies the composition only if no setter, stop or release has bumped the counter since.
     */
    private int zipToken;

    public NikoLottieAnimView(Context context) {
        this(context, null);
    }

    public NikoLottieAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLottieAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener field is read when each event fires, so setListener may be called at any
        // time, and after release (listener null) nothing is relayed.
        SimpleAnimatorListener l = new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                LogUtils.i("onAnimationStart");
                if (listener != null) {
                    listener.onAnimStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogUtils.i("onAnimationEnd");
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                LogUtils.i("onAnimationCancel");
                // Cancel is forwarded only when isAnimating() reports true at the moment of the callback.
                // Start, end and repeat are always forwarded.
                if (listener != null && NikoLottieAnimView.this.isAnimating()) {
                    listener.onAnimCancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                LogUtils.i("onAnimationRepeat");
                if (listener != null) {
                    listener.onAnimRepeat();
                }
            }
        };
        addAnimatorListener(l);
    }

    @Override
    public void setLoop(boolean isLoop) {
        // A repeat count of -1 is the animator's infinite value; 0 plays the animation once.
        setRepeatCount(isLoop ? -1 : 0);
    }

    @Override
    public void setFilePath(String filePath) {
        LogUtils.i(filePath);
        this.fromAssets = false;
        zipToken++;
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }
        this.filePath = filePath;
        customPath = null;
    }

    @Override
    public void setAssetsPath(String filePath) {
        LogUtils.i(filePath);
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }
        this.filePath = filePath;
        customPath = null;
        fromAssets = true;
        zipToken++;
    }

    /**
     * Used when the JSON and the images live in separate locations; start() reaches this source
     * only while filePath is empty.
     */
    public void setCustomPath(NikoLottieCustonPath path) {
        LogUtils.i(path);
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }
        this.customPath = path;
        filePath = null;
        fromAssets = false;
        zipToken++;
    }

    @Override
    public void start() {
        LogUtils.i("play");
        // Any running playback is cancelled first, so a restart never overlaps the previous run.
        if (isAnimating()) {
            cancelAnimation();
        }
        String path = filePath;
        // If customPath is also null, nothing plays and no listener event is sent.
        if (TextUtils.isEmpty(path)) { //custom path
            if (customPath != null) {
                loadAnimation(customPath.getJsonPath(), customPath.getImageDirPath(), customPath.isAssets());
                playAnimation();
            } else {
                KLog.error(tag, "custom path is null!");
            }
        } else if (!GiftResourceUtil.isZipResource(path)) { //processed by path
            if (fromAssets) {  //pre save in assets
                if (path.endsWith("/")) {  //目录最后不能有 /
                    path = path.substring(0, path.length() - 1);
                }
                // Example: assets path "gifts/rose/" is trimmed to "gifts/rose" and, not ending in
                // .json, loads "gifts/rose/data.json" with images from "gifts/rose/images". A path
                // ending in .json is loaded directly, and no image delegate is installed here.
                if (path.endsWith(".json")) {
                    setAnimation(path);
                } else {
                    loadFromFolder(path, true);
                }
                playAnimation();
            } else if (FileUtil.isDirExists(path)) {   //save in directory
                if (path.endsWith("/")) {    //目录最后不能有 /
                    path = path.substring(0, path.length() - 1);
                }
                loadFromFolder(path, false);
                playAnimation();
            } else {  //not supported type
                KLog.error("Unsupported Non-zip type! filepath:" + path);
            }
        } else { //processed by GiftResourceUtil
            // The mapped local path is where GiftResourceUtil keeps the archive. filePath still
            // holds the URL, and the download below uses that URL.
            if (path.startsWith("http://") || path.startsWith("https://")) { //map url to local resource path
                path = GiftResourceUtil.getLocalPath(path);
            }
            // Assets zips are not checked for existence; a missing asset shows up only as a
            // failure of the task.
            if (fromAssets || FileUtil.isFileExists(path)) {  //zip in assets or already downloaded
                // Bumping again gives this load a token newer than any earlier load, so if start()
                // is repeated, the older result is dropped.
                final int token = ++zipToken;
                NikoLottieCompositionFactory.fromZip(path, fromAssets, bitmapCache).addListener(it -> {
                    if (token == zipToken) {
                        applyComposition(it);
                    }
                });
            } else {
                // Falls back to an already unpacked copy beside the archive: for
                // "/data/gifts/rose.zip" it looks for the folder "/data/gifts/rose".
                String folderPath = path.substring(0, path.lastIndexOf("."));  //remove suffix
                if (FileUtil.isDirExists(folderPath)) {  //has saved in folder
                    loadFromFolder(folderPath, false);
                    playAnimation();
                } else { //not downloaded yet, download then play
                    KLog.error(filePath + " is not exist，start download!");
                    if (downloadListener != null) {
                        downloadListener.cancel();
                    }
                    // When the download finishes, start() runs again and should now find the
                    // archive. On timeout, a NikoAnimView parent moves on to its pending assets;
                    // otherwise the listener is told the animation ended.
                    downloadListener = new TimeoutDownloadCompleteListener(filePath, downloadTimeout) {
                        @Override
                        public void onTimeout() {
                            ViewParent parent = NikoLottieAnimView.this.getParent();
                            if (parent instanceof NikoAnimView) {
                                ((NikoAnimView) parent).startPendingAssets();
                            } else if (listener != null) {
                                listener.onAnimEnd();
                            }
                        }

                        @Override
                        public void onFinish() {
                            NikoLottieAnimView.this.start();
                        }
                    };
                    downloadListener.start();
                }
            }
        }
    }

    /**
     * A null composition is ignored without notifying the listener.
     */
    private void applyComposition(LottieComposition it) {
        if (it != null) {
            if (isAnimating()) {
                cancelAnimation();
            }
            setComposition(it);
            playAnimation();
        }
    }

    @Override
    public void setListener(NikoAnimViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void pause() {
        // zipToken is left unchanged here, so a zip load already in flight still applies and
        // starts playing when it completes.
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }
        pauseAnimation();
    }

    @Override
    public void stop() {
        zipToken++;
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }
        if (isAnimating()) {
            cancelAnimation();
        }
    }

    @Override
    public void release() {
        zipToken++;
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }
        if (isAnimating()) {
            cancelAnimation();
        }
        listener = null;
        // Replacement bitmaps do not survive release. setImageBitmap2 must be called again before the
        // next start.
        bitmapCache.clear();
    }

    @Override
    public boolean isPlaying() {
        return isAnimating();
    }

    @Override
    public void setImageBitmap2(String imgfileName, Bitmap resource) {
        // Keys must be Lottie image asset ids, not file names, because both lookups match on
        // asset.getId(). A later put for the same id replaces the earlier bitmap.
        bitmapCache.put(imgfileName, resource);
    }

    @Override
    public void setDownloadTimeout(boolean downloadTimeout) {
        this.downloadTimeout = downloadTimeout;
    }

    /**
     * 从文件夹加载 data.json 以及 images 目录
     *
     * @param dirPath 文件夹路径
     */
    private void loadFromFolder(String dirPath, boolean fromAssets) {
        String imgPath = dirPath + "/images";
        loadAnimation(dirPath + "/data.json", imgPath, fromAssets);
    }

    /**
     * Only the custom path and folder branches come here. Assets JSON is loaded by path, and file
     * JSON is parsed from a reader; a failed open or parse is only logged.
     */
    private void loadAnimation(String jsonPath, String imgPath, boolean fromAssets) {
        if (fromAssets) {
            setAnimation(jsonPath);
        } else {
            JsonReader reader = null;
            try {
                reader = new JsonReader(new FileReader(jsonPath));
                setAnimation(reader, null);
            } catch (Exception e) {
                IOUtils.closeQuietly(reader);
                KLog.error(tag, e);
            }
        }
        // The delegate is installed for both kinds of source, so images resolve against imgPath
        // and bitmapCache.
        setImageAssetDelegate(asset -> resolveImageAsset(fromAssets, imgPath, asset));
    }

    /**
     * 缓存中有对应的bitmap则优先使用，否则从图片目录中加载
     */
    private Bitmap resolveImageAsset(boolean fromAssets, final String imgs, final LottieImageAsset asset) {
        // Lookup order: the cache entry by asset id, then a bitmap already attached to the asset,
        // then the file named asset.getFileName() in the image folder. Returns null if decoding fails or
        // memory runs out, because both are caught and only logged.
        String assetId = asset.getId();
        String assetName = asset.getFileName();
        Bitmap bitmap = null;
        try {
            if (bitmapCache.containsKey(assetId)) {
                bitmap = bitmapCache.get(assetId);
                if (bitmap != null) {
                    return BitmapUtil.resizeBitmapIfNeeded(bitmap, asset.getWidth(), asset.getHeight());
                }
            }

            // A bitmap already held by the asset is returned as is, without resizing.
            if (asset.getBitmap() != null) {
                bitmap = asset.getBitmap();
            } else {
                if (fromAssets) {
                    // Files are found by the asset's file name under the image folder, e.g.
                    // "gifts/rose/images/img_0.png", then scaled to the asset's declared width and
                    // height.
                    bitmap = BitmapFactory.decodeStream(getContext().getAssets().open(imgs + "/" + assetName));
                    bitmap = BitmapUtil.resizeBitmapIfNeeded(bitmap, asset.getWidth(), asset.getHeight());
                } else {
                    bitmap = BitmapFactory.decodeFile(imgs + "/" + assetName);
                    bitmap = BitmapUtil.resizeBitmapIfNeeded(bitmap, asset.getWidth(), asset.getHeight());
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            KLog.error(tag, e);
        }
        return bitmap;
    }
}
