/*
 * Stores a byte array value under a game id and string key, both indexed for lookups, with @Uid
 * fixing the model identity.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Uid;

@Keep
@Entity
@Uid(6163452524691849657L)
public final class GameKVData {
    @Id
    public long id;
    @Index
    public int gameId;
    @Index
    public String key;
    public byte[] value;
}
