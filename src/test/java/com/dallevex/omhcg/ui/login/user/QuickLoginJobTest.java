package com.dallevex.omhcg.ui.login.user;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.main.SettingActivity;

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
 * The quick login with a stored account: after a phone login and a logout from the settings, the
 * login screen offers the account kept on the device; a tap on it logs in again with its stored
 * credential and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class QuickLoginJobTest {

    @Test
    public void theKeptAccountLogsInAgainAfterALogout() {
        Launcher launcher = new Launcher(System.out, "quicklogin");
        MainActivity main = MeJobs.startAsMia(launcher);
        SettingActivity setting = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.setting_layout), SettingActivity.class);

        StartApp.tap(setting.findViewById(R.id.logout_layout));
        launcher.idleFor(300);
        MeJobs.confirm(launcher);
        launcher.runUntilScreen(LoginActivity.class, 10000);
        assertFalse(UserManager.isLoggedIn());

        Dialog dialog = Launcher.showingDialog();
        assertTrue(dialog instanceof FastLoginDialog);
        LinearLayout rows = dialog.findViewById(R.id.container);
        assertEquals(1, rows.getChildCount());
        TextView nick = rows.getChildAt(0).findViewById(R.id.nickTextView);
        assertEquals("Mia", nick.getText().toString());

        StartApp.tap(nick);
        launcher.runUntilScreen(MainActivity.class, 15000);
        assertTrue(UserManager.isLoggedIn());
        assertEquals(MeJobs.MIA, (long) UserManager.getUserId());
        assertEquals("Mia", UserManager.getNickName());
        launcher.closeAll();
    }
}
