/*
 * Shows the anchor seat of a live room: avatar with ripple, name, seat-state icon, charm badge,
 * noble icon, follow button and a gift-buff icon. The constructor inflates the layout and binds
 * the views. bindAnchor then stores the anchor ids, registers for follow events and subscribes to
 * charm notices and gift-buff updates from LivingRoomManager, and refreshSeat applies each seat
 * update to the state icon, user info and buffs. The currentUid field is shared by these paths:
 * bindAnchor seeds it with the anchor, refreshSeat replaces it with the seated user, and charm
 * notices read it. onDetachedFromWindow unregisters and disposes every subscription, so bindAnchor
 * must run again for updates to resume.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.content.Context;
import android.graphics.Point;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.event.NikoLivingRoomFollowEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.CharmDataNotice;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.hcg.GiftBuff;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.AvatarViewWithFrame;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：主播位置控件
 */
public class AnchorSeatView extends ConstraintLayout implements View.OnClickListener {

    private final static String TAG = "AnchorSeatView";

    @Bind(R.id.iv_avatar)
    AvatarViewWithFrame mIvAvatar;
    @Bind(R.id.iv_state)
    ImageView mIvState;
    @Bind(R.id.tv_anchor_name)
    TextView mTvAnchorName;
    @Bind(R.id.tv_charm)
    TextView mTvCharm;
    @Bind(R.id.iv_follow_anchor)
    TextView mTvFollowAnchor;
    @Bind(R.id.rv_avatar)
    RippleView mRvAvatar;
    @Bind(R.id.fl_click_view)
    FrameLayout mFlClickView;
    @Bind(R.id.layout_tv_charm)
    View mLayoutCharm;
    @Bind(R.id.iv_noble_level)
    ImageView mNobleLevelIv;
    @Bind(R.id.iv_top_rank_buff)
    ImageView mTopRankBuff;

    private long anchorUid;//主播UID
    private long roomUid;
    /**
     * Uid used for charm lookups and the first-place check; it starts as the bound anchor and
     * follows the seated user once refreshSeat sees one.
     */
    private long currentUid;
    /**
     * Subscription handles. Each one is disposed before it is reassigned and all are disposed on
     * detach, so repeated binds keep at most one live subscription of each kind.
     */
    private Disposable charmDisposable;
    private Disposable levelDisposable;
    private Disposable followDisposable;
    private Disposable buffDisposable;
    private Disposable rankBuffDisposable;
    /**
     * Buff map for the uid currently shown. It is kept in a field so that the expiry timer
     * re-applies the latest map rather than the one captured when the timer started.
     */
    private HashMap<Integer, GiftBuff> giftBuffs;

    /**
     * Cached window position of the avatar's center; see getCenterPoint.
     */
    Point centerPoint;
    RoomSeatHelper.SeatStateRes muteState = new RoomSeatHelper.SeatStateRes(4, R.drawable.livingroom_bg_guest_seat_mute, R.drawable.livingroom_icon_mute);
    RoomSeatHelper.SeatStateRes emptyState = new RoomSeatHelper.SeatStateRes(0, 0, 0);
    SeatInfo seatInfo;
    /**
     * Used as an index into seatStates, so it must stay between 0 and 4.
     */
    int seatState = 1;//0表示麦上有人,1表示空闲,2表示空闲且开麦,3表示锁定,4表示禁麦
    /**
     * Entries are added in state order, so seatStates.get(state) returns the resources for that
     * state. Entry 0 has no resources, which hides the state icon.
     */
    ArrayList<RoomSeatHelper.SeatStateRes> seatStates = new ArrayList<>();

    public AnchorSeatView(Context context) {
        this(context, null);
    }

    public AnchorSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // ButterKnife.bind(this) can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.livingroom_layout_anchor_seat, this, true);
        ButterKnife.bind(this);

