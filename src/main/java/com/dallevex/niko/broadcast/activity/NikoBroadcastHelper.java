/*
 * Runs a broadcaster's go-live flow in two server calls. startBroadcast checks permission,
 * agreement and login, then beginLive calls startLive to create or reuse a room, and a successful
 * response triggers requestPushUrl, whose result is passed to the listener as stream parameters.
 * The arguments given to startBroadcast are cached in fields because both asynchronous steps read
 * them later. roomId and startLiveInfo are only filled in after startLive succeeds. Every request
 * is added to one CompositeDisposable that dispose() cancels, and each stage reports its elapsed
 * time and result code to the monitor collectors.
 */
package com.dallevex.niko.broadcast.activity;

import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Nimo.StreamInfo;
import com.duowan.Show.GetPushUrlReq;
import com.duowan.Show.GetPushUrlRsp;
import com.duowan.Show.StartLiveReq;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.api.LiveInterService;
import com.dallevex.niko.broadcast.bean.LivingOptions;
import com.dallevex.niko.broadcast.bean.LivingParams;
import com.dallevex.niko.broadcast.bean.RespCodeEnum;
import com.dallevex.niko.broadcast.bean.response.LiveSettingRsp;
import com.dallevex.niko.broadcast.exception.UserException;
import com.dallevex.niko.broadcast.livesetting.LiveConfigProperties;
import com.dallevex.niko.broadcast.livesetting.LiveSettingApi;
import com.dallevex.niko.broadcast.util.ThrowbleTipsToast;
import com.dallevex.niko.common.utils.UrlUtil;
import com.dallevex.niko.common.widget.NikoAgreementDialog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.http.exception.RuntimeCodeException;
import huya.com.libcommon.http.exception.TafException;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.monitor.NikoGetLocationCollector;
import huya.com.libcommon.monitor.NikoGetPushUrlCollector;
import huya.com.libcommon.monitor.NikoMonitorManager;
import huya.com.libcommon.monitor.NikoQualityBeginLiveCollector;
import huya.com.libcommon.monitor.NikoStartLiveCollector;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.utils.VersionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.SocketTimeoutException;

/**
 * Holds the state of one go-live attempt across asynchronous callbacks. The activity is used for
 * dialogs, for launching login and for the version lookup, and one listener receives every
 * outcome.
 */
public class NikoBroadcastHelper {
    private AppCompatActivity activity;

    /**
     * Set when the start-live request is sent; the success and failure callbacks subtract it from
     * the current time to report how long the request took.
     */
    private long startLiveMillis;
    /**
     * Server room id, taken from the start-live response in onStartLiveInfoReceived; the
     * collectors report it and onPushUrlReady receives it as its third argument.
     */
    private long roomId;
    private OnBroadCastListener listener;
    private NikoGetLocationCollector locationCollector;
    private boolean sensetimeEnabled;
    private int previewWidth;
    private int previewHeight;
    private long liveStartMillis;
    private String coverUrl;
    private String roomTheme;
    private int freeMemory;
    private int memory;
    /**
     * The tracker reports 0 as "live" and any other value as "voicelive"; requestPushUrl sends 1
     * to the server as 3.
     */
    private int liveType;
    private CompositeDisposable disposables;
    private int tagId;
    /**
     * When true, startBroadcast saves its arguments and then returns without any request; in this
     * code only onLiveSettingReady sets it back to false.
     */
    private boolean liveBlocked = false;
    /**
     * Built from the start-live response; requestPushUrl passes it to Observable.just, so it must
     * be set before that public method runs.
     */
    private LiveSettingRsp.StartLiveInfo startLiveInfo;

    /**
     * Every new helper resets the stored live definition to 0, which later decides the stream size
     * and bitrate read in requestPushUrl.
     */
    public NikoBroadcastHelper(AppCompatActivity activity, int liveType) {
        this.activity = activity;
        this.liveType = liveType;
        LiveConfigProperties.setLiveDefinition(0);
    }

