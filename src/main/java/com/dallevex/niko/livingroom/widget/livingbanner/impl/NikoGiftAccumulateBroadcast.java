/*
 * Shows a five-second banner for a gift sponsorship notice, with the sender's avatar and frame, a
 * background image and an HTML line naming the sender, the receiver and the gift. createView
 * builds the view from the notice and the tapable flag. When tapable, both the whole banner and
 * its button report the click to the callbacks. They then try to open the notice's room, unless
 * the user is in their own room or on a mic seat. onShown forwards the notice to the callbacks.
 */
package com.dallevex.niko.livingroom.widget.livingbanner.impl;

import android.content.Intent;
import android.text.Html;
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
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoIBannerBroadcast;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.hcg.RoomGiftSponsorNotice;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

public class NikoGiftAccumulateBroadcast implements NikoIBannerBroadcast {

    private RoomGiftSponsorNotice notice;

    private ImageView bgView;
    private NikoAvatarView avatarView;
    private TextView noticeText;

    /**
     * When true, the tapable string is used, the button is visible and clicks are wired. Otherwise
     * the button is hidden and taps do nothing.
     */
    private boolean tapable;

    private GiftAccumulateBannerCallBacks callBacks;

    public static interface GiftAccumulateBannerCallBacks {
        public void onBannerClick(RoomGiftSponsorNotice notice);
        public void onBannerShown(RoomGiftSponsorNotice notice);
    }

    public NikoGiftAccumulateBroadcast(RoomGiftSponsorNotice notice ,boolean tapable, GiftAccumulateBannerCallBacks callBacks) {
        this.notice = notice;
        this.tapable = tapable;
        this.callBacks =callBacks;
    }

    @Override
    public void onShown() {
        // A null callbacks field fails the instanceof test, so this also works as a null check.
        if (this.callBacks instanceof GiftAccumulateBannerCallBacks) {
            callBacks.onBannerShown(notice);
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
        View view =inflater.inflate(R.layout.view_gift_accumulate_top, container, false);
        bgView = view.findViewById(R.id.view_bg);
        avatarView = view.findViewById(R.id.iv_avatar);
        noticeText = view.findViewById(R.id.tv_notice);
        Button button = view.findViewById(R.id.button);

        //头像框显示
        avatarView.setAvatarUrl(notice.userInfo.avatarUrl);
        avatarView.setWidgetUrl(notice.userInfo.faceFrame);

        // big bg
        GlideImageLoader.loadUrlWithPlaceholder(bgView, notice.bgImageUrl, R.drawable.bg_gift_accumulate_default);

        // notice
        String who = notice.userInfo.nickName;
        String presenter = notice.presenterNick;
        // The gift text stays empty when GiftDataMgr cannot find the gift id. For example, a found
        // item named Rose with amount 3 gives "Rose*3".
        String gift = "";

        PropsItem item = GiftDataMgr.getInstance().findPropsItem(notice.giftId);
        if (item != null) {
            gift = item.sPropsName + "*" + String.valueOf(notice.amount);
        }

        String notice_str;
        int resource = R.string.broadcast_gift_accumulate;
        if (tapable) {
            resource = R.string.broadcast_gift_accumulate_tapable;
        }
        // The resource takes three format arguments in order: sender nickname, presenter nickname,
        // gift text. The result is parsed as HTML, so markup in the resource is rendered.
        notice_str = String.format(BaseApp.getInstance().getResources().getString(resource), who, presenter, gift);
        noticeText.setText(Html.fromHtml(notice_str));

        // button
        if (tapable) {
            button.setVisibility(View.VISIBLE);
            //按钮点击与跳转
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before the own-room and mic checks, so it is notified even
                    // when the jump is then refused.
                    if (callBacks instanceof GiftAccumulateBannerCallBacks) {
                        callBacks.onBannerClick(notice);
                    }
                    // In their own room the user only gets a toast, and no room is opened.
                    if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
                        ToastUtil.showToast(R.string.niko_anchor_go_other_live_room_toast_text);
                        return;
                    }
                    // A user who is currently on a mic seat is also kept in place with a toast.
                    if (AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin()
                            .isUidOnMic(UserManager.getUdbUserId()))
                    {
                        ToastUtil.showToast(R.string.toast_on_mic);
                        return ;
                    }

                    // The room id and host id travel as "roomId" and "anchorId" extras. The
                    // context comes from the container captured when the view was created.
                    Intent intent = new Intent(container.getContext(), NikoLivingRoomActivity.class);
                    intent.putExtra("roomId", notice.roomId);
                    intent.putExtra("anchorId", notice.hostUdbId);
                    OpenLivingRoomUtil.launchLivingRoom(container.getContext(),intent);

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

}
