package com.dallevex.niko.livingroom.game.poko;

import android.support.v7.widget.RecyclerView;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.EnterRoomReq;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.ui.bottle.LiveRoomMenuDialog;
import com.dallevex.omhcg.ui.im.Peer;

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
 * A mic game in a voice room: the room menu's games, a tap on the first (the dice); the result the
 * app drew goes to the others in the room.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RoomGameJobTest {

    @Test
    public void aGameResultReachesTheRoom() {
        Launcher launcher = new Launcher(System.out, "roomgame");
        launcher.startBackend();
        launcher.createApplication();
        NikoLivingRoomActivity room = InRoom.enter(launcher, "5550001", InRoom.LEO_ROOM, InRoom.LEO);
        Peer ana = new Peer(InRoom.ANA).online();
        EnterRoomReq enter = new EnterRoomReq();
        enter.roomId = InRoom.LEO_ROOM;
        enter.anchorId = InRoom.LEO;
        ana.call("enterRoom", enter, null);

        StartApp.tap(InRoom.byId(room.getWindow().getDecorView(), "btn_menu"));
        launcher.runUntil(() -> InRoom.showing(room, LiveRoomMenuDialog.class) != null, 5000);
        LiveRoomMenuDialog menu = InRoom.showing(room, LiveRoomMenuDialog.class);
        assertNotNull("the room menu is open", menu);
        RecyclerView items = menu.getDialog().findViewById(R.id.rv_menu);
        launcher.runUntil(() -> InRoom.laidOut(items.getRootView()) != null && items.findViewHolderForAdapterPosition(0) != null, 3000);
        // the first item: the games (at a user's pace: the room drops a tap within 500 ms of the last one)
        launcher.idleFor(1000);
        StartApp.tap(items.findViewHolderForAdapterPosition(0).itemView);
        launcher.runUntil(() -> InRoom.showing(room, PokoLivingRoomGameDialog.class) != null, 5000);
        PokoLivingRoomGameDialog games = InRoom.showing(room, PokoLivingRoomGameDialog.class);
        assertNotNull("the games are open", games);
        RecyclerView list = games.getDialog().findViewById(R.id.rv_live_game);
        launcher.runUntil(() -> InRoom.laidOut(list.getRootView()) != null && list.findViewHolderForAdapterPosition(0) != null, 3000);
        launcher.shoot(room);
        int gameId = LiveGameDataManager.getAllGames().get(0).gameId;
        StartApp.tap(list.findViewHolderForAdapterPosition(0).itemView);

        assertTrue("the result reached Ana in the room", ana.awaitNotice(4014, 8000));
        LiveGameResultNotice result = ana.notice(4014, new LiveGameResultNotice());
        assertEquals(gameId, result.gameId);
        assertEquals(InRoom.MIA, result.userinfo.lUserId);
        assertEquals(1, result.vListNew.size());
        ana.offline();
        launcher.closeAll();
    }
}
