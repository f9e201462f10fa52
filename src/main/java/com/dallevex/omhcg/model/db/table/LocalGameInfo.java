/*
 * Holds a game's file, download, checksum and version fields as an ObjectBox entity under a
 * caller-chosen id.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Uid;

@Entity
@Uid(8060166496633369570L)
@Keep
public class LocalGameInfo {
    public String filename;
    @Id(assignable = true)
    public long id;
    /**
     * Every string except filename defaults to "", so the cursor writes those strings rather than
     * skipping them as nulls.
     */
    public String ename = "";
    public String coverImage = "";
    public String playEmode = "";
    public String downloadUrl = "";
    public int gameSize = 0;
    public String gameMd5 = "";
    public String gameVerName = "";
    public int gameVerCode = 0;
    public int landscape = 0;
}
