/*
 * Shows a user avatar as a centered image with a full-size decoration image layered over it inside
 * a frame. The constructor reads size, corner radius and border color, makes the size square, and
 * adds the avatar before the widget so the widget draws on top. onMeasure makes the view square;
 * when a side is exact, it sizes the avatar to avatarRatio of that side, then rewrites both
 * children's layout params. Images load through GlideImageLoader, and loading is skipped when the
 * host activity is destroyed; avatar setters show a default drawable for an empty URL.
 */
package com.dallevex.niko.usersystem.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import io.reactivex.annotations.Nullable;

public class NikoAvatarView extends FrameLayout {
    private final String logTag = "NikoAvatarView";
    /**
     * The share of the square side given to the avatar. For example, an exact 100px side gives a
     * 92px avatar, leaving a ring around it for the widget overlay.
     */
    private float avatarRatio = 0.92f;
    private int avatarWidth;
    private int avatarHeight;
    /**
     * When above zero, setAvatarUrl and setAvatarUrlWithBorderColor use the framed circle load and
     * pass this value unchanged.
     */
    private int cornerRadius;
    private int borderColor;
    private ImageView avatarView;
    private ImageView widgetView;

    public NikoAvatarView(Context context) {
        this(context, null);
    }

    public NikoAvatarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoAvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NikoAvatarView);
        avatarWidth = typedArray.getDimensionPixelSize(3, 0);
        avatarHeight = typedArray.getDimensionPixelSize(1, 0);
        cornerRadius = typedArray.getDimensionPixelSize(2, 0);
        borderColor = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();

        // Keeps the avatar square by taking the smaller side, so 60x40 becomes 40x40. An unset
        // side of 0 makes both sides 0.
        if (avatarWidth != avatarHeight) {
            avatarWidth = Math.min(avatarWidth, avatarHeight);
            avatarHeight = avatarWidth;
        }

        avatarView = new ImageView(context);
        // Gives the layout editor a placeholder image, because no URL is loaded there.
        if (this.isInEditMode()) {
            avatarView.setImageResource(R.drawable.user_profile_default);
        }
        LayoutParams avatarParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        avatarParams.gravity = Gravity.CENTER;
        // Without a size attribute, the avatar stays WRAP_CONTENT until onMeasure sets its size.
        if (avatarWidth > 0) {
            avatarParams.width = avatarWidth;
            avatarParams.height = avatarHeight;
        }
        addView(avatarView, avatarParams);

        LayoutParams widgetParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        widgetView = new ImageView(context);
        widgetView.setScaleType(ImageView.ScaleType.FIT_XY);
        widgetView.setLayoutParams(widgetParams);
        // Added after the avatar, so it draws over it.
        addView(widgetView);
        if (this.isInEditMode()) {
            widgetView.setImageResource(R.drawable.ic_test_avatar_widget);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the children with their current params, before this method rewrites those
        // params below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // When only the width is exact, for example 50px, the view becomes 50x50 and the avatar
        // round(46.0) = 46px. An exact height alone works the same way in the other direction.
        if (wMode != MeasureSpec.EXACTLY || hMode != MeasureSpec.EXACTLY) {
            if (wMode == MeasureSpec.EXACTLY) {
                avatarWidth = Math.round(w * avatarRatio);
                avatarHeight = avatarWidth;
                h = w;
            } else if (hMode == MeasureSpec.EXACTLY) {
                avatarWidth = Math.round(h * avatarRatio);
                avatarHeight = avatarWidth;
                w = h;
            } else {
                // With no exact side and no size attribute, a fallback of ScreenUtil.dp2px(30) is used
                // and logged.
                if (avatarWidth == 0 || avatarHeight == 0) {
                    avatarWidth = avatarHeight = ScreenUtil.dp2px(30);
                    LogUtils.tag(logTag).e("Must set avatar size!");
                }
                // With neither side exact, the avatar size becomes the view's side, so no ring is
                // left around the avatar.
                w = h = avatarWidth;
            }
        } else {
            // When both sides are exact, the smaller one wins. For example, 80x100 gives an 80x80
            // view and a 74px avatar, round(73.6).
            if (w != h) {
                w = Math.min(w, h);
                h = w;
            }
            avatarWidth = avatarHeight = Math.round(w * avatarRatio);
        }
        setMeasuredDimension(w, h);

        LayoutParams avatarParams = (LayoutParams) avatarView.getLayoutParams();
        avatarParams.width = avatarWidth;
        avatarParams.height = avatarHeight;
        avatarView.setLayoutParams(avatarParams);

        LayoutParams widgetParams = (LayoutParams) widgetView.getLayoutParams();
        // The widget overlay always covers the whole square.
        widgetParams.width = w;
        widgetParams.height = h;
        widgetView.setLayoutParams(widgetParams);
    }

    public void setAvatarUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            avatarView.setImageResource(R.drawable.user_profile_default);
        } else {
            Context context = getContext();
            // Only an Activity context is checked; any other context, such as an application
            // context, always loads.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed()) {
                    return;
                }
            }
            if (cornerRadius > 0) {
                GlideImageLoader.loadCircleFrameImage(avatarView, url, R.drawable.user_profile_default, cornerRadius, borderColor);
            } else {
                GlideImageLoader.loadCircleImage(avatarView, url, R.drawable.user_profile_default);
            }
        }
    }
    /**
     * Works like setAvatarUrl, but the border color comes from a string through Color.parseColor,
     * which throws IllegalArgumentException for a color it cannot parse.
     */
    public void setAvatarUrlWithBorderColor(String url,String borderColor) {
        if (TextUtils.isEmpty(url)) {
            avatarView.setImageResource(R.drawable.user_profile_default);
        } else {
            Context context = getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed()) {
                    return;
                }
            }
            if (cornerRadius > 0) {
                GlideImageLoader.loadCircleFrameImage(avatarView, url, R.drawable.user_profile_default, cornerRadius, Color.parseColor(borderColor));
            } else {
                GlideImageLoader.loadCircleImage(avatarView, url, R.drawable.user_profile_default);
            }
        }
    }

    /**
     * The framed load is chosen when borderWidth is positive; the loader still receives
     * cornerRadius and the parsed borderColor.
     */
    public void setAvatarUrlWithBorderWidth(String avatar, String borderColor, int borderWidth) {
        if (TextUtils.isEmpty(avatar)) {
            avatarView.setImageResource(R.drawable.user_profile_default);
        } else {
            Context context = getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed()) {
                    return;
                }
            }

            if (borderWidth > 0) {
                GlideImageLoader.loadCircleFrameImage(this.avatarView, avatar, R.drawable.user_profile_default, cornerRadius, Color.parseColor(borderColor));
            } else {
                GlideImageLoader.loadCircleImage(this.avatarView, avatar, R.drawable.user_profile_default);
            }
        }
    }

    public void setAvatarResId(@DrawableRes int resId) {
        avatarView.setImageResource(resId);
        // Resource id 0 ends with a transparent image in place of the previous avatar.
        if (resId == 0) {
            avatarView.setImageResource(android.R.color.transparent);
        }
    }

    public void setWidgetUrl(String url) {
        LogUtils.i("url:" + url);
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        GlideImageLoader.loadRoundedCorners(widgetView, url, android.R.color.transparent);
    }

    public void setWidgetResId(@DrawableRes int resId) {
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        widgetView.setImageResource(resId);
        // A zero id is swapped for a transparent image only on KitKat and older; newer versions
        // keep whatever setImageResource(0) leaves.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT && resId == 0) {
            widgetView.setImageResource(android.R.color.transparent);
        }
    }
}
