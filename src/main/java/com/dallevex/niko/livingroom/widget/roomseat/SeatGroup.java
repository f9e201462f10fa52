/*
 * Abstract seat container that maps a SeatInfo's 1-based index onto a 0-based list of SeatView
 * children and pushes seat data, noble level and frame URL into the matching view. Subclasses call
 * initSeats with a layout to inflate it into this group and collect four or eight guest views by
 * id. The static maxSeats is shared by every instance and bounds all index checks. Clicks reach
 * the listener from setOnSeatClickListener through notifySeatClick.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.OpenNobleMagicNotice;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

public abstract class SeatGroup extends ConstraintLayout {
    static final String TAG = "SeatGroup";
    /**
     * Static, so changing it affects every SeatGroup's bounds checks and the next initSeats call.
     */
    public static int maxSeats = 8;
    protected ArrayList<SeatView> seatViews;
    protected boolean isRtl = false;
    /**
     * Replaced by a fresh list on each initSeats call.
     */
    protected ArrayList<SeatView> guestSeats = new ArrayList<>(maxSeats);

    private Context context;
    private RoomSeatHelper.OnSeatClickListener seatClickListener;

    public SeatGroup(Context context) {
        this(context, null);
    }

    public SeatGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // isRtl is set only here, so it reflects the language direction at construction time.
        initLayoutDirection();
    }

    private void initLayoutDirection() {
        boolean rtl = LanguageUtil.isLayoutRtl();
        // The flag is only ever raised, never reset to false.
        if (rtl) {
            isRtl = true;
        }
    }

    public void setOnSeatClickListener(RoomSeatHelper.OnSeatClickListener listener) {
        this.seatClickListener = listener;
    }

    // SeatInfo.index is 1-based; seatViews is 0-based
    public void refreshSeatInfo(@NonNull SeatInfo seatinfo, boolean isFuzzy) {
        int index = seatinfo.index;
        // With maxSeats 8, index 1 maps to seatViews position 0 and index 8 to position 7, while 0
        // or 9 are logged and ignored.
        if (index <= 0 || index > maxSeats) {
            LogUtils.tag(TAG).d("refreshSeatInfos seatinfo.index = " + index + " seatInfo = " + seatinfo);
            return;
        }
        SeatView seatView = seatViews.get(index - 1);
        seatView.bindSeat(seatinfo, index, isFuzzy);
    }

    public void setSeatText(SeatInfo seatinfo,String text){
        int index = seatinfo.index;
        if (index <= 0 || index > maxSeats) {
            return;
        }
        seatViews.get(index -1).setAvatarUrl(text);
    }

    public void updateNobleLevel(final SeatInfo seatinfo,OpenNobleMagicNotice magicNotice) {
        LogUtils.tag("SeatView").d("SeatInfo:" + seatinfo);
        LogUtils.tag("SeatView").d("OpenNobleMagicNotice:" + magicNotice);
        int index = seatinfo.index;
        if (index <= 0 || index > maxSeats) {
            return;
        }
        // Updates when the notice level is at least the user's current level. With a current level
        // of 3, a notice of 3 updates and a notice of 2 is skipped.
        if (magicNotice.getNobleLevel() >= seatinfo.mcUser.getIVipLev()){
            // Writes the new level back into the caller's SeatInfo user object.
            seatinfo.mcUser.setIVipLev(magicNotice.getNobleLevel());
            seatViews.get(index -1).updateNobleIcon(magicNotice.getNobleLevel());
            seatViews.get(index -1).setAvatarUrl(magicNotice.getFaceFrameUrl());
        }
    }

    public void clearSeat(int position) {
        // Unlike SeatInfo.index, position here is 0-based, valid from 0 to maxSeats minus 1.
        if (position > -1 && position < maxSeats) {
            SeatView guestSeatView = seatViews.get(position);
            guestSeatView.startRipple();
        }
    }


    public ArrayList<View> getChildViews() {
        ArrayList<View> allGuestSeat = new ArrayList<>();
        // Returns a new list, so callers can modify it without touching seatViews.
        allGuestSeat.addAll(seatViews);
        return allGuestSeat;
    }

    protected void initSeats(int layoutId){
        // With attachToRoot true, inflate returns this group itself, so the ids are looked up
        // among its own children.
        View rootView = LayoutInflater.from(context).inflate(layoutId, this, true);
        guestSeats = new ArrayList<>(maxSeats);
        // For any maxSeats other than 4 or 8, guestSeats stays empty.
        if (maxSeats == 4 || maxSeats == 8){
            guestSeats.add(rootView.findViewById(R.id.guest1));
            guestSeats.add(rootView.findViewById(R.id.guest2));
            guestSeats.add(rootView.findViewById(R.id.guest3));
            guestSeats.add(rootView.findViewById(R.id.guest4));
        }
        if (maxSeats == 8){
           guestSeats.add(rootView.findViewById(R.id.guest5));
           guestSeats.add(rootView.findViewById(R.id.guest6));
           guestSeats.add(rootView.findViewById(R.id.guest7));
           guestSeats.add(rootView.findViewById(R.id.guest8));
        }
    }

    protected void notifySeatClick(int index){
        // Without a listener, the click is dropped.
        if (seatClickListener!=null) seatClickListener.onSeatClick(index);
    }

}
