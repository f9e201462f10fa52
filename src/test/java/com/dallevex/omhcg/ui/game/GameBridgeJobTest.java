package com.dallevex.omhcg.ui.game;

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
 * The game-to-app bridge in a running 1v1 game: the game asks the app who the user is, whether
 * the opponent is a friend, and for the opponent's profile, which the app fetches and sends back.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GameBridgeJobTest {

    @Test
    public void theGameAsksTheAppAndGetsItsAnswers() {
        Launcher launcher = new Launcher(System.out, "bridge");
        MainActivity main = GameJobs.startAsMia(launcher);
        GameJobs.tapGame(launcher, main, GameJobs.DUEL);
        launcher.runUntilScreen(PkGameActivity.class, 20000);
        assertTrue(launcher.runUntil(HYGameCall::isGameRunning, 5000));

        assertEquals("10001", GameJobs.gameAsks("getUserId", "{}"));
        assertEquals("0", GameJobs.gameAsks("isFriend", "{\"uid\":10004}"));
        GameJobs.listen("notifyUserInfo");
        GameJobs.gameCalls("getUserInfo", 3, "{\"uid\":10004}");
        String info = GameJobs.received(launcher, "notifyUserInfo", 5000);
        assertNotNull(info);
        assertTrue(info, info.contains("\"name\":\"Bot Rex\""));
        launcher.closeAll();
    }
}
