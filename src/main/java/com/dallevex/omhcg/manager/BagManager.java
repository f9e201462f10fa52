/*
 * Keeps, per game id, the goods the user has put into use. Every change reads the current map from
 * UserManager, edits it and saves the whole map back. All map methods are synchronized on the one
 * instance, so their read-edit-save steps never interleave. addGoods calling containsGoods under
 * the same lock works because Java monitors are reentrant. Goods are matched by goods.id, and null
 * entries or entries with null goods are ignored.
 */
package com.dallevex.omhcg.manager;

import android.util.SparseArray;

import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.hcg.GetUserPackageRsp;
import com.dallevex.omhcg.model.entity.BagGoodsEntity;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The game goods (gift bag items) the user has chosen to use in games, per game id. They are kept
 * under "use_game_goodsList" in the user preferences, where UserManager.getUseGameGoods reads them
 * and GiftBagManager hands their ids to the games.
 */
public class BagManager {
    static final String KEY_USE_GAME_GOODS = "use_game_goodsList";
    /**
     * volatile, so a thread that sees a non-null instance also sees it fully built, which the
     * unlocked first test in getInstance relies on.
     */
    private static volatile BagManager instance;

    public static BagManager getInstance() {
        if (instance == null) {
            synchronized (BagManager.class) {
                // Tested again under the lock because another thread may have created the instance
                // between the first test and taking the lock.
                if (instance == null) {
                    instance = new BagManager();
                }
            }
        }
        return instance;
    }

    /**
     * The user's package (all owned goods) from the server.
     */
    public Observable<TafResponse<GetUserPackageRsp>> getUserPackage() {
        return GiftBagManager.getInstance().getUserPackage2();
    }

    /**
     * The goods in use, by game id.
     */
    public synchronized SparseArray<List<BagGoodsEntity>> getLocalGoods() {
        return UserManager.getUseGameGoods();
    }

    public synchronized boolean containsGoods(int gameId, long goodsId) {
        List<BagGoodsEntity> goods = getLocalGoods().get(gameId);
        if (goods == null) {
            return false;
        }
        for (BagGoodsEntity entity : goods) {
            if (entity != null && entity.goods != null && entity.goods.id == goodsId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the goods in use for the game; goods already in use there are not added twice.
     */
    public synchronized void addGoods(int gameId, BagGoodsEntity entity) {
        // Null entries and goods already in use for this game are skipped, so two calls with the
        // same goods id store one entry.
        if (entity == null || entity.goods == null || containsGoods(gameId, entity.goods.id)) {
            return;
        }
        SparseArray<List<BagGoodsEntity>> all = getLocalGoods();
        List<BagGoodsEntity> goods = all.get(gameId);
        if (goods == null) {
            goods = new ArrayList<>();
            all.put(gameId, goods);
        }
        goods.add(entity);
        save(all);
    }

    /**
     * Takes the goods out of use for the game; a game left without goods is dropped.
     */
    public synchronized void removeGoods(int gameId, long goodsId) {
        SparseArray<List<BagGoodsEntity>> all = getLocalGoods();
        List<BagGoodsEntity> goods = all.get(gameId);
        if (goods == null) {
            return;
        }
        // Scans the whole list instead of stopping at the first match, so duplicate ids all go; a
        // game holding ids 5, 5, 7 keeps only 7 after removing 5.
        Iterator<BagGoodsEntity> iterator = goods.iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            BagGoodsEntity entity = iterator.next();
            if (entity != null && entity.goods != null && entity.goods.id == goodsId) {
                iterator.remove();
                removed = true;
            }
        }
        if (!removed) {
            return;
        }
        // Removing 7 next would empty that list, so the game's key leaves the map, and with no
        // game left, save stores an empty string.
        if (goods.isEmpty()) {
            all.remove(gameId);
        }
        save(all);
    }

    public synchronized void clearLocalGoods() {
        save(new SparseArray<List<BagGoodsEntity>>());
    }

    private void save(SparseArray<List<BagGoodsEntity>> all) {
        // An empty map is stored as an empty string rather than as JSON, which is also what
        // clearLocalGoods writes.
        UserPrefUtils.putString3(KEY_USE_GAME_GOODS, all.size() == 0 ? "" : GsonUtil.toJson(all));
    }
}
