/*
 * Starts the backend and the app step by step, signs in by phone, then opens a voice room directly
 * through OpenLivingRoomUtil rather than from a list. Tapping the room's viewer count shows the
 * audience dialog, and its nobility button must open PayWebActivity with the noble entrance and
 * the room id in its URL. Robolectric's WebView runs no script, so the test calls the page's
 * javaHandler object by reflection as the page would, then checks that the app answers by loading
 * a javascript: URL into the same WebView. find() locates the dialog anywhere in the fragment
 * tree.
 */
package com.dallevex.omhcg.ui.web;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.webkit.WebView;

import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.widget.NikoViewerListDialog;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Nobility: in Leo's voice room, the audience list's nobility button opens the noble pay page for
 * the room; the page asks the app (its javaHandler) for the user's nobility and gets it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class NobleJobTest {

    @Test
    public void opensTheNoblePageFromARoom() throws Exception {
        Launcher launcher = new Launcher(System.out, "noble");
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        // The same number is passed as the first two arguments, and the URL check below expects it
        // as the roomId.
        OpenLivingRoomUtil.openLivingRoom(main, 10002, 10002, null, null, 0);
        NikoLivingRoomActivity room = launcher.runUntilScreen(NikoLivingRoomActivity.class, 10000);
        launcher.idleFor(2000);
        StartApp.tap(room.findViewById(R.id.ll_viewer_count));
        // A one-slot array lets the lambda store the dialog it finds, since a lambda can only
        // capture effectively final locals.
        NikoViewerListDialog[] audience = new NikoViewerListDialog[1];
        // The dialog fragment can be added before its Dialog exists, so the loop waits for both.
        launcher.runUntil(() -> (audience[0] = find(room.getSupportFragmentManager())) != null
                && audience[0].getDialog() != null, 5000);
        assertNotNull(audience[0]);
        launcher.idleFor(500);
        StartApp.tap(audience[0].getDialog().findViewById(R.id.tv_nobleman_join_or_detail));

        PayWebActivity pay = launcher.runUntilScreen(PayWebActivity.class, 5000);
        launcher.idleFor(1000);
        WebView web = pay.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("?entrance=18&type=2")
                && page.getLastLoadedUrl().contains("&roomId=10002"));
        Object handler = page.getJavascriptInterface("javaHandler");
        assertNotNull(handler);
        // getMethod finds only public methods, inherited ones included; setAccessible lets the
        // call go through even if the handler's class itself is not public.
        Method update = handler.getClass().getMethod("updateNobilityInfo", String.class);
        update.setAccessible(true);
        update.invoke(handler, "onNoble");
        // The reply is a javascript: URL that calls the callback name passed in, with a JSON
        // object as its argument.
        launcher.runUntil(() -> page.getLastLoadedUrl().startsWith("javascript:onNoble("), 5000);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("javascript:onNoble({"));
        launcher.shoot(pay);
        launcher.closeAll();
    }

    /**
     * Depth-first search: checks each fragment of this manager and descends into the child manager
     * of each one that is added, returning the first match, or null if none is found.
     */
    private static NikoViewerListDialog find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof NikoViewerListDialog) {
                return (NikoViewerListDialog) f;
            }
            // Null entries and fragments that are not added are not searched for children.
            if (f != null && f.isAdded()) {
                NikoViewerListDialog d = find(f.getChildFragmentManager());
                if (d != null) {
                    return d;
                }
            }
        }
        return null;
    }
}
