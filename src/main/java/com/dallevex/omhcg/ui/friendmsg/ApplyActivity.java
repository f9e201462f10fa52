/*
 * Shows the friend-request messages, loading them from MsgPresenter 30 at a time into an
 * ApplyFriendAdapter, with the IRecyclerView footer driving load-more. On start it marks the
 * requests read on an IO thread. When launched with the fromPush extra, it re-syncs requests
 * through DataSyncCenter and reloads from page 0. loadApplies and removeNetworkTip share the
 * loading flag and the page counter: the first sets them up for a request, and the second runs on
 * every outcome to clear the flag and hide the loading indicators. The toolbar's right icon opens
 * a confirm dialog that clears all requests on the server, and finish always returns RESULT_OK
 * with the hasAcceptApply flag.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.manager.DataSyncCenter;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.presenter.MsgPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.ApplyFriendAdapter;
import com.dallevex.omhcg.ui.adapter.UserHeadClickCallback;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 申请好友
 */
public class ApplyActivity extends BaseActivity implements OnLoadMoreListener {

    public static final String TAG = "ApplyActivity";
    ApplyFriendAdapter adapter;
    @Bind(R.id.recyclerview)
    IRecyclerView mRecyclerView;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Set from the first message each time page 0 loads.
     */
    long lastCreateTime;
    /**
     * Guards against overlapping loads: set before a request, cleared only in removeNetworkTip
     * when a result or an error arrives.
     */
    boolean loading;
    /**
     * Index of the next page to request; advanced only after a non-empty result and reset to 0
     * when the push sync reports.
     */
    private int page = 0;
    /**
     * Becomes true when the adapter's observer delivers any result, whatever its Boolean value,
     * and finish reports it to the caller.
     */
    boolean hasAcceptApply;

    public static void start(Context context) {
        if (context == null) return;
        context.startActivity(new Intent(context, ApplyActivity.class));
    }

    /**
     * Launched for a result so the fragment can read the hasAcceptApply extra set in finish; a
     * null fragment is ignored.
     */
    public static void startForResult(Fragment fragment, int REQUEST_CODE) {
        if (fragment == null) {
            return;
        }
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ApplyActivity.class), REQUEST_CODE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Marking requests read and zeroing the session's unread count are database writes, so
        // they run on the IO scheduler rather than on the UI thread.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                MsgDao.getInstance().markAppliesRead();
                // session id 1 holds the friend requests
                MessageSession session = MsgSessionDao.getInstance().getSessionById(1L);
                // The session is rewritten only when it exists and still has unread items, so a
                // session that is already clear costs no write.
                if (session != null && session.unread > 0) {
                    session.unread = 0;
                    MsgSessionDao.getInstance().addSession(session);
                }
            }
        });
        initToolbarById(null);
        // The right icon logs the delete click, then opens the clear-all confirmation dialog that
        // hideNetworkTip builds.
        setRightIconClick(R.drawable.icon_clean, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                TrackerManager.getInstance().onEvent(EventEnum.FRIENDREQUEST_DELETE_CLICK);
                hideNetworkTip();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ApplyFriendAdapter(this, new UserHeadClickCallback() {
            @Override
            public void onClickHead(long userId) {
                PersonalHomeActivity.startWithoutIm(ApplyActivity.this, userId);
            }
        }, new CustomObserver<Boolean>() {
            @Override
            public void handleResult(Boolean accept) {
                hasAcceptApply = true;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object model, int position, BaseViewHolder holder) {
                // Only Message items open a chat, using the sender's id, name, avatar and frame
                // stored on the message.
                if (model instanceof Message) {
                    Message m = (Message) model;
                    IMSessionActivity.start(ApplyActivity.this, m.userId, m.nickName, m.avatarUrl, m.faceFrame, "");
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnLoadMoreListener(this);
        // After the push sync reports, page is reset to 0 so the reload replaces the list. The
        // load below still runs at once, and if it is still in flight when the sync reports, the
        // loading guard makes that reload return without sending a request.
        if (getIntent() != null && getIntent().getBooleanExtra("fromPush", false)) {
            DataSyncCenter.getInstance().syncApplyFriends(new CustomObserver<Boolean>() {
                @Override
                public void handleResult(Boolean aBoolean) {
                    page = 0;
                    loadApplies(false);
                }
            });
        }
        loadApplies(false);
    }

    /**
     * Every exit, back included, passes through here, so the caller always gets RESULT_OK with the
     * hasAcceptApply extra.
     */
    @Override
    public void finish() {
        Intent i = new Intent();
        i.putExtra("hasAcceptApply",hasAcceptApply);
        setResult(RESULT_OK,i);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Skips the default back handling and calls finish directly so the result is set.
        finish();
    }

    /**
     * Builds and shows a 309 by 160 dp confirmation dialog. Cancel only closes it; OK closes it
     * and asks the server to clear all friend requests.
     */
    private void hideNetworkTip() {
        final Dialog dialog = new Dialog(this, R.style.DialogFullscreen);
        dialog.setContentView(R.layout.dialog_apply_friends_clear_confirm);
        View btnCancel = dialog.findViewById(R.id.btn_cancel);
        View btnOk = dialog.findViewById(R.id.btn_ok);
        dialog.getWindow().setLayout(ScreenUtil.dpToPx(309.0F), ScreenUtil.dpToPx(160.0F));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                FriendPresenter.clearFriendApplies(ApplyActivity.this,
                        new CustomObserver<TafResponse<JceStruct>>() {
                            @Override
                            public void handleResult(TafResponse<JceStruct> response) {
                                // The local list is emptied only when the server reports success,
                                // so a failed clear leaves the requests on screen.
                                if (response.isSuccess()) {
                                    adapter.clearData();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadApplies(final boolean loadMore) {
        // The full-screen tip appears only for a first load with nothing on screen, and a
        // load-more shows the footer spinner instead. Example: loadMore true with page 2 sets the
        // footer to LOADING.
        if (page == 0 && adapter.getDataCount() < 1 && !loadMore) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        } else {
            if (loadMore) {
                mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            }
        }

        // The indicator is set before this check, so a call made while a request is in flight
        // updates the indicator but sends nothing.
        if (loading) return;
        loading = true;
        MsgPresenter.loadMessages(ApplyActivity.this, page, 30, new CustomObserver<List<Message>>() {

            @Override
            public void handleResult(List<Message> messageList) {
                removeNetworkTip();
                if (messageList != null && messageList.size() > 0) {
                    // Page 0 replaces the list and records its first message's creation time;
                    // later pages append to it. Example: after two non-empty results page is 2, so
                    // the next load-more asks for page 2.
                    if (page == 0) {
                        lastCreateTime = messageList.get(0).createTime;
                        adapter.setData(messageList);
                    } else {
                        adapter.addData(messageList);
                    }
                    adapter.notifyDataSetChanged();
                    // page advances only on a non-empty result, so an empty page is requested
                    // again on the next load-more.
                    page++;
                }
            }

            @Override
            public void showError(Throwable e) {
                // Runs the base error handling first, then resets the flag and the indicators
                // exactly as a successful result does.
                super.showError(e);
                removeNetworkTip();
            }
        });
    }

    private void removeNetworkTip() {
        // Runs on both success and error, so the loading flag never stays set after a response. It
        // hides the tip, the refresh indicator and the footer, whichever one was showing.
        loading = false;
        loadedTip.setVisibility(View.GONE);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_friend;
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Footer-triggered loads pass true so that loadApplies shows the footer spinner rather
        // than the full-screen tip.
        loadApplies(true);
    }


}
