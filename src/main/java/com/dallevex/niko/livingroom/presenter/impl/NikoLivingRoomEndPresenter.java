/*
 * Presenter for the end-of-live screen that loads the finished stream's summary and follows or
 * unfollows the anchor from there. Each request is kept as a disposable of the base presenter and
 * reports its result through INikoLivingRoomEndView callbacks. Follow requests are timed and
 * reported to the follow collector with the same status-to-category mapping as the content
 * presenter. Unlike that presenter, there is no in-flight guard here, so each call sends its own
 * request.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.bean.NikoEndLiveDataBean;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.niko.livingroom.view.INikoLivingRoomEndView;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.taf.TafResponse;

import huya.com.libcommon.http.exception.RuntimeCodeException;
import huya.com.libcommon.monitor.NikoFollowCollector;
import huya.com.libcommon.monitor.NikoMonitorManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class NikoLivingRoomEndPresenter extends AbsBasePresenter<INikoLivingRoomEndView> {
    private static final String TAG = "NikoLivingRoomEndPresenter";

    /**
     * Created in the constructor; only loadEndLiveData uses it.
     */
    private LivingRoomModelImpl livingRoomModel;

    public NikoLivingRoomEndPresenter(){
        livingRoomModel = new LivingRoomModelImpl();
    }

    /**
     * A reply without `data`, or without `data.liveData`, is treated as a failure, so the view
     * gets the same callback as for a network error.
     */
    public void loadEndLiveData(final long roomId, long anchorId){
        KLog.info(TAG, "getEndLiveData roomId: " + roomId + "   anchorId: "+ anchorId);
        addDisposable(livingRoomModel.getEndLiveData(roomId,anchorId).subscribe(new Consumer<NikoEndLiveDataBean>() {
            @Override
            public void accept(NikoEndLiveDataBean nikoEndLiveDataBean) throws Exception {
                if(nikoEndLiveDataBean.data == null || nikoEndLiveDataBean.data.liveData == null){
                    getView().onLoadEndDataFailed();
                }else{
                    getView().onLoadEndDataSuccess(nikoEndLiveDataBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().onLoadEndDataFailed();
                KLog.info(TAG, "getEndLiveData failed: "+ throwable.toString());
            }
        }));
    }

    /**
     * Status 200 passes the returned relation to the view and reports category "0". Status 113
     * shows only the not-logged-in toast, with no view callback. Other statuses call
     * onFollowFailed and report category "2". An unsuccessful wrapper or missing payload produces
     * no callback at all.
     */
    public void followAnchor(long myUid, long anchorUid) {
        // Captured before the request so deltaTime covers the whole round trip; for example, a
        // reply at 1200 ms gives deltaTime 1200.
        long startTime = System.currentTimeMillis();
        addDisposable(FollowMgr.followAnchorInCurrentRoom(myUid, anchorUid).subscribe(new Consumer<TafResponse<FollowAnchorRsp>>() {
            @Override
            public void accept(TafResponse<FollowAnchorRsp> response) throws Exception {
                if (!response.isSuccess() || response.getData() == null) {
                    return;
                }
                FollowAnchorRsp followRsp = response.getData();
                NikoFollowCollector nikoFollowCollector = NikoMonitorManager.getInstance().getNikoFollowCollector();
                long endTime = System.currentTimeMillis();
                long deltaTime = endTime - startTime;
                if (followRsp.iStatus == 200) {
                    getView().onFollowSuccess(followRsp.iRelation);

                    nikoFollowCollector.reportDeltaTime(deltaTime, "0", followRsp.iStatus);
                } else if (followRsp.iStatus == 113) {
                    ToastUtil.showShort(R.string.subscri_failed_user_not_login);
                } else {
                    getView().onFollowFailed();
                    nikoFollowCollector.reportDeltaTime(deltaTime, "2", followRsp.iStatus);
                }
            }
        }, new Consumer<Throwable>() {
            // Always tells the view first, then reports category "1" with status 0 for a socket
            // timeout, category "2" with the exception code for RuntimeCodeException, or category
            // "2" with -1 otherwise.
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().onFollowFailed();
                NikoFollowCollector nikoFollowCollector = NikoMonitorManager.getInstance().getNikoFollowCollector();
                long endTime = System.currentTimeMillis();
                long deltaTime = endTime - startTime;
                if (throwable instanceof SocketTimeoutException) {
                    nikoFollowCollector.reportDeltaTime(deltaTime, "1", 0);
                } else if (throwable instanceof RuntimeCodeException) {
                    nikoFollowCollector.reportDeltaTime(deltaTime, "2", ((RuntimeCodeException) throwable).code);
                } else {
                    nikoFollowCollector.reportDeltaTime(deltaTime, "2", -1);
                }
            }
        }));
    }

    /**
     * Only code 200 counts as success and hands response.data to the view. Every other code and
     * every thrown error leads to onUnfollowFailed, and nothing is reported to the collector.
     */
    public void unfollowAnchor(long myUid, long anchorUid) {
        addDisposable(FollowMgr.unFollowAnchor2(myUid, anchorUid).subscribe(new Consumer<FollowOptionResponse>() {
            @Override
            public void accept(FollowOptionResponse response) throws Exception {
                if (response.code == 200) {
                    getView().onUnfollowSuccess(response.data);
                } else {
                    getView().onUnfollowFailed();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().onUnfollowFailed();
            }
        }));
    }
}
