/*
 * Intent actions that NotificationClickReceiver matches to choose between a push click, an audio
 * room, and a group chat's read or open buttons.
 */
package com.dallevex.omhcg.manager.push;

public class NotificationConstant {
    public static final String ACTION_PUSH =  "com.dallevex.poko.action.push";
    public static final String ACTION_AUDIOROOM =  "com.dallevex.poko.action.audioroom";

    public static final String ACTION_NOTIFICATION_READ =  "com.dallevex.poko.action.notification_read";
    public static final String ACTION_NOTIFICATION_OPEN =  "com.dallevex.poko.action.notification_open";
}
