/*
 * Shows the chat session list: a header of recommended public groups sits above a paged list of
 * message sessions loaded through MsgPresenter. initViews builds the header, list and adapter and
 * subscribes to the ObjectBox store, so MessageSession writes, debounced by 200 ms, reset
 * pageIndex to 0 and reload the first page. Load-more, network reconnects and EventBus events
 * trigger further pages, full reloads or single-row updates. Each first page gets a pinned item of
 * sessionType -2 at index 0, and insertAdSession keeps at most one item of sessionType -3. Item
 * clicks and long-press menus branch on sessionType into other screens and into DAO writes run on
 * the io scheduler.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.livingroom.event.CloseAdEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.GetGroupMemberGenInfoReq;
import com.dallevex.omhcg.hcg.GetGroupMemberGenInfoRsp;
import com.dallevex.omhcg.hcg.GetRecomPublicGroupsReq;
import com.dallevex.omhcg.hcg.GetRecomPublicGroupsRsp;
import com.dallevex.omhcg.hcg.GroupComInfo;
import com.dallevex.omhcg.hcg.GroupMemberGenInfo;
import com.dallevex.omhcg.manager.AppLovinManager;
import com.dallevex.omhcg.manager.GroupConfigManager;
import com.dallevex.omhcg.manager.OfficialMessageManager;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.dao.GroupMsgDao;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.presenter.MsgPresenter;
import com.dallevex.omhcg.ui.adapter.MsgSessionAdapter;
import com.dallevex.omhcg.ui.adapter.RecommendGroupAdapter;
import com.dallevex.omhcg.ui.adapter.UserHeadClickCallback;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.im.MsgSubscribeAndAttentionActivity;
import com.dallevex.omhcg.ui.im.OfficialMessageListActivity;
import com.dallevex.omhcg.ui.im.groupchat.GroupChatActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.uimanager.NotificationManager;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.VibrateUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.GroupAgreementDialog;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.popwin.EverywherePopup;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;
import com.dallevex.omhcg.view.recyclerview.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.objectbox.rx.RxBoxStore;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天列表
 */
