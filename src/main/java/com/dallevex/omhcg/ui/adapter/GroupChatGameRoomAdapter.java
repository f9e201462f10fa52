/*
 * Lists group-chat game battles. Each battle gets a two-seat row or a multi-seat row, chosen by
 * whether its game's playMode is 2. Battles live in the adapter's own list and are matched by
 * battleId. setBattles, prependBattles, appendBattles, addFirst, moveToTop, addBattle and
 * removeBattle change that list without notifying, so the caller must refresh; updateBattle
 * notifies its own row. Each row shows join or cancel depending on whether the current user is in
 * the battle, and a tap on the action area passes the battle to the Listener.
 */
package com.dallevex.omhcg.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GroupBattleData;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.ui.im.groupchat.GroupGameManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.util.DownloadProgressView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GroupChatGameRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private WeakReference<Activity> activityRef;
    private Listener listener;

    /**
     * Returned by getItemViewType for any playMode other than 2, selecting the two-seat layout.
     */
    public static final int TYPE_1V1 = 5;

    public static final int TYPE_RESERVED_6 = 6;
    public static final int TYPE_RESERVED_7 = 7;
    public static final int TYPE_RESERVED_8 = 8;
    public static final int TYPE_RESERVED_9 = 9;

    public static final int TYPE_RESERVED_10 = 10;

    /**
     * Returned when playMode is 2 and selects the multi-seat layout; onBindViewHolder casts
     * holders by these two values.
     */
    private static final int TYPE_MULTI = 11;


    /**
     * Created in the constructor and owned by the adapter; only updateBattle among the mutators
     * notifies RecyclerView.
     */
    private ArrayList<GroupBattleData> battles;

    public GroupChatGameRoomAdapter(Activity activity, Listener listener) {
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
        battles = new ArrayList<>();
    }

    public void setBattles(List<GroupBattleData> battles) {
        // Copies the given battles, so later edits to the caller's list do not reach the adapter;
        // nothing is notified.
        this.battles.clear();
        this.battles.addAll(battles);
    }

    public void prependBattles(List<GroupBattleData> battles) {
        // Inserts the whole list at the front in its own order: [C] with [A, B] prepended becomes
        // [A, B, C].
        this.battles.addAll(0, battles);
    }

    public void appendBattles(List<GroupBattleData> battles) {
        this.battles.addAll(battles);
    }

    public void addFirst(GroupBattleData groupBattleData) {
        battles.add(0, groupBattleData);
    }

    /**
     * Matches by battleId with TextUtils.equals, which treats two null ids as equal. A match is
     * removed and the passed object is inserted at 0, so [A, B, C] with a newer B gives [B', A,
     * C]; with no match the battle is simply inserted at 0.
     */
    public void moveToTop(GroupBattleData groupBattleData) {
        int index = -1;
        for (int i = 0; i < battles.size(); i++) {
            if (TextUtils.equals(battles.get(i).battleId, groupBattleData.battleId)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            battles.add(0, groupBattleData);
        } else {
            battles.remove(index);
            battles.add(0, groupBattleData);
        }
    }

    public void addBattle(GroupBattleData battle) {
        battles.add(battle);
    }

    /**
     * 根据battleId删除GroupBattleData
     */
    public void removeBattle(String battleId) {
        if (battles == null || battles.size() < 1) {
            return;
        }
        // A null id returns at once. Entries with a null battleId never match, since equals is
        // called on the given id, and only the first match is removed.
        if (battleId == null) {
            return;
        }

        GroupBattleData removeBattle = null;
        for (GroupBattleData b : battles) {
            if (battleId.equals(b.battleId)) {
                removeBattle = b;
                break;
            }
        }

        if (removeBattle != null) {
            battles.remove(removeBattle);
        }
    }

    /**
     * Replaces the first entry with the same battleId and notifies only that position; a battle
     * not yet in the list is not added.
     */
    public void updateBattle(GroupBattleData battle) {
        for (int i = 0; i < battles.size(); i++) {
            if (TextUtils.equals(battles.get(i).battleId, battle.battleId)) {
                battles.set(i, battle);
                notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // battle.game must be non-null, since its playMode is read for every position.
        if (battles.get(position).game.playMode == 2) {
            return TYPE_MULTI;
        } else {
            return TYPE_1V1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MULTI) {
            // Inflates with the activity's context, so the activity must still be reachable
            // whenever rows are created.
            View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.group_chat_multi_game_room_item, parent, false);
            return new VHMulti(view);
        } else {
            View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.group_chat_game_room_item, parent, false);
            return new VH1v1(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder building VH1v1 for TYPE_1V1 and VHMulti otherwise,
        // from the same getItemViewType result.
        if (getItemViewType(position) == TYPE_1V1) {
            ((VH1v1) holder).bindData(battles.get(position));
        } else {
            ((VHMulti) holder).bindData(battles.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return battles.size();
    }

    class VH1v1 extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView actionButton;
        View actionContainer;
        ImageView coverImage;
        ImageView profileImage;
        ImageView profileImage1;

        ImageView beautifyImage;
        ImageView beautifyImage1;

        DownloadProgressView progressView;

        public VH1v1(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.game_name);
            actionButton = itemView.findViewById(R.id.btn_action);
            actionContainer = itemView.findViewById(R.id.action_container);
            coverImage = itemView.findViewById(R.id.game_cover);
            profileImage = itemView.findViewById(R.id.profile);
            profileImage1 = itemView.findViewById(R.id.profile1);
            beautifyImage = itemView.findViewById(R.id.iv_beautify);
            beautifyImage1 = itemView.findViewById(R.id.iv_beautify1);
            progressView = itemView.findViewById(R.id.download_progress_view);
        }

        public void bindData(GroupBattleData battle) {
            if (battle == null) {
                return;
            }
            GlideImageLoader.loadCornerImageSized(coverImage, battle.game.coverImage, 5, R.drawable.group_chat_img_game_default, false, false, false, false);
            nameText.setText(battle.game.ename);

            // The joined state comes from GroupGameManager.isUserInBattle, whereas VHMulti checks
            // player uids itself. Joined shows the cancel style and text, and otherwise the join
            // style in white.
            if (GroupGameManager.isUserInBattle(battle)) {
                actionButton.setBackgroundResource(R.drawable.group_chat_game_room_cancel);
                actionButton.setText(R.string.group_game_room_cancel);
                actionButton.setTextColor(0xFFFC6249);
            } else {
                actionButton.setBackgroundResource(R.drawable.group_chat_game_room_join);
                actionButton.setText(R.string.group_game_room_join);
                actionButton.setTextColor(0xFFFFFFFF);
            }

            progressView.bindGame(battle.game);

            // Null or empty players leave both avatars untouched, so a recycled holder keeps the
            // avatars it showed before.
            if (battle.players != null && battle.players.size() > 0) {
                // With one player, seat 1 is first reset to the default avatar with no frame, then
                // case 1 fills seat 0.
                if (battle.players.size() == 1) {
                    GlideImageLoader.loadResource(profileImage1, R.drawable.user_profile_default);
                    beautifyImage1.setVisibility(View.INVISIBLE);
                }
                // case 2 has no break and falls through into case 1, so two players fill seat 1
                // and then seat 0. A size above 2 matches no case, and neither seat is loaded.
                switch (battle.players.size()) {
                    case 2: {
                        GlideImageLoader.loadWithPlaceholder(profileImage1, battle.players.get(1).avatarUrl, R.drawable.user_profile_default);
                        if (TextUtils.isEmpty(battle.players.get(1).faceFrame)) {
                            beautifyImage1.setVisibility(View.INVISIBLE);
                        } else {
                            GlideImageLoader.loadImage(beautifyImage1, battle.players.get(1).faceFrame);
                            beautifyImage1.setVisibility(View.VISIBLE);
                        }
                    }
                    case 1: {
                        GlideImageLoader.loadWithPlaceholder(profileImage, battle.players.get(0).avatarUrl, R.drawable.user_profile_default);
                        if (TextUtils.isEmpty(battle.players.get(0).faceFrame)) {
                            beautifyImage.setVisibility(View.INVISIBLE);
                        } else {
                            GlideImageLoader.loadImage(beautifyImage, battle.players.get(0).faceFrame);
                            beautifyImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Rebound each time and captures this battle, so a tap reports the battle currently
            // shown.
            actionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBattleClick(battle);
                    }
                }
            });
        }
    }

    class VHMulti extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView actionButton;
        View actionContainer;
        ImageView coverImage;
        DownloadProgressView progressView;

        FlexboxLayout playersLayout;

        VHMulti(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.game_name);
            actionButton = itemView.findViewById(R.id.btn_action);
            actionContainer = itemView.findViewById(R.id.action_container);
            coverImage = itemView.findViewById(R.id.game_cover);
            progressView = itemView.findViewById(R.id.download_progress_view);

            playersLayout = itemView.findViewById(R.id.players);

        }

        void bindData(GroupBattleData battle) {
            if (battle == null) {
                return;
            }
            GlideImageLoader.loadCornerImageSized(coverImage, battle.game.coverImage, 5, R.drawable.group_chat_img_game_default, false, false, false, false);
            nameText.setText(battle.game.ename);

            boolean alreadyJoined = false;
            // battle.players may be null here, and then the loop is skipped. Joined means
            // the current uid appears among the players.
            if (battle.players != null) {
                for (UserMini p : battle.players) {
                    if (p.uid == UserManager.getUserId().longValue()) {
                        alreadyJoined = true;
                        break;
                    }
                }
            }

            if (alreadyJoined) {
                actionButton.setBackgroundResource(R.drawable.group_chat_game_room_cancel);
                actionButton.setText(R.string.group_game_room_cancel);
                actionButton.setTextColor(0xFFFC6249);
            } else {
                actionButton.setBackgroundResource(R.drawable.group_chat_game_room_join);
                actionButton.setText(R.string.group_game_room_join);
                actionButton.setTextColor(0xFFFFFFFF);
            }

            progressView.bindGame(battle.game);

            // With null players the method returns here, before the seats are rebuilt and before
            // the click listener is set, so such a row gets no new listener in this bind.
            if (battle.players == null) {
                return;
            }

            // Clearing first stops a recycled row from piling up avatar views from earlier binds.
            playersLayout.removeAllViews();
            int width;
            // Games with 5 or 6 seats give the players area a width of 72 dp, and all others 100
            // dp; the width is written back through its existing layout params.
            if (battle.game.maxPlayers == 5 || battle.game.maxPlayers == 6) {
                width = ScreenUtil.dip2px(72);
            } else {
                width = ScreenUtil.dip2px(100);
            }
            ViewGroup.LayoutParams lp = playersLayout.getLayoutParams();
            lp.width = width;
            playersLayout.setLayoutParams(lp);

            // one avatar slot per seat, empty seats show the default avatar
            for (int i = 0; i < battle.game.maxPlayers; i++) {
                ImageView iv = new ImageView(playersLayout.getContext());
                // Each seat is 21 dp square, with 2 dp of margin above and below.
                ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ScreenUtil.dip2px(21), ScreenUtil.dip2px(21));
                mlp.topMargin = mlp.bottomMargin = ScreenUtil.dip2px(2);
                iv.setLayoutParams(mlp);
                playersLayout.addView(iv);

                // Seats run to maxPlayers, not to the player count. maxPlayers 4 with 2 players
                // loads two avatars and two defaults, and players beyond maxPlayers are not drawn.
                if (i >= battle.players.size()) {
                    GlideImageLoader.loadResource(iv, R.drawable.user_profile_default);
                } else {
                    GlideImageLoader.loadWithPlaceholder(iv, battle.players.get(i).avatarUrl, R.drawable.user_profile_default);
                }
            }

            actionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBattleClick(battle);
                    }
                }
            });
        }
    }

    /**
     * Called with the battle bound to the tapped row's action area; what joining or cancelling
     * does is up to the implementer.
     */
    public interface Listener {
        void onBattleClick(GroupBattleData battle);
    }
}
