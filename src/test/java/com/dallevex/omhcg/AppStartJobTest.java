package com.dallevex.omhcg;

import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.hcg.Game;

import host.Launcher;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The app's start-up: the Application of the manifest initialises the SDKs and managers, tells
 * the launch screen when its deferred part is done, and has fetched the server's global settings
 * and the game list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class AppStartJobTest {

    @Test
    public void startUpInitialisesTheAppAndFetchesSettingsAndGames() {
        Launcher launcher = new Launcher(System.out, "appstart");
        launcher.startBackend();
        MyApplication app = (MyApplication) launcher.createApplication();
        assertSame(app, BaseApp.getInstance());

        AtomicBoolean initDone = new AtomicBoolean();
        app.setInitListener(() -> initDone.set(true));
        assertTrue("deferred init finished", launcher.runUntil(initDone::get, 10000));

        ServerGlobalSettingManager settings = ServerGlobalSettingManager.getInstance();
        settings.refreshIfExpired();
        assertTrue(launcher.runUntil(settings::isNetworkFetched, 10000));
        // the data file's setting: no guest auto-login for this device's country
        assertTrue(settings.getSetting("auto_guest_country_rude").contains("ID"));

        AtomicReference<List<Game>> games = new AtomicReference<>();
        GameListManager.getInstance().getGames().subscribe(games::set);
        assertTrue(launcher.runUntil(() -> games.get() != null, 10000));
        assertEquals(5, games.get().size());
    }
}
