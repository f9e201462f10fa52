/*
 * setData copies the items into the adapter's own list, and getCount multiplies that count by
 * LOOP_FACTOR so the pager can swipe on past the last item. Every position is folded back with
 * toRealPosition before an item is used. instantiateItem builds each page from createItemView,
 * wraps it in a MarginFrame when margins are set and wires the click. The listener added to the
 * pager in the constructor turns selections into onPageChanged and onExpose calls with real
 * indexes. The dot methods work on a layout the caller passes and are driven by the caller with
 * real indexes.
 */
package com.dallevex.omhcg.view.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a banner: one view per item, endlessly repeated when there is more than one item
 * (page n shows item n % realCount), with indicator dots. A subclass may make its own page views,
 * give each page a left and right margin and the item whose dot is selected first, and hears of
 * clicks, page changes and each item's first display (exposure).
 */
public abstract class SmoothBaseBannerAdapter<T> extends PagerAdapter {
    /**
     * 3 items give 30000 pages; page 29999 shows item 29999 % 3 = 2.
     */
    private static final int LOOP_FACTOR = 10000;

    protected final Context context;
    protected final ViewPager viewPager;
    /**
     * getData returns this list itself, so changes made through it reach the pages.
     */
    private final List<T> data = new ArrayList<>();

    public SmoothBaseBannerAdapter(Context context, ViewPager pager) {
        this.context = context;
        this.viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    int real = toRealPosition(position);
                    if (real >= 0) {
                        // This fires on every selection, so an item is exposed again each time its
                        // page comes round.
                        onPageChanged(real);
                        onExpose(data.get(real));
                    }
                }
            });
        }
    }

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public List<T> getData() {
        return data;
    }

    public int getRealCount() {
        return data.size();
    }

    public int toRealPosition(int position) {
        // -1 means no data; with 3 items, position 7 maps to 1.
        return data.isEmpty() ? -1 : position % data.size();
    }

    @Override
    public int getCount() {
        // A single item gets one page with no loop, so it cannot be swiped.
        return data.size() > 1 ? data.size() * LOOP_FACTOR : data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int real = toRealPosition(position);
        final T item = data.get(real);
        View view = createItemView(item);
        // A null from createItemView still yields a blank, clickable page.
        if (view == null) {
            view = new View(context);
        }
        // The click reports the item and real index captured when the page was built.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, real);
            }
        });
        View page = view;
        int marginLeft = getPageMarginLeft();
        int marginRight = getPageMarginRight();
        // The view is wrapped only when there is a margin, and the frame's padding insets it:
        // margins of 20 and 20 leave the view 40 px narrower.
        if (marginLeft != 0 || marginRight != 0) {
            page = new MarginFrame(context);
            page.setPadding(marginLeft, 0, marginRight, 0);
            ((MarginFrame) page).addView(view, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        container.addView(page);
        // This exposes the page built at the pager's current position, the one on screen; with no
        // pager, position 0 counts.
        if (position == (viewPager == null ? 0 : viewPager.getCurrentItem())) {
            onExpose(item);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // The item view leaves its margin frame too, so a subclass may show it again.
        if (object instanceof MarginFrame) {
            ((MarginFrame) object).removeAllViews();
        }
    }

    /** Holds a page's item view inside the page margins. */
    private static class MarginFrame extends FrameLayout {
        MarginFrame(Context context) {
            super(context);
        }
    }

    /** The space left of each page's view, in px. */
    public int getPageMarginLeft() {
        return 0;
    }

    /** The space right of each page's view, in px. */
    public int getPageMarginRight() {
        return 0;
    }

    /** The item whose dot is selected when the dots are made. */
    public int getStartIndex() {
        return 0;
    }

    /** The kind of page view an item gets, for a subclass that makes more than one kind. */
    public int getItemViewType(Object item) {
        return 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so pages of old data do not
        // linger.
        return POSITION_NONE;
    }

    /**
     * The page view of an item; by default a picture loaded from the item as an image address.
     */
    public View createItemView(T item) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideImageLoader.loadImage(imageView, item);
        return imageView;
    }

    protected void onItemClick(T item, int position) {
    }

    protected void onPageChanged(int position) {
    }

    protected void onExpose(T item) {
    }

    protected int getDotMargin() {
        // 3 dp in px, so 6 px at density 2, on each side of a dot.
        return Math.round(3 * context.getResources().getDisplayMetrics().density);
    }

    protected int getNormalDotRes() {
        return R.drawable.base_banner_dot_normal;
    }

    protected int getSelectedDotRes() {
        return R.drawable.base_banner_dot_selected;
    }

    /**
     * Fills the layout with one dot per item (none for a single item), the start item's dot
     * selected.
     */
    public void initDots(LinearLayout dotLayout, int count) {
        if (dotLayout == null) {
            return;
        }
        dotLayout.removeAllViews();
        if (count <= 1) {
            return;
        }
        int margin = getDotMargin();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = margin;
            params.rightMargin = margin;
            // A start index outside 0 to count - 1 leaves every dot unselected.
            dot.setImageResource(i == getStartIndex() ? getSelectedDotRes() : getNormalDotRes());
            dotLayout.addView(dot, params);
        }
    }

    /**
     * Marks the dot of the item as the selected one.
     */
    public void updateDots(LinearLayout dotLayout, int index) {
        if (dotLayout == null) {
            return;
        }
        // Child i stands for item i, so index must be a real index such as the one onPageChanged
        // gets, not a pager position.
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            View child = dotLayout.getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageResource(i == index ? getSelectedDotRes() : getNormalDotRes());
            }
        }
    }

    /** Same as updateDots. */
    public void selectDot(LinearLayout dotLayout, int index) {
        updateDots(dotLayout, index);
    }
}
