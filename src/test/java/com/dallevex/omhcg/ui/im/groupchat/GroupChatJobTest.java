/*
 * Runs a group conversation in both directions and then checks the group's online tab. Mia opens
 * "Dice lovers" from messages page 2 and sends a text; Leo must get it as notice 1018, with her
 * uid. Leo answers through sendGroupTextMsg, and the answer must appear in Mia's chat. The online
 * tab's title must count two, with Leo listed and Ana absent, although Ana is online too.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GroupMsgNotice;
import com.dallevex.omhcg.hcg.SendGroupTextMsgReq;
import com.dallevex.omhcg.hcg.SendGroupTextMsgRsp;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Group chat: Mia opens her group "Dice lovers" from the groups page and writes in it; Leo, the
 * other member, is sent the message; his answer shows in Mia's chat. Its online tab lists the
 * members online, Mia and Leo, not Ana (online, not a member).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GroupChatJobTest {

    /**
     * The group id of "Dice lovers"; GroupMentionJobTest sends to it as well.
     */
    static final long DICE_LOVERS = 30001;

    @Test
    public void aMessageReachesTheMembersAndTheirAnswerShows() {
        Launcher launcher = new Launcher(System.out, "groupchat");
        MainActivity main = ImJobs.startAsMia(launcher);
        Peer leo = new Peer(ImJobs.LEO).online();
        Peer ana = new Peer(ImJobs.ANA).online();

        // Page index 2 of the messages tab is the one whose list holds the group's row.
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 2);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(tab.getView(), "Dice lovers") != null, 10000));
        GroupChatActivity chat = ImJobs.openGroup(launcher, tab.getView(), "Dice lovers");
        launcher.idleFor(1000);
        // Prints the chat's views to the log; nothing is asserted on it.
        ImJobs.dump(chat);

        StartApp.findEdit(chat.findViewById(R.id.edit_text)).setText("who plays dice?");
        StartApp.tap(chat.findViewById(R.id.btn_send));
        assertTrue(leo.awaitNotice(1018, 5000));
        GroupMsgNotice got = leo.notice(1018, new GroupMsgNotice());
        assertNotNull(got.groupDataList);
        // Only the first entry of groupDataList is checked, for both the text and the sender.
        assertEquals("who plays dice?", got.groupDataList.get(0).value);
        assertEquals(ImJobs.MIA, got.groupDataList.get(0).uid);

        SendGroupTextMsgReq answer = new SendGroupTextMsgReq();
        answer.groupId = DICE_LOVERS;
        answer.value = "me, in five";
        leo.call("sendGroupTextMsg", answer, new SendGroupTextMsgRsp());
        assertTrue(ImJobs.awaitText(launcher, chat, "me, in five", 5000));

        TextView online = chat.getTabLayout().getTitleView(GroupChatActivity.TAB_ONLINE);
        StartApp.tap(online);
        // The title becomes the group_online string followed by "(2)" once the online count
        // arrives: Mia and Leo, but not Ana.
        assertTrue(launcher.runUntil(() -> online.getText().toString().equals(chat.getString(R.string.group_online) + "(2)"), 5000));
        View list = null;
        // Keeps the view of the last GroupOnlineFragment found; list stays null if there is none.
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            list = f instanceof GroupOnlineFragment ? f.getView() : list;
        }
        assertTrue(ImJobs.viewWithText(list, "Leo") != null && ImJobs.viewWithText(list, "Ana") == null);
        ana.offline();
        leo.offline();
        launcher.closeAll();
    }
}
