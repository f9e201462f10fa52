/*
 * Shows start-live tags in a RecyclerView and tracks one selected tag through selectedTagId, which
 * comes from the constructor and is -1 when nothing is selected. setItems swaps in a list and,
 * unless only the selection is being refreshed, marks each matching item's iIsSelect and publishes
 * it on tagSelectSubject. A tap runs toggleSelection, which flips the selection, publishes on
 * tagClickSubject, rewrites every iIsSelect and redraws all rows. Callers observe both
 * BehaviorSubjects through the getters, and a late subscriber still gets the last value emitted.
 */
package com.dallevex.niko.broadcast.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.duowan.Show.LiveRoomTagRsp;
import com.duowan.Show.StartLiveTagRsp;
import com.dallevex.niko.broadcast.widget.NikoTagTextView;
import com.dallevex.omhcg.R;

import huya.com.libcommon.widget.BaseBindViewHolder;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public class NikoStartLiveTagAdapter extends RecyclerView.Adapter<NikoStartLiveTagAdapter.StartLiveTagViewHolder> {
    private Context context;
    private List<StartLiveTagRsp> items = new ArrayList<>();
    private BehaviorSubject<StartLiveTagRsp> tagClickSubject = BehaviorSubject.create();
    private BehaviorSubject<StartLiveTagRsp> tagSelectSubject = BehaviorSubject.create();
    private int selectedTagId = -1;

    public NikoStartLiveTagAdapter(Context context, int selectedTagId) {
        this.context = context;
        this.selectedTagId = selectedTagId;
    }

    @Override
    public StartLiveTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.niko_start_live_tag_item, parent, false);
        StartLiveTagViewHolder holder = new StartLiveTagViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(StartLiveTagViewHolder holder, int position) {
        LiveRoomTagRsp liveRoomTagRsp = items.get(position).tLiveRoomTag;
        StartLiveTagRsp startLiveTagRsp = items.get(position);
        holder.tvTag.setDataShowIcon(liveRoomTagRsp, false, context.getResources().getColor(R.color.color_f5f5f5));
        // A row is drawn selected if its tag id equals selectedTagId or its iIsSelect flag is 1,
        // so a flag already set on the item shows even while selectedTagId is -1.
        holder.tvTag.setSelected(selectedTagId == liveRoomTagRsp.iTagid || startLiveTagRsp.iIsSelect == 1);
        holder.itemView.setOnClickListener(v -> toggleSelection(holder, position));
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    private void toggleSelection(StartLiveTagViewHolder holder, int position) {
        StartLiveTagRsp startLiveTagRsp = items.get(position);
        LiveRoomTagRsp tagRsp = startLiveTagRsp.tLiveRoomTag;
        // Tapping the selected tag clears it, and subscribers get an empty StartLiveTagRsp rather
        // than null, because an RxJava subject rejects null values.
        if (tagRsp.iTagid == selectedTagId) {
            selectedTagId = -1;
            holder.tvTag.setSelected(false);
            tagClickSubject.onNext(new StartLiveTagRsp());
        } else {
            selectedTagId = tagRsp.iTagid;
            holder.tvTag.setSelected(true);
            tagClickSubject.onNext(startLiveTagRsp);
        }
        // Re-derives each item's iIsSelect from the new selectedTagId by comparing iTagId;
        // notifyDataSetChanged then redraws every row so the previous selection is cleared as
        // well.
        for (StartLiveTagRsp rsp : items) {
            if (rsp.iTagId == selectedTagId) {
                rsp.iIsSelect = 1;
            } else {
                rsp.iIsSelect = 0;
            }
        }
        notifyDataSetChanged();
    }

    public void setItems(List<StartLiveTagRsp> items, boolean isOnlyUpdateSelected) {
        this.items = items;
        // When isOnlyUpdateSelected is true, the incoming iIsSelect flags are kept as given and
        // nothing is published on tagSelectSubject.
        if (!isOnlyUpdateSelected) {
            for (StartLiveTagRsp rsp : this.items) {
                if (rsp.iTagId == selectedTagId) {
                    rsp.iIsSelect = 1;
                    tagSelectSubject.onNext(rsp);
                } else {
                    rsp.iIsSelect = 0;
                }
            }
        }
        notifyDataSetChanged();
    }

    public BehaviorSubject<StartLiveTagRsp> getTagClickSubject() {
        return tagClickSubject;
    }

    public BehaviorSubject<StartLiveTagRsp> getTagSelectSubject() {
        return tagSelectSubject;
    }

    public static class StartLiveTagViewHolder extends BaseBindViewHolder {
        @Bind(R.id.tv_tag)
        NikoTagTextView tvTag;

        public StartLiveTagViewHolder(View itemView) {
            super(itemView);
        }
    }
}
