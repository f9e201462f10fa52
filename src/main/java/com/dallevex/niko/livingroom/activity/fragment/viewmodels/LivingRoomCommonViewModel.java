/*
 * Issues the room-level network requests for a living room: updating room info, subscribing or
 * unsubscribing, fetching room info and fetching members. Each outcome is published through its
 * own LiveData for the UI to observe. Every request's subscription is handed to addDisposable from
 * BaseViewModel. The methods share no state besides these LiveData fields, so they can be called
 * in any order, and each response replaces the previous value of its stream. The inner event
 * classes are non-static, so they can only be created through an instance of this model.
 */
package com.dallevex.niko.livingroom.activity.fragment.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.omhcg.hcg.GetLiveRoomInfoReq;
import com.dallevex.omhcg.hcg.LiveRoomGenInfoRsp;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.LiveRoomUser;
import com.dallevex.omhcg.hcg.UpdateRoomInfoReq;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.mvvmbase.BaseViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LivingRoomCommonViewModel extends BaseViewModel {


    /**
     * 订阅
     */
    public static final int TYPE_SUBSCRIBE = 1;
    /**
     * 取消订阅
     */
    public static final int TYPE_UNSUBSCRIBE = 2;

    /**
     * Result of a subscribe call: type echoes the requested TYPE_ constant, or is -1 when the
     * request threw. errorMessage holds the response code of a rejected request and stays 0
     * otherwise.
     */
    public class SubscriRoomState{

        public int type;
        public boolean subscribed;
        public int errorMessage;

        public SubscriRoomState (int type){
            this.type = type;
        }
    }

    private MutableLiveData<SubscriRoomState> subscriptionState = new MutableLiveData<>();
    public LiveData<SubscriRoomState> getSubscriptionState() {
        return subscriptionState;
    }

    /**
     * Room users split by userType: type 2 goes to guests, type 1 to members, and any other type
     * is dropped. Both lists start empty.
     */
    public class RoomInfoUiEvent {
        public List<LiveRoomUser> members = new ArrayList<>();
        public List<LiveRoomUser> guests = new ArrayList<>();
        public int subscriberCount = 0;
    }

    private MutableLiveData<RoomInfoUiEvent> roomInfoEvent = new MutableLiveData<>();
    public LiveData<RoomInfoUiEvent> getRoomInfoEvent() {
        return roomInfoEvent;
    }

    public class UpdateRoomInfoUIEvent {
        public boolean success;

        public UpdateRoomInfoUIEvent(boolean success) {
            this.success = success;
        }
    }

    private MutableLiveData<UpdateRoomInfoUIEvent> updateRoomInfoEvent = new MutableLiveData<>();
    public LiveData<UpdateRoomInfoUIEvent> getUpdateRoomInfoEvent() {
        return updateRoomInfoEvent;
    }

    /**
     * Holds the latest LiveRoomRsp from a successful requestLiveRoomInfo and stays unset until one
     * arrives.
     */
    public LiveData<LiveRoomRsp> getLiveRoomInfo() {
        return liveRoomInfo;
    }

    private MutableLiveData<LiveRoomRsp> liveRoomInfo = new MutableLiveData<>();



    /**
     * Sends a room update that carries sUrl for roomId on behalf of the current user, with tId
     * taken from UserManager. A non-success response and a thrown error both publish
     * UpdateRoomInfoUIEvent(false), so observers cannot tell a server rejection from a transport
     * failure.
     */
    public void updateRoomInfo(final String sUrl, long roomId) {

        UpdateRoomInfoReq req = new UpdateRoomInfoReq();
        req.roomId = roomId;
        req.tId = UserManager.getUserIdModel();
        req.sUrl = sUrl;
        addDisposable(
                AudioRoomApi.updateRoomInfo2(req)
                        .subscribe(new Consumer<TafResponse<JceStruct>>() {
                            @Override
                            public void accept(TafResponse<JceStruct> tafResponse) throws Exception {
                                if (tafResponse.isSuccess()) {
                                    updateRoomInfoEvent.setValue(new UpdateRoomInfoUIEvent(true));
                                } else {
                                    updateRoomInfoEvent.setValue(new UpdateRoomInfoUIEvent(false));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                updateRoomInfoEvent.setValue(new UpdateRoomInfoUIEvent(false));
                            }
                        }));
    }



    /**
     * Calls FollowMgr with the given type, TYPE_SUBSCRIBE or TYPE_UNSUBSCRIBE. In the resulting
     * state, subscribed means the request succeeded, not that the room is now followed: a
     * successful unsubscribe also reports subscribed = true, so observers must read type to know
     * which action finished.
     */
    public void subscribeRoom(long roomId, final int type){
        addDisposable(FollowMgr.subscribeRoom(roomId, type).subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse<JceStruct> jceStructTafResponse) throws Exception {
                SubscriRoomState subscriRoomState = new SubscriRoomState(type);
                if (jceStructTafResponse.isSuccess()) {
                    subscriRoomState.subscribed = true;
                    subscriptionState.setValue(subscriRoomState);
                } else {
                    subscriRoomState.subscribed = false;
                    // errorMessage is an int and receives the numeric response code, not a text
                    // message.
                    subscriRoomState.errorMessage = jceStructTafResponse.getCode();
                    subscriptionState.setValue(subscriRoomState);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A thrown error reports type -1 instead of the requested type, which separates
                // transport failures from server rejections; errorMessage keeps its default of 0.
                SubscriRoomState subscriRoomState = new SubscriRoomState(-1);
                subscriRoomState.subscribed = false;
                subscriptionState.setValue(subscriRoomState);
            }
        }));
    }


    /**
     * Only successful responses update liveRoomInfo. Rejected responses and errors leave the
     * previous value in place, so this stream gives no failure signal.
     */
    public void requestLiveRoomInfo(long roomId) {
        GetLiveRoomInfoReq req = new GetLiveRoomInfoReq();
        req.roomId = roomId;
        req.tId = UserManager.getUserIdModel();
        addDisposable(
                AudioRoomApi.getLiveRoomInfo2(req)
                        .subscribe(new Consumer<TafResponse<LiveRoomRsp>>() {
                            @Override
                            public void accept(TafResponse<LiveRoomRsp> liveRoomRspTafResponse) throws Exception {
                                if (liveRoomRspTafResponse.isSuccess()) {
                                    liveRoomInfo.setValue(liveRoomRspTafResponse.getData());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }));
    }


    /**
     * Publishes a RoomInfoUiEvent only when the response succeeded and carries a non-null member
     * list; otherwise nothing is posted, and thrown errors are only logged.
     */
    public void requestRoomMembers(long roomId) {
        addDisposable(AudioRoomApi.getLiveRoomGenInfo2(roomId).subscribe(new Consumer<TafResponse<LiveRoomGenInfoRsp>>() {
            @Override
            public void accept(TafResponse<LiveRoomGenInfoRsp> liveRoomGenInfoRspTafResponse) throws Exception {
                if (liveRoomGenInfoRspTafResponse.isSuccess() && liveRoomGenInfoRspTafResponse.getData() != null
                        && liveRoomGenInfoRspTafResponse.getData().getMembers() != null) {
                    RoomInfoUiEvent event = new RoomInfoUiEvent();
                    for (LiveRoomUser user : liveRoomGenInfoRspTafResponse.getData().getMembers()) {
                        // Example: users of types 1, 2 and 3 yield members = [first] and guests =
                        // [second], and the third user is dropped.
                        if (user.userType == 2) {
                            event.guests.add(user);
                        } else if (user.userType == 1) {
                            event.members.add(user);
                        }
                    }
                    // subscriberCount comes from the same response, so the count and both lists
                    // reflect one snapshot.
                    event.subscriberCount = liveRoomGenInfoRspTafResponse.getData().subscribeCount;
                    roomInfoEvent.setValue(event);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e(throwable);
            }
        }));
    }

}
