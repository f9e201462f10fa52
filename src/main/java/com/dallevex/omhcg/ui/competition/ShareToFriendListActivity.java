/*
 * Screen for choosing where to share a competition. start() packs the share data into the Intent,
 * and initData reads it back and builds a two-page pager linked to the sliding tabs: friends at
 * position 0 and groups at position 1. Each page fragment receives the share data through
 * setShareInfo, both when it is first created and when the pager reattaches an existing instance,
 * so a row tap in either list can open ShareAlertDialog with it.
 */
package com.dallevex.omhcg.ui.competition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.entity.CompetitionShareInfo;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class ShareToFriendListActivity extends BaseActivity {

    /**
     * Key shared by start() and initData for the serialized share data.
     */
    private static final String EXTRA_COMPETITION_INFO = "competition_info_extra";

    @Bind(com.dallevex.pokogame.R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private ArrayList<UserInfo> userList = new ArrayList<>();
    private CompetitionShareInfo shareInfo;
    /**
     * Resolved once from the application and indexed by page position, so the order must match
     * getItem: friends first, then groups.
     */
    private final String[] tabTitles = new String[]{
            BaseApp.getInstance().getString(R.string.btn_friends),
            BaseApp.getInstance().getString(R.string.groups),
    };

    /**
     * Launches the picker; shareInfo travels as a Serializable extra that initData reads back.
     */
    public static void start(Context context, CompetitionShareInfo shareInfo) {
        Intent intent = new Intent(context, ShareToFriendListActivity.class);
        intent.putExtra(EXTRA_COMPETITION_INFO, shareInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before the adapter is created, because getItem and instantiateItem hand this value
        // to the fragments.
        shareInfo = (CompetitionShareInfo) getIntent().getSerializableExtra(EXTRA_COMPETITION_INFO);

        initToolbarById(R.string.choose);

        viewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_to_friend_list;
    }

    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 is the group list; any other position, which means 0 given getCount, is
            // the friend list.
            if (position == 1) {
                ShareToGroupListFragment groupListFragment = new ShareToGroupListFragment();
                groupListFragment.setShareInfo(shareInfo);
                return groupListFragment;
            } else {
                ShareToFriendListFragment friendListFragment = new ShareToFriendListFragment();
                friendListFragment.setShareInfo(shareInfo);
                return friendListFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class can return a fragment the FragmentManager already holds, for example
            // after the activity is recreated, without calling getItem, so shareInfo is set again
            // here so that instance gets it too.
            Object item = super.instantiateItem(container, position);
            if (item instanceof ShareToGroupListFragment) {
                ((ShareToGroupListFragment) item).setShareInfo(shareInfo);
            } else if (item instanceof ShareToFriendListFragment) {
                ((ShareToFriendListFragment) item).setShareInfo(shareInfo);
            }
            return item;
        }

        @Override
        public @Nullable
        CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            // Fixed at two pages to match tabTitles and the two branches of getItem.
            return 2;
        }
    }
}
