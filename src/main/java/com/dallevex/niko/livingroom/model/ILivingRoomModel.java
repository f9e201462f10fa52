/*
 * Declares the living-room model's operations: user and room info, chat, hot words, gifts and
 * raffles, camp support, kicks and message bans, play parameters and room messages. Results come
 * back in three styles. Some methods take a DefaultObservableSubscriber and return nothing. Some
 * take a success Consumer and an error Consumer and return a Disposable the caller can dispose to
 * stop delivery. The rest return an Observable that the caller subscribes to itself. Methods that
 * take an RxFragmentLifeManager tie their request to a fragment's lifecycle.
 */
package com.dallevex.niko.livingroom.model;

import com.duowan.Nimo.GetPropsListRsp;
import com.duowan.Nimo.GetUserCampSupportInfoRsp;
import com.duowan.Nimo.GetUserInfoRsp;
import com.duowan.Nimo.HotWordsRsp;
import com.duowan.Nimo.SetUserCampSupportRsp;
import com.duowan.Show.GetQuickSendGiftRsp;
import com.duowan.Show.GetRoomInfoRsp;
import com.duowan.Show.SendHeartRes;
import com.duowan.Show.UserCardReq;
import com.duowan.Show.UserDataRsp;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.common.data.response.CommonResponseBean;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.common.widget.video.INikoPlayer;
import com.dallevex.niko.livingroom.bean.GiftEffectResourceMd5List;
import com.dallevex.niko.livingroom.bean.NikoEndLiveDataBean;
import com.dallevex.niko.livingroom.serviceapi.request.BatchLiveRoomInfoRequest;
import com.dallevex.omhcg.hcg.CheckUserMessageStateRsp;
import com.dallevex.omhcg.hcg.ForbidUserMessageRsp;
import com.dallevex.omhcg.hcg.FreeGiftConsumeRsp;
import com.dallevex.omhcg.hcg.GetCoreGiftRsp;
import com.dallevex.omhcg.hcg.GetForbidDeviceDetailRsp;
import com.dallevex.omhcg.hcg.GetFreeGiftRsp;
import com.dallevex.omhcg.hcg.GetGiftsListRsp;
import com.dallevex.omhcg.hcg.GetLivingGiftRsp;
import com.dallevex.omhcg.hcg.GetPullInfoRsp;
import com.dallevex.omhcg.hcg.GetUserKickStatusRsp;
import com.dallevex.omhcg.hcg.GetVipGiftsListRsp;
import com.dallevex.omhcg.hcg.GiftConsumeRsp;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.LotteryBoxRaffleRsp;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.hcg.RaffleCoreGiftRsp;
import com.dallevex.omhcg.hcg.SendMessageRsp;
import com.dallevex.omhcg.taf.TafResponse;

