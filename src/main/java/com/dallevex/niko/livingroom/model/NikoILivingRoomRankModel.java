/*
 * Declares two ranking queries that return Observables: one takes a QueryRankingReq, and the other
 * takes a RankRequest and emits RankBean values.
 */
package com.dallevex.niko.livingroom.model;

import com.duowan.Show.QueryRankingReq;
import com.duowan.Show.QueryRankingRsp;
import com.dallevex.niko.livingroom.bean.RankBean;
import com.dallevex.niko.livingroom.serviceapi.request.RankRequest;

import io.reactivex.Observable;

public interface NikoILivingRoomRankModel {
    Observable<QueryRankingRsp> queryRanking2(QueryRankingReq req);

    Observable<RankBean> fetchRankBeans(RankRequest request);
}
