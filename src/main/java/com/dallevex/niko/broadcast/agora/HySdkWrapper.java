/*
 * Starts and configures the HYSDK singleton and tracks the log file paths it produces.
 * setGlobalListener2 must be called before init3 for the listener to be installed, because init3
 * reads the field once before calling init. init3 chooses the app id from isDebug and the run
 * environment from the app's official-environment flag, builds two client info strings,
 * initialises the SDK, applies global configs and appends log paths; uninit tears the SDK down and
 * setUserInfo2 passes a uid with the fixed token.
 */
package com.dallevex.niko.broadcast.agora;

import android.content.Context;

import com.duowan.ark.util.KLog;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.sdk.api.HYSDK;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HySdkWrapper {

    private String token = "testToken";
    private int appId;
    private HYLiveGlobalListenerAdapter globalListener = null;
    private List<String> filePaths = new ArrayList<>();

    public void init3(Context context, boolean isDebug) {
        if (isDebug) {
            appId = 74;
        } else {
            appId = 75;
        }
        // When this returns null, no agora log path is recorded and the SDK directory becomes
        // "hysdk" resolved against the working directory.
        File path = context.getExternalFilesDir("log");
        if (path != null) {
            if (!path.exists()) {
                path.mkdirs();
            }
            filePaths.add(path.getAbsolutePath() + File.separator + "agora-rtc.log");
        }

        String dirPath = new File(path, "hysdk").getAbsolutePath();

        HYConstant.RunEnvType envType;
        if (BaseApp.getInstance().isOfficialEnv()) {
            envType = HYConstant.RunEnvType.overseasOfficial;
        } else {
            envType = HYConstant.RunEnvType.overseasDebug;
        }

        if (globalListener != null) {
            HYSDK.getInstance().setGlobalListener(globalListener);
        }
        // Resulting shape: "adr&&<versionName>&&<channel>"; the second string is "poko&<lowercased
        // country code>&<system language LCID>".
        String huyaua = "adr&&" + PackageUtil.getVersionName() + "&&" + BaseApp.getInstance().getChannel();
        String huyaua2 = "poko&" + LanguageUtil.getCountryCode().toLowerCase() + "&" + LanguageUtil.getSystemLanguageLcid();
        KLog.info("HySdkWrapper", "init, huyaua=" + huyaua);
        HYConstant.SignalClientInfo signalClientInfo = new HYConstant.SignalClientInfo(huyaua, huyaua2, envType, false);
        HYConstant.MonitorReportInfo defaultMonitorReportInfo = new HYConstant.MonitorReportInfo("poko", "https://report.example", "https://settings.example/");

        HYSDK.getInstance().init(context, appId, dirPath, signalClientInfo, defaultMonitorReportInfo);

        HYSDK.getInstance().setGlobalConfig(406, 1);
        // Paths are appended on every init3 call, so repeating init3 repeats entries.
        filePaths.add(dirPath + File.separator + "hysdkmedia-trans.txt");
        filePaths.add(dirPath + File.separator + "ycmedia-app.txt");

        HYSDK.getInstance().setGlobalConfig(403, 1);
        HYSDK.getInstance().setGlobalConfig(405, 1);
    }


    public void uninit() {
        HYSDK.getInstance().unInit();
    }

    /**
     * Returns the list itself, so later init3 calls change what callers hold.
     */
    @NonNull
    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setGlobalListener2(HYLiveGlobalListenerAdapter globalListener) {
        this.globalListener = globalListener;
    }

    public void setUserInfo2(long uid){
        // 设置sdk的token
        HYSDK.getInstance().setUserInfo(uid, token);
    }

}
