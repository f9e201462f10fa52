/*
 * Binds a list of AreaCode entries to RecyclerView rows that show the area name, phone code and
 * flag, and reports taps through OnItemClickListener. Each row's view is tagged with its AreaCode
 * so GroupDecoration can find the first item of each letter group.
 */
package com.dallevex.omhcg.ui.login.user.areacode;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

    private Context context;

    private OnItemClickListener itemClickListener;

    /**
     * Holds only the most recently inflated row.
     */
    private View inflatedView;
    private List<AreaCode> areaCodes;

    public AreaAdapter(Context context, List<AreaCode> areaCodes, OnItemClickListener listener) {
        this.context = context;
        this.areaCodes = areaCodes;
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        return new ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AreaCode areaCode = areaCodes.get(position);
        holder.nameView.setText(areaCode.getmArea());
        holder.codeView.setText(areaCode.getmCode());
        // The flag comes from CountryAreaUtils, which falls back to the "flag_other" drawable for
        // unknown country codes.
        holder.flagView.setImageResource(CountryAreaUtils.getInstance().getFlagResId(areaCode.getCountryCode()));
        // GroupDecoration reads this tag to decide whether to draw a group header above the row.
        holder.itemView.setTag(areaCode);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the bound item, so a recycled row always reports its current entry.
                itemClickListener.onItemClick(areaCode);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return areaCodes == null ? 0 : areaCodes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView codeView;
        private ImageView flagView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.area_name);
            codeView = itemView.findViewById(R.id.area_code);
            flagView = itemView.findViewById(R.id.iv_flag);
        }
    }
}
