/*
 * Adds nothing to RecyclerView.ViewHolder; subclasses look up their own views from the item view.
 */
package huya.com.libcommon.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the list view holders that look their views up themselves.
 */
public abstract class AbsViewHolder extends RecyclerView.ViewHolder {

    public AbsViewHolder(View itemView) {
        super(itemView);
    }
}
