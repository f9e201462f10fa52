/*
 * Turns a list of per-round Zilch histories into a flat list of rows and renders it. Each round
 * contributes a header row with its number, one row per player, and a plain spacer row. setHistory
 * rebuilds the flat items list, and the view type, creation and binding methods all read it by
 * position. Player rows show the avatar, the dice faces, and a total in which each unknown die
 * adds a "?". The current user's row is highlighted.
 */
package com.dallevex.niko.livingroom.game.zilch.ui.adapter;

import android.content.Context;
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
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ZilchRoundResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    // 玩家
    private static final int TYPE_PLAYER = 0;
    // 轮次
    private static final int TYPE_HEADER = 1;
    // 底部
    private static final int TYPE_BOTTOM = 2;

    /**
     * Flat rows in display order. Each row records its type, its round, and the player for player
     * rows.
     */
    private ArrayList<ZilchRoundResultBean> items = new ArrayList<>();

    private int[] diceIcons = new int[]{R.drawable.niko_game_dice_0, R.drawable.niko_game_dice_1,
            R.drawable.niko_game_dice_2, R.drawable.niko_game_dice_3, R.drawable.niko_game_dice_4,
            R.drawable.niko_game_dice_5, R.drawable.niko_game_dice_6};

    /**
     * Null is ignored and the existing rows stay. Example: two rounds with 3 and 2 players become
     * 9 rows: H P P P B H P P B.
     */
    public void setHistory(ArrayList<ZilchPlayerHistory> history) {
        if (history == null) {
            return;
        }
        items.clear();
        for (ZilchPlayerHistory data : history) {
            ZilchRoundResultBean headerItem = new ZilchRoundResultBean();
            headerItem.type = TYPE_HEADER;
            headerItem.round = data.iRound;
            items.add(headerItem);

            // vZilchPlayerList is iterated directly, so each history entry must carry a non-null
            // list.
            for (ZilchPlayer playerData : data.vZilchPlayerList) {
                ZilchRoundResultBean item = new ZilchRoundResultBean();
                item.type = TYPE_PLAYER;
                item.round = data.iRound;
                item.player = playerData;
                items.add(item);
            }

            ZilchRoundResultBean bottomItem = new ZilchRoundResultBean();
            bottomItem.type = TYPE_BOTTOM;
            bottomItem.round = data.iRound;
            items.add(bottomItem);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_PLAYER:
                return new ZilchRoundResultAdapterViewHolder(LayoutInflater.from(context).
                        inflate(R.layout.niko_layout_zilch_round_result_fragment_item, parent, false));
            case TYPE_HEADER:
                return new ZilchRoundResultHeaderViewHolder(LayoutInflater.from(context).
                        inflate(R.layout.niko_layout_zilch_round_result_fragment_item_header, parent, false));
            case TYPE_BOTTOM:
            // Any type other than player or header gets the spacer, which is built in code at the
            // dp22 height and has no layout file.
            default:
                View view = new View(context);
                int h = context.getResources().getDimensionPixelOffset(R.dimen.dp22);
                view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
                view.setBackgroundResource(R.color.color_f1e7ff);
                return new ZilchRoundResultBottomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ZilchRoundResultBean item;
        switch (getItemViewType(position)) {
            case TYPE_PLAYER:
                if (holder instanceof ZilchRoundResultAdapterViewHolder) {
                    ZilchPlayer data = items.get(position).player;

                    ZilchRoundResultAdapterViewHolder playerHolder = (ZilchRoundResultAdapterViewHolder) holder;
                    ImageLoadManager.getInstance().with(playerHolder.avatar.getContext()).url(data.sAvatarUrl).asCircle().
                            placeHolder(R.drawable.place_holder_avatar_circle).into(playerHolder.avatar);
                    ArrayList<Integer> diceList = null;
                    try {
                        diceList = GsonUtil.fromJson(data.sResult, new TypeToken<List<Integer>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (diceList != null) {
                        int sum = 0;
                        // Counts dice whose value is 0 or less; these are drawn with the index-0
                        // icon and shown as "?" in the total.
                        int exsitedCount = 0;

                        for (int i = 0; i < playerHolder.diceIconLayout.getChildCount(); i++) {
                            ImageView imageView = (ImageView) playerHolder.diceIconLayout.getChildAt(i);
                            // Dice beyond the parsed list are cleared. Dice within it show a face,
                            // including the index-0 entry for unknown dice.
                            if (i < diceList.size()) {
                                int diceNum = diceList.get(i);
                                if (diceNum <= 0) {
                                    diceNum = 0;
                                    exsitedCount++;
                                } else {
                                    sum += diceNum;
                                }
                                // Values above 6 are clamped to the last icon, but the unclamped
                                // value has already been added to sum.
                                if (diceNum >= diceIcons.length - 1) {
                                    diceNum = diceIcons.length - 1;
                                }
                                imageView.setImageResource(diceIcons[diceNum]);
                            } else {
                                imageView.setImageResource(ResourceUtils.getColor(com.dallevex.base.R.color.transparent));
                            }
                        }
                        // Example: [2, 0, 5] gives sum 7 with one unknown, so the text is "7+?".
                        // For [0, 0] the text is "0+??". A list of all known dice shows only the
                        // sum.
                        StringBuilder sb = new StringBuilder();
                        sb.append(sum);
                        if (exsitedCount > 0) {
                            sb.append("+");
                        }

                        for (int i = 0; i < exsitedCount; i++) {
                            sb.append("?");
                        }

                        playerHolder.diceNumText.setText(sb);
                    }
                    // The current user's row gets the highlight color instead of the alternating
                    // background.
                    if (data.lUserId == UserManager.getUserId()) {
                        playerHolder.itemView.setBackgroundResource(R.color.color_60ffd527);
                    } else {
                        // position is this adapter's own index, which includes header and spacer
                        // rows, so the stripe pattern restarts in each round according to how many
                        // rows come before it.
                        playerHolder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.color_f1e7ff : R.color.color_d8bdff);
                    }
                }
                break;
            case TYPE_HEADER:
                if (holder instanceof ZilchRoundResultHeaderViewHolder) {
                    item = items.get(position);
                    ZilchRoundResultHeaderViewHolder headerHolder = (ZilchRoundResultHeaderViewHolder) holder;
                    // The round number comes from the bean, because header rows have no player.
                    headerHolder.roundText.setText("Round "+item.round);
                }
                break;
            // Spacer rows carry no data, so there is nothing to bind.
            case TYPE_BOTTOM:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * For header and spacer rows, player stays null; only player rows set it.
     */
    static class ZilchRoundResultBean {
        int type;
        int round;
        ZilchPlayer player;
    }

    private static class ZilchRoundResultAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView diceNumText;
        LinearLayout diceIconLayout;

        ZilchRoundResultAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            diceNumText = itemView.findViewById(R.id.tv_dice_num);
            diceIconLayout = itemView.findViewById(R.id.ll_dice_icon);
        }
    }


    private static class ZilchRoundResultHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView roundText;

        ZilchRoundResultHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            roundText = itemView.findViewById(R.id.tv_round_num);
        }
    }

    private static class ZilchRoundResultBottomViewHolder extends RecyclerView.ViewHolder {
        ZilchRoundResultBottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
