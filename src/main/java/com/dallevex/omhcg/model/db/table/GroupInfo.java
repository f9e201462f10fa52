/*
 * Declares the ObjectBox entity for a group's profile and settings. The string fields start as
 * empty strings and the numeric ones at 0, so the cursor writes the strings instead of skipping
 * them as it does for null.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Keep
@Entity
public final class GroupInfo {
    /**
     * 公会ID，客户端指定的ID，不是服务端生成的uid
     */
    @Id(assignable = true)
    public long id;

    /**
     * 公会名称
     */
    public String ename = "";

    /**
     * 公会图标
     */
    public String iconUrl = "";

    /**
     * 标签
     */
    public String brief = "";

    /**
     * 公会类型
     */
    public int typeId = 0;

    /**
     * 是否推荐此群, 默认0
     */
    public int recom = 0;

    /**
     * 普通成员是否允许邀请其他成员, 默认0
     */
    public int allowMemInvite = 0;

    /**
     * 公会人数上限
     */
    public int memberLimit = 0;

    /**
     * 会长ID
     */
    public long masterId = 0;

    /**
     * 创建者ID
     */
    public long creator = 0;

    /**
     * The cursor stores this as 1 for true and 0 for false.
     */
    public boolean notificationOn;
}
