package com.dallevex.omhcg.manager;

import android.app.Dialog;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.LoginSettingActivity;
import com.dallevex.omhcg.ui.login.user.UdbLoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * A guest turns the account into a full one: editing the own profile asks a guest to sign up;
 * "other ways" opens the login screen for the upgrade, and the phone login there
 * makes the full account, the profile setup follows, then the main screen with the full account.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GuestImproveJobTest {

    @Test
    public void aGuestSignsUpByPhoneFromTheProfile() {
        Launcher launcher = new Launcher(System.out, "guestimprove");
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "guest", null);
        assertTrue(UserManager.isGuest());

        PersonalHomeActivity home = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.iv_profile), PersonalHomeActivity.class);
        StartApp.tap(home.findViewById(R.id.iv_edit));
        launcher.idleFor(300);
        Dialog improve = Launcher.showingDialog();
        assertNotNull(improve);
        StartApp.tap(improve.findViewById(R.id.tv_other));
        LoginActivity login = launcher.runUntilScreen(LoginActivity.class, 5000);
        launcher.started.clear();

        StartApp.phoneLogin(launcher, null);
        launcher.runUntilScreen(LoginSettingActivity.class, 10000);
        StartApp.afterLogin(launcher);
        assertEquals(UdbLoginActivity.class, launcher.started.get(0));
        assertTrue(launcher.started.contains(LoginSettingActivity.class));
        assertTrue(login.isFinishing() || login.isDestroyed());
        assertTrue(UserManager.isLoggedIn());
        assertFalse(UserManager.isGuest());
        assertEquals("Robin", UserManager.getNickName());
        launcher.closeAll();
    }
}
