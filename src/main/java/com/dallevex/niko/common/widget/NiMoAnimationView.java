/*
 * Extends the Lottie animation view so that playback follows the view's visibility and drawing
 * failures do not escape. The constructors read one boolean attribute into autoPlay.
 * onVisibilityChanged pauses a running animation when the view is hidden. When the view is shown
 * again, it resumes a paused animation or, if none was paused, starts one only when autoPlay is
 * set. The pausedByVisibility flag tells those cases apart. draw and onDraw catch exceptions and
 * pass them to reportError, which logs them and collects a description of the view and its
 * animation source.
 */
package com.dallevex.niko.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.duowan.ark.util.KLog;
import com.dallevex.omhcg.R;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.ReflectUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.lang.reflect.Field;

public class NiMoAnimationView extends LottieAnimationView {
    private static final String TAG = "NiMoAnimationView";

    /**
     * Set only when hiding paused a running animation, so that showing the view again resumes from
     * the same frame instead of restarting.
     */
    private boolean pausedByVisibility = false;

    /**
     * Decides whether a view that was never paused by hiding is started when it becomes visible.
     */
    protected boolean autoPlay = false;

    public NiMoAnimationView(Context context) {
        super(context);
        parseAttributes(context, null);
    }

    public NiMoAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public NiMoAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs == null){
            return;
        }

        // Only the first attribute of the LottieAnimationView styleable is read, as a boolean; a
        // false or absent value leaves autoPlay at its default false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LottieAnimationView);

        if (typedArray.getBoolean(0, false)) {
            autoPlay = true;
        }

        typedArray.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        boolean newVisibility = visibility == View.VISIBLE;
        Boolean isPlaying = isAnimatingSafely();
        // If the playing state cannot be read, both the flag and playback are left as they are.
        if (isPlaying == null) {
            return;
        }
        // Example: being shown while already playing, or hidden while already stopped, needs no
        // action, so any earlier pause is forgotten.
        if (newVisibility == isPlaying) {
            pausedByVisibility = false;
        } else {
            if (newVisibility) { // 显示
                if (pausedByVisibility) { // 暂停过
                    pausedByVisibility = false;
                    // resumeAnimation continues from the paused frame, while playAnimation below
                    // starts from the beginning.
                    resumeAnimation();
                } else if(autoPlay){
                    // 只有设置了自动播放才开始播放
                    pausedByVisibility = false;
                    playAnimation();
                }
            } else { // 隐藏
                pausedByVisibility = true;
                pauseAnimation();
            }
        }
    }

    // 查询播放状态，出现异常时返回 null
    private Boolean isAnimatingSafely() {
        try {
            return isAnimating();
        } catch (Exception e) {
            LogManager.e(TAG, "Exception");
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any exception from Lottie's drawing is caught and reported, so the frame is skipped
        // instead of failing the whole draw pass.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            reportError("onDraw", e);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);
        } catch (Exception e) {
            reportError("draw", e);
        }
    }

    public void reportTestError() {
        reportError("test", new RuntimeException("Test!"));
    }

    private void reportError(String tag, @NonNull Exception e) {
        // The exception is logged first; the rest of the method only gathers details about this
        // view into errorMessageBuilder.
        KLog.error(TAG, e);
        StringBuilder errorMessageBuilder = new StringBuilder();
        errorMessageBuilder.append("LottieAnimationView Error in ").append(tag).append("\n");
        try {
            // getResourceEntryName throws when the view has no resource id, and the catch below
            // then falls back to the numeric id.
            String resourceName = getResources().getResourceEntryName(getId());
            errorMessageBuilder.append("id :").append(TextUtils.isEmpty(resourceName) ? getId() : resourceName).append("\n");

        } catch (Exception ex) {
            // The condition here is always true, so the numeric id from getId() is appended.
            errorMessageBuilder.append("id :").append(TextUtils.isEmpty(null) ? getId() : null).append("\n");
        }

        Context context = getContext();
        if (context != null) {
            errorMessageBuilder.append("context :").append(context.toString()).append("\n");
        }

        String imageAssetsDir = getImageAssetsFolder();
        if (TextUtils.isEmpty(imageAssetsDir)) {
            errorMessageBuilder.append("imageAssetsFolder is null!").append("\n");
        } else {
            errorMessageBuilder.append("imageAssetsFolder :").append(imageAssetsDir).append("\n");
        }

        // animationResId and animationName are private Lottie fields read by reflection; a field
        // that is not found or holds null simply adds no line.
        Field field = ReflectUtil.getField(LottieAnimationView.class, "animationResId");
        if (field != null) {
            Object animationRes = ReflectUtil.getFieldValueIgnoreAccessible(this, field);
            if (animationRes != null) {
                errorMessageBuilder.append("animationResId:").append(animationRes.toString()).append("\n");
            }
        }

        field = ReflectUtil.getField(LottieAnimationView.class, "animationName");
        if (field != null) {
            Object animationName = ReflectUtil.getFieldValueIgnoreAccessible(this, field);
            if (animationName != null) {
                errorMessageBuilder.append("animationName:").append(animationName.toString()).append("\n");
            }
        }

        Drawable drawable = getDrawable();
        // Only a LottieDrawable carries a composition; any other drawable, or one with no
        // composition loaded yet, adds nothing.
        if (drawable != null && drawable instanceof LottieDrawable) {
            LottieDrawable lottieDrawable = (LottieDrawable) drawable;
            LottieComposition composition = lottieDrawable.getComposition();
            if (composition != null) {
                errorMessageBuilder.append("lottieComposition :").append(composition.toString()).append("\n");
            }
        }
    }
}
