/*
 * Lists a user's games with cover, name and play count, plus either a win count or, for play mode
 * 3, a best score shortened by formatCount. Games arrive through addGames, which appends and
 * redraws the whole list; getGames returns that same backing list.
 */
package com.dallevex.omhcg.ui.user.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavoriteGameAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private BaseActivity activity;
    private List<UserGame> games = new ArrayList<>();

    public FavoriteGameAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void addGames(List<UserGame> games) {
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    public List<UserGame> getGames() {
        return games;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_favorite_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        UserGame userGame = games.get(position);
        Game game = userGame.getGame();
        // Without a Game the cover and name are not set, yet the counts below are still written,
        // using the win-count branch.
        if (game != null) {
            GlideImageLoader.loadRounded(holder.getImageView(R.id.iv_icon), game.coverImage, 10);
            holder.setText(R.id.iv_name, game.getEname());
        }
        // play mode 3 shows the best score instead of the win count
        if (game != null && game.getPlayMode() == 3) {
            String score = formatCount(userGame.getScore());
            holder.setText(R.id.tv_win_count, String.format(Locale.US, activity.getString(R.string.label_best_record), score));
        } else {
            holder.setText(R.id.tv_win_count, String.format(Locale.US, activity.getString(R.string.btn_win), userGame.getWinCount()));
        }
        holder.setText(R.id.tv_play_count, String.format(Locale.US, activity.getString(R.string.btn_play), userGame.getPlayCount()));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Values under 100000 print whole; from there, thousands get two decimals and k, millions and
     * billions three decimals with m or b. For example 99999 stays 99999, 123456 becomes 123.46k
     * and 2500000 becomes 2.500m.
     */
    private String formatCount(long count) {
        if (count == 0) {
            return "0";
        }
        String[] units = {"", "k", "m", "b"};
        double temp = count;
        // Negative values also take this branch and print as they are.
        if (temp < Math.pow(10, 5)) {
            return String.valueOf(count);
        } else if (temp < Math.pow(10, 6)) {
            return String.format(Locale.US, "%.2f%s", temp / Math.pow(10, 3), units[1]);
        } else if (temp < Math.pow(10, 9)) {
            return String.format(Locale.US, "%.3f%s", temp / Math.pow(10, 6), units[2]);
        } else {
            return String.format(Locale.US, "%.3f%s", temp / Math.pow(10, 9), units[3]);
        }
    }
}
