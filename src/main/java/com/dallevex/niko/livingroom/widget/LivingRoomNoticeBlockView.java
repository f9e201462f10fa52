/*
 * Shows the anchor's announcement from the room info property. The subscription is made in the
 * constructor and bound to this view's lifecycle through RxLifecycle, so it ends when the view
 * detaches. Each emitted room info replaces the text.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

public class LivingRoomNoticeBlockView extends FrameLayout {

    private TextView noticeText;

    public LivingRoomNoticeBlockView(@NonNull Context context) {
        this(context, null);
    }

    public LivingRoomNoticeBlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingRoomNoticeBlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.living_room_anchor_notice_block_layout, this);
        noticeText = view.findViewById(R.id.tv_notice_content);
        // There is no error consumer, and every emission overwrites the text, including an empty
        // announcement.
        LivingRoomManager.getInstance().getRoomInfoProperty().compose(RxLifecycleAndroid.bindView(this)).subscribe(new Consumer<LiveRoomRsp>() {
            @Override
            public void accept(LiveRoomRsp liveRoomRsp) throws Exception {
                noticeText.setText(liveRoomRsp.getSAnchorAnnouncement());
            }
        });
    }
}
