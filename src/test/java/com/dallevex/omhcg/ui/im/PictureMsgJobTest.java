/*
 * Tests sending a picture from the chat. After opening Leo's chat, the test opens the more panel
 * and taps the image item. It then writes a small PNG into the cache and hands it to the chat as
 * the gallery's result, and confirms the picture in the preview. Acting as Leo, it waits for the
 * notice and pulls the single message to check its type and upload address. Storage permissions
 * are granted before the chat opens.
 */
package com.dallevex.omhcg.ui.im;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.IMData;
import com.dallevex.omhcg.hcg.P2PMsgRsp;
import com.dallevex.omhcg.hcg.PullP2PMsgReq;
import com.dallevex.omhcg.ui.common.PreviewImageActivity;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Picture messages: in her chat with Leo, Mia picks a picture from the album (the gallery's answer
 * is handed back as the system does), checks it in the preview and sends it; the picture is
 * uploaded and Leo gets a picture message with its address.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class PictureMsgJobTest {

    @Test
    public void aPictureFromTheAlbumReachesTheFriend() throws Exception {
        Launcher launcher = new Launcher(System.out, "picture");
        MainActivity main = ImJobs.startAsMia(launcher);
        // Granted on the application's shadow before any tap, so the app's storage permission
        // checks pass.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Peer leo = new Peer(ImJobs.LEO).online();
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(tab.getView(), "Leo") != null, 10000));
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), "Leo")));
        IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 5000);
        // Lets the chat screen settle before its buttons are used.
        launcher.idleFor(1000);

        StartApp.tap(chat.findViewById(R.id.btn_more));
        launcher.idleFor(500);
        MoreFragment more = null;
        // MoreFragment is a child of one of the activity's fragments, so the search goes two
        // levels deep. If it isn't found, more stays null and the tap below throws.
        for (android.support.v4.app.Fragment f : chat.getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof MoreFragment) {
                    more = (MoreFragment) c;
                }
            }
        }
        StartApp.tap(more.getView().findViewById(R.id.iv_image));
        launcher.idleFor(1000);
        // the gallery answers with a picture of the device
        File picture = new File(chat.getCacheDir(), "beach.png");
        // A blank 16 by 12 RGB image, written with ImageIO on the JVM because the test runs
        // outside a device.
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "png", picture);
        // receiveResult answers the pending request that matches this intent, so the action and
        // URI must equal those the app started. The file's URI travels as the result's data.
        shadowOf(chat).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        PreviewImageActivity preview = launcher.runUntilScreen(PreviewImageActivity.class, 5000);
        launcher.idleFor(300);
        StartApp.tap(preview.findViewById(R.id.toolbar_tv_right));
        // Confirming makes the preview finish itself at once, so the check follows the tap
        // directly.
        assertTrue(preview.isFinishing());

        // Each awaitNotice(1003, 10) check lasts about 10 ms; runUntil repeats it for up to 10 s
        // while the app's loop runs, so the upload and the send can complete.
        assertTrue(launcher.runUntil(() -> leo.awaitNotice(1003, 10), 10000));
        P2PMsgRsp got = leo.call("pullP2PMsg", new PullP2PMsgReq(), new P2PMsgRsp());
        // Exactly one message is expected, because nothing else was sent in this chat.
        assertEquals(1, got.data.size());
        IMData pic = got.data.get(0);
        assertEquals(2, pic.msgType);
        // The value doubles as the failure message, so a wrong address is printed in full.
        assertTrue(pic.value, pic.value.startsWith("https://files.example/"));
        leo.offline();
        launcher.closeAll();
    }
}
