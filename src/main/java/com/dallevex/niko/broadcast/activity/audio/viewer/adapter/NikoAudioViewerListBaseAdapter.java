/*
 * Base RecyclerView adapter for the audio-room user lists. It holds items as plain Objects,
 * inflates one row layout for every position, and passes each row's ViewerHolder and item to the
 * subclass's bindItem. Subclasses decide what goes into items and how rows react.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.niko.broadcast.activity.audio.viewer.view.UserInfoLayout;
import com.dallevex.omhcg.R;

import java.util.ArrayList;
import java.util.List;

public abstract class NikoAudioViewerListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<Object> items = new ArrayList<>();

    public NikoAudioViewerListBaseAdapter(Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewerHolder(LayoutInflater.from(context).inflate(R.layout.niko_audio_viewer_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ViewerHolder.
        Object itemData = items.get(position);
        bindItem((ViewerHolder) holder, itemData);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract void bindItem(ViewerHolder holder, Object itemData);

    /**
     * Looks up the user info layout and the action button once per row, so bindItem can reuse them
     * on every bind.
     */
    public class ViewerHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public UserInfoLayout userInfoLayout;
        public TextView actionView;

        public ViewerHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.userInfoLayout = (UserInfoLayout) itemView.findViewById(R.id.vUserInfoLayout);
            this.actionView = (TextView) itemView.findViewById(R.id.tvAction);
        }
    }
}
