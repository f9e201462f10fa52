/*
 * Shows a live room's seats as one anchor seat view plus a group of guest seat views, driven by a
 * shared seats view model. The host fragment must call init once: it inflates the layout, binds
 * views, subscribes to the view model and adds a gift animation child fragment. Seat and
 * owner-seat data redraw the views. Index lists, game results, frame and noble notices update
 * single seats or post bus events. Clicks go out through an optional listener. When the view is
 * detached, every stored observer is removed and the view model is released.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.NikoLivingRoomSeatsFragmentViewModel;
import com.dallevex.niko.livingroom.game.event.GameClearItemViewEvent;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameResultEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.widget.giftdialog.NikoGiftPositionAnimationFragment;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.hcg.OpenNobleMagicNotice;
import com.dallevex.omhcg.hcg.UserFrameUpdateNotice;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class NikoLivingRoomSeatsLayout extends ConstraintLayout {
    static final String TAG = "NikoLivingRoomSeatsLayout";
    static final int ANCHOR_SEAT_INDEX = 0;
    @Bind(R.id.sg_guests)
    GuestSeatGroup mGuestSeatGroup;
    @Bind(R.id.sv_anchor)
    AnchorSeatView mAnchorSeatView;
    /**
     * Lazily built list with the anchor view at position 0 and the guest seat views after it, in
     * their child order.
     */
    ArrayList<View> seatViews;
    NikoLivingRoomSeatsFragmentViewModel viewModel;
    Fragment                 fragment;
    IOnSeatClickListener     seatClickListener;
    /**
     * Each observer is kept in a field so the same instance can be passed to removeObserver when
     * the view is detached.
     */
    Observer<SeatInfo>                    seatInfoObserver;
    Observer<List<SeatInfo>>              seatListObserver;
    Observer<Boolean>                     anchorFlagObserver;
    Observer<List<Integer>>               seatIndexesObserver;
    Observer<Integer>                     clearItemObserver;
    Observer<LiveGameResultNotice>        liveGameResultObserver;
    Observer<UserFrameUpdateNotice>       frameUpdateObserver;
    Observer<OpenNobleMagicNotice>        nobleMagicObserver;

    public NikoLivingRoomSeatsLayout(Context context) {
        this(context, null);
    }

    public NikoLivingRoomSeatsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLivingRoomSeatsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before the view is detached, since detaching reads viewModel without a null check.
     * It also needs the fragment's context and child fragment manager to be available.
     */
    public void init(Fragment parentFragment) {
        fragment = parentFragment;
        initView(parentFragment.getContext());
        initViewModel(parentFragment);

        // commitAllowingStateLoss lets the add go through even if the fragment state has already
        // been saved.
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        transaction.add(R.id.frame_layout_guest_gift_animation, NikoGiftPositionAnimationFragment.newInstance(), NikoGiftPositionAnimationFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Binding has to follow inflation so the bound fields exist before listeners, seat setup and
     * sizing use them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.niko_liviving_room_audio_seats, this, true);
        ButterKnife.bind(this);
        mAnchorSeatView.getAnchorClickView().setOnClickListener(this::onAnchorClick);
        // Guest seats are created here, before getSeatViews first builds its cached list from the
        // group's children.
        mGuestSeatGroup.setupSeats(R.layout.item_guest_seat_group, 1);

        // Heights are set on the existing layout params objects, so the anchor and the guest seats
        // get different fixed heights.
        for (View view : getSeatViews()) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (view instanceof AnchorSeatView) {
                params.height = getResources().getDimensionPixelOffset(R.dimen.dp72);
            } else {
                params.height = getResources().getDimensionPixelOffset(R.dimen.livingroom_audio_guest_seat_height);
            }
        }

        /**直播间嘉宾点击*/
        mGuestSeatGroup.setOnSeatClickListener(this::onGuestSeatClick);
        initAnchorSeat();
    }

    /**
     * Fast repeated taps are dropped before the owner seat is handed to the listener.
     */
    private void onAnchorClick(View view) {
        if (RxClickUtils.isFastClick()) {
            return;
        }
        if (seatClickListener != null) {
            // The anchor seat is reported with seat number 9, the same number the seat list and
            // index updates use for the anchor.
            seatClickListener.onSeatClick(viewModel.getOwnerSeat().getValue(), 9);
        }
    }

    /**
     * The group reports a zero-based slot, and the listener gets slot plus one. For example, slot
     * 2 becomes seat 3. Slots with no seat info are ignored.
     */
    private void onGuestSeatClick(int index) {
        if (seatClickListener != null) {
            SeatInfo seat = viewModel.seatAt(index);
            if (seat != null) {
                seatClickListener.onSeatClick(seat, index + 1);
            }
        }
    }

    /**
     * The view model is scoped to the fragment, so other users of the same fragment get the same
     * instance.
     */
    private void initViewModel(Fragment fragment) {
        viewModel = ViewModelProviders.of(fragment).get(NikoLivingRoomSeatsFragmentViewModel.class);
        viewModel.start();
        // These first four observers follow the fragment's lifecycle. The four observeForever ones
        // below get updates even when the fragment is inactive, until they are removed on detach.
        viewModel.getOwnerSeat().observe(this.fragment, seatInfoObserver = this::onOwnerSeatChanged);
        viewModel.getSeats().observe(this.fragment, seatListObserver = this::onSeatsChanged);
        viewModel.getRoomEmptyFlag().observe(this.fragment, anchorFlagObserver = this::onAnchorFlagChanged);
        viewModel.getSeatIndexes().observe(this.fragment, seatIndexesObserver = this::onSeatIndexesChanged);
        // Seat index changes are only forwarded as a bus event carrying the index.
        viewModel.getSeatIndexChanged().observeForever(clearItemObserver = NikoLivingRoomSeatsLayout::postClearItemEvent);
        viewModel.getGameResult().observeForever(liveGameResultObserver = this::onLiveGameResult);
        viewModel.getUserFrameUpdate().observeForever(frameUpdateObserver = new Observer<UserFrameUpdateNotice>() {
            @Override
            public void onChanged(@Nullable UserFrameUpdateNotice userFrameUpdateNotice) {
                onFrameUpdate(userFrameUpdateNotice);
            }

            public void onFrameUpdate(@Nullable UserFrameUpdateNotice frameUpdateNotice) {
                if (frameUpdateNotice != null && !StringUtil.isEmpty(frameUpdateNotice.faceFrame)) {
                    // The anchor's frame changes only when the viewer owns this room and the
                    // notice is about the current user. Any other user is looked up among the
                    // guest seats by uid.
                    if (LivingRoomManager.getInstance().checkIsOwnRoom() && frameUpdateNotice.getUdbId() == UserManager.getUdbUserId()) {
                        LogUtils.d((Object) "UserFrameUpdateNotice getUserFrameUpdateNotice mAnchorSeatView setwidgetUrl");
                        mAnchorSeatView.mIvAvatar.setWidgetUrl(frameUpdateNotice.faceFrame);
                    } else {
                        updateGuestFrame(frameUpdateNotice.getUdbId(), frameUpdateNotice.faceFrame);
                    }
                }
            }
        });
        viewModel.getNobleMagic().observeForever(nobleMagicObserver = new Observer<OpenNobleMagicNotice>() {
            @Override
            public void onChanged(@Nullable OpenNobleMagicNotice openNobleMagicNotice) {
                onNobleMagic(openNobleMagicNotice);
            }

            public void onNobleMagic(@Nullable OpenNobleMagicNotice openNobleMagicNotice) {
                if (openNobleMagicNotice != null) {
                    showNobleMagic(openNobleMagicNotice);
                }
            }
        });
    }


    private void onOwnerSeatChanged(SeatInfo seatInfo) {
        refreshOwnerSeat();
    }

    /**
     * The new list is not read here. refreshSeats reads the view model's current value again.
     */
    private void onSeatsChanged(List list) {
        refreshSeats();
    }

    /**
     * A null or false flag is ignored. True starts the anchor ripple.
     */
    private void onAnchorFlagChanged(Boolean show) {
        if (show != null && show) {
            mAnchorSeatView.startRipple();
        }
    }

    /**
     * Seat number 9 means the anchor and triggers its ripple. Any other number is one-based and
     * clears a guest slot. For example, 3 clears slot 2.
     */
    private void onSeatIndexesChanged(List<Integer> indexes) {
        if (indexes != null) {
            for (int index : indexes) {
                if (index == 9) {
                    mAnchorSeatView.startRipple();
                } else {
                    mGuestSeatGroup.clearSeat(index - 1);
                }
            }
        }
    }

    private static void postClearItemEvent(Integer index) {
        EventBusManager.post(new GameClearItemViewEvent(index));
    }

    /**
     * Finds the winner's seat by user id and posts a result event with that seat's centre point
     * and a square animation size. It only logs when the notice or its user info is null.
     */
    private void onLiveGameResult(LiveGameResultNotice gameResultNotice) {
        if (gameResultNotice != null && gameResultNotice.userinfo != null) {
            long userId = gameResultNotice.userinfo.lUserId;
            // The returned index is passed straight to getSeatPoint, which returns null for values
            // it does not accept, and then no event is posted.
            int index = viewModel.findSeatIndexByUid(userId);
            Point point = getSeatPoint(index);
            if (null != point) {
                int gameAnimSize = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.livingroom_game_anim_width);
                Size size = new Size(gameAnimSize, gameAnimSize);
                EventBusManager.post(new LiveGameResultEvent(gameResultNotice, index, point, 1, size));
            }
        } else {
            KLog.info(TAG, "LiveGameResult observerForever null");
        }
    }

    /**
     * Only the first seat whose user uid matches gets the new frame URL. If no seat matches,
     * nothing changes.
     */
    private void updateGuestFrame(long uid, String url) {

        List<SeatInfo> seatInfoList = viewModel.getSeats().getValue();
        if (seatInfoList != null) {
            for (SeatInfo seatInfo : seatInfoList) {
                if (seatInfo != null && seatInfo.mcUser != null && seatInfo.mcUser.lUid == uid) {
                    mGuestSeatGroup.setSeatText(seatInfo, url);
                    break;
                }
            }
        }

    }

    /**
     * The noble level is applied to the first guest seat whose user uid matches the notice's id.
     */
    private void showNobleMagic(OpenNobleMagicNotice data) {
        List<SeatInfo> seatInfoList = viewModel.getSeats().getValue();
        if (seatInfoList != null) {
            for(SeatInfo seatInfo : seatInfoList){
                if(seatInfo != null && seatInfo.mcUser != null && seatInfo.mcUser.lUid == data.getUdbId()){
                    mGuestSeatGroup.updateNobleLevel(seatInfo,data);
                    break;
                }
            }
        }
    }


    /**
     * Each non-null entry is drawn with the view model's current mic state. Entries numbered 9 go
     * to the anchor view and all others go to the guest group.
     */
    private void refreshSeats() {
        List<SeatInfo> seatInfoList = viewModel.getSeats().getValue();
        boolean isMicOpen = viewModel.isMicOpen();
        for (SeatInfo info : seatInfoList) {
            if (info != null) {
                if (info.mcUser != null) {
                    long uid = info.mcUser.lUid;
                }
                if (info.index == 9) {
                    mAnchorSeatView.refreshSeat(info, isMicOpen);
                } else {
                    mGuestSeatGroup.refreshSeatInfo(info, isMicOpen);
                }
            }
        }
    }

    private void initAnchorSeat() {
        mAnchorSeatView.bindAnchor(LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getRoomId());
    }

    /**
     * Nothing is drawn when the owner seat has no value yet.
     */
    private void refreshOwnerSeat() {
        SeatInfo seat = viewModel.getOwnerSeat().getValue();
        boolean isMicOpen = viewModel.isMicOpen();
        if (seat != null) {
            if (seat.mcUser != null) {
                long uid = seat.mcUser.lUid;
            }

            mAnchorSeatView.refreshSeat(seat, isMicOpen);
        }
    }

    /**
     * Index 0 maps to the anchor's centre. Indexes 1 to GuestSeatGroup.maxSeats map to the same
     * position in getSeatViews, where guests start at 1. Anything else is logged and returns null.
     */
    private Point getSeatPoint(int index) {

        if (index == ANCHOR_SEAT_INDEX) {
            return mAnchorSeatView.getCenterPoint();
        } else if (index > ANCHOR_SEAT_INDEX && index <= GuestSeatGroup.maxSeats) {
            // Assumes positions past 0 in the cached list hold SeatView instances and that the
            // list has at least index + 1 entries.
            Point point =  ((SeatView) getSeatViews().get(index)).getCenterPoint();
            KLog.info(TAG, "getPoint:  " +  point.toString() + "   index = " +index);
            return point;
        } else {
            KLog.error(TAG, "getPoint error index = " +index);
            return null;
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // All eight observers are removed, covering both the observeForever ones and the
        // lifecycle-bound ones, before the view model is released.
        viewModel.getGameResult().removeObserver(liveGameResultObserver);
        viewModel.getSeatIndexChanged().removeObserver(clearItemObserver);
        viewModel.getSeatIndexes().removeObserver(seatIndexesObserver);
        viewModel.getRoomEmptyFlag().removeObserver(anchorFlagObserver);
        viewModel.getOwnerSeat().removeObserver(seatInfoObserver);
        viewModel.getSeats().removeObserver(seatListObserver);
        viewModel.getUserFrameUpdate().removeObserver(frameUpdateObserver);
        viewModel.getNobleMagic().removeObserver(nobleMagicObserver);
        viewModel.release();
    }


    /**
     * Built on first call and cached afterwards. Guest views added to the group later are not
     * picked up.
     */
    @NonNull
    public ArrayList<View> getSeatViews() {
        if (seatViews == null) {
            seatViews = new ArrayList<>();
            seatViews.add(mAnchorSeatView);
            seatViews.addAll(mGuestSeatGroup.getChildViews());
        }
        return seatViews;
    }

    /**
     * Passing null stops click forwarding, because both click handlers check the listener first.
     */
    public void setOnSeatClickListener(@io.reactivex.annotations.Nullable IOnSeatClickListener listener) {
        this.seatClickListener = listener;
    }


}