        seatStates.add(new RoomSeatHelper.SeatStateRes(0, 0, 0));
        seatStates.add(new RoomSeatHelper.SeatStateRes(1, R.drawable.livingroom_bg_guest_seat_trans, R.drawable.livingroom_icon_seat));
        seatStates.add(new RoomSeatHelper.SeatStateRes(2, R.drawable.livingroom_bg_guest_seat_trans, R.drawable.livingroom_icon_mic));
        seatStates.add(new RoomSeatHelper.SeatStateRes(3, R.drawable.livingroom_bg_guest_seat_trans, R.drawable.livingroom_icon_lock));
        seatStates.add(new RoomSeatHelper.SeatStateRes(4, R.drawable.livingroom_bg_guest_seat_mute, R.drawable.livingroom_icon_mute));
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBusManager.unregister(this);
        RxUtils.dispose(charmDisposable);
        RxUtils.dispose(levelDisposable);
        RxUtils.dispose(followDisposable);
        RxUtils.dispose(buffDisposable);
        RxUtils.dispose(rankBuffDisposable);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        //关注主播
        if (v.equals(mTvFollowAnchor)) {
            //防抖动
            if (RxClickUtils.isFastClick()) {
                return;
            }
            // Special users are shown the improve-login dialog instead of following. The cast
            // requires the view's context to be an RxAppCompatActivity.
            if (UserManager.isSpecialUser()) {
                GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_FOLLOW.id);
                GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getContext(),
                        new ClickFilter(), R.string.livingroom_follow_guest_improve, R.drawable.livingroom_guest_improve_bg);
                return;
            }
            // Any pending follow request is dropped first, so only the latest response can change
            // the button or post an event.
            RxUtils.dispose(followDisposable);
            followDisposable = FollowMgr.followAnchorInCurrentRoom(anchorUid, UserManager.getUdbUserId())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TafResponse>() {
                        @Override
                        public void accept(TafResponse tafResponse) throws Exception {
                            onFollowResponse(tafResponse);
                        }

                        public void onFollowResponse(TafResponse<FollowAnchorRsp> response) throws Exception {
                            // Nothing happens when the call failed or returned no data. Status 200
                            // hides the button and posts a success event, 113 only shows a toast,
                            // and any other status shows a failure toast and posts a failed event.
                            if (response.isSuccess() && response.getData() != null) {
                                if (response.getData().iStatus == 200) {
                                    updateFollowButton(false);
                                    // This event also reaches this view's own onEventMainThread,
                                    // which calls updateFollowButton(false) a second time.
                                    postFollowEvent(true, true, anchorUid);
                                } else if (response.getData().iStatus == 113) {
                                    ToastUtil.showShort(R.string.subscri_failed_user_not_login);
                                } else {
                                    com.dallevex.omhcg.util.ToastUtil.showToast2(R.string.follow_failed);
                                    postFollowEvent(true, false, anchorUid);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onFollowError(throwable);
                        }

                        public void onFollowError(Throwable throwable) throws Exception {
                            // A thrown error is handled like a failed status: a toast plus a
                            // failed follow event.
                            com.dallevex.omhcg.util.ToastUtil.showToast2(R.string.follow_failed);
                            postFollowEvent(true, false, anchorUid);
                        }
                    });
        }
    }

    //绑定主播的UID
    public void bindAnchor(long anchorUid, long roomUid) {
        // Seeds currentUid with the anchor so that charm notices match before any seat info
        // arrives, and applies the anchor's current buffs at once.
        this.anchorUid = anchorUid;
        this.roomUid = roomUid;
        this.currentUid = anchorUid;
        giftBuffs = LivingRoomManager.getInstance().getCoreGiftBuffs().get(anchorUid);
        applyGiftBuffs(giftBuffs);
        EventBusManager.register(this);
        // In the user's own room the follow button is hidden.
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            updateFollowButton(false);
        }
        mTvFollowAnchor.setOnClickListener(this);
        // 监听魅力值通知
        RxUtils.dispose(charmDisposable);
        // Charm notices are observed on the main thread because the handler changes views.
        charmDisposable = LivingRoomManager.getInstance().getCharmDataNoticeProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharmDataNotice>() {
            @Override
            public void accept(CharmDataNotice charmDataNotice) throws Exception {
                onCharmNotice(charmDataNotice);
            }

            public void onCharmNotice(CharmDataNotice charmDataNotice) throws Exception {
                // A notice is shown only when its status is 1 and the avatar is visible; an empty
                // seat keeps the avatar invisible, so the badge is hidden. For example, charmData
                // {currentUid: 1200} with charmMaxUid equal to currentUid shows 1200 on the
                // first-place background. A uid missing from the map shows 0.
                if (charmDataNotice.status == 1 && mIvAvatar.getVisibility() == View.VISIBLE) {
                    //榜单数据可能没有主播的UID
                    Integer charm = null;
                    if (charmDataNotice.charmData != null) {
                        charm = charmDataNotice.getCharmData().get(currentUid);
                        LogUtils.tag("CharmList").d("anchor:%s charm list %s charm %s", currentUid, charmDataNotice.charmData.size(), charm);
                    }
                    if (charm == null) {
                        charm = 0;
                    }
                    updateCharm(true, charm, currentUid == charmDataNotice.charmMaxUid);
                } else {
                    updateCharm(false, 0, false);
                }
            }
        });

        RxUtils.dispose(buffDisposable);
        // Every buff update is checked by onGiftBuff, and errors are only logged.
        buffDisposable = LivingRoomManager.getInstance().getGiftBuffSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(giftBuff -> onGiftBuff(giftBuff), e -> logError(e));
    }

    private void onGiftBuff(GiftBuff b) throws Exception {
        // Reacts only while a user occupies the seat and the buff's presenter uid matches that
        // user. The full map is then re-read from LivingRoomManager rather than taken from the
        // event.
        if (seatInfo != null && !seatInfo.isEmptySeat && seatInfo.mcUser != null) {
            if (b.presenterUdbId == seatInfo.mcUser.lUid) {
                giftBuffs = LivingRoomManager.getInstance().getCoreGiftBuffs().get(seatInfo.mcUser.lUid);
                applyGiftBuffs(giftBuffs);
            }
        }
    }

    private static void logError(Throwable e) throws Exception {
        LogUtils.tag("AnchorSeatView").e(e);
    }

    private void applyGiftBuffs(HashMap<Integer, GiftBuff> giftBuffs) {
        // Returns early once unbind has cleared the views.
        if (mTopRankBuff == null) return;
        // From the summary pair, first picks the icon and second is used as a delay in
        // milliseconds.
        Pair<Integer, Long> result = UIUtil.getGiftBuffSummary(giftBuffs);
        LogUtils.tag("AnchorSeatView").i("result = " + result);

        // The previous expiry timer is always dropped, so each call leaves at most one refresh
        // pending.
        RxUtils.dispose(rankBuffDisposable);

        // A duration of zero or less hides the icon and starts no timer.
        if (result.second <= 0) {
            mTopRankBuff.setVisibility(View.GONE);
        } else {
            // first values of 1 and 2 select their own icons; any other value uses the third icon.
            if (result.first == 1) {
                mTopRankBuff.setImageResource(R.drawable.icon_top_rank_buff);
            } else if (result.first == 2) {
                mTopRankBuff.setImageResource(R.drawable.icon_top_rank_buff2);
            } else {
                mTopRankBuff.setImageResource(R.drawable.icon_top_rank_buff3);
            }

            mTopRankBuff.setVisibility(View.VISIBLE);
            // Example: a second value of 30000 schedules a refresh 30 seconds later, timed on the
            // io scheduler and delivered on the main thread. The refresh re-runs this method on
            // the stored map, so the icon is re-evaluated and hidden once the summary duration is
            // no longer positive.
            rankBuffDisposable = Observable.timer(result.second, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> refreshBuffs(aLong), e -> logTimerError(e));

        }
    }

    private void refreshBuffs(Long aLong) throws Exception {
        // Reads the giftBuffs field, so the refresh uses any map stored since the timer started.
        applyGiftBuffs(giftBuffs);
    }

    private static void logTimerError(Throwable e) throws Exception {
        LogUtils.tag("AnchorSeatView").e(e);
    }

    //关注事件
    @Subscribe
    public void onEventMainThread(NikoLivingRoomFollowEvent event) {
        //只处理自己的事件
        if (event.anchorUid == anchorUid) {
            // Failed events are ignored. A successful event passes the inverse of followed to
            // updateFollowButton.
            if (event.followSuccess) {
                if (event.followed) {
                    updateFollowButton(false);
                } else {
                    updateFollowButton(true);
                }
            }
        }
    }

    public View getAnchorClickView() {
        return mFlClickView;
    }

    //开始主播头像波纹
    public void startRipple() {
        // The ripple starts only when an occupied seat has been set; before refreshSeat runs, it
        // does not start.
        if (seatInfo != null && !seatInfo.isEmptySeat) {
            mRvAvatar.start();
        }
    }

    //停止主播头像波纹
    public void stopRipple() {
        mRvAvatar.stop();
    }

    public void resetRipple() {
        mRvAvatar.fadeOut();
    }

    //麦位的状态显示
    public void setSeatState(int state) {
        this.seatState = state;
        // A state outside 0 to 4 makes get throw. The icon is shown only when both the background
        // and the icon resource are non-zero, so state 0 hides it.
        RoomSeatHelper.SeatStateRes seatState = seatStates.get(this.seatState);
        if (seatState.backgroundRes != 0 && seatState.iconRes != 0) {
            mIvState.setVisibility(VISIBLE);
            mIvState.setImageResource(seatState.iconRes);
            mIvState.setBackgroundResource(seatState.backgroundRes);
        } else {
            mIvState.setVisibility(View.GONE);
        }
    }

    public void setAnchorName(String name) {
        mTvAnchorName.setText(name);
    }

    public void updateCharm(boolean show, int charm, boolean isFirst) {
        if (show) {
            mLayoutCharm.setVisibility(VISIBLE);
            // The charm value is formatted by NumberConvertUtil rather than printed raw.
            mTvCharm.setText(NumberConvertUtil.formatInt(charm));
            if (isFirst) {
                mLayoutCharm.setBackgroundResource(R.drawable.bg_charm_first);
            } else {
                mLayoutCharm.setBackgroundResource(R.drawable.bg_charm);
            }
        } else {
            // The normal background is restored while hiding, so a hidden badge never keeps the
            // first-place background.
            mLayoutCharm.setBackgroundResource(R.drawable.bg_charm);
            mLayoutCharm.setVisibility(View.GONE);
        }
    }

    public void updateFollowButton(boolean isFollow) {
        if (isFollow) {
            mTvFollowAnchor.setVisibility(View.GONE);
        } else {
            mTvFollowAnchor.setVisibility(View.GONE);
        }
    }

    public void refreshSeat(SeatInfo seatInfo, boolean openMic) {
        this.seatInfo = seatInfo;
        int state;
        // Flags are checked in priority order: forbid, lock, empty, then occupied. For example, a
        // locked empty seat gives 3, and an empty unlocked seat with openMic gives 2.
        if (seatInfo.isForbidSpeak) {
            state = 4;
        } else if (seatInfo.isLocked) {
            state = 3;
        } else if (seatInfo.isEmptySeat) {
            state = openMic ? 2 : 1;
        } else {
            state = 0;
        }
        setSeatState(state);
        // This local value shadows the field and stays 0 unless an occupied seat has a user, so
        // empty seats look up buffs under key 0.
        long currentUid = 0;
        if (seatInfo != null) {
            if (seatInfo.isEmptySeat) {
                LogUtils.d("refreshAnchor  seatInfo.isEmptySeat");
                stopRipple();
                setAnchorName(getResources().getString(R.string.anchor_seat_view_console));
                updateCharm(false, 0, false);
                // INVISIBLE keeps the avatar's space in the layout; charm notices check this
                // visibility to decide whether to show the badge.
                mIvAvatar.setVisibility(View.INVISIBLE);
                mNobleLevelIv.setVisibility(View.GONE);
            } else {
                mIvAvatar.setVisibility(View.VISIBLE);
                if (seatInfo.mcUser != null) {
                    // Updates the field as well, so later charm notices match the seated user.
                    this.currentUid = seatInfo.mcUser.lUid;
                    currentUid = this.currentUid;
                    // The name and avatar are replaced only when the new values are non-empty;
                    // otherwise the previous ones stay on screen.
                    if (!TextUtils.isEmpty(seatInfo.mcUser.sName)) {
                        setAnchorName(seatInfo.mcUser.sName);
                    }
                    if (!TextUtils.isEmpty(seatInfo.mcUser.sImageUrl)) {
                        mIvAvatar.loadAvatar(seatInfo.mcUser.sImageUrl, R.drawable.user_profile_default,
                                com.dallevex.niko.common.utils.UIUtil.getAvatarPrivilegeUrl(seatInfo.mcUser.vPrivilegeList),
                                com.dallevex.niko.common.utils.UIUtil.getPrivilegeUrlType15(seatInfo.mcUser.vPrivilegeList));
                    }
                    updateNobleLevel(seatInfo.mcUser.iVipLev);
                }
            }
        }
        // Reloads the buffs for the new occupant, which replaces the map and restarts the expiry
        // timer.
        giftBuffs = LivingRoomManager.getInstance().getCoreGiftBuffs().get(currentUid);
        applyGiftBuffs(giftBuffs);


    }


    //显示或隐藏贵族标志
    public void updateNobleLevel(int vipLevel) {
        LogUtils.tag("SeatView").d("vipLevel:" + vipLevel);
        // The icon is shown only when a config exists and has a non-empty mini icon URL.
        NobleLevelConfig config = NobleCenter.getInstance().getLevelConfig(vipLevel);
        if (config == null || TextUtils.isEmpty(config.getMiniIcon())) {
            mNobleLevelIv.setVisibility(View.GONE);
        } else {
            mNobleLevelIv.setVisibility(View.VISIBLE);
            GlideImageLoader.loadUrlIntoView(mNobleLevelIv, config.getMiniIcon());
        }
        // Runs for both branches, so the icon's size is reset whether it was shown or hidden.
        requestNobleLayout();
    }

    public void requestNobleLayout() {
        if (mNobleLevelIv != null) {
            // 重置贵族图标布局参数
            mNobleLevelIv.post(() -> resetNobleLayoutParams());
        }
    }

    /**
     * 重置贵族图标布局参数
     */
    private void resetNobleLayoutParams() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mNobleLevelIv.getLayoutParams();
        // Both dimensions are set to wrap content, so the icon takes the size of the loaded image.
        params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        mNobleLevelIv.setLayoutParams(params);
    }

    //设置为禁麦状态
    public void setMuted() {
        setSeatState(4);
    }

    public Point getCenterPoint() {
        // A point of (0,0) is treated as not yet laid out, so the center is recomputed until the
        // avatar has a real window position. After that, the cached point is returned even if the
        // view later moves.
        if (centerPoint == null || (centerPoint.x == 0 && centerPoint.y == 0)) {
            centerPoint = CommonViewUtil.getCenterOfViewLocationInWindow(mIvAvatar);
        }
        return centerPoint;
    }

    private void postFollowEvent(boolean isFollow, boolean isSuccess, long anchorUid) {
        // Posted on the event bus, where every registered AnchorSeatView bound to this anchorUid,
        // including this one, updates its button.
        NikoLivingRoomFollowEvent followEvent = new NikoLivingRoomFollowEvent();
        followEvent.followed = isFollow;
        followEvent.anchorUid = anchorUid;
        followEvent.followSuccess = isSuccess;
        EventBusManager.post(followEvent);
    }
}
