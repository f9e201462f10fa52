/*
 * Shows app-wide toasts from the application context in four looks: a plain short toast, a plain
 * long toast near the top, a red banner and a green banner across the top. Every public show path
 * first calls shouldSkipToast and returns silently when the app is in the background or the caller
 * is off the main thread. The static fields hold the last toast of each slot. Plain short toasts
 * share one slot, long toasts a second, and the red and green banners a third; each new toast
 * cancels the previous one in its slot, so messages replace each other rather than queue. On SDK
 * 25 toasts are built through ToastCompat with a listener that logs a bad-token failure; on other
 * versions the platform Toast is used. The aliases at the end all route into these methods.
 */
package com.dallevex.omhcg.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.AppProxy;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.utils.ThreadUtils;

import java.lang.reflect.Field;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtil {

    /**
     * Resolved once when the class is first loaded, so MyApplication must already have an instance
     * by then. The application context outlives activities, so holding it in a static field does
     * not keep an activity alive.
     */
    private static Context appContext = MyApplication.getInstance().getApplicationContext();

    /**
     * Last plain toast from any showToast or showToast2 overload, kept only so that the next such
     * call can cancel it first.
     */
    private static Toast shortToast;
    /**
     * Separate from shortToast, so a long toast is not cut off by a later short one.
     */
    private static Toast longToast;
    /**
     * Shared by showRedToast and showGreenToast, so a green banner cancels a red one still on
     * screen, and the reverse.
     */
    private static Toast redToast;

    public static void showToast(int resId) {
        if (shouldSkipToast()) {
            return;
        }
        if (shortToast != null) {
            shortToast.cancel();
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {//API 25 使用ToastCompat拦截bad token异常
            // On SDK 25 the string is resolved through BaseApp before it is handed to
            // ToastCompat.makeText; on other versions Toast.makeText resolves resId from
            // appContext.
            shortToast = ToastCompat.makeText(appContext, BaseApp.getInstance().getString(resId), Toast.LENGTH_SHORT)
                    .setBadTokenListener(toast -> logBadTokenRes(toast));
        } else {
            shortToast = Toast.makeText(appContext, resId, Toast.LENGTH_SHORT);
        }
        applyTokenFix(shortToast);
        shortToast.show();
    }

    /**
     * Each show method has its own listener method, but they all log the same fixed message and
     * ignore the toast argument, so the log does not say which path failed.
     */
    private static void logBadTokenRes(Toast toast) {
        LogUtils.e("toast bad Token");
    }

    public static void showToast(String text) {
        if (shouldSkipToast()) {
            return;
        }
        if (shortToast != null) {
            shortToast.cancel();
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            shortToast = ToastCompat.makeText(appContext, text, Toast.LENGTH_SHORT)
                    .setBadTokenListener(toast -> logBadTokenText(toast));
        } else {
            shortToast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        }
        applyTokenFix(shortToast);
        shortToast.show();
    }

    private static void logBadTokenText(Toast toast) {
        LogUtils.e("toast bad Token");
    }

    /**
     * duration goes straight to makeText; the one-argument overloads set it to Toast.LENGTH_SHORT.
     */
    public static void showToast(String text, int duration) {
        if (shouldSkipToast()) {
            return;
        }
        if (shortToast != null) {
            shortToast.cancel();
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            shortToast = ToastCompat.makeText(appContext, text, duration)
                    .setBadTokenListener(toast -> logBadTokenTextDuration(toast));
        } else {
            shortToast = Toast.makeText(appContext, text, duration);
        }
        applyTokenFix(shortToast);
        shortToast.show();
    }

    private static void logBadTokenTextDuration(Toast toast) {
        LogUtils.e("toast bad Token");
    }

    /**
     * app进入后台或不在主线程时跳过toast展示
     */
    public static boolean shouldSkipToast() {
        // The foreground check runs first. In either case the request is dropped, and nothing is
        // posted to the main thread for later.
        if (!AppProxy.getInstance().isForeground()) {
            return true;
        }

        if (!ThreadUtils.isMainThread()) {
            return true;
        }
        return false;
    }

    public static void showToast2(String text) {
        showToast2(text, Toast.LENGTH_SHORT);
    }

    /**
     * Follows the same steps as showToast(String, int) and uses the same shortToast slot, so these
     * two families cancel each other's toasts.
     */
    public static void showToast2(String text, int duration) {
        if (shouldSkipToast()) {
            return;
        }
        if (shortToast != null) {
            shortToast.cancel();
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            shortToast = ToastCompat.makeText(appContext, text, duration)
                    .setBadTokenListener(toast -> logBadTokenCenter(toast));
        } else {
            shortToast = Toast.makeText(appContext, text, duration);
        }
        applyTokenFix(shortToast);
        shortToast.show();
    }

    private static void logBadTokenCenter(Toast toast) {
        LogUtils.e("toast bad Token");
    }

    public static void showToast2(@StringRes int resId) {
        // The string is resolved through appContext before any skip check runs, so an unknown
        // resId throws Resources.NotFoundException even while the app is in the background.
        showToast2(appContext.getString(resId));
    }

    public static void showToast3(String text) {
        showToast2(text);
    }

    public static void showLongToast(String text) {
        if (shouldSkipToast()) {
            return;
        }
        if (longToast != null) {
            longToast.cancel();
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            longToast = ToastCompat.makeText(appContext, text, Toast.LENGTH_LONG)
                    .setBadTokenListener(toast -> logBadTokenLong(toast));
        } else {
            longToast = Toast.makeText(appContext, text, Toast.LENGTH_LONG);
        }
        applyTokenFix(longToast);
        // Gravity is applied after creation and before show. The 60dp offset is converted to
        // pixels, measured down from the top edge and centred horizontally.
        longToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, ScreenUtil.dp2px(60.0F));
        longToast.show();
    }

    private static void logBadTokenLong(Toast toast) {
        LogUtils.e("toast bad Token");
    }

    public static void showRedToast(String text) {
        // Default offset of 41dp, converted to pixels, which is one dp more than the fixed 40dp
        // that showGreenToast uses.
        showRedToast(text, ScreenUtil.dp2px(41.0F));
    }

    /**
     * topOffset is in pixels, measured down from the top of the screen.
     */
    public static void showRedToast(String text, int topOffset) {
        if (shouldSkipToast()) {
            return;
        }
        if (redToast != null) {
            redToast.cancel();
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            redToast = ToastCompat.makeText(appContext, text, Toast.LENGTH_SHORT)
                    .setBadTokenListener(toast -> logBadTokenRed(toast));
        } else {
            // A bare Toast has no view until the setView below. In both branches the message
            // reaches the screen only through tv_toast in red_toast_view.
            redToast = new Toast(appContext);
        }

        // Inflated with a null parent, so the layout attributes on the root element are not
        // applied; FILL_HORIZONTAL below stretches the banner to the screen width.
        View view = LayoutInflater.from(appContext).inflate(R.layout.red_toast_view, null);
        TextView msgView = view.findViewById(R.id.tv_toast);
        msgView.setText(text);
        redToast.setView(view);
        // Set explicitly because a toast created by new Toast(context) has not been given a
        // duration by makeText.
        redToast.setDuration(Toast.LENGTH_SHORT);
        redToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, topOffset);
        applyTokenFix(redToast);
        redToast.show();
    }

    private static void logBadTokenRed(Toast toast) {
        LogUtils.e("toast bad Token");
    }

    public static void showGreenToast(String text) {
        if (shouldSkipToast()) {
            return;
        }
        if (redToast != null) {
            redToast.cancel();
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            redToast = ToastCompat.makeText(appContext, text,Toast.LENGTH_SHORT)
                    .setBadTokenListener(toast -> logBadTokenGreen(toast));
        } else {
            redToast = new Toast(appContext);
        }

        View view = LayoutInflater.from(appContext).inflate(R.layout.red_toast_view, null);
        // Reuses the red layout and only swaps the background of layout_view to green. The text
        // view and placement match the red banner, except that the offset is fixed at 40dp.
        view.findViewById(R.id.layout_view).setBackgroundResource(R.color.green);
        TextView msgView = view.findViewById(R.id.tv_toast);
        msgView.setText(text);
        redToast.setView(view);
        redToast.setDuration(Toast.LENGTH_SHORT);
        redToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, ScreenUtil.dp2px(40.0F));
        applyTokenFix(redToast);
        redToast.show();
    }

    private static void logBadTokenGreen(Toast toast) {
        LogUtils.e("toast bad Token");
    }

    /**
     * Reads the toast's private mTN object and then its mParams window parameters by reflection,
     * and assigns 8 to flags. This replaces every flag already set rather than adding to them. If
     * either field is absent on the device's framework, the exception is printed and the toast is
     * left as it was.
     */
    public static void setNotFocusable(Toast toast) {
        try {
            Object mTN = getPrivateField(toast, "mTN");
            if (mTN != null) {
                Object mParams = getPrivateField(mTN, "mParams");
                if (mParams != null && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    params.flags = 8;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getDeclaredField looks only at fields declared by the runtime class itself, not inherited
     * ones, and throws NoSuchFieldException when the name is absent; setNotFocusable catches that.
     */
    private static Object getPrivateField(Object instance, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = instance.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            return field.get(instance);
        }
        return null;
    }

    private static void applyTokenFix(Toast toast) {
    }

    private static class SafeHandler extends Handler {
        Handler delegate;

        SafeHandler(Handler base) {
            delegate = base;
        }


        @Override
        public void dispatchMessage(Message msg) {
            if(delegate!=null){
                delegate.dispatchMessage(msg);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if(delegate!=null){
                    delegate.handleMessage(msg);
                }
            } catch (Exception ignored) {
            }
        }
    }


    // ---- names the callers use ----

    public static void show(String text) {
        // The String aliases here (show, showShort, showToastText and showMessage) all reach
        // showToast(String) unchanged, so they share the shortToast slot and the skip rules.
        showToast(text);
    }

    public static void show(@StringRes int resId) {
        // The resource aliases go to showToast(int), which resolves the string differently on SDK
        // 25.
        showToast(resId);
    }

    public static void showShort(String text) {
        showToast(text);
    }

    public static void showShort(@StringRes int resId) {
        showToast(resId);
    }

    public static void showToastText(String text) {
        showToast(text);
    }

    /** An error message from resources, in the red style. */
    public static void showErrorRes(@StringRes int resId) {
        // The string is resolved before showRedToast runs its skip check, so an unknown resId
        // throws even when no toast would be shown.
        showRedToast(BaseApp.getInstance().getString(resId));
    }

    /** A success message from resources, in the green style. */
    public static void showSuccessToast(@StringRes int resId) {
        // Resolves the string the same way as showErrorRes, again before the skip check.
        showGreenToast(BaseApp.getInstance().getString(resId));
    }

    public static void showMessage(String text) {
        showToast(text);
    }

    public static void showMessageRes(@StringRes int resId) {
        showToast(resId);
    }
}
