/*
 * Shows a list of games in a choose layout or a list layout, fixed at construction. setGames
 * copies the given games into the adapter's own list and redraws every row. A row tap looks up the
 * game at that row's current position and hands it to the Listener, and getRandomGame picks from
 * the same list.
 */
package com.dallevex.omhcg.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.view.util.DownloadProgressView;
import com.dallevex.omhcg.view.util.ImageCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GroupChatGameAdapter extends RecyclerView.Adapter<GroupChatGameAdapter.VH> {

    public static final int MODE_LIST = 0;
    public static final int MODE_CHOOSE = 1;

    private final List<Game> games = new ArrayList<>();
    private Listener listener;
    /**
     * Read only when inflating rows; MODE_CHOOSE selects the choose layout and any other value
     * falls back to the list layout.
     */
    private int mode;

    public interface Listener {
        void onGameClick(Game game);
    }

    public GroupChatGameAdapter(Listener listener, int mode) {
        super();
        this.listener = listener;
        this.mode = mode;
    }

    public void setGames(List<Game> games) {
        // Clearing and copying means later edits to the caller's list do not reach the adapter;
        // notifyDataSetChanged then rebinds every row.
        this.games.clear();
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindGame(holder, position);
    }

    @NonNull
    public VH createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mode == MODE_CHOOSE ? R.layout.group_chat_game_choose_list_item : R.layout.group_chat_game_list_item, parent, false);
        return new VH(view);
    }

    public void bindGame(@NonNull VH vh, int position) {
        Game game = games.get(position);
        // Each bind overwrites the cover, name and download progress, so a recycled row shows only
        // the current game.
        vh.coverImage.setImageView(game.coverImage);
        vh.nameText.setText(game.ename);
        vh.progressView.bindGame(game);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * The bound is size, so any game may be picked. An empty list throws.
     */
    public Game getRandomGame() {
        return games.get(new Random().nextInt(games.size()));
    }

    class VH extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageCardView coverImage;
        DownloadProgressView progressView;

        VH(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_game_name);
            coverImage = itemView.findViewById(R.id.item_game_image);
            progressView = itemView.findViewById(R.id.download_progress_view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after items move. NO_POSITION, reported while the adapter is being
                    // updated, is ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        Game game = games.get(adapterPosition);
                        if (listener != null) {
                            listener.onGameClick(game);
                        }
                    }
                }
            });
            UIUtil.addPressScaleEffect(itemView);
        }


    }
}
