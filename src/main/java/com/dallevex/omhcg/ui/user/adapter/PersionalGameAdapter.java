/*
 * Shows a user's games as tiles, from a list of either UserGame or RecentUserGame items chosen by
 * the oftenPlayed flag. Often-played tiles show a highlighted play count, while recently-played
 * tiles show a "me too" label and background only when flagged. Compact mode hides the text and
 * shrinks the cover to 52dp. Tapping a tile reports the game to the listener and, outside compact
 * mode, logs a tracking event for the list kind.
 */
package com.dallevex.omhcg.ui.user.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.RecentUserGame;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.util.List;
import java.util.Locale;

public class PersionalGameAdapter<T> extends RecyclerView.Adapter {
    private FragmentActivity activity;
    /**
     * The element type must match oftenPlayed, UserGame when true and RecentUserGame when false,
     * because bindGame casts each item.
     */
    private List<T> items;
    private boolean compact;
    private ItemClickListener itemClickListener;

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onGameClick(UserGame game);
    }

    private boolean oftenPlayed;

    public PersionalGameAdapter(FragmentActivity activity, List<T> items, boolean oftenPlayed, ItemClickListener listener) {
        this.items = items;
        this.activity = activity;
        this.oftenPlayed = oftenPlayed;
        itemClickListener = listener;
        notifyDataSetChanged();
    }

    /**
     * Triggers no refresh; the new mode applies to tiles bound afterwards and is read again on
     * each tap.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @NonNull
    public RecyclerViewHolder createGameViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_persional_game, parent, false);
        return new RecyclerViewHolder(activity, view);
    }


    public void bindGame(@NonNull RecyclerViewHolder holder, int position) {
        UserGame userGame = null;
        if (oftenPlayed) {
            userGame = (UserGame) items.get(position);
            int playCount = userGame.getPlayCount();
            // Wraps the play count in an orange font tag, formats it into the btn_play string and
            // parses the result as HTML, so only the number is coloured.
            holder.getTextView(R.id.tv_count).setText(Html.fromHtml(String.format(Locale.US, activity.getString(R.string.btn_play), "<font color=\"#fd7f1b\">" + playCount + "</font>")));
        } else {
            RecentUserGame recentUserGame = (RecentUserGame) items.get(position);

            userGame = recentUserGame.userGame;
            // A metoo of 1 shows both the label and its background; any other value hides both.
            if (recentUserGame.metoo == 1) {
                holder.getTextView(R.id.tv_count).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_count).setText(R.string.title_metoo_play);
                holder.getView(R.id.view_bg).setVisibility(View.VISIBLE);

            } else {
                holder.getView(R.id.view_bg).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_count).setVisibility(View.GONE);
            }
        }
        // Runs after both branches, so compact mode overrides the visibility set above; the cover
        // corner radius is 10 here and 15 otherwise.
        if (compact) {
            holder.getTextView(R.id.tv_name).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_count).setVisibility(View.GONE);
            holder.getView(R.id.view_bg).setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.getImageView(R.id.iv_game).getLayoutParams();

            params.width = ScreenUtil.dpToPx(52);
            params.height = ScreenUtil.dpToPx(52);
            holder.getImageView(R.id.iv_game).setLayoutParams(params);
            GlideImageLoader.loadRoundedCorners(holder.getImageView(R.id.iv_game), (Object) userGame.game.coverImage, 10);
        } else {
            GlideImageLoader.loadRoundedCorners(holder.getImageView(R.id.iv_game), (Object) userGame.game.coverImage, 15);
        }

        holder.getTextView(R.id.tv_name).setText(userGame.game.ename);


        // The anonymous listener needs a final copy to capture the game bound at this position.
        final UserGame clicked = userGame;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onGameClick(clicked);
                }

                // compact and oftenPlayed are read at tap time, so a compact change made after
                // binding still decides whether the event is logged.
                if (!compact) {
                    if (oftenPlayed) {

                        TrackerManager.getInstance().onEvent(EventEnum.PROFILE_OFTENPLAYED_CLICK);
                    } else {
                        TrackerManager.getInstance().onEvent(EventEnum.PROFILE_RECENTLYPLAYED_CLICK);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindGame((RecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createGameViewHolder(parent, viewType);
    }
}
