package com.dallevex.omhcg.ui.sign;

import android.app.Dialog;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/** The daily check-in: the Me tab's mission center, the check-in sheet, checking in, once a day. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class CheckInJobTest {

    @Test
    public void checksInOnceADay() {
        Launcher launcher = new Launcher(System.out, "checkin");
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        main.selectTab(3);
        launcher.idleFor(500);
        StartApp.tap(main.findViewById(R.id.sign_layout));
        GiftTaskCenterActivity center = launcher.runUntilScreen(GiftTaskCenterActivity.class, 5000);
        TextView days = center.findViewById(R.id.tv_checkin_days);
        String none = center.getString(R.string.mission_center_checkin_days, 0);
        launcher.runUntil(() -> none.equals(days.getText().toString()), 5000);
        assertEquals(none, days.getText().toString());

        StartApp.tap(center.findViewById(R.id.btn_checkin));
        launcher.idleFor(1000);
        Dialog sheet = Launcher.showingDialog();
        assertNotNull(sheet);
        TextView sign = sheet.findViewById(R.id.btn_sign);
        String tomorrow = center.getString(R.string.btn_come_tomorrow);
        assertNotEquals(tomorrow, sign.getText().toString());
        launcher.shoot(center);
        StartApp.tap(sign);
        launcher.runUntil(() -> tomorrow.equals(sign.getText().toString()), 5000);
        assertEquals(tomorrow, sign.getText().toString());
        // the award note
        Dialog award = Launcher.showingDialog();
        assertNotSame(sheet, award);
        assertEquals(center.getString(R.string.toast_get_award), ((TextView) award.findViewById(R.id.tv_desc)).getText().toString());
        launcher.shoot(center);
        award.dismiss();
        sheet.dismiss();

        // the server keeps today's check-in: the sheet opened again says come tomorrow
        StartApp.tap(center.findViewById(R.id.btn_checkin));
        launcher.idleFor(300);
        Dialog again = Launcher.showingDialog();
        assertNotSame(sheet, again);
        TextView signAgain = again.findViewById(R.id.btn_sign);
        launcher.runUntil(() -> tomorrow.equals(signAgain.getText().toString()), 5000);
        assertEquals(tomorrow, signAgain.getText().toString());
        launcher.closeAll();
    }
}
