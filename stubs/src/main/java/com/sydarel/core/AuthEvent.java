/*
 * Stand-in for the maker's login SDK (private, can't be had; see com.hysdkproxy.LoginProxy): the
 * outcomes of the SDK's requests. context is the key the caller passed, uiAction 0 is success,
 * errCode and description say what failed.
 */
package com.sydarel.core;

public class AuthEvent {
    public static class AuthBaseEvent {
        public String context = "";
        public int uiAction;
        public int errCode;
        public String description;
    }

    /** A login; uid and mobileMask are set on success. */
    public static class LoginEvent extends AuthBaseEvent {
        public String uid;
        public String mobileMask;

        public String getUid() {
            return uid;
        }
    }

    public static class SendSmsEvent extends AuthBaseEvent {
    }

    public static class VerifySmsCodeEvent extends AuthBaseEvent {
    }

    public static class TimeoutEvent extends AuthBaseEvent {
    }
}
