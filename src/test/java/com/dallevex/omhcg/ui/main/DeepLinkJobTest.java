package com.dallevex.omhcg.ui.main;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CompetitionDetailRsp;
import com.dallevex.omhcg.ui.competition.CompetitionActivity;
import com.dallevex.omhcg.ui.competition.CompetitionSignUpActivity;
import com.dallevex.omhcg.ui.sign.GiftTaskCenterActivity;

import host.Launcher;
import host.StartApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * poko:// links opened from outside the app (a browser, another app): with the app running the
 * link goes through JumpActivity to the main screen, which opens the check-in center, or hands a
 * competition link to the splash screen's link handling; with the app closed the link goes through
 * the splash screen; a competition link opens that competition's sign-up screen with the server's
 * details and the user's gold, one without its id the main screen, and one to a competition that
 * doesn't exist a dialog that offers the others; the hall's holiday activity link opens the
 * activity page on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class DeepLinkJobTest {

    @Test
    public void linksOpenTheirScreensWhetherTheAppRunsOrNot() {
        Launcher launcher = new Launcher(System.out, "deeplink");
        launcher.startBackend();
        launcher.createApplication();
        StartApp.firstStart(launcher, "phone", "5550001");
        // endless animations (a loading spinner, a screen's effects) would keep the looper's idle
        // busy for ever: frames come only as the clock moves, and animators end at once
        ShadowChoreographer.setPaused(true);
        ValueAnimator.setDurationScale(0f);

        launcher.started.clear();
        launcher.openLink("poko://checkin?from=link");
        launcher.runUntilScreen(GiftTaskCenterActivity.class, 5000).finish();
        assertEquals(Arrays.asList(JumpActivity.class, GiftTaskCenterActivity.class), launcher.started);
        launcher.runUntilScreen(MainActivity.class, 3000);

        // a competition that doesn't exist: the dialog says so and offers the others
        launcher.started.clear();
        launcher.openLink("poko://competition?competitionId=99999");
        String notExist = RuntimeEnvironment.getApplication().getString(R.string.competition_not_exist);
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null
                && Launcher.textsOf(Launcher.showingDialog().getWindow().getDecorView()).contains(notExist), 10000));
        Dialog none = Launcher.showingDialog();
        launcher.idleFor(300);
        launcher.shoot(launcher.current());
        StartApp.tap(none.findViewById(R.id.confirm));
        launcher.runUntilScreen(CompetitionActivity.class, 5000).finish();
        assertEquals(Arrays.asList(JumpActivity.class, SplashActivity.class, CompetitionActivity.class), launcher.started);
        launcher.runUntilScreen(MainActivity.class, 3000);

        launcher.started.clear();
        launcher.openLink("poko://competition?competitionId=50001");
        launcher.runUntilScreen(CompetitionSignUpActivity.class, 10000).finish();
        assertEquals(Arrays.asList(JumpActivity.class, SplashActivity.class, CompetitionSignUpActivity.class),
                launcher.started);

        launcher.closeAll();
        launcher.started.clear();
        launcher.openLink("poko://competition?competitionId=50001");
        CompetitionSignUpActivity signUp = launcher.runUntilScreen(CompetitionSignUpActivity.class, 20000);
        // the gold shown is the user's (Mia's 300)
        TextView gold = signUp.findViewById(R.id.coinTextView);
        launcher.runUntil(() -> "300".equals(gold.getText().toString()), 5000);
        assertEquals("300", gold.getText().toString());
        launcher.idleFor(1000);
        launcher.shoot(signUp);
        assertEquals(Arrays.asList(JumpActivity.class, SplashActivity.class, CompetitionSignUpActivity.class),
                launcher.started);
        CompetitionDetailRsp detail = (CompetitionDetailRsp) signUp.getIntent()
                .getSerializableExtra(CompetitionSignUpActivity.competitionDetailExtra);
        assertEquals(50001L, detail.competitionInfo.competitionId);
        assertEquals(1001, signUp.getIntent().getIntExtra(CompetitionSignUpActivity.gameIdExtra, 0));

        // a competition link without an id ends on the main screen
        launcher.closeAll();
        launcher.started.clear();
        launcher.openLink("poko://competition");
        launcher.runUntilScreen(MainActivity.class, 20000);
        launcher.idleFor(3000);
        assertEquals(Arrays.asList(JumpActivity.class, SplashActivity.class, MainActivity.class), launcher.started);

        // the hall's holiday activity link with the app closed: the main screen opens the activity page
        launcher.closeAll();
        launcher.openLink("poko://activity?from=link");
        launcher.runUntilScreen(MainActivity.class, 20000);
        assertTrue("no activity page", launcher.runUntil(() -> shownWith(R.id.web_view) != null, 10000));
        assertEquals("https://web.example/activity/holiday.html",
                shadowOf((WebView) shownWith(R.id.web_view).findViewById(R.id.web_view)).getLastLoadedUrl());
        launcher.closeAll();
    }

    /** The showing dialog that holds a view of the id, or null. */
    private static Dialog shownWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }
}
