/*
 * Seeds the server before the app exists. After startBackend, Peer calls as Mia and Ana subscribe
 * to Ana's room and send Leo two roses, and only then does createApplication start the app, so the
 * first load of Leo's profile already shows them. The test then walks his profile, a game card,
 * his game record, the follow button, the party tab's following list and the remark menu,
 * returning to MainActivity between screens. openLeo is the only way in, and it waits for his name
 * so each caller gets a loaded profile.
 */
package com.dallevex.omhcg.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GiftConsumeNewReq;
import com.dallevex.omhcg.hcg.SubscribeRoomReq;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.game.GameDesActivity;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.main.MyAttentionActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Another user's profile, opened by tapping his picture in the contacts: the server's nickname
 * shows; the two roses Ana gave him show on his gift wall and in his attractive value; his game's
 * card shows the game's name, his grade in it and "Challenge"; "follow" follows at the server and
 * turns into "following"; then the party tab's "following" entry lists him with
 * the room he is in. His game record holds his own game; a remark Mia gives him is his name when
 * his profile opens again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ProfileJobTest {

    @Test
    public void viewAndFollowFromAProfile() {
        Launcher launcher = new Launcher(System.out, "profile");
        launcher.startBackend();
        // Mia's subscribed room (Ana's) puts the followed strip, with its "following" entry, on the party tab
        SubscribeRoomReq subscribe = new SubscribeRoomReq();
        subscribe.roomId = RoomJobs.ANA_ROOM;
        subscribe.subscribeType = 1;
        new Peer(MeJobs.MIA).call("subscribeRoom", subscribe, null);
        // Ana gives Leo two roses (1 each) in his room
        GiftConsumeNewReq roses = new GiftConsumeNewReq();
        roses.lRoomId = RoomJobs.LEO_ROOM;
        roses.lPresenterUid = RoomJobs.LEO;
        roses.iItemType = 1;
        // The count of 2 is what later shows as x2 on the gift wall and as the attractive value 2.
        roses.iItemCount = 2;
        new Peer(RoomJobs.ANA).call("giftConsume", roses, null);
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");

        PersonalHomeActivity home = openLeo(launcher, main);
        assertTrue(MeJobs.awaitText(launcher, home.findViewById(R.id.rv_gift_wall), "x2", 5000));
        assertTrue(home.findViewById(R.id.title_game3).isShown());
        assertEquals(home.getString(R.string.tv_attractive_value, "2"), ((TextView) home.findViewById(R.id.tv_charm)).getText().toString());

        RecyclerView games = home.findViewById(R.id.rv_recently_game);
        // The recent games list fills after the profile request, so a first child is awaited
        // before it is opened.
        assertTrue(launcher.runUntil(() -> games.getChildCount() > 0, 5000));
        GameDesActivity card = MeJobs.open(launcher, games.getChildAt(0), GameDesActivity.class);
        // Each of the card's three fields must be on screen, laid out with a height and non-empty,
        // so a card left unbound fails here.
        for (int id : new int[]{R.id.tv_game_name, R.id.tv_grade_name, R.id.tv_start_game}) {
            TextView shown = card.findViewById(id);
            assertTrue(shown.isShown() && shown.getHeight() > 0 && shown.getText().length() > 0);
        }
        assertEquals(card.getString(R.string.btn_challenge), ((TextView) card.findViewById(R.id.tv_start_game)).getText().toString());
        StartApp.tap(card.findViewById(R.id.iv_back));
        launcher.runUntilScreen(PersonalHomeActivity.class, 3000);
        // his game record: his own game alone
        UserGameActivity record = MeJobs.open(launcher, home.findViewById(R.id.iv_game), UserGameActivity.class);
        assertTrue(MeJobs.awaitText(launcher, record.getWindow().getDecorView(), "Pool Pro", 5000));
        assertFalse(Launcher.textsOf(record.getWindow().getDecorView()).contains("Dice Duel"));
        record.onBackPressed();
        launcher.runUntilScreen(PersonalHomeActivity.class, 3000);

        TextView follow = home.findViewById(R.id.tv_follow_icon);
        // The follow label is compared with the string resource and awaited, because the follow
        // state loads after the name.
        assertTrue(launcher.runUntil(() -> home.getString(R.string.niko_follow1).contentEquals(follow.getText()), 5000));
        StartApp.tap(home.findViewById(R.id.btn_follow));
        assertTrue(launcher.runUntil(() -> home.getString(R.string.has_follow).contentEquals(follow.getText()), 10000));

        // Leo enters his room through a Peer before the following list opens, so his row can show
        // the room; offline removes him after the check.
        Peer leo = RoomJobs.inRoom(MeJobs.LEO, RoomJobs.LEO_ROOM, MeJobs.LEO);
        home.onBackPressed();
        launcher.runUntilScreen(MainActivity.class, 3000);
        // The following entry sits in the party tab's followed strip, which the earlier
        // subscription makes appear.
        View entry = RoomJobs.partyTab(launcher, main).getView().findViewById(R.id.iv_attent);
        assertTrue(launcher.runUntil(entry::isShown, 5000));
        MyAttentionActivity following = MeJobs.open(launcher, entry, MyAttentionActivity.class);
        View rows = following.findViewById(R.id.recycler_view);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(rows, "Leo") != null, 5000));
        // his row: his name, the room he is in, and that he is in it but not on a mic seat
        assertEquals(java.util.Arrays.asList("Leo", "Leo plays pool", following.getString(R.string.my_atten_in_room)),
                Launcher.textsOf(ImJobs.rowOf(ImJobs.viewWithText(rows, "Leo"))).subList(0, 3));
        // Leo goes offline only after the row's texts have been read.
        leo.offline();

        // a remark for Leo (his profile's menu) is his name when his profile opens again
        following.onBackPressed();
        launcher.runUntilScreen(MainActivity.class, 3000);
        PersonalHomeActivity named = openLeo(launcher, main);
        StartApp.touch(named.findViewById(R.id.iv_edit));
        // The menu comes from the application shadow's latest popup, and the remark entry is
        // awaited until it has a width, so the touch lands on a laid-out view.
        View remark = Shadows.shadowOf(named.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_remark);
        assertTrue(launcher.runUntil(() -> remark.isShown() && remark.getWidth() > 0, 3000));
        StartApp.touch(remark);
        // The remark dialog's edit text receives the new name, and MeJobs.confirm submits it.
        StartApp.findEdit(Launcher.showingDialog().findViewById(R.id.edit)).setText("Chess Leo");
        MeJobs.confirm(launcher);
        TextView name = named.findViewById(R.id.tv_nickname);
        // The open profile must show the remark as its nickname at once.
        assertTrue(launcher.runUntil(() -> "Chess Leo".contentEquals(name.getText()), 5000));
        named.onBackPressed();
        launcher.runUntilScreen(MainActivity.class, 3000);
        // A fresh profile opened from the contacts must read the remark too, which shows it was
        // kept beyond the screen that set it.
        TextView again = openLeo(launcher, main).findViewById(R.id.tv_nickname);
        assertTrue(launcher.runUntil(() -> "Chess Leo".contentEquals(again.getText()), 10000));
        launcher.closeAll();
    }

    /** Leo's profile, opened by tapping his picture in the contacts, once it shows his name. */
    private static PersonalHomeActivity openLeo(Launcher launcher, MainActivity main) {
        // Index 1 of the messages tab is the contacts page that lists Leo.
        FriendMsgFragment contacts = ImJobs.messagesTab(launcher, main, 1);
        assertTrue(ImJobs.awaitIn(launcher, contacts.getView(), "Leo", 10000));
        // The row is found through the view showing Leo, and its profile picture is the view
        // tapped.
        View leoRow = ImJobs.rowOf(MeJobs.viewWithText(contacts.getView(), "Leo"));
        PersonalHomeActivity home = MeJobs.open(launcher, leoRow.findViewById(R.id.profile), PersonalHomeActivity.class);
        assertTrue(MeJobs.awaitText(launcher, home.findViewById(R.id.tv_nickname), "Leo", 10000));
        return home;
    }
}
