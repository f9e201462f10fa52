/*
 * Runs background data syncs for the logged-in user from one shared instance. The first
 * getInstance call records the current user id and registers for event-bus events, so a type 1
 * CommonEvent with a new user id starts a friend-apply sync. syncDatasDelay waits five seconds and
 * then, on the io scheduler, deletes voice recordings older than 30 days and syncs friend applies
 * and store package status. At most once every 72 hours it also purges group messages from banned
 * users and marks AI sessions read. It then schedules a friend-count report for 15 seconds later.
 */
package com.dallevex.omhcg.manager;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.UserRelaApplyListRsp;
import com.dallevex.omhcg.model.db.dao.GroupMsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.MsgPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.store.StoreManager;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataSyncCenter {
    private static final String TAG = "DataSyncCenter";

    /**
     * User id recorded at init or at the last type 1 event with a changed id; it keeps a repeated
     * event for the same user from syncing again.
     */
    private long lastUserId;

    private static DataSyncCenter instance;

    /**
     * The first call builds the instance and runs init inside the lock, so the event-bus
     * registration happens only once.
     */
    public static DataSyncCenter getInstance() {
        if (instance == null) {
            synchronized (DataSyncCenter.class) {
                if (instance == null) {
                    instance = new DataSyncCenter();
                    instance.init();
                }
            }
        }
        return instance;
    }

    private void init() {
        lastUserId = UserManager.getUserId();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Only type 1 events are handled. For example, with lastUserId 0 and a current id of 42,
        // the sync runs and 42 is stored; a later event while the id is still 42 does nothing.
        if (event.type == 1) {
            long currentUserId = UserManager.getUserId();
            if (lastUserId != currentUserId) {
                lastUserId = currentUserId;
                syncApplyFriends(null);
            }
        }
    }

    public void release() {
    }

    public void syncGame(int game) {
        // Refreshes the user's data of the launched game (streak counts etc.).
        GameClient.loadUserGameData(game);
    }

    /**
     * Without a network connection nothing is sent and the observer is never called. The observer
     * gets true only on a successful response; a failed response reaches neither handleResult nor
     * showError. A null observer is allowed.
     */
    public void syncApplyFriends(final CustomObserver<Boolean> observer) {
        LogUtils.tag(TAG).d("syncApplyFriends");
        if (NetworkUtils.isNetworkAvailable(BaseApp.getInstance())) {
            MsgPresenter.syncFriendApplies(new CustomObserver<TafResponse<UserRelaApplyListRsp>>() {

                @Override
                public void handleResult(TafResponse<UserRelaApplyListRsp> response) {
                    if (response.isSuccess()) {
                        if (observer != null)
                            observer.handleResult(true);
                        LogUtils.tag(TAG).d("syncApplyFriends sucess");
                    }
                }

                @Override
                public void showError(Throwable e) {
                    if (observer != null) {
                        observer.showError(e);
                    }
                }
            });
        }
    }

    public void syncDatasDelay() {
        LogUtils.tag(TAG).d("syncDatasDelay");
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // Old recordings are cleaned up before the login check, so this also runs when
                // nobody is logged in.
                deleteOldRecords();
                if (!UserManager.isLoggedIn()) {
                    return;
                }
                syncApplyFriends(null);
                StoreManager.getInstance().syncUserPackageStatus();
                final long last = PrefUtil.getInstance().getLong("last_ai_msg_clear_time");
                // 24 * 30 * 60 * 60 * 1000 / 10 = 259,200,000 ms, which is 72 hours since the
                // stored clear time.
                if (System.currentTimeMillis() - last >= 24 * 30 * 60 * 60 * 1000L / 10) {
                    UserClient.getBannedUids(new CustomObserver<List<Long>>() {
                        @Override
                        public void handleResult(List<Long> uids) {
                            // A null or empty banned list deletes nothing.
                            if (!CollectionUtils.isEmpty(uids)) {
                                LogUtils.tag(TAG).d("forbidden uid count : " + uids.size());
                                GroupMsgDao.getInstance().deleteByUserIds(uids);
                            }
                        }

                        @Override
                        public void showError(Throwable e) {
                        }
                    });
                    MsgSessionDao.getInstance().markAiSessionsRead();
                    // The time is stored right after the request starts, not in its callback, so
                    // runs within the next 72 hours skip this block whether or not the banned-uid
                    // fetch succeeded.
                    PrefUtil.getInstance().putLong("last_ai_msg_clear_time", System.currentTimeMillis());
                }
            }
        }, 5000, TimeUnit.MILLISECONDS);
        // Runs at once rather than inside the delayed task, so the 15-second delay of
        // syncFriendCount counts from this call.
        syncFriendCount();
    }

    /**
     * Only .aac files directly in files/record are checked. A file is deleted when its
     * last-modified time is more than 2,592,000,000 ms (30 days) old. listFiles returns null when
     * the folder can't be listed, and that case is skipped.
     */
    private void deleteOldRecords() {
        File folder = new File(BaseApp.getInstance().getFilesDir(), "record");
        if (!folder.exists()) {
            return;
        }
        File[] files = folder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".aac");
            }
        });

        if (files == null || files.length < 1) {
            return;
        }

        long now = System.currentTimeMillis();
        for (File f : files) {
            if (now - f.lastModified() > 1000L * 60 * 60 * 24 * 30) {
                f.delete();
            }
        }
    }

    /**
     * Login is checked both before scheduling and again when the task runs 15 seconds later,
     * because the user may log out in between. The count is sent as a string under the "res" key.
     */
    public void syncFriendCount() {
        if (UserManager.isLoggedIn()) {
            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!UserManager.isLoggedIn())
                        return;
                    int count = UserDao.getInstance().getFriendCount();
                    TrackerManager.getInstance().onEvent(EventEnum.DEV_REPORT_FRIEND_COUNT, "res",
                            "" + count);
                }
            }, 15, TimeUnit.SECONDS);
        }
    }
}
