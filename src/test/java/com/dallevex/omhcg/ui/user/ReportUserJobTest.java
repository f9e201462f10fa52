/*
 * Drives the report flow end to end under Robolectric: Mia's app starts against the test backend,
 * Leo's profile is reached from his contacts row, and the report menu and the report dialog are
 * tapped in that order. Each step waits on the Launcher (runUntil, runUntilScreen or idleFor)
 * before the next tap, because the popup, the dialog and the toast only exist once the main looper
 * has run. The test then checks both sides: the toast text from the app's string resource, and the
 * report list the BackendServer singleton keeps for Leo's id.
 */
package com.dallevex.omhcg.ui.user;

import android.app.Dialog;
import android.widget.PopupWindow;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.main.MainActivity;

import backend.BackendServer;
import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Report a user: Mia opens Leo's profile from her contacts, picks "report" in its menu and reports
 * his nickname; the server gets the report and the app says it was sent.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ReportUserJobTest {

    @Test
    public void aReportedNicknameReachesTheServer() {
        Launcher launcher = new Launcher(System.out, "report");
        MainActivity main = ImJobs.startAsMia(launcher);
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        // Waits up to 10 s for the contacts tab to show Leo; asserting the result makes a timeout
        // fail here rather than at the tap with a null view.
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(tab.getView(), "Leo") != null, 10000));
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), "Leo")).findViewById(R.id.profile));
        PersonalHomeActivity home = launcher.runUntilScreen(PersonalHomeActivity.class, 5000);
        launcher.idleFor(2000);
        StartApp.tap(home.findViewById(R.id.iv_edit));
        launcher.idleFor(300);
        // The menu is a PopupWindow, not a view of the activity, so it is found through the shadow
        // application's latest popup.
        PopupWindow menu = org.robolectric.Shadows.shadowOf(home.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        StartApp.tap(menu.getContentView().findViewById(R.id.tv_report));
        launcher.idleFor(300);
        Dialog choice = Launcher.showingDialog();
        assertNotNull(choice);
        StartApp.tap(choice.findViewById(R.id.tv_nickname));

        String done = home.getString(R.string.user_report_success);
        // The result of runUntil is ignored here; the assertEquals below fails on timeout instead,
        // and its message then shows the toast text that did appear.
        launcher.runUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // The server keeps the reported text, and singletonList means exactly one report, so a
        // duplicate submission would also fail.
        assertEquals(Collections.singletonList("Leo"), BackendServer.get().reportedContents(ImJobs.LEO));
        launcher.closeAll();
    }
}
