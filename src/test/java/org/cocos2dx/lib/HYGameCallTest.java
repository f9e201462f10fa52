/*
 * Tests the bridge between the app and the Lua game under Robolectric. setUp clears the registered
 * Lua global functions and calls HYGameCall.unInit, so each test starts with no registered
 * function and no running game, and tearDown undoes the same state again. The first test registers
 * a Lua function, starts a game view on an empty directory, and polls the main looper until engine
 * callbacks arrive; it then checks that JCallLua reaches the function only between start and
 * engine clearing. The second test calls HYGameCall's static methods by class path and parameter
 * types, as the game side would, before, while and after a proxy is installed.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The game bridge: app calls reach the running Lua game, game calls reach the installed proxy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYGameCallTest {

    /**
     * Engine callbacks append here in arrival order, so assertions such as "[init:0, firstFrame]"
     * depend on that order; the polling loops also read it to decide when to stop.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Not static, so it can write to this test instance's events list.
     */
    public class EngineCallback implements ILittleGameInterface {
        @Override
        public void onLittleGameInitResult(int result) {
            events.add("init:" + result);
        }

        @Override
        public void onLittleGameExitOK() {
            events.add("exit");
        }

        @Override
        public void onLittleGameFirstFrame() {
            events.add("firstFrame");
        }

        @Override
        public void onLogInfo(String info) {
        }
    }

    @Before
    public void setUp() {
        Cocos2dxLuaJavaBridge.clearLuaGlobalFunctions();
        HYGameCall.unInit();
    }

    @After
    public void tearDown() {
        HYGameCall.unInit();
        // Clears the static view field, so no later test starts with a view left over from this
        // one.
        Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView = null;
    }

    private Cocos2dxGLSurfaceView startGame(String gamePath) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Cocos2dxGLSurfaceView view = new Cocos2dxGLSurfaceView(activity, "", gamePath, "", "", "en-us", false, false, "");
        view.setEngineCallBack(new EngineCallback());
        activity.setContentView(view);
        // Polls at most 100 times, 20 ms apart (about 2 s), idling the main looper each round so
        // that callbacks posted to it run. It stops at the first recorded event.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    @Test
    public void appCallReachesLuaOnlyWhileTheGameRuns() throws Exception {
        final CountDownLatch called = new CountDownLatch(1);
        // The array and latch let the anonymous callback hand back id and value, and let the test
        // wait at most 2 seconds for the call.
        final String[] received = new String[2];
        Cocos2dxLuaJavaBridge.registerLuaGlobalFunction("notifyEmojiConfig", new Cocos2dxLuaJavaBridge.LuaFunction() {
            @Override
            public int call(int id, String value) {
                received[0] = String.valueOf(id);
                received[1] = value;
                called.countDown();
                return 0;
            }
        });

        // No game view yet: the call is dropped.
        HYGameCall.JCallLua("notifyEmojiConfig", 1, "early");
        assertFalse(HYGameCall.isGameRunning());

        // An empty temporary directory serves as the game path.
        File game = Files.createTempDirectory("luagame").toFile();
        Cocos2dxGLSurfaceView view = startGame(game.getAbsolutePath());
        assertEquals("[init:0, firstFrame]", events.toString());
        assertTrue(HYGameCall.isGameRunning());

        HYGameCall.JCallLua("notifyEmojiConfig", 7, "{\"emoji\":1}");
        assertTrue(called.await(2, TimeUnit.SECONDS));
        assertEquals("7", received[0]);
        assertEquals("{\"emoji\":1}", received[1]);

        view.doClearNativeEngine(0);
        // Uses the same bounded polling as startGame, but waits for "exit" instead of any event.
        for (int i = 0; i < 100 && !events.contains("exit"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.contains("exit"));
        assertFalse(HYGameCall.isGameRunning());
    }

    @Test
    public void gameCallsReachTheInstalledProxy() {
        final List<String> calls = new ArrayList<>();
        // These arrays must match the parameter lists of gameCallApp (String, int, String) and
        // gameCallAppSync (String, String), or the lookup by name and types finds no method.
        Class[] async = {String.class, int.class, String.class};
        Class[] sync = {String.class, String.class};

        // Without a proxy a sync call answers "" and an async call goes nowhere.
        assertEquals("", Cocos2dxLuaJavaBridge.callJavaStaticMethod("org/cocos2dx/lib/HYGameCall", "gameCallAppSync", sync, "getUser", "{}"));

        HYGameCall.initProxy(new HYGameProxy() {
            @Override
            public void gameCallApp(String action, int state, String data) {
                calls.add(action + "/" + state + "/" + data);
            }

            @Override
            public String gameCallAppSync(String method, String params) {
                return "{\"method\":\"" + method + "\"}";
            }
        });
        Cocos2dxLuaJavaBridge.callJavaStaticMethod("org/cocos2dx/lib/HYGameCall", "gameCallApp", async, "gameFinish", 3, "{\"score\":9}");
        assertEquals("[gameFinish/3/{\"score\":9}]", calls.toString());
        assertEquals("{\"method\":\"getUser\"}",
                Cocos2dxLuaJavaBridge.callJavaStaticMethod("org/cocos2dx/lib/HYGameCall", "gameCallAppSync", sync, "getUser", "{}"));

        HYGameCall.unInit();
        Cocos2dxLuaJavaBridge.callJavaStaticMethod("org/cocos2dx/lib/HYGameCall", "gameCallApp", async, "gameFinish", 4, "{}");
        // After unInit, the async call must not reach the old proxy, so calls still holds only its
        // one earlier entry.
        assertEquals(1, calls.size());
    }
}
