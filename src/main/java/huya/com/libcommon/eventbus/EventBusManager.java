/*
 * Routes every method to EventBus.getDefault(), so subscribers registered here receive events
 * posted from anywhere through the same default bus. Null subscribers and null events are dropped
 * before they reach EventBus. The bus keeps one sticky event per event class, so postSticky
 * replaces the earlier event of that type, and getStickyEvent returns the latest one.
 */
package huya.com.libcommon.eventbus;

import com.duowan.ark.util.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The app-wide event bus (EventBus's default instance). Register and unregister are safe to call
 * for any object: one with no subscriber methods, or one already (un)registered, is left alone.
 */
public class EventBusManager {

    private static final String TAG = "EventBusManager";

    private EventBusManager() {
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public static void register(Object subscriber) {
        // Checking isRegistered first matters because EventBus.register throws when the subscriber
        // is already registered.
        if (subscriber == null || EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // Classes without @Subscribe methods can't be registered; that is not an error here.
            KLog.debug(TAG, "register skipped for " + subscriber.getClass().getName() + ": " + e.getMessage());
        }
    }

    public static void unregister(Object subscriber) {
        // Only registered subscribers reach EventBus.unregister, so unregistering twice or
        // unregistering an unknown object is a no-op.
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static boolean isRegistered(Object subscriber) {
        return subscriber != null && EventBus.getDefault().isRegistered(subscriber);
    }

    public static void post(Object event) {
        // A null event is dropped without any log.
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }

    public static void postSticky(Object event) {
        if (event != null) {
            EventBus.getDefault().postSticky(event);
        }
    }

    public static <T> T getStickyEvent(Class<T> eventType) {
        // Returns null when no sticky event of that class is held.
        return EventBus.getDefault().getStickyEvent(eventType);
    }

    /**
     * Removes the sticky event of this type, if one is held.
     */
    public static <T> T removeStickyEventByClass(Class<T> eventType) {
        // Returns the removed event, or null when none of that class was held.
        return EventBus.getDefault().removeStickyEvent(eventType);
    }

    /**
     * Removes this very sticky event; true when it was held.
     */
    public static boolean removeStickyEventByObject(Object event) {
        // Removes the event only if the held sticky event of its class equals this object.
        return EventBus.getDefault().removeStickyEvent(event);
    }

    public static void removeAllStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }
}
