/*
 * Turns a list of incoming GameModule rows into the data the hall screen shows. loadIndexGame
 * resolves each item's Game, trims each row according to its module type, and gathers a flat list
 * that holds each game it records only once. The row handlers share several accumulators created
 * by loadIndexGame: a gameId-to-whitelist-item lookup used to fill in missing Game objects, a set
 * of gameIds already in the flat list, a gameId-to-moduleType map, and the output row and flat
 * lists. collectGameIds must run before the handlers because it fills the lookup they read, and
 * removeDuplicateGames must run after them. The results are written to internal JSON files, and
 * loadLocalHallData reads them back, falling back to the ORIGINAL copies that loadIndexGame
 * schedules for writing.
 */
package com.dallevex.omhcg.presenter;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.GameModuleItem;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.util.FileUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Every member is static, and the configuration fields below are set when the class is initialised
 * and are not reassigned by any code in this class.
 */
public class HallDataHelper {
    public static final String TAG = "HallDataHelper";
    /**
     * -1 disables the cap, so the loop runs to the end of the module.
     */
    private static int maxModuleGames = UIUtil.isLiveTabShown() ? -1 : 6;
    /**
     * Number of display slots a wide item (coverType 1) takes when counted against a row cap;
     * every other item takes one slot.
     */
    private static int coverSpan = 2;
    /**
     * Only this many leading entries of a type 3 or 6 module are examined, and unresolvable ones
     * among them are dropped without being replaced.
     */
    private static int topModuleGames = 3;
    /**
     * Used twice: buildRecentGameModuleItems returns nothing when given fewer recent games than
     * this and stops after building this many, and the recent-play prepend happens only when
     * exactly this many items come back.
     */
    private static int minUserGames = 2;
    /**
     * Installed version code, read once; isGameAvailable treats games whose appVerCode is higher
     * as unavailable.
     */
    private static int appVersionCode = PackageUtil.getVersionCode();
    public volatile static boolean loading = false;

    /**
     * 普通游戏模块category的添加规则
     *
     * @param gameModule        当前模块
     * @param gameItemIds       model中记录gameId的列表
     * @param hallModules       category列表
     * @param hallAllModuleList model中的game列表
     */
    private static void addModuleGames(GameModule gameModule,
                                       SparseArray<GameModuleItem> gameItemIds,
                                       Set<Integer> addedGameIds,
                                       SparseIntArray hallGameModuleTypeMap,
                                       List<GameModule> hallModules,
                                       List<GameModuleItem> hallAllModuleList) {
        // Fills a capped row. Items are kept in module order until the slot count reaches
        // maxModuleGames, entrance items bypass Game resolution, and items whose Game cannot be
        // found are dropped. Kept non-entrance items go into the shared flat list at most once per
        // gameId, but the row itself may repeat a game already shown in an earlier row.
        ArrayList<GameModuleItem> filteredHallGames = new ArrayList<>();
        List<GameModuleItem> moduleGameItems = gameModule.games;
        int displayItemCount = 0;
        for (int j = 0; j < moduleGameItems.size(); j++) {
            GameModuleItem gameItem = moduleGameItems.get(j);
            // The cap is checked before each item, so a wide item starting at count 5 of 6 is
            // still added and the row ends at 7 slots. With cap 6 and coverTypes 1,0,1,0,0 the
            // counts run 2,3,5,6 and the fifth item is cut.
            if (maxModuleGames >= 0 && displayItemCount >= maxModuleGames) break;

            if (gameItem.entrance != null) {
                // Entrance items get a new random id, the negation of Random.nextInt(), each time
                // a row handler sees them, and that id is the key later stages read from the item.
                gameItem.gameId = -new Random().nextInt();
                filteredHallGames.add(gameItem);
            } else {
                gameItem.game = resolveGame(gameItem.gameId, gameItem.game, gameItemIds);
                // Dropped items never reach the slot counting below, so they use none of the cap.
                if (gameItem.game == null) {
                    continue;
                }
                // Live-room games are kept out of the row but still recorded in addedGameIds and
                // the flat list, and they take no slot.
                if (isLiveRoomGame(gameItem.game)) {
                    addedGameIds.add(gameItem.game.gameId);
                    hallAllModuleList.add(gameItem);
                    continue;
                }
                // SparseIntArray.put replaces any earlier value, so a game that appears in several
                // rows ends up mapped to the type of the last row that put it.
                hallGameModuleTypeMap.put(moduleGameItems.get(j).gameId, gameModule.moduleType);
                filteredHallGames.add(gameItem);
                // The set check keeps the flat list to one item per gameId across all rows, and
                // the first row holding a game supplies that item.
                if (!addedGameIds.contains(gameItem.game.gameId)) {
                    addedGameIds.add(gameItem.game.gameId);
                    hallAllModuleList.add(gameItem);
                }
            }

            // Entrance items reach this counting too, so they use slots like any other kept item.
            if (gameItem.coverType == 1) {
                displayItemCount += coverSpan;
            } else {
                displayItemCount += 1;
            }
        }
        // An emptied row is not added at all; otherwise its games list is replaced in place, so
        // the caller's GameModule object is changed.
        if (filteredHallGames.size() > 0) {
            gameModule.games = filteredHallGames;
            hallModules.add(gameModule);
        }
    }
    /**
     * 普通游戏模块category的添加规则
     *
     * @param gameModule        当前模块
     * @param gameItemIds       model中记录gameId的列表
     * @param hallModules       category列表
     * @param hallAllModuleList model中的game列表
     */
    private static void addAllModuleGames(GameModule gameModule,
                                          SparseArray<GameModuleItem> gameItemIds,
                                          Set<Integer> addedGameIds,
                                          SparseIntArray hallGameModuleTypeMap,
                                          List<GameModule> hallModules,
                                          List<GameModuleItem> hallAllModuleList) {
        // Same as addModuleGames but with no slot cap and no special case for entrance items:
        // those go through resolveGame like any other item and are dropped when no Game is found
        // for their gameId.
        ArrayList<GameModuleItem> filteredHallGames = new ArrayList<>();
        List<GameModuleItem> moduleGameItems = gameModule.games;
        int moduleItemCount = moduleGameItems.size();
        for (int j = 0; j < moduleItemCount; j++) {
            GameModuleItem gameItem = moduleGameItems.get(j);
            gameItem.game = resolveGame(gameItem.gameId, gameItem.game, gameItemIds);
            if (gameItem.game == null) {
                continue;
            }
            // Live-room items are recorded in the flat list only when their gameId is new, then
            // left out of the row.
            if (isLiveRoomGame(gameItem.game)) {
                if (!addedGameIds.contains(gameItem.game.gameId)) {
                    addedGameIds.add(gameItem.game.gameId);
                    hallAllModuleList.add(gameItem);
                }
                continue;
            }
            hallGameModuleTypeMap.put(moduleGameItems.get(j).gameId, gameModule.moduleType);
            filteredHallGames.add(gameItem);
            if (!addedGameIds.contains(gameItem.game.gameId)) {
                addedGameIds.add(gameItem.game.gameId);
                hallAllModuleList.add(gameItem);
            }
        }
        if (filteredHallGames.size() > 0) {
            gameModule.games = filteredHallGames;
            hallModules.add(gameModule);
        }
    }

