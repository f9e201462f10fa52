/*
 * Screen that hosts a two-tab pager, friends at position 0 and groups at position 1. Each tab is a
 * list fragment that receives the IMShareInfo passed to start. start puts the share info into the
 * intent as a serializable extra, and initData reads it back before the pager adapter is created.
 * The tab layout is then attached to the pager.
 */
package com.dallevex.niko.livingroom.activity.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.model.entity.IMShareInfo;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

public class ShareToIMListActivity extends BaseActivity {

    /**
     * Position 1 yields the group list; getItem returns the friend list for every other position.
     */
    public static final int GROUP_PAGE_INDEX = 1;

    @Bind(com.dallevex.pokogame.R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Resolved from the application context when the activity is constructed; the order has to
     * match the pager positions, with friends first and groups second.
     */
    private final String[] tabTitles = new String[]{
            BaseApp.getInstance().getString(R.string.btn_friends),
            BaseApp.getInstance().getString(R.string.groups)
    };
    private IMShareInfo shareInfo;

    public static void start(Context context, IMShareInfo shareInfo) {
        Intent intent = new Intent(context, ShareToIMListActivity.class);
        intent.putExtra("shareInfo", shareInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before setAdapter so the fragments built by getItem receive this value.
        shareInfo = (IMShareInfo) getIntent().getSerializableExtra("shareInfo");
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
            // getItem is called only when a page fragment is first created, so setShareInfo runs
            // on each new fragment at that moment.
            if (position == GROUP_PAGE_INDEX) {
                ShareToIMGroupListFragment fragment = new ShareToIMGroupListFragment();
                fragment.setShareInfo(shareInfo);
                return fragment;
            }
            ShareToIMFriendListFragment fragment = new ShareToIMFriendListFragment();
            fragment.setShareInfo(shareInfo);
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed by pager position; getCount of 2 keeps position within the two titles.
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
