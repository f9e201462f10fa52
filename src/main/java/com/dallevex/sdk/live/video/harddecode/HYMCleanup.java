/*
 * A named stack of undo actions kept as parallel tag and action lists; push adds under the lock,
 * and flush runs them newest first, e.g. push A then B runs B then A.
 */
package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Undo actions pushed as things are started; flush runs them once, newest first, and forgets
 * them.
 */
public class HYMCleanup {
    private static final String TAG = "HYMediaPlayer/Cleanup";
    private final String mName;
    private final List<String> mTags = new ArrayList<>();
    private final List<Runnable> mActions = new ArrayList<>();

    public HYMCleanup(String name) {
        mName = name;
    }

    public synchronized void push(String tag, Runnable action) {
        mTags.add(tag);
        mActions.add(action);
    }

    public void flush() {
        List<String> tags;
        List<Runnable> actions;
        // Copies and clears under the lock, then runs outside it, so an action may push again (run
        // at the next flush) and a concurrent flush cannot rerun the same action.
        synchronized (this) {
            tags = new ArrayList<>(mTags);
            actions = new ArrayList<>(mActions);
            mTags.clear();
            mActions.clear();
        }
        for (int i = actions.size() - 1; i >= 0; i--) {
            YCLog.info(TAG, mName + " cleanup " + tags.get(i));
            actions.get(i).run();
        }
    }

    public synchronized int size() {
        return mActions.size();
    }
}
