/*
 * Friend page of the share picker. It pages through locally stored users and shows each as an
 * avatar and nickname row; tapping a row opens ShareAlertDialog for that friend with the share
 * data the activity handed in. Each load asks for the current page, then advances it and tells
 * showData whether another page may follow.
 */
package com.dallevex.omhcg.ui.competition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.entity.CompetitionShareInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.ui.common.BaseListFragment;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShareToFriendListFragment extends BaseListFragment {

    /**
     * page is the next page to request and advances after each loaded page; pageSize must match the
     * page size the presenter uses for hasMore to work.
     */
    private int page = 0;
    private final int pageSize = 20;
    private CompetitionShareInfo shareInfo;

    /**
     * Set by the activity's pager adapter on creation and on reattach; the value is read when a
     * row is tapped, not when it is bound.
     */
    public void setShareInfo(CompetitionShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    protected void initViews() {
        // Refresh is turned off, and page is never reset in this class. The 10dp top padding with
        // clipToPadding false leaves a gap above the first row but still lets rows scroll through
        // it.
        adapter = new ListAdapter();
        recyclerView.setRefreshEnabled(false);
        recyclerView.setPadding(0, ScreenUtil.dp2px(10.0F), 0, 0);
        recyclerView.setClipToPadding(false);
    }

    @Override
    protected void onLoadData() {
        // The query runs on the io scheduler and its result is handled on the main thread; the
        // subscription ends at the fragment's DESTROY event, so no result reaches a destroyed
        // fragment.
        FriendPresenter.searchLocalUserList("", page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CustomObserver<List<UserInfo>>() {
                    @Override
                    public void handleResult(List<UserInfo> userInfos) {
                        // A full page suggests more may follow: 20 users gives true, while 7
                        // users, an empty list or null gives false. A last page of exactly 20
                        // leads to one more request that comes back empty.
                        boolean hasMore = !CollectionUtils.isEmpty(userInfos) && userInfos.size() == pageSize;
                        // Advanced on every result, including an empty one, so the next call asks
                        // for the following page.
                        page++;
                        ShareToFriendListFragment.this.showData(userInfos, hasMore);
                    }

                    @Override
                    public void showError(Throwable t) {
                        // Errors only get the base handling, and page is not advanced, so the next
                        // load asks for the same page again.
                        super.showError(t);
                    }
                });
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    private class ViewHolder extends BaseViewHolder<UserInfo> {

        private TextView nickView;
        private ImageView avatarView;

        public ViewHolder(View itemView) {
            super(itemView);
            nickView = itemView.findViewById(R.id.nickTextView);
            avatarView = itemView.findViewById(R.id.imageView);
        }

        @Override
        public void bind(int position, UserInfo info) {
            GlideImageLoader.loadUrlSquare(avatarView, info.avatarUrl, R.drawable.user_profile_default);
            nickView.setText(info.nickName);
            // The listener is set on every bind because holders are reused, so each row opens the
            // dialog for the user it shows now.
            itemView.setOnClickListener(v -> onItemClick(info, v));
        }

        private void onItemClick(UserInfo info, View view) {
            // A new dialog is made for each tap; showUserTitle must run after the constructor has
            // found the title view and before show.
            ShareAlertDialog shareAlertDialog = new ShareAlertDialog(itemView.getContext());
            shareAlertDialog.showUserTitle(info, shareInfo);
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
