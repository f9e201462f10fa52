/*
 * Base for MultiType item binders. Subclasses supply a layout id and bindData, and this class
 * inflates the layout into a shared ViewHolder that caches child views by id. A full bind runs
 * bindData and then an optional per-position animation. A bind with payloads goes to
 * bindDataWithPayloads instead, which does nothing unless overridden. Subclasses fill views
 * through the holder's helpers, which skip ids the layout lacks.
 */
package com.dallevex.niko.homepage.ui.adapter.binder;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * base item view binder.
 * <p>
 * 1. add payloads
 * 2. support animation for item
 */
public abstract class BaseItemViewBinder<T> extends ItemViewBinder<T, BaseItemViewBinder.ViewHolder> {

    @Override
    protected void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so the layout params of the XML root are kept.
        View root = inflater.inflate(getLayoutId(), parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final T item) {
        // The position is the holder's adapter position at bind time, and it is passed on to
        // bindData and the animation hook.
        final int position = getPosition(holder);
        bindData(holder, item, position);
        animateView(holder.itemView, position);
    }

    /**
     * bind view
     *
     * @param holder holder
     * @param item   item
     */
    protected abstract void bindData(@NonNull final ViewHolder holder, T item, final int position);

    /**
     * Empty by default, so a payload-only update leaves the row as it was and runs no animation
     * unless a subclass overrides this.
     */
    protected void bindDataWithPayloads(@NonNull final ViewHolder holder, T item, List<Object> payloads, final int position) {

    }

    /**
     * get layout id
     *
     * @return layout id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Child views keyed by view id, filled lazily by findView and kept for the holder's whole
         * life across rebinds.
         */
        private SparseArray<View> views;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            views = new SparseArray<>();
        }

        /**
         * Checks the cache first and falls back to findViewById. An id the layout lacks is cached
         * as null, and because the null check fails again, it is searched anew on every call. The
         * cast is unchecked, so asking for the wrong view type throws ClassCastException at the
         * caller's assignment.
         */
        public <T extends View> T findView(@IdRes int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }

        /**
         * Does nothing when the layout has no view with this id; the two helpers below follow the
         * same rule.
         */
        public void setText(@IdRes int id, CharSequence text) {
            TextView tv = findView(id);
            if (tv != null) tv.setText(text);
        }

        public void setTextRes(@IdRes int id, @StringRes int stringRes) {
            TextView tv = findView(id);
            if (tv != null) tv.setText(stringRes);
        }

        public void setImageRes(@IdRes int id, @DrawableRes int drawableRes) {
            ImageView iv = findView(id);
            if (iv != null) iv.setImageResource(drawableRes);
        }

    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull T item, @NonNull List<Object> payloads) {
        final int position = getPosition(holder);
        // Empty payloads mean a full rebind. The superclass forwards to the two-argument
        // onBindViewHolder, which runs bindData and then animateView.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads);
        } else {
            bindDataWithPayloads(holder, item, payloads, position);
        }
    }

    private void animateView(@NonNull final View itemView, final int position) {
        // getItemAnimation is called twice: the first result only decides whether to animate, and
        // the second is the Animation actually started.
        if (getItemAnimation(position) != null) {
            itemView.startAnimation(getItemAnimation(position));
        }
    }

    /**
     * Returning null, as the default does, means the item gets no animation.
     */
    protected Animation getItemAnimation(final int position) {
        return null;
    }
}
