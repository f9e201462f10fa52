/*
 * Group page of the share picker. It loads the user's groups in one request and hands the response
 * to GroupDataManager, then lists each group with its icon and name. Tapping a row opens
 * ShareAlertDialog for that group with the share data the activity set.
 */
package com.dallevex.omhcg.ui.competition;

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
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.entity.CompetitionShareInfo;
import com.dallevex.omhcg.presenter.GroupMsgPresenter;
import com.dallevex.omhcg.ui.common.BaseListFragment;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class ShareToGroupListFragment extends BaseListFragment {

    /**
     * Package-private; set through setShareInfo by the activity's pager adapter and read when a
     * row is tapped.
     */
    CompetitionShareInfo shareInfo;

    public void setShareInfo(CompetitionShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    protected void initViews() {
        adapter = new ListAdapter();
        recyclerView.setRefreshEnabled(false);
        recyclerView.setPadding(0, ScreenUtil.dp2px(10.0F), 0, 0);
        recyclerView.setClipToPadding(false);
    }

    @Override
    protected void onLoadData() {
        // handleUserGroups runs in doOnNext, before onData, so GroupDataManager receives the
        // groups before the list shows them; the subscription ends at the fragment's DESTROY
        // event.
        GroupMsgPresenter.getUserGroups2()
                .doOnNext(GroupDataManager.getInstance()::handleUserGroups)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new TafDataObserver<GetUserGroupsRsp>() {
                    @Override
                    public void onData(GetUserGroupsRsp data) {
                        // The response carries the whole list with no paging, so hasMore is passed
                        // as false.
                        ShareToGroupListFragment.this.showData(data.list, false);
                    }
                });
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    private class ViewHolder extends BaseViewHolder<GroupComInfo> {

        private TextView nickView;
        private ImageView avatarView;

        public ViewHolder(View itemView) {
            super(itemView);
            nickView = itemView.findViewById(R.id.nickTextView);
            avatarView = itemView.findViewById(R.id.imageView);
        }

        @Override
        public void bind(int position, GroupComInfo info) {
            // Both lines read info.groupInfo, so every GroupComInfo in the list must carry a
            // non-null groupInfo.
            GlideImageLoader.loadRoundedCornersSized(avatarView, (Object) info.groupInfo.iconUrl,
                    12, R.drawable.group_profile_default);
            nickView.setText(info.groupInfo.ename);
            itemView.setOnClickListener(v -> onItemClick(info, v));
        }

        private void onItemClick(GroupComInfo info, View view) {
            ShareAlertDialog shareAlertDialog = new ShareAlertDialog(itemView.getContext());
            // Only the inner GroupInfo goes to the dialog, which uses its ename for the title and
            // its groupId and typeId when sending.
            shareAlertDialog.showGroupTitle(info.groupInfo, shareInfo);
            shareAlertDialog.show();
        }
    }

    private class ListAdapter extends SingleBaseAdapter<ViewHolder> {

        @Override
        public BaseViewHolder onCreateHolder(ViewGroup parent, int position) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_competition_share_list, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
