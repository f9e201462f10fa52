/*
 * Shows a bouncing gift-icon guide that sends one gift when tapped and removes itself once the
 * player stops. Callers must call setData before the view is attached, because onAttachedToWindow
 * reads the icon URL from propsItem at once. Attaching loads the icon, wires the tap, starts a
 * looping bounce animation and subscribes to player state on the main thread. Detaching disposes
 * that subscription, and the animation loop stops re-arming because each restart checks
 * isAttachedToWindow. Both a tap and a STOP state go through removeGuideView, which pulls the
 * tagged guide out of its parent.
 */
package com.dallevex.niko.livingroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.LivingRoomPlayerStateMgr;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.widget.giftdialog.GiftGiveResultListener;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.NikoTrackerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NikoGiftSendGuideView extends FrameLayout {
    /**
     * Kept from initView; onGuideClick sends the gift only when this context is a
     * FragmentActivity.
     */
    private Context context;
    /**
     * Player-state subscription made on attach and disposed on detach, so the state callback does
     * not outlive the view.
     */
    private Disposable stateDisposable;

    ImageView giftIcon;

    ImageView bgImage;

    /**
     * Gift shown and sent by this guide; set through setData and read on attach and on tap.
     */
    private PropsItem propsItem;

    public NikoGiftSendGuideView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NikoGiftSendGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NikoGiftSendGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates with attachToRoot true, so the layout's children become children of this
        // FrameLayout and the findViewById calls below can reach them.
        LayoutInflater.from(this.context).inflate(R.layout.niko_living_room_send_gift_guide_view, this, true);
        giftIcon = (ImageView) findViewById(R.id.ivGiftIcon);
        bgImage = (ImageView) findViewById(R.id.ivBG);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ImageLoadManager.getInstance().with(context).url(propsItem.tPhoneResource.sIcon).into(giftIcon);
        bgImage.setOnClickListener(this::onGuideClick);
        startGuideAnimation();
        // Emissions are moved to the main thread because onPlayerStateChanged changes the view
        // hierarchy.
        stateDisposable = MediaSDKWrapper.getInstance().getPlayerState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    onPlayerStateChanged(state);
                }, NikoGiftSendGuideView::onSubscribeError);
    }

    private void onGuideClick(View view) {
        // Marked as shown before anything else, so the guide counts as shown even when the context
        // is not an activity and no gift is sent.
        NikoGiftViewMgr.getInstance().markSendGiftGuideShown();
        removeGuideView();
        if (context != null && context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // The gift count is set to 1 to match the single gift sent on the next call.
            GiftDataMgr.getInstance().setGiftCount(1);
            LivingRoomUtil.sendGift(activity, propsItem, 1, false, 1, new GiftGiveResultListener() {
                @Override
                public void onGiveResult(PropsItem propsItem, int result) {
                    // The combo container is looked up from the window's decor view, so the combo
                    // plays in the activity's layout and not inside this guide, which has just
                    // been removed.
                    FrameLayout root = (FrameLayout) activity.getWindow().getDecorView();
                    FrameLayout giftAnimationContainer = (FrameLayout) root.findViewById(R.id.vComboContainer);
                    LivingRoomUtil.showGiftCombo(activity, giftAnimationContainer, propsItem, false, result, 1);
                }

                @Override
                public void onGiveCompleted() {

                }
            });
        }
        // Tracked on every tap, whether or not a gift was sent.
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_FIRSTSEND_CLICK);
    }

    private void onPlayerStateChanged(LivingRoomPlayerStateMgr.State state) throws Exception {
        // The attachment check keeps a STOP that arrives after detach from touching the parent.
        if (state == LivingRoomPlayerStateMgr.State.STOP && isAttachedToWindow()) {
            removeGuideView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (stateDisposable != null && !stateDisposable.isDisposed()) {
            stateDisposable.dispose();
        }
        LogUtils.d((Object) ("NikoGiftSendGuideView onDetachedFromWindow" + this.hashCode()));

    }

    /**
     * Removes whichever child of the parent carries the tag "GiftSendGuideView", which is this
     * guide only if whoever added it set that tag; does nothing when the view has no parent or no
     * child has the tag.
     */
    public void removeGuideView() {
        if (getParent() != null) {
            ViewGroup parent = (ViewGroup) getParent();
            View view = parent.findViewWithTag("GiftSendGuideView");
            if (view != null) {
                parent.removeView(view);
            }
        }
    }

    private void startGuideAnimation() {
        final AnimatorSet set = new AnimatorSet();
        // Posted so the icon has been laid out and getHeight returns its real size; read directly
        // during onAttachedToWindow the height could still be 0 and every bounce would be flat.
        giftIcon.post(new Runnable() {
            @Override
            public void run() {
                // Each bounce peaks at 60% of the first, then half of that: for a 100 px icon the
                // peaks are 50, 30 and 15 px.
                float maxHeight = giftIcon.getHeight() * 0.5F;
                float midHeight = maxHeight * 0.6F;
                float minHeight = 0.5F * midHeight;

                ObjectAnimator firstUp = ObjectAnimator.ofFloat(giftIcon, "translationY", 0.f, -maxHeight);
                firstUp.setDuration(200);
                firstUp.setInterpolator(new DecelerateInterpolator());
                ObjectAnimator firstDown = ObjectAnimator.ofFloat(giftIcon, "translationY", -maxHeight, 0f);
                firstDown.setDuration(200);
                firstDown.setInterpolator(new AccelerateInterpolator());

                ObjectAnimator secondUp = ObjectAnimator.ofFloat(giftIcon, "translationY", 0.f, -midHeight);
                secondUp.setDuration(150);
                secondUp.setInterpolator(new DecelerateInterpolator());
                ObjectAnimator secondDown = ObjectAnimator.ofFloat(giftIcon, "translationY", -midHeight, 0f);
                secondDown.setDuration(150);
                secondDown.setInterpolator(new AccelerateInterpolator());

                ObjectAnimator thirdUp = ObjectAnimator.ofFloat(giftIcon, "translationY", 0.f, -minHeight);
                thirdUp.setDuration(150);
                thirdUp.setInterpolator(new DecelerateInterpolator());
                ObjectAnimator thirdDown = ObjectAnimator.ofFloat(giftIcon, "translationY", -minHeight, 0f);
                thirdDown.setDuration(150);
                thirdDown.setInterpolator(new AccelerateInterpolator());

                // After the 1000 ms delay the timeline is: first bounce 0–400 ms, second 400–700
                // ms, third 700–1000 ms; each after(n) offsets a step from the set's start, so
                // every step begins as the previous one ends.
                set.setStartDelay(1000);
                set.play(firstUp);
                set.play(firstDown).after(200);

                set.play(secondUp).after(400);
                set.play(secondDown).after(550);

                set.play(thirdUp).after(700);
                set.play(thirdDown).after(850);

                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The loop re-arms only while attached, waits 4000 ms and checks again;
                        // the start delay applies on every start, so one cycle is 1000 ms delay
                        // plus 1000 ms of bouncing plus 4000 ms of pause, 6 s in all.
                        if (isAttachedToWindow()) {
                            giftIcon.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAttachedToWindow()) {
                                        set.start();
                                    }
                                }
                            }, 4000);
                        }
                    }
                });
                set.start();

            }
        });

    }

    /**
     * Must be called before the view is attached; see onAttachedToWindow.
     */
    public void setData(PropsItem propsItem) {
        this.propsItem = propsItem;
    }

    /**
     * Passed as the error consumer, so a failing state stream ends the subscription without
     * reaching RxJava's global error handler; the error itself is dropped.
     */
    private static void onSubscribeError(Throwable throwable) throws Exception {
    }
}
