/*
 * Long-link service contract: newCall wraps a Request in a Call, addPushListener subscribes to
 * server pushes and link-state changes, and getLinkStatus polls the current state. HySignalMessage
 * is the value object in which a push is delivered.
 */
package com.dallevex.mtp.hyns.api;

/**
 * The long link to the signal servers: commands, pushes and its state.
 */
public interface NSLongLinkApi {

    interface PushListener {
        void onLinkStateChange(int state);

        void onPush(HySignalMessage message);
    }

    /**
     * A push from the servers.
     */
    class HySignalMessage {
        private final int type;
        /**
         * Raw bytes rather than a String; HyLongLinkImpl fills it with the UTF-8 bytes of the
         * signal layer's uri.
         */
        private final byte[] uri;
        private final String body;

        public HySignalMessage(int type, byte[] uri, String body) {
            this.type = type;
            this.uri = uri;
            this.body = body;
        }

        /** The push type. */
        public int getType() {
            return type;
        }

        /** The push uri. */
        public byte[] getUri() {
            return uri;
        }

        /** The payload. */
        public String getBody() {
            return body;
        }
    }

    /**
     * A call for the command.
     */
    Call newCall(Request request);

    /**
     * Adds a listener of pushes and link changes.
     */
    void addPushListener(PushListener listener);

    /**
     * The link's state.
     */
    int getLinkStatus();
}
