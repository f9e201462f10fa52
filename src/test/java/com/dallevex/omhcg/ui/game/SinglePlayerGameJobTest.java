/*
 * Drives a single-player game's score and rank calls over the bridge, against the backend. Leo's
 * score is saved through a separate Peer before Mia's game opens. Mia's score, saved by the game
 * itself, is the lower of the two, so every rank check expects her second. Answers arrive
 * asynchronously under listeners for each function. One notifyGetUserGameRank listener serves
 * several calls in turn, so each received reads the answer to the call just made. The daily rank
 * depends on the app refreshing her day's score, so it is asked for again until it settles.
 */
package com.dallevex.omhcg.ui.game;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.SaveGameUserScoreReq;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import org.cocos2dx.lib.HYGameCall;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Single-player game: Mia taps the single-player game in the hall, it is downloaded and opens in
 * the game screen; the game saves her score with its round, and asking for it later gives the saved
 * score; with Leo's better score saved before, the game's ranks put him first and her second, and so
 * does her friends' rank, of all time and of the day (Leo is her friend); of the scores from 1300 to
 * 2000, only Leo's.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class SinglePlayerGameJobTest {

    @Test
    public void theGameOpensAndItsScoreIsSavedAndReadBack() throws Exception {
        Launcher launcher = new Launcher(System.out, "single");
        MainActivity main = GameJobs.startAsMia(launcher);
        // her contacts list her friend Leo (the device keeps them for her friends' rank)
        assertTrue(ImJobs.awaitIn(launcher, ImJobs.messagesTab(launcher, main, 1).getView(), "Leo", 10000));
        StartApp.tap(main.findViewById(R.id.rb_tab_hall));
        // Leo has played before her
        SaveGameUserScoreReq leo = new SaveGameUserScoreReq();
        leo.gameId = GameJobs.POOL;
        leo.score = 1500;
        // Leo's 1500 is saved straight to the server under his own Peer, and no response is read.
        new Peer(MeJobs.LEO).call("saveUserScore", leo, null);
        GameJobs.tapGame(launcher, main, GameJobs.POOL);
        SinglePlayerGameActivity game = launcher.runUntilScreen(SinglePlayerGameActivity.class, 15000);
        GameContext context = GameLauncher.getInstance().getGameContext();
        assertTrue(context instanceof SinglePlayerGameContext);
        assertTrue(GameInfoManager.getInstance().isAvailable(context.game));
        assertTrue(launcher.runUntil(HYGameCall::isGameRunning, 5000));
        launcher.shoot(game);

        GameJobs.listen("notifyGetUserScore");
        // The save has no answer listener; the 1 s idle lets it reach the server before
        // getUserScore asks for it back.
        GameJobs.gameCalls("saveUserScore", 1, "{\"score\":1200,\"roundId\":\"r1\"}");
        launcher.idleFor(1000);
        GameJobs.gameCalls("getUserScore", 2, "{}");
        String answer = GameJobs.received(launcher, "notifyGetUserScore", 5000);
        assertNotNull(answer);
        assertTrue(answer, answer.contains("\"score\":1200"));
        // The context still belongs to the game opened from the hall.
        assertEquals(GameJobs.POOL, context.game.gameId);

        // Leo's better score: the game's ranks give him first, Mia second, and Mia's own rank
        GameJobs.listen("notifyGetGameRankData");
        GameJobs.gameCalls("getGameRankData", 3, "{\"rankType\":1,\"start\":0,\"limit\":10}");
        JSONObject page = new JSONObject(GameJobs.received(launcher, "notifyGetGameRankData", 5000));
        // Ranks run from high score to low: Leo's 1500 is rank 1, Mia's 1200 is rank 2, and
        // totalCount counts just these two players.
        assertEquals(2, page.getInt("totalCount"));
        JSONArray ranks = page.getJSONArray("ranks");
        assertEquals(2, ranks.length());
        assertEquals(MeJobs.LEO, ranks.getJSONObject(0).getLong("uid"));
        assertEquals(1500, ranks.getJSONObject(0).getLong("score"));
        assertEquals(1, ranks.getJSONObject(0).getInt("rank"));
        assertEquals(MeJobs.MIA, ranks.getJSONObject(1).getLong("uid"));
        assertEquals(1200, ranks.getJSONObject(1).getLong("score"));
        assertEquals(2, ranks.getJSONObject(1).getInt("rank"));
        GameJobs.listen("notifyGetUserGameRank");
        // The uid is built into the JSON from MeJobs.MIA, so the request asks for Mia's own place.
        GameJobs.gameCalls("getUserGameRank", 4, "{\"rankType\":1,\"uid\":" + MeJobs.MIA + "}");
        JSONObject mine = new JSONObject(GameJobs.received(launcher, "notifyGetUserGameRank", 5000));
        // Her own rank is the first entry of the users array.
        assertEquals(2, mine.getJSONArray("users").getJSONObject(0).getInt("rank"));
        // her friends' rank (rankType 3), made on the device from her and her friend Leo's scores
        GameJobs.gameCalls("getUserGameRank", 5, "{\"rankType\":3,\"uid\":" + MeJobs.MIA + "}");
        // The friends' rank is made from Mia and Leo alone and gives the same order: 1200 under
        // 1500, so rank 2.
        JSONObject amongFriends = new JSONObject(GameJobs.received(launcher, "notifyGetUserGameRank", 5000))
                .getJSONArray("users").getJSONObject(0);
        assertEquals(1200, amongFriends.getLong("score"));
        assertEquals(2, amongFriends.getInt("rank"));
        // and of the day (rankType 4), once the app has read her day's score back (it asks for her
        // own score again 3 s after it last did)
        long end = System.currentTimeMillis() + 15000;
        int daily;
        // Each answer waits up to 5 s, and the loop asks again until the rank is 2 or 15 s have
        // passed since end was set; the assert then reports the last rank read.
        do {
            GameJobs.gameCalls("getUserGameRank", 6, "{\"rankType\":4,\"uid\":" + MeJobs.MIA + "}");
            daily = new JSONObject(GameJobs.received(launcher, "notifyGetUserGameRank", 5000))
                    .getJSONArray("users").getJSONObject(0).getInt("rank");
        } while (daily != 2 && System.currentTimeMillis() < end);
        assertEquals(2, daily);
        // the players with a score from 1300 to 2000: Leo alone
        GameJobs.listen("notifyGetUserByGameScoreRange");
        // The range 1300 to 2000 takes in Leo's 1500 and leaves out Mia's 1200, while count 5
        // allows more than are there.
        GameJobs.gameCalls("getUserByGameScoreRange", 7,
                "{\"key\":\"k\",\"rankType\":1,\"scoreMin\":1300,\"scoreMax\":2000,\"count\":5}");
        JSONArray inRange = new JSONObject(GameJobs.received(launcher, "notifyGetUserByGameScoreRange", 5000))
                .getJSONArray("users");
        // Exactly one user is in range, and it must be Leo.
        assertEquals(1, inRange.length());
        assertEquals(MeJobs.LEO, inRange.getJSONObject(0).getLong("uid"));
        launcher.closeAll();
    }
}
