/*
 * Tracks which users were invited to the one current team within the last 30 seconds, keyed by uid
 * with the invite time in milliseconds. Calls naming any other team id are ignored or answer
 * false. Every change notifies all listeners. A one-second timer on the main thread expires old
 * invites, and it is disposed when the team changes or when an expiry or removal empties the list.
 */
package com.dallevex.omhcg.manager;

import android.text.TextUtils;
import android.util.LongSparseArray;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 战队邀请列表
 * 有效期 30 秒钟
 */
public class TeamInviteListManager {

    private static TeamInviteListManager instance;

    public static TeamInviteListManager getInstance() {
        if (instance == null) {
            synchronized (TeamInviteListManager.class) {
                if (instance == null) {
                    instance = new TeamInviteListManager();
                }
            }
        }
        return instance;
    }

    public interface Listener {

        void onChanged();
    }

    /**
     * addInvite starts a new timer only if none exists or the previous one was disposed, so at
     * most one is live at a time.
     */
    private Disposable timerDisposable;

    private String currentTeamId;
    /**
     * Maps uid to the wall-clock time of its latest invite; inviting the same uid again overwrites
     * the time and restarts its 30-second window.
     */
    private LongSparseArray<Long> inviteTimes = new LongSparseArray<>();

    /**
     * Copy-on-write, so a listener may add or remove listeners from inside onChanged without
     * disturbing the notification loops.
     */
    private CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setTeamId(String teamId) {
        // Setting the same id again, including null after null, keeps the existing invites and
        // notifies no one.
        if (TextUtils.equals(currentTeamId, teamId)) {
            return;
        }

        currentTeamId = teamId;
        inviteTimes.clear();

        // Stopping the timer here lets the next addInvite start a fresh one for the new team.
        if (null != timerDisposable) {
            timerDisposable.dispose();
        }

        for (Listener listener : listeners) {
            listener.onChanged();
        }
    }

    public boolean isInvited(String teamId, long uid) {
        if (!TextUtils.equals(teamId, currentTeamId)) {
            return false;
        }

        // Only checks presence; expiry is left to the timer, so an invite can still read as
        // present for up to about a second past 30 seconds.
        return inviteTimes.indexOfKey(uid) >= 0;
    }

    public void addInvite(final String teamId, final long uid) {
        if (!TextUtils.equals(currentTeamId, teamId)) {
            return;
        }

        inviteTimes.put(uid, System.currentTimeMillis());
        for (Listener listener : listeners) {
            listener.onChanged();
        }

        if (null == timerDisposable || timerDisposable.isDisposed()) {
            timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        final long now = System.currentTimeMillis();
                        List<Long> removeUsers = new ArrayList<>();

                        // Keys are collected first and removed after the loop, because removing
                        // while indexing by i would shift later entries and skip some.
                        for (int i = 0; i < inviteTimes.size(); i++) {
                            // Example: an invite made at t=0 is still kept at a tick where now is
                            // 30,000 ms, and is removed at the first tick after that.
                            if (now - inviteTimes.valueAt(i) > 30 * 1000) {
                                removeUsers.add(inviteTimes.keyAt(i));
                            }
                        }

                        if (!removeUsers.isEmpty()) {
                            for (long uid : removeUsers) {
                                inviteTimes.remove(uid);
                            }

                            for (Listener listener : listeners) {
                                listener.onChanged();
                            }

                            // Disposes itself once nothing is left to expire; the next addInvite
                            // then finds it disposed and starts a new timer.
                            if (inviteTimes.size() == 0 && timerDisposable != null) {
                                timerDisposable.dispose();
                            }
                        }
                    }
                });
        }
    }

    public void removeInvite(String teamId, long uid) {
        if (!TextUtils.equals(currentTeamId, teamId)) {
            return;
        }

        final int index = inviteTimes.indexOfKey(uid);
        if (index >= 0) {
            inviteTimes.remove(uid);

            for (Listener listener : listeners) {
                listener.onChanged();
            }

            if (inviteTimes.size() == 0 && timerDisposable != null) {
                timerDisposable.dispose();
            }
        }
    }

    /**
     * Ignores team ids and leaves currentTeamId and the timer as they are.
     */
    public void clearInvites() {
        inviteTimes.clear();
        for (Listener listener : listeners) {
            listener.onChanged();
        }
    }

}
