/*
 * Drives the settings screens as Mia through the shared Launcher and MeJobs helpers. The Me tab
 * opens SettingActivity, its notification row opens NotificationSettingActivity, and back returns
 * to the same SettingActivity instance, so the later steps reuse views found on it. Each switch
 * tap is checked against PrefUtil, which proves the preference was written and not only that the
 * view toggled.
 */
package com.dallevex.omhcg.ui.main;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.PrefUtil;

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
 * The settings hub of the "me" tab: the notification settings (the master switch hides the single
 * switches and is kept), the game options kept as switched, and clearing the cache after the
 * confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class SettingsJobTest {

    @Test
    public void notificationsGameOptionsAndCache() {
        Launcher launcher = new Launcher(System.out, "settings");
        MainActivity main = MeJobs.startAsMia(launcher);
        SettingActivity setting = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.setting_layout), SettingActivity.class);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.logout_layout).getVisibility());

        NotificationSettingActivity notes = MeJobs.open(launcher, setting.findViewById(R.id.v_notification),
                NotificationSettingActivity.class);
        ToggleButton master = notes.findViewById(R.id.tb_msg_notification);
        // These two checks pin the start state, so the tap below is known to flip the master
        // switch from on to off.
        assertTrue(master.isChecked());
        assertEquals(View.VISIBLE, notes.findViewById(R.id.layout_notification_detail).getVisibility());
        // Switching off must write false to PrefUtil and also hide the detail block.
        StartApp.tap(master);
        assertFalse(PrefUtil.getInstance().isOpenMsgNotification());
        assertEquals(View.GONE, notes.findViewById(R.id.layout_notification_detail).getVisibility());
        notes.onBackPressed();
        launcher.runUntilScreen(SettingActivity.class, 3000);

        ToggleButton bgm = setting.findViewById(R.id.tb_bgm_toggle);
        // The starting BGM value is read, not assumed, so the check holds whichever way an earlier
        // run or the default left it.
        boolean was = PrefUtil.getInstance().isGlobalGameBgm();
        StartApp.tap(bgm);
        assertEquals(!was, PrefUtil.getInstance().isGlobalGameBgm());

        StartApp.tap(setting.findViewById(R.id.layout_clear_cache));
        // Gives the confirm dialog time to appear before MeJobs.confirm looks for it.
        launcher.idleFor(300);
        MeJobs.confirm(launcher);
        // An empty size text is the sign that the cache was cleared after the confirm.
        assertEquals("", ((TextView) setting.findViewById(R.id.tv_cache)).getText().toString());
        launcher.closeAll();
    }
}
