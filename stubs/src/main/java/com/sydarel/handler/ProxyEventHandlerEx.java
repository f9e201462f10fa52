/*
 * Stand-in for the maker's login SDK (private, can't be had; see com.hysdkproxy.LoginProxy): the
 * events LoginProxy sends to its handlers (message MSG_LOGIN_RES_NG).
 */
package com.sydarel.handler;

import com.sydarel.core.AuthEvent;
import com.sydarel.core.LoginEvent;

public class ProxyEventHandlerEx {
    public static final int MSG_LOGIN_RES_NG = 110004;
    public static final int SRV_RES_AUTH_EVENT = 4;

    public static class ProxyLoginResNGEvent extends LoginEvent.LoginResNGEvent {
        public final AuthEvent.AuthBaseEvent event;

        public ProxyLoginResNGEvent(AuthEvent.AuthBaseEvent event) {
            this.event = event;
            this.uSrvResCode = SRV_RES_AUTH_EVENT;
        }
    }
}
