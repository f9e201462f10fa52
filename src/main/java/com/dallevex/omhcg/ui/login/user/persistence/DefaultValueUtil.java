/*
 * Reads and writes the phone number, area and area code in the private SharedPreferences file
 * "loginsp". Each value has its own key, and a getter returns "" when that key was never saved.
 * Saves use apply, so the new value is seen by readers at once while the disk write happens later.
 * getDefaultAreaCode returns "+86" regardless of input, and getAreaCodeList returns a new empty
 * list.
 */
package com.dallevex.omhcg.ui.login.user.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.omhcg.ui.login.user.areacode.AreaCode;

import java.util.ArrayList;
import java.util.List;

public class DefaultValueUtil {

    public static String getDefaultAreaCode(Context appContext) {
        getAreaCodeList(appContext);
        // The returned code is fixed and does not depend on the list fetched just above.
        return "+86";
    }

    public static List<AreaCode> getAreaCodeList(Context appContext) {
        // A fresh empty list on each call.
        return new ArrayList<>();
    }

    public static String getPhoneNumber(Context appContext) {
        SharedPreferences settings = appContext.getSharedPreferences("loginsp", Context.MODE_PRIVATE);
        // Empty string when no number has been saved.
        String name = settings.getString("phonenumber", "");
        return name;
    }

    /**
     * The oauthCode argument is stored under the "phonenumber" key that getPhoneNumber reads.
     */
    public static void savePhoneNumber(Context appContext, String oauthCode) {
        SharedPreferences settings = appContext.getSharedPreferences("loginsp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("phonenumber", oauthCode);
        // apply updates the in-memory preferences immediately and writes to disk asynchronously,
        // without reporting failure.
        editor.apply();
    }

    public static String getArea(Context appContext) {
        SharedPreferences settings = appContext.getSharedPreferences("loginsp", Context.MODE_PRIVATE);
        // Empty string when no area has been saved.
        String area = settings.getString("area", "");
        return area;
    }

    public static void saveArea(Context appContext, String area) {
        SharedPreferences settings = appContext.getSharedPreferences("loginsp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("area", area);
        editor.apply();
    }

    public static String getAreaCode(Context appContext) {
        SharedPreferences settings = appContext.getSharedPreferences("loginsp", Context.MODE_PRIVATE);
        // Empty string when no area code has been saved.
        String areaCode = settings.getString("areacode", "");
        return areaCode;
    }

    public static void saveAreaCode(Context appContext, String areaCode) {
        SharedPreferences settings = appContext.getSharedPreferences("loginsp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("areacode", areaCode);
        editor.apply();
    }
}
