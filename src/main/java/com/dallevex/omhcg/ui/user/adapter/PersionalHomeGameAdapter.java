/*
 * Shows a user's favourite games as tiles with a cover and a play count, appended through
 * addGames. Tapping any tile opens the full favourite-games screen for the profile's user id and
 * logs a tracking event.
 */
package com.dallevex.omhcg.ui.user.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.ui.user.FavoriteGameActivity;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersionalHomeGameAdapter extends RecyclerView.Adapter {
    private PersonalHomeActivity activity;
    private List<UserGame> games = new ArrayList<>();
    private Map<String, String> extras = new HashMap<>();
    private long userId;
    private boolean isLargeScreen = ScreenUtil.isLargeScreen(MyApplication.getInstance().getApplicationContext());

    public PersionalHomeGameAdapter(PersonalHomeActivity activity, long userId) {
        this.activity = activity;
        this.userId = userId;
    }

    /**
     * Appends to the existing list; a null argument makes addAll throw.
     */
    public void addGames(List<UserGame> games) {
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    @NonNull
    public RecyclerViewHolder createGameViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_persional_favorite_game, parent, false);
        return new RecyclerViewHolder(activity, view);
    }


    public void bindGame(@NonNull RecyclerViewHolder holder, int position) {
        UserGame gameItemInfo = games.get(position);
        Game gameInfo = gameItemInfo.getGame();
        // A tile without game data gets no cover loaded.
        if (gameInfo != null) {
            GlideImageLoader.loadCornerImage(holder.getImageView(R.id.iv_icon), gameInfo.coverImage, 10, false, false, false, false);
        }

        // The count passes through formatPlayCount, so 250000 shows as "Play 250K".
        holder.setText(R.id.tv_count, String.format("Play %s", formatPlayCount(gameItemInfo.getPlayCount())));
        UIUtil.addPressScaleEffect(new View[]{holder.itemView});

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tile opens the same screen; the tapped game is not passed on.
                FavoriteGameActivity.start(activity, userId);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PROFILE_FAVGAME_CLICK);
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }


    /**
     * Counts of 100000 or more are shown in thousands using integer division, so 123456 gives 123K
     * and 99999 stays 99999.
     */
    public String formatPlayCount(int playCount) {
        return playCount >= 100000 ? String.valueOf(playCount / 1000) + "K" : String.valueOf(playCount);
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
