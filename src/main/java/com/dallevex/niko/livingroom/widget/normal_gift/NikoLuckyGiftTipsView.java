/*
 * Shows a lucky-gift win message whose style depends on the win multiple. A multiple of at least
 * 100 gives a centered, bold line built from spans over a generated gold gradient bitmap. The line
 * holds a diamond icon, the reward text with the multiple on a badge, and the diamond amount in
 * parentheses with a second icon. Smaller multiples get a padded, formatted plain string over the
 * normal background. Generated backgrounds take the view's measured size when first built and are
 * then cached.
 */
package com.dallevex.niko.livingroom.widget.normal_gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.widget.BackgroundSpan;
import huya.com.libcommon.widget.CenterImageSpan;

public class NikoLuckyGiftTipsView extends AppCompatTextView {

    /**
     * Multiples from this value up take the gold style: 100 does, 99 does not.
     */
    private static final int HIGHLIGHT_COUNT_THRESHOLD = 100;

    public static final int BACKGROUND_NORMAL = 1;
    public static final int BACKGROUND_GOLD = 2;

    /**
     * Defaults to the normal style until the first showLuckyGiftTips call.
     */
    @BackgroundType
    private int backgroundType = BACKGROUND_NORMAL;

    /**
     * Cached gradient bitmaps, built on first need and reused until recycled.
     */
    private Bitmap goldBackgroundBitmap;
    private Bitmap fullScreenBackgroundBitmap;
    /**
     * Only updateBackground reads this, so a change takes effect at the next showLuckyGiftTips
     * call.
     */
    private boolean fullScreen;


    public NikoLuckyGiftTipsView(Context context) {
        super(context);
    }

