/*
 * Shows a paged game score leaderboard in a list: either a general ranking or a friends ranking,
 * chosen by the isFriend argument. initViews reads the arguments set by newInstance and picks one
 * of two adapters, each over its own list. loadRankings requests a page from GameRankingManager at
 * offset start, appends the returned ranks to the matching list and switches the load-more footer
 * on or off. Reaching the footer calls onLoadMore, which runs the same load path again. Both
 * adapters share bindItem, which draws the rank number, score, avatar, medal background and the
 * current user's highlight.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserScoreRank;
import com.dallevex.omhcg.model.entity.UserScoreRankInfo;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UserInfoUtils;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamGameRankingFragment extends BaseFragment implements OnLoadMoreListener {
    @Bind(R.id.recyclerview)
    IRecyclerView recyclerView;

    /**
     * Offset of the next page to request. After each result it is set from the response's start
     * value and then advanced by pageLimit, and no request is made once it reaches 10000.
     */
    private int start = 0;
    /**
     * Rows of the non-friend ranking, read by RankingAdapter by position; this class only ever
     * appends to it.
     */
    private List<UserScoreRank> scoreRanks = new ArrayList<>();
    /**
     * Rows of the friend ranking, read by FriendRankingAdapter; only one of the two lists is
     * filled, depending on isFriend.
     */
    private List<UserScoreRankInfo> scoreRankInfos = new ArrayList<>();
    private RankingBaseAdapter adapter;

    private int gameId;
    private int gameScoreRankType;
    private String country;
    private boolean isFriend;
    /**
     * Rank-number text colours indexed by list position: positions 0 to 3 each get their own
     * entry, position 4 and beyond share the last one, and the current user's row always uses
     * entry 0.
     */
    private int[] rankColors = {Color.parseColor("#1F1205"), Color.parseColor("#F7BC28"), Color.parseColor("#9DA4B6"), Color.parseColor("#E08C6E"), Color.parseColor("#BBB7B4")};

    /**
     * Stores the four settings in the fragment's arguments, so they survive the system recreating
     * the fragment; initViews reads them back under the same keys.
     */
    public static TeamGameRankingFragment newInstance(int gameId, int gameScoreRankType, String country, boolean isFriend) {
        TeamGameRankingFragment fragment = new TeamGameRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameId", gameId);
        bundle.putInt("gameScoreRankType", gameScoreRankType);
        bundle.putString("country", country);
        bundle.putBoolean("isFriend", isFriend);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leader_board;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initViews() {
        // The defaults apply when an argument is missing: country becomes null, isFriend false,
        // and missing ints read as 0.
        gameId = getArguments().getInt("gameId");
        gameScoreRankType = getArguments().getInt("gameScoreRankType");
        country = getArguments().getString("country", null);
        isFriend = getArguments().getBoolean("isFriend", false);

        // The adapter chosen here must agree with the isFriend branch in onResult, because each
        // adapter reads a different list and the response's ranks are cast to that list's element
        // type.
        if (isFriend) {
            adapter = new FriendRankingAdapter();
        } else {
            adapter = new RankingAdapter();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    protected void onLoadData() {
        loadRankings();
    }

    @SuppressLint("CheckResult")
    public void loadRankings() {
        // Load-more is switched off while a request is running, so the footer cannot start a
        // second, overlapping request; onResult switches it back on when more rows exist.
        recyclerView.setLoadMoreEnabled(false);
        if (start >= 10000) return;

        LogUtils.tag("GameRankingDialogFragment").d("loadMoreData gameScoreRankType %s country %s isFriend %s", gameScoreRankType, country, isFriend);
        // The subscription is disposed when the fragment is destroyed, so no result is delivered
        // after that point.
        GameRankingManager.getInstance().getRanksPaged(gameId, gameScoreRankType, UserManager.getUid(), start, country, isFriend)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        onResult(map);
                    }

                    public void onResult(Map<String, Object> hashMap) throws Exception {
                        // Drops a result that arrives while the fragment is detached, since
                        // getContext and the views can no longer be used then.
                        if (!isAdded()) return;

                        // The server's start replaces the local offset when present. Values are
                        // parsed via toString, so either a number or a numeric string works. A
                        // missing totalCount counts as 0.
                        start = hashMap.get("start") != null ? Integer.valueOf(hashMap.get("start").toString()) : start;
                        int totalCount = hashMap.get("totalCount") != null ? Integer.valueOf(hashMap.get("totalCount").toString()) : 0;

                        if (isFriend) {
                            // Friend responses carry UserScoreRankInfo items. The cast is
                            // unchecked, so a list of another element type fails only when an item
                            // is bound.
                            List<UserScoreRankInfo> userScoreRankInfoList = hashMap.get("ranks") != null ? (List<UserScoreRankInfo>) hashMap.get("ranks") : null;
                            if (userScoreRankInfoList != null && userScoreRankInfoList.size() > 0) {

                                LogUtils.tag("GameRankingDialogFragment").d("loadMoreData UserScoreRankInfo %s", userScoreRankInfoList.size());
                                scoreRankInfos.addAll(userScoreRankInfoList);
                                adapter.notifyDataSetChanged();

                                // Load-more stays on while the friend list holds at least one page
                                // limit of rows. For example, with a limit of 20, a first page of
                                // 12 rows switches it off.
                                if (scoreRankInfos.size() < GameRankingManager.getInstance().pageLimit) {
                                    recyclerView.setLoadMoreEnabled(false);
                                } else {
                                    recyclerView.setLoadMoreEnabled(true);
                                }
                            }
                        } else {
                            List<UserScoreRank> userScoreRanks = hashMap.get("ranks") != null ? (List<UserScoreRank>) hashMap.get("ranks") : null;
                            if (userScoreRanks != null && userScoreRanks.size() > 0) {
                                LogUtils.tag("GameRankingDialogFragment").d("loadMoreData UserScoreRank %s", userScoreRanks.size());
                        
                                scoreRanks.addAll(userScoreRanks);
                                adapter.notifyDataSetChanged();
                                // For example, with totalCount 45, two pages of 20 give 40 rows
                                // and load-more stays on; a third page of 5 brings the count to 45
                                // and switches it off.
                                if (scoreRanks.size() >= totalCount) {
                                    recyclerView.setLoadMoreEnabled(false);
                                } else {
                                    recyclerView.setLoadMoreEnabled(true);
                                }
                            }

                            // This check sits outside the non-empty test, so an empty or missing
                            // ranks list still sets load-more from totalCount. When totalCount is
                            // absent (0), load-more is always switched off.
                            if (scoreRanks.size() >= totalCount) {
                                recyclerView.setLoadMoreEnabled(false);
                            } else {
                                recyclerView.setLoadMoreEnabled(true);
                            }
                        }
                        // Moves past the page just received: if the response said start 40 and
                        // pageLimit is 20, the next request asks from 60.
                        start += GameRankingManager.getInstance().pageLimit;
                        LogUtils.d("GameFriendRankingFragment %s", start);
                        // Takes the footer out of the LOADING state that onLoadMore set, once a
                        // page has been handled.
                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) throws Exception {
                    }
                });
    }


    @Override
    public void onLoadMore(View view) {
        // Shows the loading footer, then reuses the first-load path, which continues from the
        // current start offset.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        onLoadData();
    }

    /**
     * Holds the binding logic shared by both lists. It holds no data itself, so getItemCount
     * returns 0 and bindHolder does nothing until a subclass supplies a list.
     */
    class RankingBaseAdapter extends RecyclerView.Adapter {
        /**
         * Pixel sizes are converted from dp once per adapter instance, not on every bind.
         */
        int itemBackgroundColor = Color.parseColor("#f6f6f5");
        int padLeft = ScreenUtil.dp2px(4.5f);
        int padRight = ScreenUtil.dp2px(1f);
        int padTop = ScreenUtil.dp2px(9.5f);
        int padBottom = ScreenUtil.dp2px(1);
        int firstIconWidth = ScreenUtil.dp2px(37);
        int firstIconHeight = ScreenUtil.dp2px(42);
        int defaultIconSize = ScreenUtil.dp2px(32f);

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((RecyclerViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @NonNull
        public RecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same item_ranking layout; viewType is ignored.
            return new RecyclerViewHolder(getContext(), LayoutInflater.from(getContext()).inflate(R.layout.item_ranking, parent, false));
        }

        public void bindHolder(@NonNull RecyclerViewHolder holder, int position) {

        }

        /**
         * Ranks 1 to 3 get a medal background and a larger, padded avatar; every other rank gets
         * no background and the default square size.
         */
        public void applyRankBackground(int rank, ImageView headImg) {
            // the tag remembers which layout was last applied, so it is only changed when needed
            Object object = headImg.getTag(R.id.tag_second);
            if (rank > 0 && rank < 4) {
                if (rank == 1) {
                    headImg.setBackgroundResource(R.drawable.bg_ranking_first);
                } else if (rank == 2) {
                    headImg.setBackgroundResource(R.drawable.bg_ranking_second);
                } else {
                    headImg.setBackgroundResource(R.drawable.bg_ranking_third);
                }
                // The medal drawable is set on every bind because it differs across ranks 1 to 3.
                // The size and padding are the same for all three, so they are skipped when the
                // view already has them.
                if (object != null && object.toString().equals("win")) {
                    return;
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headImg.getLayoutParams();

                headImg.setPadding(padLeft, padTop, padRight, padBottom);

                layoutParams.width = firstIconWidth;
                layoutParams.height = firstIconHeight;

                headImg.setLayoutParams(layoutParams);
                headImg.setTag(R.id.tag_second, "win");
            } else {
                if (object != null && object.toString().equals("lose")) {
                    return;
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headImg.getLayoutParams();
                headImg.setBackground(null);

                layoutParams.width = defaultIconSize;
                layoutParams.height = defaultIconSize;

                headImg.setLayoutParams(layoutParams);

                headImg.setTag(R.id.tag_second, "lose");
            }
        }

        /**
         * Draws one row from values that each subclass takes from its own item type. Rank 0 means
         * unranked, and any rank above 10000 is treated the same way: rank 10001, for example,
         * shows an empty rank text over the no-rank bar.
         */
        public void bindItem(RecyclerViewHolder holder, int position, int rank, long score, String icon, String nickName, final long uid, String bigHeadIcon, final long udbid) {

            RelativeLayout.LayoutParams layoutParams;
            if (rank > 10000) {
                rank = 0;
            }

            // The tag on the rank text records its last layout, "0" for the thin no-rank bar and
            // "1" for the wrap-content number, so a recycled view is laid out again only when that
            // state changes.
            Object rankViewTag = holder.getTextView(R.id.tv_ranking).getTag();

            layoutParams = (RelativeLayout.LayoutParams) holder.getTextView(R.id.tv_ranking).getLayoutParams();
            // Rank 0 switches to the bar unless the tag already says "0"; the first test handles a
            // null tag before the second calls toString. A ranked row goes back to wrap-content
            // only when the view is new or still shows the bar.
            if ((rank == 0 && rankViewTag == null) || (rank == 0 && !rankViewTag.toString().equals("0"))) {

                layoutParams.width = ScreenUtil.dp2px(13);
                layoutParams.height = ScreenUtil.dp2px(1);
                holder.getTextView(R.id.tv_ranking).setBackgroundResource(R.drawable.bg_no_rank);
                holder.getTextView(R.id.tv_ranking).setLayoutParams(layoutParams);

                holder.getTextView(R.id.tv_ranking).setTag("0");

            } else if ((rankViewTag == null || ((rank > 0) && rankViewTag.toString().equals("0")))) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.getTextView(R.id.tv_ranking).setBackground(null);
                holder.getTextView(R.id.tv_ranking).setLayoutParams(layoutParams);

                holder.getTextView(R.id.tv_ranking).setTag("1");
            }

            if (rank > 0) {
                holder.getTextView(R.id.tv_ranking).setText(String.valueOf(rank));
            } else {
                holder.getTextView(R.id.tv_ranking).setText("");
            }

            holder.getTextView(R.id.tv_score).setText(GameRankingManager.formatScore(score));
            holder.getTextView(R.id.tv_nickname).setText(nickName);
            holder.getTextView(R.id.tv_no_ranking).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_score).setVisibility(View.VISIBLE);
            GlideImageLoader.loadAvatar(holder.getImageView(R.id.iv_head), icon, R.drawable.user_profile_default);
            // The frame overlay appears only for ranks above 3 that have a frame URL; ranks 1 to 3
            // get the medal background instead.
            if (rank > 3 && !TextUtils.isEmpty(bigHeadIcon)) {
                GlideImageLoader.loadImage(holder.getImageView(R.id.iv_beautify), bigHeadIcon);
                holder.getImageView(R.id.iv_beautify).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_beautify).setVisibility(View.INVISIBLE);
            }

            applyRankBackground(rank, holder.getImageView(R.id.iv_head));

            // For example, position 2 uses rankColors[2], while position 7 is past the five
            // entries and uses rankColors[4].
            int tvColor = position >= rankColors.length ? rankColors[rankColors.length - 1] : rankColors[position];
            // The background is cleared before the current-user check, so a recycled view from the
            // highlighted row does not keep its colour.
            holder.itemView.setBackground(null);
            // On the current user's row, an unranked user sees the no-ranking label instead of a
            // score. At position 0 the row is also highlighted and shows the user's own face frame
            // from UserManager, replacing the frame chosen above.
            if (uid == UserManager.getUid()) {
                tvColor = rankColors[0];
                if (rank <= 0) {
                    holder.getTextView(R.id.tv_no_ranking).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_score).setText("0");
                    holder.getTextView(R.id.tv_score).setVisibility(View.INVISIBLE);
                }
                if (position == 0) {
                    holder.itemView.setBackgroundColor(itemBackgroundColor);
                    if (!TextUtils.isEmpty(UserManager.getFaceFrame()) && rank > 3) {
                        GlideImageLoader.loadImage(holder.getImageView(R.id.iv_beautify), UserManager.getFaceFrame());
                        holder.getImageView(R.id.iv_beautify).setVisibility(View.VISIBLE);
                    } else {
                        holder.getImageView(R.id.iv_beautify).setVisibility(View.INVISIBLE);
                    }
                }
            }
            holder.getTextView(R.id.tv_ranking).setTextColor(tvColor);

            // A new listener is set on each bind so that it captures this row's uid, name and
            // icon; the isAdded check ignores clicks made after the fragment has left its
            // activity.
            holder.getImageView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isAdded()) {
                        UserInfoUtils.showUserInfo((RxAppCompatActivity) getActivity(), uid, nickName, icon, -1, udbid);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    }

    /**
     * Binds the non-friend list, whose items keep the user's details in a nested UserMini.
     */
    class RankingAdapter extends RankingBaseAdapter {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((RecyclerViewHolder) holder, position);
        }

        @Override
        public void bindHolder(@NonNull RecyclerViewHolder holder, int position) {
            UserScoreRank userScoreRank = scoreRanks.get(position);
            UserMini userMini = userScoreRank.user;
            bindItem(holder, position, userScoreRank.rank, userScoreRank.score, userMini.avatarUrl, userMini.nickName, userMini.uid, userMini.faceFrame, userMini.udbId);
        }

        @Override
        public int getItemCount() {
            return scoreRanks.size();
        }
    }

    /**
     * Binds the friend list, whose UserScoreRankInfo items carry the user's details directly.
     */
    class FriendRankingAdapter extends RankingBaseAdapter {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((RecyclerViewHolder) holder, position);
        }

        @Override
        public void bindHolder(@NonNull RecyclerViewHolder holder, int position) {
            UserScoreRankInfo userScoreRank = scoreRankInfos.get(position);
            bindItem(holder, position, userScoreRank.rank, userScoreRank.score, userScoreRank.avatarUrl, userScoreRank.nickName, userScoreRank.uid, userScoreRank.faceFrame, userScoreRank.udbid);
        }

        @Override
        public int getItemCount() {
            return scoreRankInfos.size();
        }
    }
}
