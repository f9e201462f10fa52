/*
 * Pairs an AuthEvent.LoginEvent with a ResLoginCred result so both travel as one object; the
 * fields are package-visible and can be replaced through setters after construction.
 */
package com.sydarel.msg.response;

import com.sydarel.bean.ResLoginCred;
import com.sydarel.core.AuthEvent;

public class MsgLoginCredRes {
    AuthEvent.LoginEvent loginEvent;
    ResLoginCred retData;

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }

    public void setLoginEvent(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    public MsgLoginCredRes(AuthEvent.LoginEvent loginEvent, ResLoginCred retData) {
        this.loginEvent = loginEvent;
        this.retData = retData;
    }

    public ResLoginCred getRetData() {
        return retData;
    }

    public void setRetData(ResLoginCred retData) {
        this.retData = retData;
    }

}
