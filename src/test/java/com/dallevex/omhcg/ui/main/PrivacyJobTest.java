/*
 * Opens the privacy settings from the me tab's settings and finds the location switch through the
 * row that holds its label. It toggles the switch and checks that the new state holds both now and
 * after the screen is reopened. It then waits until over 10 s have passed since start and taps
 * "report log". The test passes once the status shows success and the backend holds uploaded log
 * bytes for the logged-in user's id.
 */
package com.dallevex.omhcg.ui.main;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import backend.BackendServer;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The privacy settings: a switch, found by its label, turned goes to the server and stays as the
 * server confirms it, also when the screen is opened again. "Report log" sends a feedback; the
 * server asks for the logs and the app uploads them for that feedback.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class PrivacyJobTest {

    @Test
    public void aPrivacySwitchIsSaved() {
        Launcher launcher = new Launcher(System.out, "privacy");
        // Taken before the start, so the later wait measures time from the app's start.
        long started = System.currentTimeMillis();
        MainActivity main = MeJobs.startAsMia(launcher);
        SettingActivity setting = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.setting_layout), SettingActivity.class);
        PrivacyActivity privacy = MeJobs.open(launcher, setting.findViewById(R.id.layout_privacy), PrivacyActivity.class);
        // the switch a user finds by its label
        View locationRow = (View) MeJobs.viewWithText(privacy.getWindow().getDecorView(),
                privacy.getString(R.string.private_show_location)).getParent();
        ToggleButton location = locationRow.findViewById(R.id.tb_location);
        // The expected state is the opposite of the current one, so the test passes from either
        // starting state.
        boolean was = location.isChecked();
        StartApp.tap(location);
        // Two seconds allow the backend's reply; the switch must still show the new state after
        // it.
        launcher.idleFor(2000);
        assertEquals(!was, location.isChecked());

        // Reopening builds a new screen, which must read the saved state again, not keep the
        // tapped one.
        privacy.finish();
        launcher.runUntilScreen(SettingActivity.class, 3000);
        PrivacyActivity again = MeJobs.open(launcher, setting.findViewById(R.id.layout_privacy), PrivacyActivity.class);
        assertEquals(!was, ((ToggleButton) again.findViewById(R.id.tb_location)).isChecked());

        // the app loads its log upload settings (upload on) 10 s after its start
        launcher.runUntil(() -> System.currentTimeMillis() - started > 11000, 12000);
        // The backend stores uploaded logs by user id, so the id is read from the app to look them
        // up.
        String uid = String.valueOf(UserManager.getUdbUserId());
        View report = again.findViewById(R.id.rl_log_report);
        assertNotNull(MeJobs.viewWithText(report, again.getString(R.string.private_report_log)));
        StartApp.tap(report);
        TextView status = again.findViewById(R.id.tv_loading);
        String success = again.getString(R.string.success);
        // Both must hold: a success text alone would pass even if no log bytes reached the
        // backend.
        assertTrue(launcher.runUntil(() -> success.contentEquals(status.getText())
                && BackendServer.get().feedbackLogBytes(uid) > 0, 15000));

        launcher.closeAll();
    }
}
