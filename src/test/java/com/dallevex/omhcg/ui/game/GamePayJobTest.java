/*
 * Checks that a running single-player game can open the recharge page. The game calls
 * showTopUpDialog over the bridge. The test then scans the game activity's fragments for a
 * WebDialogFragment that has a view, finds the WebView in the dialog's window, and reads the last
 * URL that Robolectric's shadow recorded for it. findWebView walks the view tree depth first and
 * returns the first WebView it meets.
 */
package com.dallevex.omhcg.ui.game;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.web.WebDialogFragment;

import host.Launcher;

import org.cocos2dx.lib.HYGameCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Paying inside a game: the running game asks the app for the top-up dialog, and the recharge page
 * opens over the game, for that game.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GamePayJobTest {

    @Test
    public void theGameOpensTheTopUpPage() {
        Launcher launcher = new Launcher(System.out, "gamepay");
        MainActivity main = GameJobs.startAsMia(launcher);
        GameJobs.tapGame(launcher, main, GameJobs.POOL);
        SinglePlayerGameActivity game = launcher.runUntilScreen(SinglePlayerGameActivity.class, 15000);
        assertTrue(launcher.runUntil(HYGameCall::isGameRunning, 5000));

        // No listener is registered: the dialog itself is the result, and the gameId in the JSON
        // is what the page URL must carry.
        GameJobs.gameCalls("showTopUpDialog", 4, "{\"from\":5,\"gameId\":1002,\"type\":3}");
        WebDialogFragment[] page = new WebDialogFragment[1];
        // Only a fragment whose view exists is taken, so a dialog not yet created is skipped; if
        // several match, the last one wins.
        launcher.runUntil(() -> {
            for (Fragment f : game.getSupportFragmentManager().getFragments()) {
                if (f instanceof WebDialogFragment && f.getView() != null) {
                    page[0] = (WebDialogFragment) f;
                }
            }
            return page[0] != null;
        }, 5000);
        assertNotNull(page[0]);
        assertTrue(page[0].getDialog().isShowing());
        // The 1 s idle lets the WebView start its load before the URL is read from the shadow.
        launcher.idleFor(1000);
        WebView web = findWebView(page[0].getDialog().getWindow().getDecorView());
        assertNotNull(web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        // The page is for this game: its URL must carry gameId=1002, the id sent in the call.
        assertTrue(url, url.contains("gameId=1002"));
        launcher.closeAll();
    }

    /**
     * Returns v itself if it is a WebView, otherwise the first WebView found depth first among its
     * children, and null for a leaf or a tree with none.
     */
    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
