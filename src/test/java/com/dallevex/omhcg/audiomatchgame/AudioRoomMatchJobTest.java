/*
 * Starts the app logged in as Mia on the main screen and watches its fragment manager for the
 * match sheet. It then brings the LUDO game into view in the hall and taps it. After that it waits
 * for the room screen and for LivingRoomManager to hold the matched room, and checks that exactly
 * one match sheet was attached on the way.
 */
package com.dallevex.omhcg.audiomatchgame;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Match into a voice room to play: Mia taps a game of the hall's "play in a room" module; once the
 * game is downloaded the match sheet opens and matches at once, and Mia enters the voice room the
 * server matched her to (Leo's, the first room she doesn't host).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class AudioRoomMatchJobTest {

    @Test
    public void theMatchTakesHerIntoAVoiceRoom() {
        Launcher launcher = new Launcher(System.out, "roommatch");
        MainActivity main = GameJobs.startAsMia(launcher);
        List<Fragment> sheets = new ArrayList<>();
        // The false flag limits the callback to this fragment manager and leaves out child
        // managers, so only sheets added directly to the main screen are counted.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                if (f instanceof AudioRoomMatchGameDialogFragment) {
                    sheets.add(f);
                }
            }
        }, false);
        // the module is the hall's last: brought into view once the hall has it
        RecyclerView hall = main.findViewById(R.id.games_view);
        // The LUDO view is found through its game id, written as a string tag.
        String tag = String.valueOf(GameJobs.LUDO);
        // Each poll scrolls to the last position, because a RecyclerView lays out only the views
        // near its visible range and findViewWithTag finds only laid-out views.
        launcher.runUntil(() -> {
            if (hall.getAdapter() != null && hall.getAdapter().getItemCount() > 0) {
                hall.scrollToPosition(hall.getAdapter().getItemCount() - 1);
            }
            return hall.findViewWithTag(tag) != null;
        }, 10000);
        GameJobs.tapGame(launcher, main, GameJobs.LUDO);

        launcher.runUntilScreen(NikoLivingRoomActivity.class, 20000);
        assertEquals(1, sheets.size());
        // The room id and the host id are both 10002 once the match lands.
        assertTrue(launcher.runUntil(() -> LivingRoomManager.getInstance().getRoomId() == 10002, 10000));
        assertEquals(10002, LivingRoomManager.getInstance().getAnchorId());
        launcher.closeAll();
    }
}
