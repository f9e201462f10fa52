/*
 * Shows a vertical list of competition groups, where each row holds a title and a horizontal
 * RecyclerView driven by its own CompetitionAdapter. When a row first gets its inner adapter, bind
 * records that adapter in adaptersByPosition under the row's position. setDataAndUpdate reads that
 * map to push each group's new list into its existing inner adapter, but only when the new list
 * has the same size and the group keeps its name at the same position. Every path through
 * setDataAndUpdate then replaces the outer list and notifies the whole adapter.
 */
package com.dallevex.omhcg.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.CompetitionTypeData;
import com.dallevex.omhcg.util.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CompetitionComboAdapter extends SingleBaseAdapter<CompetitionTypeData> {
    public static final String TAG = "CompetitionComboAdapter";
    /**
     * Held weakly and read only when a row's horizontal layout manager is built.
     */
    private WeakReference<Context> contextRef;
    /**
     * Only bind writes to this map and nothing here removes entries, so it keeps the adapter of
     * every position whose row has been bound with a non-empty list.
     */
    private Map<Integer, CompetitionAdapter> adaptersByPosition = new HashMap<>();

    public CompetitionComboAdapter(Context context, List<CompetitionTypeData> competitions) {
        contextRef = new WeakReference<>(context);
        this.setData(competitions);
    }

    public void setDataAndUpdate(List<CompetitionTypeData> competitions) {
        LogUtils.tag(TAG).d("setDataAndUpdate");
        // stays true only if no position could be updated through its own adapter
        boolean isNeedToNotifyAll = true;
        // CollectionUtils.isEmpty also treats null as empty, so a null or empty list on either
        // side skips matching and is set directly.
        if (CollectionUtils.isEmpty(this.getData()) || CollectionUtils.isEmpty(competitions)) {
            super.setData(competitions);
            notifyDataSetChanged();
            return;
        }
        // Lists of different sizes cannot be matched position by position, so the whole list is
        // replaced.
        if (competitions.size() == getItemCount()) {

            // Example: old [A, B] and new [A, C] give a name match at position 0, so its inner
            // adapter gets C-free data from the new A, while position 1 is skipped and left to the
            // full refresh.
            for (int i = 0; i < competitions.size(); i++) {
                CompetitionTypeData newCompetitionData = competitions.get(i);
                CompetitionTypeData oldCompetitionData = this.getItem(i);
                //同一个位置两组名称不同，跳过
                if (!newCompetitionData.competitionName.equals(oldCompetitionData.competitionName)) {
                    continue;
                }
                //同一个位置数据相同，则更新对应adapter的数据
                CompetitionAdapter adapter = adaptersByPosition.get(i);
                // A position whose row has not been bound yet has no recorded adapter.
                if (adapter == null) {
                    continue;
                }
                // The inner adapter gets a new LinkedList built from the group's list, not the
                // list object held by the new outer item.
                adapter.setData(new LinkedList(newCompetitionData.competitionList));
                isNeedToNotifyAll = false;
            }

            // The in-place path runs when some row was updated in place; it redraws the
            // existing inner adapters. The list is replaced in any case, so rows that did not
            // match, and later binds, show the new data.
            if (!isNeedToNotifyAll) {
                Iterator<CompetitionAdapter> iterator = adaptersByPosition.values().iterator();
                while (iterator.hasNext()) {
                    CompetitionAdapter adapter = iterator.next();
                    adapter.notifyDataSetChanged();
                }
            }
            super.setData(competitions);
            notifyDataSetChanged();
        } else {
            super.setData(competitions);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.competition_combo_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Making each position its own view type means a holder built for one position is never
        // recycled into another, so an inner adapter stays tied to the key it was stored under in
        // adaptersByPosition.
        return position;
    }

    class ViewHolder extends BaseViewHolder<CompetitionTypeData> {
        public RecyclerView recyclerView;
        public TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            recyclerView = itemView.findViewById(R.id.rv);
            // The first child gets 15dp on the left and the others 4dp, with 4dp on the right of
            // every child, so neighbouring cards sit 8dp apart and the first one is indented 15dp.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = ScreenUtil.dpToPx(15.0f);
                    }else {
                        outRect.left = ScreenUtil.dpToPx(4.0f);
                    }
                    outRect.right = ScreenUtil.dpToPx(4.0f);
                }
            });
            // The horizontal list does not take part in the parent's nested scrolling, and
            // setHasFixedSize keeps adapter changes from re-measuring the RecyclerView itself.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get(), LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setInitialPrefetchItemCount(4);
            recyclerView.setLayoutManager(layoutManager);
            RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setItemViewCacheSize(5);
        }

        @Override
        public void bind(int position, CompetitionTypeData data) {
            // Rows with null data or no competitions are left as they are and get no inner
            // adapter.
            if (null == data || CollectionUtils.isEmpty(data.competitionList)) {
                return;
            }
            titleView.setText(data.competitionName);
            CompetitionAdapter adapter = (CompetitionAdapter) recyclerView.getAdapter();
            // The first bind creates the inner adapter and records it. Later binds of the same
            // holder reuse that adapter and refresh it with the row's current list.
            if (null == adapter) {
                adapter = new CompetitionAdapter(false, 2);
                adaptersByPosition.put(position, adapter);
                adapter.setData(data.competitionList);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(data.competitionList);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
