/*
 * Plays an SVGA animation from an assets path, a local file, or a URL mapped to a local file,
 * which is downloaded first when missing. The setters only record the path and cancel a pending
 * download; start() then chooses the source. Local files are decoded through SVGAUtil, and the
 * resulting entity is kept in SvgaCacheManager under the file path for reuse. Every decoded entity
 * goes through applyVideoEntity, which sizes the view from the video when a dimension is unset and
 * then shows frame 0. Player callbacks are relayed to the NikoAnimViewListener, with frame 0 of
 * onStep reported as the start.
 */
package com.dallevex.niko.common.widget.anim.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.widget.anim.IAnimView;
import com.dallevex.niko.common.widget.anim.NikoAnimView;
import com.dallevex.niko.common.widget.anim.NikoAnimViewListener;
import com.dallevex.niko.common.widget.anim.TimeoutDownloadCompleteListener;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.omhcg.manager.SvgaCacheManager;
import com.dallevex.omhcg.util.SVGAUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARect;

import huya.com.libcommon.utils.FileUtil;

import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.jetbrains.annotations.NotNull;

/**
 * SVGA动画：支持本地文件、网络资源（先下载）以及assets路径
 **/
public class NikoSVGAAnimView extends SVGAImageView implements IAnimView {

    private final String tag = "NikoSVGAAnimView";
    private String filePath;
    private boolean fromAssets;
    private NikoAnimViewListener listener;
    /**
     * Pending download for a missing file. setFilePath, setAssetsPath, stop and release cancel it;
     * pause does not.
     */
    private TimeoutDownloadCompleteListener downloadListener;
    private boolean downloadTimeout;

    public NikoSVGAAnimView(Context context) {
        this(context, null);
    }

