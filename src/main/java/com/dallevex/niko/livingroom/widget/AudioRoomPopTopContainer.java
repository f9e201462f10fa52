/*
 * Slimmer audio-room top bar that shows the room theme and passes edit, share and close taps to an
 * OnTopPopContainerClickListener. initListener does all the setup. It wires the clicks, shows the
 * edit icon only in the user's own room, and subscribes to the room info stream, whose theme goes
 * into the title. Event-bus theme notices also update the title while the view is attached. This
 * class keeps no theme field, so the edit callback always receives an empty string.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.RoomThemeUpdateNotice;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.NikoBaseConstraintLayoutView;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

public class AudioRoomPopTopContainer extends NikoBaseConstraintLayoutView {

    @Bind(R.id.iv_edit_name)
    ImageView mIvEditName;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.iv_close)
    ImageView mIvClose;

    private OnTopPopContainerClickListener clickListener;

    public AudioRoomPopTopContainer(@NonNull Context context) {
        this(context, null);
    }

    public AudioRoomPopTopContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRoomPopTopContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initListener() {
        mIvEditName.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

        // In this class the owner check runs only here, at listener setup, unlike the game bar,
        // which checks again on each refresh.
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            mIvEditName.setVisibility(View.VISIBLE);
        } else {
            mIvEditName.setVisibility(View.GONE);
        }
        // The subscription is handed to the base view's disposal. The error consumer is empty, so
        // a failed stream simply stops updating the title.
        addDisposable(LivingRoomManager.getInstance().getRoomInfoProperty().subscribe(new Consumer<LiveRoomRsp>() {
            @Override
            public void accept(LiveRoomRsp liveRoomRsp) throws Exception {
                handleRoomInfo(liveRoomRsp);
            }

            private void handleRoomInfo(LiveRoomRsp liveRoomRsp) throws Exception {
                showRoomTheme(liveRoomRsp);
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) throws Exception {
            }
        }));
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.audio_room_pop_top_view;
    }

    /**
     * loadData is empty, so the title comes only from the room-info subscription and theme
     * notices.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected boolean isBindEventBusHere() {return false;}

    /**
     * isBindEventBusHere returns false, so this class registers on attach and unregisters on
     * detach itself.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    /**
     * Each branch drops taps that RxClickUtils reports as too fast. Taps are ignored while no
     * listener is set.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(mIvEditName)) {
            if (RxClickUtils.isFastClick()) return;
            {
                if (clickListener != null) {
                    // This sends an empty string, not the theme, because this class does not store
                    // the theme. A listener that needs the name must get it elsewhere.
                    clickListener.onEditNameClick("");
                }
            }

        } else if (v.equals(mIvShare)) {
            if (RxClickUtils.isFastClick()) return;
            {
                if (clickListener != null) {
                    clickListener.onShareClick();
                }
            }

        } else if (v.equals(mIvClose)) {
            if (RxClickUtils.isFastClick()) return;
            {
                if (clickListener != null) {
                    clickListener.onCloseClick();
                }
            }

        }

    }

    /**
     * Only the title changes, and a later room-info emission overwrites it again.
     */
    @Subscribe
    public void onRoomThemeUpdated(RoomThemeUpdateNotice notice) {
        mTvTitleName.setText(notice.roomTheme);
    }

    public void setInfoContainerClickListener(OnTopPopContainerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each room-info emission replaces the title, so the latest of either source wins.
     */
    private void showRoomTheme(LiveRoomRsp liveRoomRsp) {
        mTvTitleName.setText(liveRoomRsp.getSRoomTheme());
    }

    /**
     * The host implements these callbacks. onEditNameClick always receives an empty string from
     * this view.
     */
    public interface OnTopPopContainerClickListener {

        void onEditNameClick(String name);

        void onShareClick();

        void onCloseClick();
    }
}
