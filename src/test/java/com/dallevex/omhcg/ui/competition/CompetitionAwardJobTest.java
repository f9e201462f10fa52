/*
 * Waits, with the competition list open, for the end of a competition to reach the app, then
 * claims the award through two dialogs. The sign-up is made as account 10001 through the backend,
 * so the app itself never signs up. The gold balance is read just before the claim tap, so the
 * later check counts only the award: for example, 250 before the tap must become 280.
 */
package com.dallevex.omhcg.ui.competition;

import android.app.Dialog;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.SignUpReq;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * A competition's end: the final ranks come over the tube, Mia (3rd of the Word Race Sprint) is
 * shown her award, claims it and gets the gold.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class CompetitionAwardJobTest {

    @Test
    public void claimsTheAwardWhenTheCompetitionEnds() {
        Launcher launcher = new Launcher(System.out, "award");
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        CompetitionActivity list = CompetitionJobTest.openFromEarnGold(launcher, main);
        // Mia signs up for the sprint on another device; the sprint (data file) ends 15 s later
        SignUpReq req = new SignUpReq();
        req.competitionId = 50002;
        new Peer(10001).call("signUp", req, null);

        // 25000 ms covers the 15 s the sprint still runs after the sign-up, plus the time the rank
        // takes to arrive. The message names the failure if no CompetitionGetAwardDialog ever
        // shows.
        assertTrue("no award shown", launcher.runUntil(() -> Launcher.showingDialog() instanceof CompetitionGetAwardDialog, 25000));
        Dialog get = Launcher.showingDialog();
        assertEquals(list.getString(R.string.competition_get_award_rank, 3L),
                ((TextView) get.findViewById(R.id.tv_rank)).getText().toString());
        launcher.shoot(list);
        // Read after the award dialog is showing and before the claim, so no earlier balance
        // change is counted.
        long coins = BalanceManager.getInstance().getCoinBalance();
        StartApp.tap(get.findViewById(R.id.btn_get_award));
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() instanceof CompetitionAwardDialog, 5000));
        // 3rd place: 30 gold
        assertEquals(coins + 30, BalanceManager.getInstance().getCoinBalance());
        launcher.shoot(list);
        launcher.closeAll();
    }
}
