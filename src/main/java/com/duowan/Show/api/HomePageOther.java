/*
 * Declares three calls on the poko_show_publicui servant, each taking a request tagged tReq and
 * returning an Observable whose tRsp type matches its element type.
 */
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

@NSApi(WupProtocol.class)
@WupServant("poko_show_publicui")
public interface HomePageOther {

    @WupRsp(name = "tRsp", type = EndLiveDataRsp.class)
    Observable<EndLiveDataRsp> getEndLiveData(@WupReq("tReq") EndLiveDataReq req);

    @WupRsp(name = "tRsp", type = BlankPageUserListRsp.class)
    Observable<BlankPageUserListRsp> listBlankPageUser(@WupReq("tReq") BlankPageUserListReq req);

    /**
     * This is the only method here whose response type is not named after its request type:
     * ListUpDownLiveRoomReq yields LiveRoomPageRsp.
     */
    @WupRsp(name = "tRsp", type = LiveRoomPageRsp.class)
    Observable<LiveRoomPageRsp> listUpDownLiveRoomByRoomId(@WupReq("tReq") ListUpDownLiveRoomReq req);
}
