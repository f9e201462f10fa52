/*
 * Builds a watermarked copy of a bitmap. Callers register watermark objects with addWaterMark,
 * then compose returns an Observable that, on each subscription, copies the background into a new
 * ARGB_8888 bitmap, lets each registered watermark draw itself onto that canvas in insertion order
 * with one shared Paint, and emits the result. The Context is held weakly and fetched at draw
 * time; if it is gone, the subscriber gets an error instead. Text and image watermarks give their
 * size and position in a reference width and scale them to the real bitmap width.
 */
package com.dallevex.niko.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class NikoWaterMarkCreator {
    /**
     * Held weakly so the creator does not keep the Context alive; it is read only when drawing
     * runs.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Drawn in list order, so later watermarks paint over earlier ones.
     */
    private List<NikoIWaterMarkObj> waterMarks;

    public NikoWaterMarkCreator(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.waterMarks = new ArrayList<>();
    }

    public void addWaterMark(NikoIWaterMarkObj waterMark) {
        // Null watermarks are dropped silently.
        if (waterMark != null) waterMarks.add(waterMark);
    }

    public Observable<Bitmap> compose(final Bitmap background) {
        // These checks run when compose is called, but the failure is delivered to the subscriber
        // as onError rather than thrown.
        if (background == null) return Observable.error(new NullPointerException("Background Bitmap is Null!"));
        if (background.isRecycled()) return Observable.error(new RuntimeException("Background Bitmap is Recycled!"));
        // Observable.create is cold: nothing is drawn until subscription, drawing runs on the
        // subscribing thread, and every subscription produces a fresh bitmap; an exception thrown
        // by a watermark reaches the subscriber through onError.
        return Observable.create(emitter -> drawWaterMarks(background, emitter));
    }

    private void drawWaterMarks(final Bitmap background, ObservableEmitter emitter) throws Exception {
        Context context = contextRef.get();
        if (context == null) {
            emitter.onError(new RuntimeException("Context is Null!"));
            emitter.onComplete();
            return;
        }

        // The result is a new mutable bitmap of the same size, so the background bitmap itself is
        // never modified.
        Bitmap target = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        // This one Paint is passed to every watermark, so text size, color or alignment set by one
        // watermark are still set when the next one draws.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Source and destination rectangles are identical, so the background is copied 1:1 without
        // scaling.
        Rect src = new Rect(0, 0, background.getWidth(), background.getHeight());
        Rect dst = new Rect(0, 0, background.getWidth(), background.getHeight());

        canvas.drawBitmap(background, src, dst, paint);

        for (NikoIWaterMarkObj w : waterMarks) {
            w.draw(context, canvas, paint);
        }

        // Emits exactly one bitmap and then completes.
        emitter.onNext(target);
        emitter.onComplete();
    }

    /**
     * <per>所有水印素材的基类</per>
     */
    public interface NikoIWaterMarkObj {
        /**
         * The canvas given here is backed by a bitmap the size of the background, and
         * implementations may change the shared paint's settings.
         */
        void draw(Context context, Canvas canvas, Paint paint);
    }

    public static class NikoWaterMarkText implements NikoIWaterMarkObj {

        /**
         * A non-empty text wins; textResId is read only when text is empty.
         */
        private String text;
        private int textResId;

        private int textSize;
        /**
         * Reference layout size in which textSize, x and y are expressed; draw reads only
         * refWidth, not refHeight.
         */
        private int refWidth;
        private int refHeight;

        private int x;
        private int y;
        private int color;

        /**
         * Left alignment applies unless a constructor or setAlign changes it.
         */
        private Align align = Align.LEFT;

        public NikoWaterMarkText() {
        }

        public NikoWaterMarkText(int textResId, int refWidth, int refHeight, int textSize, Align align, int x, int y, int color) {
            this.textResId = textResId;
            this.refWidth = refWidth;
            this.refHeight = refHeight;
            this.textSize = textSize;
            this.align = align;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        public NikoWaterMarkText(String text, int refWidth, int refHeight, int textSize, Align align, int x, int y, int color) {
            this.text = text;
            this.refWidth = refWidth;
            this.refHeight = refHeight;
            this.textSize = textSize;
            this.align = align;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        public NikoWaterMarkText setText(String text) {
            this.text = text;
            return this;
        }

        public NikoWaterMarkText setTextResId(int textResId) {
            this.textResId = textResId;
            return this;
        }

        public NikoWaterMarkText setRefWidth(int refWidth) {
            this.refWidth = refWidth;
            return this;
        }

        public NikoWaterMarkText setRefHeight(int refHeight) {
            this.refHeight = refHeight;
            return this;
        }

        public NikoWaterMarkText setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public NikoWaterMarkText setAlign(Align align) {
            this.align = align;
            return this;
        }

        public NikoWaterMarkText setX(int x) {
            this.x = x;
            return this;
        }

        public NikoWaterMarkText setY(int y) {
            this.y = y;
            return this;
        }

        public NikoWaterMarkText setColor(int color) {
            this.color = color;
            return this;
        }

        @Override
        public void draw(Context context, Canvas canvas, Paint paint) {
            // A string resolved from the resource is stored in text, so later draws reuse it
            // without looking it up again.
            if (TextUtils.isEmpty(text)) text = context.getString(textResId);
            if (TextUtils.isEmpty(text)) throw new RuntimeException("NikoWaterMarkText:text is null!");

            int bgWidth = canvas.getWidth();
            canvas.getHeight();

            // both axes are scaled by the width ratio
            float widthRatio = (float) refWidth / bgWidth;

            // Example: refWidth 720 on a 1080-px-wide bitmap gives a ratio of 0.667, so x 100
            // becomes 150 px and textSize 30 becomes 45 px; the int casts truncate toward zero. If
            // refWidth is 0 the ratio is 0 and these divisions give infinity, which the int casts
            // clamp to Integer.MAX_VALUE.
            int realTargetLeft = (int) (x / widthRatio);
            int realTargetTop = (int) (y / widthRatio);


            paint.setTextSize(textSize / widthRatio);
            paint.setColor(color);
            paint.setTextAlign(align);

            // drawText treats y as the text baseline, and treats x according to the alignment: the
            // left edge, the center or the right edge.
            canvas.drawText(text, realTargetLeft, realTargetTop, paint);

        }
    }

    public static class NikoWaterMarkImage implements NikoIWaterMarkObj {

        /**
         * A supplied bitmap wins; resId is decoded only when bitmap is null and resId is non-zero.
         */
        private Bitmap bitmap;
        private int resId;

        private int refWidth;
        private int refHeight;

        /**
         * Size and position in reference units; height is used only through its ratio to width.
         */
        private int width;
        private int height;
        private int x;
        private int y;

        public NikoWaterMarkImage() {
        }

        public NikoWaterMarkImage(int resId, int refWidth, int refHeight, int width, int height, int x, int y) {
            this.resId = resId;
            this.refWidth = refWidth;
            this.refHeight = refHeight;
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
        }

        public NikoWaterMarkImage(Bitmap bitmap, int refWidth, int refHeight, int width, int height, int x, int y) {
            this.bitmap = bitmap;
            this.refWidth = refWidth;
            this.refHeight = refHeight;
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
        }

        public NikoWaterMarkImage setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public NikoWaterMarkImage setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public NikoWaterMarkImage setRefWidth(int refWidth) {
            this.refWidth = refWidth;
            return this;
        }

        public NikoWaterMarkImage setRefHeight(int refHeight) {
            this.refHeight = refHeight;
            return this;
        }

        public NikoWaterMarkImage setWidth(int width) {
            this.width = width;
            return this;
        }

        public NikoWaterMarkImage setHeight(int height) {
            this.height = height;
            return this;
        }

        public NikoWaterMarkImage setX(int x) {
            this.x = x;
            return this;
        }

        public NikoWaterMarkImage setY(int y) {
            this.y = y;
            return this;
        }

        @Override
        public void draw(Context context, Canvas canvas, Paint paint) {
            // The decoded bitmap is kept in the field, so repeated compose calls decode the
            // resource only once.
            if (bitmap == null && resId != 0) bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            if (bitmap == null) throw new RuntimeException("NikoWaterMarkImage:bitmap is null!");
            if (bitmap.isRecycled()) throw new RuntimeException("NikoWaterMarkImage:bitmap is recycled!");
            int bgWidth = canvas.getWidth();
            int bgHeight = canvas.getHeight();
            LogUtils.i("bgWidth:" + bgWidth);
            LogUtils.i("bgHeight:" + bgHeight);
            float widthRatio = (float) refWidth / bgWidth;
            // Example: refWidth 720 on a 1440-px-wide bitmap gives a ratio of 0.5, so width 200
            // becomes 400 px, and with height 100 the height becomes 400 * 100 / 200 = 200 px.
            int realTargetWidth = (int) (this.width / widthRatio);
            // keep the image's aspect ratio
            int realTargetHeight = (int) ((float) realTargetWidth * this.height / this.width);
            int realTargetLeft = (int) (this.x / widthRatio);
            int realTargetTop = (int) (this.y / widthRatio);
            LogUtils.i("widthRatio:" + widthRatio);
            LogUtils.i("realTargetWidth:" + realTargetWidth);
            LogUtils.i("realTargetHeight:" + realTargetHeight);
            LogUtils.i("realTargetLeft:" + realTargetLeft);
            LogUtils.i("realTargetTop:" + realTargetTop);
            LogUtils.i("bitmap size:" + bitmap.getWidth() + "," + bitmap.getHeight());
            // The whole source bitmap is scaled into the computed rectangle, so it stretches if
            // its own aspect ratio differs from width to height.
            canvas.drawBitmap(bitmap,
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new Rect(realTargetLeft, realTargetTop, realTargetLeft + realTargetWidth, realTargetTop + realTargetHeight),
                    paint);

        }
    }
}
