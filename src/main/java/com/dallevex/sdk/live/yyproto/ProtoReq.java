/*
 * Builds the subscribe and unsubscribe requests for a service type.
 */
package com.dallevex.sdk.live.yyproto;

/**
 * Requests of the signalling protocol. A service type subscription tells the server which
 * broadcasts (for example unicast, type 1) this client wants.
 */
public class ProtoReq {

    public static class SubSvcType extends Marshallable {
        public final int svcType;
        public String context = "";

        public SubSvcType(int svcType) {
            this.svcType = svcType;
        }

        @Override
        protected void marshallFields() {
            pushInt(svcType);
            pushString(context);
        }
    }

    public static class UnSubSvcType extends Marshallable {
        public final int svcType;
        public String context = "";

        public UnSubSvcType(int svcType) {
            this.svcType = svcType;
        }

        @Override
        protected void marshallFields() {
            // Same bytes as SubSvcType; nothing in them tells the two requests apart.
            pushInt(svcType);
            pushString(context);
        }
    }
}
