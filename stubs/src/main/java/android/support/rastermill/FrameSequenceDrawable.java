/*
 * Stand-in for AOSP's FrameSequenceDrawable (native, not served by the registry): plays a
 * FrameSequence. Each frame is decoded in turn and drawn onto a canvas bitmap from the
 * BitmapProvider (over or in place of the area, as the frame says, and cleared after it when it
 * disposes to background), shown for its duration; after the loops set it stops and tells its
 * OnFinishedListener. A frame that can't be decoded stops it the same way.
 */
package android.support.rastermill;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;

public class FrameSequenceDrawable extends Drawable implements Animatable, Runnable {
    /** Play once. */
    public static final int LOOP_ONCE = 1;
    /** Play until stopped. */
    public static final int LOOP_INF = 2;
    /** Play as often as the image asks. */
    public static final int LOOP_DEFAULT = 3;
    /** Play as often as setLoopCount says. */
    public static final int LOOP_FINITE = 4;

    private static final int MIN_DELAY_MS = 20;
    private static final int DEFAULT_DELAY_MS = 100;

    public interface BitmapProvider {
        Bitmap acquireBitmap(int minWidth, int minHeight);

        void releaseBitmap(Bitmap bitmap);
    }

    public interface OnFinishedListener {
        void onFinished(FrameSequenceDrawable drawable);
    }

    private final FrameSequence frameSequence;
    private final BitmapProvider bitmapProvider;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint clearPaint = new Paint();
    private final Rect srcRect;
    private Bitmap canvasBitmap;
    private Canvas canvas;
    private OnFinishedListener onFinishedListener;
    private int loopBehavior = LOOP_DEFAULT;
    private int loopCount = 1;
    private int currentFrame;
    private int loopsDone;
    private boolean running;
    private boolean destroyed;
    private Frame pendingDispose;

    private static final class Frame {
        final int x;
        final int y;
        final int width;
        final int height;

        Frame(FrameSequence.Frame f) {
            x = f.x;
            y = f.y;
            width = f.width;
            height = f.height;
        }
    }

    public FrameSequenceDrawable(FrameSequence frameSequence, BitmapProvider bitmapProvider) {
        if (frameSequence == null || bitmapProvider == null) {
            throw new IllegalArgumentException();
        }
        this.frameSequence = frameSequence;
        this.bitmapProvider = bitmapProvider;
        int width = frameSequence.getWidth();
        int height = frameSequence.getHeight();
        // Only one bitmap is taken from the provider, and each frame is decoded inside run on
        // whatever thread the drawable's callback runs it. AOSP's FrameSequenceDrawable instead
        // takes a second bitmap from the provider and decodes the next frame ahead on its own
        // background thread.
        canvasBitmap = bitmapProvider.acquireBitmap(width, height);
        if (canvasBitmap == null || canvasBitmap.getWidth() < width || canvasBitmap.getHeight() < height
                || canvasBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Invalid bitmap provided");
        }
        canvasBitmap.eraseColor(Color.TRANSPARENT);
        canvas = new Canvas(canvasBitmap);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        srcRect = new Rect(0, 0, width, height);
        renderFrame(0);
    }

    public void setOnFinishedListener(OnFinishedListener onFinishedListener) {
        this.onFinishedListener = onFinishedListener;
    }

    public void setLoopBehavior(int loopBehavior) {
        this.loopBehavior = loopBehavior;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    private boolean loopsFinished() {
        switch (loopBehavior) {
            case LOOP_ONCE:
                return loopsDone >= 1;
            case LOOP_INF:
                return false;
            case LOOP_FINITE:
                return loopsDone >= loopCount;
            default:
                int count = frameSequence.getDefaultLoopCount();
                return count > 0 && loopsDone >= count;
        }
    }

    /** Draws a frame onto the canvas bitmap; false when it can't be decoded. */
    private boolean renderFrame(int index) {
        if (pendingDispose != null) {
            canvas.drawRect(pendingDispose.x, pendingDispose.y, pendingDispose.x + pendingDispose.width,
                    pendingDispose.y + pendingDispose.height, clearPaint);
            pendingDispose = null;
        }
        if (index == 0) {
            canvasBitmap.eraseColor(Color.TRANSPARENT);
        }
        FrameSequence.Frame frame = frameSequence.getFrame(index);
        Bitmap bitmap;
        try {
            bitmap = frame.decode();
        } catch (IllegalArgumentException e) {
            Log.w("FrameSequenceDrawable", "frame " + index + ": " + e.getMessage());
            return false;
        }
        if (!frame.blend) {
            canvas.drawRect(frame.x, frame.y, frame.x + frame.width, frame.y + frame.height, clearPaint);
        }
        canvas.drawBitmap(bitmap, frame.x, frame.y, null);
        bitmap.recycle();
        if (frame.disposeToBackground) {
            pendingDispose = new Frame(frame);
        }
        return true;
    }

    @Override
    public void run() {
        if (!running || destroyed) {
            return;
        }
        int next = currentFrame + 1;
        if (next >= frameSequence.getFrameCount()) {
            next = 0;
            loopsDone++;
            if (loopsFinished()) {
                finish();
                return;
            }
        }
        if (next != currentFrame && !renderFrame(next)) {
            finish();
            return;
        }
        currentFrame = next;
        invalidateSelf();
        scheduleNext();
    }

    /** Shows the current frame for its duration. */
    private void scheduleNext() {
        int duration = frameSequence.getFrame(currentFrame).durationMs;
        int delay = duration <= 0 ? DEFAULT_DELAY_MS : Math.max(duration, MIN_DELAY_MS);
        scheduleSelf(this, SystemClock.uptimeMillis() + delay);
    }

    private void finish() {
        running = false;
        if (onFinishedListener != null) {
            onFinishedListener.onFinished(this);
        }
    }

    @Override
    public void start() {
        if (running || destroyed) {
            return;
        }
        running = true;
        loopsDone = 0;
        invalidateSelf();
        scheduleNext();
    }

    @Override
    public void stop() {
        if (running) {
            running = false;
            unscheduleSelf(this);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Stops and hands the canvas bitmap back to the provider; the drawable draws nothing after. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        stop();
        destroyed = true;
        Bitmap bitmap = canvasBitmap;
        canvasBitmap = null;
        canvas = null;
        if (bitmap != null) {
            bitmapProvider.releaseBitmap(bitmap);
        }
    }

    @Override
    public void draw(Canvas target) {
        if (canvasBitmap != null) {
            target.drawBitmap(canvasBitmap, srcRect, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return frameSequence.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frameSequence.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return frameSequence.isOpaque() ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
