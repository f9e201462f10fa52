/*
 * Opens OmhcgWebActvitiy on a backend page and drives its WebViewClient through Page.navigate with
 * pokolive URLs, reading each answer from the last loaded URL. get_user_info with a dotted
 * callback must come back as a javascript: call that wraps a JSON object, and one whose callback
 * is not a name must load nothing. to_checkin must start GiftTaskCenterActivity; once that is
 * finished, the web screen is back on top for close_window, which must finish it.
 */
package com.dallevex.omhcg.ui.web.plugin.jsbridge;

import android.webkit.WebView;

import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.sign.GiftTaskCenterActivity;
import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;
import com.dallevex.omhcg.ui.web.Page;

import host.Launcher;
import host.StartApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * A page's pokolive:// calls (the page sets location.href, the app's WebViewClient takes them): the
 * user's id comes back through the page's callback (a callback that is no JS name gets nothing),
 * the check-in call opens the check-in center, the close call closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class JsBridgeJobTest {

    @Test
    public void thePageGetsTheUserOpensCheckInAndClosesItself() throws Exception {
        Launcher launcher = new Launcher(System.out, "jsbridge");
        String backend = launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550002");

        OmhcgWebActvitiy.launchWeb(main, backend + "/events/index.html");
        OmhcgWebActvitiy web = launcher.runUntilScreen(OmhcgWebActvitiy.class, 5000);
        WebView view = Page.of(web);

        assertTrue(Page.navigate(view, "pokolive://huya.poko.com/get_user_info?callback=page.onUser"));
        String js = Page.url(view);
        // A reply of the form javascript:page.onUser({...}) passes; the substring below strips
        // that prefix and the closing parenthesis, leaving the JSON object.
        assertTrue(js, js.startsWith("javascript:page.onUser({") && js.endsWith("})"));
        JSONObject user = new JSONObject(js.substring("javascript:page.onUser(".length(), js.length() - 1));
        assertEquals((long) UserManager.getUserId(), user.getLong("uid"));
        assertTrue(Page.navigate(view, "pokolive://huya.poko.com/get_user_info?callback=alert(1)//"));
        // The unchanged last URL shows that no javascript: load was made for the rejected
        // callback, even though navigate still reported the URL as handled.
        assertEquals(js, Page.url(view));

        assertTrue(Page.navigate(view, "pokolive://huya.poko.com/to_checkin"));
        GiftTaskCenterActivity checkIn = launcher.runUntilScreen(GiftTaskCenterActivity.class, 5000);
        launcher.shoot(checkIn);
        // Finishing the check-in screen directly returns to the web screen, which must be on top
        // again before close_window is sent.
        checkIn.finish();
        launcher.runUntilScreen(OmhcgWebActvitiy.class, 3000);

        // close_window is sent under a different host than the earlier calls and must still be
        // handled.
        assertTrue(Page.navigate(view, "pokolive://huya.yome.com/close_window"));
        launcher.runUntilScreen(MainActivity.class, 3000);
        // isFinishing confirms that the web screen itself was finished, not just covered by
        // MainActivity.
        assertTrue(web.isFinishing());
        launcher.closeAll();
    }
}
