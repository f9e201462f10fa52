/*
 * Loads a competition's ranking page by page and shows each entry as a row with name, avatar,
 * frame, rank, score and awards. onLoadData sends a request for pageSize entries starting at
 * startRank, guarded by the loading flag. onRankListLoaded moves startRank past the last rank
 * received, decides whether more can be loaded, and passes the rows to showData. The user's own
 * RankData from each response goes to the listener the host activity registers, and competitionId
 * must be set by the host before loads begin.
 */
package com.dallevex.omhcg.ui.competition;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.RankData;
import com.dallevex.omhcg.hcg.RankListReq;
import com.dallevex.omhcg.hcg.RankListRsp;
import com.dallevex.omhcg.hcg.TicketAward;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.CompetitionApi;
import com.dallevex.omhcg.ui.common.BaseListFragment;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.CenterImageSpan;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoldRankFragment extends BaseListFragment {
    /**
     * Set directly by the host activity, and sent in every request as the competition to rank.
     */
    public long competitionId;
    /**
     * First rank of the next page to request; it starts at 1 and moves to the last rank received
     * plus one.
     */
    private long startRank = 1;
    private final int pageSize = 20;
    /**
     * Prevents overlapping requests. It is reset in onComplete and showError.
     */
    private boolean loading = false;
    /**
     * Receives the user's own entry from each response that carries one; while it is null, no one
     * is told.
     */
    private OnMyRankDataListener onMyRankDataListener;
    public void setOnMyRankDataListener(OnMyRankDataListener listener) {
        onMyRankDataListener = listener;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initViews() {
        recyclerView.setRefreshEnabled(false);
        adapter = new RankListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onLoadData() {

        // A call made while a request is in flight returns at once, so two pages with the same
        // startRank are not requested.
        if (loading) return;
        loading = true;
        RankListReq req = new RankListReq();
        req.competitionId = competitionId;
        // tId carries the signed-in user's id model, alongside the page window of startRank and
        // count.
        req.tId = UserManager.getUserIdModel();

        req.startRank = startRank;
        req.count = pageSize;

        RetrofitManager.getInstance().create(CompetitionApi.class)
                .rankList(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new TafDataObserver<RankListRsp>() {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loading = false;
                    }

                    @Override
                    public void showError(Throwable e) {
                        // The flag is cleared before the base error handling runs, as on success
                        // it is after super.onComplete, so a failed page can be requested again.
                        loading = false;
                        super.showError(e);
                    }

                    @Override
                    public void onData(RankListRsp data) {
                        onRankListLoaded(data);
                    }

                    public void onRankListLoaded(RankListRsp data) {

                        // The header listener is fed on every page whose response carries
                        // myRankData, not only the first.
                        if (onMyRankDataListener != null && data.myRankData != null) {
                            onMyRankDataListener.onLoaded(data.myRankData);
                        }

                        boolean showLoadMore = false;
                        // An empty or missing list leaves startRank unchanged and offers no
                        // load-more.
                        if (!CollectionUtils.isEmpty(data.rankList)) {
                            long rankIndex = data.rankList.get(data.rankList.size() - 1).rank;
                            // More is offered only when the last rank reaches the end of the
                            // requested window. With startRank 1 and pageSize 20, a last rank of
                            // 20 passes 20 <= 20 and the next request starts at 21. A last rank of
                            // 15 fails, so no more is offered, though startRank still moves to 16.
                            showLoadMore = startRank + pageSize - 1 <= rankIndex;
                            startRank = rankIndex + 1;
                        }

                        showData(data.rankList, showLoadMore);
                    }
                });
    }

    public interface OnMyRankDataListener {
        void onLoaded(RankData data);
    }

    /**
     * Single-type adapter whose rows are ViewHolder instances inflated from item_competition_rank.
     */
    private class RankListAdapter extends SingleBaseAdapter<RankData> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_rank, parent, false));
        }
    }

    /**
     * Row holder for one RankData; it finds its views once in the constructor and redraws every
     * field in bind, because rows are reused for other entries.
     */
    private class ViewHolder extends BaseViewHolder<RankData> {

        TextView nameView;
        ImageView avatarView;
        ImageView faceFrameView;
        TextView scoreView;
        TextView rankView;
        LinearLayout awardLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.nameTextView);
            avatarView = (ImageView) itemView.findViewById(R.id.avatarImageView);
            faceFrameView = (ImageView) itemView.findViewById(R.id.iv_beautify);
            rankView = (TextView) itemView.findViewById(R.id.rankTextView);
            scoreView = (TextView) itemView.findViewById(R.id.scoreTextView);
            awardLayout= (LinearLayout) itemView.findViewById(R.id.awardLayout);
        }

        @Override
        public void bind(int position, RankData item) {
            nameView.setText(item.nickName);
            GlideImageLoader.loadUrlSquare(avatarView, item.avatarUrl, R.drawable.group_profile_default);

            if (TextUtils.isEmpty(item.faceFrame)) {
                faceFrameView.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadUrl(faceFrameView, item.faceFrame);
                faceFrameView.setVisibility(View.VISIBLE);
            }

            long rank = item.rank;

            String rankStr;
            int rankColor;
            // Same rank rules as the activity header: 1, 2 and 3 get st, nd and rd in bold with
            // their own colors, and every other rank gets th in the regular face.
            if (rank == 1) {
                rankStr = rank + "st";
                rankColor = 0xFFF8BD00;
                rankView.setTypeface(Typeface.DEFAULT_BOLD);
            } else if (rank == 2) {
                rankStr = rank + "nd";
                rankColor = 0xFF9DA4B7;
                rankView.setTypeface(Typeface.DEFAULT_BOLD);
            } else if (rank == 3) {
                rankStr = rank + "rd";
                rankColor = 0xFFE28C6A;
                rankView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                rankStr = rank + "th";
                rankColor = 0xFF8F8882;
                rankView.setTypeface(Typeface.DEFAULT);
            }
            rankView.setTextColor(rankColor);
            rankView.setText(rankStr);
            scoreView.setText(String.valueOf(item.score));

            // A reused row still holds the previous entry's award views, so they are removed
            // before this entry's awards are added.
            awardLayout.removeAllViews();
            awardLayout.setVisibility(View.VISIBLE);

            awardLayout.setDividerDrawable(GoldRankFragment.this.getResources().getDrawable(R.drawable.divider_h_5));
            awardLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            int plusValue = 0;
            // goodType 3 awards are summed into one coin label placed after the images instead of
            // being drawn one by one; two of 40 and 60 give a single label for 100.
            for (TicketAward ticketAward : item.ticketAwardList) {
                if (ticketAward.goodType == 3) {
                    //gold
                    plusValue += ticketAward.amount;
                    continue;
                }
                ImageView itemIV = new ImageView(getActivity());
                itemIV.setBackgroundResource(R.drawable.competition_sign_up_rank_reward_shape_small);

                int padding = ScreenUtil.dpToPx(1);
                itemIV.setPadding(padding, padding, padding, padding);
                GlideImageLoader.loadImage(itemIV, ticketAward.goodImgUrl);
                awardLayout.addView(itemIV);
            }

            if (plusValue > 0) {
                TextView tv = new TextView(itemView.getContext());
                tv.setBackgroundResource(R.drawable.shape_competition_plus_bg);

                tv.setGravity(Gravity.CENTER);
                tv.setPadding(ScreenUtil.dpToPx(10), 0, ScreenUtil.dpToPx(10), 0);
                // The trailing 1 is replaced on screen by the coin icon span, which covers exactly
                // the last character.
                SpannableStringBuilder spannableStr = new SpannableStringBuilder(BalanceManager.formatBalance(plusValue) + " 1");
                spannableStr.setSpan(new CenterImageSpan(itemView.getContext(), R.drawable.icon_gold_coin_middle, 1), spannableStr.length() - 1, spannableStr.length(), 256);
                tv.setText(spannableStr);
                awardLayout.addView(tv);

            }

        }
    }


}
