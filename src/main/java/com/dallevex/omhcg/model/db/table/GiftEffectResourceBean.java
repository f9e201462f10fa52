/*
 * ObjectBox entity recording a gift effect file by name with its MD5; the store assigns id.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Uid;

/**
 * A downloaded gift effect file and the MD5 it had when it was verified, so an unchanged file is
 * not fetched again.
 */
@Keep
@Entity
@Uid(4583189317151498097L)
public class GiftEffectResourceBean {
    @Id
    public long id;

    /**
     * Indexed so queries by file name need no full scan.
     */
    @Index
    public String filename;

    public String md5;

    public GiftEffectResourceBean() {
    }
}