    /**
     * 大厅精选游戏category的添加规则
     *
     * @param gameModule        当前模块
     * @param gameItemIds       model中记录gameId的列表
     * @param hallModules       category列表
     * @param hallAllModuleList bean中的game列表
     */
    private static void addTopModuleGames(GameModule gameModule,
                                          SparseArray<GameModuleItem> gameItemIds,
                                          Set<Integer> addedGameIds,
                                          SparseIntArray hallGameModuleTypeMap,
                                          List<GameModule> hallModules,
                                          List<GameModuleItem> hallAllModuleList) {
        ArrayList<GameModuleItem> filteredHallGames = new ArrayList<>();
        List<GameModuleItem> moduleGameItems = gameModule.games;
        // For example, with five items of which the second cannot be resolved, only indexes 0 to 2
        // are examined and the row shows the first and third items, assuming neither is live-room.
        int availableItemCount = Math.min(topModuleGames, moduleGameItems.size());
        for (int j = 0; j < availableItemCount; j++) {
            GameModuleItem gameItem = moduleGameItems.get(j);
            gameItem.game = resolveGame(gameItem.gameId, gameItem.game, gameItemIds);
            if (gameItem.game == null) {
                continue;
            }
            if (isLiveRoomGame(gameItem.game)) {
                if (!addedGameIds.contains(gameItem.game.gameId)) {
                    addedGameIds.add(gameItem.game.gameId);
                    hallAllModuleList.add(gameItem);
                }
                continue;
            }
            hallGameModuleTypeMap.put(moduleGameItems.get(j).gameId, gameModule.moduleType);
            filteredHallGames.add(gameItem);
            if (!addedGameIds.contains(gameItem.game.gameId)) {
                addedGameIds.add(gameItem.game.gameId);
                hallAllModuleList.add(gameItem);
            }
        }
        if (filteredHallGames.size() > 0) {
            gameModule.games = filteredHallGames;
            hallModules.add(gameModule);
        }
    }

