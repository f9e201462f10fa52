/*
 * The PK variant of the gift position animation fragment. It reports seat mode 4 and a 32dp seat
 * size, and it records whether the last sender or presenter it was told about lacks a PK seat.
 * getSeatPoint passes that flag and the direction to an external callback and turns the returned
 * point into container-relative coordinates. The flag is written by whichever seat-ready callback
 * ran last and is read only in getSeatPoint.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.graphics.Point;
import android.os.Bundle;
import android.util.Size;

import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;

public class NikoPkGiftPositionAnimationFragment extends AbsGiftPositionAnimationFragment {
    private static final String TAG = "NikoGiftPositionAnimationFragment";

    private OnGiftPositionCallback positionCallback;
    /**
     * Starts true and is overwritten by each seat-ready callback, according to whether the uid has
     * a PK seat in the audio room manager.
     */
    private boolean notOnSeat = true;

    public interface OnGiftPositionCallback {
        Point getGiftPosition(int direction, boolean notOnSeat);
    }

    public void setPositionCallback(OnGiftPositionCallback callback) {
        positionCallback = callback;
    }

    public static NikoPkGiftPositionAnimationFragment newInstance() {
        Bundle bundle = new Bundle();
        NikoPkGiftPositionAnimationFragment fragment = new NikoPkGiftPositionAnimationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getSeatMode() {
        return 4;
    }

    @Override
    protected Size getSeatSize(int mode) {
        int w, h;
        // Mode 9 and every other mode give 32dp square seats; only mode -1 gives a zero size.
        if (mode == 9) {
            w = getResources().getDimensionPixelSize(R.dimen.dp32);
            h = w;
        } else if(mode == -1){
            w = 0;
            h = 0;
        } else {
            w = getResources().getDimensionPixelSize(R.dimen.dp32);
            h = w;
        }
        return new Size(w, h);
    }

    @Override
    public void onSenderSeatReady(long senderUid) {
        // The flag is set before delegating to super, whereas onPresenterSeatReady sets it only
        // after super returns.
        if (AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getPkSeatByUid(senderUid) == null) {
            notOnSeat = true;
        } else {
            notOnSeat = false;
        }
        super.onSenderSeatReady(senderUid);
    }

    @Override
    public void onPresenterSeatReady(long presenterUid) {
        super.onPresenterSeatReady(presenterUid);
        if (AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getPkSeatByUid(presenterUid) == null) {
            notOnSeat = true;
        } else {
            notOnSeat = false;
        }
    }

    @Override
    protected Point getSeatPoint(int direction) {
        // Returned as (0,0) when no callback is set. When a callback is set, its point is returned
        // as is, including null.
        Point point = new Point();
        if (positionCallback != null) {
            Point position = positionCallback.getGiftPosition(direction, notOnSeat);
            if(position != null) {
                Point containerLocation = getContainerLocation();
                if (containerLocation != null) {
                    // The callback's point is adjusted in place: x moves left by a fixed 4.4dp
                    // rather than by the container's x, and y becomes relative to the container's
                    // top. The adjustment is skipped when the container location is unknown.
                    position.x -= ScreenUtil.dpToPx(4.3999996F);
                    position.y -= containerLocation.y;
                }
            }
            return position;
        }
        return point;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
    }
}
