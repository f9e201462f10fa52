package com.dallevex.omhcg.ui.user;

import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Another user's profile (opened as the contacts list opens it): the server's nickname shows,
 * "follow" follows at the server and turns into "following".
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ProfileJobTest {

    @Test
    public void viewAndFollowFromAProfile() {
        Launcher launcher = new Launcher(System.out, "profile");
        MainActivity main = MeJobs.startAsMia(launcher);
        PersonalHomeActivity.start(main, MeJobs.LEO, false);
        PersonalHomeActivity home = launcher.runUntilScreen(PersonalHomeActivity.class, 5000);
        assertTrue(MeJobs.awaitText(launcher, home.findViewById(R.id.tv_nickname), "Leo", 10000));

        TextView follow = home.findViewById(R.id.tv_follow_icon);
        assertTrue(launcher.runUntil(() -> home.getString(R.string.niko_follow1).contentEquals(follow.getText()), 5000));
        StartApp.tap(home.findViewById(R.id.btn_follow));
        assertTrue(launcher.runUntil(() -> home.getString(R.string.has_follow).contentEquals(follow.getText()), 10000));

        launcher.closeAll();
    }
}
