/*
 * Runs a solo game on top of DefaultGameActivity. Launch picks the portrait or landscape class,
 * and the base class delivers a SinglePlayerGameContext. This activity then starts key-value
 * auto-save for the game and reports open, start and finish events to the tracker. The server URL
 * comes from the context, and the room id is a random session id. On destroy it stops the save
 * helpers and, for sessions of at least 15 seconds, reports the play window to GameDataManager.
 */
package com.dallevex.omhcg.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.manager.GameDataManager;
import com.dallevex.omhcg.manager.GameKVDataManager;
import com.dallevex.omhcg.manager.GameScoreRsyncSaveManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import java.util.UUID;

public class SinglePlayerGameActivity extends DefaultGameActivity {
    private String sessionId;
    /**
     * Null until onCreate runs; onDestroy uses that null to skip reporting.
     */
    private Long startTime = null;
    private SinglePlayerGameContext gameContext;

    /**
     * Same choice as in PkGameActivity: screenOrientation 1 opens the Land subclass, and engine
     * model 1 sends the Lua extra while other values send JS.
     */
    static void launch(Context context, int screenOrientation, int gameEngineModel) {
        Class<?> clazz;
        if (screenOrientation == 1) {
            clazz = SinglePlayerGameActivityLand.class;
        } else {
            clazz = SinglePlayerGameActivity.class;
        }
        Intent intent = new Intent(context, clazz);
        if (gameEngineModel == 1) {
            intent.putExtra("EXTRA_GAME_ENGINEMODEL", "EXTRA_GAME_ENGINEMODEL_LUA");
        } else {
            intent.putExtra("EXTRA_GAME_ENGINEMODEL", "EXTRA_GAME_ENGINEMODEL_JS");
        }
        context.startActivity(intent);
    }

    @Override
    protected void onGameContextReady(GameContext gameContext) {
        super.onGameContextReady(gameContext);
        this.gameContext = (SinglePlayerGameContext) gameContext;

        // The auto-save started here is matched by GameKVDataManager.reset in onDestroy.
        GameKVDataManager.getInstance().startAutoSave(gameId);
    }

    @Override
    protected String getUrl() {
        return gameContext.buildUrl();
    }

    @Override
    protected String getRoomId() {
        // Generated on the first call and reused afterwards, so the room id stays the same for
        // this activity instance.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }


    @Override
    protected void onGameFinish(int errorType) {
        LogUtils.tag("DefaultGameActivity").d("gameFinish %s", errorType);
        // Every finish, whatever errorType is, is tracked as a game over; no split between errors
        // and quits is made here.
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_AFTER_START_GAMEOVER,
                "gameId", gameIdString,
                "gamever", String.valueOf(gameVersion),
                "type", gameContext.source);
    }

    @Override
    public void onGameStart() {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_START_SUCCESS,
                "gameId", gameIdString,
                "gamever", String.valueOf(gameVersion),
                "type", gameContext.source);
    }

    @Override
    protected void onGameOpened(int error) {
        if (error == 0) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_OPEN_SUCCESS,
                    "gameId", gameIdString,
                    "gamever", String.valueOf(gameVersion),
                    "music", musicMuted ? "0" : "1",
                    "type", gameContext.source
            );
        } else {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_OPEN_FAILED,
                    "gameId", gameIdString,
                    "code", String.valueOf(error),
                    "gamever", String.valueOf(gameVersion),
                    "type", gameContext.source);
        }
    }

    @Override
    protected String getExitConfirmMessage() {
        return getString(com.dallevex.omhcg.R.string.msg_exit_1p_game_confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both save helpers are shut down before any early return, so they stop even when no
        // session is reported.
        GameKVDataManager.getInstance().reset();
        GameScoreRsyncSaveManager.getInstance().stopSaveTimer();
        // Skips reporting when onCreate never set startTime or no game id was assigned.
        if (startTime == null || gameId == 0) {
            return;
        }
        long endTime = System.currentTimeMillis();
        // Sessions under 15 seconds are not reported: 14,999 ms is dropped, 15,000 ms is reported.
        if (endTime - startTime < 15 * 1000) {
            return;
        }
        GameDataManager.getInstance().reportUserGame(gameId, startTime, endTime);
    }
}
