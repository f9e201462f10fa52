/*
 * Hosts either the normal seat layout or the PK seat layout for a voice room, and swaps between
 * them as the room's PK mode changes. attachFragment reads the current mode, builds the matching
 * child and subscribes to mode changes from LivingRoomManager. Each switch removes the old child
 * and creates a new one. Seat clicks reach this class's listener fields through wrappers that read
 * the fields at click time, so those listeners work whether they are set before or after a switch;
 * enterRoomListener is handed over only when a PK layout is built.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.activity.fragment.rank.L;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.util.ScreenUtil;

import io.reactivex.disposables.Disposable;

/**
 * Description: 语音房 专用麦位管理容器layout
 */
public class AudioRoomSeatContainerLayout extends LinearLayout {
    private Fragment hostFragment;

    private NikoLivingRoomSeatsLayout seatsLayout;

    private NikoLivingRoomPkSeatsLayout pkSeatsLayout;

    private IOnSeatClickListener seatClickListener;

    //pk他方房间麦位点击
    private IOnSeatClickListener pkSeatClickListener;

    private OnEnterOtherRoomListener enterRoomListener;

    /**
     * Mode subscription handle; only releaseModeSubscription disposes it.
     */
    private Disposable modeDisposable;

    /**
     * Last mode applied, used to skip emissions that repeat it.
     */
    private boolean pkMode = false;

    public AudioRoomSeatContainerLayout(Context context) {
        this(context, null);
    }

    public AudioRoomSeatContainerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRoomSeatContainerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attachFragment(Fragment fragment) {
        this.hostFragment = fragment;
        //根据直播间当前模式，切换麦位布局
        pkMode = LivingRoomManager.getInstance().isPkMode();
        // The initial layout is built from the current mode before subscribing, so the view has
        // seats even if the property does not emit at once.
        switchSeatLayout(pkMode);
        modeDisposable = LivingRoomManager.getInstance().getPkModeProperty().subscribe(mode -> onPkModeChanged(mode), e -> logModeError(e));
    }

    private void onPkModeChanged(Boolean mode) throws Exception {
        LogUtils.d("AudioRoomSeatContainerLayout isPkModel.....%s", mode);
        // Repeated values are ignored so the child is not rebuilt; for example, false arriving
        // while pkMode is false does nothing.
        if (mode != pkMode) {
            pkMode = mode;
            switchSeatLayout(mode);
        }
    }

    private static void logModeError(Throwable e) throws Exception {
        // Mode errors are only logged by message; the current layout is kept.
        L.logDebug(e.getMessage());
    }


    private void switchSeatLayout(boolean pkMode) {
        if (pkMode) {
            showPkSeats();
        } else {
            showNormalSeats();
        }
    }

    public void setOnSeatClickListener(IOnSeatClickListener listener) {
        this.seatClickListener = listener;
    }

    public void setOnEnterOtherRoomListener(OnEnterOtherRoomListener enterRoomListener) {
        this.enterRoomListener = enterRoomListener;
    }

    public void setOnPkOtherWaySeatClickListener(IOnSeatClickListener listener) {
        this.pkSeatClickListener = listener;
    }

    private void showPkSeats() {
        // Clears the previous child; a new PK layout instance is created on every switch.
        removeAllViews();
        // 根据模式，切换麦位布局
        pkSeatsLayout = new NikoLivingRoomPkSeatsLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Overrides the WRAP_CONTENT height with a fixed 213dp and an 8dp top margin.
        params.height = ScreenUtil.dp2px(213.0F);
        params.topMargin = ScreenUtil.dp2px(8.0F);
        pkSeatsLayout.setLayoutParams(params);
        pkSeatsLayout.attachToFragment(hostFragment);
        pkSeatsLayout.setOnSeatClickListener(new IOnSeatClickListener() {
            @Override
            public void onSeatClick(SeatInfo seatInfo, int position) {
                // Reads the field at click time, so a listener set after this layout is built
                // still receives clicks.
                if (seatClickListener != null) {
                    seatClickListener.onSeatClick(seatInfo, position);
                }
            }
        });
        pkSeatsLayout.setOnPkOtherWaySeatClickListener(new IOnSeatClickListener() {
            @Override
            public void onSeatClick(SeatInfo seatInfo, int position) {
                if (pkSeatClickListener != null) {
                    pkSeatClickListener.onSeatClick(seatInfo, position);
                }
            }
        });
        // Passed directly rather than wrapped, so a listener set after this point does not reach
        // the current PK layout.
        pkSeatsLayout.setOnEnterOtherRoomListener(enterRoomListener);
        addView(pkSeatsLayout);
    }

    private void showNormalSeats() {
        removeAllViews();
        // 非pk模式下
        seatsLayout = new NikoLivingRoomSeatsLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The normal layout is fixed at 274dp high with a 15dp top margin.
        params.height = ScreenUtil.dp2px(274.0F);
        params.topMargin = ScreenUtil.dp2px(15.0F);
        seatsLayout.setLayoutParams(params);
        seatsLayout.init(hostFragment);
        seatsLayout.setOnSeatClickListener(new IOnSeatClickListener() {
            @Override
            public void onSeatClick(SeatInfo seatInfo, int position) {
                if (seatClickListener != null) {
                    seatClickListener.onSeatClick(seatInfo, position);
                }
            }
        });
        addView(seatsLayout);
    }

    public void releaseModeSubscription() {
        if (modeDisposable != null) {
            // Nulled after disposing, so a second call does nothing.
            modeDisposable.dispose();
            modeDisposable = null;
        }
    }

    /**
     * Called with the current room's id and the id of the other room to enter.
     */
    public interface OnEnterOtherRoomListener {
        void onEnterOtherRoom(long ownRoomId, long anotherRoomId);
    }
}
