/*
 * Loads paged chat room lists for a NikoChatRoomListView and tells it whether each result replaces
 * or extends what is shown. refresh sets the page back to 1, checks the network, may show a
 * loading state, reports a data request and then calls loadData; loadMore moves to the next page
 * and calls loadData directly. loadData cancels any request still running before it subscribes to
 * a new one, so only the latest page's result reaches the view. unsubscribe disposes the
 * outstanding requests when the presenter is torn down.
 */
package com.dallevex.niko.homepage.ui.presenter;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.homepage.ui.presenter.abs.NikoAbsChatRoomListPresenter;
import com.dallevex.niko.voiceroom.api.NikoVoiceRoomListApi;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.LiveRoomListTabRsp;
import com.dallevex.omhcg.taf.TafResponse;

import huya.com.libcommon.monitor.NikoMonitorManager;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Set;

public class NikoChatRoomListPresenter extends NikoAbsChatRoomListPresenter {

    private static String TAG = "NikoChatRoomListPresenter";

    /**
     * One-based page number sent to the API. The callbacks read it again to choose between
     * replacing (page 1) and appending (any later page).
     */
    private int page = 1;
    private final Set<Long> seenRoomIds = new HashSet<>();
    private Disposable pendingDisposable;
    private Disposable loadDisposable;

    @Override
    public void refresh(int mode) {
        // Reset before the network check, so a following loadMore asks for page 2 even when this
        // refresh stops on a network error.
        page = 1;
        if (!NetworkManager.isNetworkAvailable(BaseApp.getInstance())) {
            getView().showNetError();
            return;
        }
        // Mode 0 shows the loading view and any other mode skips it. hideLoading is still called
        // when the response or error arrives.
        if (mode == 0) {
            getView().showLoading(null);
        }
        NikoMonitorManager.getInstance().getNikoListPageCollector().reportOnDataReq("MainChatRoom");
        loadData();
    }


    @Override
    public void loadMore() {
        // Each call moves forward one page, whatever the previous response held.
        page++;
        loadData();
    }

    private void loadData() {
        LogUtils.tag(TAG).d("loadData");
        // Cancelling the earlier request keeps a slow response from arriving after a newer one and
        // being handled with the wrong page number.
        disposeQuietly(loadDisposable);
        // Asks for the current page with 20 rooms per page.
        loadDisposable = NikoVoiceRoomListApi.getInstance().fetchLiveRoomListTab(page, 20, 1).compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<TafResponse<LiveRoomListTabRsp>>() {
                    @Override
                    public void accept(TafResponse<LiveRoomListTabRsp> response) throws Exception {
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            // A success with a null body or an empty room list is handled the same
                            // way as a failed response. The view gets null, with the third flag
                            // false. Example: page 3 with rooms gives (data, true, true), and page
                            // 3 without rooms gives (null, true, false).
                            if ((response.getData() != null && !CollectionUtils.isEmpty(response.getData().getRoomList()))) {
                                if (page == 1) {
                                    getView().showRoomList(response.getData(), false, true);//第1页刷新数据
                                } else {
                                    getView().showRoomList(response.getData(), true, true);//后续页拼接数据
                                }
                            } else {
                                if (page == 1) {
                                    getView().showRoomList(null, false, false);
                                } else {
                                    getView().showRoomList(null, true, false);
                                }
                            }
                        } else {//错误时的处理
                            if (page == 1) {
                                getView().showRoomList(null, false, false);
                            } else {
                                getView().showRoomList(null, true, false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Thrown errors take the same page-based branch as a failed response. Only
                        // this path also shows the short error toast.
                        LogUtils.e(throwable);
                        getView().hideLoading();
                        KLog.error(TAG, throwable);
                        if (page == 1) {//错误时的处理
                            getView().showRoomList(null, false, false);
                        } else {
                            getView().showRoomList(null, true, false);
                        }
                        ToastUtil.showShort(R.string.query_error_tips);
                    }
                });

    }

    @Override
    public void unsubscribe() {
        // Parent cleanup runs first. Then both handles are disposed, so no callback reaches a view
        // that has gone away.
        super.unsubscribe();
        disposeQuietly(loadDisposable);
        disposeQuietly(pendingDisposable);
    }

    /**
     * Skips null and already-disposed handles, so it can run before any request has started or
     * more than once.
     */
    private void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
