package com.dallevex.omhcg.ui.friendmsg;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Discover players: from the hall Mia opens "discover", which lists other players (Ana and Leo);
 * she opens Ana's card and gets Ana's profile.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class DiscoverJobTest {

    @Test
    public void otherPlayersAreListedAndOpen() {
        Launcher launcher = new Launcher(System.out, "discover");
        MainActivity main = ImJobs.startAsMia(launcher);
        assertTrue(launcher.runUntil(() -> main.findViewById(R.id.rl_discover) != null, 5000));
        StartApp.tap(main.findViewById(R.id.rl_discover));
        DiscoverActivity discover = launcher.runUntilScreen(DiscoverActivity.class, 5000);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(discover.getWindow().getDecorView(), "Ana") != null
                && ImJobs.viewWithText(discover.getWindow().getDecorView(), "Leo") != null, 8000));
        ImJobs.dump(discover);
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(discover.getWindow().getDecorView(), "Ana")));
        PersonalHomeActivity home = launcher.runUntilScreen(PersonalHomeActivity.class, 5000);
        assertTrue(ImJobs.awaitText(launcher, home, "Ana", 5000));
        ImJobs.dump(home);
        launcher.closeAll();
    }
}
