/*
 * Builds the living room's top bar and keeps it in sync with three sources: the room-info and
 * follow-state streams from LivingRoomManager, event-bus follow and room-message events, and user
 * clicks. initView looks up the child views, and initListener dereferences them, so initView must
 * run first. initListener wires the clicks and subscribes to both streams. Clicks are not handled
 * here but passed on as OnTopViewClickListener callbacks. The fans count exists only as the text
 * of fansCountView, which room info, server fan-change messages and local follow results each
 * overwrite or adjust. updateFollowState decides the follow button's visibility, also reading
 * isAnchor.
 */
package com.dallevex.niko.livingroom.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.Nimo.WS_RoomViewerChange;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.event.NikoLivingRoomFollowEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.presenter.impl.NikoLivingRoomTopViewPresenter;
import com.dallevex.niko.livingroom.utils.NikoDoubleClickFollowAnimationHelper;
import com.dallevex.niko.livingroom.view.INikoLivingRoomTopView;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingRoomTopViewFansAdapter;
import com.dallevex.niko.livingroom.widget.content.LivingRoomDiamondView;
import com.dallevex.niko.livingroom.widget.content.LivingRoomViewerListView;
import com.dallevex.niko.livingroom.widget.content.TopViewerCountView;
import com.dallevex.niko.usersystem.event.NikoRefreshFollowListEvent;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.view.ui.NikoBaseFrameLayoutView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Top bar of the living room: anchor avatar and name, follow button, viewer list, viewer count and fans count.
 */
@SuppressLint("RxSubscribeOnError")
public class NikoLivingRoomTopView extends NikoBaseFrameLayoutView implements INikoLivingRoomTopView {

    private LivingRoomViewerListView viewerListView;
    private long anchorId;
    private long roomId;
    private OnTopViewClickListener topViewClickListener;
    /**
     * Kept apart from the base class disposables so that onDetachedFromWindow can dispose this
     * subscription directly and clear the reference.
     */
    private Disposable roomDisposable;

    @Override
    protected AbsBasePresenter createPresenter() {
        // Delegates to newPresenter, which is protected so that a subclass can supply a different
        // presenter.
        return newPresenter();
    }

