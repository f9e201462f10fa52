/*
 * Shows a group's member avatars as one to five small images arranged inside a RelativeLayout.
 * setAvatars ignores a list equal element by element to the current one; otherwise it removes the
 * old images and starts a 20 ms RxJava interval. The interval's first tick, on the main thread,
 * cancels the timer and calls layoutAvatars if the view is still attached. layoutAvatars picks an
 * image size and alignment rules by avatar count, and createAvatarView builds each ImageView and
 * starts its Glide load. The shared timerDisposable lets a newer call cancel a pending layout from
 * an older one.
 */
package com.dallevex.omhcg.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.SystemUtils;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 群组头像展示容器
 */
public class GroupAvatarView extends RelativeLayout {

    /**
     * Currently shown URLs, held by reference from the last setAvatars call, so a caller mutating
     * that list afterwards changes what the next comparison sees.
     */
    public List<String> avatars = new ArrayList<>();

    /**
     * Pending one-shot layout tick; disposed by the next setAvatars call or by the tick itself.
     */
    Disposable timerDisposable;

    public GroupAvatarView(Context context) {
        super(context);
    }

    public GroupAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("CheckResult")
    public void setAvatars(List<String> avatars) {
        // Early exit only when both lists have the same size and each URL equals its counterpart
        // by position, e.g. [a,b] then [a,b]; [b,a] counts as different and rebuilds.
        if (this.avatars != null && avatars != null && this.avatars.size() == avatars.size()) {
            boolean differentAvatar = false;
            for (int i = 0, size = avatars.size(); i < size; i++) {
                if (!this.avatars.get(i).equals(avatars.get(i))) {
                    differentAvatar = true;
                    break;
                }
            }
            if (!differentAvatar) {
                return;
            }
        }
        // Old avatar views are cleared before the empty check, so passing null or an empty list
        // clears the view and the stored list.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (this.avatars.size() > 0) {
            removeAllViews();
        }
        if (avatars == null || avatars.size() < 1) {
            this.avatars = new ArrayList<>();
            return;
        }
        this.avatars = avatars;
        // Layout is deferred to a later main-thread tick rather than done here; if the view is
        // detached when it fires nothing is added, and a repeat call with the same list returns
        // early without retrying.
        timerDisposable = Observable.interval(20, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onInterval(aLong);
                    }

