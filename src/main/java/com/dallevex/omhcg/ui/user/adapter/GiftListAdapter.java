/*
 * Shows gifts as square images sized to a quarter of the screen width less 50dp, each with an
 * x-prefixed count, and logs a tracker event every time a row is bound. The gift list is kept as
 * given, and a null list shows no rows.
 */
package com.dallevex.omhcg.ui.user.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GiftData;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Activity activity;
    private List<GiftData> gifts;
    /**
     * Pixel size of one gift image, computed on the first bind; 0 means not yet computed.
     */
    private int itemSize;

    public GiftListAdapter(Activity activity, List<GiftData> gifts) {
        this.activity = activity;
        this.gifts = gifts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_gift_wall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        if (itemSize == 0) {
            // For example a 1080px-wide screen at density 3 gives (1080 - 150) / 4 = 232px, since
            // integer division drops the half.
            itemSize = (ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(50f)) / 4;
        }
        // The tag marks an image view whose size is already set, so rebinding a recycled holder
        // skips the layout update.
        if (holder.getImageView(R.id.iv_gift).getTag(R.id.tag_second) == null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.getImageView(R.id.iv_gift).getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
            holder.getImageView(R.id.iv_gift).setLayoutParams(layoutParams);
            holder.getImageView(R.id.iv_gift).setTag(R.id.tag_second, "hasSet");
        }
        GiftData gift = gifts.get(position);
        GlideImageLoader.load(holder.getImageView(R.id.iv_gift), gift.url);
        // The count is shown as "x" followed by the number, such as x3.
        holder.getTextView(R.id.tv_count).setText("x" + gift.num);

        // Sent on every bind, so scrolling a gift back into view reports it again; order is the
        // 1-based position.
        TrackerManager.getInstance().onEvent(EventEnum.GIFTWALL_AMOUNT, "giftId", gift.giftId + "", "num", gift.num + "", "order", (position + 1) + "");

    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }
}
