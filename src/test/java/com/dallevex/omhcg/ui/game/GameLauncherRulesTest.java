/*
 * Unit-tests GameLauncher's rules for an indie game without the full app. A bare Activity built by
 * Robolectric starts the game, and the next Intent that its shadow recorded shows which screen and
 * engine were chosen. The backend is started inside the test and stopped in @After, so it is
 * stopped even when an assertion fails. The second launch relies on the singleton GameLauncher
 * still holding the first game's context, because Robolectric only records the started Intent and
 * the game screen is never created.
 */
package com.dallevex.omhcg.ui.game;

import android.app.Activity;
import android.content.Intent;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.hcg.Game;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * How the game launcher opens an indie game (gameMode 2): its screen wins over the play mode, a
 * landscape game gets the landscape screen, an unset engine type runs as Lua, and a second launch
 * while the first game is still starting is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class GameLauncherRulesTest {

    @After
    public void stopBackend() {
        backend.BackendServer.stop();
    }

    @Test
    public void anIndieGameOpensItsOwnScreenOnceWhileStarting() {
        // the launch refreshes the player's game data from the server: the stand-in answers
        backend.BackendServer.start();
        // setup takes the Activity through its lifecycle so it can start others; its shadow then
        // holds the Intents it starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(from);

        Game game = new Game();
        game.gameId = 1004;
        game.gameMode = 2;
        // playMode and landscape are both set so the test shows that gameMode 2 picks the screen,
        // and that landscape picks its landscape form.
        game.playMode = 1;
        game.landscape = 1;
        // Engine type 0 counts as unset, and the Intent must still name Lua as the engine.
        game.engineType = 0;
        IndieGameContext context = new IndieGameContext();
        context.game = game;
        GameLauncher.getInstance().launch(from, context);

        Intent started = shadow.getNextStartedActivity();
        assertNotNull(started);
        assertEquals(IndieGameActivityLand.class.getName(), started.getComponent().getClassName());
        // The engine choice travels as a string extra under
        // DefaultGameActivity.EXTRA_GAME_ENGINEMODEL.
        assertEquals("EXTRA_GAME_ENGINEMODEL_LUA", started.getStringExtra(DefaultGameActivity.EXTRA_GAME_ENGINEMODEL));
        // A launch made straight through the launcher records source NORAML.
        assertEquals(GameContext.Source.NORAML.desc, GameLauncher.getInstance().getGameContext().source);

        // still starting (its screen not up yet): another game isn't launched
        Game other = new Game();
        other.gameId = 1001;
        other.gameMode = 2;
        IndieGameContext second = new IndieGameContext();
        second.game = other;
        GameLauncher.getInstance().launch(from, second);
        // The second launch starts nothing, so no Intent is queued, and the context still holds
        // game 1004 rather than 1001.
        assertNull(shadow.getNextStartedActivity());
        assertEquals(1004, GameLauncher.getInstance().getGameContext().game.gameId);
    }
}
