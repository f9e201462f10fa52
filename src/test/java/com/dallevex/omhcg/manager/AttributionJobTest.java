package com.dallevex.omhcg.manager;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import java.lang.reflect.Field;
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
 * Install attribution: AppsFlyer's conversion data of a first launch from a Facebook ad whose ad
 * group names a voice-room target (_[liveroom_0_0]_: the rooms) takes the new user's main screen to
 * the rooms tab. There is no attribution server here, so the data is handed to the listener the
 * app gave the SDK at start, as the SDK would.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class AttributionJobTest {

    @Test
    public void aFacebookAdOfTheRoomsOpensTheRoomsTab() throws Exception {
        Launcher launcher = new Launcher(System.out, "attribution");
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550009");
        assertEquals(MainActivity.HALL_TAB_INDEX, main.getCurrentTab());

        Field field = AppsFlyerLib.class.getDeclaredField("conversionListener");
        field.setAccessible(true);
        AppsFlyerConversionListener listener = (AppsFlyerConversionListener) field.get(AppsFlyerLib.getInstance());
        assertNotNull("the app gave AppsFlyer no conversion listener", listener);
        Map<String, String> conversion = new HashMap<>();
        conversion.put("is_first_launch", "true");
        conversion.put("media_source", "Facebook Ads");
        conversion.put("campaign", "spring");
        conversion.put("adgroup", "spring_[liveroom_0_0]_rooms");
        listener.onInstallConversionDataLoaded(conversion);

        launcher.runUntil(() -> main.getCurrentTab() == MainActivity.GROUP_TAB_INDEX, 3000);
        assertEquals(MainActivity.GROUP_TAB_INDEX, main.getCurrentTab());
        launcher.shoot(main);
        launcher.closeAll();
    }
}
