/*
 * Stores and reads payment values in the single preferences file named by
 * PaymentConstant.prefFileName through SharedPreferenceManager, and maps billing result codes to
 * app codes. Plain string keys, keys prefixed with "__" and keys built from longs all share that
 * one file. The string setters that check for emptiness delete the key instead of writing a null
 * or empty string.
 */
package com.dallevex.omhcg.payment.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.dallevex.omhcg.base.SharedPreferenceManager;

public class PaymentUtils {

    public static void savePurchaseToken(@NonNull Purchase purchase, @Nullable String value) {
        // A null purchase is ignored, so nothing is written or removed.
        if (null == purchase) {
            return;
        }

        // The purchase token itself is the key, so each purchase gets its own entry.
        savePaymentValue(purchase.getPurchaseToken(), value);
    }

    public static void savePaymentValue(@NonNull String key, @Nullable String value) {
        // TextUtils.isEmpty is true for both null and "", so either value removes the key.
        if (TextUtils.isEmpty(value)) {
            SharedPreferenceManager.removeKey(PaymentConstant.prefFileName, key);
        } else {
            SharedPreferenceManager.setString(PaymentConstant.prefFileName, key, value);
        }
    }

    public static String getPaymentValue(@NonNull String key) {
        // Passes null as the fallback, so a missing key reads as null rather than an empty string.
        String result = SharedPreferenceManager.getString(PaymentConstant.prefFileName, key, (String) null);
        return result;
    }

    public static void savePaymentLong(String key, long value) {
        SharedPreferenceManager.setLong(PaymentConstant.prefFileName, key, value);
    }

    public static long getPaymentLong(String key) {
        // A missing key falls back to 0.
        long result = SharedPreferenceManager.getLong(PaymentConstant.prefFileName, key, 0L);
        return result;
    }

    public static void savePrefixedValue(@NonNull String key, @Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            // The "__" prefix keeps these entries apart from plain keys in the same file; for
            // example key "abc" is stored as "__abc".
            SharedPreferenceManager.removeKey(PaymentConstant.prefFileName, "__" + key);
        } else {
            SharedPreferenceManager.setString(PaymentConstant.prefFileName, "__" + key, value);
        }
    }

    public static String getPrefixedValue(@NonNull String key) {
        String result = SharedPreferenceManager.getString(PaymentConstant.prefFileName, "__" + key, (String) null);
        return result;
    }

    public static void removePrefixedValue(@NonNull String key) {
        SharedPreferenceManager.removeKey(PaymentConstant.prefFileName, "__" + key);
    }

    public static void saveValueByLongKey(long key, String value) {
        // The long is written as its decimal text, so 42 uses key "42"; unlike savePaymentValue,
        // no empty check is made here.
        SharedPreferenceManager.setString(PaymentConstant.prefFileName, String.valueOf(key), value);
    }

    public static String getValueByLongKey(long key) {
        // Falls back to PaymentConstant.empty when the key is missing, not to null as
        // getPaymentValue does.
        String result = SharedPreferenceManager.getString(PaymentConstant.prefFileName, String.valueOf(key), PaymentConstant.empty);
        return result;
    }

    // Maps payment error codes to app result codes; unknown codes are returned unchanged.
    public static int mapBillingCode(int code) {
        // Traced examples: 200 and 12015 both give 100, 14005 gives 109, and 12010 matches no case
        // and, since there is no default branch, comes back as 12010.
        int result = code;

        switch (code) {
            case 200:
            case 12015:
                result = 100;
                break;
            case 12008:
            case 12014:
            case 12019:
                result = 101;
                break;
            case 12001:
                result = 102;
                break;
            case 12009:
            case 12011:
            case 14011:
                result = 105;
                break;
            case 12013:
                result = 106;
                break;
            case 12012:
            case 12016:
            case 12017:
            case 12018:
            case 12020:
            case 14012:
            case 14016:
                result = 107;
                break;
            case 12002:
            case 12003:
            case 12004:
            case 12006:
            case 12007:
                result = 108;
                break;
            case 12005:
            case 14005:
                result = 109;
                break;
        }

        return result;
    }

}
