package com.dallevex.omhcg.ui.bottle;

import android.view.ViewGroup;

import com.dallevex.omhcg.hcg.Bottle;
import com.dallevex.omhcg.hcg.PublishBottleReq;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/** Drift bottles: Leo's bottle at sea, Mia opens it (one energy spent) and writes to him from it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class DriftBottleJobTest {

    @Test
    public void opensABottleAndWritesToItsThrower() {
        Launcher launcher = new Launcher(System.out, "bottle");
        // the screen's endless animations: frames come as the clock moves, not all in one idle
        ShadowChoreographer.setPaused(true);
        launcher.startBackend();
        Peer leo = new Peer(10002).online();
        Bottle thrown = new Bottle();
        thrown.typeId = 1;
        thrown.content = "Anyone up for a game of pool tonight?";
        PublishBottleReq req = new PublishBottleReq();
        req.setBottle(thrown);
        leo.call("publishBottle", req, null);
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");

        DBottleActivity.start(main);
        DBottleActivity sea = launcher.runUntilScreen(DBottleActivity.class, 5000);
        launcher.runUntil(() -> sea.rv_list.getAdapter().getItemCount() == 1, 5000);
        assertEquals("5/5", sea.tv_vitality.getText().toString());
        launcher.idleFor(300);
        launcher.shoot(sea);
        ViewGroup bottles = (ViewGroup) sea.rv_list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, bottles.getChildCount());
        StartApp.tap(bottles.getChildAt(0));
        launcher.idleFor(300);
        BottleMsgDialogFragment open = (BottleMsgDialogFragment) sea.getSupportFragmentManager()
                .findFragmentByTag("BottleMsgDialogFragment");
        assertNotNull(open);
        launcher.runUntil(() -> thrown.content.equals(open.tvMsg.getText().toString()), 5000);
        assertEquals(thrown.content, open.tvMsg.getText().toString());
        assertEquals("Leo", open.tvName.getText().toString());
        assertEquals("4/5", sea.tv_vitality.getText().toString());
        launcher.shoot(sea);

        StartApp.tap(open.sendLetter);
        IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 5000);
        assertNotNull(chat);
        assertTrue(leo.awaitNotice(1003, 5000));
        launcher.closeAll();
        leo.offline();
    }
}
