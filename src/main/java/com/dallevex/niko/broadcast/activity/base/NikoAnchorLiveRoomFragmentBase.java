/*
 * Base fragment for a broadcaster's live-room screen, driving the path from setup to broadcast. It
 * queries the room status, then either shows a settings page or goes straight to a countdown,
 * after which realStartLive records the room, swaps in the content page and subscribes to room
 * pushes. Visibility is tracked across onCreateView, onViewCreated and setUserVisibleHint so that
 * the subclass's capture start-up runs on the first visible view. Camera and microphone checks
 * gate starting. Punishment packets, network errors and a two-minute background timer armed in
 * onStop all end in stopLiving, which clears roomId and liveStarted. Subclasses supply the live
 * type, the container, the content fragment and the capture hooks.
 */
package com.dallevex.niko.broadcast.activity.base;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.AudioPkStopRsp;
import com.duowan.Show.GetRoomStatusReq;
import com.duowan.Show.GetRoomStatusRsp;
import com.duowan.Show.LiveRoomInfoReq;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.api.AudioPkApi;
import com.dallevex.niko.broadcast.activity.AVPermissionDialog;
import com.dallevex.niko.broadcast.activity.AnchorLiveEndExceptionActivity;
import com.dallevex.niko.broadcast.activity.AnchorLiveMonitor;
import com.dallevex.niko.broadcast.activity.NikoAnchorLiveSettingFragment;
import com.dallevex.niko.broadcast.activity.NikoAnchorLivingEndActivity;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.broadcast.api.LiveInterService;
import com.dallevex.niko.broadcast.bean.LivingPunishCodeEnum;
import com.dallevex.niko.common.bean.TransDownPacketRsp;
import com.dallevex.niko.common.bean.TransDownPacketRspContent;
import com.dallevex.niko.common.websocket.PushNoticeUtil;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.niko.common.widget.NikoDataCardDialog;
import com.dallevex.niko.common.widget.NikoLivingRoomStateTipView;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.common.widget.NikoRoomManageDialog;
import com.dallevex.niko.livingroom.event.LivingRoomManageResultEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.serviceapi.request.RoomInfoRequest;
import com.dallevex.niko.livingroom.utils.SharePublicMsgManager;
import com.dallevex.niko.livingroom.utils.ThirdShareManager;
import com.dallevex.niko.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.niko.multimedia_chat.util.NikoMediaCallPermissionHelper;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.UserDataRsp;
import com.dallevex.omhcg.hcg.WorldLangEntity;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.CustomerServiceActivity;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.permission.PermissionTool;
import huya.com.libcommon.permission.PermissionUtils;
import huya.com.libcommon.permission.PermissionValue;
import huya.com.libcommon.permission.RxPermissionHelper;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LifecycleHandler;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type parameters pass straight through to BaseFragment. The implemented listeners let the
 * live monitor, the settings page, the content page and the data card dialog call back into this
 * fragment.
 */
public abstract class NikoAnchorLiveRoomFragmentBase<T, P extends AbsBasePresenter<T>> extends BaseFragment<T, P> implements AnchorLiveMonitor.Listener, NikoAnchorLiveSettingFragment.Listener, NikoAnchorLiveContentFragmentBase.Listener, NikoDataCardDialog.Listener {

    private static final String LOG_TAG = "Agora";

    /**
     * Codes passed to stopLiving, which only logs them. Inside this class, punishment uses
     * ERROR_CODE_ACCOUNT_BANNED and ERROR_CODE_PUNISHED, and the background timer uses
     * ERROR_CODE_APP_BACKGROUND_TIMEOUT.
     */
    public static final int STOP_CODE_UNKNOWN = -1;
    public static final int STOP_CODE_NONE = 0;
    public static final int STOP_CODE_NORMAL = 1;
    public static final int ERROR_CODE_ACCOUNT_BANNED = -2;
    public static final int STOP_CODE_ERROR_4 = -4;
    public static final int STOP_CODE_ERROR_3 = -3;
    public static final int STOP_CODE_ERROR_5 = -5;
    /**
     * Joined with "_" and getLiveType() to form the settings page tag, so live type 1 uses
     * SETTING_FRAGMENT_TAG_1. The countdown start builds the same key to find and remove that
     * page.
     */
    public static final String SETTING_FRAGMENT_TAG = "SETTING_FRAGMENT_TAG";
    public static final String LINK_MIC_LIST_DIALOG_TAG = "LINK_MIC_LIST_DIALOG_TAG";
    public static final int ERROR_CODE_PUNISHED = -6;
    public static final int ERROR_CODE_APP_BACKGROUND_TIMEOUT = -7;
    public static final int ERROR_CODE_STREAM_ERROR = -8;
    public static final int ERROR_CODE_PK_ERROR = -9;
    /**
     * Tag for the content page. showContentFragment replaces the container with it, so the
     * settings and content pages never share the container.
     */
    public static final String CONTENT_FRAGMENT_TAG = "CONTENT_FRAGMENT_TAG";

    /**
     * Set by requestCameraAndMic and onLiveEnded when a camera request goes out.
     * requestAvPermissions clears it and calls onCameraReady once its camera result is type 1;
     * requestCameraPermission neither reads nor clears it.
     */
    protected boolean pendingCameraPermission = false;
    /**
     * True from realStartLive until stopLiving. It decides whether a back press asks for
     * confirmation and whether onStop arms the background shutdown timer.
     */
    protected boolean liveStarted = false;

    @Bind(R.id.iv_close)
    public View mBtnClose;
    //初始化标记
    private volatile boolean viewCreated = false;
    /**
     * Starts true and is reset together with viewCreated in onDestroyView, so a recreated view
     * runs onFirstVisible again rather than onVisibleAgain.
     */
    private volatile boolean firstVisible = true;

