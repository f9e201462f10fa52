/*
 * Requests the weekly rank list for a data type and pushes the outcome both to the rank view and
 * to a shared living-room rank event stream. loadWeeklyRank sends the request, then
 * handleRankResponse or handleRankError fills the list and hands the special entry to
 * publishRankResult. publishRankResult updates the single rank item and emits the event.
 */
package com.dallevex.niko.usersystem.presenter;

import com.duowan.Show.NrDataObj;
import com.duowan.Show.QueryWeeklyNrReq;
import com.duowan.Show.QueryWeeklyNrRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.status.LivingRoomRankEvent;
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomService;
import com.dallevex.niko.usersystem.view.IRankView;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.RxThreadComposeUtil;

public class NikoRankPresenter extends AbsBasePresenter<IRankView> {

    private LivingRoomService livingRoomService;

    public NikoRankPresenter() {
        livingRoomService = RetrofitManager.getInstance().create(LivingRoomService.class);
    }

    public void loadWeeklyRank(int dataType, long anchorId, String channelName) {
        // The disposable is registered with the base presenter, so this request is held with the
        // presenter's other subscriptions.
        addDisposable(livingRoomService.queryWeeklyRank(new QueryWeeklyNrReq(UdbUtil.createRequestUserId(), dataType, channelName, anchorId))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe((rsp) -> {
                    handleRankResponse(dataType, rsp);
                }, (throwable) -> {
                    handleRankError(dataType, throwable);
                }));
    }


    private void handleRankResponse(int dataType, QueryWeeklyNrRsp resp) throws Exception {
        // A list is shown only when the error code is 0 and vData has entries; otherwise the view
        // gets a null list, but the award fields still come from the response.
        if (resp.iErrCode == 0 && resp.vData != null && !resp.vData.isEmpty()) {
            getView().appendRankList(dataType, resp.vData,
                    resp.iAwardType, resp.iTotalAward, resp.iCountDown);
            publishRankResult(dataType, 0, resp.tSpecData);
        } else {
            getView().appendRankList(dataType, null, resp.iAwardType, resp.iTotalAward, resp == null ? -1L : resp.iCountDown);
            publishRankResult(dataType, 0, null != resp ? resp.tSpecData : null);
        }
    }

    private void handleRankError(int dataType, Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
        // On a failed request the view gets no list, award type 0, total -1 and countdown -1.
        getView().appendRankList(dataType, null, 0, -1, -1L);
        publishRankResult(dataType, 0, (NrDataObj) null);
    }


    private void publishRankResult(int dataType, int code, NrDataObj dataObj) {
        // Without a special entry the position is reported as -1; every caller here passes code 0.
        int iPos = dataObj != null ? dataObj.iPos : -1;
        getView().updateRankItem(code, dataType, iPos, dataObj);
        LivingRoomManager.getInstance().getRankEventProperty().onNext(new LivingRoomRankEvent(dataType, code, iPos, dataObj));
    }
}
