/*
 * Runs the inherited match flow, but sends a competition match request in place of the normal one
 * and stamps the launched game with the competition id. The id is read from the intent in
 * requestMatch. That runs when matching starts, before any result can launch the game, so
 * configureGame sees it set.
 */
package com.dallevex.omhcg.ui.competition;

import android.app.Activity;
import android.content.Intent;

import com.dallevex.omhcg.hcg.EMatchMode;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.MatchRsp;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.Game1v1Context;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.game.match.GameMatchActivity;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

/**
 * The match screen of a competition game: it matches inside the competition, and the launched
 * game carries the competition id (as its start time), so the game returns to the competition's
 * sign-up screen when it ends.
 */
public class SingleMatchActivity extends GameMatchActivity {
    private static final String EXTRA_COMPETITION_ID = "extra_competition_id";

    private long competitionId;

    public static void start(Activity activity, Game game, long competitionId) {
        if (activity == null || game == null) {
            return;
        }
        Intent intent = new Intent(activity, SingleMatchActivity.class);
        // No source extra is put, so the base class reports the launched game with the default
        // normal source.
        intent.putExtra(EXTRA_GAME, game);
        intent.putExtra(EXTRA_COMPETITION_ID, competitionId);
        activity.startActivity(intent);
    }

    @Override
    protected void requestMatch(CustomObserver<TafResponse<MatchRsp>> observer) {
        competitionId = getIntent().getLongExtra(EXTRA_COMPETITION_ID, 0);
        // The competition id is sent to the server narrowed to int.
        GameClient.startCompetitionMatch(this, game.gameId, GameInfoManager.getInstance().getLocalVerCode(game.gameId),
                EMatchMode._NORMAL, (int) competitionId, observer);
    }

    @Override
    protected void configureGame(Game1v1Context.Builder builder) {
        // Reports the match success under the battle-preparation event, in addition to the events
        // the base class sends.
        TrackerManager.getInstance().onEvent(EventEnum.BATTLE_PREPARATION_BATTLE_MATCH_SUCCESS, "gameId", String.valueOf(game.gameId));
        builder.setStartTime(competitionId);
    }
}
