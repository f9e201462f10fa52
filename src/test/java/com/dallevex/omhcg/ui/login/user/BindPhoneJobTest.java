package com.dallevex.omhcg.ui.login.user;

import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Binding a phone to an account that has none (a Facebook sign-up), as the recharge page asks
 * for it: the number, the SMS code sent to it, the bind; then the account counts as bound.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class BindPhoneJobTest {

    @Test
    public void anAccountWithoutAPhoneBindsOne() {
        Launcher launcher = new Launcher(System.out, "bindphone");
        launcher.startBackend();
        launcher.createApplication();
        launcher.launchFromHome();
        LoginActivity login = launcher.runUntilScreen(LoginActivity.class, 20000);
        StartApp.tap(login.findViewById(R.id.btn_facebook));
        MainActivity main = StartApp.afterLogin(launcher);

        assertFalse(BindPhoneActivity.launchIfPhoneUnbound(main));
        BindPhoneActivity bind = launcher.runUntilScreen(BindPhoneActivity.class, 5000);
        StartApp.findEdit(bind.findViewById(R.id.cl_phonenumber)).setText("5557002");
        launcher.idleFor(500);
        StartApp.tap(bind.findViewById(R.id.btn_sms));
        String area = ((TextView) bind.findViewById(R.id.edit_area_code)).getText().toString().replaceAll("\\D", "");
        assertTrue(launcher.runUntil(() -> !StartApp.sentCode(area, "5557002").isEmpty(), 10000));
        launcher.idleFor(1100);
        StartApp.findEdit(bind.findViewById(R.id.cl_code)).setText(StartApp.sentCode(area, "5557002"));
        launcher.idleFor(300);
        StartApp.tap(bind.findViewById(R.id.btn_login));

        assertTrue(launcher.runUntil(bind::isFinishing, 10000));
        assertEquals("5557002", UserManager.getLanguage());
        assertTrue(BindPhoneActivity.launchIfPhoneUnbound(main));
        launcher.closeAll();
    }
}
