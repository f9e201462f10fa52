/*
 * Builds group-chat requests, stamps most of them with the current user id from UserManager, and
 * sends them through the GroupChatApi service obtained from RetrofitManager. Some methods only
 * return the Observable and leave threading and subscription to the caller, while others subscribe
 * a supplied callback themselves, using Schedulers.io for work and the Android main thread for
 * results, and bind to a fragment or activity lifecycle where one is passed. Two methods read the
 * local database instead of the network: loadGroupMessages decodes each stored JSON payload by
 * message type, and loadPendingMessages sorts unfinished sends. Local changes such as saving a
 * message, writing a preference or updating GroupDataManager happen in doOnNext, before the
 * callback sees the response.
 */
package com.dallevex.omhcg.presenter;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.hcg.CancelGroupBattleReq;
import com.dallevex.omhcg.hcg.GetGroupConfigReq;
import com.dallevex.omhcg.hcg.GetGroupConfigRsp;
import com.dallevex.omhcg.hcg.GetUserGroupsReq;
import com.dallevex.omhcg.hcg.GetUserGroupsRsp;
import com.dallevex.omhcg.hcg.GroupBattleData;
import com.dallevex.omhcg.hcg.GroupGameNotice;
import com.dallevex.omhcg.hcg.GroupGameRoomListReq;
import com.dallevex.omhcg.hcg.GroupGameRoomListRsp;
import com.dallevex.omhcg.hcg.GroupOnlineUserListReq;
import com.dallevex.omhcg.hcg.GroupOnlineUserListRsp;
import com.dallevex.omhcg.hcg.JoinGroupBattleReq;
import com.dallevex.omhcg.hcg.JoinGroupBattleRsp;
import com.dallevex.omhcg.hcg.JoinGroupReq;
import com.dallevex.omhcg.hcg.JoinGroupRsp;
import com.dallevex.omhcg.hcg.QuitGroupReq;
import com.dallevex.omhcg.hcg.SendGroupBattleMsgReq;
import com.dallevex.omhcg.hcg.SendGroupBattleMsgRsp;
import com.dallevex.omhcg.hcg.SendGroupTextMsgReq;
import com.dallevex.omhcg.hcg.SendGroupTextMsgRsp;
import com.dallevex.omhcg.hcg.SubChatRoomReq;
import com.dallevex.omhcg.hcg.SubChatRoomRsp;
import com.dallevex.omhcg.hcg.UserHistoryMsgListReq;
import com.dallevex.omhcg.hcg.UserHistoryMsgListRsp;
import com.dallevex.omhcg.hcg.UserId;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.db.dao.GroupMsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.entity.CompetitionShareInfo;
import com.dallevex.omhcg.model.entity.LivingRoomInfoShare;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every member is static and the class keeps no fields, so each call builds a fresh request object
 * and shares nothing with other calls.
 */
public class GroupMsgPresenter {

