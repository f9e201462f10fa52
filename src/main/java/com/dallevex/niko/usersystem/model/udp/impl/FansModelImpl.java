/*
 * Fetches a page of fans from FollowMgr and splits the outcome over the caller's two callbacks,
 * turning a non-200 response code into an error.
 */
package com.dallevex.niko.usersystem.model.udp.impl;

import com.dallevex.niko.usersystem.bean.FanListResponse;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.niko.usersystem.model.udp.IFansModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FansModelImpl implements IFansModel {

    @Override
    public Disposable getFanList(long anchorId, int page, int pageSize, Consumer<FanListResponse> onSuccess, Consumer<Throwable> onError) {

        return FollowMgr.getAnchorFans(anchorId, page, pageSize).subscribe(new Consumer<FanListResponse>() {
            @Override
            public void accept(FanListResponse fanListResponse) throws Exception {
                handleFanList(fanListResponse);
            }

            private void handleFanList(FanListResponse fanListResponse) throws Exception {

                // Only code 200 counts as success; any other code goes to onError instead, even if
                // data is present.
                if (fanListResponse.code == 200) {
                    onSuccess.accept(fanListResponse);
                } else {
                    // String concatenation turns a null message into the text "null" rather than
                    // failing.
                    onError.accept(new RuntimeException("" + fanListResponse.message));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) throws Exception {
                // Transport and stream errors pass through to onError unchanged.
                onError.accept(throwable);
            }
        });


    }
}
