/*
 * Shows a fixed row of seat views, filling them from a list of room users in order and resetting
 * the rest to an add placeholder. The two-argument constructor reads the seat count from the
 * HallSeatView styleable, default 4, and inflates that many item_hall_seat children; updateSeats
 * then rewrites their avatars and host icons in place.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dallevex.niko.common.utils.UIUtil;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomMcUser;

import java.util.List;

public class HallSeatViewLayout extends LinearLayout {
    private int seatCount;

    /**
     * Sets no orientation and inflates no seats, so updateSeats relies on the attribute
     * constructor having been used.
     */
    public HallSeatViewLayout(Context context) {
        super(context);
    }

    public HallSeatViewLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HallSeatView);
        seatCount = ta.getInt(0, 4);
        initSeats();
    }

    private void initSeats() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < seatCount; i++) {
            View view = inflater.inflate(R.layout.item_hall_seat, this, false);
            addView(view);
            NikoAvatarView avatarView = view.findViewById(R.id.avatar);
            avatarView.setAvatarResId(R.drawable.ic_circle_add);
        }
    }

    /**
     * Users with lUid 0 are skipped without using a seat, so occupied seats pack from the start.
     * E.g. with 4 seats and users [A(5), x(0), B(9)], seat 0 shows A, seat 1 shows B, and seats 2
     * and 3 are reset. A null list leaves every seat unchanged.
     */
    public void updateSeats(List<LiveRoomMcUser> mcUsers,long masterUserId) {
        if (mcUsers == null) return;
        int size = mcUsers.size();
        int index = 0;
        for(int i = 0;i<size;i++){
            if(mcUsers.size() > i){
                if(index>seatCount){
                    return;
                }
                LiveRoomMcUser user = mcUsers.get(i);
                if(user.lUid != 0){
                    View view = getChildAt(index);
                    if(view != null) {
                        NikoAvatarView avatarView = view.findViewById(R.id.avatar);
                        View hostIcon = view.findViewById(R.id.iv_host);
                        avatarView.setAvatarUrl(user.sImageUrl);
                        UIUtil.applyPrivilegeWidget(avatarView,user.sImageUrl,user.vPrivilegeList);
                        // Visibility is set in both branches because seat views are reused across
                        // calls.
                        if(masterUserId == user.lUid){
                            hostIcon.setVisibility(VISIBLE);
                        }else{
                            hostIcon.setVisibility(GONE);
                        }
                        index++;
                    }
                }
            }
        }

        for(;index<seatCount;index++){
            View view = getChildAt(index);
            NikoAvatarView avatarView = view.findViewById(R.id.avatar);
            View hostIcon = view.findViewById(R.id.iv_host);

            avatarView.setAvatarResId(R.drawable.ic_circle_add);
            avatarView.setWidgetResId(0);
            hostIcon.setVisibility(GONE);
        }
    }

}
