/*
 * Adapts one vlayout section that always shows a single item, inside which a horizontal
 * RecyclerView holds the real entries through an inner HallAdapter. The first bind of that item
 * sets up everything once: the item height, a horizontal LinearLayoutManager, spacing decoration,
 * a scroll listener, the inner adapter and the background, icon and label images. While the inner
 * list scrolls and when it stops, the presenter is asked for game titles from the nested
 * RecyclerView, and the inner adapter is refreshed whenever the outer item attaches or scrolling
 * settles while a child is fully visible. The setters return this, so they can be chained before
 * the section is bound.
 */
package com.dallevex.omhcg.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.presenter.HallPresenter;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import org.jetbrains.annotations.NotNull;

public class HorizontalVlayoutAdapter<T> extends HallAdapter {
    public static final String TAG = "HorizontalVlayoutAdapter";
    /**
     * Either built by createInnerAdapter during the first bind or read back from the nested
     * RecyclerView; the spacing decoration reads its item count to find the last entry.
     */
    private HallAdapter<T> innerAdapter;
    /**
     * Left gap before the first inner item and right gap after the last one.
     */
    private int edgeSpacing = 0;
    private int itemSpacing = 0;
    /**
     * Applied to the outer item view only when greater than zero; at zero the inflated layout
     * height is kept.
     */
    private int itemHeight;
    /**
     * Icon size is applied only when the module has a non-empty frontUrl.
     */
    private int iconWidth;
    private int iconHeight;

    /**
     * Set on the first bind and kept afterwards; null before that, so visibility checks and
     * getInnerAdapter find nothing until then.
     */
    private RecyclerView recyclerView;

    private HallPresenter presenter;
    private LinearLayoutManager layoutManager;

