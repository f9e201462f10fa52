/*
 * Unit-tests SignInDailyAdapter without a real RecyclerView. Each test feeds an award list through
 * setAwardData, then creates and binds one holder per day by hand. It reads each cell's cover and
 * current icons back as a single word through state. The ImageView passed in stands for the
 * dialog's today picture, whose tag_second tag the adapter sets; getCurrentCoinNum reports the
 * coins of the marked day. setUp builds a fresh adapter and view for every test, so no test sees
 * another's binding.
 */
package com.dallevex.omhcg.ui.sign;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CheckinAwardInfo;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The days of the check-in sheet (SignInDailyAdapter as the sign-in dialog fills it with the days
 * signed in this period): the signed days are covered, the next day is today's award (its coins
 * counted, its picture tagged coin or ticket), later days are plain; a sign moves the mark one day on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class SignInDayRulesTest {

    /**
     * These are the award type codes as CheckinAwardInfo carries them, and the tag checks below
     * tie 3 to coin and 1 to ticket.
     */
    private static final int COIN = 3, TICKET = 1;

    private Activity activity;
    private SignInDailyAdapter adapter;
    private ImageView today;
    private final ArrayList<RecyclerViewHolder> days = new ArrayList<>();

    /**
     * Only the day, its label, the type and the count matter to these checks; the zero and empty
     * arguments are never looked at.
     */
    private static CheckinAwardInfo award(int day, int type, int num) {
        return new CheckinAwardInfo(day, 0, 0, "day " + day, "", type, "", num);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter gets a four-column grid helper, with null and 0 for the remaining arguments;
        // the tests only bind cells and never lay them out.
        adapter = new SignInDailyAdapter(activity, new GridLayoutHelper(4), null, 0);
        today = new ImageView(activity);
    }

    /** Fills the sheet as the dialog does after loading, with daysSigned days signed, and binds every day. */
    private void load(int daysSigned, CheckinAwardInfo... awards) {
        ArrayList<CheckinAwardInfo> list = new ArrayList<>();
        Collections.addAll(list, awards);
        adapter.setAwardData(list, today, daysSigned);
        days.clear();
        // The parent exists only to inflate cells into, and every day is created with view type 0.
        FrameLayout parent = new FrameLayout(activity);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerViewHolder h = adapter.createItemViewHolder(parent, 0);
            adapter.onBindViewHolder(h, i);
            days.add(h);
        }
    }

    private String state(int day) {
        RecyclerViewHolder h = days.get(day);
        boolean covered = h.getView(R.id.icon_cover).getVisibility() == View.VISIBLE;
        boolean current = h.getView(R.id.icon_current).getVisibility() == View.VISIBLE;
        // The two icons map to four words: cover alone gives signed, current alone gives today and
        // neither gives later. Both at once gives both, so a mixed cell fails the equality checks
        // plainly.
        return covered && !current ? "signed" : current && !covered ? "today" : !covered ? "later" : "both";
    }

    @Test
    public void signedDaysAreCoveredTheNextIsTodaysAwardLaterDaysArePlain() {
        // With 2 days signed, indices 0 and 1 are covered and index 2 (30 coins) is today, so the
        // coin count reads 30. Only today's cell shows its number, and index 3 has tv_num gone.
        load(2, award(1, COIN, 10), award(2, COIN, 20), award(3, COIN, 30), award(4, TICKET, 1));
        assertEquals("signed", state(0));
        assertEquals("signed", state(1));
        assertEquals("today", state(2));
        assertEquals("later", state(3));
        assertEquals(30, adapter.getCurrentCoinNum());
        assertEquals("coin", today.getTag(R.id.tag_second));
        assertEquals("30", ((TextView) days.get(2).getView(R.id.tv_num)).getText().toString());
        assertEquals(View.GONE, days.get(3).getView(R.id.tv_num).getVisibility());
    }

    @Test
    public void aTicketDayGivesNoCoins() {
        // With 3 days signed, today falls on the ticket day at index 3. The coin count is
        // therefore 0 and the tag becomes the ticket word tickes.
        load(3, award(1, COIN, 10), award(2, COIN, 20), award(3, COIN, 30), award(4, TICKET, 1));
        assertEquals("today", state(3));
        assertEquals(0, adapter.getCurrentCoinNum());
        assertEquals("tickes", today.getTag(R.id.tag_second));
    }

    @Test
    public void aSignMovesTheMarkOneDayOn() {
        load(0, award(1, COIN, 10), award(2, COIN, 20), award(3, TICKET, 1));
        assertEquals("today", state(0));
        // setCurrentDay(1) moves the mark, but the views keep their old state until rebound. Every
        // holder is therefore bound again through the overload that takes a payload list, the path
        // a partial notify takes.
        adapter.setCurrentDay(1);
        for (int i = 0; i < days.size(); i++) {
            adapter.onBindViewHolder(days.get(i), i, Collections.singletonList((Object) "notify"));
        }
        assertEquals("signed", state(0));
        assertEquals("today", state(1));
        assertEquals("later", state(2));
    }
}
