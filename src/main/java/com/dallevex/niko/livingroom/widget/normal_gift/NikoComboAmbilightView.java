/*
 * Plays a light strip sweeping left to right inside a mask shape, as a fixed run of 23 frames.
 * setDuration builds an RxJava interval that emits one tick per frame, and start subscribes to it.
 * Each tick moves the strip's target rect, draws the strip and then the mask into an offscreen
 * bitmap, and requests a redraw; draw only scales that bitmap onto the view. setDuration must run
 * before start, because start subscribes to the observable that only setDuration creates.
 */
package com.dallevex.niko.livingroom.widget.normal_gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.duowan.ark.util.KLog;
import com.dallevex.omhcg.R;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Description：喷光动画效果
 */
public class NikoComboAmbilightView extends View {

    private final String LOG_TAG = "NikoComboAmblightView";

    /**
     * 光效图
     */
    private Bitmap frameBitmap;
    private Rect frameSrcRect;
    /**
     * The source covers the whole strip image; updateClipRect rewrites the destination on every
     * frame.
     */
    private Rect frameDstRect;

    /**
     * 遮罩图
     */
    private Bitmap maskBitmap;
    private Rect maskSrcRect;
    /**
     * Same size as the mask image and as resultBitmap, so the mask covers the whole offscreen
     * canvas.
     */
    private Rect maskDstRect;
    private Canvas resultCanvas;
    private Bitmap resultBitmap;
    private Rect resultSrcRect;
    private Rect resultDstRect;

    // 画笔
    private Paint paint;
    /**
     * DST_IN keeps the strip pixels already drawn only where the mask is opaque, scaling their
     * alpha by the mask's.
     */
    private PorterDuffXfermode xfermode;

    private Observable<Long> frameObservable;
    private Disposable disposable;

    private final int FRAME_COUNT = 23;
    private float progress;

    /**
     * Read both on the UI thread and inside the Rx tick callbacks.
     */
    private volatile boolean initialized = false;

    private long duration;
    private int frameIndex;
    /**
     * Incremented by each start; pending end callbacks compare against it to drop the ones from
     * earlier runs.
     */
    private volatile int runId;

    private Animation.AnimationListener animationListener;

    public NikoComboAmbilightView(Context context) {
        this(context, null);
    }

    public NikoComboAmbilightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoComboAmbilightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ensureInitialized();
    }

    private void initBitmaps() {
        if (initialized) {
            return;
        }
        try {
            frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_combo_ambilight);
            maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_combo_ambilight_mask);

            // The offscreen result matches the mask's pixel size, not the view's size.
            resultBitmap = Bitmap.createBitmap(maskBitmap.getWidth(),
                    maskBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            resultCanvas = new Canvas(resultBitmap);

            frameSrcRect = new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
            frameDstRect = new Rect();

            maskSrcRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            maskDstRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

            initialized = true;
        } catch (OutOfMemoryError outOfMemoryError) {
            KLog.error(LOG_TAG, outOfMemoryError);
            initialized = false;
        }
    }

    private boolean ensureInitialized() {
        if (initialized) {
            return true;
        }

        initBitmaps();
        return initialized;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (!ensureInitialized()) {
            return;
        }
        if (resultBitmap == null || resultBitmap.isRecycled()) {
            return;
        }

        if (resultSrcRect == null) {
            resultSrcRect = new Rect(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight());
        }
        // Computed once, from the view size at the first draw; later draws reuse it.
        if (resultDstRect == null) {
            resultDstRect = new Rect(0, 0, getWidth(), getHeight());
        }
        canvas.drawBitmap(resultBitmap, resultSrcRect, resultDstRect, null);
    }

    private void drawFrame(Canvas canvas) {
        if (!ensureInitialized()) {
            return;
        }

        if (frameBitmap == null
                || frameBitmap.isRecycled()
                || maskBitmap == null
                || maskBitmap.isRecycled()) {
            return;
        }
        // Clearing first stops the strip's earlier position from remaining on the canvas.
        clearCanvas(canvas);

        // 绘制背景帧
        paint.setXfermode(null);
        canvas.drawBitmap(frameBitmap, frameSrcRect, frameDstRect, paint);

        // 绘制遮罩
        paint.setXfermode(xfermode);
        canvas.drawBitmap(maskBitmap, maskSrcRect, maskDstRect, paint);
    }

    private void clearCanvas(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    private void updateClipRect() {
        if (!ensureInitialized()) {
            return;
        }

        int width = maskDstRect.width();
        int height = maskDstRect.height();

        // Scales the strip to the mask height while keeping its aspect ratio: a 40x100 strip on a
        // 200x50 mask becomes 20 wide.
        frameDstRect.set(0, 0, frameSrcRect.width() * height / frameSrcRect.height(), height);

        progress = frameIndex / (float) FRAME_COUNT;
        // The strip slides from just left of the mask to just past its right edge: with width 200
        // and strip width 20, frame 1 gives (int)(1/23*220 - 20) = -10 and frame 23 gives 200.
        int offsetX = (int) (progress * (width + frameDstRect.width()) - frameDstRect.width());
        // frameDstRect.right still equals the scaled width here, because the previous set started
        // at 0.
        frameDstRect.set(offsetX, 0, offsetX + frameDstRect.right, 0 + frameDstRect.height());
    }


    public void setDuration(long duration) {
        stop();
        this.duration = duration;
        // Emits 23 ticks, the first at once and then one every duration/23 ms, e.g. every 100 ms
        // for 2300; integer division makes the period 0 below 23 ms. Interval ticks run on
        // RxJava's computation scheduler by default, which is why the callbacks use postInvalidate
        // and post.
        frameObservable = Observable.intervalRange(0,
                FRAME_COUNT,
                0,
                this.duration / FRAME_COUNT,
                TimeUnit.MILLISECONDS);
    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void start() {
        stop();
        runId++;

        frameIndex = 0;
        // Completion and disposal share one action, so stopping early also clears the result
        // bitmap.
        disposable = frameObservable.doOnDispose(onCompleteAction)
                .doOnComplete(onCompleteAction)
                .subscribe(onFrameConsumer, onErrorConsumer);

        if (animationListener != null) {
            animationListener.onAnimationStart(null);
        }
    }

    public void stop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (animationListener != null) {
            animationListener.onAnimationEnd(null);
        }
    }

    /**
     * The view can no longer draw after this; initialized stays true, so draw skips the null
     * result bitmap.
     */
    public void release() {
        stop();
        if (frameBitmap != null) {
            frameBitmap.recycle();
            frameBitmap = null;
        }
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        if (resultBitmap != null) {
            resultBitmap.recycle();
            resultBitmap = null;
        }
    }

    private final Action onCompleteAction = new Action() {
        @Override
        public void run() throws Exception {
            clearCanvas(resultCanvas);
            postInvalidate();

            // The run id is captured now; if start runs again before the posted task executes, the
            // stale end notification is skipped.
            final int id = runId;
            post(new Runnable() {
                @Override
                public void run() {
                    if (id == runId && animationListener != null) {
                        animationListener.onAnimationEnd(null);
                    }
                }
            });
        }
    };

    private final Consumer<Long> onFrameConsumer = new Consumer<Long>() {
        @Override
        public void accept(Long aLong) throws Exception {
            // Incremented before drawing, so the first tick draws frame 1, not frame 0.
            frameIndex++;
            updateClipRect();
            drawFrame(resultCanvas);
            postInvalidate();
        }
    };

    private final Consumer<Throwable> onErrorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            KLog.error(LOG_TAG, throwable);
            // Errors end the run the same way completion does.
            onCompleteAction.run();
        }
    };
}
