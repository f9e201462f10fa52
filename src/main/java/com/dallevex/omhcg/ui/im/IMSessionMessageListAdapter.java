/*
 * Feeds a RecyclerView chat screen: raw Message objects are filtered by isSupportedMessage, which
 * also parses payloadJson into ext, and only accepted messages enter the adapter's list.
 * getItemViewType maps each message's content type and sender to a view type, and
 * onCreateViewHolder and onBindViewHolder inflate and bind the matching inner holder. Holders
 * share the adapter's listener, headClickCallback, context and messages list. Each dated row
 * compares its createTime with the previous message to decide whether to show a time header. Voice
 * playback state lives in each message's VoiceInfo and is pushed in through
 * updatePlayingEscapeTime, which rebinds the row. Call setListener before rows are created,
 * because game result and bottle holders capture the listener when they are built.
 */
package com.dallevex.omhcg.ui.im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.duowan.ark.util.json.JsonUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.entity.BattleInfo;
import com.dallevex.omhcg.model.entity.CompetitionShareInfo;
import com.dallevex.omhcg.model.entity.GameResult;
import com.dallevex.omhcg.model.entity.GroupInviteMsgEntity;
import com.dallevex.omhcg.model.entity.IndieGameInvitation;
import com.dallevex.omhcg.model.entity.LivingRoomInfoShare;
import com.dallevex.omhcg.model.entity.VoiceInfo;
import com.dallevex.omhcg.model.entity.msgext.PicInfo;
import com.dallevex.omhcg.presenter.GroupOperationPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.UserHeadClickCallback;
import com.dallevex.omhcg.ui.common.JceDataObserver;
import com.dallevex.omhcg.ui.competition.ChatCompetitionShareHolder;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.im.groupchat.GroupChatActivity;
import com.dallevex.omhcg.ui.im.holder.GameResultHolder;
import com.dallevex.omhcg.ui.im.holder.LivingRoomShareHolder;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.EmoticonUtil;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.IndieGameLaunchFlow;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.GroupAgreementDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Adapter over a single in-memory list of accepted messages, kept in display order with index 0 at
 * the top. Every mutator below reports exactly which positions changed, except setMessages, which
 * refreshes everything. Holders are inner classes because their click handlers read the adapter's
 * listener, headClickCallback and context fields when they fire.
 */
public class IMSessionMessageListAdapter extends RecyclerView.Adapter {
    /**
     * Used only when the indie game invitation row launches a game.
     */
    private Context context;
    /**
     * Called with the sender's userId when the avatar of a received text, picture or voice row is
     * tapped; it may be null, and every use checks for that.
     */
    private UserHeadClickCallback headClickCallback;

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct. A value none of the switches knows would fall to
     * their default branches.
     */
    private static final int VIEW_TYPE_TEXT_PIC_SEND   = 1;
    private static final int VIEW_TYPE_TEXT_PIC_RECV   = 2;
    private static final int VIEW_TYPE_SYS_MSG         = 3;
    private static final int VIEW_TYPE_VOICE_SEND      = 4;
    private static final int VIEW_TYPE_VOICE_RECV      = 5;
    private static final int VIEW_TYPE_GROUP_INVITE    = 6;//收到群邀请
    private static final int VIEW_TYPE_INDIE_GAME_INVITATION = 7;
    private static final int VIEW_TYPE_COMPETITION_SHARE_MINE  = 8;
    private static final int VIEW_TYPE_COMPETITION_SHARE_OTHER = 9;
    private static final int VIEW_TYPE_LIVING_ROOM_SHARE_MINE  = 10;
    private static final int VIEW_TYPE_LIVING_ROOM_SHARE_OTHER = 11;
    private static final int VIEW_TYPE_GAME_RESULT             = 12;
    private static final int VIEW_TYPE_BOTTLE_MSG_MINE         = 13;
    private static final int VIEW_TYPE_BOTTLE_MSG_OTHER        = 14;
    private static final int VIEW_TYPE_GIFT_SEND               = 15;
    private static final int VIEW_TYPE_GIFT_RECV               = 16;

    /**
     * Holds only messages that passed isSupportedMessage, so every holder can rely on ext having
     * been prepared for its content type. Positions in this list are the adapter positions that
     * the notify calls report.
     */
    private final List<Message> messages = new ArrayList<>();
    /**
     * May be null, and click handlers check it when they fire. GameResultHolder and
     * BottleMsgHolder instead receive the value it has when they are created.
     */
    private Listener listener;

    public IMSessionMessageListAdapter(Context context, UserHeadClickCallback headClickCallback) {
        this.context = context;
        this.headClickCallback = headClickCallback;
    }

