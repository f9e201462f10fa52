/*
 * Stores quick-login accounts, one per udbId as enforced by @Unique, each with its uid, nickname,
 * avatar, login type and phone number.
 */
package com.dallevex.omhcg.model.db.table;

import androidx.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Unique;

/**
 * 本地保存的快速登录用户信息
 */
@Keep
@Entity
public class FastLoginUserInfo {
    @Id
    public long id;
    @Unique
    public String udbId;
    public long uid;
    public String nickName;
    public String avatarUrl;
    public int loginType;
    public String phoneNum;

}
