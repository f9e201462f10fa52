/*
 * Drives the gift bag end to end under Robolectric. A Launcher starts the backend and the
 * application, the user signs in by phone, and taps move from the Me tab's sign row to
 * GiftTaskCenterActivity and then to GiftBagActivity. Each step waits on the launcher's run loop
 * until the next screen or list state appears, so the calls must stay in this order. BagManager's
 * singleton is read after each tap to confirm that the tap really changed which goods are in use.
 */
package com.dallevex.omhcg.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.manager.BagManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/** The game gift bag (the mission center's reward management): a game item is put to use in its game, then taken out again. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GiftBagJobTest {

    @Test
    public void putsAGameItemToUseAndBack() {
        Launcher launcher = new Launcher(System.out, "giftbag");
        // The backend is started before the application is created, so the app's first requests
        // have a server to reach.
        launcher.startBackend();
        launcher.createApplication();
        // Mia (data file) has a phone card and golden dice for Dice Duel (1001, goods 40004) in her bag
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        StartApp.tap(MeJobs.meTab(launcher, main).getView().findViewById(R.id.sign_layout));
        GiftTaskCenterActivity center = launcher.runUntilScreen(GiftTaskCenterActivity.class, 5000);
        StartApp.tap(center.findViewById(R.id.tv_reward_manage));
        GiftBagActivity bag = launcher.runUntilScreen(GiftBagActivity.class, 5000);
        // the header and the two items
        launcher.runUntil(() -> bag.recyclerView.getAdapter().getItemCount() == 3, 5000);
        assertEquals(3, bag.recyclerView.getAdapter().getItemCount());
        // The short idle lets the list bind its holders; without it
        // findViewHolderForAdapterPosition can still return null for a counted row.
        launcher.idleFor(300);
        // Position 2 is the dice row because position 0 is the header and the phone card comes
        // first among the items, as the name checks below confirm.
        View dice = bag.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Golden dice", ((TextView) dice.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Dice Duel", ((TextView) dice.findViewById(R.id.tv_game_name)).getText().toString());
        Button use = dice.findViewById(R.id.btn_use);
        assertEquals(bag.getString(R.string.btn_use_now), use.getText().toString());
        launcher.shoot(bag);

        StartApp.tap(use);
        launcher.idleFor(300);
        // The tap must register goods 40004 of game 1001 as in use in the shared BagManager, not
        // only change the button.
        assertTrue(BagManager.getInstance().containsGoods(1001, 40004));
        // The holder is fetched again because the adapter rebinds the row after the tap, so the
        // old view reference may be stale.
        dice = bag.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(bag.getString(R.string.btn_use_later), ((Button) dice.findViewById(R.id.btn_use)).getText().toString());
        assertEquals(View.VISIBLE, dice.findViewById(R.id.tv_use_flag).getVisibility());
        launcher.shoot(bag);

        // A second tap on the same button, which now reads use later, must take the goods out of
        // use again.
        StartApp.tap(dice.findViewById(R.id.btn_use));
        launcher.idleFor(300);
        assertFalse(BagManager.getInstance().containsGoods(1001, 40004));
        launcher.closeAll();
    }
}
