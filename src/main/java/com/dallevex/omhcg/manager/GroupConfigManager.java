/*
 * Caches the group chat configuration after a successful fetch and serves it to later callers.
 * fetchGroupConfig either requests it through GroupChatApi when nothing is cached yet, or emits
 * the cached response to the observer on the main thread. On the network path, each response that
 * succeeded with data is stored before the observer sees it, and getRefreshInterval reads that
 * cache.
 */
package com.dallevex.omhcg.manager;

import com.dallevex.omhcg.hcg.GetGroupConfigReq;
import com.dallevex.omhcg.hcg.GetGroupConfigRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupConfigManager {

    /**
     * Stores the last successful response that carried data; failed responses and ones without
     * data are not kept.
     */
    public TafResponse<GetGroupConfigRsp> configResponse;

    private GroupConfigManager() {
    }

    public static GroupConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The transformer applies only on the network path, and a cached response is delivered without
     * it. Two calls made before the first response arrives both go to the network.
     */
    public void fetchGroupConfig(LifecycleTransformer<TafResponse<GetGroupConfigRsp>> transformer, TafDataObserver<GetGroupConfigRsp> dataObserver) {
        if (configResponse == null) {
            requestGroupConfig(transformer, dataObserver);
        } else {
            // fromCallable wraps the stored response so it reaches the observer asynchronously, in
            // the same way as a network result.
            Observable.fromCallable(() -> getCachedConfig())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dataObserver);
        }
    }

    private TafResponse<GetGroupConfigRsp> getCachedConfig() throws Exception {
        return configResponse;
    }

    /**
     * Always goes to the network even when a config is cached, replacing the cache on success; a
     * null transformer subscribes without lifecycle binding.
     */
    public void requestGroupConfig(LifecycleTransformer<TafResponse<GetGroupConfigRsp>> transformer, TafDataObserver<GetGroupConfigRsp> dataObserver) {
        GetGroupConfigReq request = new GetGroupConfigReq();
        request.tId = UserManager.getUserIdModel();

        // doOnNext comes after observeOn, so the cache is written on the main thread just before
        // dataObserver receives the same response.
        Observable<TafResponse<GetGroupConfigRsp>> observable = RetrofitManager.getInstance().create(GroupChatApi.class).getGroupConfig(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(rsp ->
                        storeConfig(rsp)
                );

        if (transformer != null) {
            observable.compose(transformer).subscribe(dataObserver);
        } else {
            observable.subscribe(dataObserver);
        }
    }

    private static void storeConfig(TafResponse<GetGroupConfigRsp> rsp) throws Exception {
        if (rsp.isSuccess() && rsp.getData() != null) {
            // Written through the holder instance, which is the same object getInstance returns.
            Holder.INSTANCE.configResponse = rsp;
        }
    }

    /**
     * Falls back to 10 seconds when nothing is cached or the cached value is under 5; e.g. 3 gives
     * 10, while 5 or 30 are returned as they are.
     */
    public int getRefreshInterval() {
        if (configResponse == null || configResponse.getData() == null || configResponse.getData().refIntervalSeconds < 5) {
            return 10;
        }
        return configResponse.getData().refIntervalSeconds;
    }

    /**
     * The instance is created when Holder is first initialized, on the first getInstance or
     * storeConfig call, and JVM class initialization makes that creation happen once.
     */
    private static class Holder {
        private static GroupConfigManager INSTANCE = new GroupConfigManager();
    }
}
