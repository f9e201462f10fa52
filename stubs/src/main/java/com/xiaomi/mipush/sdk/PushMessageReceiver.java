/*
 * Stand-in for Xiaomi MiPush (not served by the registry): the app's receiver of push events. The
 * push client sends it broadcasts (action RECEIVE_MESSAGE, to the app's package; the app's subclass
 * is declared in the manifest for it), which onReceive hands to the callbacks: a command result
 * ("register" with the regId) to onReceiveRegisterResult and onCommandResult, a message to the
 * message callbacks.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "command";
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_KIND = "kind";
    static final String KIND_PASS_THROUGH = "passThrough";
    static final String KIND_ARRIVED = "arrived";
    static final String KIND_CLICKED = "clicked";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        Object command = intent.getSerializableExtra(EXTRA_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage commandMessage = (MiPushCommandMessage) command;
            if (MiPushClient.COMMAND_REGISTER.equals(commandMessage.getCommand())) {
                onReceiveRegisterResult(context, commandMessage);
            }
            onCommandResult(context, commandMessage);
            return;
        }
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof MiPushMessage) {
            String kind = intent.getStringExtra(EXTRA_KIND);
            if (KIND_CLICKED.equals(kind)) {
                onNotificationMessageClicked(context, (MiPushMessage) message);
            } else if (KIND_ARRIVED.equals(kind)) {
                onNotificationMessageArrived(context, (MiPushMessage) message);
            } else {
                onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
