/*
 * Opens a web page served by the local backend, then navigates its WebView to an activity link
 * naming the main screen with a tab extra. It checks that the existing main screen comes back to
 * the front on the messages tab.
 */
package com.dallevex.omhcg.util;

import android.webkit.WebView;

import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;
import com.dallevex.omhcg.ui.web.Page;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * An activity://{json} link, as a page or a message of the server sends it (quotes escaped): it
 * names a screen of the app and its extras; here the main screen, on its messages tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ActivityLinkJobTest {

    @Test
    public void aPageLinkOpensTheMainScreenOnTheTabItNames() {
        Launcher launcher = new Launcher(System.out, "activitylink");
        // startBackend returns the backend's base address, which the page address below is built
        // from.
        String backend = launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550004");
        // Precondition: the app starts on the hall tab, so the later switch to another tab is
        // observable.
        assertEquals(MainActivity.HALL_TAB_INDEX, main.getCurrentTab());

        OmhcgWebActvitiy.launchWeb(main, backend + "/events/index.html");
        OmhcgWebActvitiy web = launcher.runUntilScreen(OmhcgWebActvitiy.class, 5000);
        WebView view = Page.of(web);
        // Each \\\" in the Java source becomes a backslash and a quote in the string, the escaped
        // form the link util must accept; tabIndex is a string, not a number.
        assertTrue(Page.navigate(view, "activity://{\\\"body\\\":{\\\"activity\\\":\\\"com.dallevex.omhcg.ui.main.MainActivity\\\"},"
                + "\\\"extra\\\":{\\\"tabIndex\\\":\\\"2\\\"}}"));
        // Comparing with main proves the same instance returned to the front rather than a new
        // main screen being created.
        assertEquals(main, launcher.runUntilScreen(MainActivity.class, 3000));
        // Gives the tab change time to apply before it is read.
        launcher.idleFor(300);
        assertEquals(MainActivity.MSG_TAB_INDEX, main.getCurrentTab());
        launcher.shoot(main);
        launcher.closeAll();
    }
}