                    public void onInterval(Long aLong) throws Exception {
                        // 只执行一次，收到第一个事件后即取消
                        if (timerDisposable != null) {
                            timerDisposable.dispose();
                        }

                        //如果View 已经不在嵌入 Window 中，用 isAttachedToWindow 来兼容低版本
                        if (!ViewCompat.isAttachedToWindow(GroupAvatarView.this)) {
                            return;
                        }
                        layoutAvatars();
                    }
                });

    }

    /**
     * Children are added back-to-front: RelativeLayout draws later children above earlier ones, so
     * the first avatar ends up on top where images overlap. Any count above four takes the
     * five-image branch and shows only the first five URLs.
     */
    private void layoutAvatars() {
        int w = getWidth();
        int h = getHeight();
        // A single avatar fills the container, using the width and height read when the tick runs.
        if (avatars.size() == 1) {
            addView(createAvatarView(w, h, avatars.get(0)));
        } else if (avatars.size() == 2) {
            int w1 = ScreenUtil.dpToPx(32);
            int h1 = ScreenUtil.dpToPx(32);
            ImageView avatar1 = createAvatarView(w1, h1, avatars.get(0));
            ImageView avatar2 = createAvatarView(w1, h1, avatars.get(1));

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(w1, h1);
            params1.addRule(ALIGN_PARENT_BOTTOM);
            params1.addRule(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? (SystemUtils.isLtr() ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT) : RelativeLayout.ALIGN_PARENT_END);
            addView(avatar2, params1);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(w1, h1);
            params2.addRule(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? (SystemUtils.isLtr() ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT) : RelativeLayout.ALIGN_PARENT_START);
            addView(avatar1, params2);
        } else if (avatars.size() == 3) {
            int w1 = ScreenUtil.dpToPx(28);
            int h1 = ScreenUtil.dpToPx(28);
            ImageView avatar1 = createAvatarView(w1, h1, avatars.get(0));
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(w1, h1);
            params1.addRule(CENTER_HORIZONTAL);

            ImageView avatar2 = createAvatarView(w1, h1, avatars.get(1));
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(w1, h1);
            params2.addRule(ALIGN_PARENT_BOTTOM);
            params2.addRule(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? (SystemUtils.isLtr() ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT) : RelativeLayout.ALIGN_PARENT_END);
            ImageView avatar3 = createAvatarView(w1, h1, avatars.get(2));
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(w1, h1);
            params3.addRule(ALIGN_PARENT_BOTTOM);
            addView(avatar3, params3);
            addView(avatar2, params2);
            addView(avatar1, params1);
        } else if (avatars.size() == 4) {
            int w1 = ScreenUtil.dpToPx(28);
            int h1 = ScreenUtil.dpToPx(28);
            ImageView avatar1 = createAvatarView(w1, h1, avatars.get(0));
            ImageView avatar2 = createAvatarView(w1, h1, avatars.get(1));
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(w1, h1);
            params2.addRule(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? (SystemUtils.isLtr() ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT) : RelativeLayout.ALIGN_PARENT_END);
            ImageView avatar3 = createAvatarView(w1, h1, avatars.get(2));
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(w1, h1);
            params3.addRule(ALIGN_PARENT_BOTTOM);
            params3.addRule(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_END);
            ImageView avatar4 = createAvatarView(w1, h1, avatars.get(3));
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(w1, h1);
            params4.addRule(ALIGN_PARENT_BOTTOM);

            addView(avatar4, params4);
            addView(avatar3, params3);
            addView(avatar2, params2);
            // No params are passed, so it keeps the 28 dp rule-free params from createAvatarView
            // and sits at the top-left corner.
            addView(avatar1);    // add last

        } else {
            // Five 23 dp images: first centred at the top, second at end 10 dp down, third at
            // bottom-end inset 5 dp, fourth at bottom-start inset 5 dp, fifth at start 10 dp down.
            int w1 = ScreenUtil.dpToPx(23);
            int h1 = ScreenUtil.dpToPx(23);
            ImageView avatar1 = createAvatarView(w1, h1, avatars.get(0));
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(w1, h1);
            params1.addRule(CENTER_HORIZONTAL);

            ImageView avatar2 = createAvatarView(w1, h1, avatars.get(1));
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(w1, h1);
            params2.addRule(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_END);
            params2.topMargin = ScreenUtil.dpToPx(10);

            ImageView avatar3 = createAvatarView(w1, h1, avatars.get(2));
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(w1, h1);
            params3.addRule(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_END);
            params3.addRule(ALIGN_PARENT_BOTTOM);
            params3.rightMargin = ScreenUtil.dpToPx(5);

            ImageView avatar4 = createAvatarView(w1, h1, avatars.get(3));
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(w1, h1);
            params4.addRule(ALIGN_PARENT_BOTTOM);
            params4.leftMargin = ScreenUtil.dpToPx(5);

            ImageView avatar5 = createAvatarView(w1, h1, avatars.get(4));
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(w1, h1);
            params5.topMargin = ScreenUtil.dpToPx(10);

            addView(avatar5, params5);
            addView(avatar4, params4);
            addView(avatar3, params3);
            addView(avatar2, params2);
            addView(avatar1, params1);
        }
    }


    /**
     * Builds one ImageView with w by h RelativeLayout params, which addView replaces when the
     * caller passes its own params. A URL that StringUtils.isEmpty reports as empty loads the
     * default profile drawable directly; otherwise the URL is loaded through loadUrlSquare with
     * that drawable passed along.
     */
    private ImageView createAvatarView(int w, int h, String url) {
        ImageView avatarView = new ImageView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        avatarView.setLayoutParams(params);

        if (StringUtils.isEmpty(url)) {
            GlideImageLoader.loadResourceCrossFade(avatarView, R.drawable.user_profile_default);
        } else {
            GlideImageLoader.loadUrlSquare(avatarView, url, R.drawable.user_profile_default);
        }
        return avatarView;
    }

}
