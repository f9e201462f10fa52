/*
 * Shared string keys, one naming a result entry and one naming a platform entry.
 */
package com.dallevex.niko.usersystem.util;

public class MineConstance {
    public static final String RESULT = "result";
    public final static String PLATFORM = "platform";
}
