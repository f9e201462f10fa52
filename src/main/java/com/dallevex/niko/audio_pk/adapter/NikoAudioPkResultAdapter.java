/*
 * Lists user scores for a finished PK. Each row is a NikoAudioPkUserResultLayout built in code
 * with the PkResult and bound with the PkReason and that user's PkUserScore. The list passed in
 * becomes the inherited data field as is, so the row count and order follow it.
 */
package com.dallevex.niko.audio_pk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.Show.PkUserScore;
import com.dallevex.niko.audio_pk.PkReason;
import com.dallevex.niko.audio_pk.PkResult;
import com.dallevex.niko.audio_pk.widget.view.NikoAudioPkUserResultLayout;
import com.dallevex.niko.usersystem.adapter.base.BaseRcvAdapter;

import huya.com.libcommon.widget.BaseBindViewHolder;

import java.util.List;

public class NikoAudioPkResultAdapter extends BaseRcvAdapter<PkUserScore, RecyclerView.ViewHolder> {

    private PkResult result;
    private PkReason reason;
    private Context context;

    public NikoAudioPkResultAdapter(PkResult result, PkReason reason, List<PkUserScore> list) {
        this.data = list;
        this.result = result;
        this.reason = reason;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from createHolder, so this cast matches.
        bindHolder((ViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // The context is recorded from the parent on every holder creation.
        context = parent.getContext();
        NikoAudioPkUserResultLayout nikoAudioPkUserResultLayout = new NikoAudioPkUserResultLayout(context, result);
        return new ViewHolder(nikoAudioPkUserResultLayout);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // Each row shows the same reason; only the score entry changes with position.
        PkUserScore value = data.get(position);
        holder.resultLayout.bindData(reason, value);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends BaseBindViewHolder {


        NikoAudioPkUserResultLayout resultLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item view itself is the result layout, so no lookup by id is needed.
            resultLayout = (NikoAudioPkUserResultLayout) itemView;
        }
    }

}
