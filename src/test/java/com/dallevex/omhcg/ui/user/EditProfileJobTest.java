package com.dallevex.omhcg.ui.user;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.areacode.AreaCode;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Editing the own profile: from the profile page to the edit screen, a new nickname in the edit
 * dialog, a country from the country list; leaving the screen saves both at the server and keeps
 * the user info it answers.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class EditProfileJobTest {

    @Test
    public void aNewNicknameAndCountryAreSaved() {
        Launcher launcher = new Launcher(System.out, "editprofile");
        MainActivity main = MeJobs.startAsMia(launcher);
        PersonalHomeActivity home = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.iv_profile), PersonalHomeActivity.class);
        UserSettingActivity edit = MeJobs.open(launcher, home.findViewById(R.id.iv_edit), UserSettingActivity.class);
        assertEquals("Mia", ((TextView) edit.findViewById(R.id.nickname)).getText().toString());

        StartApp.tap(edit.findViewById(R.id.nickname_layout));
        launcher.idleFor(300);
        Dialog dialog = Launcher.showingDialog();
        StartApp.findEdit(dialog.findViewById(R.id.edit)).setText("Mia Rose");
        launcher.idleFor(200);
        MeJobs.confirm(launcher);
        assertEquals("Mia Rose", ((TextView) edit.findViewById(R.id.nickname)).getText().toString());

        CountryActivity country = MeJobs.open(launcher, edit.findViewById(R.id.country_layout), CountryActivity.class);
        RecyclerView list = country.findViewById(R.id.recycler_area);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StartApp.tap(list.getChildAt(0));
        launcher.idleFor(300);
        assertTrue(country.isFinishing());
        AreaCode picked = (AreaCode) shadowOf(country).getResultIntent().getSerializableExtra(CountryActivity.EXTRA_AREA_CODE);
        launcher.runUntilScreen(UserSettingActivity.class, 3000);
        assertEquals(picked.getmArea(), ((TextView) edit.findViewById(R.id.country)).getText().toString());

        edit.onBackPressed();
        assertTrue(launcher.runUntil(edit::isFinishing, 10000));
        assertEquals("Mia Rose", UserManager.getNickName());
        assertTrue(UserManager.getCountryCode().endsWith(picked.getCountryCode()));
        launcher.closeAll();
    }
}
