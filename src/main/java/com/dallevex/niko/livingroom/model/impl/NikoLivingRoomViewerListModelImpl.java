/*
 * Builds an audience-list request for one page of a room, tagged with the request user id and the
 * stored coordinates, and returns the call as an Observable.
 */
package com.dallevex.niko.livingroom.model.impl;

import android.content.Context;

import com.duowan.Show.GetRoomAudienceListReq;
import com.dallevex.niko.livingroom.model.NikoILivingRoomViewerListModel;
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomService;
import com.dallevex.omhcg.hcg.GetRoomAudienceListRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;

import huya.com.libcommon.http.udb.util.UdbUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class NikoLivingRoomViewerListModelImpl implements NikoILivingRoomViewerListModel{

    @Override
    public Observable<GetRoomAudienceListRsp> fetchViewerList(Context context, final long roomId, final int pageSize, final int page) {
        GetRoomAudienceListReq getRoomAudienceListReq = new GetRoomAudienceListReq();
        getRoomAudienceListReq.setLRoomId(roomId);
        getRoomAudienceListReq.setIPageSize(pageSize);
        getRoomAudienceListReq.setIPage(page);
        // Latitude goes into X and longitude into Y, each truncated by the int cast, so 31.7
        // becomes 31.
        getRoomAudienceListReq.setIPosX((int) UserConstant.latitude);
        getRoomAudienceListReq.setIPosY((int) UserConstant.longitude);
        getRoomAudienceListReq.setUser(UdbUtil.createRequestUserId());

        // Only subscribeOn is applied: the call runs on an io scheduler, and results are delivered
        // there unless the caller adds observeOn.
        return RetrofitManager.getInstance().create(LivingRoomService.class)
                .getRoomAudienceList(getRoomAudienceListReq)
                .subscribeOn(Schedulers.io());
    }
}
