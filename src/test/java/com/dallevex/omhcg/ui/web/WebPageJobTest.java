/*
 * Covers two web screens in one run. First a page address on the local backend goes through
 * LinkUtil, which must open OmhcgWebActvitiy on exactly that address; the test then calls
 * javaHandler methods through Page as the page would, checking the user id, the toolbar title, and
 * that closeActivity returns to MainActivity. Then the live modules' WebBrowserActivity is started
 * with an address and a title, and its back button must likewise lead back to MainActivity.
 */
package com.dallevex.omhcg.ui.web;

import android.webkit.WebView;
import android.widget.TextView;

import com.dallevex.niko.common.webview.WebBrowserActivity;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.util.LinkUtil;

import host.Launcher;
import host.StartApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * An in-app web page: a page link opens the app's web screen on the page, the page talks to the
 * app through window.javaHandler (the user, the title, closing); the live modules' web screen
 * opens a page with its title and closes with its back button.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class WebPageJobTest {

    @Test
    public void opensAPageThatTalksToTheAppThenClosesIt() throws Exception {
        Launcher launcher = new Launcher(System.out, "webpage");
        // The returned string is the local server's base address, which prefixes the page
        // addresses below.
        String backend = launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");

        String page = backend + "/events/index.html?lang=en";
        LinkUtil.openUrl(main, page);
        OmhcgWebActvitiy web = launcher.runUntilScreen(OmhcgWebActvitiy.class, 5000);
        WebView view = Page.of(web);
        assertEquals(page, Page.url(view));
        // getUserInfo returns a JSON string, and its uid must equal the signed-in user's id
        // widened to long.
        JSONObject user = new JSONObject((String) Page.call(view, "javaHandler", "getUserInfo"));
        assertEquals((long) UserManager.getUserId(), user.getLong("uid"));
        Page.call(view, "javaHandler", "setTitle", "Weekly events");
        assertEquals("Weekly events", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        launcher.shoot(web);
        Page.call(view, "javaHandler", "closeActivity");
        // Waiting for MainActivity shows that closeActivity ended the web screen.
        launcher.runUntilScreen(MainActivity.class, 3000);

        WebBrowserActivity.start(main, backend + "/rank.html", "Ranking");
        WebBrowserActivity browser = launcher.runUntilScreen(WebBrowserActivity.class, 5000);
        WebView browserView = Page.of(browser);
        assertNotNull(browserView);
        assertEquals(backend + "/rank.html", Page.url(browserView));
        // The title passed to start must appear as text somewhere in the browser's window.
        assertTrue(Launcher.textsOf(browser.getWindow().getDecorView()).contains("Ranking"));
        launcher.shoot(browser);
        StartApp.tap(browser.findViewById(R.id.back_btn));
        launcher.runUntilScreen(MainActivity.class, 3000);
        launcher.closeAll();
    }
}
