/*
 * Hosts the gift dialog's pager. Each page is a NikoGiftDialogDivisionFragment for one category
 * type and source. initViewsAndEvents asks the presenter to refresh gifts, and the presenter
 * answers with showPage, giving a page count and a target page. showPage builds or resizes the
 * pager adapter, rebuilds the page dots and registers a listener that lights the dot of the
 * selected page. The layout follows the activity's requested orientation, and the empty state
 * depends on the source. Page indices are mirrored whenever the layout is right-to-left, both when
 * scrolling and when creating page fragments.
 */
package com.dallevex.niko.livingroom.activity.fragment.gift;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.presenter.impl.NikoGiftDialogPresenter;
import com.dallevex.niko.livingroom.view.INikoGiftDialogFragmentView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.loading.INikoStateViewHelper;
import huya.com.libcommon.loading.NikoStateViewHelper;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.ArrayList;

/**
 * Hosts the pager of grid pages and its page dots. The presenter reports the page count through
 * showPage.
 */
public class NikoGiftDialogFragment extends BaseFragment implements INikoGiftDialogFragmentView {
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.ll_dot_container)
    LinearLayout mDotContainer;
    @Bind(R.id.gift_dialog_fragment_root_view)
    ViewGroup mRlRootView;

    /**
     * Holds the page count last passed to showPage, not a page index; -1 ensures the first call
     * never matches and so builds the adapter.
     */
    private int currentPage = -1;

    private static final String KEY_TYPE = "key_type";
    private static final String KEY_FROM = "key_from";

    /**
     * Category type forwarded to every page fragment; 0 unless the bundle sets it.
     */
    private int type = 0;

    private int from;

    private ViewPagerAdapter pagerAdapter;


    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    public static NikoGiftDialogFragment newInstance(int type, int from) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_FROM, from);
        NikoGiftDialogFragment fragment = new NikoGiftDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE);
            from = getArguments().getInt(KEY_FROM);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // A landscape request picks the land layout; any other request, or no activity, falls back
        // to the portrait layout.
        Activity activity = getActivity();
        if (activity != null) {
            int orientation = activity.getRequestedOrientation();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                LogUtils.d("orientation == Configuration.ORIENTATION_LANDSCAPE");
                return R.layout.niko_fragment_gift_dialog_tools_land;
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                LogUtils.d("orientation == Configuration.ORIENTATION_PORTRAIT");
                return R.layout.niko_fragment_gift_dialog_tools;
            }
        }

        return R.layout.niko_fragment_gift_dialog_tools;

    }

    @Override
    protected INikoStateViewHelper getNikoStateViewHelper() {
        // from == 4 uses the IM empty view
        if (from == 4) {
            return new NikoStateViewHelper.Builder(getContext())
                    .setContentObject(getLoadingTargetView())
                    .setEmptyView(R.layout.niko_im_gift_dialog_no_data_layout, R.id.niko_gift_dialog_tv_common_no_data, 0)
                    .setErrorView(R.layout.common_loading_exception, R.id.tv_common_exception, R.id.try_btn)
                    .setNetWorkErrorView(R.layout.common_loading_no_network, R.id.tv_no_wifi, R.id.try_btn)
                    .setLoadingView(R.layout.niko_gift_dialog_loading_layout, R.id.loading_text)
                    .setIsShowRetryButton(isShowRetryButton())
                    .setOnRefreshListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRefreshClick((INikoStateViewHelper.State) v.getTag());
                        }
                    })
                    .build();
        }
        return new NikoStateViewHelper.Builder(getContext())
                .setContentObject(getLoadingTargetView())
                .setEmptyView(R.layout.niko_gift_dialog_no_data_layout, R.id.niko_gift_dialog_tv_common_no_data, 0)
                .setErrorView(R.layout.common_loading_exception, R.id.tv_common_exception, R.id.try_btn)
                .setNetWorkErrorView(R.layout.common_loading_no_network, R.id.tv_no_wifi, R.id.try_btn)
                .setLoadingView(R.layout.niko_gift_dialog_loading_layout, R.id.loading_text)
                .setIsShowRetryButton(isShowRetryButton())
                .setOnRefreshListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefreshClick((INikoStateViewHelper.State) v.getTag());
                    }
                })
                .build();
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    public NikoGiftDialogPresenter newPresenter() {
        return new NikoGiftDialogPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading, empty and error states are laid over the root container.
        return mRlRootView;
    }

    @Override
    public void showPage(int page, int position) {
        if (page == currentPage) {
            scrollToPage(page, position);
        } else {
            updateDots(page);
            // A listener is added on every new count, and it keeps the count of its own call for
            // mirroring.
            mViewPager.addOnPageChangeListener(new PageChangedListener(page));
            if (pagerAdapter != null) {
                // When shrinking while on or beyond the new last page, the pager first moves to
                // that last page. Example: going from 3 pages to 2 while on item 2 moves to
                // logical page 1.
                if (mViewPager.getCurrentItem() >= page - 1) {
                    scrollToPage(page, page - 1);
                }
                pagerAdapter.setCount(page);
                // Passes the old count, so that many pages get new ids and are created again with
                // fresh data.
                pagerAdapter.requestRefresh(currentPage);
                currentPage = page;
            } else {
                currentPage = page;
                // Keeping up to 16 pages on each side alive stops swipes from destroying and
                // rebuilding grid pages.
                mViewPager.setOffscreenPageLimit(16);
                pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), type, page, from);
                mViewPager.setAdapter(pagerAdapter);
                scrollToPage(page, position);
            }
        }

    }

    public void refreshPager() {
        // Does nothing before the first showPage or while detached; otherwise all currentPage
        // pages are recreated.
        if (pagerAdapter != null && isAdded()) {
            pagerAdapter.requestRefresh(currentPage);
        }
    }

    @Override
    public void onDestroy() {
        // Listeners and dots are removed before the base class tears the fragment down.
        mViewPager.clearOnPageChangeListeners();
        mDotContainer.removeAllViews();
        super.onDestroy();
    }

    private void scrollToPage(int page, int position) {
        // Under RTL the item index is mirrored: with 4 pages, logical page 1 becomes item 2.
        if (LanguageUtil.isLayoutRtl()) {
            mViewPager.setCurrentItem(page - 1 - position);
        } else {
            mViewPager.setCurrentItem(position);
        }
    }

    private void updateDots(int pages) {
        // Old dots are cleared first, so a repeated call never adds to the previous set.
        mDotContainer.removeAllViews();
        int dotSize = DensityUtil.dip2px(getContext(), 4);
        // One params object is shared by all dots: 4dp square with an 8dp left margin.
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(dotSize, dotSize);
        lps.leftMargin = DensityUtil.dip2px(getContext(), 8);
        if (pages > 1) {
            // Only the first dot starts enabled; PageChangedListener moves the enabled state
            // later.
            for (int i = 0; i < pages; i++) {
                TextView textView = new TextView(getContext());
                textView.setBackgroundResource(R.drawable.bg_gift_dialog_dot);
                textView.setEnabled(i == 0);
                textView.setLayoutParams(lps);
                mDotContainer.addView(textView);
            }
            mDotContainer.setVisibility(View.VISIBLE);
        } else {
            // With one page or none the row is hidden but keeps its space, because it is INVISIBLE
            // rather than GONE.
            mDotContainer.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    protected void initViewsAndEvents() {
        ((NikoGiftDialogPresenter) presenter).refreshGifts(type, from);
        if (from == 4) {
            mRlRootView.setBackgroundColor(Color.parseColor("#F6F6F5"));
        }
    }


    /**
     * FragmentPagerAdapter finds existing page fragments by item id. Changing a position's id
     * therefore forces getItem to build a new fragment for it.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {

        private int count;

        private int type;

        private int from;

        /**
         * Item id for each position. Ids are added as positions are first seen and raised by 100
         * each time a page is refreshed.
         */
        private ArrayList<Long> itemIds = new ArrayList<>();

        /**
         * Number of getItemPosition calls still to be answered with POSITION_NONE after
         * requestRefresh.
         */
        private int refreshCount = 0;

        private Fragment currentFragment;

        ViewPagerAdapter(FragmentManager fm, int type, int count, int from) {
            super(fm);
            this.type = type;
            this.count = count;
            this.from = from;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void requestRefresh(int page) {
            // notifyDataSetChanged makes the pager call getItemPosition once for each live page
            // fragment.
            refreshCount = page;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            if (refreshCount > 0) {
                // The countdown index, not the object passed in, picks which id changes. With
                // refreshCount 3, three calls raise the ids at indices 2, 1 and 0.
                int index = --refreshCount;
                // change the item id so the pager recreates this page
                if (index < itemIds.size()) {
                    long itemId = itemIds.remove(index);
                    itemIds.add(index, itemId + 100L);
                }
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public long getItemId(int position) {
            // A position not seen before appends a new id equal to that position.
            if (position >= itemIds.size()) {
                itemIds.add((long) position);
                return position;
            } else {
                return itemIds.get(position);
            }
        }

        @Override
        public Fragment getItem(int position) {
            if (LanguageUtil.isLayoutRtl()) {
                // Under RTL, item indices map to reversed logical pages: with 3 pages, item 0
                // builds page 2.
                position = getCount() - 1 - position;
            }
            Fragment fragment;
            // Each branch creates a page with the same arguments; the page fragment itself picks
            // its adapter and presenter from type.
            if (type == 2) {
                fragment = NikoGiftDialogDivisionFragment.newInstance(type, position, from);
            } else if (type == 1) {
                fragment = NikoGiftDialogDivisionFragment.newInstance(type, position, from);
            } else {
                fragment = NikoGiftDialogDivisionFragment.newInstance(type, position, from);
            }
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Keeps the fragment the pager currently treats as its primary item.
            currentFragment = (Fragment) object;
        }

        @Override
        public int getCount() {
            return count;
        }
    }

    /**
     * Moves the highlighted dot as the user pages. The count is captured at creation so that RTL
     * items map to the right dot.
     */
    private class PageChangedListener implements ViewPager.OnPageChangeListener {

        private int page;

        PageChangedListener(int page) {
            this.page = page;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Under RTL with 4 pages, selecting item 0 lights dot 3.
            highlightDot(LanguageUtil.isLayoutRtl() ? page - 1 - position : position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        private void highlightDot(int position) {
            // Hidden dots, as with a single page, are left untouched.
            if (mDotContainer.getVisibility() != View.VISIBLE) {
                return;
            }
            int childCount = mDotContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                TextView dot = (TextView) mDotContainer.getChildAt(i);
                // Exactly one dot is enabled when the position lies within the dot count;
                // otherwise none is.
                dot.setEnabled(i == position);
            }
        }
    }

}
