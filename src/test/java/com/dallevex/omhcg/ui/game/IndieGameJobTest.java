/*
 * Follows an indie game from the hall tap, through its download, to its screen, and then drives
 * its bridge calls in order. After the launch context is checked, synchronous asks read the launch
 * parameters and the socket state, and a tarsReq reaches a function of the game's server. Two team
 * flows follow. In the first, create is followed by start, which is answered by a start notice and
 * by a result naming both players. In the second, newTeamAndStart returns a teamId that must
 * appear again in the next team change notice. Every listener is registered before the call it
 * waits on.
 */
package com.dallevex.omhcg.ui.game;

import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;

import org.cocos2dx.lib.HYGameCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Indie game (gameMode 2): Mia taps the indie game in the hall, it is downloaded and opens in the
 * indie game screen; the game reads its launch parameters, sees the app's socket connected, calls
 * a function of its server, and makes a team whose match starts with the backend's bot, then a
 * new team that starts at once.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class IndieGameJobTest {

    @Test
    public void theIndieGameOpensWithTheAppSocket() {
        Launcher launcher = new Launcher(System.out, "indie");
        MainActivity main = GameJobs.startAsMia(launcher);
        GameJobs.tapGame(launcher, main, GameJobs.ISLE);
        IndieGameActivity game = launcher.runUntilScreen(IndieGameActivity.class, 15000);
        // The launcher singleton keeps the running game's context, and a launch from the hall
        // records source GAMECENTER.
        GameContext context = GameLauncher.getInstance().getGameContext();
        assertTrue(context instanceof IndieGameContext);
        assertEquals(GameJobs.ISLE, context.game.gameId);
        assertEquals(GameContext.Source.GAMECENTER.desc, context.source);
        // Once the screen is up, GameInfoManager must report the game as available.
        assertTrue(GameInfoManager.getInstance().isAvailable(context.game));
        assertTrue(launcher.runUntil(HYGameCall::isGameRunning, 5000));
        launcher.shoot(game);

        // the hall hands the game no launch parameters; the app's socket is up
        assertEquals("", GameJobs.gameAsks("getLaunchParams", "{}"));
        // Synchronous answers are plain strings; here "1" for a connected socket.
        assertEquals("1", GameJobs.gameAsks("isAppSocketConnected", "{}"));
        // the game calls a function of its server (gzipped JSON over WUP) and gets the answer
        GameJobs.listen("notifyTarsRsp");
        // params is itself a JSON string nested and escaped inside the outer request.
        GameJobs.gameCalls("tarsReq", 3, "{\"func\":\"getIsland\",\"params\":\"{}\"}");
        String answer = GameJobs.received(launcher, "notifyTarsRsp", 5000);
        assertNotNull(answer);
        // The answer must hold both code 0 and data "{}".
        assertTrue(answer, answer.contains("\"code\":0") && answer.contains("\"data\":\"{}\""));

        // the game makes a team and starts its match: it hears the start, then the result with its players
        GameJobs.listen("createTeamCallback");
        GameJobs.listen("notifyTeamMatchStart");
        GameJobs.listen("notifyTeamMatchResult");
        // All three listeners were registered first, because the start notice and the result
        // arrive later with no further call from the game.
        GameJobs.gameCalls("createTeam", 4, "{\"mode\":1,\"level\":2}");
        String team = GameJobs.received(launcher, "createTeamCallback", 5000);
        // The callback must report ret 0 and the level asked for, 2.
        assertTrue(team, team != null && team.contains("\"ret\":0") && team.contains("\"level\":2"));
        GameJobs.gameCalls("startTeamMatch", 5, "{}");
        assertNotNull(GameJobs.received(launcher, "notifyTeamMatchStart", 5000));
        // The result gets 10 s, since it follows the match with the backend's bot; both player
        // uids must be in it.
        String result = GameJobs.received(launcher, "notifyTeamMatchResult", 10000);
        assertTrue(result, result != null && result.contains("\"uid\":10001") && result.contains("\"uid\":10004"));

        // it makes a new team and starts at once: the app tells it that new team
        GameJobs.listen("newTeamAndStartCallback");
        GameJobs.listen("notifyTeamInfoChange");
        GameJobs.gameCalls("newTeamAndStart", 6, "{\"mode\":1,\"level\":3}");
        String again = GameJobs.received(launcher, "newTeamAndStartCallback", 5000);
        assertTrue(again, again != null && again.contains("\"ret\":0"));
        // The regex keeps the teamId string from the callback. If the field is missing, replaceAll
        // returns the whole answer unchanged, and the next check then fails.
        String teamId = again.replaceAll(".*\"teamId\":\"([^\"]+)\".*", "$1");
        String info = GameJobs.received(launcher, "notifyTeamInfoChange", 5000);
        // On failure, the message shows both the notice and the expected id.
        assertTrue(info + " / " + teamId, info != null && info.contains("\"teamId\":\"" + teamId + "\""));
        launcher.closeAll();
    }
}
