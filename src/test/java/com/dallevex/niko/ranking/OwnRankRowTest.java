/*
 * Drives a real AudioRankingChildFragment for the daily contributors inside a bare Robolectric
 * activity, against the local backend, and then feeds its showMyRank method hand-built entries.
 * Setup waits until the backend's first page has left the list empty, so the rows the test sets
 * come after that answer. Each call of ownRow then reads the own row's views back as one string,
 * and the test compares four such strings in turn on the same fragment.
 */
package com.dallevex.niko.ranking;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.RoomGiftRankData;
import com.dallevex.omhcg.hcg.UserMini;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The user's own row under a room ranking: a rank up to 50 is shown as it is (the first three
 * with a crown), a rank beyond the 50 listed rows as "50+", and no rank as "not ranked".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class OwnRankRowTest {

    private AudioRankingChildFragment ranking;
    private View root;

    @Before
    public void openTheDayContributors() throws InterruptedException {
        BackendServer.start();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ranking = AudioRankingChildFragment.newInstance(AudioRankingChildFragment.TYPE_CONTRIBUTION,
                AudioRankingChildFragment.PERIOD_DAY);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranking).commitNow();
        root = ranking.getView();
        // the first page's answer (an empty room) comes before the rows are set here
        View empty = root.findViewById(R.id.tv_empty_rank);
        // Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper each
        // time so the callbacks posted by the answer run.
        for (int i = 0; i < 100 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Hidden views read as "-": ownRow(2) gives "2 - crown Mia 7", that is the rank text, no
     * unranked label, the crown, the nickname and the rank value 7 as the tv_medal text.
     */
    private String ownRow(int rankIndex) {
        RoomGiftRankData mine = new RoomGiftRankData();
        mine.user = new UserMini();
        mine.user.nickName = "Mia";
        mine.rankIndex = rankIndex;
        mine.rankValue = 7;
        ranking.showMyRank(mine);
        TextView rank = root.findViewById(R.id.tv_ranking);
        return (rank.getVisibility() == View.VISIBLE ? rank.getText() : "-") + " "
                + (root.findViewById(R.id.tv_no_ranking).getVisibility() == View.VISIBLE ? "unranked" : "-") + " "
                + (root.findViewById(R.id.iv_crown).getVisibility() == View.VISIBLE ? "crown" : "-") + " "
                + ((TextView) root.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) root.findViewById(R.id.tv_medal)).getText();
    }

    @Test
    public void theOwnRowShowsTheRankUpToFiftyAndBeyondItFiftyPlus() {
        assertEquals("2 - crown Mia 7", ownRow(2));
        assertEquals("12 - - Mia 7", ownRow(12));
        // Rank 51 is past the 50 listed rows, so the rank text reads "50+" and no crown shows.
        assertEquals("50+ - - Mia 7", ownRow(51));
        // Rank 0 hides the rank text and shows the unranked label in its place.
        assertEquals("- unranked - Mia 7", ownRow(0));
        assertTrue(root.findViewById(R.id.view_myrank).getVisibility() == View.VISIBLE);
    }
}
