/*
 * Lists the groups the user belongs to, from one GroupMsgPresenter.getUserGroups2 request, with no
 * paging. Each response passes through GroupDataManager.handleUserGroups before it reaches the
 * list. Tapping a row opens a ShareIMAlertDialog titled for that group and carrying the share info
 * set through setShareInfo. Results stop arriving once the fragment is destroyed.
 */
package com.dallevex.niko.livingroom.activity.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.GetUserGroupsRsp;
import com.dallevex.omhcg.hcg.GroupComInfo;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.entity.IMShareInfo;
import com.dallevex.omhcg.presenter.GroupMsgPresenter;
import com.dallevex.omhcg.ui.common.BaseListFragment;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class ShareToIMGroupListFragment extends BaseListFragment {

    /**
     * Passed unchanged to each dialog opened from a row.
     */
    private IMShareInfo shareInfo;

    @Override
    protected void initViews() {
        adapter = new ListAdapter();
        recyclerView.setRefreshEnabled(false);
        recyclerView.setPadding(0, ScreenUtil.dp2px(10), 0, 0);
        recyclerView.setClipToPadding(false);
    }

    @Override
    protected void onLoadData() {
        GroupMsgPresenter.getUserGroups2()
                .doOnNext(GroupDataManager.getInstance()::handleUserGroups)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new TafDataObserver<GetUserGroupsRsp>() {
                    @Override
                    public void onData(GetUserGroupsRsp rsp){
                        // hasMore is false because the full group list arrives in one response.
                        showData(rsp.list, false);
                    }
                });
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    public void setShareInfo(IMShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    private class ViewHolder extends BaseViewHolder<GroupComInfo> {
        private ImageView avatarImageView;
        private TextView nickTextView;


        public ViewHolder(View view) {
            super(view);
            nickTextView = view.findViewById(R.id.nickTextView);
            avatarImageView = view.findViewById(R.id.imageView);

        }

        @Override
        public void bindData(int position, GroupComInfo info) {
            // Each row's GroupComInfo wraps the GroupInfo that supplies the icon and the name
            // shown.
            GroupInfo model = info.groupInfo;
            GlideImageLoader.loadRoundedCornersSized(avatarImageView, (Object) model.iconUrl, 12, R.drawable.group_profile_default);
            nickTextView.setText(model.ename);

            // Re-set on each bind so a recycled row opens the dialog for the group it currently
            // shows.
            itemView.setOnClickListener((v) -> {
                openShareDialog(info, v);
            });

        }

        private void openShareDialog(GroupComInfo info, View v) {
            ShareIMAlertDialog dialog = new ShareIMAlertDialog(itemView.getContext());
            // The dialog receives the inner GroupInfo, not the wrapper, so it uses that object's
            // name, group id and type id.
            dialog.showGroupTitle(info.groupInfo, shareInfo);
            dialog.show();
        }
    }


    private class ListAdapter extends SingleBaseAdapter<ViewHolder> {

        @Override
        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // Shares its row layout with the friend list.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_share_list, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
