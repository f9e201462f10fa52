/*
 * Checks the mic path of a 1v1 game. The record permission is granted first. The game then asks
 * the app over the bridge to open the mic, and the test reads notifyUserMicStatus messages until
 * one carries status 1 for uid 10001.
 */
package com.dallevex.omhcg.ui.game;

import android.Manifest;

import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;

import org.cocos2dx.lib.HYGameCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Voice chat in a 1v1 game: the game asks the app to open Mia's mic (the microphone is allowed),
 * the app joins the game's voice channel with the mic on and tells the game whose mic is on.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GameVoiceJobTest {

    @Test
    public void theGameOpensTheMicAndIsToldItIsOn() {
        Launcher launcher = new Launcher(System.out, "gamevoice");
        MainActivity main = GameJobs.startAsMia(launcher);
        // The record permission is granted on the application before the game is opened.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        GameJobs.tapGame(launcher, main, GameJobs.DUEL);
        launcher.runUntilScreen(PkGameActivity.class, 20000);
        assertTrue(launcher.runUntil(HYGameCall::isGameRunning, 5000));
        // A short idle after the engine reports running, before the listener and the mic call.
        launcher.idleFor(500);

        GameJobs.listen("notifyUserMicStatus");
        GameJobs.gameCalls("reqOpenMic", 5, "{}");
        String status = null;
        // Status messages for other states may arrive first, so up to five are read, 2 s each,
        // until one holds this exact entry; the loop stops as soon as one does.
        for (int i = 0; i < 5 && (status == null || !status.contains("{\"uid\":10001,\"status\":1}")); i++) {
            status = GameJobs.received(launcher, "notifyUserMicStatus", 2000);
        }
        assertNotNull(status);
        assertTrue(status, status.contains("{\"uid\":10001,\"status\":1}"));
        launcher.closeAll();
    }
}
