/*
 * Records one local play session of a game, with its begin and end times; gameId and beginTime are
 * indexed, and @Uid fixes the model identity.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Uid;

/**
 * 游戏游玩本地历史
 */
@Keep
@Entity
@Uid(5491345342024060315L)
public class GamePlayLocalHistory {

    @Id
    public long id;

    @Index
    public int gameId;

    @Index
    public long beginTime;

    public long endTime;
}
