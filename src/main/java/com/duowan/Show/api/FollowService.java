/*
 * Declares the follow-related remote calls on the poko_show_publicui servant as RxJava methods.
 * Each method takes a single request object tagged tReq and returns an Observable of its response
 * type, which WupRsp also names tRsp. NSApi selects WupProtocol for the whole interface, so the
 * annotations carry all protocol detail. The interface holds no state and imposes no order of
 * calls.
 */
package com.duowan.Show.api;

import com.duowan.Show.BatchDoFollowAnchorReq;
import com.duowan.Show.BatchDoFollowAnchorRsp;
import com.duowan.Show.BatchIsFollowReq;
import com.duowan.Show.BatchIsFollowRsp;
import com.duowan.Show.CheckIsFollowReq;
import com.duowan.Show.CheckIsFollowRsp;
import com.duowan.Show.FollowRedPointResetReq;
import com.duowan.Show.FollowRedPointResetRsp;
import com.duowan.Show.GetFanListReq;
import com.duowan.Show.GetFanListRsp;
import com.duowan.Show.GetFollowFanCountReq;
import com.duowan.Show.GetFollowFanCountRsp;
import com.duowan.Show.GetFollowListReq;
import com.duowan.Show.GetFollowListRsp;
import com.duowan.Show.GetFollowOnLiveCountReq;
import com.duowan.Show.GetFollowOnLiveCountRsp;
import com.duowan.Show.GetFollowOnLiveListReq;
import com.duowan.Show.GetFollowOnLiveListRsp;
import com.duowan.Show.GetFollowRedPointCountReq;
import com.duowan.Show.GetFollowRedPointCountRsp;
import com.duowan.Show.GetFollowRelationReq;
import com.duowan.Show.GetFollowRelationRsp;
import com.duowan.Show.GetFollowStatusAndFanCountReq;
import com.duowan.Show.GetFollowStatusAndFanCountRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

/**
 * 关注服务接口
 * <p>
 * ClassName: FollowService
 */
@NSApi(WupProtocol.class)
@WupServant("poko_show_publicui")
public interface FollowService {

    /**
     * When adding a method, keep the WupRsp type identical to the Observable's element type and
     * keep the names tRsp and tReq, as every method here does.
     */
    @WupRsp(name = "tRsp", type = GetFollowListRsp.class)
    Observable<GetFollowListRsp> getFollowList(@WupReq("tReq") GetFollowListReq req);

    @WupRsp(name = "tRsp", type = GetFollowOnLiveListRsp.class)
    Observable<GetFollowOnLiveListRsp> getFollowOnLiveList(@WupReq("tReq") GetFollowOnLiveListReq req);

    @WupRsp(name = "tRsp", type = GetFollowOnLiveCountRsp.class)
    Observable<GetFollowOnLiveCountRsp> getFollowOnLiveCount(@WupReq("tReq") GetFollowOnLiveCountReq req);

    @WupRsp(name = "tRsp", type = GetFanListRsp.class)
    Observable<GetFanListRsp> getFanList(@WupReq("tReq") GetFanListReq req);

    @WupRsp(name = "tRsp", type = GetFollowFanCountRsp.class)
    Observable<GetFollowFanCountRsp> getFollowFanCount(@WupReq("tReq") GetFollowFanCountReq req);

    @WupRsp(name = "tRsp", type = GetFollowStatusAndFanCountRsp.class)
    Observable<GetFollowStatusAndFanCountRsp> getFollowStatusAndFanCount(@WupReq("tReq") GetFollowStatusAndFanCountReq req);

    /**
     * The method name getRelation differs from its GetFollowRelationReq and GetFollowRelationRsp
     * payload types, so a search by type name will not match the method name.
     */
    @WupRsp(name = "tRsp", type = GetFollowRelationRsp.class)
    Observable<GetFollowRelationRsp> getRelation(@WupReq("tReq") GetFollowRelationReq req);

    /**
     * The name isFollow likewise differs from its CheckIsFollowReq and CheckIsFollowRsp payload
     * types.
     */
    @WupRsp(name = "tRsp", type = CheckIsFollowRsp.class)
    Observable<CheckIsFollowRsp> isFollow(@WupReq("tReq") CheckIsFollowReq req);

    @WupRsp(name = "tRsp", type = BatchIsFollowRsp.class)
    Observable<BatchIsFollowRsp> batchIsFollow(@WupReq("tReq") BatchIsFollowReq req);

    @WupRsp(name = "tRsp", type = BatchDoFollowAnchorRsp.class)
    Observable<BatchDoFollowAnchorRsp> batchDoFollowAnchor(@WupReq("tReq") BatchDoFollowAnchorReq req);

    @WupRsp(name = "tRsp", type = GetFollowRedPointCountRsp.class)
    Observable<GetFollowRedPointCountRsp> getFollowRedPointCount(@WupReq("tReq") GetFollowRedPointCountReq req);

    /**
     * The response type puts Reset after RedPoint, the reverse of the method name
     * resetFollowRedPoint.
     */
    @WupRsp(name = "tRsp", type = FollowRedPointResetRsp.class)
    Observable<FollowRedPointResetRsp> resetFollowRedPoint(@WupReq("tReq") FollowRedPointResetReq req);
}