    public NikoLuckyGiftTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NikoLuckyGiftTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsFullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
    }

    public void showLuckyGiftTips(long diamond, int multiple) {
        if (multiple >= HIGHLIGHT_COUNT_THRESHOLD) {
            setGravity(Gravity.CENTER);
            setPaddingRelative(0, 0, 0, 0);
            setBackgroundType(BACKGROUND_GOLD);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            Drawable diamondDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_diamond);
            // The single '$' is a placeholder that the image span draws over; if the drawable is
            // missing, the literal character shows.
            SpannableString diamondSpannable = new SpannableString("$");

            if (diamondDrawable != null) {
                // Gives the icon 18 dp square bounds; the second span reuses this same drawable,
                // so it gets the same size.
                diamondDrawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp18), getResources().getDimensionPixelSize(R.dimen.dp18));
                diamondSpannable.setSpan(new CenterImageSpan(diamondDrawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            SpannableString diamondSpannable2 = new SpannableString("$");
            if (diamondDrawable != null) {
                diamondSpannable2.setSpan(new CenterImageSpan(diamondDrawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The reward string resource is expected to contain the literal 500, which is replaced
            // by the real multiple.
            String multipleOrigin = String.valueOf(500);
            String multipleStr = String.valueOf(multiple);
            String rewardText = getResources().getString(R.string.lucky_gift_win_high);
            // The position is taken before the replacement; because the multiple starts where the
            // placeholder did, it still marks the multiple's first character.
            int multiplePosition = rewardText.indexOf(multipleOrigin);
            // A left-to-right mark follows the number so it keeps its direction inside
            // right-to-left text.
            rewardText = rewardText.replace(multipleOrigin, multipleStr + "\u200e");
            SpannableString multipleSpannable = new SpannableString(rewardText);
            int count = multipleStr.length();
            // Example: if the text were 'x500!' and the multiple 120, position 1 and count 3 put
            // the badge over '120', leaving the mark outside it.
            multipleSpannable.setSpan(
                    new BackgroundSpan(
                            ContextCompat.getDrawable(getContext(), R.drawable.niko_bg_say_hi),
                            0xffffffff,
                            DensityUtil.sp2px(getContext(), 12.0F),
                            DensityUtil.dip2px(getContext(), 8.0F),
                            DensityUtil.dip2px(getContext(), 2.0F),
                            DensityUtil.dip2px(getContext(), 2.0F),
                            multipleStr
                    ),
                    multiplePosition,
                    multiplePosition + count,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // One highlight color covers the whole reward text, and the same color is used for the
            // amount and the closing parenthesis.
            multipleSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5364")), 0, rewardText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getPaint().setFakeBoldText(true);
            // Builds the opening parenthesis and the diamond amount, e.g. '(2500'.
            StringBuilder rewardStr = new StringBuilder().append("(").append(diamond);
            SpannableString rewardSpannable = new SpannableString(rewardStr);
            rewardSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5364")), 0, rewardStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString otherSuffix = new SpannableString(")");
            otherSuffix.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5364")), 0, otherSuffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Final order: icon, reward text, '(amount', icon, ')'.
            spannableStringBuilder.append(diamondSpannable).append(multipleSpannable).append(rewardSpannable).append(diamondSpannable2).append(otherSuffix);

            setText(spannableStringBuilder);
        } else {
            setGravity(Gravity.CENTER_VERTICAL);
            // The normal style sets an explicit text color; the gold path leaves text color to its
            // spans.
            setTextColor(Color.parseColor("#ffee52"));
            setBackgroundType(BACKGROUND_NORMAL);
            int paddingSize = getResources().getDimensionPixelSize(R.dimen.dp16);
            setPaddingRelative(paddingSize, 0, paddingSize, 0);

            // Turns off the bold that the gold style may have set, since the paint persists across
            // calls.
            getPaint().setFakeBoldText(false);

            setText(String.format(getResources().getString(R.string.lucky_gift_win_normal),
                    String.valueOf(diamond)));
        }

        setSelected(false);
    }

    private void setBackgroundType(@BackgroundType int backgroundType) {
        // The background is rebuilt or reassigned on every call, even when the type is unchanged.
        this.backgroundType = backgroundType;
        updateBackground();
    }

    private void updateBackground() {
        switch (backgroundType) {
            case BACKGROUND_NORMAL:
                if (fullScreen) {
                    if (fullScreenBackgroundBitmap == null
                            || fullScreenBackgroundBitmap.isRecycled()) {
                        // Uses the size from the last measure pass, and the cached bitmap keeps
                        // that size afterwards.
                        int bgWidth = getMeasuredWidth();
                        int bgHeight = getMeasuredHeight();
                        fullScreenBackgroundBitmap = Bitmap.createBitmap(bgWidth,
                                bgHeight,
                                Bitmap.Config.ARGB_8888);

                        Canvas backgroundCanvas = new Canvas(fullScreenBackgroundBitmap);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        paint.setDither(true);
                        // The gradient runs along the diagonal from top-left to bottom-right, dark
                        // between 10% and 90% and fading to transparent at both ends.
                        paint.setShader(new LinearGradient(0,
                                0,
                                bgWidth,
                                bgHeight,
                                new int[]{
                                        Color.parseColor("#00190a1e"),
                                        Color.parseColor("#b3190a1e"),
                                        Color.parseColor("#b3190a1e"),
                                        Color.parseColor("#00190a1e")
                                },
                                new float[]{
                                        0.0f,
                                        0.1f,
                                        0.9f,
                                        1.0f
                                },
                                Shader.TileMode.CLAMP));
                        backgroundCanvas.drawRect(0, 0, bgWidth, bgHeight, paint);
                    }
                    // A new BitmapDrawable wraps the cached bitmap on each call.
                    setBackgroundDrawable(new BitmapDrawable(getResources(), fullScreenBackgroundBitmap));
                } else {
                    // Windowed mode uses a drawable resource instead of a generated bitmap.
                    setBackgroundResource(R.drawable.niko_bg_lucky_gift_normal);
                }
                break;
            case BACKGROUND_GOLD:
                if (goldBackgroundBitmap == null || goldBackgroundBitmap.isRecycled()) {
                    int bgWidth = getMeasuredWidth();
                    int bgHeight = getMeasuredHeight();
                    // Before the view is measured, width or height is 0; the background is then
                    // cleared and nothing is cached, so a later call tries again.
                    if (bgWidth <= 0 || bgHeight <= 0) {
                        setBackgroundDrawable(null);
                        break;
                    }
                    goldBackgroundBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
                    Canvas backgroundCanvas = new Canvas(goldBackgroundBitmap);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    // Five stops: transparent at both ends, with three opaque light tints at 10%,
                    // 50% and 90%.
                    paint.setShader(new LinearGradient(0,
                            0,
                            bgWidth,
                            bgHeight,
                            new int[]{
                                    Color.parseColor("#00ffffff"),
                                    Color.parseColor("#ffedaa"),
                                    Color.parseColor("#ffffff"),
                                    Color.parseColor("#fff1c2"),
                                    Color.parseColor("#00ffffff")
                            },
                            new float[]{
                                    0.0f,
                                    0.1f,
                                    0.5f,
                                    0.9f,
                                    1.0f
                            },
                            Shader.TileMode.CLAMP));
                    backgroundCanvas.drawRect(0, 0, bgWidth, bgHeight, paint);
                }
                setBackgroundDrawable(new BitmapDrawable(getResources(), goldBackgroundBitmap));
                break;
        }
    }

    /**
     * Lint annotation that limits backgroundType values to the two constants.
     */
    @IntDef({ BACKGROUND_NORMAL, BACKGROUND_GOLD})
    public @interface BackgroundType {

    }
}
