/*
 * Extends the shared activity stack with predicate-based lookup and finishing, and fans every
 * platform lifecycle callback out to registered listeners. The inherited mActivities list is read
 * from its last index downward for "top". Finishing methods first drop each activity from that
 * list and then call finish, so later lookups skip it at once. Each lifecycle override runs the
 * superclass handling before telling the listeners.
 */
package com.dallevex.omhcg.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one activity stack (libcommon's ActivityStack, registered by AppProxy through init),
 * with predicate lookups and finishing, and listeners told of every activity lifecycle event.
 */
public class ActivityStack extends huya.com.libcommon.utils.ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * A copy-on-write list, so a listener may add or remove listeners while dispatch is iterating
     * without a ConcurrentModificationException.
     */
    private final List<ActivityEventListener> listeners = new CopyOnWriteArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        // Null listeners and repeat registrations of the same instance are ignored, so each
        // listener hears each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Same as findActivity: the topmost activity that matches, or null.
     */
    public Activity find(Predicate<Activity> predicate) {
        return findActivity(predicate);
    }

    /**
     * Finishes and drops every activity that matches.
     */
    public void finishActivities(Predicate<Activity> predicate) {
        // matching returns a separate list, so removing from mActivities inside this loop does not
        // disturb the iteration.
        for (Activity activity : matching(predicate)) {
            mActivities.remove(activity);
            activity.finish();
        }
    }

    /**
     * Same as finishActivities.
     */
    public void finishIf(Predicate<Activity> predicate) {
        finishActivities(predicate);
    }

    /**
     * Same as finishActivities.
     */
    public void finishActivity(Predicate<Activity> predicate) {
        finishActivities(predicate);
    }

    /**
     * Same as finishActivities.
     */
    public void removeActivities(Predicate<Activity> predicate) {
        finishActivities(predicate);
    }

    public void finishAll() {
        finishAllActivity();
    }

    /**
     * Drops the activity from the stack without finishing it (it is finishing on its own).
     */
    public void remove(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every activity above the topmost match, which stays. Nothing happens when none
     * matches.
     */
    public void popTo(Predicate<Activity> predicate) {
        Activity target = findActivity(predicate);
        if (target == null) {
            return;
        }
        // Walks from the top down and stops at the target. With stack [A, B, C, D] and target B, D
        // and then C are removed and finished, and B stays on top.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity == target) {
                break;
            }
            mActivities.remove(i);
            activity.finish();
        }
    }

    /**
     * Brings the topmost matching activity to the front of its task.
     */
    public void bringToFront(Predicate<Activity> predicate) {
        Activity target = findActivity(predicate);
        if (target == null || target.isFinishing()) {
            return;
        }
        // Starting the activity's own class with REORDER_TO_FRONT moves the running instance
        // forward instead of making a new one.
        Intent intent = new Intent(target, target.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        target.startActivity(intent);
    }

    private List<Activity> matching(Predicate<Activity> predicate) {
        List<Activity> result = new ArrayList<>();
        // Tests a copy of the stack. A predicate that throws counts as no match rather than
        // aborting the whole search.
        for (Activity activity : new ArrayList<>(mActivities)) {
            try {
                if (predicate.test(activity)) {
                    result.add(activity);
                }
            } catch (Exception ignore) {
            }
        }
        return result;
    }

    private void dispatch(Activity activity, ActivityEvent event) {
        // Listeners run in registration order on the thread of the lifecycle callback; an
        // exception from one stops the rest.
        for (ActivityEventListener listener : listeners) {
            listener.onActivityEvent(activity, event);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        dispatch(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        dispatch(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        dispatch(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        dispatch(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        dispatch(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        dispatch(activity, ActivityEvent.DESTROY);
    }

    /**
     * Told of each lifecycle event of every activity of the app.
     */
    public interface ActivityEventListener {
        void onActivityEvent(Activity activity, ActivityEvent event);
    }
}
