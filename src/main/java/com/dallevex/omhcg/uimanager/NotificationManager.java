/*
 * Builds and posts the app's notifications through NotificationCompat: everything goes on one
 * high-importance message channel except the voice-room notice, which has its own low-importance
 * channel. Each show method derives a notification id from a user or group id and picks a tap
 * target: either a broadcast carrying an offline push's Intent, or an activity opened by class
 * name. It then posts through notify, where a repeated id replaces the earlier notification. Chat,
 * invitation and group ids go into a shared set so onChatTabVisible can cancel them together, and
 * invitationIds blocks a repeated invitation.
 */
package com.dallevex.omhcg.uimanager;

import com.dallevex.omhcg.hcg.CustomContent;
import com.dallevex.omhcg.hcg.CustomButton;
import android.text.style.ForegroundColorSpan;
import android.text.Spanned;
import android.text.SpannableString;
import android.graphics.Color;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.manager.push.NotificationClickReceiver;
import com.dallevex.omhcg.manager.push.NotificationConstant;
import com.dallevex.omhcg.manager.push.PushConstant;
import com.dallevex.omhcg.util.PrefUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's system notifications: chat messages (one per chat partner), friend requests, game
 * invitations, group messages, the offline pushes (plain or styled), and the ongoing notice while
 * the user is in a voice room. A notification the app raises itself opens the matching screen when
 * tapped; one raised for an offline push carries the push's own intent (handled by
 * NotificationClickReceiver). In-app notifications respect the message notification setting.
 */
public class NotificationManager {
    /**
     * This id lies above every derived id below, which all stay under 0x8000000, so the voice-room
     * notice never replaces a chat, invitation or group notification, nor is replaced by one.
     */
    public static final int KEEP_ALIVE_NOTIFICATION_ID = 0x7FFF0001;
    public static final String CHANNEL_MESSAGE = "channel_message";
    /**
     * ensureChannel creates a channel only when it is missing, so a changed name or importance
     * here does not reach a channel an install already has.
     */
    public static final String CHANNEL_KEEP_ALIVE = "channel_audio_room_id_keep_alive";

    /** Ids of the game invitations already notified, so one is not shown twice. */
    public static final Set<String> invitationIds = Collections.synchronizedSet(new HashSet<String>());

    private static final NotificationManager INSTANCE = new NotificationManager();
    /**
     * Holds the ids that onChatTabVisible cancels as a group. Friend requests and offline pushes
     * are never added. Single calls are guarded by the synchronized wrapper; the
     * snapshot-and-clear in onChatTabVisible locks the set explicitly.
     */
    private final Set<Integer> chatNotificationIds = Collections.synchronizedSet(new HashSet<Integer>());

