/*
 * Checks the phone login of an existing number on UdbLoginActivity. The test checks the field
 * hints and which buttons show. A code with no number must give the short-length dialog. It then
 * requests an SMS code, which the backend records under the country and number. A different code
 * must leave the user logged out on the same screen, and the recorded code must log in straight to
 * MainActivity.
 */
package com.dallevex.omhcg.ui.login.user;

import android.app.Dialog;
import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.ui.login.user.areacode.CountryAreaUtils;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The phone login of a user who has an account: the screen asks for the number and the code (no
 * HUAWEI login on a build without HMS push); a code without a number gets the length message, a
 * wrong SMS code logs no one in and leaves the phone login screen; the code the server sent logs
 * the user in and opens the main screen with no profile setup between.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class PhoneLoginJobTest {

    @Test
    public void aKnownNumberLogsInWithTheCodeSent() {
        Launcher launcher = new Launcher(System.out, "phonelogin");
        launcher.startBackend();
        launcher.createApplication();
        launcher.launchFromHome();
        launcher.runUntilScreen(LoginActivity.class, 20000);
        // StartApp.openPhoneLogin moves from the login chooser to the phone login screen and
        // returns it, and the view lookups below run against that screen.
        UdbLoginActivity udb = StartApp.openPhoneLogin(launcher);
        assertEquals(udb.getString(R.string.login_hint_phone_number),
                StartApp.findEdit(udb.findViewById(R.id.cl_phonenumber)).getHint().toString());
        assertEquals(udb.getString(R.string.login_hint_sms_code), StartApp.findEdit(udb.findViewById(R.id.cl_code)).getHint().toString());
        // btn_huawei is gone here, while btn_google is shown on this screen as well.
        assertEquals(View.GONE, udb.findViewById(R.id.btn_huawei).getVisibility());
        assertTrue(udb.findViewById(R.id.btn_google).isShown());

        // a code but no number: the length message for the country, and no login
        StartApp.findEdit(udb.findViewById(R.id.cl_code)).setText("123456");
        // Every setText in this test is followed by the same idle before the next tap.
        launcher.idleFor(1100);
        StartApp.tap(udb.findViewById(R.id.btn_login));
        launcher.idleFor(300);
        Dialog dialog = Launcher.showingDialog();
        assertNotNull(dialog);
        // The expected text fills the phone_format_len_short template with the area name of the
        // current country code, so the message depends on the locale the test runs in.
        String expected = String.format(udb.getString(R.string.phone_format_len_short),
                CountryAreaUtils.getAreaNameByCountry(LanguageUtil.getCountryCode()));
        // The dialog's texts are gathered from its decor view, and the check passes if any of them
        // equals the formatted message.
        assertTrue(Launcher.textsOf(dialog.getWindow().getDecorView()).contains(expected));
        assertFalse(UserManager.isLoggedIn());
        dialog.dismiss();

        StartApp.findEdit(udb.findViewById(R.id.cl_phonenumber)).setText("5550001");
        launcher.idleFor(1100);
        StartApp.tap(udb.findViewById(R.id.btn_sms));
        // The code is read from the backend's record for country "1" and number "5550001", and the
        // wait ends once that record is non-empty.
        launcher.runUntil(() -> !StartApp.sentCode("1", "5550001").isEmpty(), 10000);
        String code = StartApp.sentCode("1", "5550001");
        // The wrong code always differs from the real one: if the backend sent "0000" the test
        // types "1111", and otherwise it types "0000".
        String wrong = code.equals("0000") ? "1111" : "0000";
        StartApp.findEdit(udb.findViewById(R.id.cl_code)).setText(wrong);
        launcher.idleFor(1100);
        StartApp.tap(udb.findViewById(R.id.btn_login));
        launcher.idleFor(2000);
        assertFalse(UserManager.isLoggedIn());
        // After the failed login the phone login screen is still the current one.
        assertEquals(udb, launcher.current());

        StartApp.findEdit(udb.findViewById(R.id.cl_code)).setText(code);
        launcher.idleFor(1100);
        StartApp.tap(udb.findViewById(R.id.btn_login));
        launcher.runUntilScreen(MainActivity.class, 15000);
        // The list holds exactly four screens and no LoginSettingActivity, which shows that a
        // known number skips the profile setup.
        assertEquals(Arrays.asList(SplashActivity.class, LoginActivity.class, UdbLoginActivity.class, MainActivity.class),
                launcher.started);
        assertTrue(UserManager.isLoggedIn());
        assertFalse(UserManager.isGuest());
        // The user id is cast to long so that assertEquals compares it with MeJobs.MIA as a
        // number.
        assertEquals(MeJobs.MIA, (long) UserManager.getUserId());
        assertEquals("Mia", UserManager.getNickName());
        assertNotEquals("", code);
        launcher.closeAll();
    }
}
