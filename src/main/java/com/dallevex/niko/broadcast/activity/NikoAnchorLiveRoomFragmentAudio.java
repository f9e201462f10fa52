/*
 * Runs an anchor's audio live room: it starts the stream through AnchorAudioRoomLiveUtil, sets up
 * the seat layout and the Zilch game, and reports stream quality through two media handlers. Views
 * and report handlers are created in initViewsAndEvents; startLiveCapture then creates the live
 * util, registers the handlers and requests permissions. realStartLive, reached through the base
 * class, begins the broadcast and builds the seats. Teardown flows from onDestroy through
 * onFirstVisible, which stops the stream, removes the handlers and releases the room manager, the
 * seat registrations and the game. Seat clicks open either a data card or an option dialog whose
 * choices reach the presenter or the viewer-list dialog.
 */
package com.dallevex.niko.broadcast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.ViewPagerChangeEvent;
import com.dallevex.niko.broadcast.activity.audio.AudioRoomInviteHelper;
import com.dallevex.niko.broadcast.activity.audio.viewer.NikoAudioViewerListAnchorDialog;
import com.dallevex.niko.broadcast.activity.base.NikoAnchorLiveContentFragmentBase;
import com.dallevex.niko.broadcast.activity.base.NikoAnchorLiveRoomFragmentBase;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.broadcast.presenter.NikoAnchorAudioRoomPresenter;
import com.dallevex.niko.broadcast.report.ErrorAndWarningReportHandler;
import com.dallevex.niko.broadcast.report.LiveStreamReportHandler;
import com.dallevex.niko.broadcast.report.UserLinkType;
import com.dallevex.niko.broadcast.view.INikoAnchorAudioRoomView;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.widget.NikoBottomSelectDialog;
import com.dallevex.niko.livingroom.game.zilch.ZilchModule;
import com.dallevex.niko.livingroom.game.zilch.service.ZilchAnchor;
import com.dallevex.niko.livingroom.game.zilch.service.ZilchBase;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AnchorAudioRoomLiveUtil;
import com.dallevex.niko.livingroom.manager.audio_room.AnchorAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.niko.livingroom.widget.roomseat.IOnSeatClickListener;
import com.dallevex.niko.livingroom.widget.roomseat.NikoLivingRoomSeatsLayout;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.env.NikoEnv;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.monitor.NikoMonitorManager;
import huya.com.libcommon.permission.RxPermissionHelper;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.LifecycleHandler;
import huya.com.libcommon.utils.SystemUI;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NikoAnchorLiveRoomFragmentAudio extends NikoAnchorLiveRoomFragmentBase implements INikoAnchorAudioRoomView, ZilchModule {

    private static final String TAG = "NikoAnchorLiveRoomFragmentAudio";
    /**
     * Both stay 0 because nothing in this class assigns them; they are returned by getRoomTag and
     * getRoomCategory.
     */
    private int linkMode = 0;
    private int seatMode = 0;
    /**
     * Kept from realStartLive so stopLiving can report the end of forwarding for the same stream.
     */
    private String streamName;
    private int liveType;
    /**
     * Set in createContentFragment; every use is null-checked because seat and game events can
     * arrive before it exists.
     */
    private NikoAnchorLiveContentFragmentAudio contentFragment;
    private AnchorAudioRoomLiveUtil audioRoomLiveUtil;
    private LiveStreamReportHandler liveStreamReportHandler;
    private ErrorAndWarningReportHandler errorReportHandler;

    /**
     * The base class gets its presenter here, and later code casts it to
     * NikoAnchorAudioRoomPresenter, so endLiveAndExit must keep returning that type.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return endLiveAndExit();
    }

    public NikoAnchorAudioRoomPresenter endLiveAndExit() {
        return new NikoAnchorAudioRoomPresenter();
    }

    public static NikoAnchorLiveRoomFragmentAudio newInstance() {
        return new NikoAnchorLiveRoomFragmentAudio();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_fragment_anchor_live_room_audio;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("Broadcast->onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("Broadcast->onStop");
    }

    /**
     * Teardown runs before super.onDestroy so the stream, the handlers and the room manager are
     * released while the fragment's fields are still set.
     */
    @Override
    public void onDestroy() {
        LogUtils.tag("NikoAnchorLiveRoomFragmentAudio").i("anchor->onDestroy");
        onFirstVisible();
        super.onDestroy();
    }

    /**
     * Pending audio-room invites are cleared once the view is gone, because they belong to this
     * room's screen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AudioRoomInviteHelper.getInstance().clearInvites();
        KLog.info("Broadcast->onDestroyView");
    }

    /**
     * Called from onDestroy. Unregisters from the event bus first so no seat event reaches a
     * fragment being torn down, stops the stream with code -1, detaches both media handlers and
     * stops the live util. It then destroys the audio room manager, unregisters every seat view
     * and the game container from the content fragment, and releases the game.
     */
    public void onFirstVisible() {
        LogUtils.tag("NikoAnchorLiveRoomFragmentAudio").i("anchor->stopLiving ERROR_NO_ERROR");
        EventBusManager.unregister(this);
        stopLiving(-1);
        releaseEngine();
        if (audioRoomLiveUtil != null) {
            audioRoomLiveUtil.stopLive();
        }
        AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().destroy();
        if (contentFragment != null) {
            for (View view : seatsLayout.getSeatViews()) {
                contentFragment.unregisterViews(view);
            }
        }
        if (contentFragment != null && vZilchContainer != null)
            contentFragment.unregisterViews(vZilchContainer);
        if (zilchAnchor != null)
            zilchAnchor.release();
    }

    /**
     * Does nothing unless the live has started. It sends the forward-end and stream-end reports
     * with the stop code, stops publishing, signals the room manager, leaves the media channel and
     * only then lets the base class finish.
     */
    @Override
    protected void stopLiving(int stopCode) {
        if (liveStarted) {
            LogUtils.tag("NikoAnchorLiveRoomFragmentAudio").i("stopLiving %d", stopCode);
            AnchorLiveStateReporter.reportForwardEnd(roomId, streamName, stopCode);
            AnchorLiveStateReporter.reportStreamEnd(roomId, stopCode);
            TrackerManager.getInstance().onEvent(EventEnum.DEV_STOP_PUBLISH, "from", "stopLiving-code:" + stopCode);

            MediaSDKWrapper.getInstance().stopPublish2();
            LivingRoomManager.getInstance().onEmptyEvent(false);
            LogUtils.tag("NikoAnchorLiveRoomFragmentAudio").i("LivingRoom-->stopLiving MediaSDKWrapper.leave");
            MediaSDKWrapper.getInstance().leaveChannel();
            super.stopLiving(stopCode);
        }
    }

    /**
     * initReporters must run here, before startLiveCapture, because registerMediaHandlers adds the
     * handlers it creates.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        LogUtils.d("Broadcast->initViewsAndEvents");
        initReporters();
    }

    @Override
    protected void realStartLive(String liveHead,
                                 String liveChannelName,
                                 long roomId,
                                 String liveToken,
                                 int liveType,
                                 String streamName,
                                 int resWidth,
                                 int resHeight,
                                 int mFrameRate,
                                 int bitRate) {
        // The quality collector gets room type 1 from getLiveType, and the room manager is
        // initialised for this room before the base class starts the live.
        NikoMonitorManager.getInstance().getNikoQualityBeginLiveCollector().setRoomType(getLiveType());

        LogUtils.tag("call AnchorAudioRoomMgr init roomId:" + roomId);
        AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().initRoom(roomId);

        super.realStartLive(liveHead, liveChannelName, roomId, liveToken, liveType, streamName, resWidth, resHeight, mFrameRate, bitRate);
        this.liveToken = liveToken;
        this.liveChannelName = liveChannelName;
        this.roomId = roomId;
        this.liveType = liveType;
        this.streamName = streamName;
        // The handlers were built in initReporters with whatever roomId was set then, so they are
        // given the real room ID here.
        errorReportHandler.setRoomId(roomId);
        liveStreamReportHandler.setRoomId(roomId);
        // Integer division: a bitRate of 800000 reports 800, and anything below 1000 reports 0.
        liveStreamReportHandler.setOutBps(bitRate / 1000);
        liveStreamReportHandler.setOutFps(mFrameRate);

        // Needs audioRoomLiveUtil from startLiveCapture; the listener only logs success or the
        // error code and shows a toast outside the official environment.
        audioRoomLiveUtil.startLive(getActivity(), roomId, liveChannelName, liveToken, liveType, liveHead, streamName, new AnchorAudioRoomLiveUtil.Listener() {
            @Override
            public void onStarted() {
                if (!NikoEnv.isOfficial()) {
                    ToastUtil.showShort("开播成功");
                }
                KLog.info("LivingRoom-->开播成功");
            }

            @Override
            public void onError(int code) {
                KLog.info("LivingRoom-->开播失败：" + code);
            }
        });
        startLiveMonitor(roomId);
        if (listener != null) {
            listener.onLiveStarted();
        }

        //初始化麦位
        addSeatsLayout();
        showSeats();

        initZilch();
    }

    /**
     * Paired with releaseEngine, which removes the same two handlers from MediaSDKWrapper.
     */
    private void registerMediaHandlers() {
        MediaSDKWrapper.getInstance().addHandler(errorReportHandler);
        MediaSDKWrapper.getInstance().addHandler(liveStreamReportHandler);
    }

    private void releaseEngine() {
        LogUtils.i("anchor releaseEngine");
        MediaSDKWrapper.getInstance().removeHandler(errorReportHandler);
        MediaSDKWrapper.getInstance().removeHandler(liveStreamReportHandler);
        TrackerManager.getInstance().onEvent(EventEnum.DEV_STOP_PUBLISH, "from", "releaseEngine");
        MediaSDKWrapper.getInstance().stopPublish2();
    }

    /**
     * Page data 1 registers every seat view with the content fragment; any other value unregisters
     * them. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ViewPagerChangeEvent event) {
        if (event != null) {
            if (event.getData() == 1) {
                showSeats();
            } else {
                if (contentFragment != null && seatsLayout != null) {
                    for (View view : seatsLayout.getSeatViews()) {
                        contentFragment.unregisterViews(view);
                    }
                }
            }
        }
    }

    private void showSeats() {
        if (contentFragment != null && seatsLayout != null) {
            for (View view : seatsLayout.getSeatViews()) {
                contentFragment.registerViews(view);
            }
        }
    }

    @Override
    public void handleShareResult(int requestCode, int resultCode, Intent data) {
        super.handleShareResult(requestCode, resultCode, data);
        ShareUtil.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPress() {
        if (contentFragment != null && contentFragment.onBackPress()) {
            return true;
        } else {
            return super.onBackPress();
        }
    }

    @Override
    public int getRoomCategory() {
        return seatMode;
    }

    @Override
    public int getRoomTag() {
        return linkMode;
    }

    @Override
    protected NikoAnchorLiveContentFragmentBase createContentFragment(long roomId, long anchorId, String liveHead, String liveTitle) {
        contentFragment = NikoAnchorLiveContentFragmentBase.createFragment(NikoAnchorLiveContentFragmentAudio.class);
        Bundle extras = new Bundle();
        extras.putLong("room_id", roomId);
        extras.putLong("anchor_id", anchorId);
        extras.putString("anchor_head", liveHead);
        extras.putString("anchor_name", liveTitle);
        contentFragment.setArguments(extras);
        return contentFragment;
    }

    @Override
    protected void setGuideVisible(boolean visible) {
        //do nothing
    }

    @Override
    public boolean isPublicRoom() {
        return false;
    }

    @Override
    public int getLiveType() {
        return 1;
    }

    @Override
    public void onLiveError(int errorCode) {
        audioRoomLiveUtil.reportQuality(errorCode);
        showLiveEndException(errorCode);
    }

    @Override
    public void onLiveStopped() {
        audioRoomLiveUtil.reportQuality(-8);
        LogUtils.tag("NikoAnchorLiveRoomFragmentAudio").i("anchor->stopLiving ERROR_VIDEO_SEND_FAILED");
        stopLiving(-8);
        getActivity().finish();
        ToastUtil.showShort(R.string.device_can_not_support_broadcasting);
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ENCODE_ERROR, "roomId", String.valueOf(roomId));
    }

    @Override
    protected void startLiveCapture() {
        KLog.info("Broadcast->lazyLoad");
        if (audioRoomLiveUtil == null) {
            audioRoomLiveUtil = new AnchorAudioRoomLiveUtil();
        }
        registerMediaHandlers();
        onRetryRequested();

        initLiveRoomHelpers();
    }

    @Override
    protected void onVisibleAgain() {
        KLog.info("Broadcast->onVisible");
    }

    @Override
    public int getContainerId() {
        return R.id.fl_audio_container;
    }

    /**
     * Touch on the root hides the soft keyboard only while the settings fragment is attached;
     * returning false leaves the touch unconsumed. Both handlers report as a linker for the
     * current user, and the fragment starts receiving bus events here.
     */
    private void initReporters() {
        mRootView.setOnTouchListener((v, event) -> {
            NikoAnchorLiveSettingFragment fragment = (NikoAnchorLiveSettingFragment) getFragmentManager().
                    findFragmentByTag("SETTING_FRAGMENT_TAG");
            if (fragment != null) {
                SystemUI.hideSoftInputIfNeeded(getActivity(), event);
            }
            return false;
        });
        errorReportHandler = new ErrorAndWarningReportHandler(roomId, UserManager.getUdbUserId(), UserLinkType.LINKER);
        liveStreamReportHandler = new LiveStreamReportHandler(roomId, UserManager.getUdbUserId(), UserLinkType.LINKER, 0, 0);
        EventBusManager.register(this);
    }

    /**
     * The permission result is read once, before the post. The posted task requests audio/video
     * permissions only when record-audio permission is missing, so it always passes false as its
     * second argument.
     */
    private void initLiveRoomHelpers() {
        permissionHelper = new RxPermissionHelper(getActivity());
        boolean hasRecordAudioPermission = hasRecordAudioPermission();
        LogManager.i(TAG, "onCreate %d", hasRecordAudioPermission ? 1 : 0);
        if (null == lifecycleHandler) {
            lifecycleHandler = new LifecycleHandler(this);
        }
        lifecycleHandler.post(() -> {
            if (hasRecordAudioPermission) {
                return;
            } else {
                requestAvPermissions(false, hasRecordAudioPermission);
            }
        });
    }

    @Override
    public void setMicEnabled(boolean enabled) {
        ToastUtil.showShort("inviteUserUpMicResult " + enabled);
    }

    @Override
    public void setSpeakerEnabled(boolean enabled) {
        ToastUtil.showShort("responseUpMicRequestResult " + enabled);
    }

    @Override
    public void onAudioPkStop(NoticeAudioPkStop noticeAudioPkStop) {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }

    }

    @Bind(R.id.fl_seat_container)
    FrameLayout mFlSeatContainer;
    /**
     * Clicks repeated within the 1000 interval of isFastClick are ignored. An empty or locked seat
     * opens the option dialog; an occupied seat opens the data card of its user, but only once the
     * content fragment exists.
     */
    private IOnSeatClickListener seatClickListener = new IOnSeatClickListener() {
        @Override
        public void onSeatClick(@NonNull SeatInfo mcSeatInfo, int position) {
            if (RxClickUtils.isFastClick(1000))
                return;
            if (mcSeatInfo.isEmptySeat || mcSeatInfo.isLocked) {
                showSeatOptionDialog(mcSeatInfo.isLocked, position);
            } else {
                if (contentFragment != null) {
                    TrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM, "operator", "streamer",
                            "from", "seat");
                    LivingRoomUtil.showDataCard(getChildFragmentManager(), mcSeatInfo.mcUser.lUid,
                            "seat", true, mcSeatInfo.mcUser.getIVipLev());
                }
            }
        }
    };

    /**
     * seatsLayout is created here, so it exists only from realStartLive on.
     */
    private void addSeatsLayout() {
        seatsLayout = new NikoLivingRoomSeatsLayout(getContext());
        seatsLayout.init(this);
        seatsLayout.setOnSeatClickListener(seatClickListener);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.topMargin = ScreenUtil.dpToPx(12.0F);
        // The seat layout is added with full width and a 12dp top margin.
        mFlSeatContainer.addView(seatsLayout, layoutParams);
        ((NikoAnchorAudioRoomPresenter) presenter).stopAnchorAudioRoom();
    }

    /**
     * The dialog has three rows, each bound by bindSeatOption with the seat position and its lock
     * state; cancel only tracks an event.
     */
    private void showSeatOptionDialog(final boolean isLocked, final int position) {
        NikoBottomSelectDialog dialog = NikoBottomSelectDialog.newInstance();
        dialog.setItemLayoutRes(R.layout.niko_item_gender_select);
        dialog.setTitleHidden(true);
        dialog.setItemCount(3);
        dialog.setOnCancleBtnListener(() -> NikoTrackerManager.getInstance().onEvent(EventEnum.HOST_SEAT_CLICK,
                "action", "cancel"));
        dialog.setOnBindItemViewListener((itemView, position1) -> bindSeatOption(isLocked, position, dialog, itemView, position1));
        dialog.show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * position is the seat index and position1 the row. Row 0 is "up mic", 1 is "invite", and 2 is
     * "unlock" for a locked seat or "lock" otherwise; the icon is hidden on every row.
     */
    private void bindSeatOption(boolean isLocked, int position, NikoBottomSelectDialog dialog, View itemView, int
            position1) {
        TextView title = (TextView) itemView.findViewById(R.id.tv_title);
        itemView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        switch (position1) {
            case 0:
                title.setText(R.string.niko_up_mic);
                break;
            case 1:
                title.setText(R.string.niko_invite);
                break;
            case 2:
                title.setText(isLocked ? R.string.niko_unlock_mic : R.string.niko_lock_mic);
                break;
            default:
                break;
        }
        itemView.setOnClickListener(v -> onSeatOptionClick(position1, position, isLocked, dialog, v));
    }

    private void onSeatOptionClick(int position1, int position, boolean isLocked, NikoBottomSelectDialog dialog, View v) {
        // Click indexes 0 and 1 open the viewer list for this seat with type 1, and index 2
        // toggles the lock.
        switch (position1) {
            case 0:
            case 1:
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_SEAT_INDEX", position);
                    bundle.putInt("KEY_TYPE", 1);
                    NikoAudioViewerListAnchorDialog viewerListDialog = NikoAudioViewerListAnchorDialog.newInstance(bundle);
                    viewerListDialog.show(getFragmentManager(), NikoAudioViewerListAnchorDialog.class.getName());
                    NikoTrackerManager.getInstance().onEvent(EventEnum.HOST_SEAT_CLICK, "action", "invite");
                }
                break;
            case 2:
                ((NikoAnchorAudioRoomPresenter) presenter).setMcSeatLocked(!isLocked, position);
                NikoTrackerManager.getInstance().onEvent(EventEnum.HOST_SEAT_CLICK, "action",
                        isLocked ? "unlockseat" : "lockseat");
                break;
            default:
                break;
        }
        // The dialog closes after any row click, including unknown rows.
        dialog.dismiss();
    }

    @Bind(R.id.root_view)
    ConstraintLayout mRootView;
    /**
     * Each call makes a new ZilchAnchor attached to the game container. When the game is shown,
     * the container is bound as the public message view and page type becomes 1; when hidden, page
     * type returns to 0. A timeout asks the content fragment to show the game.
     */
    private void initZilch() {
        zilchAnchor = new ZilchAnchor();
        zilchAnchor.attach(this, vZilchContainer, new ZilchBase.ZilchListner() {
            @Override
            public void onVisibilityChanged(boolean isShow) {
                if (contentFragment != null) {
                    if (isShow)
                        contentFragment.bindPublicMessageView(vZilchContainer);
                    contentFragment.setPageType(isShow ? 1 : 0);
                }
            }

            @Override
            public void onTimeout() {
                if (contentFragment != null) {
                    contentFragment.showZilchGame();
                }
            }
        });
    }
    @Bind(R.id.vZilchContainer)
    FrameLayout vZilchContainer;
    /**
     * Null until initZilch runs from realStartLive; isZilchingLiveRoom and onFirstVisible check
     * it.
     */
    ZilchAnchor zilchAnchor;

    @Override
    protected boolean isZilchingLiveRoom() {
        if (zilchAnchor != null)
            return zilchAnchor.isGameRunning();
        return false;
    }

    /**
     * Built in addSeatsLayout; its seat views are registered and unregistered with the content
     * fragment by page changes and by teardown.
     */
    NikoLivingRoomSeatsLayout seatsLayout;
}
