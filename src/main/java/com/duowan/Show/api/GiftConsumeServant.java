/*
 * Declares three calls on the poko_show_publicui servant, each emitting Observable<Void>. None
 * carries WupReq or WupRsp annotations, and onPropsConfChangeEvent takes no request.
 */
package com.duowan.Show.api;

import com.duowan.Show.OnLiveStartEventReq;
import com.duowan.Show.OnUserSpendingReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
@WupServant("poko_show_publicui")
public interface GiftConsumeServant {

    Observable<Void> onUserSpending(OnUserSpendingReq req);

    Observable<Void> onLiveStartEvent(OnLiveStartEventReq req);

    Observable<Void> onPropsConfChangeEvent();
}
