/*
 * Shows the blacklist of one group and lets the viewer remove members from it. onLoadData fetches
 * the list for groupId and copies it into blacklistUsers, which backs the adapter. A tap on a
 * row's delete icon goes from ViewHolder through the listener that MyListAdapter hands out to
 * cancelBlacklist. cancelBlacklist sends the cancel request and, on success, drops the user
 * locally, redraws and posts event 33 with the uid. Both requests read groupId, so it needs its
 * value before onLoadData runs. Pull-to-refresh is turned off.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.BlackListReq;
import com.dallevex.omhcg.hcg.BlackListRsp;
import com.dallevex.omhcg.hcg.BlackMemberCancelReq;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.ui.common.BaseListFragment;
import com.dallevex.omhcg.ui.common.JceDataObserver;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupBlacklistFragment extends BaseListFragment {
    /**
     * Public so the host can assign it; stays 0 if never set, and that 0 is then sent in both
     * requests.
     */
    public long groupId;
    /**
     * Local copy of the rows on screen; each change is followed by showData with this same list,
     * so removals here reach the adapter.
     */
    private List<UserMini> blacklistUsers = new ArrayList<>();
    /**
     * 6dp converted to pixels once at construction and used as the list's top and bottom padding.
     */
    private int padding = ScreenUtil.dpToPx(6f);

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        recyclerView.setPadding(0, padding, 0, padding);
        // Without this, rows would be clipped at the padding edge instead of scrolling into the
        // padded area.
        recyclerView.setClipToPadding(false);
        // The listener is set right after the adapter is built, before any holder exists, so every
        // holder the adapter creates receives it.
        adapter = new MyListAdapter();
        ((MyListAdapter) adapter).setOnDeleteClickListener(
                (mini) -> GroupBlacklistFragment.this.cancelBlacklist(mini));
    }

    /**
     * The request names the group, the current user's id model and the member to remove, taken
     * from the row that was tapped.
     */
    private void cancelBlacklist(final UserMini mini) {
        BlackMemberCancelReq cancelReq = new BlackMemberCancelReq();
        cancelReq.groupId = groupId;
        cancelReq.tId = UserManager.getUserIdModel();
        cancelReq.uid = mini.uid;
        RetrofitManager.getInstance().create(GroupChatApi.class).blackMemberCancel(cancelReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new JceDataObserver() {
                    @Override
                    public void onSuccess() {
                        // Removes the same UserMini instance that was bound to the tapped row,
                        // then redraws from the shortened list.
                        blacklistUsers.remove(mini);
                        showData(blacklistUsers, false);
                        // Event 33 carries the removed member's uid, boxed as a Long.
                        EventBusUtil.post(33, Long.valueOf(mini.uid));
                    }

                    @Override
                    public void showErrorCode(int code) {
                        // Code 807 gets the same handling as success: the entry is dropped and
                        // event 33 posted. Every other error code leaves the list as it was.
                        if (code == 807) {
                            blacklistUsers.remove(mini);
                            showData(blacklistUsers, false);
                            EventBusUtil.post(33, Long.valueOf(mini.uid));
                        }
                    }
                });
    }

    @Override
    protected void onLoadData() {
        BlackListReq req = new BlackListReq();
        req.tId = UserManager.getUserIdModel();
        req.groupId = groupId;
        RetrofitManager.getInstance().create(GroupChatApi.class).blackList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new TafDataObserver<BlackListRsp>() {
                    @Override
                    public void onData(BlackListRsp rsp) {
                        // Clearing first makes each load replace the rows instead of appending to
                        // them, so a reload does not duplicate users.
                        blacklistUsers.clear();
                        blacklistUsers.addAll(rsp.list);
                        showData(blacklistUsers, false);
                    }

                    @Override
                    public void onEmpty() {
                        // Only the empty state is shown; blacklistUsers keeps whatever it held
                        // before.
                        showEmpty();
                    }
                });
    }

    /**
     * Keeps one delete listener and passes it into each view holder it creates. Holders keep the
     * reference they got at creation.
     */
    private static class MyListAdapter extends SingleBaseAdapter<UserMini> {
        private onDeleteClickListener deleteListener;

        @Override
        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_group_blacklist, parent, false));
            viewHolder.setOnDeleteClickListener(deleteListener);
            return viewHolder;
        }

        public void setOnDeleteClickListener(onDeleteClickListener listener) {
            this.deleteListener = listener;
        }
    }

    private static class ViewHolder extends BaseViewHolder<UserMini> {
        ImageView avatarImage;
        ImageView faceFrameImage;
        TextView nameText;
        ImageView deleteImage;
        private onDeleteClickListener deleteListener;

        public void setOnDeleteClickListener(onDeleteClickListener listener) {
            this.deleteListener = listener;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.avatarImageView);
            faceFrameImage = (ImageView) itemView.findViewById(R.id.iv_beautify);
            nameText = (TextView) itemView.findViewById(R.id.nameTextView);
            deleteImage = (ImageView) itemView.findViewById(R.id.deleteImageView);
        }

        @Override
        public void bind(int pos, UserMini mini) {
            GlideImageLoader.loadUrlSquare(avatarImage, mini.avatarUrl,
                    R.drawable.user_profile_default);
            // With no face frame the overlay is made INVISIBLE, not GONE, so it still holds its
            // layout space.
            if (TextUtils.isEmpty(mini.faceFrame)) {
                faceFrameImage.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadUrl(faceFrameImage, mini.faceFrame);
                faceFrameImage.setVisibility(View.VISIBLE);
            }
            nameText.setText(mini.nickName);

            // With no listener the delete icon gets no click handler. The lambda captures this
            // bind's mini, so a recycled holder's handler always points at its current item.
            if (deleteListener != null) {
                deleteImage.setOnClickListener((view) -> onDeleteClicked(mini, view));
            }
        }

        private void onDeleteClicked(UserMini mini, View view) {
            deleteListener.onClick(mini);
        }
    }

    /**
     * Callback from a row's delete icon to the fragment, carrying the user bound to that row.
     */
    private interface onDeleteClickListener {
        void onClick(UserMini mini);
    }
}
