/*
 * Shows a looping, auto-advancing image banner with a row of indicator dots drawn over it. The
 * adapter pads the list with a copy of the last item at the front and a copy of the first item at
 * the end. When a scroll settles on a padding page, the page-change listener jumps without
 * animation to the matching real page, so swiping looks endless. The view posts itself as a
 * Runnable to advance one page every 3000 ms, and touches pause that chain. onMeasure fixes the
 * height from the placeholder image's aspect ratio and totals the dot widths that dispatchDraw
 * uses to centre the dots.
 */
package com.dallevex.niko.homepage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallevex.niko.homepage.data.bean.BannerBean;
import com.dallevex.niko.homepage.data.bean.ParsedBannerDataBean;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.DensityUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Page indices are adapter positions in the padded list, so real item i sits at page i + 1
 * whenever there is more than one item.
 */
public class BannerViewContainer extends ViewPager implements Runnable {
    private static final int DOT_SPACING = 10;
    private static final int INDICATOR_BOTTOM_MARGIN =50;

    private Drawable indicator;
    private float aspectRatio;
    private List<ParsedBannerDataBean> data;
    private BannerAdapter adapter;
    private boolean autoPlayEnabled;
    private boolean autoPlaying;
    private int defaultHeight;
    private OnBannerViewClickListener clickListener;

    public BannerViewContainer(Context context) {
        this(context, null);
    }

