/*
 * Carries an AuthEvent.LoginEvent together with a ResLoginPhoneSms result in one object; the
 * constructor stores both as given with no null check, and setters let either be replaced later.
 */
package com.sydarel.msg.response;

import com.sydarel.bean.ResLoginPhoneSms;
import com.sydarel.core.AuthEvent;

public class MsgLoginPhoneSmsRes {
    AuthEvent.LoginEvent loginEvent;
    ResLoginPhoneSms resLogin;

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }

    public void setLoginEvent(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    public MsgLoginPhoneSmsRes(AuthEvent.LoginEvent loginEvent, ResLoginPhoneSms resLogin) {
        this.loginEvent = loginEvent;
        this.resLogin = resLogin;
    }

    public ResLoginPhoneSms getResLogin() {
        return resLogin;
    }

    public void setResLogin(ResLoginPhoneSms resLogin) {
        this.resLogin = resLogin;
    }

}
