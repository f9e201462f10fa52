/*
 * Two shared int constants with the values one and two.
 */
package com.dallevex.niko.im_base.util;

public class Constant {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
}
