/*
 * Shows the user's locally stored friends in a paged, blurred dialog and leaves out anyone who is
 * already on the team. show() replaces any instance under the same tag. onViewCreated sizes the
 * content box for the current orientation, wires the list and calls loadOnlineStatus, which always
 * goes on to loadFriends whether the status request succeeds, fails or is skipped for lack of
 * network. Each page is appended to friends and filtered against teamPlayers, and pageIndex
 * advances. Filtering is repeated whenever the team changes. Callers can fill each row's status
 * area through OnBindViewListener.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.OnlineStatusListRsp;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.TeamMatchResultNotice;
import com.dallevex.omhcg.manager.TeamGameMatch;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.blurry.dialog.BaseBlurDialogFragment;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TeamGameFriendsDialogFragment extends BaseBlurDialogFragment implements TeamGameMatch.TeamModelListener, OnLoadMoreListener {
    public static final String TAG = "TeamGameFriendsDialogFragment";

    /**
     * Backing list for the adapter; it holds every page loaded so far, minus current team members.
     */
    private List<UserInfo> friends = new ArrayList<>();
    private IRecyclerView recyclerView;
    private InviteFirendAdapter adapter;
    /**
     * Zero-based page passed to searchLocalUserList; it advances after every completed load, even
     * an empty one.
     */
    private int pageIndex;
    private ImageView closeButton;
    private OnBindViewListener<UserInfo> bindViewListener;
    /**
     * Stays null until a non-empty list is passed in; isInTeam treats null as an empty team.
     */
    private List<PlayerInfo> teamPlayers;

    public static TeamGameFriendsDialogFragment findFragment(FragmentActivity activity) {
        Fragment fragmentByTag = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragmentByTag != null) {
            return (TeamGameFriendsDialogFragment) fragmentByTag;
        }
        return null;
    }

    /**
     * Returns null when the activity is missing or finishing. Adding by TAG lets findFragment
     * locate this instance later and lets the next show() dismiss it first.
     */
    public static TeamGameFriendsDialogFragment show(BaseActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        TeamGameFriendsDialogFragment item = findFragment(activity);
        if (item != null) {
            item.dismissAllowingStateLoss();
        }
        TeamGameFriendsDialogFragment fragment = new TeamGameFriendsDialogFragment();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(fragment, TAG);
        transaction.commitAllowingStateLoss();
        fragment.setBlurRadius(4);
        return fragment;
    }

    public TeamGameFriendsDialogFragment setBindViewListener(OnBindViewListener<UserInfo> listener){
        this.bindViewListener = listener;
        return this;
    }

    public TeamGameFriendsDialogFragment setTeamPlayers(List<PlayerInfo> teamPlayers) {
        // Null or empty lists are ignored, so an existing team list is kept. The filter call
        // returns before touching the adapter while friends is still empty, such as before the
        // first page arrives.
        if (teamPlayers != null && teamPlayers.size() > 0){
            this.teamPlayers = teamPlayers;
            removeTeamMembersFromFriends();
        }
        return this;
    }

    /**
     * Unlike setTeamPlayers, this replaces the list without filtering and accepts null. It needs
     * the adapter, so it must be called after onViewCreated.
     */
    public void updateTeamPlayers(List<PlayerInfo> teamPlayers){
        this.teamPlayers = teamPlayers;
        adapter.notifyDataSetChanged();
    }

    /**
     * onStart runs after onViewCreated, so the window is first made non-focusable there and is
     * focusable again only from this point on.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        // Attaches the layout straight to the container, with true passed as attachToRoot.
        return inflater.inflate(R.layout.dialog_friends, container, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View contentView = view.findViewById(R.id.content_view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        // Landscape fixes the width at 260dp and caps the height to fit the screen. Portrait fixes
        // the height at 340dp and caps the width. Example: on a screen 300dp tall in landscape,
        // the height is min(340dp, 300dp - 20dp) = 280dp.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int height = Math.min(ScreenUtil.dp2px(340f), ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(20f));
            int width = ScreenUtil.dp2px(260f);
            layoutParams.height = height;
            layoutParams.width = width;
            contentView.setLayoutParams(layoutParams);
        } else {
            int width = Math.min(ScreenUtil.dp2px(260f), ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20f));
            int height = ScreenUtil.dp2px(340f);
            layoutParams.height = height;
            layoutParams.width = width;
            contentView.setLayoutParams(layoutParams);
        }

        recyclerView = view.findViewById(R.id.recyclerview);
        closeButton = view.findViewById(R.id.iv_close);

        int itemTopOffset = ScreenUtil.dp2px(5f);
        ScreenUtil.dp2px(12f);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnLoadMoreListener(this);
        // Only the first row, at adapter position 0, gets a 5dp top gap; every other row has no
        // extra offset.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0){
                    outRect.top = itemTopOffset;
                }
            }
        });
        adapter = new InviteFirendAdapter();
        recyclerView.setAdapter(adapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Any touch that no child consumes reaches the root and closes the dialog, together with
        // cancel-on-outside-touch and the close button.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissAllowingStateLoss();
                return true;
            }
        });
        loadOnlineStatus();
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Friends are loaded only after the status call ends, on both the result and the error path.
     * Without a network connection, loading starts at once.
     */
    private void loadOnlineStatus() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            FriendPresenter.loadFriendOnlineStatus((BaseActivity) getActivity(), new CustomObserver<TafResponse<OnlineStatusListRsp>>() {
                @Override
                public void handleResult(TafResponse<OnlineStatusListRsp> rsp) {
                    if (rsp != null) {
                        rsp.getData();
                    }
                    loadFriends();
                }

                @Override
                public void showError(Throwable e) {
                    LogUtils.d(e.getMessage());
                    loadFriends();
                }
            });
        } else {
            loadFriends();
        }
    }

    public void loadFriends() {
        // The empty string is passed as the search text. The query runs on the IO scheduler and
        // its results are handled on the main thread, where the list and views are changed.
        FriendPresenter.searchLocalUserList("", pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<List<UserInfo>>() {
                    @Override
                    public void handleResult(List<UserInfo> rsp) {
                        // Pages hold up to 20 items. A short page, for example 13 items, or an
                        // empty one disables load-more, because no further page is expected.
                        if (rsp != null && rsp.size() > 0) {
                            friends.addAll(rsp);
                            removeTeamMembersFromFriends();
                            int pageCount = 20;
                            if (rsp.size() < pageCount) {
                                recyclerView.setLoadMoreEnabled(false);
                            }
                        } else {
                            recyclerView.setLoadMoreEnabled(false);
                        }

                        adapter.notifyDataSetChanged();
                        pageIndex++;
                        // Resets the footer from LOADING, which onLoadMore set, on both success
                        // and error.
                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }

                    @Override
                    public void showError(Throwable e) {
                        super.showError(e);
                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                });
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        loadFriends();
    }

    @Override
    public void onStateChanged() {

    }

    @Override
    public void onGroupChatMessage(long teamId, String roomId, int position, String tencent, String yangwang, int visibility, String iconUrl) {

    }

    @Override
    public void onOwnerChanged() {

    }

    @Override
    public void onVoiceMicChanged() {

    }

    /**
     * Refilters the loaded friends against the current teamPlayers. This callback does not fetch a
     * new player list.
     */
    @Override
    public void onPlayersChanged() {
        removeTeamMembersFromFriends();
    }

    /**
     * Rebuilds friends with only the non-members, then refreshes the whole list. An empty friends
     * list returns at once, without touching the adapter.
     */
    public void removeTeamMembersFromFriends(){
        if (friends.size() == 0){
            return;
        }
        List<UserInfo> temp = new ArrayList<>();
        for (UserInfo item : friends){
            if (!this.isInTeam(item.id)){
                temp.add(item);
            }
        }
        friends.clear();
        friends.addAll(temp);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMatchResult(TeamMatchResultNotice result) {

    }

    /**
     * Linear scan comparing uid against each player's uid. It returns false when no team list has
     * been set.
     */
    public boolean isInTeam(long uid){
        if (teamPlayers != null){
            for (PlayerInfo item : teamPlayers){
                if (uid == item.uid){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lets the caller fill each row's status container and label from the row's user. It is called
     * on every bind, after the built-in fields are set.
     */
    public interface OnBindViewListener<UserInfo>{
        void onBindView(UserInfo mUserInfo, View mStatusView, TextView mStatusTextView);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    /**
     * Renders friends directly, so any change to that list must be followed by a notify call.
     */
    class InviteFirendAdapter extends RecyclerView.Adapter {
        /**
         * Border color passed to the circular avatar loader for users without a face frame.
         */
        int placeholderColor = Color.parseColor("#E0E0E0");

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((RecyclerViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return friends.size();
        }


        @NonNull
        public RecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerViewHolder holder = new RecyclerViewHolder(getActivity(), LayoutInflater.from(getContext()).inflate(R.layout.item_friends_list,
                    parent, false));
            return holder;
        }


        public void bindItemHolder(@NonNull RecyclerViewHolder holder, int position) {
            final UserInfo mUserInfo = friends.get(position);

            holder.getTextView(R.id.nickname).setText(mUserInfo.nickName);

            // A non-empty faceFrame shows the avatar plus a visible frame overlay. Otherwise the
            // avatar is drawn as a circle with the grey border and the overlay is hidden. The
            // overlay's visibility is set on both paths because holders are recycled.
            if (!TextUtils.isEmpty(mUserInfo.faceFrame)) {
                GlideImageLoader.loadAvatar(holder.getImageView(R.id.iv_head), mUserInfo.avatarUrl, R.drawable.user_profile_default);
                GlideImageLoader.loadImage(holder.getImageView(R.id.iv_beautify), mUserInfo.faceFrame);
                holder.getImageView(R.id.iv_beautify).setVisibility(View.VISIBLE);
            } else {
                GlideImageLoader.loadCircleImage(holder.getImageView(R.id.iv_head), mUserInfo.avatarUrl, R.drawable.user_profile_default, 1.0f, placeholderColor);
                holder.getImageView(R.id.iv_beautify).setVisibility(View.INVISIBLE);
            }

            // Only a status value of 1 shows the online dot. Any other value removes it from
            // layout with GONE.
            if (mUserInfo.onlineStatus == 1) {
                holder.getImageView(R.id.iv_online).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_online).setVisibility(View.GONE);
            }

            if (bindViewListener != null){
                bindViewListener.onBindView(mUserInfo, holder.getView(R.id.rl_status), holder.getTextView(R.id.tv_status));
            }
        }


    }

}
