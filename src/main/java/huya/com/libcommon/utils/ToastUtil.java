/*
 * Shows toasts from any thread by posting the work to the main thread, keeping one shared toast so
 * that each new message cancels the one before it. Every toast made here goes through
 * ToastHandler.hook before it is shown. The resource-id and fixed-length overloads all end up in
 * show(String, int).
 */
package huya.com.libcommon.utils;

import android.os.Build;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.BaseApp;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtil {
    private static Toast mToast;

    public static void show(final String msg, final int millisecond) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Values equal to LENGTH_SHORT or LENGTH_LONG pass through unchanged; any other
                // value is treated as milliseconds, so 3000 maps to LENGTH_LONG and 1500 to
                // LENGTH_SHORT.
                int duration = (millisecond == Toast.LENGTH_LONG || millisecond == Toast.LENGTH_SHORT) ? millisecond : ((millisecond > 2000) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                if (mToast != null)
                    mToast.cancel();
                // On API 25 the toast comes from ToastCompat with LENGTH_SHORT, whatever duration
                // was computed, and a bad-token failure is only logged.
                if (Build.VERSION_CODES.N_MR1 == Build.VERSION.SDK_INT) {
                    mToast = ToastCompat.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).setBadTokenListener(toast -> LogUtils.e("toast bad Token"));
                } else {
                    mToast = Toast.makeText(BaseApp.getInstance(), msg, duration);
                }
                ToastHandler.hook(mToast);
                mToast.show();
            }
        }, millisecond);
    }

    public static void cancel() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null)
                    mToast.cancel();
            }
        });
    }

    public static void show(int stringId, int millisecond) {
        show(ResourceUtils.getString(BaseApp.getInstance(), stringId), millisecond);
    }

    public static void showShort(int stringId) {
        show(stringId, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showMedium(String msg) {
        showShort(msg);
    }

    public static void showLong(int stringId) {
        show(stringId, Toast.LENGTH_LONG);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

}
