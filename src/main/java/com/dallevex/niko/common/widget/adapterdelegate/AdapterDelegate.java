/*
 * Base class for one view type in a RecyclerView adapter built from delegates. The owning adapter
 * asks each delegate through isForViewType whether it handles a position, then calls
 * createViewHolder and bindViewHolder on the delegate that matches. T is the whole data source,
 * not a single item. The lifecycle hooks default to doing nothing, so a subclass overrides only
 * what it needs.
 */
package com.dallevex.niko.common.widget.adapterdelegate;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import io.reactivex.annotations.NonNull;

import java.util.List;

public abstract class AdapterDelegate<T> {

    /**
     * 负责对应处理的数据源类型是否能与某个View类型ViewHolder的绑定
     *
     * @param items    所有的数据源
     * @param position 要去绑定的位置
     * @return 传入的position对应的数据能否与该处理delegate的ViewHolder进行绑定
     */
    protected abstract boolean isForViewType(@NonNull T items, int position);

    /**
     * 负责对应处理的数据源类型的ViewHolder的创建
     *
     * @param parent 父布局
     * @return ViewHolder的实例
     */
    @NonNull
    protected abstract RecyclerView.ViewHolder createViewHolder(
            ViewGroup parent);

    /**
     * 负责对应处理的数据源类型的ViewHolder的绑定
     *
     * @param items    所有的数据源
     * @param position 要去绑定的位置
     * @param holder   绑定的ViewHolder
     */
    protected abstract void bindViewHolder(@NonNull T items,
                                           int position,
                                           @NonNull RecyclerView.ViewHolder holder,
                                           @NonNull List<Object> payloads);

    protected void onViewAttached(@NonNull RecyclerView.ViewHolder holder) {
    }

    protected void onViewDetached(@NonNull RecyclerView.ViewHolder holder) {
    }

    protected void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    /**
     * Package-private and returns false by default, so only classes in this package can override
     * it.
     */
    boolean onFailedToRecycle(@NonNull RecyclerView.ViewHolder holder) {
        return false;
    }

    protected void onAttachedAdapter(@NonNull RecyclerView.Adapter adapter) {


    }
}
