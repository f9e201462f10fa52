/*
 * RecyclerView adapter for SimpleCompetitionInfo cards. refresh replaces the list and keeps the
 * total count and award list for callers to read back. createItemViewHolder fixes the card width
 * when fillWidth is false. bind picks the rank-one award and the sign-up text, and sets a click
 * that reports the tap and opens CompetitionSignUpActivity.
 */
package com.dallevex.omhcg.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.SimpleCompetitionInfo;
import com.dallevex.omhcg.hcg.TicketAward;
import com.dallevex.omhcg.ui.competition.CompetitionSignUpActivity;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Competition cards: the game cover, its name, the first award and the sign-up state. A tap opens
 * the competition's sign-up screen. In a grid (fillWidth) a card takes its column's width; in a
 * horizontal list it has a fixed width. from tells where the list is shown (1 hall, 2 competition
 * center) for the click report.
 */
public class CompetitionAdapter extends SingleBaseAdapter<SimpleCompetitionInfo> {
    /** Card width in a horizontal list, in dp. */
    private static final int CARD_WIDTH_DP = 140;

    /**
     * Chosen once at construction, so one adapter always lays out its cards the same way.
     */
    private final boolean fillWidth;
    private final int from;
    /**
     * Kept as passed to refresh; not derived from the list size.
     */
    private int competitionCount;
    /**
     * Starts empty so getAwards has a list before the first refresh.
     */
    private List<TicketAward> awards = new ArrayList<>();

    public CompetitionAdapter(boolean fillWidth, int from) {
        this.fillWidth = fillWidth;
        this.from = from;
    }

    /**
     * Replaces the list with the hall's recommended competitions, their total count and awards.
     */
    public void refresh(int competitionCount, List<TicketAward> awards, List<SimpleCompetitionInfo> competitions) {
        this.competitionCount = competitionCount;
        // A null award list becomes an empty one, so getAwards never returns null.
        this.awards = awards == null ? new ArrayList<TicketAward>() : awards;
        setData(competitions);
    }

    public int getCompetitionCount() {
        return competitionCount;
    }

    public List<TicketAward> getAwards() {
        return awards;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition, parent, false);
        // In a grid the layout's own width is kept; otherwise 140dp is converted to pixels with
        // ScreenUtil.dp2px.
        if (!fillWidth) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = ScreenUtil.dp2px(CARD_WIDTH_DP);
            view.setLayoutParams(params);
        }
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<SimpleCompetitionInfo> {
        ImageView coverView;
        TextView nameView;
        ImageView awardImageView;
        TextView awardView;
        TextView statusView;

        ViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            awardImageView = (ImageView) itemView.findViewById(R.id.iv_award);
            awardView = (TextView) itemView.findViewById(R.id.tv_award);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
        }

        @Override
        public void bind(int position, final SimpleCompetitionInfo info) {
            if (info == null) {
                return;
            }
            // The item's context is used both for the strings and to start the activity.
            final Context context = itemView.getContext();
            // The cover loads only when the competition carries a game.
            if (info.game != null) {
                GlideImageLoader.loadUrlWithPlaceholder(coverView, info.game.coverImage, R.drawable.place_holder_game);
            }
            nameView.setText(info.ename);
            // the award the sign-up screen shows: the first rank award (taType 2) of rank 1
            TicketAward award = null;
            if (!CollectionUtils.isEmpty(info.ticketAwardList)) {
                for (TicketAward a : info.ticketAwardList) {
                    // The award == null test keeps the first match; e.g. with two taType 2 awards
                    // starting at level 1, the earlier one in the list is shown.
                    if (a.taType == 2 && a.startLevel == 1 && award == null) {
                        award = a;
                    }
                }
            }
            // Both award views are shown or hidden together on every bind, since holders are
            // reused across competitions.
            if (award != null) {
                GlideImageLoader.loadUrl(awardImageView, award.goodImgUrl);
                awardView.setText(context.getString(R.string.competition_award_amount, award.amount, award.unit));
                awardImageView.setVisibility(View.VISIBLE);
                awardView.setVisibility(View.VISIBLE);
            } else {
                awardImageView.setVisibility(View.GONE);
                awardView.setVisibility(View.GONE);
            }
            // Signed up with a rank, e.g. rank 3 of total 50, shows the rank text filled with 3
            // and 50; signed up with rank 0 shows the signed-up text; any signUp other than 1
            // offers sign-up.
            if (info.signUp == 1 && info.rank > 0) {
                statusView.setText(context.getString(R.string.competition_my_rank, info.rank, info.total));
            } else if (info.signUp == 1) {
                statusView.setText(R.string.competition_signed_up);
            } else {
                statusView.setText(R.string.competition_sign_up);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a game, the sign-up screen gets game id 0.
                    int gameId = info.game != null ? info.game.gameId : 0;
                    // The event carries from and competitionId as strings and is sent before the
                    // screen opens.
                    TrackerManager.getInstance().onEvent(EventEnum.BATTLECENTER_BATTLELIST_CLICK,
                            "from", String.valueOf(from), "competitionId", String.valueOf(info.competitionId));
                    CompetitionSignUpActivity.startCompetition(context, info.competitionId, gameId);
                }
            });
        }
    }
}
