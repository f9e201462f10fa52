/*
 * Runs the whole app under Robolectric through a Launcher, with a Peer signed in as Ana on the
 * backend, to check two things: a game played from the room menu reaches the others in the room,
 * and the room's own game can be joined, switched to knockout, started and opened. The steps
 * depend on each other and must stay in order. Ana enters Rex's room before Mia does, so she can
 * receive every notice asserted later. Mia reaches the room through the party tab, plays the menu
 * game, then joins, picks a mode, waits for Ana's join and starts. Each UI step polls with
 * runUntil up to a timeout, and the fixed idleFor pauses keep taps far enough apart.
 */
package com.dallevex.niko.livingroom.game.poko;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.activity.fragment.LivingRoomGameFragment;
import com.dallevex.niko.livingroom.activity.fragment.LivingRoomGamePrepareFragment;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.EnterRoomReq;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.hcg.LiveRoomJoinGameReq;
import com.dallevex.omhcg.hcg.RoomGameModeSwitchNotice;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.ui.bottle.LiveRoomMenuDialog;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.util.ScreenUtil;

import host.Launcher;
import host.StartApp;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.HYGameCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Games in a game room: Mia taps Rex's game room (its game: Dice Duel) in the room list; the room
 * opens as a game room, with its game. There she opens the room menu's games and taps the first
 * (the dice); the result the app drew goes to the others in the room. Then the room's own game: once
 * it is downloaded Mia joins it (the first player: its captain), chooses its knockout mode (the modes
 * show their words), Ana joins, Mia starts it, and the countdown shows while it plays and then the game
 * opens for its players.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RoomGameJobTest {

    /** Bot Rex's game room of the data file, and Rex. */
    private static final long REX = 10004, GAME_ROOM = REX;
    /**
     * Game id of Dice Duel. It fills the gameId of Ana's join request and is also the key for the
     * game file path that the Cocos view must end up loading.
     */
    private static final int DICE_DUEL = 1001;

    /**
     * Every step relies on the state the step before it left (room open, menu closed, game
     * downloaded), so the first failed wait stops the run.
     */
    @Test
    public void aGameResultReachesTheRoomAndTheRoomsGameStarts() {
        Launcher launcher = new Launcher(System.out, "roomgame");
        // the game room lays its chat out again on each layout pass: frames come as the clock moves, not all in one idle
        ShadowChoreographer.setPaused(true);
        MainActivity main = RoomJobs.start(launcher, "5550001");
        // Ana comes online and enters the room before Mia opens it, so the notices awaited on her
        // Peer can reach her.
        Peer ana = new Peer(InRoom.ANA).online();
        EnterRoomReq enter = new EnterRoomReq();
        enter.roomId = GAME_ROOM;
        // GAME_ROOM equals REX, so roomId and anchorId both carry 10004.
        enter.anchorId = REX;
        ana.call("enterRoom", enter, null);
        RoomJobs.partyTab(launcher, main);
        // Mia's own party room appears first, which shows the list has loaded before it is
        // searched for Rex's room.
        assertTrue(RoomJobs.awaitText(launcher, main, "Mia's party room", 8000));
        assertTrue("the game room is listed", RoomJobs.swipeTo(launcher, main.getWindow().getDecorView(), "Dice Duel with Rex"));
        // The tap goes to the row that holds the title, not to the title's TextView.
        StartApp.tap(RoomJobs.rowOf(RoomJobs.viewWithText(main.getWindow().getDecorView(), "Dice Duel with Rex")));
        NikoLivingRoomActivity room = launcher.runUntilScreen(NikoLivingRoomActivity.class, 8000);
        // In a game room the prepare fragment is what shows before its game starts; the game
        // fragment itself is checked to be absent until the countdown.
        launcher.runUntil(() -> RoomJobs.fragment(room, LivingRoomGamePrepareFragment.class) != null, 8000);
        assertNotNull("a game room", RoomJobs.fragment(room, LivingRoomGamePrepareFragment.class));
        View decor = room.getWindow().getDecorView();
        TextView game = (TextView) InRoom.byId(decor, "tv_game_name");
        // The game's name arrives after the fragment does, so it is polled rather than read once.
        assertTrue("the room's game: " + game.getText(), launcher.runUntil(() -> "Dice Duel".contentEquals(game.getText()), 5000));
        launcher.idleFor(1500);

        StartApp.tap(InRoom.byId(room.getWindow().getDecorView(), "btn_menu"));
        launcher.runUntil(() -> InRoom.showing(room, LiveRoomMenuDialog.class) != null, 5000);
        LiveRoomMenuDialog menu = InRoom.showing(room, LiveRoomMenuDialog.class);
        assertNotNull("the room menu is open", menu);
        RecyclerView items = menu.getDialog().findViewById(R.id.rv_menu);
        // Both a laid-out window and a bound first row are needed, because
        // findViewHolderForAdapterPosition gives null before layout.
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
        // The id is read before the tap so it can be compared with the gameId in the notice; the
        // list's position 0 is taken to be getAllGames().get(0).
        int gameId = LiveGameDataManager.getAllGames().get(0).gameId;
        StartApp.tap(list.findViewHolderForAdapterPosition(0).itemView);

        // Ana's Peer waits for the notice of type 4014, and the next line decodes it as a
        // LiveGameResultNotice.
        assertTrue("the result reached Ana in the room", ana.awaitNotice(4014, 8000));
        LiveGameResultNotice result = ana.notice(4014, new LiveGameResultNotice());
        assertEquals(gameId, result.gameId);
        assertEquals(InRoom.MIA, result.userinfo.lUserId);
        // A single tap is expected to put exactly one result in vListNew.
        assertEquals(1, result.vListNew.size());

        // the room's own game, downloaded: Mia joins (its captain: Start shows), Ana joins, Mia starts it
        View join = InRoom.byId(decor, "tv_join_game");
        // The join button only shows once the game has downloaded, hence the long 15 s wait.
        assertTrue("the game downloaded", launcher.runUntil(join::isShown, 15000));
        launcher.idleFor(1000);
        // Mia is the first to join, so Start is expected to show for her as captain.
        StartApp.tap(join);
        View start = InRoom.byId(decor, "tv_start_game");
        assertTrue("Mia is the captain", launcher.runUntil(start::isShown, 5000));
        // the modes (joy chosen: the larger) show their words; Mia's finger chooses knockout, and the room hears it
        RadioButton joy = (RadioButton) InRoom.byId(decor, "rb_joy"), knockout = (RadioButton) InRoom.byId(decor, "rb_knockout");
        // joy starts out checked, and both labels must already fit before anything is switched.
        assertTrue("the modes read whole", launcher.runUntil(() -> joy.isChecked() && readsWhole(joy) && readsWhole(knockout), 5000));
        StartApp.touch(knockout);
        assertTrue("knockout is chosen", launcher.runUntil(() -> knockout.isChecked() && !joy.isChecked()
                && knockout.getWidth() == ScreenUtil.dp2px(45) && readsWhole(knockout) && readsWhole(joy), 5000));
        // getCurrent gives the drawable for each button's present state, so the checked and
        // unchecked backgrounds must differ in colour; the cast assumes they are
        // GradientDrawables.
        assertNotEquals("the chosen one's colour", ((GradientDrawable) joy.getBackground().getCurrent()).getColor(),
                ((GradientDrawable) knockout.getBackground().getCurrent()).getColor());
        assertTrue("the room heard the mode", ana.awaitNotice(10015, 8000));
        // The mode Mia touched is expected to reach Ana as gameMode 3.
        assertEquals(3, ana.notice(10015, new RoomGameModeSwitchNotice()).gameMode);
        launcher.shoot(room);
        LiveRoomJoinGameReq joins = new LiveRoomJoinGameReq();
        joins.roomId = GAME_ROOM;
        joins.gameId = DICE_DUEL;
        // Ana joins through the server, not the UI; Mia's sign-up count must then read 2.
        ana.call("liveRoomJoinGame", joins, null);
        TextView players = (TextView) InRoom.byId(decor, "tv_game_signup_num");
        assertTrue("two players", launcher.runUntil(() -> "2".contentEquals(players.getText()), 5000));
        launcher.shoot(room);
        launcher.idleFor(1000);
        StartApp.tap(start);
        // the countdown shows while it plays, before the game opens
        NiMoAnimationView countdown = (NiMoAnimationView) InRoom.byId(decor, "v_lottie_countdown");
        // The countdown must be animating and measured, so a shown view of zero size does not
        // pass.
        assertTrue("the countdown shows", launcher.runUntil(() -> countdown.isAnimating() && countdown.isShown()
                && countdown.getWidth() > 0 && countdown.getHeight() > 0, 8000));
        // This is checked right after the countdown is seen: a game fragment already present here
        // would mean the game opened before the countdown.
        assertNull("the game opens only after it", RoomJobs.fragment(room, LivingRoomGameFragment.class));
        launcher.shoot(room);
        // The start is observed as the notice of type 10004 on Ana's side.
        assertTrue("the start reached Ana", ana.awaitNotice(10004, 8000));
        assertTrue("the game opened", launcher.runUntil(() -> RoomJobs.fragment(room, LivingRoomGameFragment.class) != null
                && HYGameCall.isGameRunning(), 10000));
        // The Cocos view must load Dice Duel's downloaded file, which shows the room's own game
        // opened and not the menu game.
        assertEquals(GameInfoManager.getInstance().getGameFilePath((long) DICE_DUEL), Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.getGameUrl());
        launcher.shoot(room);
        // Ana goes offline before all screens close.
        ana.offline();
        launcher.closeAll();
    }

    /** The button's word on one line, neither cut nor past its size. */
    private static boolean readsWhole(TextView t) {
        // Returns false while the layout is still null, i.e. before the text is measured.
        Layout l = t.getLayout();
        // Passes only with one line, no ellipsis, laid-out text equal to the view's text, and the
        // line width and layout height inside the view less its total paddings. For example, a 45
        // dp button with 8 dp on each side leaves 29 dp for the line.
        return l != null && l.getLineCount() == 1 && l.getEllipsisCount(0) == 0 && t.getText().toString().contentEquals(l.getText())
                && l.getLineWidth(0) <= t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight()
                && l.getHeight() <= t.getHeight() - t.getTotalPaddingTop() - t.getTotalPaddingBottom();
    }
}
