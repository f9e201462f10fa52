/*
 * Shows store items (Sku) in a RecyclerView and keeps their stock and purchase-limit counts in
 * step with purchases. Every row is created as a StoreCallChargeVH from the call-charge layout,
 * whatever view type getItemViewType reports. Each holder's bind fills the cover, name, formatted
 * price, owned marker and validity label. The currency icon is resolved once from currencyType and
 * then shared by every price TextView. After a purchase, reduceSkuCount edits the matching Sku in
 * place and redraws that row only.
 */
package com.dallevex.omhcg.ui.store.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.Sku;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.List;

/**
 * 礼包adapter 道具、皮肤、话费
 */

public class StoreAdapter extends SingleBaseAdapter<Sku> {

    private int layoutMode;
    /**
     * Selects the price icon in setCurrencyIcon. Only 1, 10 and 7 map to a drawable; any other
     * value leaves prices without an icon.
     */
    private int currencyType;//币种类型
    /**
     * Created on the first setCurrencyIcon call and reused for every later row. It stays null when
     * currencyType has no mapping, so the lookup is retried on each bind.
     */
    private Drawable currencyIcon;

    /**
     * Leaves layoutMode and currencyType at 0, so no currency icon is ever attached.
     */
    public StoreAdapter() {
    }

    public StoreAdapter(int layoutMode, int currencyType) {
        this.layoutMode = layoutMode;
        this.currencyType = currencyType;
    }

