/*
 * Reports media-SDK errors and warnings to the server. For each error or warning callback it sends
 * one ReportErrorEventReq, built from the handler's room id, user id and link type. Requests run
 * on the io scheduler, the outcome is only logged, and nothing throttles or dedupes repeated
 * codes.
 */
package com.dallevex.niko.broadcast.report;

import com.duowan.Show.ReportErrorEventReq;
import com.duowan.ark.util.json.JsonUtils;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.broadcast.api.LiveInterService;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.http.base.response.TafNoReturnRsp;
import huya.com.libcommon.log.LogManager;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ErrorAndWarningReportHandler extends MediaSDKWrapper.SimpleEventHandler {
    private static final String TAG = "ErrorAndWarningReportHandler";
    /**
     * Sent unchanged as iCdn in every report.
     */
    private static final int CDN_ID = 9;

    /**
     * The constructor always overwrites this value; setRoomId lets the room change after
     * construction.
     */
    private Long roomId = 0L;
    private Long userId;
    private UserLinkType userLinkType;
    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    /**
     * The numeric value, not the ordinal, becomes the request's iType: 1 for an error, 2 for a
     * warning.
     */
    public enum ErrorType {
        ERROR(1),
        WARNING(2);

        private int value;

        ErrorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public ErrorAndWarningReportHandler(Long roomId, Long userId, UserLinkType userLinkType) {

        this.roomId = roomId;
        this.userId = userId;
        this.userLinkType = userLinkType;
    }

    @Override
    public void onWarning2(int warned) {
        reportError(ErrorType.WARNING, warned);
    }

    @Override
    public void onError2(int err) {
        super.onError2(err);
        reportError(ErrorType.ERROR, err);
    }

    /**
     * The link type goes into sMessage as a one-key JSON map, e.g. {"userLinkType": <its value>}.
     * userLinkType must not be null, because getValue is called on it directly.
     */
    private void reportError(ErrorType errType, int errCode){
        LiveInterService api = RetrofitManager.getInstance().create(LiveInterService.class);

        ReportErrorEventReq req = new ReportErrorEventReq();

        req.iType = errType.getValue();
        req.iCode = errCode;
        req.lUid = userId;
        req.lRoomId = roomId;
        req.iCdn = CDN_ID;

        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("userLinkType", userLinkType.getValue());
        req.setSMessage(JsonUtils.toJson(infoMap));

        String reqStr =  req.toString();
        LogManager.d(TAG, "agora ReportErrorEvent: " + reqStr);

        // The returned disposable is not kept, so a report already in flight cannot be cancelled
        // from here.
        api.ReportErrorEvent(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        LogManager.d(TAG, "agora ReportErrorEvent sucess: " + reqStr);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogManager.e(TAG, "agora ReportErrorEvent fail: " + throwable.getLocalizedMessage());
                    }
                });
    }
}
