/*
 * Hosts a two-page screen: a ViewPager of MyVisitorsHistoryFragment pages tied to a
 * SlidingTabLayout with two string titles. The pager adapter creates each page, using
 * newInstance(true) for page 0 and newInstance(false) for page 1, and keeps it in a field. The
 * page-change listener reads those fields to log a tracker event and call trackShow on the page
 * just selected. initData relies on mTabLayout and mViewPager already being bound when it runs.
 */
package com.dallevex.omhcg.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

public class VisitorsHistoryActivity extends BaseActivity {
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Assigned only inside getItem, so it stays null until the pager first builds page 0; the
     * listener checks for that.
     */
    MyVisitorsHistoryFragment visitorsFragment;
    MyVisitorsHistoryFragment footprintFragment;

    /**
     * Opens this screen from any FragmentActivity, with no extras.
     */
    public static void launch(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, VisitorsHistoryActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(null);
        // A limit of 2 keeps both pages attached while the user switches between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gets newInstance(true) and is kept in visitorsFragment; every other
                // position gets newInstance(false) and is kept in footprintFragment.
                if (position == 0) {
                    visitorsFragment = MyVisitorsHistoryFragment.newInstance(true);
                    return visitorsFragment;
                } else {
                    footprintFragment = MyVisitorsHistoryFragment.newInstance(false);
                    return footprintFragment;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs only on a page change, not for the page shown when the screen first opens.
                if (position == 0) {
                    TrackerManager.getInstance().onEvent(EventEnum.VISITOR_RECORD_CLICK);
                    if (visitorsFragment != null) {
                        visitorsFragment.trackShow();
                    }
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.MY_FOOTPRINT_CLICK);
                    if (footprintFragment != null) {
                        footprintFragment.trackShow();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The title order must match the adapter positions: title_visitor1 labels page 0 and
        // title_visitor2 labels page 1.
        mTabLayout.setViewPager(mViewPager, new String[]{getString(R.string.title_visitor1), getString(R.string.title_visitor2)});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitors_history;
    }
}