    /**
     * The returned stream is neither subscribed nor given schedulers here; the caller chooses
     * threads and subscribes.
     */
    public static Observable<TafResponse<SendGroupTextMsgRsp>> sendTextMsg(long groupId, String text, String extend) {
        SendGroupTextMsgReq dataReq = new SendGroupTextMsgReq();
        dataReq.groupId = groupId;
        dataReq.setValue(text);

        // A null or empty extend leaves extData2 unset on the request instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(extend)) {
            dataReq.setExtData2(extend);
        }
        dataReq.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GroupChatApi.class).sendGroupTextMsg(dataReq);
    }

    /**
     * Reuses the text-message endpoint with a share type; loadGroupMessages later decodes stored
     * type 6 messages as CompetitionShareInfo.
     */
    public static Observable<TafResponse<SendGroupTextMsgRsp>> sendShareMsg(long groupId, String extData) {
        SendGroupTextMsgReq dataReq = new SendGroupTextMsgReq();
        dataReq.groupId = groupId;
        dataReq.type = 6; // 赛事分享类型
        // The visible text is a localized app string, while extData carries the share payload
        // supplied by the caller.
        dataReq.value = BaseApp.getInstance().getString(R.string.competition_share);
        dataReq.extData = extData;

        dataReq.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GroupChatApi.class).sendGroupTextMsg(dataReq);
    }

    /**
     * Like the text senders, this returns the stream without schedulers, so the caller picks the
     * thread.
     */
    public static Observable<TafResponse<SendGroupBattleMsgRsp>> sendBattleMsg(long groupId, int gameId, String roomId) {
        SendGroupBattleMsgReq dataReq = new SendGroupBattleMsgReq();
        dataReq.groupId = groupId;
        dataReq.setGameId(gameId);

        // An empty or null roomId sends no team id at all.
        if (!TextUtils.isEmpty(roomId)) {
            dataReq.setTeamId(roomId);
        }

        // The client version code is sent so the battle request is tied to this build of the app.
        dataReq.setClientVersion(PackageUtil.getVersionCode());
        dataReq.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GroupChatApi.class).sendGroupBattleMsg(dataReq);
    }

    /**
     * msg.battleData must be non-null, because its battleId is read while building the request.
     */
    public static void cancelBattle(GroupMessage msg, CustomObserver<TafResponse<JceStruct>> callback) {
        CancelGroupBattleReq dataReq = new CancelGroupBattleReq();
        dataReq.groupId = msg.groupId;
        dataReq.setBattleId(msg.battleData.battleId);
        dataReq.setTId(UserManager.getUserIdModel());

        // The local copy is marked as cancelled and saved in doOnNext, so this happens before the
        // callback sees the response, and only when the response succeeds. A stream error skips the
        // save.
        RetrofitManager.getInstance().create(GroupChatApi.class).cancelGroupBattle(dataReq).doOnNext(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse<JceStruct> tafResponse) throws Exception {
                // Only a successful response changes the local copy; the same msg object the
                // caller passed in is mutated, so anything holding it sees sendState 0 and
                // gameStatus -2 after the save.
                if (tafResponse.isSuccess()) {
                    msg.sendState = 0;
                    msg.gameStatus = -2;
                    GroupMsgDao.getInstance().saveMessage(msg);
                }
            }
        }).compose(RxThreadComposeUtil.create()).subscribe(callback);
    }

    /**
     * Subscribes directly with io for the request and the main thread for the callback; no
     * lifecycle binding is applied, so the subscription lasts until the request ends.
     */
    public static void joinBattle(long groupId, int gameId, String battleId, long ownerUid, CustomObserver<TafResponse<JoinGroupBattleRsp>> callback) {
        JoinGroupBattleReq dataReq = new JoinGroupBattleReq();
        dataReq.groupId = groupId;
        dataReq.setBattleId(battleId);
        dataReq.gameId = gameId;
        dataReq.ownerUid = ownerUid;
        dataReq.setTId(UserManager.getUserIdModel());
        dataReq.setClientVersion(PackageUtil.getVersionCode());

        RetrofitManager.getInstance().create(GroupChatApi.class).joinGroupBattle(dataReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Asks for at most 100 messages relative to lastMsgID per call, and returns the stream
     * unsubscribed and without schedulers.
     */
    public static Observable<TafResponse<UserHistoryMsgListRsp>> getUserUnreadMsgs(long lastMsgID) {
        UserHistoryMsgListReq dataReq = new UserHistoryMsgListReq();
        dataReq.setMsgId(lastMsgID);
        dataReq.setCount(100);
        dataReq.setTId(UserManager.getUserIdModel());
        return RetrofitManager.getInstance().create(GroupChatApi.class).getUserUnReadMsgList(dataReq);
    }

    /**
     * bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed, so a late response
     * does not reach the subscriber.
     */
    public static Observable<TafResponse<GroupGameRoomListRsp>> getGroupGameRooms(LifecycleProvider<FragmentEvent> lifecycleProvider, long groupId) {
        GroupGameRoomListReq dataReq = new GroupGameRoomListReq();
        dataReq.setGroupId(groupId);
        dataReq.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GroupChatApi.class).getGroupGameRoomList(dataReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.<TafResponse<GroupGameRoomListRsp>>bindUntilEvent(FragmentEvent.DESTROY));
    }

    /**
     * Threading is already set, but no lifecycle binding is added; the caller decides how long to
     * observe.
     */
    public static Observable<TafResponse<GroupOnlineUserListRsp>> getOnlineUsers(long groupId) {
        GroupOnlineUserListReq dataReq = new GroupOnlineUserListReq();
        dataReq.setGroupId(groupId);
        dataReq.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GroupChatApi.class).getGroupOnlineUserList(dataReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * type 1 subscribes to the chat room; any other value is handled as unsubscribe and clears the
     * stored room id.
     */
    public static void subChatRoom2(final long groupID, final int type, CustomObserver<TafResponse<SubChatRoomRsp>> callback) {// 订阅、退订聊天室
        SubChatRoomReq dataReq = new SubChatRoomReq();
        dataReq.setGroupId(groupID);
        dataReq.type = type;
        dataReq.setTId(UserManager.getUserIdModel());

        // doOnNext sits before observeOn, so the preference write and GroupDataManager update run
        // on the io thread before the callback; retry(3) resubscribes after an error, re-sending
        // the request up to three more times, four attempts in all.
        RetrofitManager.getInstance().create(GroupChatApi.class).subChatRoom(dataReq).subscribeOn(Schedulers.io()).doOnNext(new Consumer<TafResponse<SubChatRoomRsp>>() {
            @Override
            public void accept(TafResponse<SubChatRoomRsp> response) throws Exception {
                LogUtils.tag("chatlog").d("subChatRoom type:" + type + ",  res:" + response.getCode());
                if (response.isSuccess()) {
                    if (type == 1) {
                        // The room id is kept both in preferences under "chatroom_id" and in
                        // GroupDataManager, and removed from both on unsubscribe.
                        PrefUtil.getInstance().putLong("chatroom_id", groupID);
                        GroupDataManager.getInstance().setChatRoomId(groupID);
                    } else {
                        PrefUtil.getInstance().removeKey("chatroom_id");
                        GroupDataManager.getInstance().clearChatRoomId(groupID);
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).retry(3).subscribe(callback);
    }

    /**
     * 加载群消息
     *
     * @param lifecycleProvider 生命周期监听
     * @param groupID           群id
     * @param offset            起始位置
     * @param cnt               获取的数量
     * @param callback          结果回调
     */
    public static void loadGroupMessages(final BaseFragment lifecycleProvider, final long groupID, final int offset, final int cnt, CustomObserver<List<GroupMessage>> callback) {
        // The database read runs inside fromCallable so it happens on the io thread chosen below,
        // not on the caller's thread.
        Observable.fromCallable(new Callable<List<GroupMessage>>() {
            @Override
            public List<GroupMessage> call() throws Exception {
                // Reads cnt messages starting at offset for this group, e.g. offset 20 and cnt 20
                // asks for the second page of 20.
                List<GroupMessage> messages = GroupMsgDao.getInstance().getMessagesPage(groupID, offset, cnt);
                // An empty page skips decoding but still clears the @ flags below.
                if (messages != null && messages.size() > 0) {
                    for (GroupMessage msg : messages) {
                        // payloadJson is decoded by msgType: 3 into gameNotice, 2 or 5 into
                        // battleData, 6 and 7 into ext as different share types; any other type
                        // keeps only the raw JSON.
                        if (msg.msgType == 3) {
                            msg.gameNotice = GsonUtil.fromJson(msg.payloadJson, GroupGameNotice.class);
                        } else if (msg.msgType == 2 || msg.msgType == 5) {
                            msg.battleData = GsonUtil.fromJson(msg.payloadJson, GroupBattleData.class);
                        } else if (msg.msgType == 6) { // 赛事分享消息
                            msg.ext = GsonUtil.fromJson(msg.payloadJson, CompetitionShareInfo.class);
                        } else if (msg.msgType == 7) { // 直播间分享消息
                            msg.ext = GsonUtil.fromJson(msg.payloadJson, LivingRoomInfoShare.class);
                        }
                    }
                }

                // 处理本地@未读标志
                GroupMsgDao.getInstance().clearAtMeByGroup(groupID);
                // Clearing here means loading any page of a group marks its @-me mentions as seen
                // in both the message table and the session table.
                MsgSessionDao.getInstance().clearAtMeFlag(groupID);

                return messages;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilFragmentEvent(FragmentEvent.DESTROY))
                .subscribe(callback);
    }

    /**
     * 加载待处理消息(发送状态异常)
     *
     * @param callback 结果回调
     */
    public static void loadPendingMessages(CustomObserver<List<GroupMessage>> callback) {
        Observable.fromCallable(new Callable<List<GroupMessage>>() {
            @Override
            public List<GroupMessage> call() throws Exception {
                // Unfinished messages are split by sendState: state 0 is returned as still
                // sending, and every other state is reset to 0, saved and left out of the result.
                // For example [A state 0, B state 1] returns [A] and stores B with state 0.
                List<GroupMessage> unfinishedMessages = GroupMsgDao.getInstance().getUnfinishedMessages();
                List<GroupMessage> sendingMessages = new ArrayList<>();
                List<GroupMessage> failedMessages = new ArrayList<>();
                if (unfinishedMessages != null && unfinishedMessages.size() > 0) {
                    for (GroupMessage msg : unfinishedMessages) {
                        if (msg.sendState == 0) {
                            // Each returned message gets its payload decoded as GroupBattleData,
                            // whatever its msgType.
                            msg.battleData = GsonUtil.fromJson(msg.payloadJson, GroupBattleData.class);
                            sendingMessages.add(msg);
                        } else {
                            msg.sendState = 0;
                            failedMessages.add(msg);
                        }
                    }
                }
                // The reset messages are written back in one batch, and only when at least one
                // exists.
                if (failedMessages.size() > 0) {
                    GroupMsgDao.getInstance().saveMessages(failedMessages);
                }

                return sendingMessages;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Unlike the other requests, the user id comes from the caller instead of UserManager;
     * bindToLifecycle ties the stream to the activity's lifecycle.
     */
    public static void getGroupConfig2(BaseActivity activity, UserId tId, TafDataObserver<GetGroupConfigRsp> callback) {
        GetGroupConfigReq dataReq = new GetGroupConfigReq();
        dataReq.setTId(tId);

        RetrofitManager.getInstance().create(GroupChatApi.class).getGroupConfig(dataReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(callback);
    }

    /**
     * retry(3) is applied after the schedulers, so an error re-sends the whole request up to three
     * more times before the subscriber sees it.
     */
    public static Observable<TafResponse<GetUserGroupsRsp>> getUserGroups2() {
        GetUserGroupsReq dataReq = new GetUserGroupsReq();
        dataReq.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GroupChatApi.class).getUserGroups(dataReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3);
    }

    /**
     * Returns a stream already set to io and the main thread, with no retry or lifecycle binding.
     */
    public static Observable<TafResponse<JoinGroupRsp>> joinGroup2(long groupId) {
        JoinGroupReq dataReq = new JoinGroupReq();
        dataReq.groupId = groupId;
        dataReq.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GroupChatApi.class).joinGroup(dataReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as joinGroup2; the user id is assigned to the tId field directly instead of
     * through its setter.
     */
    public static Observable<TafResponse<JceStruct>> quitGroup2(long groupId) {
        QuitGroupReq dataReq = new QuitGroupReq();
        dataReq.groupId = groupId;
        dataReq.tId = UserManager.getUserIdModel();

        return RetrofitManager.getInstance().create(GroupChatApi.class).quitGroup(dataReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发送文本消息
     */
    public static Observable<TafResponse<SendGroupTextMsgRsp>> sendTypedTextMsg(long groupId, String text, String extend) {
        // Uses type 7, which loadGroupMessages decodes from storage as LivingRoomInfoShare; unlike
        // sendTextMsg, extend is set as extData even when null or empty.
        SendGroupTextMsgReq dataReq = new SendGroupTextMsgReq();
        dataReq.groupId = groupId;
        dataReq.type = 7;
        dataReq.value = text;
        dataReq.extData = extend;

        dataReq.setTId(UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(GroupChatApi.class).sendGroupTextMsg(dataReq);
    }
}
