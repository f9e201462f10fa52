/*
 * Adds the gap before each item except the first, so n items get n-1 gaps: a space of 8 with three
 * items gives 16 pixels in all.
 */
package huya.com.libcommon.widget;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of the given size between neighbouring items, along the list's orientation.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int orientation;

    public SpaceItemDecoration(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 is the first item; -1 (NO_POSITION) covers a view no longer tied to the
        // adapter.
        if (position <= 0) {
            return;
        }
        // Any orientation value other than VERTICAL is treated as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = space;
        } else {
            outRect.left = space;
        }
    }
}
