/*
 * Shows the user's friends, loaded page by page from FriendPresenter's local user search, in a
 * list. Tapping a row opens a ShareIMAlertDialog titled for that friend and carrying the share
 * info given through setShareInfo. Each load runs on an io thread and delivers on the main thread.
 * The result is dropped once the fragment is destroyed.
 */
package com.dallevex.niko.livingroom.activity.share;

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
import com.dallevex.omhcg.model.entity.IMShareInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.ui.common.BaseListFragment;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShareToIMFriendListFragment extends BaseListFragment {

    /**
     * page is advanced after each successful load, so the next load requests the following page.
     */
    private int page = 0;
    /**
     * Not passed to the presenter; it is only compared with the result size to decide whether
     * another page may follow.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Handed unchanged to every dialog opened from a row, so it should be set before the list is
     * tapped.
     */
    private IMShareInfo shareInfo;

    @Override
    protected void initViews() {
        adapter = new ListAdapter();
        // Pull-to-refresh is off, so loading goes only through onLoadData; the 10dp top padding
        // with clipToPadding false lets rows scroll under that gap.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setPadding(0, ScreenUtil.dp2px(10), 0, 0);
        recyclerView.setClipToPadding(false);

    }

    public void setShareInfo(IMShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    protected void onLoadData() {

        // The search is called with an empty query string and the current page number.
        FriendPresenter.searchLocalUserList("", page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CustomObserver<List<UserInfo>>() {
                    @Override
                    public void handleResult(List<UserInfo> data) {
                        // Exactly 20 items means more may follow; for example 7 items gives false,
                        // and a null or empty list also gives false. The page advances after every
                        // successful result, including an empty one.
                        boolean hasMore = CollectionUtils.isEmpty(data) ? false : data.size() == PAGE_SIZE;
                        page++;
                        showData(data, hasMore);
                    }


                    @Override
                    public void showError(Throwable e) {
                        // Errors go only to the base observer; page is not advanced, so the next
                        // load asks for the same page again.
                        super.showError(e);

                    }
                });

    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    private class ViewHolder extends BaseViewHolder<UserInfo> {
        private ImageView avatarImageView;
        private TextView nickTextView;


        public ViewHolder(View view) {
            super(view);
            nickTextView = view.findViewById(R.id.nickTextView);
            avatarImageView = (ImageView) view.findViewById(R.id.imageView);

        }

        @Override
        public void bindData(int position, UserInfo model) {
            GlideImageLoader.loadUrlSquare(avatarImageView, model.avatarUrl, R.drawable.user_profile_default);
            nickTextView.setText(model.nickName);

            // The listener is set again on each bind and captures the current model, so a recycled
            // row opens the dialog for the friend it now shows.
            itemView.setOnClickListener((v)->{
                openShareDialog(model, v);
            });

        }

        private void openShareDialog(UserInfo model, View v) {
            // A new dialog is built for each tap, so each dialog holds exactly one friend as its
            // target.
            ShareIMAlertDialog dialog = new ShareIMAlertDialog(itemView.getContext());
            dialog.showUserTitle(model, shareInfo);
            dialog.show();
        }

    }


    private class ListAdapter extends SingleBaseAdapter<ViewHolder> {

        @Override
        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // Uses the same row layout as the group list, with the same nickTextView and imageView
            // ids.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_share_list, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
