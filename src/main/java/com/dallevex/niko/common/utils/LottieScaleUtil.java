/*
 * Overrides the dpScale value inside Lottie's internal Utils class through reflection, by default
 * with the device's system display density.
 */
package com.dallevex.niko.common.utils;

import android.content.res.Resources;

import java.lang.reflect.Field;

public class LottieScaleUtil {
    /**
     * 通过反射修改Lottie内部Utils的dpScale值
     */
    public static void setDpScale(float dpScale) {
        try {
            Class<?> utilsKlass = Class.forName("com.airbnb.lottie.utils.Utils");
            Field dpScaleField = utilsKlass.getDeclaredField("dpScale");
            dpScaleField.setAccessible(true);
            // A static field ignores the object argument. Any reflection failure, such as a
            // renamed class or field, is printed and swallowed, and Lottie's own value stays in
            // place.
            dpScaleField.set(utilsKlass, Float.valueOf(dpScale));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applySystemDensity() {
        // Resources.getSystem gives the system display metrics, not the app's own resources.
        float systemDensity = Resources.getSystem().getDisplayMetrics().density;
        setDpScale(systemDensity);
    }
}
