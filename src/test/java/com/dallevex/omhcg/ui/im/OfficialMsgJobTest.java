/*
 * Checks that the official messages fetched after login appear as a single conversation entry on
 * the messages tab. Once that entry is opened, they must appear as separate rows, each carrying
 * its title. The test waits for the entry, counts it, taps it and waits for the list screen before
 * reading any row.
 */
package com.dallevex.omhcg.ui.im;

import android.view.View;

import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Official messages: the server's two official messages (from the backend's data file) are fetched
 * after the login; Mia's chats show one entry for them; she opens it and the official message list
 * shows each with its title.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class OfficialMsgJobTest {

    static final String CONTENT = "The weekend dice cup starts on Saturday", NEWEST = "Word Race is out: try it in the hall";

    @Test
    public void theOfficialMessagesShowInTheirList() {
        Launcher launcher = new Launcher(System.out, "official");
        MainActivity main = ImJobs.startAsMia(launcher);
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 0);
        // The result is kept and asserted only after dump, so a failing run still prints the tab's
        // view tree.
        boolean shown = launcher.runUntil(() -> ImJobs.viewWithText(tab.getView(), "Game team") != null, 10000);
        ImJobs.dump(main);
        assertTrue(shown);
        // one entry for both, from the official account (the two came in the same pull)
        assertEquals(1, java.util.Collections.frequency(Launcher.textsOf(tab.getView()), "Game team"));
        View entry = ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), "Game team"));
        // The entry's preview may show either message's text, so both are accepted.
        assertTrue(ImJobs.shows(entry, CONTENT) || ImJobs.shows(entry, NEWEST));
        StartApp.tap(entry);
        OfficialMessageListActivity list = launcher.runUntilScreen(OfficialMessageListActivity.class, 5000);
        assertTrue(ImJobs.awaitText(launcher, list, CONTENT, 5000));
        ImJobs.dump(list);
        View root = list.getWindow().getDecorView();
        // rowOf climbs from the content text to its row, so the title must sit in the same row as
        // that content.
        assertTrue(ImJobs.shows(ImJobs.rowOf(ImJobs.viewWithText(root, CONTENT)), "Weekend cup"));
        assertTrue(ImJobs.shows(ImJobs.rowOf(ImJobs.viewWithText(root, NEWEST)), "New game"));
        launcher.closeAll();
    }
}
