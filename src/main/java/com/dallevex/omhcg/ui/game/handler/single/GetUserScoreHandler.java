/*
 * Fetches the signed-in user's score, level and level star for this game and returns them to the
 * game. The request data is not read; the user id comes from UserManager. The reply is sent under
 * "notifyGetUserScore" with the original seq. On an error it still replies, with all three fields
 * set to 0.
 */
package com.dallevex.omhcg.ui.game.handler.single;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.omhcg.hcg.UserScore;
import com.dallevex.omhcg.manager.GameDataManager;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class GetUserScoreHandler implements IHandler {

    private Gson gson = new Gson();

    /**
     * The game whose score is requested; fixed for the handler's lifetime.
     */
    private int gameId;

    public GetUserScoreHandler(int gameId) {
        this.gameId = gameId;
    }

    @SuppressLint("CheckResult")
    @Override
    public void handle(final int seq, String data, final AppCallInterface call) {
        try {
            // Uses the stored user id, so a game can only ask for the current user's score through
            // this handler.
            GameDataManager.getInstance().getUserScore2(gameId, UserManager.getUserId().longValue())
                    .compose(RxThreadComposeUtil.create())
                    .subscribe(new Consumer<UserScore>() {
                        @Override
                        public void accept(UserScore score) throws Exception {
                            Map<String, Object> result = new HashMap<>();
                            result.put("score", score.getScore());
                            result.put("level", score.getLevel());
                            result.put("levelStar", score.getLevelStar());
                            call.invokeCallback("notifyGetUserScore", seq, gson.toJson(result));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The game cannot tell a failed lookup from a real zero score, because
                            // both produce the same three zero fields.
                            LogUtils.e(throwable);
                            Map<String, Object> result = new HashMap<>();
                            result.put("score", 0);
                            result.put("level", 0);
                            result.put("levelStar", 0);
                            call.invokeCallback("notifyGetUserScore", seq, gson.toJson(result));
                        }
                    });
        } catch (Exception e) {
            // Catches anything thrown while building or starting the request; no reply is sent
            // from here.
            LogUtils.e(e);
        }
    }
}
