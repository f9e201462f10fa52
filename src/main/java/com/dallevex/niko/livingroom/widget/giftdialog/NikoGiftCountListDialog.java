/*
 * Popup list for choosing how many of a gift to send, filled from the gift manager's count
 * options, with an optional "other" row that opens a free-input dialog. A list tap and an entered
 * number both go to OnCountChangedListener, which is called without a null check and so must be
 * set before use. showAt sizes the popup from the option count and places it above the anchor. The
 * anchor is kept while the popup is open so the input dialog can reuse it.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.widget.SnapPlayRecyclerView;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 礼物一次送几个
 *
 */
public class NikoGiftCountListDialog {

    private int mode;
    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private SnapPlayRecyclerView listView;
    private CountAdapter adapter;
    private TextView otherCountText;
    private View anchorView;
    private NikoGiftInputCountDialog inputDialog;
    private OnCountChangedListener countListener;
    LinearLayout rootLayout;
    /**
     * Assigned only inside the constructor's branch, so it is true only when the hideOther
     * argument was true; mode 4 is checked separately wherever it matters.
     */
    private boolean hideOther;

    public NikoGiftCountListDialog(Context context, int mode, boolean hideOther) {
        this.context = context;
        this.mode = mode;

        contentView = LayoutInflater.from(this.context).inflate(R.layout.niko_gift_count_list_dialog, null);
        listView = contentView.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        rootLayout = contentView.findViewById(R.id.llt_gift_count_root);
        otherCountText = contentView.findViewById(R.id.tv_other_count);
        // The "other" row is hidden in mode 4 or on request.
        if (mode == 4 || hideOther) {
            otherCountText.setVisibility(View.GONE);
            this.hideOther = hideOther;
        }
        styleOtherText();
        adapter = new CountAdapter();

        listView.setAdapter(adapter);
        popupWindow = new PopupWindow(contentView, DensityUtil.dip2px(this.context, 130), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Clears the anchor on dismiss; calling setOnDismissListener replaces this listener.
        popupWindow.setOnDismissListener(() -> {
            anchorView = null;
        });

        otherCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created once on first use and reused afterwards.
                if (inputDialog == null) {
                    inputDialog = new NikoGiftInputCountDialog(context, new NikoGiftInputCountDialog.OnCountListener() {
                        @Override
                        public void onCountSelected(int count) {
                            countListener.onCountChanged(count);
                        }
                    });
                }
                // Shown before dismissing the list, because dismissing clears anchorView through
                // the default dismiss listener.
                inputDialog.show(anchorView);
                popupWindow.dismiss();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Indexes the same live option list the adapter binds from.
                int count = getCountOptions().get(position);
                countListener.onCountChanged(count);
                popupWindow.dismiss();
            }
        });
    }

    private List<Integer> getCountOptions() {
        return NikoGiftViewMgr.getInstance().getPropsCountOptions();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    private void styleOtherText() {
        otherCountText.setTextColor(0xFF332D07);
    }

    public void showAt(View view) {
        if (!popupWindow.isShowing()) {
            // Options are read live from the manager, so rows are rebound before each show.
            adapter.notifyDataSetChanged();
            int singleHeight = DensityUtil.dip2px(context, 33);
            int otherCountHeight = DensityUtil.dip2px(context, 9);
            // Each row is 33dp plus 9dp of padding. Without the "other" row this is 33n + 9; with
            // it, one extra row, 33(n + 1) + 9. Five options give 174dp or 207dp.
            int height = singleHeight;
            int count = getCountOptions().size();
            if (mode == 4 || hideOther) {
                height += singleHeight * (getCountOptions().size() - 1) + otherCountHeight;
            } else {
                height += singleHeight * count + otherCountHeight;
            }

            popupWindow.setHeight(height);

            int[] location = new int[2];
            view.getLocationInWindow(location);
            // The popup's bottom sits 20% of the anchor's height above the anchor's top.
            int yPos = location[1] - (int) (popupWindow.getHeight() + view.getHeight() * 0.2);
            view.getLocationInWindow(location);
            // Shifted left by half the anchor's width from its left edge.
            int xPos = location[0] - view.getWidth() / 2;
            anchorView = view;
            popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, xPos, yPos);

        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setOnCountChangedListener(OnCountChangedListener countListener) {
        this.countListener = countListener;
    }

    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }

    private class CountAdapter extends RecyclerView.Adapter<CountAdapter.ViewHolder> {

        OnItemClickListener itemClickListener;

        @NonNull
        @Override
        public CountAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.gift_count_dialog_item, parent, false);
            return new CountAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CountAdapter.ViewHolder holder, int position) {
            // Without the "other" row, the first row takes the top background with its divider
            // hidden; otherwise only the last row differs from the centre background.
            if (mode == 4 || hideOther) {
                if (position == 0) {
                    holder.itemRoot.setBackgroundResource(R.drawable.bg_gift_count_item_top);
                    holder.divider.setVisibility(View.GONE);
                } else {
                    if (position == getItemCount() - 1) {
                        holder.itemRoot.setBackgroundResource(R.drawable.bg_gift_count_item_bottom);
                    } else {
                        holder.itemRoot.setBackgroundResource(R.drawable.bg_gift_count_item_center);
                    }
                }
            } else {
                if (position == getItemCount() - 1) {
                    holder.itemRoot.setBackgroundResource(R.drawable.bg_gift_count_item_bottom);
                } else {
                    holder.itemRoot.setBackgroundResource(R.drawable.bg_gift_count_item_center);
                }
            }
            holder.countText.setText(String.valueOf(getCountOptions().get(position)));
            holder.countText.setTextColor(0xFF332D07);

            holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Uses the position captured when the row was bound.
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return getCountOptions().size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView countText;
            RelativeLayout itemRoot;
            View divider;

            public ViewHolder(View itemView) {
                super(itemView);
                countText = itemView.findViewById(R.id.tv_number);
                itemRoot = itemView.findViewById(R.id.rlt_root);
                divider = itemView.findViewById(R.id.view_ling);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
