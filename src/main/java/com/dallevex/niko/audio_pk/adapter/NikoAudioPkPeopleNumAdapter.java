/*
 * Shows a fixed row of eight numbered items labelled 1 to 8 and keeps the zero-based index of the
 * chosen one in an observable property. A tap on an item stores its position, which binding placed
 * in the view tag. Every row is then rebound, so only the chosen one gets the given selected
 * background and white text.
 */
package com.dallevex.niko.audio_pk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.omhcg.R;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.annotations.NonNull;

public class NikoAudioPkPeopleNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Used when the constructor gets a negative index; 3 selects the item labelled 4.
     */
    private static final int DEFAULT_INDEX = 3;
    private static final int ITEM_COUNT = 8;


    private int selectedBackgroundRes;

    private DependencyProperty<Integer> selectedProperty;

    /**
     * selectedInit is zero-based; e.g. -1 becomes 3 and highlights item 4, while 8 or more is
     * stored as given and matches no row.
     */
    public NikoAudioPkPeopleNumAdapter(int selectedInit, int backgroundRes) {
        this.selectedProperty = DependencyProperty.create();
        this.selectedProperty.setPropertiesValue(selectedInit < 0 ? DEFAULT_INDEX : selectedInit);
        selectedBackgroundRes = backgroundRes;
    }

    public DependencyProperty<Integer> getSelectedProperty() {
        return selectedProperty;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.niko_audio_pk_dialog_people_num_item, parent, false);
        NikoAudioPkPeopleNumViewHolder holder = new NikoAudioPkPeopleNumViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Holders of any other type are left unbound.
        NikoAudioPkPeopleNumAdapter.NikoAudioPkPeopleNumViewHolder viewHolder = null;
        if (holder instanceof NikoAudioPkPeopleNumAdapter.NikoAudioPkPeopleNumViewHolder) {
            viewHolder = (NikoAudioPkPeopleNumAdapter.NikoAudioPkPeopleNumViewHolder) holder;
        }

        if (viewHolder == null) {
            return;
        }

        viewHolder.numText.setText(String.valueOf(position + 1));
        // The tag carries the position for the shared click listener.
        viewHolder.numText.setTag(position);
        viewHolder.numText.setOnClickListener(clickListener);
        viewHolder.numText.setBackgroundResource(position == selectedProperty.getPropertiesValue() ? selectedBackgroundRes : R.drawable.niko_shape_audio_pk_people_circle_bg);
        viewHolder.numText.setTextColor(ResourceUtils.getColor(position == selectedProperty.getPropertiesValue() ? R.color.white : R.color.color_646464));
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }


    static class NikoAudioPkPeopleNumViewHolder extends RecyclerView.ViewHolder {
        TextView numText;

        NikoAudioPkPeopleNumViewHolder(@NonNull View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.tv_audio_pk_people_num);
        }
    }


    /**
     * One listener serves all rows; notifyDataSetChanged rebinds every row, so the previously
     * chosen item loses its highlight as the tapped one gains it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof Integer) {
                Integer index = (Integer) tag;
                selectedProperty.setPropertiesValue(index);
                notifyDataSetChanged();
            }
        }
    };
}
