/*
 * Stand-in for SmartRefreshLayout 1.x: the refresh layout as its header and listeners see it.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshState getState();

    RefreshLayout finishRefresh();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