    /**
     * Zero means no room. realStartLive sets it; stopLiving unsubscribes and resets it to zero;
     * onDestroy unsubscribes and reports only while it is still non-zero.
     */
    protected long roomId;
    /**
     * Compared with the signed-in user's id in showContentFragment. realStartLive assigns that
     * same id just before the content page is built, so the avatar and nickname are passed.
     */
    protected long udbId;
    protected String liveToken;
    protected String liveChannelName;
    /**
     * Not assigned in this class; it must be non-null before requestAvPermissions or
     * requestCameraPermission runs, because both call it directly.
     */
    protected RxPermissionHelper permissionHelper;
    /**
     * Set through setAnchorLiveListener and may stay null. This class only calls onLiveStarted on
     * it, when the countdown animation starts.
     */
    protected AnchorLiveListener listener;
    /**
     * Created in onCreate only while still null, so a repeated onCreate keeps the existing
     * handler.
     */
    protected LifecycleHandler lifecycleHandler;
    /**
     * Built on the first startLiveMonitor call with that call's room id. Later calls reuse the
     * same instance and only set the listener and start it again; stopLiving stops it.
     */
    protected AnchorLiveMonitor liveMonitor;
    /**
     * Holds the last confirmation dialog built by onBackPress, so onDestroy can dismiss it if it
     * is still showing.
     */
    protected NikoNormalDialog exitDialog;
    /**
     * Bound by the ViewBinder. It plays the countdown whose end triggers realStartLive.
     */
    @Bind(R.id.v_lottie_countdown)
    public NiMoAnimationView mLottieCountDown;
    @Bind(R.id.vs_gift_guide)
    public ViewStub mVsGiftGuide;
    /**
     * Inflated at most once from mVsGiftGuide. Once set it stays non-null, which together with the
     * stored preference flag keeps the guide from inflating a second time.
     */
    private View giftGuideView;
    /**
     * Wall-clock time in milliseconds of the last requestRoomInfo call.
     */
    private long lastRoomInfoTime = 0L;

    /**
     * Limited to 0..10 by the annotation. This class treats 0 as the camera case: camera
     * permission is requested and the tracker reports "live". It treats 1 as the case that needs
     * only the microphone.
     */
    @IntRange(from = 0, to = 10)
    public abstract int getLiveType();

    /**
     * The container that showSettingFragment and showContentFragment fill with replace, so each
     * call removes whatever page was there.
     */
    public abstract int getContainerId();

    /**
     * Defaults to false. When a subclass returns true, onBackPress shows its own confirmation
     * message ahead of the audio PK checks.
     */
    protected boolean isZilchingLiveRoom() {
        return false;
    }

    /**
     * Only event code 6 carrying a TransDownPacketRsp is handled; a null or empty content list is
     * ignored. The content with the smallest priority value under compareTo goes to
     * handlePunishPacket, and the rest are dropped. Example: contents with priorities 3, 1 and 2
     * pass only the one with 1.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 6:
                if (eventCenter.getData() instanceof TransDownPacketRsp) {
                    List<TransDownPacketRspContent> punishRspContent = ((TransDownPacketRsp) eventCenter.getData()).getTransDownPacketRspContent();
                    if (punishRspContent != null && !punishRspContent.isEmpty()) {
                        TransDownPacketRspContent leastPriorityRspContent = Collections.min(punishRspContent, new Comparator() {
                            @Override
                            public int compare(Object o, Object o1) {
                                return compareByPriority((TransDownPacketRspContent) o, (TransDownPacketRspContent) o1);
                            }

                            int compareByPriority(TransDownPacketRspContent first, TransDownPacketRspContent second) {
                                // Calling compareTo on a null priority would throw a
                                // NullPointerException out of Collections.min, so each content
                                // needs a priority.
                                return first.getPriority().compareTo(second.getPriority());
                            }
                        });
                        handlePunishPacket(leastPriorityRspContent);
                    }
                }
                break;
        }
    }

    /**
     * Manage results of kinds 1 and 2 are only logged at debug level. Other kinds and null events
     * do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomManageResultEvent event) {
        if (event != null) {
            switch (event.manage) {
                case 1:
                case 2:
                    KLog.debug(NikoAnchorLiveRoomFragmentBase.class.getSimpleName(), event.toString());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Built in initViewsAndEvents. onLiveStatus, onDelayStopTimeout and stopLiving's hide all use
     * it, so they need that step to have run; only stopLiving checks for null.
     */
    private NikoLivingRoomStateTipView stateTipView;
    @Override
    protected void initViewsAndEvents() {
        LogUtils.d("Broadcast->initViewsAndEvents");
        final NikoAnchorLiveRoomFragmentBase activity = this;
        stateTipView = new NikoLivingRoomStateTipView.Builder()
                .setActivity(getActivity())
                .setParentView((ViewGroup) getActivity().getWindow().getDecorView())
                .setAlertColor(R.color.color_00b359)
                .setTipColor(R.color.color_ff5364)
                .setDelaySeconds(3)
                .setShowClose(true)
                .setCloseListener(v -> activity.onTipClicked(v))
                .build();
    }

