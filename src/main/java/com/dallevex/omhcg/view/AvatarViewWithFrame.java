/*
 * Two stacked full-size ImageViews: the avatar underneath, inset by padding that onSizeChanged
 * computes, and the frame on top. All setAvatar and loadAvatar overloads end in the three-argument
 * setAvatar. It loads the avatar through Glide with a circle crop, then hands the chosen frame url
 * to setWidgetUrl. Loads are skipped while the hosting activity is finishing or destroyed.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A round avatar with the user's avatar frame (widget) drawn over it. The avatar fills the middle
 * 70% of the view; the frame covers the whole view and is hidden when the user has none.
 */
public class AvatarViewWithFrame extends FrameLayout {
    /**
     * The share of the view's width and height the avatar takes; the rest is padding, split evenly
     * on both sides.
     */
    private static final float AVATAR_SCALE = 0.7f;
    private final ImageView avatarView;
    private final ImageView frameView;

    public AvatarViewWithFrame(Context context) {
        this(context, null);
    }

    public AvatarViewWithFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarViewWithFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added before the frame, so the frame draws over it.
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Hidden until a frame url arrives.
        frameView.setVisibility(GONE);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 100 x 100 view: round(100 * 0.3 / 2) = 15 on each side, which leaves a 70 x 70
        // avatar centred under the frame.
        int padX = Math.round(w * (1 - AVATAR_SCALE) / 2);
        int padY = Math.round(h * (1 - AVATAR_SCALE) / 2);
        avatarView.setPadding(padX, padY, padX, padY);
    }

    public ImageView getAvatarView() {
        return avatarView;
    }

    /**
     * Loads the round avatar (the placeholder while loading or for a missing url) and the frame.
     */
    public void setAvatar(String avatarUrl, String frameUrl, int placeholderRes) {
        // Glide refuses to start a load for a destroyed activity, so nothing is loaded in that
        // case, the frame included.
        if (!isUsable()) {
            return;
        }
        // The placeholder shows while loading and also replaces a failed load. It is cut to the
        // same circle as a real avatar.
        RequestOptions options = RequestOptions.circleCropTransform().placeholder(placeholderRes).error(placeholderRes);
        if (TextUtils.isEmpty(avatarUrl)) {
            // An empty url loads the placeholder itself, so it is cropped round too and replaces
            // any earlier avatar request on this view.
            Glide.with(this).load(placeholderRes).apply(options).into(avatarView);
        } else {
            Glide.with(this).load(avatarUrl).apply(options).into(avatarView);
        }
        setWidgetUrl(frameUrl);
    }

    /**
     * As setAvatar; the animated frame (actFrameUrl) is shown when there is one, else the frame.
     */
    public void setAvatar(String avatarUrl, int placeholderRes, String frameUrl, String actFrameUrl) {
        // actFrameUrl wins whenever it is non-empty; frameUrl is used only as the fallback.
        setAvatar(avatarUrl, TextUtils.isEmpty(actFrameUrl) ? frameUrl : actFrameUrl, placeholderRes);
    }

    /** Same as setAvatar. */
    public void loadAvatar(String avatarUrl, String frameUrl, int placeholderRes) {
        setAvatar(avatarUrl, frameUrl, placeholderRes);
    }

    /** Same as setAvatar(avatarUrl, placeholderRes, frameUrl, dynamicFrameUrl). */
    public void loadAvatar(String avatarUrl, int placeholderRes, String frameUrl, String dynamicFrameUrl) {
        setAvatar(avatarUrl, placeholderRes, frameUrl, dynamicFrameUrl);
    }

    /**
     * Shows the avatar frame from the url; an empty url removes it.
     */
    public void setWidgetUrl(String frameUrl) {
        if (TextUtils.isEmpty(frameUrl)) {
            // The drawable is cleared as well as hidden, so no earlier frame stays in the view.
            frameView.setImageDrawable(null);
            frameView.setVisibility(GONE);
            return;
        }
        // The frame is made visible before the load, so it appears as soon as Glide delivers it.
        // On an unusable activity the view becomes visible, but nothing new is loaded.
        frameView.setVisibility(VISIBLE);
        if (isUsable()) {
            Glide.with(this).load(frameUrl).into(frameView);
        }
    }

    private boolean isUsable() {
        Context context = getContext();
        // Only an Activity context is checked; any other context counts as usable.
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
