/*
 * Called once per refresh, whether pulled or started through setRefreshing(true).
 */
package huya.com.libcommon.widget;

/**
 * Pull-to-refresh of {@link SnapPlayRecyclerView} was triggered.
 */
public interface OnRefreshListener {

    void onRefresh();
}
