/*
 * Presenter for the living-room content screen that sends room info from LivingRoomManager to the
 * view, runs follow and unfollow requests for the anchor, and reports how long each follow takes
 * to the follow collector. The constructor starts the room-info subscription at once. subscribe()
 * must be paired with unsubscribe(): the first registers this object on the event bus and the
 * attendee cache, and the second releases both and clears the fans name. The `following` flag is
 * shared by canSendGift and canConsumeGoods, so only one follow request from this presenter is in
 * flight at a time.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.GetQuickSendGiftRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.event.NikoAnchorFansNameSettingEvent;
import com.dallevex.niko.livingroom.event.NikoLivingRoomFollowEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.model.ILivingRoomModel;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.niko.livingroom.presenter.NikoAbsLivingRoomContentPresenter;
import com.dallevex.niko.livingroom.utils.LivingRoomAttendeeCache;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.exception.RuntimeCodeException;
import huya.com.libcommon.monitor.NikoFollowCollector;
import huya.com.libcommon.monitor.NikoMonitorManager;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"CheckResult", "RxLeakedSubscription", "RxSubscribeOnError"})
public class NikoLivingRoomContentPresenterImpl extends NikoAbsLivingRoomContentPresenter {

    private static final String TAG = NikoLivingRoomContentPresenterImpl.class.getName();
    
    // Built in the constructor and used only by onRoomLeave to fetch the quick-send gift.
    private ILivingRoomModel livingRoomModel;

    // True from the moment canSendGift starts a follow request until its success or error handler
    // runs. A second call during that window returns false and sends nothing.
    private boolean following;

    // Source label used when the caller passes null or an empty string, and always used by
    // canConsumeGoods.
    private static final String DEFAULT_FOLLOW_SOURCE = "follow_streamer";

    // The room-info stream is subscribed here, before subscribe() is called, so room updates reach
    // the view as soon as the presenter exists. Errors on this stream are swallowed by the empty
    // consumer.
    public NikoLivingRoomContentPresenterImpl() {
        livingRoomModel = new LivingRoomModelImpl();
        addDisposable(LivingRoomManager.getInstance().getRoomInfoProperty().compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<LiveRoomRsp>() {
                    @Override
                    public void accept(LiveRoomRsp roomInfo) throws Exception {
                        getView().onLiveRoomLoaded(roomInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));

    }

    // Event bus registration is what lets onAnchorFansNameSettingEvent receive events. Values from
    // the stream-URL property are only logged.
    @Override
    public void subscribe() {
        EventBusManager.register(this);
        LivingRoomAttendeeCache.getInstance().register();

        addDisposable(LivingRoomManager.getInstance().getStreamUrlProperty().subscribe(new Consumer<String>() {
            @Override
            public void accept(String streamUrl) throws Exception {
                LogUtils.i((Object) streamUrl);
            }
        }));
    }

    // Undoes subscribe() and resets the fans name that onAnchorFansNameSettingEvent stored in
    // LivingRoomManager.
    @Override
    public void unsubscribe() {
        EventBusManager.unregister(this);
        LivingRoomAttendeeCache.getInstance().release();
        LivingRoomManager.getInstance().setFansName("");
    }

    // Asks the model for the room's quick-send gift, then resolves its item id through
    // GiftDataMgr. The view only gets the item when the id is known locally; unknown ids are
    // dropped and request errors are only logged.
    @Override
    public void onRoomLeave(long roomId) {
        addDisposable(livingRoomModel.getQuickSendGift2(roomId).subscribe(new Consumer<GetQuickSendGiftRsp>() {
            @Override
            public void accept(GetQuickSendGiftRsp rsp) throws Exception {
                PropsItem item = GiftDataMgr.getInstance().findPropsItem(rsp.tItemId);
                if (item != null) {
                    getView().onPropsReceived(item);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.error(TAG, throwable);
            }
        }));
    }

    // Checks whether the current user follows the anchor. A logged-out user is checked as user id
    // 1. The result reaches the view only while a view is attached and the code is 200; other
    // codes and errors are ignored.
    @Override
    public void onRoomEnter(long anchorUid) {
        long myUserId = 1;
        if (UserManager.isLogin()) {
            myUserId = UserManager.getUserId().longValue();
        }
        addDisposable(FollowMgr.checkFollow(anchorUid, myUserId).subscribe(new Consumer<FollowOptionResponse>() {
            @Override
            public void accept(FollowOptionResponse rsp) throws Exception {
                if (getView() != null && rsp.code == 200) {
                    getView().showFollowResult(rsp);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    // Builds the follow event: `follow` gives the direction (true for follow, false for unfollow),
    // `success` gives the outcome, and the given uid goes into the event's anchorUid field.
    private void postFollowEvent(boolean follow, boolean success, long anchorUid) {
        NikoLivingRoomFollowEvent nikoLivingRoomFollowEvent = new NikoLivingRoomFollowEvent();
        nikoLivingRoomFollowEvent.followed = follow;
        nikoLivingRoomFollowEvent.anchorUid = anchorUid;
        nikoLivingRoomFollowEvent.followSuccess = success;
        EventBusManager.post(nikoLivingRoomFollowEvent);
    }

    // Starts a follow request from myUid to anchorUid and returns whether one was started; the
    // outcome is handled later on the reply. Status 200 tells the view, posts a success event,
    // tracks FOLLOW_SUCCESS and reports category "0". Status 113 only shows the not-logged-in
    // toast. Any other status posts a failure event, shows a toast and reports category "2".
    @Override
    public boolean canSendGift(long myUid, long anchorUid, long roomId, String from) {

        String followFrom = DEFAULT_FOLLOW_SOURCE;
        if(!TextUtils.isEmpty(from)){
            followFrom = from;
        }

        if (following) {
            return false;
        }
        following = true;
        // Start of the timing window. For example, a reply arriving 350 ms later gives deltaTime
        // 350 in the report.
        long startTime = System.currentTimeMillis();
        // A final copy is needed because followFrom is reassigned above, so the anonymous consumer
        // cannot capture it.
        final String f = followFrom;
        addDisposable(FollowMgr.followAnchorInCurrentRoom(myUid, anchorUid).subscribe(new Consumer<TafResponse<FollowAnchorRsp>>() {
            @Override
            public void accept(TafResponse<FollowAnchorRsp> response) throws Exception {
                // The flag is cleared before any check, so even an unusable response lets the next
                // follow attempt through.
                following = false;
                // An unsuccessful wrapper or missing payload ends silently: no view callback,
                // event, toast or timing report.
                if (!response.isSuccess() || response.getData() == null) {
                    return;
                }
                FollowAnchorRsp followRsp = response.getData();
                NikoFollowCollector nikoFollowCollector = NikoMonitorManager.getInstance().getNikoFollowCollector();
                long endTime = System.currentTimeMillis();
                long deltaTime = endTime - startTime;
                if (followRsp.iStatus == 200) {
                    getView().onFollowSucceeded();
                    // The long toast appears only when the source is "DailyTask", matched ignoring
                    // case.
                    if("DailyTask".equalsIgnoreCase(f)){
                        ToastUtil.show(R.string.follow_success_full_live_toast, Toast.LENGTH_LONG);
                    }
                    postFollowEvent(true, true, myUid);

                    TrackerManager.getInstance().onEvent(EventEnum.FOLLOW_SUCCESS, "from", String.valueOf(1));
                    nikoFollowCollector.reportDeltaTime(deltaTime, "0", followRsp.iStatus);
                } else if (followRsp.iStatus == 113) {
                    ToastUtil.showShort(R.string.subscri_failed_user_not_login);
                } else {
                    postFollowEvent(true, false, myUid);
                    ToastUtil.showShort(ResourceUtils.getString(R.string.follow_failed));
                    nikoFollowCollector.reportDeltaTime(deltaTime, "2", followRsp.iStatus);
                }
            }
        }, new Consumer<Throwable>() {
            // Network-level failure: posts a failure event and clears the guard. It reports
            // category "1" with status 0 for a socket timeout, category "2" with the server code
            // for RuntimeCodeException, and category "2" with -1 for anything else.
            @Override
            public void accept(Throwable throwable) throws Exception {
                postFollowEvent(true, false, myUid);
                following = false;
                NikoFollowCollector nikoFollowCollector = NikoMonitorManager.getInstance().getNikoFollowCollector();
                long endTime = System.currentTimeMillis();
                long deltaTime = endTime - startTime;
                if (throwable instanceof SocketTimeoutException) {
                    nikoFollowCollector.reportDeltaTime(deltaTime, "1", 0);
                } else if (throwable instanceof RuntimeCodeException) {
                    nikoFollowCollector.reportDeltaTime(deltaTime, "2", ((RuntimeCodeException) throwable).code);
                } else {
                    nikoFollowCollector.reportDeltaTime(deltaTime, "2", -1);
                }
            }
        }));
        return true;
    }

    // Delegates to canSendGift with the default source, so it shares the same in-flight guard and
    // return value.
    @Override
    public boolean canConsumeGoods(long myUid, long roomId, long anchorUid) {
        return canSendGift(myUid, roomId, anchorUid, DEFAULT_FOLLOW_SOURCE);
    }

    // Sends an unfollow request. Code 200 tells the view, posts a success event and tracks
    // FOLLOW_CANCEL with from=4. Any other code shows a toast and posts a failure event. A thrown
    // error posts only the failure event, with no toast.
    @Override
    public void onUserEnter(long uid, long userId) {
        addDisposable(FollowMgr.unFollowAnchor2(uid, userId).subscribe(new Consumer<FollowOptionResponse>() {
            @Override
            public void accept(FollowOptionResponse response) throws Exception {
                if (response.code == 200) {
                    getView().onUnfollowSucceeded();
                    postFollowEvent(false, true, uid);

                    TrackerManager.getInstance().onEvent(EventEnum.FOLLOW_CANCEL, "from", String.valueOf(4));
                } else {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.follow_failed));
                    postFollowEvent(false, false, uid);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                postFollowEvent(false, false, uid);
            }
        }));
    }

    // Runs on the main thread. A disabled setting or an empty name is ignored, so a stored fans
    // name is never overwritten with a blank.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnchorFansNameSettingEvent(NikoAnchorFansNameSettingEvent event) {
        if (event.enabled && !TextUtils.isEmpty(event.fansName)) {
            LivingRoomManager.getInstance().setFansName(event.fansName);
        }
    }
}
