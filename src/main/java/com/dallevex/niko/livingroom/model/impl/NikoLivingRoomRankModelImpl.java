/*
 * Sends living-room ranking requests and returns them as Observables with the shared thread
 * scheduling applied, creating a new RankService from RetrofitManager on every call.
 */
package com.dallevex.niko.livingroom.model.impl;

import com.duowan.Show.QueryRankingReq;
import com.duowan.Show.QueryRankingRsp;
import com.dallevex.niko.livingroom.bean.RankBean;
import com.dallevex.niko.livingroom.model.NikoILivingRoomRankModel;
import com.dallevex.niko.livingroom.serviceapi.api.RankService;
import com.dallevex.niko.livingroom.serviceapi.request.RankRequest;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.Observable;

public class NikoLivingRoomRankModelImpl implements NikoILivingRoomRankModel {

    private RankService rankService() {
        return RetrofitManager.getInstance().create(RankService.class);
    }

    @Override
    public Observable<RankBean> fetchRankBeans(RankRequest rankRequest) {
        // The key type selects the AES key, and the same key type is sent along with the
        // ciphertext; the body is rankRequest.toString() encrypted with that key.
        String secKey = CommonUtil.getKey(rankRequest.getKeyType());
        String request = AESUtil.encode(secKey, rankRequest.toString());
        return rankService().rank(request, rankRequest.getKeyType())
                .compose(RxThreadComposeUtil.<RankBean>applySchedulers());

    }

    @Override
    public Observable<QueryRankingRsp> queryRanking2(QueryRankingReq req) {
        // Unlike fetchRankBeans, this sends the request object as it is, with no encryption.
        return rankService().queryRanking(req).compose(RxThreadComposeUtil.<QueryRankingRsp>applySchedulers());
    }
}
