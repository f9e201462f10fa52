/*
 * Holds the constants shared by the payment helpers: a log tag, the preferences file name that
 * PaymentUtils reads and writes, preference key names, fixed product id strings and an
 * empty-string fallback.
 */
package com.dallevex.omhcg.payment.utils;

public class PaymentConstant {

    public static final String tag = "[PaymentTag]";

    public static final String prefFileName = "payment_pref";

    public static final String richerFlagKey = "isShowRicher";

    public static final String developerPayloadKey = "developerPayload";

    public static final String productId1000 = "1000";
    public static final String productId1037 = "1037";
    public static final String productId1020 = "1020";
    public static final String productId1021 = "1021";
    public static final String productId1045 = "1045";

    public static final String empty = "";
}
