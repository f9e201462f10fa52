/*
 * Serves the game-facing API for a single-player game. Nine function names are advertised: two are
 * answered synchronously in handleAndReturn, and six are routed from handle to per-function
 * IHandler objects built once in the constructor. The gameId passed in is shared by most of those
 * handlers and also names the per-game storage folder, so one instance serves one game.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.ntp.NtpTimeManger;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.ui.game.handler.single.EventReportHandler;
import com.dallevex.omhcg.ui.game.handler.single.GetUserByGameScoreRangeHandler;
import com.dallevex.omhcg.ui.game.handler.single.GetUserGameRankHandler;
import com.dallevex.omhcg.ui.game.handler.single.GetUserScoreHandler;
import com.dallevex.omhcg.ui.game.handler.single.IHandler;
import com.dallevex.omhcg.ui.game.handler.single.RandomGetUserHandler;
import com.dallevex.omhcg.ui.game.handler.single.SaveUserScoreHandler;

import java.io.File;

public class SinglePlayerGameApiHandler extends ApiHandler {
    private int gameId;

    private IHandler saveUserScoreHandler;
    private IHandler getUserScoreHandler;
    private IHandler randomGetUserHandler;
    private IHandler eventReportHandler;
    private IHandler getUserByGameScoreRangeHandler;
    private IHandler getUserGameRankHandler;
    public SinglePlayerGameApiHandler(Activity activity, GameLifecycle lifecycle, AppCallInterface appCallInterface,int gameId) {
        super(lifecycle, appCallInterface);
        this.gameId = gameId;

        // All handlers except RandomGetUserHandler are bound to this game's id; they are created
        // once and reused for every call.
        saveUserScoreHandler = new SaveUserScoreHandler(this.gameId);
        getUserScoreHandler = new GetUserScoreHandler(this.gameId);
        randomGetUserHandler = new RandomGetUserHandler();
        eventReportHandler = new EventReportHandler(this.gameId);
        getUserByGameScoreRangeHandler = new GetUserByGameScoreRangeHandler(this.gameId);
        getUserGameRankHandler = new GetUserGameRankHandler(this.gameId);
    }

    //本游戏支持的api列表
    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{
                "saveUserScore",
                "getUserScore",
                "randomGetUser",
                "getTrustedTime",
                "eventReport",
                "getUserByGameScoreRange",
                "getSharedFileSavePath",
                "requestShareGame",
                "getUserGameRank"
        };
    }

    @Override
    public String handleAndReturn(String funcName, String params) {
        // The trusted time comes from NtpTimeManger and is returned as a decimal string; if it
        // throws, the exception is logged and the game receives "0" instead.
        if (TextUtils.equals(funcName, "getTrustedTime")) {
            try {
                return Long.valueOf(NtpTimeManger.getInstance().getTrustedTime()).toString();
            } catch (Exception exception) {
                LogUtils.e(exception);
            }
            return "0";
        }else if (TextUtils.equals(funcName,"getSharedFileSavePath")){
            try {
                // The path sits under the app's private files dir and ends with a separator, e.g.
                // files dir /data/x/files and gameId 42 give /data/x/files/game/42/, so callers
                // can append a file name directly.
                String savePath = BaseApp.getInstance().getFilesDir().getAbsolutePath() + File.separator+"game" +File.separator+gameId+File.separator;
                // The folder is created on first request so the returned path is ready for
                // writing; if building the path throws, the game receives an empty string.
                if (!new File(savePath).exists()){new File(savePath).mkdirs();}
                LogUtils.d("sharedFileSavePath:" + savePath);
                return savePath;
            }catch (Exception exception){
            }
            return "";
        }


        // Any other name, including the asynchronous ones, yields an empty string here.
        return "";
    }

    @Override
    public void handle(String funcName, int callbackId, String params) {
        // Each dispatchIfMatch call gets the incoming name together with its own function name and
        // handler; an exception from one is logged and skips the calls after it.
        try {
            dispatchIfMatch(funcName, "eventReport", callbackId, params, eventReportHandler);
            dispatchIfMatch(funcName, "saveUserScore", callbackId, params, saveUserScoreHandler);
            dispatchIfMatch(funcName, "getUserScore", callbackId, params, getUserScoreHandler);
            dispatchIfMatch(funcName, "randomGetUser", callbackId, params, randomGetUserHandler);
            dispatchIfMatch(funcName, "getUserByGameScoreRange", callbackId, params, getUserByGameScoreRangeHandler);
            dispatchIfMatch(funcName, "getUserGameRank", callbackId, params, getUserGameRankHandler);

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
