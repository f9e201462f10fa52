/*
 * Loads the start-live tag list for the user's current language and hands the result to the view.
 * On a failure it hands the view null instead, so the view gets exactly one showTagList call per
 * load either way.
 */
package com.dallevex.niko.broadcast.presenter;

import com.duowan.Show.StartLiveTagListRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.livesetting.LiveSettingApi;
import com.dallevex.niko.broadcast.view.INikoStartLiveTagView;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;

import huya.com.libcommon.presenter.AbsBasePresenter;

import io.reactivex.functions.Consumer;

public class NikoStartLiveTagPresenter extends AbsBasePresenter<INikoStartLiveTagView> {
    public void loadLiveTags() {
        // No scheduler is applied here, so the callbacks run on whatever thread the observable
        // from getLiveTagList emits on. The disposable is tracked by the presenter.
        addDisposable(LiveSettingApi.getLiveTagList(UserRegionLanguageMgr.getLanguage())
                .subscribe(new Consumer<StartLiveTagListRsp>() {
                               @Override
                               public void accept(StartLiveTagListRsp resp) {
                                   onLiveTagsLoaded(resp);
                               }

                               protected void onLiveTagsLoaded(StartLiveTagListRsp rsp) {
                                   // Passes rsp.mTagList as-is, with no null or empty check.
                                   getView().showTagList(rsp.mTagList);
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                onLoadLiveTagsError(throwable);
                            }

                            protected void onLoadLiveTagsError(Throwable e) {
                                KLog.error("queryLiveTagList", e);
                                // Sends null to the view as the failure signal, so showTagList
                                // must accept null.
                                getView().showTagList(null);
                            }
                        }));
    }
}
