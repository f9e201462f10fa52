package com.dallevex.omhcg.ui.user;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.UserCardReq;
import com.dallevex.omhcg.hcg.UserDataRsp;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The visitors of the own profile: another user (Leo, a second client of the server) looks at
 * Mia's page; Mia's visitors screen, opened from her profile, lists him.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class VisitorsJobTest {

    @Test
    public void aVisitOfTheProfileIsListed() {
        Launcher launcher = new Launcher(System.out, "visitors");
        MainActivity main = MeJobs.startAsMia(launcher);
        UserCardReq look = new UserCardReq();
        look.anchorId = MeJobs.MIA;
        new Peer(MeJobs.LEO).call("personHomePage", look, new UserDataRsp());

        PersonalHomeActivity home = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.iv_profile), PersonalHomeActivity.class);
        VisitorsHistoryActivity visitors = MeJobs.open(launcher, home.findViewById(R.id.iv_visitor),
                VisitorsHistoryActivity.class);
        assertTrue(MeJobs.awaitText(launcher, visitors.getWindow().getDecorView(), "Leo", 10000));
        launcher.closeAll();
    }
}
