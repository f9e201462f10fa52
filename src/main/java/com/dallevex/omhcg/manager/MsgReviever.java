/*
 * Listens for server pushes and app-wide events and turns them into local state and listener
 * calls. The single instance is created on the first getInstance call. It registers with EventBus
 * for integer codes: -101 logs out and opens the login screen, and -9 shows an update toast. It
 * also subscribes to three RxWebSocket notice streams. Friend-apply notices are acknowledged,
 * saved as an unread message on an io thread and then passed to listeners on the main thread.
 * Settlement notices are kept in lastSettlementNotice until the next game launch and forwarded,
 * while online-status notices are only forwarded. Listeners live in copy-on-write lists, so each
 * dispatch iterates a snapshot.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.json.JsonUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.SettlementNotice;
import com.dallevex.omhcg.hcg.UserOnlineStatusNotice;
import com.dallevex.omhcg.hcg.UserRelaApply;
import com.dallevex.omhcg.hcg.UserRelaApplyNotice;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.MsgPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgReviever {
    private static final String TAG = "MsgReciever";
    private static MsgReviever instance;
    /**
     * Raw Listener type; its callbacks receive the UserRelaApplyNotice object.
     */
    private List<Listener> friendApplyListeners = new CopyOnWriteArrayList<>();
    /**
     * Raw Listener type; its callbacks receive the SettlementNotice object.
     */
    private List<Listener> settlementListeners = new CopyOnWriteArrayList<>();
    private List<Listener<UserOnlineStatusNotice>> onlineStatusListeners = new CopyOnWriteArrayList<>();
    /**
     * Holds the last settlement notice with a positive uid. It is set to null whenever
     * GameLauncher reports a launch, so readers only ever see a notice that came after the latest
     * launch.
     */
    public SettlementNotice lastSettlementNotice;

    /**
     * Double-checked creation under the class lock. The constructor subscribes to everything, so
     * the first call decides when the streams start being observed.
     */
    public static MsgReviever getInstance() {
        if (instance == null) {
            synchronized (MsgReviever.class) {
                if (instance == null)
                    instance = new MsgReviever();
            }
        }
        return instance;
    }

    private MsgReviever() {
        subscribeEvents();
    }

    /**
     * EventBus delivers on the main thread, which starting an Activity and showing a toast need.
     * Every posted object arrives here, and anything other than the two Integer codes is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object msg) {
        if (msg instanceof Integer && (Integer) msg == -101) {
            LogUtils.tag(TAG).w((Object) "EVENT_TOKEN_EXPIRED 101");
            ThirdLoginUtil.getInstance().logout();
            // With no Activity on the stack, the login screen is started from the application
            // context, which needs FLAG_ACTIVITY_NEW_TASK.
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                LoginActivity.start(activity);
            } else {
                Intent intent = new Intent(BaseApp.getInstance(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApp.getInstance().startActivity(intent);
            }
            UserClient.clearLoginState();
        } else if (msg instanceof Integer && (int) msg == -9) {
            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.app_need_update));
        }
    }

    @SuppressLint("CheckResult")
    private void subscribeEvents() {
        EventBus.getDefault().register(this);
        LogUtils.tag(TAG).d("showIfNeeded");
        GameLauncher.getInstance().addListener(new GameLauncher.Listener() {
            @Override
            public void onGameLaunched(Game game, Object arg) {
                lastSettlementNotice = null;
            }
        });

        RxWebSocket.observe(UserRelaApplyNotice.class)
                .observeOn(Schedulers.io())
                .map(new Function<UserRelaApplyNotice, UserRelaApplyNotice>() {
                    @Override
                    public UserRelaApplyNotice apply(UserRelaApplyNotice user_rela_apply_notice) throws Exception {
                        // Notices without an applicant are skipped here and again in the consumer
                        // below.
                        if (user_rela_apply_notice != null && user_rela_apply_notice.applyUserMini != null) {
                            // 返回ACK消息 收到服务端消息就返回
                            MsgPresenter.ackFriendApply(user_rela_apply_notice.applyId, new CustomObserver<TafResponse<JceStruct>>() {
                                // The result of the ACK request is not used.
                                @Override
                                public void handleResult(TafResponse<JceStruct> o) {

                                }
                            });

                            // 存之前先查询数据库中是否已经有这个用户的昵称了
                            UserInfo userInfo = UserDao.getInstance().findUserById(user_rela_apply_notice.applyUserMini.uid);
                            // A nickname already in the local user table replaces the one in the
                            // notice. The change shows both in the saved message and in what
                            // listeners later receive, because applyUserMini is changed in place.
                            if (userInfo != null) {
                                user_rela_apply_notice.applyUserMini.nickName = userInfo.nickName;
                            }

                            // 存数据库
                            Message msg = MsgDao.getInstance().findByUserIdAndType(user_rela_apply_notice.applyUserMini.uid, 4);
                            // Reuses the row found by applicant uid and type 4, so a repeat apply
                            // from the same user overwrites that row's fields rather than building
                            // a new Message.
                            if (msg == null) {
                                msg = new Message();
                            }
                            // Every apply marks the row unread again, even if an earlier apply
                            // from that user was already read.
                            msg.unread = 1;
                            msg.msgType = 4;
                            msg.sendFrom = 2 ;
                            msg.avatarUrl = user_rela_apply_notice.applyUserMini.avatarUrl ;
                            msg.faceFrame = user_rela_apply_notice.applyUserMini.faceFrame ;
                            msg.createTime = user_rela_apply_notice.timestamp;
                            msg.userId = user_rela_apply_notice.applyUserMini.uid;
                            msg.nickName = user_rela_apply_notice.applyUserMini.nickName;
                            msg.msgContentType = 1;
                            msg.payloadJson = JsonUtils.toJson(user_rela_apply_notice.applyUserMini);
                            // The stored payload is a UserRelaApply that wraps the applicant, with
                            // the source taken from the notice and dealed and isDelete set to
                            // fixed values.
                            UserRelaApply applyContent = new UserRelaApply();
                            applyContent.userMini = user_rela_apply_notice.applyUserMini;
                            applyContent.source = user_rela_apply_notice.source;
                            applyContent.dealed = 1;
                            applyContent.isDelete = 2;
                            msg.payloadJson = JsonUtils.toJson(applyContent);
                            MsgDao.getInstance().addMessage(msg);
                        }
                        return user_rela_apply_notice;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserRelaApplyNotice>() {
                    @Override
                    public void accept(UserRelaApplyNotice user_rela_apply_notice) throws Exception {
                        // Skips notices without an applicant; the rest go to every friend-apply
                        // listener on the main thread.
                        if (user_rela_apply_notice == null || user_rela_apply_notice.applyUserMini == null) return;
                        LogUtils.tag(TAG).i("%s邀请添加你为好友", user_rela_apply_notice.applyUserMini.nickName);
                        if (friendApplyListeners != null && friendApplyListeners.size() > 0) {
                            for (Listener listener : friendApplyListeners) {
                                listener.onNotice(user_rela_apply_notice);
                            }
                        }
                    }
                });

        // hcg 结算通知
        RxWebSocket.observe(SettlementNotice.class)
                .subscribe(new Consumer<SettlementNotice>() {
                    // There is no observeOn here, so settlement listeners run on whatever thread
                    // RxWebSocket emits on.
                    @Override
                    public void accept(SettlementNotice settlementNotice) throws Exception {
                        // Notices with a uid of 0 or below are dropped and do not replace
                        // lastSettlementNotice.
                        if (settlementNotice != null && settlementNotice.uid > 0) {
                            LogUtils.tag(TAG).i("%s -> %s", settlementNotice.uid, settlementNotice.type);
                            // Stored before the listeners run, so a listener that reads
                            // lastSettlementNotice sees this notice.
                            lastSettlementNotice = settlementNotice;
                            if ( settlementListeners != null && settlementListeners.size() > 0 ) {
                                for ( Listener item : settlementListeners ) {
                                    item.onNotice(settlementNotice);
                                }
                            }
                        }
                    }
                });

        // 好友在线状态通知
        RxWebSocket.observe(UserOnlineStatusNotice.class).subscribe(new Consumer<UserOnlineStatusNotice>() {
            // Also has no observeOn, and filters only on uid > 0 before dispatch.
            @Override
            public void accept(UserOnlineStatusNotice userOnlineStatusNotice) throws Exception {
                if (userOnlineStatusNotice.uid > 0) {
                    LogUtils.tag(TAG).d("%s -> %s", userOnlineStatusNotice.uid, userOnlineStatusNotice.type);
                    if (onlineStatusListeners.size() > 0) {
                        for (Listener<UserOnlineStatusNotice> item : onlineStatusListeners) {
                            item.onNotice(userOnlineStatusNotice);
                        }
                    }
                }
            }
        });
    }

    /**
     * Null listeners are ignored. Adding the same listener twice makes it receive each notice
     * twice, since the list keeps duplicates, and remove takes out only one copy.
     */
    public synchronized void addFriendApplyListener(Listener listener) {
        if (listener != null)
            friendApplyListeners.add(listener);
    }

    public synchronized void removeFriendApplyListener(Listener listener) {
        if (listener != null)
            friendApplyListeners.remove(listener);
    }

    /**
     * Not synchronized, unlike the friend-apply methods; the copy-on-write list by itself supports
     * adding and removing during a dispatch.
     */
    public void addOnlineStatusListener(Listener<UserOnlineStatusNotice> listener) {
        if (listener != null)
            onlineStatusListeners.add(listener);
    }

    public void removeOnlineStatusListener(Listener<UserOnlineStatusNotice> listener) {
        if (listener != null)
            onlineStatusListeners.remove(listener);
    }

    public void addSettlementListener(Listener listener) {
        if ( listener != null ) {
            settlementListeners.add(listener);
        }
    }

    public void removeSettlementListener(Listener listener) {
        if ( listener != null ) {
            settlementListeners.remove(listener);
        }
    }

    /**
     * T is the notice type delivered by the matching stream.
     */
    public interface Listener<T> {
        void onNotice(T notice);
    }
}