    /**
     * Creates the container lazily. After dispose() the container stays disposed, and RxJava then
     * disposes anything added to it at once, so requests made after dispose() are cancelled
     * straight away.
     */
    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Cancels every request still in flight so its callbacks stop running. The isDisposed check
     * makes a second call do nothing.
     */
    public void dispose() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Entry point for the go-live button. A null listener throws at once. All other arguments are
     * stored before any check, so the later steps (the agreement callback, beginLive,
     * requestPushUrl) read the values from the latest call.
     */
    public void startBroadcast(final String coverUrl, final String roomTheme, final int previewWidth, final int previewHeight,
                               boolean sensetimeEnabled, int freeMemory, int memory, int tagId,
                               final OnBroadCastListener listener) {
        if (listener == null) {
            throw new NullPointerException("OnBroadCastListener is null");
        }
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.freeMemory = freeMemory;
        this.memory = memory;
        this.sensetimeEnabled = sensetimeEnabled;

        this.listener = listener;
        this.coverUrl = coverUrl;
        this.roomTheme = roomTheme;
        this.tagId = tagId;
        // The fields above are still updated while blocked, so a later call or requestPushUrl uses
        // the newest values.
        if (liveBlocked) {
            return;
        }
        // Without permission only a tracker event is recorded and no request is sent.
        if ((this.listener != null) && (!this.listener.hasPermission())) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_GOLIVE_CLICK, "result", "permission",
                    "device", Build.MODEL, "type", liveType == 0 ? "live" : "voicelive");
            return;
        }
        // The agreement dialog appears only for an anchor with no stored room id who has not yet
        // accepted. A room id is stored after the first successful push-url request, so returning
        // anchors skip the dialog.
        if (TextUtils.isEmpty(LiveConfigProperties.getRoomId()) && !LiveConfigProperties.isBroadcastAgreed()) {
            NikoAgreementDialog dialog = NikoAgreementDialog.newInstance(UrlUtil.getAgreementUrl());
            dialog.setOnAgreementClickListener(new NikoAgreementDialog.OnAgreementClickListener() {
                @Override
                public void onAgreementResult(boolean result) {
                    // Accepting is not enough: the listener must also report a login. If it does
                    // not, the tip toast is shown and the agreement flag stays unset.
                    if (result && NikoBroadcastHelper.this.listener.isLoggedIn()) {
                        // user agreement was approved by the boradcasters
                        LiveConfigProperties.setBroadcastAgreement(true);
                        checkLoginAndStart();
                    } else {
                        ToastUtil.showShort(R.string.host_agreenment_tips);
                    }
                }
            });
            // showAllowingStateLoss lets the dialog appear even after the activity has saved its
            // state, instead of throwing.
            dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "NikoAgreementDialog");
        } else {
            checkLoginAndStart();
        }
    }

    /**
     * If the user is not logged in, only the login screen is opened; the flow does not resume
     * after login, so go-live has to be started again.
     */
    private void checkLoginAndStart() {
        if (!UserManager.isLoggedIn()) {
            LoginActivity.start(activity);
        } else {
            beginLive();
        }
    }

    /**
     * Resets the begin-live quality collector so each attempt's timings start fresh. The loading
     * dialog shown here is dismissed in both startLive callbacks, or again by requestPushUrl.
     */
    private void beginLive() {
        if (!listener.isLoggedIn()) {
            return;
        }

        NikoMonitorManager.getInstance().getNikoQualityBeginLiveCollector().reset();
        liveStartMillis = System.currentTimeMillis();
        LoadingDialog.show(activity);
        String storedRoomId = LiveConfigProperties.getRoomId();
        // A stored "12345" calls startLive(12345, false) to reuse that room; an empty value sends
        // 0. A stored value that is not a number makes Long.parseLong throw NumberFormatException.
        startLive(TextUtils.isEmpty(storedRoomId) ? 0 : Long.parseLong(storedRoomId), false);
    }

    private void startLive(long oldRoomId, boolean geoMissed) {

        NikoMonitorManager.getInstance().getNikoQualityBeginLiveCollector().setRoomId(oldRoomId);

        if (listener != null) {
            listener.onStartLiveBegin();
        }

        // currentTime goes only to the location report; startLiveMillis is the field the callbacks
        // use for elapsed time.
        long currentTime = System.currentTimeMillis();
        startLiveMillis = System.currentTimeMillis();
        StartLiveReq req = new StartLiveReq();
        req.lRoomId = oldRoomId;
        req.lAnchorId = UserManager.getUdbUserId();
        req.lAnchorName = UserManager.getNickName();
        req.iCountryCode = LanguageUtil.getCountryCode();
        // Coordinates are cut to whole degrees by the int cast, for example 13.75 becomes 13 and
        // -0.9 becomes 0.
        req.iLx = (int) UserConstant.latitude;
        req.iLy = (int) UserConstant.longitude;
        req.sUrl = coverUrl;
        req.iTagId = tagId;
        req.sRoomTheme = roomTheme;
        req.sAnchorAnnouncement = LivingRoomManager.getInstance().getAnchorNotice();
        // A negative live-setting value means none was chosen, so the device language lcid is sent
        // instead; zero or more is sent as it is.
        req.iLcid = (int) (UserRegionLanguageMgr.getLiveSettingValue() < 0 ? LanguageUtil.getLcidAsLong() : UserRegionLanguageMgr.getLiveSettingValue());
        LogUtils.i("startLiveReq: %s", req.toString());
        // The location is reported with a fixed result of "0" and 0 before the request is sent.
        NikoMonitorManager.getInstance().getNikoGetLocationCollector().reportGetLocation(currentTime, oldRoomId, req.iLx, req.iLy, "0", 0);
        Disposable disposable = LiveSettingApi.startLive(req)
                .subscribe(new Consumer<LiveRoomRsp>() {
                               @Override
                               public void accept(LiveRoomRsp liveRoomRsp) throws Exception {
                                   LoadingDialog.dismiss();
                                   // The collector switches to the room id from the server, which
                                   // may differ from the requested oldRoomId, for example when 0
                                   // was sent for a new room.
                                   NikoMonitorManager.getInstance().getNikoQualityBeginLiveCollector().setRoomId(liveRoomRsp.getLId());
                                   LogUtils.d("liveRoomRsp streamUrl:" + liveRoomRsp.sStreamUrl);
                                   listener.onRoomCreated(liveRoomRsp.getLId());

                                   LiveSettingRsp.StartLiveInfo info = new LiveSettingRsp.StartLiveInfo();
                                   info.setId(liveRoomRsp.getLId());
                                   info.setAnchorId(liveRoomRsp.getLAnchorId());
                                   info.setAnchorName(liveRoomRsp.getSAnchorName());
                                   info.setRoomSort(liveRoomRsp.getIRoomScore());
                                   info.setRoomTheme(liveRoomRsp.getSRoomTheme());
                                   info.setRoomType(liveRoomRsp.getILiveType());

                                   // Sets roomId and startLiveInfo and may go on to
                                   // requestPushUrl, so the report below already sees the new
                                   // roomId.
                                   onStartLiveInfoReceived(info);

                                   // "0" with 200 is the success result passed to both collectors.
                                   NikoMonitorManager.getInstance().getNikoStartLiveCollector()
                                           .reportStartLiveInfo(startLiveMillis, roomId, "0", 200);
                                   NikoMonitorManager.getInstance().getNikoQualityBeginLiveCollector().setStartLive(System.currentTimeMillis() - startLiveMillis, "0");
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // 停止loading
                                throwable.printStackTrace();
                                LoadingDialog.dismiss();
                                KLog.error("LivingRoom-->", throwable);

                                // A UserException only records a tracker event, with no toast, and
                                // then falls through to the monitor reporting below.
                                if (throwable instanceof UserException) {
                                    NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_GOLIVE_CLICK, "result", "golive_exception",
                                            "device", Build.MODEL, "type", liveType == 0 ? "live" : "voicelive");
                                } else {

                                    if (throwable instanceof TafException) {
                                        TafException tafException = (TafException) throwable;
                                        int errorCode = tafException.getResultCode();
                                        // 10408 does not return: after onPreLiveWarning the
                                        // generic error toast, the tracker event and the monitor
                                        // reports still run. The three codes below return early
                                        // and skip all of these.
                                        if (errorCode == RespCodeEnum.CODE_10408.getCode()) {

                                            listener.onPreLiveWarning();
                                        }
                                        if (errorCode == RespCodeEnum.CODE_10405.getCode()) {
                                            listener.onLiveRestricted();
                                            return;
                                        }

                                        if (errorCode == RespCodeEnum.CODE_11057.getCode()) {
                                            listener.onLiveForbidden();
                                            return;
                                        }

                                        if (errorCode == RespCodeEnum.CODE_10411.getCode()) {
                                            ToastUtil.showShort(R.string.toast_livingroom_illegal);
                                            return;
                                        }
                                    }

                                    ThrowbleTipsToast.showError(throwable);
                                    NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_GOLIVE_CLICK, "result", "network_anomaly",
                                            "device", Build.MODEL, "type", liveType == 0 ? "live" : "voicelive");
                                }

                                // Results are sorted for the monitors as follows: a timeout gives
                                // "1" with code 0, a RuntimeCodeException gives "2" with its own
                                // code, and anything else gives "2" with -1. Each branch then
                                // sends the begin-live report.
                                NikoStartLiveCollector startLiveCollector = NikoMonitorManager.getInstance().getNikoStartLiveCollector();
                                NikoQualityBeginLiveCollector beginLiveCollector = NikoMonitorManager.getInstance().getNikoQualityBeginLiveCollector();

                                //timeout
                                if (throwable instanceof SocketTimeoutException) {
                                    startLiveCollector.reportStartLiveInfo(startLiveMillis, roomId, "1", 0);
                                    beginLiveCollector.setStartLive(System.currentTimeMillis() - startLiveMillis, "1");
                                    beginLiveCollector.report();
                                    //http other error
                                } else if (throwable instanceof RuntimeCodeException) {
                                    RuntimeCodeException e = (RuntimeCodeException) throwable;
                                    startLiveCollector.reportStartLiveInfo(startLiveMillis, roomId, "2", e.code);
                                    beginLiveCollector.setStartLive(System.currentTimeMillis() - startLiveMillis, String.valueOf(e.code));
                                    beginLiveCollector.report();
                                } else {
                                    startLiveCollector.reportStartLiveInfo(startLiveMillis, roomId, "2", -1);
                                    beginLiveCollector.setStartLive(System.currentTimeMillis() - startLiveMillis, "2");
                                    beginLiveCollector.report();
                                }
                            }
                        });
        // Kept so dispose() can cancel the request if the screen goes away.
        addDisposable(disposable);
    }

    private void onStartLiveInfoReceived(LiveSettingRsp.StartLiveInfo startLiveInfo) {
        this.roomId = startLiveInfo.getId();
        this.startLiveInfo = startLiveInfo;
        onLiveSettingReady();
    }

    /**
     * Runs after a successful start-live. It clears liveBlocked, and if the listener says a stream
     * is already running it stops there rather than asking for a second push URL.
     */
    private void onLiveSettingReady() {
        if (!listener.isLoggedIn()) {
            return;
        }

        liveBlocked = false;
        if (listener.isStreamActive()) {
            return;
        }

        requestPushUrl();
    }

    /**
     * The first-open flag is stored in shared preferences under the same file name and key,
     * "FirstOpenLive".
     */
    private void setFirstOpenLive(boolean firstOpenLive) {
        SharedPreferenceManager.setBoolean("FirstOpenLive", "FirstOpenLive", Boolean.valueOf(firstOpenLive));
    }

    /**
     * Defaults to true, so it reads true until requestPushUrl first clears it.
     */
    private boolean isFirstOpenLive() {
        return SharedPreferenceManager.getBoolean("FirstOpenLive", "FirstOpenLive",
                Boolean.valueOf(true));
    }

    /**
     * Public so callers can fetch a push URL again for the current startLiveInfo without starting
     * a new room. It returns early when the listener reports no login.
     */
    public void requestPushUrl() {
        if (!listener.isLoggedIn()) {
            return;
        }

        if (isFirstOpenLive()) {
            setFirstOpenLive(false);
        }

        LoadingDialog.show(activity);
        // Start time for this request; both callbacks use it to compute the push-url duration.
        final long time = System.currentTimeMillis();

        // Wrapping startLiveInfo in Observable.just puts the request building inside flatMap.
        // zipWith pairs each response with the room id it was requested for, and because just
        // emits one item, exactly one pair is produced.
        Disposable disposable = Observable.just(startLiveInfo)
                .flatMap(new Function<LiveSettingRsp.StartLiveInfo, ObservableSource<Pair<Long, GetPushUrlRsp>>>() {
                    @Override
                    public ObservableSource<Pair<Long, GetPushUrlRsp>> apply(LiveSettingRsp.StartLiveInfo startLiveInfo) throws Exception {
                        final long roomId = startLiveInfo.getId();
                        GetPushUrlReq req = new GetPushUrlReq();
                        StreamInfo info = new StreamInfo();
                        req.lRoomId = roomId;
                        req.sUser = UdbUtil.createRequestUserId();
                        req.bKickOther = false;
                        req.sDevice = android.os.Build.DEVICE;
                        req.sModel = android.os.Build.MODEL;
                        req.iAndroidSdk = android.os.Build.VERSION.SDK_INT;
                        req.iDevice = 1;
                        req.sVersion = String.valueOf(VersionUtil.getVersionCode(activity));
                        // live type 1 is sent to the server as 3
                        req.iLiveType = liveType == 1 ? 3 : liveType;
                        KLog.info("LivingRoom-->iLiveType=" + req.iLiveType + " roomId=" + roomId + " anchorId=" + req.sUser.lUid);

                        req.iPreviewWidth = previewWidth;
                        req.iPreviewHeight = previewHeight;
                        req.iSensetimeSwitch = sensetimeEnabled ? 1 : 0;
                        req.iFreeMem = freeMemory;
                        // CPU usage is always sent as 0; the preview size, memory values and
                        // beauty switch come from startBroadcast.
                        req.iCpuUsage = 0;
                        req.iMem = memory;
                        // Stream size, frame rate and bitrate come from the current definition in
                        // LivingOptions; the audio and video codecs are always AAC and AVC.
                        LivingParams def = LivingOptions.getLivingParamsByDef();
                        info.setIWidth(def.getVideoWidth());
                        info.setIHeight(def.getVideoHeight());
                        info.setIFrameRate(def.getVideoFrameRate());
                        info.setIBandWidth(def.getVideoBitrate());
                        info.setSAudioCode("AAC");
                        info.setSVideoCode("AVC");
                        req.setTStreamInfo(info);
                        return RetrofitManager.getInstance().create(LiveInterService.class).GetPushUrl(req)
                                .compose(RxThreadComposeUtil.<GetPushUrlRsp>create())
                                .zipWith(Observable.just(roomId), new BiFunction<GetPushUrlRsp, Long, Pair<Long, GetPushUrlRsp>>() {
                                    @Override
                                    public Pair<Long, GetPushUrlRsp> apply(GetPushUrlRsp rsp, Long roomIdValue) throws Exception {
                                        return Pair.create(roomIdValue, rsp);
                                    }
                                });
                    }
                })
                .subscribe(new Consumer<Pair<Long, GetPushUrlRsp>>() {
                               @Override
                               public void accept(Pair<Long, GetPushUrlRsp> longGetPushUrlRspPair) throws Exception {
                                   LoadingDialog.dismiss();

                                   long liveRoomId = longGetPushUrlRspPair.first.longValue();
                                   GetPushUrlRsp rsp = longGetPushUrlRspPair.second;
                                   LogUtils.d("GetPushUrl rsp sBaseUrl: " + rsp.sBaseUrl + ", sForwardUrl : " + rsp.sForwardUrl);

                                   // The room id is saved only after the push URL arrives, so the
                                   // next beginLive reuses this room and startBroadcast skips the
                                   // agreement dialog.
                                   LiveConfigProperties.setRoomId(String.valueOf(liveRoomId));
                                   NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_GOLIVE_CLICK, "result", "success",
                                           "device", Build.MODEL, "type", liveType == 0 ? "live" : "voicelive");
                                   // cover and title are reported as "1" when non-empty and "0"
                                   // when empty, for example a blank theme gives title "0".
                                   NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_GOLIVE_SUCCESS, "type", liveType == 0 ? "live" : "voicelive", "cover", TextUtils.isEmpty(coverUrl) ? "0" : "1", "title", TextUtils.isEmpty(roomTheme) ? "0" : "1");

                                   NikoMonitorManager.getInstance().getNikoGetPushUrlCollector()
                                           .reportGetPushUrlInfo(time, roomId, rsp.iVideoBitrate, "0", 200);
                                   NikoMonitorManager.getInstance().getNikoQualityBeginLiveCollector().setGetPushUrl(System.currentTimeMillis() - time, "0");

                                   // The success path ends here: the listener gets the stream
                                   // code, token, room id field, channel and encoding limits from
                                   // the server.
                                   listener.onPushUrlReady(rsp.sStreamCode, rsp.sToken, roomId, rsp.getSChannelName(),
                                           (int) rsp.sStreamKey, rsp.sForwardUrl, rsp.iWidth, rsp.iHeight, rsp.iFps, rsp.iVideoBitrate);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LoadingDialog.dismiss();

                                // A TafException records a tracker event, and code 203 shows the
                                // forbid-live message instead of the generic error toast; other
                                // errors show the generic toast with a network tracker event.
                                if (throwable instanceof TafException) {
                                    NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_GOLIVE_CLICK, "result", "golive_exception",
                                            "device", Build.MODEL, "type", liveType == 0 ? "live" : "voicelive");

                                    TafException tafException = (TafException) throwable;
                                    if (tafException.code == 203) {
                                        com.dallevex.omhcg.util.ToastUtil.showToast(BaseApp.getInstance().getString(R.string.forbid_live));
                                    } else {
                                        ThrowbleTipsToast.showError(throwable);
                                    }
                                } else {
                                    ThrowbleTipsToast.showError(throwable);
                                    NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_GOLIVE_CLICK, "result", "network_anomaly",
                                            "device", Build.MODEL, "type", liveType == 0 ? "live" : "voicelive");
                                }

                                // Uses the same result mapping as startLive: a timeout gives "1"
                                // with 0, a RuntimeCodeException gives "2" with its code, and
                                // anything else gives "2" with -1.
                                NikoGetPushUrlCollector pushUrlCollector = NikoMonitorManager.getInstance().getNikoGetPushUrlCollector();
                                NikoQualityBeginLiveCollector beginLiveCollector = NikoMonitorManager.getInstance().getNikoQualityBeginLiveCollector();
                                //timeout
                                if (throwable instanceof SocketTimeoutException) {
                                    pushUrlCollector.reportGetPushUrlInfo(time, roomId, "1", 0);
                                    beginLiveCollector.setGetPushUrl(System.currentTimeMillis() - time, "1");
                                    beginLiveCollector.report();

                                    //http other error
                                } else if (throwable instanceof RuntimeCodeException) {
                                    RuntimeCodeException e = (RuntimeCodeException) throwable;
                                    pushUrlCollector.reportGetPushUrlInfo(time, roomId, "2", e.code);
                                    beginLiveCollector.setGetPushUrl(System.currentTimeMillis() - time, String.valueOf(e.code));
                                    beginLiveCollector.report();
                                } else {
                                    pushUrlCollector.reportGetPushUrlInfo(time, roomId, "2", -1);
                                    beginLiveCollector.setGetPushUrl(System.currentTimeMillis() - time, "2");
                                    beginLiveCollector.report();
                                }
                            }
                        });

        // Tracked with the start-live request, so dispose() cancels both.
        addDisposable(disposable);
    }

    /**
     * Callbacks the activity implements. isLoggedIn is checked again before each asynchronous
     * step, isStreamActive stops a duplicate push-url request, and onPushUrlReady is the final
     * success signal.
     */
    public interface OnBroadCastListener {
        boolean isLoggedIn();

        boolean isStreamActive();

        void onRoomCreated(long roomId);

        boolean hasPermission();

        String getLiveTitle();

        void onLiveRestricted();

        void onPreLiveWarning();

        void onLiveForbidden();

        void onStartLiveBegin();

        void onPushUrlReady(String streamName, String token, long anchorId, String channelId,
                            int cdnType, String liveUrl, int width, int height, int fps, int bitrate);
    }
}
