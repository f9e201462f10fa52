package com.dallevex.niko.livingroom.game.poko;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.activity.fragment.LivingRoomGamePrepareFragment;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.EnterRoomReq;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.ui.bottle.LiveRoomMenuDialog;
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
 * Games in a game room: Mia taps Rex's game room (its game: Dice Duel) in the room list; the room
 * opens as a game room, with its game. There she opens the room menu's games and taps the first
 * (the dice); the result the app drew goes to the others in the room.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RoomGameJobTest {

    /** Bot Rex's game room of the data file, and Rex. */
    private static final long REX = 10004, GAME_ROOM = REX;

    @Test
    public void aGameResultReachesTheRoom() {
        Launcher launcher = new Launcher(System.out, "roomgame");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        Peer ana = new Peer(InRoom.ANA).online();
        EnterRoomReq enter = new EnterRoomReq();
        enter.roomId = GAME_ROOM;
        enter.anchorId = REX;
        ana.call("enterRoom", enter, null);
        RoomJobs.partyTab(launcher, main);
        assertTrue(RoomJobs.awaitText(launcher, main, "Mia's party room", 8000));
        assertTrue("the game room is listed", RoomJobs.swipeTo(launcher, main.getWindow().getDecorView(), "Dice Duel with Rex"));
        StartApp.tap(RoomJobs.rowOf(RoomJobs.viewWithText(main.getWindow().getDecorView(), "Dice Duel with Rex")));
        NikoLivingRoomActivity room = launcher.runUntilScreen(NikoLivingRoomActivity.class, 8000);
        launcher.runUntil(() -> RoomJobs.fragment(room, LivingRoomGamePrepareFragment.class) != null, 8000);
        assertNotNull("a game room", RoomJobs.fragment(room, LivingRoomGamePrepareFragment.class));
        View decor = room.getWindow().getDecorView();
        TextView game = (TextView) InRoom.byId(decor, "tv_game_name");
        assertTrue("the room's game: " + game.getText(), launcher.runUntil(() -> "Dice Duel".contentEquals(game.getText()), 5000));
        launcher.idleFor(1500);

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
