/*
 * Shows online message sessions in a paged recycler view, where a tap opens a session and a
 * long-press offers deletion. All loading goes through hideNetworkTip, which asks MsgPresenter for
 * the current page and, when the result is not empty, appends it to the adapter and advances page.
 * initData runs it once, onLoadMore runs it for each further page, and a CommonEvent of type 11
 * runs it again from page 0. removeNetworkTip clears every loading indicator after both success
 * and error. Touch coordinates recorded by an item touch listener position the long-press delete
 * popup.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.MsgPresenter;
import com.dallevex.omhcg.ui.adapter.MsgSessionAdapter;
import com.dallevex.omhcg.ui.adapter.UserHeadClickCallback;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.VibrateUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.popwin.EverywherePopup;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StrangerMsgActivity extends BaseActivity implements OnLoadMoreListener {

    @Bind(R.id.recyclerview)
    IRecyclerView mRecyclerView;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;

    /**
     * Index of the next page to request; it starts at 0 and moves on only after a page returns at
     * least one session, so an empty or failed page is asked for again on the next load.
     */
    private int page = 0;
    MsgSessionAdapter adapter;
    /**
     * Raw screen coordinates of the latest touch the recycler view saw, later passed to popup.show
     * in showItemMenu.
     */
    float rawTouchX;
    float rawTouchY;

    /**
     * A null context makes this a no-op instead of building an Intent.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, StrangerMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stranger_msg;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MsgSessionAdapter(this, new UserHeadClickCallback() {
            @Override
            public void onClickHead(long uid) {
                PersonalHomeActivity.startWithoutIm(StrangerMsgActivity.this, uid);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnLoadMoreListener(this);
        // Returning false means the listener only records the raw position and never takes the
        // touch, so item click and long-click handling still run, and a long-press reads the
        // coordinates of the press that caused it.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                rawTouchX = e.getRawX();
                rawTouchY = e.getRawY();
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position, BaseViewHolder holder) {
                TrackerManager.getInstance().onEvent(EventEnum.STRANGERGROUP_MSGITEM_CLICK);
                MessageSession session = (MessageSession) item;
                // Only the in-memory session's unread count is cleared and just that row is
                // redrawn; the guard skips the redraw when the count is already zero or below.
                if (session.unread > 0) {
                    session.unread = 0;
                    adapter.notifyItemChanged(position);
                }
                IMSessionActivity.start(StrangerMsgActivity.this, session.userId, session.nickName,
                        session.avatarUrl, session.faceFrame, session.living);
            }

            @Override
            public void onItemLongClick(View v, Object item, int position, BaseViewHolder holder) {
                MessageSession session = (MessageSession) item;
                showItemMenu(v, session, position);
            }
        });
        hideNetworkTip();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CommonEvent msg) {
        LogUtils.i("onMessageEvent event type:" + msg.type);
        // Type 11 resets paging and reloads from page 0, while other types are only logged; the
        // adapter is not cleared here, so page 0 results go to addSessions alongside the rows
        // already shown.
        if (msg.type == 11) {
            page = 0;
            hideNetworkTip();
        }
    }

    public void showItemMenu(View view, final MessageSession session, final int position) {
        VibrateUtil.vibrate(this);
        final EverywherePopup popup = EverywherePopup.create(this, R.layout.msg_session_menu, R.style.LeftTopPopAnim).build();
        TextView deleteTv = (TextView) popup.findViewById(R.id.item1);
        deleteTv.setText(BaseApp.getInstance().getString(R.string.delete));
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.getInstance().onEvent(EventEnum.STRANGERGROUP_MSGITEM_DELETE);
                // The row leaves the list at once, while the message and session deletions run
                // later on an RxJava io thread, off the main thread; the popup closes without
                // waiting for them.
                adapter.removeItem(session);
                adapter.notifyDataSetChanged();
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        MsgDao.getInstance().removeApplyMessagesByUser(session.userId);
                        MsgSessionDao.getInstance().removeSession(session);
                    }
                });
                popup.dismiss();
            }
        });
        popup.show(view, (int) rawTouchX, (int) rawTouchY);
    }

    /**
     * 加載message数据
     */
    private void hideNetworkTip() {
        // On the first page the full-screen loading tip appears only when the list is empty, so a
        // reload over existing rows shows no tip; later pages set the footer to LOADING instead.
        // For example, with page 2 the footer shows LOADING, and if three sessions come back page
        // becomes 3.
        if (page == 0) {
            if (adapter.getDataCount() < 1) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
            }
        } else {
            mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        }
        MsgPresenter.loadOnlineSessions(this, page, new CustomObserver<List<MessageSession>>() {
            @Override
            public void handleResult(List<MessageSession> data) {
                removeNetworkTip();
                if (data != null && data.size() > 0) {
                    adapter.addSessions(data);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            }

            @Override
            public void showError(Throwable e) {
                removeNetworkTip();
            }
        });
    }

    private void removeNetworkTip() {
        // Hides the tip, stops any refresh and hides the footer, whichever of these hideNetworkTip
        // had shown.
        loadedTip.setVisibility(View.GONE);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        hideNetworkTip();
    }
}
