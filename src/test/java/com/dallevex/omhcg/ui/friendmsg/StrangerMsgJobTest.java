/*
 * Runs a stranger's message through the whole app in one Robolectric run. Mia's app starts against
 * the backend, and a separate client sends her a message as Ana. The test then waits on the
 * messages tab for the strangers row, taps into the strangers list, and taps again into Ana's
 * conversation. Each wait polls the view tree through launcher.runUntil with a time limit, so a
 * step only goes on once the screen before it has rendered.
 */
package com.dallevex.omhcg.ui.friendmsg;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.SendIMMsgReq;
import com.dallevex.omhcg.hcg.SendIMMsgRsp;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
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
 * Conversations and stranger messages: Ana, who is not Mia's friend, writes to her; the message is
 * kept under the strangers entry of Mia's chats; Mia opens it, then Ana's conversation, which shows
 * the message.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class StrangerMsgJobTest {

    @Test
    public void aStrangersMessageIsKeptUnderStrangers() {
        Launcher launcher = new Launcher(System.out, "stranger");
        MainActivity main = ImJobs.startAsMia(launcher);
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 0);
        SendIMMsgReq hello = new SendIMMsgReq();
        hello.uid = ImJobs.MIA;
        hello.value = "hello from Ana";
        // The message comes from outside Mia's app, through a separate Peer for ANA, so it reaches
        // Mia only through her session; the empty SendIMMsgRsp is there for the call to fill.
        new Peer(ImJobs.ANA).call("sendIMMsg", hello, new SendIMMsgRsp());

        String strangers = main.getString(R.string.base_session_strangers);
        // The strangers label is read from the app's resources, so the match follows its text. Up
        // to 10 s are allowed, since the row can only appear after the message arrives.
        boolean shown = launcher.runUntil(() -> ImJobs.viewWithText(tab.getView(), strangers) != null, 10000);
        // The dump comes before the assertion, so the screen is dumped whether or not the check
        // then fails.
        ImJobs.dump(main);
        assertTrue(shown);
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), strangers)));
        StrangerMsgActivity list = launcher.runUntilScreen(StrangerMsgActivity.class, 5000);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(list.getWindow().getDecorView(), "Ana") != null, 5000));
        ImJobs.dump(list);
        // Ana's row is found by her name anywhere in the strangers screen's window, and the chat
        // is then checked by the message text rather than by a position.
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(list.getWindow().getDecorView(), "Ana")));
        IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 5000);
        assertTrue(ImJobs.awaitText(launcher, chat, "hello from Ana", 5000));
        launcher.closeAll();
    }
}
