/*
 * Fans scroll-state events from a banner out to registered OnScrollListener objects in
 * registration order.
 */
package com.dallevex.omhcg.util;

import java.util.ArrayList;
import java.util.List;

public class BannerScrollHelper {
    private List<OnScrollListener> listeners = new ArrayList<>();

    public void addListener(OnScrollListener listener) {
        // Duplicates are rejected through contains, which uses equals, so a listener receives each
        // event once.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void notifyStop() {
        for (OnScrollListener listener : listeners) {
            listener.onStop();
        }
    }

    public void notifyStart() {
        for (OnScrollListener listener : listeners) {
            listener.onStart();
        }
    }

    public void notifyEnd() {
        for (OnScrollListener listener : listeners) {
            listener.onEnd();
        }
        // After onEnd every listener is dropped, so a listener that wants later events must call
        // addListener again.
        clearListeners();
    }

    public void notifyChanged(Boolean isFinger) {
        for (OnScrollListener listener : listeners) {
            listener.onChanged(isFinger);
        }
    }

    public void clearListeners() {
        listeners.clear();
    }

    public interface OnScrollListener {
        void onStart();

        void onChanged(Boolean isFinger);

        void onStop();

        void onEnd();
    }
}
