/*
 * Runs the app twice against the local backend to check that the hall's ad rows depend on the SIM
 * country. The first start has no SIM country set, so ads are off and the hall's adapters hold no
 * ad adapter. For the second run the shadowed TelephonyManager reports "in" and the app relaunches
 * with the saved login. The test then subscribes to banner-removal events and scrolls the game
 * list so that every ad row binds and asks for its banner. It waits until the hall's adapter list
 * holds no ad adapter, and checks that the games are still listed in the same order.
 */
package com.dallevex.omhcg.ui.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dallevex.niko.common.event.RemoveAppLovinBannerEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.manager.AppLovinManager;
import com.dallevex.omhcg.presenter.HallPresenter;

import host.Launcher;
import host.StartApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Ads in the hall (AppLovin; its SDK is a stand-in that never fills): only in the ad country (a
 * SIM of India) the hall puts an ad row after the games and asks the SDK for a banner; a zone
 * left unfilled takes its row out again, and the games stay.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class HallAdsJobTest {

    /**
     * Banner types from the removal events, in the order they arrive. Duplicates are kept, so the
     * size counts events, not distinct types. The list only fills while the test is registered on
     * the default EventBus.
     */
    private final List<Integer> removed = new ArrayList<>();

    /**
     * Called by EventBus for each RemoveAppLovinBannerEvent posted between register and
     * unregister.
     */
    @Subscribe
    public void onEvent(RemoveAppLovinBannerEvent event) {
        removed.add(event.bannerType);
    }

    @Test
    public void hallAdRowAsksForABannerAndGoesWhenUnfilled() {
        Launcher launcher = new Launcher(System.out, "ads");
        launcher.startBackend();
        Context app = launcher.createApplication();
        // a US SIM: no ads
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        // Ads are checked before any SIM country has been set, and right after the first start,
        // when the hall has been built.
        assertFalse(AppLovinManager.getInstance().isAdEnabled());
        assertEquals(0, adRows(hallOf(main)));
        launcher.closeAll();

        // an Indian SIM, the app started again (saved login): the hall gets its ad row
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("in");
        assertTrue(AppLovinManager.getInstance().isAdEnabled());
        // Registration happens before the relaunch, so no removal posted while the new hall first
        // binds its rows is missed.
        EventBus.getDefault().register(this);
        launcher.launchFromHome();
        MainActivity again = launcher.runUntilScreen(MainActivity.class, 20000);
        RecyclerView games = again.findViewById(R.id.games_view);
        List<String> expected = Arrays.asList("Dice Duel", "Pool Pro", "Word Race", "Star Isle", "Relay Rush", "Drift bottles", "Ludo Live");
        // Waits up to 8 s for the first removal; the return value is ignored, and the count is
        // asserted further down.
        launcher.runUntil(() -> !removed.isEmpty(), 8000);
        // the hall scrolled down to its end (each module's ad row brought into view), then its top again
        HallJobTest.textsToTheEnd(launcher, games, R.id.tv_game_name);
        // The row leaves the adapter list after its event, so the test waits for the adapters, not
        // only for the event.
        launcher.runUntil(() -> adRows(hallOf(again)) == 0, 8000);
        launcher.shoot(again);
        EventBus.getDefault().unregister(this);
        // the row was bound, asked for its banner, was not filled and went
        // an ad row after the hall's modules (here: after the activity module, the games, the games played in rooms and more games)
        assertEquals(4, removed.size());
        assertEquals(0, adRows(hallOf(again)));
        // The games read from top to end match the list from before the ad rows came and went, so
        // taking a row out removed no game.
        assertEquals(expected, HallJobTest.textsToTheEnd(launcher, games, R.id.tv_game_name));
        launcher.closeAll();
    }

    private static HallFragment hallOf(MainActivity main) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", and
        // position 0 is the hall. If that page was never created the cast gives null and adRows
        // throws.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":0");
        return (HallFragment) f;
    }

    /**
     * Counts the hall's adapters whose type is the ad adapter, whether or not their row is on
     * screen.
     */
    private static int adRows(HallFragment hall) {
        int n = 0;
        for (DelegateAdapter.Adapter a : hall.adapters) {
            if (a instanceof HallPresenter.AppLovinAdapter) {
                n++;
            }
        }
        return n;
    }
}
