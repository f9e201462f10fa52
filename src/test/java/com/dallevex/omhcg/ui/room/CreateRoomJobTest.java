/*
 * Walks a fresh user through room creation. The path runs RoomJobs.start with null, the party
 * tab's create button, CreateRoomActivity with its list of room kinds, CreateGameRoomActivity for
 * the name, and then NikoLivingRoomActivity. Each screen is awaited with launcher.runUntilScreen
 * before its views are used. The final checks ask LivingRoomManager whether the room is the user's
 * own, and wait for the title view to show the typed name.
 */
package com.dallevex.omhcg.ui.room;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.niko.homepage.ui.fragment.PartyFragmentK;
import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Create my room: a new user, who has no room, taps the create-room button of the party tab, picks
 * a kind of room among those the server offers, names the room and creates it; the new room opens
 * with its name and the user as its host.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class CreateRoomJobTest {

    @Test
    public void aNewUserCreatesARoomAndHostsIt() {
        Launcher launcher = new Launcher(System.out, "createroom");
        MainActivity main = RoomJobs.start(launcher, null);
        // RECORD_AUDIO is granted on the shadow application before any room is entered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PartyFragmentK party = RoomJobs.partyTab(launcher, main);

        StartApp.tap(party.getView().findViewById(R.id.iv_create_live_room));
        CreateRoomActivity kinds = launcher.runUntilScreen(CreateRoomActivity.class, 8000);
        View list = kinds.getWindow().getDecorView();
        // The kinds come from the server, so the screen is polled until one expected label shows
        // before the whole set is checked.
        launcher.runUntil(() -> InRoom.withText(list, "Music room") != null, 8000);
        launcher.shoot(kinds);
        // The message lists every shown text, so a failing run shows which kinds did appear.
        assertTrue("the kinds of room: " + InRoom.texts(list), InRoom.texts(list).containsAll(
                java.util.Arrays.asList("Chat room", "Music room", "Dice Duel", "Pool Pro")));
        // The tap goes to the row around the label, found with RoomJobs.rowOf.
        StartApp.tap(RoomJobs.rowOf(InRoom.withText(list, "Music room")));

        CreateGameRoomActivity create = launcher.runUntilScreen(CreateGameRoomActivity.class, 5000);
        // A short idle lets the create screen fill its kind label before the label is read.
        launcher.idleFor(500);
        assertEquals("Music room", ((TextView) create.findViewById(R.id.tv_room_kind)).getText().toString());
        ((EditText) create.findViewById(R.id.et_room_title)).setText("Robin sings");
        launcher.shoot(create);
        StartApp.tap(create.findViewById(R.id.btn_create_room));

        NikoLivingRoomActivity room = launcher.runUntilScreen(NikoLivingRoomActivity.class, 10000);
        launcher.idleFor(1500);
        RoomJobs.dump(room);
        assertTrue("the user hosts the new room", LivingRoomManager.getInstance().checkIsOwnRoom());
        TextView title = (TextView) InRoom.byId(room.getWindow().getDecorView(), "tv_title_name");
        assertTrue("the room shows its name: " + title.getText(),
                launcher.runUntil(() -> "Robin sings".contentEquals(title.getText()), 5000));
        launcher.closeAll();
    }
}
