/*
 * Builds one equal-width TextView per page in a horizontal row, registers itself as the pager's
 * page-change listener and keeps currentTab and currentOffset in step with the pager. Page scroll
 * callbacks only move the indicator, which onDraw interpolates between the current tab and the
 * next. Selecting a page or tapping a tab recolours the titles through updateTabStyles.
 * setViewPager must run after the pager has its adapter and before any tab exists, since tabs are
 * created only there.
 */
package com.dallevex.omhcg.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.omhcg.util.ScreenUtil;

/**
 * Tab titles over a ViewPager: one title per page (from the given titles or the adapter's page
 * titles), the current one highlighted and underlined; the indicator follows the pager while it
 * scrolls, and tapping a title shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Selected titles are opaque white; the others are the same white made partly transparent.
     */
    private static final int COLOR_SELECTED = 0xFFFFFFFF;
    private static final int COLOR_NORMAL = 0x99FFFFFF;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the row to the view's width, so the weighted tabs share it
        // equally when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw runs, since the indicator is painted there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFFFFC107);
    }

    public void setViewPager(ViewPager pager) {
        setViewPager(pager, null);
    }

    /**
     * Titles given here replace the adapter's page titles.
     */
    public void setViewPager(ViewPager pager, String[] titles) {
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("the ViewPager needs its adapter first");
        }
        // Detaches from a previous pager so only the current one drives the tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = pager.getAdapter();
        tabsContainer.removeAllViews();
        // A titles array decides the tab count even if it differs from the adapter's count; null
        // page titles become empty text.
        int count = titles != null ? titles.length : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        currentTab = pager.getCurrentItem();
        updateTabStyles();
    }

    /** Same as setViewPager(pager, titles). */
    public void setupWithViewPager(ViewPager pager, String[] titles) {
        setViewPager(pager, titles);
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = ScreenUtil.dp2px(12);
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(position);
            }
        });
        // Width 0 with weight 1 gives every tab the same share of the row.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        currentTab = position;
        // The guard avoids asking the pager for the page it already shows. When the page does
        // change, onPageSelected follows and restyles the tabs again.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        updateTabStyles();
    }

    /**
     * The title view of the tab; null for a position with no tab.
     */
    public TextView getTitleView(int position) {
        if (position < 0 || position >= getTabCount()) {
            return null;
        }
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < getTabCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentTab ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setSelected(i == currentTab);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left of the scroll, so during a drag currentTab may briefly
        // differ from the selected page. Titles are not restyled here; only the indicator moves.
        currentTab = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentOffset = 0;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Moves both edges toward the next tab by the scroll fraction. With tab 0 at 0-100 px, tab
        // 1 at 100-200 px and an offset of 0.5, the edges become 50 and 150 and the centre 100.
        if (next != null && currentOffset > 0) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // The indicator is a fixed 16dp wide, 3dp tall bar centred under the tab, with its bottom
        // 2dp above the view's bottom edge.
        float width = ScreenUtil.dp2px(16);
        float center = (left + right) / 2;
        float bottom = getHeight() - ScreenUtil.dp2px(2);
        canvas.drawRect(center - width / 2, bottom - ScreenUtil.dp2px(3), center + width / 2, bottom, indicatorPaint);
    }
}
