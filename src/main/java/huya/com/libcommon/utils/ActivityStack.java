/*
 * Tracks the app's live activities once init has registered it for lifecycle callbacks. Each
 * created activity is appended to mActivities and each destroyed one is removed, so the list runs
 * from oldest to newest and its last element is the top. A separate current activity is set on
 * creation and on every resume, and cleared when that activity is destroyed. The finish and clear
 * methods call finish() on matching activities and drop them from the list right away, before
 * their destroy callbacks arrive.
 */
package huya.com.libcommon.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.duowan.ark.util.KLog;

import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "ActivityStack";
    public List<Activity> mActivities = new ArrayList<>();
    private Activity mCurrentActivity;

    /**
     * Until init runs, no callbacks arrive and the list stays empty; release stops further
     * tracking but keeps the entries already listed.
     */
    public void init(Application application){
        application.registerActivityLifecycleCallbacks(this);
    }

    public void release(Application application){
        application.unregisterActivityLifecycleCallbacks(this);
    }

    public Activity getTopActivity(){
        if (mActivities.isEmpty()) {
            return null;
        } else {
            return mActivities.get(mActivities.size() - 1);
        }
    }

    /**
     * Searches from newest to oldest and matches the exact class only, so a subclass instance is
     * not found; with several instances, the newest is returned.
     */
    public Activity findActivity(Class clazz){
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (mActivities.get(i).getClass().equals(clazz)){
                return mActivities.get(i);
            }
        }
        return null;
    }

    /**
     * A predicate that throws for an entry is treated as not matching it, and the search goes on.
     */
    public Activity findActivity(Predicate<Activity> predicate){
        for (int i = mActivities.size()-1;i>=0;i--){
            try {
                if (predicate.test(mActivities.get(i))){
                    return mActivities.get(i);
                }
            }catch (Exception e){}
        }
        return null;
    }

    /**
     * Finds the newest matching activity, then pops and finishes from the top down to it,
     * inclusive. Example: list [A, B, C, D] with B matching finishes D, C and B and leaves [A]; no
     * match leaves the list untouched.
     */
    public void clearTop(Predicate<Activity> predicate){
        for (int i = mActivities.size()-1;i>=0;i--){
            try {
                Activity activity = mActivities.get(i);
                if (predicate.test(activity)){
                    Activity pop;
                    do{
                        pop = mActivities.remove(mActivities.size()-1);
                        pop.finish();
                    }while (pop != activity);
                    break;
                }
            }catch (Exception e){}
        }
    }

    public void finishAllActivity() {
        if (mActivities != null && mActivities.size() > 0) {
            Iterator iterator = mActivities.iterator();

            while (iterator.hasNext()) {
                Activity activity = (Activity) iterator.next();
                activity.finish();
                iterator.remove();
            }

        }
    }

    /**
     * Compared by identity, so an activity not in the list is not finished.
     */
    public void finishActivity(Activity activity) {
        if (mActivities != null && mActivities.size() > 0) {
            Iterator iterator = mActivities.iterator();

            while (iterator.hasNext()) {
                Activity activity1 = (Activity) iterator.next();
                if (activity1 == activity) {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }

    public void finishActivity(Class clazz) {
        if (mActivities != null && mActivities.size() > 0) {
            Iterator iterator = mActivities.iterator();

            while (iterator.hasNext()) {
                Activity activity = (Activity) iterator.next();
                if (activity.getClass().equals(clazz)) {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Keeps only activities whose class equals clazz exactly; every other one is finished and
     * removed.
     */
    public void clearWithout(Class clazz) {
        if (mActivities != null && mActivities.size() > 0) {
            Iterator iterator = mActivities.iterator();

            while (iterator.hasNext()) {
                Activity activity = (Activity) iterator.next();
                if (!activity.getClass().equals(clazz)) {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * A null argument clears the field, any other activity replaces it, and passing the current
     * one again changes nothing. Every call is logged.
     */
    private void setCurrentActivity(@Nullable Activity activity) {
        KLog.info(TAG, "set current activity: %s", activity);
        if (activity == null) {
            mCurrentActivity = null;
        } else if (mCurrentActivity == null || mCurrentActivity != activity) {
            mCurrentActivity = activity;
        }

    }

    private boolean isCurrentActivity(Activity activity) {
        return activity == getCurrentActivity();
    }

    @Nullable
    public Activity getCurrentActivity(){
        return mCurrentActivity == null ? null : mCurrentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // For an activity already removed by a finish method, this removal finds nothing. The
        // current activity is cleared only if it is this one, so destroying a background activity
        // keeps it.
        mActivities.remove(activity);
        if (isCurrentActivity(activity)) {
            setCurrentActivity(null);
        }
    }
}
