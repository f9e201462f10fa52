/*
 * Four fixed int codes, compiled into callers as constants for comparison.
 */
package com.dallevex.niko.livingroom.utils;

public class GiftPayType {

    public static final int payTypeFirst = 1037;
    public static final int payTypeSecond = 1045;
    public static final int payTypeThird = 9999;
    public static final int payTypeFourth = 2001;
}
