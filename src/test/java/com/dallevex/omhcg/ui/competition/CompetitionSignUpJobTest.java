/*
 * Signs Mia up for the cup from its card and checks the player count, her gold and the fee. It
 * then follows the match screen until GameLauncher holds a 1v1 game context. The app is closed and
 * started again to see the gold fall by the fee, and after a logout Ana logs in by phone and is
 * refused for lack of gold. openCup always opens adapter position 0, the cup, and startAgain
 * brings the app back to a shown main screen.
 */
package com.dallevex.omhcg.ui.competition;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.HcgRspCode;
import com.dallevex.omhcg.ui.game.Game1v1Context;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Signing up for a competition that is on: the competition list, the sign-up screen, the sign-up
 * (its fee taken from the gold), the competition match and the game it launches with the
 * competition (the engine is a stand-in); a user short of the fee is refused.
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
        CompetitionSignUpActivity signUp = openCup(launcher, main);
        // Leo and Ana play it already
        launcher.runUntil(() -> "2".equals(signUp.countTextView.getText().toString()), 5000);
        assertEquals("2", signUp.countTextView.getText().toString());
        assertEquals("Dice Duel", signUp.nameTextView.getText().toString());
        // the sign-up takes 50 of Mia's 300 gold
        assertTrue(launcher.runUntil(() -> "300".equals(signUp.coinTextView.getText().toString()), 5000));
        // Only the leading "50 " is compared, so the fee's unit text after the number is free to
        // change.
        assertTrue(signUp.takeTextView.isShown() && signUp.takeTextView.getText().toString().startsWith("50 "));
        launcher.idleFor(300);
        launcher.shoot(signUp);

        StartApp.tap(signUp.confirmImageView);
        // the competition is on: signed up, the match starts at once
        SingleMatchActivity match = launcher.runUntilScreen(SingleMatchActivity.class, 5000);
        // Read from the sign-up screen still under the match: after the sign-up, the count has
        // gone from 2 to 3.
        assertEquals("3", signUp.countTextView.getText().toString());
        launcher.shoot(match);
        // the data file's bot joins the match; the game is launched with the competition's id
        assertTrue(launcher.runUntil(() -> GameLauncher.getInstance().getGameContext() instanceof Game1v1Context, 15000));
        Game1v1Context game = (Game1v1Context) GameLauncher.getInstance().getGameContext();
        // The assertion expects the competition's id, 50001, in startTime.
        assertEquals(50001, game.startTime);
        launcher.idleFor(500);
        launcher.shoot(launcher.current());

        // the app left and opened again: the gold is less by the fee
        CompetitionSignUpActivity reopened = openCup(launcher, startAgain(launcher));
        // 300 − 50 = 250, seen after a fresh start, so the lower balance comes from the backend
        // and not from the screen's own state.
        assertTrue(launcher.runUntil(() -> "250".equals(reopened.coinTextView.getText().toString()), 5000));
        launcher.shoot(reopened);

        // the mistake: Ana, who has no gold, signs up; the app tells her and she isn't counted
        MeJobs.logOut(launcher, startAgain(launcher));
        // A dialog is showing once logOut is done; it is closed before phoneLogin.
        StartApp.tap(Launcher.showingDialog().findViewById(R.id.closeTextView));
        launcher.idleFor(300);
        StartApp.phoneLogin(launcher, "5550003");
        CompetitionSignUpActivity ana = openCup(launcher, StartApp.afterLogin(launcher));
        // A count of 3 shows that Mia's sign-up holds across users, and 0 is Ana's gold.
        assertTrue(launcher.runUntil(() -> "3".equals(ana.countTextView.getText().toString())
                && "0".equals(ana.coinTextView.getText().toString()), 5000));
        StartApp.tap(ana.confirmImageView);
        // The refusal is the general server-error string formatted with the insufficient-balance
        // code, so the check holds only while the backend returns that exact code.
        String refused = ana.getString(R.string.base_server_error, HcgRspCode._KMRC_COIN_INSUFFICIENT_BALANCE);
        assertTrue(launcher.runUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 5000));
        launcher.idleFor(500);
        // The refused sign-up leaves Ana on the same screen, with no match opened, the count still
        // 3 and her gold still 0.
        assertEquals(ana, launcher.current());
        assertEquals("3", ana.countTextView.getText().toString());
        assertEquals("0", ana.coinTextView.getText().toString());
        launcher.shoot(ana);
        launcher.closeAll();
    }

    /** The app left and started again from the launcher (the saved login), up to its main screen shown. */
    private static MainActivity startAgain(Launcher launcher) {
        launcher.closeAll();
        launcher.launchFromHome();
        MainActivity main = launcher.runUntilScreen(MainActivity.class, 20000);
        View me = main.findViewById(R.id.rb_tab_me);
        assertTrue(launcher.runUntil(() -> me.isShown() && me.getWidth() > 0, 10000));
        return main;
    }

    /** From the main screen: the competition list, then the cup's card. */
    private static CompetitionSignUpActivity openCup(Launcher launcher, MainActivity main) {
        CompetitionActivity list = CompetitionJobTest.openFromEarnGold(launcher, main);
        RecyclerView flow = list.rv_flow;
        launcher.runUntil(() -> flow.getAdapter() != null && flow.getAdapter().getItemCount() == 2, 5000);
        launcher.idleFor(300);
        StartApp.tap(flow.findViewHolderForAdapterPosition(0).itemView);
        return launcher.runUntilScreen(CompetitionSignUpActivity.class, 5000);
    }
}
