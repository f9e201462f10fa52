/*
 * Shows the public group chats in a RecyclerView, opens a chat on tap, and keeps member counts
 * current. onLoadData fetches the groups, wraps each in a GroupComInfoWrapper, stores them in
 * groupList and passes them to showData. The first successful load also starts a timer. Each tick
 * re-queries member counts for the ids in groupList and redisplays the list. After each display,
 * loadAppLovinAd inserts one ad wrapper into items until a CloseAdEvent sets adCleared and strips
 * the ads. Network calls and the timer end at the DESTROY event, and EventBus registration spans
 * initViews to onDestroy.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.livingroom.event.CloseAdEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.GetGroupMemberGenInfoReq;
import com.dallevex.omhcg.hcg.GetGroupMemberGenInfoRsp;
import com.dallevex.omhcg.hcg.GetPublicGroupsReq;
import com.dallevex.omhcg.hcg.GetPublicGroupsRsp;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.hcg.GroupMemberGenInfo;
import com.dallevex.omhcg.manager.AppLovinManager;
import com.dallevex.omhcg.manager.GroupConfigManager;
import com.dallevex.omhcg.model.entity.GroupComInfoWrapper;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.ui.common.BaseListFragment;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.im.groupchat.GroupChatActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.GroupAgreementDialog;
import com.dallevex.omhcg.view.applovins.AppLovinBannerView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupSquareFragment extends BaseListFragment {
    /**
     * Argument key under which newInstance stores the caller's value; initViews reads it back into
     * fromType.
     */
    public static final String fromKey = "from";
    /**
     * Divider thickness and horizontal inset, converted to pixels once and used by the item
     * decoration's onDraw.
     */
    private final int dividerHeight = ScreenUtil.dp2px(1.0F);
    private final int dividerMargin = ScreenUtil.dp2px(15.0F);
    private final Paint dividerPaint = new Paint();
    private final ClickFilter clickFilter = new ClickFilter();
    @Bind(R.id.top_bg)
    View topBg;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Group wrappers from the latest server response, each created with setAppLovinAd(false). It
     * stays null until the first response, and onPublicGroups uses that to decide whether to start
     * polling. It is also the source of the group ids that polling sends.
     */
    private ArrayList<GroupComInfoWrapper> groupList;
    /**
     * Current polling subscription. showNoMoreToast disposes it before creating a new one, so at
     * most one timer is active.
     */
    private Disposable pollDisposable;
    private int fromType;
    /**
     * Set when a CloseAdEvent arrives and never reset, so every later loadAppLovinAd call returns
     * without adding an ad.
     */
    private boolean adCleared = false;


    public static GroupSquareFragment newInstance(int from) {
        GroupSquareFragment fragment = new GroupSquareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(fromKey, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab-show event is logged only when fromType is 4, the same condition under which
        // initViews shows the title bar.
        if (fromType == 4) {
            TrackerManager.getInstance().onEvent(EventEnum.CHAT_GROUP_TAB_SHOW);
        }
    }


    @Override
    protected void initViews() {
        EventBusManager.register(this);
        fromType = getArguments().getInt(fromKey);
        // For fromType 4 the title bar is made visible. Its height is status bar plus 48dp, and
        // the list gets the same top margin so its first row starts below the bar. The title
        // itself is pushed down by the status bar height only.
        if (getArguments() != null && fromType == 4) {
            tvTitle.setText(R.string.group_square);
            tvTitle.setVisibility(View.VISIBLE);
            topBg.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams recycleViewLayoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
            recycleViewLayoutParams.topMargin = UIUtil.getStatusBarHeight() + ScreenUtil.dp2px(48.0F);
            recyclerView.setLayoutParams(recycleViewLayoutParams);

            FrameLayout.LayoutParams topBgLayoutParams = (FrameLayout.LayoutParams) topBg.getLayoutParams();
            topBgLayoutParams.height = UIUtil.getStatusBarHeight() + ScreenUtil.dp2px(48.0F);
            topBg.setLayoutParams(topBgLayoutParams);

            FrameLayout.LayoutParams titleLayoutParams = (FrameLayout.LayoutParams) tvTitle.getLayoutParams();
            titleLayoutParams.topMargin = UIUtil.getStatusBarHeight();
            tvTitle.setLayoutParams(titleLayoutParams);

        }
        dividerPaint.setColor(getResources().getColor(R.color.divider_light));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the row at layout position 1 gets a 10dp gap above it; every other row gets
                // no offset.
                if (parent.getChildLayoutPosition(view) == 1) {
                    outRect.set(0, ScreenUtil.dp2px(10.0F), 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // i counts attached child views, not adapter positions. A 1dp strip, inset 15dp on
                // each side and ending at the child's top edge, is therefore drawn above each
                // on-screen child from the fourth onward.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (i > 2) {
                        View child = parent.getChildAt(i);
                        c.drawRect(child.getLeft() + dividerMargin,
                                child.getTop() - dividerHeight,
                                child.getRight() - dividerMargin, child.getTop(),
                                dividerPaint);
                    }
                }

            }

        });
        adapter = new GroupListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener<GroupComInfoWrapper>() {
            @Override
            public void onItemClick(final GroupComInfoWrapper item, int position, BaseViewHolder holder) {
                // Rapid repeat taps are ignored. Ad rows and rows without group info are not
                // clickable.
                if (clickFilter.isDoubleClick()) {
                    return;
                }
                if (item.isAppLovinAd()) {
                    return;
                }
                if (item.getGroupComInfo() == null) {
                    return;
                }
                GroupInfo groupInfo = item.getGroupComInfo().groupInfo;
                // Entering a group of type 1 or 2 for the first time shows the agreement dialog
                // first. Only its confirm button saves the first-time flag, logs the click and
                // opens the chat, so the dialog appears again until it is confirmed once.
                if (groupInfo != null && PrefUtil.getInstance().isFirstTimeEnterGroupChat()
                        && (groupInfo.typeId == 1 || groupInfo.typeId == 2)) {
                    final GroupAgreementDialog dialog = new GroupAgreementDialog(getContext());
                    dialog.show();
                    dialog.setConfirmClickListener(v -> {
                        dialog.dismiss();
                        PrefUtil.getInstance().markFirstTimeEnterGroupChat();
                        TrackerManager.getInstance().onEvent(EventEnum.CHAT_SQUARE_GROUPLIST_CLICK, "from", String.valueOf(fromType));
                        GroupChatActivity.start(getActivity(),
                                item.getGroupComInfo().groupInfo.groupId,
                                item.getGroupComInfo().groupInfo.typeId,
                                item.getGroupComInfo().groupInfo.ename);
                    });
                } else {
                    // All other cases log the click with fromType and open the chat straight away.
                    TrackerManager.getInstance().onEvent(EventEnum.CHAT_SQUARE_GROUPLIST_CLICK, "from", String.valueOf(fromType));
                    GroupChatActivity.start(getActivity(),
                            item.getGroupComInfo().groupInfo.groupId,
                            item.getGroupComInfo().groupInfo.typeId,
                            item.getGroupComInfo().groupInfo.ename);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @Override
    protected void onLoadData() {
        TafDataObserver<GetPublicGroupsRsp> observer = new TafDataObserver<GetPublicGroupsRsp>() {

            @Override
            public void onData(GetPublicGroupsRsp data) {
                onPublicGroups(data);
            }

            public void onPublicGroups(GetPublicGroupsRsp data) {
                // groupList is null only before the first successful response, so the polling
                // timer is started by the first load and not restarted by later ones.
                if (groupList == null) {
                    showNoMoreToast();
                }
                ArrayList<GroupComInfoWrapper> datas = new ArrayList<>();
                for (int i = 0; i < data.list.size(); i++) {
                    GroupComInfoWrapper infoWrapper = new GroupComInfoWrapper();
                    infoWrapper.setGroupComInfo(data.list.get(i));
                    infoWrapper.setAppLovinAd(false);
                    datas.add(infoWrapper);
                }
                // Each response replaces the list rather than appending to it, so showData always
                // receives the complete set of groups.
                groupList = datas;
                showData(datas, false);
                // The ad is inserted into items after showData, so it is positioned relative to
                // the rows that are now displayed.
                loadAppLovinAd(items);
            }

            @Override
            public void onEmpty() {
                showEmpty();
            }

        };
        GetPublicGroupsReq req = new GetPublicGroupsReq();
        req.setTId(UserManager.getUserIdModel());
        // The request runs on the io scheduler, its result is delivered on the main thread, and
        // the subscription is dropped when the fragment is destroyed.
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .getPublicGroups(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TafResponse<GetPublicGroupsRsp>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(observer);
    }


    private class GroupListAdapter extends SingleBaseAdapter<GroupComInfoWrapper> {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ViewHolder(inflater.inflate(R.layout.item_group_square, parent, false));
        }
    }

    private class ViewHolder extends BaseViewHolder<GroupComInfoWrapper> {
        TextView nameText;
        ImageView avatarImage;
        TextView descriptionText;
        TextView rightText;
        View rootLayout;
        AppLovinBannerView adBanner;

        public ViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.nameTextView);
            avatarImage = (ImageView) view.findViewById(R.id.avatarImageView);
            descriptionText = (TextView) view.findViewById(R.id.descriptionTextView);
            rightText = (TextView) view.findViewById(R.id.onlineTextView);
            rootLayout = view.findViewById(R.id.rl_group_root);
            adBanner = (AppLovinBannerView) view.findViewById(R.id.appLovinBannerView);
        }

        @Override
        public void bind(int position, GroupComInfoWrapper item) {
            if (item.isAppLovinAd()) {
                rootLayout.setVisibility(View.GONE);
                adBanner.setVisibility(View.VISIBLE);
                adBanner.setAdFrom(3);
                adBanner.show();
            } else {
                rootLayout.setVisibility(View.VISIBLE);
                adBanner.setVisibility(View.GONE);
                if(item.getGroupComInfo() == null){
                    return;
                }
                GroupInfo groupInfo = item.getGroupComInfo().groupInfo;
                nameText.setText(groupInfo.ename);
                GlideImageLoader.loadRoundedCornersSized(avatarImage, (Object) groupInfo.iconUrl, 12, R.drawable.group_profile_default);
                descriptionText.setText(groupInfo.brief);
                rightText.setText(String.format(Locale.ENGLISH, "%d/%d", groupInfo.memberCount, groupInfo.memberLimit));
            }
        }
    }

    /**
     * Inserts one ad wrapper into the displayed list. Nothing is added if ads are disabled, the
     * list is empty, or a CloseAdEvent has already set adCleared.
     */
    private void loadAppLovinAd(List<Object> data) {
        if (!AppLovinManager.getInstance().isAdEnabled()) {
            return;
        }
        if (data.isEmpty()) {
            return;
        }
        if (data.size() == 0) {
            return;
        }
        if (adCleared){
            return;
        }
        // With 2 rows the ad is appended at index 2, as the last row. With 10 rows it goes to
        // index 3, becoming the fourth row, and later groups shift down by one.
        if (data.size() <= 3) {
            GroupComInfoWrapper groupComInfo = new GroupComInfoWrapper();
            groupComInfo.setAppLovinAd(true);
            data.add(groupComInfo);
        } else {
            GroupComInfoWrapper groupComInfo = new GroupComInfoWrapper();
            groupComInfo.setAppLovinAd(true);
            data.add(3, groupComInfo);
        }
        // The list was changed directly rather than through the adapter, so a full refresh is
        // triggered when an adapter is attached.
        if (recyclerView.getIAdapter() != null) {
            recyclerView.getIAdapter().notifyDataSetChanged();
        }

        LogUtils.d("loadAppLovinAd ==== %s", data.size());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseAdEvent event){
        showContent();
    }

    /**
     * Sets adCleared first so no later load re-adds an ad, then removes every ad wrapper from
     * items. Removal goes through the iterator so the list can change during the traversal. Any
     * exception is logged rather than thrown.
     */
    private void showContent() {
        try {
            adCleared = true;
            Iterator<Object> it = items.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof GroupComInfoWrapper) {
                    GroupComInfoWrapper wrapper = (GroupComInfoWrapper) next;
                    if (wrapper.isAppLovinAd()) {
                        LogUtils.d("clearAdLovin()");
                        it.remove();
                    }
                }
            }
            if (recyclerView != null && recyclerView.getIAdapter() != null) {
                recyclerView.getIAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @SuppressLint("CheckResult")
    private void showNoMoreToast() {
        int refresh = GroupConfigManager.getInstance().getRefreshInterval();
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
        pollDisposable = Observable.interval(refresh, refresh, TimeUnit.SECONDS)
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long timmer) throws Exception {
                        onPollTick(timmer);
                    }
                });
    }

    private void onPollTick(Long tick) throws Exception {
        requestGroupMemberInfo();
    }

    private void requestGroupMemberInfo() {
        // Ticks while the fragment is not visible to the user send no request. The timer keeps
        // running, so polling resumes once the fragment is visible again.
        if (!userVisible) {
            return;
        }
        GetGroupMemberGenInfoReq req = new GetGroupMemberGenInfoReq();
        req.tId = UserManager.getUserIdModel();
        ArrayList<Long> gids = new ArrayList<>();
        // Only real groups contribute ids; ad wrappers and wrappers without group info are
        // skipped.
        for (GroupComInfoWrapper groupComInfoWrapper : groupList) {
            if (!groupComInfoWrapper.isAppLovinAd()) {
                if(groupComInfoWrapper.getGroupComInfo() == null){
                    continue;
                }
                gids.add(groupComInfoWrapper.getGroupComInfo().getGroupInfo().groupId);
            }
        }
        req.groupIds = gids;

        TafDataObserver<GetGroupMemberGenInfoRsp> observer = new TafDataObserver<GetGroupMemberGenInfoRsp>() {

            @Override
            public void onData(GetGroupMemberGenInfoRsp data) {
                onMemberInfo(data);
            }

            public void onMemberInfo(GetGroupMemberGenInfoRsp data) {
                // An empty response leaves the counts and the display unchanged.
                if (CollectionUtils.isEmpty(data.list))
                    return;
                // Each returned count is copied onto every wrapper with the same groupId. Groups
                // missing from the response keep their previous count.
                for (GroupMemberGenInfo genInfo : data.list) {
                    for (GroupComInfoWrapper groupComInfoWrapper : groupList) {
                        if (groupComInfoWrapper.isAppLovinAd()){
                            continue;
                        }
                        if(groupComInfoWrapper.getGroupComInfo() == null){
                            continue;
                        }
                        if (groupComInfoWrapper.getGroupComInfo().groupInfo.groupId == genInfo.groupId) {
                            groupComInfoWrapper.getGroupComInfo().groupInfo.memberCount = genInfo.memberCount;
                        }
                    }
                }

                // Redisplays the updated groupList and then inserts the ad again through the same
                // path as the initial load.
                showData(groupList, false);
                loadAppLovinAd(items);
            }
        };

        RetrofitManager.getInstance().create(GroupChatApi.class)
                .getGroupMemberGenInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TafResponse<GetGroupMemberGenInfoRsp>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(observer);
    }

}
