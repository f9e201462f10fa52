/*
 * Runs the block flow across several screens. ImJobs signs Mia in and finds Leo's contact row,
 * then his PersonalHomeActivity opens. The menu opened from iv_edit is found through Robolectric's
 * record of the latest popup, and its block entry is confirmed. The block list is then reached
 * through the settings from the Me tab, so it is a fresh load. A hand-made pull-down at the end
 * checks that refreshing does not add a duplicate row.
 */
package com.dallevex.omhcg.ui.user;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.main.SettingActivity;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Block a user: Mia opens Leo's profile from her contacts and blocks him from its menu; her block
 * list (from the settings, as the server keeps it) then shows him.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class BlockJobTest {

    @Test
    public void aBlockedUserIsListed() {
        Launcher launcher = new Launcher(System.out, "block");
        MainActivity main = ImJobs.startAsMia(launcher);
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        // Contacts load from the server after sign-in, so Leo's row is awaited for up to ten
        // seconds before his profile picture is tapped.
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(tab.getView(), "Leo") != null, 10000));
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), "Leo")).findViewById(R.id.profile));
        PersonalHomeActivity home = launcher.runUntilScreen(PersonalHomeActivity.class, 5000);
        launcher.idleFor(2000);
        ImJobs.dump(home);
        StartApp.tap(home.findViewById(R.id.iv_edit));
        launcher.idleFor(300);
        // A PopupWindow is not a dialog, so it is found through the application shadow's latest
        // popup rather than showingDialog.
        PopupWindow menu = org.robolectric.Shadows.shadowOf(home.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        StartApp.tap(menu.getContentView().findViewById(R.id.tv_black));
        launcher.idleFor(300);
        Dialog confirm = Launcher.showingDialog();
        assertNotNull(confirm);
        StartApp.tap(confirm.findViewById(R.id.btn_confirm));
        launcher.idleFor(1000);

        // The profile is finished explicitly so that the main screen's Me tab is in front for the
        // settings tap.
        home.finish();
        launcher.idleFor(500);
        SettingActivity settings = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.setting_layout), SettingActivity.class);
        BlockListActivity blocked = MeJobs.open(launcher, settings.findViewById(R.id.layout_block), BlockListActivity.class);
        assertTrue(ImJobs.awaitText(launcher, blocked, "Leo", 5000));
        ImJobs.dump(blocked);

        // pulled down to refresh, the list still shows him once
        IRecyclerView list = blocked.findViewById(R.id.recycler_view);
        // One gesture with a shared time: down at y 10, then a move and an up at y 900. That is an
        // 890-pixel drag sent straight to the list's onTouchEvent.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            list.onTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
        launcher.idleFor(1000);
        // After a second of idle, a single row means the refresh replaced the list instead of
        // adding Leo again.
        assertEquals(1, list.getIAdapter().getItemCount());
        launcher.closeAll();
    }
}
