/*
 * Renders a tag as a centered label on a rounded background, with an optional leading icon loaded
 * from a URL. The four setData variants all call bindTag. bindTag builds the background either
 * from a caller color, as a selection-aware state list, or from the tag's JSON color spec. It then
 * takes the text and icon from its arguments or from the tag's language maps. While the bitmap
 * loads, an empty placeholder holds the icon's space. bindDrawableTag takes a ready gradient
 * instead, and both binders read iconSize and cornerRadius, which are set once from XML
 * attributes.
 */
package com.dallevex.niko.broadcast.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duowan.Show.LiveRoomTagRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.ColorUtil;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.TagColorInfo;

public class NikoTagTextView extends AppCompatTextView {

    /**
     * Log tag used when an icon download fails.
     */
    private static String TAG = NikoTagTextView.class.getSimpleName();

    /**
     * Edge length in pixels of the square icon. With the default of 0, bindTag never shows an
     * icon.
     */
    private int iconSize = 0;
    private float cornerRadius = 0f;

    public NikoTagTextView(Context context) {
        this(context, null);
    }

    public NikoTagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Without an AttributeSet both fields keep their zero defaults, which gives square corners and
     * no icon in bindTag. The view is always centered.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if(attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NikoTagTextView, 0, 0);
            // Styleable index 1 holds the icon size, read as a whole pixel offset. Index 0 holds
            // the corner radius, read as a float dimension.
            iconSize = ta.getDimensionPixelOffset(1, 0);
            cornerRadius = ta.getDimension(0, 0f);
            ta.recycle();
        }
        this.setGravity(Gravity.CENTER);
    }

    /**
     * Uses the defaults: icon shown, no override color, and text and icon taken from the tag's
     * language values.
     */
    public void setData(LiveRoomTagRsp liveRoomTagRsp) {
        bindTag(liveRoomTagRsp, true, 0, "", "");
    }

    public void setDataWithText(LiveRoomTagRsp liveRoomTagRsp, String tagText, String iconUrl) {
        bindTag(liveRoomTagRsp, true, 0, tagText, iconUrl);
    }

    public void setDataWithColor(LiveRoomTagRsp liveRoomTagRsp, @ColorInt int normalColor) {
        bindTag(liveRoomTagRsp, true, normalColor, "", "");
    }

    public void setDataShowIcon(LiveRoomTagRsp liveRoomTagRsp, boolean isShowIcon, @ColorInt int normalColor) {
        bindTag(liveRoomTagRsp, isShowIcon, normalColor, "", "");
    }

    /**
     * A null tag returns at once and leaves the previous background, text and icon in place.
     */
    public void bindTag(LiveRoomTagRsp liveRoomTagRsp, boolean isShowIcon, @ColorInt int normalColor, String tagText, String iconUrl) {
        if (liveRoomTagRsp == null) {
            return;
        }
        // A color of 0 means "no override", so a fully transparent color cannot be passed in as
        // the normal color.
        if(normalColor != 0){
            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            normalDrawable.setCornerRadius(cornerRadius);
            normalDrawable.setColor(normalColor);

            StateListDrawable drawable = new StateListDrawable();
            // The negative attribute matches the not-selected state.
            int status[] = new int[]{-android.R.attr.state_selected};
            drawable.addState(status, normalDrawable);

            // The selected state uses the parsed gradient only if sColor parses to a non-empty
            // color list that ColorUtil turns into a drawable. In every other case it reuses
            // normalDrawable, so selection does not change the look.
            if(!TextUtils.isEmpty(liveRoomTagRsp.sColor)) {
                TagColorInfo colorInfo = GsonUtil.getInstance().fromJson(liveRoomTagRsp.sColor, TagColorInfo.class);
                if (colorInfo != null && colorInfo.color != null && colorInfo.color.size() > 0) {
                    GradientDrawable selectedDrawable = ColorUtil.getGradientDrawable(colorInfo);
                    if(selectedDrawable != null) {
                        selectedDrawable.setCornerRadius(cornerRadius);
                        drawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                    } else {
                        drawable.addState(new int[]{android.R.attr.state_selected}, normalDrawable);
                    }
                } else {
                    drawable.addState(new int[]{android.R.attr.state_selected}, normalDrawable);
                }
            } else {
                drawable.addState(new int[]{android.R.attr.state_selected}, normalDrawable);
            }

            this.setBackground(drawable);
        } else {
            // An empty sColor returns before the text is set, so the text and icon from the last
            // bind stay.
            if (TextUtils.isEmpty(liveRoomTagRsp.sColor)) {
                return;
            }
            // In this branch the background comes only from ColorUtil, and cornerRadius is not
            // applied here.
            TagColorInfo colorInfo = GsonUtil.getInstance().fromJson(liveRoomTagRsp.sColor, TagColorInfo.class);
            GradientDrawable gradientDrawable = ColorUtil.getGradientDrawable(colorInfo);
            this.setBackground(gradientDrawable);
        }

        // An empty tagText falls back to the sTabLang value matched to the user's language.
        if (TextUtils.isEmpty(tagText)) {
            this.setText(UserRegionLanguageMgr.getMatchedLangValue(liveRoomTagRsp.sTabLang));
        } else {
            this.setText(tagText);
        }
        // Clears the old icon first, so a bind without an icon never keeps a stale one.
        this.setCompoundDrawablesRelative(null, null, null, null);
        if (!isShowIcon) {
            return;
        }
        // An explicit iconUrl wins; otherwise the URL comes from sIconLang.
        if (TextUtils.isEmpty(iconUrl)) {
            iconUrl = UserRegionLanguageMgr.getMatchedLangValue(liveRoomTagRsp.sIconLang);
        }

        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        if (iconSize == 0) {
            return;
        }

        // The empty placeholder reserves the icon's space, so the text does not shift when the
        // bitmap arrives.
        Drawable drawable = getResources().getDrawable(com.dallevex.omhcg.R.drawable.niko_bg_empty);
        drawable.setBounds(0, 0, iconSize, iconSize);
        this.setCompoundDrawablesRelative(drawable, null, null, null);

        // Loads asynchronously and caches the decoded resource on disk. On success the bitmap
        // replaces the placeholder at the same bounds.
        ImageLoadManager.getInstance().with(this.getContext())
                .url(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .asBitmap(new RequestConfig.BitmapListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        drawable.setBounds(0, 0, iconSize, iconSize);
                        setCompoundDrawablesRelative(drawable, null, null, null);
                    }

                    @Override
                    public void onFail(String errorMessage, Drawable error) {
                        // On failure only a log is written, and the placeholder stays in place.
                        KLog.error(TAG, "网络图片加载失败：" + errorMessage);
                    }
                });
    }

    /**
     * Sets cornerRadius on the gradient it is given, then makes it the background. The text is set
     * as given, with no fallback. This path does not check iconSize, so with a zero size the icon
     * has empty bounds.
     */
    public void bindDrawableTag(GradientDrawable gradientDrawable, String tagText, String iconUrl) {
        if (gradientDrawable == null) {
            return;
        }
        gradientDrawable.setCornerRadius(cornerRadius);
        this.setBackground(gradientDrawable);

        this.setText(tagText);
        if (TextUtils.isEmpty(iconUrl)) {
            this.setCompoundDrawablesRelative(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(com.dallevex.omhcg.R.drawable.niko_bg_empty);
            drawable.setBounds(0, 0, iconSize, iconSize);
            this.setCompoundDrawablesRelative(drawable, null, null, null);

            ImageLoadManager.getInstance().with(this.getContext())
                    .url(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .asBitmap(new RequestConfig.BitmapListener() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                            drawable.setBounds(0, 0, iconSize, iconSize);
                            setCompoundDrawablesRelative(drawable, null, null, null);
                        }

                        @Override
                        public void onFail(String errorMessage, Drawable error) {
                            KLog.error(TAG, "网络图片加载失败：" + errorMessage);
                        }
                    });
        }
    }

}
