/*
 * Exercises AudioRankingAdapter without a RecyclerView. The page helper builds consecutive ranking
 * entries and appendData adds them. The rows helper binds every position into a freshly created
 * holder and reads that row's views back as text. The test builds a weekly adapter from two pages
 * and a daily adapter from a single page, and compares their rendered rows.
 */
package com.dallevex.niko.ranking;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.RoomGiftRankData;
import com.dallevex.omhcg.hcg.UserMini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The rows of a room ranking: the first three carry a crown, each row its rank, name and value;
 * the weekly list alone marks the first three with their "Top" badge, and a new page is added
 * after the rows already shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class RankingRowsTest {

    /**
     * Ranks run up from firstRank, each value is 100 minus its rank and each uid is 900 plus its
     * rank, so page(1, "Ana", "Leo") gives Ana rank 1, value 99, uid 901 and Leo rank 2, value 98,
     * uid 902.
     */
    private static List<RoomGiftRankData> page(int firstRank, String... names) {
        List<RoomGiftRankData> list = new ArrayList<>();
        for (String name : names) {
            RoomGiftRankData d = new RoomGiftRankData();
            d.user = new UserMini();
            d.user.nickName = name;
            d.user.uid = 900 + firstRank;
            d.user.udbId = d.user.uid;
            d.rankIndex = firstRank++;
            d.rankValue = 100 - d.rankIndex;
            list.add(d);
        }
        return list;
    }

    /** "rank name value crown-shown top-badge" of each row, as the list draws them. */
    private static List<String> rows(AudioRankingAdapter adapter) {
        List<String> rows = new ArrayList<>();
        // The FrameLayout only serves as the parent passed to onCreateViewHolder for inflating the
        // rows.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder for each position, with that position's view type, so nothing from an
            // earlier bind carries over.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View row = holder.itemView;
            TextView top = row.findViewById(R.id.tv_top);
            rows.add(((TextView) row.findViewById(R.id.tv_ranking)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_medal)).getText() + " "
                    + (row.findViewById(R.id.iv_crown).getVisibility() == View.VISIBLE ? "crown" : "-") + " "
                    + (top.getVisibility() == View.VISIBLE ? top.getText() : "-"));
        }
        return rows;
    }

    @Test
    public void theFirstThreeWearCrownsAndOnlyTheWeekShowsTheirBadges() {
        AudioRankingAdapter week = new AudioRankingAdapter(true, true, null);
        week.appendData(page(1, "Ana", "Leo", "Mia"));
        // A second page starting at rank 4 must follow the first three rows, not replace them.
        week.appendData(page(4, "Ivo"));
        assertEquals("[1 Ana 99 crown Top1, 2 Leo 98 crown Top2, 3 Mia 97 crown Top3, 4 Ivo 96 - -]",
                rows(week).toString());

        // Built with both flags false instead of true: the same crowns, but no Top badges.
        AudioRankingAdapter day = new AudioRankingAdapter(false, false, null);
        day.appendData(page(1, "Ana", "Leo", "Mia", "Ivo"));
        assertEquals("[1 Ana 99 crown -, 2 Leo 98 crown -, 3 Mia 97 crown -, 4 Ivo 96 - -]", rows(day).toString());
    }
}