    /**
     * Puts the icon at the end side of textView and ignores a null view.
     * setCompoundDrawablesRelative uses the drawable's existing bounds, so the bounds are set to
     * its minimum width and height first.
     */
    private void setCurrencyIcon(TextView textView) {
        if (textView == null)
            return;

        if (currencyIcon != null) {
            currencyIcon.setBounds(0, 0, currencyIcon.getMinimumWidth(), currencyIcon.getMinimumHeight());
            textView.setCompoundDrawablesRelative(null, null, currencyIcon, null);
            return;
        }

        // On the first call the drawable comes from the view's context. A currencyType outside
        // these three leaves currencyIcon null, and nothing is attached.
        if (currencyType == 1) {
            currencyIcon = ContextCompat.getDrawable(textView.getContext(), R.drawable.icon_gold_coin_middle);
        } else if (currencyType == 10) {
            currencyIcon = ContextCompat.getDrawable(textView.getContext(), R.drawable.ic_integral_small);
        } else if (currencyType == 7) {
            currencyIcon = ContextCompat.getDrawable(textView.getContext(), R.drawable.ic_diamond_46);
        }

        if (currencyIcon != null) {
            currencyIcon.setBounds(0, 0, currencyIcon.getMinimumWidth(), currencyIcon.getMinimumHeight());
            textView.setCompoundDrawablesRelative(null, null, currencyIcon, null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The Sku categoryId is reported as the view type, but onCreateItemViewHolder does not
        // branch on it.
        return getItem(position).categoryId;
    }


    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new StoreCallChargeVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_list_item_call_charge, parent, false));
    }

    /**
     * UIUtil.addPressScaleEffect takes a View array, so the single view is wrapped in one.
     */
    private void addClickFeedback(View view) {
        View[] views = new View[1];
        views[0] = view;
        UIUtil.addPressScaleEffect(views);

    }


    /**
     * 设置购买成功数量减一，仅处理 type 为 2 的购买
     */
    public void reduceSkuCount(long skuId, int type) {
        // Only type 2 changes counts. Example: stock.num 3 and purchaseLimit.times 1 become 2 and
        // 0. A second call makes num 1 and leaves times at 0, because neither counter goes below
        // zero.
        if (type == 2) {
            List<Sku> datas = getData();
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    Sku sku = datas.get(i);
                    // Only the first Sku with this id changes, and the loop stops there. When no
                    // id matches, no row is refreshed.
                    if (sku.skuId == skuId) {
                        if (sku.stock != null && sku.stock.num > 0) {
                            sku.stock.num--;
                        }
                        if (sku.purchaseLimit != null && sku.purchaseLimit.times > 0) {
                            sku.purchaseLimit.times--;
                        }
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }


    /**
     * Holder built for every row. It is the only holder that attaches the currency icon to the
     * price.
     */
    class StoreCallChargeVH extends BaseViewHolder<Sku> {
        ImageView cover;
        TextView name;
        TextView charge;
        TextView validityPeriod;
        TextView own;

        public StoreCallChargeVH(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            charge = (TextView) itemView.findViewById(R.id.tv_charge);
            validityPeriod = (TextView) itemView.findViewById(R.id.tv_validity_period);
            own = (TextView) itemView.findViewById(R.id.tv_own);
            addClickFeedback(itemView);
        }

        @Override
        public void bind(int position, Sku data) {
            GlideImageLoader.loadUrlWithPlaceholder(cover, data.imageUrl, R.drawable.img_game_default);
            name.setText(data.name);
            charge.setText(String.valueOf(data.price));

            // Owned items hide the price and show the owned label. Both branches set both
            // visibilities, so a recycled holder never keeps the other item's state.
            if (data.owned) {//已拥有
                charge.setVisibility(View.GONE);
                own.setVisibility(View.VISIBLE);
            } else {
                charge.setText(BalanceManager.formatBalance(data.price));
                charge.setVisibility(View.VISIBLE);
                own.setVisibility(View.GONE);
            }

            setValidityText(validityPeriod, data.timeout);
            setCurrencyIcon(charge);
        }
    }

    class StoreSkinVH extends BaseViewHolder<Sku> {
        ImageView cover;
        TextView name;
        TextView charge;
        TextView validityPeriod;
        TextView own;

        public StoreSkinVH(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            charge = (TextView) itemView.findViewById(R.id.tv_charge);
            validityPeriod = (TextView) itemView.findViewById(R.id.tv_validity_period);
            own = (TextView) itemView.findViewById(R.id.tv_own);
            addClickFeedback(itemView);
        }

        @Override
        public void bind(int position, Sku data) {
            GlideImageLoader.loadUrlWithPlaceholder(cover, data.imageUrl, R.drawable.img_game_default);
            name.setText(data.name);
            if (data.owned) {//已拥有
                charge.setVisibility(View.GONE);
                own.setVisibility(View.VISIBLE);
            } else {
                charge.setText(BalanceManager.formatBalance(data.price));
                charge.setVisibility(View.VISIBLE);
                own.setVisibility(View.GONE);
            }
            setValidityText(validityPeriod, data.timeout);
        }
    }

    /**
     * Has no owned label, so the price always shows. The cover gets rounded corners of 5 and no
     * placeholder.
     */
    class StorePropViewHolder extends BaseViewHolder<Sku> {
        ImageView cover;
        TextView name;
        TextView charge;
        TextView validityPeriod;

        public StorePropViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            charge = (TextView) itemView.findViewById(R.id.tv_charge);
            validityPeriod = (TextView) itemView.findViewById(R.id.tv_validity_period);
            addClickFeedback(itemView);
        }

        @Override
        public void bind(int position, Sku data) {
            GlideImageLoader.loadRoundedCorners(cover, data.imageUrl, 5);
            name.setText(data.name);
            charge.setText(BalanceManager.formatBalance(data.price));
            setValidityText(validityPeriod, data.timeout);
        }
    }


    /**
     * Treats validityPeriod as seconds and rounds up to whole days; zero or a negative value hides
     * the label. Example: 90000 s gives 1.04 days, which rounds up to 2 and shows label_some_days
     * with "2". 3600 s rounds up to 1 and shows label_one_day.
     */
    private void setValidityText(TextView textView, long validityPeriod) {
        if (validityPeriod > 0) {
            textView.setVisibility(View.VISIBLE);
            int day = (int) Math.ceil(validityPeriod / 60.0 / 60 / 24);
            textView.setText(BaseApp.getInstance().getString(day > 1 ? R.string.label_some_days : R.string.label_one_day, String.valueOf(day)));
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
