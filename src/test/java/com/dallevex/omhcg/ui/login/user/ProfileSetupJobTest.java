/*
 * Checks the profile setup of a new account. A phone login with a number the backend does not know
 * leads to LoginSettingActivity. There, the done button stays disabled until a nickname is typed
 * and a gender is chosen. Tapping done sends the profile and opens MainActivity, and the nickname
 * and sex are then read back from UserManager.
 */
package com.dallevex.omhcg.ui.login.user;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.SplashActivity;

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
 * The profile a new user sets up after the first phone login: "done" waits for a gender; the
 * nickname and gender go to the server, the user info it answers is kept, the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ProfileSetupJobTest {

    @Test
    public void aNewUserSetsNicknameAndGender() {
        Launcher launcher = new Launcher(System.out, "profilesetup");
        launcher.startBackend();
        launcher.createApplication();
        launcher.launchFromHome();
        launcher.runUntilScreen(LoginActivity.class, 20000);
        // An unknown number makes the backend create an account, which is why the setting screen
        // follows instead of the main screen.
        StartApp.phoneLogin(launcher, "5557771");
        LoginSettingActivity setting = launcher.runUntilScreen(LoginSettingActivity.class, 10000);
        launcher.idleFor(500);

        // The done button starts disabled, before any nickname or gender is given.
        assertFalse(setting.findViewById(R.id.btn_setting_done).isEnabled());
        StartApp.findEdit(setting.findViewById(R.id.nickname)).setText("Sam");
        StartApp.tap(setting.findViewById(R.id.male_layout));
        // The button becomes enabled only once both the nickname and the male_layout tap are in
        // place.
        assertTrue(setting.findViewById(R.id.btn_setting_done).isEnabled());
        launcher.idleFor(300);
        StartApp.tap(setting.findViewById(R.id.btn_setting_done));

        launcher.runUntilScreen(MainActivity.class, 10000);
        // LoginSettingActivity sits between UdbLoginActivity and MainActivity, so the setup step
        // must run exactly once.
        assertEquals(Arrays.asList(SplashActivity.class, LoginActivity.class, UdbLoginActivity.class,
                LoginSettingActivity.class, MainActivity.class), launcher.started);
        // Either state is accepted, since the setting screen may still be finishing when the main
        // screen becomes current.
        assertTrue(setting.isFinishing() || setting.isDestroyed());
        assertEquals("Sam", UserManager.getNickName());
        // Tapping male_layout must be stored as sex 1.
        assertEquals(1, UserManager.getSex());
        assertFalse(UserManager.isGuest());
        launcher.closeAll();
    }
}
