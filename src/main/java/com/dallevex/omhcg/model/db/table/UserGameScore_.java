/*
 * Describes UserGameScore to the ObjectBox runtime: its name, its numeric id 13, the Property
 * objects, the id getter and the cursor factory. UserGameScoreCursor takes its property ids and id
 * getter from here. Each Property receives __INSTANCE, its position in __ALL_PROPERTIES, the
 * property id declared in MyObjectBox, its Java type and its name. MyObjectBox registers
 * __INSTANCE with the store builder.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserGameScore". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserGameScore_ implements EntityInfo<UserGameScore> {

    public static final String __ENTITY_NAME = "UserGameScore";

    public static final int __ENTITY_ID = 13;

    public static final Class<UserGameScore> __ENTITY_CLASS = UserGameScore.class;

    public static final String __DB_NAME = "UserGameScore";

    public static final CursorFactory<UserGameScore> __CURSOR_FACTORY = new UserGameScoreCursor.Factory();

    @Internal
    static final UserGameScoreIdGetter __ID_GETTER = new UserGameScoreIdGetter();

    /**
     * This field must stay above the Property fields. Java runs static initializers in text order,
     * so a Property created above this line would receive null as its entity.
     */
    public final static UserGameScore_ __INSTANCE = new UserGameScore_();

    /**
     * Only id passes the extra true flag and a database name; ordinal 0 and __ID_PROPERTY both
     * refer to it.
     */
    public final static Property<UserGameScore> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UserGameScore> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");

    public final static Property<UserGameScore> uid = new Property<>(__INSTANCE, 2, 3, long.class, "uid");

    public final static Property<UserGameScore> gameId = new Property<>(__INSTANCE, 3, 4, int.class, "gameId");

    public final static Property<UserGameScore> score = new Property<>(__INSTANCE, 4, 5, long.class, "score");

    /**
     * The second argument is the ordinal (5, its place in __ALL_PROPERTIES), and the third is the
     * model property id (10). Up to score the id is the ordinal plus one, but from here on that no
     * longer holds.
     */
    public final static Property<UserGameScore> dailyScore = new Property<>(__INSTANCE, 5, 10, long.class, "dailyScore");

    public final static Property<UserGameScore> weekScore = new Property<>(__INSTANCE, 6, 11, long.class, "weekScore");

    public final static Property<UserGameScore> monthScore = new Property<>(__INSTANCE, 7, 12, long.class, "monthScore");

    public final static Property<UserGameScore> level = new Property<>(__INSTANCE, 8, 7, int.class, "level");

    public final static Property<UserGameScore> levelStar = new Property<>(__INSTANCE, 9, 8, int.class, "levelStar");

    public final static Property<UserGameScore> lastUpdateTime = new Property<>(__INSTANCE, 10, 6, long.class, "lastUpdateTime");

    /**
     * The array order matches the ordinals passed above, 0 to 10.
     */
    public final static Property<UserGameScore>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            uid,
            gameId,
            score,
            dailyScore,
            weekScore,
            monthScore,
            level,
            levelStar,
            lastUpdateTime
    };

    public final static Property<UserGameScore> __ID_PROPERTY = id;

    @Override
    public Class<UserGameScore> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<UserGameScore>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserGameScore> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserGameScore> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserGameScore> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class UserGameScoreIdGetter implements IdGetter<UserGameScore> {
        @Override
        public long getId(UserGameScore object) {
            return object.id;
        }
    }

}
