/*
 * Viewer-count view whose selected state tracks whether VIP users are online: it starts
 * unselected, and each RoomOnlineUsersChgNotice selects it only when iVipUserNum is above zero.
 */
package com.dallevex.niko.livingroom.widget.content;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.omhcg.hcg.RoomOnlineUsersChgNotice;

import io.reactivex.annotations.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioRoomTopViewerCountView extends TopViewerCountView {

    public AudioRoomTopViewerCountView(Context context) {
        this(context, null);
    }

    public AudioRoomTopViewerCountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRoomTopViewerCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSelected(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomOnlineUsersChgNoticeEvent(RoomOnlineUsersChgNotice event){
        // Zero or a negative count clears the selection.
        setSelected(event.iVipUserNum > 0);
    }
}
