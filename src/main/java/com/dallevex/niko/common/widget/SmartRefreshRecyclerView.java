/*
 * A SmartRefreshLayout that builds its own vertical RecyclerView as content, adds the app's
 * refresh header and footer, and passes a few RecyclerView calls through to it. Items are shown by
 * a MultiTypeAdapter that is handed this class's items list when it is created, and registered
 * binders decide each item's view. setItems and appendItems change that list and then notify the
 * adapter, so data should be changed only through them.
 */
package com.dallevex.niko.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class SmartRefreshRecyclerView extends SmartRefreshLayout {

    public SmartRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SmartRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    RecyclerView recyclerView;
    MultiTypeAdapter adapter;
    /**
     * Final, so the list object given to MyAdapter never changes; setItems refills it in place.
     */
    private final List<Object> items = new ArrayList<>();

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        {

            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//关闭滑动到底部的阴影
            // The adapter is created here, after field initializers have run, so the items list
            // already exists when MyAdapter reads it.
            recyclerView.setAdapter(adapter = new MyAdapter());
            // Item views cannot take focus.
            recyclerView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

            // This vertical manager is the default; setLayoutManager replaces it.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            addView(recyclerView);
        }

        setRefreshHeader((RefreshHeader) new NikoCommonHeader(getContext()));
        setRefreshFooter((RefreshFooter) new NikoCommonFooter(getContext()));

    }

    @Override
    public RefreshLayout finishRefresh() {
        // Finishes the refresh, then clears the no-more-data state.
        return super.finishRefresh().setNoMoreData(false);
    }

    @NonNull
    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recyclerView.getRecycledViewPool();
    }

    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void addItemDecoration(@NonNull RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }



    public void addOnChildAttachStateChangeListener(
            @NonNull RecyclerView.OnChildAttachStateChangeListener listener) {
        recyclerView.addOnChildAttachStateChangeListener(listener);
    }


    public <T> void registerItemBinder(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        adapter.register(clazz, binder);

    }

    /**
     * Counts this class's list, which is the list given to the adapter.
     */
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Object> objs) {
        // Null or empty input is ignored, so this cannot clear the list; passing an empty list
        // leaves the old items shown.
        if (objs != null && objs.size() > 0) {
            items.clear();
            items.addAll(objs);
            adapter.notifyDataSetChanged();
        }
    }

    public void appendItems(List<Object> objs) {
        if (objs != null && objs.size() > 0) {
            // New rows go after the adapter's current count; with 10 rows and 5 new objects,
            // positions 10 to 14 are announced as inserted.
            int position = adapter.getItemCount();
            items.addAll(position,objs);
            adapter.notifyItemRangeInserted(position,objs.size());
        }
    }


    /**
     * A non-static inner class, so its constructor can pass the outer items list to the adapter.
     */
    class MyAdapter extends MultiTypeAdapter{

        MyAdapter() {
            setItems(items);
        }

    }

}
