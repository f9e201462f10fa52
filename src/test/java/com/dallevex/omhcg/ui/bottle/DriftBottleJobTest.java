/*
 * Walks through drift bottles on Launcher. Leo goes online and publishes a bottle before the app
 * exists, then Mia's first start opens the sea from the hall's entrance tagged bottle1. One bottle
 * must appear and energy must read 5/5. Tapping the bottle opens BottleMsgDialogFragment with
 * Leo's text and name, and energy drops to 4/5. Sending a letter from the dialog must open the
 * chat with Leo showing the bottle wish, and Leo's client must receive notice 1003. openSea is the
 * shared step that finds the entrance and returns the sea screen.
 */
package com.dallevex.omhcg.ui.bottle;

import android.view.View;
import android.view.ViewGroup;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.Bottle;
import com.dallevex.omhcg.hcg.PublishBottleReq;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Drift bottles: the hall's bottle entrance opens the sea; Leo's bottle is there, Mia opens it (one
 * energy spent) and writes to him from it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class DriftBottleJobTest {

    @Test
    public void opensABottleAndWritesToItsThrower() {
        Launcher launcher = new Launcher(System.out, "bottle");
        // the screen's endless animations: frames come as the clock moves, not all in one idle
        ShadowChoreographer.setPaused(true);
        launcher.startBackend();
        // Leo stays online until the end so he can publish the bottle and later receive the
        // letter's notice.
        Peer leo = new Peer(10002).online();
        Bottle thrown = new Bottle();
        thrown.typeId = 1;
        thrown.content = "Anyone up for a game of pool tonight?";
        PublishBottleReq req = new PublishBottleReq();
        req.setBottle(thrown);
        // The bottle is published before the app is created, so it is already in the sea when Mia
        // first looks.
        leo.call("publishBottle", req, null);
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");

        DBottleActivity sea = openSea(launcher, main);
        // The sea's list fills after a server reply, so the test waits up to 5 seconds for the
        // single bottle.
        launcher.runUntil(() -> sea.rv_list.getAdapter().getItemCount() == 1, 5000);
        // Energy reads 5/5 before any bottle is opened, which makes the drop to 4/5 below
        // meaningful.
        assertEquals("5/5", sea.tv_vitality.getText().toString());
        launcher.idleFor(300);
        launcher.shoot(sea);
        // The first adapter item is a group that holds the floating bottles, and it must contain
        // only Leo's bottle.
        ViewGroup bottles = (ViewGroup) sea.rv_list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, bottles.getChildCount());
        StartApp.tap(bottles.getChildAt(0));
        launcher.idleFor(300);
        // The dialog is looked up by its tag in the sea's fragment manager after the tap.
        BottleMsgDialogFragment open = (BottleMsgDialogFragment) sea.getSupportFragmentManager()
                .findFragmentByTag("BottleMsgDialogFragment");
        assertNotNull(open);
        // The bottle's text arrives after the dialog is shown, so the test waits for it before
        // checking.
        launcher.runUntil(() -> thrown.content.equals(open.tvMsg.getText().toString()), 5000);
        assertEquals(thrown.content, open.tvMsg.getText().toString());
        assertEquals("Leo", open.tvName.getText().toString());
        // Opening one bottle spends exactly one unit of energy.
        assertEquals("4/5", sea.tv_vitality.getText().toString());
        launcher.shoot(sea);

        StartApp.tap(open.sendLetter);
        IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 5000);
        // the chat with Leo, with the letter sent from his bottle and its wish
        assertTrue(ImJobs.awaitText(launcher, chat, "#" + chat.getString(R.string.label_bottle_wish1), 5000));
        launcher.shoot(chat);
        // Leo's client has to receive notice 1003 within 5 seconds after the letter is sent.
        assertTrue(leo.awaitNotice(1003, 5000));
        launcher.closeAll();
        // Leo goes offline only after the app's screens are closed.
        leo.offline();
    }

    /** Taps the hall's drift bottle entrance (entrance 1 of the data file), whose link opens the sea. */
    static DBottleActivity openSea(Launcher launcher, MainActivity main) {
        // The entrance is searched for by tag in the whole window of the main screen, since the
        // hall's content appears only after loading.
        View root = main.getWindow().getDecorView();
        // An entrance still missing after 10 seconds fails with a clear message instead of a null
        // view being passed on.
        if (!launcher.runUntil(() -> root.findViewWithTag("bottle1") != null, 10000)) {
            throw new AssertionError("no drift bottle entrance in the hall");
        }
        // Passes the found entrance view to MeJobs.open and returns the DBottleActivity it
        // reports.
        return MeJobs.open(launcher, root.findViewWithTag("bottle1"), DBottleActivity.class);
    }
}
