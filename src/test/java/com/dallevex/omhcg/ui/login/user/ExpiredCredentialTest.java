/*
 * Checks that the auto-login gives up when the login SDK no longer holds a token for the saved
 * account. A normal login as MeJobs.MIA is made first and the app is closed. The token is removed
 * from the SDK's preferences and the app is started again from home. The test then checks that the
 * app lands on the login screen with the expiry toast, that no main screen opened, and that the
 * saved login is gone.
 */
package com.dallevex.omhcg.ui.login.user;

import android.content.Context;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The auto-login's error path: when the login SDK no longer holds a credential for the saved
 * account (expired), the start goes to the login screen, says the credential expired, and the
 * saved login is dropped, so no main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ExpiredCredentialTest {

    @Test
    public void anExpiredCredentialSendsTheStartToTheLoginScreen() {
        Launcher launcher = new Launcher(System.out, "expiredcred");
        MeJobs.startAsMia(launcher);
        // Read while still logged in, because the SDK's preference key is "token_" followed by
        // this id.
        long udbId = UserManager.getUdbUserId();
        // Closing every screen before the token is removed makes the next launchFromHome a fresh
        // start, so the auto-login runs against the changed preferences.
        launcher.closeAll();
        // the login SDK (stand-in) keeps its credentials in its own preferences
        RuntimeEnvironment.getApplication().getSharedPreferences("hysdkproxy_stand_in", Context.MODE_PRIVATE)
                .edit().remove("token_" + udbId).commit();
        // Clearing here keeps only the screens of the second start, so the check below that
        // MainActivity never started is not tripped by the first login.
        launcher.started.clear();

        launcher.launchFromHome();
        launcher.runUntilScreen(LoginActivity.class, 20000);
        assertFalse(launcher.started.contains(MainActivity.class));
        assertFalse(UserManager.isLoggedIn());
        // The latest toast must be exactly the credit_expire string, so any other toast shown
        // after it would fail this check.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.credit_expire),
                ShadowToast.getTextOfLatestToast());
        assertTrue(launcher.current() instanceof LoginActivity);
        launcher.closeAll();
    }
}
