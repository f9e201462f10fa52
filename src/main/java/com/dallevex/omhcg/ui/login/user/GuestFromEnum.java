/*
 * Lists the sources a guest login can come from, each with a string id and a Chinese description;
 * GUEST_LOGIN_OTHER uses "-1" for sources that fit no other entry.
 */
package com.dallevex.omhcg.ui.login.user;

public enum GuestFromEnum {
    GUEST_LOGIN_FROM_COUNTRY("0", "国家游客自动登陆"),
    GUEST_LOGIN_FROM_GOOGLE("1", "谷歌游客自动登陆"),
    GUEST_LOGIN_FROM_PHONE_EXIT_POP("2", "手机退出挽留框游客按钮"),
    GUEST_LOGIN_FROM_PHONE_CLICK_GUEST("3", "手机注册页游客文字链"),
    GUEST_LOGIM_FROM_PHONE_EXIT_POP_AUTO("4", "手机退出挽留忽略游客自动登陆"),
    GUEST_LOGIN_FROM_PHONE_APP_EXIT_POP("5", "APP注册退出挽留框游客按钮"),
    GUEST_LOGIN_FROM_PHONE_THIRD_LOGIN_FAILD("6", "第三方连续注册失败挽留框游客按钮"),
    GUEST_LOGIN_FROM_APP_EXIT_POP_AUTO("7", "APP注册退出挽留框忽略后自动登陆"),
    GUEST_LOGIN_FROM_THIRD_FAILD_POP_AUTO("8", "第三方连续失败挽留框忽略后自动登陆"),
    GUEST_LOGIN_OTHER("-1", "其余登陆");

    /**
     * Public and non-final, so both fields can be reassigned anywhere; nothing in this enum
     * prevents it.
     */
    public String id;
    public String description;

    GuestFromEnum(String id, String description) {
        this.id = id;
        this.description = description;
    }
}
