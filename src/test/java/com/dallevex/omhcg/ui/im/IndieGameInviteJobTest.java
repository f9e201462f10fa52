/*
 * Drives the app as Mia against the backend while a Peer plays Leo, the inviting friend. The test
 * opens Leo's chat and waits for the game list to find the indie game's record. It wraps that
 * record and a JSON parameter string into a template message, and Leo sends it. It then waits for
 * the invite card, taps Join and checks three things: the launched game context is an indie one,
 * it carries the invite source, and the running game reads back the same parameter string. Leo is
 * taken offline at the end.
 */
package com.dallevex.omhcg.ui.im;

import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.SendIMMsgReq;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.model.entity.IndieGameInvitation;
import com.dallevex.omhcg.model.entity.TemplateMessage;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.IndieGameActivity;
import com.dallevex.omhcg.ui.game.IndieGameContext;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.util.GsonUtil;
import com.duowan.ark.util.json.JsonUtils;

import host.Launcher;
import host.StartApp;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * An indie game from an invite in the chat: Leo's game invites Mia to its island (an invitation
 * message, as the app's IMService sends one); in her chat with Leo, Mia taps Join, the game is
 * downloaded and opens with the invite's launch parameters.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class IndieGameInviteJobTest {

    @Test
    public void joiningTheInviteOpensTheGameWithItsParameters() {
        Launcher launcher = new Launcher(System.out, "indieinvite");
        MainActivity main = ImJobs.startAsMia(launcher);
        // Leo logs in on the tube before the chat opens, so the server's pushes reach his socket;
        // online() waits up to 5 s for the backend to list him.
        Peer leo = new Peer(ImJobs.LEO).online();
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        assertTrue(ImJobs.awaitText(launcher, main, "Leo", 10000));
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), "Leo")));
        IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 5000);

        // Leo's invitation: the server's game record of the indie game and the game's parameters
        AtomicReference<List<Game>> games = new AtomicReference<>();
        // The list arrives asynchronously: subscribe only stores it, and runUntil below keeps the
        // app's loop running for up to 10 s until it is set.
        GameListManager.getInstance().getGames().subscribe(games::set);
        assertTrue(launcher.runUntil(() -> games.get() != null, 10000));
        Game isle = null;
        // Keeps the record whose gameId equals GameJobs.ISLE; if several match, the last one wins,
        // and if none matches, isle stays null and fails the assert below.
        for (Game g : games.get()) {
            if (g.gameId == GameJobs.ISLE) {
                isle = g;
            }
        }
        assertNotNull(isle);
        TemplateMessage template = new TemplateMessage();
        template.templateId = 9;
        // The parameters travel as a raw JSON string inside the invitation, and this exact string
        // must come back from the game at the end.
        template.payload = GsonUtil.toJson(new IndieGameInvitation(isle, "{\"island\":7}"));
        SendIMMsgReq invite = new SendIMMsgReq();
        invite.type = 7;
        invite.value = JsonUtils.toJson(template);
        invite.uid = ImJobs.MIA;
        // rsp is null, so only the answer code is checked and no response struct is read.
        leo.call("sendIMMsg", invite, null);

        View root = chat.getWindow().getDecorView();
        assertTrue(ImJobs.awaitText(launcher, chat, "invites you to play Star Isle", 10000));
        StartApp.tap(root.findViewById(R.id.btn_join));
        IndieGameActivity game = launcher.runUntilScreen(IndieGameActivity.class, 20000);
        GameContext context = GameLauncher.getInstance().getGameContext();
        assertTrue(context instanceof IndieGameContext);
        assertEquals(GameJobs.ISLE, context.game.gameId);
        // source holds the enum's desc string, so it is compared with desc and not with the enum
        // constant.
        assertEquals(GameContext.Source.APPINVITE.desc, context.source);
        launcher.shoot(game);
        // Asks the running game for its launch parameters; an exact string match shows they passed
        // through the invite unchanged.
        assertEquals("{\"island\":7}", GameJobs.gameAsks("getLaunchParams", "{}"));
        leo.offline();
        launcher.closeAll();
    }
}
