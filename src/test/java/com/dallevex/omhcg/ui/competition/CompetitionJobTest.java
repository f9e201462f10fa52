package com.dallevex.omhcg.ui.competition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.store.StoreActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/** Browsing competitions: the store's gold page, "earn gold", then the competition list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class CompetitionJobTest {

    @Test
    public void findsTheCompetitionsFromEarnGold() {
        Launcher launcher = new Launcher(System.out, "competition");
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        main.selectTab(3);
        launcher.idleFor(500);
        StartApp.tap(main.findViewById(R.id.store_layout));
        StoreActivity store = launcher.runUntilScreen(StoreActivity.class, 5000);
        launcher.idleFor(1000);
        StartApp.tap(store.findViewById(R.id.rb_gold));
        launcher.idleFor(300);
        StartApp.tap(store.findViewById(R.id.txt_earn_gold));
        EarnGoldActivity earn = launcher.runUntilScreen(EarnGoldActivity.class, 5000);
        // the competition block shows once the list has competitions
        launcher.runUntil(() -> earn.competition_layout.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, earn.competition_layout.getVisibility());
        launcher.shoot(earn);

        StartApp.tap(earn.txt_apply_competition);
        CompetitionActivity list = launcher.runUntilScreen(CompetitionActivity.class, 5000);
        RecyclerView flow = list.rv_flow;
        launcher.runUntil(() -> flow.getAdapter() != null && flow.getAdapter().getItemCount() == 2, 15000);
        assertEquals(2, flow.getAdapter().getItemCount());
        launcher.idleFor(300);
        View cup = flow.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Dice Duel Cup", ((TextView) cup.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(list.getString(R.string.competition_sign_up), ((TextView) cup.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, list.content_layout.getVisibility());
        launcher.shoot(list);
        launcher.closeAll();
    }
}
