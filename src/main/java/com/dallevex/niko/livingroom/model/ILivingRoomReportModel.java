/*
 * Declares the report operations: image upload, room, barrage, nick-name and nick-image reports,
 * and fetching report reasons. Methods taking an RxFragmentLifeManager tie the request to a
 * fragment's lifecycle. The two Async methods subscribe the Observer passed in and return nothing,
 * while the others return an Observable for the caller. LivingRoomReportModelImpl implements it.
 */
package com.dallevex.niko.livingroom.model;

import com.dallevex.niko.livingroom.bean.UploadResultBean;
import com.dallevex.niko.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.niko.livingroom.serviceapi.request.NickImageReportRequest;
import com.dallevex.niko.livingroom.serviceapi.request.NickNameReportRequest;
import com.dallevex.niko.livingroom.serviceapi.request.ReportReasonRequest;
import com.dallevex.niko.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.niko.livingroom.serviceapi.response.ReasonResponse;
import com.dallevex.niko.livingroom.serviceapi.response.ReportResponse;

import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

public interface ILivingRoomReportModel {
    /**
     * Uploads bytes under imageName; as LivingRoomReportModelImpl shows, the emitted bean's image
     * URL is derived from imageName.
     */
    Observable<UploadResultBean> uploadImage2(RxFragmentLifeManager lifeManager, String imageName, byte[] bytes);

    Observable<ReportResponse> submitRoomReportWithLifecycle(RxFragmentLifeManager lifeManager, RoomReportRequest request);

    Observable<ReasonResponse> fetchReportReasons(ReportReasonRequest reportReasonRequest);

    Observable<ReportResponse> submitRoomReport(RoomReportRequest roomReportRequest);

    void submitBarrageReportAsync(RxFragmentLifeManager lifeManager, BarrageReportRequest barrageReportRequest, Observer<ReportResponse> httpSubscriber);

    Observable<ReportResponse> submitBarrageReport(BarrageReportRequest barrageReportRequest);

    Observable<ReportResponse> submitNickNameReport(NickNameReportRequest nickNameReportRequest);

    void fetchReportReasonsAsync(RxFragmentLifeManager lifeManager, ReportReasonRequest reportReasonRequest, Observer<ReasonResponse> httpSubscriber);

    Observable<ReportResponse> submitNickImageReport(NickImageReportRequest nickImageReportRequest);
}
