/*
 * Turns incoming chat messages, game invitations and friend requests into either an in-app popup
 * or a system notification. When getInstance first creates the single instance, it registers three
 * listeners: one on IMService, one on GameInviteManager and one on MsgReviever's friend-apply
 * feed. Each handler checks a settings switch read through PrefUtil (default on), whether the app
 * is in the foreground, whether a game is running and which activity is on top. Foreground cases
 * go to InvitePopWinManager, background cases go to NotificationManager, and both are reported to
 * TrackerManager. Nickname lookups in UserDao run on the RxJava io scheduler, and game-invite UI
 * work hops back to the main thread.
 */
package com.dallevex.omhcg.uimanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.activity.NikoBroadcastGroupActivity;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.AppProxy;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.hcg.UserRelaApplyNotice;
import com.dallevex.omhcg.manager.GameInviteManager;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.manager.MsgReviever;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.match.GameResultActivity;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.MessageUtils;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 推送的弹窗管理
 * 规则如下：
 * - 在 APP 中，弹 Alert 窗口
 * - 在 Living Room 下，直接返回，不进行任务UI表现
 * - 在后台运行，弹推送通知
 * - 设置-》通知 可以设置开启和关闭通知，默认是开启，SP 的值分别是
 * notification_setting_chat_msg   消息通知
 * notification_setting_game_invite 游戏邀请通知
 */

public class PushUiManager {

    public static final String TAG = "PushUiManager";
    /**
     * Created lazily by getInstance and holds no other state; all behaviour lives in the listeners
     * it registers.
     */
    private static PushUiManager instance;

    /**
     * Double-checked locking creates the instance once, and registerListeners runs only in that
     * creation step, so each of the three sources gets its listener a single time while this field
     * stays set.
     */
    public static PushUiManager getInstance() {
        if (null == instance) {
            synchronized (PushUiManager.class) {
                if (null == instance) {
                    instance = new PushUiManager();
                    instance.registerListeners();
                }
            }
        }
        return instance;
    }


