/*
 * Shows a row of avatar images that overlap horizontally and works as a queue of at most maxCount.
 * setAvatars replaces the whole row. addAvatars and addAvatarWithListener add one image at the
 * newest end. If the row was already full, the row slides one step while the newest image fades in
 * and the oldest fades out, and the oldest is then removed. The offset field links the animator to
 * onLayout, which shifts every child left by that amount. fromStart decides whether the newest
 * avatar is the last or the first child, and layout reverses order so the newest is rightmost
 * either way.
 */
package com.dallevex.omhcg.view.lineavatarview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LineAvatarView extends ViewGroup {

    private Context context;
    private int avatarSize; //头像半径，子view宽高为其两倍
    private int borderColor;
    private float overlapRatio; //头像的重叠比例
    /**
     * Pixels by which the whole row is shifted left during the slide animation; 0 otherwise.
     */
    private int offset;
    private LayoutInflater inflater;
    private int maxCount; //支持显示的头像数量
    /**
     * When true, new avatars are appended as the last child; otherwise they are inserted as child
     * 0.
     */
    private boolean fromStart;
    private ValueAnimator animator;
    private boolean enableBorder;
    private boolean animate;
    private LineAvatarListener listener;
    /**
     * URLs already passed through addAvatars, used only there to skip repeats; setAvatars does not
     * touch this list.
     */
    private List<String> displayedUrls = new ArrayList<>();

    public LineAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public LineAvatarView(Context context) {
        this(context, null);
    }

    public LineAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        // Attributes are read by index in the styleable's declared order; the defaults are a 13dp
        // radius, overlap 0.5, max 6, fromStart on, animation and border enabled, and a red
        // border.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineAvatarView);
        if (ta != null) {
            int avatarSizeDP = ta.getInteger(0, 13);
            overlapRatio = ta.getFloat(6, 0.5f);
            maxCount = ta.getInteger(5, 6);
            fromStart = ta.getBoolean(2, true);
            animate = ta.getBoolean(3, true);
            enableBorder = ta.getBoolean(4, true);
            borderColor = ta.getColor(1, 0xffff0000);
            avatarSize = ScreenUtil.dp2px(avatarSizeDP);
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        final int childCount = getChildCount();
        int measuredWidth = 0;
        int measuredHeight = 0;
        //循环测量每个childview
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            // Every child is forced to a square twice avatarSize wide, which overrides the 29dp
            // params set in addAvatarWithListener.
            layoutParams.width = avatarSize * 2;
            layoutParams.height = layoutParams.width;
            child.setLayoutParams(layoutParams);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Width counts the first child in full and each further child up to maxCount by its
            // overlap step; e.g. 52px children with ratio 0.5 and 3 children give 52+26+26 =
            // 104px. Children beyond maxCount still count toward height.
            if (index < maxCount) {
                if (index == 0) {
                    measuredWidth += childWidth;
                } else {
                    measuredWidth += childWidth * overlapRatio;
                }
            }
            measuredHeight = Math.max(measuredHeight, childHeight);
        }

        // An EXACTLY spec wins; AT_MOST and UNSPECIFIED use the computed size even when it exceeds
        // the spec.
        int maxWidth = widthSpecMode != MeasureSpec.EXACTLY ? measuredWidth : widthSpecSize;
        int maxHeight = heightSpecMode != MeasureSpec.EXACTLY ? measuredHeight : heightSpecSize;
        setMeasuredDimension(maxWidth, maxHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        //初始化左边的位置
        int childLeft = -offset;
        int childRight = -offset;
        //循环摆放每个childview
        for (int index = 0; index < childCount; index++) {
            // With fromStart false the order is reversed, so child 0 (the newest) is laid out
            // last, at the right.
            final View child = fromStart ? getChildAt(index) : getChildAt(childCount - index - 1);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //把child横向摆放在指定位置
            if (index == 0) {
                childRight += childWidth;
            } else {
                // Each child keeps its measured width: right advances by a full width once, then
                // by the same step as left. With width 52 and ratio 0.5 the children span 0-52,
                // 26-78 and 52-104.
                childRight += childWidth * overlapRatio;
            }
            child.layout(childLeft, 0, childRight, childHeight);
            childLeft += childWidth * overlapRatio;
        }
    }

    public void setAvatars(ArrayList<String> avatarList) {
        if (avatarList == null) return;
        // Stops any running slide so its updates do not touch the views about to be cleared.
        if (animator != null) {
            animator.cancel();
        }
        removeAllViews();
        int length = avatarList.size();
        // The row's limit becomes the list size, so a later addAvatar into this full row triggers
        // a slide.
        maxCount = length;
        for (int index = 0; index < length; index++) {
            ImageView imageView = new ImageView(getContext());
            if (fromStart) {
                GlideImageLoader.loadUrlSquare(imageView, avatarList.get(index), R.drawable.user_profile_default);
            } else {
                // With fromStart false the list is added in reverse and onLayout reverses it
                // again, so list item 0 is leftmost in both modes.
                GlideImageLoader.loadUrlSquare(imageView, avatarList.get(length - index - 1), R.drawable.user_profile_default);
            }
            addView(imageView);
        }
    }

    public void addAvatar(String avatarUrl) {
        addAvatarWithListener(avatarUrl, null);
    }

    public void addAvatars(List<String> avatarList) {
        if (avatarList == null || avatarList.size() <= 0) {
            return;
        }
        for (String avatarUrl : avatarList) {
            // Skips URLs seen in any earlier addAvatars call, not only those in this list.
            if (displayedUrls.contains(avatarUrl)) continue;
            displayedUrls.add(avatarUrl);
            addAvatarWithListener(avatarUrl, null);
        }
    }

    public void addAvatarWithListener(String avatarUrl, LineAvatarListener listener) {
        // The listener is replaced even when the call returns early below, and the running
        // animation's callbacks read this shared field.
        this.listener = listener;
        if (maxCount <= 0) {
            return;
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            return;
        }
        //如果当正在执行动画的时候，来了新avatar，理论上说动画要立刻取消，并执行新添加的动画
        if (animator != null) {
            // ValueAnimator.cancel also fires onAnimationEnd, so the previous slide's oldest view
            // is removed and the alphas reset before the new view is added.
            animator.cancel();
        }
        // The size before the new child is added decides whether the row was already full.
        final int oldSize = getChildCount();

        final ImageView avatar = new ImageView(getContext());
        avatar.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams lp = new LayoutParams(ScreenUtil.dp2px(29.0f), ScreenUtil.dp2px(29.0f));
        GlideImageLoader.loadUrlSquare(avatar, avatarUrl, R.drawable.user_profile_default);
        if (fromStart) {
            addView(avatar, lp);//生成子view，放到父窗口
        } else {
            addView(avatar, 0, lp);
        }
        if (oldSize < maxCount) {//当前头像数未达到控件最大可显示头像数，则直接添加，不做任何动画处理
            return;
        }
        if (animate) {
            final int childCount = getChildCount();
            //最老的视图
            final View fadingView = fromStart ? getChildAt(0) : getChildAt(childCount - 1);
            int fadingWidth = fadingView.getMeasuredWidth();//去看头像view的原始宽度
            // The row slides by one overlap step; e.g. a 52px child with ratio 0.5 moves the row
            // 26px. A child not yet measured reports width 0, which gives no slide.
            animator = ValueAnimator.ofInt(0, (int) (fadingWidth * overlapRatio));//给它一个原始宽度，然后计算挤压后宽度
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    offset = (int) animation.getAnimatedValue();
                    long duration = animation.getDuration();
                    long curTime = animation.getCurrentPlayTime();
                    // Alpha follows elapsed time; e.g. 250ms of 1000 gives 0.25 for the new avatar
                    // and 0.75 for the old one.
                    float fraction = (float) curTime / duration; //计算出动画进度
                    avatar.setAlpha(fraction);
                    fadingView.setAlpha(1 - fraction);
                    // Re-layout applies the new offset to every child.
                    requestLayout();
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (LineAvatarView.this.listener != null) {
                        LineAvatarView.this.listener.onStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // offset returns to 0 in the same step that removes the oldest view, so the
                    // remaining children stay where the slide left them.
                    offset = 0;
                    int cnt = getChildCount();
                    for (int i = 0; i < cnt; i++) {
                        getChildAt(i).setAlpha(1);
                    }
                    //将超出展示范围的最早的View移除
                    if (fromStart) {
                        removeViewAt(0);
                    } else {
                        removeViewAt(cnt - 1);
                    }
                    if (LineAvatarView.this.listener != null) {
                        LineAvatarView.this.listener.onEnd();
                    }
                }
            });
            animator.start();
        } else {
            // Without animation the oldest view is removed at once, keeping the count at maxCount.
            offset = 0;
            if (fromStart) {
                removeViewAt(0);
            } else {
                removeViewAt(getChildCount() - 1);
            }
        }
    }

    /**
     * 设置展示的头像最大数量，超出该数量的头像会被移除
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        int childCount = getChildCount();
        if (childCount > this.maxCount) {
            // The loop bound uses the count before removal, so exactly childCount - maxCount of
            // the oldest views are removed; e.g. 8 children and a max of 6 remove 2.
            for (int i = 0; i < childCount - this.maxCount; i++) {
                if (fromStart) {
                    removeViewAt(0);
                } else {
                    removeViewAt(getChildCount() - 1);
                }
            }
        }
    }

}