import huya.com.libcommon.http.udb.bean.UserInfoBean;
import huya.com.libcommon.subscriber.DefaultObservableSubscriber;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public interface ILivingRoomModel {
    /**
     * Fetches user info for the room ID given and delivers it to the subscriber; since nothing is
     * returned, the subscriber is the only place a result or error shows up.
     */
    void fetchUserInfo(long roomID, DefaultObservableSubscriber<GetUserInfoRsp> defaultSubscriber);

    /**
     * Kicks toBeKickUid, named toBeKickNickName, out of roomId; the reply's code tells whether the
     * server allowed it.
     */
    void kickUserFromRoom(long toBeKickUid, String toBeKickNickName, long roomId, DefaultObservableSubscriber<TafResponse<JceStruct>> defaultSubscriber);

    /**
     * Sends content of the given type as uid in the room, along with the logged-in user's info;
     * the reply goes to onSend and failures go to onError, and no Disposable is returned for
     * cancelling.
     */
    void sendChatMessage(long uid, long mRoomID, UserInfoBean loginUserInfo, String content, int type, Consumer<SendMessageRsp> onSend, Consumer<Throwable> onError);

    /**
     * Takes a LiveRoomRsp already in hand, for example the one fetchLiveRoomInfo delivers inside
     * its CommonResponseBean, and returns nothing.
     */
    void updateRoomInfo(LiveRoomRsp response);

    void fetchHotWords(RxFragmentLifeManager lifeManager, long uid, Consumer<HotWordsRsp> onSend, Consumer<Throwable> onError);

    void forbidUserMessageByRoom(long mRoomID, long uid, long forbidUid, DefaultObservableSubscriber<TafResponse<ForbidUserMessageRsp>> defaultSubscriber);

    /**
     * Builds player parameters for roomId and sSoUid from a pull-info reply, such as the one
     * GetPullInfoModelImpl fetches; buildPlayParamsFromUrl covers the case where the stream URLs
     * are already known.
     */
    INikoPlayer.PlayParams buildPlayParams(long roomId, long sSoUid, GetPullInfoRsp response);

    INikoPlayer.PlayParams buildPlayParamsFromUrl(long sSoUid, String h265Url, String url, long roomId);

    void fetchLiveRoomInfo(RxFragmentLifeManager lifeManager, long uid, String key, DefaultObservableSubscriber<CommonResponseBean<LiveRoomRsp>> defaultSubscriber);

    Observable<List<SendHeartRes>> getSendHeartList2(long mRoomID);

    Observable<NikoEndLiveDataBean> getEndLiveData(long roomId, long uid);

    Observable<GetGiftsListRsp> getGiftsList2(String key);

    Observable<GetRoomInfoRsp> getRoomInfo(long roomId, long anchorUid);

    /**
     * Sends a gift to anchorId from uid, passing starLevel, giftId, combo and magicIndex alongside
     * the PropsItem; the result goes to gcrspConsumer, and disposing the returned Disposable stops
     * delivery.
     */
    Disposable sendGift(long anchorId, long uid, LiveRoomRsp mLiveRoomRsp, UserInfoBean loginUserInfo, PropsItem gift, int starLevel, int giftId, int combo, int magicIndex, Consumer<GiftConsumeRsp> gcrspConsumer, Consumer<Throwable> throwableConsumer);

    /**
     * Free-gift counterpart of sendGift without magicIndex; its reply arrives wrapped in a
     * TafResponse.
     */
    Disposable sendFreeGift(long mRoomID, long uid, LiveRoomRsp mLiveRoomRsp, UserInfoBean loginUserInfo, PropsItem gift, int starLevel, int giftId, int combo, Consumer<TafResponse<FreeGiftConsumeRsp>> gcrspConsumer, Consumer<Throwable> throwableConsumer);

    Observable<GetQuickSendGiftRsp> getQuickSendGift2(long uid);

    Disposable fetchCoreGift(long sSoUid, Consumer<GetCoreGiftRsp> onSend, Consumer<Throwable> onError);

    Disposable raffleCoreGift(long mRoomID, Consumer<RaffleCoreGiftRsp> onSend, Consumer<Throwable> onError);

    void setUserCampSupport2(long supportSn, long mRoomID, long campId, int supportType, DefaultObservableSubscriber<SetUserCampSupportRsp> defaultSubscriber);

    /**
     * Leaves the room with the given ID; it takes no callback and returns nothing, so callers get
     * no signal of success or failure.
     */
    void leaveRoom(long mRoomID);

    void fetchRoomMessages(long mRoomID, DefaultObservableSubscriber<List<LivingRoomMessageEvent>> defaultSubscriber);

    Disposable fetchGiftEffectMd5List(Consumer<GiftEffectResourceMd5List> onSend, Consumer<Throwable> onError);

    Observable<TafResponse<JceStruct>> getRoomTafInfo(long liveUid);

    Observable<GetUserKickStatusRsp> getUserKickStatus2(long mSelfUid, long mHistoricAnchorId);

    Observable<UserDataRsp> getUserCard(UserCardReq userCardReq);

    Observable<TafResponse<GetForbidDeviceDetailRsp>> getForbidDeviceDetail2();

    Observable<TafResponse<GetLivingGiftRsp>> getLivingGift2(String key);

    Observable<TafResponse<GetFreeGiftRsp>> getFreeGift2(String key);

    Disposable fetchPropsList(String key, Consumer<GetPropsListRsp> onSend, Consumer<Throwable> onError);

    /**
     * Returns a raw Observable, so the signature does not fix the element type and callers must
     * know what it emits.
     */
    Observable getBatchLiveRoomInfo(BatchLiveRoomInfoRequest request);

    Observable<GetVipGiftsListRsp> getVipGiftsList2(String key);

    Observable<GetGiftsListRsp> getGiftsListByType(String key);

    Disposable raffleLotteryBox(long mRoomID, Consumer<LotteryBoxRaffleRsp> onSend, Consumer<Throwable> onError);

    void forbidUserMessage2(long mRoomID, long roomOwnerUID, DefaultObservableSubscriber<TafResponse<ForbidUserMessageRsp>> defaultSubscriber);

    void fetchUserCampSupportInfo(long mRoomID, DefaultObservableSubscriber<GetUserCampSupportInfoRsp> defaultSubscriber);

    Observable<CheckUserMessageStateRsp> checkUserMessageState2(long mRoomID, long mRoomOwnerUID);
}
