/*
 * Turns incoming push payloads into notifications and turns taps on them into screens, reporting
 * tracker events along the way. The notify* methods run when a push arrives: they parse the JSON
 * content and pass the caller's Intent, as the click target, to the app's own NotificationManager.
 * They report an arrive event, and a show event only when system notifications are enabled. The
 * go* methods and the open* wrappers run on a tap: they build an Intent, start it from the given
 * Context and, for offline-sourced custom data, report startup and click events. Custom data uses
 * msgType 1 for official messages, 2 for friend requests and 3 for IM, each with a nested JSON
 * object in value.
 */
package com.dallevex.omhcg.manager.push.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.CustomContent;
import com.dallevex.omhcg.hcg.IMData;
import com.dallevex.omhcg.hcg.OfficalMsgNotice;
import com.dallevex.omhcg.hcg.PushMsgData;
import com.dallevex.omhcg.hcg.UserRelaApplyNotice;
import com.dallevex.omhcg.manager.OfficialMessageManager;
import com.dallevex.omhcg.manager.push.PushConstant;
import com.dallevex.omhcg.manager.push.xiaomipush.model.MiPushReceiveModel;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;
import com.dallevex.omhcg.uimanager.NotificationManager;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.MessageUtils;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.SystemUtils;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.utils.RomUtil;

public class PushMessageHelper {
    /**
     * Returns 2 on MIUI ROMs and 1 on any other ROM.
     */
    public static int getPushChannelType() {
        int channel = 1;
        if (RomUtil.checkIsMiUiRom()) {
            channel = 2;
        }
        return channel;
    }

    public static MiPushReceiveModel parseMiPushModel(String model) {
        return GsonUtil.fromJson(model, MiPushReceiveModel.class);
    }

