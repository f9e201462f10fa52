package com.dallevex.omhcg.ui.im;

import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Official messages: the server's official message (from the backend's data file) is fetched after
 * the login and shows in Mia's chats; she opens it and the official message list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class OfficialMsgJobTest {

    static final String CONTENT = "The weekend dice cup starts on Saturday";

    @Test
    public void theOfficialMessageShowsInItsList() {
        Launcher launcher = new Launcher(System.out, "official");
        MainActivity main = ImJobs.startAsMia(launcher);
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 0);
        boolean shown = launcher.runUntil(() -> ImJobs.viewWithText(tab.getView(), CONTENT) != null, 10000);
        ImJobs.dump(main);
        assertTrue(shown);
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), CONTENT)));
        OfficialMessageListActivity list = launcher.runUntilScreen(OfficialMessageListActivity.class, 5000);
        assertTrue(ImJobs.awaitText(launcher, list, CONTENT, 5000));
        ImJobs.dump(list);
        launcher.closeAll();
    }
}
