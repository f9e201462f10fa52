/*
 * The contract every ROM handler meets: report whether the overlay permission is granted, and
 * start a request for it from an activity.
 */
package huya.com.libcommon.permission.romFloat.base;

import android.app.Activity;
import android.content.Context;

public interface IRomFloatPermission {


    /**
     * 检测悬浮窗口权限: 判断是否开启，未能开启则返回false
     */
    boolean checkFloatPermission(Context context);

    /**
     * 申请悬浮窗权限
     */
    void applyFloatPermission(Activity activity, int requestCode, boolean showTipBefore, FloatExtraInfoBean floatExtraInfoBean);
}
