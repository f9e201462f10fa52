package com.dallevex.omhcg.ui.main;

import android.animation.ValueAnimator;

import com.dallevex.omhcg.hcg.CompetitionDetailRsp;
import com.dallevex.omhcg.ui.competition.CompetitionSignUpActivity;
import com.dallevex.omhcg.ui.sign.GiftTaskCenterActivity;

import host.Launcher;
import host.StartApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * poko:// links opened from outside the app (a browser, another app): with the app running the
 * link goes through JumpActivity to the main screen, which opens the check-in center, or hands a
 * competition link to the splash screen's link handling; with the app closed the link goes through
 * the splash screen; a competition link opens that competition's sign-up screen with the server's
 * details, one without its id the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class DeepLinkJobTest {

    @Test
    public void linksOpenTheirScreensWhetherTheAppRunsOrNot() {
        Launcher launcher = new Launcher(System.out, "deeplink");
        launcher.startBackend();
        launcher.createApplication();
        StartApp.firstStart(launcher, "phone", "5550003");
        // endless animations (a loading spinner, a screen's effects) would keep the looper's idle
        // busy for ever: frames come only as the clock moves, and animators end at once
        ShadowChoreographer.setPaused(true);
        ValueAnimator.setDurationScale(0f);

        launcher.started.clear();
        launcher.openLink("poko://checkin?from=link");
        launcher.runUntilScreen(GiftTaskCenterActivity.class, 5000).finish();
        assertEquals(Arrays.asList(JumpActivity.class, GiftTaskCenterActivity.class), launcher.started);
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
        launcher.closeAll();
    }
}
