/*
 * Checks the routing rules of GameResultActivity.startResultScreen directly, without the backend.
 * Each call to next hands a result for the fixed game 1001 and the opponent Leo from a bare host
 * activity, then reads the intent that call started. The static CacheManager.winStreak is both set
 * by the test and checked after each call, so the steps depend on their order: each case starts
 * from the streak the one before it left.
 */
package com.dallevex.omhcg.ui.game.match;

import android.app.Activity;
import android.content.Intent;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.table.GameResultRecord;
import com.dallevex.omhcg.ui.im.IMSessionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Where a 1v1 result goes and how it counts the win streak: a win adds one, a defeat ends the
 * streak (the broken one is kept), a tie leaves it; a finished win reaching a cup count opens the
 * cup share screen, anything else the chat with the opponent (source 2 after a win, else 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class GameResultRulesTest {

    /**
     * The results are passed as the enum's ordinals because startResultScreen takes an int, so
     * these values follow the enum's order.
     */
    private static final int TIE = GameResultRecord.GameResult.TIE.ordinal();
    private static final int WIN = GameResultRecord.GameResult.VICTORY.ordinal();
    private static final int LOSS = GameResultRecord.GameResult.DEFEATED.ordinal();

    @Test
    public void theStreakDecidesBetweenCupShareAndChat() {
        // the game screen the result is handed from
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        CacheManager.winStreak = 1;

        // A streak of 1 plus a complete win makes 2, which opens no cup, so the chat opens.
        assertEquals(IMSessionActivity.class.getName(), next(app, WIN, true).getComponent().getClassName());
        assertEquals(2, CacheManager.winStreak);

        // the third win in a row, but the battle was not completed: no cup
        CacheManager.winStreak = 2;
        // A streak of 2 plus a win that is not complete opens the chat with source 2, the source
        // used after a win.
        Intent chat = next(app, WIN, false);
        assertEquals(IMSessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, chat.getIntExtra(IMSessionActivity.EXTRA_SOURCE, 0));

        // The streak is set back to 2 so this case does not rely on what the incomplete win did to
        // it; a complete win then reaches 3 and opens the cup share screen.
        CacheManager.winStreak = 2;
        assertEquals(GameCupShareActivity.class.getName(), next(app, WIN, true).getComponent().getClassName());
        assertEquals(3, CacheManager.winStreak);

        // A tie from a streak of 3 opens the chat with source 1 and leaves the streak at 3.
        Intent tie = next(app, TIE, true);
        assertEquals(IMSessionActivity.class.getName(), tie.getComponent().getClassName());
        assertEquals(1, tie.getIntExtra(IMSessionActivity.EXTRA_SOURCE, 0));
        assertEquals(3, CacheManager.winStreak);

        // A loss from a streak of 3 resets the streak to 0 and keeps the broken 3 in
        // brokenWinStreak.
        next(app, LOSS, true);
        assertEquals(0, CacheManager.winStreak);
        assertEquals(3, CacheManager.brokenWinStreak);
    }

    private static Intent next(Activity app, int result, boolean complete) {
        Game game = new Game();
        game.gameId = 1001;
        game.ename = "Dice Duel";
        PlayerInfo opponent = new PlayerInfo();
        opponent.uid = 10002;
        opponent.nickName = "Leo";
        GameResultActivity.startResultScreen(app, result, game, opponent, complete);
        // getNextStartedActivity takes the intent off the shadow's queue, so each call reads only
        // the screen it started itself.
        return shadowOf(app).getNextStartedActivity();
    }
}