    /**
     * Starts true and is re-checked only while it is still true, so once titles are found
     * hasContent keeps returning true.
     */
    private boolean isEmpty = true;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int i) {
        RecyclerViewHolder holder = (RecyclerViewHolder) recyclerViewHolder;
        bindItem(holder, i);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder recyclerViewHolder) {
        RecyclerViewHolder holder = (RecyclerViewHolder) recyclerViewHolder;
        onAttached(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder recyclerViewHolder) {
        RecyclerViewHolder holder = (RecyclerViewHolder) recyclerViewHolder;
        onDetached(holder);
    }

    protected HorizontalVlayoutAdapter(@NonNull Context context, int layoutIds[], int size, @NonNull LayoutHelper layoutHelper) {
        super(context, layoutIds, size, layoutHelper);
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports type 5, so createItemViewHolder always inflates layoutIds[5] and
        // the array needs at least six entries.
        return 5;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    @NotNull
    @Override
    public RecyclerViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(layoutIds[viewType], viewGroup, false));
    }

    public boolean hasContent() {
        // The presenter is asked only while the section still counts as empty and the horizontal
        // list has a fully visible child (a position above -1); otherwise the cached answer is
        // returned.
        if (isEmpty && layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() > -1) {
            if (presenter != null) {
                isEmpty = presenter.getGameTitles(recyclerView).size() == 0;
            }
        }

        return !isEmpty;
    }

    @Override
    public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
        // The nested horizontal list is set up only once per item view; the tag marks it as done
        if (holder.itemView.getTag() == null && holder.getView(R.id.recyclerview) != null) {
            if (itemHeight > 0) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.height = itemHeight;
                holder.itemView.setLayoutParams(layoutParams);
            }
            ImageView view = holder.getImageView(R.id.iv_icon);
            recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // With edgeSpacing 16, itemSpacing 8 and three items the offsets are: item 0
                    // left 16 right 8, item 1 left 0 right 8, item 2 left 0 right 16.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = edgeSpacing;
                    } else {
                        outRect.left = 0;
                    }
                    // If innerAdapter is still null, the last item gets itemSpacing on its right
                    // instead of edgeSpacing.
                    if (innerAdapter != null && parent.getChildAdapterPosition(view) == innerAdapter.getItemCount() - 1) {
                        outRect.right = edgeSpacing;
                    } else {
                        outRect.right = itemSpacing;
                    }
                }
            });

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Titles are queried and the inner list is refreshed only once scrolling
                    // settles, and only when a presenter has been set.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (presenter != null) {
                            presenter.getGameTitles(recyclerView);
                            refreshIfVisible();
                        }

                    }

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (presenter != null) {
                        // Runs on every scroll delta, so the presenter is asked again for titles
                        // as the list moves.
                        presenter.getGameTitles(recyclerView);
                    }
                }
            });

            // The decoration and listener are attached first, so they are already in place for the
            // first layout pass of the inner items.
            innerAdapter = createInnerAdapter();
            recyclerView.setAdapter(innerAdapter);
            innerAdapter.notifyDataSetChanged();

            if (!StringUtil.isEmpty(getGameModule().backUrl)) {
                GlideImageLoader.loadImage(holder.getImageView(R.id.iv_bg), (Object) getGameModule().backUrl);
            }

            if (!StringUtil.isEmpty(getGameModule().frontUrl)) {
                // Width and height come from the second and third arguments of setItemSize.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams.height = iconHeight;
                layoutParams.width = iconWidth;
                view.setLayoutParams(layoutParams);
                GlideImageLoader.loadImage(holder.getImageView(R.id.iv_icon), (Object) getGameModule().frontUrl);
                holder.getImageView(R.id.iv_icon).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_icon).setVisibility(View.GONE);
            }

            // The label image is only made visible here; without an iconUrl it keeps the
            // visibility set in the layout.
            if (!StringUtil.isEmpty(getGameModule().iconUrl) && holder.getImageView(R.id.iv_label) != null) {
                holder.getImageView(R.id.iv_label).setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(holder.getImageView(R.id.iv_label), (Object) getGameModule().iconUrl);
            }

            if (!StringUtil.isEmpty(getGameModule().ename) && holder.getTextView(R.id.tv_label) != null) {
                holder.getTextView(R.id.tv_label).setText(getGameModule().ename);
            }

            holder.itemView.setTag("hasSet");
        }

        // Covers the case where the item view was already set up and tagged, but this adapter has
        // no reference to the inner adapter yet; it is read back from the nested list.
        if (innerAdapter == null && holder.getView(R.id.recyclerview) != null) {

            innerAdapter = (HallAdapter<T>) ((RecyclerView) holder.getView(R.id.recyclerview))
                    .getAdapter();
        }

    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public HallAdapter<T> getInnerAdapter() {
        if (innerAdapter == null) {
            // Falls back to the nested list's current adapter, and returns null if no item has
            // been bound yet.
            innerAdapter = recyclerView != null ? (HallAdapter<T>) recyclerView.getAdapter() : null;
        }
        return innerAdapter;
    }

    public HallAdapter<T> createInnerAdapter() {
        // Builds an empty HallAdapter (size 0) that shares this adapter's layoutIds and
        // layoutHelper; subclasses can override this to supply real content.
        return new HallAdapter<T>(context, layoutIds, 0, layoutHelper) {

        };
    }


    public void onDetached(RecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LogUtils.tag(TAG).d("onViewDetachedFromWindow");
    }

    /**
     * After the base handling, the inner list is refreshed so it redraws when the section scrolls
     * back into view.
     */
    public void onAttached(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtils.tag(TAG).d("onViewAttachedToWindow");
        refreshIfVisible();
    }

    public HorizontalVlayoutAdapter setEdgeSpacing(int spacing) {
        this.edgeSpacing = spacing;
        return this;
    }

    public HorizontalVlayoutAdapter setItemSpacing(int spacing) {
        this.itemSpacing = spacing;
        return this;
    }

    /**
     * The first argument sets itemHeight, the second iconWidth and the third iconHeight; for
     * example, setItemSize(200, 60, 40) gives a 200 px item and a 60×40 icon.
     */
    public HorizontalVlayoutAdapter setItemSize(int height, int width, int itemHeight) {
        this.itemHeight = height;
        this.iconWidth = width;
        this.iconHeight = itemHeight;
        return this;
    }

    public HorizontalVlayoutAdapter setItemHeight(int height) {
        this.itemHeight = height;
        return this;
    }

    public HorizontalVlayoutAdapter setPresenter(HallPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    private void refreshIfVisible() {

        LogUtils.tag(TAG).d("onViewAttachedToWindow notifyAnimator");
        // Refreshes only after the first bind has created the layout manager and while at least
        // one inner child is fully visible.
        if (innerAdapter != null && layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() > -1) {
            innerAdapter.notifyDataSetChanged();
        }
    }
}