    public static NotificationManager getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return BaseApp.getInstance();
    }

    /**
     * Channels exist only from Android 8.0; below that, NotificationCompat ignores the channel id.
     * An existing channel is left as it is.
     */
    private static void ensureChannel(Context context, String channelId, int nameRes, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager manager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(nameRes), importance));
            }
        }
    }

    /**
     * Base of every app-raised notification except the voice-room notice. BigTextStyle lets long
     * text expand and auto-cancel removes the notification on tap. The high priority and the
     * default sound, vibration and lights matter before Android 8.0, where channel importance does
     * not exist.
     */
    private NotificationCompat.Builder builder(String title, String text) {
        Context context = context();
        ensureChannel(context, CHANNEL_MESSAGE, R.string.base_notification_channel_message,
                android.app.NotificationManager.IMPORTANCE_HIGH);
        return new NotificationCompat.Builder(context, CHANNEL_MESSAGE)
                .setSmallIcon(R.drawable.base_ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
    }

    /**
     * Posting with an id that is already showing replaces that notification, which is how each
     * chat partner keeps a single notification.
     */
    private void notify(int id, NotificationCompat.Builder builder) {
        NotificationManagerCompat.from(context()).notify(id, builder.build());
    }

    /**
     * The tap of an offline push notification: its broadcast to NotificationClickReceiver, with
     * the notification id added.
     */
    private static PendingIntent pushIntent(Intent intent, int notifyId) {
        // The extra is written into the caller's own Intent. The request code is the notification
        // id, so notifications with different ids never share a PendingIntent, and
        // FLAG_UPDATE_CURRENT lets a repeated id refresh the extras of its existing one.
        intent.putExtra(PushConstant.EXTRA_NOTIFY_ID, notifyId);
        return PendingIntent.getBroadcast(context(), notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Targets an activity in this package by class name. FLAG_ACTIVITY_NEW_TASK is needed to start
     * an activity from the application context. CLEAR_TOP clears the screens above an instance of
     * that screen already in the task.
     */
    private static PendingIntent screenIntent(String className, int requestCode, Intent extras) {
        Intent intent = new Intent();
        intent.setClassName(context().getPackageName(), className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context(), requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Extras are gathered in a throwaway Intent that screenIntent copies. The request code is the
     * notification id, so each partner's tap keeps its own uid and name.
     */
    private static PendingIntent chatIntent(long uid, String nickName, String avatarUrl, int notifyId) {
        Intent extras = new Intent();
        extras.putExtra("EXTRA_UID", uid);
        extras.putExtra("EXTRA_NAME", nickName);
        extras.putExtra("EXTRA_AVATAR", avatarUrl);
        extras.putExtra("fromNotify", true);
        return screenIntent("com.dallevex.omhcg.ui.im.IMSessionActivity", notifyId, extras);
    }

    /**
     * Folds the 64-bit uid into 27 bits, keeping ids below 0x8000000, so flipping bits 24 and 25
     * for the other kinds stays positive and below the voice-room id. Example: uid 0x100000005
     * gives 5 ^ 1 = 4; uid 5 gives 5.
     */
    private static int chatNotificationId(long uid) {
        return (int) (uid ^ (uid >>> 32)) & 0x7FFFFFF;
    }

    /**
     * Only in-app notifications check this switch; offline pushes are shown regardless.
     */
    private static boolean inAppAllowed() {
        return PrefUtil.getInstance().isOpenMsgNotification();
    }

    /**
     * True while the messages page is resumed and visible (set by MsgFragment); the chats are on
     * screen then, so in-app chat notifications are not shown.
     */
    public volatile boolean msgPageVisible;

    // ---- chat ----

    /**
     * A chat message from the user (msgType 1: an official message). fromPush selects the push's
     * intent (the first one given) for the tap; otherwise the chat opens.
     */
    public void showChatMessage(long uid, String nickName, String avatarUrl, int msgType, String text,
                                boolean fromPush, Intent... intents) {
        // A push-borne message is always shown. An in-app one needs the switch on and the messages
        // page hidden, so fromPush false with the page visible returns here.
        if (!fromPush && (!inAppAllowed() || msgPageVisible)) {
            return;
        }
        int id = chatNotificationId(uid);
        PendingIntent tap;
        // intents is checked because a caller may pass null or no Intent; the in-app tap is then
        // used even for a push.
        if (fromPush && intents != null && intents.length > 0) {
            tap = pushIntent(intents[0], id);
        } else if (msgType == 1) {
            // Official messages (msgType 1) open their list screen instead of a single chat.
            tap = screenIntent("com.dallevex.omhcg.ui.im.OfficialMessageListActivity", id, null);
        } else {
            tap = chatIntent(uid, nickName, avatarUrl, id);
        }
        // Recorded so that showing the messages page later clears it.
        chatNotificationIds.add(id);
        notify(id, builder(nickName, text).setContentIntent(tap));
    }

    /**
     * Same as showChatMessage, for a message that came with an offline push.
     */
    public void showMessageNotification(long uid, String nickName, String avatarUrl, int msgType, String text,
                                        boolean fromPush, Intent intent) {
        showChatMessage(uid, nickName, avatarUrl, msgType, text, fromPush, intent);
    }

    // ---- friend requests and invitations ----

    public void showFriendRequest(long uid, String nickName, String avatarUrl, boolean fromPush, Intent... intents) {
        // Unlike a chat message, a friend request is shown even while the messages page is
        // visible.
        if (!fromPush && !inAppAllowed()) {
            return;
        }
        Context context = context();
        // Flipping bit 24 keeps a friend request apart from the same user's chat notification; uid
        // 5 gives 0x1000005.
        int id = chatNotificationId(uid) ^ 0x1000000;
        PendingIntent tap;
        if (fromPush && intents != null && intents.length > 0) {
            tap = pushIntent(intents[0], id);
        } else {
            Intent extras = new Intent();
            // On this in-app path ApplyActivity also receives 'fromPush' set to true.
            extras.putExtra("fromPush", true);
            tap = screenIntent("com.dallevex.omhcg.ui.friendmsg.ApplyActivity", id, extras);
        }
        // Not added to chatNotificationIds, so opening the messages page leaves it in place.
        notify(id, builder(context.getString(R.string.base_notification_friend_request_title),
                context.getString(R.string.base_notification_friend_request, nickName)).setContentIntent(tap));
    }

    /** Same as showFriendRequest, for a request that came with an offline push. */
    public void showFriendApplyNotification(long uid, String nickName, String avatarUrl, boolean fromPush, Intent intent) {
        showFriendRequest(uid, nickName, avatarUrl, fromPush, intent);
    }

    /**
     * A game invitation from the user; an invitation id already shown is not shown again.
     */
    public void showGameInvite(String invitationId, long fromUid, String nickName, String avatarUrl, String gameName,
                               boolean fromPush, Intent... intents) {
        // Set.add returns false for an id already present, so a repeat returns at once. The id is
        // recorded before the switch is checked, so an invitation blocked by the switch is never
        // shown later either. Nothing here removes ids, so they stay until the process ends. An
        // empty or null id skips this check.
        if (!TextUtils.isEmpty(invitationId) && !invitationIds.add(invitationId)) {
            return;
        }
        if (!fromPush && !inAppAllowed()) {
            return;
        }
        Context context = context();
        // Bit 25 separates an invitation from the same user's chat and friend request. The in-app
        // tap opens the chat with the inviter.
        int id = chatNotificationId(fromUid) ^ 0x2000000;
        PendingIntent tap = fromPush && intents != null && intents.length > 0
                ? pushIntent(intents[0], id) : chatIntent(fromUid, nickName, avatarUrl, id);
        chatNotificationIds.add(id);
        notify(id, builder(nickName, context.getString(R.string.base_notification_game_invite, gameName)).setContentIntent(tap));
    }

    /** Same as showGameInvite, for an invitation that came with an offline push. */
    public void showGameInviteNotification(String msgId, long fromUid, String nickName, String avatarUrl, String gameName,
                                           boolean fromPush, Intent intent) {
        showGameInvite(msgId, fromUid, nickName, avatarUrl, gameName, fromPush, intent);
    }

    // ---- groups ----

    /**
     * A group message: tapping (or "open") opens the group chat, "read" marks the group read.
     */
    public void showGroupNotification(long groupId, String groupName, String groupIcon, int groupType,
                                      long uid, String nickName, String avatarUrl, String text) {
        // Only the switch is checked; a group message shows even while the messages page is
        // visible.
        if (!inAppAllowed()) {
            return;
        }
        Context context = context();
        // Flips both bits 24 and 25; groupId 5 gives 0x3000005.
        int id = chatNotificationId(groupId) ^ 0x3000000;
        // Both taps are broadcasts to NotificationClickReceiver, told apart by their action, and
        // each carries the notification id under EXTRA_PUSH_ID.
        Intent open = new Intent(context, NotificationClickReceiver.class);
        open.setAction(NotificationConstant.ACTION_NOTIFICATION_OPEN);
        open.putExtra(PushConstant.EXTRA_PUSH_ID, id);
        open.putExtra("groupId", groupId);
        open.putExtra("groupType", groupType);
        open.putExtra("groupName", groupName);
        Intent read = new Intent(context, NotificationClickReceiver.class);
        read.setAction(NotificationConstant.ACTION_NOTIFICATION_READ);
        read.putExtra(PushConstant.EXTRA_PUSH_ID, id);
        read.putExtra("groupId", groupId);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // The open PendingIntent serves both the body tap and the 'open' button; 'read' takes id +
        // 1 as its request code.
        PendingIntent openIntent = PendingIntent.getBroadcast(context, id, open, flags);
        PendingIntent readIntent = PendingIntent.getBroadcast(context, id + 1, read, flags);
        // The sender prefix is added only when a name is known: nickName 'N' and text 'hi' give
        // 'N: hi', while an empty name gives 'hi'.
        String line = TextUtils.isEmpty(nickName) ? text : nickName + ": " + text;
        chatNotificationIds.add(id);
        notify(id, builder(groupName, line)
                .setContentIntent(openIntent)
                .addAction(0, context.getString(R.string.base_notification_read), readIntent)
                .addAction(0, context.getString(R.string.base_notification_open), openIntent));
    }

    // ---- offline pushes ----

    public void showSimpleNotification(String title, String text, Intent intent, int notifyId, boolean fromPush, Bitmap icon) {
        // No switch check here. The caller's notifyId is the notification id, and pushIntent adds
        // it to the caller's Intent before the tap is built.
        NotificationCompat.Builder builder = builder(title, text).setContentIntent(pushIntent(intent, notifyId));
        if (icon != null) {
            builder.setLargeIcon(icon);
        }
        notify(notifyId, builder);
    }

    /**
     * A push with the operation style: a big picture when one came with it.
     */
    public void showStyledNotification(String title, String text, Intent intent, int notifyId, CustomContent customContent,
                                       Bitmap icon, boolean fromPush) {
        // Written first so the button Intents copied from this one below carry the style type too;
        // without customContent the type is 1.
        intent.putExtra(PushConstant.EXTRA_STYLE_TYPE, customContent != null ? customContent.uiStyle : 1);
        CharSequence styledTitle = title;
        Integer titleColor = parseColor(customContent != null ? customContent.titleColor : null);
        // A colour span covers the whole title; with no valid colour the plain title stays.
        if (titleColor != null && title != null) {
            SpannableString span = new SpannableString(title);
            span.setSpan(new ForegroundColorSpan(titleColor), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledTitle = span;
        }
        NotificationCompat.Builder builder = builder(null, text)
                .setContentTitle(styledTitle)
                .setContentIntent(pushIntent(intent, notifyId));
        Integer bgColor = parseColor(customContent != null ? customContent.bgColor : null);
        // Only a colour that parses is applied; setColorized asks the system to fill the
        // background with it.
        if (bgColor != null) {
            builder.setColor(bgColor);
            builder.setColorized(true);
        }
        if (icon != null) {
            builder.setLargeIcon(icon);
            // BigPictureStyle replaces the BigTextStyle set by builder; the summary shows the text
            // under the expanded picture.
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(icon).setSummaryText(text));
        }
        // Up to two buttons; each opens its own link and reports its index (1 or 2) on the tap.
        if (customContent != null && customContent.buttons != null) {
            int index = 0;
            for (CustomButton button : customContent.buttons) {
                // Null buttons are skipped without taking an index, and anything after the second
                // shown button is ignored. Buttons [null, A, B, C] give A index 1, B index 2 and
                // no C.
                if (button == null || index >= 2) {
                    continue;
                }
                index++;
                // A copy keeps each button's extras apart from the body tap and from the other
                // button.
                Intent buttonIntent = new Intent(intent);
                buttonIntent.putExtra(PushConstant.EXTRA_STYLE_BUTTON_INDEX, index);
                if (!TextUtils.isEmpty(button.redirectUrl)) {
                    // With an empty link, the button keeps whatever EXTRA_ACTION the copied push
                    // Intent already had.
                    buttonIntent.putExtra(PushConstant.EXTRA_ACTION, button.redirectUrl);
                }
                buttonIntent.putExtra(PushConstant.EXTRA_NOTIFY_ID, notifyId);
                // Request codes notifyId + 1 and notifyId + 2 keep the buttons' PendingIntents
                // apart from the body's, which uses notifyId.
                PendingIntent pending = PendingIntent.getBroadcast(context(), notifyId + index, buttonIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.addAction(0, button.text, pending);
            }
        }
        notify(notifyId, builder);
    }

    /** "#RRGGBB" / "#AARRGGBB" as a colour, or null when empty or malformed. */
    private static Integer parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            // A missing '#' is added, so 'FF0000' parses as '#FF0000'; a colour name such as 'red'
            // becomes '#red', fails and gives null.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- clearing ----

    public void cancelNotification(int notifyId) {
        // Also dropped from the set, so onChatTabVisible does not cancel this id again.
        chatNotificationIds.remove(notifyId);
        NotificationManagerCompat.from(context()).cancel(notifyId);
    }

    /** Same as cancelNotification. */
    public void removeNotification(int notifyId) {
        cancelNotification(notifyId);
    }

    public void clearNotifications() {
        chatNotificationIds.clear();
        // cancelAll removes every notification of the app, including the voice-room notice.
        NotificationManagerCompat.from(context()).cancelAll();
    }

    /**
     * The chats are on screen: their notifications are no longer needed.
     */
    public void onChatTabVisible() {
        Integer[] ids;
        // The lock spans both the copy and the clear, so an id added meanwhile cannot be removed
        // from the set without being cancelled.
        synchronized (chatNotificationIds) {
            ids = chatNotificationIds.toArray(new Integer[0]);
            chatNotificationIds.clear();
        }
        // Cancelling happens outside the lock, so show calls are not held up by the system calls.
        NotificationManagerCompat manager = NotificationManagerCompat.from(context());
        for (Integer id : ids) {
            manager.cancel(id);
        }
    }

    /** Same as onChatTabVisible. */
    public void onMsgPageVisible() {
        onChatTabVisible();
    }

    /**
     * Closes the notification shade (after a notification button was used).
     */
    @SuppressWarnings("deprecation")
    public static void collapseNotificationPanel() {
        // From Android 12, apps may no longer send ACTION_CLOSE_SYSTEM_DIALOGS, so this does
        // nothing there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            context().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    // ---- voice room ----

    /**
     * The ongoing notice while the user is in a voice room; tapping it brings the app back.
     */
    public static void showKeepAliveNotification(Context context) {
        // A separate low-importance channel keeps this long-lived notice silent and apart from the
        // message settings.
        ensureChannel(context, CHANNEL_KEEP_ALIVE, R.string.base_notification_channel_room,
                android.app.NotificationManager.IMPORTANCE_LOW);
        // The launch Intent can be null; the notice then has no tap action.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent tap = launch == null ? null : PendingIntent.getActivity(context, KEEP_ALIVE_NOTIFICATION_ID, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Ongoing and not auto-cancelled, so the user cannot swipe it away; only
        // cancelKeepAliveNotification or clearNotifications removes it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_KEEP_ALIVE)
                .setSmallIcon(R.drawable.base_ic_notification)
                .setContentTitle(context.getString(R.string.base_notification_room_title))
                .setContentText(context.getString(R.string.base_notification_room_text))
                .setOngoing(true)
                .setContentIntent(tap);
        // The fixed id means a repeated call replaces the notice instead of adding another.
        NotificationManagerCompat.from(context).notify(KEEP_ALIVE_NOTIFICATION_ID, builder.build());
    }

    public static void cancelKeepAliveNotification(Context context) {
        NotificationManagerCompat.from(context).cancel(KEEP_ALIVE_NOTIFICATION_ID);
    }
}
