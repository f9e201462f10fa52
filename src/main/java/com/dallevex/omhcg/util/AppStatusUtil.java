/*
 * Tracks whether the app reached its normal state, so screens can detect an unknown state and
 * relaunch. A new instance starts in STATE_UNKNOWN, so isNeedRestartApp answers true until
 * markNormal has been called on the shared instance.
 */
package com.dallevex.omhcg.util;

import android.app.Activity;
import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.BaseApp;

public class AppStatusUtil {
    public static final int STATE_UNKNOWN = -1;    //出现未知异常的状态
    public static final int STATE_NORMAL  = 1;     //正常状态

    private int state = STATE_UNKNOWN;  //默认未知异常的状态
    public static AppStatusUtil instance ;


    public static AppStatusUtil getInstance(){
        if(instance == null){
            instance = new AppStatusUtil();
        }
        return instance;
    }

    /**
     * 手动将App状态标记为正常状态
     */
    public void markNormal(){
        state = STATE_NORMAL;
    }

    /**
     * 判断App状态是否异常
     * @return true代表出现未知异常这个问题,则需要重启APP
     */
    public boolean isNeedRestartApp(){
        if(state != STATE_NORMAL){
            LogUtils.w("isNeedRestartApp return true");
            return true;
        }
        return false;
    }

    /**
     * 重启APP
     * @param activity 调用此方法的页面
     */
    public void restartApp(Activity activity){
        LogUtils.w("come into restartApp");
        // Relaunches through the package's launcher Intent with ACTION_MAIN. The calling activity
        // is finished even when no launch Intent exists.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(BaseApp.getInstance().getPackageName());
        if (intent != null) {
            intent.setAction(Intent.ACTION_MAIN);
            activity.startActivity(intent);
        }
        activity.finish();
    }

}
