/*
 * Drives the whole app through the host Launcher in one scenario: a phone user's me tab, a logout
 * into a guest login, the guest's login entry and profile edit, then the phone login that upgrades
 * the guest and the profile setup that follows it. launcher.runUntil and runUntilScreen wait, up
 * to a time limit, for a condition or for a screen to start, and launcher.started records the
 * started screens in order. A Peer calls the backend directly to add a follower before the me tab
 * is read. The application is created lazily, on first use.
 */
package com.dallevex.omhcg.manager;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.FollowUserReq;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * A guest turns the account into a full one (here a guest after a logout of another account):
 * Mia's me tab (a phone user) counts her friend Leo and her follower Ana and offers no login; the
 * guest's offers it, and it opens the login screen; editing the own profile asks a guest to sign up;
 * "other ways" opens the login screen for the upgrade, and the phone login there
 * makes the full account linked to the guest, the profile setup follows, then the guest is back on
 * the own profile with the full account, whose me tab offers no login.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GuestImproveJobTest {

    @Test
    public void aGuestSignsUpByPhoneFromTheProfile() {
        Launcher launcher = new Launcher(System.out, "guestimprove");
        MainActivity mia = MeJobs.startAsMia(launcher);
        // The Peer ANA follows MIA through the backend's followAnchor call, so the follower count
        // read below should become 1.
        new Peer(ImJobs.ANA).call("followAnchor", new FollowUserReq(null, ImJobs.MIA, 0), null);
        View miaMe = MeJobs.meTab(launcher, mia).getView();
        // Waits up to 10,000 ms for the friend count and the follower count to read 1 each.
        assertTrue(launcher.runUntil(() -> "1".equals(textOf(miaMe, R.id.friendCountTextView))
                && "1".equals(textOf(miaMe, R.id.followerCountTextView)), 10000));
        assertEquals("0", textOf(miaMe, R.id.followingCountTextView));
        // A full account's me tab has no view showing the sign-in text.
        assertNull(MeJobs.viewWithText(miaMe, mia.getString(R.string.core_sign_in)));
        MeJobs.logOut(launcher, mia);
        // after the logout the user goes on as a guest, not with the kept account the screen offers
        Launcher.showingDialog().dismiss();
        launcher.idleFor(300);
        // StartApp.guestLogin then enters as a guest from the login screen.
        StartApp.guestLogin(launcher);
        MainActivity main = launcher.runUntilScreen(MainActivity.class, 20000);
        launcher.idleFor(2000);
        assertTrue(UserManager.isGuest());

        // the login entry on the me tab opens the login screen for the upgrade
        View me = MeJobs.meTab(launcher, main).getView();
        // Once the tab is drawn, the guest's me tab shows the sign-in text.
        assertTrue(MeJobs.awaitText(launcher, me, main.getString(R.string.core_sign_in), 10000));
        LoginActivity fromMe = MeJobs.open(launcher, me.findViewById(R.id.tv_login), LoginActivity.class);
        // The login screen learns where the upgrade began from the improveFrom extra.
        assertEquals(GuestImproveLoginEnum.IMPROVE_FROM_ME.id, fromMe.getIntent().getStringExtra("improveFrom"));
        // This login screen is closed again, because the upgrade under test starts from the
        // profile instead.
        fromMe.finish();
        launcher.runUntilScreen(MainActivity.class, 5000);

        PersonalHomeActivity home = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.iv_profile), PersonalHomeActivity.class);
        // Tapping edit on a guest's own profile shows a dialog instead of the editor.
        StartApp.tap(home.findViewById(R.id.iv_edit));
        launcher.idleFor(300);
        Dialog improve = Launcher.showingDialog();
        assertNotNull(improve);
        StartApp.tap(improve.findViewById(R.id.tv_other));
        LoginActivity login = launcher.runUntilScreen(LoginActivity.class, 5000);
        // Emptied here, so started lists only the screens opened from the phone login on.
        launcher.started.clear();

        StartApp.phoneLogin(launcher, null);
        LoginSettingActivity setup = launcher.runUntilScreen(LoginSettingActivity.class, 10000);
        // the server linked the guest to the new account (109), no fresh sign-up (100)
        assertTrue(setup.getIntent().getBooleanExtra("isGuestImprove", false));
        // The nickname and the gender are filled in before done is tapped.
        StartApp.findEdit(setup.findViewById(R.id.nickname)).setText("Robin");
        StartApp.tap(setup.findViewById(R.id.female_layout));
        launcher.idleFor(300);
        StartApp.tap(setup.findViewById(R.id.btn_setting_done));
        // an upgraded guest goes back where the upgrade began, no new main screen
        launcher.runUntilScreen(PersonalHomeActivity.class, 20000);
        // The phone login started UdbLoginActivity first, and no MainActivity appears anywhere
        // after it.
        assertEquals(UdbLoginActivity.class, launcher.started.get(0));
        assertFalse(launcher.started.contains(MainActivity.class));
        // The login screen left under the profile has closed: it is either finishing or already
        // destroyed.
        assertTrue(login.isFinishing() || login.isDestroyed());
        assertTrue(UserManager.isLoggedIn());
        assertFalse(UserManager.isGuest());
        // The nickname reaches UserManager asynchronously, so the test waits for it.
        assertTrue(launcher.runUntil(() -> "Robin".equals(UserManager.getNickName()), 10000));
        // back on the me tab, the full account is offered no login any more
        launcher.current().onBackPressed();
        View full = MeJobs.meTab(launcher, main).getView();
        assertTrue(launcher.runUntil(() -> MeJobs.viewWithText(full, main.getString(R.string.core_sign_in)) == null, 10000));
        launcher.closeAll();
    }

    /**
     * Reads the text of the view with the given id under root; the cast means the id must name a
     * TextView.
     */
    private static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
