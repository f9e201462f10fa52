/*
 * Checks that goods added through the BagManager singleton are read back by
 * UserManager.getUseGameGoods as a SparseArray keyed by game id, so both classes work on one
 * stored state. Because the singleton outlives a single test, noGoodsInUse clears that state
 * before each test; without it, goods from one test would change the counts of the next.
 */
package com.dallevex.omhcg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.hcg.GoodsInfo;
import com.dallevex.omhcg.model.entity.BagGoodsEntity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Goods of the gift bag put to use in a game are what the user preferences hand to the games
 * (UserManager.getUseGameGoods), per game, without duplicates, and gone once taken out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class GameGoodsInUseTest {

    private final BagManager bag = BagManager.getInstance();

    @Before
    public void noGoodsInUse() {
        bag.clearLocalGoods();
    }

    /**
     * Builds an entity whose only set fields are the goods id and expireDate; within a game, the
     * bag tells entries apart by this id.
     */
    private static BagGoodsEntity goods(long id) {
        BagGoodsEntity entity = new BagGoodsEntity();
        entity.goods = new GoodsInfo();
        entity.goods.id = id;
        entity.expireDate = 1_900_000_000L;
        return entity;
    }

    @Test
    public void goodsInUseReachTheGamesOncePerGame() {
        bag.addGoods(7, goods(70L));
        // The same id added twice to game 7 is kept once, so game 7 ends with 2 entries (70 and
        // 71), not 3.
        bag.addGoods(7, goods(70L));
        bag.addGoods(7, goods(71L));
        bag.addGoods(9, goods(90L));

        SparseArray<List<BagGoodsEntity>> inUse = UserManager.getUseGameGoods();
        assertEquals(2, inUse.size());
        assertEquals(2, inUse.get(7).size());
        // Entries keep the order they were first added in, so 70 comes before 71.
        assertEquals(70L, inUse.get(7).get(0).goods.id);
        assertEquals(1, inUse.get(9).size());
        assertTrue(bag.containsGoods(9, 90L));
        // Goods are looked up per game: 70 belongs to game 7, so game 9 doesn't contain it.
        assertFalse(bag.containsGoods(9, 70L));
    }

    @Test
    public void takingTheLastGoodsOutDropsTheGame() {
        bag.addGoods(7, goods(70L));
        bag.addGoods(7, goods(71L));

        bag.removeGoods(7, 70L);
        assertEquals(1, UserManager.getUseGameGoods().get(7).size());

        bag.removeGoods(7, 71L);
        // Taking out the last goods drops the game key itself rather than leaving an empty list,
        // so get returns null and the array size falls to 0.
        assertNull(UserManager.getUseGameGoods().get(7));
        assertEquals(0, UserManager.getUseGameGoods().size());
    }
}
