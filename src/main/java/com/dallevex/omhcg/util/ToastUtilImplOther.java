/*
 * Shows plain short, long, red-banner, green-banner and custom-view toasts with the platform
 * Toast, for every SDK except 25, which ToastUtilOptional sends to ToastUtilImpl711712. Before
 * show on SDK 26 and 27, applyTokenFix replaces the handler inside the toast's private mTN with a
 * SafeHandler that forwards messages and swallows exceptions from them; on every other SDK routed
 * here, toasts are shown unchanged. Public show methods run shouldSkipToast first. Short, long and
 * banner toasts each keep one cancel-and-replace slot, separate from those in the other toast
 * classes.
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

import com.dallevex.omhcg.AppProxy;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.utils.ThreadUtils;

import java.lang.reflect.Field;

public class ToastUtilImplOther {

    /**
     * Resolved when the class loads, so MyApplication must be initialised first.
     */
    private static Context appContext = MyApplication.getInstance().getApplicationContext();

    /**
     * Last toast from any showToast or showToast2 overload, cancelled before the next one replaces
     * it.
     */
    private static Toast shortToast;
    private static Toast longToast;
    /**
     * Holds both red and green banners, so showing either cancels the other.
     */
    private static Toast redToast;

    public static void showToast(int resId) {
        if (shouldSkipToast()) {
            return;
        }
        if (shortToast != null) {
            shortToast.cancel();
        }
        shortToast = Toast.makeText(appContext, resId, Toast.LENGTH_SHORT);
        // On SDKs outside 26–27 this step does nothing.
        applyTokenFix(shortToast);

        shortToast.show();
    }

    public static void showToast(String text) {
        if (shouldSkipToast()) {
            return;
        }
        if (shortToast != null) {
            shortToast.cancel();
        }
        shortToast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        applyTokenFix(shortToast);

        shortToast.show();
    }

    public static void showToast(String text, int duration) {
        if (shouldSkipToast()) {
            return;
        }
        if (shortToast != null) {
            shortToast.cancel();
        }
        shortToast = Toast.makeText(appContext, text, duration);
        applyTokenFix(shortToast);

        shortToast.show();
    }

    /**
     * app进入后台或不在主线程时跳过toast展示
     */
    public static boolean shouldSkipToast() {
        if (!AppProxy.getInstance().isForeground()) {
            return true;
        }

        // Off the main thread the toast is dropped, not posted over to it.
        if (!ThreadUtils.isMainThread()) {
            return true;
        }
        return false;
    }

    public static void showToast2(String text) {
        showToast2(text, Toast.LENGTH_SHORT);
    }

    public static void showToast2(String text, int duration) {
        if (shouldSkipToast()) {
            return;
        }
        if (shortToast != null) {
            shortToast.cancel();
        }
        shortToast = Toast.makeText(appContext, text, duration);
        applyTokenFix(shortToast);
        shortToast.show();
    }

    public static void showToast2(@StringRes int resId) {
        // Resolves the string before the skip check, so an unknown resId throws even in the
        // background.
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
        longToast = Toast.makeText(appContext, text, Toast.LENGTH_LONG);
        applyTokenFix(longToast);

        // The 60dp offset is converted to pixels and measured down from the top, centred
        // horizontally.
        longToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, ScreenUtil.dp2px(60.0F));
        longToast.show();
    }

    public static void showRedToast(String text) {
        showRedToast(text, ScreenUtil.dp2px(41.0F));
    }

    public static void showRedToast(String text, int topOffset) {
        if (shouldSkipToast()) {
            return;
        }
        if (redToast != null) {
            redToast.cancel();
        }
        // The bare Toast needs the setView and setDuration below before it can show.
        redToast = new Toast(appContext);

        View view = LayoutInflater.from(appContext).inflate(R.layout.red_toast_view, null);
        TextView msgView = view.findViewById(R.id.tv_toast);
        msgView.setText(text);
        redToast.setView(view);
        redToast.setDuration(Toast.LENGTH_SHORT);
        redToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, topOffset);
        applyTokenFix(redToast);
        redToast.show();
    }

    public static void showGreenToast(String text) {
        if (shouldSkipToast()) {
            return;
        }
        if (redToast != null) {
            redToast.cancel();
        }
        redToast = new Toast(appContext);

        View view = LayoutInflater.from(appContext).inflate(R.layout.red_toast_view, null);
        // Only the background of layout_view changes from the red layout; the offset is fixed at
        // 40dp instead of 41dp.
        view.findViewById(R.id.layout_view).setBackgroundResource(R.color.green);
        TextView msgView = view.findViewById(R.id.tv_toast);
        msgView.setText(text);
        redToast.setView(view);
        redToast.setDuration(Toast.LENGTH_SHORT);
        redToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, ScreenUtil.dp2px(40.0F));
        applyTokenFix(redToast);
        redToast.show();
    }

    public static void setNotFocusable(Toast toast) {
        try {
            Object mTN = getPrivateField(toast, "mTN");
            if (mTN != null) {
                Object mParams = getPrivateField(mTN, "mParams");
                if (mParams != null && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    // Assigning replaces all existing flags with 8 rather than combining with
                    // them.
                    params.flags = 8;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Object getPrivateField(Object instance, String name) throws NoSuchFieldException, IllegalAccessException {
        // Only fields declared directly on the runtime class are found; an absent name throws
        // NoSuchFieldException.
        Field field = instance.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            return field.get(instance);
        }
        return null;
    }

    private static void applyTokenFix(Toast toast) {
        // Both bounds are inclusive: SDK 26 and 27 pass, while 25 and 28 do not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {//android 8.0/8.1: 用SafeHandler包装mTN的mHandler
            try {
                // Every toast here is a plain Toast, so mTN is declared on its class. If a field
                // is missing or mTN is null, the throw is caught and the toast keeps its own
                // handler.
                Field  mTNField = toast.getClass().getDeclaredField("mTN");
                mTNField.setAccessible(true);
                Object mTN = mTNField.get(toast);

                Field mHandlerField = mTN.getClass().getDeclaredField("mHandler");
                mHandlerField.setAccessible(true);
                Handler   mHandler = (Handler) mHandlerField.get(mTN);
                // The original handler becomes the delegate; only exceptions thrown while it
                // handles messages are swallowed.
                mHandlerField.set(mTN,new SafeHandler(mHandler));
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The no-argument Handler constructor binds it to the caller's looper, which the skip check
     * makes the main one.
     */
    private static class SafeHandler extends Handler {
        /**
         * When null, messages for the wrapped toast are silently dropped.
         */
        Handler delegate;

        SafeHandler(Handler base) {
            delegate = base;
        }


        @Override
        public void dispatchMessage(Message msg) {
            // Delegating to dispatchMessage keeps the original handler's callback and
            // handleMessage path. Exceptions are swallowed, but Errors are not.
            try {
                if(delegate!=null){
                    delegate.dispatchMessage(msg);
                }
            } catch (Exception ignored) {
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

    /**
     * 自定义view的toast
     */
    public static Toast showCustomToast(int layoutResId, int duration, ToastUtilOptional.ToastViewCallback callback) {
        // Returns null when skipped. The returned toast is kept in no slot, so only the caller can
        // cancel it.
        if (shouldSkipToast()) {
            return null;
        }
        View customView = LayoutInflater.from(BaseApp.getInstance()).inflate(layoutResId, null);
        if (callback != null) {
            // Runs before the toast exists, so whatever it sets on the view is there on first
            // display.
            callback.onViewInflated(customView);
        }
        Toast toast = new Toast(BaseApp.getInstance());
        // Done before setView and show, so the window parameters are changed before the toast is
        // added.
        setNotFocusable(toast);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(duration);
        toast.setView(customView);
        applyTokenFix(toast);
        toast.show();
        return toast;
    }

}
