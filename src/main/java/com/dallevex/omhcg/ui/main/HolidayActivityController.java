/*
 * Caches the hall's activity entry in one process-wide instance, so every caller shares the last
 * server answer. fetchActivityEntry always sends a request and overwrites the cache with each
 * response. getActivityEntry prefers the cache, and observeShowState derives a yes or no from
 * whichever answer getActivityEntry gives. The cache is never cleared, only replaced.
 */
package com.dallevex.omhcg.ui.main;

import android.text.TextUtils;

import com.dallevex.omhcg.hcg.ActivityEntryRsp;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GameApi;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Holds the holiday activity entry of the hall (the floating activity button). fetchActivityEntry
 * asks the server again; getActivityEntry answers from the last result when there is one.
 * observeShowState tells whether the entry has an animated image to play.
 */
public class HolidayActivityController {
    private static volatile HolidayActivityController instance;
    /**
     * Written for every fetched response; a failed request leaves the previous value in place.
     */
    private ActivityEntryRsp lastEntry;

    public static HolidayActivityController getInstance() {
        if (instance == null) {
            synchronized (HolidayActivityController.class) {
                if (instance == null) {
                    instance = new HolidayActivityController();
                }
            }
        }
        return instance;
    }

    /**
     * Requests the entry from the server; results arrive on the main thread and are kept.
     */
    public Observable<ActivityEntryRsp> fetchActivityEntry() {
        CommonReq req = new CommonReq();
        // The request carries the current user's id.
        req.setTId(UserManager.getUserIdModel());
        return RetrofitManager.getInstance().create(GameApi.class)
                .activityEntry(req)
                .doOnNext(new Consumer<ActivityEntryRsp>() {
                    @Override
                    public void accept(ActivityEntryRsp rsp) throws Exception {
                        // Stored before the thread switch below, as soon as the response arrives.
                        lastEntry = rsp;
                    }
                })
                .compose(RxThreadComposeUtil.<ActivityEntryRsp>create());
    }

    /**
     * The kept entry, or a new request when none has been received yet.
     */
    public Observable<ActivityEntryRsp> getActivityEntry() {
        if (lastEntry != null) {
            // A cached answer is emitted at once on subscription. Without one, each subscription
            // starts its own request, so two callers before the first response send two requests.
            return Observable.just(lastEntry);
        }
        return fetchActivityEntry();
    }

    /**
     * Emits true when the entry has an animated image to play, false otherwise.
     */
    public Observable<Boolean> observeShowState() {
        return getActivityEntry().map(new Function<ActivityEntryRsp, Boolean>() {
            @Override
            public Boolean apply(ActivityEntryRsp rsp) throws Exception {
                // A missing entryInfo or an empty image url gives false.
                return rsp.entryInfo != null && !TextUtils.isEmpty(rsp.entryInfo.activeImageUrl);
            }
        });
    }
}
