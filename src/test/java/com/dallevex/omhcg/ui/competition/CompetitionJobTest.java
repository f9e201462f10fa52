/*
 * Follows the Me tab, the store, its gold page and earn gold to the competition list. It checks
 * the first card's texts and layout, that a sign-up made through the backend reaches the list
 * while it stays open, and the time left on the second card's sign-up screen. openFromEarnGold is
 * the shared path to the list that the other tests in this package call.
 */
package com.dallevex.omhcg.ui.competition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.SignUpReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.store.StoreActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Browsing competitions: the Me tab's store, its gold page, "earn gold", then the competition list,
 * which keeps itself up to date (a sign-up made elsewhere shows), and a competition's time left.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class CompetitionJobTest {

    @Test
    public void findsTheCompetitionsFromEarnGold() {
        Launcher launcher = new Launcher(System.out, "competition");
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        CompetitionActivity list = openFromEarnGold(launcher, main);
        RecyclerView flow = list.rv_flow;
        // The result of runUntil is not asserted; the next line's count check reports a timeout as
        // a wrong count.
        launcher.runUntil(() -> flow.getAdapter() != null && flow.getAdapter().getItemCount() == 2, 15000);
        assertEquals(2, flow.getAdapter().getItemCount());
        // One more layout pass lets findViewHolderForAdapterPosition(0) return a bound holder
        // rather than null.
        launcher.idleFor(300);
        View cup = flow.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Dice Duel Cup", ((TextView) cup.findViewById(R.id.tv_name)).getText().toString());
        // its award for the first place, not its 50 gold fee
        assertEquals(list.getString(R.string.competition_award_amount, 100, "gold"),
                ((TextView) cup.findViewById(R.id.tv_award)).getText().toString());
        assertEquals(list.getString(R.string.competition_sign_up), ((TextView) cup.findViewById(R.id.tv_status)).getText().toString());
        // two to a line, each card shows its name, award and status with a size
        for (int id : new int[]{R.id.tv_name, R.id.tv_award, R.id.tv_status}) {
            View v = cup.findViewById(id);
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }
        assertEquals(View.VISIBLE, list.content_layout.getVisibility());
        launcher.shoot(list);

        // Mia signs up on another device: the open list keeps itself up to date
        SignUpReq req = new SignUpReq();
        req.competitionId = 50001;
        new Peer(10001).call("signUp", req, null);
        String signedUp = list.getString(R.string.competition_signed_up);
        // The holder is looked up again on each poll, so the new status is seen even if the list
        // rebinds or replaces the row.
        assertTrue(launcher.runUntil(() -> signedUp.equals(((TextView) flow.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_status)).getText().toString()), 15000));

        // the sprint no one signed up for yet: open for the day the data file gives it
        ShadowChoreographer.setPaused(true);
        CompetitionSignUpActivity sprint = MeJobs.open(launcher, flow.findViewHolderForAdapterPosition(1).itemView,
                CompetitionSignUpActivity.class);
        assertTrue(launcher.runUntil(() -> "23.5h".equals(sprint.durationTextView.getText().toString()), 5000));
        launcher.closeAll();
    }

    /**
     * The way to the competitions: the Me tab's store, its gold page, "earn gold" (its competition
     * block shows once the list has competitions), then the competition list.
     */
    static CompetitionActivity openFromEarnGold(Launcher launcher, MainActivity main) {
        StartApp.tap(MeJobs.meTab(launcher, main).getView().findViewById(R.id.store_layout));
        StoreActivity store = launcher.runUntilScreen(StoreActivity.class, 5000);
        launcher.idleFor(1000);
        StartApp.tap(store.findViewById(R.id.rb_gold));
        launcher.idleFor(300);
        StartApp.tap(store.findViewById(R.id.txt_earn_gold));
        EarnGoldActivity earn = launcher.runUntilScreen(EarnGoldActivity.class, 5000);
        launcher.runUntil(() -> earn.competition_layout.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, earn.competition_layout.getVisibility());
        launcher.idleFor(500);
        launcher.shoot(earn);
        return MeJobs.open(launcher, earn.txt_apply_competition, CompetitionActivity.class);
    }
}
