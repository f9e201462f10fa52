/*
 * Holds a list of items for MarqueeView and leaves view creation, binding, skipping and flip
 * control to subclasses. getCount and getItem treat a null list as empty. removeItem edits the
 * held list in place, so the caller's list reference changes too.
 */
package com.dallevex.niko.homepage.widget.marquee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * 跑马灯数据适配器
 *
 * @param <T>
 */
public abstract class MarqueeAdapter<T> {
    protected List<T> data;
    private LayoutInflater inflater;
    protected Context context;

    public MarqueeAdapter(Context context, List<T> data) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null for a null list or an index past the end; negative indexes are not screened
     * here.
     */
    public T getItem(int index){
        if (data == null || data.size() - 1 < index) {
            return null;
        }
        return data.get(index);
    }

    public void setData(List<T> data){
        this.data = data;
    }

    public int getCount() {
        if (null == data) {
            return 0;
        }

        return data.size();
    }

    public abstract View createViewAt(int position);

    public abstract View createView();

    public abstract void bindView(View view, int position);

    /**
     * Inflates with no parent, so the layout params of the layout's root are not applied.
     */
    protected View inflateView(int resId) {
        return inflater.inflate(resId, null);
    }

    /**
     *是否跳过此item
     * @param position
     * @return
     */
    public abstract boolean isItemSkipped(int position);

    /**
     * 是否需要禁止翻页
     * @return
     */
    public abstract boolean isFlipDisabled();

    /**
     * Indexes that are out of range or negative are ignored.
     */
    public void removeItem(int index){
        if (data == null || data.size() - 1 < index || index < 0) {
            return;
        }
        data.remove(index);
    }

    public List<T> getData() {
        return data;
    }
}
