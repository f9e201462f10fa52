/*
 * Callbacks a SnapPlayRecyclerView calls from its scroll listener; onLoadMore fires once until
 * that view clears its loading flag.
 */
package huya.com.libcommon.widget;

/**
 * Scroll callbacks of {@link SnapPlayRecyclerView}: the end of the list was reached, the first
 * item came to the top, and every scroll step.
 */
public interface OnLoadMoreListener {

    void onLoadMore();

    void onFirstPositionTop(int firstVisibleItem);

    void onScroll(int firstVisibleItem, int visibleItemCount, boolean isUserDragging);
}
