/*
 * Links the game page and GameUserActionManager for one game. handle parses an uploaded user
 * action and passes it to the manager, and handleAndReturn returns the manager's pollAction result
 * synchronously. Both sides are keyed by the gameId fixed at construction.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.manager.GameUserActionManager;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.ui.game.handler.single.IHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class GameUserActionApiHandler extends ApiHandler {
    private static final String TAG = "GUAApiHandler";

    private int gameId;

    public GameUserActionApiHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface, int gameId) {
        super(lifecycle, appCallInterface);
        this.gameId = gameId;
    }

    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{
                "getGameUserActionForAi",
                "uploadGameUserAction"
        };
    }

    @Override
    public void handle(String fName, int functionId, String json) {
        try {
            // A new anonymous IHandler is built on each call and captures gameId from the outer
            // instance.
            dispatchIfMatch(fName, "uploadGameUserAction", functionId, json, new IHandler() {
                @Override
                public void handle(int functionId, String json, AppCallInterface appCallInterface) {
                    String roomId;
                    Integer score;
                    Long beginTime;
                    String action;
                    try{
                        // All four fields are required. If roomId, score, beginTime or action is
                        // missing or has the wrong type, the getter throws JSONException, the
                        // error is logged and nothing is uploaded. For example,
                        // {"roomId":"r1","score":5,"beginTime":1000} lacks action, so no upload
                        // happens.
                        JSONObject jo = new JSONObject(json);
                        roomId = jo.getString("roomId");
                        score = jo.getInt("score");
                        beginTime = jo.getLong("beginTime");
                        action = jo.getString("action");
                        // The fourth argument is always passed as 0.
                        GameUserActionManager.getInstance().uploadUserAction(gameId, roomId, score, 0, beginTime, action);
                    }catch(JSONException jse){
                        Log.e(TAG, "uploadGameUserAction error: "+ jse.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public String handleAndReturn(String funcName, String json) {
        if (TextUtils.equals(funcName, "getGameUserActionForAi")) {
            // The manager's result is returned as is; any other name gets "".
            return GameUserActionManager.getInstance().pollAction(gameId);
        }else{
            return "";
        }
    }

}
