/*
 * Loads fan pages through FansModelImpl and drives IFansView. On success it clears the loading,
 * empty, refresh and load-more indicators, then shows fans or a no-data state. On failure it
 * clears the same indicators, except the empty state, and shows the error message.
 */
package com.dallevex.niko.usersystem.presenter.impl;

import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.niko.usersystem.bean.FanListResponse;
import com.dallevex.niko.usersystem.model.udp.IFansModel;
import com.dallevex.niko.usersystem.model.udp.impl.FansModelImpl;
import com.dallevex.niko.usersystem.presenter.AbsFansPresenter;

import io.reactivex.functions.Consumer;

public class FansPresenterImpl extends AbsFansPresenter {

    private IFansModel fansModel;

    public FansPresenterImpl() {
        fansModel = new FansModelImpl();
    }

    @Override
    public void loadFans(long anchorId, int page, int pageSize) {
        addDisposable(fansModel.getFanList(anchorId, page, pageSize, new Consumer<FanListResponse>() {
            @Override
            public void accept(FanListResponse fanListResponse) throws Exception {
                handleFans(fanListResponse);
            }

            private void handleFans(FanListResponse fanListResponse) throws Exception {
                // The view may be detached when the response arrives, so both handlers return
                // early on null.
                if (getView() == null) return;

                getView().hideLoading();
                getView().hideEmpty();
                getView().setRefreshing(false);
                getView().setLoadMoreStatus(LoadMoreFooterView.Status.GONE);


                // An empty page shows the no-data state only for page 1; for example, an empty
                // page 3 only hides the load-more footer and calls nothing else.
                if (fanListResponse.data.content == null || fanListResponse.data.content.size() == 0) {
                    if (page == 1) {
                        getView().showNoData("");
                    }
                } else {
                    // A non-empty page is handed over with the server's totalCount, whatever the
                    // page number.
                    getView().showFans(fanListResponse.data.content, fanListResponse.data.totalCount);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) throws Exception {
                if (getView() == null) return;
                getView().hideLoading();
                getView().setRefreshing(false);
                getView().setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

                // Unlike the success path, the error path leaves the empty state as it is.
                getView().showError(throwable.getMessage());
            }
        }));
    }
}