    /**
     * 最近玩过模块category的添加规则
     *
     * @param gameModule          当前模块
     * @param gameItemIds         model中记录gameId的列表
     * @param hallModules         category列表
     * @param hallAllModuleList   bean中的game列表
     * @param recentPlayGame      最近玩过的游戏列表
     */
    private static void addModuleGamesWithUserGames(GameModule gameModule,
                                                    SparseArray<GameModuleItem> gameItemIds,
                                                    Set<Integer> addedGameIds,
                                                    SparseIntArray hallGameModuleTypeMap,
                                                    List<GameModule> hallModules,
                                                    List<GameModuleItem> hallAllModuleList,
                                                    List<UserGame> recentPlayGame,
                                                    boolean isIndex) {
        // Handles the first eligible module of the page. It applies the same slot counting as
        // addModuleGames and then, outside the index page, puts two recently played games at the
        // front of the row.
        ArrayList<GameModuleItem> filteredHallGames = new ArrayList<>();
        List<GameModuleItem> moduleGameItems = gameModule.games;
        int displayItemCount = 0;
        // The index page caps this row at 4 slots whatever maxModuleGames is; elsewhere the shared
        // cap applies, including -1 for no cap.
        int moduleMaxCount = isIndex ? 4 : maxModuleGames;
        for (int j = 0; j < moduleGameItems.size(); j++) {
            GameModuleItem gameItem = moduleGameItems.get(j);
            if (moduleMaxCount >= 0 && displayItemCount >= moduleMaxCount) break;
            if (gameItem.entrance != null) {
                gameItem.gameId = -new Random().nextInt();
                filteredHallGames.add(gameItem);
            } else {
                gameItem.game = resolveGame(gameItem.gameId, gameItem.game, gameItemIds);
                if (gameItem.game == null) {
                    continue;
                }
                if (isLiveRoomGame(gameItem.game)) {
                    if (!addedGameIds.contains(gameItem.game.gameId)) {
                        addedGameIds.add(gameItem.game.gameId);
                        hallAllModuleList.add(gameItem);
                    }
                    continue;
                }
                hallGameModuleTypeMap.put(moduleGameItems.get(j).gameId, gameModule.moduleType);
                filteredHallGames.add(gameItem);
                if (!addedGameIds.contains(gameItem.game.gameId)) {
                    addedGameIds.add(gameItem.game.gameId);
                    hallAllModuleList.add(gameItem);
                }
            }
            if (gameItem.coverType == 1) {
                displayItemCount += coverSpan;
            } else {
                displayItemCount += 1;
            }
        }
        // Recent items are chosen after the row is filled, so buildRecentGameModuleItems skips
        // games the row already contains.
        if (!isIndex) {
            List<GameModuleItem> recentGameItems =
                    buildRecentGameModuleItems(addedGameIds, recentPlayGame);
            if (recentGameItems.size() == minUserGames) {
                // Inserting the second item at 0 first and then the first item at 0 leaves them in
                // recent-play order ahead of the row: [r0, r1, ...row].
                filteredHallGames.add(0, recentGameItems.get(1));
                filteredHallGames.add(0, recentGameItems.get(0));

                // The recent games are registered in every shared structure, so later rows do not
                // add them to the flat list again.
                addedGameIds.add(recentGameItems.get(0).game.gameId);
                addedGameIds.add(recentGameItems.get(1).game.gameId);

                hallAllModuleList.add(recentGameItems.get(0));
                hallAllModuleList.add(recentGameItems.get(1));

                hallGameModuleTypeMap.put(recentGameItems.get(0).game.gameId, gameModule.moduleType);
                hallGameModuleTypeMap.put(recentGameItems.get(1).game.gameId, gameModule.moduleType);
            }
        }
        if (filteredHallGames.size() > 0) {
            gameModule.games = filteredHallGames;
            hallModules.add(gameModule);
        }
    }


    private static void addModuleGamesWithRecommended(GameModule gameModule,
                                                      SparseArray<GameModuleItem> gameItemIds,
                                                      Set<Integer> addedGameIds,
                                                      SparseIntArray hallGameModuleTypeMap,
                                                      List<GameModule> hallModules,
                                                      List<GameModuleItem> hallAllModuleList,
                                                      List<UserGame> recommendedGames) {
        // Keeps every resolvable item and every entrance item of the module with no cap and no
        // live-room filter, records new gameIds in the flat list, then prepends one recommended
        // game that is not yet placed.
        ArrayList<GameModuleItem> filteredHallGames = new ArrayList<>();
        List<GameModuleItem> moduleGameItems = gameModule.games;

        for (int j = 0; j < moduleGameItems.size(); j++) {
            GameModuleItem gameItem = moduleGameItems.get(j);

            if (gameItem.entrance != null) {
                gameItem.gameId = -new Random().nextInt();
                filteredHallGames.add(gameItem);
            } else {
                gameItem.game = resolveGame(gameItem.gameId, gameItem.game, gameItemIds);
                if (gameItem.game == null) {
                    continue;
                }

                hallGameModuleTypeMap.put(moduleGameItems.get(j).gameId, gameModule.moduleType);
                filteredHallGames.add(gameItem);
                if (!addedGameIds.contains(gameItem.game.gameId)) {
                    addedGameIds.add(gameItem.game.gameId);
                    hallAllModuleList.add(gameItem);
                }
            }

            if (gameItem.coverType == 1) {
                int span = coverSpan;
            }
        }

        // buildRecentGameModuleItems returns nothing when recommendedGames has fewer than
        // minUserGames (2) entries, so a single recommended game is never prepended; when two come
        // back only the first is used.
        List<GameModuleItem> recommendedGameItems =
                buildRecentGameModuleItems(addedGameIds, recommendedGames);
        if (recommendedGameItems.size() > 0) {
            filteredHallGames.add(0, recommendedGameItems.get(0));
            addedGameIds.add(recommendedGameItems.get(0).game.gameId);
            hallAllModuleList.add(recommendedGameItems.get(0));
            hallGameModuleTypeMap.put(recommendedGameItems.get(0).game.gameId,
                    gameModule.moduleType);
        }

        if (filteredHallGames.size() > 0) {
            gameModule.games = filteredHallGames;
            hallModules.add(gameModule);
        }
    }

