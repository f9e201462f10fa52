/*
 * A CardView that holds one full-size ImageView and loads an image URL into it through Glide with
 * a top-cutting bitmap transform. The corner radius, four flags and the stroke colour and width
 * come from XML attributes. setImageView chooses the transform class by API level and adds the
 * stroke only when a positive width was set.
 */
package com.dallevex.omhcg.view.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.request.RequestOptions;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideApp;

public class ImageCardView extends CardView {

    private Context mContext;

    private float mCornerRadius;

    private boolean mFlagOne;
    private boolean mFlagTwo;

    private boolean mFlagThree;
    private boolean mFlagFour;

    private int mStrokeColor;

    private int mStrokeWidth;

    /**
     * Created in initView and filled by setImageView, so setImageView depends on the constructor
     * having run initView.
     */
    private ImageView mImageView;


    /**
     * This constructor delegates to the two-argument one, so mContext is set and initView() is run
     * before setImageView is used.
     */
    public ImageCardView(@NonNull Context context) {
        this(context, null);
    }

    public ImageCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // With no attrs every field keeps its Java default, so radius and stroke width are 0 and
        // setImageView uses the no-stroke transforms.
        super(context, attrs);
        mContext = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageCardView);
            // Attributes are read by position in R.styleable.ImageCardView, so these indices must
            // follow that array's order.
            mCornerRadius = typedArray.getDimension(6, ScreenUtil.dp2px(15.0f));
            mFlagOne = typedArray.getBoolean(1, false);
            mFlagTwo = typedArray.getBoolean(3, false);
            mFlagThree = typedArray.getBoolean(0, false);
            mFlagFour = typedArray.getBoolean(2, false);
            mStrokeColor = typedArray.getColor(4, Color.parseColor("#ffffff"));
            // A width of -1 means no stroke. The cast truncates, so 2.7 px becomes 2.
            mStrokeWidth = (int) typedArray.getDimension(5, -1);
            LogUtils.tag("ImageCardView").d("ImageCardView colorValue %s radius %s strokeWidth %s", mStrokeColor, mCornerRadius, mStrokeWidth);
            typedArray.recycle();
        }
        initView();
    }

    protected void initView() {
        mImageView = new ImageView(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mImageView.setLayoutParams(params);
        // MATRIX scale type does no fitting of its own, so the transformed bitmap decides how the
        // image fills the card.
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Before Lollipop the card's compat padding and corner-overlap handling are switched off,
        // so the image reaches the card edges.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setUseCompatPadding(false);
            //阻止边角遮盖
            setPreventCornerOverlap(false);
        }
        addView(mImageView);
    }

    public void setImageView(String url) {
        // Before Lollipop the corner radius is always passed to the transform. From Lollipop on it
        // is passed only along with a stroke.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CornerCutTopTransform topTransform;
            // Only a positive width draws a stroke, so both -1 from the attribute and 0 from
            // missing attrs skip it.
            if (mStrokeWidth > 0) {
                topTransform = new CornerCutTopTransform(mStrokeWidth, mStrokeColor, mCornerRadius);
            } else {
                topTransform = new CornerCutTopTransform(mCornerRadius);
            }

            GlideApp.with(mContext).load(url).apply(RequestOptions.bitmapTransform(topTransform)).placeholder(R.drawable.img_game_default).into(mImageView);
        } else {
            CutTopTransform topTransform;
            if (mStrokeWidth > 0) {
                topTransform = new CutTopTransform(mStrokeWidth, mStrokeColor, mCornerRadius);
            } else {
                topTransform = new CutTopTransform();
            }

            GlideApp.with(mContext).load(url).apply(RequestOptions.bitmapTransform(topTransform)).placeholder(R.drawable.img_game_default).into(mImageView);
        }
    }
}
