/*
 * Contract for a fan-list screen, which the calling code uses to show and hide loading, set the
 * load-more footer state and the refresh indicator, and hand over a page of fan entries with the
 * anchor ID they belong to.
 */
package com.dallevex.niko.usersystem.view;

import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.niko.usersystem.bean.FanListResponse;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface IFansView extends IBaseActivityView {
    void showLoading();

    void hideLoading();

    void showFans(List<FanListResponse.Content> content,int anchorID);

    void setLoadMoreStatus(LoadMoreFooterView.Status status);

    void setRefreshing(Boolean flag);

}
