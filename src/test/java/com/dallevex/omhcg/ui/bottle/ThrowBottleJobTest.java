package com.dallevex.omhcg.ui.bottle;

import android.app.Dialog;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.Bottle;
import com.dallevex.omhcg.hcg.GetBottlesReq;
import com.dallevex.omhcg.hcg.GetBottlesRsp;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/** My bottle: Mia throws one (Leo finds it at sea), changes its words, then takes it back. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ThrowBottleJobTest {

    private static final String WISH = "I wish for a dice partner every night";
    private static final String CHANGED = "Looking for a pool partner on weekends";

    @Test
    public void throwsChangesAndTakesBackABottle() {
        Launcher launcher = new Launcher(System.out, "throwbottle");
        // the screen's endless animations: frames come as the clock moves, not all in one idle
        ShadowChoreographer.setPaused(true);
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        Peer leo = new Peer(10002);
        DBottleActivity.start(main);
        DBottleActivity sea = launcher.runUntilScreen(DBottleActivity.class, 5000);
        launcher.idleFor(1000);
        assertEquals(sea.getString(R.string.btn_throw_bottle), sea.tv_throw_bottle.getText().toString());

        // throw
        BottleWishEditActivity edit = openEditor(launcher, sea);
        StartApp.tap(edit.rbWish);
        edit.edWish.setText(WISH);
        StartApp.tap(edit.tvPublish);
        launcher.runUntil(edit::isFinishing, 5000);
        assertEquals(sea.getString(R.string.toast_publish_success), ShadowToast.getTextOfLatestToast());
        assertEquals(sea.getString(R.string.change_bottle), sea.tv_throw_bottle.getText().toString());
        Bottle atSea = seenBy(leo);
        assertEquals(WISH, atSea.content);
        assertEquals(3, atSea.typeId);

        // change
        edit = openEditor(launcher, sea);
        BottleWishEditActivity editing = edit;
        launcher.runUntil(() -> WISH.equals(editing.edWish.getText().toString()), 5000);
        assertTrue(edit.rbWish.isChecked());
        launcher.shoot(edit);
        edit.edWish.setText(CHANGED);
        StartApp.tap(edit.tvPublish);
        launcher.runUntil(editing::isFinishing, 5000);
        assertEquals(sea.getString(R.string.toast_change_success), ShadowToast.getTextOfLatestToast());
        assertEquals(CHANGED, seenBy(leo).content);

        // take back
        edit = openEditor(launcher, sea);
        BottleWishEditActivity recovering = edit;
        launcher.runUntil(() -> CHANGED.equals(recovering.edWish.getText().toString()), 5000);
        StartApp.tap(edit.tvTackBack);
        launcher.idleFor(300);
        Dialog confirm = Launcher.showingDialog();
        assertNotNull(confirm);
        StartApp.tap(confirm.findViewById(R.id.btn_confirm));
        launcher.runUntil(recovering::isFinishing, 5000);
        assertEquals(sea.getString(R.string.toast_recover_success), ShadowToast.getTextOfLatestToast());
        assertEquals(sea.getString(R.string.btn_throw_bottle), sea.tv_throw_bottle.getText().toString());
        assertEquals(null, seenBy(leo));
        launcher.closeAll();
    }

    private static BottleWishEditActivity openEditor(Launcher launcher, DBottleActivity sea) {
        launcher.idleFor(600);
        StartApp.tap(sea.tv_throw_bottle);
        BottleWishEditActivity edit = launcher.runUntilScreen(BottleWishEditActivity.class, 5000);
        launcher.idleFor(500);
        return edit;
    }

    /** The bottle another user finds at sea (null: none). */
    private static Bottle seenBy(Peer other) {
        GetBottlesReq req = new GetBottlesReq();
        req.pageNum = 1;
        req.pageSize = 24;
        List<Bottle> list = other.call("getBottles", req, new GetBottlesRsp()).list;
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
