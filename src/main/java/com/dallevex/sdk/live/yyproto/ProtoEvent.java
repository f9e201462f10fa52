/*
 * Holds the login result the signalling layer reports, read from the little-endian format.
 */
package com.dallevex.sdk.live.yyproto;

/**
 * Events of the signalling protocol that reach the media SDK as marshalled bytes.
 */
public class ProtoEvent {

    public static class ProtoEvtLoginRes extends Marshallable {
        public int res;
        public long uid;

        public void unmarshal(byte[] data) {
            unmarshall(data);
        }

        @Override
        protected void marshallFields() {
            pushInt(res);
            pushInt64(uid);
        }

        @Override
        protected void unmarshallFields() {
            res = popInt();
            uid = popInt64();
        }
    }
}
