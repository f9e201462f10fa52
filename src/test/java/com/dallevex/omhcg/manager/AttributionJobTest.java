/*
 * Plays a new user's first start and a later start through the Launcher against the local backend.
 * The conversion data is handed over while the login screen is shown, and the phone login and
 * profile setup run after it. The test then follows the screens that open: the check-in center
 * first, then the main screen's tab. The second start goes through the invite link with the
 * started list cleared, so its assertion covers only that launch.
 */
package com.dallevex.omhcg.manager;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.LoginSettingActivity;
import com.dallevex.omhcg.ui.main.JumpActivity;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.main.SplashActivity;
import com.dallevex.omhcg.ui.sign.GiftTaskCenterActivity;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;

import host.Launcher;
import host.StartApp;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Install attribution: AppsFlyer's conversion data of a first launch from a Facebook ad comes while
 * the new user logs in. Its deep link (af_dp, the check-in center) opens once the main screen is
 * there, and its ad group names a voice-room target (_[liveroom_0_0]_: the rooms), so the main
 * screen waits on the rooms tab. Neither comes again when a friend's invite link opens the app
 * later. There is no attribution server here, so the data is handed to the listener the app gave
 * the SDK at start, as the SDK would.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class AttributionJobTest {

    @Test
    public void anAdInstallLandsOnTheAdsTargetsOnce() throws Exception {
        Launcher launcher = new Launcher(System.out, "attribution");
        launcher.startBackend();
        launcher.createApplication();
        launcher.launchFromHome();
        launcher.runUntilScreen(LoginActivity.class, 20000);

        // The listener sits in AppsFlyerLib's private conversionListener field, so it is read by
        // reflection from the SDK's singleton.
        Field field = AppsFlyerLib.class.getDeclaredField("conversionListener");
        field.setAccessible(true);
        AppsFlyerConversionListener listener = (AppsFlyerConversionListener) field.get(AppsFlyerLib.getInstance());
        assertNotNull("the app gave AppsFlyer no conversion listener", listener);
        // All values are strings, as in AppsFlyer's conversion map; is_first_launch set to "true"
        // marks the install's first start.
        Map<String, String> conversion = new HashMap<>();
        conversion.put("is_first_launch", "true");
        conversion.put("media_source", "Facebook Ads");
        conversion.put("campaign", "spring");
        conversion.put("adgroup", "spring_[liveroom_0_0]_rooms");
        conversion.put("af_dp", "poko://checkin");
        conversion.put("from", "spring_ad");
        // The data arrives before the login, while the main screen does not exist yet.
        listener.onInstallConversionDataLoaded(conversion);

        StartApp.phoneLogin(launcher, "5550009");
        LoginSettingActivity setup = launcher.runUntilScreen(LoginSettingActivity.class, 10000);
        launcher.idleFor(300);
        // Picks male and confirms the profile setup, with short idles so that each tap's effect
        // settles first.
        StartApp.tap(setup.findViewById(R.id.male_layout));
        launcher.idleFor(300);
        StartApp.tap(setup.findViewById(R.id.btn_setting_done));
        GiftTaskCenterActivity center = launcher.runUntilScreen(GiftTaskCenterActivity.class, 20000);
        // the link the app built from af_dp and the ad's parameters
        assertEquals("spring_ad", center.getIntent().getStringExtra("extra_from"));
        launcher.shoot(center);
        // Finishing the center must leave the main screen on the rooms tab that the ad group
        // names.
        center.finish();
        MainActivity main = launcher.runUntilScreen(MainActivity.class, 3000);
        assertEquals(MainActivity.GROUP_TAB_INDEX, main.getCurrentTab());

        // later, a friend's invite link from outside starts the app again: the inviter's page only
        launcher.closeAll();
        // Cleared so that the next assertion lists only the screens of the invite launch.
        launcher.started.clear();
        launcher.openLink("poko://invite?userId=" + MeJobs.LEO);
        launcher.runUntilScreen(PersonalHomeActivity.class, 20000).finish();
        main = launcher.runUntilScreen(MainActivity.class, 3000);
        // Two seconds of idling give any late jump to the check-in center time to show before the
        // screens are checked.
        launcher.idleFor(2000);
        assertEquals(Arrays.asList(JumpActivity.class, SplashActivity.class, MainActivity.class, PersonalHomeActivity.class),
                launcher.started);
        // The hall tab, not the rooms tab: the ad's target did not apply again.
        assertEquals(MainActivity.HALL_TAB_INDEX, main.getCurrentTab());
        launcher.closeAll();
    }
}