    public BannerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerViewContainer);
        // One drawable serves every dot; its state is switched to selected or empty before each
        // dot is sized or drawn.
        indicator = typedArray.getDrawable(0);
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        Drawable d = ContextCompat.getDrawable(context, R.drawable.place_holder_banner);
        // If the placeholder is missing or has zero height, aspectRatio stays 0 and onMeasure
        // falls back to defaultHeight.
        if (d != null && d.getIntrinsicHeight() != 0) {
            aspectRatio = (float) d.getIntrinsicWidth() / (float) d.getIntrinsicHeight();
        }

        defaultHeight = DensityUtil.dip2px(context, 200);

        adapter = new BannerAdapter();
        setAdapter(adapter);
        // The adapter is still empty here, so getCount() is 0 and this only stops playback,
        // leaving autoPlayEnabled false; auto-play starts only if setAutoPlay(true) is called
        // again once there are at least two pages.
        setAutoPlay(true);
        addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int sw = width - getPaddingLeft() - getPaddingRight();
        int newHeight = 0;
        if (aspectRatio > 0) {
            // Height follows the content width; for example, a width of 1080 px with no padding
            // and a 750x300 placeholder (ratio 2.5) gives 432 px.
            newHeight = (int) (sw / aspectRatio);
        }
        newHeight = newHeight == 0 ? defaultHeight : newHeight;

        // The height is forced EXACTLY, so the parent's height spec is ignored and pages are
        // measured at this height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));

        indicatorTotalWidth = 0;
        indicatorMaxHeight = 0;
        if (data != null && data.size() > 1) {
            for (int i = 0; i < data.size(); i++) {
                if (indicator != null) {
                    // getCurrentItem() - 1 maps the padded page back to the real item index, so
                    // the selected dot's own size is counted.
                    indicator.setState(getCurrentItem() - 1 == i ? SELECTED_STATE_SET : EMPTY_STATE_SET);
                    indicatorTotalWidth += indicator.getIntrinsicWidth();
                    indicatorMaxHeight = Math.max(indicatorMaxHeight, indicator.getIntrinsicHeight());
                }
            }
            // Gaps are added between dots only, not at the ends; for example, 3 dots 12 px wide
            // give 36 + 2 * 10 = 56 px.
            indicatorTotalWidth += (data.size() - 1) * DOT_SPACING;
        }
    }

    private int indicatorTotalWidth;
    private int indicatorMaxHeight;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (data != null && data.size() > 1) {
            int nodeAWidth = 0;
            int nodeBWidth = 0;

            for (int i = 0; i < data.size(); i++) {
                if (indicator != null) {
                    // A dot is selected when it matches the current real item. On the trailing
                    // padding page (current - 1 == size) the first dot is lit, and on the leading
                    // padding page 0 the last dot is lit, so the dots already match the page the
                    // listener is about to jump to.
                    if (((i == 0) && getCurrentItem() - 1 == data.size()) || ((i == data.size() - 1) && getCurrentItem() == 0) || getCurrentItem() - 1 == i) {
                        indicator.setState(SELECTED_STATE_SET);
                        nodeBWidth = indicator.getIntrinsicWidth();
                    } else {
                        indicator.setState(EMPTY_STATE_SET);
                        nodeAWidth = indicator.getIntrinsicWidth();
                    }

                    // Dots up to the selected one step by the unselected dot width plus spacing.
                    // getScrollX() is added because the ViewPager canvas scrolls with the pages,
                    // and this keeps the dots fixed on screen.
                    if (getCurrentItem() == 0 || (getCurrentItem() - 1 != data.size() && i <= getCurrentItem() - 1) || (i == 0 && getCurrentItem() - 1 == data.size())) {
                        int left = (getWidth() - indicatorTotalWidth) / 2 + (DOT_SPACING + nodeAWidth) * i + getScrollX();
                        int top = getHeight() - getPaddingBottom()  - INDICATOR_BOTTOM_MARGIN;
                        indicator.setBounds(left, top, left + indicator.getIntrinsicWidth(), top + indicator.getIntrinsicHeight());
                        indicator.draw(canvas);
                    } else {
                        // Dots after the selected one are shifted by the difference between the
                        // selected and unselected widths, which leaves room for a larger selected
                        // dot.
                        int left = (getWidth() - indicatorTotalWidth) / 2 + (DOT_SPACING + nodeAWidth) * i + (nodeBWidth - nodeAWidth) + getScrollX();
                        int top = getHeight() - getPaddingBottom() - INDICATOR_BOTTOM_MARGIN + getScrollY();
                        indicator.setBounds(left, top, left + indicator.getIntrinsicWidth(), top + indicator.getIntrinsicHeight());
                        indicator.draw(canvas);
                    }

                }
            }
        }
    }

    /**
     * With fewer than two pages, playback is always stopped and autoPlayEnabled keeps its previous
     * value.
     */
    public void setAutoPlay(boolean autoPlay) {
        if (adapter.getCount() > 1) {
            autoPlayEnabled = autoPlay;
            if (autoPlay) {
                startAutoPlay();
            } else {
                stopAutoPlay();
            }
        } else {
            stopAutoPlay();
        }
    }

    public void setIndicator(Drawable drawable) {
        this.indicator = drawable;
    }

    public void setOnBannerClickListener(OnBannerViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // The step wraps to page 0 after the last page, although the idle jump in the listener
        // normally moves the pager off the end page first.
        int nextItem = getCurrentItem() + 1;
        if (nextItem > adapter.getCount() - 1) {
            nextItem = 0;
        }
        setCurrentItem(nextItem);
        // Reposting from inside run() keeps one self-sustaining chain; stopAutoPlay breaks it by
        // removing this callback.
        postDelayed(this, 3000);
    }

    private void startAutoPlay() {
        // Stopping first removes any pending callback, so repeated starts never run two chains at
        // once.
        stopAutoPlay();
        postDelayed(this, 3000);
        autoPlaying = true;
    }

    private void stopAutoPlay() {
        removeCallbacks(this);
        autoPlaying = false;
    }

    public void setBannerData(List<ParsedBannerDataBean> data) {
        // An identical list instance is ignored even if its contents have changed; pass a new list
        // to refresh.
        if (data != null && this.data != data) {
            this.data = data;
            adapter.setItems(data);
            // Page 1 is the first real item, because page 0 is the padding copy of the last item.
            setCurrentItem(1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages there is nothing to drag, so the event is not consumed.
        if (getChildCount() == 0) {
            return false;
        }
        handleTouch(ev);
        return super.onTouchEvent(ev);
    }

    private void handleTouch(MotionEvent ev) {
        // A press or drag pauses playback. Release or cancel restarts it only if auto-play is
        // enabled and it is not already running.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            stopAutoPlay();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (autoPlayEnabled && !autoPlaying) {
                startAutoPlay();
            }
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The jump waits for the idle state so it does not interrupt a swipe. For example,
            // with 3 items the count is 5: idle on page 0 jumps to page 3, and idle on page 4
            // jumps to page 1.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (getCurrentItem() == 0) {
                    setCurrentItem(adapter.getCount() - 2, false);
                } else if (getCurrentItem() == adapter.getCount() - 1) {
                    setCurrentItem(1, false);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Playback resumes on reattach only if it had been enabled.
        if (autoPlayEnabled && !autoPlaying) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoPlaying) {
            stopAutoPlay();
        }
    }

    private class BannerAdapter extends PagerAdapter {

        private List<ParsedBannerDataBean> items = new ArrayList<>(1);
        /**
         * Holds detached page views for reuse by instantiateItem.
         */
        private LinkedList<View> recycledViews = new LinkedList<>();

        public void setItems(List<ParsedBannerDataBean> newItems) {
            if (newItems != null) {
                items.clear();
                items.addAll(newItems);
                // A single item gets no padding copies, so a one-item banner neither loops nor
                // auto-plays. For example, [A, B, C] becomes [C, A, B, C, A].
                if (newItems.size() > 1) {
                    items.add(0, newItems.get(newItems.size() - 1));
                    items.add(newItems.get(0));
                }
                notifyDataSetChanged();
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            ViewHolder viewHolder;
            // A view is inflated with its ViewHolder only when the pool is empty; otherwise the
            // pooled view is reattached, and its tag already holds the holder.
            if (recycledViews.size() == 0) {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.banner_item_layout, container, false);
                container.addView(view);

                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) view.findViewById(R.id.img);
                view.setTag(viewHolder);
            } else {
                view = recycledViews.removeFirst();
                container.addView(view);
                viewHolder = (ViewHolder) view.getTag();
            }

            final BannerBean bannerBean = getBannerAt(position);
            if (bannerBean != null) {
                // The placeholder shows until the URL loads; the padding pages load the same URLs
                // as the real pages they copy.
                ImageLoadManager.getInstance().with(BaseApp.getInstance()).placeHolder(R.drawable.place_holder_banner).url(bannerBean.getUrl()).into(viewHolder.imageView);
                viewHolder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            // The position passed on is the padded adapter position, so 1 is the
                            // first real item.
                            clickListener.onBannerClick(position, bannerBean);
                        }
                    }
                });
            }

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
            // The pool keeps at most one view, because it is emptied before each add.
            if (recycledViews.size() > 0) {
                recycledViews.clear();
            }
            recycledViews.add(view);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        private class ViewHolder {
            private ImageView imageView;
        }

        private BannerBean getBannerAt(int position) {
            // Positions at or past the count give null, and instantiateItem then leaves the page
            // without an image or click handler.
            if (position < getCount()) {
                ParsedBannerDataBean bannerData = items.get(position);
                return bannerData != null ? bannerData.getBannerBean() : null;
            }
            return null;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager destroy and recreate every page on
            // notifyDataSetChanged, so setItems always rebinds every page.
            return PagerAdapter.POSITION_NONE;
        }
    }

    public interface OnBannerViewClickListener {
        void onBannerClick(int position, BannerBean bannerBean);
    }
}
