/*
 * The item view's annotated fields are bound in the constructor, so they are ready when a
 * subclass's constructor body runs.
 */
package huya.com.libcommon.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A view holder whose annotated view fields are bound (ButterKnife) from its item view.
 */
public class BaseBindViewHolder extends RecyclerView.ViewHolder {

    public BaseBindViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
