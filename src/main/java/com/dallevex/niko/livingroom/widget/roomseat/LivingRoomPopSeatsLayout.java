/*
 * Shows a group of three guest seats and keeps them in step with a seat view model taken from a
 * host fragment. The layout does nothing until attachFragment is called. That call stores the
 * fragment, inflates and binds the seat group, and then subscribes to the view model. Seat-list
 * changes redraw the seats from the view model's current list, and mic index lists clear seats.
 * Frame and noble notices update the matching user's seat, and game results are posted on the
 * event bus as an animation event placed at a seat's center. Seat taps go to an optional listener
 * with the seat info and a 1-based seat number.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Point;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.LivingRoomGameSeatsFragmentViewModel;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameResultEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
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

public class LivingRoomPopSeatsLayout extends ConstraintLayout {

    private static final String TAG = "LivingRoomPopSeatsLayout";
    @Bind(R.id.sg_guests)
    GuestPopSeatGroup mGuestSeatGroup;
    /**
     * Filled on the first getSeatViews call from the group's child views and kept after that, so
     * later changes to the group's children are not picked up.
     */
    ArrayList<View> seatViews;
    /**
     * Optional; while it is null, seat taps are ignored.
     */
    IOnSeatClickListener seatClickListener;

    /**
     * Assigned in observeViewModel, so it is only usable after attachFragment.
     */
    LivingRoomGameSeatsFragmentViewModel viewModel;
    Fragment fragment;

    public LivingRoomPopSeatsLayout(Context context) {
        this(context, null);
    }

    public LivingRoomPopSeatsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingRoomPopSeatsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The order matters. The fragment must be stored first because observeViewModel uses
     * this.fragment as the lifecycle owner. Inflation must come before observing, because the
     * observers touch mGuestSeatGroup.
     */
    public void attachFragment(Fragment fragment) {
        this.fragment = fragment;
        inflateLayout(fragment.getContext());
        observeViewModel(fragment);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the view model when the view leaves the window.
        viewModel.release();
    }

    @NonNull
    public ArrayList<View> getSeatViews() {
        if (seatViews == null) {
            seatViews = new ArrayList<>();
            seatViews.addAll(mGuestSeatGroup.getChildViews());
        }
        return seatViews;
    }

    public void setOnSeatClickListener(@Nullable IOnSeatClickListener listener) {
        seatClickListener = listener;
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.liviving_room_pop_audio_seats, this, true);
        ButterKnife.bind(this);
        // Sets up three seats, each from the pop item layout.
        mGuestSeatGroup.setupSeats(R.layout.item_guest_seat_pop_group, 3);
        mGuestSeatGroup.setOnSeatClickListener((position) -> onSeatClicked(position));
    }

    /**
     * The group reports a 0-based position, but the listener gets a 1-based number. A tap on the
     * first seat passes the view model's seat 0 with number 1. If the view model has no seat info
     * at that position, no callback is made.
     */
    private void onSeatClicked(int position) {
        if (seatClickListener != null) {
            SeatInfo seatInfo = viewModel.getSeat(position);
            if (seatInfo != null) {
                seatClickListener.onSeatClick(seatInfo, position + 1);
            }
        }
    }

    /**
     * An index outside the checked range, such as a negative one, is logged as an error and
     * returns null, so callers must check for null.
     */
    private Point getSeatCenterPoint(int seatIndex) {
        if (seatIndex >= 0 && seatIndex <= GuestSeatGroup.maxSeats) {
            SeatView view = (SeatView) getSeatViews().get(seatIndex);
            Point point = view.getCenterPoint();
            KLog.info(TAG, "getPoint:  " + point.toString() + "   index = " + seatIndex);
            return point;
        } else {
            KLog.error(TAG, "getPoint error index = " + seatIndex);
        }
        return null;
    }

    private void observeViewModel(Fragment fragment) {
        viewModel = ViewModelProviders.of(fragment).get(LivingRoomGameSeatsFragmentViewModel.class);
        viewModel.init();
        // Seats and mic indexes are observed with the fragment as lifecycle owner, so they only
        // arrive while it is active. The later observers use observeForever, so they are delivered
        // whatever the fragment's state.
        viewModel.getSeats().observe(this.fragment, (seatInfos) -> onSeatsChanged(seatInfos));
        viewModel.getMicIndexes().observe(this.fragment, (clearIndexList) -> clearSeats(clearIndexList));
        viewModel.getGameResult().observeForever((result) -> onGameResult(result));
        // The Observer is raw, so onChanged receives an Object and casts it to the notice type
        // before handling it.
        viewModel.getFrameUpdate().observeForever(new Observer() {
            public void onFrameUpdate(@android.support.annotation.Nullable UserFrameUpdateNotice notice) {
                if (notice != null && !StringUtil.isEmpty(notice.faceFrame)) {
                    updateSeatFace(notice.getUdbId(), notice.faceFrame);
                }
            }

            @Override
            public void onChanged(@android.support.annotation.Nullable Object o) {
                onFrameUpdate((UserFrameUpdateNotice) o);
            }
        });
        viewModel.getNobleMagic().observeForever(new Observer() {
            public void onNobleMagic(@android.support.annotation.Nullable OpenNobleMagicNotice notice) {
                if (notice != null) {
                    updateNobleMagic(notice);
                }
            }

            @Override
            public void onChanged(@android.support.annotation.Nullable Object o) {
                onNobleMagic((OpenNobleMagicNotice) o);
            }
        });
    }

    /**
     * The argument is ignored; refreshSeats reads the view model's current list again.
     */
    private void onSeatsChanged(List<SeatInfo> seatInfosShow) {
        refreshSeats();
    }
    private void clearSeats(List<Integer> clearIndexList) {
        if (clearIndexList != null) {
            for (int showIndex : clearIndexList) {
                // seat numbers are 1-based, the seat group is 0-based
                mGuestSeatGroup.clearSeat(showIndex - 1);
            }
        }
    }

    private void onGameResult(LiveGameResultNotice result) {
        // Results are dropped unless the room is broadcasting.
        if (!LivingRoomManager.getInstance().isBroadcasting()) {
            KLog.info(TAG, "LiveGameResult observerForever room type return");
            return;
        }
        if (result == null || result.userinfo == null) {
            KLog.info(TAG, "LiveGameResult observerForever null");
            return;
        }

        // Finds which seat holds the winning user. If getSeatCenterPoint rejects the index, no
        // event is posted.
        int index = viewModel.indexOfUser(result.userinfo.lUserId);
        Point point = getSeatCenterPoint(index);
        if (point != null) {
            // The animation size is one dimension resource, used for both width and height.
            int animSize = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.livingroom_game_pop_anim_width);
            Size size = new Size(animSize, animSize);
            LiveGameResultEvent animEvent = new LiveGameResultEvent(result, index, point, 3, size);
            EventBusManager.post(animEvent);
        }
    }

    private void refreshSeats() {
        List<SeatInfo> seats = viewModel.getSeats().getValue();
        // The view model's enabled flag decides whether each refreshed seat shows user info.
        boolean showUserInfo = viewModel.isEnabled();
        for (SeatInfo seatInfo : seats) {
            if (seatInfo != null) {
                mGuestSeatGroup.refreshSeatInfo(seatInfo, showUserInfo);
            }
        }
    }

    private void updateSeatFace(long uid, String faceFrameUrl) {
        List<SeatInfo> seats = viewModel.getSeats().getValue();
        if (seats != null) {
            for (SeatInfo seatInfo : seats) {
                // Stops at the first seat whose user id matches, so only one seat gets the new
                // face frame.
                if (seatInfo != null && seatInfo.mcUser != null && seatInfo.mcUser.lUid == uid) {
                    mGuestSeatGroup.setSeatText(seatInfo, faceFrameUrl);
                    break;
                }
            }
        }
    }

    private void updateNobleMagic(OpenNobleMagicNotice notice) {
        List<SeatInfo> seats = viewModel.getSeats().getValue();
        if (seats != null) {
            for (SeatInfo seatInfo : seats) {
                // Matches on the notice's user id and stops at the first match, so at most one
                // seat's noble level is updated.
                if (seatInfo != null && seatInfo.mcUser != null && seatInfo.mcUser.lUid == notice.getUdbId()) {
                    mGuestSeatGroup.updateNobleLevel(seatInfo, notice);
                    break;
                }
            }
        }
    }

}
