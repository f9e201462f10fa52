/*
 * Drives ParentalControlActivity as Mia through one on and off cycle, reached from the Me tab and
 * SettingActivity. The state is read from UIUtil.isPending and from the button label, which
 * switches between the open and close strings. type clears the NikoVerificationInputView and then
 * fills it one box per digit. It is called twice to set a password and once for each unlock
 * attempt. Back on the settings screen, the test checks that the status row shows the off label.
 */
package com.dallevex.omhcg.ui.setting;

import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.niko.usersystem.widget.NikoVerificationInputView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.main.SettingActivity;
import com.dallevex.omhcg.util.UIUtil;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Parental control from the settings: a password typed twice turns it on at the server; a wrong
 * password does not turn it off; the right one does, and the settings row shows the state.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ParentalControlJobTest {

    @Test
    public void aPasswordTurnsParentalControlOnAndOff() {
        Launcher launcher = new Launcher(System.out, "parental");
        MainActivity main = MeJobs.startAsMia(launcher);
        SettingActivity setting = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.setting_layout), SettingActivity.class);
        ParentalControlActivity control = MeJobs.open(launcher, setting.findViewById(R.id.layout_parental_control),
                ParentalControlActivity.class);
        TextView button = control.findViewById(R.id.tv_btn);
        assertEquals(control.getString(R.string.btn_open_parental_control), button.getText().toString());

        StartApp.tap(button);
        // The idle lets the password entry show before any digits are typed.
        launcher.idleFor(600);
        type(launcher, control, "1234");
        // The same four digits go in twice, once to set the password and once to confirm it.
        type(launcher, control, "1234");
        // Waits for the server's answer to switch control on.
        launcher.runUntil(UIUtil::isPending, 5000);
        assertTrue(UIUtil.isPending());
        assertEquals(control.getString(R.string.btn_close_parental_control), button.getText().toString());

        StartApp.tap(button);
        launcher.idleFor(600);
        // A wrong code. No change is expected, so a fixed wait is used, after which control must
        // still be on.
        type(launcher, control, "9999");
        launcher.idleFor(1500);
        assertTrue(UIUtil.isPending());

        // type clears the boxes first, so the right code replaces the wrong one.
        type(launcher, control, "1234");
        launcher.runUntil(() -> !UIUtil.isPending(), 5000);
        assertFalse(UIUtil.isPending());
        assertEquals(control.getString(R.string.btn_open_parental_control), button.getText().toString());

        control.onBackPressed();
        launcher.runUntilScreen(SettingActivity.class, 3000);
        assertEquals(setting.getString(R.string.label_close),
                ((TextView) setting.findViewById(R.id.tv_control_status)).getText().toString());
        launcher.closeAll();
    }

    /** Clears the password boxes, then types the code into them, one digit a box. */
    private static void type(Launcher launcher, ParentalControlActivity control, String code) {
        NikoVerificationInputView input = control.findViewById(R.id.et_verify_code);
        // Clearing keeps digits from an earlier attempt out of the boxes.
        input.clearCode();
        for (int i = 0; i < code.length(); i++) {
            // Box i takes digit i, so a code longer than the list of boxes makes get(i) throw.
            EditText box = input.getEditTextList().get(i);
            box.setText(String.valueOf(code.charAt(i)));
        }
        // Lets the view react to the last digit before the caller checks anything.
        launcher.idleFor(300);
    }
}
