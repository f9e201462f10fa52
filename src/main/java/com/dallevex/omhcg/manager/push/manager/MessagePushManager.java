/*
 * Owns push registration for the app as a lazily created singleton. initPush registers with Xiaomi
 * push on MIUI devices and with Firebase elsewhere. bindPushToken then sends the current id to the
 * server, but only when it differs from the id saved in preferences after the last successful
 * bind. Login and logout events arriving over EventBus trigger binding and unbinding. The instance
 * also holds the in-memory set of handled message ids used by the Firebase service.
 */
package com.dallevex.omhcg.manager.push.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.UserId;
import com.dallevex.omhcg.manager.push.PushApi;
import com.dallevex.omhcg.manager.push.PushConstant;
import com.dallevex.omhcg.manager.push.utils.PushMessageHelper;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import huya.com.libcommon.utils.RomUtil;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagePushManager {

    private static final String TAG = "MessagePushManager";
    private static final int EVENT_LOGIN = 1;
    private static final int EVENT_LOGOUT = 2;
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile MessagePushManager instance;


    private String cachedRegId;
    private String miRegId;      //xiaomi 推送regId

    /**
     * Static, so setFirebaseToken, the Firebase callback and the instance methods all share one
     * value.
     */
    private static String firebaseToken;  //firebase 推送token

    /**
     * Channel type sent with the bind request, taken from PushMessageHelper just before each call.
     */
    private int bindSequence;

    /**
     * Registering here means the event subscription starts the first time getInstance is called.
     */
    private MessagePushManager() {
        EventBus.getDefault().register(this);
        messageIds = new HashSet<>();
    }

    /**
     * Ids of messages already dispatched, filled by the Firebase service through getMessageIds.
     */
    private HashSet<String> messageIds;


    /**
     * On MIUI the regId is read later in bindPushToken. On other ROMs Firebase is initialised and
     * the instance id is fetched asynchronously, binding as soon as a token arrives.
     */
    @SuppressLint("CheckResult")
    public void initPush() {

        if (RomUtil.checkIsMiUiRom()) {

            registerMiPush(BaseApp.getInstance());

        }else{

            FirebaseApp.initializeApp(BaseApp.getInstance());

            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();

            if(instanceId != null){

                instanceId.getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {


                        // A failed or empty result is only logged; the token can still arrive
                        // later through setFirebaseToken from onNewToken.
                        if (task.isSuccessful() && task.getResult() != null) {
                            // Get new Instance ID token
                            firebaseToken = task.getResult().getToken();
                            bindPushToken();

                        } else {
                            LogUtils.tag(TAG).i("getInstanceId failed ", task.getException());
                        }
                    }
                });

            }

        }

    }

    /**
     * Runs on the main thread. Code 1 is login and code 2 is logout; a logout event must carry the
     * UserId in data, since it is cast without a check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent<Object> event) {
        if (event.code == EVENT_LOGIN) {
            LogUtils.tag(TAG).i("Event MessagePushManager onLoginEvent pushMessageBind");
            // 绑定 push token
            if(RomUtil.checkIsMiUiRom()){
                miRegId = (TextUtils.isEmpty(miRegId)) ? MiPushClient.getRegId(BaseApp.getInstance()) : miRegId;
                MiPushClient.getRegId(BaseApp.getInstance());
            }else{
                // Keeps a known token and asks Firebase only when none is held.
                firebaseToken = (TextUtils.isEmpty(firebaseToken)) ?  FirebaseInstanceId.getInstance().getToken() : firebaseToken;
            }

            bindPushToken();
        } else if (event.code == EVENT_LOGOUT) {
            LogUtils.tag(TAG).i("Event MessagePushManager onLoginEvent unBindMessagePush");
            UserId userId = (UserId) event.data;
            // 反注册 push token
            unbindPush(userId);
        }
    }


    /**
     * Returns the live set itself, so callers that add to it change the manager's state.
     */
    public HashSet<String> getMessageIds() {
        return messageIds;
    }


    /**
     * Release builds register with one app id/key pair and other builds with another. The SDK's
     * log output is then routed to Log.d under this class's tag.
     */
    public void registerMiPush(Context context) {

        if (BaseApp.getInstance().isReleaseBuild()) {
            MiPushClient.registerPush(context, PushConstant.miPushAppIdAltKey, PushConstant.miPushAppKeyAltKey);
        } else {
            MiPushClient.registerPush(context, PushConstant.miPushAppIdKey, PushConstant.miPushAppKeyKey);
        }

        LoggerInterface loggerInterface = new LoggerInterface() {
            @Override
            public void setTag(String s) {
            }

            @Override
            public void log(String s) {
                Log.d(TAG, s);
            }

            @Override
            public void log(String s, Throwable throwable) {
                Log.d(TAG, s, throwable);
            }
        };
        Logger.setLogger(BaseApp.getInstance(), loggerInterface);

    }


    public static MessagePushManager getInstance() {

        if (instance == null) {
            synchronized (MessagePushManager.class) {
                if (instance == null) {
                    instance = new MessagePushManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fills in the id for the current ROM if unknown, then returns early when that id is empty or
     * equals the saved one. For example, if the saved value is "A" and the current token is "A",
     * nothing is sent. If the token is "B", the bind request goes out and "B" is saved only on
     * success, so a failed bind is retried on the next call.
     */
    public void bindPushToken() {

        LogUtils.tag(TAG).i("pushMessageBind ");

        // 从 xiaomi  push 后台获取 push token
        if(RomUtil.checkIsMiUiRom()){
            miRegId = (TextUtils.isEmpty(miRegId)) ? MiPushClient.getRegId(BaseApp.getInstance()) : miRegId;
            MiPushClient.getRegId(BaseApp.getInstance());
        }else{
            firebaseToken = (TextUtils.isEmpty(firebaseToken)) ?  FirebaseInstanceId.getInstance().getToken() : firebaseToken;
        }

        String regId = RomUtil.checkIsMiUiRom() ? miRegId : firebaseToken;

        if (TextUtils.isEmpty(regId)) {
            LogUtils.tag(TAG).i("pushMessageBind token is null");
            return;
        }

        if (RomUtil.checkIsMiUiRom()) {

            // The saved id is keyed per user when logged in and under the bare key otherwise, so
            // logging in can trigger a fresh bind even with an unchanged id.
            String oldRegId = PrefUtil.getInstance().
                    getString(UserManager.isLoggedIn() ? PushConstant.miPushRegIdKey + UserManager.getUserId() : PushConstant.miPushRegIdKey);
            LogUtils.tag(TAG).d("old regId: %s, new regId:%s", oldRegId, miRegId);
            if (oldRegId != null && oldRegId.equals(miRegId)) {
                LogUtils.tag(TAG).i("mi regId same");
                return;
            }

        }else{

            String oldFireBaseToken = PrefUtil.getInstance().
                    getString(UserManager.isLoggedIn() ? PushConstant.fireBaseTokenKey + UserManager.getUserId() : PushConstant.fireBaseTokenKey);
            LogUtils.tag(TAG).d("firebase old token: %s, new token:%s", oldFireBaseToken, firebaseToken);
            if (oldFireBaseToken != null && oldFireBaseToken.equals(regId)) {
                LogUtils.tag(TAG).i("firebase token same");
                return;
            }

        }

        bindSequence = PushMessageHelper.getPushChannelType();

        if(TextUtils.isEmpty(regId)){
            return;
        }
        // May be null or carry uid 0 when nobody is logged in; the save below then uses the bare
        // key.
        final UserId userId = UserManager.getUserIdModel();
        // Final copy so the callback stores exactly the token that was sent.
        final String regIdCopy = regId;
        PushApi.bindPushToken2(userId, regId, bindSequence, new CustomObserver<TafResponse<JceStruct>>() {
            @Override
            public void handleResult(TafResponse<JceStruct> result) {
                if (!BaseApp.getInstance().isReleaseBuild()) {
                    ToastUtil.showToast3("bind sucess");
                }
                LogUtils.tag(TAG).i("-------bind sucess");
                if (RomUtil.checkIsMiUiRom()) {
                    // The form of the key follows the captured userId, while its suffix is read
                    // from UserManager when the response arrives.
                    PrefUtil.getInstance().putString(userId != null && userId.uid > 0 ? PushConstant.miPushRegIdKey + UserManager.getUserId() : PushConstant.miPushRegIdKey, miRegId);
                }else{
                    PrefUtil.getInstance().putString(userId != null && userId.uid > 0 ? PushConstant.fireBaseTokenKey + UserManager.getUserId() : PushConstant.fireBaseTokenKey, regIdCopy);
                }

            }

            @Override
            public void showError(Throwable e) {
                LogUtils.tag(TAG).i(e.getMessage());
                if (!BaseApp.getInstance().isReleaseBuild()) {
                    ToastUtil.showToast3("-------bind faile " + e.getMessage());
                }
                LogUtils.tag(TAG).i("bind faile " + e.getMessage());
            }
        });

    }


    /**
     * Sends an unbind only for a real user (uid above 0). On success, both saved ids for that uid
     * and both in-memory ids are cleared regardless of ROM, so the next bindPushToken fetches and
     * binds afresh.
     */
    public void unbindPush(final UserId userId) {

        if (userId != null && userId.uid > 0) {

            PushApi.unbindPushToken2(userId, new CustomObserver<TafResponse<JceStruct>>() {
                @Override
                public void handleResult(TafResponse<JceStruct> result) {
                    if (!BaseApp.getInstance().isReleaseBuild()) {
                        ToastUtil.showToast3("unbind sucess");
                    }

                    PrefUtil.getInstance().remove2(PushConstant.miPushRegIdKey + userId.uid);

                    miRegId = null;

                    PrefUtil.getInstance().remove2(PushConstant.fireBaseTokenKey + userId.uid);

                    firebaseToken = null;
                }

                @Override
                public void showError(Throwable e) {
                    if (!BaseApp.getInstance().isReleaseBuild()) {
                        ToastUtil.showToast3("unbind fail" + e.getMessage());
                    }
                }
            });

        }

    }

    public void setMiRegId(String token) {
        this.miRegId = token;
    }

    public void setFirebaseToken(String token) {
        firebaseToken = token;
    }

    /** The Xiaomi push registration id; see {@link #setMiRegId(String)}. */
    public void setRegId(String regId) {
        setMiRegId(regId);
    }

    /** Binds the push registration to the user on the server; see {@link #bindPushToken()}. */
    public void bindRegId() {
        bindPushToken();
    }
}
