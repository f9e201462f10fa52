/*
 * Draws one seat of a live room: the occupant's avatar and frame, nickname, charm value, game
 * state, role badge, noble icon and a timed top-rank gift-buff icon, or a numbered placeholder
 * when the seat is empty. initLayout must run first, because it inflates the layout, binds the
 * views and fills the state-icon table. bindSeat then pushes a SeatInfo in and records the
 * occupant's uid in guestUid. While the view is attached, three LivingRoomManager streams (charm
 * data, joined game users, gift buffs) are observed on the main thread, and each update is
 * filtered against guestUid. Every subscription and the buff expiry timer are disposed on detach.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.utils.UIUtil;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CharmDataNotice;
import com.dallevex.omhcg.hcg.GiftBuff;
import com.dallevex.omhcg.hcg.JoinUser;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.AvatarViewWithFrame;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 麦位视图：头像、昵称、魅力值、游戏状态与礼物增益
 */
public class SeatView extends ConstraintLayout {

    private static final String TAG = "SeatView";
    /**
     * These values are indexes into seatStates, and state 0 means an occupied seat with no state
     * icon.
     */
    public static final int STATE_SEAT = 1;//空座
    public static final int STATE_MIC = 2;//麦克风
    public static final int STATE_LOCK = 3;//锁定
    public static final int STATE_MUTE = 4;//禁言

    @Bind(R.id.iv_avatar)
    @Nullable
    AvatarViewWithFrame mIvAvatar;
    @Bind(R.id.iv_state)
    ImageView mIvState;
    @Bind(R.id.tv_nick)
    TextView mTvNick;
    @Bind(R.id.tv_game_state)
    TextView mTvGameState;
    @Bind(R.id.layout_tv_charm)
    View mLayoutCharm;
    @Bind(R.id.iv_profession)
    ImageView mIvProfession;
    @Bind(R.id.tv_charm)
    TextView mTvCharm;
    @Bind(R.id.rv_avatar)
    RippleView mRvAvatar;
    @Bind(R.id.iv_noble_level)
    AppCompatImageView mNobleLevelIv;
    @Bind(R.id.iv_top_rank_buff)
    AppCompatImageView mTopRankBuff;

    /**
     * Holds the last value given to updateSeatState; bindSeat always recomputes it, so the default
     * only matters before the first bind.
     */
    int seatState = STATE_SEAT;
    /**
     * Indexed directly by state number in updateSeatState, so the five entries must stay in the
     * order of states 0 to 4.
     */
    ArrayList<RoomSeatHelper.SeatStateRes> seatStates = new ArrayList<>();


    /**
     * Latest list from the join-users stream, which stays null until the first emission;
     * refreshSeatState treats null and empty the same way.
     */
    private List<JoinUser> joinUsers;
    /**
     * Uid of the seated user, or 0 for an empty seat. Every stream handler compares against it, so
     * it must be set before the seat state is refreshed.
     */
    private long guestUid = 0;
    /**
     * Chooses where the role badge is drawn: in mIvProfession when true, or as a drawable left of
     * the nickname when false.
     */
    private boolean charmVisible;

    private SeatInfo seatInfo;
    private Context context;
    /**
     * Passed by the caller of initLayout; value 3 shrinks the badges and the noble icon, and value
     * 1 keeps the nickname visible while charm is shown.
     */
    private int seatType;

