/*
 * Exercises, in one game session, the calls a running Lua game makes into the app through
 * HYGameCall. It first marks a gift-bag item for use, since getGameUseGoods later reads that
 * choice, and then launches the 1v1 game. It drives the bridge through GameJobs in two ways.
 * Synchronous asks return their string at once. Asynchronous calls carry a call id and are
 * answered later through a Lua global function, so each listen must come before the call whose
 * answer it waits for. Uploads and shared links are checked both by the game's answer and by the
 * app's side effect: the upload path and the clipboard.
 */
package com.dallevex.omhcg.ui.game;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.sign.GiftBagActivity;
import com.dallevex.omhcg.ui.sign.GiftTaskCenterActivity;

import host.Launcher;
import host.StartApp;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.cocos2dx.lib.HYGameCall;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The game-to-app bridge in a running 1v1 game: the game asks the app who the user is, whether
 * the opponent is a friend, and for the profiles of the opponent and of another user, which the app
 * fetches and sends back; it reads the goods the user put to use for it in the gift bag; it has the
 * app upload a picture and copy a link, once itself and once through the user's share choice.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GameBridgeJobTest {

    @Test
    public void theGameAsksTheAppAndGetsItsAnswers() throws Exception {
        Launcher launcher = new Launcher(System.out, "bridge");
        MainActivity main = GameJobs.startAsMia(launcher);
        // Mia puts her golden dice for this game (data file) to use in the gift bag, then goes back to the hall
        StartApp.touch(MeJobs.meTab(launcher, main).getView().findViewById(R.id.sign_layout));
        StartApp.touch(launcher.runUntilScreen(GiftTaskCenterActivity.class, 5000).findViewById(R.id.tv_reward_manage));
        GiftBagActivity bag = launcher.runUntilScreen(GiftBagActivity.class, 5000);
        RecyclerView list = bag.findViewById(R.id.recyclerview);
        // The gift bag list fills asynchronously, so the test waits until the holder at adapter
        // position 2 is bound before touching its use button.
        assertTrue(launcher.runUntil(() -> list.findViewHolderForAdapterPosition(2) != null, 5000));
        StartApp.touch(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_use));
        // Backing out of both screens returns to the main screen, whose hall tab holds the game
        // cards that tapGame looks for.
        bag.onBackPressed();
        launcher.runUntilScreen(GiftTaskCenterActivity.class, 5000).onBackPressed();
        launcher.runUntilScreen(MainActivity.class, 5000);
        StartApp.touch(main.findViewById(R.id.rb_tab_hall));
        GameJobs.tapGame(launcher, main, GameJobs.DUEL);
        // The game screen may take up to 20 s to appear, and the bridge calls below are only made
        // once isGameRunning reports true.
        launcher.runUntilScreen(PkGameActivity.class, 20000);
        assertTrue(launcher.runUntil(HYGameCall::isGameRunning, 5000));

        // A synchronous ask returns a bare string: here the user id, and then "0" for the friend
        // check on the opponent.
        assertEquals("10001", GameJobs.gameAsks("getUserId", "{}"));
        assertEquals("0", GameJobs.gameAsks("isFriend", "{\"uid\":10004}"));
        // The goods answer is JSON and must name the item put to use in the gift bag by its code.
        String goods = GameJobs.gameAsks("getGameUseGoods", "{}");
        assertTrue(goods, goods.contains("\"code\":\"golden_dice\""));
        // The listener goes up before the call, because the profile comes back later under
        // notifyUserInfo and is queued there.
        GameJobs.listen("notifyUserInfo");
        // Call id 3 asks for the opponent, whose answer must name Bot Rex.
        GameJobs.gameCalls("getUserInfo", 3, "{\"uid\":10004}");
        String info = GameJobs.received(launcher, "notifyUserInfo", 5000);
        assertNotNull(info);
        assertTrue(info, info.contains("\"name\":\"Bot Rex\""));
        // a user the app hasn't met in this game: it asks the server for him
        GameJobs.gameCalls("getUserInfo", 4, "{\"uid\":10003}");
        // The same queue serves both calls; received takes the next value, which is the answer to
        // call 4.
        info = GameJobs.received(launcher, "notifyUserInfo", 5000);
        assertNotNull(info);
        assertTrue(info, info.contains("\"name\":\"Ana\""));

        // a picture of the game uploaded: its place holds the game, the day and the user
        File picture = new File(main.getCacheDir(), "shot.png");
        // Four bytes are enough here: the test checks the URL the upload returns, not the stored
        // image.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        GameJobs.listen("notifyUploadImageResult");
        GameJobs.gameCalls("uploadImage", 5, "{\"path\":\"" + picture.getPath() + "\"}");
        String uploaded = GameJobs.received(launcher, "notifyUploadImageResult", 10000);
        assertNotNull(uploaded);
        // The expected place joins the game id, today's date in yyyyMM/dd form and the user id;
        // Locale.ENGLISH keeps the date digits ASCII whatever the device locale.
        String place = "/image/game/" + GameJobs.DUEL + "/" + new SimpleDateFormat("yyyyMM/dd", Locale.ENGLISH).format(new Date())
                + "/10001/";
        assertTrue(uploaded, new JSONObject(uploaded).getString("uploadUrl").contains(place));

        // a link the game has the app copy: the game hears it done, the link is on the clipboard
        GameJobs.listen("notifyShareLinkResult");
        // With channel copy, the app copies the link itself with no dialog, and the answer comes
        // back under the listener registered just before.
        GameJobs.gameCalls("shareLink", 6, "{\"link\":\"https://poko.example/duel\",\"channel\":\"copy\",\"context\":\"result\"}");
        // The answer must be exactly this JSON, with no other fields.
        assertEquals("{\"ret\":1}", GameJobs.received(launcher, "notifyShareLinkResult", 5000));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is polled because it may be filled after the answer; the copied text must
        // only be an http or https URL with no spaces, not the exact link sent.
        assertTrue(launcher.runUntil(clipboard::hasPrimaryClip, 5000));
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.matches("https?://\\S+"));

        // a link with no channel: the user picks copy in the app's share choice, which then closes
        GameJobs.gameCalls("shareLink", 7, "{\"link\":\"https://poko.example/duel\",\"channel\":\"\",\"context\":\"result\"}");
        // An empty channel makes the app show its share choice instead, so the latest dialog is
        // polled until it is one with a copy-link button.
        assertTrue(launcher.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy_link) != null, 5000));
        Dialog choice = ShadowDialog.getLatestDialog();
        // No new listen is made: the notifyShareLinkResult queue, already drained by received,
        // takes this second answer.
        StartApp.touch(choice.findViewById(R.id.btn_copy_link));
        assertEquals("{\"ret\":1}", GameJobs.received(launcher, "notifyShareLinkResult", 5000));
        // Picking copy also closes the choice dialog.
        assertFalse(choice.isShowing());
        launcher.closeAll();
    }
}
