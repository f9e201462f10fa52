/*
 * Implements the report model by calling RetrofitManager's LivingRoomReportService. Every call
 * except uploadImage2 first AES-encodes the request's toString() with the key CommonUtil.getKey
 * picks for the request's key type, then sends the ciphertext together with that key type. Replies
 * pass through HttpResultFunc, except in fetchReportReasons and submitNickImageReport, and then
 * through RxThreadComposeUtil.applySchedulers. Lifecycle variants bind to the fragment's DESTROY
 * event. The Async variants subscribe the Observer they are given, while the rest return the
 * Observable to the caller.
 */
package com.dallevex.niko.livingroom.model.impl;

import com.dallevex.niko.livingroom.bean.UploadResultBean;
import com.dallevex.niko.livingroom.model.ILivingRoomReportModel;
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomReportService;
import com.dallevex.niko.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.niko.livingroom.serviceapi.request.NickImageReportRequest;
import com.dallevex.niko.livingroom.serviceapi.request.NickNameReportRequest;
import com.dallevex.niko.livingroom.serviceapi.request.ReportReasonRequest;
import com.dallevex.niko.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.niko.livingroom.serviceapi.response.ReasonResponse;
import com.dallevex.niko.livingroom.serviceapi.response.ReportResponse;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.http.rx.HttpResultFunc;
import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class LivingRoomReportModelImpl implements ILivingRoomReportModel {

    @Override
    public Observable<UploadResultBean> uploadImage2(RxFragmentLifeManager lifeManager, String imageName, byte[] bytes) {
        // The upload response body is mapped through HttpResultFunc and then discarded; the bean's
        // URL is built from imageName alone.
        return RetrofitManager.getInstance()
                .create(LivingRoomReportService.class)
                .uploadImage(imageName,
                        RequestBody.create(MediaType.parse(""), bytes))
                .map(new HttpResultFunc<ResponseBody>())
                .map(new Function<ResponseBody, UploadResultBean>() {
                    @Override
                    public UploadResultBean apply(@NonNull ResponseBody responseBody) throws Exception {
                        UploadResultBean bean = new UploadResultBean();
                        // The URL is imageName cut before its first '?'. For example, with
                        // 'pics/a.png?sig=1' the index is 10 and the URL is 'pics/a.png'. With no
                        // '?' (index -1), or with a '?' at position 0, the URL is an empty string.
                        int index = imageName.indexOf("?");
                        String url = index > 0 ? imageName.substring(0, index) : "";
                        bean.setImageUrl(url);
                        return bean;
                    }
                })
                .compose(lifeManager.<UploadResultBean>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.<UploadResultBean>applySchedulers());
    }

    @Override
    public Observable<ReportResponse> submitRoomReportWithLifecycle(RxFragmentLifeManager lifeManager, RoomReportRequest request) {
        // The live type is set before toString() is encoded, so the encoded text is built from the
        // updated request; this also changes the caller's request object.
        request.setLiveType(3);
        // CommonUtil.getKey picks the AES key from the request's key type, and that same key type
        // is sent with the ciphertext to reportLivingRoom.
        String aesStr = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());

        return RetrofitManager.getInstance()
                .create(LivingRoomReportService.class)
                .reportLivingRoom(aesStr, request.getKeyType())
                .compose(lifeManager.<ReportResponse>bindUntilEvent(FragmentEvent.DESTROY))
                .map(new HttpResultFunc<ReportResponse>())
                .compose(RxThreadComposeUtil.<ReportResponse>applySchedulers());
    }

    @Override
    public Observable<ReasonResponse> fetchReportReasons(ReportReasonRequest reportReasonRequest) {
        // Unlike fetchReportReasonsAsync, this emits the service reply without an HttpResultFunc
        // step and without lifecycle binding.
        String aesStr = AESUtil.encode(CommonUtil.getKey(reportReasonRequest.getKeyType()), reportReasonRequest.toString());
        return RetrofitManager.getInstance()
                .create(LivingRoomReportService.class)
                .getReportReason(aesStr, reportReasonRequest.getKeyType())
                .compose(RxThreadComposeUtil.<ReasonResponse>applySchedulers());
    }

    @Override
    public Observable<ReportResponse> submitRoomReport(RoomReportRequest roomReportRequest) {
        // Uses the same encoding as submitRoomReportWithLifecycle, including setting the live type
        // to 3 before encoding, but has no lifecycle binding, so the caller owns disposal.
        roomReportRequest.setLiveType(3);
        String aesStr = AESUtil.encode(CommonUtil.getKey(roomReportRequest.getKeyType()), roomReportRequest.toString());

        return RetrofitManager.getInstance()
                .create(LivingRoomReportService.class)
                .reportLivingRoom(aesStr, roomReportRequest.getKeyType())
                .map(new HttpResultFunc<ReportResponse>())
                .compose(RxThreadComposeUtil.<ReportResponse>applySchedulers());
    }

    @Override
    public void submitBarrageReportAsync(RxFragmentLifeManager lifeManager, final BarrageReportRequest request, Observer<ReportResponse> httpSubscriber) {
        // Returns nothing: the Observer is subscribed here, and the DESTROY binding is what stops
        // the call when the fragment goes away.
        String aesStr = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());
        RetrofitManager.getInstance()
                .create(LivingRoomReportService.class)
                .reportBarrage(aesStr, request.getKeyType())
                .compose(lifeManager.<ReportResponse>bindUntilEvent(FragmentEvent.DESTROY))
                .map(new HttpResultFunc<ReportResponse>())
                .compose(RxThreadComposeUtil.<ReportResponse>applySchedulers())
                .subscribe(httpSubscriber);

    }

    @Override
    public Observable<ReportResponse> submitBarrageReport(BarrageReportRequest barrageReportRequest) {

        // Lifecycle-free form of submitBarrageReportAsync that returns the Observable instead of
        // subscribing.
        String aesStr = AESUtil.encode(CommonUtil.getKey(barrageReportRequest.getKeyType()), barrageReportRequest.toString());
        return RetrofitManager.getInstance()
                .create(LivingRoomReportService.class)
                .reportBarrage(aesStr, barrageReportRequest.getKeyType())
                .map(new HttpResultFunc<ReportResponse>())
                .compose(RxThreadComposeUtil.<ReportResponse>applySchedulers());
    }

    @Override
    public Observable<ReportResponse> submitNickNameReport(NickNameReportRequest nickNameReportRequest) {
        String aesStr = AESUtil.encode(CommonUtil.getKey(nickNameReportRequest.getKeyType()), nickNameReportRequest.toString());
        // Besides the ciphertext and key type, six request fields go to reportNikoName as separate
        // arguments: business code, content, absolute message time, uid, unique ID and return
        // data.
        return RetrofitManager.getInstance()
                .create(LivingRoomReportService.class)
                .reportNikoName(aesStr,
                        nickNameReportRequest.getKeyType(),
                        nickNameReportRequest.getBusinessCode(),
                        nickNameReportRequest.getContent(),
                        nickNameReportRequest.getAbsMessageTime(),
                        nickNameReportRequest.getUid(),
                        nickNameReportRequest.getUniqueId(),
                        nickNameReportRequest.getReturnData())
                .map(new HttpResultFunc<ReportResponse>())
                .compose(RxThreadComposeUtil.<ReportResponse>applySchedulers());
    }

    @Override
    public void fetchReportReasonsAsync(RxFragmentLifeManager lifeManager, ReportReasonRequest request, Observer<ReasonResponse> httpSubscriber) {
        // Lifecycle-bound form of fetchReportReasons that also maps through HttpResultFunc and
        // subscribes the Observer itself.
        String aesStr = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());
        RetrofitManager.getInstance()
                .create(LivingRoomReportService.class)
                .getReportReason(aesStr, request.getKeyType())
                .compose(lifeManager.<ReasonResponse>bindUntilEvent(FragmentEvent.DESTROY))
                .map(new HttpResultFunc<ReasonResponse>())
                .compose(RxThreadComposeUtil.<ReasonResponse>applySchedulers())
                .subscribe(httpSubscriber);

    }

    @Override
    public Observable<ReportResponse> submitNickImageReport(NickImageReportRequest request) {
        String aesStr = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());
        // Passes serial, uid, report time, attcType, attcUrl and the isReport flag alongside the
        // ciphertext; the reply skips HttpResultFunc and has no lifecycle binding.
        return RetrofitManager.getInstance()
                .create(LivingRoomReportService.class)
                .reportImage(aesStr,
                        request.getKeyType(),
                        request.getSerial(),
                        request.getUid(),
                        request.getReportTime(),
                        request.getAttcType(),
                        request.getAttcUrl(),
                        request.getIsReport())
                .compose(RxThreadComposeUtil.<ReportResponse>applySchedulers());
    }

}
