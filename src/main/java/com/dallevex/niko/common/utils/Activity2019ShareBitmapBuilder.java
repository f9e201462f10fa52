/*
 * Renders a shareable bitmap, asynchronously, from a background drawable plus text set through
 * chained setters: tips, an amount, an invite label, an invite code and two right-aligned lines.
 * Positions and text sizes are written in a 375x250 design space and multiplied up to the
 * 1500x1000 canvas by dividing by the scale factors. Drawing starts only when the returned
 * Observable is subscribed, on whatever scheduler the subscriber picks. The finished bitmap is
 * then passed to ImageUtil.scaleBitmap with 750x500. Failures arrive as onError with a
 * BuilderException code.
 */
package com.dallevex.niko.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dallevex.omhcg.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;

public class Activity2019ShareBitmapBuilder {


    private static final int BASE_WIDTH = 375;
    private static final int BASE_HEIGHT = 250;
    private static final int BITMAP_WIDTH = 1500;
    private static final int BITMAP_HEIGHT = 1000;
    /**
     * Held weakly so the builder does not keep the Context alive; if it has been collected by
     * subscribe time, the stream errors with CODE_CONTEXT_NULL.
     */
    private final WeakReference<Context> contextRef;
    private final float scaleX;
    private final float scaleY;
    private String title;
    private String amount;
    private String inviteCode;
    private String topRightText;
    private String bottomRightText;

    public Activity2019ShareBitmapBuilder(Context context) {
        this.contextRef = new WeakReference<>(context);
        // Both factors come to 0.25, so dividing a design value by them multiplies it by 4; for
        // example 12f text becomes 48px.
        scaleX = BASE_WIDTH / (float) BITMAP_WIDTH;
        scaleY = BASE_HEIGHT / (float) BITMAP_HEIGHT;
    }

