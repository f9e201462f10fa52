/*
 * Stores a score reported by a running game. The payload is either JSON with a required "score"
 * and an optional "roundId", or a bare number; empty payloads and the literal "nil" are ignored.
 * With a round id, the game's stored archive is saved along with the score; otherwise only the
 * score is saved. The friends ranking is then updated with the current user's id. Parse and save
 * failures are logged and swallowed, so the caller gets no result either way.
 */
package com.dallevex.omhcg.ui.game.handler.single;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.omhcg.manager.GameFriendsRankManager;
import com.dallevex.omhcg.manager.GameKVDataManager;
import com.dallevex.omhcg.manager.GameScoreRsyncSaveManager;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import org.json.JSONObject;

public class SaveUserScoreHandler implements IHandler {
    private Gson gson;
    private int gameId;

    public SaveUserScoreHandler(int gameId) {
        this.gson = new Gson();
        this.gameId = gameId;
    }

    @Override
    public void handle(int args, String json, AppCallInterface call) {
        int hasRoundId;
        Exception e;
        if (!TextUtils.isEmpty(json) && !json.equalsIgnoreCase("nil")) {
            long score = 0;
            String roundId = null;
            try {
                JSONObject jsonObject = new JSONObject(json);
                score = jsonObject.getLong("score");
                roundId = jsonObject.optString("roundId", null);
                if (roundId == null) {
                    hasRoundId = 0;
                } else {
                    hasRoundId = 1;
                }
            } catch (Exception parseError) {
                try {
                    // Reached when the text is not a JSON object or has no "score", e.g. "1500"
                    // gives 1500 with no round id; text that is neither is logged and dropped.
                    score = Long.valueOf(json).longValue();
                    hasRoundId = 0;
                } catch (Exception numberError) {
                    e = numberError;
                    LogUtils.e(e);
                    return;
                }
            }

            try {
                if (hasRoundId != 0) {
                    String archiveData = GameKVDataManager.getInstance().getArchive(this.gameId);
                    GameScoreRsyncSaveManager.getInstance().saveScore(this.gameId, score, roundId, archiveData);
                } else {
                    GameScoreRsyncSaveManager.getInstance().saveScore(this.gameId, score);
                }

                // Runs after either save; if the save throws, this update is skipped too.
                GameFriendsRankManager.getInstance().updateScore(this.gameId, UserManager.getUserId().longValue(), score);
            } catch (Exception saveError) {
                e = saveError;
                LogUtils.e(e);
            }

        }
    }
}
