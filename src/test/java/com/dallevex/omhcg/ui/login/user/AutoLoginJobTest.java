/*
 * Checks that a second start with a saved login skips the login screen and refreshes the user
 * data. Mia is signed in once and every screen is closed. The nickname kept on the device is then
 * overwritten with "stale", and the record of started screens is cleared. A launch from home must
 * start only the splash screen and then the main screen. The nickname must then come back as "Mia"
 * from the server's login answer, and the login state and user id must hold.
 */
package com.dallevex.omhcg.ui.login.user;

import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.main.SplashActivity;

import host.Launcher;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The auto-login with the saved credential: a start after a login goes from the launch screen
 * to the main screen with no login screen, and the user info the server answers to the login
 * replaces what was kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class AutoLoginJobTest {

    @Test
    public void aStartWithASavedLoginLogsInAgain() {
        Launcher launcher = new Launcher(System.out, "autologin");
        MeJobs.startAsMia(launcher);
        launcher.closeAll();
        // The device-side nickname is spoiled, so that "Mia" can only come back through the new
        // login.
        UserManager.setNickName("stale");
        // Cleared so the order checked below holds only the screens of the second start.
        launcher.started.clear();

        launcher.launchFromHome();
        launcher.runUntilScreen(MainActivity.class, 20000);
        assertEquals(Arrays.asList(SplashActivity.class, MainActivity.class), launcher.started);
        assertTrue(launcher.runUntil(() -> "Mia".equals(UserManager.getNickName()), 10000));
        assertTrue(UserManager.isLoggedIn());
        assertEquals(MeJobs.MIA, (long) UserManager.getUserId());
        launcher.closeAll();
    }
}