    /**
     * Finds the message with this id, stores the playback progress in its VoiceInfo, and rebinds
     * that row. The bound holder turns the value into the remaining time, so escapeTime 4 on a
     * 15-second clip shows 0:11. The message with this id must carry a VoiceInfo ext, because the
     * cast is unconditional. If several messages share the id, all of them are updated but only
     * the last matching index is notified.
     */
    public void updatePlayingEscapeTime(long msgId, long escapeTime) {
        int updateIndex = -1;
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            if (m.id == msgId) {
                VoiceInfo voiceInfo = (VoiceInfo) m.ext;
                // Zero is turned into -1 so the holder can tell a stop event apart from the idle
                // state 0. On its next bind the holder resets the animation, then sets the value
                // back to 0.
                if (escapeTime == 0) {
                    voiceInfo.playingEscapeTime = -1;
                } else {
                    voiceInfo.playingEscapeTime = escapeTime;
                }
                updateIndex = i;
            }
        }
        // No row is notified when the id is not in the list.
        if (updateIndex > -1) this.notifyItemChanged(updateIndex);
    }

    /**
     * Auto-advances playback after a voice clip finishes. It looks only at the message directly
     * after msgId. If that message is a received voice message (content type 3, sendFrom not 1)
     * whose VoiceInfo is still unread, it calls onVoiceMessageClick as if the user had tapped it.
     * A non-voice neighbour, a read clip or msgId being the last message stops the chain there.
     */
    public void notifyNextUnreadVoice(long msgId) {
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            if (m.id == msgId && i < messages.size() - 1) {
                Message nextM = messages.get(i + 1);
                if (nextM.msgContentType == 3 && nextM.sendFrom != 1) {
                    if (nextM.ext instanceof VoiceInfo && ((VoiceInfo) nextM.ext).unread == 1 && this.listener != null) {
                        this.listener.onVoiceMessageClick(nextM.id, nextM.msgContent);
                    }
                }
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Whitelist deciding which messages the adapter shows. msgType must be 2, 3, 5 or 20, and
     * msgContentType must be one of the listed values. Types 7, 9, 11, 13 and 17 are accepted only
     * when sendFrom is 2. As a side effect, ext is filled once from payloadJson with the class
     * each holder later casts to; an already set ext is never replaced. Example: msgType 3,
     * content type 7, sendFrom 1 returns false, and the message is dropped.
     */
    private boolean isSupportedMessage(Message message) {
        if (message.msgType == 2
                || message.msgType == 3
                || message.msgType == 20
                || message.msgType == 5) {
            if (message.msgContentType == 1
                    || message.msgContentType == 2
                    || message.msgContentType == 5) {
                // Pictures are parsed only when payloadJson is non-empty. An empty payload leaves
                // ext null, and the send row then tries parsing again or shows the error image.
                if (message.msgContentType == 2 && message.ext == null && !TextUtils.isEmpty(message.payloadJson)) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, PicInfo.class);
                }
                return true;
            } else if (message.msgContentType == 3) {
                if (message.ext == null && !TextUtils.isEmpty(message.payloadJson)) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, VoiceInfo.class);
                }
                return true;
            } else if (message.msgContentType == 8) {
                if (message.ext == null) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, BattleInfo.class);
                }
                return true;
            } else if (message.msgContentType == 7 && message.sendFrom == 2) {
                if (message.ext == null) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, BattleInfo.class);
                }
                return true;
            } else if (message.msgContentType == 9 && message.sendFrom == 2) {
                if (message.ext == null) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, BattleInfo.class);
                }
                return true;
            } else if (message.msgContentType == 11 && message.sendFrom == 2) {
                return true;
            } else if (message.msgContentType == 13 && message.sendFrom == 2) {
                return true;
            } else if (message.msgContentType == 16) {
                if (message.ext == null && !TextUtils.isEmpty(message.payloadJson)) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, GroupInviteMsgEntity.class);
                }
                return true;
            } else if (message.msgContentType == 17 && message.sendFrom == 2) {
                if (message.ext == null && !TextUtils.isEmpty(message.payloadJson)) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, IndieGameInvitation.class);
                }
                return true;
            } else if (message.msgContentType == 18) {
                if (message.ext == null) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, CompetitionShareInfo.class);
                }
                return true;
            } else if (message.msgContentType == 19) {
                if (message.ext == null) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, LivingRoomInfoShare.class);//LivingRoom
                }
                return true;
            } else if (message.msgContentType == 21) {
                if (message.ext == null) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, GameResult.class);
                }
                return true;
            } else if (message.msgContentType == 20) {
                if (message.ext == null) {
                    message.ext = message.payloadJson;
                }
                return true;
            } else if (message.msgContentType == 22) {
                // Content type 22 is parsed into a generic HashMap rather than a dedicated entity
                // class.
                if (message.ext == null) {
                    message.ext = JsonUtils.parseJson(message.payloadJson, HashMap.class);
                }
                return true;
            } else if (message.msgContentType == 23) {
                return true;
            } else if (message.msgContentType == 25) {
                return true;
            } else if (message.msgContentType == 26) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the whole list with the accepted subset of the input, keeping the input's order.
     * The caller's list is only read, not kept. Because the set of rows may change completely, a
     * full notifyDataSetChanged is used.
     */
    public void setMessages(List<Message> messages) {
        this.messages.clear();
        for (Message m : messages) {
            if (isSupportedMessage(m)) {
                this.messages.add(m);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one message at the bottom if it is accepted. Returns false and leaves the list and
     * the RecyclerView untouched when it is filtered out.
     */
    public boolean addMessage(Message message) {
        if (isSupportedMessage(message)) {
            messages.add(message);
            notifyItemInserted(messages.size() - 1);
            return true;
        }
        return false;
    }

    /**
     * Inserts the accepted subset of msgs above all current rows, keeping their relative order,
     * and reports it as one range insert. Example: list [C, D] and input [A, X (unsupported), B]
     * give [A, B, C, D] with notifyItemRangeInserted(0, 2). Returns false when nothing was
     * accepted.
     */
    public boolean prependMessages(List<Message> msgs) {
        List<Message> toPrepend = new ArrayList<>();
        for (Message m : msgs) {
            if (isSupportedMessage(m)) {
                toPrepend.add(m);
            }
        }
        if (!toPrepend.isEmpty()) {
            this.messages.addAll(0, toPrepend);
            notifyItemRangeInserted(0, toPrepend.size());
            return true;
        }
        return false;
    }

    /**
     * Replaces the first row whose createTime and msgContentType both match; message ids are not
     * compared. The replacement is stored as given, without passing through isSupportedMessage, so
     * its ext is whatever the caller set. Nothing happens when no row matches.
     */
    public void updateMessage(Message message) {
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            if (m.createTime == message.createTime && m.msgContentType == message.msgContentType) {
                messages.set(i, message);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Removes the first row matching on createTime and msgContentType, the same identity rule as
     * updateMessage, and stops after one removal.
     */
    public void removeMessage(Message message) {
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            if (m.createTime == message.createTime && m.msgContentType == message.msgContentType) {
                messages.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Picks the row layout from content type first and sender second. Text, picture, voice,
     * competition, living room, bottle and gift messages each split into a mine and an other
     * variant. Type 17 and type 21 use one view type regardless of sender. Every other accepted
     * type (7, 8, 9, 11, 13, 23, 25, 26) ends at VIEW_TYPE_SYS_MSG.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        // sendFrom 1 marks a message sent by the current user
        if (message.msgContentType == 1
                || message.msgContentType == 2
                || message.msgContentType == 5) {
            if (message.sendFrom == 1) {
                return VIEW_TYPE_TEXT_PIC_SEND;
            } else {
                return VIEW_TYPE_TEXT_PIC_RECV;
            }
        }
        if (message.msgContentType == 3) {
            if (message.sendFrom == 1) {
                return VIEW_TYPE_VOICE_SEND;
            } else {
                return VIEW_TYPE_VOICE_RECV;
            }
        }
        // A group invite sent by the current user has no accept or ignore buttons and is shown as
        // plain system text; only received invites get the invite card.
        if (message.msgContentType == 16) {
            if (message.sendFrom == 1) {
                return VIEW_TYPE_SYS_MSG;
            }
            return VIEW_TYPE_GROUP_INVITE;
        }
        if (message.msgContentType == 17) {
            return VIEW_TYPE_INDIE_GAME_INVITATION;
        }
        if (message.msgContentType == 18) {
            if (message.sendFrom == 1) {
                return VIEW_TYPE_COMPETITION_SHARE_MINE;
            }
            return VIEW_TYPE_COMPETITION_SHARE_OTHER;
        }
        if (message.msgContentType == 19) {
            if (message.sendFrom == 1) {
                return VIEW_TYPE_LIVING_ROOM_SHARE_MINE;
            }
            return VIEW_TYPE_LIVING_ROOM_SHARE_OTHER;
        }
        if (message.msgContentType == 21) {
            return VIEW_TYPE_GAME_RESULT;
        }
        if (message.msgContentType == 20) {
            if (message.sendFrom == 1) {
                return VIEW_TYPE_BOTTLE_MSG_MINE;
            }
            return VIEW_TYPE_BOTTLE_MSG_OTHER;
        }
        if (message.msgContentType == 22) {
            if (message.sendFrom == 1) {
                return VIEW_TYPE_GIFT_SEND;
            } else {
                return VIEW_TYPE_GIFT_RECV;
            }
        }
        if (message.msgContentType == 23) {
            return VIEW_TYPE_SYS_MSG;
        }
        return VIEW_TYPE_SYS_MSG;
    }

    /**
     * Inflates the layout for the view type. Mine and other variants of the same message kind
     * share one holder class and differ only in their layout file.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_TEXT_PIC_RECV:
                View textPicRecvView = inflater.inflate(R.layout.item_im_session_message_textpic_recv, parent, false);
                return new TextPicRecvVH(textPicRecvView);
            case VIEW_TYPE_TEXT_PIC_SEND:
                View textPicSendView = inflater.inflate(R.layout.item_im_session_message_textpic_send, parent, false);
                return new TextPicSendVH(textPicSendView);
            case VIEW_TYPE_SYS_MSG:
                View sysMsgView = inflater.inflate(R.layout.item_im_session_message_system, parent, false);
                return new SysMsgVH(sysMsgView);
            case VIEW_TYPE_VOICE_SEND:
                View voiceSendView = inflater.inflate(R.layout.item_im_session_message_voice_send, parent, false);
                return new VoiceSendVH(voiceSendView);
            case VIEW_TYPE_VOICE_RECV:
                View voiceRecvVie = inflater.inflate(R.layout.item_im_session_message_voice_recv, parent, false);
                return new VoiceRecvVH(voiceRecvVie);
            case VIEW_TYPE_GROUP_INVITE:
                View groupInviteRecvView = inflater.inflate(R.layout.item_im_session_group_invite, parent, false);
                return new GroupInviteHolder(groupInviteRecvView);
            case VIEW_TYPE_INDIE_GAME_INVITATION:
                View indieGameInvitationView = inflater.inflate(R.layout.item_im_session_message_indie_game_invitation, parent, false);
                return new IndieGameInvitationVH(indieGameInvitationView);
            case VIEW_TYPE_COMPETITION_SHARE_MINE:
                View competitionShareMineView = inflater.inflate(R.layout.item_chat_competition_share_mine, parent, false);
                return new ChatCompetitionShareHolder(competitionShareMineView);
            case VIEW_TYPE_COMPETITION_SHARE_OTHER:
                View competitionShareOtherView = inflater.inflate(R.layout.item_chat_competition_share_other, parent, false);
                return new ChatCompetitionShareHolder(competitionShareOtherView);
            case VIEW_TYPE_LIVING_ROOM_SHARE_MINE:
                View livingRoomShareMine = inflater.inflate(R.layout.item_chat_livingroom_share_mine, parent, false);
                return new LivingRoomShareHolder(livingRoomShareMine);
            case VIEW_TYPE_LIVING_ROOM_SHARE_OTHER:
                View livingRoomShareOter = inflater.inflate(R.layout.item_chat_livingroom_share_other, parent, false);
                return new LivingRoomShareHolder(livingRoomShareOter);
            case VIEW_TYPE_GAME_RESULT:
                View gameResultHolder = inflater.inflate(R.layout.item_game_result, parent, false);
                // The listener is passed by value here, so a later setListener call does not reach
                // game result holders that already exist. The same holds for both bottle holders
                // below.
                return new GameResultHolder(gameResultHolder, listener);
            case VIEW_TYPE_BOTTLE_MSG_MINE:
                View bottleMsgHolder = inflater.inflate(R.layout.item_bottle_msg_chat_mine, parent, false);
                return new BottleMsgHolder(bottleMsgHolder, listener);
            case VIEW_TYPE_BOTTLE_MSG_OTHER:
                View bottleMsgOtherHolder = inflater.inflate(R.layout.item_bottle_msg_chat_other, parent, false);
                return new BottleMsgHolder(bottleMsgOtherHolder, listener);
            case VIEW_TYPE_GIFT_SEND:
                View giftSendHolder = inflater.inflate(R.layout.item_im_session_message_gift_send, parent, false);
                return new GiftMsgHolder(giftSendHolder);
            case VIEW_TYPE_GIFT_RECV:
                View giftRecvHolder = inflater.inflate(R.layout.item_im_session_message_gift_recv, parent, false);
                return new GiftMsgHolder(giftRecvHolder);
            default:
                break;
        }

        return null;
    }

    /**
     * Reads the view type again from the position and casts the holder to match, so
     * onCreateViewHolder and this switch must stay in step. Every dated row gets its message plus
     * the previous one (null at position 0) for the time header logic. SysMsgVH has no time header
     * and gets only its own message.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {

            // updateNobleIcon is the bind entry for IMBaseNobleHolder subclasses; the overrides
            // below call super first and then fill their own views.
            case VIEW_TYPE_TEXT_PIC_SEND:
                ((TextPicSendVH) holder).updateNobleIcon(messages.get(position), position == 0 ? null : messages.get(position - 1));
                break;
            case VIEW_TYPE_TEXT_PIC_RECV:
                ((TextPicRecvVH) holder).updateNobleIcon(messages.get(position), position == 0 ? null : messages.get(position - 1));
                break;

            case VIEW_TYPE_SYS_MSG:
                ((SysMsgVH) holder).bind(messages.get(position));
                break;
            case VIEW_TYPE_VOICE_SEND:
                ((VoiceSendVH) holder).updateNobleIcon(messages.get(position), position == 0 ? null : messages.get(position - 1));
                break;
            case VIEW_TYPE_VOICE_RECV:
                ((VoiceRecvVH) holder).updateNobleIcon(messages.get(position), position == 0 ? null : messages.get(position - 1));
                break;
            case VIEW_TYPE_GROUP_INVITE:
                ((GroupInviteHolder) holder).bind(messages.get(position), position == 0 ? null : messages.get(position - 1));
                break;
            case VIEW_TYPE_INDIE_GAME_INVITATION:
                ((IndieGameInvitationVH) holder).updateNobleIcon(messages.get(position), position == 0 ? null : messages.get(position - 1));
                break;
            case VIEW_TYPE_COMPETITION_SHARE_OTHER:
            case VIEW_TYPE_COMPETITION_SHARE_MINE:
                ((ChatCompetitionShareHolder) holder).bindMessage(messages.get(position), position == 0 ? null : messages.get(position - 1));
                break;
            case VIEW_TYPE_LIVING_ROOM_SHARE_MINE:
                ((LivingRoomShareHolder) holder).bindMessage(15, messages.get(position), position == 0 ? null : messages.get(position - 1));
                break;
            case VIEW_TYPE_LIVING_ROOM_SHARE_OTHER:
                ((LivingRoomShareHolder) holder).bindMessage(14, messages.get(position), position == 0 ? null : messages.get(position - 1));
                break;
            case VIEW_TYPE_GAME_RESULT:
                ((GameResultHolder) holder).bindMessage(messages.get(position), position == 0 ? null : messages.get(position - 1));
                break;
            case VIEW_TYPE_BOTTLE_MSG_MINE:
            case VIEW_TYPE_BOTTLE_MSG_OTHER:
                ((BottleMsgHolder) holder).bindMessage(messages.get(position), position == 0 ? null : messages.get(position - 1));
                break;
            case VIEW_TYPE_GIFT_RECV:
            case VIEW_TYPE_GIFT_SEND:
                ((GiftMsgHolder) holder).updateNobleIcon(messages.get(position), position == 0 ? null : messages.get(position - 1));
                break;
            default:
                break;
        }
    }


    /**
     * Counts only accepted messages, the same list positions the notify calls use.
     */
    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Row for the current user's text (type 1), picture (type 2) and like (type 5) messages. It
     * shows send progress or failure and lets a failed send be retried.
     */
    public class TextPicSendVH extends IMBaseNobleHolder {
        TextView timeText;
        ImageView avatarView;
        ImageView faceFrameView;
        ImageView picView;
        LottieAnimationView sendingView;
        View sendFailedView;

        /**
         * maxWidth is screen width minus 145dp and caps the text bubble. picSize is the square
         * bound for pictures, the smaller of 180dp and maxWidth. Example at density 1: a 360px
         * screen gives maxWidth 215 and picSize 180; a 300px screen gives 155 for both.
         */
        int maxWidth;
        int picSize;

        @SuppressLint("ClickableViewAccessibility")
        TextPicSendVH(View view) {
            super(view);
            timeText = view.findViewById(R.id.txt_time_info);
            avatarView = view.findViewById(R.id.img_avatar);
            faceFrameView = view.findViewById(R.id.iv_beautify);
            picView = view.findViewById(R.id.img_pic);
            sendingView = view.findViewById(R.id.img_sending);
            sendFailedView = view.findViewById(R.id.img_send_failed);

            maxWidth = ScreenUtil.screenWidth() - ScreenUtil.dp(145);
            picSize = Math.min(ScreenUtil.dp(180), maxWidth);

            contentView.setMaxWidth(maxWidth);
            // setBreakStrategy exists only from API 23, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                contentView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            }
        }

        /**
         * Reports whether a point falls on the text bubble or the failure icon. The float
         * coordinates are truncated to int before the test.
         */
        @Override
        public boolean onTouchHit(float x, float y) {
            return UIUtil.isPointInView((View) contentView, (int) x, (int) y) || UIUtil.isPointInView(sendFailedView, (int) x, (int) y);
        }

        /**
         * Rebinds every part of the row from the given message. Listeners are recreated on each
         * bind because they capture this message, and a recycled holder would otherwise act on the
         * message it showed before.
         */
        @Override
        @SuppressLint("ClickableViewAccessibility") void updateNobleIcon(Message message, Message beforeMessage) {
            super.updateNobleIcon(message, beforeMessage);
            if (message.msgContentType == 1) {
                picView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(EmoticonUtil.createSpannable(message.msgContent, ScreenUtil.dp(20)));
            } else if (message.msgContentType == 2) {
                picView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);

                ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
                // If ext was not prepared, the payload is parsed here and cached back into ext, so
                // later binds and the click handler reuse it.
                PicInfo picInfo = (PicInfo) message.ext;
                if (picInfo == null && !TextUtils.isEmpty(message.payloadJson)) {
                    picInfo = JsonUtils.parseJson(message.payloadJson, PicInfo.class);
                    message.ext = picInfo;
                }

                if (picInfo == null) {
                    GlideImageLoader.loadRoundedCorners(picView, R.drawable.im_msg_error_inset, 18);

                } else {
                    // A missing dimension would make the ratio below divide by zero, so the view
                    // falls back to wrap_content sizing.
                    if (picInfo.width == 0 || picInfo.height == 0) {
                        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        picView.setLayoutParams(layoutParams);
                    } else {
                        // Scales the picture to fit inside a picSize square, never enlarging it
                        // because the ratio is capped at 1. Example with picSize 540px: 1080x720
                        // gives min(0.5, 0.75) = 0.5, so 540x360; 200x100 gives ratio 1 and stays
                        // 200x100.
                        float ratio = Math.min(1f, Math.min(picSize * 1.f / picInfo.width,
                                picSize * 1.f / picInfo.height));
                        layoutParams.width = (int) (picInfo.width * ratio);
                        layoutParams.height = (int) (picInfo.height * ratio);
                        picView.setLayoutParams(layoutParams);
                    }

                    // A local file URI is preferred over the remote address in msgContent. When
                    // both are empty no image load is started.
                    if (!TextUtils.isEmpty(picInfo.localUri)) {

                        Uri uri = Uri.parse(picInfo.localUri);
                        GlideImageLoader.loadRoundedImage(picView, uri, 18, R.drawable.im_msg_placeholder_inset, R.drawable.im_msg_error_inset);

                    } else if (!TextUtils.isEmpty(message.msgContent)) {
                        GlideImageLoader.loadRoundedImage(picView, (Object) message.msgContent, 18, R.drawable.im_msg_placeholder_inset, R.drawable.im_msg_error_inset);
                    }
                }
            } else if (message.msgContentType == 5) {
                picView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                // Like messages ignore msgContent and show a fixed localized prefix followed by an
                // emoji.
                contentView.setText(BaseApp.getInstance().getText(R.string.im_message_like_prefix) + " \uD83D\uDC4D");
            }
            // sendState 2 shows the sending animation, 1 shows the failure icon, whose click
            // resends, and any other value hides both.
            if (message.sendState == 2) {
                sendingView.setVisibility(View.VISIBLE);
                sendFailedView.setVisibility(View.GONE);
            } else if (message.sendState == 1) {
                sendingView.setVisibility(View.GONE);
                sendFailedView.setVisibility(View.VISIBLE);
            } else {
                sendingView.setVisibility(View.GONE);
                sendFailedView.setVisibility(View.GONE);
            }
            // The avatar and frame come from UserManager, not from the message, because this
            // holder is used only for rows whose sendFrom is 1.
            GlideImageLoader.loadUrlSquare(avatarView, UserManager.getAvatarUrl(), R.drawable.user_profile_default);
            if (TextUtils.isEmpty(UserManager.getFaceFrame())) {
                faceFrameView.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadUrl(faceFrameView, UserManager.getFaceFrame());
                faceFrameView.setVisibility(View.VISIBLE);
            }
            // The time header shows on the first row, or when more than two minutes (120000 ms)
            // have passed since the previous message. Example: previous at 10:00:00 and this at
            // 10:01:59 is a 119000 ms gap, so the header is hidden; at 10:02:01 it is shown. The
            // other holders apply the same rule.
            if (beforeMessage == null) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateTime.formatRelativeTime(message.createTime));

            } else if (message.createTime - beforeMessage.createTime <= 2 * 60 * 1000) {
                timeText.setVisibility(View.GONE);

            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateTime.formatRelativeTime(message.createTime));
            }

            picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        Uri uri = null;
                        // The local URI is passed only when ext is a PicInfo with a non-empty
                        // localUri; msgContent is passed in every case.
                        if (message.ext instanceof PicInfo && !TextUtils.isEmpty(((PicInfo) message.ext).localUri)) {
                            PicInfo picInfo = (PicInfo) message.ext;
                            uri = Uri.parse(picInfo.localUri);
                        }
                        listener.onPicClick(message.msgContent, uri);
                    }
                }
            });
            // Long press reports the screen centre of whichever content view is visible. If that
            // view is not on screen at all, nothing is reported, but the press is still consumed.
            // Without a listener it returns false so default long-press handling can run.
            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        View target = contentView.getVisibility() == View.VISIBLE ? contentView : picView;
                        Rect rect = new Rect();
                        if (target.getGlobalVisibleRect(rect, new Point())) {
                            listener.onMessageLongClick(message, rect.centerX(), rect.centerY());
                        }

                        return true;
                    }
                    return false;
                }
            };
            contentView.setOnLongClickListener(longClickListener);
            picView.setOnLongClickListener(longClickListener);

            // Resends the exact message object bound to this row through the IMService singleton.
            sendFailedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMService.getInstance().resendMessage(message);
                }
            });
        }
    }

    /**
     * Row for text, picture and like messages from other users. It takes avatar, face frame and
     * userId from the message, and has no send-state indicators.
     */
    public class TextPicRecvVH extends IMBaseNobleHolder {
        TextView timeText;
        ImageView avatarView;
        ImageView faceFrameView;
        ImageView picView;

        int maxPicWidth;

        TextPicRecvVH(View view) {
            super(view);
            timeText = view.findViewById(R.id.txt_time_info);
            avatarView = view.findViewById(R.id.img_avatar);
            faceFrameView = view.findViewById(R.id.iv_beautify);
            picView = view.findViewById(R.id.img_pic);

            // Caps the text bubble width at screen width minus 145dp, the same rule as the send
            // row.
            int maxWidth = ScreenUtil.screenWidth() - ScreenUtil.dp(145);
            maxPicWidth = Math.min(ScreenUtil.dp(180), maxWidth);
            contentView.setMaxWidth(maxWidth);
        }

        @Override
        public boolean onTouchHit(float x, float y) {
            return UIUtil.isPointInView((View) contentView, (int) x, (int) y);
        }

        @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
        @Override
        void updateNobleIcon(Message message, Message beforeMessage) {
            super.updateNobleIcon(message, beforeMessage);
            if (message.msgContentType == 1) {
                picView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(EmoticonUtil.createSpannable(message.msgContent, ScreenUtil.dp(20)));
            } else if (message.msgContentType == 2) {
                picView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);

                ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
                // A picture row with an empty msgContent stays visible but starts no image load.
                if (!TextUtils.isEmpty(message.msgContent)) {
                    // Without PicInfo the size is unknown, so the view wraps the loaded image.
                    if (message.ext == null) {
                        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        picView.setLayoutParams(layoutParams);
                    } else {
                        PicInfo picInfo = (PicInfo) message.ext;
                        if (picInfo.width == 0 || picInfo.height == 0) {
                            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                            picView.setLayoutParams(layoutParams);
                        } else {
                            // Received pictures fit inside a 160dp square and are never enlarged.
                            // Example with 160dp = 480px: 960x1280 gives min(0.5, 0.375) = 0.375,
                            // so 360x480.
                            float defaultPicLength = ScreenUtil.dp(160);
                            float ratio = Math.min(1f, Math.min(defaultPicLength * 1.f / picInfo.width, defaultPicLength * 1.f / picInfo.height));
                            layoutParams.width = (int) (picInfo.width * ratio);
                            layoutParams.height = (int) (picInfo.height * ratio);
                            picView.setLayoutParams(layoutParams);
                        }
                    }
                    GlideImageLoader.loadRoundedImage(picView, (Object) message.msgContent, 18, R.drawable.im_msg_placeholder_inset, R.drawable.im_msg_error_inset);
                }
            } else if (message.msgContentType == 5) {
                picView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(BaseApp.getInstance().getString(R.string.im_message_like_prefix) + "\uD83D\uDC4D");
            }

            GlideImageLoader.loadUrlSquare(avatarView, message.avatarUrl, R.drawable.user_profile_default);
            if (TextUtils.isEmpty(message.faceFrame)) {
                faceFrameView.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadUrl(faceFrameView, message.faceFrame);
                faceFrameView.setVisibility(View.VISIBLE);
            }

            // Avatar taps pass the sender's userId to headClickCallback when one was given.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headClickCallback != null) {
                        headClickCallback.onClickHead(message.userId);
                    }
                }
            });
            if (beforeMessage == null) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateTime.formatRelativeTime(message.createTime));
            } else if (message.createTime - beforeMessage.createTime <= 2 * 60 * 1000) {
                timeText.setVisibility(View.GONE);

            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateTime.formatRelativeTime(message.createTime));
            }

            picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Received pictures are opened from msgContent alone, with no local URI.
                        listener.onPicClick(message.msgContent, null);
                    }
                }
            });

            // Same long-press rule as the send row: centre of the visible content view, consumed
            // whenever a listener exists.
            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        View target = contentView.getVisibility() == View.VISIBLE ? contentView : picView;
                        Rect rect = new Rect();
                        if (target.getGlobalVisibleRect(rect, new Point())) {
                            listener.onMessageLongClick(message, rect.centerX(), rect.centerY());
                        }
                        return true;
                    }
                    return false;
                }
            };
            contentView.setOnLongClickListener(longClickListener);
            picView.setOnLongClickListener(longClickListener);
        }
    }

    /**
     * Row for the current user's voice messages. It shows a frame animation and the remaining time
     * while playing, plus send progress and resend on failure.
     */
    public class VoiceSendVH extends IMBaseNobleHolder {
        TextView timeText;
        ImageView avatarView;
        ImageView faceFrameView;
        LottieAnimationView sendingView;
        View sendFailedView;
        View voiceLayout;
        ImageView playAnimView;
        ImageView playStopView;
        TextView durationText;

        VoiceSendVH(View view) {
            super(view);
            timeText = view.findViewById(R.id.txt_time_info);
            avatarView = view.findViewById(R.id.img_avatar);
            faceFrameView = view.findViewById(R.id.iv_beautify);
            sendingView = view.findViewById(R.id.img_sending);
            sendFailedView = view.findViewById(R.id.img_send_failed);
            durationText = view.findViewById(R.id.tv_duration);

            playAnimView = view.findViewById(R.id.iv_play_anim);
            playStopView = view.findViewById(R.id.iv_play_stop);

            voiceLayout = view.findViewById(R.id.voice_layout);
        }

        @Override
        public boolean onTouchHit(float x, float y) {
            // Hit-testing covers the voice bubble and the failure icon.
            return UIUtil.isPointInView(voiceLayout, (int) x, (int) y) ||
                    UIUtil.isPointInView(sendFailedView, (int) x, (int) y);
        }

        @SuppressLint("ClickableViewAccessibility") @Override
        void updateNobleIcon(Message message, Message beforeMessage) {
            super.updateNobleIcon(message, beforeMessage);
            // A voice message without a parsed VoiceInfo returns here, so none of the texts,
            // states or listeners below are set for it.
            VoiceInfo voiceInfo = (VoiceInfo) message.ext;
            if (voiceInfo ==null) return;
            // Three states come from playingEscapeTime: above 0 is playing, so the animation
            // starts and the time left is shown; -1 is the stop signal from
            // updatePlayingEscapeTime; anything else is idle. Example: duration 15 and escape time
            // 4 shows 0:11.
            if (voiceInfo.playingEscapeTime > 0) {

                ((AnimationDrawable) playAnimView.getDrawable()).start();

                if (!voiceInfo.isplaying) {
                    voiceInfo.isplaying = true;
                }
                durationText.setText(formatDuration(voiceInfo.duration - voiceInfo.playingEscapeTime));
                playStopView.setImageResource(R.drawable.icon_im_item_stop);
            } else if (voiceInfo.playingEscapeTime == -1) {
                // Setting the value back to 0 consumes the stop signal, so later rebinds take the
                // idle branch instead of repeating the reset.
                voiceInfo.playingEscapeTime = 0;
                voiceInfo.isplaying = false;
                AnimationDrawable frameAnimation = ((AnimationDrawable) playAnimView.getDrawable());
                // Selecting frame 0 before stopping leaves the animation on its first frame rather
                // than wherever playback stopped.
                frameAnimation.selectDrawable(0);
                frameAnimation.stop();
                durationText.setText(formatDuration(voiceInfo.duration));
                playStopView.setImageResource(R.drawable.icon_im_item_play);
            } else {
                AnimationDrawable frameAnimation = ((AnimationDrawable) playAnimView.getDrawable());
                frameAnimation.selectDrawable(0);
                frameAnimation.stop();
                durationText.setText(formatDuration(voiceInfo.duration));
                playStopView.setImageResource(R.drawable.icon_im_item_play);
            }
            // The duration label is tappable too and starts the same playback as the bubble.
            durationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onVoiceMessageClick(message.id, message.msgContent);
                    }
                }
            });

            if (message.sendState == 2) {
                sendingView.setVisibility(View.VISIBLE);
                sendFailedView.setVisibility(View.GONE);
            } else if (message.sendState == 1) {
                sendingView.setVisibility(View.GONE);
                sendFailedView.setVisibility(View.VISIBLE);
            } else {
                sendingView.setVisibility(View.GONE);
                sendFailedView.setVisibility(View.GONE);
            }
            GlideImageLoader.loadUrlSquare(avatarView, UserManager.getAvatarUrl(), R.drawable.user_profile_default);
            if (TextUtils.isEmpty(UserManager.getFaceFrame())) {
                faceFrameView.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadUrl(faceFrameView, UserManager.getFaceFrame());
                faceFrameView.setVisibility(View.VISIBLE);
            }
            if (beforeMessage == null) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateTime.formatRelativeTime(message.createTime));
            } else if (message.createTime - beforeMessage.createTime <= 2 * 60 * 1000) {
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateTime.formatRelativeTime(message.createTime));
            }

            voiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onVoiceMessageClick(message.id, message.msgContent);
                    }
                }
            });
            // Unlike the text rows, the long-press position is the centre of the whole row's
            // visible rectangle.
            voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        Rect rect = new Rect();
                        Point point = new Point();
                        if (itemView.getGlobalVisibleRect(rect, point)) {
                            listener.onMessageLongClick(message, rect.centerX(), rect.centerY());
                        }
                        return true;
                    }
                    return false;
                }

            });
            // Tapping the failure icon resends this message through IMService.
            sendFailedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMService.getInstance().resendMessage(message);
                }
            });
        }
    }


    /**
     * Row for voice messages from other users. It also keeps and shows an unread dot and marks the
     * clip read once it starts playing.
     */
    public class VoiceRecvVH extends IMBaseNobleHolder {
        TextView timeText;
        ImageView avatarView;
        ImageView faceFrameView;

        ImageView playAnimView;
        ImageView playStopView;
        TextView durationText;

        ImageView unreadView;
        View voiceLayout;

        VoiceRecvVH(View view) {
            super(view);
            timeText = view.findViewById(R.id.txt_time_info);
            durationText = view.findViewById(R.id.tv_duration);
            avatarView = view.findViewById(R.id.img_avatar);
            faceFrameView = view.findViewById(R.id.iv_beautify);
            playAnimView = view.findViewById(R.id.iv_play_anim);
            playStopView = view.findViewById(R.id.iv_play_stop);

            unreadView = view.findViewById(R.id.iv_unread);
            voiceLayout = view.findViewById(R.id.voice_layout);
        }

        @Override
        public boolean onTouchHit(float x, float y) {
            return UIUtil.isPointInView(voiceLayout, (int) x, (int) y);
        }

        @SuppressLint("ClickableViewAccessibility") @Override
        void updateNobleIcon(Message message, Message beforeMessage) {
            super.updateNobleIcon(message, beforeMessage);
            VoiceInfo voiceInfo = (VoiceInfo) message.ext;
            if (voiceInfo ==null) {
                return;
            }
            if (voiceInfo.playingEscapeTime > 0) {

                ((AnimationDrawable) playAnimView.getDrawable()).start();

                // isplaying makes this block run once per playback, not on every progress rebind.
                // The clip is marked read in memory and saved to the database a single time.
                if (!voiceInfo.isplaying) {
                    voiceInfo.isplaying = true;
                    voiceInfo.unread = 0;

                    // persist the played state without the runtime playback fields
                    final VoiceInfo v = new VoiceInfo();
                    v.url = voiceInfo.url;
                    v.duration = voiceInfo.duration;
                    v.path = voiceInfo.path;
                    // The database write runs on the RxJava io scheduler, away from the main
                    // thread. message.payloadJson is assigned on that thread just before the
                    // update.
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            message.payloadJson = JsonUtils.toJson(v);
                            MsgDao.getInstance().updateMessage(message);
                        }
                    });
                }
                durationText.setText(formatDuration(voiceInfo.duration - voiceInfo.playingEscapeTime));
                playStopView.setImageResource(R.drawable.icon_im_item_stop);
            } else if (voiceInfo.playingEscapeTime == -1) {
                voiceInfo.playingEscapeTime = 0;
                voiceInfo.isplaying = false;
                AnimationDrawable frameAnimation = ((AnimationDrawable) playAnimView.getDrawable());
                frameAnimation.selectDrawable(0);
                frameAnimation.stop();
                durationText.setText(formatDuration(voiceInfo.duration));
                playStopView.setImageResource(R.drawable.icon_im_item_play);
            } else {
                AnimationDrawable frameAnimation = ((AnimationDrawable) playAnimView.getDrawable());
                frameAnimation.selectDrawable(0);
                frameAnimation.stop();
                durationText.setText(formatDuration(voiceInfo.duration));
                playStopView.setImageResource(R.drawable.icon_im_item_play);
            }
            // The unread dot shows only while unread is exactly 1.
            if (voiceInfo.unread == 1) {
                unreadView.setVisibility(View.VISIBLE);
            } else {
                unreadView.setVisibility(View.GONE);
            }

            GlideImageLoader.loadUrlSquare(avatarView, message.avatarUrl, R.drawable.user_profile_default);
            if (TextUtils.isEmpty(message.faceFrame)) {
                faceFrameView.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadUrl(faceFrameView, message.faceFrame);
                faceFrameView.setVisibility(View.VISIBLE);
            }

            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headClickCallback != null) {
                        headClickCallback.onClickHead(message.userId);
                    }
                }
            });
            if (beforeMessage == null) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateTime.formatRelativeTime(message.createTime));
            } else if (message.createTime - beforeMessage.createTime <= 2 * 60 * 1000) {
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateTime.formatRelativeTime(message.createTime));
            }
            voiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A tap clears unread in memory only, before playback starts. Saving to
                        // the database happens when the playing state is first bound above.
                        voiceInfo.unread = 0;
                        listener.onVoiceMessageClick(message.id, message.msgContent);
                    }
                }
            });
            voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        Rect rect = new Rect();
                        Point point = new Point();
                        if (itemView.getGlobalVisibleRect(rect, point)) {
                            listener.onMessageLongClick(message, rect.centerX(), rect.centerY());
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Formats a clip length as whole seconds in m:ss, capped at one minute. Examples: 0 or
     * negative gives 0:00, 7 gives 0:07, 42 gives 0:42, and 75 gives 1:00.
     */
    private String formatDuration(long duration) {
        String time;
        if (duration <= 0) {
            time = "0:00";
        } else if (duration < 10) {
            time = StringUtils.formatString("0:0%d", duration);
        } else if (duration < 60) {
            time = StringUtils.formatString("0:%d", duration);
        } else {
            time = "1:00";
        }
        return time;
    }


    /**
     * Centred notice row with no time header or avatar. Its text is chosen by content type: friend
     * request (11), battle notices (7, 8, 9), voice invite (13), or plain msgContent for
     * everything else.
     */
    class SysMsgVH extends RecyclerView.ViewHolder {
        TextView messageText;

        SysMsgVH(View view) {
            super(view);
            messageText = view.findViewById(R.id.txt_message_content);
        }

        @SuppressLint("SetTextI18n") public void bind(Message message) {
            if (message.msgContentType == 11) {
                messageText.setText(String.format(BaseApp.getInstance().getString(R.string.apply_friend_msg), message.nickName)
                );
            } else if (message.msgContentType == 9
                    || message.msgContentType == 7
                    || message.msgContentType == 8) {
                // Battle notices need BattleInfo. When the invitor is the current user, type 8
                // reads as the user's own invitation expired and type 7 as rejected. Otherwise
                // type 8 reads as the peer's invitation expired and type 9 as cancelled. Other
                // combinations, and a null ext, set no text.
                BattleInfo battleInfo = (BattleInfo) message.ext;
                if (battleInfo != null) {
                    //邀请别人
                    if (battleInfo.invitorUid == UserManager.getUid()) {
                        if (message.msgContentType == 8) {
                            messageText.setText(String.format(BaseApp.getInstance().getString(R.string.im_message_my_invitation_is_expired), battleInfo.gameName)
                            );
                        } else if (message.msgContentType == 7) {
                            messageText.setText(String.format(BaseApp.getInstance().getString(R.string.im_message_invitation_is_rejected), battleInfo.gameName)
                            );
                        }
                    } else {
                        if (message.msgContentType == 8) {
                            messageText.setText(String.format(BaseApp.getInstance().getString(R.string.im_message_peer_invitation_is_expired), battleInfo.invitorName, battleInfo.gameName)
                            );
                        } else if (message.msgContentType == 9) {
                            messageText.setText(String.format(BaseApp.getInstance().getString(R.string.im_message_invitation_is_cancelled), battleInfo.invitorName, battleInfo.gameName)
                            );
                        }
                    }
                }
            } else if (message.msgContentType == 13) {
                // Builds the voice invite sentence and makes the first occurrence of the voice_on
                // word clickable, coloured rgb(255, 140, 96) and not underlined. A tap calls
                // listener.onVoiceInviteClick if a listener is set.
                final String openText = BaseApp.getInstance().getString(R.string.voice_on);
                String content = String.format(BaseApp.getInstance().getString(R.string.msg_im_invite_live_voice), message.nickName, openText);
                SpannableString ss = new SpannableString(content);
                int start = content.indexOf(openText);
                if (start != -1) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.rgb(255, 140, 96));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View view) {
                            if (listener != null) {
                                listener.onVoiceInviteClick();
                            }
                        }
                    };
                    ss.setSpan(clickableSpan, start, start + openText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                messageText.setText(ss);
                // ClickableSpan receives taps only when the TextView has LinkMovementMethod, so it
                // is set together with the span.
                messageText.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (!StringUtil.isEmpty(message.msgContent)) {
                messageText.setText(message.msgContent);
            }
        }
    }

    /**
     * Card for a received group invite with ignore and join buttons. The holder itself is the
     * click listener, registered once in the constructor, so it keeps the bound message, group and
     * inviteId in fields. The invite state on the message is 0 acceptable, 1 entered or -1
     * ignored. The show methods mirror that state in the buttons, and accept or ignore save it to
     * the database.
     */
    public class GroupInviteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView timeText;
        private TextView contentText;
        private LottieAnimationView loadingView;
        private TextView ignoreButton;
        private TextView confirmButton;

        /**
         * Overwritten on each bind. inviteId is set whenever the entity exists, while group is set
         * only when the entity carries one.
         */
        private Message message;
        private GroupInfo group;
        private long inviteId;

        public GroupInviteHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.txt_time_info);
            contentText = itemView.findViewById(R.id.textView);
            loadingView = itemView.findViewById(R.id.loading);
            ignoreButton = itemView.findViewById(R.id.ignore);
            confirmButton = itemView.findViewById(R.id.confirm);

            confirmButton.setOnClickListener(this);
            ignoreButton.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n") public void bind(Message message, Message beforeMessage) {
            // Hides the spinner, because a recycled holder may still be showing it from a request
            // made for another row.
            loadingView.setVisibility(View.GONE);
            this.message = message;

            if (beforeMessage == null) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateTime.formatRelativeTime(message.createTime));

            } else if (message.createTime - beforeMessage.createTime <= 2 * 60 * 1000) {
                timeText.setVisibility(View.GONE);

            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateTime.formatRelativeTime(message.createTime));
            }

            // The cast assumes ext was parsed. If payloadJson was empty, ext is null and nothing
            // more is bound.
            GroupInviteMsgEntity msgEntity = (GroupInviteMsgEntity) message.ext;
            if (msgEntity == null) return;
            inviteId = msgEntity.inviteId;
            if (msgEntity.group != null) {
                group = msgEntity.group;
                // Formats the invite sentence with the inviter's nickName and the group's ename,
                // using Locale.ENGLISH.
                String text = String.format(
                        Locale.ENGLISH,
                        BaseApp.getInstance().getString(R.string.msg_x_group_invite_x),
                        message.nickName,
                        msgEntity.group.ename
                );

                // groupInviteState: 0 acceptable, 1 entered, -1 ignored
                switch (message.groupInviteState) {
                    case 0:
                        showAcceptable();
                        break;

                    case 1:
                        showEntered();
                        break;

                    case -1:
                        showIgnored();
                        break;

                    // Any other state value leaves the buttons as the previous bind left them.
                    default:
                        break;
                }

                contentText.setText(text);
            }
            // Registers the ignore listener again; the constructor has already set it.
            ignoreButton.setOnClickListener(this);
        }

        /**
         * Sets the state to -1 on the in-memory message only and turns the confirm button into an
         * inert ignored label. markIgnored is what saves the state.
         */
        public void showIgnored() {
            message.groupInviteState = -1;
            ignoreButton.setVisibility(View.GONE);
            confirmButton.setBackground(null);
            confirmButton.setTextColor(0xFF1F1205);
            confirmButton.setText(BaseApp.getInstance().getString(R.string.ignored));
            confirmButton.setOnClickListener(null);
        }

        /**
         * The selected flag set here is what onClick reads to decide whether a confirm tap opens
         * the group instead of accepting the invite.
         */
        public void showEntered() {
            message.groupInviteState = 1;
            ignoreButton.setVisibility(View.GONE);
            confirmButton.setSelected(true);
            confirmButton.setTextColor(0xFFFFFFFF);
            confirmButton.setBackgroundResource(R.drawable.im_session_group_invite_enter_button_selector);
            confirmButton.setText(BaseApp.getInstance().getString(R.string.enter_group));
            confirmButton.setOnClickListener(this);
        }

        /**
         * Restores both buttons, with confirm unselected so a tap on it accepts the invite.
         */
        public void showAcceptable() {
            message.groupInviteState = 0;
            ignoreButton.setVisibility(View.VISIBLE);
            confirmButton.setSelected(false);
            confirmButton.setTextColor(0xFFFFFFFF);
            confirmButton.setBackgroundResource(R.drawable.im_session_group_invite_accept_button_selector);
            confirmButton.setText(BaseApp.getInstance().getString(R.string.join_group));
            confirmButton.setOnClickListener(this);
        }

        /**
         * Sends the accept request for the bound group and inviteId. handleAcceptResponse runs on
         * the io thread, because doOnNext sits before observeOn. The observer then updates the row
         * on the main thread and posts event 38. Result code 0x326 leads to the entered state just
         * like success. The spinner is hidden in onComplete. group must be set before this is
         * called.
         */
        @SuppressLint("CheckResult") private void acceptInvite() {
            loadingView.setVisibility(View.VISIBLE);

            GroupOperationPresenter.acceptEntryInvite(group.groupId, inviteId)
                    .doOnNext(this::handleAcceptResponse)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JceDataObserver() {
                        @Override public void onSuccess() {
                            TrackerManager.getInstance().onEvent(EventEnum.ACCEPT_CHAT_GROUP_INVITE,
                                    "roomid",
                                    group.groupId + "");
                            showEntered();
                            EventBusUtil.post(38);
                        }

                        @Override public void showErrorCode(int resultCode) {
                            super.showErrorCode(resultCode);
                            if (resultCode == 0x326) {//已经在群里
                                showEntered();
                                EventBusUtil.post(38);
                            }
                        }

                        @Override public void onComplete() {
                            loadingView.setVisibility(View.GONE);
                        }
                    });
        }

        /**
         * On success or code 0x326, marks the message entered, saves it and tells GroupDataManager
         * about the joined group, all before the UI callbacks run.
         */
        private void handleAcceptResponse(TafResponse tafResponse) throws Exception {
            if (tafResponse.isSuccess() || tafResponse.getCode() == 0x326) {
                message.groupInviteState = 1;
                MsgDao.getInstance().updateMessage(message);
                GroupDataManager.getInstance().onJoinGroup(group);
            }
        }

        /**
         * An ignore tap saves the ignored state on the io thread, then updates the card on the
         * main thread. A confirm tap accepts the invite while the button is unselected, and opens
         * the group chat once it is selected and a group is known.
         */
        @Override public void onClick(View v) {
            if (ignoreButton == v) {
                loadingView.setVisibility(View.VISIBLE);
                Observable.fromCallable(this::markIgnored)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onIgnoreMarked);
            } else if (confirmButton == v) {
                if (!confirmButton.isSelected()) {
                    // Before the first group chat is entered, groups of typeId 1 or 2 show an
                    // agreement dialog first; the accept is deferred until its confirm button is
                    // pressed.
                    if (PrefUtil.getInstance().isFirstTimeEnterGroupChat() && (group.typeId == 1 || group.typeId == 2)) {
                        GroupAgreementDialog dialog = new GroupAgreementDialog(v.getContext());
                        dialog.show();
                        dialog.setConfirmClickListener(view -> onAgreementConfirmed(dialog, view));
                    } else {
                        acceptInvite();
                    }
                } else {
                    if (group != null) {
                        TrackerManager.getInstance().onEvent(EventEnum.IM_JOIN_CHAT_GROUP,
                                "roomid",
                                group.groupId + "");
                        GroupChatActivity.start(v.getContext(), group.groupId, group.typeId, group.ename);
                    }
                }
            }
        }

        /**
         * Returns a dummy 0 because Observable.fromCallable needs a non-null value to emit.
         */
        private Integer markIgnored() throws Exception {
            message.groupInviteState = -1;
            MsgDao.getInstance().updateMessage(message);
            return 0;
        }

        private void onIgnoreMarked(Integer integer) throws Exception {
            loadingView.setVisibility(View.GONE);
            showIgnored();
        }

        /**
         * Records that the first-entry agreement was accepted, so later joins skip the dialog,
         * then proceeds with the accept.
         */
        private void onAgreementConfirmed(GroupAgreementDialog dialog, View view) {
            dialog.dismiss();
            PrefUtil.getInstance().markFirstTimeEnterGroupChat();
            acceptInvite();
        }
    }

    /**
     * Row offering to join a game that another user invited the current user to. Unlike the other
     * IMBaseNobleHolder rows, its bind does not call super.updateNobleIcon, and its onTouchHit
     * always reports no hit.
     */
    class IndieGameInvitationVH extends IMBaseNobleHolder {
        TextView timeText;
        TextView contentText;
        View joinButton;

        public IndieGameInvitationVH(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.txt_time_info);
            contentText = itemView.findViewById(R.id.txt_message_content);
            joinButton = itemView.findViewById(R.id.btn_join);
        }

        @Override
        public boolean onTouchHit(float x, float y) {
            return false;
        }

        @Override void updateNobleIcon(Message message, Message beforeMessage) {
            contentText.setText(message.msgContent);
            joinButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // ext is read when the button is clicked. isSupportedMessage parsed it only
                    // when payloadJson was non-empty.
                    IndieGameInvitation invitation = (IndieGameInvitation) message.ext;
                    IndieGameLaunchFlow launchFlow = new IndieGameLaunchFlow();
                    // Starts a new IndieGameLaunchFlow for each tap, using the adapter's context
                    // and the game and params carried by the invitation.
                    launchFlow.launch(context, invitation.getGame(), invitation.getParams(),
                            "5",
                            GameContext.Source.APPINVITE.desc);
                }
            });
            if (beforeMessage == null) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateTime.formatRelativeTime(message.createTime));

            } else if (message.createTime - beforeMessage.createTime <= 2 * 60 * 1000) {
                timeText.setVisibility(View.GONE);

            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateTime.formatRelativeTime(message.createTime));
            }
        }
    }

    /**
     * Returns up to count messages directly before the given one, oldest first. Example: index 5
     * and count 3 gives positions 2 to 4, and a count larger than the index is clamped to start at
     * 0. Returns null when the message is not in the list or is the first row. The result is a
     * subList view backed by the adapter's list, so a structural change to the list makes it
     * unusable.
     */
    public List<Message> getPreviousMessages(Message message, int count) {
        int index = messages.indexOf(message);
        if (index < 1) {
            return null;
        }
        return messages.subList(Math.max(0, index - count), index);
    }

    /**
     * Callbacks raised by the rows, mostly from click handlers. Only onBottleWish has a default
     * body.
     */
    public interface Listener {
        /**
         * url is the message's msgContent. mUri is non-null only for the current user's own
         * pictures that have a local URI.
         */
        void onPicClick(String url, Uri mUri);
        void onGameClick(Game game);
        void onVoiceInviteClick();
        /**
         * audioUrl is the message's msgContent. The call comes from a tap on a voice row or from
         * notifyNextUnreadVoice auto-advancing.
         */
        void onVoiceMessageClick(long messageId, String audioUrl);
        /**
         * x and y are the centre of the pressed view's visible rectangle in screen coordinates.
         */
        void onMessageLongClick(Message message, int x, int y);
        void onContentClick(String token);

        /**
         * A bottle message row was bound with this wish type ("1", "2" or other); nothing to do
         * by default.
         */
        default void onBottleWish(String wishType) {
        }
    }
}
