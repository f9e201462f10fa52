/*
 * Checks the "@me" mark on a group's row in the conversations list. Mia stays on messages page 0
 * while Leo sends two texts to "Dice lovers" through send. The plain text must leave the row's
 * tv_at_me mark hidden. The text carrying Mia's uid as its at list must make the mark visible.
 * groupRow walks the view tree to find the row, each time it is needed.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.SendGroupTextMsgReq;
import com.dallevex.omhcg.hcg.SendGroupTextMsgRsp;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * @mentions in group chat: Leo writes in "Dice lovers" while Mia is on her chats page; a plain
 * message leaves the group's row unmarked, a message that mentions Mia (her uid in the message's
 * at list, as the app's @ picker sends it) marks the row "@me".
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GroupMentionJobTest {

    @Test
    public void aMentionMarksTheGroupsRow() {
        Launcher launcher = new Launcher(System.out, "groupmention");
        MainActivity main = ImJobs.startAsMia(launcher);
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 0);
        launcher.idleFor(1000);
        // Leo is never put online here; his send calls are made all the same.
        Peer leo = new Peer(ImJobs.LEO);

        send(leo, "anyone for dice?", null);
        assertTrue(ImJobs.awaitIn(launcher, tab.getView(), "anyone for dice?", 10000));
        View row = groupRow(tab.getView(), "Dice lovers");
        // The plain message must already show in the list before the row is checked, so a hidden
        // mark is a real result and not a stale row.
        assertTrue(row != null && row.findViewById(R.id.tv_at_me).getVisibility() != View.VISIBLE);

        // The at list is Mia's uid as a decimal string.
        send(leo, "@Mia your turn", String.valueOf(ImJobs.MIA));
        assertTrue(ImJobs.awaitIn(launcher, tab.getView(), "@Mia your turn", 10000));
        assertTrue(launcher.runUntil(() -> {
            // The row is looked up again on every poll, since the list can rebind or replace its
            // row views.
            View r = groupRow(tab.getView(), "Dice lovers");
            return r != null && r.findViewById(R.id.tv_at_me).getVisibility() == View.VISIBLE;
        }, 5000));
        launcher.closeAll();
    }

    private static void send(Peer from, String text, String at) {
        SendGroupTextMsgReq req = new SendGroupTextMsgReq();
        req.groupId = GroupChatJobTest.DICE_LOVERS;
        req.value = text;
        if (at != null) {
            // extData2 is set only for a mention; a plain message leaves the request's default.
            req.extData2 = at;
        }
        from.call("sendGroupTextMsg", req, new SendGroupTextMsgRsp());
    }

    /** The conversation row (holding an at-me mark) named so, or null. */
    private static View groupRow(View root, String name) {
        // A match is a TextView with id tv_name, text equal to name, and a parent that holds a
        // tv_at_me view; the parent is returned as the row.
        if (root instanceof TextView && root.getId() == R.id.tv_name && name.contentEquals(((TextView) root).getText())
                && ((View) root.getParent()).findViewById(R.id.tv_at_me) != null) {
            return (View) root.getParent();
        }
        // A depth-first search in child order, so the first matching row is the result; it returns
        // null when no view in the tree matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = groupRow(((ViewGroup) root).getChildAt(i), name);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
