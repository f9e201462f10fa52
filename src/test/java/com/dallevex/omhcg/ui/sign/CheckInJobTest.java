/*
 * Follows a newly signed-up user through GiftTaskCenterActivity, which openCenter opens from the
 * Me tab. For check-in, the test waits for the day count, opens the sign sheet, signs, closes the
 * award dialog and then the sheet, and reopens the sheet to see that the server kept the day. For
 * invites, it enters Mia's code in the input field, has Ana's Peer submit this user's own code on
 * the server, and reopens the center so the invited list reloads before the claim button is
 * tapped. Dialogs are found with Launcher.showingDialog, so each step waits until the expected
 * dialog is on top.
 */
package com.dallevex.omhcg.ui.sign;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.InputInviteCodeReq;
import com.dallevex.omhcg.hcg.InputInviteCodeRsp;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The mission center of a user who has just signed up (the Me tab's check-in entry): checking in
 * once a day (the days in a row count it), the code of the friend who invited him (Mia's), and his
 * own code, with which Ana joins: he claims the award for her once.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class CheckInJobTest {

    @Test
    public void checksInOnceADayAndTradesInviteCodes() {
        Launcher launcher = new Launcher(System.out, "checkin");
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", null);
        GiftTaskCenterActivity center = openCenter(launcher, main);
        TextView days = center.findViewById(R.id.tv_checkin_days);
        // The expected text is built from the same format string with 0, so it matches in any
        // language.
        String none = center.getString(R.string.mission_center_checkin_days, 0);
        launcher.runUntil(() -> none.equals(days.getText().toString()), 5000);
        assertEquals(none, days.getText().toString());

        StartApp.tap(center.findViewById(R.id.btn_checkin));
        // the sheet, once its days show; "Sign in" pressed by a finger
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null
                && ((RecyclerView) Launcher.showingDialog().findViewById(R.id.recyclerview)).getChildCount() > 0, 5000));
        Dialog sheet = Launcher.showingDialog();
        TextView sign = sheet.findViewById(R.id.btn_sign);
        String tomorrow = center.getString(R.string.btn_come_tomorrow);
        // Before signing, the button must not yet say come tomorrow.
        assertNotEquals(tomorrow, sign.getText().toString());
        launcher.shoot(center);
        StartApp.touch(sign);
        // The label changing to come tomorrow marks the sign-in as done.
        launcher.runUntil(() -> tomorrow.equals(sign.getText().toString()), 5000);
        assertEquals(tomorrow, sign.getText().toString());
        // the award note
        Dialog award = Launcher.showingDialog();
        // The award note is a second dialog over the sheet, so it must be a different object.
        assertNotSame(sheet, award);
        assertEquals(center.getString(R.string.toast_get_award), ((TextView) award.findViewById(R.id.tv_desc)).getText().toString());
        launcher.shoot(center);
        StartApp.tap(award.findViewById(R.id.tv_confirm));
        // The award dialog lies on top, so it is confirmed before the sheet is closed.
        StartApp.tap(sheet.findViewById(R.id.iv_close));
        // back on the screen: the day counts
        String one = center.getString(R.string.mission_center_checkin_days, 1);
        // Formatted with 1, since the count went from 0 to 1.
        launcher.runUntil(() -> one.equals(days.getText().toString()), 5000);
        assertEquals(one, days.getText().toString());

        // the server keeps today's check-in: the sheet opened again says come tomorrow
        StartApp.tap(center.findViewById(R.id.btn_checkin));
        // Waits for a dialog other than the first sheet, so the closed one is not taken for the
        // new one.
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null && Launcher.showingDialog() != sheet, 5000));
        Dialog again = Launcher.showingDialog();
        TextView signAgain = again.findViewById(R.id.btn_sign);
        launcher.runUntil(() -> tomorrow.equals(signAgain.getText().toString()), 5000);
        assertEquals(tomorrow, signAgain.getText().toString());
        StartApp.tap(again.findViewById(R.id.iv_close));

        // a new user enters the code of the friend who invited him (Mia's, as her screen shows it): the award, and the field goes
        View input = center.findViewById(R.id.layout_invite_input);
        assertTrue(input.isShown());
        StartApp.findEdit(center.findViewById(R.id.et_invite_code)).setText("P10001");
        StartApp.tap(center.findViewById(R.id.btn_invite_confirm));
        // The input block hiding marks the code as accepted.
        assertTrue(launcher.runUntil(() -> !input.isShown(), 5000));
        // The expected toast is the award string formatted with the award's name and a count of 1.
        assertEquals(center.getString(R.string.toast_award_received, "Gold frame", 1), ShadowToast.getTextOfLatestToast());

        // his own code, which Ana enters: back on the screen, he claims her award once
        TextView code = center.findViewById(R.id.tv_my_invite_code);
        // The user's own code must have loaded before it is read.
        assertTrue(code.getText().length() > 0);
        InputInviteCodeReq enter = new InputInviteCodeReq();
        enter.inviteCode = code.getText().toString();
        // Ana's peer enters the code on the server directly, and the center is then reopened to
        // load the result.
        new Peer(10003).call("inputInviteCode", enter, new InputInviteCodeRsp());
        center.onBackPressed();
        // center now points to the new instance, and every later view is taken from it.
        center = openCenter(launcher, main);
        RecyclerView invited = center.findViewById(R.id.rv_invited_users);
        // Exactly one invited row, which must be Ana's.
        assertTrue(launcher.runUntil(() -> invited.getChildCount() == 1, 5000));
        View ana = invited.getChildAt(0);
        assertEquals("Ana", ((TextView) ana.findViewById(R.id.tv_name)).getText().toString());
        TextView claim = ana.findViewById(R.id.btn_claim);
        launcher.shoot(center);
        StartApp.tap(claim);
        // A disabled button with the claimed label marks the award as taken once.
        launcher.runUntil(() -> !claim.isEnabled(), 5000);
        assertEquals(center.getString(R.string.label_award_claimed), claim.getText().toString());
        launcher.closeAll();
    }

    private static GiftTaskCenterActivity openCenter(Launcher launcher, MainActivity main) {
        // Taps the Me tab's sign_layout row and waits for a new center; it is called again after
        // going back so the lists reload.
        return MeJobs.open(launcher, MeJobs.meTab(launcher, main).getView().findViewById(R.id.sign_layout),
                GiftTaskCenterActivity.class);
    }
}
