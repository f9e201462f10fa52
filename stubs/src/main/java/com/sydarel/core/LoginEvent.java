/*
 * Stand-in for the maker's login SDK (private, can't be had; see com.hysdkproxy.LoginProxy): the
 * event a login handler gets; uSrvResCode 4 means it wraps an AuthEvent
 * (ProxyEventHandlerEx.ProxyLoginResNGEvent).
 */
package com.sydarel.core;

public class LoginEvent {
    public static class LoginResNGEvent {
        public int uSrvResCode;
    }
}
