/*
 * A ProgressBar that plays a repeating shine: it waits five seconds, then slides a white gradient
 * band in from each end until both bands meet at the current progress position, and then starts
 * over. onDraw drives the cycle through animationState, while currentState tells setProgress
 * whether a cycle is under way. Progress set during a cycle is held in pendingProgress and applied
 * when the next cycle begins, so the sweep target stays fixed. The gradient bitmaps and band
 * rectangles are built lazily because they depend on the laid-out width and height.
 */
package com.dallevex.niko.crossroom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class NikoCrossRoomPkProgressBar extends ProgressBar {
    public interface OnProgressListener {
        public void onProgress(int progress);
    }


    private static final int MILLIS_PER_SECOND = 1000;
    private static final int PRE_START_DELAY_MS = 5 * MILLIS_PER_SECOND;
    /**
     * Width in pixels of each gradient band and of its bitmap.
     */
    private static final int GRADIENT_WIDTH = 100;

    private enum State {
        STATE_NONE,
        STATE_PRE_START,
        STATE_START,
    }

    private Rect leftRect;
    private Rect rightRect;
    private Paint paint;

    private Bitmap leftBitmap;
    private final int bitmapWidth = GRADIENT_WIDTH;
    private Bitmap rightBitmap;


    private long startTime; //final动画开始时间点
    private long preStartTime; //pre动画开始时间点
    /**
     * Distances that the left band's left edge and the right band's right edge travel to reach
     * progressX; set in initRects.
     */
    private float leftOffset;
    private float rightOffset;

    /**
     * Pixel position of the current progress, where both bands meet.
     */
    private int progressX;

    /**
     * setProgress checks currentState, while onDraw switches on animationState, which runs one
     * step ahead of it.
     */
    private State currentState = State.STATE_NONE;
    private State animationState = State.STATE_NONE;
    /**
     * -1 means no progress is waiting.
     */
    private int pendingProgress = -1;

    private OnProgressListener progressListener;

    /**
     * When false, onDraw skips the cycle entirely and both states stay as they are.
     */
    private boolean animationEnabled = true;

    public void setAnimationEnable(boolean enable) {
        this.animationEnabled = enable;
    }

    @Override
    public synchronized void setProgress(int progress) {
        // currentState is null when this runs from the ProgressBar constructor, before field
        // initializers have run; in that case and in the idle state the value is applied at once.
        if (currentState == null || currentState == State.STATE_NONE) {
            if (progressListener != null) {
                // Posted rather than called, so the listener runs later from the message queue and
                // reads the stored value through getProgress.
                post(progressNotifier);
            }
            super.setProgress(progress);
        } else {
            // A cycle is under way; only the latest value is kept until the next cycle starts.
            this.pendingProgress = progress;
        }
    }

    private Runnable progressNotifier = new Runnable() {
        @Override
        public void run() {
            if (progressListener != null) {
                progressListener.onProgress(getProgress());
            }
        }
    };

    public NikoCrossRoomPkProgressBar(Context context) {
        this(context, null);
    }

    public NikoCrossRoomPkProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoCrossRoomPkProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Created on first use because getHeight has a value only after layout; once made, each bitmap
     * is reused and is not rebuilt if the height changes.
     */
    private void initGradientBitmaps() {
        if (leftBitmap == null) {
            leftBitmap = Bitmap.createBitmap(bitmapWidth, getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(leftBitmap);
            Paint mPaint = new Paint();
            mPaint.setStyle(Paint.Style.FILL);
            // Left band fades from transparent white at x=0 to partly opaque white at its right
            // side, which slants from x=100 at the top to x=85 at the bottom.
            mPaint.setShader(new LinearGradient(0, 0, bitmapWidth, 0, new int[]{0x00ffffff, 0x66ffffff}, null, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(0, getHeight());
            path.lineTo(85, getHeight());
            path.lineTo(100, 0);
            path.close();
            canvas.drawPath(path, mPaint);
        }

        if (rightBitmap == null) {
            rightBitmap = Bitmap.createBitmap(bitmapWidth, getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rightBitmap);
            Paint mPaint = new Paint();
            mPaint.setStyle(Paint.Style.FILL);
            // Mirror image: brightest at the left side, which slants from x=15 at the top to x=0
            // at the bottom, fading to transparent at x=100.
            mPaint.setShader(new LinearGradient(0, 0, bitmapWidth, 0, new int[]{0x66ffffff, 0x00ffffff}, null, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.moveTo(100, 0);
            path.lineTo(100, getHeight());
            path.lineTo(0, getHeight());
            path.lineTo(15, 0);
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }


    /**
     * Example: progress 30 of max 100 on a 500px bar gives progressX 150. The left band starts at
     * [-100, 0] with leftOffset 250, and the right band starts at [500, 600] with rightOffset 450.
     * A max of 0 puts progressX at 0.
     */
    private void initRects() {
        int max = getMax();
        float progressRate = max > 0 ? (float) getProgress() / max : 0;
        progressX = (int) (progressRate * getWidth());

        // Built only when null, so start positions and offsets stay fixed for the whole sweep;
        // onDraw nulls the rects when a sweep ends.
        if (leftRect == null) {
            leftRect = new Rect();
            leftRect.left = -GRADIENT_WIDTH;
            leftRect.top = 0;
            leftRect.right = 0;
            leftRect.bottom = getHeight();
            leftOffset = progressX - leftRect.left;
        }
        if (rightRect == null) {
            rightRect = new Rect();
            rightRect.right = getWidth() + GRADIENT_WIDTH;
            rightRect.bottom = getHeight();
            rightRect.left = getWidth();
            rightRect.top = 0;
            rightOffset = rightRect.right - progressX;
        }
    }

    /**
     * fraction is the number of seconds since the sweep started, and both edges move leftOffset
     * pixels per second, so the left edge reaches progressX at exactly 1.0. In the example above,
     * at 0.6 s left is 50 and right is 150, clamped to progressX. Returns true once both edges are
     * pinned at progressX, or when there is no rect.
     */
    private boolean updateLeftRect(float fraction) {
        if (leftRect == null) {
            return true;
        }
        leftRect.left = (int) (-GRADIENT_WIDTH + leftOffset * fraction);
        leftRect.right = (int) (leftOffset * fraction);
        if (leftRect.right > progressX) {
            leftRect.right = progressX;
        }
        if (leftRect.left > progressX) {
            leftRect.left = progressX;
        }
        return leftRect.right == progressX && leftRect.left == progressX;
    }

    /**
     * Same for the right band, moving leftwards by rightOffset per second. In the example, at 0.5
     * s left is 275 and right is 375, and from 1.0 s on both clamp to 150.
     */
    private boolean updateRightRect(float fraction) {
        if (rightRect == null) {
            return true;
        }
        rightRect.right = (int) (getWidth() + GRADIENT_WIDTH - rightOffset * fraction);
        rightRect.left = (int) (getWidth() - rightOffset * fraction);
        if (rightRect.right < progressX) {
            rightRect.right = progressX;
        }
        if (rightRect.left < progressX) {
            rightRect.left = progressX;
        }
        return rightRect.right == progressX && rightRect.left == progressX;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animationEnabled) {
            return;
        }
        switch (animationState) {
            // Starts a cycle. currentState is cleared before the pending progress is applied so
            // that setProgress takes the value directly, then a redraw is scheduled for when the
            // five-second wait ends.
            case STATE_NONE:
                currentState = State.STATE_NONE;
                animationState = State.STATE_PRE_START;
                if (pendingProgress != -1) {
                    setProgress(pendingProgress);
                    pendingProgress = -1;
                }
                postInvalidateDelayed(PRE_START_DELAY_MS);
                preStartTime = System.currentTimeMillis();
                break;
            case STATE_PRE_START:
                // Redraws before five seconds have passed fall through, and this branch requests
                // none itself; the delayed invalidate posted above is what brings the switch to
                // the sweep.
                if (System.currentTimeMillis() - preStartTime >= PRE_START_DELAY_MS) {
                    currentState = State.STATE_PRE_START;
                    animationState = State.STATE_START;
                    initRects();
                    startTime = System.currentTimeMillis();
                    invalidate();
                }
                break;
            case STATE_START:
                // Elapsed time is passed in seconds, so a sweep lasts about one second whatever
                // distance the bands travel.
                long duration = System.currentTimeMillis() - startTime;
                boolean isOk = drawFrame(canvas, duration / (float) MILLIS_PER_SECOND);
                if (isOk) {
                    // Clearing the rects makes the next initRects measure progress afresh; the
                    // invalidate below then reaches STATE_NONE and the cycle restarts.
                    animationState = State.STATE_NONE;
                    leftRect = null;
                    rightRect = null;
                }
                currentState = State.STATE_START;
                invalidate();
                break;
        }

    }

    /**
     * Moves both bands for this frame and draws the right one first, then the left, each bitmap
     * stretched to fill its rect. Returns true once both bands have collapsed onto progressX.
     */
    private boolean drawFrame(Canvas canvas, float progress) {
        boolean lastLeft = updateLeftRect(progress);
        boolean lastRight = updateRightRect(progress);

        initGradientBitmaps();

        if (rightBitmap != null && rightRect != null && paint != null) {
            canvas.drawBitmap(rightBitmap, null, rightRect, paint);
        }

        if (leftBitmap != null && leftRect != null && paint != null) {
            canvas.drawBitmap(leftBitmap, null, leftRect, paint);
        }

        return lastLeft && lastRight;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

}
