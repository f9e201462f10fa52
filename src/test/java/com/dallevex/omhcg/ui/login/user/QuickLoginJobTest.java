/*
 * Checks the quick login after a logout. MeJobs.startAsMia logs in and returns the main screen,
 * which MeJobs.logOut then leaves. The login screen shows a FastLoginDialog with the single kept
 * account, and tapping its nickname logs back in to MainActivity. A second logout, a closed dialog
 * and a phone login must then start exactly one MainActivity.
 */
package com.dallevex.omhcg.ui.login.user;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The quick login with a stored account: after a phone login and a logout from the settings, the
 * login screen offers the account kept on the device; a tap on it logs in again with its stored
 * credential and opens the main screen. The quick login goes with the login screen: a later login
 * (after another logout, by phone) opens one main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class QuickLoginJobTest {

    @Test
    public void theKeptAccountLogsInAgainAfterALogout() {
        Launcher launcher = new Launcher(System.out, "quicklogin");
        // startAsMia returns the MainActivity that logOut needs as its starting screen.
        MeJobs.logOut(launcher, MeJobs.startAsMia(launcher));
        assertFalse(UserManager.isLoggedIn());

        Dialog dialog = Launcher.showingDialog();
        assertTrue(dialog instanceof FastLoginDialog);
        LinearLayout rows = dialog.findViewById(R.id.container);
        // Only one account has logged in on this device, so the dialog holds exactly one row.
        assertEquals(1, rows.getChildCount());
        TextView nick = rows.getChildAt(0).findViewById(R.id.nickTextView);
        assertEquals("Mia", nick.getText().toString());

        launcher.shoot(launcher.current());
        StartApp.tap(nick);
        MainActivity main = launcher.runUntilScreen(MainActivity.class, 15000);
        assertTrue(UserManager.isLoggedIn());
        // The tap must restore the same account, so the user id and nickname are checked as well
        // as the login state.
        assertEquals(MeJobs.MIA, (long) UserManager.getUserId());
        assertEquals("Mia", UserManager.getNickName());

        // the quick login went with its screen: after another logout, a phone login opens one main screen
        MeJobs.logOut(launcher, main);
        // The quick-login dialog offered after the second logout is closed, so the phone login
        // below goes through UdbLoginActivity.
        StartApp.tap(Launcher.showingDialog().findViewById(R.id.closeTextView));
        launcher.idleFor(300);
        // Clearing here keeps only the screens started by the phone login.
        launcher.started.clear();
        StartApp.phoneLogin(launcher, "5550001");
        launcher.runUntilScreen(MainActivity.class, 15000);
        // The extra idle gives a second MainActivity time to start, so the exact list below
        // catches a duplicate.
        launcher.idleFor(2000);
        assertEquals(Arrays.asList(UdbLoginActivity.class, MainActivity.class), launcher.started);
        launcher.closeAll();
    }
}
