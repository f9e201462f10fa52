/*
 * Shows a five-second magic-box banner in one of two modes. With a SendCoreGiftNotice, it names
 * the sender and the presenter over the notice's magic image. With only a CoreGiftRankingList, it
 * names the ranked user and the diamond amount over the ranking image. Clicks and shows are only
 * reported to the callbacks. The static openLivingRoom applies the own-room and mic-seat checks
 * before it launches a room.
 */
package com.dallevex.niko.livingroom.widget.livingbanner.impl;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoIBannerBroadcast;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.CoreGiftRankingList;
import com.dallevex.omhcg.hcg.SendCoreGiftNotice;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

public class NikoMagicBoxBroadcast implements NikoIBannerBroadcast {

    private SendCoreGiftNotice sendNotice;
    private CoreGiftRankingList rankingList;

    private ImageView bgView;
    private TextView noticeText;

    /**
     * When true, the button is shown, and both the button and the whole banner forward clicks to
     * the callbacks.
     */
    private boolean clickable;

    private MagicBannerCallBacks callBacks;

    /**
     * This is the background URL for ranking mode. It is ignored whenever a send notice is
     * present.
     */
    private String rankingImageUrl;


    public static interface MagicBannerCallBacks {
        public void onBannerClick(SendCoreGiftNotice sendNotice, CoreGiftRankingList rankingList, ViewGroup container);
        public void onBannerShown(SendCoreGiftNotice sendNotice, CoreGiftRankingList rankingList);
    }

    public NikoMagicBoxBroadcast(SendCoreGiftNotice notice, CoreGiftRankingList list, String rankingImageUrl,MagicBannerCallBacks callBacks ,boolean clickable) {
        this.sendNotice = notice;
        this.rankingList = list;
        this.clickable = clickable;
        this.callBacks = callBacks;
        this.rankingImageUrl = rankingImageUrl;
    }

    @Override
    public void onShown() {
        // A null callbacks field fails the instanceof test, so nothing is reported.
        if (this.callBacks instanceof MagicBannerCallBacks) {
            callBacks.onBannerShown(sendNotice, rankingList);
        }
    }

    @Override
    public void onHidden() {
    }

    @Override
    public long getDisplayDuration() {
        return 5 * 1000;
    }

    @Override
    public View createView(final ViewGroup container, LayoutInflater inflater) {
        View view =inflater.inflate(R.layout.view_gift_magicbox_top, container, false);
        bgView = view.findViewById(R.id.view_bg);
        noticeText = view.findViewById(R.id.tv_notice);
        Button button = view.findViewById(R.id.button);

        // big bg
        bgView.setImageResource(R.drawable.bg_gift_magicbox);


        // notice
        String who = "";
        // The default background set above stays when the send notice has no magicUrl. With a URL,
        // it serves as the placeholder.
        if (sendNotice != null) {
            who = sendNotice.senderNick;
            String url = sendNotice.magicUrl;
            if(!TextUtils.isEmpty(url)){
                GlideImageLoader.loadUrlWithPlaceholder(bgView, url, R.drawable.bg_gift_magicbox);
            }
        } else if ( rankingList != null) {
            String url = rankingImageUrl;
            if(!TextUtils.isEmpty(url)){
                GlideImageLoader.loadUrlWithPlaceholder(bgView, url, R.drawable.bg_magicbox_rank);
            }else{
                bgView.setImageResource(R.drawable.bg_magicbox_rank);
            }

            who = rankingList.nickName;
        }

        String presenter = "";
        if (sendNotice != null) {
            presenter = sendNotice.presenterNick;
        }


        String notice_str ="";
        if (sendNotice != null) {
            // The format takes the sender nickname and the presenter nickname. With both sources
            // null, notice_str stays empty and the text is cleared.
            notice_str = String.format(BaseApp.getInstance().getResources().getString(R.string.broadcast_gift_magicbox), who, presenter);

        } else if (rankingList != null) {
            // The ranking text takes the nickname and the diamond amount as a string. For example,
            // 5000 becomes "5000".
            notice_str = String.format(BaseApp.getInstance().getResources().getString(R.string.broadcast_gift_magicbox_ranking), who, String.valueOf(rankingList.diamondAmount));
        }
        noticeText.setText(Html.fromHtml(notice_str));

        // button
        if (clickable) {
            button.setVisibility(View.VISIBLE);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBacks instanceof MagicBannerCallBacks) {
                        // The container is passed so the receiver has a context to work with, such
                        // as for openLivingRoom.
                        callBacks.onBannerClick(sendNotice, rankingList, container);
                    }
                }
            };
            view.setOnClickListener(clickListener);
            button.setOnClickListener(clickListener);

        } else {
            button.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public long getDelay() {
        return 500L;
    }


    /**
     * Opens the room with the given ids as "roomId" and "anchorId" extras. It first refuses with a
     * toast if the user is in their own room, then if the user sits on a mic seat.
     */
    public static void openLivingRoom(final ViewGroup container ,long roomId,long uid){

        //防止主播互相串场
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            ToastUtil.showToast(R.string.niko_anchor_go_other_live_room_toast_text);
            return;
        }

        if (AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin()
                .isUidOnMic(UserManager.getUdbUserId()))
        {
            ToastUtil.showToast(R.string.toast_on_mic);
            return ;
        }

        // The container supplies only the context for the Intent and for the launch.
        Intent intent = new Intent(container.getContext(), NikoLivingRoomActivity.class);
        intent.putExtra("roomId",roomId);
        intent.putExtra("anchorId",uid);
        OpenLivingRoomUtil.launchLivingRoom(container.getContext(),intent);
    }
}
