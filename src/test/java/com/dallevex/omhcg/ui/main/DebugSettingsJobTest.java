/*
 * Drives AdvanceSettingActivity, which is started here by a direct intent from the main screen.
 * Selecting "TH-Thailand" in the country spinner must store "TH" as the custom country, and item 0
 * must clear it back to null. One tap on the new-hall row must move its label one step around the
 * cycle old, new, none and old. ABTestConfigManager's debug hall value must then follow the label.
 */
package com.dallevex.omhcg.ui.main;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.CustomLanguageUtil;
import com.dallevex.omhcg.manager.ABTestConfigManager;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The debug settings (their row in the settings shows only in the "stage" channel build, so the
 * screen is opened here as that row opens it): a country picked from the list is kept as the
 * custom country, the default item clears it, and the new-hall switch cycles old / new / none.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class DebugSettingsJobTest {

    @Test
    public void aCountryAndTheHallVersionAreSwitched() {
        Launcher launcher = new Launcher(System.out, "debugsettings");
        MainActivity main = MeJobs.startAsMia(launcher);
        main.startActivity(new Intent(main, AdvanceSettingActivity.class));
        AdvanceSettingActivity debug = launcher.runUntilScreen(AdvanceSettingActivity.class, 5000);

        Spinner country = debug.findViewById(R.id.sp_country);
        String[] items = debug.getResources().getStringArray(R.array.ag_debug_countries);
        // The position is looked up by the item's text in ag_debug_countries, so the test keeps
        // working if items are reordered.
        int thailand = java.util.Arrays.asList(items).indexOf("TH-Thailand");
        country.setSelection(thailand);
        launcher.idleFor(300);
        // Only the code before the dash, "TH", is kept as the custom country.
        assertEquals("TH", CustomLanguageUtil.getCustomCountry());
        country.setSelection(0);
        // The idle after each selection lets the spinner's selection handling run before the
        // stored country is read.
        launcher.idleFor(300);
        assertNull(CustomLanguageUtil.getCustomCountry());

        TextView hall = debug.findViewById(R.id.txt_debug_new_hall);
        String before = hall.getText().toString();
        StartApp.tap(debug.findViewById(R.id.item_debug_new_hall));
        String next = hall.getText().toString();
        // The expected label is the next one in the cycle: "old" becomes "new", "new" becomes
        // "none", and any other value becomes "old".
        assertEquals(before.equals("old") ? "new" : before.equals("new") ? "none" : "old", next);
        // The label maps to the stored value: "old" means TYPE_A, "new" means TYPE_B, and "none"
        // means null. For example, going from "new" to "none" expects getDebugHallAB to return
        // null.
        assertEquals(next.equals("old") ? ABTestConfigManager.TYPE_A : next.equals("new") ? ABTestConfigManager.TYPE_B : null,
                ABTestConfigManager.getInstance().getDebugHallAB());
        launcher.closeAll();
    }
}