    /**
     * 处理自定义推送
     *
     * @param intent  跳转Intent
     * @param content 自定义推送内容
     */
    public static void notifyCustomData(Intent intent, String content, String pushId) {
        LogUtils.tag("tolvin").d("notifyCustomData");
        // Content that is not a JSON object is dropped before parsing, with no notification and no
        // event.
        if (!GsonUtil.isJsonObject2(content)) {
            return;
        }
        PushMsgData d = GsonUtil.fromJson(content, PushMsgData.class);

        // Friend requests and official messages report arrival here, after the parse helper runs
        // and even if it returned early. IM pushes report inside parseIMMsg, because the reported
        // type depends on the inner msgType. Any other msgType is ignored.
        if (d.msgType == 2) {
            parseFriendApply(intent, d,pushId);
            TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_ARRIVE, "type", "friendrequest", "pushid", pushId, "channel", "firebase");
        } else if (d.msgType == 3) {
            parseIMMsg(intent, d, pushId);
        } else if (d.msgType == 1) {
            parseOfficialMsg(intent, d,pushId);
            TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_ARRIVE, "type", "officialmessage", "pushid", pushId, "channel", "firebase");
        }

    }

    /**
     * 处理自定义推送
     *
     * @param context  跳转Context
     * @param content 自定义推送内容
     */
    public static void goWithCustomData(Context context, String content,String pushId,int source) {
        LogUtils.tag("tolvin").d("goWithCustomData");
        // A null context or non-object content starts nothing and reports nothing.
        if (context == null || !GsonUtil.isJsonObject2(content)) {
            return;
        }

        PushMsgData d = GsonUtil.fromJson(content, PushMsgData.class);
        Intent intent = new Intent();

        if (d.msgType == 2) {
            // The screen is started by class name with fromPush set. FLAG_ACTIVITY_NEW_TASK lets a
            // non-Activity context, such as a receiver or the application, start it.
            intent.setClassName(BaseApp.getInstance().getPackageName(), "com.dallevex.omhcg.ui.friendmsg.ApplyActivity");
            intent.putExtra("fromPush", true);
            // The activity starts before the click is reported.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            if(source== PushConstant.SOURCE_OFFLINE){
                TrackerManager.getInstance().onEvent(EventEnum.APP_STARTUP, "from", "push-sys");
                TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_CLICK, "type", "friendrequest", "pushid", pushId, "channel", "firebase");
            }

        } else if (d.msgType == 3) {
            // If the inner value is not a JSON object, or parses to null, the tap ends without
            // opening anything or reporting a click.
            if (!GsonUtil.isJsonObject2(d.value)) {
                return;
            }

            IMData imData = GsonUtil.fromJson(d.value, IMData.class);
            if (imData == null) {
                return;
            }

            // Offline taps are reported before the open-session check below, so a click is counted
            // even when no screen opens. An inner msgType of 5 is reported as a game invite and
            // any other as im.
            if(source== PushConstant.SOURCE_OFFLINE){
                TrackerManager.getInstance().onEvent(EventEnum.APP_STARTUP, "from", "push-sys");

                if (imData.msgType == 5){
                    TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_CLICK, "type", "gameinvite", "pushid", pushId, "channel", "firebase");
                }else{
                    TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_CLICK, "type", "im", "pushid", pushId, "channel", "firebase");
                }

            }

            // The tap ends here only if the top activity is an IMSessionActivity whose
            // hideNetworkTip() value equals the pushed uid. Otherwise a session screen is started
            // with the sender's uid, nickname and avatar.
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            if (currentActivity instanceof IMSessionActivity) {

                if (((IMSessionActivity) currentActivity).hideNetworkTip() == imData.uid) {
                    // 当前已在该用户的会话页，不再重复打开
                    return;
                }
            }

            intent.setClassName(BaseApp.getInstance().getPackageName(), "com.dallevex.omhcg.ui.im.IMSessionActivity");
            intent.putExtra("EXTRA_UID", imData.uid);
            intent.putExtra("EXTRA_NAME", imData.nickName);
            intent.putExtra("EXTRA_AVATAR", imData.avatarUrl);
            intent.putExtra("fromNotify", true);
            intent.putExtra("fromPush", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else if (d.msgType == 1) {
            // Official messages open the list screen, not a single message, and the click is
            // reported after the start.
            intent.setClassName(BaseApp.getInstance().getPackageName(), "com.dallevex.omhcg.ui.im.OfficialMessageListActivity");
            intent.putExtra("fromPush", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            if(source== PushConstant.SOURCE_OFFLINE){
                TrackerManager.getInstance().onEvent(EventEnum.APP_STARTUP, "from", "push-sys");
                TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_CLICK, "type", "officialmessage", "pushid", pushId, "channel", "firebase");
            }
        }
    }


    /**
     * 处理好友申请推送
     */
    private static void parseFriendApply(Intent intent, PushMsgData data,String pushId) {
        LogUtils.tag("tolvin").d("parseFriendApply");
        // A friend request needs a parsable notice and its applyUserMini, whose uid, nickname and
        // avatar fill the notification. Without them nothing is shown or reported.
        if (!GsonUtil.isJsonObject2(data.value)) {
            return;
        }

        UserRelaApplyNotice notice = GsonUtil.fromJson(data.value, UserRelaApplyNotice.class);
        if (notice == null || notice.applyUserMini == null) {
            return;
        }

        // The show event depends on SystemUtils.isNotificationEnabled, but the notification call
        // below is made either way.
        if(SystemUtils.isNotificationEnabled(BaseApp.getInstance())){
            TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_SHOW, "type", "friendrequest", "pushid", pushId, "channel", "firebase");
        }

        NotificationManager.getInstance().showFriendApplyNotification(notice.applyUserMini.uid, notice.applyUserMini.nickName, notice.applyUserMini.avatarUrl, true, intent);
    }



    /**
     * 处理IM消息推送，只有 msgType=3 时解析
     */
    private static void parseIMMsg(Intent intent, PushMsgData data, String pushId) {
        LogUtils.tag("tolvin").d("parseIMMsg");
        if (!GsonUtil.isJsonObject2(data.value)) {
            return;
        }

        IMData imData = GsonUtil.fromJson(data.value, IMData.class);
        if (imData == null) return;

        // Inner msgType 5 is a game invite. Its arrive event is always reported, but the
        // notification and the show event need battleData, whose game ename goes into the
        // notification.
        if (imData.msgType == 5) {
            TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_ARRIVE, "type", "gameinvite", "pushid", pushId, "channel", "firebase");

            if (imData.battleData != null) {

                if(SystemUtils.isNotificationEnabled(BaseApp.getInstance())){
                    TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_SHOW, "type", "gameinvite", "pushid", pushId, "channel", "firebase");
                }

                LogUtils.tag("tolvin").d("parseIMMsg- show gameinvite notification");
                NotificationManager.getInstance().showGameInviteNotification(imData.msgId, imData.uid, imData.nickName, imData.avatarUrl, imData.battleData.game.ename, true, intent);
            }
        } else {

            TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_ARRIVE, "type", "im", "pushid", pushId, "channel", "firebase");

            if(SystemUtils.isNotificationEnabled(BaseApp.getInstance())){
                TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_SHOW, "type", "im", "pushid", pushId, "channel", "firebase");
            }

            // 将 IM 消息类型转换为通知文案类型
            int msgSubType = imData.msgType;
            // The IM type is remapped before MessageUtils builds the text: 0 becomes 1, 4 becomes
            // 3, 2 stays 2, 6 becomes 5, and other values pass through unchanged. For example,
            // msgType 4 is shown with the text MessageUtils gives for subtype 3, the nickname and
            // the value.
            switch (imData.msgType) {
                case 0:
                    msgSubType = 1;
                    break;
                case 4:
                    msgSubType = 3;
                    break;
                case 5:
                    msgSubType = 4;
                    break;
                case 2:
                    msgSubType = 2;
                    break;
                case 6:
                    msgSubType = 5;
                    break;
                default:
                    break;
            }
            // The type argument is 2 here and 1 for official messages in parseOfficialMsg.
            NotificationManager.getInstance().showMessageNotification(imData.uid, imData.nickName, imData.avatarUrl, 2, MessageUtils.getMessageContent(msgSubType, imData.nickName, imData.value), true, intent);
        }
    }

    /**
     * 处理官频推送
     *
     * @param data 自定义推送内容
     */
    private static void parseOfficialMsg(Intent intent,PushMsgData data,String pushId) {
        LogUtils.tag("tolvin").d("parseOfficialMsg");
        if (!GsonUtil.isJsonObject2(data.value)) {
            return;
        }

        OfficalMsgNotice officialNotice = GsonUtil.fromJson(data.value, OfficalMsgNotice.class);
        // Every level down to the sender user must be present, since that user's uid, nickname and
        // avatar fill the notification and OfficialMessageManager supplies the text.
        if (officialNotice == null || officialNotice.officalMsg == null || officialNotice.officalMsg.user == null) {
            return;
        }

        if(SystemUtils.isNotificationEnabled(BaseApp.getInstance())){
            TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_SHOW, "type", "officialmessage", "pushid", pushId, "channel", "firebase");
        }


        NotificationManager.getInstance().showMessageNotification(officialNotice.officalMsg.user.uid, officialNotice.officalMsg.user.nickName, officialNotice.officalMsg.user.avatarUrl, 1, OfficialMessageManager.getMessageText(officialNotice.officalMsg), true, intent);
    }

    /**
     * 处理H5的推送
     *
     * @param intent     跳转的Intent
     * @param customJson 自定义Json
     * @param url        跳转的URL地址
     */
    public static void notifyH5(Intent intent, String customJson, String url, String title, String text, String pushId,int statMsgType,int statMsgSubType, Bitmap iconBitmap) {
        LogUtils.tag("tolvin").d("notifyH5");
        // With no URL nothing is shown or reported; customJson is optional.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        CustomContent customContent = null;
        if (!TextUtils.isEmpty(customJson)) {
            try {
                // custom content 解析出错时依然能跳转，此处防止崩溃
                customContent = GsonUtil.fromJson(customJson, CustomContent.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Only uiStyle values 1 through 6 get the styled notification. Missing or unparsable
        // customJson, or any other uiStyle such as 0 or 7, falls back to the simple notification
        // with the same title, text, intent and icon.
        if (customContent != null && (customContent.uiStyle == 6 || customContent.uiStyle == 1 || customContent.uiStyle == 2
                || customContent.uiStyle == 3
                || customContent.uiStyle == 4
                || customContent.uiStyle == 5)) {

            NotificationManager.getInstance().showStyledNotification(title, text, intent, (int) System.currentTimeMillis(), customContent, iconBitmap, true);
        }else{
            NotificationManager.getInstance().showSimpleNotification(title, text, intent, (int) System.currentTimeMillis(), true, iconBitmap);
        }

        // The stat types are sent as strings. Arrive is reported for every push that reaches this
        // point, show only when notifications are enabled.
        TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_ARRIVE, "type", statMsgType+"","statMsgSubType", statMsgSubType+"","pushid", pushId,  "channel", "firebase");

        if(SystemUtils.isNotificationEnabled(BaseApp.getInstance())){
            TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_SHOW, "type", statMsgType+"","statMsgSubType", statMsgSubType+"","pushid", pushId,  "channel", "firebase");
        }
    }

    /**
     * 打开 h5 跳转
     * @param context
     * @param content
     */
    public static void goWithH5(Context context, String content,String pushId,int source,int statMsgType,int statMsgSubType) {
        LogUtils.tag("tolvin").d("goWithH5 - statMsgType:" + statMsgType);
        // content is the web address, passed to OmhcgWebActvitiy as EXTRA_URL. The push id, the
        // source (under "channel") and both stat types go along as extras. An empty address or
        // null context starts nothing.
        if (!TextUtils.isEmpty(content) && context != null) {
            Intent intent = new Intent(context, OmhcgWebActvitiy.class);
            intent.putExtra("frompush", "yes");
            intent.putExtra("pushId", pushId);
            intent.putExtra("channel", source);
            intent.putExtra("statMsgType", statMsgType);
            intent.putExtra("statMsgSubType", statMsgSubType);
            intent.putExtra("EXTRA_URL", content);
            // setFlags replaces any existing flags, leaving only NEW_TASK, which a non-Activity
            // context needs to start an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    public static void notifyActivityUrl(Intent intent,String customJson,String url,String title,String text,String pushId , int statMsgType,int statMsgSubType, Bitmap iconBitmap){


        // This check runs before the URL check, so a type-10 push with the setting off is dropped
        // without any event. The setting counts as on if it was never saved.
        if(10 ==statMsgType){
            //需要用户开启 “直播推送” 通知设置 才提示。
            if(!PrefUtil.getInstance().getBooleanWithDefault("notification_setting_audio_live",true)){
                return;
            }
        }


        LogUtils.tag("tolvin").d("notifyActivityUrl");
        if (TextUtils.isEmpty(url)) {
            return;
        }

        CustomContent customContent = null;
        if (!TextUtils.isEmpty(customJson)) {
            try {
                // custom content 解析出错时依然能跳转，此处防止崩溃
                customContent = GsonUtil.fromJson(customJson, CustomContent.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The style choice matches notifyH5: uiStyle 1 to 6 gives the styled notification,
        // anything else the simple one.
        if (customContent != null && (customContent.uiStyle == 6 || customContent.uiStyle == 1 || customContent.uiStyle == 2
                || customContent.uiStyle == 3
                || customContent.uiStyle == 4
                || customContent.uiStyle == 5)) {

            NotificationManager.getInstance().showStyledNotification(title, text, intent, (int) System.currentTimeMillis(), customContent, iconBitmap, true);
        }else{
            NotificationManager.getInstance().showSimpleNotification(title, text, intent, (int) System.currentTimeMillis(), true, iconBitmap);
        }


        // Reporting follows notifyH5: arrive always, show only when notifications are enabled.
        TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_ARRIVE,"type", statMsgType+"","statMsgSubType", statMsgSubType+"", "pushid", pushId, "channel", "firebase");
        if(SystemUtils.isNotificationEnabled(BaseApp.getInstance())){
            TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_SHOW,  "type", statMsgType+"","statMsgSubType", statMsgSubType+"","pushid", pushId, "channel", "firebase");
        }

    }

    public static void goWithActivityUrl(Context context, String content,String pushId,int source,int statMsgType,int statMsgSubType){
        LogUtils.tag("tolvin").d("goWithActivityUrl - statMsgType: %s, %s", statMsgType, content);
        if (!TextUtils.isEmpty(content) && context != null) {
            // LinkUtil turns the content link into an Intent. When it returns null, nothing is
            // started and no extras are added.
            Intent intent = LinkUtil.parseActivityIntent(content);
            if (intent != null) {
                intent.putExtra("frompush", "yes");
                intent.putExtra("pushId", pushId);
                intent.putExtra("channel", source);
                intent.putExtra("statMsgType", statMsgType);
                intent.putExtra("statMsgSubType", statMsgSubType);
                // The extras match goWithH5's, so both kinds of screen receive the same push
                // fields. LinkUtil then does the actual start.
                LinkUtil.startIntentActivity(context, intent);
            }
        }
    }

    /**
     * A push that opens an app page: the action is an activity link (see goWithActivityUrl).
     */
    public static void openPage(Context context, String action, String pushId, int source, int statMsgType, int statMsgSubType) {
        // Forwards unchanged, so the action must be a link that LinkUtil.parseActivityIntent turns
        // into an Intent.
        goWithActivityUrl(context, action, pushId, source, statMsgType, statMsgSubType);
    }

    /**
     * A push that opens a web page: the action is its address (see goWithH5).
     */
    public static void openUrl(Context context, String action, String pushId, int source, int statMsgType, int statMsgSubType) {
        goWithH5(context, action, pushId, source, statMsgType, statMsgSubType);
    }

    /**
     * A push that carries an app message (friend request, chat, ...; see goWithCustomData).
     */
    public static void showMessage(Context context, String msg, String pushId, int source) {
        // No stat types are passed because goWithCustomData takes the reported type from the
        // payload's msgType.
        goWithCustomData(context, msg, pushId, source);
    }
}
