/*
 * Plays an animated WebP as this ImageView's drawable, reading it either from the app's assets or
 * from a local file resolved through GiftResourceUtil, and downloading that file first when it is
 * missing. setFilePath or setAssetsPath picks the source, then start() opens a stream and passes
 * it to playStream, which decodes a FrameSequence and installs a FrameSequenceDrawable whose frame
 * bitmaps come from Glide's bitmap pool through BitmapPoolProvider. setFilePath, setAssetsPath,
 * start, pause, stop and release each cancel any pending download listener, so at most one is
 * outstanding, and a finished download calls start() again. The paused flag lets start() resume
 * the existing drawable instead of decoding the file again.
 */
package com.dallevex.niko.common.widget.anim.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.widget.anim.IAnimView;
import com.dallevex.niko.common.widget.anim.NikoAnimView;
import com.dallevex.niko.common.widget.anim.NikoAnimViewListener;
import com.dallevex.niko.common.widget.anim.TimeoutDownloadCompleteListener;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class NikoWebPAnimView extends AppCompatImageView implements IAnimView {

    private static final String TAG = "NikoWebPAnimView";

    private FrameSequenceDrawable drawable;
    private BitmapPoolProvider bitmapProvider;

    /**
     * Read only when playStream builds a drawable, so changing it during playback takes effect on
     * the next fresh start.
     */
    private boolean loop;
    private NikoAnimViewListener listener;
    /**
     * Set to true only by pause() when a drawable exists, and every call that destroys the
     * drawable clears it first, so start() can rely on a non-null drawable when this is true.
     */
    private boolean paused;
    private String filePath;
    private boolean fromAssets;
    /**
     * Handed to each TimeoutDownloadCompleteListener created in start(); the view itself never
     * reads it otherwise.
     */
    private boolean downloadTimeout;
    private TimeoutDownloadCompleteListener downloadListener;

    public NikoWebPAnimView(Context context) {
        this(context, null);
    }

    public NikoWebPAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoWebPAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        // One provider per view, reused by every drawable this view creates.
        bitmapProvider = new BitmapPoolProvider(context);
    }

    @Override
    public void setLoop(boolean enable) {
        loop = enable;
    }

    @Override
    public void setFilePath(String filePath) {
        // Without this cancel, a download begun for the previous path could later fire onFinish
        // and restart playback with the newly set path.
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }

        this.fromAssets = false;
        // Clearing paused forces the next start() to load the new source rather than resume the
        // old drawable.
        this.paused = false;
        this.filePath = filePath;
    }

    /**
     * 不从SD卡读取，而是从assets下读取
     *
     * @param filePath assets下的文件路径
     */
    @Override
    public void setAssetsPath(String filePath) {
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }

        this.fromAssets = true;
        this.paused = false;
        this.filePath = filePath;
    }

    @Override
    public void start() {
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }

        // Resume branch: the existing drawable continues from where pause() stopped it, without
        // reopening the file or firing onAnimStart again.
        if (paused) {
            paused = false;
            drawable.start();
            return;
        }
        // The old drawable is destroyed and the image cleared before any new source is opened, so
        // a failed open or decode leaves the view empty.
        releaseDrawable();

        InputStream is = null;
        if (fromAssets) {
            try {
                is = getContext().getAssets().open(filePath);
            } catch (IOException e) {
                e.printStackTrace();
                KLog.error(TAG, e);
                KLog.error(TAG, "open " + filePath + " error!");
            }
        } else {
            // A non-assets path is mapped to its local download location; only that mapped file is
            // checked and opened.
            String localFilePath = GiftResourceUtil.getLocalPath(filePath);
            KLog.info(TAG, "FilePath:" + localFilePath);
            File local = new File(localFilePath);
            if (!local.exists()) {
                KLog.info(TAG, filePath + " isn't exist! start download!");
                // When the download times out, a NikoAnimView parent is asked to start its pending
                // assets, otherwise the listener gets onAnimEnd; when the download finishes,
                // start() runs again with whatever path is current by then.
                downloadListener = new TimeoutDownloadCompleteListener(filePath, downloadTimeout) {
                    @Override
                    public void onTimeout() {
                        final ViewParent parent = NikoWebPAnimView.this.getParent();
                        if (parent instanceof NikoAnimView) {
                            ((NikoAnimView) parent).startPendingAssets();
                        } else if (NikoWebPAnimView.this.listener != null) {
                            NikoWebPAnimView.this.listener.onAnimEnd();
                        }
                    }

                    @Override
                    public void onFinish() {
                        NikoWebPAnimView.this.start();
                    }
                };
                downloadListener.start();
                // Nothing is shown yet; playback only begins when the download listener calls
                // start() again.
                return;
            }

            try {
                is = new FileInputStream(local);
            } catch (IOException e) {
                e.printStackTrace();
                KLog.error(TAG, e);
                KLog.error(TAG, "open " + filePath + " error!");
            }
        }

        // Reached with null only when opening failed; no listener callback fires in that case.
        if (is == null) {
            KLog.info("InputStream is null , ignore play");
            return;
        }

        // The stream is closed in finally, whether playStream succeeds, fails to decode or throws.
        try {
            playStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                KLog.error(TAG, e);
            }
        }
    }

    @Override
    public void setListener(NikoAnimViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void pause() {
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }

        if (drawable != null) {
            paused = true;
            drawable.stop();
        } else {
            paused = false;
        }
    }

    @Override
    public void stop() {
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }

        paused = false;
        // onAnimRepeat is reported only when a drawable was actually set up, and before it is
        // destroyed.
        if (drawable != null && listener != null) {
            listener.onAnimRepeat();
        }
        releaseDrawable();
    }

    @Override
    public void release() {
        if (downloadListener != null) {
            downloadListener.cancel();
            downloadListener = null;
        }
        paused = false;
        releaseDrawable();
    }

    @Override
    public boolean isPlaying() {
        return drawable != null && drawable.isRunning();
    }

    @Override
    public void setImageBitmap2(String key, Bitmap bitmap) {
        KLog.warn(TAG, "WebP does not support update bitmap!!");
    }

    @Override
    public void setProgress(float progress) {
        KLog.warn(TAG, "WebP does not support setProgress!!");
    }

    @Override
    public void setDownloadTimeout(boolean timeout) {
        downloadTimeout = timeout;
    }

    /**
     * Fires when the drawable ends playback; with LOOP_ONCE that is after the single pass, which
     * reports onAnimEnd.
     */
    private final FrameSequenceDrawable.OnFinishedListener onFinishedListener = new FrameSequenceDrawable.OnFinishedListener() {
        @Override
        public void onFinished(FrameSequenceDrawable drawable) {
            KLog.info(TAG, "onFinished");
            if (listener != null) {
                listener.onAnimEnd();
            }
        }
    };

    /**
     * Works when no drawable exists and always clears the ImageView's drawable, so the view is
     * blank afterwards.
     */
    private void releaseDrawable() {
        if (drawable != null) {
            drawable.destroy();
            drawable = null;
        }
        setImageDrawable(null);
    }

    private void playStream(final InputStream is) {
        // A null result means the data could not be decoded; the method then returns with drawable
        // still null and no onAnimStart.
        final FrameSequence frameSequence = FrameSequence.decodeStream(is);
        if (frameSequence == null) {
            KLog.error(TAG, "decode " + filePath + " error!");
            return;
        }
        KLog.info(TAG, filePath
                + "\nmsg:"
                + "\ndefaultLoopCount:" + frameSequence.getDefaultLoopCount()
                + "\nframeCount:" + frameSequence.getFrameCount()
                + "\nwidth:" + frameSequence.getWidth()
                + "\nheight:" + frameSequence.getHeight()
                + "\nisOpaque:" + frameSequence.isOpaque());
        // A single-frame image is still installed and played, only a warning is logged.
        if (frameSequence.getFrameCount() == 1) {
            KLog.warn(TAG, "Warning! This is static webp!");
        }
        drawable = new FrameSequenceDrawable(frameSequence, bitmapProvider);
        drawable.setOnFinishedListener(onFinishedListener);
        // Looping sets infinite loop behaviour with the count at Integer.MAX_VALUE; otherwise the
        // drawable plays once with a count of 1.
        if (loop) {
            drawable.setLoopBehavior(FrameSequenceDrawable.LOOP_INF);
            drawable.setLoopCount(Integer.MAX_VALUE);
        } else {
            drawable.setLoopBehavior(FrameSequenceDrawable.LOOP_ONCE);
            drawable.setLoopCount(1);
        }


        setImageDrawable(drawable);
        // onAnimStart is reported only after the new drawable is installed on the view.
        if (listener != null) {
            listener.onAnimStart();
        }
    }

    /**
     * Supplies frame buffers for FrameSequenceDrawable from Glide's shared bitmap pool and returns
     * released buffers to it, so frames reuse pooled memory.
     */
    private static class BitmapPoolProvider implements FrameSequenceDrawable.BitmapProvider {

        public Context context;

        public BitmapPoolProvider(Context context) {
            this.context = context;
        }

        @Override
        public Bitmap acquireBitmap(int minWidth, int minHeight) {
            KLog.info(TAG, "acquireBitmap (" + minWidth + "," + minHeight + ")");
            Bitmap bitmap = Glide.get(context).getBitmapPool().get(minWidth, minHeight, Bitmap.Config.ARGB_8888);
            // When the pool has no match, a new ARGB_8888 bitmap of the requested size is created
            // instead.
            if (bitmap == null) {
                KLog.info(TAG, "BitmapPool get bitmap is null!");
                bitmap = Bitmap.createBitmap(minWidth, minHeight, Bitmap.Config.ARGB_8888);
            }
            return bitmap;
        }

        @Override
        public void releaseBitmap(Bitmap bitmap) {
            KLog.info(TAG, "releaseBitmap (" + bitmap.getWidth() + "," + bitmap.getHeight() + ")");
            Glide.get(context).getBitmapPool().put(bitmap);
        }
    }
}
