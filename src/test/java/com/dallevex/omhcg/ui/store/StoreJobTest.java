/*
 * Checks a coin purchase end to end. MeJobs.startAsMia signs in with 300 coins, the Me tab opens
 * StoreActivity and the gold tab shows the balance. Tapping the first item and confirming its
 * dialog must lower the balance by the price. The balance TextView is held across the purchase and
 * polled, because each figure appears only after a server reply.
 */
package com.dallevex.omhcg.ui.store;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/** Buying an item in the store with coins: the Me tab's store, the gold page, a tap, the confirm. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class StoreJobTest {

    @Test
    public void buysAnItemWithCoins() {
        Launcher launcher = new Launcher(System.out, "store");
        // Mia (data file): 300 coins
        MainActivity main = MeJobs.startAsMia(launcher);
        StartApp.tap(MeJobs.meTab(launcher, main).getView().findViewById(R.id.store_layout));
        StoreActivity store = launcher.runUntilScreen(StoreActivity.class, 5000);
        launcher.idleFor(1000);
        StartApp.tap(store.findViewById(R.id.rb_gold));
        TextView count = store.findViewById(R.id.txt_gold_count);
        // The test polls for the exact figure so that the balance request can finish; the assert
        // that follows reports the actual text if the wait timed out.
        launcher.runUntil(() -> "300".equals(count.getText().toString()), 5000);
        assertEquals("300", count.getText().toString());

        // The current pager item picks the fragment, so after the tab tap this is the gold page's
        // list.
        RecyclerView list = store.fragments.get(store.viewpager.getCurrentItem()).getView().findViewById(R.id.rv_store);
        launcher.runUntil(() -> list.getAdapter().getItemCount() > 0, 5000);
        launcher.idleFor(300);
        launcher.shoot(store);
        // the first item: the gold frame for 50
        StartApp.tap(list.findViewHolderForAdapterPosition(0).itemView);
        launcher.idleFor(300);
        Dialog confirm = Launcher.showingDialog();
        assertNotNull(confirm);
        StartApp.tap(confirm.findViewById(R.id.btn_confirm));
        // 300 minus the price of 50 gives 250; reaching that figure shows the purchase went
        // through and the balance was refreshed.
        launcher.runUntil(() -> "250".equals(count.getText().toString()), 5000);
        assertEquals("250", count.getText().toString());
        launcher.shoot(store);
        launcher.closeAll();
    }
}
