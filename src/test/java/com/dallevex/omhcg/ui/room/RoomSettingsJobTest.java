/*
 * Renames Mia's room through three screens that share one title. The room's tv_title_name opens
 * RoomInfoActivity, whose title opens ChangeRoomNameActivity with the current name filled in.
 * After saving, the test waits until the info page is current again and shows the name the server
 * sent back. It then finishes that page and checks that the room's title view, kept from the
 * start, was updated too.
 */
package com.dallevex.omhcg.ui.room;

import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The host renames her voice room: the room's title, its info page, the name page, save; the new
 * name shows on the info page and in the room, and the server keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RoomSettingsJobTest {

    /**
     * One constant is used for typing, waiting and both checks, so all the steps agree.
     */
    private static final String NEW_NAME = "Mia's dice night";

    @Test
    public void hostRenamesTheRoom() {
        Launcher launcher = new Launcher(System.out, "roomsettings");
        // The backend and the application both come before InRoom.enter, which needs them.
        launcher.startBackend();
        launcher.createApplication();
        NikoLivingRoomActivity room = InRoom.enter(launcher, "5550001", InRoom.MIA_ROOM, InRoom.MIA);
        TextView roomTitle = (TextView) InRoom.byId(room.getWindow().getDecorView(), "tv_title_name");
        StartApp.tap(roomTitle);
        RoomInfoActivity info = launcher.runUntilScreen(RoomInfoActivity.class, 5000);
        TextView infoTitle = info.findViewById(R.id.tv_room_title);
        // The title is awaited before the exact check, since it may load after the screen opens.
        launcher.runUntil(() -> "Mia's party room".contentEquals(infoTitle.getText()), 5000);
        assertEquals("Mia's party room", infoTitle.getText().toString());

        StartApp.tap(infoTitle);
        ChangeRoomNameActivity rename = launcher.runUntilScreen(ChangeRoomNameActivity.class, 5000);
        EditText name = rename.findViewById(R.id.ed_text);
        assertEquals("Mia's party room", name.getText().toString());
        name.setText(NEW_NAME);
        // The idle lets the screen take in the new text before save is tapped.
        launcher.idleFor(300);
        launcher.shoot(rename);
        StartApp.tap(rename.findViewById(R.id.tv_save));

        // back on the info page (the name page closes itself), with the new name from the server
        launcher.runUntil(() -> launcher.current() == info && NEW_NAME.contentEquals(infoTitle.getText()), 8000);
        assertEquals(info, launcher.current());
        assertEquals(NEW_NAME, infoTitle.getText().toString());
        // Finishing the info page brings the room back. roomTitle was captured at the start, so
        // the same view must have been updated.
        info.finish();
        launcher.runUntilScreen(NikoLivingRoomActivity.class, 5000);
        assertEquals("the room shows its new name", NEW_NAME, roomTitle.getText().toString());
        launcher.closeAll();
    }
}