    public SeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for the inflater in initLayout, which runs after construction.
        this.context = context;
    }

    public SeatView(Context context) {
        this(context, null);
    }

    public SeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with attachToRoot true so the children become part of this ConstraintLayout, and
     * only then binds, because the binder looks the views up from this. Each entry pairs a
     * background with an icon, and the zero entry means no icon is shown.
     */
    public void initLayout(int layoutId, int seatType) {
        LayoutInflater.from(context).inflate(layoutId, this, true);
        this.seatType = seatType;
        ButterKnife.bind(this);
        seatStates.add(new RoomSeatHelper.SeatStateRes(0, 0, 0));
        seatStates.add(new RoomSeatHelper.SeatStateRes(1, R.drawable.livingroom_bg_guest_seat_trans, R.drawable.livingroom_icon_seat));
        seatStates.add(new RoomSeatHelper.SeatStateRes(2, R.drawable.livingroom_bg_guest_seat_trans, R.drawable.livingroom_icon_mic));
        seatStates.add(new RoomSeatHelper.SeatStateRes(3, R.drawable.livingroom_bg_guest_seat_trans, R.drawable.livingroom_icon_lock));
        seatStates.add(new RoomSeatHelper.SeatStateRes(4, R.drawable.livingroom_bg_guest_seat_mute, R.drawable.livingroom_icon_mute));

    }

    private Disposable charmDisposable;
    private Disposable joinUsersDisposable;
    private Disposable giftBuffDisposable;
    private Disposable rankTimerDisposable;
    private HashMap<Integer, GiftBuff> giftBuffs;

    /**
     * Draws the badge and buff icon from the current fields before subscribing, so a view that is
     * attached again shows its last state at once instead of waiting for the next emission.
     */
    @Override
    protected void onAttachedToWindow() {
        refreshOwnerBadge();
        updateTopRankBuff(giftBuffs);
        subscribeCharm();
        subscribeJoinUsers();
        subscribeGiftBuff();
        super.onAttachedToWindow();
    }

    /**
     * Posting defers the resize until the icon view has run its current layout pass; the null
     * check covers calls made before initLayout.
     */
    public void postAdjustNobleLevelSize() {
        if (mNobleLevelIv != null) {
            mNobleLevelIv.post(this::adjustNobleLevelSize);
        }
    }

    private void adjustNobleLevelSize() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mNobleLevelIv.getLayoutParams();
        // Seat type 3 gets a fixed 10 dp square, and every other type takes the image's own size.
        if (seatType == 3) {
            layoutParams.width = CommonUtil.dp2px(10.0F);
            layoutParams.height = CommonUtil.dp2px(10.0F);
        } else {
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        }
        mNobleLevelIv.setLayoutParams(layoutParams);
    }

    /**
     * Disposes all four subscriptions so nothing keeps this view alive or touches it once it
     * leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        RxUtils.dispose(charmDisposable);
        RxUtils.dispose(joinUsersDisposable);
        RxUtils.dispose(giftBuffDisposable);
        RxUtils.dispose(rankTimerDisposable);
        super.onDetachedFromWindow();
    }

    /**
     * Both position helpers measure the avatar view rather than the whole seat, so callers get the
     * avatar's location in window coordinates.
     */
    @NonNull
    public Point getCenterPoint() {
        return CommonViewUtil.getCenterOfViewLocationInWindow(mIvAvatar);
    }

    public Point getViewPoint() {
        return CommonViewUtil.getViewLocationInWindow(mIvAvatar);
    }

    /**
     * The ripple only starts for an occupied seat that is not forbidden to speak.
     */
    public void startRipple() {
        if (seatInfo != null && !seatInfo.isEmptySeat && !seatInfo.isForbidSpeak) {
            mRvAvatar.start();
        }
    }

    public void stopRipple() {
        mRvAvatar.stop();
    }

    public void resetRipple() {
        mRvAvatar.fadeOut();
    }

    public void setAvatarUrl(String avatarUrl) {
        mIvAvatar.setWidgetUrl(avatarUrl);
    }

    /**
     * Shows the noble icon only when the level has a config with a mini icon URL, and hides it
     * otherwise; for example, a level with no config hides it.
     */
    public void updateNobleIcon(int vipLevel) {
        LogUtils.tag("SeatView").d("vipLevel:" + vipLevel);
        NobleLevelConfig nobleLevelConfig = NobleCenter.getInstance().getNobleLevelConfig(vipLevel);

        if (nobleLevelConfig != null && !TextUtils.isEmpty(nobleLevelConfig.getMiniIcon())) {
            mNobleLevelIv.setVisibility(VISIBLE);
            GlideImageLoader.loadIcon(mNobleLevelIv, nobleLevelConfig.getMiniIcon());
        } else {
            mNobleLevelIv.setVisibility(GONE);
        }
        postAdjustNobleLevelSize();
    }

    /**
     * Resolves one display state in a fixed order: a speaking ban (local or cross-room) beats a
     * lock, a lock beats an empty seat, and an empty seat shows the mic icon only while users are
     * waiting for the mic. For example, a seat that is both locked and forbidden to speak shows
     * the mute icon, and an occupied open seat resolves to 0 with no icon.
     */
    public void bindSeat(SeatInfo seatInfo, int position, boolean isWaitingMic) {
        this.seatInfo = seatInfo;
        int state;
        McUser mcUser = seatInfo.mcUser;
        // A uid of 0 or less is treated as no user, so the noble icon is left unchanged here.
        if (mcUser != null && mcUser.getLUid() > 0) {
            updateNobleIcon(mcUser.getIVipLev());
        }
        //是否禁言
        if (seatInfo.isForbidSpeak || seatInfo.isCrossRoomForbidden) {
            state = STATE_MUTE;
        } else {
            if (seatInfo.isLocked) {
                state = STATE_LOCK;
            } else {
                if (seatInfo.isEmptySeat) {
                    if (isWaitingMic) {
                        state = STATE_MIC;
                    } else {
                        state = STATE_SEAT;
                    }
                } else {
                    state = 0;
                }
            }
        }
        updateSeatState(state);
        // A seat flagged empty, or one with no user, is reset to the placeholder and guestUid goes
        // back to 0, so the stream handlers stop showing this seat's charm, role or buffs.
        if (seatInfo.isEmptySeat || seatInfo.mcUser == null) {
            mIvAvatar.setVisibility(INVISIBLE);
            // The placeholder label shows the seat position, for example "No 3" for position 3.
            mTvNick.setText("No " + String.valueOf(position));
            setGameState(1);
            refreshRoleBadge(3);
            stopRipple();
            setCharmViewVisible(false);
            guestUid = 0L;
            if (seatInfo.mcUser != null) {
                // Resets the vip level held on the seat's user object, not only on screen.
                seatInfo.mcUser.setIVipLev(0);
            }
            mNobleLevelIv.setVisibility(GONE);
            try {
                // Removes any gradient shader left by applyNobleNickColor for an earlier occupant,
                // because setText alone keeps the paint's shader.
                mTvNick.getPaint().setShader(null);
                mTvNick.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            giftBuffs = null;
        } else {
            // guestUid is assigned before refreshSeatState and the charm lookup below, because
            // both read it.
            guestUid = seatInfo.mcUser.lUid;
            mIvAvatar.setVisibility(VISIBLE);
            mIvAvatar.loadAvatar(seatInfo.mcUser.sImageUrl, R.drawable.user_profile_default, UIUtil.getAvatarPrivilegeUrl(seatInfo.mcUser.vPrivilegeList), UIUtil.getPrivilegeUrlType15(seatInfo.mcUser.vPrivilegeList));
            // The face frame loaded here is replaced by the locally stored frame in
            // refreshSelfAvatar when the seat holds the current user.
            setAvatarUrl(seatInfo.mcUser.getSFaceFrame());
            LogUtils.tag("SeatView").d("faceFrame url:" + seatInfo.mcUser.getSFaceFrame());
            mTvNick.setText(seatInfo.mcUser.sName);
            applyNobleNickColor(mTvNick, seatInfo.mcUser.getIVipLev());
            refreshSeatState();
            // Reads the latest charm notice once so a newly bound seat shows charm at once; the
            // subscription keeps it updated afterwards.
            CharmDataNotice charmDataNotice = LivingRoomManager.getInstance().getCharmDataNoticeProperty().getValue();
            if (charmDataNotice != null) {
                boolean showCharmData = charmDataNotice.status == 1;
                setCharmViewVisible(showCharmData);
                // A user missing from the charm map shows 0. The highlighted background goes to
                // the uid that matches charmMaxUid.
                Integer charm = charmDataNotice.getCharmData() != null && charmDataNotice.getCharmData().containsKey(guestUid) ? charmDataNotice.getCharmData().get(guestUid) : Integer.valueOf(0);
                showCharmValue(charm == null ? 0 : charm, guestUid == charmDataNotice.charmMaxUid);
            }
            refreshSelfAvatar();
            // Can be null when the user has no buffs; updateTopRankBuff then receives null and the
            // summary decides whether to hide the icon.
            giftBuffs = LivingRoomManager.getInstance().getCoreGiftBuffs().get(guestUid);
        }


        updateTopRankBuff(giftBuffs);
    }

    private void refreshSelfAvatar() {
        long selfUserId = UserManager.getUdbUserId();
        if (guestUid == selfUserId) {
            mIvAvatar.setWidgetUrl(UserManager.getFaceFrame());
        }
    }


    /**
     * The handler re-reads guestUid on each emission, so one subscription serves every occupant
     * the view is later bound to. An empty seat always hides the charm views, and status 1 means
     * charm display is on.
     */
    private void subscribeCharm() {
        charmDisposable = LivingRoomManager.getInstance().getCharmDataNoticeProperty().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<CharmDataNotice>) charmDataNotice -> {
            if (guestUid <= 0) {
                setCharmViewVisible(false);
                return;
            }
            boolean showCharmData = charmDataNotice.status == 1;
            if (showCharmData) {
                Integer charm = charmDataNotice.charmData != null ? charmDataNotice.getCharmData().get(guestUid) : null;
                if (charmDataNotice.charmData != null) {
                    LogUtils.tag("CharmList").d("guest userId %s charm list %s charm %s", guestUid, charmDataNotice.charmData.size(), charm);
                }

                if (charm == null) {
                    charm = 0;
                }
                setCharmViewVisible(true);
                showCharmValue(charm, guestUid == charmDataNotice.charmMaxUid);
            } else {
                setCharmViewVisible(false);
            }
        });
    }

    private void subscribeGiftBuff() {
        giftBuffDisposable = LivingRoomManager.getInstance().getGiftBuffSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(giftBuff -> onGiftBuffChanged(giftBuff), SeatView::logBuffError);
    }

    /**
     * Buff events for other presenters are dropped; a match re-reads this user's whole buff map
     * instead of merging the single event.
     */
    private void onGiftBuffChanged(GiftBuff giftBuff) throws Exception {
        if (giftBuff.presenterUdbId != guestUid) {
            return;
        }
        giftBuffs = LivingRoomManager.getInstance().getCoreGiftBuffs().get(guestUid);
        updateTopRankBuff(giftBuffs);
    }

    private static void logBuffError(Throwable throwable) throws Exception {
        LogUtils.tag("SeatView").e(throwable);
    }

    /**
     * Shows the icon for the buff summary and schedules a single re-check at the moment the
     * current buff runs out. The summary's first value picks the icon (1, 2, anything else), and
     * its second is the remaining milliseconds. For example, (2, 5000) shows the second icon and
     * re-evaluates after 5 s, and a non-positive time hides the icon. The old timer is disposed
     * first, so only one expiry check is ever pending.
     */
    private void updateTopRankBuff(HashMap<Integer, GiftBuff> giftBuffs) {
        if (mTopRankBuff == null) {
            return;
        }
        Pair<Integer, Long> result = com.dallevex.omhcg.util.UIUtil.getGiftBuffSummary(giftBuffs);

        LogUtils.tag("SeatView").i("result = " + result);
        RxUtils.dispose(rankTimerDisposable);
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
        // The delay runs on the io scheduler, but the result is moved back to the main thread
        // because the callback changes views.
        rankTimerDisposable = Observable.timer(result.second, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRankTimerFired, SeatView::logTimerError);
    }

    /**
     * Re-evaluates against the current giftBuffs, which may have been replaced since the timer was
     * scheduled.
     */
    private void onRankTimerFired(Long aLong) throws Exception {
        updateTopRankBuff(giftBuffs);
    }

    private static void logTimerError(Throwable throwable) throws Exception {
        LogUtils.tag("SeatView").e(throwable);
    }


    private void subscribeJoinUsers() {
        joinUsersDisposable = LivingRoomManager.getInstance().getJoinUsersProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onJoinUsersChanged);
    }

    /**
     * Stores the list before refreshing, because refreshSeatState reads this field rather than the
     * argument.
     */
    private void onJoinUsersChanged(List<JoinUser> joinUsers) throws Exception {
        this.joinUsers = joinUsers;
        refreshSeatState();
    }

    /**
     * 根据参与游戏的用户刷新游戏状态和身份标识
     */
    private void refreshSeatState() {
        // For an empty seat, refreshOwnerBadge returns early without clearing, so the badge is
        // cleared elsewhere, for example by refreshRoleBadge(3) in bindSeat.
        if (guestUid <= 0) {
            setGameState(1);
            refreshOwnerBadge();
            return;
        }
        // 检查参与游戏的状态

        if (joinUsers != null && joinUsers.size() > 0) {
            JoinUser joinUser = findCurrentJoinUser(joinUsers);

            if (joinUser == null) {
                setGameState(1);
                refreshOwnerBadge();
            } else {
                // The join user's status and role drive the display; a user who is seated but not
                // in the game falls back to the owner badge check.
                setGameState(joinUser.status);
                refreshRoleBadge(joinUser.role);
            }
        } else {
            setGameState(1);
            refreshOwnerBadge();
        }
    }

    private void applyNobleNickColor(TextView textView, int vipLevel) {
        NobleLevelConfig.NobleRightRuleBean.ColorNickNameBean colorNickNameBean = NobleCenter.getInstance().getColorNickNameBean(vipLevel);

        // The gradient is applied only when both end colors are present; otherwise the nickname
        // keeps its current paint.
        if (colorNickNameBean != null && !TextUtils.isEmpty(colorNickNameBean.getFrom()) && !TextUtils.isEmpty(colorNickNameBean.getTo())) {
            com.dallevex.omhcg.util.UIUtil.setTextGradient(textView, colorNickNameBean.getFrom(), colorNickNameBean.getTo());
        }
    }

    /**
     * Only in portrait layout, and only when the seated user is the anchor and is linked, is the
     * owner badge shown. It goes in mIvProfession when charm is visible, otherwise left of the
     * nickname. Any other occupied case clears both spots.
     */
    private void refreshOwnerBadge() {
        if (LivingRoomManager.getInstance().layoutMode != LivingRoomManager.layoutPortrait) {
            return;
        }
        if (guestUid <= 0) {
            return;
        }

        if (LivingRoomManager.getInstance().getAnchorId() == guestUid
                && LivingRoomManager.getInstance().isAudienceLinked(guestUid)) {
            if (charmVisible) {
                mIvProfession.setVisibility(View.VISIBLE);
                mIvProfession.setImageResource(R.drawable.audio_room_owner);
            } else {
                // setCompoundDrawables needs explicit bounds, so they are set from the intrinsic
                // size, and seat type 3 scales them by 1/1.5; for example, a 30x30 drawable
                // becomes 20x20.
                Drawable drawable = getResources().getDrawable(R.drawable.audio_room_owner);
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();

                if (seatType == 3) {
                    drawable.setBounds(0, 0, Math.round(width / 1.5f), Math.round(height / 1.5f));
                } else {
                    drawable.setBounds(0, 0, width, height);
                }

                mTvNick.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            mTvNick.setCompoundDrawables(null, null, null, null);
            mIvProfession.setImageResource(0);
            mIvProfession.setVisibility(View.GONE);
        }
    }


    /**
     * Role 1 shows the captain badge, placed like the owner badge in refreshOwnerBadge. Roles 2, 3
     * and any unknown value clear both badge spots, so bindSeat passes 3 to clear an empty seat.
     */
    private void refreshRoleBadge(int role) {
        if (LivingRoomManager.getInstance().layoutMode != LivingRoomManager.layoutPortrait) {
            return;
        }

        switch (role) {
            case 1:
                if (charmVisible) {
                    mIvProfession.setVisibility(View.VISIBLE);
                    mIvProfession.setImageResource(R.drawable.audio_room_captain);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.audio_room_captain);
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();

                    if (seatType == 3) {
                        drawable.setBounds(0, 0, Math.round(width / 1.5f), Math.round(height / 1.5f));
                    } else {
                        drawable.setBounds(0, 0, width, height);
                    }

                    mTvNick.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case 2:
            case 3:
            default:
                mTvNick.setCompoundDrawables(null, null, null, null);
                mIvProfession.setImageResource(0);
                mIvProfession.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 麦位的游戏状态
     */
    private void setGameState(int stateInt) {
        // Outside portrait layout the game state label is left untouched.
        if (LivingRoomManager.getInstance().layoutMode != LivingRoomManager.layoutPortrait) {
            return;
        }
        // State 1 and any unknown value clear the label; 2, 3 and 4 show waiting, ready and
        // playing with their own backgrounds.
        switch (stateInt) {
            case 1:
                mTvGameState.setText("");
                mTvGameState.setBackgroundResource(0);
                break;
            case 2:
                mTvGameState.setText(R.string.audio_seat_state_waiting);
                mTvGameState.setBackgroundResource(R.drawable.audio_room_waiting_bg);
                break;
            case 3:
                mTvGameState.setText(R.string.audio_seat_state_ready);
                mTvGameState.setBackgroundResource(R.drawable.audio_room_ready_bg);
                break;
            case 4:
                mTvGameState.setText(R.string.audio_seat_state_playing);
                mTvGameState.setBackgroundResource(R.drawable.audio_room_playing_bg);
                break;
            default:
                mTvGameState.setText("");
                mTvGameState.setBackgroundResource(0);
                break;
        }
    }

    /**
     * The flag is stored before refreshSeatState so the role badge is redrawn in the place that
     * matches the new charm setting. The visibility set after that refresh wins over the refresh's
     * own change to mIvProfession.
     */
    private void setCharmViewVisible(boolean visible) {
        charmVisible = visible;
        refreshSeatState();
        // Seat type 1 shows charm next to the nickname and hides all charm views in PK mode; other
        // types swap the nickname out for the charm views.
        if (seatType == 1) {
            if (visible) {
                mIvProfession.setVisibility(VISIBLE);
                mLayoutCharm.setVisibility(VISIBLE);
            } else {
                mIvProfession.setVisibility(GONE);
                mLayoutCharm.setVisibility(GONE);
            }
            if (LivingRoomManager.getInstance().isPkMode()) {
                mIvProfession.setVisibility(GONE);
                mLayoutCharm.setVisibility(GONE);
            }
        } else {
            if (visible) {
                mTvNick.setVisibility(GONE);
                mIvProfession.setVisibility(VISIBLE);
                mLayoutCharm.setVisibility(VISIBLE);
            } else {
                mTvNick.setVisibility(VISIBLE);
                mIvProfession.setVisibility(GONE);
                mLayoutCharm.setVisibility(GONE);
            }
        }
    }

    /**
     * first marks the top charm holder with the highlighted background; the number is formatted by
     * NumberConvertUtil.formatInt.
     */
    private void showCharmValue(int value, boolean first) {
        if (first) {
            mLayoutCharm.setBackgroundResource(R.drawable.bg_charm_first);
        } else {
            mLayoutCharm.setBackgroundResource(R.drawable.bg_charm);
        }
        mTvCharm.setText(NumberConvertUtil.formatInt(value));
    }

    private void updateSeatState(int seatState) {
        this.seatState = seatState;
        // The state number is used directly as a list index, so it must be between 0 and 4, and
        // initLayout must have filled the list.
        RoomSeatHelper.SeatStateRes stateRes = seatStates.get(this.seatState);
        // An entry missing either resource, as state 0 does, hides the state icon.
        if (stateRes.backgroundRes != 0 && stateRes.iconRes != 0) {
            mIvState.setVisibility(VISIBLE);
            mIvState.setImageResource(stateRes.iconRes);
            mIvState.setBackgroundResource(stateRes.backgroundRes);
        } else {
            mIvState.setVisibility(GONE);
        }
    }

    /**
     * Returns the first entry for the seated uid whose user is also linked as audience. An
     * unlinked match is skipped, so the seat falls back to the owner badge check.
     */
    private JoinUser findCurrentJoinUser(List<JoinUser> joinUsers) {
        for (JoinUser joinUser : joinUsers) {
            if (joinUser.userInfo.udbId == guestUid) {
                if (LivingRoomManager.getInstance().isAudienceLinked(joinUser.userInfo.udbId)) {
                    return joinUser;
                }
            }
        }
        return null;
    }

}
