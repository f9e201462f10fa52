/*
 * Drives the signed-in app through the Me tab's bag to redeem a phone card and then delete it,
 * checking the screen between taps. The test opens the bag, switches to the phone-card tab, waits
 * for its single card, taps its use button, fills the redeem dialog's phone field and submits,
 * then expects the success toast and a disabled button. The helper callCharges reopens the bag and
 * returns the phone-card list only once it has loaded and is fully on screen. The delete step and
 * the final empty check both run against that list.
 */
package com.dallevex.omhcg.ui.store;

import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/** My bag: the Me tab's bag, the phone-card tab, redeeming the card for a phone number, deleting the redeemed card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class BagJobTest {

    @Test
    public void redeemsAPhoneCardFromTheBag() {
        Launcher launcher = new Launcher(System.out, "bag");
        // Mia (data file) has a phone card in her bag
        MainActivity main = MeJobs.startAsMia(launcher);
        StartApp.tap(MeJobs.meTab(launcher, main).getView().findViewById(R.id.bag_layout));
        MyBagActivity bag = launcher.runUntilScreen(MyBagActivity.class, 5000);
        launcher.idleFor(1000);
        StartApp.tap(bag.findViewById(R.id.rb_call_charge));
        launcher.idleFor(300);
        // Confirms the tap on the radio button moved the pager, so the list read next belongs to
        // the phone-card page.
        assertEquals(MyBagActivity.TAB_CALL_CHARGE, bag.viewpager.getCurrentItem());
        RecyclerView list = bag.fragments.get(MyBagActivity.TAB_CALL_CHARGE).getView().findViewById(R.id.recycler_view);
        // The result of this wait is not checked; the assert below is what fails if the list never
        // reaches one card.
        launcher.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000);
        assertEquals(1, list.getAdapter().getItemCount());
        // A row has a view holder only after the list has laid it out, so the test waits for one
        // before reading its button.
        launcher.runUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 3000);
        launcher.shoot(bag);

        Button use = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_use);
        assertEquals(bag.getString(R.string.btn_use_at_once), use.getText().toString());
        StartApp.tap(use);
        launcher.idleFor(300);
        Dialog redeem = Launcher.showingDialog();
        assertNotNull(redeem);
        StartApp.findEdit(redeem.findViewById(R.id.cl_phonenumber)).setText("5550009");
        StartApp.tap(redeem.findViewById(R.id.btn_buy));
        // A closed dialog marks the end of the redeem request; the toast checked next tells that
        // it succeeded.
        launcher.runUntil(() -> !redeem.isShowing(), 5000);
        assertEquals(bag.getString(R.string.call_charge_commit_suc), ShadowToast.getTextOfLatestToast());
        launcher.idleFor(300);
        Button used = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_use);
        assertEquals(bag.getString(R.string.btn_bag_commited), used.getText().toString());
        // A redeemed card's button shows the committed text and can no longer be tapped.
        assertFalse(used.isEnabled());
        launcher.shoot(bag);

        // the bag opened again: the redeemed card reads "Bag del"; deleted, it stays gone the next time
        bag.onBackPressed();
        RecyclerView redeemed = callCharges(launcher, main);
        assertTrue(launcher.runUntil(() -> redeemed.getAdapter().getItemCount() == 1 && redeemed.findViewHolderForAdapterPosition(0) != null, 5000));
        Button del = redeemed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_use);
        assertEquals(bag.getString(R.string.btn_bag_del), del.getText().toString());
        StartApp.touch(del);
        // The delete is done once the adapter's count drops from one to zero.
        assertTrue(launcher.runUntil(() -> redeemed.getAdapter().getItemCount() == 0, 5000));
        launcher.current().onBackPressed();
        // A fresh opening of the bag still shows no phone card, so the deletion outlasts the
        // screen.
        assertEquals(0, callCharges(launcher, main).getAdapter().getItemCount());
        launcher.closeAll();
    }

    /** The bag opened from the Me tab, once it shows what it holds (its All tab lists the dice), on its phone-card tab: that tab's list. */
    private static RecyclerView callCharges(Launcher launcher, MainActivity main) {
        MyBagActivity bag = MeJobs.open(launcher, MeJobs.meTab(launcher, main).getView().findViewById(R.id.bag_layout), MyBagActivity.class);
        RecyclerView all = bag.fragments.get(MyBagActivity.TAB_ALL).getView().findViewById(R.id.recycler_view);
        // Any item on the All tab shows the bag's contents have arrived before the tab switch.
        assertTrue("the bag stays empty", launcher.runUntil(() -> all.getAdapter().getItemCount() > 0, 10000));
        StartApp.touch(bag.findViewById(R.id.rb_call_charge));
        RecyclerView list = bag.fragments.get(MyBagActivity.TAB_CALL_CHARGE).getView().findViewById(R.id.recycler_view);
        Rect shown = new Rect();
        // The visible rectangle matching the list's full width means the pager has finished
        // sliding to this tab; a rectangle that is only partly shown keeps the wait going.
        assertTrue(launcher.runUntil(() -> list.getGlobalVisibleRect(shown) && shown.width() == list.getWidth(), 5000));
        return list;
    }
}
