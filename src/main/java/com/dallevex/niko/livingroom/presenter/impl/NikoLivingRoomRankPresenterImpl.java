/*
 * Fetches a room's ranking and shows it. The request carries the room id, currency type and query
 * type. The response's sRankJson string is parsed with Gson into a NikoRankBean, and its ranks
 * list goes to the view.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.QueryRankingReq;
import com.duowan.Show.QueryRankingRsp;
import com.dallevex.niko.livingroom.bean.NikoRankBean;
import com.dallevex.niko.livingroom.model.impl.NikoLivingRoomRankModelImpl;
import com.dallevex.niko.livingroom.view.INikoLivingRoomRankView;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class NikoLivingRoomRankPresenterImpl extends AbsBasePresenter<INikoLivingRoomRankView> {

    NikoLivingRoomRankModelImpl rankModel = new NikoLivingRoomRankModelImpl();

    public void queryRanking(long roomId, int currencyType, int queryType) {
        QueryRankingReq req = new QueryRankingReq();
        req.setLRoomId(roomId);
        req.setICurrencyType(currencyType);
        req.setIQueryType(queryType);
        addDisposable(rankModel.queryRanking2(req).flatMap(new Function<QueryRankingRsp, ObservableSource<NikoRankBean>>() {
            @Override
            public ObservableSource<NikoRankBean> apply(QueryRankingRsp rsp) throws Exception {
                LogUtils.i(rsp);
                // Observable.just rejects null in RxJava 2, so JSON that parses to null becomes an
                // error and ends in clearRank instead of showRankList.
                return Observable.just(GsonUtil.fromJson(rsp.sRankJson, NikoRankBean.class));
            }
        }).subscribe(new Consumer<NikoRankBean>() {
            @Override
            public void accept(NikoRankBean nikoRankBean) throws Exception {
                getView().showRankList(nikoRankBean.ranks);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any failure, whether from the request or from parsing, leaves the view with a
                // cleared ranking.
                getView().clearRank();
            }
        }));
    }
}
