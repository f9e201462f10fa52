/*
 * Drives the app through a bottle's whole life against a local backend: throw a wish, change it,
 * take it back, then find the resulting chat in the messages tab. Each phase opens the editor the
 * same way through openEditor from one sea screen. After each publish, seenBy asks the backend as
 * Leo what he finds, so the check does not rely on the app's own screens. Ana's sendIMMsg is made
 * while the bottle is at sea, and her chat is only looked for after the sea screen is left, so the
 * phases must keep this order.
 */
package com.dallevex.omhcg.ui.bottle;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.Bottle;
import com.dallevex.omhcg.hcg.GetBottlesReq;
import com.dallevex.omhcg.hcg.GetBottlesRsp;
import com.dallevex.omhcg.hcg.SendIMMsgReq;
import com.dallevex.omhcg.hcg.SendIMMsgRsp;
import com.dallevex.omhcg.ui.friendmsg.BottleMsgActivity;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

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

/**
 * My bottle: from the hall's bottle entrance Mia throws one (Leo finds it at sea; Ana writes to her
 * from it), changes its words, then takes it back; her chat with Ana is under the messages tab's
 * drift bottles entry.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ThrowBottleJobTest {

    /**
     * The two texts must differ: the later phases wait until the editor's field shows the stored
     * text before they type over it.
     */
    private static final String WISH = "I wish for a dice partner every night";
    private static final String CHANGED = "Looking for a pool partner on weekends";

    @Test
    public void throwsChangesAndTakesBackABottle() {
        Launcher launcher = new Launcher(System.out, "throwbottle");
        // the screen's endless animations: frames come as the clock moves, not all in one idle
        ShadowChoreographer.setPaused(true);
        launcher.startBackend();
        launcher.createApplication();
        // Peer ids below are the backend accounts of the other users; the letter sent later goes
        // to uid 10001, the account that logs in here.
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        Peer leo = new Peer(10002);
        DBottleActivity sea = DriftBottleJobTest.openSea(launcher, main);
        launcher.idleFor(1000);
        // The label of this button is how the sea screen shows whether a bottle of Mia's is out:
        // the throw label with none, the change label after a publish.
        assertEquals(sea.getString(R.string.btn_throw_bottle), sea.tv_throw_bottle.getText().toString());

        // throw
        BottleWishEditActivity edit = openEditor(launcher, sea);
        StartApp.tap(edit.rbWish);
        edit.edWish.setText(WISH);
        StartApp.tap(edit.tvPublish);
        // The toast is read only once the editor is finishing, so it is the publish's own toast
        // and not an earlier one.
        launcher.runUntil(edit::isFinishing, 5000);
        assertEquals(sea.getString(R.string.toast_publish_success), ShadowToast.getTextOfLatestToast());
        assertEquals(sea.getString(R.string.change_bottle), sea.tv_throw_bottle.getText().toString());
        Bottle atSea = seenBy(leo);
        assertEquals(WISH, atSea.content);
        // typeId is checked next to the content: the wish radio tapped above must reach the stored
        // bottle as 3.
        assertEquals(3, atSea.typeId);
        // Ana (no friend of Mia's) finds it and writes to her from it, as her app does
        SendIMMsgReq letter = new SendIMMsgReq();
        letter.uid = 10001;
        letter.type = 7;
        letter.extData = "Hello from the sea";
        letter.value = "{\"templateId\":12,\"payload\":\"3\"}";
        // Ana's letter goes straight to the backend as account 10003 with an empty response object
        // to fill, so only Mia's side of the app takes part.
        new Peer(10003).call("sendIMMsg", letter, new SendIMMsgRsp());

        // change
        edit = openEditor(launcher, sea);
        // edit is reassigned in each phase, so a lambda cannot capture it; each phase copies it
        // into its own effectively final local.
        BottleWishEditActivity editing = edit;
        // The reopened editor loads the stored bottle after it shows. Waiting for the old wish
        // makes sure that load is done before setText, so the late load cannot overwrite the new
        // text.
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
        // The idle lets the confirm dialog appear; showingDialog returns null if it never did,
        // which the next assert reports.
        launcher.idleFor(300);
        Dialog confirm = Launcher.showingDialog();
        assertNotNull(confirm);
        StartApp.tap(confirm.findViewById(R.id.btn_confirm));
        launcher.runUntil(recovering::isFinishing, 5000);
        assertEquals(sea.getString(R.string.toast_recover_success), ShadowToast.getTextOfLatestToast());
        assertEquals(sea.getString(R.string.btn_throw_bottle), sea.tv_throw_bottle.getText().toString());
        // After the take-back, Leo's query comes back empty or null, and seenBy turns both into
        // null.
        assertEquals(null, seenBy(leo));

        // Ana's answer: the messages tab's drift bottles entry holds her chat
        sea.onBackPressed();
        launcher.runUntilScreen(MainActivity.class, 5000);
        View chatsPage = ImJobs.messagesTab(launcher, main, 0).getView();
        String bottles = sea.getString(R.string.base_session_bottles);
        // The session list comes from the backend and can take a while, hence up to 10000 ms. The
        // entry's row from rowOf is tapped, not the label itself.
        assertTrue(MeJobs.awaitText(launcher, chatsPage, bottles, 10000));
        launcher.shoot(main);
        TextView entry = MeJobs.viewWithText(chatsPage, bottles);
        BottleMsgActivity chats = MeJobs.open(launcher, ImJobs.rowOf(entry), BottleMsgActivity.class);
        assertTrue(ImJobs.awaitText(launcher, chats, "Ana", 5000));
        launcher.shoot(chats);
        launcher.closeAll();
    }

    /**
     * Every phase starts the editor the same way: 600 ms of clock for the sea screen to settle
     * after the last editor closed, the tap, a wait of up to 5000 ms for the editor, then 500 ms
     * for its start-up work.
     */
    private static BottleWishEditActivity openEditor(Launcher launcher, DBottleActivity sea) {
        launcher.idleFor(600);
        StartApp.tap(sea.tv_throw_bottle);
        BottleWishEditActivity edit = launcher.runUntilScreen(BottleWishEditActivity.class, 5000);
        launcher.idleFor(500);
        return edit;
    }

    /** The bottle another user finds at sea (null: none). */
    private static Bottle seenBy(Peer other) {
        // Only the first bottle of page 1, with 24 to a page, is returned. A null list and an
        // empty list both give null.
        GetBottlesReq req = new GetBottlesReq();
        req.pageNum = 1;
        req.pageSize = 24;
        List<Bottle> list = other.call("getBottles", req, new GetBottlesRsp()).list;
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
