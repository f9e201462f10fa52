/*
 * Shows one team's ranking of user scores, one inflated row per entry of the inherited data list.
 * Each row binds its user part with PkReason.NORMAL. The first three positions then show a medal
 * icon in place of the rank number, and later positions show their one-based rank as text.
 */
package com.dallevex.niko.audio_pk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.Show.PkUserScore;
import com.dallevex.niko.audio_pk.PkReason;
import com.dallevex.niko.audio_pk.PkTeam;
import com.dallevex.niko.audio_pk.widget.view.NikoAudioPkUserLayout;
import com.dallevex.niko.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.omhcg.R;

import huya.com.libcommon.widget.BaseBindViewHolder;

public class NikoAudioPkScoreAdapter extends BaseRcvAdapter<PkUserScore, RecyclerView.ViewHolder> {


    private PkTeam team;
    private Context context;
    private LayoutInflater inflater;

    public NikoAudioPkScoreAdapter(Context context,PkTeam team) {
        this.team = team;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes are not turned into layout
        // params at this point.
        View view = inflater.inflate(R.layout.niko_audio_pk_score_item, null, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // Rank comes from list order alone; the adapter does not sort the data.
        PkUserScore userBean = data.get(position);
        holder.userLayout.bindData(PkReason.NORMAL,userBean);
        // Every branch sets the visibility of both views because rows are recycled; otherwise a
        // reused row could keep the icon or number of the row it showed before.
        if (position == 0) {
            holder.indexText.setVisibility(View.INVISIBLE);
            holder.topIcon.setVisibility(View.VISIBLE);
            holder.topIcon.setImageResource(R.drawable.audio_pk_score_top_1_icon);
        } else if (position == 1) {
            holder.indexText.setVisibility(View.INVISIBLE);
            holder.topIcon.setVisibility(View.VISIBLE);
            holder.topIcon.setImageResource(R.drawable.audio_pk_score_top_2_icon);
        } else if (position == 2) {
            holder.indexText.setVisibility(View.INVISIBLE);
            holder.topIcon.setVisibility(View.VISIBLE);
            holder.topIcon.setImageResource(R.drawable.audio_pk_score_top_3_icon);
        } else {
            // E.g. position 3 shows the text 4 and hides the medal icon.
            holder.indexText.setVisibility(View.VISIBLE);
            holder.topIcon.setVisibility(View.INVISIBLE);
            holder.indexText.setText(String.valueOf(position + 1));
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }





    public class ViewHolder extends BaseBindViewHolder {

        NikoAudioPkUserLayout userLayout;

        TextView indexText;
        ImageView topIcon;

        /**
         * All three views are found by id in the inflated item layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            userLayout = itemView.findViewById(R.id.vUserItemView);
            indexText = itemView.findViewById(R.id.tvIndex);
            topIcon = itemView.findViewById(R.id.ivTop3Icon);
        }
    }
}
