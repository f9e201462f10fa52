/*
 * Drives the app end to end under Robolectric through three won Dice Duel games in a row, then
 * checks that the third win opens the cup share screen with Mia's name and her streak. It also
 * checks that the "more" share button hands a JPEG picture to a system chooser. The helper
 * winAGame plays one game by feeding the game engine's calls by hand and waits until the game
 * screen closes. Between wins the loop goes back from the chat to the main screen, so the next tap
 * lands in the hall. One Launcher and one main screen serve every step, and closeAll ends them.
 */
package com.dallevex.omhcg.ui.game.match;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.game.PkGameActivity;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.cocos2dx.lib.HYGameCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Cup share: Mia wins three Dice Duel games in a row (the first two end in the chat with the
 * opponent), the third opens the cup of her streak, and she shares the cup card as a picture.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class CupShareJobTest {

    @Test
    public void theThirdWinInARowOpensTheCupToShare() {
        // Frames run only as the test clock moves on, and one-shot animations end at once;
        // otherwise an endless animation could keep the looper busy and the runUntil waits would
        // time out.
        ShadowChoreographer.setPaused(true);
        ValueAnimator.setDurationScale(0f);
        Launcher launcher = new Launcher(System.out, "cup");
        MainActivity main = GameJobs.startAsMia(launcher);

        // Two wins here and the third below make a streak of 3. Each of the first two ends in the
        // chat, which is left with a back press so the hall shows again for the next winAGame.
        for (int win = 1; win <= 2; win++) {
            winAGame(launcher, main);
            IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 10000);
            chat.onBackPressed();
            launcher.runUntilScreen(MainActivity.class, 5000);
        }
        winAGame(launcher, main);
        GameCupShareActivity cup = launcher.runUntilScreen(GameCupShareActivity.class, 10000);
        assertEquals("Mia", ((TextView) cup.findViewById(R.id.tv_name)).getText().toString());
        // Only a "3" somewhere in the streak text is required, so the wording around the count can
        // change.
        assertTrue(((TextView) cup.findViewById(R.id.tv_streak)).getText().toString().contains("3"));

        // a sharing app on the device; "more" lets Mia choose it, with the card as the picture
        Intent send = new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("image/*");
        // Registering an activity for the ACTION_SEND image intent gives the package manager's
        // shadow an app that resolves, for the chooser to offer.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.share";
        app.activityInfo.name = "com.example.share.ShareActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, app);
        StartApp.tap(cup.findViewById(R.id.iv_share_more));
        // The chooser is started for result, so it is read from the queue of activities started
        // for result, not the plain started queue.
        Intent chooser = shadowOf(cup).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", shared.getType());
        Uri picture = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(picture);
        // If the check fails, the message shows the whole URI.
        assertTrue(picture.toString(), picture.getPath().endsWith(".jpg"));
        launcher.closeAll();
    }

    /** Mia plays Dice Duel from the hall against the backend's bot and wins. */
    private static void winAGame(Launcher launcher, MainActivity main) {
        GameJobs.tapGame(launcher, main, GameJobs.DUEL);
        PkGameActivity game = launcher.runUntilScreen(PkGameActivity.class, 20000);
        // The engine calls below are fed only once HYGameCall reports the game running, with a
        // wait of up to 5 s.
        assertTrue(launcher.runUntil(HYGameCall::isGameRunning, 5000));
        GameJobs.gameCalls("gameStart", 0, "{}");
        launcher.idleFor(500);
        // winnerUid 10001 is Mia (ImJobs.MIA), so every game played here counts as her win.
        GameJobs.gameCalls("setGameResultData", 0, "{\"winnerUid\":10001,\"state\":\"NormalFinish\"}");
        GameJobs.gameCalls("gameFinish", 0, "{\"finishCode\":0}");
        // Waiting for the game screen to finish or be destroyed keeps the next step from starting
        // while the old game is still up.
        assertTrue(launcher.runUntil(() -> game.isFinishing() || game.isDestroyed(), 10000));
    }
}
