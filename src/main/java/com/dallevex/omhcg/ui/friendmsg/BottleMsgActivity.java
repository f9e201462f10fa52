/*
 * Lists message sessions loaded page by page from MsgPresenter.loadSessionsWithStatus into a
 * MsgSessionAdapter. A tap clears the row's unread count and opens the chat. A long press opens a
 * popup at the last touch point, and its delete item removes the session from the list at once and
 * from the database on an IO thread. The touch listener and showSessionMenu share touchX and
 * touchY. hideNetworkTip issues each load, removeNetworkTip resets the indicators afterwards, and
 * a CommonEvent of type 11 restarts loading from page 0.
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

public class BottleMsgActivity extends BaseActivity implements OnLoadMoreListener{

    MsgSessionAdapter adapter;
    @Bind(R.id.recyclerview)
    IRecyclerView mRecyclerView;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Next page to request; advanced only after a non-empty result and reset to 0 by the type 11
     * event.
     */
    private int page = 0;
    /**
     * Raw screen coordinates of the latest touch on the list, written by the item touch listener
     * and read by showSessionMenu.
     */
    float touchX,touchY;

    public static void start(Context context) {
        if (context == null) return ;
        context.startActivity(new Intent(context, BottleMsgActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MsgSessionAdapter(this, new UserHeadClickCallback() {
            @Override
            public void onClickHead(long userId) {
                PersonalHomeActivity.startWithoutIm(BottleMsgActivity.this,userId);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Records each touch's raw position and returns false, so the list still handles
                // the gesture and the coordinates are already set when the long-press callback
                // runs.
                touchX = e.getRawX();
                touchY = e.getRawY();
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
            public void onItemClick(Object model, int position, BaseViewHolder holder) {
                MessageSession session = (MessageSession) model;
                // The unread count is zeroed in memory only and the row is redrawn, then the
                // session's profile and living state are passed to the chat screen.
                if (session.unread > 0) {
                    session.unread = 0;
                    adapter.notifyItemChanged(position);
                }
                IMSessionActivity.start(BottleMsgActivity.this, session.userId,session.nickName,session.avatarUrl,session.faceFrame,session.living, 4);
            }

            @Override
            public void onItemLongClick(View view, Object model, int position, BaseViewHolder holder) {
                MessageSession session = (MessageSession) model;
                showSessionMenu(view,session,position);
            }
        });
        // Starts the first load, with page still 0.
        hideNetworkTip();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        LogUtils.i("onMessageEvent event type:" + event.type);
        // Event type 11 restarts loading from page 0, reloading the list in place.
        if (event.type == 11) {
            page = 0;
            hideNetworkTip();
        }
    }

    /**
     * Vibrates, then shows the session menu at touchX and touchY with anchorView, its first item
     * relabelled as delete.
     */
    public void showSessionMenu(View anchorView, final MessageSession session, final int originPosition) {
        VibrateUtil.vibrate(this);
        final EverywherePopup popup = EverywherePopup.create(this, R.layout.msg_session_menu,R.style.LeftTopPopAnim).build();
        TextView deleteItem = (TextView) popup.findPopupView(R.id.item1);
        deleteItem.setText(BaseApp.getInstance().getString(R.string.delete));
        deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.getInstance().onEvent(EventEnum.STRANGERGROUP_MSGITEM_DELETE);
                // The row leaves the adapter first so the list updates at once; removing the
                // user's apply messages and the session from the database follows on the IO
                // scheduler.
                adapter.removeData(session);
                adapter.notifyDataSetChanged();
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        MsgDao.getInstance().removeApplyMessagesByUser(session.userId);
                        MsgSessionDao.getInstance().removeSession(session);
                    }
                });
                popup.dismissPopup();
            }
        });
        popup.showEverywhere(anchorView, (int)touchX, (int)touchY);
    }


    private void hideNetworkTip() {
        // The full-screen tip shows only for page 0 into an empty list, and any later page shows
        // the footer spinner. Example: after one non-empty result page is 1, so onLoadMore sets
        // the footer to LOADING and requests page 1.
        if (page == 0) {
            if (adapter.getDataCount() < 1) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
            }
        } else {
            mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        }
        MsgPresenter.loadSessionsWithStatus(this, page, new CustomObserver<List<MessageSession>>() {

            @Override
            public void handleResult(List<MessageSession> sessionList) {
                removeNetworkTip();
                if (sessionList != null && sessionList.size() > 0) {
                    // The adapter's data is set from this result, and page advances only when the
                    // result is non-empty; a null or empty list leaves both the list and page
                    // unchanged.
                    adapter.setData(sessionList);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            }

            @Override
            public void showError(Throwable e) {
                // An error only resets the indicators and leaves the list and page as they were.
                removeNetworkTip();
            }
        });
    }

    private void removeNetworkTip() {
        // Hides all three indicators, whichever one the load showed.
        loadedTip.setVisibility(View.GONE);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stranger_msg;
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Load-more reuses the same loader, and page decides whether the footer or the full tip is
        // shown.
        hideNetworkTip();
    }


}
