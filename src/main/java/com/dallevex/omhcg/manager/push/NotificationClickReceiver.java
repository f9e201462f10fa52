/*
 * Handles taps on app notifications, choosing the work by intent action: a push, a group chat's
 * read or open button, or an audio room. A user who is not logged in only gets the app launched,
 * whatever the action. For a push, the extras are copied into fields and a click is reported.
 * dispatchMessage then routes by push type and URL prefix to the page the push names. When no
 * usable activity is on top, the app is launched first, and the push or room is handled on
 * MainActivity's first resume by a one-shot listener that reads the fields and the intent at that
 * later time.
 */
package com.dallevex.omhcg.manager.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.manager.push.utils.PushMessageHelper;
import com.dallevex.omhcg.ui.im.groupchat.GroupChatActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.uimanager.NotificationManager;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class NotificationClickReceiver extends BroadcastReceiver {

    private static final String TAG = "NotificationClickReceiver";


    private String pushId = "";
    private String pushUrl = "";
    private String pushTitle = "";
    private String pushMsg = "";
    private int messageType;
    private int pushType;
    private int pushSource;
    private int statMsgSubType;
    /**
     * Extras of the latest push or audio room intent; reportAppStartup and dispatchMessage read
     * the button index and style type from it, so it must be set before either runs.
     */
    private Bundle extras;
    private Context appContext;
    private boolean pendingAfterLaunch;

    public NotificationClickReceiver() {
        LogUtils.tag(TAG).d("NotificationClickReceiver");
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Intents without an action are ignored before the login check, so they do not even launch
        // the app.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        appContext = context;

        String action = intent.getAction();
        LogUtils.tag(TAG).d("onReceive");
        // Checked before the action, so read, open and audio room actions also just start the app
        // for a logged-out user.
        if (!UserManager.isLoggedIn()) {
            // 未登陆用户，直接启动app
            UIUtil.launchApp(context);
            return;
        }
        if (NotificationConstant.ACTION_PUSH.equals(action)) {
            extras = intent.getExtras();
            // An empty bundle drops the click entirely: nothing is removed, reported or
            // dispatched.
            if (extras == null || extras.isEmpty()) {
                return;
            }
            // Style types 1 and 6 remove the shown notification by id and collapse the panel; when
            // the style extra is absent, its default of -1 skips this.
            int notifyId = intent.getIntExtra(PushConstant.EXTRA_NOTIFY_ID, -1);
            if (intent.getIntExtra(PushConstant.EXTRA_STYLE_TYPE, -1) == 1 || intent.getIntExtra(PushConstant.EXTRA_STYLE_TYPE, -1) == 6) {
                NotificationManager.getInstance().removeNotification(notifyId);
                NotificationManager.collapseNotificationPanel();
            }
            // These fields outlive onReceive because the deferred listener reads them through
            // dispatchMessage once MainActivity resumes.
            pushId = extras.getString(PushConstant.EXTRA_PUSH_ID);
            pushTitle = extras.getString(PushConstant.EXTRA_SERVICE_TYPE);
            pushType = extras.getInt(PushConstant.EXTRA_MESSAGE_TYPE);
            pushSource = extras.getInt(PushConstant.EXTRA_STAT_MSG_TYPE);
            statMsgSubType = extras.getInt(PushConstant.EXTRA_STAT_MSG_SUB_TYPE);
            pushUrl = extras.getString(PushConstant.EXTRA_ACTION);
            pushMsg = extras.getString(PushConstant.EXTRA_MSG);
            messageType = extras.getInt(PushConstant.EXTRA_CHANNEL);

            // Reported before dispatch, so the click is counted even when the app has to be
            // launched first.
            reportAppStartup();
            // A missing or finishing top activity cannot host the next screen, so the app is
            // started and dispatch waits.
            Activity aty = ActivityStack.getInstance().getTopActivity();
            if (aty == null || aty.isFinishing()) {
                pendingAfterLaunch = true;
                // 启动App启动页
                UIUtil.launchApp(context);
                // 等App启动验证通过后分发推送消息
                ActivityStack.getInstance().addActivityEventListener(new ActivityStack.ActivityEventListener() {
                    @Override
                    public void onActivityEvent(Activity activity, ActivityEvent evt) {
                        // Only MainActivity's RESUME counts. The listener then removes itself, so
                        // later resumes do not dispatch again, and it dispatches with that
                        // activity as context.
                        boolean out = activity instanceof MainActivity;
                        if (out && evt == ActivityEvent.RESUME) {
                            LogUtils.tag(TAG).i("MainActivity first resume");
                            ActivityStack.getInstance().removeActivityEventListener(this);
                            dispatchMessage(activity);
                        }
                    }
                });
            } else {
                dispatchMessage(aty);
            }
        }
        else if (NotificationConstant.ACTION_NOTIFICATION_READ.equals(action)){
            // 用户点击已读按钮
            int notifyId = intent.getIntExtra(PushConstant.EXTRA_PUSH_ID, -1);
            // The notification id comes from the pushId extra here, read as an int; the group id
            // defaults to -1 when absent.
            long groupId = intent.getLongExtra("groupId", -1L);
            NotificationManager.getInstance().cancelNotification(notifyId);
            GroupDataManager.getInstance().markSessionRead(groupId);
            // The read button is tracked with res 2, while the open button reports res 1.
            TrackerManager.getInstance().onEvent(EventEnum.GROUP_PUSH_CLICK, "res", "2");
        }
        else if (NotificationConstant.ACTION_NOTIFICATION_OPEN.equals(action)){
            // 用户点击打开按钮
            int notifyId = intent.getIntExtra(PushConstant.EXTRA_PUSH_ID, -1);
            NotificationManager.getInstance().cancelNotification(notifyId);
            long groupId = intent.getLongExtra("groupId", -1L);
            // Group type 3 requires membership: a non-member only sees a toast, and by then the
            // notification has already been cancelled.
            int groupType = intent.getIntExtra("groupType", -1);
            if(groupType == 3
                    && !GroupDataManager.getInstance().isInGroup(groupId)){
                ToastUtil.showToast(BaseApp.getInstance().getString(R.string.join_group_first));
                return;
            }
            Intent start = new Intent(context, GroupChatActivity.class);
            start.putExtra("groupId", groupId);
            start.putExtra("groupType", groupType);
            start.putExtra("groupName", intent.getStringExtra("groupName"));
            // Needed because the activity is started from a receiver Context, not from an
            // Activity.
            start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(start);
            TrackerManager.getInstance().onEvent(EventEnum.GROUP_PUSH_CLICK, "res", "1");
        }
        else if(NotificationConstant.ACTION_AUDIOROOM.equals(action)){
            extras = intent.getExtras();
            if(extras == null || extras.isEmpty()){
                LogUtils.d("extras == null");
                return;
            }
            Activity aty = ActivityStack.getInstance().getTopActivity();
            if (aty == null || aty.isFinishing()) {
                // Same deferred pattern as the push branch; roomId and anchorId are read from the
                // captured intent when MainActivity first resumes, and each defaults to -1.
                pendingAfterLaunch = true;
                // 启动App启动页
                UIUtil.launchApp(context);
                // 等App启动验证通过后打开房间
                ActivityStack.getInstance().addActivityEventListener(new ActivityStack.ActivityEventListener() {
                    @Override
                    public void onActivityEvent(Activity activity, ActivityEvent evt) {
                        boolean out = activity instanceof MainActivity;
                        if (out && evt == ActivityEvent.RESUME) {
                            LogUtils.tag(TAG).i("MainActivity first resume");
                            ActivityStack.getInstance().removeActivityEventListener(this);
                            OpenLivingRoomUtil.openLivingRoom(context, intent.getLongExtra("roomId", -1L),
                                    intent.getLongExtra("anchorId", -1L), null, null, 9);
                        }
                    }
                });
            } else {
                OpenLivingRoomUtil.openLivingRoom(context, intent.getLongExtra("roomId", -1L),
                        intent.getLongExtra("anchorId", -1L), null, null, 9);
            }
        }
    }

    /**
     * Reports only for types 2 and 3. A statMsgType equal to STAT_SUB_TYPE_DEFAULT (5) counts as
     * push-op and any other value as push-sys. For type 2, the click event also records the
     * pressed button: pushType 2, source 5 and button index 2 report startup from push-op and a
     * click with pushStyleButton 2.
     */
    private void reportAppStartup() {
        if (pushType == PushConstant.TYPE_ACTIVITY) {
            if (pushSource == PushConstant.STAT_SUB_TYPE_DEFAULT) {
                TrackerManager.getInstance().onEvent(EventEnum.APP_STARTUP, "from", "push-op");
            } else {
                TrackerManager.getInstance().onEvent(EventEnum.APP_STARTUP, "from", "push-sys");
            }
            // 区分下push 加了button
            if (extras != null && extras.getInt(PushConstant.EXTRA_STYLE_BUTTON_INDEX) == 1) {
                TrackerManager.getInstance()
                        .onEvent(EventEnum.OFFLINE_PUSH_CLICK, "type", pushSource + "", "statMsgSubType", statMsgSubType + "", "pushid", pushId, "channel", "firebase", "pushStyleButton", "1");
            } else if (extras != null && extras.getInt(PushConstant.EXTRA_STYLE_BUTTON_INDEX) == 2) {
                TrackerManager.getInstance()
                        .onEvent(EventEnum.OFFLINE_PUSH_CLICK, "type", pushSource + "", "statMsgSubType", statMsgSubType + "", "pushid", pushId, "channel", "firebase", "pushStyleButton", "2");
            } else {
                TrackerManager.getInstance()
                        .onEvent(EventEnum.OFFLINE_PUSH_CLICK, "type", pushSource + "", "statMsgSubType", statMsgSubType + "", "pushid", pushId, "channel", "firebase");
            }

        } else if (pushType == PushConstant.TYPE_URL) {

            // Type 3 reports the same startup split but never records a button.
            if (pushSource == PushConstant.STAT_SUB_TYPE_DEFAULT) {
                TrackerManager.getInstance().onEvent(EventEnum.APP_STARTUP, "from", "push-op");
            } else {
                TrackerManager.getInstance().onEvent(EventEnum.APP_STARTUP, "from", "push-sys");
            }

            TrackerManager.getInstance()
                    .onEvent(EventEnum.OFFLINE_PUSH_CLICK, "type", pushSource + "", "statMsgSubType", statMsgSubType + "", "pushid", pushId, "channel", "firebase");
        } else if (pushType == PushConstant.TYPE_CUSTOM) {
        }
    }

    /**
     * Uses only the fields set in onReceive. Style type 1 with type 2 or 3 routes by URL prefix:
     * "activity" goes to goWithActivityUrl, "http" goes to goWithH5, and anything else does
     * nothing. Every other push is routed by type alone: 2 to goWithH5, 3 to goWithActivityUrl,
     * and 1 to goWithCustomData with the msg extra. Any other type is dropped.
     */
    private void dispatchMessage(Context context) {

        LogUtils.tag(TAG).d("dispatchMsg %s", pushType);
        if (extras != null && extras.getInt(PushConstant.EXTRA_STYLE_TYPE, -1) == 1 && (pushType == PushConstant.TYPE_ACTIVITY || pushType == PushConstant.TYPE_URL)) {
            // pushUrl is null if the action extra is absent, in which case nothing is dispatched.
            if (pushUrl != null && pushUrl.startsWith("activity")) {
                PushMessageHelper.goWithActivityUrl(context, pushUrl, pushId, messageType, pushSource, statMsgSubType);
            } else if (pushUrl != null && pushUrl.startsWith("http")) {
                PushMessageHelper.goWithH5(context, pushUrl, pushId, messageType, pushSource, statMsgSubType);
            }
            return;
        }

        if (pushType == PushConstant.TYPE_ACTIVITY) {
            PushMessageHelper.goWithH5(context, pushUrl, pushId, messageType, pushSource, statMsgSubType);
        } else if (pushType == PushConstant.TYPE_URL) {
            PushMessageHelper.goWithActivityUrl(context, pushUrl, pushId, messageType, pushSource, statMsgSubType);
        } else if (pushType == PushConstant.TYPE_CUSTOM) {
            LogUtils.tag(TAG).d("dispatchMsg 1");
            PushMessageHelper.goWithCustomData(context, pushMsg, pushId, messageType);
        }
    }
}
