package com.dallevex.mtp.hyns.api;

/**
 * The long link to the signal servers: commands, pushes and its state. The members keep the
 * one-letter names their callers use.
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
        private final byte[] uri;
        private final String body;

        public HySignalMessage(int type, byte[] uri, String body) {
            this.type = type;
            this.uri = uri;
            this.body = body;
        }

        /** The push type. */
        public int a() {
            return type;
        }

        /** The push uri. */
        public byte[] c() {
            return uri;
        }

        /** The payload. */
        public String d() {
            return body;
        }
    }

    /**
     * A call for the command.
     */
    Call a(Request request);

    /**
     * Adds a listener of pushes and link changes.
     */
    void a(PushListener listener);

    /**
     * The link's state.
     */
    int a();
}
