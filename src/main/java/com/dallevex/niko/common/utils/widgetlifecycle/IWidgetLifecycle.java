/*
 * Callbacks a WidgetLifecycleManager calls on each registered widget; onDestroy may arrive without
 * any earlier onCreate.
 */
package com.dallevex.niko.common.utils.widgetlifecycle;

/**
 * A room widget that follows its page's lifecycle through a WidgetLifecycleManager: it starts
 * its work in onCreate, pauses and resumes with the page and releases everything in onDestroy.
 */
public interface IWidgetLifecycle {
    void onCreate();

    void onDestroy();

    void onResume();

    void onPause();
}
