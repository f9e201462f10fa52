package com.dallevex.omhcg.ui.competition;

import android.support.v7.widget.RecyclerView;

import com.dallevex.omhcg.ui.game.Game1v1Context;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.main.MainActivity;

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
 * Signing up for a competition that is on: the competition list, the sign-up screen, the sign-up,
 * the competition match and the game it launches with the competition (the engine is a stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class CompetitionSignUpJobTest {

    @Test
    public void signsUpAndPlaysTheCompetition() {
        Launcher launcher = new Launcher(System.out, "signup");
        // the screen's endless animations: frames come as the clock moves, not all in one idle
        ShadowChoreographer.setPaused(true);
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        CompetitionActivity list = CompetitionJobTest.openFromEarnGold(launcher, main);
        RecyclerView flow = list.rv_flow;
        launcher.runUntil(() -> flow.getAdapter() != null && flow.getAdapter().getItemCount() == 2, 5000);
        launcher.idleFor(300);
        StartApp.tap(flow.findViewHolderForAdapterPosition(0).itemView);

        CompetitionSignUpActivity signUp = launcher.runUntilScreen(CompetitionSignUpActivity.class, 5000);
        // Leo and Ana play it already
        launcher.runUntil(() -> "2".equals(signUp.countTextView.getText().toString()), 5000);
        assertEquals("2", signUp.countTextView.getText().toString());
        assertEquals("Dice Duel", signUp.nameTextView.getText().toString());
        launcher.idleFor(300);
        launcher.shoot(signUp);

        StartApp.tap(signUp.confirmImageView);
        // the competition is on: signed up, the match starts at once
        SingleMatchActivity match = launcher.runUntilScreen(SingleMatchActivity.class, 5000);
        assertEquals("3", signUp.countTextView.getText().toString());
        launcher.shoot(match);
        // the data file's bot joins the match; the game is launched with the competition's id
        assertTrue(launcher.runUntil(() -> GameLauncher.getInstance().getGameContext() instanceof Game1v1Context, 15000));
        Game1v1Context game = (Game1v1Context) GameLauncher.getInstance().getGameContext();
        assertEquals(50001, game.startTime);
        launcher.idleFor(500);
        launcher.shoot(launcher.current());
        launcher.closeAll();
    }
}
