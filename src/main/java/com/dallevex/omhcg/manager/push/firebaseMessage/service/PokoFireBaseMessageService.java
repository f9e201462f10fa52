/*
 * Receives Firebase messages and token refreshes for the app. Data messages are logged key by key
 * and checked against the set of already-handled message ids kept by MessagePushManager. Each new
 * one is passed once to PushMessageDispatcher, while notification payloads are only logged. A new
 * token is stored in the manager and immediately offered for binding.
 */
package com.dallevex.omhcg.manager.push.firebaseMessage.service;

import com.apkfuns.logutils.LogUtils;
import com.apkfuns.logutils.utils.ObjectUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dallevex.omhcg.manager.push.firebaseMessage.PushMessageDispatcher;
import com.dallevex.omhcg.manager.push.manager.MessagePushManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PokoFireBaseMessageService extends FirebaseMessagingService {

    private static final String TAG = "PokoFireBaseMessageService";

    /**
     * Points at the manager's live set, not a copy, so additions made here are visible to later
     * messages.
     */
    private HashSet<String> seenMessageIds;
    private String googleMessageId;
    private String token;
    private String lastToken;
    private Map<String, String> messageData;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        LogUtils.tag(TAG).d("remoteMessage =%s", ObjectUtil.objectToString(remoteMessage));

        googleMessageId = remoteMessage.getMessageId();

        LogUtils.tag(TAG).d("googleMessageId=%s", googleMessageId);


        // Only data payloads produce a notification here.
        if (!remoteMessage.getData().isEmpty() && remoteMessage.getData().size() > 0) {

            Map<String,String> allData = remoteMessage.getData();

            Set<String> allKeys = allData.keySet();

            for(String requiredKey : allKeys) {

               String requiredValue = allData.get(requiredKey);

               LogUtils.tag(TAG).d("key=%s,value=%s",requiredKey,requiredValue);

            }

            messageData = remoteMessage.getData();

            seenMessageIds = MessagePushManager.getInstance().getMessageIds();

            LogUtils.tag(TAG).d(" messageIdHashSet size:" +seenMessageIds.size());

            // skip messages that were already dispatched
            if (!seenMessageIds.contains(googleMessageId)) {

                // The id is marked before dispatch, so a redelivery that arrives while the icon is
                // still downloading is also skipped.
                seenMessageIds.add(googleMessageId);

                LogUtils.tag(TAG).d(" goto PushMessageDispatcher");

                new PushMessageDispatcher.Builder().setMessage(remoteMessage).build().dispatch();

            } else {

                LogUtils.tag(TAG).d("messageIdHashSet contain googleMessageId=%s",googleMessageId);

            }

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            LogUtils.tag(TAG).d("notification:"+ remoteMessage.getNotification().getBody());
        }

    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }


    /**
     * bindPushToken skips the server call when this token equals the one saved after the last
     * successful bind.
     */
    @Override
    public void onNewToken(String token) {
       MessagePushManager.getInstance().setFirebaseToken(token);
       MessagePushManager.getInstance().bindPushToken();
    }


}
