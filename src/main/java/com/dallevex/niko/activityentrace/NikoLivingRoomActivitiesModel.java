/*
 * Holds the living-room activity list, sorted by gravity then weight, and publishes the top
 * activity of each gravity through an observable map property. It also keeps a bit-flag property
 * that callers toggle. setActivities copies the input, and sortActivities orders it in place.
 * pickTopActivities then rebuilds topActivities and activityByGravity and pushes a copy of the map
 * to activityMapProperty. One shared instance comes from getInstance; reset empties every list and
 * replaces both properties with new objects, so the getters return different properties after it.
 */
package com.dallevex.niko.activityentrace;

import android.util.SparseArray;

import com.duowan.Show.ActivityRsp;
import com.duowan.ark.util.KLog;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.utils.Singleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Model for living room activities, which keeps one activity per gravity position in the entry.
 * <p>
 * each DependencyProperty field can be observed and do the binding job
 */
public class NikoLivingRoomActivitiesModel {

    public static final int STATE_NONE = 0;
    public static final int STATE_SHOWING = 1;
    public static final int STATE_HIDDEN = 1 << 1;
    public static final int STATE_ALL = 5;

    public static final int FLAG_SHOW = 1;
    public static final int FLAG_HIDE = 1 << 1;
    public static final int FLAG_LOCKED = 1 << 2;

    private DependencyProperty<Integer> flagsProperty; // 0 nothing, 1 show 2 hide

    private DependencyProperty<SparseArray<ActivityRsp>> activityMapProperty;

    private List<ActivityRsp> activities = new ArrayList<>();

    private List<ActivityRsp> topActivities = new ArrayList<>();

    private SparseArray<ActivityRsp> activityByGravity = new SparseArray<>();


    public NikoLivingRoomActivitiesModel() {
        initProperties();
    }

    private void initProperties() {
        flagsProperty = DependencyProperty.create();
        flagsProperty.setPropertiesValue(STATE_NONE);

        activityMapProperty = DependencyProperty.create();
    }

    public DependencyProperty<Integer> getFlagsProperty() {
        return flagsProperty;
    }

    /**
     * Sets or clears the given bits and keeps the others; e.g. flags 1 (FLAG_SHOW) with
     * updateFlags(FLAG_LOCKED, true) gives 1 | 4 = 5, then updateFlags(FLAG_SHOW, false) gives 5 &
     * ~1 = 4. Synchronized so two calls cannot both read the same old value and lose a bit.
     */
    public synchronized void updateFlags(int flag, boolean open) {
        // Never null here, because initProperties seeds the property with STATE_NONE, including
        // after reset.
        int current = flagsProperty.getPropertiesValue();
        int newFlags = open ? current | flag : current & ~flag;
        flagsProperty.setPropertiesValue(newFlags);
    }

    public DependencyProperty<SparseArray<ActivityRsp>> getActivityMapProperty() {
        return activityMapProperty;
    }

    public List<ActivityRsp> getActivities() {
        return activities;
    }

    public List<ActivityRsp> getTopActivities() {
        return topActivities;
    }

    /**
     * Copies the references into the model's own list and sorts that list, so later changes to
     * resource do not reach the model; getActivities returns this live list.
     */
    public void setActivities(List<ActivityRsp> resource) {
        activities.clear();
        activities.addAll(resource);

        sortActivities(activities);
    }

    public void reset() {
        activities.clear();
        topActivities.clear();
        activityByGravity.clear();
        initProperties();
    }

    private void sortActivities(List<ActivityRsp> activities) {
        log("filter-> " + activities.size() + activities);

        Collections.sort(activities, (a1, a2) -> compareActivities(a1, a2));

        log("sort-> " + activities.size() + activities);

        pickTopActivities(activities);
    }

    /**
     * Puts higher gravity first, then higher weight; e.g. a1 with gravity 2 and weight 1 against
     * a2 with gravity 1 and weight 5 gives -10000 + 40 = -9960, so a1 sorts first. Equal gravity
     * and weight give 0, and the stable Collections.sort keeps their input order.
     */
    private static int compareActivities(ActivityRsp a1, ActivityRsp a2) {
        int gravityDiff = (a2.getIGravity() - a1.getIGravity()) * 10000;
        int weightDiff = (a2.getIWeight() - a1.getIWeight()) * 10;
        return gravityDiff + weightDiff;
    }

    private void pickTopActivities(List<ActivityRsp> activities) {
        topActivities.clear();
        activityByGravity.clear();

        int topGravity = -1;

        // list is sorted by gravity, so the first item of each gravity is its top activity
        for (ActivityRsp activityRsp : activities) {
            if (topGravity != activityRsp.getIGravity()) {
                topGravity = activityRsp.getIGravity();
                topActivities.add(activityRsp);
                // activityByGravity is cleared above, so a gravity missing from the new list
                // keeps no earlier entry.
                activityByGravity.put(topGravity, activityRsp);
            }
        }
        // Publishes a clone, so observers hold a map that the next clear and put calls on
        // activityByGravity leave untouched.
        activityMapProperty.setPropertiesValue(activityByGravity.clone());
        log("pick->" + topActivities.size() + topActivities);
    }

    private void log(Object logString) {
        KLog.debug(logString.toString());
    }

    /**
     * getInstance passes null because newInstance ignores its Void parameter.
     */
    private static Singleton<NikoLivingRoomActivitiesModel, Void> singleton = new Singleton<NikoLivingRoomActivitiesModel, Void>() {
        @Override
        protected NikoLivingRoomActivitiesModel newInstance(Void param) {
            return new NikoLivingRoomActivitiesModel();
        }
    };

    public static NikoLivingRoomActivitiesModel getInstance() {
        return singleton.getInstance(null);
    }
}
