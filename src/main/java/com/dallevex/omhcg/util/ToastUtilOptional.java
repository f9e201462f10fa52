/*
 * Routes each toast request by SDK version: SDK 25 goes to ToastUtilImpl711712, every other
 * version to ToastUtilImplOther, with the arguments passed on unchanged. Some methods also run
 * shouldSkipToast here; the rest rely on the check that each show path in the chosen class
 * performs. Each implementation keeps its own static toast slots. The SDK does not change while
 * the app runs, so calls through this class always reach the same one and cancel-and-replace holds
 * among them. ToastViewCallback lets callers fill a custom toast view before it is shown.
 */
package com.dallevex.omhcg.util;

import android.os.Build;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dallevex.omhcg.AppProxy;

import huya.com.libcommon.utils.ThreadUtils;

import java.lang.reflect.Field;

public class ToastUtilOptional {
    private static boolean isAndroid7(){
        // N_MR1 is SDK 25 (Android 7.1.x); SDK 24 returns false and goes to ToastUtilImplOther.
        return (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) ;
    }

    public static void showToast(int resId) {
        if (shouldSkipToast()) {
            return;
        }
        if(isAndroid7()){
                ToastUtilImpl711712.showToast(resId);
        }else {
            ToastUtilImplOther.showToast(resId);
        }
    }

    public static void showToast(String text) {
        if (shouldSkipToast()) {
            return;
        }
        if(isAndroid7()){
                ToastUtilImpl711712.showToast(text);
        }else {
            ToastUtilImplOther.showToast(text);
        }
    }

    public static void showToast(String text, int duration) {
        if (shouldSkipToast()) {
            return;
        }
        if(isAndroid7()){
                ToastUtilImpl711712.showToast(text,duration);
        } else {
            ToastUtilImplOther.showToast(text,duration);
        }
    }

    /**
     * app进入后台或不在主线程时跳过toast展示
     */
    public static boolean shouldSkipToast() {
        // The same test as in the implementations, so running it here as well only returns
        // earlier.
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

    public static void showToast2(String text, int duration) {
        if (shouldSkipToast()) {
            return;
        }
        if(isAndroid7()){
                ToastUtilImpl711712.showToast2(text, duration);
        } else {
            ToastUtilImplOther.showToast2(text, duration);
        }
    }

    public static void showToast2(@StringRes int resId) {
        // There is no skip check here: the chosen class resolves the string first and then checks,
        // so an unknown resId throws even in the background.
        if(isAndroid7()){
                ToastUtilImpl711712.showToast2(resId);
        } else {
            ToastUtilImplOther.showToast2(resId);
        }
    }

    public static void showToast3(String text) {
        if(isAndroid7()){
                ToastUtilImpl711712.showToast3(text);
        } else {
            ToastUtilImplOther.showToast3(text);
        }
    }

    public static void showLongToast(String text) {
        // Relies on the implementation's skip check; the long slot there is separate from the
        // short one.
        if(isAndroid7()){
                ToastUtilImpl711712.showLongToast(text);
        } else {
            ToastUtilImplOther.showLongToast(text);
        }
    }

    public static void showRedToast(String text) {
        if(isAndroid7()){
                // Passes the 41dp default explicitly, the same value the implementations'
                // one-argument showRedToast would use.
                ToastUtilImpl711712.showRedToast(text, ScreenUtil.dp2px(41.0F));
        } else {
            ToastUtilImplOther.showRedToast(text, ScreenUtil.dp2px(41.0F));
        }
    }

    public static void showRedToast(String text, int topOffset) {
        if (shouldSkipToast()) {
            return;
        }
        if(isAndroid7()){
                ToastUtilImpl711712.showRedToast(text,topOffset);
        } else {
            ToastUtilImplOther.showRedToast(text,topOffset);
        }
    }


    public static void showGreenToast(String text) {
        if (shouldSkipToast()) {
            return;
        }
        if(isAndroid7()){
                ToastUtilImpl711712.showGreenToast(text);
        } else {
            ToastUtilImplOther.showGreenToast(text);
        }
    }

    /**
     * A public copy of the implementations' reflection, for callers' own toasts. On a subclass of
     * Toast, mTN is not declared on the runtime class, so NoSuchFieldException is printed and
     * nothing changes.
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

    private static Object getPrivateField(Object instance, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = instance.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            return field.get(instance);
        }
        return null;
    }

    /**
     * 自定义view的toast
     */
    public static Toast showCustomToast(int layoutResId, int duration, ToastViewCallback callback){
        // Returns null when skipped, so callers must check before cancelling the result.
        if (shouldSkipToast()) {
            return null;
        }
        if(isAndroid7()){
                return ToastUtilImpl711712.showCustomToast(layoutResId, duration, callback);
        } else {
            return ToastUtilImplOther.showCustomToast(layoutResId, duration, callback);
        }
    }

    /**
     * Called once with the freshly inflated root view, on the main thread, before the toast is
     * created and shown.
     */
    public interface ToastViewCallback{
        void onViewInflated(View view);
    }
}
