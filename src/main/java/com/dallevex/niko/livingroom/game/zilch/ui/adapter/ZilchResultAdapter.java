/*
 * Presents one RecyclerView list made of two sections: the final player rows first, then the
 * per-round history rows rendered by an embedded ZilchRoundResultAdapter. Positions at or after
 * players.size() are shifted down by that count and handed to the round adapter. The round
 * adapter's view types are shifted up by VIEW_TYPE_ROUND_OFFSET, so they never collide with the
 * player type, and are shifted back before creation is delegated. Player rows show an avatar, a
 * reward count and dice faces parsed from a JSON list stored in each player's sResult.
 */
package com.dallevex.niko.livingroom.game.zilch.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.Show.ZilchPlayer;
import com.duowan.Show.ZilchPlayerHistory;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.R;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ZilchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A private copy, so later changes to the list passed to setData are not seen here.
     */
    private ArrayList<ZilchPlayer> players = new ArrayList<>();
    /**
     * Used here only through delegation. The notifyDataSetChanged call made inside setHistory is
     * therefore not what refreshes this list; setData's own notify does.
     */
    private ZilchRoundResultAdapter roundAdapter = new ZilchRoundResultAdapter();
    private static final int VIEW_TYPE_PLAYER = 0;
    /**
     * The round adapter's types 0, 1 and 2 become 10, 11 and 12, which keeps them apart from
     * VIEW_TYPE_PLAYER, which is 0.
     */
    private static final int VIEW_TYPE_ROUND_OFFSET = 10;

    /**
     * Indexed by die face, so index 0 is the entry for no value and index 6 is the highest face.
     */
    private int[] diceIcons = new int[]{R.drawable.niko_game_dice_0, R.drawable.niko_game_dice_1,
            R.drawable.niko_game_dice_2, R.drawable.niko_game_dice_3, R.drawable.niko_game_dice_4,
            R.drawable.niko_game_dice_5, R.drawable.niko_game_dice_6};

    /**
     * A null argument leaves that section as it was, so passing only history keeps the current
     * players.
     */
    public void setData(ArrayList<ZilchPlayer> players, ArrayList<ZilchPlayerHistory> history) {
        if (players != null) {
            this.players.clear();
            this.players.addAll(players);
        }
        if (history != null) {
            this.roundAdapter.setHistory(history);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 players, position 5 maps to round item 2, and its type is 10 plus that
        // item's type.
        if (position < players.size()) {
            return VIEW_TYPE_PLAYER;
        }
        return VIEW_TYPE_ROUND_OFFSET + roundAdapter.getItemViewType(position - players.size());
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PLAYER) {
            return new ZilchResultAdapterViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.niko_layout_zilch_result_fragment_item, parent, false));
        }
        return roundAdapter.onCreateViewHolder(parent, viewType - VIEW_TYPE_ROUND_OFFSET);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type != VIEW_TYPE_PLAYER) {
            // Both the view type and the position are derived the same way as in getItemViewType,
            // so the round adapter receives its own index.
            roundAdapter.onBindViewHolder(holder, position - players.size());
            return;
        }
        if (holder instanceof ZilchResultAdapterViewHolder) {
            // Safe to index players directly here, because player rows occupy positions 0 to
            // players.size() - 1.
            ZilchPlayer data = players.get(position);

            ZilchResultAdapterViewHolder playerHolder = (ZilchResultAdapterViewHolder) holder;
            ImageLoadManager.getInstance().with(playerHolder.avatar.getContext()).url(data.sAvatarUrl).asCircle().
                    placeHolder(R.drawable.place_holder_avatar_circle).into(playerHolder.avatar);
            playerHolder.diamondText.setText("x" + data.iRewardDiamond);
            ArrayList<Integer> diceList = null;
            try {
                // If parsing throws, diceList stays null and the dice images are not touched, so a
                // reused holder keeps whatever faces it last showed.
                diceList = GsonUtil.fromJson(data.sResult, new TypeToken<List<Integer>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (diceList != null) {
                for (int i = 0; i < playerHolder.diceIconLayout.getChildCount(); i++) {
                    // Children beyond the parsed list count as 0. Values are then clamped to 0
                    // through 6. Example: [3, 9] with three image children gives faces 3, 6 and a
                    // blank.
                    int diceNum = i < diceList.size() ? diceList.get(i) : 0;
                    if (diceNum <= 0) {
                        diceNum = 0;
                    }
                    if (diceNum >= diceIcons.length - 1) {
                        diceNum = diceIcons.length - 1;
                    }

                    ImageView imageView = (ImageView) playerHolder.diceIconLayout.getChildAt(i);
                    if (diceNum == 0) {
                        imageView.setImageResource(ResourceUtils.getColor(com.dallevex.base.R.color.transparent));
                    } else {
                        imageView.setImageResource(diceIcons[diceNum]);
                    }
                }
            }
            // Rows alternate between the two colors by absolute position in the combined list.
            playerHolder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.color_f1e7ff : R.color.color_d8bdff);
        }
    }

    @Override
    public int getItemCount() {
        // The round section's size comes from the round adapter, so setHistory changes it without
        // touching players.
        return players.size() + roundAdapter.getItemCount();
    }

    private static class ZilchResultAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView diamondText;
        LinearLayout diceIconLayout;

        ZilchResultAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            diamondText = itemView.findViewById(R.id.tv_dice_coin);
            diceIconLayout = itemView.findViewById(R.id.ll_dice_icon);
        }
    }
}