    private void onTipClicked(View v) {
        onBackPress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleHandler == null) {
            lifecycleHandler = new LifecycleHandler(this);
        }
    }

    /**
     * viewCreated is set before the base inflates the layout. Either visibility path can then fire
     * once the view exists; without the flag, a visibility hint delivered before the view exists
     * would start capture with no views.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.d("Broadcast->onCreateView");
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Covers a fragment that is already visible when its view appears, since getUserVisibleHint is
     * true unless a pager cleared it. setUserVisibleHint covers visibility that comes later.
     * Whichever sees both flags first runs onFirstVisible, and any later match runs
     * onVisibleAgain.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtils.d("Broadcast->onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        if (viewCreated && getUserVisibleHint()) {
            if (firstVisible) {
                firstVisible = false;
                onFirstVisible();
            } else onVisibleAgain();
        }
    }

    /**
     * May be called before the view exists. viewCreated is then false, nothing runs here, and
     * onViewCreated performs the first-visible start instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d("Broadcast->setUserVisibleHint=" + isVisibleToUser + " isFirstVisible=" + firstVisible + " isViewCreate=" + viewCreated);
        if (isVisibleToUser && viewCreated) {
            if (firstVisible) {
                firstVisible = false;
                onFirstVisible();
            } else onVisibleAgain();
        }
    }

    /**
     * Resetting both flags makes the next view lifecycle start from scratch, with no visibility
     * callbacks while no view exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        firstVisible = true;
    }

    /**
     * Each call builds a fresh settings page with the room data, languages and live type, and
     * replaces the container's content. commitAllowingStateLoss lets this run from the network
     * callback even after state was saved; the change is then not restored with saved state.
     */
    protected void showSettingFragment(LiveRoomRsp liveRoomRsp, ArrayList<WorldLangEntity> wList) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        NikoAnchorLiveSettingFragment nikoAnchorLiveSettingFragment = NikoAnchorLiveSettingFragment.newInstance(liveRoomRsp, wList, getLiveType());
        nikoAnchorLiveSettingFragment.setListener(this);
        ft.replace(getContainerId(), nikoAnchorLiveSettingFragment, SETTING_FRAGMENT_TAG + "_" + getLiveType());
        ft.commitAllowingStateLoss();
    }

    /**
     * Avatar and nickname are passed only when udbId matches the signed-in user; otherwise both
     * stay empty strings. commitNowAllowingStateLoss runs the replace at once, so the content page
     * is attached before realStartLive goes on to subscribe to room pushes.
     */
    protected void showContentFragment(long roomId) {
        String portraitMin = "";
        String nickName = "";
        if (udbId == UserManager.getUserUdbId()) {
            portraitMin = UserManager.getAvatarUrl();
            nickName = UserManager.getNickName();
        }

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        NikoAnchorLiveContentFragmentBase liveContentFragment = createContentFragment(roomId, udbId, portraitMin, nickName);
        liveContentFragment.setListener(this);
        ft.replace(getContainerId(), liveContentFragment, CONTENT_FRAGMENT_TAG);
        ft.commitNowAllowingStateLoss();
    }

    protected abstract NikoAnchorLiveContentFragmentBase createContentFragment(long roomId, long udbId, String tbPortraitMin, String name);

    /**
     * Query room status before going live.
     */
    protected void queryRoomStatus(final LiveRoomRsp liveRoomRsp, final ArrayList<WorldLangEntity> worldLangEntities) {

        // The room id from the response keys both the status request and the later start. The
        // loading dialog is dismissed on both the success and the error path.
        final long liveRoomId = liveRoomRsp.getLId();
        addDisposable(RetrofitManager.getInstance().create(LiveInterService.class)
                .GetRoomStatus(new GetRoomStatusReq(UdbUtil.createRequestUserId(), liveRoomId))
                .compose(RxThreadComposeUtil.<GetRoomStatusRsp>create())
                .subscribe(new Consumer<GetRoomStatusRsp>() {
                               @Override
                               public void accept(GetRoomStatusRsp getRoomStatusRsp) throws Exception {
                                   onResult(getRoomStatusRsp);
                               }

                               void onResult(GetRoomStatusRsp rsp) throws Exception {
                                   LoadingDialog.dismissDelayed();
                                   KLog.info(LOG_TAG, "LivingRoom-->getRoomStatus %d %d %d %s %d", rsp.iStatus, liveRoomId, rsp.sStreamKey, rsp.sForwardUrl, rsp.iStatus);
                                   // 当前直播间是其他设备直播中
                                   if (rsp.iStatus == 2) {
                                       ToastUtil.showShort(R.string.start_live_failed_duplicate_device_for_the_user);
                                       getActivity().finish();
                                   }
                                   else if (rsp.iStatus == 1 || rsp.iStatus == 100 || rsp.iStatus == 101 || rsp.iStatus == 102) {
                                       KLog.info(LOG_TAG, "LivingRoom-->主播异常退出后又开播，查询到正在跨房或者PK,iStatus:" + rsp.iStatus);
                                       if (rsp.iStatus == 100 || rsp.iStatus == 101) {
                                           onRoomPairChanged(rsp.getTCrossRoomInfo().lCrossRoomId, rsp.lRoomId);
                                       } else if (rsp.iStatus == 102) {
                                           stopAudioPk(rsp.getTCrossRoomInfo().lCrossRoomId, rsp.lRoomId);
                                       }
                                       // Audio is unmuted only on the direct-start path. The
                                       // settings path at the else branch mutes it while the page
                                       // is shown.
                                       LivingRoomManager.getInstance().setAudioMuted(false);
                                       onStartLive(rsp.sStreamCode, rsp.sToken, liveRoomId, rsp.sChannelName, (int)rsp.sStreamKey, rsp.sForwardUrl, rsp.iWidth, rsp.iHeight, rsp.iFps, rsp.iVideoBitrate);
                                   } else {
                                       LivingRoomManager.getInstance().setAudioMuted(true);
                                       showSettingFragment(liveRoomRsp, worldLangEntities);
                                   }
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onError(throwable);
                            }

                            // Any failure of the status request closes the whole activity, because
                            // the start cannot continue without a status.
                            void onError(Throwable e) throws Exception {
                                e.printStackTrace();
                                LoadingDialog.dismissDelayed();
                                getActivity().finish();
                            }
                        }));
    }

    /**
     * AudioPkApi.stopPk takes the room id first, the reverse of this method's parameter order.
     * Both outcomes are only logged, and the live start does not wait for the result.
     */
    private void stopAudioPk(long pkId, long roomId) {
        KLog.info(LOG_TAG, "LivingRoom-->pkId:" + pkId + " roomId:" + roomId);
        addDisposable(AudioPkApi.stopPk(roomId, pkId).subscribe(new Consumer<AudioPkStopRsp>() {
            @Override
            public void accept(AudioPkStopRsp rsp) throws Exception {
                KLog.info(LOG_TAG, "语音房Pk取消成功");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.info(LOG_TAG, "语音房Pk取消失败:" + throwable.getMessage());
            }
        }));
    }

    @SuppressLint("CheckResult")
    protected void requestAvPermissions(boolean hasCameraPermission, boolean hasMicPermission) {
        // Asks for the camera only when live type is 0 and it is missing, and for the microphone
        // when it is missing. Example: type 1 with neither permission requests only RECORD_AUDIO.
        String[] permissions = buildPermissionArray(getLiveType() == 0 ? !hasCameraPermission : false, !hasMicPermission);
        // The lifecycle binding ends the stream at DESTROY, so results arriving after the fragment
        // is destroyed are not delivered.
        addDisposable(permissionHelper.requestNoRationale(permissions)
                .compose(this.<List<PermissionValue>>getRxFragmentLifeManager().<List<PermissionValue>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<List<PermissionValue>>() {
                    @Override
                    public void accept(List<PermissionValue> permissionValues) throws Exception {
                        onResult(permissionValues);
                    }

                    void onResult(List<PermissionValue> permissionValues) throws Exception {
                        KLog.info(LOG_TAG, "permissionValues = %s", permissionValues);

                        // A permission absent from the results keeps the default 1. A camera that
                        // was not requested therefore counts as type 1 and, if
                        // pendingCameraPermission is set, still triggers onCameraReady.
                        int cameraPermission = 1;
                        int micPermission = 1;

                        for (PermissionValue permissionValue : permissionValues) {
                            if (permissionValue.permission.equals(Manifest.permission.CAMERA)) {
                                cameraPermission = permissionValue.type;
                            } else if (permissionValue.permission.equals(Manifest.permission.RECORD_AUDIO)) {
                                micPermission = permissionValue.type;
                            }
                        }

                        if (cameraPermission == 1) {
                            if (pendingCameraPermission) {
                                pendingCameraPermission = false;
                                onCameraReady();
                            }
                        }

                        // A microphone result of type 4 opens the settings dialog through
                        // NikoMediaCallPermissionHelper. A camera result of type 4 gets no dialog
                        // here.
                        if (micPermission == 4) {
                            NikoMediaCallPermissionHelper nikoMediaCallPermissionHelper = new NikoMediaCallPermissionHelper(getActivity(), getFragmentManager());
                            nikoMediaCallPermissionHelper.showSettingsDialog(getContext());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    // Errors from the permission request are swallowed, and no callback runs for
                    // them.
                    void onError(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Requests the camera alone. Type 1 calls onCameraReady directly; type 4 shows the AV
     * permission dialog for the camera only; other types do nothing.
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        addDisposable(permissionHelper.requestNoRationale(Manifest.permission.CAMERA)
                .compose(this.<PermissionValue>getRxFragmentLifeManager().<PermissionValue>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<PermissionValue>() {
                    @Override
                    public void accept(final PermissionValue permissionValue) throws Exception {
                        onResult(permissionValue);
                    }

                    void onResult(final PermissionValue permissionValue) throws Exception {
                        switch (permissionValue.type) {
                            case 1:
                                onCameraReady();
                                break;
                            case 4:
                                showAvPermissionDialog(true, false, new AVPermissionDialog.Listener() {
                                    @Override
                                    public void onAgree() {
                                        if (permissionValue.type == 3) {
                                            addDisposable(permissionHelper.requestNoRationale(Manifest.permission.CAMERA)
                                                    .compose(NikoAnchorLiveRoomFragmentBase.this.<PermissionValue>getRxFragmentLifeManager().<PermissionValue>bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new Consumer<PermissionValue>() {
                                                        @Override
                                                        public void accept(PermissionValue permissionValue) throws Exception {
                                                            onResult(permissionValue);
                                                        }

                                                        void onResult(PermissionValue permissionValue) throws Exception {
                                                            if (permissionValue.type == 1) {
                                                                onCameraReady();
                                                            }
                                                        }
                                                    }, new Consumer<Throwable>() {
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception {
                                                            onError(throwable);
                                                        }

                                                        void onError(Throwable throwable) throws Exception {

                                                        }
                                                    }));
                                        } else {
                                            // gotoPermissionSetting returns false when it could
                                            // not open the permission screen, and the app details
                                            // screen is opened instead.
                                            boolean validIntent = PermissionTool.gotoPermissionSetting(getActivity());
                                            if (!validIntent) {
                                                PermissionTool.gotoAppDetailSetting(getActivity(), getActivity().getPackageName());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDismissed() {

                                    }
                                });
                                break;
                            default:
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    void onError(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * The camera, when requested, always comes before the microphone. With both flags false the
     * result is an empty array.
     */
    private String[] buildPermissionArray(boolean isRequestCameraPermission, boolean isRequestMicPermission) {
        List<String> permissions = new ArrayList<>();
        if (isRequestCameraPermission) {
            permissions.add(Manifest.permission.CAMERA);
        }

        if (isRequestMicPermission) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }

        String[] permissionArray = new String[permissions.size()];
        permissions.toArray(permissionArray);
        return permissionArray;
    }

    /**
     * The dialog is tagged with its class name in this fragment's fragment manager.
     */
    private void showAvPermissionDialog(boolean requestCameraPermission, boolean requestRecordPermission, AVPermissionDialog.Listener listener) {
        AVPermissionDialog permissionDialog = AVPermissionDialog.newInstance(requestCameraPermission, requestRecordPermission);
        permissionDialog.setListener(listener);
        permissionDialog.show(getFragmentManager(), AVPermissionDialog.class.getName());
    }

    /**
     * Runtime permissions exist only from API 23 on, so older devices fall back to
     * PermissionTool.checkAVPermission for the answer.
     */
    protected boolean hasRecordAudioPermission() {
        boolean hasAudioPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasAudioPermission = PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.RECORD_AUDIO);
        } else {
            hasAudioPermission = PermissionTool.checkAVPermission();
        }
        return hasAudioPermission;
    }

    /**
     * Starts as true, so below API 23 the camera always counts as granted.
     */
    protected boolean hasCameraPermission() {
        boolean hasCameraPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasCameraPermission = PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA);
        }
        return hasCameraPermission;
    }

    /**
     * Sets pendingCameraPermission when a camera request is wanted, then hands off to
     * requestCameraPermission.
     */
    public void requestCameraAndMic(boolean isRequestCameraPermission, boolean isRequestMicPermission) {
        List<String> permissions = new ArrayList<>();
        if (isRequestCameraPermission) {
            pendingCameraPermission = true;
            permissions.add(Manifest.permission.CAMERA);
        }

        if (isRequestMicPermission) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }

        String[] permissionArray = new String[permissions.size()];
        permissions.toArray(permissionArray);

        requestCameraPermission();
    }

    /**
     * Each start calls onCameraReady again when the camera is granted. While live, it also
     * disposes the background timer armed by onStop, cancelling the two-minute shutdown.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogManager.i(LOG_TAG, "to onStart");
        if (hasCameraPermission()) {
            onCameraReady();
        }

        if (liveStarted && backgroundTimer != null) backgroundTimer.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogManager.i(LOG_TAG, "to onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogManager.i(LOG_TAG, "to onPause");
    }

    /**
     * Only arms the shutdown while live. If onStart does not cancel the timer within two minutes,
     * the timer records the reason, opens the end screen, calls stopLiving with
     * ERROR_CODE_APP_BACKGROUND_TIMEOUT and finishes the activity.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogManager.i(LOG_TAG, "to onStop");

        if (liveStarted) {
            // Disposing an earlier timer first keeps at most one shutdown pending, so repeated
            // stops do not finish the activity twice.
            if (backgroundTimer != null) backgroundTimer.dispose();
            // The timer waits on the io scheduler but delivers on the main thread, because
            // starting an activity and finishing must run there. Keeping the handle lets onStart
            // cancel just this timer.
            addDisposable(backgroundTimer = Observable.timer(2, TimeUnit.MINUTES, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    onResult(aLong);
                }

                void onResult(Long aLong) throws Exception {
                    LogManager.i(LOG_TAG, "activity.onStop > 2min, getActivity().finish()()");
                    NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ENDLIVE_REASON, "reason", "app_background_timeout");
                    NikoAnchorLivingEndActivity.start(getActivity(), roomId);
                    stopLiving(ERROR_CODE_APP_BACKGROUND_TIMEOUT);
                    LogUtils.tag(LOG_TAG).i("anchor->stopLiving ERROR_APP_BACKGROUND_TIMEOUT");
                    getActivity().finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onError(throwable);
                }

                void onError(Throwable throwable) throws Exception {
                }
            }));
        }
    }

    /**
     * Stops the countdown and dismisses a visible exit dialog before the base teardown. The push
     * unsubscribe and the streamer tracker event run only when roomId is still set, which is the
     * case when stopLiving has not run.
     */
    @Override
    public void onDestroy() {
        if(mLottieCountDown!=null){
            mLottieCountDown.cancelAnimation();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        super.onDestroy();
        LogUtils.i("Broadcast->onDestroy mRoomId=" + roomId);
        if (roomId != 0) {
            PushNoticeUtil.getInstance().unSubscribeUid(roomId);
            NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ENDLIVE_CHARACTER, "character", "streamer");
        }
        SharePublicMsgManager.getInstance().clearMessages();
    }

    /**
     * Called from the content or settings page as well as from queryRoomStatus. Every start goes
     * through the countdown, never straight to realStartLive.
     */
    @Override
    public void onStartLive(final String addStreamCode, final String addToken, final long addRoomId, final String addChannelName, final int addSteamKey, final String addPublishUrl,
                            final int addWidth, final int addHeight, final int addFps, final int addBitrate) {
        //倒计时
        startLiveAfterCountdown(addStreamCode, addToken, addRoomId, addChannelName, addSteamKey, addPublishUrl, addWidth, addHeight, addFps, addBitrate);
    }

    /**
     * Shows the countdown view and plays it. At animation start the host is notified and the
     * settings page, found by its per-type tag, is removed. At animation end the view is hidden
     * and realStartLive runs with the captured parameters. Both steps return early once the
     * activity is finishing.
     */
    private void startLiveAfterCountdown(final String addStreamCode, final String addToken, final long addRoomId, final String addChannelName, final int addSteamKey, final String addPublishUrl,
                                         final int addWidth, final int addHeight, final int addFps, final int addBitrate) {
        mLottieCountDown.setVisibility(View.VISIBLE);
        mLottieCountDown.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getActivity().isFinishing())
                    return;
                mLottieCountDown.setVisibility(View.GONE);
                realStartLive(addStreamCode, addToken, addRoomId, addChannelName, addSteamKey, addPublishUrl, addWidth, addHeight, addFps, addBitrate);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (getActivity().isFinishing()) {
                    return;
                }
                if (listener != null) {
                    // Notifies the host through onLiveStarted when the countdown begins.
                    listener.onLiveStarted();
                }

                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment settingDialog = fm.findFragmentByTag(SETTING_FRAGMENT_TAG + "_" + getLiveType());
                if (settingDialog != null) {
                    ft.remove(settingDialog);
                    ft.commitAllowingStateLoss();
                }
            }
        });
        mLottieCountDown.playAnimation();
    }

    /**
     * Order matters: the previous room is dropped, the live state and ids are recorded, the room
     * is entered and room info requested, then the content page is attached and the new room
     * subscribed. Example: roomId 5 with addRoomId 7 unsubscribes 5; roomId 0 on a first start
     * unsubscribes nothing.
     */
    protected void realStartLive(String addStreamCode, String addToken, long addRoomId, String addChannelName, int addSteamKey, String addPublishUrl,
                                 int addWidth, int addHeight, int addFps, int addBitrate) {
        if (roomId != addRoomId && roomId != 0) {
            PushNoticeUtil.getInstance().unSubscribeUid(roomId);
        }
        liveStarted = true;
        this.roomId = addRoomId;
        // Assigned before showContentFragment, so its identity check matches and the page gets the
        // user's avatar and nickname.
        udbId = UserManager.getUserUdbId();
        LivingRoomManager.getInstance().enterRoom(roomId, UserManager.getUserUdbId(), false);
        LivingRoomManager.getInstance().onEmptyEvent(true);
        requestRoomInfo(roomId);

        int livingType = LivingRoomManager.getInstance().getLivingType();
        KLog.info(LOG_TAG, "LivingRoom-->realStartLive channelName=%s || token=%s || key=%d || mRoomId=%d || udbId=%d || isUseHysdk=%s || addPublishUrl=%s || livType=%d",
                addChannelName, addToken, addSteamKey, roomId, udbId, MediaSDKWrapper.getInstance().isInChannel(), addPublishUrl, livingType);

        showContentFragment(roomId);
        PushNoticeUtil.getInstance().subscribeUid(addRoomId);
        NikoTrackerManager.getInstance().onEvent(EventEnum.DEVICE_ID, "value", CommonUtil.getAndroidId(BaseApp.getInstance()), "adId", CommonUtil.getAdvertisingID(BaseApp.getInstance()), "from", "golive_click_success");
    }

    /**
     * Hides the tip, stops the monitor, unsubscribes and clears roomId, then marks the broadcast
     * as not live. A second call finds roomId already 0 and skips the unsubscribe.
     */
    protected void stopLiving(int errorCode) {
        LogUtils.tag(LOG_TAG).i("anchor->stopLiving " + errorCode);
        if (stateTipView != null) stateTipView.hide();
        if (liveMonitor != null) {
            liveMonitor.stop();
        }

        if (roomId != 0) {
            PushNoticeUtil.getInstance().unSubscribeUid(roomId);
            roomId = 0;
        }
        liveStarted = false;
    }

    /**
     * Records the request time and fills the request objects with the room id and the signed-in
     * user's id and token.
     */
    private void requestRoomInfo(long roomId) {
        lastRoomInfoTime = System.currentTimeMillis();
        RoomInfoRequest request = new RoomInfoRequest();
        request.roomId = roomId;
        request.token = UserManager.getBizToken();
        request.udbId = UserManager.getUserUdbId();
        AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());
        LiveRoomInfoReq liveRoomInfoReq = new LiveRoomInfoReq();
        liveRoomInfoReq.lAnchorId = UserManager.getUserUdbId();
        liveRoomInfoReq.lRoomId = roomId;
        liveRoomInfoReq.lUserId = UserManager.getUserUdbId();
    }

    /**
     * Without camera permission, marks a camera request as pending and asks for it, returning
     * before onPermissionsGranted. With the permission, it goes straight to onPermissionsGranted.
     * This check does not depend on the live type.
     */
    @Override
    public void onLiveEnded() {
        if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
            pendingCameraPermission = true;
            requestCameraPermission();
            return;
        }
        onPermissionsGranted();
    }

    /**
     * Empty hook, called from onStart, from permission results and from handleShareResult, so it
     * can run many times per session.
     */
    protected void onCameraReady() {
    }

    /**
     * Reuses a share dialog found by its class-name tag and returns if it is already added, so
     * only one share dialog is shown at a time. The dialog carries roomId and udbId. show is
     * wrapped because a fragment transaction can throw once state is saved.
     */
    private void showShareDialog(int shareType, Uri imgUri, String shareImgUrl, String shareText, String shareUrl, ShareDialogFragment.AwardInfo awardInfo,
                                 EventEnum analysisID, String from, Object obj) {
        if (getFragmentManager() == null || getActivity().isFinishing()) {
            return;
        }
        ShareDialogFragment shareDialogFragment = (ShareDialogFragment) getFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        if (shareDialogFragment == null) {
            shareDialogFragment = new ShareDialogFragment();
        }
        if (shareDialogFragment.isAdded()) {
            return;
        }
        shareDialogFragment.setShareId(roomId);
        shareDialogFragment.setTargetId(udbId);
        shareDialogFragment.setWebShareType(shareType);
        shareDialogFragment.setImageUri(imgUri);
        shareDialogFragment.setImageUrl(shareImgUrl);
        shareDialogFragment.setTitle(shareText);
        shareDialogFragment.setBaseUrl(shareUrl);
        shareDialogFragment.setAwardInfo(awardInfo);
        shareDialogFragment.setEventEnum(analysisID);
        shareDialogFragment.setShareTag(from);
        shareDialogFragment.setFromAnchor(true);
        shareDialogFragment.setExtra(obj);
        try {
            shareDialogFragment.show(getFragmentManager(), ShareDialogFragment.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the needed permissions are already held, with the camera counted as
     * held for live type 1. Anything missing is requested at the same time. Example: type 0 with
     * the microphone but no camera requests the camera and returns false.
     */
    @Override
    public boolean isStartLiveBlocked() {
        boolean hasCameraPermission = hasCameraPermission();
        boolean hasRecordAudioPermission = hasRecordAudioPermission();
        LogManager.i(LOG_TAG, "isStartLiveBlocked check microphone permission %d camera permission %d", hasRecordAudioPermission ? 1 : 0, hasCameraPermission ? 1 : 0);
        if (getLiveType() == 1) {
            if (!hasRecordAudioPermission) {
                requestAvPermissions(hasCameraPermission, hasRecordAudioPermission);
            }
        } else {
            if (!hasCameraPermission || !hasRecordAudioPermission) {
                requestAvPermissions(hasCameraPermission, hasRecordAudioPermission);
            }
        }

        // voice rooms only need the microphone
        if (getLiveType() == 1) {
            hasCameraPermission = true;
        }
        return hasCameraPermission && hasRecordAudioPermission;
    }


    /**
     * Called by the retry button of the network error dialog.
     */
    protected void onRetryRequested() {
        // do nothing
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_fragment_anchor_livingroom_base;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Does nothing once the activity is gone or finishing. The dialog cannot be cancelled with
     * back; retry calls onRetryRequested and the negative action finishes the activity.
     */
    public void showNetworkErrorDialog() {
        if (getActivity() == null || getActivity().isFinishing()) return;

        new NikoNormalDialog(getActivity())
                .setPositiveText(getString(R.string.niko_retry)).setCancelableOnBack(false).setMessage(getString(R.string.network_error)).setListener(new NikoNormalDialog.Listener() {
            @Override
            public void onPositiveClick(View view) {
                onRetryRequested();
            }

            @Override
            public void onNegativeClick(View view) {
                getActivity().finish();
            }

            @Override
            public void onDismiss2() {

            }
        }).show();
    }

    /**
     * Also reached through the ViewBinder's debounced click listener on the close icon.
     */
    @OnClick(R.id.iv_close)
    void onClose() {
        onBackPress();
    }

    /**
     * While live, shows a confirmation and consumes the press by returning true, and confirming
     * runs endLiveAndExit. The message follows the first match among isZilchingLiveRoom, a PK
     * invitation, and otherwise a PK in progress or punishment, which also gets a red title. With
     * none of these, a plain end dialog with a close button is shown. When not live, the activity
     * is finished and the base result is returned.
     */
    @Override
    public boolean onBackPress() {
        if (getActivity() == null) {
            return super.onBackPress();
        }
        if (liveStarted) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ENDLIVE_CLICK);
            String msg = "";
            String title = "";
            if (isZilchingLiveRoom() || AudioPkMgr.getInstance().isPkIng() || AudioPkMgr.getInstance().isInviting() || AudioPkMgr.getInstance().isPunishing()) {
                if (isZilchingLiveRoom()) {
                    msg = getString(R.string.niko_close_living_room_zilching_anchor);
                } else if (AudioPkMgr.getInstance().isInviting()) {
                    msg = getString(R.string.niko_audio_pk_quit_pk_msg2);
                } else { //正在PK中
                    msg = getString(R.string.niko_audio_pk_end_living);
                    title = getString(R.string.niko_audio_pk_ing);
                }


                exitDialog = new NikoNormalDialog(getActivity());
                if (!TextUtils.isEmpty(title)) {
                    exitDialog.setTitle(title);
                    exitDialog.setTitleColor(getResources().getColor(R.color.color_FF5364));
                }
                exitDialog.
                        setMessage(msg).setPositiveText(getString(R.string.button_sure_default)).setNegativeText(getString(R.string.cancel)).setListener(new NikoNormalDialog.Listener() {
                    @Override
                    public void onPositiveClick(View view) {
                        endLiveAndExit();
                    }

                    @Override
                    public void onNegativeClick(View view) {
                    }

                    @Override
                    public void onDismiss2() {
                    }
                });
                exitDialog.show();
            } else {
                exitDialog = new NikoNormalDialog(getActivity());
                exitDialog.setMessage(getString(R.string.live_room_end_dialog_msg)).setNegativeVisible(false)
                        .setPositiveText(getString(R.string.live_room_end_dialog_btn_end)).setCloseVisible(true).setListener(new NikoNormalDialog.Listener() {
                    @Override
                    public void onPositiveClick(View view) {
                        endLiveAndExit();

                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }

                    @Override
                    public void onDismiss2() {

                    }
                });
                exitDialog.show();
            }
            return true;
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        return super.onBackPress();
    }

    /**
     * Does not call stopLiving. It opens the end screen with the current roomId and finishes, and
     * since roomId stays set, onDestroy performs the push unsubscribe and the streamer event.
     */
    private void endLiveAndExit() {
        NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ENDLIVE_CONFIRM_CLICK);
        NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ENDLIVE_REASON, "reason", "end_button_click");
        NikoAnchorLivingEndActivity.start(getActivity(), roomId);
        getActivity().finish();
    }

    /**
     * Callbacks for the host. This class itself only calls onLiveStarted, when the countdown
     * begins.
     */
    public interface AnchorLiveListener {
        void onNetworkError(int type);

        void onNetworkReconnected();

        void onLiveStarted();
    }

    /**
     * Id 1 stops living at once with ERROR_CODE_ACCOUNT_BANNED and returns without a dialog. Ids 2
     * and 9 record a reason, stop living with ERROR_CODE_PUNISHED when live, and show the banned
     * dialog with the violation text. Ids 5 to 8 and any other id are ignored.
     */
    private void handlePunishPacket(TransDownPacketRspContent punishRspContent) {
        KLog.info("handlerPacket TransDownPacketRspContent=" + punishRspContent.toString());
        switch (punishRspContent.getPenaltyInformationId()) {
            case 1:
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ENDLIVE_REASON, "reason", "account_exception");
                stopLiving(ERROR_CODE_ACCOUNT_BANNED);
                LogUtils.tag(LOG_TAG).i("anchor->stopLiving ERROR_CODE_ACCOUNT_BANNED");
                return;
            case 2:
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ENDLIVE_REASON, "reason", "account_exception");
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                return;
            case 9:
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ENDLIVE_REASON, "reason", "stream_cut");
                break;
            default:
                return;
        }
        if (liveStarted) {
            LogUtils.tag(LOG_TAG).i("anchor->stopLiving ERROR_CODE_ACCOUNT_BANNED");
            stopLiving(ERROR_CODE_PUNISHED);
        }
        showBannedDialog(LivingPunishCodeEnum.getMsgTxt(punishRspContent.getViolationType()));
    }

    /**
     * A null title selects the plain banned-channel message.
     */
    @Override
    public void onStartLiveError() {
        showBannedDialog(null);
    }

    /**
     * With a null title the dialog shows the plain banned message. Otherwise that message becomes
     * the title, and the given text, or the default punishment text when it is empty, is shown in
     * orange. Dismissal finishes the activity if it is not already finishing, and the positive
     * button opens customer service.
     */
    public void showBannedDialog(String dialogTitle) {
        NikoNormalDialog mDialog = new NikoNormalDialog(getActivity());
        mDialog.setNegativeVisible(false).setCancelableOnBack(false).setCloseVisible(true);
        if (dialogTitle == null) {
            mDialog.setPositiveText(getString(R.string.official_service_center)).setMessage(getString(R.string.message_anchor_living_channel_banned));
        } else {
            mDialog.setTitle(getString(R.string.message_anchor_living_channel_banned)).setPositiveText(getString(R.string.official_service_center))
                    .setMessage(TextUtils.isEmpty(dialogTitle) ? getString(R.string.niko_living_room_punish_16015) : dialogTitle)
                    .setMessageColor(getResources().getColor(R.color.color_FD7F1B));
        }
        mDialog.setListener(new NikoNormalDialog.Listener() {

            @Override
            public void onDismiss2() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onPositiveClick(View view) {
                CustomerServiceActivity.start(getActivity());
            }

            @Override
            public void onNegativeClick(View view) {

            }
        }).show();
    }


    /**
     * Finishes the activity, then shows the closure toast for 5000 ms.
     */
    @Override
    public void onStartLiveCancelled() {
        getActivity().finish();
        ToastUtil.show(R.string.sequence_closure_desc, 5000);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Both gift effect events lead to the same one-time guide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftSubscribe(NikoPublicGiftEffectEvent event) {
        showGiftGuide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publicGiftSubscribe(PublicGiftEffectEvent event) {
        showGiftGuide();
    }

    /**
     * The stored flag is cleared before inflating, so the guide appears at most once while the
     * flag stays false, even across restarts. The null check on giftGuideView also matters because
     * a ViewStub can be inflated only once. The finish button hides the guide and tells the
     * subclass through setGuideVisible(false).
     */
    protected void showGiftGuide() {
        if (SharedPreferenceManager.getBoolean("guide", "is_first_show_gift", true)) {
            if (giftGuideView == null && mVsGiftGuide != null) {
                SharedPreferenceManager.setBoolean("guide", "is_first_show_gift", false);
                giftGuideView = mVsGiftGuide.inflate();
                giftGuideView.setVisibility(View.VISIBLE);
                giftGuideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // consumes clicks so they do not reach the views below the guide
                    }
                });
                giftGuideView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        giftGuideView.setVisibility(View.GONE);
                        setGuideVisible(false);
                    }
                });
                setGuideVisible(true);
            }
        }
    }

    protected abstract void setGuideVisible(boolean visible);

    /**
     * for third party sharing result
     */
    public void handleShareResult(int requestCode, int resultCode, Intent data) {
        onCameraReady();
        ThirdShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handle for the shutdown timer armed in onStop and disposed in onStart. It is also registered
     * through addDisposable.
     */
    private Disposable backgroundTimer;

    /**
     * Records a network anomaly reason, stops living with the given code, finishes the host and
     * opens the exception screen.
     */
    public void showLiveEndException(int errCode) {
        LogUtils.tag(LOG_TAG).i("LivingRoom-->showLiveEndExceptionActivity,error:" + errCode);
        NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ENDLIVE_REASON, "reason", "network_anomaly");
        stopLiving(errCode);
        getActivity().finish();
        startActivity(new Intent(getActivity(), AnchorLiveEndExceptionActivity.class));
    }

    public void setAnchorLiveListener(AnchorLiveListener listener) {
        this.listener = listener;
    }


    /**
     * An event the content page passes up (NikoAnchorLiveContentFragmentBase.notifyListener); the
     * room page has nothing to do with any of them yet.
     */
    @Override
    public void onEvent(Object event) {

    }

    /**
     * Only shows a tip and does not stop the broadcast. Example: errCode 3 appends " (3)" to the
     * tip text, and Locale.US keeps the digits ASCII.
     */
    @Override
    public void onLiveStatus(int errCode) {
        LogUtils.tag(LOG_TAG).e("Broadcast error,errCode : %d", errCode);
        String msg = ResourceUtils.getString(R.string.living_room_end_network_error_tips)
                + String.format(Locale.US, " (%d)", errCode);
        stateTipView.showTip(msg);
    }

    /**
     * The first call fixes the monitor's room id. Each call sets this fragment as listener and
     * starts the monitor.
     */
    public void startLiveMonitor(long lRoomId) {
        if (liveMonitor == null) liveMonitor = new AnchorLiveMonitor(lRoomId);
        liveMonitor.setListener(this);
        liveMonitor.start();
    }

    /**
     * Shows the reconnected text as an alert, in contrast to onLiveStatus, which shows a tip.
     */
    @Override
    public void onDelayStopTimeout() {
        stateTipView.showAlert(ResourceUtils.getString(R.string.network_reconnected));
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }

    /**
     * A null response is ignored.
     */
    @Override
    public void onDataCardLoaded(UserDataRsp rsp) {
        if (rsp != null) {
            showRoomManageDialog(rsp);
        }
    }

    /**
     * An existing dialog found by its tag is reused as it is, so a new rsp is used only when no
     * dialog is found. show is skipped if the dialog is already added.
     */
    private void showRoomManageDialog(UserDataRsp rsp) {
        FragmentManager fragmentManager = getFragmentManager();
        NikoRoomManageDialog dialog = (NikoRoomManageDialog) fragmentManager.findFragmentByTag(NikoRoomManageDialog.class.getName());
        if (dialog == null) {
            dialog = NikoRoomManageDialog.newInstance(rsp);
        }
        if (!dialog.isAdded()) {
            dialog.show(fragmentManager, NikoRoomManageDialog.class.getName());
        }
    }

    /**
     * Finishes with a toast when the media SDK reports that audio is not ready. Otherwise it
     * starts capture and reports the ready event, with "live" for type 0 and "voicelive" for any
     * other type.
     */
    private void onFirstVisible() {
        if (!MediaSDKWrapper.getInstance().isAudioReady()) {
            KLog.info(LOG_TAG, "The device not support texture encode ");
            ToastUtil.showShort(R.string.device_can_not_support_broadcasting);
            getActivity().finish();
            return;
        } else {
            startLiveCapture();
        }
        NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_READY_GOPOST_CATCH, "type", getLiveType() == 0 ? "live" : "voicelive");
    }

    /**
     * Called once per view lifecycle, from onFirstVisible, after the audio readiness check passes.
     */
    protected abstract void startLiveCapture();

    /**
     * Called on each later visibility change while the same view exists.
     */
    protected abstract void onVisibleAgain();

    private void onRoomPairChanged(long crossRoomId, long liveRoomId) {

    }

    /**
     * Called from onLiveEnded when the camera permission is already held.
     */
    protected void onPermissionsGranted() {
    }

    protected void onLiveRoomReset() {
    }
}
