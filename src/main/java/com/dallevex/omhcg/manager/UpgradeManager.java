/*
 * Decides whether to prompt the user to update the app, and shows the prompt. checkForUpdate
 * either hands off to HwUpdateAppUtils when push is enabled, or asks the server for AppUpdateInfo.
 * A usable reply is stored, and checkUpgrade runs on the main thread. checkUpgrade waits while a
 * game screen is on top, then shows a dialog. Its close button and its optional confirm record a
 * time in preferences that holds optional prompts back for 24 hours.
 */
package com.dallevex.omhcg.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.AppUpdateInfo;
import com.dallevex.omhcg.hcg.GetAppUpgradeReq;
import com.dallevex.omhcg.hcg.GetAppUpgradeRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.UpgradeApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.DefaultGameActivity;
import com.dallevex.omhcg.ui.hms.HwUpdateAppUtils;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class UpgradeManager {

    private final boolean forced = false;
    /**
     * Last update info from the server; null until a successful reply, and kept unchanged when a
     * later request fails or returns no info.
     */
    private AppUpdateInfo updateInfo;
    /**
     * Preference key holding the millis when the optional prompt was last closed or accepted.
     */
    private static final String closeTimeKey = "update_close_time";
    /**
     * Consulted by the dialog's back-key listener to decide when to exit the process.
     */
    ClickFilter clickFilter = new ClickFilter();

    private static UpgradeManager instance;

    public static UpgradeManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        return instance;
    }

    private UpgradeManager() {}

    //检测升级
    private void checkUpgrade() {
        // Only newVersion == 1 counts as an available update; any other value shows nothing.
        if(updateInfo == null || updateInfo.newVersion != 1){
            return;
        }

        final Activity activity = ActivityStack.getInstance().getTopActivity();

        if(activity == null){
            return;
        }

        // Re-runs itself every 3 seconds on the main thread for as long as a DefaultGameActivity
        // is the top activity, so the dialog is not shown over that screen.
        if(activity instanceof DefaultGameActivity){
            //游戏中，3 秒后再检测
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    checkUpgrade();
                }
            }, 3000, TimeUnit.MILLISECONDS);

        } else {
            long lastCloseTime  = PrefUtil.getInstance().getLong(closeTimeKey);
            LogUtils.tag("Upgradess").d("lastCloseTime:" + lastCloseTime +", diff :" + (System.currentTimeMillis() - lastCloseTime));
            // upgradeType 1 always shows. Otherwise the dialog shows when no close time is stored,
            // or when more than 24*60*60*1000 = 86,400,000 ms have passed; for example, a prompt
            // closed 23 hours ago means no dialog.
            if (updateInfo.upgradeType == 1 || lastCloseTime <= 0 || System.currentTimeMillis() - lastCloseTime > 24 * 60 * 60 * 1000) {
                showUpgradeDialog(activity);
            }
        }
    }

    private void showUpgradeDialog(final Activity activity){
        final Dialog dialog = new Dialog(activity, R.style.dialogTransparent);
        dialog.setContentView(R.layout.dialog_upgrade);
        // Neither back nor an outside tap dismisses it; only the buttons or the back-key rule
        // below end it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Acts on key release only; when clickFilter.isDoubleClickWithin(1000) is true the
                // whole process exits, otherwise the key is passed on unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP && clickFilter.isDoubleClickWithin(1000)) {
                    System.exit(0);
                    return false;
                }
                return false;
            }
        });

        TextView contentView = dialog.findViewById(R.id.content);
        contentView.setText(updateInfo.upgradeDescn);
        View confirmView = dialog.findViewById(R.id.confirm);
        View closeView = dialog.findViewById(R.id.close);
        // upgradeType 1 hides the close button, leaving confirm as the only way forward.
        if(updateInfo.upgradeType == 1 /*强制更新*/){
            closeView.setVisibility(View.GONE);
            TrackerManager.getInstance().onEvent(EventEnum.UPDATE_FORCE_SHOW);
        } else {
            TrackerManager.getInstance().onEvent(EventEnum.UPDATE_REMIND_SHOW);
            View tip = dialog.findViewById(R.id.tip);
            tip.setVisibility(View.GONE);
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackerManager.getInstance().onEvent(EventEnum.UPDATE_REMIND_CANCEL);
                    LogUtils.tag("Upgradess").d("close time :" + System.currentTimeMillis());
                    PrefUtil.getInstance().putLong(closeTimeKey, System.currentTimeMillis());
                    dialog.dismiss();
                }
            });
        }

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Optional updates save the time and dismiss, so accepting also holds the prompt
                // back for 24 hours; a forced dialog stays open while the store page opens.
                if(updateInfo.upgradeType != 1){
                    TrackerManager.getInstance().onEvent(EventEnum.UPDATE_REMIND_AGREE);
                    PrefUtil.getInstance().putLong(closeTimeKey, System.currentTimeMillis());
                    dialog.dismiss();
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.UPDATE_FORCE_AGREE);
                }
                LinkUtil.openGooglePlay(activity);
            }
        });
        dialog.getWindow().setLayout(ScreenUtil.dp2px(273), ScreenUtil.dp2px(updateInfo.upgradeType == 1 ? 329 : 312));
        dialog.show();
    }

    public void checkForUpdate(){
        // When push is enabled the check is delegated entirely and no server request is made.
        if(BaseApp.getInstance().isPushEnabled()){
            HwUpdateAppUtils.checkUpdate();
            return;
        }

        requestUpgradeInfo();
    }

    //请求升级信息
    private void requestUpgradeInfo() {
        GetAppUpgradeReq req = new GetAppUpgradeReq();
        // The request carries the id model of the signed-in user from UserManager.
        req.setTId(UserManager.getUserIdModel());

        UpgradeApi api = RetrofitManager.getInstance().create(UpgradeApi.class);
        api.getAppUpgradeInfo(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<TafResponse<GetAppUpgradeRsp>>(){
            @Override
            public void handleResult(TafResponse<GetAppUpgradeRsp> response) {
                // Failed replies, or ones missing data, leave updateInfo unchanged and show
                // nothing.
                if(response.isSuccess() && response.getData() != null && response.getData().appUpdateInfo != null){
                    updateInfo = response.getData().appUpdateInfo;
                    checkUpgrade();
                }
            }
        });
    }
}
