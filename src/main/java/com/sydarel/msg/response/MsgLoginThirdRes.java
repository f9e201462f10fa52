/*
 * Bundles an AuthEvent.LoginEvent with a ResLoginThird result; constructor values are kept as
 * given, null included, and setters or same-package code can swap them afterwards.
 */
package com.sydarel.msg.response;

import com.sydarel.bean.ResLoginThird;
import com.sydarel.core.AuthEvent;

public class MsgLoginThirdRes {
    AuthEvent.LoginEvent loginEvent;
    ResLoginThird retData;

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }

    public void setLoginEvent(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    public MsgLoginThirdRes(AuthEvent.LoginEvent loginEvent, ResLoginThird retData) {
        this.loginEvent = loginEvent;
        this.retData = retData;
    }

    public ResLoginThird getRetData() {
        return retData;
    }

    public void setRetData(ResLoginThird retData) {
        this.retData = retData;
    }

}