    private ConstraintLayout followPanel;
    private NikoAvatarView avatarView;
    private TopViewerCountView viewerCountView;
    private TextView anchorNameView;
    private ImageView followAnchorView;
    private LivingRoomDiamondView diamondView;
    private TextView fansCountView;
    private NikoLivingRoomTopViewFansAdapter.OnViewerItemClickListener viewerItemClickListener;
    private boolean isAnchor = false;
    private ImageView likeView;
    private TextView plusOneView;
    private ImageView anchorFansSettingView;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.niko_view_living_room_top;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // The two @Subscribe handlers below receive events only while this view is registered with
        // the event bus.
        return true;
    }

    @Override
    protected void loadData() {
    }

    public NikoLivingRoomTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NikoLivingRoomTopView(@NonNull Context context) {
        this(context, null);
    }

    public NikoLivingRoomTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * isAnchor is also read by updateFollowState to keep the follow button hidden for the anchor.
     * The null check lets this be called before initView has found the settings icon.
     */
    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
        if (anchorFansSettingView != null) {
            anchorFansSettingView.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {

        // In the layout editor preview, the base attach logic is skipped entirely.
        if (isInEditMode()) {
            return;
        }

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // In edit mode, both the disposal and the base detach logic are skipped, matching
        // onAttachedToWindow.
        if (isInEditMode()) {
            return;
        }

        // Disposing here stops room-info updates from reaching the bar's views after it leaves the
        // window.
        if (null != roomDisposable && !roomDisposable.isDisposed()) {
            roomDisposable.dispose();
            roomDisposable = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void initListener() {
        avatarView.setOnClickListener(this);
        followAnchorView.setOnClickListener(this);
        anchorNameView.setOnClickListener(this);
        viewerCountView.setOnClickListener(this);
        followPanel.setOnClickListener(this);
        fansCountView.setOnClickListener(this);
        anchorFansSettingView.setOnClickListener(this);
        // Room info from the manager's stream is applied on the main thread, because
        // updateAnchorInfo writes to views.
        roomDisposable = LivingRoomManager.getInstance().getRoomInfoProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomRsp>() {
                    @Override
                    public void accept(LiveRoomRsp liveRoomRsp) throws Exception {
                        updateAnchorInfo(liveRoomRsp);
                    }

                    // This inner method has the same name and parameter as the outer one. The
                    // NikoLivingRoomTopView.this qualifier is what reaches the view's method; an
                    // unqualified call would resolve to this inner method and recurse.
                    private void updateAnchorInfo(final LiveRoomRsp room) throws Exception {
                        // 是否在直播间
                        if (room.getLId() > 0) {
                            NikoLivingRoomTopView.this.updateAnchorInfo(room);
                        }
                    }
                });

        // The boolean from getPkEnabledProperty is passed to updateFollowState as the followed
        // flag with isFromUser true. So true hides the follow button, and false shows it unless
        // isAnchor is set.
        addDisposable(LivingRoomManager.getInstance().getPkEnabledProperty()
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean followed) throws Exception {
                        updateFollowState(followed, true);
                    }
                }));
    }

    private void updateAnchorInfo(LiveRoomRsp liveRoom) {
        avatarView.setAvatarUrl(liveRoom.getSAnchorAvatarUrl());
        anchorNameView.setText(liveRoom.getSAnchorName());
        // Writes the fans count as a plain decimal number, which is the format the follow-event
        // handler later parses back.
        fansCountView.setText(String.valueOf(liveRoom.getIfanCount()));
    }

    /**
     * There are four cases. Followed and from the user hides the button. Followed but not from the
     * user, or not followed and from the user, shows it unless isAnchor is set. Not followed and
     * not from the user leaves it unchanged.
     */
    public void updateFollowState(boolean followed, boolean isFromUser) {
        if (followed) {
            if (isFromUser) { // 关注
                followAnchorView.setVisibility(GONE);
            } else if (!isAnchor) {
                followAnchorView.setVisibility(VISIBLE);
            }
        } else if (isFromUser) {
            if (!isAnchor) {
                followAnchorView.setVisibility(VISIBLE);
            }
        }

        // Padding follows the resulting visibility: when the button is GONE, the name and "+1"
        // text get 6dp of end padding, otherwise 0.
        anchorNameView.setPaddingRelative(0, 0,
                DensityUtil.dip2px(getContext(), followAnchorView.getVisibility() == GONE ? 6 : 0), 0);
        plusOneView.setPaddingRelative(0, 0,
                DensityUtil.dip2px(getContext(), followAnchorView.getVisibility() == GONE ? 6 : 0), 0);
    }

    @Override
    protected void initView() {
        viewerListView = findViewById(R.id.spv_viewers);
        followPanel = findViewById(R.id.ll_follow_panel);
        avatarView = findViewById(R.id.iv_cover);
        viewerCountView = findViewById(R.id.tv_viewer_count);
        anchorNameView = findViewById(R.id.tv_anchor_name);
        followAnchorView = findViewById(R.id.iv_follow_anchor);
        diamondView = findViewById(R.id.ll_diamond_panel);
        fansCountView = findViewById(R.id.tv_fans_count);
        likeView = findViewById(R.id.iv_like);
        plusOneView = findViewById(R.id.tv_plus_one);
        anchorFansSettingView = findViewById(R.id.iv_anchor_fans_setting);
        // Logged-out users see the follow button from the start.
        if (!UserManager.isLoggedIn()) {
            followAnchorView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Avatar, follow panel, anchor name and fans count all lead to the profile callback. Every
        // branch does nothing when no listener has been set.
        if (v == avatarView
                || v == followPanel
                || v == anchorNameView
                || v == fansCountView) {
            if (null != topViewClickListener) {
                topViewClickListener.onProfileClick();
            }
        } else if (v == followAnchorView) {
            if (null != topViewClickListener) {
                topViewClickListener.onFollowClick();
            }
        } else if (v == viewerCountView) {
            if (null != topViewClickListener) {
                topViewClickListener.onViewerCountClick();
            }
        } else if (v == anchorFansSettingView) {
            if (null != topViewClickListener) {
                topViewClickListener.onSettingsClick();
            }
        }
    }

    /**
     * No threadMode is given, so this runs on the posting thread; because it updates views, the
     * event must be posted from the main thread.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(NikoLivingRoomFollowEvent event) {
        // The event's anchorUid is compared with anchorId.
        if (event.anchorUid == anchorId) {
            // parseInt needs the fans text to be a plain integer, as written by updateAnchorInfo
            // or the fans-change message. For example, "120" becomes "121" after a successful
            // follow and "119" after a successful unfollow; a failed request leaves it at 120.
            int fansCount = Integer.parseInt(fansCountView.getText().toString());
            if (event.followed && event.followSuccess) {
                fansCount++;
                fansCountView.setText(String.valueOf(fansCount));
            } else if (!event.followed && event.followSuccess) {
                fansCount--;
                fansCountView.setText(String.valueOf(fansCount));
            }
            // followSuccess is passed as isFromUser. A failed follow (followed true, followSuccess
            // false) therefore shows the follow button again unless isAnchor is set.
            updateFollowState(event.followed, event.followSuccess);

            if (event.followed && event.followSuccess) {
                // The cast requires the view's context to be an Activity.
                NikoDoubleClickFollowAnimationHelper helper = new NikoDoubleClickFollowAnimationHelper((Activity) getContext(), likeView, plusOneView);
                helper.playHintAnimation();
            }
        }
        // Posted after every follow event, including those for other anchors.
        EventBusManager.post(new NikoRefreshFollowListEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        switch (event.type) {
            // Only type 4, which carries viewerChange, is handled; other types pass through the
            // switch unchanged.
            case 4:
                WS_RoomViewerChange message = event.viewerChange;
                if (message.bIfAttendeeChange) {
                    // The viewer count is the attendee count minus one, kept at zero or above: 10
                    // attendees give 9, and 0 gives 0 rather than -1. The count goes to
                    // LivingRoomManager, not directly to viewerCountView.
                    int viewerCount = message.getIAttendee() == 0 ? 0 : message.getIAttendee() - 1;
                    LivingRoomManager.getInstance().setViewerCount(viewerCount);
                }
                if (message.bIfFansChange) {
                    // The server's fan count replaces the text outright, overriding any local +1
                    // or -1 adjustment.
                    fansCountView.setText(String.valueOf(message.getIFans()));
                }
                break;
        }
    }

    protected NikoLivingRoomTopViewPresenter newPresenter() {
        return new NikoLivingRoomTopViewPresenter();
    }


    public void showFollowAnimation() {
        // Uses the same helper as the follow-success path but calls show() instead of
        // playHintAnimation(); the context must again be an Activity.
        NikoDoubleClickFollowAnimationHelper helper = new NikoDoubleClickFollowAnimationHelper((Activity) getContext(), likeView, plusOneView);
        helper.show();
    }

    public void setRoomIds(long anchorId, long roomId) {
        // anchorId filters the follow events. Until it is set it stays 0, so only events whose
        // anchorUid is 0 match.
        this.anchorId = anchorId;
        this.roomId = roomId;
    }

    public void setOnTopViewClickListener(OnTopViewClickListener topViewClickListener) {
        this.topViewClickListener = topViewClickListener;
    }

    public void setOnViewerItemClickListener(NikoLivingRoomTopViewFansAdapter.OnViewerItemClickListener listener) {
        // Forwards directly to viewerListView, so initView must already have run.
        viewerListView.setOnItemClickListener(listener);
    }

    /**
     * The diamond view is returned as the LinearLayout it extends.
     */
    public LinearLayout getDiamondPanel() {
        return diamondView;
    }

    /**
     * Implemented by the host; onClick maps each tapped child view to one of these four callbacks.
     */
    public interface OnTopViewClickListener {

        void onFollowClick();

        void onProfileClick();

        void onViewerCountClick();

        void onSettingsClick();
    }
}
