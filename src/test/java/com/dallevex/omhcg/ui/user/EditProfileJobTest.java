/*
 * Drives UserSettingActivity through a real sign-in and the profile page. Camera and storage
 * permissions are granted, and a Gallery provider is registered under media so a pick returns a
 * readable Uri. photo performs one round of cell tap, source choice, faked gallery or camera
 * result and crop. It reports the new URL by comparing the adapter's list with its state before
 * the round. The checks end at the local UserManager, at the server as another user reads it
 * through Peer, and at the profile page's banner.
 */
package com.dallevex.omhcg.ui.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.hcg.UserProfileReq;
import com.dallevex.omhcg.hcg.UserProfileRsp;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.login.user.areacode.AreaCode;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.view.banner.SmoothBaseBannerAdapter;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.soundcloud.android.crop.CropImageActivity;

import host.Gallery;
import host.Launcher;
import host.StartApp;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Editing the own profile: from the profile page to the edit screen, a new nickname in the edit
 * dialog, a country from the country list; photos: a picture from the phone's gallery for an
 * empty photo slot and one taken with the camera for the next, each cropped, uploaded and passed
 * by the photo audit; a crop cancelled on the avatar (the first photo) changes nothing, a camera
 * shot then replaces it. Leaving the screen saves all at the server, which another user then
 * sees, and the profile page shows the new photos.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class EditProfileJobTest {

    @Test
    public void aNewNicknameCountryPhotosAndAvatarAreSaved() throws Exception {
        Launcher launcher = new Launcher(System.out, "editprofile");
        MainActivity main = MeJobs.startAsMia(launcher);
        // The permissions are granted before any picker opens, so no permission request interrupts
        // the photo rounds.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The provider is registered under the authority media, so the Uris that gallery.add
        // returns resolve through the app's content resolver.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, "media");
        PersonalHomeActivity home = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.iv_profile), PersonalHomeActivity.class);
        UserSettingActivity edit = MeJobs.open(launcher, home.findViewById(R.id.iv_edit), UserSettingActivity.class);
        assertEquals("Mia", ((TextView) edit.findViewById(R.id.nickname)).getText().toString());

        StartApp.tap(edit.findViewById(R.id.nickname_layout));
        launcher.idleFor(300);
        Dialog dialog = Launcher.showingDialog();
        StartApp.findEdit(dialog.findViewById(R.id.edit)).setText("Mia Rose");
        launcher.idleFor(200);
        // MeJobs.confirm presses the dialog's confirm button, and the edit screen's nickname field
        // updates at once.
        MeJobs.confirm(launcher);
        assertEquals("Mia Rose", ((TextView) edit.findViewById(R.id.nickname)).getText().toString());

        CountryActivity country = MeJobs.open(launcher, edit.findViewById(R.id.country_layout), CountryActivity.class);
        RecyclerView list = country.findViewById(R.id.recycler_area);
        // The list is measured and laid out by hand at 1080 by 1920; without a layout the recycler
        // view has no children for getChildAt(0) to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StartApp.tap(list.getChildAt(0));
        launcher.idleFor(300);
        assertTrue(country.isFinishing());
        // The picked AreaCode is read from the result the country screen set, so the test does not
        // depend on which country comes first.
        AreaCode picked = (AreaCode) shadowOf(country).getResultIntent().getSerializableExtra(CountryActivity.EXTRA_AREA_CODE);
        launcher.runUntilScreen(UserSettingActivity.class, 3000);
        assertEquals(picked.getmArea(), ((TextView) edit.findViewById(R.id.country)).getText().toString());

        // The photo list starts empty, so cell 0 is the avatar slot and cell 1 the next empty one.
        assertTrue(edit.adapter.getImageUrls().isEmpty());
        String beach = photo(launcher, edit, 0, gallery.add("beach.jpg", picture(640, 480, 0x1565c0)), true);
        String selfie = photo(launcher, edit, 1, null, true);
        assertEquals(Arrays.asList(beach, selfie), edit.adapter.getImageUrls());
        // A crop cancelled on cell 0 returns null and must leave both URLs as they were.
        photo(launcher, edit, 0, gallery.add("dog.jpg", picture(300, 500, 0x8d6e63)), false);
        assertEquals(Arrays.asList(beach, selfie), edit.adapter.getImageUrls());
        // A camera shot on cell 0 replaces the beach URL in place and keeps the selfie second.
        String avatar = photo(launcher, edit, 0, null, true);
        assertEquals(Arrays.asList(avatar, selfie), edit.adapter.getImageUrls());
        // what the server keeps is the crop (square) of the picture
        BufferedImage kept = ImageIO.read(new URL(backend.BackendServer.get().url() + new URL(beach).getPath()));
        assertEquals(kept.getWidth(), kept.getHeight());
        int rgb = kept.getRGB(kept.getWidth() / 2, kept.getHeight() / 2);
        // Each 8-bit channel at the centre is compared (shift 0 for blue, 8 for green, 16 for red)
        // within a tolerance of 8, since JPEG encoding moves colours slightly.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(0x1565c0 >> shift & 0xff, rgb >> shift & 0xff, 8);
        }

        edit.onBackPressed();
        // Leaving the screen triggers the save, and waiting for isFinishing covers that round trip
        // before the stored values are read.
        assertTrue(launcher.runUntil(edit::isFinishing, 10000));
        assertEquals("Mia Rose", UserManager.getNickName());
        // endsWith accepts a stored code that has anything in front of the AreaCode's own code.
        assertTrue(UserManager.getCountryCode().endsWith(picked.getCountryCode()));
        // Leo's Peer asks the server for Mia's profile, so these URLs are the saved ones, not the
        // app's local copy.
        UserInfo seen = new Peer(MeJobs.LEO).call("userProfile", new UserProfileReq(null, MeJobs.MIA), new UserProfileRsp()).userInfo;
        assertEquals(Arrays.asList(avatar, selfie), seen.faceUrls);
        assertEquals(avatar, UserManager.getAvatarUrl());
        launcher.runUntilScreen(PersonalHomeActivity.class, 3000);
        assertEquals(Arrays.asList(avatar, selfie), ((SmoothBaseBannerAdapter<?>) home.mBannerPager.getAdapter()).getData());
        launcher.closeAll();
    }

    /**
     * Taps a photo cell and, in the dialog, picks the gallery's picture (or, with none, takes a
     * photo with the camera, which writes it where the app asked), then taps done or cancel on the
     * crop screen. Done: waits for the photo's upload and audit and returns its address.
     */
    private static String photo(Launcher launcher, UserSettingActivity edit, int cell, Uri picture, boolean done) throws Exception {
        // The list before the round is kept so the added URL can be found as the one not in it.
        List<String> before = edit.adapter.getImageUrls();
        RecyclerView cells = edit.findViewById(R.id.rv_photo_list);
        View v = cells.getLayoutManager().findViewByPosition(cell);
        // The cell's centre is taken in the recycler view's coordinates. A down and an up 50 ms
        // apart, dispatched through the list, make a tap that the list's own item touch handling
        // sees.
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        cells.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cells.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        launcher.idleFor(300);
        // DialogUtil.findAvatarDialog gives the open choice dialog: its album row picks from the
        // gallery and its photo row opens the camera.
        View choices = DialogUtil.findAvatarDialog(edit).getView();
        StartApp.tap(choices.findViewById(picture != null ? R.id.tv_select_album : R.id.tv_take_photo));
        launcher.idleFor(300);
        // what the app asked of the gallery or the camera (the last start for a result)
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        if (picture != null) {
            assertEquals(Intent.ACTION_PICK, asked.getAction());
            shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picture));
        } else {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            // The app chose this output Uri, and the picture must be written there before the
            // result arrives, because the camera result carries no data.
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = edit.getContentResolver().openOutputStream(output)) {
                ImageIO.write(picture(480, 640, 0x2e7d32), "jpg", out);
            }
            shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, null);
        }
        CropImageActivity crop = launcher.runUntilScreen(CropImageActivity.class, 10000);
        launcher.idleFor(500);
        StartApp.tap(crop.findViewById(done ? com.soundcloud.android.crop.R.id.btn_done : com.soundcloud.android.crop.R.id.btn_cancel));
        // done saves on a thread of the crop's, which finishes the screen and then posts its own end;
        // a phone destroys the screen only after a round trip through the system, so that comes first
        for (int i = 0; i < 500 && !crop.isFinishing(); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        launcher.runUntilScreen(UserSettingActivity.class, 10000);
        // A cancel adds no URL, so the round ends with null after a second of idle.
        if (!done) {
            launcher.idleFor(1000);
            return null;
        }
        String[] added = new String[1];
        // The wait allows 20 seconds for the upload and the audit; with one photo added per round,
        // exactly one URL is new.
        assertTrue(launcher.runUntil(() -> {
            for (String url : edit.adapter.getImageUrls()) {
                if (!before.contains(url)) {
                    added[0] = url;
                }
            }
            return added[0] != null;
        }, 20000));
        return added[0];
    }

    /** A picture of one colour. */
    private static BufferedImage picture(int width, int height, int rgb) {
        // TYPE_INT_RGB carries no alpha channel, which JPEG cannot store, and every pixel is set
        // to the one colour.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        return image;
    }
}
