/*
 * Stand-in for SmartRefreshLayout 1.x (not served by the registry): the states of the refresh
 * layout that its header is told about.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullDownCanceled,
    ReleaseToRefresh,
    RefreshReleased,
    Refreshing,
    RefreshFinish
}
