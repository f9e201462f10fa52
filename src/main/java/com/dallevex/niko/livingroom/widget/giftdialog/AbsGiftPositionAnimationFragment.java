/*
 * Plays gift animations between the seats of an audio room, on a full-screen FrameLayout overlay.
 * Main-thread EventBus handlers turn blind-box notices and gift events into sender and receiver
 * uids. They look up the seats for those uids through the audio room manager. The seat points and
 * sizes come from protected hooks and go to one of two reusable gift views or one of two Christmas
 * socks views. A circular background marks the receiving seat while its animation runs, seat
 * dimensions depend on getSeatMode, and nothing plays unless the receiver holds a seat.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.niko.livingroom.event.NikoLivingRoomAudioGiftAnimEvent;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.base.BaseAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.BlindBoxNotice;
import com.dallevex.omhcg.hcg.BlindBoxReward;
import com.dallevex.omhcg.util.Callback;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply seat geometry by overriding getSeatPoint, getSeatSize, getSeatMode and the
 * seat-ready hooks; with the defaults every seat sits at the origin with zero size.
 */
public abstract class AbsGiftPositionAnimationFragment extends BaseFragment {
    private static final String TAG = "AbsGiftPositionAnimationFragment";

    /**
     * Set in initViewsAndEvents and left at 0 if that method returns at its guard.
     */
    protected int screenWidth;
    protected int screenHeight;
    //图层测绘出来的高
    protected int measuredHeight;
    //图层测绘出来的宽
    protected int measuredWidth;
    //座位框的宽
    protected int guestSeatWidth;
    /**
     * Seat height in pixels; it depends on getSeatMode (see initViewsAndEvents).
     */
    protected int guestSeatHeight;
    //座位框的上边距
    protected int seatMarginTop;
    protected int seatSpacing;
    //座位头像的宽
    protected int seatAvatarWidth;
    //座位框的宽的脉动
    protected int guestRippleSize;

    /**
     * Root overlay built in onCreateView; while it is null, getContainerLocation returns null and
     * initViewsAndEvents builds nothing.
     */
    private FrameLayout container;
    /**
     * Two gift views let two different gifts animate at once; pickGiftView chooses between them.
     */
    private NikoPositionGiftAnimationView giftViewFirst;
    private NikoPositionGiftAnimationView giftViewSecond;
    /**
     * Same pairing for socks animations, chosen by sender in pickSocksView.
     */
    private NikoPositionGiftAnimationChristmasSocksView socksViewFirst;
    private NikoPositionGiftAnimationChristmasSocksView socksViewSecond;

    /**
     * Set to the AudienceAudioRoomMgr singleton in initViewsAndEvents and used only to map uids to
     * seats.
     */
    private BaseAudioRoomMgr audioRoomMgr;
    //动画是否启动
    private boolean animationEnabled = true;

