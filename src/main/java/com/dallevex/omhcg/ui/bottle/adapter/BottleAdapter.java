/*
 * Feeds the bottle list. Each BottleWrapperBean is shown either as a BottleWrapper row of bottles
 * or, when its type is 1, as a footer text whose message depends on the loading flag.
 */
package com.dallevex.omhcg.ui.bottle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.ui.bottle.bean.BottleWrapperBean;
import com.dallevex.omhcg.ui.bottle.view.BottleWrapper;

public class BottleAdapter extends SingleBaseAdapter<BottleWrapperBean> {

    /**
     * Holder for a bottle row; bind passes the row position and the bean's bottle list to the
     * BottleWrapper.
     */
    class VH extends BaseViewHolder<BottleWrapperBean> {

        public VH(View itemView) {
            super(itemView);

        }

        @Override
        public void bind(int position, BottleWrapperBean itemData) {
            ((BottleWrapper) itemView).setBottles(position, itemData.bottles);
        }
    }

    /**
     * Starts true and is read only when the footer is bound, so a change shows after that item is
     * bound again.
     */
    boolean loading = true;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public static final int VIEW_TYPE_END = 1;

    @Override
    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        LogUtils.tag(getClass().getSimpleName()).d("newViewHolder ");
        if (viewType == VIEW_TYPE_END) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_bottle_end, parent, false);
            return new EndVH(view);
        }

        // The row view is created in code with no layout params; BottleWrapper sets its own params
        // when bottles are assigned.
        BottleWrapper tv = new BottleWrapper(parent.getContext());
        return new VH(tv);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the footer layout; every other type becomes view type 0, a bottle row.
        return getItem(position).type != 1 ? 0 : VIEW_TYPE_END;
    }

    @Override
    public int getItemCount() {
        LogUtils.tag(getClass().getSimpleName()).d("getItemCount = " + super.getItemCount());
        return super.getItemCount();
    }


    class EndVH extends BaseViewHolder<BottleWrapperBean> {

        public EndVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, BottleWrapperBean itemData) {
            ((TextView) itemView).setText(loading ? R.string.common_loading : R.string.the_end);
        }
    }
}
