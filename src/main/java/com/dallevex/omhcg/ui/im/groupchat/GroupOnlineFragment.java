/*
 * Shows the users of one group in a vertical list and writes their count into the third tab title
 * of the hosting GroupChatActivity. During onViewCreated, initRecyclerView reads groupId and
 * groupType from the arguments, builds the adapter and registers a GroupDataManager listener. That
 * listener adds or removes single users as they come online or go offline. loadOnlineUsers fetches
 * the full list from GroupMsgPresenter and replaces the adapter's contents. A full reload is also
 * started by setGroupId and by an EventBus CommonEvent with key 43. At most one fetch subscription
 * is kept, and the previous one is disposed before each new request.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.permission.BasePermissionFragment;
import com.dallevex.omhcg.hcg.GroupOnlineUserListRsp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.presenter.GroupMsgPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.GroupChatOnlineAdapter;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;
import com.dallevex.pokogame.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupOnlineFragment extends BasePermissionFragment {

    @Bind(R.id.recyclerView)
    RecyclerView                recyclerView;
    GroupChatOnlineAdapter      adapter;
    int                            groupType;
    long                        groupId;
    Disposable                    disposable;
    GroupDataManager.Listener    listener;

    /**
     * groupType is stored here because loadOnlineUsers skips the non-forced first load when it
     * equals 2.
     */
    public static GroupOnlineFragment newInstance(long groupId, int groupType) {
        GroupOnlineFragment fragment = new GroupOnlineFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putInt("groupType", groupType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The new bundle holds only groupId. A later initRecyclerView would therefore read groupType
     * as getInt's default of 0. The reload is forced, so the groupType 2 skip does not apply.
     */
    public void setGroupId(long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        this.groupId = groupId;
        setArguments(bundle);
        loadOnlineUsers(true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.dallevex.omhcg.R.layout.fragment_group_online, null);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // EventBus throws if the same subscriber is registered twice. onViewCreated can run again
        // on one fragment instance when its view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This is not forced, so for groupType 2 the list starts empty and is filled only by the
        // listener or by a later forced reload.
        loadOnlineUsers(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Only key 43 is handled, and it always forces a reload, even for groupType 2.
        if (event.key == 43) {
            loadOnlineUsers(true);
        }
    }

    protected void initRecyclerView() {
        // groupId and groupType are read here, after arguments set by newInstance or setGroupId,
        // and are used by every later loadOnlineUsers call.
        if (getArguments() != null) {
            groupId = getArguments().getLong("groupId");
            groupType = getArguments().getInt("groupType");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new GroupChatOnlineAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // This must run after the adapter is created, because the listener's callbacks write
        // straight into the adapter.
        registerListener();
    }


    @SuppressLint("CheckResult")
    private void registerListener() {
        // Removing the previous listener keeps a recreated view from having two listeners that
        // both change the list.
        if (listener != null) {
            GroupDataManager.getInstance().removeListener(listener);
        }
        listener = new GroupDataManager.Listener() {
            @Override
            public void onUserOnline(UserMini userMini) {
                // The count is read after the add, so the tab shows the adapter's item count
                // including this user.
                adapter.addUser(userMini);
                adapter.notifyDataSetChanged();
                updateOnlineCount(adapter.getItemCount());
            }

            @Override
            public void onUserOffline(UserMini userMini) {
                adapter.removeUser(userMini);
                adapter.notifyDataSetChanged();
                updateOnlineCount(adapter.getItemCount());
            }
        };
        GroupDataManager.getInstance().addListener(listener);
    }

    @SuppressLint("CheckResult")
    protected void loadOnlineUsers(final boolean refresh) {
        // Example: groupType 2 with refresh false returns at once, while groupType 2 with refresh
        // true, or any other type, fetches.
        if (groupType == 2 && !refresh) {
            return;
        }
        // Disposing the earlier request keeps an older, slower response from overwriting a newer
        // list.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no
        // callback reaches the adapter after that.
        disposable = GroupMsgPresenter.getOnlineUsers(groupId)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<TafResponse<GroupOnlineUserListRsp>>() {
                    @Override
                    public void accept(TafResponse<GroupOnlineUserListRsp> response) throws Exception {
                        // On failure, or on a null payload or list, the adapter keeps what it
                        // already shows.
                        if (response.isSuccess() && response.getData() != null && response.getData().list !=
                                null) {
                            // users with status 4 are listed after all others
                            final List<UserMini> userMinis = new ArrayList<>();
                            // The split keeps the server order within each group. Statuses
                            // [4,1,4,2] become [1,2,4,4], with the two status-4 users in their
                            // original relative order.
                            List<UserMini> offlineUserMinis = new ArrayList<>();
                            for (UserMini userMini : response.getData().list) {
                                if (userMini.status != 4) {
                                    userMinis.add(userMini);
                                } else {
                                    offlineUserMinis.add(userMini);
                                }
                            }
                            userMinis.addAll(offlineUserMinis);
                            adapter.setUsers(userMinis);
                            adapter.notifyDataSetChanged();
                            // The count includes status-4 users, since it is the adapter's full
                            // item count.
                            updateOnlineCount(adapter.getItemCount());
                            // fillUsers runs as database work on the io scheduler, so the main
                            // thread that just updated the adapter is not blocked.
                            Schedulers.io().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    UserDao.getInstance().fillUsers(userMinis);
                                }
                            });
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are undone here, matching the registrations made in onViewCreated.
        GroupDataManager.getInstance().removeListener(listener);
        EventBus.getDefault().unregister(this);
    }


    private void updateOnlineCount(int count) {
        // getActivity is null once the fragment is detached, and a late listener callback would
        // otherwise crash on the cast.
        if (getActivity() == null)
            return;
        // This cast throws if the fragment is hosted by any activity other than GroupChatActivity.
        SlidingTabLayout layout = ((GroupChatActivity) getActivity()).getTabLayout();
        if (layout != null) {
            // Index 2 is the third tab, which is taken to be the online tab.
            TextView tabView = layout.getTitleView(2);
            if (tabView != null)
                tabView.setText(StringUtils.formatString("%s(%d)", getString(com.dallevex.omhcg.R.string
                        .group_online), count));
        }
    }

}
