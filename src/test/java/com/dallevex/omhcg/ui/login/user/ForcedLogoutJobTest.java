/*
 * Checks that a second login of the MeJobs.MIA account ends this device's session. The test logs
 * in and waits until the backend counts the account online. It then brings a Peer of the same
 * account online and expects the login screen, a cleared login and the kick_login_out toast.
 */
package com.dallevex.omhcg.ui.login.user;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MeJobs;

import backend.BackendServer;
import host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Forced logout: Mia's account logs in on another device, the server kicks this login, and the app
 * says so, drops the saved login and shows the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ForcedLogoutJobTest {

    @Test
    public void aLoginElsewhereLogsThisDeviceOut() {
        Launcher launcher = new Launcher(System.out, "forcedlogout");
        MeJobs.startAsMia(launcher);
        // The kick can only reach a session the server already counts as online, so the second
        // login waits for that state.
        assertTrue(launcher.runUntil(() -> BackendServer.get().online(MeJobs.MIA), 10000));

        // A Peer built with the same user id acts as the other device; calling online() is what
        // triggers the kick.
        Peer otherDevice = new Peer(MeJobs.MIA).online();
        launcher.runUntilScreen(LoginActivity.class, 10000);
        assertFalse(UserManager.isLoggedIn());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.kick_login_out),
                ShadowToast.getTextOfLatestToast());
        // The peer is taken offline before the screens close, so its session does not outlive this
        // test.
        otherDevice.offline();
        launcher.closeAll();
    }
}
