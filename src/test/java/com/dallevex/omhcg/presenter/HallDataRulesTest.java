/*
 * Calls HallDataHelper.loadIndexGame with module lists built in the test and renders the result as
 * "name: ids" strings. The result's index 1 holds the shown modules and index 2 holds one module
 * listing every game. Modules of type 5 are the white list that turns id-only items into games,
 * and type 10 is kept in HallInfoManager by name. The user's recent games either go in front of
 * the first module or fill a type-9 module, depending on the last argument. The backend is pointed
 * at a closed port, so server settings stay unanswered and the default display cap applies.
 */
package com.dallevex.omhcg.presenter;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.GameModuleItem;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.manager.HallInfoManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * How the hall builds its game modules from the server's index: ids resolved through the white
 * list (module type 5), what is left out, the first module's recent games and the display cap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class HallDataRulesTest {

    @Before
    public void setUp() {
        // the server settings the hall reads (show_live_tab lifts the cap) stay unanswered: the
        // app's requests go to a closed port of this machine
        System.setProperty("omhcg.backend", "http://127.0.0.1:1");
    }

    @After
    public void tearDown() {
        // Clearing the property keeps the closed-port backend from leaking into other tests.
        System.clearProperty("omhcg.backend");
    }

    /**
     * Builds a game with only an id and a name. Its version and live-room fields keep their
     * defaults, so it counts as an ordinary game.
     */
    private static Game game(int id) {
        Game g = new Game();
        g.gameId = id;
        g.ename = "game" + id;
        return g;
    }

    /** An item the server sends by id only (the game comes from the white list). */
    private static GameModuleItem byId(int id) {
        GameModuleItem item = new GameModuleItem();
        item.gameId = id;
        return item;
    }

    /**
     * Builds an item that already carries its game. coverType 1 makes the game a cover game, which
     * takes more than one place in a module.
     */
    private static GameModuleItem withGame(Game g, int coverType) {
        GameModuleItem item = new GameModuleItem();
        item.gameId = g.gameId;
        item.game = g;
        item.coverType = coverType;
        return item;
    }

    /**
     * The items are copied into a mutable list, because building the hall may remove or add items.
     */
    private static GameModule module(String name, int type, GameModuleItem... items) {
        GameModule m = new GameModule();
        m.ename = name;
        m.moduleType = type;
        m.games = new ArrayList<>(Arrays.asList(items));
        return m;
    }

    /**
     * Reads the shown modules from index 1 of the result. Every item there must have a resolved
     * game, or item.game.gameId fails.
     */
    private static List<String> shown(Object[] hall) {
        List<String> out = new ArrayList<>();
        for (Object o : (List<?>) hall[1]) {
            GameModule m = (GameModule) o;
            StringBuilder s = new StringBuilder(m.ename + ":");
            for (GameModuleItem item : m.games) {
                s.append(' ').append(item.game.gameId);
            }
            out.add(s.toString());
        }
        return out;
    }

    @Test
    public void idsResolveThroughTheWhiteListAndHiddenGamesStayOut() {
        Game live = game(3);
        // A live-room-only game stays out of the shown modules but is kept in the list of every
        // game.
        live.liveRoomOnly = 1;
        Game tooNew = game(4);
        // An app version code of Integer.MAX_VALUE is above any installed version, so game 4
        // counts as too new everywhere.
        tooNew.appVerCode = Integer.MAX_VALUE;
        List<GameModule> index = new ArrayList<>(Arrays.asList(
                // 99 is in no white list, 3 plays only in live rooms
                module("Games", 1, byId(1), byId(99), byId(3), byId(2)),
                module("More", 10, byId(1)),
                module("Hot", 3, byId(2), byId(4), byId(1)),
                module("White", 5, withGame(game(1), 0), withGame(game(2), 0), withGame(live, 0),
                        withGame(tooNew, 0), withGame(game(5), 0))));

        // The recent list is empty and the last argument is false, so only the index decides what
        // is shown.
        Object[] hall = HallDataHelper.loadIndexGame(Collections.<UserGame>emptyList(), index, false);

        // the top module looks at its first three places only (the too new 4 leaves a hole);
        // the white list shows what no module before it shows
        assertEquals(Arrays.asList("Games: 1 2", "More: 1", "Hot: 2 1", "White: 5"), shown(hall));
        // the type-10 module is kept by its name for the more-games screen
        assertEquals(Collections.singleton("More"), HallInfoManager.getInstance().getGameModuleMap().keySet());
        // The kept module's id-only item has been resolved to game 1 through the white list.
        assertEquals(1, HallInfoManager.getInstance().getGameModuleMap().get("More").games.get(0).game.gameId);
        // the one list of every game holds the live-room game too, but never the too new one
        List<Integer> all = new ArrayList<>();
        // A game can sit in several modules of that list, so ids are de-duplicated before
        // comparing.
        for (GameModuleItem item : ((GameModule) ((List<?>) hall[2]).get(0)).games) {
            if (!all.contains(item.game.gameId)) {
                all.add(item.game.gameId);
            }
        }
        // Sorting makes the check ignore the order of the list.
        Collections.sort(all);
        // Game 3 is present and games 4 and 99 are absent: the live-room game is kept in this
        // list, while the too-new game and the unknown id are not.
        assertEquals(Arrays.asList(1, 2, 3, 5), all);
    }

    @Test
    public void theFirstModuleGetsTwoRecentGamesOutsideTheIndexAndACapOfFourOnIt() {
        // The recent games come in the order 7, 1, 8. Game 1 also appears in the modules.
        List<UserGame> recent = Arrays.asList(new UserGame(game(7), 1, 0, 0, 0, null),
                new UserGame(game(1), 1, 0, 0, 0, null), new UserGame(game(8), 1, 0, 0, 0, null));

        // With the last argument false, the first module has six places after the recent games.
        // Game 1 takes one, cover game 2 takes two, then 3, 4 and 5 fill the last three, so 6 is
        // dropped.
        Object[] hall = HallDataHelper.loadIndexGame(recent, Arrays.asList(
                module("Games", 1, withGame(game(1), 0), withGame(game(2), 1), withGame(game(3), 0),
                        withGame(game(4), 0), withGame(game(5), 0), withGame(game(6), 0))), false);
        // recent 7 and 8 in front (1 is shown already); the cover game takes two of the six places
        assertEquals(Collections.singletonList("Games: 7 8 1 2 3 4 5"), shown(hall));

        // With the last argument true, the type-9 module sent without items is filled from the
        // recent list in its own order. The first module after it is cut to four places: 1 to 4.
        hall = HallDataHelper.loadIndexGame(recent, Arrays.asList(
                module("Recent", 9),
                module("Games", 1, withGame(game(1), 0), withGame(game(2), 0), withGame(game(3), 0),
                        withGame(game(4), 0), withGame(game(5), 0))), true);
        // on the index the recent module is built from the user's games and comes first
        assertEquals(Arrays.asList("Recent: 7 1 8", "Games: 1 2 3 4"), shown(hall));

        // a cover game that takes a module past its cap (3 to 5 of 4, 5 to 7 of 6) is its last
        hall = HallDataHelper.loadIndexGame(recent, Arrays.asList(
                module("Recent", 9),
                module("Games", 1, withGame(game(1), 0), withGame(game(2), 0), withGame(game(3), 0),
                        withGame(game(4), 1), withGame(game(5), 0)),
                module("Top", 1, withGame(game(11), 0), withGame(game(12), 0), withGame(game(13), 0),
                        withGame(game(14), 0), withGame(game(15), 0), withGame(game(16), 1), withGame(game(17), 0))), true);
        // Top comes after the first module, so it keeps the cap of six. 11 to 15 take five places,
        // and cover game 16 needs two, reaching 7 of 6, so it ends the module and 17 is dropped.
        assertEquals(Arrays.asList("Recent: 7 1 8", "Games: 1 2 3 4", "Top: 11 12 13 14 15 16"), shown(hall));
    }
}
