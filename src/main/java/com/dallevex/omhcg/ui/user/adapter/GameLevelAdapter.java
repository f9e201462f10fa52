/*
 * Lists a user's games with their grade: cover, name, a progress bar of experience toward the next
 * grade, the grade title and a level badge, plus play and win or best-score counts. Tapping a row
 * opens GameDesActivity for that game with the uid, nickname, avatar and face frame from userInfo,
 * and reports a tracker event with the game id and level. The games list is held as passed in, so
 * the caller's list is the adapter's data.
 */
package com.dallevex.omhcg.ui.user.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.GameGrade;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.ui.game.GameDesActivity;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GameLevelAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<UserGame> games = null;

    private FragmentActivity activity;
    private UserInfo userInfo;
    /**
     * Checked by icon string first; on a miss the badge background comes from
     * UIUtil.loadLevelBackground instead.
     */
    private Map<String,Drawable> drawableCache = new HashMap<>();

    public GameLevelAdapter(FragmentActivity activity, UserInfo userInfo, List<UserGame> games) {
        this.activity = activity;
        this.games = games;
        this.userInfo = userInfo;
    }

    public List<UserGame> getGames() {
        return games;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.view_game_level, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        final UserGame userGame = games.get(position);
        // userGame.game is read without a null check, so every entry needs a Game.
        GlideImageLoader.loadRounded(holder.getImageView(R.id.iv_game), userGame.game.coverImage, 15);
        holder.getTextView(R.id.tv_name).setText(userGame.game.ename);

        final GameGrade gameGrade = userGame.getGameGrade();
        // Without a grade, the progress bar, title and badge keep whatever a recycled holder last
        // showed.
        if (gameGrade != null) {
            ProgressBar progress = (ProgressBar) holder.getView(R.id.progress);
            // A nextGradeNeedExp of 0 would give the bar no range, so 100 is used instead; with 40
            // experience the bar then shows 40 of 100. Both values are cast to int.
            progress.setMax(gameGrade.nextGradeNeedExp == 0 ? 100 : (int) gameGrade.nextGradeNeedExp);
            progress.setProgress((int)gameGrade.currGradeHasExp);
            holder.getTextView(R.id.tv_grade_name).setText(gameGrade.currGradeTitle);

            holder.getTextView(R.id.tv_level).setText(gameGrade.currGrade);
            if (!StringUtil.isEmpty(gameGrade.icon)) {
                holder.getTextView(R.id.tv_level).setTag(gameGrade.icon);
                if (drawableCache.containsKey(gameGrade.icon)) {
                    holder.getTextView(R.id.tv_level).setBackground(drawableCache.get(gameGrade.icon));
                } else {
                    UIUtil.loadLevelBackground(gameGrade.icon,gameGrade.currGrade,holder.getTextView(R.id.tv_level));
                }
            }
        }

        // play mode 3 shows the best score instead of the win count
        if (userGame.game.getPlayMode() == 3) {
            // Unlike the favourites list, the score is shown raw through String.valueOf, not
            // shortened; the play-count line is the same in both branches.
            holder.setText(R.id.tv_win_count, String.format(Locale.US,
                    BaseApp.getInstance().getString(R.string.label_best_record), String.valueOf(userGame.getScore())));
            holder.setText(R.id.tv_play_count, String.format(Locale.US,
                    BaseApp.getInstance().getString(R.string.btn_play),String.valueOf(userGame.getPlayCount())));
        } else {
            holder.setText(R.id.tv_win_count, String.format(Locale.US,
                    BaseApp.getInstance().getString(R.string.btn_win),String.valueOf(userGame.getWinCount())));
            holder.setText(R.id.tv_play_count, String.format(Locale.US,
                    BaseApp.getInstance().getString(R.string.btn_play), String.valueOf(userGame.getPlayCount())));
        }

        holder.getView(R.id.view_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null userInfo the tap does nothing, neither navigation nor tracking.
                if (userInfo != null) {
                    GameDesActivity.start(activity, userGame, userInfo.uid, userInfo.nickName, userInfo.avatarUrl, userInfo.faceFrame);
                    // The level is sent as an empty string when the game has no grade.
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USERCARD_GRADE_CLICK, "gameId", String.valueOf(userGame.game.gameId), "level", gameGrade != null ? gameGrade.currGrade : "");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return games == null ? 0 : games.size();
    }

}
