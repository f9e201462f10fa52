/*
 * Turns one incoming data message into a local notification. The constructor copies the payload
 * fields out of the message's data map. dispatch optionally downloads the icon image first.
 * dispatchNotification then packs the fields into an intent aimed at NotificationClickReceiver and
 * hands it to the PushMessageHelper routine chosen by the numeric message type. The steps share
 * state only through the instance fields, and each instance is built around a single message.
 */
package com.dallevex.omhcg.manager.push.firebaseMessage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.firebase.messaging.RemoteMessage;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.BattleData;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.IMData;
import com.dallevex.omhcg.hcg.PushMsgData;
import com.dallevex.omhcg.manager.push.NotificationClickReceiver;
import com.dallevex.omhcg.manager.push.PushConstant;
import com.dallevex.omhcg.manager.push.utils.PushMessageHelper;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.Map;

public class PushMessageDispatcher {


    private RemoteMessage remoteMessage;

    private Map<String, String> data;
    private int messageType = 0;
    private String rawMessageType;
    private String message;
    private String messageId;
    private int count;                      //用于数据统计的类型  type
    private int sequence;                   //用于数据统计的类型  subType

    private String title;
    private String subtitle;
    private String imageUrl;
    private String link;
    private String extra;
    private String channel;
    private String pushId;


    private static final String TAG = "PushMessageDispatcher";

    private String notificationAction = "send_notification_action";

    /**
     * Icon downloaded by dispatch. It stays null when the payload has no icon URL, and it is
     * passed to the H5 and URL notification helpers.
     */
    private Bitmap avatarBitmap;


    /**
     * Collects the message to wrap; build refuses to proceed without one, throwing
     * NullPointerException before any payload parsing happens.
     */
    public static class Builder {

            private RemoteMessage message;

            public Builder setMessage(RemoteMessage message) {
                LogUtils.tag("message").d("setMessage");
                this.message = message;
                return this;
            }

            public PushMessageDispatcher build() {
                if (message == null) throw new NullPointerException("remoteMessage is null!");
                return new PushMessageDispatcher(this);
            }
        }

    /**
     * Reads every field up front so later steps never touch the map again; a key absent from the
     * payload leaves its field null.
     */
    private PushMessageDispatcher(Builder builder) {

        remoteMessage = builder.message;

        data = remoteMessage.getData();

        messageId = remoteMessage.getMessageId();

        rawMessageType = data.get(PushConstant.EXTRA_MESSAGE_TYPE);

        message = data.get("msg");

        // The three parses run in order inside one try, so the first failure skips the rest,
        // because Integer.valueOf throws on a missing (null) or non-numeric value. For example,
        // type "2" with no stat type yields messageType 2, count 0 and sequence 0, while a missing
        // type leaves all three at 0.
        try {
            messageType = Integer.valueOf(rawMessageType);

            count = Integer.valueOf(data.get(PushConstant.EXTRA_STAT_MSG_TYPE));

            sequence = Integer.valueOf(data.get(PushConstant.EXTRA_STAT_MSG_SUB_TYPE));
        }catch (Exception e){
            e.printStackTrace();
        }

        LogUtils.tag(TAG).d("messageType:"+messageType);

        title = data.get(PushConstant.EXTRA_TITLE);

        subtitle = data.get(PushConstant.EXTRA_BODY);

        imageUrl = data.get(PushConstant.EXTRA_ICON);

        link = data.get(PushConstant.EXTRA_ACTION);
        extra = data.get(PushConstant.EXTRA_ACTION_JSON);

        channel = data.get(PushConstant.EXTRA_SERVICE_TYPE);

        pushId = data.get(PushConstant.EXTRA_PUSH_ID);

    }

    /**
     * Assembles a sample custom payload as JSON. An IMData with battle and game details is
     * serialised to a string and stored as PushMsgData.value, then the outer object is serialised
     * again. As a side effect it switches messageType to the custom type.
     */
    private String buildSamplePayload() {
        messageType = PushConstant.TYPE_CUSTOM;
        PushMsgData pushMsgData = new PushMsgData();
        pushMsgData.msgType = 3;
        IMData data = new IMData();
        BattleData battleData = new BattleData();
        Game game = new Game();
        game.gameId = 1;
        game.ename = "OOOOO";
        battleData.game = game;
        data.battleData = battleData;
        data.msgType = 5;
        data.uid = 477840L;
        data.avatarUrl = "http://k2.jsqq.net/uploads/allimg/1711/17_171129092304_1.jpg";
        data.nickName = "alice";
        data.value = "This is the content.";
        pushMsgData.value = GsonUtil.toJson(data);
        return GsonUtil.toJson(pushMsgData);
    }

    /**
     * Builds the click intent for NotificationClickReceiver with the push id, channel, parsed
     * types, raw message and link, and marks the source as offline. It then posts the notification
     * that matches messageType; a type matching none of the three constants posts nothing.
     */
    private void dispatchNotification() {

        LogUtils.tag("pushtrace").d("dispatchMessage");

        Intent intent = new Intent(BaseApp.getInstance(), NotificationClickReceiver.class);
        intent.setAction("com.dallevex.poko.action.push");
        intent.putExtra(PushConstant.EXTRA_PUSH_ID, pushId);
        intent.putExtra(PushConstant.EXTRA_SERVICE_TYPE, channel);
        intent.putExtra(PushConstant.EXTRA_MESSAGE_TYPE, messageType);
        intent.putExtra(PushConstant.EXTRA_STAT_MSG_TYPE, count);
        intent.putExtra(PushConstant.EXTRA_STAT_MSG_SUB_TYPE, sequence);
        intent.putExtra(PushConstant.EXTRA_MSG, message);
        intent.putExtra(PushConstant.EXTRA_ACTION, link);
        intent.putExtra(PushConstant.EXTRA_CHANNEL, PushConstant.SOURCE_OFFLINE);


        if (messageType == PushConstant.TYPE_ACTIVITY) {  // h5 活动通知
            PushMessageHelper.notifyH5(intent, message, link, title, subtitle, pushId, count, sequence, avatarBitmap);
        } else if (messageType == PushConstant.TYPE_URL) {  // app 对应页面
            PushMessageHelper.notifyActivityUrl(intent, message, link, title, subtitle, pushId, count, sequence, avatarBitmap);
        } else if (messageType == PushConstant.TYPE_CUSTOM) {  // 自定义通知

            LogUtils.tag(TAG).d(message);

            // Custom notifications get only the raw message and push id; title, subtitle, link and
            // the downloaded icon are not passed here.
            PushMessageHelper.notifyCustomData(intent, message, pushId);
        }
    }


    /**
     * Entry point after building. With an icon URL, the notification is posted from the image
     * loader's result callback, so avatarBitmap is set before dispatchNotification reads it.
     * Without one it is posted at once with no icon.
     */
    public void dispatch() {
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideImageLoader.loadBitmapAsync(imageUrl, 0, 0, new CustomObserver<Bitmap>() {
                @Override
                public void handleResult(Bitmap result) {
                    avatarBitmap = result;
                    dispatchNotification();
                }
            });
        } else {
            dispatchNotification();
        }

    }

}
