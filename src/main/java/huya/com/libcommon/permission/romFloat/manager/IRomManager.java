/*
 * The entry point callers use for the overlay permission. The two request codes decide which
 * confirm dialog BaseRom shows, and checkAndRecordRomInfo stores the ROM type the other two calls
 * depend on.
 */
package huya.com.libcommon.permission.romFloat.manager;

import android.app.Activity;
import android.content.Context;

import huya.com.libcommon.permission.romFloat.base.FloatExtraInfoBean;

public interface IRomManager {

    int REQUEST_INSIDE_APP = 10001; // 内部需要申请权限
    int REQUEST_OUTSIDE_APP = 10002; // 外部申请权限

    boolean checkFloatPermission(Context context);

    void applyFloatPermission(Activity activity, int requestCode, boolean showTipBefore, FloatExtraInfoBean bean);

    void checkAndRecordRomInfo();

}
