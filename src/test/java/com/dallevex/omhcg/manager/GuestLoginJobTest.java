/*
 * Starts the backend and the application through the host Launcher and gives the shadow
 * TelephonyManager the SIM country id. It then launches from the home screen and checks which
 * screens started and the login state that results. The SIM country is set after createApplication
 * and before launchFromHome, so the launch sees it.
 */
package com.dallevex.omhcg.manager;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.SplashActivity;

import host.Launcher;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The automatic guest login: on a first start in a country the server's auto_guest_country_rude
 * setting names (the data file: ID, TH, VN), the launch screen logs in as a guest at once and
 * opens the main screen, with no login screen between.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GuestLoginJobTest {

    @Test
    public void firstStartInAGuestCountryLogsInAsAGuest() {
        Launcher launcher = new Launcher(System.out, "guestlogin");
        launcher.startBackend();
        TelephonyManager phone = (TelephonyManager) launcher.createApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimCountryIso("id");

        launcher.launchFromHome();
        launcher.runUntilScreen(MainActivity.class, 20000);
        // launcher.started lists every started screen in order, so exactly these two means no
        // login screen came between them.
        assertEquals(Arrays.asList(SplashActivity.class, MainActivity.class), launcher.started);
        assertTrue(UserManager.isLoggedIn());
        assertTrue(UserManager.isGuest());
        // A guest still gets a positive user id from the server.
        assertTrue(UserManager.getUserId() > 0);
        launcher.closeAll();
    }
}
