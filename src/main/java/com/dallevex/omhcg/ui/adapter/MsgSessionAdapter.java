/*
 * RecyclerView adapter over MessageSession rows, where sessionType picks the kind of row.
 * getItemViewType maps the head and ad types to their own view types. createItemViewHolder builds
 * a PlainHolder, which binds nothing, for those and a full ViewHolder for conversations. The head
 * view is held weakly and re-parented each time it is used. Besides list edits, refreshItem
 * rebinds a visible row in place and updateUserInfo copies a user's new profile onto matching
 * conversations.
 */
package com.dallevex.omhcg.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.MessageUtils;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.GroupAvatarView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The conversation list. A session of type -2 is the pinned head row and shows the head view
 * handed in; type -3 is the ad row; every other session is one conversation row (type 7 a group,
 * with the members' avatars).
 */
public class MsgSessionAdapter extends SingleBaseAdapter<MessageSession> {
    public static final int SESSION_TYPE_HEAD = -2;
    public static final int SESSION_TYPE_AD = -3;
    /**
     * Group sessions get the member avatar grid and mute icon in bind, and updateUserInfo skips
     * them.
     */
    public static final int SESSION_TYPE_GROUP = 7;

    /**
     * View types use this adapter's own numbering, separate from the session types above.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_HEAD = 1;
    private static final int VIEW_TYPE_AD = 2;

    /** Unread counts above this show as "99+". */
    private static final int MAX_UNREAD_SHOWN = 99;

    /**
     * Weak references let the activity and the head view be collected while the adapter lives on.
     */
    private WeakReference<BaseActivity> activityRef;
    private WeakReference<View> headViewRef;
    private UserHeadClickCallback headClickCallback;

    public MsgSessionAdapter(BaseActivity activity, UserHeadClickCallback callback) {
        // No initial sessions and no head view, so a head session would get an empty placeholder
        // view.
        this(activity, null, null, callback);
    }

    public MsgSessionAdapter(BaseActivity activity, List<MessageSession> sessions, View headView, UserHeadClickCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.headViewRef = new WeakReference<>(headView);
        this.headClickCallback = callback;
        if (sessions != null) {
            // setData runs only when a list is given; with null, the base adapter keeps its own
            // default data.
            setData(sessions);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null item counts as a conversation row.
        MessageSession session = getItem(position);
        if (session != null && session.sessionType == SESSION_TYPE_HEAD) {
            return VIEW_TYPE_HEAD;
        }
        if (session != null && session.sessionType == SESSION_TYPE_AD) {
            return VIEW_TYPE_AD;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEAD) {
            View headView = headViewRef.get();
            // If the head view was collected or never given, an empty View stands in so the head
            // row still has a holder.
            if (headView == null) {
                headView = new View(parent.getContext());
            }
            // The head view is reused, so it leaves any earlier parent first.
            if (headView.getParent() != null) {
                ((ViewGroup) headView.getParent()).removeView(headView);
            }
            return new PlainHolder(headView);
        }
        if (viewType == VIEW_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_session_ad, parent, false);
            return new PlainHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_session, parent, false);
        return new ViewHolder(view);
    }

    public int getDataSize() {
        // Returns 0 when there is no backing list, so callers need no null check.
        return getData() == null ? 0 : getData().size();
    }

    public void addSessions(List<MessageSession> sessions) {
        addData(sessions);
    }

    public void removeData(MessageSession session) {
        if (getData() != null) {
            // List.remove(Object) removes by equals, and only the first match.
            getData().remove(session);
        }
    }

    public void removeItem(MessageSession session) {
        removeData(session);
    }

    /**
     * Redraws one row: a row on screen is bound again at once, any other is marked changed.
     */
    public void refreshItem(LinearLayoutManager layoutManager, int position) {
        // findViewByPosition returns null for rows off screen, which then go through
        // notifyItemChanged instead.
        View view = layoutManager == null ? null : layoutManager.findViewByPosition(position);
        if (view != null && view.getParent() instanceof RecyclerView) {
            RecyclerView.ViewHolder holder = ((RecyclerView) view.getParent()).getChildViewHolder(view);
            // Head and ad rows use PlainHolder, which binds nothing, so they always fall through
            // to notifyItemChanged.
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).bind(position, getItem(position));
                return;
            }
        }
        notifyItemChanged(position);
    }

    /**
     * Copies a changed user's name and pictures onto that user's conversations.
     */
    public void updateUserInfo(UserInfo userInfo) {
        if (userInfo == null || getData() == null) {
            return;
        }
        // Iterates over a copy, so changes to the list during the loop cannot break the iteration.
        Iterator<MessageSession> iterator = new ArrayList<>(getData()).iterator();
        while (iterator.hasNext()) {
            MessageSession session = iterator.next();
            // Group sessions are skipped because their rows show member avatars, not one user's
            // picture; a single conversation matches when its userId equals the user's uid.
            if (session.sessionType != SESSION_TYPE_GROUP && session.userId == userInfo.id) {
                session.nickName = userInfo.nickName;
                session.avatarUrl = userInfo.avatarUrl;
                session.faceFrame = userInfo.faceFrame;
            }
        }
    }

    static class PlainHolder extends BaseViewHolder<MessageSession> {
        PlainHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, MessageSession model) {
        }
    }

    class ViewHolder extends BaseViewHolder<MessageSession> {
        ImageView avatarView;
        ImageView beautifyView;
        GroupAvatarView groupAvatarView;
        TextView nameView;
        TextView contentView;
        TextView timeView;
        TextView unreadView;
        TextView atMeView;
        ImageView mutedView;

        ViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            beautifyView = (ImageView) itemView.findViewById(R.id.iv_beautify);
            groupAvatarView = (GroupAvatarView) itemView.findViewById(R.id.group_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            unreadView = (TextView) itemView.findViewById(R.id.tv_unread);
            atMeView = (TextView) itemView.findViewById(R.id.tv_at_me);
            mutedView = (ImageView) itemView.findViewById(R.id.iv_muted);
        }

        @Override
        public void bind(int position, final MessageSession session) {
            if (session == null) {
                return;
            }
            // Group rows show the member avatar grid and hide the single avatar, and other rows do
            // the reverse; every visibility is set on each bind because holders are recycled.
            boolean group = session.sessionType == SESSION_TYPE_GROUP;
            if (group) {
                avatarView.setVisibility(View.INVISIBLE);
                groupAvatarView.setVisibility(View.VISIBLE);
                groupAvatarView.setAvatars(session.avatars == null ? new ArrayList<String>() : session.avatars);
            } else {
                groupAvatarView.setVisibility(View.GONE);
                avatarView.setVisibility(View.VISIBLE);
                GlideImageLoader.loadUrlWithPlaceholder(avatarView, session.avatarUrl, R.drawable.user_profile_default);
            }
            // The decorative frame appears only on single rows that have a frame URL.
            if (!group && !TextUtils.isEmpty(session.faceFrame)) {
                GlideImageLoader.loadUrl(beautifyView, session.faceFrame);
                beautifyView.setVisibility(View.VISIBLE);
            } else {
                beautifyView.setVisibility(View.INVISIBLE);
            }
            nameView.setText(session.nickName);
            contentView.setText(MessageUtils.getMessageText(session.msgContentType, session.nickName, session.msgContent));
            // A createTime of 0 or less shows no time.
            timeView.setText(session.createTime > 0 ? DateTime.formatRelativeTime(session.createTime) : "");
            // The badge counts both unread kinds; e.g. 80 + 30 = 110 shows "99+", while 5 + 0
            // shows "5".
            long unread = session.unread + session.unvisibleUnread;
            if (unread > 0) {
                unreadView.setVisibility(View.VISIBLE);
                unreadView.setText(unread > MAX_UNREAD_SHOWN ? MAX_UNREAD_SHOWN + "+" : String.valueOf(unread));
            } else {
                unreadView.setVisibility(View.GONE);
            }
            // The @-me mark needs a nonzero unread count; unvisibleUnread alone does not show it.
            atMeView.setVisibility(session.isAtMe && session.unread > 0 ? View.VISIBLE : View.GONE);
            // The muted icon is only for groups with notifications off; single rows never show it.
            mutedView.setVisibility(group && !session.notificationOn ? View.VISIBLE : View.GONE);
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only single conversations lead to a profile; other rows act as the row.
                    if (headClickCallback != null && (session.sessionType == 2 || session.sessionType == 6
                            || session.sessionType == 9)) {
                        headClickCallback.onClickHead(session.userId);
                    } else {
                        // performClick fires whatever listener the row itself has.
                        itemView.performClick();
                    }
                }
            });
        }
    }
}