    public Activity2019ShareBitmapBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public Activity2019ShareBitmapBuilder setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public Activity2019ShareBitmapBuilder setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        return this;
    }

    public Activity2019ShareBitmapBuilder setRightTexts(String topRightText, String bottomRightText) {
        this.topRightText = topRightText;
        this.bottomRightText = bottomRightText;
        return this;
    }

    /**
     * The setters must be called before subscribing, because the fields are read only while
     * drawing; each subscription draws a new bitmap.
     */
    public Observable<Bitmap> buildAsync() {
        Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                Context context = contextRef.get();
                if (null == context) {
                    e.onError(new BuilderException(BuilderException.CODE_CONTEXT_NULL));
                    return;
                }
                Bitmap result = null;
                try {
                    // RGB_565 has no alpha channel and uses 2 bytes per pixel, about 3 MB at
                    // 1500x1000.
                    result = Bitmap.createBitmap(BITMAP_WIDTH, BITMAP_HEIGHT, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(result);
                    // A single Paint is shared by every draw step, and each step sets only some
                    // attributes, so the call order below decides what the later steps inherit.
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    drawBackground(context, canvas, paint);
                    drawBonusTips(context, canvas, paint);
                    drawAmount(canvas, paint);
                    drawInviteLabel(context, canvas, paint);
                    drawInviteCode(canvas, paint);
                    drawRightTexts(canvas, paint);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The half-drawn bitmap is recycled before the error is sent so its pixel
                    // memory is released.
                    if (null != result) {
                        result.recycle();
                    }
                    e.onError(new BuilderException(BuilderException.CODE_UNKNOWN, ex.getMessage()));
                    return;
                } catch (OutOfMemoryError er) {
                    er.printStackTrace();
                    if (null != result) {
                        result.recycle();
                    }
                    e.onError(new BuilderException(BuilderException.CODE_OOM, er.getMessage()));
                    return;
                }
                if (null == result) {
                    e.onError(new BuilderException(BuilderException.CODE_BITMAP_NULL));
                } else {
                    e.onNext(ImageUtil.scaleBitmap(result, 750, 500));
                    e.onComplete();
                }
            }
        });

        return observable;
    }

    private void drawBackground(Context context, Canvas canvas, Paint paint) {
        Resources res = context.getResources();
        Bitmap bg = BitmapFactory.decodeResource(res, R.drawable.ic_2019_lucky_share_bg);
        // The whole background image is stretched into the full 1500x1000 canvas whatever its own
        // size or aspect ratio.
        Rect src = new Rect(0, 0, bg.getWidth(), bg.getHeight());
        Rect dest = new Rect(0, 0, BITMAP_WIDTH, BITMAP_HEIGHT);
        canvas.drawBitmap(bg, src, dest, paint);
    }

    private void drawBonusTips(Context context, Canvas canvas, Paint paint) {
        String tips = context.getString(R.string.activity_2019_share_bonus_tips);
        float textSize = 12f / scaleX;
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 375 / 2 / 0.25 gives x = 750, the horizontal center of the canvas, where centered text
        // is anchored; y = 57 / 0.25 = 228 is the text baseline.
        float tipsX = BASE_WIDTH / 2f / scaleX;
        float tipsY = 57f / scaleY;
        canvas.drawText(tips, tipsX, tipsY, paint);
    }

    private void drawAmount(Canvas canvas, Paint paint) {
        // The amount is appended with no separator, so "10" is drawn as "10USD".
        String amountText = String.format("%1$sUSD", amount);
        float textSize = 20f / scaleX;
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor("#F5A623"));
        paint.setTextAlign(Paint.Align.CENTER);
        // Bold stays on in the shared Paint until drawInviteLabel turns it off.
        paint.setFakeBoldText(true);
        float amountX = BASE_WIDTH / 2f / scaleX;
        float amountY = 79f / scaleY;
        canvas.drawText(amountText, amountX, amountY, paint);
    }

    private void drawInviteLabel(Context context, Canvas canvas, Paint paint) {
        float textSize = 12f / scaleX;
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextAlign(Paint.Align.CENTER);
        // Turns off the bold left by drawAmount, so the label is drawn in regular weight.
        paint.setFakeBoldText(false);
        String inviteLabel = context.getString(R.string.activity_2019_share_invite_code);
        float inviteLabelX = BASE_WIDTH / 2f / scaleX;
        float inviteLabelY = 98f / scaleY;
        canvas.drawText(inviteLabel, inviteLabelX, inviteLabelY, paint);
    }

    private void drawInviteCode(Canvas canvas, Paint paint) {
        String inviteCodeText = inviteCode;
        float textSize = 28f / scaleX;
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor("#000000"));
        paint.setTextAlign(Paint.Align.CENTER);
        // This bold is not reset afterwards, so drawRightTexts, which runs next, draws both lines
        // bold as well.
        paint.setFakeBoldText(true);
        float codeX = BASE_WIDTH / 2f / scaleX;
        float codeY = 140f / scaleY;
        canvas.drawText(inviteCodeText, codeX, codeY, paint);
    }

    private void drawRightTexts(Canvas canvas, Paint paint) {
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(8f / scaleX);
        // Right alignment anchors the end of each line at x = 344 / 0.25 = 1376; the baselines
        // fall at y = 140 and y = 176.
        float rightX = 344f / scaleX;
        float rightTopY = 35f / scaleY;
        float rightBottomY = 44f / scaleY;
        canvas.drawText(topRightText, rightX, rightTopY, paint);
        canvas.drawText(bottomRightText, rightX, rightBottomY, paint);
    }

    /**
     * Carries one of the CODE_* values through getCode, so subscribers can tell the failure causes
     * apart in onError.
     */
    public static class BuilderException extends Exception {
        public static final int CODE_UNKNOWN = -1;
        public static final int CODE_UNCAUGHT = -2;
        public static final int CODE_CONTEXT_NULL = 1;
        public static final int CODE_OOM = 2;
        public static final int CODE_BITMAP_NULL = 3;

        private int mCode;

        BuilderException(int code) {
            super();
            this.mCode = code;
        }

        BuilderException(int code, String string) {
            super(string);
            this.mCode = code;
        }

        public int getCode() {
            return mCode;
        }

    }
}
