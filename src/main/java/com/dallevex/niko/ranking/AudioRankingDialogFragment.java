/*
 * Shows a bottom-anchored ranking dialog with two pages, a day page and a week page, plus two
 * toggle buttons that switch the ranking type. rankType and rankPeriod hold the current filter:
 * the toggles set rankType and call refreshRanking, while swiping sets rankPeriod from the page
 * index. Either path pushes the filter into the current page's child fragment through
 * changeFilter, then logs tracking events through trackRankShow. The pager adapter keeps
 * references to the two child fragments so those calls can reach them.
 */
package com.dallevex.niko.ranking;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;
import com.dallevex.omhcg.view.util.DialogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class AudioRankingDialogFragment extends FixedDialogFragment {
    /**
     * Title order must match page order: index 0 is the day page and index 1 the week page.
     * onPageSelected relies on this when it sets rankPeriod to position + 1.
     */
    private String[] tabTitles = new String[]{
            BaseApp.getInstance().getString(R.string.title_ranking_day),
            BaseApp.getInstance().getString(R.string.title_ranking_weeks),
    };
    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.view_page)
    ViewPager viewPage;
    @Bind(R.id.tv_contribution)
    TextView tvContribution;
    @Bind(R.id.tv_attractive)
    TextView tvAttractive;
    @Bind(R.id.iv_help)
    ImageView ivHelp;
    private MyAdapter adapter;
    /**
     * Index of the current page; it stays 0 until the first page change.
     */
    private int selectedPage;

    private Dialog helpDialog;
    /**
     * 当前贡献/魅力榜
     */
    private int rankType = 1;
    /**
     * 当前日榜1/周榜2
     */
    private int rankPeriod = 1;
    /**
     * contributionFragment holds the page-0 (day) fragment and attractiveFragment the page-1
     * (week) fragment. Both are set by the adapter and stay null until the pager creates them.
     */
    private AudioRankingChildFragment contributionFragment;
    private AudioRankingChildFragment attractiveFragment;
    /**
     * Rank type that was last pushed by a page change. onPageSelected refilters only when rankType
     * differs from it, and refreshRanking does not update it.
     */
    private int lastRankType = 1;

    //是否是从房间打开
    private boolean fromLivingRoom;

    /**
     * Dismisses any instance registered under the class's simple name, then shows a fresh one
     * under that same tag, so a repeat call replaces the open dialog instead of adding a second.
     */
    public static AudioRankingDialogFragment show11(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(AudioRankingDialogFragment.class.getSimpleName());
        if (fragment != null) {
            ((AudioRankingDialogFragment) fragment).dismissAllowingStateLoss();
        }
        AudioRankingDialogFragment audioRankingDialogFragment = new AudioRankingDialogFragment();
        audioRankingDialogFragment.showAllowingStateLoss(activity.getSupportFragmentManager(), AudioRankingDialogFragment.class.getSimpleName());
        return audioRankingDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar and the full-screen dim style; the window size is set later in onStart.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreenDim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_audio_ranking, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart, so the layout is set here: pinned to the
        // bottom, full width and 454 dp tall, converted to pixels for the screen density.
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ScreenUtil.dp2px(454f);
        getDialog().getWindow().setAttributes(wlp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupPages, which dereferences viewPage and tabLayout.
        ButterKnife.bind(this, view);
        setupPages();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    void setupPages() {
        // Read once per view creation; every tracking event sends from=1 when this is true and
        // from=2 otherwise.
        fromLivingRoom = LivingRoomManager.getInstance().checkIsOwnRoom();
        adapter = new MyAdapter(getChildFragmentManager());
        viewPage.setAdapter(adapter);
        // The two titles line up with the adapter's two pages.
        tabLayout.setViewPager(viewPage, tabTitles);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
                // Page 0 maps to period 1 (day) and page 1 to period 2 (week).
                rankPeriod = position + 1;
                // Example: rankType and lastRankType both start at 1. A toggle to the other type
                // makes refreshRanking refilter only the current page. The next swipe then finds
                // the two values unequal, calls changeFilter on the newly selected page with the
                // new type and its period, and records the type. A swipe back finds them equal and
                // leaves that page's filter unchanged.
                if (lastRankType != rankType) {
                    if (selectedPage == 0) {
                        if (contributionFragment != null)
                            contributionFragment.changeFilter(rankType, rankPeriod);
                    } else if (selectedPage == 1) {
                        if (attractiveFragment != null)
                            attractiveFragment.changeFilter(rankType, rankPeriod);
                    }
                    lastRankType = rankType;
                }
                // Logged on every page selection, even when no refilter happened.
                trackRankShow();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // The help dialog is created against the activity rather than inside this fragment, so it
        // is dismissed explicitly before the fragment goes away.
        if (helpDialog != null && helpDialog.isShowing()) {
            helpDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_contribution)
    void onContribution() {
        // Rapid repeated taps are ignored before the type changes.
        if (RxClickUtils.isFastClick()) {
            return;
        }
        rankType = AudioRankingChildFragment.TYPE_CONTRIBUTION;
        refreshRanking();
    }

    @OnClick(R.id.tv_attractive)
    void onAttractive() {
        if (RxClickUtils.isFastClick()) {
            return;
        }
        rankType = AudioRankingChildFragment.TYPE_ATTRACTIVE;
        refreshRanking();
    }

    @OnClick(R.id.iv_help)
    void onHelp() {
        // Any help dialog still showing is closed first, so only the newest one is referenced and
        // later dismissed in onDestroy.
        if (helpDialog != null && helpDialog.isShowing()) {
            helpDialog.dismiss();
        }
        TrackerManager.getInstance().onEvent(EventEnum.ROOMRANKING_WENHAO_CLICK, "from", fromLivingRoom ? "1" : "2");
        helpDialog = DialogUtil.showAudioRankingDialog(getActivity());
    }


    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The pager calls getItem only when the child FragmentManager has no fragment for that
         * position. Page 0 gets period 1 and page 1 gets period 2, both with the current rankType.
         * Creating page 0 also logs the day-list show event.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                TrackerManager.getInstance().onEvent(EventEnum.CONTRIBUTION_DAYLIST_SHOW, "from", fromLivingRoom ? "1" : "2");
                contributionFragment = AudioRankingChildFragment.newInstance(rankType, 1);
                return contributionFragment;
            } else {
                attractiveFragment = AudioRankingChildFragment.newInstance(rankType, 2);
                return attractiveFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                contributionFragment = (AudioRankingChildFragment) item;
            } else {
                attractiveFragment = (AudioRankingChildFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


    /**
     * Logs a click event and a show event for the current type and period. Contribution with
     * period 2, or the other type with any period other than 1, counts as the week list;
     * everything else counts as the day list.
     */
    private void trackRankShow() {
        if (rankType == AudioRankingChildFragment.TYPE_CONTRIBUTION) {
            if (rankPeriod == 2) {
                TrackerManager.getInstance().onEvent(EventEnum.CONTRIBUTION_WEEKLIST_CLICK, "from", fromLivingRoom ? "1" : "2");
                TrackerManager.getInstance().onEvent(EventEnum.CONTRIBUTION_WEEKLIST_SHOW, "from", fromLivingRoom ? "1" : "2");
            } else {
                TrackerManager.getInstance().onEvent(EventEnum.CONTRIBUTION_DAYLIST_CLICK, "from", fromLivingRoom ? "1" : "2");
                TrackerManager.getInstance().onEvent(EventEnum.CONTRIBUTION_DAYLIST_SHOW, "from", fromLivingRoom ? "1" : "2");
            }
        } else {
            if (rankPeriod == 1) {
                TrackerManager.getInstance().onEvent(EventEnum.CHARISMA_DAYLIST_CLICK, "from", fromLivingRoom ? "1" : "2");
                TrackerManager.getInstance().onEvent(EventEnum.CHARISMA_DAYLIST_SHOW, "from", fromLivingRoom ? "1" : "2");
            } else {
                TrackerManager.getInstance().onEvent(EventEnum.CHARISMA_WEEKLIST_CLICK, "from", fromLivingRoom ? "1" : "2");
                TrackerManager.getInstance().onEvent(EventEnum.CHARISMA_WEEKLIST_SHOW, "from", fromLivingRoom ? "1" : "2");
            }
        }
    }

    /**
     * Highlights the chosen toggle with the orange rounded background and white text and clears
     * the other one, where background resource 0 removes the background. It then refilters only
     * the fragment of the selected page and logs the view. The other page keeps its old filter
     * until a swipe reaches it while the type differs from lastRankType.
     */
    void refreshRanking() {
        if (rankType == AudioRankingChildFragment.TYPE_CONTRIBUTION) {
            tvContribution.setBackgroundResource(R.drawable.btn_orange_rounded);
            tvAttractive.setBackgroundResource(0);
            tvAttractive.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.textColorB));
            tvContribution.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.white));
        } else {
            tvContribution.setBackgroundResource(0);
            tvAttractive.setBackgroundResource(R.drawable.btn_orange_rounded);
            tvAttractive.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.white));
            tvContribution.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.textColorB));
        }
        if (selectedPage == 0) {
            if (contributionFragment != null) {
                contributionFragment.changeFilter(rankType, rankPeriod);
            }
        } else if (selectedPage == 1) {
            if (attractiveFragment != null) {
                attractiveFragment.changeFilter(rankType, rankPeriod);
            }
        }
        trackRankShow();

    }
}
