/*
 * Declares the ObjectBox entity holding a store-assigned id plus a groupId and a createTime, both
 * plain longs.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Keep
@Entity
public final class GroupAt {
    @Id
    public long id;
    public long groupId;
    public long createTime;
}
