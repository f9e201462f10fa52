/*
 * Writes UserGameScore objects into the store. Property ids are read once from UserGameScore_ into
 * static fields. put() passes the entity's values to two native collect calls in sequence, and the
 * second call returns the stored id. Factory lets the store create a cursor for a given
 * transaction through UserGameScore_.__CURSOR_FACTORY.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/*
 * Cursor that writes UserGameScore entities through the native collect calls.
 */
public final class UserGameScoreCursor extends Cursor<UserGameScore> {

    /**
     * Reading UserGameScore_.__ID_GETTER here also runs UserGameScore_'s static initializers,
     * which the property id fields below depend on.
     */
    private static final UserGameScore_.UserGameScoreIdGetter idGetter = UserGameScore_.__ID_GETTER;

    private final static int keyPropId = UserGameScore_.key.id;

    private final static int uidPropId = UserGameScore_.uid.id;

    private final static int gameIdPropId = UserGameScore_.gameId.id;

    private final static int scorePropId = UserGameScore_.score.id;

    private final static int dailyScorePropId = UserGameScore_.dailyScore.id;

    private final static int weekScorePropId = UserGameScore_.weekScore.id;

    private final static int monthScorePropId = UserGameScore_.monthScore.id;

    private final static int levelPropId = UserGameScore_.level.id;

    private final static int levelStarPropId = UserGameScore_.levelStar.id;

    private final static int lastUpdateTimePropId = UserGameScore_.lastUpdateTime.id;

    public UserGameScoreCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserGameScore_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserGameScore entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(UserGameScore entity) {
        String key = entity.key;
        // A null key is sent with property id 0 in place of keyPropId, the same 0 used for the
        // unused string and numeric slots.
        int __id1 = key != null ? keyPropId : 0;

        // The first call carries the key plus six numeric values. It passes 1 where the second
        // call passes 2, and 0 where that call passes entity.id; its return value is discarded.
        collect313311(cursor, 0, 1, __id1, key, 0, null, 0,
                null, 0, null, uidPropId, entity.uid, scorePropId, entity.score,
                dailyScorePropId, entity.dailyScore, gameIdPropId, entity.gameId, levelPropId, entity.level,
                levelStarPropId, entity.levelStar, 0, 0, 0, 0);

        // The second call carries the other three longs and the current id. Its return value
        // becomes entity.id, so the object passed in holds the stored id once put() returns.
        entity.id = collect004000(cursor, entity.id, 2, weekScorePropId,
                entity.weekScore, monthScorePropId, entity.monthScore, lastUpdateTimePropId, entity.lastUpdateTime,
                0, 0);
        return entity.id;
    }

    @Internal
    static final class Factory implements CursorFactory<UserGameScore> {
        @Override
        public Cursor<UserGameScore> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserGameScoreCursor(tx, cursor, boxStore);
        }
    }
}
