/*
 * Signs Mia up through the backend before the app is created, so the rank already holds her when
 * the app first loads it. From the list's first card, it checks the sign-up screen's rank strip,
 * then taps the strip to open GoldRankActivity. There it checks Mia's own place and the order of
 * the fragment's rows.
 */
package com.dallevex.omhcg.ui.competition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.RankData;
import com.dallevex.omhcg.hcg.SignUpReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/** The gold rank of a competition Mia is in: its sign-up screen's rank strip, then the whole rank. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GoldRankJobTest {

    @Test
    public void showsTheRankWithMyPlace() {
        Launcher launcher = new Launcher(System.out, "goldrank");
        // the screen's endless animations: frames come as the clock moves, not all in one idle
        ShadowChoreographer.setPaused(true);
        launcher.startBackend();
        // Mia signed up on another device; Leo (120) and Ana (80) have played
        SignUpReq req = new SignUpReq();
        req.competitionId = 50001;
        new Peer(10001).call("signUp", req, null);
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        CompetitionActivity list = CompetitionJobTest.openFromEarnGold(launcher, main);
        RecyclerView flow = list.rv_flow;
        launcher.runUntil(() -> flow.getAdapter() != null && flow.getAdapter().getItemCount() == 2, 5000);
        launcher.idleFor(300);
        StartApp.tap(flow.findViewHolderForAdapterPosition(0).itemView);

        CompetitionSignUpActivity signUp = launcher.runUntilScreen(CompetitionSignUpActivity.class, 5000);
        RecyclerView strip = signUp.rankRecyclerView;
        // The wait is not asserted; the count check that follows reports a timeout as a wrong
        // count.
        launcher.runUntil(() -> strip.getVisibility() == View.VISIBLE && strip.getAdapter() != null
                && strip.getAdapter().getItemCount() == 4, 5000);
        // Leo, Ana, Mia and the strip's closing entry
        assertEquals(4, strip.getAdapter().getItemCount());
        launcher.idleFor(300);
        launcher.shoot(signUp);

        // The whole strip is the tap target, not one of its rows.
        StartApp.tap(strip);
        GoldRankActivity rank = launcher.runUntilScreen(GoldRankActivity.class, 5000);
        TextView myRank = rank.findViewById(R.id.rankTextView);
        // Mia is 3rd behind Leo (120) and Ana (80). The text is awaited because the rank loads
        // after the screen opens.
        launcher.runUntil(() -> "3rd".equals(myRank.getText().toString()), 5000);
        assertEquals("3rd", myRank.getText().toString());
        assertEquals("Mia", ((TextView) rank.findViewById(R.id.nameTextView)).getText().toString());
        // rows is the fragment's own list, so each poll sees items added later without it being
        // read again. The items are Objects and are cast to RankData to check their order.
        List<Object> rows = rank.goldRankFragment.items;
        launcher.runUntil(() -> rows.size() == 3, 3000);
        assertEquals(3, rows.size());
        assertEquals("Leo", ((RankData) rows.get(0)).nickName);
        assertEquals("Ana", ((RankData) rows.get(1)).nickName);
        assertEquals("Mia", ((RankData) rows.get(2)).nickName);
        // textsOf checks that the rank is drawn in the container as well as held in the data.
        assertTrue(Launcher.textsOf(rank.findViewById(R.id.container)).contains("Leo"));
        launcher.shoot(rank);
        launcher.closeAll();
    }
}
