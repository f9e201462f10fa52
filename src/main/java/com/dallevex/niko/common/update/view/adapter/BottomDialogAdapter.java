/*
 * Lists plain text rows for a bottom dialog and highlights at most one selected row in a different
 * color. The strings are held in a copy-on-write list that setItems replaces as a whole. getView
 * reuses row views through a ViewHolder stored in the view tag, and the holder caches child
 * lookups by id. Changing the items or the selection does not redraw anything by itself; the list
 * refreshes only when the caller notifies the adapter.
 */
package com.dallevex.niko.common.update.view.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.ResourceUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BottomDialogAdapter extends BaseAdapter {
    /**
     * Copy-on-write list, so reads inside getView never see a half-finished setItems.
     */
    private List<String> items = new CopyOnWriteArrayList<>();

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getItemText(int position) {
        return items.get(position);
    }

    /**
     * -1 means no row is highlighted, because no position can equal it.
     */
    private int selectedPosition = -1;


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A new row is inflated only when the list offers no recycled view; a recycled view
        // already carries its holder in the tag.
        if (null == view) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_dialog_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.position = position;
        String text = items.get(position);
        TextView tv = holder.findView(R.id.tv_bottom_dialog_item);
        // With selectedPosition 2, row 2 gets the purple color and every other row the default
        // color. A recycled row is always recolored, so it never keeps an old highlight.
        if (position == selectedPosition) {//读取时根据当前的position进行设置当前item字体显示颜色
            tv.setTextColor(ResourceUtils.getColor(R.color.common_font_purple));
        } else {
            tv.setTextColor(ResourceUtils.getColor(R.color.common_font_bottom_dialog));
        }
        // Leading and trailing whitespace is trimmed only for display; getItemText returns the
        // string unchanged.
        tv.setText(text.trim());
        return view;
    }

    public void setSelectedPosition(int selected) {
        selectedPosition = selected;
    }

    public void setItems(List<String> items) {
        // A null list is ignored and the old items stay; any other list replaces the contents, and
        // an empty list clears them.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }


    private class ViewHolder {
        private View itemView;
        private SparseArray<View> views = new SparseArray<>();

        public int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Looks up each id once per row view and serves later calls from the SparseArray cache.
         */
        public <T extends View> T findView(int resid) {
            View view = views.get(resid);
            if (null == view) {
                view = itemView.findViewById(resid);
                views.put(resid, view);
            }
            return (T) view;
        }
    }

}
