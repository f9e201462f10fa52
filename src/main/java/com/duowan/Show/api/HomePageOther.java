package com.duowan.Show.api;

import com.duowan.Show.BlankPageUserListReq;
import com.duowan.Show.BlankPageUserListRsp;
import com.duowan.Show.EndLiveDataReq;
import com.duowan.Show.EndLiveDataRsp;
import com.duowan.Show.ListUpDownLiveRoomReq;
import com.duowan.Show.LiveRoomPageRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

/**
 * Uses the same servant name as the other Show APIs, with explicit "tReq" and "tRsp" keys on every
 * method.
 */
@NSApi(a = WupProtocol.class)
@WupServant(a = "poko_show_publicui")
public interface HomePageOther {

    @WupRsp(a = "tRsp", b = EndLiveDataRsp.class)
    Observable<EndLiveDataRsp> getEndLiveData(@WupReq(a = "tReq") EndLiveDataReq req);

    @WupRsp(a = "tRsp", b = BlankPageUserListRsp.class)
    Observable<BlankPageUserListRsp> listBlankPageUser(@WupReq(a = "tReq") BlankPageUserListReq req);

    /**
     * Returns the same LiveRoomPageRsp type as the paged home page calls.
     */
    @WupRsp(a = "tRsp", b = LiveRoomPageRsp.class)
    Observable<LiveRoomPageRsp> listUpDownLiveRoomByRoomId(@WupReq(a = "tReq") ListUpDownLiveRoomReq req);
}
