/*
 * Starts as Mia through MeJobs and opens InviteFriendsActivity from the invite row of the Me tab.
 * It taps the Messenger button and compares the latest toast with message_app_uninstall formatted
 * with "Messenger". The test environment has no Messenger app installed, which is the case
 * checked.
 */
package com.dallevex.omhcg.ui.friendmsg;

import com.dallevex.omhcg.R;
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
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Invite friends, from the Me tab: Mia taps Messenger, which isn't installed here, and the app says
 * that Messenger isn't installed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class InviteFriendsJobTest {

    @Test
    public void aMissingMessengerIsNamed() {
        Launcher launcher = new Launcher(System.out, "invite");
        MainActivity main = MeJobs.startAsMia(launcher);
        InviteFriendsActivity invite = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.invite_layout), InviteFriendsActivity.class);
        StartApp.tap(invite.findViewById(R.id.iv_invite_messenger));
        // The toast is posted when the tap is handled. Idling lets ShadowToast record it before it
        // is read.
        launcher.idleFor(300);
        assertEquals(invite.getString(R.string.message_app_uninstall, "Messenger"), ShadowToast.getTextOfLatestToast());
        launcher.closeAll();
    }
}
