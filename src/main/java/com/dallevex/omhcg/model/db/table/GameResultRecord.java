/*
 * Defines the ObjectBox entity for a per-game result row: opponent, time and result are indexed
 * for lookups, and duration is stored without an index.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Uid;

/**
 * Description 对局统计表
 */
@Keep
@Entity
@Uid(672214970901250208L)
public class GameResultRecord {
    /**
     * The ordinals TIE 0, VICTORY 1 and DEFEATED 2 line up with the codes that the result field
     * stores.
     */
    public enum GameResult {
        TIE("Tie", 0),
        VICTORY("Victory", 1),
        DEFEATED("defeated", 2);

        GameResult(String decription, int value) {

        }
    }

    @Id
    public long id;

    @Index
    public long opponentUid;

    @Index
    public long timestamp;//记录时间

    @Index
    public int result;//0平局，1胜出，2失利

    public long duration;

}
