/*
 * Loads three paged lists for the current user: recently accessed rooms, subscribed rooms and
 * followed users. Each result is published as an event object on its own LiveData stream. Every
 * load method builds a request carrying the id from UserManager.getUserIdModel() and subscribes to
 * the matching UserClient call. It hands the subscription to the inherited addDisposable. Only a
 * response whose isSuccess() holds posts an event, and observers read the list and the paging
 * fields from the posted object.
 */
package com.dallevex.omhcg.model.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.dallevex.omhcg.hcg.AccessRoom;
import com.dallevex.omhcg.hcg.CommonPageReq;
import com.dallevex.omhcg.hcg.GetAccessRoomsReq;
import com.dallevex.omhcg.hcg.GetAccessRoomsRsp;
import com.dallevex.omhcg.hcg.GetFollowUsersRsp;
import com.dallevex.omhcg.hcg.GetSubscribeRoomsRsp;
import com.dallevex.omhcg.hcg.LiveFollowUser;
import com.dallevex.omhcg.hcg.LiveRoomMini;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.mvvmbase.BaseViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PartyRelatedListViewModel extends BaseViewModel {

    /**
     * The mutable holders stay private and the getters below expose them as read-only LiveData, so
     * only this class can post events to observers.
     */
    private MutableLiveData<LiveFollowUserUIEvent> followUserEvents = new MutableLiveData<>();
    private MutableLiveData<AccessRecordsUIEvent> accessRecordsEvents = new MutableLiveData<>();
    private MutableLiveData<SubscribeRoomsUIEvent> subscribeRoomsEvents = new MutableLiveData<>();

    public LiveData<LiveFollowUserUIEvent> getFollowUserEvents() {
        return followUserEvents;
    }

    public LiveData<AccessRecordsUIEvent> getAccessRecordsEvents() {
        return accessRecordsEvents;
    }

    public LiveData<SubscribeRoomsUIEvent> getSubscribeRoomsEvents() {
        return subscribeRoomsEvents;
    }

    //获取最近访问房间列表
    public void loadAccessRooms(long lastId) {
        // Access records page by cursor rather than by index: lastId is the cursor returned with
        // the previous page, which the caller reads back from AccessRecordsUIEvent.lastId.
        GetAccessRoomsReq req = new GetAccessRoomsReq();
        req.lastId = lastId;
        req.tId = UserManager.getUserIdModel();
        // The callbacks post with setValue, which LiveData only accepts on the main thread, so
        // UserClient.getAccessRooms2 must deliver its result there or setValue throws.
        addDisposable(UserClient.getAccessRooms2(req)
                .subscribe(new Consumer<TafResponse<GetAccessRoomsRsp>>() {
                    @Override
                    public void accept(TafResponse<GetAccessRoomsRsp> rsp) throws Exception {
                        if (rsp.isSuccess() && rsp.isSuccess()) {
                            AccessRecordsUIEvent accessRecordsUIEvent = new AccessRecordsUIEvent();
                            // The list is taken straight from the response data, so a successful
                            // response whose getData() is null would throw a NullPointerException
                            // inside this callback and post nothing.
                            accessRecordsUIEvent.rooms = rsp.getData().list;
                            if (lastId == 0) {
                                accessRecordsUIEvent.hasMore = false;
                            } else {
                                accessRecordsUIEvent.hasMore = true;
                            }
                            // The server's cursor travels with the event so the observer can pass
                            // it to the next loadAccessRooms call to get the following page.
                            accessRecordsUIEvent.lastId = rsp.getData().lastId;
                            accessRecordsEvents.setValue(accessRecordsUIEvent);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    //获取订阅房间列表
    public void loadSubscribeRooms(int pageIndex) {
        // Subscribed rooms and followed users page by number instead of by cursor; CommonPageReq
        // carries the page number and the user id, and the same request shape is reused by
        // loadFollowUsers.
        CommonPageReq commonPageReq = new CommonPageReq();
        commonPageReq.pageIndex = pageIndex;
        commonPageReq.tId = UserManager.getUserIdModel();
        addDisposable(UserClient.getSubscribeRooms(commonPageReq)
                .subscribe(new Consumer<TafResponse<GetSubscribeRoomsRsp>>() {
                    @Override
                    public void accept(TafResponse<GetSubscribeRoomsRsp> rsp) throws Exception {
                        if (rsp.isSuccess() && rsp.isSuccess()) {
                            SubscribeRoomsUIEvent subscribeRoomsUIEvent = new SubscribeRoomsUIEvent();
                            subscribeRoomsUIEvent.rooms = rsp.getData().list;
                            if (pageIndex == 1) {
                                subscribeRoomsUIEvent.hasMore = false;
                            } else {
                                subscribeRoomsUIEvent.hasMore = true;
                            }
                            // The event is a new object each time, so an observer receives the
                            // rooms of this one page only and must merge pages itself.
                            subscribeRoomsEvents.setValue(subscribeRoomsUIEvent);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    //获取关注用户列表
    public void loadFollowUsers(int pageIndex) {
        CommonPageReq commonPageReq = new CommonPageReq();
        commonPageReq.pageIndex = pageIndex;
        commonPageReq.tId = UserManager.getUserIdModel();
        addDisposable(UserClient.getFollowUsers(commonPageReq)
                .subscribe(new Consumer<TafResponse<GetFollowUsersRsp>>() {
                    @Override
                    public void accept(TafResponse<GetFollowUsersRsp> rsp) throws Exception {
                        if (rsp.isSuccess()) {
                            LiveFollowUserUIEvent liveFollowUserUIEvent = new LiveFollowUserUIEvent();
                            // Users come from the response's list field; no cursor is carried
                            // here, so the next request is chosen only by the page number the
                            // caller passes in.
                            liveFollowUserUIEvent.users = rsp.getData().list;
                            if (pageIndex == 1) {
                                liveFollowUserUIEvent.hasMore = false;
                            } else {
                                liveFollowUserUIEvent.hasMore = true;
                            }
                            followUserEvents.setValue(liveFollowUserUIEvent);


                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }


    /**
     * The event types are inner classes, so creating one outside this view model needs an
     * enclosing instance; the defaults give an empty list and hasMore false until a response fills
     * them.
     */
    public class LiveFollowUserUIEvent {
        public Boolean hasMore = false;
        public List<LiveFollowUser> users = new ArrayList<>();
    }

    public class AccessRecordsUIEvent {
        /**
         * Stays 0 unless a successful response sets it from the server's lastId.
         */
        public long lastId = 0;
        public Boolean hasMore = false;
        public List<AccessRoom> rooms = new ArrayList<>();
    }

    public class SubscribeRoomsUIEvent {
        public Boolean hasMore = false;
        public List<LiveRoomMini> rooms = new ArrayList<>();
    }
}
