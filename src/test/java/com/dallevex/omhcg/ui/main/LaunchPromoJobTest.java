/*
 * Starts the app twice with a saved login to check the once-a-day launch promo. On the first start
 * the splash screen shows the promo's skip button, and tapping the promo image opens the linked
 * screen with the main screen started on the way. After launcher.started is cleared, the second
 * start goes straight to the main screen with the skip button gone.
 */
package com.dallevex.omhcg.ui.main;

import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.sign.GiftTaskCenterActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The launch screen's promo: a start with a saved login shows the server's launch promo (data
 * file: shown once a day) with its skip button; a tap on the promo opens the main screen with the
 * promo's link (the check-in page), and the next start of the day goes straight on.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class LaunchPromoJobTest {

    @Test
    public void thePromoShowsOnceAndOpensItsLink() {
        Launcher launcher = new Launcher(System.out, "launchpromo");
        // The first run logs in and leaves the login saved, so the later launches from home go
        // through the splash with a saved login.
        MeJobs.startAsMia(launcher);
        launcher.closeAll();

        SplashActivity splash = (SplashActivity) launcher.launchFromHome();
        View skip = splash.findViewById(R.id.tv_skip);
        // The skip button turning visible is taken as the sign that the promo is showing.
        assertTrue(launcher.runUntil(() -> skip.getVisibility() == View.VISIBLE, 10000));
        StartApp.tap(splash.findViewById(R.id.iv_flash));
        launcher.runUntilScreen(GiftTaskCenterActivity.class, 10000);
        // launcher.started records which screen classes were started, showing that the main screen
        // opened before the linked page.
        assertTrue(launcher.started.contains(MainActivity.class));
        launcher.closeAll();
        // The record is cleared so the second start's screens are kept apart from the first's.
        launcher.started.clear();

        splash = (SplashActivity) launcher.launchFromHome();
        launcher.runUntilScreen(MainActivity.class, 20000);
        // On the second start of the day the skip button stays gone, so the splash went on without
        // the promo.
        assertEquals(View.GONE, splash.findViewById(R.id.tv_skip).getVisibility());
        launcher.closeAll();
    }
}
