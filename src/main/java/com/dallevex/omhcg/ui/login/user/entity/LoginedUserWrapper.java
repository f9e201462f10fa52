/*
 * Serializable holder that wraps one LoginRespone, set and read only through its getter and
 * setter.
 */
package com.dallevex.omhcg.ui.login.user.entity;

import java.io.Serializable;

public class LoginedUserWrapper implements Serializable {

    private LoginRespone loginedUser;

    public LoginRespone getLoginedUser() {
        return loginedUser;
    }

    public void setLoginedUser(LoginRespone loginedUser) {
        this.loginedUser = loginedUser;
    }
}
