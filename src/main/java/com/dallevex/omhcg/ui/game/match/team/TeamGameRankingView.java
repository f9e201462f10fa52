/*
 * Shows a short ranking list for one game inside a frame and opens the full ranking dialog when
 * tapped. setData stores the game id and calls loadRanks, which subscribes to GameRankingManager.
 * On a non-empty result it refills rankList, caps the visible count and refreshes the inner
 * adapter. The adapter's bindItem reads rankList and the colors set up in initView to style the
 * top three rows differently from the rest. The subscription is held in disposable and is disposed
 * when the view leaves the window.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserScoreRank;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamGameRankingView extends FrameLayout {

    /**
     * Set by setData; passed to the rank request, the click tracking event and the ranking dialog.
     */
    private int gameId;
    /**
     * Number of rows the adapter reports; it can be smaller than rankList.size() because it is
     * capped at 10 in loadRanks.
     */
    private int itemCount;

    private RecyclerView recyclerView;
    private LayoutInflater inflater;
    private View arrowView;

    private TeamGameRakingAdapter adapter;

    /**
     * Backing data for the adapter; it is changed only inside the success callback of loadRanks.
     */
    private List<UserScoreRank> rankList = new ArrayList<>();

    /**
     * Parsed once in initView and reused by bindItem for avatar borders and rank label text.
     */
    private int colorGold;
    private int colorBlue;
    private int colorOrange;
    private int colorWhite;
    private int colorBrown;
    private int colorGray;

    /**
     * Holds only the most recent subscription made by loadRanks, so onDetachedFromWindow can
     * dispose it.
     */
    private Disposable disposable;

    public TeamGameRankingView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TeamGameRankingView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Loads ranks on every call; a new non-empty result replaces the previous list.
     */
    public void setData(int gameId) {
        this.gameId = gameId;
        loadRanks();
    }

    /**
     * Both constructors call this, so the layout, adapter, decoration and click listener are in
     * place before setData can trigger a load.
     */
    public void initView() {
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_team_game_ranking, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        arrowView = findViewById(R.id.iv_arrow);

        colorGold = Color.parseColor("#ffc938");
        colorBlue = Color.parseColor("#3882fe");
        colorOrange = Color.parseColor("#ff7b4b");
        colorWhite = Color.parseColor("#ffffff");
        colorBrown = Color.parseColor("#a23915");
        colorGray = Color.parseColor("#8B8B8B");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new TeamGameRakingAdapter();
        recyclerView.setAdapter(adapter);

        // Spacing in pixels: the first row gets edgeSpacing above it, the last gets itemSpacing
        // above and edgeSpacing below, and every other row gets itemSpacing above.
        final int edgeSpacing = ScreenUtil.dpToPx(13);
        final int itemSpacing = ScreenUtil.dpToPx(7);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter().getItemCount();
                int end = count - 1;
                // With a single row, pos 0 is also end, but this branch wins, so that row gets
                // only the top edge spacing and no bottom spacing.
                if (pos == 0) {
                    outRect.top = edgeSpacing;
                } else if (pos == end) {
                    outRect.bottom = edgeSpacing;
                    outRect.top = itemSpacing;
                } else {
                    outRect.top = itemSpacing;
                }
            }
        });

        // The whole frame opens the ranking dialog; UIUtil.isFastClick drops rapid repeat taps
        // before the event is tracked.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UIUtil.isFastClick()) {
                    return;
                }
                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_RANK_CLICK, "gameid", String.valueOf(gameId));
                GameRankingDialogFragment.show((BaseActivity) getContext(), gameId);
            }
        });
    }

    /**
     * The request arguments other than gameId and the current user id are passed through as given.
     * The result arrives as a Map and the list is read from its "ranks" entry.
     */
    public void loadRanks() {
        disposable = GameRankingManager.getInstance().getRanks(gameId, 2, UserManager.getUserId(), 0, null)
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        List<UserScoreRank> ranks = null;
                        // An absent entry leaves ranks null, and the size check below then skips
                        // any change to rankList.
                        if (map.get("ranks") != null) {
                            ranks = (List<UserScoreRank>) map.get("ranks");
                        }
                        if (ranks != null && ranks.size() > 0) {
                            rankList.clear();
                            rankList.addAll(ranks);
                            // The current user is left out when ranked first
                            UserScoreRank scoreRank1 = rankList.get(0);
                            if (scoreRank1.user.uid == UserManager.getUserId()) {
                                rankList.remove(scoreRank1);
                            }
                            // Example: 12 ranks with the current user first become 11 after the
                            // removal, so 10 rows are shown; 5 ranks with someone else first show
                            // 5.
                            itemCount = Math.min(10, rankList.size());
                            // A full refresh is needed because getItemCount returns itemCount,
                            // which was just changed, rather than the list size.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Disposing here stops a result that arrives after the view is detached from updating rankList
     * or the adapter.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Inner, non-static class, so it reads the outer rankList, itemCount, inflater, colors and
     * gameId directly.
     */
    class TeamGameRakingAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            bindItem((RecyclerViewHolder) holder, i);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return createItemHolder(viewGroup, i);
        }

        @NonNull
        public RecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(getContext(), inflater.inflate(R.layout.item_team_game_ranking, parent, false));
        }

        /**
         * Positions range from 0 to itemCount - 1, and itemCount never exceeds rankList.size(), so
         * get(position) stays in bounds. A null entry leaves the recycled row as it was.
         */
        public void bindItem(@NonNull RecyclerViewHolder viewHolder, int position) {
            UserScoreRank userScoreRank = rankList.get(position);
            if (userScoreRank == null) {
                return;
            }
            UserMini userMini = userScoreRank.user;

            // Rank 1 row: gold border or a face frame overlay, with a brown label on a dark yellow
            // circle.
            if (position == 0) {
                if (userMini != null) {
                    // With no face frame, the avatar gets a gold border and the overlay is hidden.
                    // With a face frame, the avatar is drawn without a border and the frame image
                    // is shown over it.
                    if (TextUtils.isEmpty(userMini.faceFrame)) {
                        GlideImageLoader.loadWithBorder(viewHolder.getImageView(R.id.iv_head), userMini.avatarUrl, R.drawable.user_profile_default, 2, colorGold);
                        GlideImageLoader.loadWithBorder(viewHolder.getImageView(R.id.iv_head), userMini.avatarUrl, R.drawable.user_profile_default, 2, colorGold);
                        viewHolder.getImageView(R.id.iv_beautify).setVisibility(View.INVISIBLE);
                    } else {
                        GlideImageLoader.loadWithPlaceholder(viewHolder.getImageView(R.id.iv_head), userMini.avatarUrl, R.drawable.user_profile_default);
                        GlideImageLoader.load(viewHolder.getImageView(R.id.iv_beautify), userMini.faceFrame);
                        viewHolder.getImageView(R.id.iv_beautify).setVisibility(View.VISIBLE);
                    }
                }
                viewHolder.getTextView(R.id.tv_count).setBackgroundResource(R.drawable.bg_dark_yellow_circle);
                viewHolder.getTextView(R.id.tv_count).setTextColor(colorBrown);
                // The label shows the 1-based rank: position 0 shows "1".
                viewHolder.getTextView(R.id.tv_count).setText(String.valueOf(position + 1));
            } else if (position == 1) {
                if (userMini != null) {
                    GlideImageLoader.loadWithBorder(viewHolder.getImageView(R.id.iv_head), userMini.avatarUrl, R.drawable.user_profile_default, 2, colorBlue);
                }
                viewHolder.getTextView(R.id.tv_count).setTextColor(colorWhite);
                viewHolder.getTextView(R.id.tv_count).setBackgroundResource(R.drawable.bg_dark_blue_circle);
                viewHolder.getTextView(R.id.tv_count).setText(String.valueOf(position + 1));
            } else if (position == 2) {
                if (userMini != null) {
                    GlideImageLoader.loadWithBorder(viewHolder.getImageView(R.id.iv_head), userMini.avatarUrl, R.drawable.user_profile_default, 2, colorOrange);
                }
                viewHolder.getTextView(R.id.tv_count).setTextColor(colorWhite);
                viewHolder.getTextView(R.id.tv_count).setBackgroundResource(R.drawable.bg_dark_orange_circle);
                viewHolder.getTextView(R.id.tv_count).setText(String.valueOf(position + 1));
            } else {
                // Rank 4 and below share one style: white border, gray text on a white circle.
                if (userMini != null) {
                    GlideImageLoader.loadWithBorder(viewHolder.getImageView(R.id.iv_head), userMini.avatarUrl, R.drawable.user_profile_default, 2, colorWhite);
                }
                viewHolder.getTextView(R.id.tv_count).setTextColor(colorGray);
                viewHolder.getTextView(R.id.tv_count).setBackgroundResource(R.drawable.bg_white_circle);
                viewHolder.getTextView(R.id.tv_count).setText(String.valueOf(position + 1));
            }
            // Each row does the same as the frame's own click, so a tap on a row and a tap
            // elsewhere in the view both open the dialog.
            viewHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UIUtil.isFastClick()) {
                        return;
                    }
                    TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_RANK_CLICK, "gameid", String.valueOf(gameId));
                    GameRankingDialogFragment.show((BaseActivity) getContext(), gameId);
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }
    }

}
