/*
 * Shows both sides of an audio-room PK: this room's anchor seat and guest seats, and the opposing
 * room's anchor seat and guest seats, plus a label that leads to the other room. attachToFragment
 * inflates the views, wires the clicks, subscribes to the fragment's shared view model and adds a
 * child fragment that asks this layout where a seat is on screen for gift animations. Event
 * handlers and detaching also use the view model it sets. LiveData updates redraw each side, and
 * seat clicks go out through two IOnSeatClickListener slots. Attaching to the window registers for
 * event-bus events. Detaching removes every observer, releases the view model and unregisters.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.event.PkFreeOnMicChangeEvent;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.NikoLivingRoomPkSeatsViewLayoutModel;
import com.dallevex.niko.livingroom.game.event.GameClearItemViewEvent;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameResultEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.widget.giftdialog.NikoPkGiftPositionAnimationFragment;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.hcg.LivePkRoomInfo;
import com.dallevex.omhcg.hcg.OpenNobleMagicNotice;
import com.dallevex.omhcg.hcg.RoomUpSwitchNotice;
import com.dallevex.omhcg.hcg.UserFrameUpdateNotice;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ToastUtil;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NikoLivingRoomPkSeatsLayout extends ConstraintLayout {

    static final String TAG = "NikoLivingRoomSeatsLayout";
    static final int ANCHOR_SEAT_INDEX = 0;
    /**
     * Highest seat index that getSeatPoint maps to a guest view. Index 0 is the anchor.
     */
    static final int MAX_GUEST_SEAT_INDEX = 4;

    @Bind(R.id.pk_my_anchor)
    PkAnchorSeatView mMyAnchorSeatView;

    @Bind(R.id.pk_other_anchor)
    PkAnchorSeatView mOtherAnchorSeatView;

    @Bind(R.id.pk_my_guest_seat)
    GuestPkSeatGroup mGuestMyPkSeatGroup;

    @Bind(R.id.pk_other_guest_seat)
    GuestPkSeatGroup mGuestOtherPkSeatGroup;

    @Bind(R.id.tv_goto_other_room_label)
    TextView mTextViewOtherRoomLabel;

    /**
     * Called by the other-room label, but only when the current user is not on a mic.
     */
    AudioRoomSeatContainerLayout.OnEnterOtherRoomListener onEnterOtherRoomListener;

    /**
     * Latest PK room info received on the event bus. The label's click handler reads the manager's
     * copy instead.
     */
    LivePkRoomInfo livePkRoomInfo;

    NikoLivingRoomPkSeatsViewLayoutModel viewModel;
    Fragment fragment;
    IOnSeatClickListener seatClickListener;
    IOnSeatClickListener otherSeatClickListener;

    /**
     * Child fragment that plays gift animations, using the seat positions returned by the callback
     * set in attachToFragment.
     */
    NikoPkGiftPositionAnimationFragment giftAnimationFragment;

    @Bind(R.id.bg_my_bg)
    ImageView myBg;
    @Bind(R.id.bg_other_bg)
    ImageView otherBg;

    /**
     * Built lazily by getMySeatViews: the anchor view at position 0, then the guest group's
     * children in order. Once built it is never rebuilt, so guest views added later will not
     * appear.
     */
    ArrayList<View> mySeatViews;
    ArrayList<View> otherSeatViews;

    public NikoLivingRoomPkSeatsLayout(Context context) {
        this(context, null);
    }

    public NikoLivingRoomPkSeatsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLivingRoomPkSeatsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister call in onDetachedFromWindow. Between the two calls, the two
        // onEventMainThread methods receive events.
        EventBusManager.register(this);
    }

    /**
     * Views are bound before observeViewModel subscribes, because LiveData can deliver the current
     * value to a new observer right away, and the handlers touch those views.
     * commitAllowingStateLoss adds the gift fragment without throwing if the fragment's state was
     * already saved. The commit runs later, so setting the callback after the transaction still
     * takes effect before the fragment uses it.
     */
    public void attachToFragment(Fragment outerFragment) {
        this.fragment = outerFragment;
        initView(outerFragment.getContext());
        observeViewModel(outerFragment);

        giftAnimationFragment = NikoPkGiftPositionAnimationFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_layout_guest_gift_animation,
                giftAnimationFragment,
                NikoPkGiftPositionAnimationFragment.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();

        giftAnimationFragment.setPositionCallback(new NikoPkGiftPositionAnimationFragment.OnGiftPositionCallback() {
            @Override
            public Point getGiftPosition(int employId, boolean selfGuest) {
                if (selfGuest) {
                    if (employId == 9) {
                        return mMyAnchorSeatView.getViewPoint();
                    } else if (employId > 0 && employId < getMySeatViews().size()) {
                        return ((SeatView) getMySeatViews().get(employId)).getViewPoint();
                    }
                } else {
                    if (employId == 9) {
                        return mOtherAnchorSeatView.getViewPoint();
                    } else if (employId > 0 && employId < getOtherSeatViews().size()) {
                        return ((SeatView) getOtherSeatViews().get(employId)).getViewPoint();
                    }
                }
                return null;
            }
        });
    }

    private void initView(Context context) {
        // Passing attachToRoot true adds the inflated children directly to this ConstraintLayout.
        // That lets ButterKnife.bind(this) find them by id.
        LayoutInflater.from(context).inflate(R.layout.niko_liviving_room_audio_pk_seats, this, true);
        ButterKnife.bind(this);

        // Guest groups report 0-based indexes to their click listeners. onMySeatClick and
        // onOtherSeatClick turn these into 1-based seat numbers.
        mMyAnchorSeatView.getAnchorClickView().setOnClickListener(v -> onMyAnchorClick(v));

        mGuestMyPkSeatGroup.setupSeats(R.layout.item_guest_pk_seat_group, 1);
        mGuestMyPkSeatGroup.setOnSeatClickListener(index -> onMySeatClick(index));

        mGuestOtherPkSeatGroup.setupSeats(R.layout.item_guest_pk_seat_group, 1);
        mGuestOtherPkSeatGroup.setOnSeatClickListener(index -> onOtherSeatClick(index));

        initMyAnchor();
        bindOtherAnchorClick();

        mTextViewOtherRoomLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onEnterOtherRoomListener != null) {
                    LivePkRoomInfo livePkRoomInfo = AudienceAudioRoomMgr.getInstance().getPkRoomInfo();
                    if (livePkRoomInfo == null) {
                        LogUtils.d("LivePkRoomInfo is null");
                        return;
                    }
                    long otherRoomId = 0;
                    long otherAnchorId = 0;
                    // 取对方的房间ID和主播ID
                    if (AudienceAudioRoomMgr.getInstance().isInPkAsInvitee()) {
                        if (livePkRoomInfo.invitorRoom != null) {
                            otherRoomId = livePkRoomInfo.invitorRoom.roomId;
                            otherAnchorId = livePkRoomInfo.invitorRoom.anchorId;
                        }
                    } else {
                        if (livePkRoomInfo.inviteeRoom != null) {
                            otherRoomId = livePkRoomInfo.inviteeRoom.roomId;
                            otherAnchorId = livePkRoomInfo.inviteeRoom.anchorId;
                        }
                    }

                    // A user who holds a mic here is shown a toast instead of being sent to the
                    // other room.
                    if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
                        ToastUtil.showToast(R.string.go_to_her_room_error);
                    } else {
                        onEnterOtherRoomListener.onEnterOtherRoom(otherRoomId, otherAnchorId);
                    }
                }
            }
        });
    }

    private void onMyAnchorClick(View v) {
        // Fast repeated taps are dropped. The owner seat value may still be null when it reaches
        // the listener, and 9 is the anchor's seat number.
        if (RxClickUtils.isFastClick()) {
            return;
        }
        if (seatClickListener != null) {
            SeatInfo seatInfo = viewModel.getOwnerSeat().getValue();
            seatClickListener.onSeatClick(seatInfo, 9);
        }
    }

    private void onMySeatClick(int employId) {
        if (seatClickListener != null) {
            // seatAt takes the group's 0-based index, and the listener gets employId + 1. For
            // example, group index 0 arrives as seat 1. Nothing is sent when the view model has no
            // seat at that index.
            SeatInfo seatInfo = viewModel.seatAt(employId);
            if (seatInfo != null) {
                seatClickListener.onSeatClick(seatInfo, employId + 1);
            }
        }
    }

    private void onOtherSeatClick(int employId) {
        if (otherSeatClickListener != null) {
            SeatInfo seatInfo = viewModel.pkSeatAt(employId);
            // Unlike our own side, empty seats of the other room are not clickable.
            if (seatInfo != null && !seatInfo.isEmptySeat) {
                otherSeatClickListener.onSeatClick(seatInfo, employId + 1);
            }
        }
    }

    public void setOnEnterOtherRoomListener(AudioRoomSeatContainerLayout.OnEnterOtherRoomListener listener) {
        this.onEnterOtherRoomListener = listener;
    }

    private void bindOtherAnchorClick() {
        mOtherAnchorSeatView.getAnchorClickView().setOnClickListener(v -> onOtherAnchorClick(v));
        initOtherAnchor();
    }

    private void onOtherAnchorClick(View v) {
        if (RxClickUtils.isFastClick()) {
            return;
        }
        if (otherSeatClickListener != null) {
            SeatInfo seatInfo = viewModel.getPkOwnerSeat().getValue();
            otherSeatClickListener.onSeatClick(seatInfo, 9);
        }
    }

    private void observeViewModel(Fragment outerFragment) {
        // ViewModelProviders scopes the model to outerFragment, so other users of that fragment
        // share this instance. Observers registered with this.fragment are dropped when the
        // fragment is destroyed. The three observeForever ones stay until onDetachedFromWindow
        // removes them. Each observer is stored in a field so that exact instance can be removed.
        viewModel = ViewModelProviders.of(outerFragment).get(NikoLivingRoomPkSeatsViewLayoutModel.class);
        viewModel.start();

        viewModel.getOwnerSeat().observe(this.fragment, myAnchorSeatObserver = info -> onMyAnchorSeatChanged(info));
        viewModel.getSeats().observe(this.fragment, mySeatsObserver = seatInfoList -> onMySeatsChanged(seatInfoList));
        viewModel.getRoomEmptyFlag().observe(this.fragment, myAnchorResetObserver = resetAnchor -> onMyAnchorResetChanged(resetAnchor));
        viewModel.getSeatIndexes().observe(this.fragment, myGuestIndexesObserver = indexes -> onMyGuestSeatsCleared(indexes));
        viewModel.getSeatIndexChanged().observeForever(clearItemObserver = NikoLivingRoomPkSeatsLayout::postClearItemEvent);
        viewModel.getGameResult().observeForever(gameResultObserver = this::onGameResult);
        viewModel.getUserFrameUpdate().observeForever(userFrameObserver = new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleUserFrameUpdate((UserFrameUpdateNotice) o);
            }

            public void handleUserFrameUpdate(@Nullable UserFrameUpdateNotice notice) {
                // Updates with no frame are ignored. In one's own room, a frame for the current
                // user goes on the anchor avatar. Any other uid is matched against this side's
                // guest seats.
                if (notice == null || StringUtil.isEmpty(notice.faceFrame)) {
                    return;
                }
                if (LivingRoomManager.getInstance().checkIsOwnRoom() &&
                        notice.getUdbId() == UserManager.getUdbUserId()) {
                    LogUtils.d("UserFrameUpdateNotice getUserFrameUpdateNotice mAnchorSeatView setwidgetUrl");
                    mMyAnchorSeatView.mIvAvatar.setWidgetUrl(notice.faceFrame);
                } else {
                    updateMyGuestFrame(notice.getUdbId(), notice.faceFrame);
                }
            }
        });
        viewModel.getNobleMagic().observeForever(nobleMagicObserver = new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleNobleMagic((OpenNobleMagicNotice) o);
            }

            public void handleNobleMagic(@Nullable OpenNobleMagicNotice notice) {
                if (notice == null) {
                    return;
                }
                updateMyGuestNoble(notice);
            }
        });
        observeOtherSeats();

    }

    private void onMyAnchorSeatChanged(SeatInfo seatInfo) {
        // The argument is not used. refreshMyAnchor re-reads the current LiveData value.
        refreshMyAnchor();
    }

    private void onMySeatsChanged(List<SeatInfo> seats) {
        refreshMySeats();
    }

    Observer<SeatInfo> myAnchorSeatObserver;
    Observer<List<SeatInfo>> mySeatsObserver;

    private void onMyAnchorResetChanged(Boolean isReset) {
        // Only an explicit true starts the ripple; null and false leave the anchor unchanged.
        if (isReset != null && isReset) {
            mMyAnchorSeatView.startRipple();
        }
    }

    private void onMyGuestSeatsCleared(List<Integer> clearSeatIndexes) {
        if (clearSeatIndexes != null) {
            for (Integer index : clearSeatIndexes) {
                // Seat number 9 is the anchor. Any other number is 1-based, so 3 clears group
                // position 2.
                if (index == 9) {
                    mMyAnchorSeatView.startRipple();
                } else {
                    mGuestMyPkSeatGroup.clearSeat(index - 1);
                }
            }
        }
    }

    /**
     * Static, because it only forwards the changed position to the event bus and needs no view
     * state.
     */
    private static void postClearItemEvent(Integer position) {
        EventBusManager.post(new GameClearItemViewEvent(position));
    }

    Observer<Boolean> myAnchorResetObserver;
    Observer<List<Integer>> myGuestIndexesObserver;
    Observer<Integer> clearItemObserver;
    Observer<LiveGameResultNotice> gameResultObserver;
    Observer<UserFrameUpdateNotice> userFrameObserver;
    Observer<OpenNobleMagicNotice> nobleMagicObserver;

    private void onGameResult(LiveGameResultNotice notice) {
        if (notice == null || notice.userinfo == null) {
            KLog.info(TAG, "LiveGameResult observerForever null");
            return;
        }

        // Turns the winner's uid into a seat index, then into the screen point of that seat. If
        // the index has no point, no event is posted. The avatar size is a square whose side is
        // the dimension below in pixels.
        int myIndex = viewModel.findSeatIndexByUid(notice.userinfo.lUserId);
        Point destPoint = getSeatPoint(myIndex);
        if (destPoint != null) {
            Resources resources = BaseApp.getInstance().getResources();
            int size = resources.getDimensionPixelOffset(R.dimen.livingroom_pk_anim_width);
            Size avatarSize = new Size(size, size);
            EventBusManager.post(new LiveGameResultEvent(notice, myIndex, destPoint, 1, avatarSize));
        }
    }

    private void observeOtherSeats() {
        viewModel.getPkOwnerSeat().observe(fragment, otherAnchorSeatObserver = seatInfo -> onOtherAnchorSeatChanged(seatInfo));
        viewModel.getPkSeats().observe(fragment, otherSeatsObserver = seatInfoList -> onOtherSeatsChanged(seatInfoList));
        viewModel.getPkRoomEmptyFlag().observe(fragment, otherAnchorResetObserver = aBoolean -> onOtherAnchorResetChanged(aBoolean));
        viewModel.getPkSeatIndexes().observe(fragment, otherGuestIndexesObserver = seatIndexes -> onOtherGuestSeatsCleared(seatIndexes));
    }

    private void onOtherAnchorSeatChanged(SeatInfo seatInfo) {
        refreshOtherAnchor();
    }

    private void onOtherSeatsChanged(List<SeatInfo> seats) {
        refreshOtherSeats();
    }

    Observer<SeatInfo> otherAnchorSeatObserver;
    Observer<List<SeatInfo>> otherSeatsObserver;

    private void onOtherAnchorResetChanged(Boolean isReset) {
        if (isReset != null && isReset) {
            mOtherAnchorSeatView.startRipple();
        }
    }

    Observer<Boolean> otherAnchorResetObserver;
    Observer<List<Integer>> otherGuestIndexesObserver;

    private void onOtherGuestSeatsCleared(List<Integer> clearSeatIndexes) {
        if (clearSeatIndexes != null) {
            for (Integer index : clearSeatIndexes) {
                if (index == 9) {
                    mOtherAnchorSeatView.startRipple();
                } else {
                    mGuestOtherPkSeatGroup.clearSeat(index - 1);
                }
            }
        }
    }

    private Point getSeatPoint(int seatIndex) {
        // Index 0 returns the anchor's center. Indexes 1 to 4 read that position from
        // getMySeatViews, so 2 gives the second guest view. Any other index is logged and gives
        // null.
        if (seatIndex == 0) {
            return mMyAnchorSeatView.getCenterPoint();
        } else if (seatIndex > 0 && seatIndex <= MAX_GUEST_SEAT_INDEX) {
            SeatView seatView = (SeatView) getMySeatViews().get(seatIndex);
            Point point = seatView.getCenterPoint();
            KLog.info(TAG, "getPoint:  " + point.toString() + "   index = " + seatIndex);
            return point;
        } else {
            KLog.error(TAG, "getPoint error index = " + seatIndex);
            return null;
        }
    }

    @NonNull
    public ArrayList<View> getMySeatViews() {
        if (mySeatViews == null) {
            mySeatViews = new ArrayList<>();
            mySeatViews.add(mMyAnchorSeatView);
            mySeatViews.addAll(mGuestMyPkSeatGroup.getChildViews());
        }
        return mySeatViews;
    }

    @NonNull
    public ArrayList<View> getOtherSeatViews() {
        if (otherSeatViews == null) {
            otherSeatViews = new ArrayList<>();
            otherSeatViews.add(mOtherAnchorSeatView);
            otherSeatViews.addAll(mGuestOtherPkSeatGroup.getChildViews());
        }
        return otherSeatViews;
    }

    private void initMyAnchor() {
        mMyAnchorSeatView.bindAnchor(LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getRoomId());
    }

    private void initOtherAnchor() {
        mOtherAnchorSeatView.bindAnchor(0, LivingRoomManager.getInstance().getRoomId());
    }

    private void refreshOtherSeats() {
        List<SeatInfo> seatInfoList = viewModel.getPkSeats().getValue();
        // The pk seat list may not be set yet; with no list there is nothing to redraw.
        if (seatInfoList == null) {
            return;
        }
        // Seats numbered 9 go to the other anchor view. All others are handed to the guest group,
        // which places them itself. The view model's PK-mode flag decides how each seat is drawn.
        for (SeatInfo s : seatInfoList) {
            if (s != null) {
                long Uid = 0;
                if (s.mcUser != null) {
                    Uid = s.mcUser.lUid;
                }
                if (s.index == 9) {
                    mOtherAnchorSeatView.updateSeat(s, viewModel.isPkMode());
                } else {
                    mGuestOtherPkSeatGroup.refreshSeatInfo(s, viewModel.isPkMode());

                }
            }
        }

    }


    private void refreshMySeats() {
        // This needs the seat list to be non-null.
        List<SeatInfo> seatInfoList = viewModel.getSeats().getValue();
        // This side passes the mic-open flag where the other side passes the PK-mode flag.
        boolean isMicOpen = viewModel.isMicOpen();
        for (SeatInfo s : seatInfoList) {
            if (s != null) {
                long Uid = 0;
                if (s.mcUser != null) {
                    Uid = s.mcUser.lUid;
                }
                if (s.index == 9) {
                    mMyAnchorSeatView.updateSeat(s, isMicOpen);
                } else {
                    mGuestMyPkSeatGroup.refreshSeatInfo(s, isMicOpen);
                }
            }
        }
    }

    private void refreshMyAnchor() {
        // Reads the owner seat at call time, so it draws the latest value. A null seat leaves the
        // anchor view as it was.
        SeatInfo seatInfo = viewModel.getOwnerSeat().getValue();
        boolean isMicOpen = viewModel.isMicOpen();
        if (seatInfo != null) {
            long uid = 0;
            if (seatInfo.mcUser != null) {
                uid = seatInfo.mcUser.lUid;
            }
            mMyAnchorSeatView.updateSeat(seatInfo, isMicOpen);
        }
    }


    private void refreshOtherAnchor() {
        SeatInfo seatInfo = viewModel.getPkOwnerSeat().getValue();
        if (seatInfo != null) {
            long uid = 0;
            if (seatInfo.mcUser != null) {
                uid = seatInfo.mcUser.lUid;
            }
            mOtherAnchorSeatView.updateSeat(seatInfo, viewModel.isPkMode());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removes every observer registered in observeViewModel and observeOtherSeats. The three
        // observeForever ones would otherwise keep this view reachable from the view model.
        // release comes only after all observers are gone.
        viewModel.getGameResult().removeObserver(gameResultObserver);
        viewModel.getSeatIndexChanged().removeObserver(clearItemObserver);
        viewModel.getSeatIndexes().removeObserver(myGuestIndexesObserver);
        viewModel.getRoomEmptyFlag().removeObserver(myAnchorResetObserver);
        viewModel.getOwnerSeat().removeObserver(myAnchorSeatObserver);
        viewModel.getSeats().removeObserver(mySeatsObserver);
        viewModel.getUserFrameUpdate().removeObserver(userFrameObserver);
        viewModel.getNobleMagic().removeObserver(nobleMagicObserver);

        viewModel.getPkRoomEmptyFlag().removeObserver(otherAnchorResetObserver);
        viewModel.getPkOwnerSeat().removeObserver(otherAnchorSeatObserver);
        viewModel.getPkSeatIndexes().removeObserver(otherGuestIndexesObserver);
        viewModel.getPkSeats().removeObserver(otherSeatsObserver);
        viewModel.release();
        EventBusManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePkRoomInfo livePkRoomInfo) {
        this.livePkRoomInfo = livePkRoomInfo;
        // Colors follow the PK role. An invitee gets blue for its own side and red for the other,
        // using the right-hand variants; otherwise its own side is red and the other blue.
        if (AudienceAudioRoomMgr.getInstance().isInPkAsInvitee()) {
            myBg.setBackgroundResource(R.drawable.bg_pk_blue_right);
            otherBg.setBackgroundResource(R.drawable.bg_pk_red_right);
        } else {
            myBg.setBackgroundResource(R.drawable.bg_pk_red);
            otherBg.setBackgroundResource(R.drawable.bg_pk_blue);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PkFreeOnMicChangeEvent event) {
        RoomUpSwitchNotice notice = event.notice;
        if (notice != null) {
            // upSwitch 1 turns PK mode on and 2 turns it off; any other value keeps the current
            // mode. The other side is redrawn in every case where a notice is present.
            if (notice.upSwitch == 1) {
                viewModel.setPkMode(true);
            } else if (notice.upSwitch == 2) {
                viewModel.setPkMode(false);
            }
            refreshOtherSeats();
        }
    }

    private void updateMyGuestFrame(long uid, String widgetUrl) {
        List<SeatInfo> seatInfoList = viewModel.getSeats().getValue();
        if (seatInfoList != null) {
            for (SeatInfo seatInfo : seatInfoList) {
                // Only the first seat whose user matches uid gets the frame. If no seat matches,
                // nothing changes.
                if (seatInfo != null && seatInfo.mcUser != null && seatInfo.mcUser.lUid == uid) {
                    mGuestMyPkSeatGroup.setSeatText(seatInfo, widgetUrl);
                    break;
                }
            }
        }
    }

    private void updateMyGuestNoble(OpenNobleMagicNotice nobleNotice) {
        List<SeatInfo> seatInfoList = viewModel.getSeats().getValue();
        if (seatInfoList != null) {
            for (SeatInfo seatInfo : seatInfoList) {
                // The noble update goes to the first guest seat whose user matches the notice's
                // uid. If no seat matches, it is dropped.
                if (seatInfo != null && seatInfo.mcUser != null && seatInfo.mcUser.lUid == nobleNotice.getUdbId()) {
                    mGuestMyPkSeatGroup.updateNobleLevel(seatInfo, nobleNotice);
                    break;
                }
            }
        }
    }

    /**
     * Receives clicks on this side's seats. Passing null makes those clicks do nothing.
     */
    public void setOnSeatClickListener(@io.reactivex.annotations.Nullable IOnSeatClickListener listener) {
        this.seatClickListener = listener;
    }

    /**
     * Receives clicks on the other room's anchor and non-empty guest seats. Passing null makes
     * those clicks do nothing.
     */
    public void setOnPkOtherWaySeatClickListener(@io.reactivex.annotations.Nullable IOnSeatClickListener listener) {
        this.otherSeatClickListener = listener;
    }
}
