/*
 * Stand-in for SmartRefreshLayout 1.x: a load-more footer.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * setNoMoreData has a default returning false here; in SmartRefreshLayout 1.x it is abstract.
 */
public interface RefreshFooter extends RefreshInternal {
    /** Returns whether the footer shows the no-more-data state itself. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
