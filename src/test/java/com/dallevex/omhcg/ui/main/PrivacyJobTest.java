package com.dallevex.omhcg.ui.main;

import android.widget.ToggleButton;

import com.dallevex.omhcg.R;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The privacy settings: a switch turned goes to the server and stays as the server confirms it,
 * also when the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class PrivacyJobTest {

    @Test
    public void aPrivacySwitchIsSaved() {
        Launcher launcher = new Launcher(System.out, "privacy");
        MainActivity main = MeJobs.startAsMia(launcher);
        SettingActivity setting = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.setting_layout), SettingActivity.class);
        PrivacyActivity privacy = MeJobs.open(launcher, setting.findViewById(R.id.layout_privacy), PrivacyActivity.class);
        ToggleButton location = privacy.findViewById(R.id.tb_location);
        boolean was = location.isChecked();
        StartApp.tap(location);
        launcher.idleFor(2000);
        assertEquals(!was, location.isChecked());

        privacy.finish();
        launcher.runUntilScreen(SettingActivity.class, 3000);
        PrivacyActivity again = MeJobs.open(launcher, setting.findViewById(R.id.layout_privacy), PrivacyActivity.class);
        assertEquals(!was, ((ToggleButton) again.findViewById(R.id.tb_location)).isChecked());

        launcher.closeAll();
    }
}
