/*
 * Lists the user's local friends who are not yet members of a given group, and lets the user tick
 * several of them for an invitation. onLoadData reads the local friend list on the io thread and
 * passes it to loadInvitableFriends. That method asks the server for the group's members, drops
 * those friends, and stores the rest in allFriends for display. Each tap toggles a uid in
 * selectedUids and notifies onChangeListener. searchFriends and showContent switch the shown list
 * between a nickname filter and the full list, and the host sets groupId and both listeners before
 * the fragment loads.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.GetGroupMembersReq;
import com.dallevex.omhcg.hcg.GetGroupMembersRsp;
import com.dallevex.omhcg.hcg.GroupMemberInfo;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.ui.common.BaseListFragment;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.LoadingTip;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupInviteFriendFragment extends BaseListFragment {
    /**
     * Invitable friends left after group members are removed. The whole list is replaced each time
     * a member response arrives, and searches read from it.
     */
    private ArrayList<UserInfo> allFriends = new ArrayList<>();
    /**
     * Buffer reused by searchFriends and cleared at the start of every search, so it only ever
     * holds the latest matches.
     */
    private ArrayList<UserInfo> searchResults = new ArrayList<>();
    /**
     * Six dp converted to pixels, used as the top and bottom padding of the list.
     */
    private int padding = ScreenUtil.dp2px(6.0F);
    /**
     * Uids of ticked friends, with no duplicates, because a tap either removes an existing entry
     * or adds a missing one. The host activity reads it when sending the invite. It is keyed by
     * uid, not position, so selections survive searches.
     */
    public ArrayList<Long> selectedUids = new ArrayList<>();
    /**
     * Group whose members are filtered out. loadInvitableFriends sends it in the member request,
     * so it must be set before loading starts.
     */
    public long groupId;
    /**
     * Passed as the list type to the local friend search in onLoadData.
     */
    private int friendListType;
    /**
     * Told after every tap whether at least one friend is selected.
     */
    public GroupInviteFriendFragment.OnSelectedChangeListener onChangeListener;
    /**
     * Called once the local friend list turns out non-empty, so the host can reveal its search
     * controls.
     */
    private GroupInviteFriendFragment.ShowSearchBarListener searchBarListener;

    public void setSearchBarListener(GroupInviteFriendFragment.ShowSearchBarListener listener) {
        this.searchBarListener = listener;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initViews() {
        // With clipping off, the padding leaves space above the first row and below the last,
        // while rows still scroll through the padded area.
        this.recyclerView.setPadding(0, this.padding, 0, this.padding);
        this.recyclerView.setClipToPadding(false);
        this.adapter = new GroupInviteFriendFragment.MemberListAdapter();
        this.adapter.setOnItemClickListener(new OnItemClickListener<UserInfo>() {
            @Override
            public void onItemClick(UserInfo data, int position, BaseViewHolder viewHolder) {
                // Toggle selection: remove if already selected, otherwise add
                if(!GroupInviteFriendFragment.this.selectedUids.remove(Long.valueOf(data.id))) {
                    // Long.valueOf makes remove use the object overload rather than remove(int
                    // index). remove returns false when the uid was absent, which leads here.
                    // Example: with [7], tapping 7 gives [], then tapping 9 gives [9].
                    GroupInviteFriendFragment.this.selectedUids.add(Long.valueOf(data.id));
                }

                if(GroupInviteFriendFragment.this.onChangeListener != null) {
                    // Passes true while any uid remains selected, so the host's confirm button
                    // turns off again when the last tick is removed.
                    GroupInviteFriendFragment.this.onChangeListener.onChange(!GroupInviteFriendFragment.this.selectedUids.isEmpty());
                }

                // Rebinds only the tapped row, so its check mark follows the new selection state.
                viewHolder.bindData(position, data);
            }
        });
    }

    @Override
    protected void onLoadData() {
        // The empty keyword asks for the whole local friend list. loadInvitableFriends runs in
        // doOnNext on the io thread before results reach the main thread. Its member request
        // completes on its own and refreshes the shown list on the main thread when it arrives.
        FriendPresenter.searchLocalUserList("", this.friendListType).doOnNext(this::loadInvitableFriends).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new CustomObserver<List<UserInfo>>() {
            @Override
            public void handleResult(List<UserInfo> userInfos) {
                // Shows whatever allFriends holds at this moment; on the first load that is the
                // empty initial list unless the member response has already arrived.
                GroupInviteFriendFragment.this.showData(GroupInviteFriendFragment.this.allFriends, false);
                // Checks the same list that was handed to loadInvitableFriends, which is filtered
                // in place only when the member response arrives. An empty list here also means no
                // member request was sent.
                if(CollectionUtils.isEmpty(userInfos)) {
                    GroupInviteFriendFragment.this.loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                    GroupInviteFriendFragment.this.loadedTip.setVisibility(View.VISIBLE);
                    GroupInviteFriendFragment.this.loadedTip.setTips(GroupInviteFriendFragment.this.getActivity().getString(R.string.no_invited_friends));
                } else if(GroupInviteFriendFragment.this.searchBarListener != null) {
                    GroupInviteFriendFragment.this.searchBarListener.hide();
                }

            }
        });
    }

    /**
     * Removes from friends, in place, everyone whose id matches a member uid of groupId, then
     * copies the rest into allFriends and shows them. An empty list sends no request and leaves
     * allFriends unchanged. Example: friends with ids 1, 2, 3 and members with uids 2 and 5 leave
     * allFriends holding ids 1 and 3.
     */
    public void loadInvitableFriends(final List<UserInfo> friends) {
        if(!CollectionUtils.isEmpty(friends)) {
            GetGroupMembersReq body = new GetGroupMembersReq();
            body.setGroupId(this.groupId);
            body.setTId(UserManager.getUserIdModel());
            RetrofitManager.getInstance().create(GroupChatApi.class).getGroupMembers(body).observeOn(AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new TafDataObserver<GetGroupMembersRsp>() {
                @Override
                public void onData(GetGroupMembersRsp data) {
                    // An empty member list skips the filter, so every friend stays invitable.
                    List<GroupMemberInfo> groupMemberInfos = data.getList();
                    // Drop friends who are already members of the group
                    if(!CollectionUtils.isEmpty(groupMemberInfos)) {
                        // Removal goes through the outer iterator, so friends are dropped from the
                        // list while it is being walked.
                        Iterator friendIterator = friends.iterator();

                        while(friendIterator.hasNext()) {
                            UserInfo friendInfo = (UserInfo)friendIterator.next();
                            Iterator memberIterator = groupMemberInfos.iterator();

                            while(memberIterator.hasNext()) {
                                GroupMemberInfo memberInfo = (GroupMemberInfo)memberIterator.next();
                                if(memberInfo.uid == friendInfo.id) {
                                    friendIterator.remove();
                                }
                            }
                        }
                    }

                    // Cleared before refilling, so a repeated load replaces the list rather than
                    // appending to it.
                    GroupInviteFriendFragment.this.allFriends.clear();
                    GroupInviteFriendFragment.this.allFriends.addAll(friends);
                    GroupInviteFriendFragment.this.showData(GroupInviteFriendFragment.this.allFriends, false);
                }
            });
        }

    }

    /**
     * Case-insensitive substring match on nickName, over allFriends only, so group members never
     * reappear. Example: keyword "an" matches "Anna" and "Dan" but not "Bob". The host calls
     * showContent instead when the keyword is empty.
     */
    public void searchFriends(String keyword) {
        this.searchResults.clear();
        Iterator friendIterator = this.allFriends.iterator();

        while(friendIterator.hasNext()) {
            UserInfo friendInfo = (UserInfo)friendIterator.next();
            if(friendInfo.nickName.toLowerCase().contains(keyword.toLowerCase())) {
                this.searchResults.add(friendInfo);
            }
        }

        this.showData(this.searchResults, false);
    }

    /**
     * Shows the full invitable list again; the host calls this when the search box is cleared.
     */
    public void showContent() {
        this.showData(this.allFriends, false);
    }

    protected interface OnSelectedChangeListener {
        void onChange(boolean hasSelection);
    }

    protected interface ShowSearchBarListener {
        void hide();
    }

    /**
     * Inflates each row from item_group_create_member_invite; ViewHolder does the binding.
     */
    private class MemberListAdapter extends SingleBaseAdapter<String> {
        @Override
        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return GroupInviteFriendFragment.this.new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_create_member_invite, parent, false));
        }
    }

    private class ViewHolder extends BaseViewHolder<UserInfo> {
        ImageView avatarView;
        ImageView beautifyView;
        TextView nameView;
        ImageView selectView;

        public ViewHolder(View view) {
            super(view);
            this.avatarView = (ImageView)view.findViewById(R.id.avatarImageView);
            this.beautifyView = (ImageView)view.findViewById(R.id.iv_beautify);
            this.nameView = (TextView)view.findViewById(R.id.nameTextView);
            this.selectView = (ImageView)view.findViewById(R.id.selectImageView);
        }

        @Override
        public void bindData(int position, UserInfo data) {
            GlideImageLoader.loadUrlSquare(this.avatarView, data.avatarUrl, R.drawable.user_profile_default);
            // INVISIBLE rather than GONE keeps the frame's space, so rows with and without a frame
            // line up.
            if(TextUtils.isEmpty(data.faceFrame)) {
                this.beautifyView.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadUrl(this.beautifyView, data.faceFrame);
                this.beautifyView.setVisibility(View.VISIBLE);
            }

            this.nameView.setText(data.nickName);
            // data.id is boxed for the lookup, so it matches the Long values stored by the tap
            // handler.
            boolean isSelected = GroupInviteFriendFragment.this.selectedUids.contains(data.id);
            this.selectView.setSelected(isSelected);
        }
    }
}
