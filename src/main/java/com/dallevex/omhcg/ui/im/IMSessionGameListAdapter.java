/*
 * RecyclerView adapter for the game list in an IM session. It keeps its own copy of the games and
 * binds name, cover and download progress for each row. While GameInviteManager reports a game as
 * pending, an animated invite indicator replaces its play button. Row taps go to a Listener.
 * refreshGame and refreshGameStatus rebind every row with a given gameId, so the pending state is
 * read again.
 */
package com.dallevex.omhcg.ui.im;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.manager.GameInviteManager;
import com.dallevex.omhcg.util.FontUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.util.DownloadProgressView;

import java.util.ArrayList;
import java.util.List;

public class IMSessionGameListAdapter extends RecyclerView.Adapter<IMSessionGameListAdapter.VH> {
    /**
     * The adapter's own list: updateGames copies into it. getGames hands out this same list, so
     * changes made through it are not announced to the RecyclerView.
     */
    private final List<Game> games = new ArrayList<>();
    private Listener listener;

    public IMSessionGameListAdapter(Listener listener) {
        this.listener = listener;
    }

    public void updateGames(List<Game> games) {
        this.games.clear();
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    public List<Game> getGames() {
        return games;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_session_game_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Game game = games.get(position);
        holder.nameText.setText(game.ename);
        GlideImageLoader.loadUrlWithPlaceholder(holder.coverImage, game.coverImage, R.drawable.img_game_default);
        holder.progressView.bindGame(game);

        // The pending state is read from GameInviteManager on each bind, not stored per game.
        boolean inviting = GameInviteManager.getInstance().isGamePending(game.gameId);
        holder.inviteSendingView.setVisibility(inviting ? View.VISIBLE : View.GONE);
        holder.playButton.setVisibility(inviting ? View.GONE : View.VISIBLE);

        if (inviting) {
            // Starts the sending animation on pending rows. The else branch clears any animation
            // left on a reused holder from an earlier pending game.
            holder.inviteSendingView.setAnimation(AnimationUtils.loadAnimation(holder.inviteSendingView.getContext(), R.anim.anim_game_invite_sending));
        } else {
            holder.inviteSendingView.clearAnimation();
        }
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Notifies every index whose gameId matches, so duplicates all rebind; no match does nothing.
     */
    public void refreshGame(int gameId) {
        for (int index = 0; index < games.size(); index++) {
            if (games.get(index).gameId == gameId) {
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Same row lookup as refreshGame: every row with this gameId is rebound.
     */
    public void refreshGameStatus(int gameId, boolean forcePlay) {
        for (int index = 0; index < games.size(); index++) {
            if (games.get(index).gameId == gameId) {
                notifyItemChanged(index);
            }
        }
    }

    class VH extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView nameText;
        TextView playButton;
        DownloadProgressView progressView;
        View inviteSendingView;
        View playContainer;

        VH(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            coverImage = itemView.findViewById(R.id.img_game_cover);
            progressView = itemView.findViewById(R.id.download_progress_view);
            playButton = itemView.findViewById(R.id.btn_play);
            inviteSendingView = itemView.findViewById(R.id.img_game_invite_sending);
            playContainer = itemView.findViewById(R.id.play_container);

            FontUtils.setSansFont(playButton);

            // Padding is set in code: 8 dp left and right, 2 dp top and bottom.
            int padX = ScreenUtil.dp2px(8.0F);
            int padY = ScreenUtil.dp2px(2.0F);
            playContainer.setPadding(padX, padY, padX, padY);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while a data change is pending; the
                    // check keeps games.get from getting an invalid index.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Game game = games.get(position);
                        if (listener != null) {
                            listener.onGameClick(game);
                        }
                    }
                }
            });
            // Adds a press scale effect to the whole row.
            UIUtil.addPressScaleEffect(new View[]{itemView});
        }
    }

    public interface Listener {
        void onGameClick(Game game);
    }
}