public class MsgFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Tag passed to LogUtils for this fragment's debug output.
     */
    public static final String TAG = "MsgFragment";
    @Bind(R.id.recyclerview)
    IRecyclerView recyclerview;
    MsgSessionAdapter sessionAdapter;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Kept as a field so refreshItem can redraw one row in place after its unread counters change.
     */
    LinearLayoutManager listLayoutManager;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;


    /**
     * Page that loadSessions asks MsgPresenter for next; 0 means the first page, which replaces
     * the whole list instead of appending. It only advances when a page brings real sessions, and
     * onLoadMore does nothing while it is still 0.
     */
    int pageIndex = 0;

    /**
     * Its isDoubleClick check keeps onLoadMore from firing loads in quick succession.
     */
    ClickFilter clickFilter = new ClickFilter();

    /**
     * Each of these is disposed before being replaced, so at most one subscription of each kind is
     * held here.
     */
    Disposable groupPollDisposable;              // 轮询订阅
    Disposable dbChangeDisposable;               // 监听表变化
    Disposable sessionLoadDisposable;            // 加载会话列表
    /**
     * Raw screen coordinates of the latest touch on the list, written by the item touch listener
     * and read by showSessionMenu to place the popup where the finger was.
     */
    float touchRawX;
    float touchRawY;
    View headerView;
    RecyclerView recommendRecyclerView;          // 推荐群列表
    TextView recommendTitleView;                 // 推荐群标题
    /**
     * One list object shared by the recommend adapter, the response handler and the member-count
     * poller; it is cleared and refilled in place, so all three read the same instance.
     */
    private ArrayList<GroupComInfo> recommendGroups = new ArrayList<>();
    /**
     * Set in initViews; setUserVisibleHint checks it so visibility callbacks that arrive before
     * the views are built do nothing.
     */
    private boolean headerInflated = false;

    /**
     * Runs for event type 20: restarts paging at 0 and fetches both the recommended groups and the
     * first session page again.
     */
    private void resetAndReload() {
        pageIndex = 0;
        loadRecommendGroups();
        onLoadData();
    }

    /**
     * Called before resubscribing and on destroy, so a repeated subscribeDbChanges never leaves
     * two store observers reloading the list.
     */
    private void disposeDbChangeSubscription() {
        if (dbChangeDisposable != null && !dbChangeDisposable.isDisposed()) {
            dbChangeDisposable.dispose();
        }
    }

    private void disposeSessionLoad() {
        if (sessionLoadDisposable != null && !sessionLoadDisposable.isDisposed()) {
            sessionLoadDisposable.dispose();
        }
    }

    /**
     * 子类要实现的方法
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        // Marks that the header now exists, which unlocks the visibility handling in
        // setUserVisibleHint.
        headerInflated = true;
        // Inflated without a parent, so the header gets explicit full-width, wrap-height layout
        // params on the next line.
        headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_msg_recomment_group, null, false);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recommendTitleView = headerView.findViewById(R.id.recommendTextView);
        TextView enterGroupSquareTextView = headerView.findViewById(R.id.enterGroupSquareTextView);
        enterGroupSquareTextView.setOnClickListener(this::onEnterGroupSquareClick);
        recommendRecyclerView = headerView.findViewById(R.id.recommendRecyclerView);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Horizontal spacing for the recommend row: the item at layout position 0 gets 12 dp on
        // the left and 14 dp on the right; a position equal to the current child count gets only
        // 12 dp on the right; every other item gets 14 dp on the right.
        recommendRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.set(ScreenUtil.dp2px(12.0F), 0, ScreenUtil.dp2px(14.0F), 0);
                } else if (parent.getChildLayoutPosition(view) == parent.getChildCount()) {
                    outRect.set(0, 0, ScreenUtil.dp2px(12.0F), 0);
                } else {
                    outRect.set(0, 0, ScreenUtil.dp2px(14.0F), 0);
                }
            }
        });
        // Vertical manager for the session list; the list reports both load-more and
        // pull-to-refresh back to this fragment.
        listLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(listLayoutManager);
        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);
        // The adapter starts with null data and gets the recommend header view; loadSessions
        // supplies rows later. Tapping a user's head opens that user's personal page from this
        // fragment.
        sessionAdapter = new MsgSessionAdapter((BaseActivity) getActivity(), null, headerView, new UserHeadClickCallback() {
            @Override
            public void onClickHead(long uid) {
                PersonalHomeActivity.startFromFragment(MsgFragment.this, uid);
            }
        });
        // Only records where the touch happened and returns false, so the RecyclerView still
        // handles scrolling, clicks and long presses normally.
        recyclerview.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                touchRawX = motionEvent.getRawX();
                touchRawY = motionEvent.getRawY();
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {

            }
        });
        // Routes a tapped session by sessionType; the pinned -2 item, the ad -3 item and any
        // unlisted type fall through every branch and do nothing.
        sessionAdapter.setOnItemClickListener(new OnItemClickListener<MessageSession>() {
            @Override
            public void onItemClick(final MessageSession session, int position, BaseViewHolder holder) {
                TrackerManager.getInstance().onEvent(EventEnum.CHAT_MSGITEM_CLICK);

                // Types 1, 2, 6 and 9 open a conversation; the unread count is zeroed only on the
                // in-memory object and the row is redrawn, with no DAO write on this path.
                if (session.sessionType == 1 || session.sessionType == 2 ||
                        session.sessionType == 6 || session.sessionType == 9) {
                    // 聊天对话框
                    int type = 0;
                    // IMSessionActivity gets mode 0 for types 2 and 6 and mode 4 for type 9; type
                    // 1 opens the official message list and never reads this value.
                    if (session.sessionType == 9) {
                        type = 4;
                    }
                    if (session.sessionType == 1) {
                        OfficialMessageListActivity.start(getContext());
                    } else {
                        IMSessionActivity.start(getActivity(), session.userId, session.nickName, session.avatarUrl,
                                session.faceFrame, session.living, type);
                    }
                    session.unread = 0;
                    sessionAdapter.refreshItem(listLayoutManager, position);
                } else if (session.sessionType == 4) {
                    TrackerManager.getInstance().onEvent(EventEnum.FRIENDREQUEST_SHOW);
                    // Starts ApplyActivity for a result with request code 2; onActivityResult here
                    // only passes the result on to the superclass.
                    ApplyActivity.startForResult(MsgFragment.this, 2);
                } else if (session.sessionType == 5) {
                    TrackerManager.getInstance().onEvent(EventEnum.STRANGERGROUP_SHOW);
                    StrangerMsgActivity.start(getContext());
                    // Types 5 and 10 open their own screens, then on the io thread zero
                    // unvisibleUnread, save the session and clear the matching DAO counters; the
                    // write is skipped when nothing is pending, and no adapter refresh happens
                    // here.
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (session.unvisibleUnread > 0) {
                                session.unvisibleUnread = 0;
                                MsgSessionDao.getInstance().addSession(session);
                                MsgSessionDao.getInstance().clearUnvisibleUnreadForType3();
                            }
                        }
                    });
                } else if (session.sessionType == 7) {
                    // Reports the group id and the unread count at the moment of the click before
                    // opening the group chat with mode 3.
                    TrackerManager.getInstance().onEvent(EventEnum.CHAT_MSGGROUP_CLICK, "roomid", session.id + "", "res", session.unread + "");
                    GroupChatActivity.start(getActivity(), session.id, 3, session.nickName);
                } else if (session.sessionType == 10) {
                    BottleMsgActivity.start(getContext());
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (session.unvisibleUnread > 0) {
                                session.unvisibleUnread = 0;
                                MsgSessionDao.getInstance().addSession(session);
                                MsgSessionDao.getInstance().clearUnvisibleUnreadForType3();
                            }
                        }
                    });
                } else if (session.sessionType == 11 || session.sessionType == 12) {
                    // Type 11 opens the subscribe/attention screen in mode 1, type 12 in mode 2.
                    if (session.sessionType == 11) {
                        MsgSubscribeAndAttentionActivity.start((FragmentActivity) getContext(), 1);
                    } else {
                        MsgSubscribeAndAttentionActivity.start((FragmentActivity) getContext(), 2);
                    }
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            // Only the unread counter is reset for these two types;
                            // unvisibleUnread is left untouched, unlike the type 5 and type 10
                            // paths.
                            if (session.unread > 0) {
                                session.unread = 0;
                                MsgSessionDao.getInstance().addSession(session);
                            }
                        }
                    });
                }
            }

            @Override
            public void onItemLongClick(View view, final MessageSession session, final int position, BaseViewHolder holder) {
                // Long press offers the menu only for the listed types; type 4, the pinned -2 item
                // and the ad -3 item get none.
                if (session.sessionType == 1 || session.sessionType == 2
                        || session.sessionType == 6 || session.sessionType == 5
                        || session.sessionType == 7 || session.sessionType == 10
                        || session.sessionType == 9 || session.sessionType == 11
                        || session.sessionType == 12) {
                    showSessionMenu(view, session, position);
                }
            }
        });
        recyclerview.setAdapter(sessionAdapter);

        // 初始化并监听
        subscribeDbChanges();
    }

    /**
     * Passes 2 both as the tracked entrance value and as the square's start argument.
     */
    private void onEnterGroupSquareClick(View view) {
        GroupDataManager.getInstance().trackChatSquareEntrance(2);
        GroupSquareActivity.start(getActivity(), 2);
    }

    /**
     * 监听会话表变化
     */
    private void subscribeDbChanges() {
        // Dropping the old subscription first keeps event type 1, which calls this again, from
        // stacking observers.
        disposeDbChangeSubscription();
        // RxBoxStore emits the entity class of every box that changes in the user store; only
        // MessageSession changes pass the filter. debounce holds each emission for 200 ms and
        // keeps only the last of a burst, so three writes 50 ms apart cause one reload 200 ms
        // after the last write.
        dbChangeDisposable = RxBoxStore.observable(DBManager.getInstance().getUserBoxStore())
                .filter(new Predicate() {
                    public boolean isMessageSession(final Class aClass) throws Exception {
                        return aClass == MessageSession.class;
                    }

                    @Override
                    public boolean test(Object o) throws Exception {
                        return isMessageSession((Class) o);
                    }
                }).debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Class>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer() {
                    // The class check repeats the upstream filter. Setting pageIndex to 0 makes
                    // loadSessions rebuild the list from the first page rather than append, so any
                    // session change discards pages loaded further down.
                    public void handleChange(final Class aClass) throws Exception {
                        if (aClass != null) {
                            LogUtils.tag(TAG).d("RxBoxStore changed aClass : " + aClass.getName());
                            if (aClass == MessageSession.class) {
                                pageIndex = 0;
                                loadSessions();
                            }
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        handleChange((Class) o);
                    }
                });
    }

    @Override
    protected void onConnectNetwork() {
        // Reloads only when the adapter holds no items, so regaining the network with a filled
        // list changes nothing.
        if (sessionAdapter.getDataSize() < 1) {
            onLoadData();
        }
    }

    @Override
    public void onDestroy() {
        // Both subscriptions are also bound to the DESTROY event; disposing them here first
        // ensures neither callback touches the views after destruction begins.
        disposeDbChangeSubscription();
        disposeSessionLoad();
        super.onDestroy();
    }

    /**
     * Vibrates, then builds a popup whose item1 label depends on the type (delete for 1, 2, 6, 9,
     * 11, 12; mark read for 5 and 10), while item2 is made visible only for type 7. Type 7 keeps
     * item1's label from the layout.
     */
    public void showSessionMenu(final View source, final MessageSession session, final int position) {
        VibrateUtil.vibrate(getActivity());
        EverywherePopup popup = EverywherePopup.create(getActivity(), R.layout.msg_session_menu, R.style.LeftTopPopAnim).apply();
        TextView tv1 = (TextView) popup.findView(R.id.item1);
        TextView tv2 = (TextView) popup.findView(R.id.item2);
        if (session.sessionType == 1 || session.sessionType == 2 ||
                session.sessionType == 6 || session.sessionType == 9
                || session.sessionType == 11 || session.sessionType == 12) {
            tv1.setText(BaseApp.getInstance().getString(R.string.delete));
        } else if (session.sessionType == 7) {
            tv2.setVisibility(View.VISIBLE);
            TrackerManager.getInstance().onEvent(EventEnum.CHAT_MSGGROUP_LONGCLICK_SHOW);
        } else if (session.sessionType == 10 || session.sessionType == 5) {
            tv1.setText(BaseApp.getInstance().getString(R.string.mark_read));
        }
        // item1 acts by type; every branch ends by dismissing the popup.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete for types 1, 2, 6 and 9: the row leaves the adapter at once, while apply
                // messages from that user and the session record are removed on the io thread.
                if (session.sessionType == 1 || session.sessionType == 2 ||
                        session.sessionType == 6 || session.sessionType == 9) {
                    TrackerManager.getInstance().onEvent(EventEnum.CHAT_MSGITEM_DELETE);
                    sessionAdapter.removeData(session);
                    sessionAdapter.notifyDataSetChanged();
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            MsgDao.getInstance().removeApplyMessagesByUser(session.userId);
                            MsgSessionDao.getInstance().removeSession(session);
                        }
                    });
                    // 删除系统消息。
                    if (session.sessionType == 1) {
                        // For type 1 the official messages are cleared as well.
                        OfficialMessageManager.getInstance().clearMessages();
                    }
                } else if (session.sessionType == 5 || session.sessionType == 10) {
                    // Mark read for types 5 and 10: both counters are zeroed and the row redrawn
                    // only when either is above zero; the session is then saved and
                    // clearUnreadForType3 runs on the io thread.
                    TrackerManager.getInstance().onEvent(EventEnum.STRANGERGROUP_IGNORE);
                    if (session.unvisibleUnread > 0 || session.unread > 0) {
                        session.unread = 0;
                        session.unvisibleUnread = 0;
                        sessionAdapter.refreshItem(listLayoutManager, position);
                        Schedulers.io().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                MsgSessionDao.getInstance().addSession(session);
                                MsgSessionDao.getInstance().clearUnreadForType3();
                            }
                        });
                    }
                } else if (session.sessionType == 7) {
                    // Delete for a type 7 group: the row leaves the adapter at once; that group's
                    // messages, found by session.id, and the session record are removed on the io
                    // thread.
                    TrackerManager.getInstance().onEvent(EventEnum.CHAT_MSGGROUP_LONGCLICK_CLICK, "res", "1");
                    sessionAdapter.removeData(session);
                    sessionAdapter.notifyDataSetChanged();
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            GroupMsgDao.getInstance().deleteByGroupId(session.id);
                            MsgSessionDao.getInstance().removeSession(session);
                        }
                    });
                } else if (session.sessionType == 11 || session.sessionType == 12) {
                    // Types 11 and 12 delete a session by a fixed id (4 or 5) and messages by a
                    // fixed content type (26 or 25); the adapter is not changed here, so the row
                    // stays until the list reloads.
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (session.sessionType == 11) {
                                MsgSessionDao.getInstance().deleteSession(4L);
                                MsgDao.getInstance().removeByContentType(26);
                            } else {
                                MsgSessionDao.getInstance().deleteSession(5L);
                                MsgDao.getInstance().removeByContentType(25);
                            }
                        }
                    });
                }
                popup.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item2 exists only for type 7 and marks the group read; it writes through
                // saveSession and skips the write when unread is already zero.
                if (session.sessionType == 7) {
                    TrackerManager.getInstance().onEvent(EventEnum.CHAT_MSGGROUP_LONGCLICK_CLICK, "res", "2");
                    if (session.unread > 0) {
                        session.unread = 0;
                        sessionAdapter.refreshItem(listLayoutManager, position);
                        Schedulers.io().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {

                                MsgSessionDao.getInstance().saveSession(session);
                            }
                        });
                    }

                }
                popup.dismiss();
            }
        });
        // Casting the stored raw coordinates to int drops the fractional part before placing the
        // popup.
        popup.showAt(source, (int) (touchRawX), (int) touchRawY);
    }

    /**
     * Hides the loading tip, stops the refresh spinner and hides the load-more footer; both the
     * session load and the recommend load call it.
     */
    private void finishLoading() {
        loadedTip.setVisibility(View.GONE);
        recyclerview.setRefreshing(false);
        recyclerview.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    private void updateRecommendGroups() {
        // The first call builds the adapter over the shared recommendGroups list and starts
        // member-count polling, so polling begins only after the first non-empty recommend
        // response. Later calls only reset the data and redraw.
        if (recommendRecyclerView.getAdapter() == null) {
            RecommendGroupAdapter adapter = new RecommendGroupAdapter();
            adapter.setData(recommendGroups);
            adapter.setOnItemClickListener(new OnItemClickListener<GroupComInfo>() {
                @Override
                public void onItemClick(GroupComInfo groupComInfo, int position, BaseViewHolder holder) {
                    // Entries without groupInfo are ignored, because every path below reads its
                    // id, type and name.
                    if (groupComInfo == null || groupComInfo.groupInfo == null) {
                        return;
                    }
                    // On a first group entry the agreement dialog appears and the group opens only
                    // from its confirm button; otherwise the click is tracked and the group opens
                    // directly.
                    if (PrefUtil.getInstance().isFirstTimeEnterGroupChat() && getActivity() != null) {
                        GroupAgreementDialog groupAgreementDialog = new GroupAgreementDialog(getActivity());
                        groupAgreementDialog.show();
                        groupAgreementDialog.setConfirmClickListener((v) -> confirmAgreement(groupAgreementDialog, groupComInfo, v));
                    } else {
                        TrackerManager.getInstance().onEvent(EventEnum.CHAT_MSGGROUP_RECOMMEND_CLICK, "roomid", groupComInfo.groupInfo.groupId + "");
                        GroupChatActivity.start(getActivity(), groupComInfo.groupInfo.groupId, groupComInfo.groupInfo.typeId, groupComInfo.groupInfo.ename);
                    }
                }

                // Dismisses the dialog and stores the first-entry flag before opening, so the
                // dialog is not shown on later clicks.
                private void confirmAgreement(GroupAgreementDialog groupAgreementDialog, GroupComInfo groupComInfo, View v) {
                    groupAgreementDialog.dismiss();
                    PrefUtil.getInstance().markFirstTimeEnterGroupChat();
                    TrackerManager.getInstance().onEvent(EventEnum.CHAT_MSGGROUP_RECOMMEND_CLICK, "roomid", groupComInfo.groupInfo.groupId + "");
                    GroupChatActivity.start(getActivity(), groupComInfo.groupInfo.groupId, groupComInfo.groupInfo.typeId, groupComInfo.groupInfo.ename);
                }
            });
            recommendRecyclerView.setAdapter(adapter);
            startGroupPolling();
        } else {
            ((RecommendGroupAdapter) recommendRecyclerView.getAdapter()).setData(recommendGroups);
            recommendRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Checks the inherited userVisible flag, not the argument, and only after initViews has run.
     * It only ever sets msgPageVisible to true; clearing it is left to onPause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtils.i("isVisibleToUser: " + isVisibleToUser);
        if (userVisible && headerInflated) {
            NotificationManager.getInstance().msgPageVisible = true;
            NotificationManager.getInstance().onMsgPageVisible();
        }
    }

    /**
     * 获取推荐群
     */
    private void loadRecommendGroups() {
        // Without a network the toast shows and no request is sent, so onComplete and its
        // finishLoading do not run on this path.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.showToast2(R.string.net_error);
            return;
        }
        // onData handles a response with a list, onEmpty hides the recommend title and row, and
        // onComplete ends the loading indicators.
        TafDataObserver<GetRecomPublicGroupsRsp> subscriber = new TafDataObserver<GetRecomPublicGroupsRsp>() {
            @Override
            public void onData(GetRecomPublicGroupsRsp getRecomPublicGroupsRsp) {
                handleRecommendGroups(getRecomPublicGroupsRsp);
            }

            public void handleRecommendGroups(GetRecomPublicGroupsRsp getRecomPublicGroupsRsp) {
                // A non-empty list shows the title and row and replaces the shared list's contents
                // in place before updating the adapter; an empty list hides both views and keeps
                // the old contents.
                if (!CollectionUtils.isEmpty(getRecomPublicGroupsRsp.list)) {
                    recommendRecyclerView.setVisibility(View.VISIBLE);
                    recommendTitleView.setVisibility(View.VISIBLE);
                    recommendGroups.clear();
                    recommendGroups.addAll(getRecomPublicGroupsRsp.list);
                    updateRecommendGroups();
                } else {
                    recommendRecyclerView.setVisibility(View.GONE);
                    recommendTitleView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onEmpty() {
                recommendRecyclerView.setVisibility(View.GONE);
                recommendTitleView.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                finishLoading();
            }
        };
        // The request carries only the current user id.
        GetRecomPublicGroupsReq request = new GetRecomPublicGroupsReq();
        request.setTId(UserManager.getUserIdModel());
        // The request runs on the io thread and the response arrives on the main thread; binding
        // to DESTROY stops delivery once the fragment is destroyed.
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .getRecomPublicGroups(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MsgFragment.this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(subscriber);
    }

    /**
     * Reached from onConnectNetwork, onLoadMore and resetAndReload; every call refetches the
     * recommended groups as well as the session page at the current pageIndex.
     */
    @Override
    protected void onLoadData() {
        LogUtils.tag(TAG).d("loadData");
        loadRecommendGroups();
        loadSessions();
    }

    /**
     * When the page is visible on resume, marks the message page visible and notifies the
     * NotificationManager, mirroring setUserVisibleHint.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userVisible) {
            NotificationManager.getInstance().msgPageVisible = true;
            NotificationManager.getInstance().onMsgPageVisible();
        }
    }

    /**
     * Clears the visible flag whenever the fragment pauses, whether or not it was set.
     */
    @Override
    public void onPause() {
        super.onPause();
        NotificationManager.getInstance().msgPageVisible = false;
    }

    /**
     * Disposes any load still running, so only the latest request updates the list. The page
     * requested is pageIndex at call time; the handler reads pageIndex again when the result
     * arrives.
     */
    @SuppressLint("CheckResult")
    private void loadSessions() {
        LogUtils.tag(TAG).d("getSessions index:" + pageIndex);
        disposeSessionLoad();
        // The query runs on the io thread; the DESTROY binding sits before observeOn, and results
        // are handled on the main thread.
        sessionLoadDisposable = MsgPresenter.getSessionList(pageIndex).subscribeOn(Schedulers.io())
                .compose(this.<List<MessageSession>>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    public void handleSessions(List<MessageSession> messageSessions) throws Exception {
                        LogUtils.tag(TAG).d("getSessions sucess messageSessions size:" + (messageSessions == null ? 0 : messageSessions.size()));
                        finishLoading();
                        synchronized (MsgFragment.class) {
                            // Page 0 turns a null result into an empty list, puts the pinned -2
                            // item at index 0 and replaces the adapter data; later pages append
                            // only when they bring rows.
                            if (pageIndex == 0) {
                                if (messageSessions == null) {
                                    messageSessions = new ArrayList<MessageSession>();
                                }
                                // 列表顶部的固定项
                                MessageSession moment = new MessageSession();
                                moment.sessionType = -2;
                                messageSessions.add(0, moment);
                                sessionAdapter.setData(messageSessions);
                                sessionAdapter.notifyDataSetChanged();
                            } else if (messageSessions.size() > 0) {
                                sessionAdapter.addData(messageSessions);
                                sessionAdapter.notifyDataSetChanged();
                            }
                            // The pinned item counts toward page 0's size, so page 0 needs more
                            // than one entry to advance. Example: page 0 with 3 sessions gives
                            // size 4, so pageIndex becomes 1; page 0 with none gives size 1 and
                            // pageIndex stays 0, so load-more stays off.
                            if (messageSessions.size() > (pageIndex == 0 ? 1 : 0)) {
                                pageIndex++;
                            }
                            // The adapter's own data size decides between hiding the tip and
                            // showing the empty state.
                            if (sessionAdapter.getDataSize() > 0) {
                                loadedTip.setVisibility(View.GONE);
                            } else {
                                loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                            }
                            // Runs after every successful load, since setData or addData may have
                            // moved or replaced the ad row.
                            insertAdSession();
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        handleSessions((List<MessageSession>) o);
                    }
                }, new Consumer() {
                    // On failure the indicators stop and the tip follows the same rule as on
                    // success; pageIndex is unchanged, so the next load-more asks for the same
                    // page again.
                    public void handleError(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).d("getSessions throwable");
                        synchronized (MsgFragment.class) {
                            finishLoading();
                            if (sessionAdapter.getDataSize() > 0) {
                                loadedTip.setVisibility(View.GONE);
                            } else {
                                loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                            }
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * A CloseAdEvent removes every ad row from the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseAdEvent event) {
        removeAdSessions();
    }

    /**
     * Removes through the iterator so entries can be dropped while walking the list; any exception
     * is logged, not rethrown.
     */
    private void removeAdSessions() {
        try {
            Iterator<MessageSession> iterator = sessionAdapter.getData().iterator();
            while (iterator.hasNext()) {
                MessageSession messageSession = iterator.next();
                if (messageSession.sessionType == -3) {
                    LogUtils.d("clearAdLovin()");
                    iterator.remove();
                }
            }
            sessionAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void insertAdSession() {
        // Skips when ads are disabled or the list holds at most one entry, such as only the pinned
        // item.
        if (!AppLovinManager.getInstance().isAdEnabled()) {
            return;
        }
        if (sessionAdapter.getDataSize() <= 1) {
            return;
        }
        try {
            // Existing ad rows are removed first, so each call leaves at most one.
            Iterator<MessageSession> iterator = sessionAdapter.getData().iterator();
            while (iterator.hasNext()) {
                MessageSession messageSession = iterator.next();
                if (messageSession.sessionType == -3) {
                    LogUtils.d("clearAdLovin()");
                    iterator.remove();
                }
            }

            // 广告项放在列表末尾或第 5 个位置
            if (sessionAdapter.getDataSize() <= 4) {
                // A list of at most 4 entries gets the ad appended at the end; a longer one gets
                // it at index 5. Example: 3 entries put the ad at index 3; 8 entries put it at
                // index 5, the sixth row. The adapter's list is changed directly through getData.
                MessageSession messageSession = new MessageSession();
                messageSession.sessionType = -3;
                sessionAdapter.getData().add(messageSession);
            } else {
                MessageSession messageSession = new MessageSession();
                messageSession.sessionType = -3;
                sessionAdapter.getData().add(5, messageSession);
            }
            sessionAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Branches on event.type: 14 refreshes user info in the rows, 1 resubscribes to the store, 20
     * reloads everything from page 0, 52 updates one group's notification flag, and 53 reloads the
     * session page at the current pageIndex.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CommonEvent<Object> event) {
        if (event.type == 13) {
        } else if (event.type == 14) {
            // Type 14 carries a UserInfo; a null payload changes nothing.
            UserInfo userInfo = (UserInfo) event.data;
            if (userInfo != null) {
                sessionAdapter.updateUserInfo(userInfo);
                sessionAdapter.notifyDataSetChanged();
            }

        } else if (event.type == 1) {
            LogUtils.tag(TAG).i("call monitorDBChange");
            subscribeDbChanges();
        } else if (event.type == 20) {
            resetAndReload();
        } else if (event.type == 52) {
            if (sessionAdapter == null || sessionAdapter.getItemCount() < 1) {
                return;
            }
            // Type 52 carries a Pair of group id and notification flag. Only the first type 7 row
            // with that id whose flag differs is updated and redrawn, and the loop stops there.
            Pair<Long, Boolean> data = (Pair<Long, Boolean>) event.data;
            List<MessageSession> sessions = sessionAdapter.getData();
            final int size = sessions.size();
            for (int i = 0; i < size; i++) {
                MessageSession session = sessions.get(i);
                if (session.sessionType == 7 && session.id == data.first
                        && session.notificationOn != data.second) {
                    session.notificationOn = data.second;
                    sessionAdapter.notifyItemChanged(i);
                    return;
                }
            }
        } else if (event.type == 53) {
            // pageIndex is not reset here, so with pageIndex above 0 this loads and appends the
            // next page instead of rebuilding the list.
            loadSessions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads more only after the first page advanced pageIndex and outside ClickFilter's
     * double-click window; onLoadData also refetches the recommended groups.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        if (pageIndex > 0 && !clickFilter.isDoubleClick()) {
            onLoadData();
        }
    }

    /**
     * Pull-to-refresh refetches only the recommended groups, and their onComplete stops the
     * spinner; the session list itself is reloaded by the store observer and by events.
     */
    @Override
    public void onRefresh() {
        loadRecommendGroups();
    }

    /**
     * 开启推荐群信息轮询
     */
    @SuppressLint("CheckResult")
    private void startGroupPolling() {
        // Interval length in seconds comes from GroupConfigManager; the first tick comes after one
        // full interval, then one every interval, e.g. 30 gives ticks at 30 s, 60 s and so on.
        int seconds = GroupConfigManager.getInstance().getRefreshInterval();

        // Any earlier poller is disposed, so only one timer runs.
        if (groupPollDisposable != null && !groupPollDisposable.isDisposed()) {
            groupPollDisposable.dispose();
        }
        // Bound to DESTROY, so the timer ends with the fragment even though onDestroy does not
        // dispose it.
        groupPollDisposable = Observable.interval(seconds, seconds, TimeUnit.SECONDS)
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(this::onGroupPollTick);
    }

    /**
     * 轮询取数据
     */
    private void onGroupPollTick(Long aLong) throws Exception {
        loadGroupMemberInfo();
    }

    /**
     * 获取群成员统计信息
     */
    private void loadGroupMemberInfo() {
        // 不显示时不刷新
        if (!userVisible) {
            // Ticks still arrive while the page is hidden, but no request is sent.
            return;
        }

        // Asks for counts of every group currently in recommendGroups, using the current user id.
        GetGroupMemberGenInfoReq request = new GetGroupMemberGenInfoReq();
        request.tId = UserManager.getUserIdModel();
        ArrayList<Long> ids = new ArrayList<>();
        for (GroupComInfo info : recommendGroups) {
            ids.add(info.groupInfo.groupId);
        }
        request.groupIds = ids;

        TafDataObserver<GetGroupMemberGenInfoRsp> subscriber = new TafDataObserver<GetGroupMemberGenInfoRsp>() {
            @Override
            public void onData(GetGroupMemberGenInfoRsp getGroupMemberGenInfoRsp) {
                handleMemberInfo(getGroupMemberGenInfoRsp);
            }

            public void handleMemberInfo(GetGroupMemberGenInfoRsp getGroupMemberGenInfoRsp) {
                // Matches each returned entry to recommend entries by groupId and copies
                // memberCount, then redraws the whole row; an empty response list leaves the
                // counts and views unchanged.
                if (!CollectionUtils.isEmpty(getGroupMemberGenInfoRsp.list)) {
                    for (GroupMemberGenInfo info : getGroupMemberGenInfoRsp.list) {
                        for (GroupComInfo groupComInfo : recommendGroups) {
                            if (groupComInfo.groupInfo.groupId == info.groupId) {
                                groupComInfo.groupInfo.memberCount = info.memberCount;
                            }
                        }
                    }
                    recommendRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        };
        // Same threading and DESTROY binding as the recommend request.
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .getGroupMemberGenInfo(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MsgFragment.this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(subscriber);
    }
}
