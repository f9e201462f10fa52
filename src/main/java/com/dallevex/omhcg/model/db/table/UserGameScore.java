/*
 * Defines the stored score record. Its @Uid equals the uid given to entity 13 in MyObjectBox, and
 * each field maps to a property there.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Uid;
import io.objectbox.annotation.Unique;

@Entity
@Uid(value = 6981799178328830777L)
@Keep
public final class UserGameScore {
    @Id
    public long id;
    @Index
    @Unique
    public String key;
    @Index
    public long uid;
    @Index
    public int gameId; //游戏id
    @Index
    public long score; //总得分
    @Index
    public long dailyScore; //日得分
    @Index
    public long weekScore; //周得分
    @Index
    public long monthScore; //月得分
    public int level;
    public int levelStar;// 星数
    @Index
    public long lastUpdateTime;
}
