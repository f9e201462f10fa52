/*
 * Tests recording and sending a voice message. In Leo's chat the test opens the voice panel and
 * presses the record button with a raw touch-down. It waits until the panel's MediaRecorder is
 * recording, writes 600 known bytes to the recorder's output path, and releases. Acting as Leo, it
 * pulls the single message and checks the type and the address, which must also appear in extData.
 * The same bytes must then be downloadable from the backend at that address. RECORD_AUDIO is
 * granted before the panel is used.
 */
package com.dallevex.omhcg.ui.im;

import android.Manifest;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.IMData;
import com.dallevex.omhcg.hcg.P2PMsgRsp;
import com.dallevex.omhcg.hcg.PullP2PMsgReq;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Voice messages: in her chat with Leo, Mia opens the voice panel, holds the record button, speaks
 * (the device's recorder writes the sound to the file the app gave it) and lets go on the button;
 * the recording is uploaded and Leo gets a voice message with its address, where the sound is.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class VoiceMsgJobTest {

    @Test
    public void aHeldRecordingReachesTheFriend() throws Exception {
        Launcher launcher = new Launcher(System.out, "voice");
        MainActivity main = ImJobs.startAsMia(launcher);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Peer leo = new Peer(ImJobs.LEO).online();
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(tab.getView(), "Leo") != null, 10000));
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), "Leo")));
        IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 5000);
        launcher.idleFor(1000);

        StartApp.tap(chat.findViewById(R.id.btn_voice));
        launcher.idleFor(500);
        VoiceRecordFragment panel = null;
        // The voice panel is a child of one of the activity's fragments, so the search goes two
        // levels deep; if it isn't found, panel stays null and the lookup below throws.
        for (android.support.v4.app.Fragment f : chat.getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof VoiceRecordFragment) {
                    panel = (VoiceRecordFragment) c;
                }
            }
        }
        View button = panel.getView().findViewById(R.id.btn_record);
        assertTrue(button.isShown());
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        // The touch point is the button's center in screen coordinates: its on-screen position
        // plus half its width and height.
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A raw ACTION_DOWN rather than a tap, so the button stays held until the matching
        // ACTION_UP below; both events carry the same down time, which makes them one gesture.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // An effectively final copy of panel for the lambda.
        VoiceRecordFragment held = panel;
        // recorderOf stays null until the panel has created its recorder, so this waits for
        // recording to begin.
        assertTrue("the recorder didn't start", launcher.runUntil(() -> recorderOf(held) != null, 3000));
        ShadowMediaRecorder mic = shadowOf(recorderOf(held));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, mic.getState());
        // the device's recorder writes the sound to the file the app gave it
        byte[] sound = new byte[600];
        Arrays.fill(sound, (byte) 0x5a);
        // Written at the path the app set on the recorder, so the upload reads exactly these 600
        // bytes of 0x5a.
        Files.write(new File(mic.getOutputPath()).toPath(), sound);
        launcher.idleFor(1200);
        // up is taken after the 1.2 s hold, so the gesture spans that wait.
        long up = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));

        assertTrue(launcher.runUntil(() -> leo.awaitNotice(1003, 10), 10000));
        P2PMsgRsp got = leo.call("pullP2PMsg", new PullP2PMsgReq(), new P2PMsgRsp());
        assertEquals(1, got.data.size());
        IMData voice = got.data.get(0);
        assertEquals(4, voice.msgType);
        // The value doubles as the failure message, so a wrong address is printed; extData must
        // contain that same address.
        assertTrue(voice.value, voice.value.startsWith("https://files.example/voice/im/"));
        assertTrue(voice.extData, voice.extData.contains(voice.value));
        // what was uploaded is served at that address
        String path = voice.value.substring("https://files.example".length());
        OkHttpClient http = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
        try (Response r = http.newCall(new Request.Builder().url(backend.BackendServer.get().url() + path).build()).execute()) {
            assertEquals(200, r.code());
            // A byte-for-byte match shows the upload carried the recorder's file unchanged.
            assertArrayEquals(sound, r.body().bytes());
        }
        leo.offline();
        launcher.closeAll();
    }

    /** The MediaRecorder the panel's recorder holds while it records. */
    private static MediaRecorder recorderOf(VoiceRecordFragment panel) {
        // Reads the field "recorder" of panel.recorder by reflection; the result is null while the
        // panel has no recorder object.
        return panel.recorder == null ? null : ReflectionHelpers.getField(panel.recorder, "recorder");
    }
}
