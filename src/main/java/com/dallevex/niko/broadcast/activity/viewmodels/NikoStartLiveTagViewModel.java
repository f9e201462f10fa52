/*
 * Fetches the start-live tag list for the device's country code and publishes the result through
 * LiveData. queryLiveTagList subscribes to the API call, sends a response to the tag-list LiveData
 * and a failure to the error LiveData, and passes the subscription to the base class through
 * addDisposable.
 */
package com.dallevex.niko.broadcast.activity.viewmodels;

import android.arch.lifecycle.MutableLiveData;

import com.duowan.Show.StartLiveTagListRsp;
import com.duowan.Show.StartLiveTagRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.livesetting.LiveSettingApi;
import com.dallevex.omhcg.base.language.LanguageUtil;

import huya.com.libcommon.mvvmbase.BaseViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NikoStartLiveTagViewModel extends BaseViewModel {
    private static final String TAG = "NikoStartLiveTagViewModel";
    private MutableLiveData<StartLiveTagListRsp> tagListLiveData = new MutableLiveData<>();
    /**
     * Typed Void, so it carries no payload; an emission is itself the error signal.
     */
    private MutableLiveData<Void> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<StartLiveTagRsp> startLiveTagData = new MutableLiveData<>();

    private MutableLiveData<StartLiveTagRsp> startLiveTagResult = new MutableLiveData<>();




    public MutableLiveData<StartLiveTagRsp> getStartLiveTagResult() {
        return startLiveTagResult;
    }

    /**
     * Each call starts a new request and registers another disposable; earlier requests are not
     * cancelled here.
     */
    public void queryLiveTagList() {
        Disposable mDisposable =  LiveSettingApi.getLiveTagList(LanguageUtil.getCountryCode())
                .subscribe(new Consumer<StartLiveTagListRsp>() {
                    @Override
                    public void accept(StartLiveTagListRsp rsp) {
                        handleTagList(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable);
                    }
                });
        addDisposable(mDisposable);
    }

    private void handleTagList(StartLiveTagListRsp rsp) {
        tagListLiveData.setValue(rsp);
    }

    private void handleError(Throwable throwable) {
        // setValue(null) still notifies active observers, which is how they learn of a failure.
        errorLiveData.setValue(null);
        KLog.error("queryLiveTagList", throwable);
    }

    public MutableLiveData<StartLiveTagListRsp> getTagListLiveData() {
        return tagListLiveData;
    }

    public MutableLiveData<Void> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<StartLiveTagRsp> getStartLiveTagData() {
        return startLiveTagData;
    }
}