    /**
     * moduleType为5的模块category的添加规则
     *
     * @param gameModule        当前模块
     * @param addedGameIds      当前模块中的Game的Id列表
     * @param hallGameModuleTypeMap 当前模块涉及到的游戏Id（key）和模块类型（value）列表
     * @param hallModules       category列表
     * @param hallAllModuleList item列表
     */
    private static void addAvailableModuleGames(GameModule gameModule, Set<Integer> addedGameIds,
                                                SparseIntArray hallGameModuleTypeMap,
                                                List<GameModule> hallModules,
                                                List<GameModuleItem> hallAllModuleList) {
        // Handles a type-5 row after the first module. Items are not run through resolveGame;
        // availability is judged on getGame() directly. Unlike the other handlers, the kept row
        // items are added to the flat list in one step after the loop rather than one gameId at a
        // time.
        ArrayList<GameModuleItem> filteredHallGames = new ArrayList<>();
        List<GameModuleItem> moduleGameItems = gameModule.games;
        for (int j = 0; j < moduleGameItems.size(); j++) {
            GameModuleItem gameItem = moduleGameItems.get(j);
            if (gameItem != null && isGameAvailable(gameItem.getGame())) {
                if (isLiveRoomGame(gameItem.game)) {
                    if (!addedGameIds.contains(gameItem.game.gameId)) {
                        addedGameIds.add(gameItem.game.gameId);
                        hallAllModuleList.add(gameItem);
                    }
                } else {
                    // Only games not already placed in the flat list by earlier rows are kept, so
                    // this row does not repeat them.
                    if (!addedGameIds.contains(gameItem.gameId)) {
                        filteredHallGames.add(moduleGameItems.get(j));
                        hallGameModuleTypeMap.put(gameItem.gameId, gameModule.moduleType);
                    }
                }
            }
        }
        if (filteredHallGames.size() > 0) {
            gameModule.games = filteredHallGames;
            hallModules.add(gameModule);
            // These items are appended without a further set check; the only filtering against
            // earlier rows is the one done in the loop above.
            hallAllModuleList.addAll(filteredHallGames);
        }
    }

    private static void prependUserGameModule(GameModule gameModule, List<UserGame> userGames, List<GameModule> hallModules) {
        // Builds the recently played row directly from userGames, with no availability or
        // live-room check, giving each item coverType 3 like the recent items built elsewhere.
        // userGames must be non-null here.
        ArrayList<GameModuleItem> recentGameItems = new ArrayList<>();
        // At most 15 recent games are shown; with 20 user games only the first 15 become items.
        int maxCount = Math.min(15, userGames.size());
        for (int j = 0; j < maxCount; j++) {
            UserGame recentPlay = userGames.get(j);
            GameModuleItem gameModuleItem = new GameModuleItem();
            gameModuleItem.game = recentPlay.game;
            gameModuleItem.gameId = recentPlay.game.gameId;
            gameModuleItem.coverType = 3;
            recentGameItems.add(gameModuleItem);
        }
        gameModule.games = recentGameItems;
        // Insertion at index 0 places this row first in hallModules whatever its position in the
        // input. Its ids are not registered in addedGameIds, the type map or the flat list.
        hallModules.add(0, gameModule);
    }

    private static List<Integer> collectGameIds(List<GameModule> hallModules, SparseArray<GameModuleItem> gameItemIds) {
        List<Integer> gameIds;
        GameModule whiteListModule = null;
        // The search runs from the end, so when several type-5 modules exist the last one supplies
        // the whitelist.
        for (int i = hallModules.size() - 1; i >= 0; i--) {
            GameModule module = hallModules.get(i);
            if (module.moduleType == 5) {
                whiteListModule = module;
                break;
            }
        }
        // With no type-5 module the lookup stays empty, so resolveGame can only keep items that
        // already carry a Game.
        if (whiteListModule == null) {
            return new ArrayList<>();
        }
        if (whiteListModule.games == null) {
            gameIds = null;
        } else {
            // Only available items and entrance items survive. The Rx chain completes on the
            // calling thread because fromIterable emits at once and blockingGet waits for toList.
            gameIds = Observable.fromIterable(whiteListModule.games).filter(
                    new Predicate<GameModuleItem>() {
                        @Override
                        public boolean test(GameModuleItem gameModuleItem) throws Exception {
                            return isGameAvailable(
                                    gameModuleItem.getGame()) || gameModuleItem.entrance != null;
                        }
                    }).map(new Function<GameModuleItem, Integer>() {
                @Override
                public Integer apply(GameModuleItem gameModuleItem) throws Exception {
                    if (gameModuleItem.entrance != null) {
                        // Entrance items get their random id here, before being stored, so the
                        // stored key and the returned id match.
                        gameModuleItem.gameId = -new Random().nextInt();
                    }
                    // This side effect builds the gameId lookup that resolveGame reads in every
                    // row handler; an id that appears twice keeps the later item.
                    gameItemIds.put(gameModuleItem.gameId, gameModuleItem);
                    return gameModuleItem.gameId;
                }
            }).toList().blockingGet();
        }

        // The returned list is the one removeDuplicateGames later changes in place.
        return gameIds == null ? new ArrayList<Integer>() : gameIds;

    }

