/*
 * Null-safe accessor for an EventCenter's payload; callers cast the returned Object to the bean
 * they expect.
 */
package com.dallevex.niko.common.utils;

import huya.com.libcommon.eventbus.entity.EventCenter;

/**
 * Reads the tunnelled JSON beans the dispatcher posts in an EventCenter.
 */
public class TransDownPacketUtils {

    /**
     * The bean an EventCenter carries, or null.
     */
    public static Object getPacketData(EventCenter eventCenter) {
        return eventCenter == null ? null : eventCenter.getData();
    }
}
