/*
 * Sets up the server state before the app exists, then checks how a refused group message is
 * shown. The backend is started first; Mia joins group 30002 through a peer call, and Ana bans her
 * from speaking in it. Only then is the app created and Mia signed in by phone. She sends a text
 * in the group chat. The test waits for the forbidden-send toast, then checks that the failed-send
 * mark on her message's row is shown and laid out.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.ForbitSpeakMemberReq;
import com.dallevex.omhcg.hcg.JoinGroupReq;
import com.dallevex.omhcg.hcg.JoinGroupRsp;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The group chat's error path: Mia, banned from speaking in Ana's group "Night owls", writes in it;
 * the server refuses the message (803), the app says she is banned, and her message stays in the
 * chat marked as not sent, with the mark she can tap to send it again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GroupBannedSendJobTest {

    static final long NIGHT_OWLS = 30002;

    @Test
    public void aBannedMembersMessageIsRefused() {
        Launcher launcher = new Launcher(System.out, "groupbanned");
        // The choreographer is paused before the backend and the app start, so the setting holds
        // for the whole run.
        ShadowChoreographer.setPaused(true);
        launcher.startBackend();
        // Mia's join and Ana's ban go straight to the backend as peer calls, before
        // createApplication, so the app starts with Mia already a banned member.
        JoinGroupReq join = new JoinGroupReq();
        join.groupId = NIGHT_OWLS;
        new Peer(ImJobs.MIA).call("joinGroup", join, new JoinGroupRsp());
        ForbitSpeakMemberReq ban = new ForbitSpeakMemberReq();
        ban.groupId = NIGHT_OWLS;
        ban.uid = ImJobs.MIA;
        ban.duration = 60;
        Peer ana = new Peer(ImJobs.ANA);
        ana.call("forbitSpeakMember", ban, null);
        launcher.createApplication();
        // firstStart signs in by phone with the number "5550001".
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");

        GroupChatActivity chat = ImJobs.openGroupChat(launcher, main, "Night owls");
        StartApp.findEdit(chat.findViewById(R.id.edit_text)).setText("anyone up?");
        StartApp.tap(chat.findViewById(R.id.btn_send));

        String forbidden = RuntimeEnvironment.getApplication().getString(R.string.group_chat_send_fail_forbidden);
        // The toast must match the app's own forbidden-send string within 5000 ms; comparing with
        // the resource keeps the test free of language.
        assertTrue(launcher.runUntil(() -> forbidden.equals(ShadowToast.getTextOfLatestToast()), 5000));
        launcher.idleFor(500);
        View failed = ImJobs.rowOf(ImJobs.viewWithText(chat.getWindow().getDecorView(), "anyone up?")).findViewById(R.id.img_send_failed);
        // isShown alone passes for a view with zero size, so the width and height are checked too,
        // proving the mark is really laid out.
        assertTrue(failed.isShown() && failed.getWidth() > 0 && failed.getHeight() > 0);
        launcher.closeAll();
    }
}
