package com.dallevex.omhcg.ui.game;

import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.cocos2dx.lib.HYGameCall;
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
 * The game-to-app bridge in a running 1v1 game: the game asks the app who the user is, whether
 * the opponent is a friend, and for the profiles of the opponent and of another user, which the app
 * fetches and sends back; it has the app upload a picture.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GameBridgeJobTest {

    @Test
    public void theGameAsksTheAppAndGetsItsAnswers() throws Exception {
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
        // a user the app hasn't met in this game: it asks the server for him
        GameJobs.gameCalls("getUserInfo", 4, "{\"uid\":10003}");
        info = GameJobs.received(launcher, "notifyUserInfo", 5000);
        assertNotNull(info);
        assertTrue(info, info.contains("\"name\":\"Ana\""));

        // a picture of the game uploaded: its place holds the game, the day and the user
        File picture = new File(main.getCacheDir(), "shot.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        GameJobs.listen("notifyUploadImageResult");
        GameJobs.gameCalls("uploadImage", 5, "{\"path\":\"" + picture.getPath() + "\"}");
        String uploaded = GameJobs.received(launcher, "notifyUploadImageResult", 10000);
        assertNotNull(uploaded);
        String place = "/image/game/" + GameJobs.DUEL + "/" + new SimpleDateFormat("yyyyMM/dd", Locale.ENGLISH).format(new Date())
                + "/10001/";
        assertTrue(uploaded, new JSONObject(uploaded).getString("uploadUrl").contains(place));
        launcher.closeAll();
    }
}
