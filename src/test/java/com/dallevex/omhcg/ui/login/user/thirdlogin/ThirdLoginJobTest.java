/*
 * Checks the sign-in through btn_facebook on the login chooser for a device with no account. The
 * tap leads to LoginSettingActivity, which shows that the server created a new account.
 * StartApp.afterLogin then finishes the setup. The kept quick-login rows are then read from
 * FastLoginUserDao and must hold this account under FACEBOOK_LOGIN_TYPE.
 */
package com.dallevex.omhcg.ui.login.user.thirdlogin;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.model.db.dao.FastLoginUserDao;
import com.dallevex.omhcg.model.db.table.FastLoginUserInfo;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.LoginSettingActivity;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import host.Launcher;
import host.StartApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The Facebook sign-in of the login chooser: the Facebook SDK's token goes to the login SDK's
 * third-party login, the server makes a new account, the profile screen follows, then the main
 * screen; the account is kept for the quick login with its Facebook mark.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ThirdLoginJobTest {

    @Test
    public void facebookSignInMakesANewAccount() {
        Launcher launcher = new Launcher(System.out, "thirdlogin");
        launcher.startBackend();
        launcher.createApplication();
        launcher.launchFromHome();
        LoginActivity login = launcher.runUntilScreen(LoginActivity.class, 20000);

        StartApp.tap(login.findViewById(R.id.btn_facebook));
        // Reaching the setting screen rather than MainActivity is the sign that a new account was
        // made.
        launcher.runUntilScreen(LoginSettingActivity.class, 10000);
        // ThirdLoginUtil's singleton must report the type of the sign-in just used.
        assertEquals(UserConstant.FACEBOOK_LOGIN_TYPE, ThirdLoginUtil.getInstance().getLoginType());
        // StartApp.afterLogin completes the steps that follow the login, so the checks below see
        // the finished login.
        StartApp.afterLogin(launcher);

        assertTrue(UserManager.isLoggedIn());
        assertFalse(UserManager.isGuest());
        List<FastLoginUserInfo> kept = FastLoginUserDao.getInstance().getAllUsers();
        // A first sign-in on this device must leave exactly one kept row.
        assertEquals(1, kept.size());
        // The row's uid must match the logged-in user id, and its loginType must be
        // FACEBOOK_LOGIN_TYPE.
        assertEquals((long) UserManager.getUserId(), kept.get(0).uid);
        assertEquals(UserConstant.FACEBOOK_LOGIN_TYPE, kept.get(0).loginType);
        launcher.closeAll();
    }
}
