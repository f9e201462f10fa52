/*
 * Binds a ranking of five users to the room list's rank banner and checks that its three user
 * views are visible.
 */
package com.dallevex.omhcg.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.view.banner.items.BannerRankItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rank banner of the room list: a ranking of more than three users shows its first three.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class BannerRankItemTest {

    @Test
    public void aRankingOfMoreThanThreeShowsTheFirstThree() {
        // A plain activity that is set up, just to give the banner a themed context.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BannerRankItem banner = new BannerRankItem(screen);
        List<UserMini> users = new ArrayList<>();
        // Five empty users, two more than the banner has slots for.
        for (int i = 0; i < 5; i++) {
            users.add(new UserMini());
        }
        // The recommendation is empty and the colour is an ARGB string; only the user list matters
        // to the visibility checked here.
        banner.bindData(new CommonRecom(), users, "#FFFFD700");
        assertEquals(View.VISIBLE, banner.findViewById(R.id.user01).getVisibility());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.user02).getVisibility());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.user03).getVisibility());
    }
}
