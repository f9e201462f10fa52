/*
 * Shows a paged relation list, fetched for the user id from UserManager, in an IRecyclerView with
 * pull-to-refresh, load-more, an adapter-driven search and a tap that opens an IM session.
 * initViews prepares the list and adapter and may register for IM messages. Resume, refresh,
 * search and one kind of pulled IM message all call reload, which resets paging before onLoadData
 * sends a GetRelationListReq. A page-0 answer replaces the rows and later pages append;
 * onLoadFinished then clears the flags and indicators. The page, loading and requestSeq fields
 * keep a single live request and ignore answers from older ones.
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
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.GetRelationListReq;
import com.dallevex.omhcg.hcg.GetRelationListRsp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserRelationItem;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.FriendApi;
import com.dallevex.omhcg.ui.adapter.FollowAdapter;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.KeyboardUtil;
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

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The IM listener serves the pulled-message handling; the load-more and refresh interfaces feed
 * the paging.
 */
public class FollowingFragment extends BaseFragment implements IMService.Listener, OnLoadMoreListener,
        OnRefreshListener {

    public static final String TAG = "FollowingFragment";
    /**
     * onActivityResult removes a user from the list only for this request code.
     */
    public static final int REQUEST_DELETE_FRIEND = 1;
    private static final int FIRST_PAGE = 0;
    @Bind(R.id.btn_add_friend)
    TextView btn_add_friend;
    FollowAdapter adapter;
    @Bind(R.id.no_data_layout)
    View no_data_layout;
    /**
     * Reset by reload; nothing in this class reads it.
     */
    boolean needsReload;
    /**
     * Becomes true after any finished current load; onResume reloads only when it is set.
     */
    boolean loaded;
    /**
     * Guards onLoadData against overlap; reload clears it first to force a new request.
     */
    boolean loading;
    boolean searchChanged;
    /**
     * Keyword from the last accepted search, used to detect a change.
     */
    String searchKeyword;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.rv_friends)
    IRecyclerView mRecyclerView;
    @Bind(R.id.view_space)
    View viewSpace;
    /**
     * Next page index to request. It starts at 0 and advances only after a current non-null
     * response, so load-more waits for the first page.
     */
    private int page = 0;
    /**
     * Stamp counter: each request captures a new value, and only the request holding the latest
     * one may update the list.
     */
    private int requestSeq;
    private UserInfo userInfo;

    /**
     * On each resume while visible and after an earlier load finished, the list reloads from page
     * 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userVisible && loaded) {
            reload();
        }
    }

    /**
     * Clearing loading lets this call bypass onLoadData's guard; the older pending answer then
     * fails the requestSeq check. Page 0 makes the new answer clear the adapter.
     */
    public void reload() {
        page = FIRST_PAGE;
        needsReload = false;
        loading = false;
        onLoadData();
    }

    /**
     * Never returns null. A cached UserMini rebuilds userInfo. Otherwise a held instance with a
     * positive id becomes a new empty one, an instance with id 0 or less is kept, and a missing
     * one is created.
     */
    public UserInfo getCurrentUser() {
        UserMini user = CacheManager.getCachedUser();
        if (user != null) {
            userInfo = UserInfo.toUser(user, user.onlineStatus);
        } else {
            if (userInfo != null && userInfo.id > 0) {
                userInfo = null;
            }
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setOnRefreshListener(this);
        // Any touch in the list hides the keyboard; returning false lets the list handle the
        // gesture as usual.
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
        // The adapter reports profile taps to openHomePage with a uid, and typed keywords to
        // search.
        adapter = new FollowAdapter(getActivity(), this::openHomePage, this::search);
        // Follow type 0 here and relation 1 in the request distinguish this list from
        // FollowerFragment's.
        adapter.setFollowType(0);
        adapter.setOnItemClickListener(new OnItemClickListener<UserRelationItem>() {
            @Override
            public void onItemClick(UserRelationItem item, int position, BaseViewHolder vh) {
                // Tracking happens before the null checks, so taps on empty items are still
                // counted.
                TrackerManager.getInstance().onEvent(EventEnum.CHAT_MYFRIENDLIST_CLICK);
                if (item == null) return;//数据为空不处理
                UserMini user = item.user;
                if (user == null)
                    return;//数据为空不处理
                IMSessionActivity.start(getActivity(), user.uid,
                        user.nickName, user.avatarUrl, user.faceFrame, user.living);
            }
        });
        // showNoData runs when the adapter reports no rows; only a current non-empty response
        // hides that layout again.
        adapter.setOnEmptyListener(this::showNoData);
        mRecyclerView.setAdapter(adapter);
        // Registers for IM messages only for a user with a positive id; onDestroy removes the
        // listener either way.
        if (getCurrentUser().id > 0) {
            IMService.getInstance().addListener(this);
        }

    }

    private void openHomePage(long uid) {
        PersonalHomeActivity.startFromFragment(this, uid);
    }

    /**
     * Acts only on a changed keyword. Empty after empty is ignored, empty after non-empty always
     * reloads, and non-empty reloads when it differs from the last one. Example: "a", "a", ""
     * gives two reloads.
     */
    private void search(String keyword) {
        if (StringUtil.isEmpty(searchKeyword) && StringUtil.isEmpty(keyword)) {
            //原来就是为空, 不要执行搜索
            return;
        }
        if (StringUtil.isEmpty(keyword) || !keyword.equals(searchKeyword)) {
            searchChanged = true;
            searchKeyword = keyword;
            LogUtils.tag(TAG).d("doSearch");
            reload();
        }
    }

    private void showNoData() {
        no_data_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onLoadData() {
        // This guard drops a load-more request while one is in flight. A refresh or a search
        // clears the flag first, and the newer request supersedes the older one.
        if (loading) return;
        loading = true;
        // Pre-increment gives this request a new stamp, captured as seq for the callbacks below.
        final int seq = ++requestSeq;
        GetRelationListReq req = new GetRelationListReq();
        req.page = page;
        // Asks for 20 rows per page; req.page is a page index.
        req.pageSize = 20;
        req.relation = 1;
        req.tId = UserManager.getUserIdModel();
        // The request runs on io, answers on the main thread, and is disposed at the fragment's
        // DESTROY event.
        RetrofitManager.getInstance()
                .create(FriendApi.class)
                .attends(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .doOnError(throwable -> {
                    // A stale error does nothing, so it cannot clear the loading flag of the
                    // request that replaced it.
                    if (seq == requestSeq) {
                        onLoadFinished();
                    }
                })
                .subscribe(new TafDataObserver() {
                    @Override
                    public void onData(Object object) {
                        handleRelationList((GetRelationListRsp) object);
                    }

                    public void handleRelationList(GetRelationListRsp rsp) {
                        // Stale answers return before onLoadFinished, keeping loading set for the
                        // newer request.
                        if (seq != requestSeq) return;
                        if (rsp != null) {
                            // Page 0 comes from reload or search, so the old rows are cleared;
                            // later pages append.
                            if (page == FIRST_PAGE) {
                                adapter.clear();
                            }
                            adapter.addAll(rsp.list);
                            adapter.notifyDataSetChanged();
                            // Advancing only on a current non-null answer means a failed page is
                            // requested again on the next load-more.
                            page++;
                            if (adapter.getItemCount() > 0) {
                                no_data_layout.setVisibility(View.GONE);
                            }
                        }
                        // Also runs for a null answer, so a current response always ends the
                        // loading state.
                        onLoadFinished();
                    }
                });
    }

    /**
     * Ends a load: sets loaded, clears loading, hides the loading tip, schedules the loading
     * dialog's dismissal, and hides the load-more footer and refresh spinner.
     */
    private void onLoadFinished() {
        loaded = true;
        loading = false;
        loadedTip.setVisibility(View.GONE);
        LoadingDialog.dismissDelayed();
        mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        LogUtils.tag(TAG).d("onLoadMore");
        // Ignored while page is 0, since no first page has arrived yet. After one page, page is 1
        // and this fetches page 1.
        if (page > 0)
            onLoadData();
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onDestroy() {
        IMService.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only RESULT_OK for REQUEST_DELETE_FRIEND. A missing deleteUid extra reads as -1
        // and fails the positive check, leaving the list unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DELETE_FRIEND && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            long deleteUid = data.getLongExtra("deleteUid", -1);
            if (deleteUid > 0) {
                adapter.removeUserByUid(deleteUid);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only onMessagePulled does work among the IM callbacks; the rest are empty.
     */
    @Override
    public void onNikoPublicGiftEffect(NikoPublicGiftEffectEvent event) {

    }

    @Override
    public void onPublicGiftEffect(PublicGiftEffectEvent event) {

    }

    @Override
    public void onMessagePulled(Message message, long lastHasReadMsgId, boolean hasUnread) {
        // a content type 11 message for the current user drops the cached user and reloads
        if (userInfo != null && message.userId == userInfo.id && message.msgContentType == 11 && isAdded()) {
            // With the id at 0 this branch cannot match again, and getCurrentUser keeps returning
            // this id-0 instance while no user is cached.
            userInfo.id = 0;
            CacheManager.setCachedUser((UserMini) null);
            reload();
            // Removing the listener after the reload limits this reset to once per registration.
            IMService.getInstance().removeListener(this);
        }
    }

    @Override
    public void onMessagesPulled(List<Message> messageList, long lastHasReadMsgId, boolean hasUnread) {

    }

    @Override
    public void onMessageAdded(Message msg) {

    }

    @Override
    public void onMessageUpdated(Message msg) {

    }

    @Override
    public void onMessageStatusChanged(Message msg) {

    }

    @Override
    protected int getLayoutId() {
        // The same layout that FollowerFragment inflates.
        return R.layout.fragment_follow_list;
    }

    /**
     * Main-thread subscriber for CommonEvent; the body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent<Object> event) {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }
}
