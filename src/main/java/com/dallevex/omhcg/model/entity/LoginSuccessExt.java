/*
 * Two flags describing a successful login, including whether the user is new.
 */
package com.dallevex.omhcg.model.entity;

public class LoginSuccessExt {
    public boolean isFromGuestImprove;// 游客升级为新用户
    public boolean isNewUser;
}
