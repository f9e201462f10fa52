/*
 * RecyclerView adapter for the expanded more-games list. Like the session game list it copies
 * games in and forwards row taps to a Listener. There is no invite state; rows show name, rounded
 * cover and download progress only.
 */
package com.dallevex.omhcg.ui.im;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.util.DownloadProgressView;

import java.util.ArrayList;
import java.util.List;

public class IMSessionMoreGameListAdapter extends RecyclerView.Adapter<IMSessionMoreGameListAdapter.VH> {
    /**
     * Filled only by updateGames, which replaces the contents with a copy of the given list.
     */
    private final List<Game> games = new ArrayList<>();
    private Listener listener;

    public IMSessionMoreGameListAdapter(Listener listener) {
        this.listener = listener;
    }

    public void updateGames(List<Game> games) {
        this.games.clear();
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself; changes made through it are not announced to the
     * RecyclerView.
     */
    public List<Game> getGames(){
        return games;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_session_more_game_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Game game = games.get(position);
        holder.nameText.setText(game.ename);
        // Loads the cover with 18 as the corner value and the default game image as placeholder.
        GlideImageLoader.loadRoundedCornersSized(holder.coverImage, (Object) game.coverImage, 18, R.drawable.img_game_default);
        holder.progressView.bindGame(game);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    class VH extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView nameText;
        DownloadProgressView progressView;

        VH(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_game_name);
            coverImage = itemView.findViewById(R.id.img_game_cover);
            progressView = itemView.findViewById(R.id.download_progress_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION during a pending data change is ignored, so games.get never gets
                    // an invalid index.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Game game = games.get(position);
                        if (listener != null) {
                            listener.onGameClick(game);
                        }
                    }
                }
            });
            UIUtil.addPressScaleEffect(new View[]{itemView});
        }

    }

    public interface Listener {
        void onGameClick(Game game);
    }
}