    private static void removeDuplicateGames(List<Integer> allGameIds,
                                             final SparseArray<GameModuleItem> gameIds,
                                             List<GameModule> gameModules,
                                             List<GameModuleItem> hallAllModuleList) {
        // Gathers the gameId of every item in every built row, in row order.
        List<Integer> duplicateGameIds =
                Observable.fromIterable(gameModules).flatMap(new Function<GameModule,
                        ObservableSource<GameModuleItem>>() {
                    @Override
                    public ObservableSource<GameModuleItem> apply(
                            GameModule gameModule) throws Exception {
                        return Observable.fromIterable(gameModule.games);
                    }
                }).map(new Function<GameModuleItem, Integer>() {
                    @Override
                    public Integer apply(GameModuleItem gameModuleItem) throws Exception {
                        return gameModuleItem.gameId;
                    }
                }).toList().blockingGet();
        // Only whitelist ids that no row shows are left. For whitelist ids [1, 2, 3] and rows
        // showing 1 and 3, only 2 remains and its whitelist item is appended below.
        allGameIds.removeAll(duplicateGameIds);
        if (allGameIds.size() > 0) {
            List<GameModuleItem> remainingGameItems = Observable.fromIterable(allGameIds)
                    .map(new Function<Integer, GameModuleItem>() {
                        @Override
                        public GameModuleItem apply(Integer integer) throws Exception {
                            return gameIds.get(integer);
                        }
                    }).toList().blockingGet();

            // Leftover games go to the end of the last row in hallModules, which needs at least
            // one row to exist whenever leftovers remain.
            GameModule lastModule = gameModules.get(gameModules.size() - 1);
            for (GameModuleItem duplicateModuleItem : remainingGameItems) {
                // isLiveRoomGame returns true for a null Game, so such items and live-room games
                // stay out of the row but still reach the flat list through the addAll below.
                if (!isLiveRoomGame(duplicateModuleItem.game)) {
                    lastModule.games.add(duplicateModuleItem);
                }
            }
            hallAllModuleList.addAll(remainingGameItems);
        }
    }

    /**
     * 不限数量的模块category的添加规则
     *
     * @param gameModule            当前模块
     * @param addedGameIds          当前模块中的Game的Id列表
     * @param hallGameModuleTypeMap 当前模块涉及到的游戏Id（key）和模块类型（value）列表
     * @param hallModules           category列表
     * @param hallAllModuleList     bean中的game列表
     */
    private static void addModuleGamesNoLimit(GameModule gameModule,
                                              SparseArray<GameModuleItem> gameItemIds,
                                              Set<Integer> addedGameIds,
                                              SparseIntArray hallGameModuleTypeMap,
                                              List<GameModule> hallModules,
                                              List<GameModuleItem> hallAllModuleList) {
        // Keeps every entrance item and every resolvable item with no cap. It applies no live-room
        // filter and adds nothing to addedGameIds or the flat list, so its games appear in the
        // flat list only if another handler records them.
        ArrayList<GameModuleItem> filteredHallGames = new ArrayList<>();
        List<GameModuleItem> moduleGameItems = gameModule.games;
        for (int j = 0; j < moduleGameItems.size(); j++) {
            GameModuleItem gameItem = moduleGameItems.get(j);
            if (gameItem.entrance != null) {
                gameItem.gameId = -new Random().nextInt();
                filteredHallGames.add(gameItem);
            } else {
                gameItem.game = resolveGame(gameItem.gameId, gameItem.game, gameItemIds);
                if (gameItem.game == null) {
                    continue;
                }

                hallGameModuleTypeMap.put(moduleGameItems.get(j).gameId, gameModule.moduleType);
                filteredHallGames.add(gameItem);
            }
            if (gameItem.coverType == 1) {
                int span = coverSpan;
            }
        }
        if (filteredHallGames.size() > 0) {
            gameModule.games = filteredHallGames;
            hallModules.add(gameModule);
        }
    }

