/*
 * Takes MiPush SDK callbacks and turns them into app actions. A successful register result stores
 * the registration id and hands it to MessagePushManager once per receiver instance. A
 * notification click parses the JSON payload into instance fields and routes it to a page, a URL
 * or an in-app message. If no user is logged in, the app is only launched. If no activity is on
 * ActivityStack, the app is launched and a one-shot listener waits for MainActivity to resume
 * before dispatching; otherwise the top activity is used at once. dispatch reads the fields the
 * click handler filled, so those must be set before it runs.
 */
package com.dallevex.omhcg.manager.push.xiaomipush;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.manager.push.PushConstant;
import com.dallevex.omhcg.manager.push.manager.MessagePushManager;
import com.dallevex.omhcg.manager.push.utils.PushMessageHelper;
import com.dallevex.omhcg.manager.push.xiaomipush.model.MiPushReceiveModel;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class XiaomiMessageReceiver extends PushMessageReceiver {
    public static String TAG = "XiaomiMessageReceiver";
    /**
     * Registration id from the last successful register result; bindToServer passes it on.
     */
    private String mRegId;
    private String miPushMessageId;
    private String miPushmessagetype;
    private String miPushId;
    private String jsonContent;
    private MiPushReceiveModel miPushReceiveModel;
    private String miPushTitle;
    private String action;
    private String urlContent;
    private int messageType;
    private int statMsgType;
    private int statMsgSubType;
    private String servicetype = "";
    /**
     * Guards binding so the registration id is handed to MessagePushManager at most once per
     * receiver instance, however many register results arrive.
     */
    private boolean hasBind;
    /**
     * Set to true when a click arrives while no activity is on the stack.
     */
    private boolean waitForDispatch;

    public XiaomiMessageReceiver() {
        LogUtils.tag(TAG).d("XiaomiMessageReceiver : " + this);
    }


    /**
     * register 命令返回 regId，注册成功后绑定到服务器
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The registration id is the first command argument; it is null when the argument list is
        // null or empty.
        String regId = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
        if ("register".equals(command)) {
            LogUtils.tag(TAG).d("onCommandResult resultCode:%d, regId:%s", message.getResultCode(), regId);
            // Result code 0 is the success case; the hasBind check skips repeat binds, and
            // bindToServer checks the flag again under its lock.
            if (message.getResultCode() == 0L && !hasBind) {
                mRegId = regId;
                bindToServer();
            }
        }
        LogUtils.tag(TAG).d("onCommandResult:%s", message.toString());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        LogUtils.tag(TAG).d("onNotificationMessageClicked:%s", message.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        LogUtils.tag(TAG).d("onNotificationMessageArrived:%s", message.toString());
    }

    /**
     * 通知点击触发事件
     */
    @SuppressLint("CheckResult")
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        LogUtils.tag(TAG).d("onNotificationMessageClicked:%s", message.toString());

        miPushMessageId = message.getMessageId();
        jsonContent = message.getContent();
        // Empty or non-JSON content ends handling here, so no field changes and nothing is opened.
        if (TextUtils.isEmpty(jsonContent) || !GsonUtil.isJson(jsonContent)) {
            return;
        }
        miPushReceiveModel = PushMessageHelper.parseMiPushModel(jsonContent);
        miPushId = miPushReceiveModel.getPushId();
        miPushmessagetype = miPushReceiveModel.getMessagetype();
        miPushTitle = miPushReceiveModel.getTitle();
        action = miPushReceiveModel.getAction();
        LogUtils.tag(TAG).d("action:%s", action);
        // All three type fields must parse as integers, or the click is dropped. For example, a
        // messagetype of "2" gives messageType 2, while "abc" or a missing value makes
        // Integer.valueOf throw NumberFormatException.
        try {
            messageType = Integer.valueOf(miPushmessagetype);
            statMsgType = Integer.valueOf(miPushReceiveModel.getStatMsgType());
            statMsgSubType = Integer.valueOf(miPushReceiveModel.getStatMsgSubType());
        } catch (NumberFormatException e) {
            LogUtils.tag(TAG).d("invalid push type fields: %s", jsonContent);
            return;
        }
        servicetype = miPushReceiveModel.getServicetype();
        // Without a logged-in user the app is only brought up; no page, URL or message is opened.
        if (!UserManager.isLoggedIn()) {
            UIUtil.launchApp(context);
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            // No activity yet: start the app and dispatch once MainActivity resumes
            waitForDispatch = true;
            UIUtil.launchApp(context);
            // Events from activities other than MainActivity are ignored. The listener removes
            // itself on the first MainActivity RESUME, so later resumes don't dispatch the same
            // push again.
            ActivityStack.getInstance().addActivityEventListener(new ActivityStack.ActivityEventListener() {
                        @Override
                        public void onActivityEvent(Activity activity, ActivityEvent event) {
                            if (activity instanceof MainActivity) {
                                switch (event) {
                                    case RESUME:
                                        ActivityStack.getInstance().removeActivityEventListener(this);
                                        dispatch(activity);
                                        break;
                                }
                            }
                        }
                    });
        } else {
            dispatch(activity);
        }
    }

    /**
     * Posts the routing to the Android main thread, whatever thread the caller is on. The fields
     * are read when the runnable runs, not when it is posted. A messageType that matches none of
     * the three constants opens nothing.
     */
    private void dispatch(final Context context) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {

                if (messageType == PushConstant.MESSAGE_TYPE_PAGE) {
                    PushMessageHelper.openPage(context, action, miPushId, PushConstant.PUSH_CHANNEL_XIAOMI, statMsgType, statMsgSubType);
                } else if (messageType == PushConstant.MESSAGE_TYPE_URL) {
                    PushMessageHelper.openUrl(context, action, miPushId, PushConstant.PUSH_CHANNEL_XIAOMI, statMsgType, statMsgSubType);
                } else if (messageType == PushConstant.MESSAGE_TYPE_MSG) {
                    PushMessageHelper.showMessage(context, miPushReceiveModel.getMsg(), miPushId, PushConstant.PUSH_CHANNEL_XIAOMI);
                }
            }
        });
    }


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String regId = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
        if ("register".equals(command)) {
            LogUtils.tag(TAG).d("onReceiveRegisterResult resultCode:%d, regId:%s", message.getResultCode(), regId);
            // There is no hasBind check here; bindToServer returns early if binding already
            // happened.
            if (message.getResultCode() == 0L) {
                mRegId = regId;
                bindToServer();
            }
        }
        LogUtils.tag(TAG).d("onReceiveRegisterResult:%s", mRegId);

    }

    /**
     * Synchronized so two register callbacks can't both pass the flag check. setRegId must come
     * before bindRegId so the bind uses this id.
     */
    private synchronized void bindToServer() {
        if (hasBind) {
            return;
        }
        hasBind = true;
        MessagePushManager.getInstance().setRegId(mRegId);
        MessagePushManager.getInstance().bindRegId();
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
    }
}
