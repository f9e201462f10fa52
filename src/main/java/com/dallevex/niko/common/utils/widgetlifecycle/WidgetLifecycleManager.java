/*
 * Keeps widgets in an insertion-ordered list plus two flags that record the page state, so
 * addWidget can replay onCreate and onResume for late widgets. Every dispatch loops over a copy of
 * the list, so a callback that adds a widget does not disturb the loop.
 */
package com.dallevex.niko.common.utils.widgetlifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a page's lifecycle on to its widgets, in the order they were added. A widget added after
 * the page was created (or resumed) is brought to that state at once, so it misses no call.
 * Destroy (and release) tells every widget and forgets them.
 */
public class WidgetLifecycleManager {
    private final List<IWidgetLifecycle> widgets = new ArrayList<>();
    private boolean created;
    private boolean resumed;

    public void addWidget(IWidgetLifecycle widget) {
        // Duplicates are judged by equals, so adding the same widget twice leaves one entry and
        // sends no second onCreate.
        if (widget == null || widgets.contains(widget)) {
            return;
        }
        widgets.add(widget);
        if (created) {
            widget.onCreate();
            if (resumed) {
                widget.onResume();
            }
        }
    }

    /** Same as addWidget. */
    public void register(IWidgetLifecycle widget) {
        addWidget(widget);
    }

    public void dispatchCreate() {
        // A second create is ignored, so widgets never get onCreate twice without a destroy in
        // between.
        if (created) {
            return;
        }
        created = true;
        // The copy also keeps a widget added from inside onCreate from being created twice:
        // addWidget already sees created as true and calls onCreate itself.
        for (IWidgetLifecycle widget : new ArrayList<>(widgets)) {
            widget.onCreate();
        }
    }

    public void dispatchResume() {
        // resumed is recorded even before create, but dispatchCreate does not replay onResume.
        // Widgets already in the list stay unresumed, while widgets added later get both calls.
        resumed = true;
        if (!created) {
            return;
        }
        for (IWidgetLifecycle widget : new ArrayList<>(widgets)) {
            widget.onResume();
        }
    }

    public void dispatchPause() {
        resumed = false;
        if (!created) {
            return;
        }
        for (IWidgetLifecycle widget : new ArrayList<>(widgets)) {
            widget.onPause();
        }
    }

    /**
     * Every widget hears onDestroy (also those never created, so each can release what it
     * holds) and is then forgotten.
     */
    public void dispatchDestroy() {
        List<IWidgetLifecycle> all = new ArrayList<>(widgets);
        // The list and flags are reset before any onDestroy runs. A widget added during destroy is
        // therefore kept but not created, and the manager can be used again starting from
        // dispatchCreate.
        widgets.clear();
        created = false;
        resumed = false;
        for (IWidgetLifecycle widget : all) {
            widget.onDestroy();
        }
    }

    /** Same as dispatchCreate. */
    public void onCreate() {
        dispatchCreate();
    }

    /** Same as dispatchResume. */
    public void onResume() {
        dispatchResume();
    }

    /** Same as dispatchPause. */
    public void onPause() {
        dispatchPause();
    }

    /** Same as dispatchDestroy. */
    public void onDestroy() {
        dispatchDestroy();
    }

    /** Same as dispatchDestroy. */
    public void release() {
        dispatchDestroy();
    }
}
