/*
 * Holds one conversation summary row for ObjectBox. MessageSessionCursor writes the stored fields,
 * while the @Transient fields below exist only in memory and are lost on reload.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.annotation.Uid;

import java.util.List;

@Keep
@Entity
@Uid(4720666146100302907L)
public final class MessageSession {
    /**
     * assignable = true lets the caller set the id, and MessageSessionCursor passes that value as
     * the row key on put.
     */
    @Id(assignable = true)
    public long id;

    public long userId;
    public long createTime;
    public int sessionType;
    public boolean isAtMe;
    public int sendFrom;
    public int sendFromMe;
    public long unvisibleUnread;
    public long unread;
    public int msgType;
    public int msgContentType;
    public int aiType;
    public String nickName;
    public String avatarUrl;
    public String faceFrame;
    public String msgContent;

    /**
     * 用户在线状态
     */
    @Transient
    public int onlineStatus;

    /**
     * 会话是否开启消息通知
     */
    @Transient
    public boolean notificationOn;

    @Transient
    public List<String> avatars;


    @Transient
    public long expireTime;

    @Transient
    public boolean expired;

    @Transient
    public String living;
}