    /**
     * Runs on the calling thread apart from the file saving. Returns a three-element array: index
     * 0 the gameId-to-moduleType SparseIntArray, index 1 the built rows, index 2 a one-module list
     * whose games are the flat list; callers cast by position. With a null or empty module list
     * all three come back empty.
     */
    public static Object[] loadIndexGame(List<UserGame> userGames, List<GameModule> incomingModules, boolean isIndex) {
        List<GameModule> fixedModules = incomingModules;
        long startTime = System.currentTimeMillis();
        LogUtils.tag(TAG).i("come into loadIndexGame initGameModule");
        SparseArray<GameModuleItem> gameItemIds = new SparseArray<>();
        SparseIntArray hallGameModuleTypeMap = new SparseIntArray();
        Set<Integer> addedGameIds = new HashSet<>();
        List<GameModule> hallModules = new ArrayList<>();
        List<GameModuleItem> hallAllModuleList = new ArrayList<>();
        List<GameModule> gameModules = new ArrayList<>();
        List<String> gameCoverUrls = new ArrayList<>();

        // The more-games copies are cleared up front so that entries from an earlier build do not
        // survive this one.
        HallInfoManager.getInstance().getGameModuleMap().clear();

        if (fixedModules != null && fixedModules.size() > 0) {

            // Must run before the loop: it fills gameItemIds, which every handler uses to find
            // Game objects for items that carry only a gameId.
            List<Integer> allGameIds = collectGameIds(fixedModules, gameItemIds);

            //最近玩过模块仅在大厅会展示 且只展示一个
            boolean hasRecentGame = false;

            // hasRecentGame flips after the first remaining module that is not type 9, so that
            // module goes to addModuleGamesWithUserGames whatever its own type.
            for (int i = 0; i < fixedModules.size(); i++) {
                GameModule gameModule = fixedModules.get(i);

                // Background and foreground images are collected even for modules skipped below,
                // and are preloaded with the game images at the end.
                if (!StringUtil.isEmpty(gameModule.backUrl)) {
                    gameCoverUrls.add(gameModule.backUrl);
                }
                if (!StringUtil.isEmpty(gameModule.frontUrl)) {
                    gameCoverUrls.add(gameModule.frontUrl);
                }

                // Type 11 is never shown. A module with null games is also skipped,
                // except type 9 on the index page, which is rebuilt from userGames instead.
                if ((gameModule.games == null && !(isIndex && gameModule.moduleType == 9)) ||
                        gameModule.moduleType == 11) {
                    continue;
                }
                // A type-10 row shows "more": a copy holding all its games is kept under its
                // ename for the more-games screen.
                if (gameModule.moduleType == 10) {
                    // The copy is resolved and registered before this row's handler replaces
                    // gameModule.games with its trimmed list.
                    updateModuleGames((GameModule) gameModule.clone(), gameItemIds);
                }

                // Type 9 is checked before the first-module rule, so a type-9 module never uses up
                // the single call to addModuleGamesWithUserGames.
                if (gameModule.moduleType == 9) {
                    prependUserGameModule(gameModule, userGames, hallModules);
                } else if (!hasRecentGame) {
                    addModuleGamesWithUserGames(gameModule, gameItemIds, addedGameIds,
                            hallGameModuleTypeMap, hallModules, hallAllModuleList, userGames, isIndex);
                    hasRecentGame = true;
                } else if (gameModule.moduleType == 12) {
                    addModuleGamesNoLimit(gameModule, gameItemIds, addedGameIds,
                            hallGameModuleTypeMap, hallModules, hallAllModuleList);
                } else if (gameModule.moduleType == 3 || gameModule.moduleType == 6) {
                    addTopModuleGames(gameModule, gameItemIds, addedGameIds,
                            hallGameModuleTypeMap, hallModules, hallAllModuleList);
                } else if (gameModule.moduleType == 7 || gameModule.moduleType == 8) {
                    addAllModuleGames(gameModule, gameItemIds, addedGameIds,
                            hallGameModuleTypeMap, hallModules, hallAllModuleList);
                } else if (gameModule.moduleType == 5) {
                    addAvailableModuleGames(gameModule, addedGameIds, hallGameModuleTypeMap,
                            hallModules, hallAllModuleList);
                } else {
                    addModuleGames(gameModule, gameItemIds, addedGameIds,
                            hallGameModuleTypeMap, hallModules, hallAllModuleList);
                }
            }

            // Runs after all rows are built, so leftover whitelist games are added only when no
            // row already shows them.
            removeDuplicateGames(allGameIds, gameItemIds, hallModules, hallAllModuleList);

            // The flat list is copied, so the returned module does not share a list object with
            // the one handed to saveHallDataAsync.
            GameModule moduleALL = new GameModule();
            moduleALL.games = new ArrayList<>(hallAllModuleList);
            gameModules.add(moduleALL);

            // Saving is handed to the io scheduler, so this method does not wait for the disk
            // write.
            saveHallDataAsync(hallModules, hallAllModuleList);
            preloadGameImages(hallAllModuleList, gameCoverUrls);
        }

        long time1 = System.currentTimeMillis();
        LogUtils.tag(TAG).i("come into loadIndexGame initGameModule end time %s", time1 - startTime);


        return new Object[]{hallGameModuleTypeMap, hallModules, gameModules};
    }

    private static void preloadGameImages(List<GameModuleItem> hallAllModuleList, List<String> gameCoverUrls) {
        for (GameModuleItem moduleItem : hallAllModuleList) {
            // The wide cover and match images are added only when present, while the plain cover
            // image is added for every item.
            if (!StringUtil.isEmpty(moduleItem.getGame().widthCoverImage)) {
                gameCoverUrls.add(moduleItem.getGame().widthCoverImage);
            }
            if (!StringUtil.isEmpty(moduleItem.getGame().matchImage)) {
                gameCoverUrls.add(moduleItem.getGame().matchImage);
            }
            gameCoverUrls.add(moduleItem.getGame().coverImage);
        }
        GlideImageLoader.preloadImages(gameCoverUrls);
    }

