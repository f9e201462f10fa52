/*
 * The seats list is the model: its size is the number of slots, and a null entry is a free slot.
 * setSeatCount sizes it, setData fills it all at once and updateSeat edits one entry. Each then
 * calls render, which adds or removes child slots to match and redraws every slot. setSeatCount
 * must come first, since setData and updateSeat never add slots.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.JoinUser;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The seats of a one-screen room game: one slot per player the game takes, filled in the order
 * the players joined. A join notice (type 1) takes the first free slot, a leave (type 2) frees
 * the leaver's slot.
 */
public class DiffGameSeatGroup extends LinearLayout {

    public static final int TYPE_JOIN = 1;
    public static final int TYPE_LEAVE = 2;

    /**
     * Players are matched by userInfo.uid, not by object identity.
     */
    private final List<JoinUser> seats = new ArrayList<>();

    public DiffGameSeatGroup(Context context) {
        this(context, null);
    }

    public DiffGameSeatGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setSeatCount(int count) {
        // Seated players are gathered in slot order so a resize keeps them, packed to the front;
        // e.g. seats [A, null, B] resized to 2 give [A, B], and resized to 1 give [A].
        List<JoinUser> users = new ArrayList<>();
        for (JoinUser user : seats) {
            if (user != null) {
                users.add(user);
            }
        }
        seats.clear();
        for (int i = 0; i < count; i++) {
            seats.add(i < users.size() ? users.get(i) : null);
        }
        render();
    }

    /**
     * Seats the users in order; users beyond the seat count are not shown.
     */
    public void setData(List<JoinUser> users) {
        // Only existing slots are written, and missing users become null; e.g. 3 slots with 2
        // users leave the third slot free, and a null list frees every slot.
        for (int i = 0; i < seats.size(); i++) {
            seats.set(i, users != null && i < users.size() ? users.get(i) : null);
        }
        render();
    }

    public void updateSeat(JoinUser user, int type) {
        // A notice without userInfo has no uid to match, so it is ignored without a redraw.
        if (user == null || user.userInfo == null) {
            return;
        }
        int index = indexOf(user.userInfo.uid);
        // A player not yet seated takes the lowest free slot; when every slot is taken the join is
        // dropped.
        if (type == TYPE_JOIN && index < 0) {
            int free = seats.indexOf(null);
            if (free >= 0) {
                seats.set(free, user);
            }
        } else if (type == TYPE_JOIN) {
            // A repeated join for a uid already seated replaces the entry in place, refreshing the
            // avatar and nick without moving the player.
            seats.set(index, user);
        } else if (type == TYPE_LEAVE && index >= 0) {
            // A leave for a uid that is not seated, or any other type value, changes nothing,
            // though render still runs.
            seats.set(index, null);
        }
        render();
    }

    private int indexOf(long uid) {
        for (int i = 0; i < seats.size(); i++) {
            JoinUser seat = seats.get(i);
            if (seat != null && seat.userInfo != null && seat.userInfo.uid == uid) {
                return i;
            }
        }
        return -1;
    }

    private void render() {
        // Extra slots come off the end, so the children left keep matching seats by index.
        while (getChildCount() > seats.size()) {
            removeViewAt(getChildCount() - 1);
        }
        int size = getResources().getDimensionPixelSize(R.dimen.livingroom_game_seat_size);
        while (getChildCount() < seats.size()) {
            LinearLayout slot = new LinearLayout(getContext());
            slot.setOrientation(VERTICAL);
            slot.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView avatar = new ImageView(getContext());
            slot.addView(avatar, new LayoutParams(size, size));
            TextView nick = new TextView(getContext());
            nick.setSingleLine();
            nick.setMaxWidth(size * 2);
            nick.setTextColor(getResources().getColor(R.color.color_ffffff));
            slot.addView(nick, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Width 0 with weight 1 gives every slot an equal share of the row.
            addView(slot, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Every slot is redrawn, not only the one that changed; child 0 of a slot is its avatar
        // and child 1 its nick.
        for (int i = 0; i < seats.size(); i++) {
            LinearLayout slot = (LinearLayout) getChildAt(i);
            ImageView avatar = (ImageView) slot.getChildAt(0);
            TextView nick = (TextView) slot.getChildAt(1);
            JoinUser user = seats.get(i);
            if (user == null || user.userInfo == null) {
                // A free slot gets the placeholder and a blank nick, so a departed player's face
                // and name do not linger.
                avatar.setImageResource(R.drawable.livingroom_game_seat_empty);
                nick.setText("");
            } else {
                GlideImageLoader.loadUrlWithPlaceholder(avatar, user.userInfo.avatarUrl, R.drawable.livingroom_game_seat_empty);
                nick.setText(user.userInfo.nickName);
            }
        }
    }
}
