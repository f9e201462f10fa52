/*
 * Walks the login chooser of a first start with no saved login. The backend starts before the
 * application, and the home launch then reaches LoginActivity. The test checks which login buttons
 * show, follows the agreement link into OmhcgWebActvitiy and returns. It then presses back, which
 * offers the other logins and a guest login, and taps the guest login to open the main screen.
 */
package com.dallevex.omhcg.ui.login.user;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;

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
 * The login chooser of a first start: the logins a store build in a Facebook/Google country
 * offers, the user agreement opening in the app's web screen, and leaving without a login
 * offering the other logins and the guest login, which opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class LoginChooserJobTest {

    @Test
    public void offersTheLoginsTheAgreementAndTheGuestLoginOnLeaving() {
        Launcher launcher = new Launcher(System.out, "loginchooser");
        launcher.startBackend();
        launcher.createApplication();
        launcher.launchFromHome();
        LoginActivity login = launcher.runUntilScreen(LoginActivity.class, 20000);

        // Of the five buttons checked, btn_facebook, btn_google and btn_phone are visible, while
        // btn_huawei and iv_close are gone.
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_facebook).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_google).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_phone).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.btn_huawei).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.iv_close).getVisibility());

        // the "User Agreement" link of the tip opens in the app's web screen
        TextView tip = login.findViewById(R.id.tv_login_tip);
        Spanned text = (Spanned) tip.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The tip must carry exactly two clickable spans, and the first of them is expected to
        // cover the text "User Agreement".
        assertEquals(2, links.length);
        assertEquals("User Agreement", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // The span is clicked directly with the TextView as its widget, which starts the web
        // screen without touching the layout.
        links[0].onClick(tip);
        OmhcgWebActvitiy web = launcher.runUntilScreen(OmhcgWebActvitiy.class, 5000);
        assertTrue(web.getIntent().getStringExtra(OmhcgWebActvitiy.EXTRA_URL).endsWith("/useragreement.html"));
        // The web screen is finished and the test waits for LoginActivity to be current again, so
        // the back press below goes to the login screen and not to the web screen.
        web.finish();
        launcher.runUntilScreen(LoginActivity.class, 3000);

        // leaving without a login: the dialog with the other logins and the guest login
        login.onBackPressed();
        // The dialog appears only after the looper runs, so Launcher.showingDialog() is read after
        // this idle.
        launcher.idleFor(300);
        Dialog offer = Launcher.showingDialog();
        assertNotNull(offer);
        assertEquals(View.VISIBLE, offer.findViewById(R.id.iv_google).getVisibility());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.iv_facebook).getVisibility());
        // Opening the dialog must not log anyone in; only the guest tap below does.
        assertFalse(UserManager.isLoggedIn());
        StartApp.tap(offer.findViewById(R.id.tv_guest_login));
        launcher.runUntilScreen(MainActivity.class, 10000);
        // The main screen alone does not prove the login kind, so isGuest confirms that the guest
        // path was taken.
        assertTrue(UserManager.isGuest());
        launcher.closeAll();
    }
}