    /**
     * CheckResult is suppressed because the Disposable returned by each scheduleDirect call is not
     * kept, so the posted tasks cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    private void registerListeners() {
        IMService.getInstance().addListener(new IMService.Listener() {
            @Override
            public void onMessageAdded(Message message) {

            }

            @Override
            public void onMessageUpdated(Message message) {

            }

            // Notifies pulled chat messages only when all of these hold: the chat switch is on,
            // the pull is not adding at the bottom, the list is non-empty and the app is in the
            // background. In the foreground nothing is shown by this method.
            @Override
            public void onMessagesPulled(List<Message> result, long sinceId, boolean isAddingBottom) {
                // 设置页面“聊天消息通知”开关
                if (!PrefUtil.getInstance().getBooleanWithDefault("notification_setting_chat_msg", true)) {
                    return;
                }

                if (isAddingBottom) {
                    return;
                }
                // 前台不弹，后台弹
                if (result != null && result.size() > 0 && !AppProxy.getInstance().isForeground()) {
                    for (Message message : result) {
                        // Only msgType 2 or 3 with msgContentType 1, 2, 3 or 5 passes; for example
                        // msgType 2 with content type 4 is skipped. Each passing message gets its
                        // own notification.
                        if (message.msgType != 2 &&
                                message.msgType != 3) {
                            continue;
                        }
                        if (message.msgContentType != 1 && message.msgContentType != 5
                                && message.msgContentType != 2 && message.msgContentType != 3) {
                            continue;
                        }

                        LogUtils.tag("PushUiManager").d("notifyIMMessagesReceived notify IM");
                        notifyChatMessage(message);
                    }
                }
            }

            @Override
            public void onMessageStatusChanged(Message message) {

            }

            @Override
            public void onPublicGiftEffect(PublicGiftEffectEvent event) {

            }

            @Override
            public void onNikoPublicGiftEffect(NikoPublicGiftEffectEvent event) {

            }

            // Handles only msgContentType 17; any other single pulled message is ignored here, and
            // this path shows nothing while the app is in the background.
            @Override
            public void onMessagePulled(Message result, long sinceId, boolean isAddingBottom) {
                // 游戏邀请消息
                if (result.msgContentType == 17) {
                    LogUtils.tag(TAG).i("indie game invitation");
                    // 设置页面“游戏邀请通知”开关
                    if (!PrefUtil.getInstance().getBooleanWithDefault("notification_setting_game_invite", true)) {
                        return;
                    }
                    // 前台弹窗
                    if (AppProxy.getInstance().isForeground() && !GameLauncher.getInstance().isRunning()) {
                        // The popup is skipped when the top activity is the chat with this sender
                        // (its hideNetworkTip() equals result.userId) or one of the two Niko
                        // activities.
                        Activity activity = ActivityStack.getInstance().getTopActivity();
                        if (activity instanceof IMSessionActivity
                                && ((IMSessionActivity) activity).hideNetworkTip() == result.userId) {
                            // 如果当前是聊天窗口，并且和发送方是同一人，则由聊天窗接管
                            return;
                        }
                        // niko 以下页面在前台显示时，也不通知
                        if (activity instanceof NikoBroadcastGroupActivity) {
                            return;
                        }

                        if (activity instanceof NikoLivingRoomActivity) {
                            return;
                        }

                        // 上报游戏邀请通知显示客户端
                        TrackerManager.getInstance().onEvent(EventEnum.ALERT_GAMEINVITE_SHOW);
                        // The show event is reported just before queueing, so it counts each
                        // invitation handed to the popup manager.
                        InvitePopWinManager.getInstance().putIndieGameInvitation(result);
                    }
                }
            }
        });
        // “游戏邀请”的邀请回调
        GameInviteManager.getInstance().addListener(new GameInviteManager.Listener() {
            @Override
            public void onInviteStart(long uid, int gameId) {

            }

            @Override
            public void onInviteEnd(long uid, int gameId, boolean teamFailed) {

            }

            @Override
            public void onInvitationChanged(final GameInviteManager.Invitation invitation) {
                // A battleId already present in NotificationManager.invitationIds stops here
                // before any other check.
                if (NotificationManager.invitationIds.contains(invitation.battleId)) {
                    // 重复通知不弹窗
                    return;
                }
                // 如果游戏邀请的Uid和当前聊天的Uid是同一个人，则不要弹窗和通知
                if (shouldSuppressInvite(invitation)) {
                    return;
                }
                // Status 0 runs the full popup-or-notification path, and the settings switch is
                // checked only for this status.
                if (invitation.status == 0) {
                    // 设置页面“游戏邀请通知”开关
                    if (!PrefUtil.getInstance().getBooleanWithDefault("notification_setting_game_invite", true)) {
                        return;
                    }
                    // 收到游戏邀请，从本地数据库查询NickName
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on an io thread. The inviter's nickname from the local database
                            // overwrites invitation.inviterName only when a row exists; otherwise
                            // the name already on the invitation is kept for display.
                            UserInfo info = UserDao.getInstance().findByUid(invitation.inviterUid);
                            // 从本地保存中找到自己同步过的好友
                            if (info != null) {
                                invitation.inviterName = info.nickName;
                            }
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    // 前台弹窗，后台通知
                                    if (AppProxy.getInstance().isForeground()) {
                                        // Foreground state is read again on the main thread after
                                        // the lookup, so it reflects the moment of display rather
                                        // than the moment the invitation arrived.
                                        Activity activity = ActivityStack.getInstance().getTopActivity();
                                        // With no tracked top activity there is nowhere to show a
                                        // popup, and no notification is sent either.
                                        if (activity == null) return;
                                        // niko 以下页面在前台显示时，也不通知
                                        if (activity instanceof NikoBroadcastGroupActivity) {
                                            return;
                                        }
                                        if (activity instanceof NikoLivingRoomActivity) {
                                            return;
                                        }
                                        // 上报游戏邀请通知显示客户端
                                        TrackerManager.getInstance().onEvent(EventEnum.ALERT_GAMEINVITE_SHOW);
                                        InvitePopWinManager.getInstance().putInvitation(invitation);
                                    } else {
                                        LogUtils.tag(TAG).d("notifyGameInvitationStateChange notify game invite");
                                        // 上报游戏邀请推送到达
                                        TrackerManager.getInstance().onEvent(EventEnum.PUSH_ARRIVED, "type", "gameinvite");
                                        // Background path: shows a system notification with the
                                        // game's ename and an empty follow-up Intent array.
                                        NotificationManager.getInstance().showGameInvite(invitation.battleId, invitation.inviterUid,
                                                invitation.inviterName, invitation.inviterAvatar, invitation.game.ename,
                                                false, new Intent[]{});
                                    }
                                }
                            });
                        }
                    });

                } else if (invitation.status != 8 && invitation.status == 6) {
                    // Status 6 goes straight to the popup manager without the settings switch,
                    // nickname lookup or foreground check; any status other than 0 and 6 is
                    // ignored.
                    InvitePopWinManager.getInstance().putInvitation(invitation);
                }
            }
        });

        // 好友申请消息
        MsgReviever.getInstance().addFriendApplyListener(new MsgReviever.Listener<UserRelaApplyNotice>() {

            // Requires a notice with applyUserMini. Nothing happens while a game is running or
            // when CacheManager already reports the applicant's uid as visited.
            @Override
            public void onNotice(UserRelaApplyNotice notice) {
                if (notice != null && notice.applyUserMini != null) {
                    // 防止重复弹窗和推送
                    if (!GameLauncher.getInstance().isRunning()
                            && !CacheManager.isVisitedUid(notice.applyUserMini.uid)) { // 如果当前已在游戏中就不再弹窗提醒
                        // The uid is recorded before the settings switch is read, so it is
                        // recorded even when the switch then suppresses the popup.
                        CacheManager.addVisitedUid(notice.applyUserMini.uid);
                        // 前台弹窗，后台通知
                        if (AppProxy.getInstance().isForeground() && !GameLauncher.getInstance().isRunning()) {
                            // 设置页面“好友申请通知”开关
                            if (!PrefUtil.getInstance().getBooleanWithDefault("notification_setting_friend_invite", true)) {
                                return;
                            }

                            // 上报好友请求弹窗显示客户端
                            TrackerManager.getInstance().onEvent(EventEnum.ALERT_FRIENDREQUEST_SHOW);
                            InvitePopWinManager.getInstance().putUserApply(notice);
                        } else {
                            // 上报好友请求推送显示客户端
                            TrackerManager.getInstance().onEvent(EventEnum.PUSH_ARRIVED, "type", "friendrequest");
                            // Background branch: the friend request becomes a system notification
                            // built from the applicant's uid, nickname and avatar.
                            NotificationManager.getInstance().showFriendRequest(notice.applyUserMini.uid,
                                    notice.applyUserMini.nickName, notice.applyUserMini.avatarUrl, false);
                        }
                    }
                }
            }
        });
    }

    /**
     * 当没有游戏中的界面：
     * 如果弹窗/通知游戏邀请的Uid和当前聊天的Uid是同一个人，则不要弹窗和通知
     */
    private boolean shouldSuppressInvite(GameInviteManager.Invitation invitation) {
        // Returns true (suppress) for a null invitation, for a running game that is not yet ready,
        // or when the invitee is not the logged-in user. For example, inviteeUid 42 with
        // UserManager.getUserId() returning 7 is suppressed.
        if (invitation == null || ((GameLauncher.getInstance().isRunning() && !GameLauncher.getInstance().isGameReady()))
                || invitation.inviteeUid != UserManager.getUserId()) {
            // 游戏未准备好，或者不是本人的邀请，则当前玩家的“弹窗/通知”游戏邀请都不显示
            return true;
        }
        // The chat and game-result checks apply only in the foreground and only when that screen's
        // hideNetworkTip() equals the inviter's uid; for example, inviterUid 7 with an open chat
        // returning 7 is suppressed. The Niko checks below apply whether or not the app is in the
        // foreground.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // 前端时，聊天Activity中不弹窗
        if (AppProxy.getInstance().isForeground() && activity instanceof IMSessionActivity &&
                ((IMSessionActivity) activity).hideNetworkTip() == invitation.inviterUid) {
            return true;
        }
        // 前端时，游戏结果页面一键回复，不弹窗
        if (AppProxy.getInstance().isForeground() && activity instanceof GameResultActivity &&
                ((GameResultActivity) activity).hideNetworkTip() == invitation.inviterUid) {
            return true;
        }
        // niko 以下页面在前台显示时，也不通知
        if (activity instanceof NikoBroadcastGroupActivity) {
            return true;
        }

        if (activity instanceof NikoLivingRoomActivity) {
            return true;
        }
        return false;
    }

    /**
     * Runs on an io thread and fills message.nickName from the local user table when a row exists,
     * changing the passed Message in place. It reports PUSH_ARRIVED with type officialMessage for
     * msgType 1 and im otherwise. It then posts the notification with text built by MessageUtils
     * from the content type, nickname and content.
     */
    private void notifyChatMessage(final Message message) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                UserInfo info = UserDao.getInstance().findByUid(message.userId);
                if (info != null) {
                    message.nickName = info.nickName;
                }
                // 上报消息推送客户端
                // 官方消息埋点为officialMessage，其余为im
                if (message.msgType == 1) {
                    TrackerManager.getInstance().onEvent(EventEnum.PUSH_ARRIVED, "type", "officialMessage");
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.PUSH_ARRIVED, "type", "im");
                }
                NotificationManager.getInstance().showChatMessage(message.userId, message.nickName,
                        message.avatarUrl, message.msgType, MessageUtils.getMessageText(message.msgContentType, message.nickName, message.msgContent),
                        false, new Intent[]{});
            }
        });
    }
}
