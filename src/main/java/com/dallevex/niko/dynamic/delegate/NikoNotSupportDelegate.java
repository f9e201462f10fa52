/*
 * Serves as a catch-all row in a RecyclerView adapter built from AdapterDelegate: it accepts every
 * DataWrapper offered to it, logs what it was given, and inflates the niko_widget_not_support
 * layout for that row. No data is bound afterward, so the row shows that layout unchanged.
 */
package com.dallevex.niko.dynamic.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.ContentRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.widget.adapterdelegate.AdapterDelegate;
import com.dallevex.niko.common.widget.adapterdelegate.DataWrapper;
import com.dallevex.omhcg.R;

import huya.com.libcommon.widget.BaseBindViewHolder;

import java.util.List;

public class NikoNotSupportDelegate extends AdapterDelegate<DataWrapper> {

    /**
     * Returns true for every input, null included, so this delegate claims any item it is asked
     * about; the class name of item.data goes to both loggers only when item and its data are
     * non-null.
     */
    @Override
    protected boolean isForViewType(DataWrapper item, int position) {
        if (item != null && item.data != null) {
            LogUtils.e("position:" + position + "  data class: " + item.data.getClass().getSimpleName());
            KLog.error("NikoNotSupportDelegate", "position:" + position + "  data class: " + item.data.getClass().getSimpleName());
            KLog.error("NikoNotSupportDelegate", item.toString());
        }
        KLog.error("NikoNotSupportDelegate");
        LogUtils.e(item);
        return true;
    }

    @Override
    protected void bindViewHolder(DataWrapper item, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the row to
        // its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.niko_widget_not_support, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public class MyViewHolder extends BaseBindViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }

        void bindPlaceholder() {

        }

        void bindContent(ContentRsp item) {
        }
    }
}
