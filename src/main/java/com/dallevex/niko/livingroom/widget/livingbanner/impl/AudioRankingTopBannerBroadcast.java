/*
 * Builds a top banner from a LivingRoomMessageEvent, with two looks chosen by the event's type.
 * Type 37 shows at once for six seconds. It uses its own background and puts the nickname in white
 * inside a formatted tip. When the event's room differs from the current room, it also opens that
 * room on click. Any other type waits 500 ms, shows for two seconds, and puts the nickname beside
 * a rank text. createView inflates the layout, caches the child views in fields and binds the
 * event. The timing getters read only the event, so they work before the view exists.
 */
package com.dallevex.niko.livingroom.widget.livingbanner.impl;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoIBannerBroadcast;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;

public class AudioRankingTopBannerBroadcast implements NikoIBannerBroadcast {

    /**
     * Kept for the banner's whole life; the getters, createView and the click listener all read
     * it.
     */
    private LivingRoomMessageEvent event;
    private NikoAvatarView avatarView;
    private ImageView bgView;
    private TextView nickView;
    private TextView noticeView;


    public AudioRankingTopBannerBroadcast(LivingRoomMessageEvent event) {
        this.event = event;
    }

    @Override
    public long getDelay() {
        // Example: an event of type 37 returns 0 ms; any other type returns 500 ms.
        return event.type == 37 ? 0 : 500;
    }

    @Override
    public long getDisplayDuration() {
        // Type 37 stays 6000 ms; every other type stays 2000 ms.
        return event.type == 37 ? 6000 : 2000;
    }

    @Override
    public View createView(final ViewGroup group, LayoutInflater inflater) {
        // Inflated without attaching, so the caller adds the view; the group still supplies layout
        // params and, later, the context for the click.
        View view = inflater.inflate(R.layout.view_audio_ranking_top, group, false);
        bgView = view.findViewById(R.id.view_bg);
        avatarView = view.findViewById(R.id.iv_avatar);
        nickView = view.findViewById(R.id.tv_nick);
        noticeView = view.findViewById(R.id.tv_notice);

        avatarView.setAvatarUrl(event.avatarUrl);
        // The frame url is applied only when present, so an empty faceFrame leaves the avatar
        // view's own widget as it is.
        if (!StringUtil.isEmpty(event.faceFrame)) {
            avatarView.setWidgetUrl(event.faceFrame);
        }

        if (event.type == 37) {
            // The cast relies on the avatar's parent in this layout being a ConstraintLayout; 18
            // dp is converted to pixels for the margin.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) avatarView.getLayoutParams();
            params.leftMargin = ScreenUtil.dip2px(18);
            avatarView.setLayoutParams(params);

            bgView.setImageResource(R.drawable.bg_notice_top1);
            String msg = String.format(BaseApp.getInstance().getResources().getString(R.string.tip_plat_top1), "<font color=\"#ffffff\">" + event.nickName + "</font>");
            noticeView.setText(Html.fromHtml(msg));
            // Hidden because the nickname is already part of the notice text.
            nickView.setVisibility(View.GONE);
            // Only clickable when the banner points to another room
            if (LivingRoomManager.getInstance().getRoomId() != event.roomId) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The owner of the current room is stopped with a toast instead of being
                        // sent elsewhere.
                        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
                            ToastUtil.showToast(R.string.niko_anchor_go_other_live_room_toast_text);
                            return;
                        }
                        // A user who is on the audio room's mic is also kept in place.
                        if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
                            ToastUtil.showToast(R.string.toast_on_mic);
                            return;
                        }
                        Intent intent = new Intent(group.getContext(), NikoLivingRoomActivity.class);
                        // The target room and anchor ids travel as extras under the keys "roomId"
                        // and "anchorId".
                        intent.putExtra("roomId", event.roomId);
                        intent.putExtra("anchorId", event.anchorId);
                        OpenLivingRoomUtil.launchLivingRoom(group.getContext(), intent);
                    }
                });
            }
        } else {
            // Set to visible explicitly, since only the type-37 branch hides it.
            nickView.setVisibility(View.VISIBLE);
            bgView.setImageResource(R.drawable.bg_ranking_top);
            // The event's rank name fills the desc_up_top format, and the result is rendered as
            // HTML.
            String msg = String.format(BaseApp.getInstance().getResources().getString(R.string.desc_up_top), event.rankName);
            noticeView.setText(Html.fromHtml(msg));
            nickView.setText(event.nickName);
        }
        return view;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {

    }
}
