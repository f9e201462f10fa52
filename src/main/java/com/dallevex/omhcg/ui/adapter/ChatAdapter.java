/*
 * Backs a group chat RecyclerView with one ordered list of GroupMessage rows and draws each row
 * with one of several holder layouts: the user's own and others' text, system notices, the user's
 * own game invites, game results sized by loser count, competition shares and living-room shares.
 * Callers change the list through the replace, prepend, append, add, remove and update methods.
 * getItemViewType then sorts each row by msgType, sender and result shape, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands each holder its message together with
 * the message before it. That previous message feeds the shared two-minute time-separator rule in
 * bindTimeInfo. User actions leave through the Listener interface, while game-state changes come
 * in through updateBattleData, markBattleTimeout and markBattleOver, which find rows by battleId.
 */
package com.dallevex.omhcg.ui.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.apkfuns.logutils.LogUtils;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GroupBattleData;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.ui.competition.ChatCompetitionShareHolder;
import com.dallevex.omhcg.ui.im.IMBaseGroupNobleHolder;
import com.dallevex.omhcg.ui.im.groupchat.GroupGameManager;
import com.dallevex.omhcg.ui.im.holder.LivingRoomShareHolder;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.AvatarViewWithFrame;
import com.dallevex.omhcg.view.chatview.LoadStatus;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder. They are separate from GroupMessage.msgType, so a row's msgType of 1 does
     * not mean view type 1. Only TYPE_LOADING is used both as a view type and as a msgType value.
     */
    public static final int TYPE_MY_TXT = 1;
    public static final int TYPE_OTHER_TXT = 2;
    public static final int TYPE_SYSTEM_MSG = 3;
    public static final int TYPE_MY_GAME_INVITE = 4;

    /**
     * Game-result layouts. 1v1 and 2v2 are chosen by play mode 1 and 4. The TEAM layouts are
     * chosen for play mode 2 by loser count: 3 losers give TEAM4, 4 give TEAM5, 5 or 6 give TEAM7,
     * and 7 or more give TEAM9.
     */
    public static final int TYPE_GAME_RESULT_1V1 = 5;
    public static final int TYPE_GAME_RESULT_2V2 = 6;
    public static final int TYPE_GAME_RESULT_TEAM4 = 7;
    public static final int TYPE_GAME_RESULT_TEAM5 = 8;
    public static final int TYPE_GAME_RESULT_TEAM7 = 9;
    public static final int TYPE_GAME_RESULT_TEAM9 = 10;

    /**
     * Layout for a multi-game invite (msgType 5) sent by the current user; msgType 5 rows from
     * other users fall back to the blank view type 0.
     */
    private static final int TYPE_MULTI_GAME = 11;
    /**
     * Both competition share types build the same holder class and differ only in the inflated
     * layout.
     */
    public static final int TYPE_COMPETITION_SHARE_MINE = 12;
    public static final int TYPE_COMPETITION_SHARE_OTHER = 13;

    /**
     * Both living-room share types also build one holder class; the type itself is passed into its
     * bind so the holder can tell the two apart.
     */
    public static final int TYPE_LIVING_ROOM_SHARE_OTHER = 14;
    public static final int TYPE_LIVING_ROOM_SHARE_MINE = 15;

    /**
     * Serves both as the view type of the spinner row and as the msgType of the placeholder
     * message that setLoadStatus inserts, so any row carrying msgType -1 is drawn as the loading
     * row.
     */
    public static final int TYPE_LOADING = -1;
    /**
     * Single source for every adapter callback: a row's index here is its adapter position. Every
     * structural change must therefore be paired with a notify call, made either by the method
     * itself (addMessage, removeMessage) or by the caller (replace, prepend, append,
     * setLoadStatus).
     */
    private List<GroupMessage> messages = new ArrayList<>();
    private Listener listener;
    /**
     * Last status applied by setLoadStatus, kept so that a repeated LOADING call does not insert a
     * second placeholder row.
     */
    private LoadStatus loadStatus;
    /**
     * Only read by openUserHome, where it goes into the tracking event as the group id.
     */
    private long groupId;

    /**
     * The listener may be null: every callback site checks for null first, and the long-press
     * handlers then return false so the press is not consumed.
     */
    public ChatAdapter(long groupId, Listener listener) {
        this.groupId = groupId;
        this.listener = listener;
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it skip both the notify
     * calls and the missing-battleData logging done by the mutators below.
     */
    public List<GroupMessage> getMessages() {
        return messages;
    }

    /**
     * Clears the rows and copies in the given batch in its order without notifying the view; the
     * caller must follow with a full refresh such as notifyDataSetChanged. A loading placeholder
     * at index 0 is dropped along with the other rows.
     */
    public void replaceMessages(List<GroupMessage> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        for (GroupMessage msg : messages) {
            // Invite rows (msgType 2 or 5) without battleData are kept in the list but logged.
            // Their holders stop binding when battleData is missing, and the battle lookup methods
            // skip such rows, so these rows can never show or change game status.
            if ((msg.msgType == 2 || msg.msgType == 5) && msg.battleData == null) {
                // battleData不应该为空
                LogUtils.tag("kestrel").e(new Exception("msg.battleData == null"));
            }
        }
    }

    /**
     * Inserts the whole batch at index 0, keeping its order, so its last item sits right before
     * the previous first row. There is no notify call. Because setLoadStatus(IDLE) only removes a
     * placeholder found at index 0, the loading row must be cleared before a batch is prepended in
     * front of it.
     */
    public void prependMessages(List<GroupMessage> messages) {
        this.messages.addAll(0, messages);
        for (GroupMessage msg : messages) {
            if ((msg.msgType == 2 || msg.msgType == 5) && msg.battleData == null) {
                // battleData不应该为空
                LogUtils.tag("kestrel").e(new Exception("msg.battleData == null"));
            }
        }
    }

    /**
     * Adds the batch after the existing rows in its given order. There is no notify call, so the
     * caller must report the inserted range or refresh.
     */
    public void appendMessages(List<GroupMessage> messages) {
        this.messages.addAll(messages);
        for (GroupMessage msg : messages) {
            if ((msg.msgType == 2 || msg.msgType == 5) && msg.battleData == null) {
                // battleData不应该为空
                LogUtils.tag("kestrel").e(new Exception("msg.battleData == null"));
            }
        }
    }

    /**
     * Adds one row at the end and notifies at its final index. For example, with 5 rows already
     * present the new row is reported as inserted at position 5.
     */
    public void addMessage(GroupMessage msg) {
        messages.add(msg);
        notifyItemInserted(messages.size() - 1);
        if ((msg.msgType == 2 || msg.msgType == 5) && msg.battleData == null) {
            // battleData不应该为空
            LogUtils.tag("kestrel").e(new Exception("msg.battleData == null"));
        }
    }

    /**
     * Matches on msgId rather than object identity. Only the first match is removed and notified,
     * and a message whose msgId is absent changes nothing.
     */
    public void removeMessage(GroupMessage msg) {
        for (int i = 0; i < messages.size(); i++) {
            GroupMessage groupMessage = messages.get(i);
            if (msg.msgId == groupMessage.msgId) {
                messages.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Returns up to count rows that come directly before to. Returns null when to is absent (index
     * -1) or is the first row (index 0). For example, index 10 with count 3 gives rows 7 to 9, and
     * index 2 with count 5 clamps to rows 0 and 1. The result is a subList view backed by
     * messages, so it must be copied before messages is structurally changed.
     */
    @Nullable
    public List<GroupMessage> getMessagesBefore(GroupMessage to, int count) {
        int index = messages.indexOf(to);
        if (index < 1) {
            return null;
        }
        return messages.subList(Math.max(0, index - count), index);
    }

    /**
     * Finds the row by object identity, scanning from the newest end, and notifies a change at
     * that index. When the same instance is not in the list, the message is appended through
     * addMessage instead. An equal but separate object is therefore added as a new row.
     */
    public void updateMessage(@NonNull GroupMessage groupMessage) {
        boolean update = false;
        for (int i = messages.size() - 1; i >= 0; i--) {
            GroupMessage msg = messages.get(i);
            if (msg == groupMessage) {
                update = true;
                msg.sendState = groupMessage.sendState;
                msg.gameStatus = groupMessage.gameStatus;
                notifyItemChanged(i);
                break;
            }
        }

        if (!update) {
            addMessage(groupMessage);
        }
    }

    /**
     * Swaps in fresh battle data on the newest row whose battleData has the same battleId, then
     * stops after one row. It does not check msgType, and it adds nothing when no row matches.
     * TextUtils.equals treats two null ids as equal, so data with a null battleId matches the
     * newest row whose battleId is also null.
     */
    public void updateBattleData(GroupBattleData data) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            GroupMessage msg = messages.get(i);
            if (msg.battleData != null && TextUtils.equals(msg.battleData.battleId, data.battleId)) {
                msg.battleData = data;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Marks the newest invite row (msgType 2 or 5) for this battle as timed out. Setting sendState
     * to 0 hides both the sending animation and the failed icon, since the holders only show them
     * for states 1, 2 and 3. MyGameInviteVH draws -2 through its catch-all timeout branch, and
     * MultiGameVH has an explicit branch for it.
     */
    public void markBattleTimeout(@NonNull String battleId) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            GroupMessage groupMessage = messages.get(i);
            if (groupMessage.msgType == 2 || groupMessage.msgType == 5) {
                if (null == groupMessage.battleData) {
                    // Invite rows without battleData cannot be matched, so they are logged and
                    // skipped instead of stopping the scan.
                    LogUtils.tag("kestrel").w("groupMessage.battleData==null type=%s  createTime=%s", groupMessage.msgType, groupMessage.createTime);
                } else {
                    // battleId must not be null because equals is called on it; a row whose
                    // battleId is null never matches.
                    if (battleId.equals(groupMessage.battleData.battleId)) {
                        groupMessage.sendState = 0;
                        groupMessage.gameStatus = -2; // 超时
                        notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Works like markBattleTimeout but sets gameStatus -4, which both invite holders draw as the
     * game-over state with the cancel button hidden.
     */
    public void markBattleOver(@NonNull String battleId) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            GroupMessage groupMessage = messages.get(i);
            if (groupMessage.msgType == 2 || groupMessage.msgType == 5) {
                if (null == groupMessage.battleData) {
                    LogUtils.tag("kestrel").w("groupMessage.battleData==null type=%s  createTime=%s", groupMessage.msgType, groupMessage.createTime);
                } else {
                    if (battleId.equals(groupMessage.battleData.battleId)) {
                        groupMessage.sendState = 0;
                        groupMessage.gameStatus = -4; // 结束
                        notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Adds or removes the loading row at the top of the list without notifying the view, so the
     * caller must refresh after calling it. A call with the status already held returns at once,
     * which prevents duplicate placeholders.
     */
    public void setLoadStatus(LoadStatus status) {
        if (loadStatus == status) {
            return;
        }

        loadStatus = status;

        // The placeholder is removed only when it is still at index 0. A row of msgType -1
        // anywhere else stays in the list.
        if (loadStatus == LoadStatus.IDLE) {
            if (messages != null && messages.size() > 0 && messages.get(0).msgType == TYPE_LOADING) {
                messages.remove(0);
            }
        } else if (loadStatus == LoadStatus.LOADING) {
            // Apart from msgType, the placeholder carries only the field values GroupMessage gets
            // when it is constructed. It is still passed as lastMsg to the holder of the row after
            // it.
            GroupMessage loading = new GroupMessage();
            loading.msgType = TYPE_LOADING;
            messages.add(0, loading);
        }
    }

    /**
     * Sorts rows into layouts by msgType, by whether userId equals the signed-in user's id, and
     * for results by play mode and loser count. It returns 0, which gets a blank view and no
     * binding, for: msgType 2 or 5 rows sent by others; play-mode-2 results with null losers or
     * fewer than 3 losers; play modes other than 1, 2 and 4; and any unlisted msgType.
     */
    @Override
    public int getItemViewType(int position) {
        GroupMessage msg = messages.get(position);
        if (msg.msgType == TYPE_LOADING) {
            return TYPE_LOADING;
        }
        // Text rows split on sender, so the same msgType 1 is drawn by MyTxtVH or OtherTxtVH.
        if (msg.msgType == 1) {
            if (msg.userId == UserManager.getUserId()) {
                return TYPE_MY_TXT;
            } else {
                return TYPE_OTHER_TXT;
            }
        } else if (msg.msgType == 2 && msg.userId == UserManager.getUserId()) {
            return TYPE_MY_GAME_INVITE;
        } else if (msg.msgType == 4) {
            return TYPE_SYSTEM_MSG;
        } else if (msg.msgType == 3) {
            // Result rows (msgType 3) read gameNotice.game and gameResult with no null check, so
            // both must be present or this call throws.
            Game game = msg.gameNotice.game;
            if (game.playMode == 1) {
                return TYPE_GAME_RESULT_1V1;
            } else if (game.playMode == 4) {
                return TYPE_GAME_RESULT_2V2;
            } else if (game.playMode == 2) {
                // The loser count picks the layout. For example, 6 losers fall in the 5 to 6 range
                // and give TEAM7, and 12 losers give TEAM9. With 0 to 2 losers the inner chain
                // matches nothing and control reaches the final return 0.
                if (msg.gameNotice.gameResult.losers == null) {
                    return 0;
                }
                if (msg.gameNotice.gameResult.losers.size() == 3) {
                    return TYPE_GAME_RESULT_TEAM4;
                } else if (msg.gameNotice.gameResult.losers.size() == 4) {
                    return TYPE_GAME_RESULT_TEAM5;
                } else if (msg.gameNotice.gameResult.losers.size() >= 5 && msg.gameNotice.gameResult.losers.size() <= 6) {
                    return TYPE_GAME_RESULT_TEAM7;
                } else if (msg.gameNotice.gameResult.losers.size() >= 7) {
                    return TYPE_GAME_RESULT_TEAM9;
                }
            }
        } else if (msg.msgType == 5 && msg.userId == UserManager.getUserId()) {
            return TYPE_MULTI_GAME;
        } else if (msg.msgType == 6) {
            if (msg.userId == UserManager.getUserId()) {
                return TYPE_COMPETITION_SHARE_MINE;
            } else {
                return TYPE_COMPETITION_SHARE_OTHER;
            }
        } else if (msg.msgType == 7) {
            if (msg.userId == UserManager.getUserId()) {
                return TYPE_LIVING_ROOM_SHARE_MINE;
            } else {
                return TYPE_LIVING_ROOM_SHARE_OTHER;
            }
        }
        return 0;
    }

    /**
     * Inflates the layout for each view type and attaches it to parent only later (attachToRoot
     * false), as RecyclerView requires. Any unlisted type, including 0, gets a holder around a
     * bare View, and onBindViewHolder leaves that holder alone.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_item_loading, parent, false);
            // The loading row needs no fields or binding, so a plain anonymous holder is enough.
            return new RecyclerView.ViewHolder(view) {
            };
        } else if (viewType == TYPE_MY_TXT) {
            return new MyTxtVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_item_my_txt, parent, false));
        } else if (viewType == TYPE_OTHER_TXT) {
            return new OtherTxtVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_item_other, parent, false));
        } else if (viewType == TYPE_SYSTEM_MSG) {
            return new SystemMsgVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_item_system_msg, parent, false));
        } else if (viewType == TYPE_MY_GAME_INVITE) {
            return new MyGameInviteVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_item_my_game_invite, parent, false));
        } else if (viewType == TYPE_GAME_RESULT_1V1) {
            return new GameResultVH1v1(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_item_game_result_1v1, parent, false));
        } else if (viewType == TYPE_GAME_RESULT_2V2) {
            return new GameResultVH2v2(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_item_game_result_2v2, parent, false));
        } else if (viewType == TYPE_GAME_RESULT_TEAM4) {
            return new GameResultVHTeam4(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_item_game_result_team_4, parent, false));
        } else if (viewType == TYPE_GAME_RESULT_TEAM5) {
            return new GameResultVHTeam5(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_item_game_result_team_5, parent, false));
        } else if (viewType == TYPE_GAME_RESULT_TEAM7) {
            return new GameResultVHTeam7(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_item_game_result_team_7, parent, false));
        } else if (viewType == TYPE_GAME_RESULT_TEAM9) {
            return new GameResultVHTeam9(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_item_game_result_team_9, parent, false));
        } else if (viewType == TYPE_COMPETITION_SHARE_MINE) {
            return new ChatCompetitionShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_competition_share_mine, parent, false));
        } else if (viewType == TYPE_COMPETITION_SHARE_OTHER) {
            return new ChatCompetitionShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_competition_share_other, parent, false));
        } else if (viewType == TYPE_MULTI_GAME) {
            return new MultiGameVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_chat_item_multi_game, parent, false));
        } else if (viewType == TYPE_LIVING_ROOM_SHARE_OTHER) {
            return new LivingRoomShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_livingroom_share_other, parent, false));
        } else if (viewType == TYPE_LIVING_ROOM_SHARE_MINE) {
            return new LivingRoomShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_livingroom_share_mine, parent, false));
        }
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    /**
     * Casts each holder by view type, which depends on onCreateViewHolder having paired the same
     * type with the same class. Every binder also receives the row just above it (null at position
     * 0) so it can decide whether to show a timestamp. The loading and blank types fall through
     * with no binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the current list rather than read from the holder. If
        // messages changed without a matching notify call, the two can disagree, and the cast then
        // fails.
        int type = getItemViewType(position);
        // MyTxtVH binds through its bindNobleLevel override, OtherTxtVH also takes the position it
        // reports back for at-me handling, and the living-room holder takes the view type to tell
        // mine from other.
        if (type == TYPE_MY_TXT) {
            ((MyTxtVH) holder).bindNobleLevel(messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_OTHER_TXT) {
            ((OtherTxtVH) holder).bind(messages.get(position), position == 0 ? null : messages.get(position - 1), position);
        } else if (type == TYPE_SYSTEM_MSG) {
            ((SystemMsgVH) holder).bind(messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_MY_GAME_INVITE) {
            ((MyGameInviteVH) holder).bind(messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_GAME_RESULT_1V1) {
            ((GameResultVH1v1) holder).bind(messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_GAME_RESULT_2V2) {
            ((GameResultVH2v2) holder).bind(messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_GAME_RESULT_TEAM4) {
            ((GameResultVHTeam4) holder).bind(messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_GAME_RESULT_TEAM5) {
            ((GameResultVHTeam5) holder).bind(messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_GAME_RESULT_TEAM7) {
            ((GameResultVHTeam7) holder).bind(messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_GAME_RESULT_TEAM9) {
            ((GameResultVHTeam9) holder).bind(messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_MULTI_GAME) {
            ((MultiGameVH) holder).bind(messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_COMPETITION_SHARE_MINE) {
            ((ChatCompetitionShareHolder) holder).bindGroupMessage(messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_COMPETITION_SHARE_OTHER) {
            ((ChatCompetitionShareHolder) holder).bindGroupMessage(messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_LIVING_ROOM_SHARE_OTHER) {
            ((LivingRoomShareHolder) holder).bindGroupMessage(type, messages.get(position), position == 0 ? null : messages.get(position - 1));
        } else if (type == TYPE_LIVING_ROOM_SHARE_MINE) {
            ((LivingRoomShareHolder) holder).bindGroupMessage(type, messages.get(position), position == 0 ? null : messages.get(position - 1));
        }
    }

    /**
     * The count includes the loading placeholder whenever it is present.
     */
    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Reports whether an invite row (msgType 2 or 5) for battleData's battleId lies between start
     * and end inclusive. battleData must not be null because its battleId is read for each
     * candidate row.
     */
    public boolean hasBattleInRange(GroupBattleData battleData, int start, int end) {
        if (start < 0 || end < 0) {
            return false;
        }
        // Both indices must be valid positions. For example, with 10 rows, start 3 and end 9 are
        // scanned, but end 10 returns false straight away instead of being clamped.
        if (!(messages.size() > 0 && messages.size() > end && messages.size() > start)) {
            return false;
        }
        int pos = start;
        // The end bound is inclusive, and a start greater than end skips the loop and returns
        // false.
        for (int i = pos; i < messages.size() && i <= end; i++) {
            GroupMessage groupMessage = messages.get(i);
            if ((groupMessage.msgType == 2 || groupMessage.msgType == 5)
                    && groupMessage.battleData != null
                    && TextUtils.equals(groupMessage.battleData.battleId, battleData.battleId)) {
                // 范围内存在此battle。
                return true;
            }
        }
        return false;
    }

    /**
     * Draws the current user's own text rows. Name, avatar and face frame come from UserManager
     * rather than from the message, and the sending and failed indicators follow
     * message.sendState.
     */
    class MyTxtVH extends IMBaseGroupNobleHolder {
        TextView tvTimeInfo;
        TextView tvName;
        TextView tvContent;
        ImageView imgAvatar;
        ImageView imgFaceFrame;
        ImageView imgSendFailed;
        LottieAnimationView imgSending;

        public MyTxtVH(@NonNull View itemView) {
            super(itemView);
            tvTimeInfo = itemView.findViewById(R.id.txt_time_info);
            tvName = itemView.findViewById(R.id.txt_name);
            tvContent = itemView.findViewById(R.id.txt_message_content);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            imgFaceFrame = itemView.findViewById(R.id.iv_beautify);
            imgSendFailed = itemView.findViewById(R.id.img_send_failed);
            imgSending = itemView.findViewById(R.id.img_sending);
        }

        @Override
        public void bindNobleLevel(GroupMessage message, GroupMessage lastMsg) {
            if (message == null) {
                return;
            }
            super.bindNobleLevel(message, lastMsg);
            // Records the row's id field as a crash-report key, so a crash later in binding can be
            // traced to the message.
            Crashlytics.setLong("msgId", message.id);

            LogUtils.tag("kestrel").d("lastMsg:" + (lastMsg == null ? 0 : lastMsg.createTime) + ", msg:" + message.createTime);
            // Shows or hides the timestamp line by the gap to the previous row; see bindTimeInfo.
            bindTimeInfo(tvTimeInfo, lastMsg, message);
            tvName.setText(UserManager.getNickName());
            tvContent.setText(message.value);

            GlideImageLoader.loadAvatar(imgAvatar, UserManager.getAvatarUrl(), R.drawable.user_profile_default);
            // INVISIBLE rather than GONE keeps the frame's space in the layout, so the avatar does
            // not shift between users with and without a frame.
            if (TextUtils.isEmpty(UserManager.getFaceFrame())) {
                imgFaceFrame.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadImage(imgFaceFrame, UserManager.getFaceFrame());
                imgFaceFrame.setVisibility(View.VISIBLE);
            }

            // Send states 1 and 3 both show the sending animation, 2 shows the tappable failed
            // icon, and any other value, including the 0 set by the markBattle methods, hides
            // both.
            if (message.sendState == 1 || message.sendState == 3) {
                imgSending.setVisibility(View.VISIBLE);
                imgSendFailed.setVisibility(View.GONE);
            } else if (message.sendState == 2) {
                imgSending.setVisibility(View.GONE);
                imgSendFailed.setVisibility(View.VISIBLE);
            } else {
                imgSending.setVisibility(View.GONE);
                imgSendFailed.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind because holders are recycled. Each new listener
            // captures the message now shown, so a tap acts on the current row and not on one
            // bound earlier.
            imgSendFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onResendClick(message);
                    }
                }
            });

            tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        Rect picRect = new Rect();
                        Point offset = new Point();
                        // Reports the centre of the text's visible area in window-global
                        // coordinates. For example, a visible rect of left 100, top 200, right 300
                        // and bottom 260 gives the point (200, 230). If the view is fully clipped,
                        // no callback is sent.
                        if (tvContent.getGlobalVisibleRect(picRect, offset)) {
                            listener.onMessageLongClick(message, picRect.centerX(), picRect.centerY());
                        }
                        // The press is consumed whenever a listener exists, even when no callback
                        // was sent, so a normal click is not also fired.
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Draws text rows from other group members. Name, avatar, face frame and role badge come from
     * the message itself, and the avatar reports taps and long presses to the Listener.
     */
    class OtherTxtVH extends IMBaseGroupNobleHolder {
        TextView tvTimeInfo;
        TextView tvName;
        TextView tvRole;
        TextView tvContent;
        ImageView imgAvatar;
        ImageView imgFaceFrame;

        public OtherTxtVH(@NonNull View itemView) {
            super(itemView);
            tvTimeInfo = itemView.findViewById(R.id.txt_time_info);
            tvName = itemView.findViewById(R.id.txt_name);
            tvRole = itemView.findViewById(R.id.tv_role);
            tvContent = itemView.findViewById(R.id.txt_message_content);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            imgFaceFrame = itemView.findViewById(R.id.iv_beautify);
        }

        public void bind(GroupMessage message, GroupMessage lastMsg, int position) {
            if (message == null) {
                return;
            }
            super.bindNobleLevel(message, lastMsg);
            // The at-me flag is cleared before the callback, so onAtMeHandled fires once per
            // message even when the row is bound again after scrolling. With no listener the flag
            // is left set.
            if (listener != null && message.isAtMe) {
                message.isAtMe = false;
                listener.onAtMeHandled(position);
            }
            Crashlytics.setLong("msgId", message.id);

            bindTimeInfo(tvTimeInfo, lastMsg, message);

            tvName.setText(message.nickName);
            // memberType 2 shows the manager badge and 3 shows the master badge with its own
            // background; any other value hides the badge.
            switch (message.memberType) {
                case 2:
                    tvRole.setVisibility(View.VISIBLE);
                    tvRole.setText(BaseApp.getInstance().getString(R.string.group_manager));
                    tvRole.setBackgroundResource(R.drawable.group_manager_bg);
                    break;
                case 3:
                    tvRole.setVisibility(View.VISIBLE);
                    tvRole.setText(BaseApp.getInstance().getString(R.string.group_master));
                    tvRole.setBackgroundResource(R.drawable.group_master_bg);
                    break;
                default:
                    tvRole.setVisibility(View.GONE);
                    break;
            }
            tvContent.setText(message.value);


            GlideImageLoader.loadAvatar(imgAvatar, message.avatarUrl, R.drawable.user_profile_default);
            if (TextUtils.isEmpty(message.faceFrame)) {
                imgFaceFrame.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadImage(imgFaceFrame, message.faceFrame);
                imgFaceFrame.setVisibility(View.VISIBLE);
            }

            tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        Rect picRect = new Rect();
                        Point offset = new Point();
                        if (tvContent.getGlobalVisibleRect(picRect, offset)) {
                            listener.onMessageLongClick(message, picRect.centerX(), picRect.centerY());
                        }
                        return true;
                    }
                    return false;
                }
            });

            // Taps on the avatar go through handleAvatarClick, which decides whether the Listener
            // hears about them.
            imgAvatar.setOnClickListener(view -> handleAvatarClick(message, view));

            // A long press on the avatar is consumed only when a listener is attached.
            imgAvatar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onAvatarLongClick(message);
                        return true;
                    }
                    return false;
                }
            });
        }

        /**
         * Taps on the current user's own avatar are ignored, so onAvatarClick only ever receives
         * other members' messages.
         */
        private void handleAvatarClick(GroupMessage message, View view) {
            if (message.userId == UserManager.getUserId()) {
                return;
            }
            if (listener != null) {
                listener.onAvatarClick(message);
            }
        }
    }

    /**
     * Draws system notices: only the timestamp line and the message text.
     */
    class SystemMsgVH extends RecyclerView.ViewHolder {
        TextView tvTimeInfo;
        TextView tvContent;

        public SystemMsgVH(@NonNull View itemView) {
            super(itemView);
            tvTimeInfo = itemView.findViewById(R.id.txt_time_info);
            tvContent = itemView.findViewById(R.id.txt_message_content);
        }

        /**
         * No listeners are attached, so system rows react to neither taps nor long presses.
         */
        public void bind(GroupMessage message, GroupMessage lastMsg) {
            if (message == null) {
                return;
            }
            bindTimeInfo(tvTimeInfo, lastMsg, message);
            tvContent.setText(message.value);
        }
    }

    /**
     * Draws the current user's own game invite: game cover and name, invite status, a cancel
     * button, and the same sending and failed indicators as own text rows.
     */
    class MyGameInviteVH extends RecyclerView.ViewHolder {
        TextView tvTimeInfo;
        TextView tvName;
        TextView tvGameName;
        TextView tvInviteStatus;
        ImageView imgAvatar;
        ImageView imgFaceFrame;
        ImageView gameCover;
        ImageView gameMask;

        ImageView imgSendFailed;
        LottieAnimationView imgSending;
        TextView tvCancelInvite;

        public MyGameInviteVH(@NonNull View itemView) {
            super(itemView);
            tvTimeInfo = itemView.findViewById(R.id.txt_time_info);
            tvName = itemView.findViewById(R.id.txt_name);
            tvGameName = itemView.findViewById(R.id.game_name);
            tvInviteStatus = itemView.findViewById(R.id.txt_game_invite_status);

            imgAvatar = itemView.findViewById(R.id.img_avatar);
            imgFaceFrame = itemView.findViewById(R.id.iv_beautify);
            gameCover = itemView.findViewById(R.id.game_cover);
            gameMask = itemView.findViewById(R.id.game_mask);

            imgSendFailed = itemView.findViewById(R.id.img_send_failed);
            imgSending = itemView.findViewById(R.id.img_sending);
            tvCancelInvite = itemView.findViewById(R.id.game_invite_cancel);

            // Click feedback is set once here since the cancel view is the same for every row this
            // holder later shows.
            UIUtil.setClickFeedback(tvCancelInvite);
        }

        public void bind(GroupMessage message, GroupMessage lastMsg) {
            // Needs battleData and its game, because cover and name are read from them. If either
            // is missing, binding stops before any view is touched.
            if (message == null || message.battleData == null || message.battleData.game == null) {
                return;
            }

            // The time line is first given the message text, then bindTimeInfo either replaces it
            // with a formatted time or hides it.
            tvTimeInfo.setText(message.value);
            tvName.setText(UserManager.getNickName());
            GlideImageLoader.loadAvatar(imgAvatar, UserManager.getAvatarUrl(), R.drawable.user_profile_default);

            if (TextUtils.isEmpty(UserManager.getFaceFrame())) {
                imgFaceFrame.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadImage(imgFaceFrame, UserManager.getFaceFrame());
                imgFaceFrame.setVisibility(View.VISIBLE);
            }

            LogUtils.tag("kestrel").d("lastMsg:" + (lastMsg == null ? 0 : lastMsg.createTime) + ", msg:" + message.createTime);
            bindTimeInfo(tvTimeInfo, lastMsg, message);
            // Only -1 counts as waiting and keeps the cancel button. -4 shows the game-over text,
            // and every other status, including the -2 set by markBattleTimeout, shows the timeout
            // text; both of these hide the cancel button.
            if (message.gameStatus == -1) {
                gameMask.setImageResource(R.drawable.group_chat_item_game_invite_mask_waiting);
                tvInviteStatus.setTextColor(0xff1f1205);
                tvInviteStatus.setText(BaseApp.getInstance().getString(R.string.group_chat_game_waiting));
                tvCancelInvite.setVisibility(View.VISIBLE);
            } else if (message.gameStatus == -4) {
                gameMask.setImageResource(R.drawable.group_chat_item_game_invite_mask_timeout);
                tvInviteStatus.setTextColor(0xff8f8882);
                tvInviteStatus.setText(BaseApp.getInstance().getString(R.string.group_chat_game_over));
                tvCancelInvite.setVisibility(View.GONE);
            } else {
                gameMask.setImageResource(R.drawable.group_chat_item_game_invite_mask_timeout);
                tvInviteStatus.setTextColor(0xff8f8882);
                tvInviteStatus.setText(BaseApp.getInstance().getString(R.string.group_chat_game_timeout));
                tvCancelInvite.setVisibility(View.GONE);
            }

            // Cancelling is left to the Listener, which receives the invite message.
            tvCancelInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCancelInviteClick(message);
                    }
                }
            });

            GlideImageLoader.loadCornerImageSized(gameCover, message.battleData.game.coverImage, 13, R.drawable.group_chat_img_game_default, false, false, true, true);
            tvGameName.setText(message.battleData.game.ename);

            if (message.sendState == 1 || message.sendState == 3) {
                imgSending.setVisibility(View.VISIBLE);
                imgSendFailed.setVisibility(View.GONE);
            } else if (message.sendState == 2) {
                imgSending.setVisibility(View.GONE);
                imgSendFailed.setVisibility(View.VISIBLE);
            } else {
                imgSending.setVisibility(View.GONE);
                imgSendFailed.setVisibility(View.GONE);
            }

            // Retrying a failed invite goes straight to GroupGameManager with the message, not
            // through the Listener, so it works even with a null listener.
            imgSendFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupGameManager.getInstance().retryGameInvite(message);
                }
            });

            // Long-pressing the cover reports the cover's visible centre, using the same rule as
            // the text rows.
            gameCover.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        Rect picRect = new Rect();
                        Point offset = new Point();
                        if (gameCover.getGlobalVisibleRect(picRect, offset)) {
                            listener.onMessageLongClick(message, picRect.centerX(), picRect.centerY());
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Draws a 1v1 result. A non-empty winners list means one side won. An empty winners list is
     * drawn as a draw, with both players taken from the losers list.
     */
    class GameResultVH1v1 extends RecyclerView.ViewHolder {
        TextView tvTimeInfo;
        TextView tvGameName;
        ImageView imgCover;
        AvatarViewWithFrame winnerAvatar;
        AvatarViewWithFrame loserAvatar;

        AvatarViewWithFrame drawAvatar1;
        AvatarViewWithFrame drawAvatar2;
        View userLayout;
        View drawLayout;

        public GameResultVH1v1(@NonNull View itemView) {
            super(itemView);
            tvTimeInfo = itemView.findViewById(R.id.txt_time_info);
            tvGameName = itemView.findViewById(R.id.game_name);
            imgCover = itemView.findViewById(R.id.game_cover);

            winnerAvatar = itemView.findViewById(R.id.winner);
            loserAvatar = itemView.findViewById(R.id.loser);

            drawAvatar1 = itemView.findViewById(R.id.user_draw_1);
            drawAvatar2 = itemView.findViewById(R.id.user_draw_2);

            userLayout = itemView.findViewById(R.id.user_layout);
            drawLayout = itemView.findViewById(R.id.draw_layout);
        }

        public void bind(GroupMessage message, GroupMessage lastMsg) {
            if (message == null) {
                return;
            }

            bindTimeInfo(tvTimeInfo, lastMsg, message);
            // Result rows take cover and name from gameNotice.game rather than from battleData,
            // and they need it present, as getItemViewType already does.
            GlideImageLoader.loadCornerImageSized(imgCover, message.gameNotice.game.coverImage, 13, R.drawable.group_chat_img_game_default, false, false, false, false);
            tvGameName.setText(message.gameNotice.game.ename);

            // On a win, only the first winner and the first loser are shown. When losers is null
            // or empty, the loser avatar is not set.
            if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.winners)) {
                winnerAvatar.setAvatar(message.gameNotice.gameResult.winners.get(0).avatarUrl, message.gameNotice.gameResult.winners.get(0).faceFrame, R.drawable.user_profile_default);

                if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.losers)) {
                    loserAvatar.setAvatar(message.gameNotice.gameResult.losers.get(0).avatarUrl, message.gameNotice.gameResult.losers.get(0).faceFrame, R.drawable.user_profile_default);
                }
                drawLayout.setVisibility(View.GONE);
                userLayout.setVisibility(View.VISIBLE);

            } else {
                // In a draw, the switch falls through: 2 losers set avatar 2 and then avatar 1,
                // and 1 loser sets only avatar 1. Other sizes match no case and set neither
                // avatar.
                if (message.gameNotice.gameResult.losers != null) {
                    switch (message.gameNotice.gameResult.losers.size()) {
                        case 2:
                            drawAvatar2.setAvatar(message.gameNotice.gameResult.losers.get(1).avatarUrl, message.gameNotice.gameResult.losers.get(1).faceFrame, R.drawable.user_profile_default);
                        case 1:
                            drawAvatar1.setAvatar(message.gameNotice.gameResult.losers.get(0).avatarUrl, message.gameNotice.gameResult.losers.get(0).faceFrame, R.drawable.user_profile_default);
                            break;
                    }
                }
                drawLayout.setVisibility(View.VISIBLE);
                userLayout.setVisibility(View.GONE);
            }

            // Both avatar taps check the list again when clicked and open the user's home page
            // through openUserHome, which ignores the current user.
            winnerAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.winners)) {
                        openUserHome(itemView.getContext(), message.gameNotice.gameResult.winners.get(0).uid);
                    }
                }
            });

            loserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.losers)) {
                        openUserHome(itemView.getContext(), message.gameNotice.gameResult.losers.get(0).uid);
                    }
                }
            });

            // Long-pressing the cover reports its visible centre to the Listener; the press is
            // consumed only when a listener exists.
            imgCover.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        Rect picRect = new Rect();
                        Point offset = new Point();
                        if (imgCover.getGlobalVisibleRect(picRect, offset)) {
                            listener.onMessageLongClick(message, picRect.centerX(), picRect.centerY());
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Draws a 2v2 result: two winner and two loser slots on a win, and four slots for all players
     * in a draw. This holder sets no click listeners.
     */
    class GameResultVH2v2 extends RecyclerView.ViewHolder {
        TextView tvTimeInfo;
        TextView tvGameName;
        ImageView imgCover;
        AvatarViewWithFrame winnerAvatar1;
        AvatarViewWithFrame winnerAvatar2;
        AvatarViewWithFrame loserAvatar1;
        AvatarViewWithFrame loserAvatar2;
        AvatarViewWithFrame drawAvatar1;
        AvatarViewWithFrame drawAvatar2;

        AvatarViewWithFrame drawAvatar3;
        AvatarViewWithFrame drawAvatar4;
        View winLayout;
        View drawLayout;

        public GameResultVH2v2(@NonNull View itemView) {
            super(itemView);
            tvTimeInfo = itemView.findViewById(R.id.txt_time_info);
            tvGameName = itemView.findViewById(R.id.game_name);
            imgCover = itemView.findViewById(R.id.game_cover);

            winnerAvatar1 = itemView.findViewById(R.id.winner1);
            winnerAvatar2 = itemView.findViewById(R.id.winner2);

            loserAvatar1 = itemView.findViewById(R.id.loser1);
            loserAvatar2 = itemView.findViewById(R.id.loser2);

            drawAvatar1 = itemView.findViewById(R.id.user_draw_1);
            drawAvatar2 = itemView.findViewById(R.id.user_draw_2);
            drawAvatar3 = itemView.findViewById(R.id.user_draw_3);
            drawAvatar4 = itemView.findViewById(R.id.user_draw_4);

            winLayout = itemView.findViewById(R.id.win_layout);
            drawLayout = itemView.findViewById(R.id.draw_layout);
        }

        public void bind(GroupMessage message, GroupMessage lastMsg) {
            if (message == null) {
                return;
            }

            bindTimeInfo(tvTimeInfo, lastMsg, message);
            GlideImageLoader.loadCornerImageSized(imgCover, message.gameNotice.game.coverImage, 13, R.drawable.group_chat_img_game_default, false, false, false, false);
            tvGameName.setText(message.gameNotice.game.ename);

            if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.winners)) {

                winLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);

                // The case order lets a higher count fall through to fill the lower slots. For
                // example, 2 winners set slot 2 and then slot 1, and any other count sets neither.
                switch (message.gameNotice.gameResult.winners.size()) {
                    case 2:
                        winnerAvatar2.setAvatar(message.gameNotice.gameResult.winners.get(1).avatarUrl, message.gameNotice.gameResult.winners.get(1).faceFrame, R.drawable.user_profile_default);
                    case 1:
                        winnerAvatar1.setAvatar(message.gameNotice.gameResult.winners.get(0).avatarUrl, message.gameNotice.gameResult.winners.get(0).faceFrame, R.drawable.user_profile_default);
                        break;
                }

                // Losers fill their slots the same way; this step is skipped when losers is null
                // or empty.
                if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.losers)) {
                    switch (message.gameNotice.gameResult.losers.size()) {
                        case 2:
                            loserAvatar2.setAvatar(message.gameNotice.gameResult.losers.get(1).avatarUrl, message.gameNotice.gameResult.losers.get(1).faceFrame, R.drawable.user_profile_default);
                        case 1:
                            loserAvatar1.setAvatar(message.gameNotice.gameResult.losers.get(0).avatarUrl, message.gameNotice.gameResult.losers.get(0).faceFrame, R.drawable.user_profile_default);
                            break;
                    }

                }
            } else {
                winLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);

                // In a draw, all players are in losers. Counts from 4 to 8 fill all four slots
                // from the first four players, and 3 fills slots 3, 2 and 1. A count above 8
                // matches no case and fills nothing.
                if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.losers)) {
                    switch (message.gameNotice.gameResult.losers.size()) {
                        case 8:
                        case 7:
                        case 6:
                        case 5:
                        case 4:
                            drawAvatar4.setAvatar(message.gameNotice.gameResult.losers.get(3).avatarUrl, message.gameNotice.gameResult.losers.get(3).faceFrame, R.drawable.user_profile_default);
                        case 3:
                            drawAvatar3.setAvatar(message.gameNotice.gameResult.losers.get(2).avatarUrl, message.gameNotice.gameResult.losers.get(2).faceFrame, R.drawable.user_profile_default);
                        case 2:
                            drawAvatar2.setAvatar(message.gameNotice.gameResult.losers.get(1).avatarUrl, message.gameNotice.gameResult.losers.get(1).faceFrame, R.drawable.user_profile_default);
                        case 1:
                            drawAvatar1.setAvatar(message.gameNotice.gameResult.losers.get(0).avatarUrl, message.gameNotice.gameResult.losers.get(0).faceFrame, R.drawable.user_profile_default);
                            break;
                    }
                }
            }

        }
    }

    /**
     * Draws a four-player result: one winner against up to three losers, or four draw slots in a
     * draw.
     */
    class GameResultVHTeam4 extends RecyclerView.ViewHolder {
        TextView tvTimeInfo;
        TextView tvGameName;
        ImageView imgCover;
        AvatarViewWithFrame winnerAvatar;
        AvatarViewWithFrame loserAvatar1;
        AvatarViewWithFrame loserAvatar2;
        AvatarViewWithFrame loserAvatar3;

        AvatarViewWithFrame drawAvatar1;
        AvatarViewWithFrame drawAvatar2;
        AvatarViewWithFrame drawAvatar3;
        AvatarViewWithFrame drawAvatar4;

        View winLayout;
        View drawLayout;

        public GameResultVHTeam4(@NonNull View itemView) {
            super(itemView);
            tvTimeInfo = itemView.findViewById(R.id.txt_time_info);
            tvGameName = itemView.findViewById(R.id.game_name);
            imgCover = itemView.findViewById(R.id.game_cover);

            winnerAvatar = itemView.findViewById(R.id.winner);
            loserAvatar1 = itemView.findViewById(R.id.loser1);
            loserAvatar2 = itemView.findViewById(R.id.loser2);
            loserAvatar3 = itemView.findViewById(R.id.loser3);

            drawAvatar1 = itemView.findViewById(R.id.user_draw_1);
            drawAvatar2 = itemView.findViewById(R.id.user_draw_2);
            drawAvatar3 = itemView.findViewById(R.id.user_draw_3);
            drawAvatar4 = itemView.findViewById(R.id.user_draw_4);

            winLayout = itemView.findViewById(R.id.win_layout);
            drawLayout = itemView.findViewById(R.id.draw_layout);
        }

        public void bind(GroupMessage message, GroupMessage lastMsg) {
            if (message == null) {
                return;
            }

            bindTimeInfo(tvTimeInfo, lastMsg, message);
            GlideImageLoader.loadCornerImageSized(imgCover, message.gameNotice.game.coverImage, 13, R.drawable.group_chat_img_game_default, false, false, false, false);
            tvGameName.setText(message.gameNotice.game.ename);

            if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.winners)) {
                winLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);

                // Only the first winner is shown, whatever the winners list size.
                winnerAvatar.setAvatar(message.gameNotice.gameResult.winners.get(0).avatarUrl, message.gameNotice.gameResult.winners.get(0).faceFrame, R.drawable.user_profile_default);
                if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.losers)) {
                    // Counts from 3 to 8 fill all three loser slots from the first three losers,
                    // and smaller counts fill only as many slots as there are losers. For example,
                    // 2 losers set slots 2 and 1.
                    switch (message.gameNotice.gameResult.losers.size()) {
                        case 8:
                        case 7:
                        case 6:
                        case 5:
                        case 4:
                        case 3:
                            loserAvatar3.setAvatar(message.gameNotice.gameResult.losers.get(2).avatarUrl, message.gameNotice.gameResult.losers.get(2).faceFrame, R.drawable.user_profile_default);
                        case 2:
                            loserAvatar2.setAvatar(message.gameNotice.gameResult.losers.get(1).avatarUrl, message.gameNotice.gameResult.losers.get(1).faceFrame, R.drawable.user_profile_default);
                        case 1:
                            loserAvatar1.setAvatar(message.gameNotice.gameResult.losers.get(0).avatarUrl, message.gameNotice.gameResult.losers.get(0).faceFrame, R.drawable.user_profile_default);
                            break;
                    }
                }

            } else {
                winLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);

                // Draw slots follow the same fall-through as the 2v2 draw: up to four players from
                // the losers list, and nothing for a count above 8.
                if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.losers)) {
                    switch (message.gameNotice.gameResult.losers.size()) {
                        case 8:
                        case 7:
                        case 6:
                        case 5:
                        case 4:
                            drawAvatar4.setAvatar(message.gameNotice.gameResult.losers.get(3).avatarUrl, message.gameNotice.gameResult.losers.get(3).faceFrame, R.drawable.user_profile_default);
                        case 3:
                            drawAvatar3.setAvatar(message.gameNotice.gameResult.losers.get(2).avatarUrl, message.gameNotice.gameResult.losers.get(2).faceFrame, R.drawable.user_profile_default);
                        case 2:
                            drawAvatar2.setAvatar(message.gameNotice.gameResult.losers.get(1).avatarUrl, message.gameNotice.gameResult.losers.get(1).faceFrame, R.drawable.user_profile_default);
                        case 1:
                            drawAvatar1.setAvatar(message.gameNotice.gameResult.losers.get(0).avatarUrl, message.gameNotice.gameResult.losers.get(0).faceFrame, R.drawable.user_profile_default);
                            break;
                    }
                }
            }
        }
    }


    /**
     * Draws a five-player result: one winner against up to four fixed loser slots. Draws use a
     * grid list, so any number of drawn players can be shown.
     */
    class GameResultVHTeam5 extends RecyclerView.ViewHolder {
        TextView tvTimeInfo;
        TextView tvGameName;
        ImageView imgCover;
        AvatarViewWithFrame winnerAvatar;
        AvatarViewWithFrame loserAvatar1;
        AvatarViewWithFrame loserAvatar2;
        AvatarViewWithFrame loserAvatar3;
        AvatarViewWithFrame loserAvatar4;

        /**
         * The draw grid's adapter reads drawUsers directly, so bind refills this same list object
         * and never replaces it.
         */
        RecyclerView rvDraw;
        List<UserMini> drawUsers = new ArrayList<>();
        RecyclerView.Adapter drawAdapter;

        View winLayout;
        View drawLayout;

        public GameResultVHTeam5(@NonNull View itemView) {
            super(itemView);
            tvTimeInfo = itemView.findViewById(R.id.txt_time_info);
            tvGameName = itemView.findViewById(R.id.game_name);
            imgCover = itemView.findViewById(R.id.game_cover);

            winnerAvatar = itemView.findViewById(R.id.winner);
            loserAvatar1 = itemView.findViewById(R.id.loser1);
            loserAvatar2 = itemView.findViewById(R.id.loser2);
            loserAvatar3 = itemView.findViewById(R.id.loser3);
            loserAvatar4 = itemView.findViewById(R.id.loser4);

            winLayout = itemView.findViewById(R.id.win_layout);
            drawLayout = itemView.findViewById(R.id.draw_layout);

            rvDraw = itemView.findViewById(R.id.draw_list);
            // Built once per holder; every later bind reuses this adapter and its list.
            drawAdapter = setupAvatarList(itemView.getContext(), rvDraw, drawUsers);
        }

        public void bind(GroupMessage message, GroupMessage lastMsg) {
            if (message == null) {
                return;
            }

            bindTimeInfo(tvTimeInfo, lastMsg, message);
            GlideImageLoader.loadCornerImageSized(imgCover, message.gameNotice.game.coverImage, 13, R.drawable.group_chat_img_game_default, false, false, false, false);
            tvGameName.setText(message.gameNotice.game.ename);

            if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.winners)) {

                winLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);

                winnerAvatar.setAvatar(message.gameNotice.gameResult.winners.get(0).avatarUrl, message.gameNotice.gameResult.winners.get(0).faceFrame, R.drawable.user_profile_default);


                if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.losers)) {
                    // Counts from 4 to 8 fill all four loser slots from the first four losers, and
                    // a smaller count fills only its own slots by falling through.
                    switch (message.gameNotice.gameResult.losers.size()) {
                        case 8:
                        case 7:
                        case 6:
                        case 5:
                        case 4:
                            loserAvatar4.setAvatar(message.gameNotice.gameResult.losers.get(3).avatarUrl, message.gameNotice.gameResult.losers.get(3).faceFrame, R.drawable.user_profile_default);
                        case 3:
                            loserAvatar3.setAvatar(message.gameNotice.gameResult.losers.get(2).avatarUrl, message.gameNotice.gameResult.losers.get(2).faceFrame, R.drawable.user_profile_default);
                        case 2:
                            loserAvatar2.setAvatar(message.gameNotice.gameResult.losers.get(1).avatarUrl, message.gameNotice.gameResult.losers.get(1).faceFrame, R.drawable.user_profile_default);
                        case 1:
                            loserAvatar1.setAvatar(message.gameNotice.gameResult.losers.get(0).avatarUrl, message.gameNotice.gameResult.losers.get(0).faceFrame, R.drawable.user_profile_default);
                            break;
                    }
                }

            } else {
                winLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);
                // The list is emptied first so a recycled holder does not keep an earlier row's
                // players. A null or empty losers list leaves the grid empty after the refresh.
                drawUsers.clear();
                if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.losers)) {
                    drawUsers.addAll(message.gameNotice.gameResult.losers);
                }
                drawAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Draws the five-to-six-loser result: one winner against up to six loser slots, with a grid
     * list for draws.
     */
    class GameResultVHTeam7 extends RecyclerView.ViewHolder {
        TextView tvTimeInfo;
        TextView tvGameName;
        ImageView imgCover;
        AvatarViewWithFrame winnerAvatar;
        AvatarViewWithFrame loserAvatar1;
        AvatarViewWithFrame loserAvatar2;
        AvatarViewWithFrame loserAvatar3;
        AvatarViewWithFrame loserAvatar4;
        AvatarViewWithFrame loserAvatar5;
        AvatarViewWithFrame loserAvatar6;

        RecyclerView rvDraw;
        List<UserMini> drawUsers = new ArrayList<>();
        RecyclerView.Adapter drawAdapter;

        View winLayout;
        View drawLayout;

        public GameResultVHTeam7(@NonNull View itemView) {
            super(itemView);
            tvTimeInfo = itemView.findViewById(R.id.txt_time_info);
            tvGameName = itemView.findViewById(R.id.game_name);
            imgCover = itemView.findViewById(R.id.game_cover);

            winnerAvatar = itemView.findViewById(R.id.winner);
            loserAvatar1 = itemView.findViewById(R.id.loser1);
            loserAvatar2 = itemView.findViewById(R.id.loser2);
            loserAvatar3 = itemView.findViewById(R.id.loser3);
            loserAvatar4 = itemView.findViewById(R.id.loser4);
            loserAvatar5 = itemView.findViewById(R.id.loser5);
            loserAvatar6 = itemView.findViewById(R.id.loser6);

            winLayout = itemView.findViewById(R.id.win_layout);
            drawLayout = itemView.findViewById(R.id.draw_layout);

            rvDraw = itemView.findViewById(R.id.draw_list);
            drawAdapter = setupAvatarList(itemView.getContext(), rvDraw, drawUsers);
        }

        public void bind(GroupMessage message, GroupMessage lastMsg) {
            if (message == null) {
                return;
            }

            bindTimeInfo(tvTimeInfo, lastMsg, message);
            GlideImageLoader.loadCornerImageSized(imgCover, message.gameNotice.game.coverImage, 13, R.drawable.group_chat_img_game_default, false, false, false, false);
            tvGameName.setText(message.gameNotice.game.ename);

            if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.winners)) {
                winLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);

                winnerAvatar.setAvatar(message.gameNotice.gameResult.winners.get(0).avatarUrl, message.gameNotice.gameResult.winners.get(0).faceFrame, R.drawable.user_profile_default);


                if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.losers)) {
                    // Slot 6 is hidden first and shown again only for 6 to 8 losers, so a 5-loser
                    // row bound into a recycled holder does not show a sixth avatar. For example,
                    // 5 losers set slots 5 to 1 with slot 6 hidden.
                    loserAvatar6.setVisibility(View.GONE);
                    switch (message.gameNotice.gameResult.losers.size()) {
                        case 8:
                        case 7:
                        case 6:
                            loserAvatar6.setVisibility(View.VISIBLE);
                            loserAvatar6.setAvatar(message.gameNotice.gameResult.losers.get(5).avatarUrl, message.gameNotice.gameResult.losers.get(5).faceFrame, R.drawable.user_profile_default);
                        case 5:
                            loserAvatar5.setAvatar(message.gameNotice.gameResult.losers.get(4).avatarUrl, message.gameNotice.gameResult.losers.get(4).faceFrame, R.drawable.user_profile_default);
                        case 4:
                            loserAvatar4.setAvatar(message.gameNotice.gameResult.losers.get(3).avatarUrl, message.gameNotice.gameResult.losers.get(3).faceFrame, R.drawable.user_profile_default);
                        case 3:
                            loserAvatar3.setAvatar(message.gameNotice.gameResult.losers.get(2).avatarUrl, message.gameNotice.gameResult.losers.get(2).faceFrame, R.drawable.user_profile_default);
                        case 2:
                            loserAvatar2.setAvatar(message.gameNotice.gameResult.losers.get(1).avatarUrl, message.gameNotice.gameResult.losers.get(1).faceFrame, R.drawable.user_profile_default);
                        case 1:
                            loserAvatar1.setAvatar(message.gameNotice.gameResult.losers.get(0).avatarUrl, message.gameNotice.gameResult.losers.get(0).faceFrame, R.drawable.user_profile_default);
                            break;
                    }
                }

            } else {
                winLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);
                drawUsers.clear();
                if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.losers)) {
                    drawUsers.addAll(message.gameNotice.gameResult.losers);
                }
                drawAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Draws results with many losers: a single winner image and an open-ended 4-column grid of
     * losers, plus the shared draw grid.
     */
    class GameResultVHTeam9 extends RecyclerView.ViewHolder {
        TextView tvTimeInfo;
        TextView tvGameName;
        ImageView imgCover;
        ImageView imgWinner;
        RecyclerView rvLosers;
        /**
         * Set on each win bind to the message's own losers list; the loser adapter reads this
         * field whenever it binds or counts.
         */
        List<UserMini> losers;
        RecyclerView.Adapter loserAdapter;

        RecyclerView rvDraw;
        List<UserMini> drawUsers = new ArrayList<>();
        RecyclerView.Adapter drawAdapter;

        View winLayout;
        View drawLayout;

        public GameResultVHTeam9(@NonNull View itemView) {
            super(itemView);
            tvTimeInfo = itemView.findViewById(R.id.txt_time_info);
            tvGameName = itemView.findViewById(R.id.game_name);
            imgCover = itemView.findViewById(R.id.game_cover);

            imgWinner = itemView.findViewById(R.id.winner);
            rvLosers = itemView.findViewById(R.id.rv_loser);
            // Four columns, with a 2dp inset on every side of each 35dp avatar, so neighbouring
            // avatars end up 4dp apart.
            rvLosers.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            rvLosers.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(ScreenUtil.dp2px(2), ScreenUtil.dp2px(2), ScreenUtil.dp2px(2), ScreenUtil.dp2px(2));
                }
            });

            // This inner adapter builds 35dp framed avatars. It is smaller than the 40dp avatars
            // in setupAvatarList and reads the holder's losers field instead of a fixed list.
            loserAdapter = new RecyclerView.Adapter() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    AvatarViewWithFrame loserAvatar = new AvatarViewWithFrame(parent.getContext());
                    loserAvatar.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.dp2px(35), ScreenUtil.dp2px(35)));
                    return new RecyclerView.ViewHolder(loserAvatar) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    UserMini userMini = losers.get(position);
                    AvatarViewWithFrame avatar = (AvatarViewWithFrame) holder.itemView;
                    avatar.setAvatar(userMini.avatarUrl, userMini.faceFrame, R.drawable.user_profile_default);
                }

                @Override
                public int getItemCount() {
                    // Gives 0 before the first win bind, while losers is still null.
                    return losers == null ? 0 : losers.size();
                }
            };
            rvLosers.setAdapter(loserAdapter);


            winLayout = itemView.findViewById(R.id.win_layout);
            drawLayout = itemView.findViewById(R.id.draw_layout);

            rvDraw = itemView.findViewById(R.id.draw_list);
            drawAdapter = setupAvatarList(itemView.getContext(), rvDraw, drawUsers);
        }

        public void bind(GroupMessage message, GroupMessage lastMsg) {
            if (message == null) {
                return;
            }

            bindTimeInfo(tvTimeInfo, lastMsg, message);
            GlideImageLoader.loadCornerImageSized(imgCover, message.gameNotice.game.coverImage, 13, R.drawable.group_chat_img_game_default, false, false, false, false);
            tvGameName.setText(message.gameNotice.game.ename);

            if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.winners)) {
                winLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);
                // The winner is loaded as a plain avatar into an ImageView, so no face frame is
                // drawn for the winner in this layout.
                GlideImageLoader.loadAvatar(imgWinner, message.gameNotice.gameResult.winners.get(0).avatarUrl, R.drawable.user_profile_default);

                if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.losers)) {
                    // The grid now reads the message's own list object, not a copy; the refresh
                    // then redraws every loser cell.
                    losers = message.gameNotice.gameResult.losers;
                    loserAdapter.notifyDataSetChanged();
                }

            } else {
                winLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);
                // Draws copy the players into the holder's own list, the same way as in the other
                // team layouts.
                drawUsers.clear();
                if (!CollectionUtils.isEmpty(message.gameNotice.gameResult.losers)) {
                    drawUsers.addAll(message.gameNotice.gameResult.losers);
                }
                drawAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Draws the current user's multi-game invite. It is like MyGameInviteVH but has no face frame,
     * and it maps game status differently.
     */
    class MultiGameVH extends RecyclerView.ViewHolder {
        TextView tvTimeInfo;
        TextView tvName;

        TextView tvGameName;
        TextView tvInviteStatus;
        ImageView imgAvatar;
        ImageView gameCover;
        ImageView gameMask;

        ImageView imgSendFailed;
        LottieAnimationView imgSending;
        TextView tvCancelInvite;

        public MultiGameVH(@NonNull View itemView) {
            super(itemView);
            tvTimeInfo = itemView.findViewById(R.id.txt_time_info);
            tvName = itemView.findViewById(R.id.txt_name);
            tvGameName = itemView.findViewById(R.id.game_name);
            tvInviteStatus = itemView.findViewById(R.id.txt_game_invite_status);

            imgAvatar = itemView.findViewById(R.id.img_avatar);
            gameCover = itemView.findViewById(R.id.game_cover);
            gameMask = itemView.findViewById(R.id.game_mask);

            imgSendFailed = itemView.findViewById(R.id.img_send_failed);
            imgSending = itemView.findViewById(R.id.img_sending);
            tvCancelInvite = itemView.findViewById(R.id.game_invite_cancel);

            UIUtil.setClickFeedback(tvCancelInvite);
        }

        public void bind(GroupMessage message, GroupMessage lastMsg) {
            // battleData and its game are both required, for the cover and name; when either is
            // missing nothing is bound.
            if (message == null || message.battleData == null || message.battleData.game == null) {
                return;
            }

            tvTimeInfo.setText(message.value);

            tvName.setText(UserManager.getNickName());
            GlideImageLoader.loadAvatar(imgAvatar, UserManager.getAvatarUrl(), R.drawable.user_profile_default);


            LogUtils.tag("kestrel").d("lastMsg:" + (lastMsg == null ? 0 : lastMsg.createTime) + ", msg:" + message.createTime);
            bindTimeInfo(tvTimeInfo, lastMsg, message);
            // Only -2 (timeout) and -4 (over) are terminal here. Every other status, including -1,
            // shows the waiting mask and text with the cancel button visible.
            if (message.gameStatus == -2) {
                gameMask.setImageResource(R.drawable.group_chat_item_game_invite_mask_timeout);
                tvInviteStatus.setTextColor(0xff8f8882);
                tvInviteStatus.setText(BaseApp.getInstance().getString(R.string.group_chat_game_timeout));
                tvCancelInvite.setVisibility(View.GONE);
            } else if (message.gameStatus == -4) {
                gameMask.setImageResource(R.drawable.group_chat_item_game_invite_mask_timeout);
                tvInviteStatus.setTextColor(0xff8f8882);
                tvInviteStatus.setText(BaseApp.getInstance().getString(R.string.group_chat_game_over));
                tvCancelInvite.setVisibility(View.GONE);
            } else {
                gameMask.setImageResource(R.drawable.group_chat_item_game_invite_mask_waiting);
                tvInviteStatus.setTextColor(0xff1f1205);
                tvInviteStatus.setText(R.string.group_chat_game_waiting);
                tvCancelInvite.setVisibility(View.VISIBLE);
            }

            tvCancelInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCancelInviteClick(message);
                    }
                }
            });

            GlideImageLoader.loadCornerImageSized(gameCover, message.battleData.game.coverImage, 13, R.drawable.group_chat_img_game_default, false, false, true, true);
            tvGameName.setText(message.battleData.game.ename);

            if (message.sendState == 1 || message.sendState == 3) {
                imgSending.setVisibility(View.VISIBLE);
                imgSendFailed.setVisibility(View.GONE);
            } else if (message.sendState == 2) {
                imgSending.setVisibility(View.GONE);
                imgSendFailed.setVisibility(View.VISIBLE);
            } else {
                imgSending.setVisibility(View.GONE);
                imgSendFailed.setVisibility(View.GONE);
            }

            // A failed send is retried through GroupGameManager, just as for single invites.
            imgSendFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupGameManager.getInstance().retryGameInvite(message);
                }
            });

            gameCover.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        Rect picRect = new Rect();
                        Point offset = new Point();
                        if (gameCover.getGlobalVisibleRect(picRect, offset)) {
                            listener.onMessageLongClick(message, picRect.centerX(), picRect.centerY());
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Opens another user's home page and records a click event tagged with this adapter's groupId.
     * Tapping the current user's own uid does nothing, so no event is logged for it.
     */
    private void openUserHome(Context context, long uid) {
        long userId = UserManager.getUserId();
        if (uid != userId) {
            TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_AVITOR_CLICK, "res", "chat", "groupid", groupId + "");
            PersonalHomeActivity.startWithoutIm(context, uid);
        }
    }

    /**
     * Shared by every holder to decide whether a row shows its time. The first row (no previous
     * message) always shows it. After that the time appears only when more than 120000 ms, or two
     * minutes, have passed since the row above.
     */
    private void bindTimeInfo(TextView tvTimeInfo, GroupMessage lastMsg, GroupMessage message) {
        if (lastMsg == null) {
            tvTimeInfo.setVisibility(View.VISIBLE);
            tvTimeInfo.setText(DateTime.formatRelativeTime(message.createTime));
            return;
        }

        // For example, a row at 1,200,001 ms under one at 1,000,000 ms gives a 200,001 ms gap and
        // shows the time, while 1,100,000 gives 100,000 ms and hides it. A negative gap, from rows
        // out of time order, also hides it.
        long dTime = message.createTime - lastMsg.createTime;
        if (dTime <= 120000) { // 2分钟
            tvTimeInfo.setVisibility(View.GONE);
        } else {
            tvTimeInfo.setVisibility(View.VISIBLE);
            tvTimeInfo.setText(DateTime.formatRelativeTime(message.createTime));
        }
    }

    /**
     * Builds a 4-column grid of 40dp framed avatars on the given RecyclerView and returns its
     * adapter. The adapter keeps a reference to list and reads it on every bind, so callers change
     * that same list and then call notifyDataSetChanged.
     */
    private RecyclerView.Adapter setupAvatarList(Context context, RecyclerView rvDraw, final List<UserMini> list) {
        rvDraw.setLayoutManager(new GridLayoutManager(context, 4));
        rvDraw.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spacing = ScreenUtil.dp2px(5);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every column but the first gets a 5dp left gap, and every cell gets a 5dp bottom
                // gap. For example, position 5 is column 1 and gets the left gap, while position 4
                // starts a new row and gets none.
                int position = parent.getChildAdapterPosition(view);
                outRect.left = position % 4 > 0 ? spacing : 0;
                outRect.bottom = spacing;
            }
        });

        // Item count and contents both come from the captured list, so the grid always reflects
        // the list as it stood at the last notify call.
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                AvatarViewWithFrame loserAvatar = new AvatarViewWithFrame(parent.getContext());
                loserAvatar.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.dp2px(40), ScreenUtil.dp2px(40)));
                return new RecyclerView.ViewHolder(loserAvatar) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                UserMini userMini = list.get(position);
                AvatarViewWithFrame avatar = (AvatarViewWithFrame) holder.itemView;
                avatar.setAvatar(userMini.avatarUrl, userMini.faceFrame, R.drawable.user_profile_default);
            }

            @Override
            public int getItemCount() {
                return list == null ? 0 : list.size();
            }
        };
        rvDraw.setAdapter(adapter);
        return adapter;
    }

    /**
     * Callbacks by which rows hand user actions back to the screen that owns the adapter; the
     * adapter calls each one only when a listener is set.
     */
    public interface Listener {
        /**
         * Called when the cancel button of a waiting single or multi-game invite is tapped, with
         * that invite's message.
         */
        void onCancelInviteClick(GroupMessage invite);

        /**
         * Called when the failed icon on the current user's own text row is tapped; failed invites
         * retry through GroupGameManager instead.
         */
        void onResendClick(GroupMessage invite);

        /**
         * Called once per message when another member's text row with isAtMe set is first bound,
         * with that row's adapter position.
         */
        void onAtMeHandled(int position);

        /**
         * Called for taps on other members' avatars in text rows; the current user's own avatar
         * never triggers it.
         */
        void onAvatarClick(GroupMessage message);

        /**
         * Called when another member's avatar in a text row is long-pressed, with that row's
         * message.
         */
        void onAvatarLongClick(GroupMessage message);

        /**
         * Called when a row's text or game cover is long-pressed, with the centre of its visible
         * area in global coordinates; a fully clipped view triggers no call.
         */
        void onMessageLongClick(GroupMessage message, int longClickX, int longClickY);
    }

}