    private static void saveHallDataAsync(final List<GameModule> hallModules, final List<GameModuleItem> hallAllModuleList) {
        // Writes the built rows and the flat list to the two ORIGINAL files on an io thread. Each
        // write has its own try block, so a failure on the first file does not stop the second.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                File path = BaseApp.getInstance().getFilesDir();
                File file = new File(path, HallInfoManager.HALL_DATA_ORIGINAL_FILE);

                try {
                    GsonUtil.toJson(new FileWriter(file), hallModules,
                            new TypeToken<List<GameModule>>() {
                            }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                File file2 = new File(path, HallInfoManager.ALL_GAME_DATA_ORIGINAL_FILE);
                try {
                    GsonUtil.toJson(new FileWriter(file2), hallAllModuleList,
                            new TypeToken<List<GameModuleItem>>() {
                            }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void saveHallData(SparseArray<List<GameModule>> readLocalGames) {
        // Expects the shape built by loadLocalHallData: key 0 holds the module rows, key 1 a
        // one-module list whose games are the flat list. Any other size writes nothing, and an
        // empty list at key 1 leaves the flat-list file untouched.
        List<GameModule> hallData = null;
        List<GameModuleItem> hallAllModuleList = null;
        if (readLocalGames != null && readLocalGames.size() == 2) {
            hallData = readLocalGames.get(0);
            if (!readLocalGames.get(1).isEmpty()) {
                hallAllModuleList = readLocalGames.get(1).get(0).games;
            }
        }

        // Unlike saveHallDataAsync, this writes the primary files on the calling thread.
        File path = BaseApp.getInstance().getFilesDir();
        File file = new File(path, HallInfoManager.HALL_GAME_DATA_FILE);

        // Each file is written only when its part was present, so a missing part leaves the
        // existing file as it was.
        if (hallData != null) {
            try {
                GsonUtil.toJson(new FileWriter(file), hallData, new TypeToken<List<GameModule>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (hallAllModuleList != null) {
            File file2 = new File(path, HallInfoManager.ALL_GAME_DATA_FILE);
            try {
                GsonUtil.toJson(new FileWriter(file2), hallAllModuleList,
                        new TypeToken<List<GameModuleItem>>() {
                        }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized on the class, so two calls of this method cannot write the module file at the
     * same time. Only the module rows file is written, and a null list writes nothing.
     */
    public synchronized static void saveGameModules(List<GameModule> hallModules) {
        File path = BaseApp.getInstance().getFilesDir();
        File file = new File(path, HallInfoManager.HALL_GAME_DATA_FILE);

        if (hallModules != null) {
            try {
                GsonUtil.toJson(new FileWriter(file), hallModules, new TypeToken<List<GameModule>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each part is read from its primary file first, then from its ORIGINAL file when the primary
     * is missing, empty or parses to an empty list. The emitted SparseArray always has keys 0 and
     * 1, holding empty lists when nothing could be read, which is the shape saveHallData expects.
     */
    public static Observable<SparseArray<List<GameModule>>> loadLocalHallData() {
        return Observable.create(new ObservableOnSubscribe<SparseArray<List<GameModule>>>() {
            @Override
            public void subscribe(final ObservableEmitter<SparseArray<List<GameModule>>> emitter) throws Exception {
                LogUtils.tag(HallInfoManager.TAG).d("readLocalHallData");
                List<GameModule> hallAllModuleList = new ArrayList<>();
                SparseArray<List<GameModule>> result = new SparseArray<>();

                List<GameModule> hallData = null;
                List<GameModuleItem> hallAllModuleListOfParser = null;
                boolean needCacheData = false;
                try {
                    String hallDataStr = FileUtil.readInternalFile(HallInfoManager.HALL_GAME_DATA_FILE);
                    if (!StringUtil.isEmpty(hallDataStr)) {
                        hallData = GsonUtil.fromJson(hallDataStr,
                                new TypeToken<List<GameModule>>() {
                                }.getType());
                    }
                    // A thrown parse error jumps straight to the catch, so the fallback read is
                    // tried only when the primary read finishes without an exception.
                    if (hallData == null || hallData.size() == 0) {
                        hallDataStr = FileUtil.readInternalFile(
                                HallInfoManager.HALL_DATA_ORIGINAL_FILE);
                        if (!StringUtil.isEmpty(hallDataStr)) {
                            hallData = GsonUtil.fromJson(hallDataStr,
                                    new TypeToken<List<GameModule>>() {
                                    }.getType());
                        }
                        // Only a successful fallback for the module rows triggers re-saving; a
                        // fallback used for the flat list alone does not.
                        if (hallData != null && hallData.size() > 0) {
                            needCacheData = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block guarantees a non-null list for key 0 whatever failed.
                    if (hallData == null) {
                        hallData = new ArrayList<>();
                    }
                }

                try {
                    String allGames = FileUtil.readInternalFile(HallInfoManager.ALL_GAME_DATA_FILE);
                    if (!StringUtil.isEmpty(allGames)) {
                        hallAllModuleListOfParser = GsonUtil.fromJson(allGames,
                                new TypeToken<List<GameModuleItem>>() {
                                }.getType());
                    }
                    if (hallAllModuleListOfParser == null ||
                            hallAllModuleListOfParser.size() == 0) {
                        allGames = FileUtil.readInternalFile(
                                HallInfoManager.ALL_GAME_DATA_ORIGINAL_FILE);
                        if (!StringUtil.isEmpty(allGames)) {
                            hallAllModuleListOfParser = GsonUtil.fromJson(allGames,
                                    new TypeToken<List<GameModuleItem>>() {
                                    }.getType());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (hallAllModuleListOfParser == null) {
                        hallAllModuleListOfParser = new ArrayList<>();
                    }
                }
                // The flat list is wrapped in a single module to match the index-2 shape returned
                // by loadIndexGame.
                GameModule moduleALL = new GameModule();
                moduleALL.games = new ArrayList<>(hallAllModuleListOfParser);
                hallAllModuleList.add(moduleALL);

                result.put(0, hallData);
                result.put(1, hallAllModuleList);
                // When the rows came from the ORIGINAL file, the whole result is copied into the
                // primary files on an io thread, so the next read finds it there.
                if (needCacheData) {
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            saveHallData(result);
                        }
                    });
                }

                RxUtils.emitResult(emitter, result);
            }
        }).compose(RxThreadComposeUtil.create());
    }

    private static boolean isGameAvailable(Game game) {
        // For example, a game with appVerCode 120 is unavailable when the installed version code
        // is 118, as is any game whose id is -1. The game passed in must be non-null.
        boolean isAvailable = game.gameId != -1
                && game.appVerCode <= appVersionCode;
        if (!isAvailable) {
            LogUtils.tag(TAG).d("unAvailableGame %s appVerCode %s", game.gameId, game.appVerCode);
        }
        return isAvailable;
    }

    private static Game resolveGame(int gameId, Game game,
                                    SparseArray<GameModuleItem> gameIds) {
        // A Game already on the item wins; otherwise the whitelist lookup built by collectGameIds
        // is consulted, and null comes back when the id is not there.
        if (game == null) {
            try {
                if (gameIds.indexOfKey(gameId) > -1) {
                    game = gameIds.get(gameId).game;
                }
            } catch (Exception e) {
                // A stored entry that cannot be read ends the same way as a missing id, returning
                // null.
                e.printStackTrace();
                game = null;
            }
        }
        return game;
    }

    private static void updateModuleGames(GameModule gameModule, SparseArray<GameModuleItem> gameIds) {
        // Prepares the copy kept for the more-games screen: entrance items are left out and only
        // items with a resolvable Game remain, with no cap and no live-room filter.
        ArrayList<GameModuleItem> filteredGameItems = new ArrayList<>();
        List<GameModuleItem> moduleGameItems = gameModule.games;

        for (int j = 0; j < moduleGameItems.size(); j++) {
            GameModuleItem gameItem = moduleGameItems.get(j);
            if (gameItem.entrance != null) {
                continue;
            }
            gameItem.game = resolveGame(gameItem.gameId, gameItem.game, gameIds);
            if (gameItem.game == null) {
                continue;
            }

            filteredGameItems.add(gameItem);
        }

        gameModule.games = filteredGameItems;
        // The trimmed copy is registered in HallInfoManager under the module's ename.
        HallInfoManager.getInstance().putGameModule(gameModule.getEname(), gameModule);
    }

    /**
     * 构建最近玩过模块数据
     *
     * @param addedGameIds     已经添加的游戏gameId列表
     * @param recentPlayGameList 最近玩过游戏列表
     * @return 构建出的游戏item列表
     */
    private static List<GameModuleItem> buildRecentGameModuleItems(Set<Integer> addedGameIds, List<UserGame> recentPlayGameList) {
        // Fewer than minUserGames entries in total yields no items at all, even when every entry
        // would qualify.
        if (recentPlayGameList == null || recentPlayGameList.size() < minUserGames) {
            return new ArrayList<>();
        }

        List<GameModuleItem> recentGameItems = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < recentPlayGameList.size(); i++) {
            UserGame recentPlay = recentPlayGameList.get(i);
            if (!isGameAvailable(recentPlay.game)) {
                continue;
            }
            // The count check comes after the availability check, so scanning stops at the next
            // available game once two items are built. For recent games [A unavailable, B
            // live-room, C already placed, D, E, F], with B and C available, the result is D and
            // E.
            if (count >= minUserGames) {
                break;
            }
            if (isLiveRoomGame(recentPlay.game)) {
                continue;
            }
            if (!addedGameIds.contains(recentPlay.game.gameId)) {
                GameModuleItem gameModuleItem = new GameModuleItem();
                gameModuleItem.game = recentPlay.game;
                gameModuleItem.gameId = recentPlay.game.gameId;
                gameModuleItem.coverType = 3;
                recentGameItems.add(gameModuleItem);
                count++;
            }
        }

        return recentGameItems;
    }

    /**
     * 检查游戏是不是直播间类型
     *
     * @param game 需要检查的游戏
     * @return 游戏是不是直播间模式
     */
    public static boolean isLiveRoomGame(Game game) {
        // A null Game counts as live-room, so handlers that skip live-room items also keep items
        // without a Game out of their rows.
        if (game == null) {
            return true;
        }

        LogUtils.tag(TAG).d("isLiveRoomGame gameName %s gameLiveRoomOnly %s", game.getEname(), game.getLiveRoomOnly());
        // Any liveRoomOnly value other than 2 counts as live-room, so only games with value 2 are
        // placed in the rows of the handlers that apply this check.
        return game.getLiveRoomOnly() != 2;
    }
}
