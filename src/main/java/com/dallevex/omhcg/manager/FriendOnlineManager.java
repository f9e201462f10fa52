/*
 * Tracks which friends are online and passes online-status pushes on to listeners. The first
 * getInstance call registers the manager with MsgReviever. Each pushed notice first updates
 * onlineNotices and is then sent to every registered listener. fetchOnlineStatusList replaces
 * onlineNotices with the server's list, and isOnline reads from it. fetchOnlineFriends fills
 * onlineFriends with IndexUser entries and picks the request by whether the live tab is shown. All
 * three lists are CopyOnWriteArrayList, so a loop over a list is not broken by changes made while
 * it runs.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.OnlineStatus;
import com.dallevex.omhcg.hcg.OnlineStatusListRsp;
import com.dallevex.omhcg.hcg.UserOnlineStatusNotice;
import com.dallevex.omhcg.model.entity.IndexUser;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.LivingUtils;
import com.dallevex.omhcg.util.UIUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FriendOnlineManager implements MsgReviever.Listener<UserOnlineStatusNotice> {

    private static final String TAG = "FriendOnlineManager";

    /**
     * Listeners are kept in insertion order and each one receives every pushed notice.
     */
    private List<MsgReviever.Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Each entry is added with type 1, so an entry's presence means the user is online.
     */
    private List<UserOnlineStatusNotice> onlineNotices = new CopyOnWriteArrayList<>();

    /**
     * The same list object is cleared and refilled on each fetch and handed to observers, so a
     * caller keeping it will see it change on the next fetch.
     */
    private List<IndexUser> onlineFriends = new CopyOnWriteArrayList<>();

    private static FriendOnlineManager instance;

    public static FriendOnlineManager getInstance() {
        if (instance == null) {
            synchronized (FriendOnlineManager.class) {
                if (instance == null) {
                    instance = new FriendOnlineManager();
                    instance.init();
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    private void init() {
        LogUtils.tag(TAG).d("init");
        MsgReviever.getInstance().addOnlineStatusListener(this);
    }

    /**
     * Null is ignored. Duplicates are not checked, so a listener added twice gets each notice
     * twice.
     */
    public void addListener(MsgReviever.Listener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Removes one occurrence of the listener.
     */
    public void removeListener(MsgReviever.Listener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    @Override
    public void onNotice(UserOnlineStatusNotice notice) {
        LogUtils.tag(TAG).d("reieve");
        // The list is updated before dispatch, so a listener that calls isOnline sees the new
        // state.
        updateNotice(notice);
        dispatchNotice(notice);
    }

    /**
     * Linear scan by uid; null entries are skipped.
     */
    public boolean isOnline(long id) {
        for (UserOnlineStatusNotice notice : onlineNotices) {
            if (notice != null && notice.uid == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * The observer is called without a null check and receives the live onlineNotices list, not a
     * copy.
     */
    public void fetchOnlineStatusList(BaseActivity activity, final CustomObserver<List<UserOnlineStatusNotice>> observer) {
        FriendPresenter.getOnlineFriends(activity, new CustomObserver<TafResponse<OnlineStatusListRsp>>() {

            @Override
            public void handleResult(TafResponse<OnlineStatusListRsp> response) {
                // The list is cleared before the code is checked, so a non-zero code, an empty
                // result or an error all leave it empty.
                onlineNotices.clear();
                if (response.getCode() == 0) {
                    if (response.getData().onlineStatusList != null && response.getData().onlineStatusList.size() > 0) {
                        for (OnlineStatus item : response.getData().onlineStatusList) {
                            if (item != null && item.userMini != null) {
                                UserOnlineStatusNotice notice = new UserOnlineStatusNotice();
                                notice.uid = item.userMini.uid;
                                notice.avatarUrl = item.userMini.avatarUrl;
                                notice.faceFrame = item.userMini.faceFrame;
                                notice.nickName = item.userMini.nickName;
                                // Server entries are stored as type 1, the same value updateNotice
                                // treats as online.
                                notice.type = 1;
                                onlineNotices.add(notice);
                            }
                        }
                    }
                }
                observer.handleResult(onlineNotices);
            }

            @Override
            public void showError(Throwable e) {
                onlineNotices.clear();
                observer.handleResult(onlineNotices);
            }
        });
    }

    public void fetchOnlineFriends(BaseActivity activity, final CustomObserver<List<IndexUser>> observer) {

        // The live-tab request also fills the living fields, and only when the user's living
        // string is non-empty. The other branch leaves them as the IndexUser constructor sets
        // them.
        if (UIUtil.isLiveTabShown()) {
            FriendPresenter.getIndexOnlineFriends(activity, new CustomObserver<TafResponse<OnlineStatusListRsp>>() {

                @Override
                public void handleResult(TafResponse<OnlineStatusListRsp> response) {
                    onlineFriends.clear();
                    if (response.getCode() == 0) {
                        if (response.getData().onlineStatusList != null && response.getData().onlineStatusList.size() > 0) {
                            for (OnlineStatus item : response.getData().onlineStatusList) {
                                if (item != null && item.userMini != null) {
                                    UserOnlineStatusNotice notice = new UserOnlineStatusNotice();
                                    notice.uid = item.userMini.uid;
                                    notice.avatarUrl = item.userMini.avatarUrl;
                                    notice.faceFrame = item.userMini.faceFrame;
                                    notice.nickName = item.userMini.nickName;
                                    notice.type = 1;
                                    IndexUser indexUser = new IndexUser(notice,false);

                                    // LivingUtils.isLiving sets isInLiving, and the raw living
                                    // string is kept beside it.
                                    if (!TextUtils.isEmpty(item.userMini.living)) {
                                        indexUser.isInLiving = LivingUtils.isLiving(item.userMini.living);
                                        indexUser.living = item.userMini.living;
                                    }

                                    indexUser.relateType = item.relaType;
                                    onlineFriends.add(indexUser);
                                }
                            }
                        }
                    }
                    observer.handleResult(onlineFriends);
                }

                @Override
                public void showError(Throwable e) {
                    onlineFriends.clear();
                    observer.handleResult(onlineFriends);
                }
            });
        } else {
            // Same mapping as above, without the living fields.
            FriendPresenter.getOnlineFriends(activity, new CustomObserver<TafResponse<OnlineStatusListRsp>>() {

                @Override
                public void handleResult(TafResponse<OnlineStatusListRsp> response) {
                    onlineFriends.clear();
                    if (response.getCode() == 0) {
                        if (response.getData().onlineStatusList != null && response.getData().onlineStatusList.size() > 0) {
                            for (OnlineStatus item : response.getData().onlineStatusList) {
                                if (item != null && item.userMini != null) {
                                    UserOnlineStatusNotice notice = new UserOnlineStatusNotice();
                                    notice.uid = item.userMini.uid;
                                    notice.avatarUrl = item.userMini.avatarUrl;
                                    notice.faceFrame = item.userMini.faceFrame;
                                    notice.nickName = item.userMini.nickName;
                                    notice.type = 1;
                                    IndexUser indexUser = new IndexUser(notice,false);
                                    indexUser.relateType = item.relaType;
                                    onlineFriends.add(indexUser);
                                }
                            }
                        }
                    }
                    observer.handleResult(onlineFriends);
                }

                @Override
                public void showError(Throwable e) {
                    onlineFriends.clear();
                    observer.handleResult(onlineFriends);
                }
            });
        }

    }

    /**
     * Upsert by uid. A known user with type other than 1 is removed; a known user with type 1
     * keeps its entry. An unknown uid is added only when its type is 1.
     */
    private void updateNotice(UserOnlineStatusNotice notice) {
        if (notice == null) {
            return;
        }

        UserOnlineStatusNotice item = null;
        for (UserOnlineStatusNotice o : onlineNotices) {
            if (o.uid == notice.uid) {
                item = o;
                break;
            }
        }

        if (item != null) {
            if (notice.type != 1) {
                onlineNotices.remove(item);
            } else {
                item.type = notice.type;
            }
        } else if (notice.type == 1) {
            onlineNotices.add(notice);
        }
    }

    /**
     * Every notice goes to every listener, including offline notices and ones that updateNotice
     * ignored.
     */
    private void dispatchNotice(UserOnlineStatusNotice notice) {
        if (listeners.size() > 0) {
            for (MsgReviever.Listener listener : listeners) {
                listener.onNotice(notice);
            }
        }
    }
}
