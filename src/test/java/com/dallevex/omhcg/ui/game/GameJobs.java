/*
 * Gathers the steps the game tests share: starting the app as Mia, tapping a game card, and
 * playing the game's side of the Cocos2d-x bridge. Calls out of the game go through
 * Cocos2dxLuaJavaBridge to HYGameCall, by class path, method name and parameter types. What the
 * app sends back is caught by Lua global functions that listen registers, and it is queued per
 * function name in toGame. A test must call listen for a name before received reads it, and before
 * the call whose answer it waits for.
 */
package com.dallevex.omhcg.ui.game;

import android.view.View;

import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Steps the game job tests share: Mia's login, a tap on a game in the hall, and the game's side of
 * the game-to-app bridge (what a Lua game calls through HYGameCall, what the app sends back to it).
 */
public final class GameJobs {

    /**
     * The data file's games: 1001 a 1v1 game, 1002 a single-player game, 1003 a team game, 1004 an
     * indie game, 1005 a game played in voice rooms (the hall's type-12 module), 1006 a team game of
     * two teams (playMode 4: the ready countdown).
     */
    public static final int DUEL = 1001, POOL = 1002, WORDS = 1003, ISLE = 1004, LUDO = 1005;

    /**
     * The concurrent map and blocking queues let the app's callback add values while received
     * polls them.
     */
    private static final Map<String, BlockingQueue<String>> toGame = new ConcurrentHashMap<>();

    private GameJobs() {
    }

    /** Starts the backend and the app, logs in as Mia (data file, phone 5550001), gives the main screen. */
    public static MainActivity startAsMia(Launcher launcher) {
        launcher.startBackend();
        launcher.createApplication();
        return StartApp.firstStart(launcher, "phone", "5550001");
    }

    /** Taps the game's card in the hall (each card is tagged with its game id). */
    public static void tapGame(Launcher launcher, MainActivity main, int gameId) {
        View root = main.getWindow().getDecorView();
        String tag = String.valueOf(gameId);
        // Each card is tagged with its game id as a string, for example 1004 as "1004". The hall
        // may load late, so the tag is polled for 10 s, and a missing card fails with the id.
        if (!launcher.runUntil(() -> root.findViewWithTag(tag) != null, 10000)) {
            throw new AssertionError("no card of game " + gameId + " in the hall");
        }
        StartApp.tap(root.findViewWithTag(tag));
    }

    /** The game calls the app (async, with a call id), as a Lua game does. */
    public static void gameCalls(String func, int callId, String json) {
        // The class path and the parameter types must match gameCallApp's (String, int, String)
        // signature for the bridge to find it. The return is not read; the answer arrives later
        // through a listener.
        Cocos2dxLuaJavaBridge.callJavaStaticMethod("org/cocos2dx/lib/HYGameCall", "gameCallApp",
                new Class[]{String.class, int.class, String.class}, func, callId, json);
    }

    /** The game calls the app and waits for the answer. */
    public static String gameAsks(String func, String json) {
        // gameCallAppSync takes no call id; its return value is the answer, cast to String.
        return (String) Cocos2dxLuaJavaBridge.callJavaStaticMethod("org/cocos2dx/lib/HYGameCall", "gameCallAppSync",
                new Class[]{String.class, String.class}, func, json);
    }

    /** The game listens for what the app sends it under the name (its Lua global function). */
    public static void listen(String name) {
        BlockingQueue<String> q = new LinkedBlockingQueue<>();
        // A later listen for the same name replaces its queue, so values not yet read from the old
        // one are no longer seen.
        toGame.put(name, q);
        // The registered function adds each value to this name's queue and returns 0; the id it
        // gets is not used.
        Cocos2dxLuaJavaBridge.registerLuaGlobalFunction(name, (id, value) -> {
            q.add(value);
            return 0;
        });
    }

    /** The next thing the app sent the game under the name, or null after the time. */
    public static String received(Launcher launcher, String name, long ms) {
        // The name must have been registered with listen first, or q is null here.
        BlockingQueue<String> q = toGame.get(name);
        String[] got = new String[1];
        // The lambda stores each polled value in got[0], since it cannot assign a local variable;
        // on timeout got[0] stays null, and null is returned.
        launcher.runUntil(() -> (got[0] = q.poll()) != null, ms);
        return got[0];
    }
}
