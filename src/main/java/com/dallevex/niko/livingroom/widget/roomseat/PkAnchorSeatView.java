/*
 * Shows one pk anchor seat: an avatar with a speaking ripple, a name, a seat-state icon, a noble
 * badge, a leave label and a timed gift-buff rank badge. bindAnchor records the anchor and pk ids
 * and subscribes to the room manager's charm and gift-buff streams on the main thread. updateSeat
 * is then fed each SeatInfo; it picks the state icon, fills in the name and avatar, and refreshes
 * the buff badge. seatInfo, anchorUid and buffMap are shared between those subscriptions and the
 * update calls. onDetachedFromWindow disposes the subscriptions and unregisters the event bus, so
 * a view that is attached again needs another bindAnchor call.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.event.NikoLivingRoomFollowEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GiftBuff;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.AvatarViewWithFrame;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.CommonViewUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * pk 主持人座位
 */
public class PkAnchorSeatView extends ConstraintLayout implements View.OnClickListener {

    @Bind(R.id.fl_click_view)
    FrameLayout mFlClickView;

    @Bind(R.id.rv_avatar)
    RippleView mRvAvatar;

    @Bind(R.id.iv_avatar)
    AvatarViewWithFrame mIvAvatar;

    @Bind(R.id.iv_state)
    ImageView mIvState;

    @Bind(R.id.tv_leave)
    TextView mTvLeave;

    @Bind(R.id.tv_anchor_name)
    TextView mTvAnchorName;

    @Bind(R.id.layout_tv_charm)
    View mLayoutCharm;

    @Bind(R.id.tv_charm)
    TextView mTvCharm;

    @Bind(R.id.iv_noble_level)
    ImageView mNobleLevelIv;

    @Bind(R.id.iv_top_rank_buff)
    ImageView mTopRankBuff;

    RoomSeatHelper.SeatStateRes muteState = new RoomSeatHelper.SeatStateRes(RoomSeatHelper.STATE_MUTED, R.drawable.livingroom_bg_guest_seat_mute, R.drawable.livingroom_icon_mute);
    RoomSeatHelper.SeatStateRes emptyState = new RoomSeatHelper.SeatStateRes(RoomSeatHelper.STATE_EMPTY, 0, 0);

    private static final String TAG = "AnchorSeatView";

    /**
     * Holds the last seat passed to updateSeat and is null until then. The ripple, the leave label
     * and the buff filter all treat null as "no occupant".
     */
    SeatInfo seatInfo;

    Point viewPoint;
    Point centerPoint;
    private long anchorUid;
    private long pkUid;

    int seatState = RoomSeatHelper.STATE_SEAT;
    /**
     * Indexed by state constant. The constructor adds entries in the order EMPTY, SEAT, MIC,
     * LOCKED, MUTED, matching their values 0 to 4, and setSeatState relies on that order.
     */
    ArrayList<RoomSeatHelper.SeatStateRes> seatStates = new ArrayList<>();

    public PkAnchorSeatView(Context context) {
        this(context, null);
    }

