/*
 * Every variant ends in sendEvent(type, data), which wraps the type number and the optional data
 * in one CommonEvent and posts it on EventBus.getDefault(). Subscribers therefore all receive
 * CommonEvent and tell events apart by the type alone.
 */
package com.dallevex.omhcg.util;

import com.dallevex.omhcg.base.model.CommonEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the app's numbered events (CommonEvent) on the default EventBus.
 */
public class EventBusUtil {
    /**
     * Subscribers compare against these numbers, so changing one means changing every receiver
     * with it.
     */
    public static final int LOGIN_SUCESS_EVENT = 1;
    public static final int REFLASH_HALL_LIST = 30;
    public static final int HALL_ONLINE_REFRESH_COMPLETED = 55;

    public static void sendEvent(int type) {
        // Sends null as data, so a receiver of a type sent this way must not expect a payload.
        sendEvent(type, null);
    }

    public static <T> void sendEvent(int type, T data) {
        // EventBus dispatches by event class, so every subscriber to CommonEvent gets this event
        // and must filter on the type.
        EventBus.getDefault().post(new CommonEvent<T>(type, data));
    }

    /** Same as sendEvent. */
    public static void post(int type) {
        sendEvent(type, null);
    }

    /** Same as sendEvent. */
    public static <T> void post(int type, T data) {
        sendEvent(type, data);
    }

    /** Same as sendEvent. */
    public static void postEvent(int type) {
        sendEvent(type, null);
    }

    /** Same as sendEvent. */
    public static <T> void postEvent(int type, T data) {
        sendEvent(type, data);
    }

    /** Same as sendEvent(type). */
    public static void sendEmptyEvent(int type) {
        sendEvent(type, null);
    }
}
