/*
 * Shows the friend list, with the signed-in user as row 0 and friends read page by page from the
 * local database through FriendPresenter.searchLocalUserList. Loading runs in two passes: reload
 * resets pageIndex and friendsSynced, and the first onLoadData call then starts syncFriendsStatus
 * and returns. That sync calls onLoadData again when it ends, and this second pass runs the
 * database query. The loadingFromDb flag stops overlapping queries, and onLoadFinished clears it.
 * The adapter's search callback sets searchKeyword and reloads. An IMService callback, EventBus
 * events and activity results can drop the current user or remove friend rows.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.OnlineStatusListRsp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UsersOnlineStatusReq;
import com.dallevex.omhcg.hcg.UsersOnlineStatusRsp;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.FriendApi;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.FriendsAdapter;
import com.dallevex.omhcg.ui.adapter.ISearch;
import com.dallevex.omhcg.ui.adapter.UserHeadClickCallback;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.KeyboardUtil;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;
import com.dallevex.omhcg.view.recyclerview.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFragment extends BaseFragment implements IMService.Listener, OnLoadMoreListener, OnRefreshListener {

    public static final String TAG = "FriendFragment";

    @Bind(R.id.rv_friends)
    IRecyclerView mRecyclerView;

    @Bind(R.id.no_data_layout)
    View no_data_layout;

    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;

    @Bind(R.id.btn_add_friend)
    TextView btn_add_friend;

    @Bind(R.id.view_space)
    View viewSpace;

    FriendsAdapter friendsAdapter;

    /**
     * Page number for the next database query. Zero means the result replaces the adapter's data;
     * above zero it is appended. The number only advances when a page comes back non-empty.
     */
    int pageIndex;
    /**
     * While false, the next onLoadData runs the server online-status sync instead of querying the
     * database.
     */
    boolean friendsSynced;

    /**
     * Set the first time the fragment becomes visible with its view loaded, and never cleared
     * here, so from then on every onResume reloads.
     */
    boolean needsReload;
    /**
     * onActivityResult only acts on results that carry this request code.
     */
    public static final int REQUEST_CODE_DELETE = 1;

    /**
     * True while a database query is in flight. onLoadData returns early while it is set, and
     * onLoadFinished clears it.
     */
    boolean loadingFromDb;
    String searchKeyword;
    /**
     * Set by a new search until its result is handled. It suppresses the loading tip and the
     * empty-state layout.
     */
    boolean searching;
    /**
     * Set by pull-to-refresh so that the next onLoadData skips the loading tip; onLoadData clears
     * it on every call.
     */
    private boolean refreshing;
    private UserInfo currentUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before the content view is loaded this does nothing. After that, becoming visible
        // reloads the list and also arms onResume to reload.
        if (contentViewLoaded && isVisibleToUser) {
            needsReload = true;
            reload();
        }
    }

    @Override
    public void onResume() {
        if (needsReload) {
            reload();
        }
        super.onResume();
    }

    /**
     * Order matters: pageIndex 0 makes the next result replace the list, and friendsSynced false
     * routes the first onLoadData through the status sync. syncOnlineStatus then refreshes only
     * the user's own status, alongside the list load.
     */
    public void reload() {
        pageIndex = 0;
        friendsSynced = false;
        onLoadData();
        syncOnlineStatus();
    }

    /**
     * The cached user always wins. With no cache, a held user with a positive id is dropped. An
     * empty UserInfo is returned rather than null, so callers can read id directly.
     */
    public UserInfo getCurrentUser() {
        UserMini userMini = CacheManager.getCachedUser();
        if (userMini != null) {
            currentUser = UserInfo.toUser(userMini, userMini.onlineStatus);
        } else if (currentUser != null && currentUser.id > 0) {
            //已经账号下线了
            currentUser = null;
        }
        if (currentUser == null) {
            currentUser = new UserInfo();
        }
        return currentUser;
    }

    public void syncOnlineStatus() {
        //刷新我的状态
        if (currentUser != null && currentUser.id > 0) {
            ArrayList<Long> uidLists = new ArrayList<>();
            uidLists.add(currentUser.id);

            // One uid is sent, so the first entry of the response's list is the user's own status.
            // bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed, so
            // handleResult does not run on a destroyed fragment.
            RetrofitManager.getInstance().create(FriendApi.class).usersOnlineStatus(new UsersOnlineStatusReq(UserManager.getUserIdModel(), uidLists))
                    .compose(RxThreadComposeUtil.create())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new CustomObserver<TafResponse<UsersOnlineStatusRsp>>() {
                        @Override
                        public void handleResult(TafResponse<UsersOnlineStatusRsp> rsp) {
                            if (rsp.getCode() == 0) {
                                CacheManager.setCachedUser(rsp.getData().onlineStatusList.get(0).userMini);
                                // Rows are only redrawn when the adapter has data. Row 0 is the
                                // current user, so redrawing shows the refreshed state.
                                if (friendsAdapter.getItemCount() > 0) {
                                    friendsAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
        }
    }


    @Override
    protected void initViews() {
        UIUtil.addPressScaleEffect(btn_add_friend);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setOnRefreshListener(this);
        // Any touch in the list hides the soft keyboard. Returning false lets the list still
        // scroll and handle clicks.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                KeyboardUtil.hideKeyboard(getActivity());
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        friendsAdapter = new FriendsAdapter(getActivity(), new UserHeadClickCallback() {
            @Override
            public void onClickHead(long uid) {
                PersonalHomeActivity.startFromFragment(FriendFragment.this, uid);
            }
        }, new ISearch() {
            @Override
            public void doSearch(final String keyword) {
                // The outer test skips when both the old and new keyword are empty. The inner test
                // reloads when the new keyword is empty or differs. Example: "ann" then "ann" does
                // nothing, "ann" then "" reloads the full list, and "" then "" does nothing.
                if (!(StringUtil.isEmpty(searchKeyword) && StringUtil.isEmpty(keyword))) {
                    if (StringUtil.isEmpty(keyword) || !keyword.equals(searchKeyword)) {
                        searching = true;
                        searchKeyword = keyword;
                        LogUtils.tag(FriendFragment.TAG).d("doSearch");
                        reload();
                    }
                }
            }
        });
        friendsAdapter.setOnItemClickListener(new OnItemClickListener<UserInfo>() {
            @Override
            public void onItemClick(UserInfo userInfo, int position, BaseViewHolder vh) {
                TrackerManager.getInstance().onEvent(EventEnum.CHAT_MYFRIENDLIST_CLICK);

                if (userInfo == null) {
                    return;
                } else if (position != 0) {//点击的不是个人
                    IMSessionActivity.start(getActivity(), userInfo.id, userInfo.nickName, userInfo.avatarUrl, userInfo.faceFrame, userInfo.living);
                }
            }
        });
        mRecyclerView.setAdapter(friendsAdapter);
        btn_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.getInstance().onEvent(EventEnum.CHAT_MYFRIENDTAB_ADD_FRIEND);
                InviteFriendsActivity.start(getContext(), "3");
            }
        });

        // The IM listener is only registered for a signed-in user. onDestroy removes it either
        // way.
        if (getCurrentUser().id > 0) {
            IMService.getInstance().addListener(this);
        }
    }

    /**
     * 同步下好友在线状态
     */
    private void syncFriendsStatus() {
        // The status call needs an attached activity, which it casts to BaseActivity, so a
        // detached fragment stops here.
        if (!isAdded()) {
            return;
        }
        LogUtils.tag(TAG).d("syncFriendsStatus");
        // Offline, the sync is skipped. friendsSynced is already true, so this onLoadData call
        // goes straight to the database.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            onLoadData();
            return;
        }
        FriendPresenter.loadFriendOnlineStatus(
                (BaseActivity) getActivity(),
                new CustomObserver<TafResponse<OnlineStatusListRsp>>() {
                    @Override
                    public void handleResult(TafResponse<OnlineStatusListRsp> rsp) {
                        if (rsp != null && rsp.getCode() == 0) {
                            LogUtils.i("userRelaOnlineStatus sucess");
                        }
                        // Success and failure both continue to the database load, so a failed sync
                        // never blocks the list.
                        onLoadData();
                    }

                    @Override
                    public void showError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        onLoadData();
                    }
                }
        );
    }

    protected void onLoadData() {
        // The lock is on the class object, so it is shared by every FriendFragment instance, not
        // just this one.
        synchronized (FriendFragment.class) {
            // The loading tip only appears when no query is running and the adapter holds fewer
            // than 2 rows, that is at most the user's own row. It is also skipped while searching
            // or refreshing.
            if (!loadingFromDb && friendsAdapter.getDataCount() < 2) {
                if (!(searching || refreshing)) {
                    loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
                }
            }
            refreshing = false;

            // First pass: mark the sync as done and hand off to syncFriendsStatus, which calls
            // back into this method for the database pass.
            if (!friendsSynced) {
                friendsSynced = true;
                syncFriendsStatus();
                return;
            }

            // Drops a second request, such as a load-more, while a query is still running; that
            // request is not queued.
            if (loadingFromDb) {
                return;
            }
            loadingFromDb = true;

            LogUtils.tag(TAG).d("getFriendsFromDB");

            // The query runs on the IO scheduler and its result is delivered on the main thread,
            // because the callbacks change views.
            FriendPresenter.searchLocalUserList(searchKeyword, pageIndex)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new CustomObserver<List<UserInfo>>() {
                        @Override
                        public void handleResult(List<UserInfo> userInfos) {
                            // Called first so that loadingFromDb is cleared even on the early
                            // return below.
                            onLoadFinished();
                            // On the first page the user is put at index 0 ahead of the friends.
                            // Example: 20 friends give 21 rows and pageIndex becomes 1, so the
                            // next load-more asks for page 1.
                            if (pageIndex == 0) {
                                if (userInfos != null && userInfos.size() >= 1) {
                                    pageIndex++;
                                    no_data_layout.setVisibility(View.GONE);
                                    userInfos.add(0, getCurrentUser());
                                    friendsAdapter.setData(userInfos);
                                    friendsAdapter.notifyDataSetChanged();
                                } else {
                                    // On an empty first page the list keeps only the user's
                                    // refreshed name. The empty layout shows only outside a
                                    // search, with viewSpace visible only for a signed-in user.
                                    // The return skips the reset of searching below.
                                    friendsAdapter.clear();
                                    friendsAdapter.updateNickName(getCurrentUser());
                                    friendsAdapter.notifyDataSetChanged();
                                    if (!searching) {
                                        if (currentUser.id > 0) {
                                            viewSpace.setVisibility(View.VISIBLE);
                                        } else {
                                            viewSpace.setVisibility(View.GONE);
                                        }
                                        no_data_layout.setVisibility(View.VISIBLE);
                                    }
                                    return;
                                }
                            } else {
                                // An empty later page leaves pageIndex unchanged, so the next
                                // load-more asks for the same page again.
                                if (userInfos != null && userInfos.size() > 0) {
                                    friendsAdapter.addData(userInfos);
                                    pageIndex++;
                                    friendsAdapter.notifyDataSetChanged();
                                }
                            }
                            searching = false;
                        }

                        @Override
                        public void showError(Throwable e) {
                            // On an error pageIndex is left as it was, so the same page can be
                            // retried.
                            super.showError(e);
                            searching = false;
                            onLoadFinished();
                        }
                    });
        }
    }

    private void onLoadFinished() {
        // Resets every loading indicator this screen uses: the in-flight flag, the tip, the
        // loading dialog, the load-more footer and the refresh header.
        loadingFromDb = false;
        loadedTip.setVisibility(View.GONE);
        LoadingDialog.dismissDelayed();
        mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends_list;
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        LogUtils.tag(FriendFragment.TAG).d("onLoadMore");
        // Load-more only runs after the first page has loaded; before that the initial load is
        // still in charge.
        if (pageIndex > 0)
            onLoadData();
    }

    @Override
    public void onRefresh() {
        // Set before reload so that the first onLoadData pass skips the full-screen loading tip
        // during pull-to-refresh.
        refreshing = true;
        reload();
    }


    @Override
    public void onDestroy() {
        IMService.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent<Object> event) {
        LogUtils.tag("EventBusUtil").d("type:" + event.type + ", data:" + event.data);
        // Type 13 must carry a Map whose "deleteUid" value is a Long. Type 14 must carry a
        // UserInfo (or null), whose name is updated in its row.
        if (event.type == 13) {
            if (event.data instanceof Map) {
                Long uid = (Long) (((Map) event.data).get("deleteUid"));
                // A missing uid or one at or below zero is ignored.
                if (uid != null && uid > 0) {
                    friendsAdapter.removeUser(uid);
                    friendsAdapter.notifyDataSetChanged();
                }
            }
        } else if(event.type == 14){

            UserInfo userInfo = (UserInfo) event.data;
            if(userInfo != null){
                friendsAdapter.updateNickName(userInfo);
                friendsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DELETE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // -1 is the default when the extra is missing, and the check below ignores it.
                long uid = data.getLongExtra("deleteUid", -1);
                if (uid > 0) {
                    friendsAdapter.removeUser(uid);
                    friendsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onMessageAdded(Message message) {

    }

    @Override
    public void onMessagePulled(Message message, long sessionUserId, boolean finished) {
        // A pulled message from the user's own id with content type 11 signs the user out locally.
        // The id is zeroed and the cache cleared before reload, so getCurrentUser keeps this id-0
        // user: viewSpace hides and syncOnlineStatus is skipped. Removing the listener makes this
        // run only once.
        if (currentUser != null && message.userId == this.currentUser.id && message.msgContentType == 11 && isAdded()) {
            currentUser.id = 0;
            CacheManager.setCachedUser(null);
            reload();
            IMService.getInstance().removeListener(this);
        }
    }

    @Override
    public void onMessagesPulled(List<Message> messages, long userId, boolean finished) {

    }

    @Override
    public void onMessageUpdated(Message message) {

    }

    @Override
    public void onMessageStatusChanged(Message message) {

    }

    @Override
    public void onNikoPublicGiftEffect(NikoPublicGiftEffectEvent nikoPublicGiftEffectEvent) {

    }

    @Override
    public void onPublicGiftEffect(PublicGiftEffectEvent publicGiftEffectEvent) {

    }

}
