/*
 * Shows the user's own groups and then recommended public groups in one list, each part under a
 * title row. onLoadData zips the user-group request with the recommended-group request. The
 * user-group result is also handed to GroupDataManager. handleResponse builds items2 from both
 * results and shows it, or an empty tip. When recommendations first arrive, a timer starts that,
 * while the fragment is visible, fetches member counts for those groups and patches them into
 * items2. Events 37 to 39 set the refresh indicator, and event 42 updates a listed group's name,
 * icon and brief in place.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.GetGroupMemberGenInfoReq;
import com.dallevex.omhcg.hcg.GetGroupMemberGenInfoRsp;
import com.dallevex.omhcg.hcg.GetRecomPublicGroupsReq;
import com.dallevex.omhcg.hcg.GetRecomPublicGroupsRsp;
import com.dallevex.omhcg.hcg.GetUserGroupsRsp;
import com.dallevex.omhcg.hcg.GroupComInfo;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.hcg.GroupMemberGenInfo;
import com.dallevex.omhcg.manager.GroupConfigManager;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.presenter.GroupMsgPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.common.BaseListFragment;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.im.groupchat.GroupChatActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.GroupAgreementDialog;
import com.dallevex.omhcg.view.LoadingTip;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupFragment extends BaseListFragment {
    /**
     * 1dp divider line height, in pixels.
     */
    private int dividerHeight = ScreenUtil.dpToPx(1f);
    /**
     * Inset in pixels applied to both ends of each divider line.
     */
    private int dividerMargin = ScreenUtil.dpToPx(15f);
    private Paint dividerPaint = new Paint();

    private TextView noGroupText;
    /**
     * Also acts as the flag for the refresh timer: it stays null until the first non-empty
     * recommendation list, and showContent runs only while it is null.
     */
    private ArrayList<GroupComInfo> recommendGroups;
    /**
     * Subscription of the member-count timer, kept so a running timer can be disposed before a new
     * one starts.
     */
    private Disposable refreshDisposable;
    /**
     * Mixed list of Title and GroupComInfo items behind the adapter. Each load rebuilds it, and
     * event 42 and the timer change its group entries in place.
     */
    private final List<Object> items2 = new ArrayList<>();

    /**
     * One filter shared by row taps and the create button; when isDoubleClick reports true, the
     * tap is dropped.
     */
    private final ClickFilter clickFilter = new ClickFilter();

    @Override
    protected void initViews() {
        // Inflated without a parent, so the layout params are set explicitly on the next line.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_group_list_header, null, false);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.addHeaderView(header);
        View createGroupButton = header.findViewById(R.id.button);
        noGroupText = (TextView) header.findViewById(R.id.noGroupTextView);

        createGroupButton.setOnClickListener((view) -> onCreateGroupClick(view));

        dividerPaint.setColor(getResources().getColor(R.color.divider_light));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the view at the first layout position gets a 13dp top gap; every other view
                // gets none.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.set(0, ScreenUtil.dpToPx(13f), 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    final View child = parent.getChildAt(i);

                    // Dividers go only under group rows, not under titles or the header. Each one
                    // is dividerHeight tall, starts at the child's bottom edge and is inset by
                    // dividerMargin on both sides.
                    if (parent.getChildViewHolder(child) instanceof ViewHolder) {
                        c.drawRect(child.getLeft() + dividerMargin,
                                child.getBottom(),
                                child.getRight() - dividerMargin,
                                child.getBottom() + dividerHeight,
                                dividerPaint);
                    }
                }
            }
        });

        adapter = new GroupListAdapter();
        adapter.setOnItemClickListener((item, pos, vh) -> {
            if (clickFilter.isDoubleClick()) {
                return;
            }
            // Title rows are not clickable targets.
            if (!(item instanceof GroupComInfo)) {
                return;
            }
            final GroupComInfo info = (GroupComInfo) item;
            if (info.groupInfo != null) {
                // The agreement dialog appears only when the first-time flag is set and the group
                // type is 1 or 2. Confirming clears the flag, so it shows once. Any other case
                // opens the chat directly.
                if (PrefUtil.getInstance().isFirstTimeEnterGroupChat() && (info.groupInfo.typeId == 1 || info.groupInfo.typeId == 2)) {
                    final GroupAgreementDialog dialog = new GroupAgreementDialog(getActivity());
                    dialog.show();
                    dialog.setConfirmClickListener((view) -> {
                        dialog.dismiss();
                        // The flag is cleared before the chat opens, so returning to this screen
                        // does not show the dialog again.
                        PrefUtil.getInstance().markFirstTimeEnterGroupChat();

                        if ((info.groupInfo.typeId == 1 || info.groupInfo.typeId == 2)) {
                            TrackerManager.getInstance().onEvent(
                                    EventEnum.CHAT_SQUARE_GROUPLIST_CLICK,
                                    "from", String.valueOf(3));
                        }

                        GroupChatActivity.start(getActivity(),
                                info.groupInfo.groupId,
                                info.groupInfo.typeId,
                                info.groupInfo.ename);
                    });
                } else {
                    if ((info.groupInfo.typeId == 1 || info.groupInfo.typeId == 2)) {
                        TrackerManager.getInstance().onEvent(
                                EventEnum.CHAT_SQUARE_GROUPLIST_CLICK,
                                "from", String.valueOf(3));
                    }

                    GroupChatActivity.start(getActivity(),
                            info.groupInfo.groupId,
                            info.groupInfo.typeId,
                            info.groupInfo.ename);
                }
            }
        });
    }

    private void onCreateGroupClick(View view) {
        if (clickFilter.isDoubleClick()) {
            return;
        }
        // Records the click, then opens CreateGroupActivity.
        TrackerManager.getInstance().onEvent(EventEnum.CHAT_GROUP_CREATE_CLICK);
        startActivity(new Intent(getActivity(), CreateGroupActivity.class));
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void onLoadData() {
        // items2 is cleared here, before the requests finish, so handleResponse always starts from
        // an empty list.
        GetRecomPublicGroupsReq req = new GetRecomPublicGroupsReq();
        req.setTId(UserManager.getUserIdModel());
        items2.clear();
        // zipWith waits for both responses. The zipper reverses the order: pair.first is the
        // recommended-groups response and pair.second the user-groups response. If either request
        // fails, only logError runs and the list is left untouched.
        GroupMsgPresenter.getUserGroups2()
                .doOnNext(GroupDataManager.getInstance()::handleUserGroups)
                .zipWith(RetrofitManager.getInstance().create(GroupChatApi.class).getRecomPublicGroups(req), (rsp1, rsp2) -> new Pair(rsp2, rsp1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(this::handleResponse, GroupFragment::logError);
    }

    /**
     * Own groups come first, under the my_groups title. The recommended section follows under its
     * own title. A title is added only when its list is non-empty.
     */
    private void handleResponse(Pair pair) throws Exception {
        if (((TafResponse<GetUserGroupsRsp>) pair.second).getData() != null &&
                !CollectionUtils.isEmpty(((TafResponse<GetUserGroupsRsp>) pair.second).getData().list)) {

            noGroupText.setVisibility(View.GONE);

            items2.add(new Title(R.string.my_groups));
            items2.addAll(((TafResponse<GetUserGroupsRsp>) pair.second).getData().list);
        } else {
            noGroupText.setVisibility(View.VISIBLE);
        }

        if (((TafResponse<GetRecomPublicGroupsRsp>) pair.first).getData() != null &&
                !CollectionUtils.isEmpty(((TafResponse<GetRecomPublicGroupsRsp>) pair.first).getData().list)) {
            // showContent runs only on the first non-empty recommendation list, so later reloads
            // replace the data without restarting the timer.
            if (recommendGroups == null) {
                showContent();
            }

            // The timer later reads this list to build the member-count request.
            recommendGroups = ((TafResponse<GetRecomPublicGroupsRsp>) pair.first).getData().list;

            items2.add(new Title(R.string.recommend_chat_room));
            items2.addAll(((TafResponse<GetRecomPublicGroupsRsp>) pair.first).getData().list);
        }

        // showData runs even for an empty list, so stale rows are replaced before the empty tip is
        // set.
        showData(items2, false);

        // items2 is empty only when both lists were null or empty.
        if (CollectionUtils.isEmpty(items2)) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            loadedTip.setVisibility(View.VISIBLE);
            loadedTip.setTipLogo(R.drawable.icon_no_friend);
            loadedTip.setTips(getActivity().getString(R.string.no_join_group));
        }
    }

    /**
     * Logs only the message; the screen stays as it was.
     */
    private static void logError(Throwable throwable) throws Exception {
        LogUtils.e("throwable: %s", throwable.getMessage());
    }

    private static class GroupListAdapter extends SingleBaseAdapter<Object> {
        @Override
        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // Type 2 gets a title holder and every other type a group row. getItemViewType returns
            // 2 for Title items and 1 otherwise.
            if (viewType == 2) {
                return new TitleHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_group_list_title, parent, false));
            } else {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_group_square, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (dataList.get(position) instanceof Title) {
                return 2;
            }
            return 1;
        }
    }

    private static class TitleHolder extends BaseViewHolder<Title> {
        TextView titleText;

        public TitleHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.textView);
        }

        @Override
        public void bind(int pos, Title data) {
            // The title stores a string resource id, resolved through the application instance.
            titleText.setText(BaseApp.getInstance().getString(data.resId));
        }
    }

    private static class ViewHolder extends BaseViewHolder<GroupComInfo> {
        TextView nameText;
        ImageView avatarImage;
        TextView descriptionText;
        TextView onlineText;
        GroupComInfo item;

        public ViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.nameTextView);
            avatarImage = (ImageView) itemView.findViewById(R.id.avatarImageView);
            descriptionText = (TextView) itemView.findViewById(R.id.descriptionTextView);
            onlineText = (TextView) itemView.findViewById(R.id.onlineTextView);
        }

        @Override
        public void bind(int pos, GroupComInfo data) {
            item = data;

            GroupInfo groupInfo = data.groupInfo;

            nameText.setText(groupInfo.ename);
            nameText.setCompoundDrawablePadding(ScreenUtil.dpToPx(8f));
            // The master icon appears at the right of the name only when the group's masterId
            // equals the current user id; 0 clears it on recycled rows.
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, groupInfo.masterId == UserManager.getUserId() ? R.drawable.group_master_icon : 0, 0);
            GlideImageLoader.loadRoundedCornersSized(avatarImage, (Object) groupInfo.iconUrl, 12, R.drawable.group_profile_default);
            descriptionText.setText(groupInfo.brief);
            // Shows members over limit; for example, 35 members and a limit of 200 gives "35/200".
            // Locale.ENGLISH keeps the digits ASCII.
            onlineText.setText(String.format(Locale.ENGLISH, "%d/%d", item.groupInfo.memberCount, groupInfo.memberLimit));
        }

    }

    private static class Title {
        public int resId;

        public Title(int resId) {
            this.resId = resId;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Events 37, 38 and 39 share one case, which sets the list's refreshing state.
        switch (event.type) {
            case 37:
            case 38:
            case 39:
                recyclerView.setRefreshing(true);
                break;

            case 42:
                GroupInfo groupInfo = (GroupInfo) event.data;
                for (Object item : items2) {
                    if (item instanceof GroupComInfo) {
                        GroupComInfo groupComInfo = (GroupComInfo) item;
                        // Patches the matching group's icon, name and brief in place and redraws
                        // the whole adapter for each match.
                        if (groupComInfo.groupInfo.groupId == groupInfo.groupId) {
                            groupComInfo.groupInfo.iconUrl = groupInfo.iconUrl;
                            groupComInfo.groupInfo.ename = groupInfo.ename;
                            groupComInfo.groupInfo.brief = groupInfo.brief;

                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
                break;

        }
    }

    /**
     * Disposes any running timer first, so only one ticks at a time. Ticks start after
     * refreshInterval seconds and repeat at that period; for example, 30 gives ticks at 30s, 60s,
     * 90s. The timer stops at DESTROY.
     */
    @SuppressLint("CheckResult")
    private void showContent() {
        int refreshInterval = GroupConfigManager.getInstance().getRefreshInterval();
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }

        refreshDisposable = Observable.interval(refreshInterval, refreshInterval, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((n) -> onTimerTick(n));
    }

    /**
     * The tick count is ignored; each tick runs one member-count refresh.
     */
    private void onTimerTick(Long times) throws Exception {
        showNoMoreToast();
    }

    /**
     * Requests current member counts for the recommended groups and writes them into items2. Ticks
     * while the fragment is not visible are skipped, but the timer keeps running.
     */
    private void showNoMoreToast() {
        if (!userVisible) {
            return;
        }

        GetGroupMemberGenInfoReq req = new GetGroupMemberGenInfoReq();
        req.tId = UserManager.getUserIdModel();
        ArrayList<Long> groupIds = new ArrayList<>();
        // recommendGroups is non-null here, because the timer is started only after it has been
        // set.
        for (GroupComInfo groupComInfo : recommendGroups) {
            groupIds.add(groupComInfo.groupInfo.groupId);
        }
        req.groupIds = groupIds;
        RetrofitManager.getInstance().create(GroupChatApi.class).getGroupMemberGenInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new TafDataObserver<GetGroupMemberGenInfoRsp>() {
                    @Override
                    public void onData(GetGroupMemberGenInfoRsp rsp) {
                        // Each returned count updates every GroupComInfo in items2 with the same
                        // group id, in either section. The list is redrawn once afterwards. An
                        // empty response leaves the screen unchanged.
                        if (!CollectionUtils.isEmpty(rsp.list)) {
                            for (GroupMemberGenInfo info : rsp.list) {
                                for (Object item : items2) {
                                    if (item instanceof GroupComInfo) {
                                        GroupComInfo groupComInfo = (GroupComInfo) item;
                                        if (groupComInfo.groupInfo.groupId == info.groupId) {
                                            groupComInfo.groupInfo.memberCount = info.memberCount;
                                        }
                                    }
                                }
                            }

                            showData(items2, false);
                        }

                    }
                });
    }
}
