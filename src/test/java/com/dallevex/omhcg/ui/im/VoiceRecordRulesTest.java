/*
 * Drives the hold-to-talk button of a one-to-one chat with raw touch events and checks that
 * nothing is recorded or sent. It logs in as Mia, opens the chat with Leo from the messages tab,
 * and finds the voice panel among the chat's nested fragments. It then runs four gestures in
 * order: a press with no microphone permission, a quick tap, a hold released far below the button,
 * and a hold ended by a cancel. The permission is granted after the first gesture, so the later
 * ones can start the recorder. press builds each event, and recorderOf reads whether a recorder is
 * live.
 */
package com.dallevex.omhcg.ui.im;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The rules of the hold-to-talk button that keep a voice message from going out: without the
 * microphone permission a press asks for it and records nothing; a quick tap never starts the
 * recorder; a recording let go away from the button, or whose touch the system cancels, is thrown
 * away (its file deleted). Leo gets nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class VoiceRecordRulesTest {

    @Test
    public void noPermissionAQuickTapOrALetGoAwayFromTheButtonSendNothing() throws Exception {
        Launcher launcher = new Launcher(System.out, "voicerules");
        MainActivity main = ImJobs.startAsMia(launcher);
        Peer leo = new Peer(ImJobs.LEO).online();
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(tab.getView(), "Leo") != null, 10000));
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), "Leo")));
        IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 5000);
        launcher.idleFor(1000);
        StartApp.tap(chat.findViewById(R.id.btn_voice));
        launcher.idleFor(500);
        VoiceRecordFragment panel = null;
        // The voice panel is a child fragment of a top-level fragment, so both fragment managers
        // are walked. The last match wins, and panel stays null if none is found.
        for (android.support.v4.app.Fragment f : chat.getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof VoiceRecordFragment) {
                    panel = (VoiceRecordFragment) c;
                }
            }
        }
        // panel is assigned inside the loop, so it is not effectively final; this copy is what the
        // lambdas below can capture.
        VoiceRecordFragment held = panel;
        View button = panel.getView().findViewById(R.id.btn_record);
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        // The centre of the button, from its on-screen position plus half its width and height;
        // every event of the test is sent to this point.
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;

        // no microphone permission: the press asks for it, nothing is recorded
        long down = press(button, MotionEvent.ACTION_DOWN, 0, x, y);
        // The press must trigger a RECORD_AUDIO request within 3000 ms, while recorderOf stays
        // null.
        assertTrue("not asked", launcher.runUntil(() -> shadowOf(chat).getLastRequestedPermission() != null, 3000));
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(recorderOf(held));
        press(button, MotionEvent.ACTION_UP, down, x, y);
        // The permission is granted only after the first release, so that gesture ends with
        // nothing recorded.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // a quick tap: the recorder never starts
        down = press(button, MotionEvent.ACTION_DOWN, 0, x, y);
        press(button, MotionEvent.ACTION_UP, down, x, y);
        // 600 ms of idling gives any delayed recorder start time to happen, so the null check that
        // follows is meaningful.
        launcher.idleFor(600);
        assertNull(recorderOf(held));
        assertFalse(held.isRecording());

        // held, slid away and let go outside the button: thrown away
        down = press(button, MotionEvent.ACTION_DOWN, 0, x, y);
        assertTrue("the recorder didn't start", launcher.runUntil(() -> recorderOf(held) != null, 3000));
        // 600 bytes are written to the recorder's output path so the file surely exists; the check
        // after release then proves the discard deleted it.
        File sound = new File(shadowOf(recorderOf(held)).getOutputPath());
        Files.write(sound.toPath(), new byte[600]);
        launcher.idleFor(800);
        // y + 2000 is far outside the button, so the move and release both land away from it.
        press(button, MotionEvent.ACTION_MOVE, down, x, y + 2000);
        press(button, MotionEvent.ACTION_UP, down, x, y + 2000);
        launcher.idleFor(1500);
        assertNull(recorderOf(held));
        assertFalse(sound.exists());

        // held, and the system takes the touch away (a cancel, no release): thrown away
        down = press(button, MotionEvent.ACTION_DOWN, 0, x, y);
        assertTrue("the recorder didn't start", launcher.runUntil(() -> recorderOf(held) != null, 3000));
        File cancelled = new File(shadowOf(recorderOf(held)).getOutputPath());
        Files.write(cancelled.toPath(), new byte[600]);
        launcher.idleFor(800);
        // A cancel with no ACTION_UP, as when the system takes the touch away.
        press(button, MotionEvent.ACTION_CANCEL, down, x, y);
        launcher.idleFor(1500);
        assertNull(recorderOf(held));
        assertFalse(cancelled.exists());

        // No notice 1003 may reach Leo within 1000 ms after all four gestures.
        assertFalse(leo.awaitNotice(1003, 1000));
        leo.offline();
        launcher.closeAll();
    }

    /** A touch of the finger on the button; gives the time of the press. */
    private static long press(View button, int action, long down, float x, float y) {
        // A down time of 0 starts a new gesture stamped now; any other value is reused, so MOVE,
        // UP and CANCEL belong to the same press. Example: a DOWN at 5000 returns 5000, and an UP
        // passed 5000 keeps that down time with the current event time.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down == 0 ? now : down, now, action, x, y, 0));
        return down == 0 ? now : down;
    }

    /** The MediaRecorder the panel's recorder holds while it records. */
    private static android.media.MediaRecorder recorderOf(VoiceRecordFragment panel) {
        // Reads the private field "recorder" of the panel's recorder object by reflection; null
        // when the panel holds no recorder object at all.
        return panel.recorder == null ? null : ReflectionHelpers.getField(panel.recorder, "recorder");
    }
}
