/*
 * Stores a last sync time and a count under a caller-chosen id as an ObjectBox entity.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
@Keep
public final class GroupMsgUnsyncRecord {
    @Id(assignable = true)
    public long id;
    public long lastSyncTime;//同步时间点
    public long count;
}
