/*
 * Sends a stored install-link attribute string to the server when a type 1 event arrives, and
 * deletes it once the server accepts it. getInstance() creates the single instance lazily and
 * registers it on the EventBus in the same step, so nothing is reported until something first asks
 * for the instance. reportCommonData2 builds a ReportCommonDataReq from the current user id, a
 * type and extra data. It sends the request on the io scheduler and delivers the outcome to the
 * caller's observer on the main thread.
 */
package com.dallevex.omhcg.manager.common;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.ReportCommonDataReq;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.ApiServer;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.PrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataReportManager {
    private static DataReportManager instance;

    public static DataReportManager getInstance() {
        if (instance == null) {
            synchronized (DataReportManager.class) {
                if (instance == null) {
                    instance = new DataReportManager();
                    // Registration happens inside the lock together with creation, so the bus gets
                    // exactly one subscriber.
                    instance.registerEventBus();
                }
            }
        }
        return instance;
    }

    private DataReportManager() {
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        if (event.type == 1) {
            String attributeStr = PrefUtil.getInstance().getString("share_install_link_attribute");     // 读取安装链接参数
            LogUtils.tag("kestrel").d("attributeStr:" + attributeStr);
            // A missing or empty value skips the report, and nothing is sent.
            if (!TextUtils.isEmpty(attributeStr)) {
                LogUtils.tag("kestrel").d("DataReportManager.reportCommonData");
                reportCommonData2(1, attributeStr, new CustomObserver<TafResponse<JceStruct>>() {
                    @Override
                    public void handleResult(TafResponse<JceStruct> o) {
                        LogUtils.tag("kestrel").d("sucess");
                        // The key is removed only on success, so after a failure the same
                        // attribute is sent again on the next type 1 event.
                        PrefUtil.getInstance().removeKey("share_install_link_attribute");
                    }

                    @Override
                    public void showError(Throwable e) {
                        LogUtils.tag("kestrel").d("fail");
                    }
                });
            }
        }
    }

    /**
     * Static, so any caller can send a report without the instance or its bus registration; only
     * dataType 1 is used in this class.
     */
    public static void reportCommonData2(int dataType, String extData, CustomObserver<TafResponse<JceStruct>> customObserver) {
        ReportCommonDataReq req = new ReportCommonDataReq();
        req.tId = UserManager.getUserIdModel();
        req.dataType = dataType;
        req.extData = extData;

        RetrofitManager.getInstance().create(ApiServer.class).reportCommonData(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(customObserver);
    }
}