    /**
     * Turning animation off also resets all four views at once, while turning it on only lets
     * later events through. The views are dereferenced unchecked, so initViewsAndEvents must have
     * built them before this is called.
     */
    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
        if (!enabled) {
            giftViewFirst.requestReset();
            giftViewSecond.requestReset();
            socksViewFirst.reset();
            socksViewSecond.reset();
        }
    }

    /**
     * Window position of the overlay, or null before onCreateView has built it.
     */
    public Point getContainerLocation() {
        if (container != null) {
            return CommonViewUtil.getViewLocationInWindow(container);
        }
        return null;
    }

    /**
     * Adds a new NikoGiftPositionAnimationFragment with no container view id, tagged by its simple
     * class name. commitAllowingStateLoss lets this run after the host has saved its state, but
     * then the add can be lost on restore.
     */
    public static void addGiftPositionFragment(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(new NikoGiftPositionAnimationFragment(), NikoGiftPositionAnimationFragment.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Runs on the main thread because it creates, adds and removes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveReward(LivingRoomMessageEvent event) {
        if (!animationEnabled) {
            return;
        }
        // Only messages that carry a blind-box notice are handled.
        if (event.blindBoxNotice == null) {
            return;
        }
        BlindBoxNotice blindBoxNotice = event.blindBoxNotice;
        // -1 marks a missing party; showGiftAnimation then treats that side as not seated.
        long senderUid = blindBoxNotice.consumer != null ? blindBoxNotice.consumer.udbId : -1;
        long presenterUid = blindBoxNotice.presenter != null ? blindBoxNotice.presenter.udbId : -1;
        boolean isChristmasSocks = !TextUtils.isEmpty(blindBoxNotice.blindBoxIcon);
        // Fixed to true, so a notice with an empty icon takes neither animation branch: only
        // notices that carry an icon play, as socks.
        boolean didNotShowOnSeat = true;
        showGiftAnimation(isChristmasSocks, didNotShowOnSeat,
                blindBoxNotice.blindBoxIcon, blindBoxNotice.rewards,
                senderUid, presenterUid, NikoPositionGiftAnimationEvent.fromBlindBox(blindBoxNotice));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftReceive(NikoLivingRoomAudioGiftAnimEvent event) {
        if (!animationEnabled) {
            return;
        }
        // Type 1 carries a normal gift and type 2 a full-screen gift; other types are dropped.
        if (event.getType() == 1) {
            showNikoPublicGiftEffect(event.getNormalGiftData());
        } else if (event.getType() == 2) {
            showPublicGiftEffect(event.getFullScreenGiftData());
        }
    }


    private void showNikoPublicGiftEffect(NikoPublicGiftEffectEvent event) {
        // isLuckGiftFlag is passed as didNotShowOnSeat, so a lucky gift without a blind-box icon
        // plays no seat animation.
        showGiftAnimation(
                !TextUtils.isEmpty(event.blindBoxIcon), event.isLuckGiftFlag,
                event.blindBoxIcon, event.rewards,
                event.senderUid, event.presentUid,
                NikoPositionGiftAnimationEvent.fromPublicEvent(event));
    }

    private void showPublicGiftEffect(PublicGiftEffectEvent event) {
        showGiftAnimation(
                !TextUtils.isEmpty(event.blindBoxIcon), event.didNotShowOnSeat,
                event.blindBoxIcon, event.rewards,
                event.senderUid, event.presentUid,
                NikoPositionGiftAnimationEvent.fromPublicGiftEffect(event));
    }

    /**
     * Both branches need the receiver to hold a seat. A non-empty blind-box icon picks the socks
     * path, which also needs rewards. Otherwise the plain gift plays, unless didNotShowOnSeat is
     * true.
     */
    private void showGiftAnimation(boolean isChristmasSocks, boolean didNotShowOnSeat,
                                   String blindBoxIcon, ArrayList<BlindBoxReward> rewards,
                                   long senderUid, long presenterUid,
                                   NikoPositionGiftAnimationEvent
                                           nikoPositionGiftAnimationEvent) {
        //赠送者座位信息
        SeatInfo senderSeatInfo;
        //接受者座位信息
        SeatInfo presenterSeatInfo;
        //赠送者座位位置
        int positionStart;
        //接受者座位位置
        int positionEnd;
        //设置赠送者座位位置默认值为-1
        if (senderUid != -1 && (senderSeatInfo = getSeatInfo(senderUid)) != null) {
            positionStart = senderSeatInfo.index;
        } else {
            positionStart = -1;
        }

        if (presenterUid != -1 && (presenterSeatInfo = getSeatInfo(presenterUid)) != null) {
            positionEnd = presenterSeatInfo.index;
        } else {
            positionEnd = -1;
        }

        KLog.info(TAG, "senderUid is %d,presenterUid is %d,positionStart is %d,positionEnd is %d", senderUid, presenterUid, positionStart, positionEnd);
        // Nothing plays unless the receiver is seated; the ready hooks run before the seat points
        // are read.
        if (positionEnd != -1) {
            onPresenterSeatReady(presenterUid);
            //接受者座位Point(x,y)
            Point positionEndPoint = getSeatPoint(positionEnd);
            //赠送者座位Point(x,y)
            Point positionStartPoint = new Point();


            // Example: the sender is not seated and the receiver is at index 3, so start and end
            // are both getSeatPoint(3) and the animation stays on one seat.
            if (positionStart == -1) {//如果赠送者座位不存在
                positionStartPoint.x = positionEndPoint.x;
                positionStartPoint.y = positionEndPoint.y;
            } else {//如果赠送者座位存在
                onSenderSeatReady(senderUid);
                positionStartPoint = getSeatPoint(positionStart);
            }

            // getSeatSize may get -1 here when the sender has no seat; the default ignores the
            // index.
            Size positionStartSize = getSeatSize(positionStart);
            Size positionEndSize = getSeatSize(positionEnd);

            // Reuses a view already at exactly this point, so repeat gifts to one seat share one
            // marker instead of stacking.
            View giftViewFloat = findChildAt(positionEndPoint.x, positionEndPoint.y);
            boolean isNewView = giftViewFloat == null;
            // A new marker is sized to the receiver seat and placed at its point, but it only
            // enters the container inside one of the branches below.
            if (isNewView) {
                giftViewFloat = new View(getContext());
                giftViewFloat.setBackgroundResource(R.drawable.shape_gift_circle_bg);
                giftViewFloat.setLayoutParams(new FrameLayout.LayoutParams(positionEndSize.getWidth(), positionEndSize.getHeight()));
                giftViewFloat.setX(positionEndPoint.x);
                giftViewFloat.setY(positionEndPoint.y);
            }

            LogUtils.tag(TAG).d("onGiftReceive isChristmasSock :" + isChristmasSocks);

            if (isChristmasSocks) {
                // Returns before the marker is added, so a socks gift without rewards leaves
                // nothing behind.
                if (rewards == null || rewards.isEmpty()) {
                    return;
                }

                LogUtils.tag(TAG).d("christmasSocksView 1");
                if (isNewView) {
                    // Index 0 draws the marker beneath the gift and socks views, which were added
                    // earlier.
                    container.addView(giftViewFloat, 0);
                }
                LogUtils.tag(TAG).d("christmasSocksView 2");

                LogUtils.tag(TAG).d("christmasSocksView 3");
                // Captured for the callback, which removes the marker when the socks view reports
                // completion, but only while the fragment is still added.
                final View viewToRemove = giftViewFloat;

                LogUtils.tag(TAG).d("nikoPositionGiftAnimationEvent:" + (nikoPositionGiftAnimationEvent == null ? "null" : nikoPositionGiftAnimationEvent));
                NikoPositionGiftAnimationChristmasSocksView christmasSocksView = pickSocksView(nikoPositionGiftAnimationEvent);
                LogUtils.tag(TAG).d("christmasSocksView start " + (christmasSocksView == null ? "null" : christmasSocksView));

                // The picked view is set not to dismiss after entering; the other socks view gets
                // the opposite flag only when isSamePresenter matches this event.
                christmasSocksView.setSizes(positionStartSize, positionEndSize);
                christmasSocksView.setDismissAfterEnter(false);
                christmasSocksView.play(nikoPositionGiftAnimationEvent, blindBoxIcon, rewards, positionStartPoint, positionEndPoint,
                        new Callback<Object>() {
                            @Override
                            public void onCallback(Object obj) {
                                if (isAdded()) {
                                    container.removeView(viewToRemove);
                                }
                            }
                        });

                NikoPositionGiftAnimationChristmasSocksView otherChristmasSocksView = getOtherSocksView(christmasSocksView);

                if (otherChristmasSocksView.isSamePresenter(nikoPositionGiftAnimationEvent)) {
                    otherChristmasSocksView.setDismissAfterEnter(true);
                }


            } else if (!didNotShowOnSeat) {
                if (isNewView) {
                    container.addView(giftViewFloat, 0);
                }
                final View delayedRemoveView = giftViewFloat;
                // The marker goes after a fixed 4000 ms rather than on animation end; each call
                // posts its own removal.
                giftViewFloat.postDelayed(() -> removeGiftView(delayedRemoveView), 4000L);

                // Same pairing as the socks path, but it matches by gift and session instead of
                // sender and receiver.
                NikoPositionGiftAnimationView giftView = pickGiftView(nikoPositionGiftAnimationEvent);
                giftView.setSizes(positionStartSize, positionEndSize);
                giftView.setDismissAfterEnter(false);
                giftView.showGift(nikoPositionGiftAnimationEvent, positionStartPoint, positionEndPoint);

                NikoPositionGiftAnimationView otherGiftView = getOtherGiftView(giftView);

                if (otherGiftView.isSameSession(nikoPositionGiftAnimationEvent)) {
                    otherGiftView.setDismissAfterEnter(true);
                }
            }
        }
    }

    private void removeGiftView(View giftViewFloat) {
        container.removeView(giftViewFloat);
    }

    /**
     * Compares exact float x and y against every child, including the four animation views, and
     * returns the first match or null.
     */
    private View findChildAt(float x, float y) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getX() == x && child.getY() == y) {
                return child;
            }
        }

        return null;
    }

    /**
     * Returns the first view for any argument other than the second, including null.
     */
    private NikoPositionGiftAnimationView getOtherGiftView(NikoPositionGiftAnimationView giftView) {
        return giftView == giftViewSecond ? giftViewFirst : giftViewSecond;
    }

    private NikoPositionGiftAnimationChristmasSocksView getOtherSocksView(NikoPositionGiftAnimationChristmasSocksView socksView) {
        return socksView == socksViewSecond ? socksViewFirst : socksViewSecond;
    }

    /**
     * Order of choice: the view already showing this gift, then an idle view (first before
     * second). When both are busy with other gifts, the first is reused.
     */
    private NikoPositionGiftAnimationView pickGiftView(NikoPositionGiftAnimationEvent nikoPositionGiftAnimationEvent) {
        if (giftViewFirst.isSameGift(nikoPositionGiftAnimationEvent)) {
            return giftViewFirst;
        }

        if (giftViewSecond.isSameGift(nikoPositionGiftAnimationEvent)) {
            return giftViewSecond;
        }

        if (giftViewFirst.isIdle()) {
            return giftViewFirst;
        }

        if (giftViewSecond.isIdle()) {
            return giftViewSecond;
        }

        return giftViewFirst;
    }

    /**
     * Same order as pickGiftView, but matching by sender.
     */
    private NikoPositionGiftAnimationChristmasSocksView pickSocksView(NikoPositionGiftAnimationEvent nikoPositionGiftAnimationEvent) {
        if (socksViewFirst.isSameSender(nikoPositionGiftAnimationEvent)) {
            return socksViewFirst;
        }

        if (socksViewSecond.isSameSender(nikoPositionGiftAnimationEvent)) {
            return socksViewSecond;
        }

        if (socksViewFirst.isIdle()) {
            return socksViewFirst;
        }

        if (socksViewSecond.isIdle()) {
            return socksViewSecond;
        }

        return socksViewFirst;
    }


    /**
     * null when the uid holds no seat.
     */
    private SeatInfo getSeatInfo(long uid) {
        return audioRoomMgr.findSeatByUid(uid);
    }

    /**
     * Direction comes from the default locale, not from the view's own layout direction.
     */
    protected boolean isLayoutRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Caches each size once. A zero value is read again, so a call before measurement, which reads
     * 0, simply retries next time.
     */
    protected void cacheContainerSize() {
        if (getView() == null) {
            return;
        }
        if (measuredHeight == 0) {
            measuredHeight = getView().getMeasuredHeight();
        }
        if (measuredWidth == 0) {
            measuredWidth = getView().getMeasuredWidth();
        }
    }

    /**
     * This class registers itself with EventBusManager by hand in onAttach and unregisters in
     * onDetach.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Events are received for the whole span from attach to detach.
        EventBusManager.register(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusManager.unregister(this);
    }

    @Override
    protected void onNetworkConnected(int netWorkState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewsAndEvents();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view is ignored and the returned FrameLayout becomes the overlay; the
        // container parameter shadows the field, hence this.container.
        super.onCreateView(inflater, container, savedInstanceState);
        this.container = new FrameLayout(inflater.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.container.setLayoutParams(layoutParams);
        return this.container;
    }

    @Override
    protected void initViewsAndEvents() {
        // Builds nothing until the context, the activity and the container all exist.
        if (getContext() == null || getActivity() == null || container == null) {
            return;
        }

        screenWidth = CommonUtil.getScreenWidth(getContext());
        screenHeight = CommonUtil.getOriginScreenHeight(getContext());

        Resources resources = getResources();
        guestSeatWidth = resources.getDimensionPixelOffset(R.dimen.livingroom_guest_seat_width);
        // Mode 1 takes the audio seat height; any other mode takes the game seat height.
        if (getSeatMode() == 1) {
            guestSeatHeight = resources.getDimensionPixelOffset(R.dimen.livingroom_audio_guest_seat_height);
        } else {
            guestSeatHeight = resources.getDimensionPixelOffset(R.dimen.livingroom_game_guest_seat_height);
        }

        seatMarginTop = resources.getDimensionPixelOffset(R.dimen.livingroom_seat_margin_top);
        guestRippleSize = resources.getDimensionPixelOffset(R.dimen.livingroom_guest_ripple_size);
        seatAvatarWidth = resources.getDimensionPixelOffset(R.dimen.livingroom_seat_avatar_width);

        // Mode 4 replaces the height, ripple and avatar sizes with smaller fixed dimens.
        if(getSeatMode()== 4){
            guestSeatHeight = resources.getDimensionPixelOffset(R.dimen.dp66);
            guestRippleSize = resources.getDimensionPixelOffset(R.dimen.dp50);
            seatAvatarWidth = resources.getDimensionPixelOffset(R.dimen.dp32);
        }

        // Width and spacing per mode: mode 4 uses dp41 and dp32, mode 2 uses dp71 and dp56, and
        // any other mode uses dp72 and dp60.
        if (getSeatMode() == 4) {
            guestSeatWidth = resources.getDimensionPixelOffset(R.dimen.dp41);
            seatSpacing = resources.getDimensionPixelOffset(R.dimen.dp32);
        } else if (getSeatMode() == 2){
            guestSeatWidth = resources.getDimensionPixelOffset(R.dimen.dp71);
            seatSpacing = resources.getDimensionPixelOffset(R.dimen.dp56);
        }else {
            guestSeatWidth = resources.getDimensionPixelOffset(R.dimen.dp72);
            seatSpacing = resources.getDimensionPixelOffset(R.dimen.dp60);
        }

        giftViewFirst = new NikoPositionGiftAnimationView(getContext());
        // One wrap-content params object is shared by both gift views.
        FrameLayout.LayoutParams giftLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        giftViewFirst.setLayoutParams(giftLayoutParams);

        giftViewSecond = new NikoPositionGiftAnimationView(getContext());
        giftViewSecond.setLayoutParams(giftLayoutParams);

        // Children draw in the order added, so the socks views, added later, sit above the gift
        // views.
        container.addView(giftViewFirst);
        container.addView(giftViewSecond);

        // Must run after addView so the parent chain exists; clipping is turned off up that chain
        // so animations can draw outside each view's bounds.
        disableClipChildren(giftViewFirst);
        disableClipChildren(giftViewSecond);

        // The socks view is one avatar wide and 1.5 avatars tall, rounded down: an avatar of 32 px
        // gives 32 × 48, and 33 px gives 33 × 49.
        FrameLayout.LayoutParams socksLayoutParams = new FrameLayout.LayoutParams(
                seatAvatarWidth,
                seatAvatarWidth + seatAvatarWidth / 2
        );
        socksViewFirst = new NikoPositionGiftAnimationChristmasSocksView(getContext());
        socksViewFirst.setLayoutParams(socksLayoutParams);
        socksViewSecond = new NikoPositionGiftAnimationChristmasSocksView(getContext());
        socksViewSecond.setLayoutParams(socksLayoutParams);

        container.addView(socksViewFirst);
        container.addView(socksViewSecond);

        disableClipChildren(socksViewFirst);
        disableClipChildren(socksViewSecond);

        audioRoomMgr = AudienceAudioRoomMgr.getInstance();
    }

    /**
     * Recurses through each ancestor that is a View and stops at the first non-View parent or
     * null; only ViewGroups are changed, and only ancestors present at call time are reached.
     */
    private void disableClipChildren(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setClipChildren(false);
        }
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            disableClipChildren((View) parent);
        }
    }

    /**
     * Default hook: every seat is at (0, 0).
     */
    protected Point getSeatPoint(int seatIndex) {
        return new Point();
    }

    /**
     * Default hook: zero size for any index, including -1.
     */
    protected Size getSeatSize(int seatIndex) {
        return new Size(0, 0);
    }

    /**
     * Called only when the sender is seated, before the sender's point is read.
     */
    public void onSenderSeatReady(long uid) {

    }

    /**
     * Called whenever the receiver is seated, even when no animation then plays.
     */
    public void onPresenterSeatReady(long uid) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * 1 by default; modes 2 and 4 change the seat dimensions in initViewsAndEvents.
     */
    protected int getSeatMode() {
        return 1;
    }
}