    public NikoSVGAAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoSVGAAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setCallback(new SVGACallback() {

            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                LogUtils.i("onAnimationEnd");
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }

            @Override
            public void onRepeat() {
                LogUtils.i("onAnimationRepeat");
                if (listener != null) {
                    listener.onAnimRepeat();
                }
            }

            @Override
            public void onStep(int frame, double percentage) {
                // Start is derived from steps: any onStep call for frame 0 triggers onAnimStart.
                if (listener != null && frame == 0) {
                    LogUtils.i("onAnimationStart ");
                    listener.onAnimStart();
                }
            }
        });
        stopAnimation();
    }

    @Override
    public void setLoop(boolean isLoop) {
        // In the SVGA player, 0 loops repeats without end and 1 plays once.
        setLoops(isLoop ? 0 : 1);
    }

    @Override
    public void setFilePath(String filePath) {
        LogUtils.i(filePath);
        this.fromAssets = false;
        this.filePath = filePath;
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }
    }

    @Override
    public void setImageBitmap2(String key, Bitmap bitmap) {
        // The key is ignored: the bitmap replaces the whole view's image, not one image inside the
        // animation.
        setImageBitmap(bitmap);
    }

    @Override
    public void setAssetsPath(String filePath) {
        LogUtils.i(filePath);
        this.filePath = filePath;
        this.fromAssets = true;
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }
    }

    @Override
    public void start() {
        LogUtils.tag(tag).i("play filePath=%s", filePath);
        // Nothing happens while the view is not VISIBLE, and no listener event is sent; start()
        // must be called again after the view is shown.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (isPlaying()) {
            stopAnimation();
        }
        String path = filePath;
        // Assets paths skip URL mapping and the existence check; a trailing slash is removed, e.g.
        // "gifts/rose.svga/" becomes "gifts/rose.svga".
        if (fromAssets) {
            if (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            loadFile(path, true);
            return;
        } else {
            if (path.startsWith("http://") || path.startsWith("https://")) { //map url to local resource path
                path = GiftResourceUtil.getLocalPath(path);
                LogUtils.tag(tag).i("play  GiftResourceUtil.getResourcePath=%s", path);
            }
            if (FileUtil.isFileExists(path)) {
                if (path.endsWith("/")) {
                    path = path.substring(0, path.length() - 1);
                }
                LogUtils.tag(tag).i("play  FileUtil.isFileExists(filePath)=%s", path);
                loadFile(path, false);
            } else {
                LogUtils.tag(tag).i("play  FileUtil.isFile not  Exists(filePath)=%s", path);
                if (downloadListener != null) {
                    downloadListener.cancel();
                }
                // The download is keyed by the original filePath, normally the URL. When it
                // finishes, start() runs again. On timeout, a NikoAnimView parent moves on to its
                // pending assets; otherwise the listener gets onAnimEnd.
                downloadListener = new TimeoutDownloadCompleteListener(filePath, downloadTimeout) {
                    @Override
                    public void onTimeout() {
                        ViewParent parent = NikoSVGAAnimView.this.getParent();
                        if (parent instanceof NikoAnimView) {
                            ((NikoAnimView) parent).startPendingAssets();
                        } else if (listener != null) {
                            listener.onAnimEnd();
                        }
                    }

                    @Override
                    public void onFinish() {
                        NikoSVGAAnimView.this.start();
                    }
                };
                downloadListener.start();
            }
        }

    }

    @Override
    public void setListener(NikoAnimViewListener animViewListener) {
        this.listener = animViewListener;
    }

    @Override
    public void pause() {
        // A pending download keeps running here and will call start() when it completes.
        pauseAnimation();
    }

    @Override
    public void stop() {
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }
        stopAnimation();
    }

    @Override
    public void release() {
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }
        stopAnimation();
        listener = null;
    }

    @Override
    public boolean isPlaying() {
        return isAnimating();
    }

    /**
     * 优先使用缓存中的动画，否则解析并放入缓存
     *
     * @param streams
     * @param fileCacheName 缓存key，即文件路径
     */
    private void parseStream(InputStream streams, String fileCacheName) {
        // A cached entity is reused across views: the stream is closed unread and the entity
        // applied at once. Otherwise the stream goes to SVGAUtil, with the path as the cache key.
        if (SvgaCacheManager.getInstance().getEntity(fileCacheName) != null) {
            LogUtils.tag(tag).i("setAnimFromInputStream  缓存里面有");
            IOUtils.closeQuietly(streams);
            applyVideoEntity(SvgaCacheManager.getInstance().getEntity(fileCacheName));
        } else {
            SVGAUtil.getInstance().decodeFromInputStream(streams, fileCacheName, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull final SVGAVideoEntity videoItem) {
                    SvgaCacheManager.getInstance().put(fileCacheName, videoItem);
                    applyVideoEntity(videoItem);
                }

                @Override
                public void onError() {
                    // Decode errors are only logged, and the listener is not notified.
                    KLog.error(tag, "SVGA is error");
                }
            }, true);
        }
    }

    /**
     * @param fileName assets中的svga文件路径
     */
    private void setAnimFromFromAssets(String fileName) {
        // Assets decodes bypass SvgaCacheManager, so each start() decodes the file again.
        SVGAUtil.getInstance().decodeFromAssets(fileName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull final SVGAVideoEntity videoItem) {
                        applyVideoEntity(videoItem);
                    }

                    @Override
                    public void onError() {
                        KLog.error(tag, "SVGA is error");
                    }
                }
        );
    }

    @Override
    public void setProgress(float progress) {
        // The progress value goes straight to stepToPercentage as the percentage, with true as the
        // second argument.
        super.stepToPercentage(progress, true);
    }

    private void applyVideoEntity(SVGAVideoEntity videoEntity) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Example: width 300 and height 0 with a 750 by 1500 video gives a height of ceil(1500 *
        // 300 / 750) = 600. Only a missing dimension is filled in; when both are measured, the
        // layout is left alone.
        if (getWidth() > 0) {   //如果有手动设置宽，动画自适应高
            if (getHeight() == 0) {
                SVGARect rect = videoEntity.getVideoSize();
                int targetHeight = (int) Math.ceil(rect.getHeight() * getWidth() / rect.getWidth());
                params.height = targetHeight;
                setLayoutParams(params);
            }
        } else if (getHeight() > 0) {   //如果有手动设置高，动画自适应宽
            if (getWidth() == 0) {
                SVGARect rect = videoEntity.getVideoSize();
                int targetWidth = (int) Math.ceil(rect.getWidth() * getHeight() / rect.getHeight());
                params.width = targetWidth;
                setLayoutParams(params);
            }
        } else {   //如果没有宽高设置，则取动画宽高
            // With neither dimension measured, the video's own size, rounded up, becomes the
            // layout size.
            if (getWidth() == 0 && getHeight() == 0) {
                SVGARect rect = videoEntity.getVideoSize();
                params.width = (int) Math.ceil(rect.getWidth());
                params.height = (int) Math.ceil(rect.getHeight());
                setLayoutParams(params);
            }
        }
        setVideoItem(videoEntity);
        // Shows the first frame; true as the play flag starts playback from there.
        stepToFrame(0, true);
    }

    @Override
    public void setAlpha(float alpha) {
        // The requested alpha is discarded and the view always stays fully opaque.
        super.setAlpha(1f);
    }

    @Override
    public void setDownloadTimeout(boolean downloadTimeout) {
        this.downloadTimeout = downloadTimeout;
    }

    /**
     * @param fileName svga文件路径
     * @param fromAssets 是否为assets中的路径
     */
    private void loadFile(String fileName, boolean fromAssets) {
        // Local files are opened here and handed to parseStream; if opening fails, the error is
        // logged and nothing plays.
        if (fromAssets) {
            setAnimFromFromAssets(fileName);
        } else {
            FileInputStream input = null;
            try {
                input = new FileInputStream(fileName);
                parseStream(input, fileName);
            } catch (Exception e) {
                IOUtils.closeQuietly(input);
                KLog.error(tag, e);
            }
        }
    }
}
