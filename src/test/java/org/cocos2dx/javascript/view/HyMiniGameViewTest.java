/*
 * Tests HyMiniGameView's two-way bridge between the app and a JS mini game on a Robolectric
 * activity. setUp and tearDown reset the view's static game state and the GL flag, and setUp also
 * clears the registered bridge functions. These are all static and would otherwise carry over
 * between tests. One test queues app calls before startMiniGame and expects them, once the game
 * starts, in order and with their text intact. The other routes game calls through the bridge's
 * static callStaticMethod into the HYClient set on the view.
 */
package org.cocos2dx.javascript.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.cocos2dx.lib.js.Cocos2dxHelper;
import org.cocos2dx.lib.js.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The JS mini game bridge of HyMiniGameView, run on the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyMiniGameViewTest {

    private Activity activity;
    private HyMiniGameView view;

    @Before
    public void setUp() {
        HyMiniGameView.clearGameState();
        Cocos2dxHelper.setIsInitGL(false);
        Cocos2dxJavascriptJavaBridge.clearFunctions();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new HyMiniGameView(activity);
        activity.setContentView(view);
    }

    @After
    public void tearDown() {
        HyMiniGameView.clearGameState();
        Cocos2dxHelper.setIsInitGL(false);
    }

    /**
     * Alternates draining the main looper with short waits, giving up after 100 rounds, so a lost
     * call fails the assertions instead of hanging the test.
     */
    private void idleUntil(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 100 && latch.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void callsMadeBeforeEngineInitArriveDecodedAndInOrder() throws Exception {
        final List<String> received = new ArrayList<>();
        final CountDownLatch both = new CountDownLatch(2);
        // Registered under the same name the app calls, so each delivered call adds its argument
        // list to received.
        Cocos2dxJavascriptJavaBridge.registerFunction("HYGameNotify.onMatch", new Cocos2dxJavascriptJavaBridge.JsFunction() {
            @Override
            public String call(List<String> args) {
                received.add(args.toString());
                both.countDown();
                return "";
            }
        });
        // Arguments holding a quote, an apostrophe, a newline and non-ASCII text must survive
        // whatever escaping the bridge applies.
        view.appCallGame("HYGameNotify.onMatch", "12", "it's\n\"quoted\" 中文");
        view.appCallGame("HYGameNotify.onMatch", "second");

        final CountDownLatch started = new CountDownLatch(1);
        // The last argument is the runnable that counts down started, and the test waits for that
        // countdown before checking the queued calls.
        view.startMiniGame("{\"name\":\"g1\",\"entry\":\"hy_main.js\"}", new Handler(Looper.getMainLooper()), new Runnable() {
            @Override
            public void run() {
                started.countDown();
            }
        });
        idleUntil(started);
        idleUntil(both);
        assertEquals(0, started.getCount());
        // Both queued calls arrived after the start, in the order they were made, with their
        // arguments split back out.
        assertEquals(Arrays.asList("[12, it's\n\"quoted\" 中文]", "[second]"), received);

        try {
            view.startMiniGame("{}", null, null);
            fail("a second game instance must be refused");
        } catch (Exception expected) {
            // only one game instance runs at a time
        }
    }

    @Test
    public void gameCallsGoToTheClientWithTheirJsonArguments() throws Exception {
        // Both bridge entry points take two strings: a command and a JSON array for game calls, or
        // a message and a stack for exceptions.
        Class[] types = {String.class, String.class};
        final List<String> calls = new ArrayList<>();
        view.setClient(new HyMiniGameView.HYClient() {
            @Override
            public String gameCallApp(String cmd, String... args) {
                calls.add(cmd + Arrays.toString(args));
                return "ok:" + cmd;
            }
        });

        // No game has started, so nothing is active yet.
        assertEquals("", call(types, "getLanguage", "[]"));

        // Only once a game has started do calls reach the client.
        view.startMiniGame("{}", null, null);
        assertEquals("ok:getLanguage", call(types, "getLanguage", "[]"));
        assertEquals("ok:LoadFinish", call(types, "LoadFinish", "[\"3\",\"{\\\"a\\\":1}\"]"));
        // Arguments that are not a JSON array give an empty answer and never reach the client, as
        // the call list below shows.
        assertEquals("", call(types, "broken", "not json"));
        assertEquals(Arrays.asList("getLanguage[]", "LoadFinish[3, {\"a\":1}]"), calls);

        // An exception reported by the game reaches the client as the notifyException command,
        // with a JSON argument that holds the message.
        Cocos2dxJavascriptJavaBridge.callStaticMethod("org.cocos2dx.javascript.view.HyMiniGameView", "nativeGameException",
                types, "boom", "line1\nline2");
        assertTrue(calls.get(2).startsWith("notifyException["));
        assertTrue(calls.get(2).contains("\"message\":\"boom\""));
    }

    /**
     * Calls a static method of HyMiniGameView through the bridge by class name, as the game side
     * does.
     */
    private String call(Class[] types, String cmd, String args) {
        return (String) Cocos2dxJavascriptJavaBridge.callStaticMethod("org.cocos2dx.javascript.view.HyMiniGameView",
                "nativeGameCallApp", types, cmd, args);
    }
}
