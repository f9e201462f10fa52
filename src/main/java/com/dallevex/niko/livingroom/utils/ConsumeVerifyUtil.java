/*
 * Recognises result codes from 1200 to 1999, hands each one to reportConsumeCode and returns true;
 * any other code returns false without being reported.
 */
package com.dallevex.niko.livingroom.utils;

/**
 * 流水代码的特殊处理：1200 - 1999
 */
public class ConsumeVerifyUtil {

    private static final int minConsumeCode = 1200;
    private static final int maxConsumeCode = 1999;
    private static long lastVerifyTime = 0L;
    private final static long verifyIntervalMs = 800;
    private final static String consumeVerifyKey = "consumeVerify";

    public static boolean handleConsumeCode(int resultCode) {
        // Both bounds are inclusive: 1200 and 1999 match, while 1199 and 2000 do not.
        if (resultCode >= minConsumeCode && resultCode <= maxConsumeCode) {
            reportConsumeCode(resultCode);
            return true;
        }


        return false;
    }

    public static void reportConsumeCode(final int consumeCode) {

    }
}
