package com.dallevex.omhcg;

import android.app.Dialog;
import android.support.v4.view.ViewPager;

import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.LoginSettingActivity;
import com.dallevex.omhcg.ui.login.user.UdbLoginActivity;
import com.dallevex.omhcg.ui.login.user.areacode.CountryAreaUtils;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.SplashActivity;

import host.Launcher;
import host.StartApp;

import java.util.Arrays;
import java.util.List;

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
 * The app's start as the start command runs it: the backend stand-in, the Application from the
 * manifest, the launcher activity, the login screens, the main screen. The app is created once per
 * process (its managers register themselves for good), so the start, the login and the start
 * with the saved login run in one test, in the order a user meets them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class StartPathTest {

    @Test
    public void firstStartLogsInByPhoneThenTheSavedLoginStartsOnTheMainScreen() {
        Launcher launcher = new Launcher(System.out);
        launcher.startBackend();
        launcher.createApplication();

        // first start, no saved login: the login screen after the 3 s wait (no guest country)
        launcher.launchFromHome();
        launcher.runUntilScreen(LoginActivity.class, 20000);
        UdbLoginActivity udb = StartApp.openPhoneLogin(launcher);

        // a code but no number: the length message, and no login
        StartApp.findEdit(udb.findViewById(R.id.cl_code)).setText("1234");
        launcher.idleFor(1100);
        StartApp.tap(udb.findViewById(R.id.btn_login));
        launcher.idleFor(300);
        Dialog dialog = Launcher.showingDialog();
        assertNotNull(dialog);
        String expected = String.format(udb.getString(R.string.phone_format_len_short),
                CountryAreaUtils.getAreaNameByCountry(LanguageUtil.getCountryCode()));
        assertTrue(Launcher.textsOf(dialog.getWindow().getDecorView()).contains(expected));
        assertFalse(UserManager.isLoggedIn());
        dialog.dismiss();

        // a new number with the code the server sent: profile setup, then the main screen
        StartApp.phoneLoginOn(launcher, udb, "5559876");
        MainActivity main = StartApp.afterLogin(launcher);
        List<Class<?>> screens = Arrays.asList(SplashActivity.class, LoginActivity.class, UdbLoginActivity.class,
                LoginSettingActivity.class, MainActivity.class);
        assertEquals(screens, launcher.started);
        assertTrue(UserManager.isLoggedIn());
        assertFalse(UserManager.isGuest());
        assertEquals("Robin", UserManager.getNickName());
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(4, pager.getAdapter().getCount());
        long uid = UserManager.getUserId();

        // the app is left, then started again: the auto-login with the saved login, the main screen
        launcher.closeAll();
        launcher.started.clear();
        launcher.launchFromHome();
        launcher.runUntilScreen(MainActivity.class, 20000);
        assertEquals(Arrays.asList(SplashActivity.class, MainActivity.class), launcher.started);
        assertEquals(uid, (long) UserManager.getUserId());
        launcher.closeAll();
    }
}
