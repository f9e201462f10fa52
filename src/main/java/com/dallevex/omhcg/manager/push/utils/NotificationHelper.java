/*
 * Builds and posts a system notification from a push payload map, whose "title" and "body" entries
 * become a bold, shortened title and a big-text body, with the caller's Intent as the click
 * action. On Android O and later it first registers a high-importance channel under the
 * default_notification_channel_id string, then posts under a time-based id. On MIUI 6 or later the
 * built notification goes to ShortcutBadger with a count of 0. When the payload carries a push id,
 * a show event is reported with that id and the device id.
 */
package com.dallevex.omhcg.manager.push.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.manager.push.PushConstant;
import com.dallevex.omhcg.util.SystemUtils;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.utils.RomUtil;

import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationHelper {
    private static final String NOTIFICATION_ACTION_KEY = "send_notification_action";
    private static final String CHANNEL_NAME = "ChannelName";

    public static void showNotification(Map<String, String> data, Intent intent, Bitmap iconBitmap) {
        String channelId = BaseApp.getInstance().getString(R.string.default_notification_channel_id);

        String title = data.get("title");
        String body = data.get("body");
        String pushId = data.get(PushConstant.EXTRA_PUSH_ID);

        // 处理 title
        int smallIcon = R.drawable.small_push_logo;
        // Titles of 30 characters or more are cut to their first 29 characters plus "...", so a
        // 40-character title becomes 32 characters. A null or empty title becomes empty and still
        // gets the bold tags below.
        int toTextLenth = 30;
        int color = ContextCompat.getColor(BaseApp.getInstance(), R.color.colorAccent);
        if (TextUtils.isEmpty(title)) {
            title = "";
        } else if (title.length() >= toTextLenth) {
            title = title.substring(0, toTextLenth - 1) + "...";
        }
        // The whole string is then parsed as HTML, so markup already inside the pushed title is
        // interpreted rather than shown as text. The compact mode flag exists only from Android N,
        // which is why there are two branches.
        title = "<b>" + title + "</b>";
        Spanned titleSpanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            titleSpanned = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT);
        } else {
            titleSpanned = Html.fromHtml(title);
        }

        // bigtext 式。使用的是 : android.support.v4.app.NotificationCompat.BigTextStyle
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(titleSpanned);
        style.bigText(body);

        // A per-notification request code gives each notification its own PendingIntent, so
        // earlier, still visible notifications keep their own extras.
        PendingIntent contentIntent = PendingIntent.getActivity(BaseApp.getInstance(), (int) System.currentTimeMillis(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // When the caller passes no bitmap, loadLargeIcon decodes the launcher icon again on every
        // call.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(BaseApp.getInstance(), channelId)
                .setSmallIcon(smallIcon)
                .setColor(color)
                .setLargeIcon(iconBitmap == null ? loadLargeIcon() : iconBitmap)
                .setContentTitle(titleSpanned)
                .setContentText(body)
                .setStyle(style)
                .setAutoCancel(true)
                .setContentIntent(contentIntent).setNumber(0).setPriority(NotificationCompat.PRIORITY_HIGH);
        NotificationManager notificationManager =
                (NotificationManager) BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);


        // On O and later a notification whose channel does not exist is not shown, so the channel
        // is created before notify. Creating a channel whose id already exists keeps the
        // importance the user chose, so calling this on every push is harmless. The channel's
        // launcher badge is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Since android Oreo notification channel is needed.
            NotificationChannel channel = new NotificationChannel(channelId,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            // disable show badge.
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }


        Notification notification = notificationBuilder.build();

        applyMiuiBadge(notification);

        // The id is the current time cast to int, so each push normally adds a notification
        // instead of replacing the last one. Two posts in the same millisecond would share an id,
        // and the later one replaces the earlier.
        int id = (int) System.currentTimeMillis();
        notificationManager.notify(id, notification);

        // 展示数据上报
        Map<String, String> params = new HashMap<>();
        // Pushes without an id are not reported, and the params map is then left unused.
        if (!TextUtils.isEmpty(pushId)) {
            params.put("pushid", pushId);
            params.put("deviceid", SystemUtils.getDeviceId(BaseApp.getInstance()));
            TrackerManager.getInstance().onEvent(EventEnum.OFFLINE_PUSH_SHOW, params);
        }
    }

    /**
     * BitmapFactory.decodeResource returns null when decoding fails, and the notification then has
     * no large icon.
     */
    private static Bitmap loadLargeIcon() {
        BaseApp app = BaseApp.getInstance();
        Resources res = app.getResources();
        Bitmap bitmapIcon = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
        return bitmapIcon;
    }

    /**
     * 发送通知 图标 数字
     *
     * @param notification
     */
    private static void applyMiuiBadge(Notification notification) {
        // MIUI is checked first, so getMiuiVersion is only asked on MIUI ROMs.
        if (RomUtil.checkIsMiUiRom() && RomUtil.getMiuiVersion() >= 6) {
            ShortcutBadger.applyNotification(BaseApp.getInstance(), notification, 0);
        }
    }
}
