/*
 * Shows a fixed-size dialog with day, week and month ranking tabs, each page a
 * LivingRoomGamePlatformRankFragment created for its rank type. show() dismisses any copy already
 * shown under TAG before adding a new one. onViewCreated binds the views and then runs
 * setupViewPager. setupViewPager wires the adapter, a listener that reports which tab is shown,
 * and the tab strip. The tab titles are read from resources when the instance is built, so
 * BaseApp's context must be ready by then.
 */
package com.dallevex.niko.livingroom.activity.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.activity.fragment.LivingRoomGamePlatformRankFragment;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

import io.reactivex.annotations.Nullable;

public class LivingRoomGamePlatformRankDialogFragment extends FixedDialogFragment {
    public static String TAG = "LivingRoomGamePlatformRankDialogFragment";

    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @Bind(R.id.view_page)
    ViewPager viewPager;

    /**
     * The length of this array is the page count returned by getCount, so it must stay in step
     * with the cases in getItem. A fourth title would give a page for which getItem returns null.
     */
    private String[] tabTitles = new String[]{
            BaseApp.getContext().getResources().getString(R.string.title_ranking_day),
            BaseApp.getContext().getResources().getString(R.string.title_ranking_weeks),
            BaseApp.getContext().getResources().getString(R.string.title_ranking_month)
    };



    /**
     * Returns null and shows nothing when the activity is null or finishing. Otherwise an instance
     * already registered under TAG is dismissed first, so only one ranking dialog is on screen at
     * a time.
     */
    public static LivingRoomGamePlatformRankDialogFragment show(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
            if (fragment != null) {
                ((LivingRoomGamePlatformRankDialogFragment)fragment).dismissAllowingStateLoss();
            }
            LivingRoomGamePlatformRankDialogFragment f2 = new LivingRoomGamePlatformRankDialogFragment();
            f2.setIsHideNav(true);
            f2.showAllowingStateLoss(activity.getSupportFragmentManager(), TAG);
            return f2;
        }
        return null;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialogTransparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_game_platform_rank, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before setupViewPager, which dereferences viewPager and tabLayout.
        ButterKnife.bind(this, view);
        setupViewPager();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window is sized here rather than in onCreateView because the dialog's window is in
        // place by onStart. The result is 328 by 400 dp.
        if (getDialog().getWindow() != null){
            getDialog().getWindow().setLayout(ScreenUtil.dp2px(328), ScreenUtil.dp2px(400));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated ViewBinder's unbind, which nulls tabLayout and viewPager.
        ButterKnife.unbind(this);
    }

    private void setupViewPager() {
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild the rank fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // The rank type is position + 1, so tab 0 gives 1, tab 1 gives 2 and tab 2 gives
                // 3. Any other position falls through the switch and returns null.
                LivingRoomGamePlatformRankFragment f = null;
                // rank types: 1 = day, 2 = week, 3 = month
                switch (position) {
                    case 0:
                        f = LivingRoomGamePlatformRankFragment.newInstance(1);
                        break;
                    case 1:
                        f = LivingRoomGamePlatformRankFragment.newInstance(2);
                        break;
                    case 2:
                        f = LivingRoomGamePlatformRankFragment.newInstance(3);
                        break;
                }
                return f;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 1 or 2 reports the day label, which matches tab 0.
                String type;
                if (position == 1){
                    type = "周榜";
                }else if (position == 2){
                    type = "月榜";
                }else {
                    type = "日榜";
                }
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SYS_SHOW_RANKING_LIVEROOM, "type", type);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Passing the same titles array keeps the labels in the tab strip aligned with the
        // adapter's pages.
        tabLayout.setViewPager(viewPager, tabTitles);
        // The listener above only reacts to page selections made after setup, so the starting day
        // tab is reported here once.
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SYS_SHOW_RANKING_LIVEROOM, "type", "日榜");
    }
}
