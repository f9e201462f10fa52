/*
 * Starts the real MyApplication through the Launcher with the local backend, opens it as if from
 * the home screen, and lets it run until the login screen appears. The checks then read the app's
 * singletons: the settings manager's fetch flag, the login state, and the game names that
 * GameListManager resolves.
 */
package com.dallevex.omhcg;

import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.SplashActivity;

import host.Launcher;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The app's start-up from the launcher: the Application of the manifest initialises the SDKs and
 * managers and fetches the server's global settings and the game list by itself; the launch
 * screen waits for the deferred part and, as the fetched settings name no guest login for this
 * device's country, goes on to the login screen; the game names the app shows come from the list
 * the start fetched.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class AppStartJobTest {

    @Test
    public void theStartFetchesSettingsAndGamesThenOffersTheLogin() {
        Launcher launcher = new Launcher(System.out, "appstart");
        launcher.startBackend();
        MyApplication app = (MyApplication) launcher.createApplication();
        // BaseApp.getInstance must be the very Application the launcher created.
        assertSame(app, BaseApp.getInstance());

        launcher.launchFromHome();
        launcher.runUntilScreen(LoginActivity.class, 20000);
        // launcher.started lists the activities in the order they started, so no screen came
        // between the splash and the login screens.
        assertEquals(Arrays.asList(SplashActivity.class, LoginActivity.class), launcher.started);
        assertTrue(ServerGlobalSettingManager.getInstance().isNetworkFetched());
        assertFalse(UserManager.isLoggedIn());
        // runUntil returns whether the condition held within 5 s; the name for 1001 must stop
        // being the generic R.string.game text.
        assertTrue(launcher.runUntil(() -> !app.getString(R.string.game).equals(GameListManager.getInstance().getGameName("1001")), 5000));
        // Two ids with different names show that the names come per game.
        assertNotEquals(GameListManager.getInstance().getGameName("1001"), GameListManager.getInstance().getGameName("1002"));
        launcher.closeAll();
    }
}
