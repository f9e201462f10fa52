/*
 * Shows another user's games on two tabs, with tab 0 for recently played games and tab 1 for often
 * played ones. A caller passes a UserInfo through start, and initData reads it back from the
 * intent before requesting both lists by that user's uid. On a successful response the lists are
 * stored and the pager adapter is built, so each page's fragment gets one of them. Until then the
 * pager has no adapter and the loading tip shows loading. Tracking events record which tab is
 * shown, both on first load and on each page change.
 */
package com.dallevex.omhcg.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.GetUserProfileGamesRsp;
import com.dallevex.omhcg.hcg.RecentUserGame;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class UserGameActivity extends BaseActivity {
    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.view_page)
    ViewPager viewPager;
    @Bind(com.dallevex.pokogame.R.id.loadingTip)
    LoadingTip loadingTip;
    private UserInfo userInfo;
    private List<UserGame> oftenGames;
    private List<RecentUserGame> recentGames;
    /**
     * Index order must match MyAdapter.getItem, so index 0 is the recent title and index 1 the
     * often title.
     */
    private String[] tabTitles = {BaseApp.getInstance().getString(R.string.title_recently_game),
            BaseApp.getInstance().getString(R.string.title_often_game)};
    private MyAdapter adapter;

    public static void start(Activity context, UserInfo userInfo) {
        Intent intent = new Intent(context, UserGameActivity.class);
        // The key "UserInfo" must match the one read back in initData.
        intent.putExtra("UserInfo", userInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_game;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // userInfo has to be set here because hideNetworkTip, called next, reads its uid.
            userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        }
        initToolbarById(R.string.title_game);
        hideNetworkTip();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the recent-games tab, matching getItem and tabTitles.
                if (position == 0) {
                    TrackerManager.getInstance().onEvent(EventEnum.PLAYED_RECENTLY_SHOW);
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.PLAYED_OFTEN_SHOW);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Loads the user's recent and often played games and sets up the pages
    private void hideNetworkTip() {
        // The pager starts on page 0, so this sends the recent-tab event that a page change would
        // otherwise send.
        TrackerManager.getInstance().onEvent(EventEnum.PLAYED_RECENTLY_SHOW);
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so these
        // callbacks never touch the views of a destroyed activity.
        UserClient.getUserProfileGames2(userInfo.getUid())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<GetUserProfileGamesRsp>>() {
                    @Override
                    public void handleResult(TafResponse<GetUserProfileGamesRsp> response) {
                        // On a failed response nothing is stored and no adapter is set, so the
                        // pager stays empty.
                        if (response.isSuccess()) {
                            oftenGames = response.getData().oftenGames;
                            recentGames = response.getData().recentGames;
                            // The adapter is created only after both lists are stored, because
                            // getItem reads those fields when it builds each page.
                            adapter = new MyAdapter(getSupportFragmentManager());
                            viewPager.setAdapter(adapter);

                            // This runs after setAdapter so the tab strip can bind to pages that
                            // already exist, labelled from tabTitles.
                            tabLayout.setViewPager(viewPager, tabTitles);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The tip switches to finish once the stream completes, whether or not
                        // isSuccess was true.
                        loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                    }
                });
    }



    /**
     * Builds the two fragments that hold the pages, passing each page its own list and the same
     * userInfo.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // The false flag marks this page's list as recent games, not often games.
                return UserGameFragment.newInstance(recentGames, userInfo, false);
            } else {
                return UserGameFragment.newInstance(oftenGames, userInfo, true);
            }
        }


        @Override
        public int getCount() {
            // The page count is fixed at 2 to match the two entries in tabTitles.
            return 2;
        }

    }
}
