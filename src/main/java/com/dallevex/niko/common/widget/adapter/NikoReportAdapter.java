/*
 * Shows a list of report reasons and passes a tapped reason to the registered Listener. setReasons
 * replaces the whole list and redraws. getView inflates a row or reuses one, shows the reason's
 * text and sets a click handler for that reason. Each row keeps a ViewHolder in its tag, which
 * caches looked-up child views so later binds skip findViewById.
 */
package com.dallevex.niko.common.widget.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallevex.niko.livingroom.bean.ReportReasonBean;
import com.dallevex.omhcg.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NikoReportAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until setReasons is called; setReasons only ever
     * replaces the contents as a whole.
     */
    private List<ReportReasonBean> reasons = new CopyOnWriteArrayList<>();

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id names a different reason once setReasons
        // changes the order or contents.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getReason(position);
    }

    public ReportReasonBean getReason(int position) {
        return reasons.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A reused row already carries its ViewHolder in its tag; only a freshly inflated row
        // needs one made and attached.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.position = position;

        final ReportReasonBean reason = reasons.get(position);

        TextView tvDesc = viewHolder.findView(R.id.tv_desc);

        tvDesc.setText(reason.getText());

        // A new click handler is set on every bind and captures this position's reason, so a
        // reused row never reports the reason it showed before. The listener field is read at
        // click time, so a listener set after binding still gets the click.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReasonClick(reason);
                }
            }
        });

        return convertView;
    }

    public void setReasons(List<ReportReasonBean> reportReasons) {
        // Null leaves the current rows untouched; an empty list clears every row.
        if (reportReasons != null) {
            reasons.clear();
            reasons.addAll(reportReasons);
            notifyDataSetChanged();
        }
    }

    public interface Listener {
        void onReasonClick(ReportReasonBean reportReasonBean);
    }

    private class ViewHolder {
        private SparseArray<View> views = new SparseArray<View>();
        private View root;
        public int position;

        public ViewHolder(View root) {
            this.root = root;
        }

        /**
         * Each id is looked up once per row and then served from the cache. A null result is
         * stored, but get also returns null for it, so that id is looked up again next time. The
         * cast is unchecked, so the caller's expected type must match the real view.
         */
        public <T extends View> T findView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = root.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }
    }
}
