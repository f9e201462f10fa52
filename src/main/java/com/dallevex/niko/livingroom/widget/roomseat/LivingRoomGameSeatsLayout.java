/*
 * Hosts the game room's guest seat group and connects it to a fragment-scoped view model.
 * attachFragment must be called first: it inflates and binds the seats, subscribes to the view
 * model and adds the gift position animation fragment. Seat list and leave-index updates redraw or
 * clear seats. Game results become an event carrying the user's seat center point, and face frame
 * and noble magic notices update the seat of the matching user. Clicks from the group are resolved
 * to a SeatInfo and passed on with a one-based position.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.LivingRoomGameSeatsFragmentViewModel;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameResultEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.widget.giftdialog.NikoGameGiftPositionAnimationFragment;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.hcg.OpenNobleMagicNotice;
import com.dallevex.omhcg.hcg.UserFrameUpdateNotice;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class LivingRoomGameSeatsLayout extends ConstraintLayout {
    private static final String TAG = "LivingRoomGameSeatsLayout";
    Fragment fragment;
    LivingRoomGameSeatsFragmentViewModel viewModel;

    ArrayList<View> seatViews;

    IOnSeatClickListener seatClickListener;

    @Bind(R.id.sg_guests)
    GuestSeatGroup mGuestSeatGroup;

    public LivingRoomGameSeatsLayout(Context context) {
        this(context, null);
    }

    public LivingRoomGameSeatsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingRoomGameSeatsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attachFragment(final Fragment fragment) {
        this.fragment = fragment;

        // Views are inflated and bound before observing, since the observers write to
        // mGuestSeatGroup.
        initView(this.fragment.getContext());
        observeViewModel(this.fragment);
        FragmentTransaction fragmentTransactions = this.fragment.getChildFragmentManager().beginTransaction();
        fragmentTransactions.add(R.id.frame_layout_guest_gift_animation, NikoGameGiftPositionAnimationFragment.newInstance(), NikoGameGiftPositionAnimationFragment.class.getSimpleName());
        // commitAllowingStateLoss lets the transaction proceed even after the fragment's state has
        // been saved, at the cost of losing it on restore.
        fragmentTransactions.commitAllowingStateLoss();

    }

    private Point getSeatCenterPoint(int index) {
        // Indexes from maxSeats upward are rejected here, and indexOfUser may return -1, which is
        // rejected here.
        if (index < 0 || index >= GuestSeatGroup.maxSeats) {
            KLog.error(TAG, "getPoint error index = " + index);
            return null;
        }
        ArrayList<View> seatViews = getSeatViews();
        // The cast throws if the child at this index is not a SeatView.
        SeatView seatView = (SeatView) seatViews.get(index);

        Point point = seatView.getCenterPoint();
        KLog.info(TAG, "getPoint:  " + point.toString() + "   index = " + index);
        return point;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // viewModel is assigned in attachFragment, so this assumes attachFragment ran before
        // detachment.
        viewModel.release();
    }

    @NonNull
    public ArrayList<View> getSeatViews() {
        // The list is filled once from the group's children and cached; views added to the group
        // later are not picked up.
        if (seatViews == null) {
            seatViews = new ArrayList<>();
            seatViews.addAll(mGuestSeatGroup.getChildViews());
        }
        return seatViews;
    }

    public void setOnSeatClickListener(@Nullable IOnSeatClickListener seatClickListener) {
        this.seatClickListener = seatClickListener;
    }

    private void initView(Context context) {
        // Attaches the inflated layout to this view, so ButterKnife.bind can then find sg_guests
        // through the generated binder.
        LayoutInflater.from(context).inflate(R.layout.liviving_room_game_audio_seats, this, true);
        ButterKnife.bind(this);

        // 2: game room
        mGuestSeatGroup.setupSeats(R.layout.item_guest_seat_group, 2);
        for (View seatView : getSeatViews()) {
            // Overrides each seat's height with the game seat height, after setupSeats has created
            // the seats.
            seatView.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.livingroom_game_guest_seat_height);
        }
        // The group reports zero-based positions, which notifySeatClick resolves to seat data.
        mGuestSeatGroup.setOnSeatClickListener(this::notifySeatClick);
    }


    private void notifySeatClick(int index) {
        if (seatClickListener != null) {
            // Clicks are dropped when no listener is set or the view model has no seat at this
            // index; index 0 is reported as position 1.
            SeatInfo seatInfo = viewModel.getSeat(index);
            if (seatInfo != null) {
                seatClickListener.onSeatClick(seatInfo, index + 1);
            }
        }
    }

    private void observeViewModel(Fragment fragment) {
        viewModel = ViewModelProviders.of(fragment)
                .get(LivingRoomGameSeatsFragmentViewModel.class);
        viewModel.init();
        // These two observers follow the fragment's lifecycle and stop delivering when it is
        // destroyed.
        viewModel.getSeats().observe(this.fragment, this::onSeatListChanged);
        viewModel.getMicIndexes().observe(this.fragment, this::onSeatIndexesChanged);

        // observeForever keeps these observers registered regardless of the fragment's lifecycle.
        viewModel.getGameResult().observeForever(this::onLiveGameResult);
        viewModel.getFrameUpdate().observeForever(new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onFrameUpdate((UserFrameUpdateNotice) o);
            }

            public void onFrameUpdate(@Nullable UserFrameUpdateNotice fu) {
                if (fu != null) {
                    // Frame updates with an empty faceFrame are skipped, so the seat keeps its
                    // current frame.
                    if (!StringUtil.isEmpty(fu.faceFrame)) {
                        updateFaceFrame(fu.getUdbId(), fu.faceFrame);
                    }
                }
            }
        });
        viewModel.getNobleMagic().observeForever(new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onNobleMagicChanged((OpenNobleMagicNotice) o);
            }

            public void onNobleMagicChanged(@Nullable OpenNobleMagicNotice onm) {
                if (onm != null) {
                    onNobleMagicOpened(onm);
                }
            }
        });

    }

    private void onSeatListChanged(List<SeatInfo> seatInfoList) {
        refreshSeats();
    }

    /**
     * Indexes arrive one-based, so a value of 3 clears group seat 2.
     */
    private void onSeatIndexesChanged(List<Integer> leaveIndexes) {
        if (leaveIndexes != null) {
            for (int index : leaveIndexes) {
                mGuestSeatGroup.clearSeat(index - 1);
            }
        }
    }

    private void onLiveGameResult(LiveGameResultNotice notice) {
        // Game results are ignored while this client is broadcasting.
        if (LivingRoomManager.getInstance().isBroadcasting()) {
            KLog.info(TAG, "LiveGameResult observerForever room type return");
            return;
        }
        if (notice != null && notice.userinfo != null) {
            int index = viewModel.indexOfUser(notice.userinfo.lUserId);
            // When the user is not seated, getSeatCenterPoint returns null and no event is posted.
            Point point = getSeatCenterPoint(index);
            if (null != point) {
                Resources resources = BaseApp.getInstance().getResources();
                int width = resources.getDimensionPixelOffset(R.dimen.livingroom_game_anim_width);
                // The animation area is a square whose side is the game animation width dimension.
                Size size = new Size(width, width);
                LiveGameResultEvent event = new LiveGameResultEvent(notice, index, point, 2, size);
                EventBusManager.post(event);
            }
        } else {
            KLog.info(TAG, "LiveGameResult observerForever null");
        }
    }

    private void refreshSeats() {
        List<SeatInfo> data = viewModel.getSeats().getValue();
        // isEnabled is read once and passed with each seat as the audioRoom flag.
        boolean audioRoom = viewModel.isEnabled();
        for (SeatInfo seat : data) {
            if (seat != null) {
                mGuestSeatGroup.refreshSeatInfo(seat, audioRoom);
                // Seats with no mcUser are not logged, as in the lookup methods below.
                if (seat.mcUser != null) {
                    LogUtils.tag(TAG).d("seat user noble level: " + seat.mcUser.getIVipLev() + ", faceFrameUrl: = " + seat.mcUser.getSFaceFrame());
                }
            }
        }
    }

    private void updateFaceFrame(long uid, String faceFrame) {
        List<SeatInfo> data = viewModel.getSeats().getValue();
        if (data != null) {
            for (SeatInfo seat : data) {
                // Only the first seat whose user id matches is updated; the loop returns right
                // after.
                if (seat != null && seat.mcUser != null && seat.mcUser.lUid == uid) {
                    mGuestSeatGroup.setSeatText(seat, faceFrame);
                    return;
                }
            }
        }
    }

    private void onNobleMagicOpened(OpenNobleMagicNotice notice) {
        List<SeatInfo> data = viewModel.getSeats().getValue();
        if (data != null) {
            for (SeatInfo seat : data) {
                // Matches notice.getUdbId against lUid and updates only the first matching seat.
                if (seat != null && seat.mcUser != null && seat.mcUser.lUid == notice.getUdbId()) {
                    mGuestSeatGroup.updateNobleLevel(seat, notice);
                    return;
                }
            }
        }
    }
}
