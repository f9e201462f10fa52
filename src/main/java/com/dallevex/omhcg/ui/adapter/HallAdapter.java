/*
 * Base adapter for one section of a vlayout DelegateAdapter page, holding a typed item list, its
 * LayoutHelper and layout resources. The RecyclerView callbacks cast each holder to
 * RecyclerViewHolder and hand off to overridable hooks: createItemViewHolder, bindItem,
 * bindItemWithPayloads and the typed offset overloads. Subclasses override these to draw their
 * rows. The row count can be preset before data arrives, and an optional entrance animation runs
 * from bindItem.
 */
package com.dallevex.omhcg.ui.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.view.animator.BaseAnimation;
import com.dallevex.omhcg.view.animator.HallInAnimation;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class HallAdapter<T> extends DelegateAdapter.Adapter {

    @LayoutRes
    protected int[] layoutIds;
    /**
     * Rows to report. It is preset by the constructor and replaced by the list size whenever data
     * is set or added.
     */
    protected int itemCount;
    protected Context context;
    protected List<T> items = new ArrayList<>();
    protected LayoutHelper layoutHelper;

    private boolean showHeader;
    /**
     * Positions below this value plus 3 are animated. At its start value of 0, positions 0 to 2
     * pass the check.
     */
    private int animatedUntil = 0;
    private boolean animationEnabled = false;
    private Interpolator interpolator = new LinearInterpolator();
    private int duration = 300;
    private BaseAnimation animation = new HallInAnimation();
    private GameModule gameModule;
    private boolean pendingFlag;
    private int extra;

    public HallAdapter(@NonNull Context context, @LayoutRes int[] layoutIds, int itemCount, @NonNull LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutIds = layoutIds;
        this.itemCount = itemCount;
    }

    /**
     * A null or empty list is ignored, so the previous items and count stay in place. This method
     * returns the adapter so calls can be chained.
     */
    public HallAdapter<T> setData(List<T> data) {
        LogUtils.tag("HallAdapter").d("setData");
        if (data != null && data.size() > 0) {
            items.clear();
            items.addAll(data);
            itemCount = data.size();
            notifyDataSetChanged();
        }
        return this;
    }

    /**
     * The items list is created at field declaration and never reassigned here, so the null check
     * always passes.
     */
    public HallAdapter<T> addData(T data) {
        LogUtils.tag("HallAdapter").d("setData");
        if (items != null) {
            items.add(data);
            itemCount = items.size();
            notifyDataSetChanged();
        }
        return this;
    }


    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Returns null for positions past the loaded data, for example the placeholder rows that count
     * when itemCount is larger than items.size().
     */
    public T getItem(int position) {
        return items.size() > position ? items.get(position) : null;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // Holders created by this adapter are RecyclerViewHolder instances, so the cast routes to
        // the typed hook. Any other holder type would throw ClassCastException.
        onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal);
    }

    @Override
    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal, List payloads) {
        onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, offsetTotal, payloads);
    }

    /**
     * Empty hook that subclasses may override to use the offset within the whole DelegateAdapter.
     */
    public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal) {
    }

    public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int offsetTotal, List<Object> payloads) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {

        bindItemWithPayloads((RecyclerViewHolder) holder, position, payloads);
    }

    /**
     * Always 0, so createItemViewHolder inflates layoutIds[0] unless a subclass returns other
     * indices.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public RecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(layoutIds[viewType], parent, false));
    }

    public void bindItem(@NonNull RecyclerViewHolder holder, int position) {

        animateHolder(holder);
    }

    /**
     * Passes the payload bind to the superclass, unlike the plain bind, which goes through
     * bindItem and its animation.
     */
    public void bindItemWithPayloads(@NonNull RecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * For example, constructed with itemCount 4 and no items, this reports 4 rows, and getItem
     * returns null for each of them.
     */
    @Override
    public int getItemCount() {
        return Math.max(itemCount, items.size());
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    /**
     * Subclasses call this through super.bindItem. Each animator from the current animation is
     * started for the holder's item view.
     */
    public void animateHolder(RecyclerView.ViewHolder holder) {
        if (animationEnabled) {

            if (holder.getLayoutPosition() < animatedUntil + 3) {
                BaseAnimation anim = animation != null ? animation : null;
                Animator[] animators = anim.getAnimators(holder.itemView);
                for (Animator animator : animators) {
                    applyAnimator(animator, holder.getLayoutPosition());
                }
            }
            animatedUntil = Math.min(animatedUntil, holder.getLayoutPosition());
        }
    }

    /**
     * Starts the animator with the stored duration of 300 ms. Subclasses may override this to vary
     * the animation per position.
     */
    protected void applyAnimator(Animator anim, int position) {
        anim.setDuration(duration).start();
        anim.setInterpolator(interpolator);
    }

    /**
     * Both turns animation on and replaces the animation object used by animateHolder.
     */
    public void enableAnimation(BaseAnimation animation) {
        this.animationEnabled = true;
        this.animation = animation;
    }

    public void disableAnimation() {
        this.animationEnabled = false;
    }

    public GameModule getGameModule() {
        return gameModule;
    }

    public HallAdapter<T> setGameModule(GameModule gameModule) {
        this.gameModule = gameModule;
        return this;
    }

    public int getExtra() {
        return extra;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

}
