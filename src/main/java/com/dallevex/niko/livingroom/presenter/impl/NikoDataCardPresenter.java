/*
 * Presenter behind the user data card in a live room: each public method builds a request or calls
 * a static client, subscribes to the resulting RxJava stream and routes the outcome to callbacks
 * on the attached INikoDataCardView. The methods that subscribe with a pair of Consumers hand the
 * resulting Disposable to addDisposable. Follow and unfollow outcomes are also broadcast as
 * NikoLivingRoomFollowEvent through EventBusManager, and follow latency is reported to the follow
 * monitor collector with a string tag and a status code. loadReportReasons supplies the reason
 * list. reportRoom and reportBarrage take the chosen ReportReasonBean and pass that same bean back
 * to the view on each outcome.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import android.app.Activity;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.livingroom.bean.ReportReasonBean;
import com.dallevex.niko.livingroom.event.NikoLivingRoomFollowEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.model.ILivingRoomModel;
import com.dallevex.niko.livingroom.model.ILivingRoomReportModel;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.niko.livingroom.model.impl.LivingRoomReportModelImpl;
import com.dallevex.niko.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.niko.livingroom.serviceapi.request.ReportReasonRequest;
import com.dallevex.niko.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.niko.livingroom.serviceapi.response.ReasonResponse;
import com.dallevex.niko.livingroom.serviceapi.response.ReportResponse;
import com.dallevex.niko.livingroom.view.INikoDataCardView;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.niko.usersystem.util.TimeUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.hcg.UserDataRsp;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.exception.RuntimeCodeException;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.monitor.NikoFollowCollector;
import huya.com.libcommon.monitor.NikoMonitorManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class NikoDataCardPresenter extends AbsBasePresenter<INikoDataCardView> {
    private static String TAG = "NikoDataCardPresenter";

    private ILivingRoomModel roomModel = new LivingRoomModelImpl();

    /**
     * Report backend shared by reportRoom, loadReportReasons and reportBarrage.
     */
    private ILivingRoomReportModel reportModel = new LivingRoomReportModelImpl();


    public NikoDataCardPresenter() {
    }

    /**
     * Reports the current room. The room and anchor ids come from LivingRoomManager, the reason id
     * comes from the bean, and the submitter is the logged-in user's udb id. reportFrom is sent as
     * the live type.
     */
    public void reportRoom(ReportReasonBean reportReasonBean, long puid, int reportFrom) {
        RoomReportRequest request = new RoomReportRequest();
        request.setSid(LivingRoomManager.getInstance().getRoomId());
        request.setSUdbId(LivingRoomManager.getInstance().getAnchorId());
        // Ssid is always sent as 0 from this method.
        request.setSsid(0L);
        request.setReportedType(reportReasonBean.getId()); //reason
        request.setReportedUid(puid);
        request.setSubmitUid(UserManager.getUdbUserId());//当前用户的udbuid
        request.setLiveType(reportFrom);
        KLog.info(TAG, request.toString());
        Disposable disposable = reportModel.submitRoomReport(request).subscribe(
                new Consumer<ReportResponse>() {
                    @Override
                    public void accept(ReportResponse response) throws Exception {
                        onResponse(response);
                    }

                    public void onResponse(ReportResponse response) {
                        // Only code 200 counts as success and shows the chosen reason. Any other
                        // server code is passed to showFansCount, while a stream error calls
                        // showReportReasonAt with 0, so 0 marks a failure without a server code.
                        if (response.getCode() == 200) {
                            getView().showReportReason(reportReasonBean);
                        } else {
                            getView().showFansCount(response.getCode());
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable e) {
                        getView().showReportReasonAt(reportReasonBean, 0);
                    }

                });
        // Handed to addDisposable, as in the other Consumer-based requests below, so the base
        // presenter keeps track of the subscription.
        addDisposable(disposable);
    }

    /**
     * Follows anchorId for uid through FollowMgr. The time between startTime and the callback is
     * reported to the follow collector. followed is handed to setCardProgress on every failure
     * path.
     */
    public void followAnchor(final long uid, long anchorId, String bxform, final boolean followed) {
        final long startTime = System.currentTimeMillis();
        Disposable disposable = FollowMgr.followAnchorInCurrentRoom(uid, anchorId)
                .subscribe(new Consumer<TafResponse<FollowAnchorRsp>>() {
                    @Override
                    public void accept(TafResponse<FollowAnchorRsp> response) throws Exception {
                        onResponse(response);
                    }

                    public void onResponse(TafResponse<FollowAnchorRsp> response) throws Exception {
                        // A response that failed or has no data causes no view call, no event and
                        // no metric.
                        if (response.isSuccess() && response.getData() != null) {
                            NikoFollowCollector nikoFollowCollector = NikoMonitorManager.getInstance().getNikoFollowCollector();
                            long limitTime = System.currentTimeMillis() - startTime;
                            // iStatus 200 passes iRelation to the view, posts a followed=true
                            // event and reports tag "0". For example, a start at 1000 ms and a
                            // reply at 1350 ms reports 350. Status 113 only shows the
                            // not-logged-in toast, with no event or metric. Any other status calls
                            // setCardProgress, posts followed=false and reports tag "2" with that
                            // status.
                            if (response.getData().iStatus == 200) {
                                getView().showRequestError(response.getData().iRelation);
                                postFollowEvent(true, true, uid);
                                nikoFollowCollector.reportDeltaTime(limitTime, "0", response.getData().iStatus);
                            } else if (response.getData().iStatus == 113) {
                                ToastUtil.showShort(com.dallevex.omhcg.R.string.subscri_failed_user_not_login);
                            } else {
                                getView().setCardProgress(followed);
                                postFollowEvent(true, false, uid); //状态码不为200，请求错误
                                nikoFollowCollector.reportDeltaTime(limitTime, "2", response.getData().iStatus);
                            }
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    // Every error resets the card and posts followed=false before the metric. The
                    // metric is tag "1" with code 0 for a socket timeout, tag "2" with the
                    // exception code for RuntimeCodeException, and tag "2" with -1 for any other
                    // throwable.
                    public void onError(Throwable e) throws Exception {
                        getView().setCardProgress(followed);
                        postFollowEvent(true, false, uid);
                        NikoFollowCollector nikoFollowCollector = NikoMonitorManager.getInstance().getNikoFollowCollector();
                        long errorTime = System.currentTimeMillis() - startTime;
                        if (e instanceof SocketTimeoutException) {
                            nikoFollowCollector.reportDeltaTime(errorTime, "1", 0);
                        } else if (e instanceof RuntimeCodeException) {
                            nikoFollowCollector.reportDeltaTime(errorTime, "2", ((RuntimeCodeException) e).code);
                        } else {
                            nikoFollowCollector.reportDeltaTime(errorTime, "2", -1);
                        }
                    }
                });

        addDisposable(disposable);
    }

    /**
     * isRequest is stored in followSuccess and tells which action produced the event: followAnchor
     * passes true and updateFollow passes false. followed carries whether that action succeeded.
     */
    private void postFollowEvent(boolean isRequest, boolean followed, long puid) {
        NikoLivingRoomFollowEvent event = new NikoLivingRoomFollowEvent();
        event.followSuccess = isRequest;
        event.anchorUid = puid;
        event.followed = followed;
        EventBusManager.post(event);
    }

    /**
     * Unfollows through FollowMgr.unFollowAnchor2. Code 200 posts a success event and passes
     * response.data.follow to updateFollowState. A non-200 code or a stream error calls
     * showCardLoading and posts followed=false.
     */
    public void updateFollow(final long uid, long anchorId, String backForm) {
        Disposable disposable = FollowMgr.unFollowAnchor2(uid, anchorId)
                .subscribe(new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse response) throws Exception {
                        onResponse(response);
                    }

                    public void onResponse(FollowOptionResponse response) throws Exception {
                        if (response.code == 200) {
                            postFollowEvent(false, true, uid);
                            getView().updateFollowState(response.data.follow);
                        } else {
                            getView().showCardLoading();
                            postFollowEvent(false, false, uid);
                        }
                    }

                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) throws Exception {
                        getView().showCardLoading();
                        postFollowEvent(false, false, uid);
                    }

                });
        addDisposable(disposable);
    }

    /**
     * Same as loadUserCard with the loading indicator requested.
     */
    public void loadUserInfo(long userId) {
        loadUserCard(userId, true);
    }

    /**
     * hideLoading is called only for a successful response that carries data, and an error
     * switches the view to showError. A failed response or null data makes no view call at all, so
     * a loading indicator shown here stays visible.
     */
    public void loadUserCard(long userId, boolean showLoading) {
        if (showLoading) {
            getView().showLoading(null);
        }
        Disposable disposable = UserClient.getPersonHomePage(userId)
                .subscribe(new Consumer<TafResponse<UserDataRsp>>() {
                    @Override
                    public void accept(TafResponse<UserDataRsp> response) throws Exception {
                        onResponse(response);
                    }

                    public void onResponse(TafResponse<UserDataRsp> response) throws Exception {
                        if (response.isSuccess() && response.getData() != null) {

                            getView().hideLoading();
                            getView().showUserData(response.getData());
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable e) throws Exception {
                        LogUtils.tag(TAG).e(e);
                        getView().showError(null);
                    }

                });
        addDisposable(disposable);
    }

    public void loadReportReasons() {
        ReportReasonRequest reportReasonRequest = new ReportReasonRequest();
        // The language id selects which set of reasons the server returns.
        reportReasonRequest.setLang(UserRegionLanguageMgr.getAppLanguageId());//根据不同语言获取不同的reason
        Disposable disposable = reportModel.fetchReportReasons(reportReasonRequest).subscribe(new Consumer<ReasonResponse>() {
            @Override
            public void accept(ReasonResponse reasonResponse) throws Exception {
                onResponse(reasonResponse);
            }

            public void onResponse(ReasonResponse reasonResponse) {
                // There are three outcomes. A non-empty list goes to showReportReasons. An empty
                // list shows a message containing the code. Missing data or a missing list shows
                // the message concatenated with the code, for example "fail" and 500 give
                // "fail500". A stream error shows an empty message.
                if (reasonResponse.getData() != null && reasonResponse.getData().getReportReason() != null) {
                    if (reasonResponse.getData().getReportReason().size() == 0) {
                        getView().showCardMessage("data size is 0;   code:" + reasonResponse.getCode());
                    } else {
                        getView().showReportReasons(reasonResponse.getData().getReportReason());
                    }
                } else {
                    getView().showCardMessage(reasonResponse.getMessage() + reasonResponse.getCode());
                }
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable throwable) {
                getView().showCardMessage("");
            }

        });

        addDisposable(disposable);
    }

    //举报弹幕
    public void reportBarrage(long uid, String content, final ReportReasonBean reason) {
        // Builds a barrage report for the message content and its sender uid; the reason bean is
        // only used to update the view.
        BarrageReportRequest barrageReportRequest = new BarrageReportRequest();
        barrageReportRequest.setContent(content); //被举报的内容
        barrageReportRequest.setUid(uid); //被举报人的uid
        // The unique id joins the compact formatted time, the room id and the reporting user's id
        // with underscores, for example <time>_123_456 for room 123 and user 456. The time is read
        // separately for absMessageTime, so the two values can differ slightly.
        barrageReportRequest.setUniqueId(TimeUtils.formatCompactDateTime(System.currentTimeMillis()) + "_"
                + LivingRoomManager.getInstance().getRoomId() + "_" + UserManager.getUdbUserId());
        barrageReportRequest.setAbsMessageTime(System.currentTimeMillis());
        barrageReportRequest.setReturnData("barrage");

        Disposable disposable = reportModel.submitBarrageReport(barrageReportRequest).subscribe(new Consumer<ReportResponse>() {
            @Override
            public void accept(ReportResponse response) throws Exception {
                onResponse(response);
            }

            public void onResponse(ReportResponse response) throws Exception {
                // Success shows the reason. A non-200 code goes to showReportReasonAt with that
                // code, and an error logs the message and passes 0 instead.
                if (response.getCode() == 200) {
                    getView().showReportReason(reason);
                } else {
                    getView().showReportReasonAt(reason, response.getCode());
                }

            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable throwable) throws Exception {
                LogManager.e(TAG, "accept: " + throwable.getMessage());
                getView().showReportReasonAt(reason, 0);
            }

        });
        addDisposable(disposable);
    }
    /**
     * Reports puid as type 2 through UserClient, using the foreground activity as context; when
     * there is no current activity, nothing is sent. Success here is judged by isSuccess() and
     * shows a toast; handleResult does nothing otherwise.
     */
    public void reportUserByTypeTwo(long puid, String desc, ReportReasonBean reportReasonBean) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            UserClient.reportContentWithContext(activity, puid, 2, "", "", new CustomObserver<TafResponse<JceStruct>>() {
                @Override
                public void handleResult(TafResponse<JceStruct> jceStructTafResponse) {
                    if (jceStructTafResponse.isSuccess()) {
                        com.dallevex.omhcg.util.ToastUtil.showToast2(R.string.user_report_success);
                    }
                }
            });
        }
    }

    /**
     * Type-1 variant of the user report, where success is judged by getCode() == 0 instead of
     * isSuccess().
     */
    public void reportUserByTypeOne(long puid, String desc, ReportReasonBean reportReasonBean) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            UserClient.reportContentWithContext(activity, puid, 1, "", "", new CustomObserver<TafResponse<JceStruct>>() {
                @Override
                public void handleResult(TafResponse<JceStruct> jceStructTafResponse) {
                    if (jceStructTafResponse.getCode() == 0) {
                        com.dallevex.omhcg.util.ToastUtil.showToast2(R.string.user_report_success);
                    }

                }
            });
        }

    }

    /**
     * Has no effect when called.
     */
    public void onReportIgnored(long uid, String content, ReportReasonBean reason) {

    }

    /**
     * Has no effect when called.
     */
    public void onReportSkipped(long uid, String content, ReportReasonBean reason) {
    }
}
