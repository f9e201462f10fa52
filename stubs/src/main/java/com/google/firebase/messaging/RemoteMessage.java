/*
 * Stand-in for Firebase (push and analytics, the served builds are AndroidX-era): plain. A pushed message: its id, data and notification.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    public static class Notification {
        private final String title;
        private final String body;

        /**
         * Public here, while Firebase's Notification can't be built by the app.
         */
        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final String messageId;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * Public here, while Firebase builds messages from a Bundle or a Builder.
     */
    public RemoteMessage(String messageId, Map<String, String> data, Notification notification) {
        this.messageId = messageId;
        this.data = data == null ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = notification;
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
