package com.dallevex.omhcg.ui.login.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.niko.usersystem.widget.NikoVerificationInputView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.web.Page;
import com.dallevex.omhcg.ui.web.PayWebActivity;

import backend.BackendServer;
import host.Launcher;
import host.StartApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The phone of an account, from the pay page of the wallet: an account without one (a Facebook
 * sign-up) is asked to bind one (the number, the SMS code sent to it), and the page loads again;
 * then the phone is changed: a code to the phone bound now (a wrong one is refused), the new
 * number and its code (asked for again after the countdown); the page is told, and the account's
 * phone is the new one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class BindPhoneJobTest {

    @Test
    public void anAccountBindsAPhoneThenChangesIt() {
        Launcher launcher = new Launcher(System.out, "bindphone");
        launcher.startBackend();
        launcher.createApplication();
        launcher.launchFromHome();
        LoginActivity login = launcher.runUntilScreen(LoginActivity.class, 20000);
        StartApp.tap(login.findViewById(R.id.btn_facebook));
        MainActivity main = StartApp.afterLogin(launcher);
        PayWebActivity pay = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.wallet_layout), PayWebActivity.class);
        WebView page = Page.of(pay);

        // the page's "bind phone": the number, "get code", the code that came, "bind"
        assertEquals(false, Page.call(page, "javaHandler", "toBindPhone"));
        BindPhoneActivity bind = launcher.runUntilScreen(BindPhoneActivity.class, 5000);
        launcher.shoot(bind);
        StartApp.findEdit(bind.findViewById(R.id.cl_phonenumber)).setText("5557002");
        launcher.idleFor(500);
        StartApp.tap(bind.findViewById(R.id.btn_sms));
        String code = codeSent(launcher, bind.findViewById(R.id.edit_area_code), "5557002");
        StartApp.findEdit(bind.findViewById(R.id.cl_code)).setText(code);
        launcher.idleFor(1100);
        StartApp.tap(bind.findViewById(R.id.btn_login));
        launcher.runUntilScreen(PayWebActivity.class, 10000);
        assertEquals(1, shadowOf(page).getReloadInvocations());
        assertEquals(true, Page.call(page, "javaHandler", "toBindPhone"));
        assertTrue(launcher.runUntil(() -> "15557002".equals(UserManager.getLanguage()), 5000));

        // the page's "change phone": a code to the phone bound now, a wrong one first
        Page.call(page, "javaHandler", "toReBindPhone");
        ReBindPhoneActivity rebind = launcher.runUntilScreen(ReBindPhoneActivity.class, 5000);
        launcher.idleFor(300);
        assertEquals("15557002", ((TextView) rebind.findViewById(R.id.tv_phone_number)).getText().toString());
        StartApp.tap(rebind.findViewById(R.id.btn_rebind_phone));
        VerificationCodeInputActivity verify = launcher.runUntilScreen(VerificationCodeInputActivity.class, 10000);
        code = codeSent(launcher, null, "15557002");
        launcher.shoot(verify);
        typeCode(launcher, verify, (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
        launcher.idleFor(1000);
        assertEquals(verify, launcher.current());
        typeCode(launcher, verify, code);

        // the new number and the code sent to it
        launcher.runUntilScreen(ReBindPhoneActivity.class, 10000);
        assertEquals(View.VISIBLE, rebind.findViewById(R.id.rl_phone_input).getVisibility());
        StartApp.findEdit(rebind.findViewById(R.id.cl_phonenumber)).setText("5557003");
        launcher.idleFor(300);
        launcher.shoot(rebind);
        StartApp.tap(rebind.findViewById(R.id.btn_rebind_phone));
        verify = launcher.runUntilScreen(VerificationCodeInputActivity.class, 10000);
        codeSent(launcher, rebind.findViewById(R.id.tv_area_code), "5557003");
        // after the countdown she asks for the code again: it goes to the same number (with its
        // area code), and she stays on this code screen
        TextView resend = verify.findViewById(R.id.btn_resend);
        assertTrue(launcher.runUntil(resend::isEnabled, 65000));
        StartApp.tap(resend);
        launcher.idleFor(1000);
        assertEquals(verify, launcher.current());
        assertEquals("", BackendServer.get().smsCode("5557003"));
        typeCode(launcher, verify, codeSent(launcher, rebind.findViewById(R.id.tv_area_code), "5557003"));

        launcher.runUntilScreen(PayWebActivity.class, 10000);
        assertEquals("javascript:toBeans()", Page.url(page));
        assertTrue(launcher.runUntil(() -> "15557003".equals(UserManager.getLanguage()), 5000));
        launcher.closeAll();
    }

    /** The SMS code the number got (after the area code the screen shows, if any). */
    private static String codeSent(Launcher launcher, TextView areaCode, String phone) {
        String area = areaCode == null ? "" : areaCode.getText().toString().replaceAll("\\D", "");
        assertTrue(launcher.runUntil(() -> !StartApp.sentCode(area, phone).isEmpty(), 10000));
        return StartApp.sentCode(area, phone);
    }

    /** Types the code into the code boxes, a digit a box, after clearing them as a user does. */
    private static void typeCode(Launcher launcher, VerificationCodeInputActivity verify, String code) {
        List<? extends EditText> boxes = ((NikoVerificationInputView) verify.findViewById(R.id.et_verify_code)).getEditTextList();
        for (int i = boxes.size() - 1; i >= 0; i--) {
            boxes.get(i).setText("");
        }
        for (int i = 0; i < code.length(); i++) {
            assertTrue("no box for digit " + (i + 1), i < boxes.size() && boxes.get(i).isShown() && boxes.get(i).getWidth() > 0);
            boxes.get(i).setText(code.substring(i, i + 1));
        }
        launcher.idleFor(300);
    }
}