    public PkAnchorSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkAnchorSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation with attachToRoot true must come before ButterKnife.bind, because the binder
        // looks the child views up inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.livingroom_layout_pk_anchor_seat, this, true);
        ButterKnife.bind(this);
        seatStates.add(new RoomSeatHelper.SeatStateRes(RoomSeatHelper.STATE_EMPTY, 0, 0));
        seatStates.add(new RoomSeatHelper.SeatStateRes(RoomSeatHelper.STATE_SEAT, R.drawable.livingroom_bg_guest_seat_trans, R.drawable.livingroom_icon_seat));
        seatStates.add(new RoomSeatHelper.SeatStateRes(RoomSeatHelper.STATE_MIC, R.drawable.livingroom_bg_guest_seat_trans, R.drawable.livingroom_icon_mic));
        seatStates.add(new RoomSeatHelper.SeatStateRes(RoomSeatHelper.STATE_LOCKED, R.drawable.livingroom_bg_guest_seat_lock, R.drawable.livingroom_icon_lock));
        seatStates.add(new RoomSeatHelper.SeatStateRes(RoomSeatHelper.STATE_MUTED, R.drawable.livingroom_bg_guest_seat_mute, R.drawable.livingroom_icon_mute));
    }

    /**
     * The disposables that get assigned are disposed before being reassigned, so at most one
     * subscription of each kind is live per view.
     */
    private Disposable charmDisposable;
    private Disposable seatDisposable;
    private Disposable followDisposable;
    private Disposable buffDisposable;
    private Disposable rankBuffDisposable;
    /**
     * Holds the gift buffs of the seat's current user, keyed by an Integer. The rank-badge timer
     * reads this field again when it fires.
     */
    private HashMap<Integer, GiftBuff> buffMap;

    @Override
    protected void onDetachedFromWindow() {
        EventBusManager.unregister(this);
        RxUtils.dispose(charmDisposable);
        RxUtils.dispose(seatDisposable);
        RxUtils.dispose(followDisposable);
        RxUtils.dispose(buffDisposable);
        RxUtils.dispose(rankBuffDisposable);
        super.onDetachedFromWindow();
    }

    /**
     * Calling this again replaces the previous charm and buff subscriptions rather than adding to
     * them. The badge is shown from the anchor's buffs right away, before any seat update arrives.
     */
    public void bindAnchor(long anchorUid, long pkUid) {
        this.anchorUid = anchorUid;
        this.pkUid = pkUid;

        buffMap = LivingRoomManager.getInstance().getCoreGiftBuffs().get(this.anchorUid);
        showRankBuff(buffMap);

        // The view registers on every call, and onDetachedFromWindow is the only place that
        // unregisters it.
        EventBusManager.register(this);
        RxUtils.dispose(charmDisposable);
        charmDisposable = LivingRoomManager.getInstance().getCharmDataNoticeProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charmDataNotice -> {
                    // Status 1 means charm data is to be shown. The anchor's value is taken from
                    // the map, falling back to 0 when the map or entry is absent, and charmMax is
                    // set when this anchor holds the top charm uid; any other status hides the
                    // charm. The lambda reads anchorUid when each notice arrives, so after
                    // updateSeat clears it for an empty seat, the lookup uses 0.
                    if (charmDataNotice.status == 1) {
                        Integer charm = null;
                        if (charmDataNotice.charmData != null) {
                            charm = charmDataNotice.getCharmData().get(PkAnchorSeatView.this.anchorUid);
                            LogUtils.tag("CharmList").d("anchor:%s charm list %s charm %s", PkAnchorSeatView.this.anchorUid, charmDataNotice.charmData.size(), charm);
                        }
                        if (charm == null) {
                            charm = 0;
                        }
                        updateCharm(true, charm, PkAnchorSeatView.this.anchorUid == charmDataNotice.charmMaxUid);
                    } else {
                        updateCharm(false, 0, false);
                    }
                });

        RxUtils.dispose(buffDisposable);
        buffDisposable = LivingRoomManager.getInstance().getGiftBuffSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buff ->
                {
                    // Reacts only to buff events for the user now in the seat, and reloads the map
                    // by that seat user's id rather than by the id given to bindAnchor. Events
                    // that arrive before the first updateSeat, or while the seat is empty, are
                    // ignored.
                    if (seatInfo != null && !seatInfo.isEmptySeat && seatInfo.mcUser != null && buff.presenterUdbId == seatInfo.mcUser.lUid) {
                        buffMap = LivingRoomManager.getInstance().getCoreGiftBuffs().get(seatInfo.mcUser.lUid);
                        showRankBuff(buffMap);
                    }
                }, e -> {
                    LogUtils.tag("AnchorSeatView").e(e);
                });
    }

    /**
     * The summary's first value picks the icon: 1 and 2 have their own drawables, and any other
     * value uses the third. The second value serves as a delay in milliseconds before the badge is
     * recomputed. Example: a summary of (2, 5000) shows the second icon and rechecks 5 seconds
     * later.
     */
    private void showRankBuff(HashMap<Integer, GiftBuff> map) {
        // Returns early when the badge view is null, as it is after unbind.
        if (mTopRankBuff == null) {
            return;
        }
        Pair<Integer, Long> result = UIUtil.getGiftBuffSummary(map);

        LogUtils.tag("AnchorSeatView").i("result = " + result);
        // Cancels any pending refresh first, so only one timer runs, and none is left running once
        // the badge is hidden.
        RxUtils.dispose(rankBuffDisposable);
        if (result.second <= 0) {
            mTopRankBuff.setVisibility(GONE);
            return;
        }

        if (result.first == 1) {
            mTopRankBuff.setImageResource(R.drawable.icon_top_rank_buff);
        } else if (result.first == 2) {
            mTopRankBuff.setImageResource(R.drawable.icon_top_rank_buff2);
        } else {
            mTopRankBuff.setImageResource(R.drawable.icon_top_rank_buff3);
        }
        mTopRankBuff.setVisibility(VISIBLE);

        // The timer waits on the io scheduler and delivers on the main thread, where showRankBuff
        // runs again and either re-arms itself or hides the badge.
        rankBuffDisposable = Observable.timer(result.second, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Re-reads the field rather than the map passed in, so a newer map set by
                    // updateSeat or by a buff event is the one used.
                    showRankBuff(buffMap);
                }, e -> {
                    LogUtils.tag("AnchorSeatView").e(e);
                });
    }

    public View getAnchorClickView() {
        return mFlClickView;
    }

    public void startRipple() {
        // The ripple runs only for an occupied seat whose user is not forbidden to speak. Before
        // the first updateSeat, seatInfo is null and nothing starts.
        if (seatInfo != null && !seatInfo.isEmptySeat && !seatInfo.isForbidSpeak) {
            mRvAvatar.start();
        }
    }

    public void stopRipple() {
        // stop clears the ripple at once.
        mRvAvatar.stop();
    }

    public void finishRipple() {
        // fadeOut lets the current rings drain and the border fade before the view hides. It is
        // ignored when the ripple is not running.
        mRvAvatar.fadeOut();
    }

    /**
     * Any state outside 0 to 4 makes seatStates.get throw. A state whose background or icon id is
     * 0 (only EMPTY in the list) hides the icon instead of showing it.
     */
    public void setSeatState(int state) {
        this.seatState = state;

        RoomSeatHelper.SeatStateRes stateRes = seatStates.get(seatState);
        if (stateRes.backgroundRes == 0 || stateRes.iconRes == 0) {
            mIvState.setVisibility(GONE);
            return;
        }
        mIvState.setVisibility(VISIBLE);
        mIvState.setImageResource(stateRes.iconRes);
        mIvState.setBackgroundResource(stateRes.backgroundRes);

    }

    public void setLeaveVisible(boolean display) {
        // The label never shows for an empty or unknown seat, whatever display asks for.
        if (seatInfo == null || seatInfo.isEmptySeat) {
            mTvLeave.setVisibility(GONE);
            return;
        }
        if (display) {
            mTvLeave.setVisibility(VISIBLE);
            mTvLeave.getBackground().setLevel(4000);
        } else {
            mTvLeave.setVisibility(GONE);
        }
    }

    // 魅力值布局不显示
    public void updateCharm(boolean display, int charm, boolean charmMax) {
        mLayoutCharm.setBackgroundResource(R.drawable.bg_charm);
        mLayoutCharm.setVisibility(GONE);
    }

    public void setAnchorName(String name) {
        mTvAnchorName.setText(name);
    }

    public void updateSeat(SeatInfo seat, boolean pkMode) {
        this.seatInfo = seat;

        // Worked cases for the state chosen below. A muted or cross-room-forbidden seat is MUTED,
        // even when it is also locked or empty. A locked seat is LOCKED. An empty seat is MIC in
        // pk mode and SEAT otherwise. An occupied seat with no flag set stays STATE_EMPTY, whose
        // zero resources hide the state icon.
        int seatState = RoomSeatHelper.STATE_EMPTY;

        //主播
        if (seat.isForbidSpeak || seat.isCrossRoomForbidden) {
            seatState = RoomSeatHelper.STATE_MUTED;
        } else if (seat.isLocked) {
            seatState = RoomSeatHelper.STATE_LOCKED;
        } else if (seat.isEmptySeat) {
            seatState = pkMode ? RoomSeatHelper.STATE_MIC : RoomSeatHelper.STATE_SEAT;
        }
        setSeatState(seatState);

        long uid = 0;
        if (seat != null) {
            // For an empty seat, the ripple stops and the name becomes the console string. The
            // avatar is hidden but keeps its space (INVISIBLE), and anchorUid is reset to 0, which
            // the charm subscription then reads.
            if (seat.isEmptySeat) {

                LogUtils.d((Object) "refreshAnchor  seatInfo.isEmptySeat");

                stopRipple();
                setAnchorName(getResources().getString(R.string.anchor_seat_view_console));
                mIvAvatar.setVisibility(INVISIBLE);
                mNobleLevelIv.setVisibility(GONE);
                anchorUid = 0;
            } else {
                mIvAvatar.setVisibility(VISIBLE);
                // With no mcUser, uid stays 0, and the name, avatar and noble badge keep whatever
                // the previous seat set.
                if (seat.mcUser != null) {
                    uid = seat.mcUser.lUid;
                    // An empty name or image url leaves the previous text or avatar in place.
                    if (!TextUtils.isEmpty(seat.mcUser.sName)) {
                        setAnchorName(seat.mcUser.sName);
                    }
                    if (!TextUtils.isEmpty(seat.mcUser.sImageUrl)) {
                        mIvAvatar.loadAvatar(seat.mcUser.sImageUrl, R.drawable.user_profile_default,
                                com.dallevex.niko.common.utils.UIUtil.getAvatarPrivilegeUrl(seatInfo.mcUser.vPrivilegeList),
                                com.dallevex.niko.common.utils.UIUtil.getPrivilegeUrlType15(seatInfo.mcUser.vPrivilegeList));
                    }
                    updateNobleLevel(seat.mcUser.iVipLev);
                }
            }
        }
        // Reloads the buff badge for the seat user, or for uid 0 when the seat is empty or has no
        // user.
        buffMap = LivingRoomManager.getInstance().getCoreGiftBuffs().get(uid);
        showRankBuff(buffMap);
    }

    public void updateNobleLevel(int vipLevel) {
        LogUtils.tag("SeatView").d("vipLevel:" + vipLevel);
        NobleLevelConfig levelConfig = NobleCenter.getInstance().getLevelConfig(vipLevel);
        // The badge shows only when a config exists for this level and it has a non-empty mini
        // icon url; otherwise the badge is hidden.
        if (levelConfig != null && !TextUtils.isEmpty(levelConfig.getMiniIcon())) {
            mNobleLevelIv.setVisibility(VISIBLE);
            GlideImageLoader.loadUrlIntoView(mNobleLevelIv, levelConfig.getMiniIcon());
        } else {
            mNobleLevelIv.setVisibility(GONE);
        }
        refreshNobleLevelLayout();
    }

    public void refreshNobleLevelLayout() {
        if (mNobleLevelIv != null) {
            mNobleLevelIv.post(() ->
            {
            });
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void setMuted() {
        setSeatState(RoomSeatHelper.STATE_MUTED);
    }

    public Point getCenterPoint() {
        // Caches the first usable result. A (0,0) result is treated as not yet known and is
        // recomputed on the next call, so a value taken before layout is not kept.
        if (centerPoint == null || ((centerPoint.x == 0) && (centerPoint.y == 0))) {
            centerPoint = CommonViewUtil.getCenterOfViewLocationInWindow(mIvAvatar);
        }
        return centerPoint;
    }

    public Point getViewPoint() {
        // Computed on every call, unlike getCenterPoint.
        return CommonViewUtil.getViewLocationInWindow(mIvAvatar);
    }


    private void postFollowEvent(boolean followed, boolean followSuccess, long anchorUid) {
        NikoLivingRoomFollowEvent event = new NikoLivingRoomFollowEvent();
        event.followed = followed;
        event.anchorUid = anchorUid;
        event.followSuccess = followSuccess;
        EventBusManager.post(event);
    }

}
