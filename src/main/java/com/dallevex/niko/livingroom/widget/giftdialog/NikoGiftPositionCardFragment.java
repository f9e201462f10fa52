/*
 * Shows one mic seat's occupant as a card inside the gift dialog: avatar, nickname, seat number
 * and a follow button, plus mute and kick controls when the user owns the room. buildPresenter,
 * called from createPresenter, reads the seat index from the arguments and picks
 * AnchorAudioRoomMgr or AudienceAudioRoomMgr by room ownership. It then resolves the SeatInfo
 * (index 0 means the special mic seat) and registers a listener that onDestroyView removes.
 * initViewsAndEvents relies on the seatInfo, userId and isAnchor values that buildPresenter set.
 * The presenter answers through the INikoGiftPositionCardView methods, which toggle the follow
 * button, re-enable the mic control or close the dialog.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.event.NikoGiftDialogDismissEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AnchorAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.base.BaseAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.omhcg.R;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.annotations.Nullable;

public class NikoGiftPositionCardFragment extends BaseFragment implements View.OnClickListener,
        INikoGiftPositionCardView {

    private static final int MODE_AUDIENCE = 0;
    private static final int MODE_ANCHOR = 1;

    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;//头像
    @Bind(R.id.iv_follow)
    ImageView mIvFollow;//关注按钮
    @Bind(R.id.iv_mic)
    ImageView mIvMic;//禁麦按钮
    @Bind(R.id.tv_position)
    TextView mTvPosition;//麦位号
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;//昵称
    @Bind(R.id.iv_offline)
    ImageView mIvOffline;

    /**
     * Stays 0 when the seat has no occupant or there are no arguments, and follow, mute and kick
     * requests then carry 0.
     */
    private long userId; //当前座位上固定的mUserId
    private SeatInfo seatInfo; //当前座位的信息
    /**
     * Holds MODE_ANCHOR (1) or MODE_AUDIENCE (0) from buildPresenter, and is compared against the
     * literal 1 below.
     */
    private int isAnchor; //是否是主播  默认为0
    private int seatIndex;
    private BaseAudioRoomMgr audioRoomMgr;
    private static final String KEY_INDEX = "key_index";

    /**
     * Keeps the cached seat in step with room events while the card exists; it is registered in
     * buildPresenter and removed in onDestroyView.
     */
    private SimpleAudioRoomEventListener audioRoomListener = new SimpleAudioRoomEventListener() {
        @Override
        public void onSeatScoreChanged(SeatInfo seatInfo) {
            // Copies only the score, and only when both seats have an occupant with the same uid.
            // A different occupant leaves the cached seat unchanged.
            if (NikoGiftPositionCardFragment.this.seatInfo != null && seatInfo != null &&
                    NikoGiftPositionCardFragment.this.seatInfo.mcUser != null && seatInfo.mcUser != null &&
                    NikoGiftPositionCardFragment.this.seatInfo.mcUser.lUid == seatInfo.mcUser.lUid) {
                NikoGiftPositionCardFragment.this.seatInfo.score = seatInfo.score;
            }
        }

        @Override
        public void onSeatLocked(SeatInfo info) {
            // seatInfo here is the fragment's cached seat, and the locked seat is the parameter
            // info.
            if (seatInfo != null && info != null && seatInfo.mcUser != null &&
                    info.mcUser != null && seatInfo.mcUser.lUid == info.mcUser.lUid) {

                //与当前座位是同一用户,关闭礼物面板
                EventBusManager.post(new NikoGiftDialogDismissEvent());
            }
        }
    };


    @Override
    public AbsBasePresenter createPresenter() {

        return buildPresenter();
    }

    public static NikoGiftPositionCardFragment newInstance(int index) {

        Bundle args = new Bundle();
        args.putInt(KEY_INDEX, index);
        NikoGiftPositionCardFragment fragment = new NikoGiftPositionCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public NikoGiftPositionCardPresenter buildPresenter() {

        // Without arguments nothing below runs: seatInfo and audioRoomMgr stay null, no listener
        // is registered and isAnchor stays MODE_AUDIENCE. A presenter is still returned.
        Bundle b = getArguments();
        int mode = LivingRoomManager.getInstance().checkIsOwnRoom() ? MODE_ANCHOR : MODE_AUDIENCE;

        if (b != null){
            // A missing index defaults to 0, which selects the special mic seat.
            seatIndex = b.getInt(KEY_INDEX,0);
            KLog.info("index is " + seatIndex);

            audioRoomMgr = mode == MODE_ANCHOR ? AnchorAudioRoomMgr.getInstance() : AudienceAudioRoomMgr.getInstance();
            if (seatIndex == 0){
                seatInfo = audioRoomMgr.getSpecialMicSeat();
            }else {
                seatInfo = audioRoomMgr.getMicSeatByIndex(seatIndex);
            }
            // Registered before the occupant check, so the card listens to events even for an
            // empty seat.
            audioRoomMgr.addEventListener(audioRoomListener);

            if (seatInfo != null && seatInfo.mcUser != null){
                KLog.info("mSeatInfo is " + seatInfo.toString());
                userId = seatInfo.mcUser.lUid;
            } else {
                KLog.error("mSeatInfo is null");
            }

            isAnchor = mode;
        }

        return new NikoGiftPositionCardPresenter();
    }

    @Override
    public void onDestroyView() {
        // audioRoomMgr is null only when buildPresenter saw no arguments, and in that case no
        // listener was registered.
        if (audioRoomMgr != null){
            audioRoomMgr.removeEventListener(audioRoomListener);
        }
        super.onDestroyView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_fragment_gift_position_selector_card;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Only the room owner sees the kick and mic controls, and only then is the mic icon
        // refreshed from the presenter.
        if (isAnchor == 1) {
            mIvOffline.setVisibility(View.VISIBLE);
            mIvMic.setVisibility(View.VISIBLE);
            refreshMicState();
        } else {
            mIvOffline.setVisibility(View.GONE);
            mIvMic.setVisibility(View.GONE);
        }
        // An empty seat leaves the nickname, avatar and position views as the layout set them.
        if (seatInfo != null && seatInfo.mcUser != null) {
            mTvNickName.setText(seatInfo.mcUser.sName);
            ImageLoadManager.getInstance().with(mIvAvatar.getContext())
                    .url(seatInfo.mcUser.sImageUrl)
                    .asCircle()
                    .into(mIvAvatar);
            // The label uses seatInfo.index rather than the argument seatIndex.
            mTvPosition.setText(String.valueOf(seatInfo.index));
        }

        ((NikoGiftPositionCardPresenter) presenter).queryFollowState(userId);
    }

    private void refreshMicState() {
        // Shows the forbidden-mic image when the presenter reports the seat closed, and the
        // open-mic image otherwise.
        if (((NikoGiftPositionCardPresenter) presenter).isSeatClosed(seatIndex)) {
            mIvMic.setImageResource(R.drawable.niko_icon_gift_dialog_forbidden_mic);
        } else {
            mIvMic.setImageResource(R.drawable.niko_icon_gift_dialog_open_mic);
        }
    }

    @Override
    @OnClick({R.id.iv_offline, R.id.iv_mic, R.id.iv_follow, R.id.iv_details})
    public void onClick(View v) {
        switch (v.getId()) {
            // Requests the opposite of the current closed state, then disables the button until
            // startAnimation() re-enables it and refreshes the icon.
            case R.id.iv_mic:
                ((NikoGiftPositionCardPresenter) presenter).setAudioForbidden(userId,
                        !((NikoGiftPositionCardPresenter) presenter).isSeatClosed(seatIndex), seatIndex);
                mIvMic.setEnabled(false);
                break;
            case R.id.iv_offline:
                // Asks for confirmation first; the kick itself is sent from the dialog's positive
                // button.
                showKickoutDialog();
                break;
            case R.id.iv_follow:
                ((NikoGiftPositionCardPresenter) presenter).followAnchor(userId);
                break;
            case R.id.iv_details:
                // Opens the data card only when the seat has a resolved occupant.
                if (seatInfo != null && seatInfo.mcUser != null) {
                    showSendGiftDialog(userId, seatInfo.mcUser.getIVipLev());
                }
                break;
            default:
                break;
        }
    }

    private void showKickoutDialog() {
        if (getActivity() == null) {
            return;
        }
        // Back cannot cancel this dialog, so the user must pick a button.
        new NikoNormalDialog(getActivity())
                .setCancelableOnBack(false)
                .setMessage(getString(R.string.niko_livingroom_confirm_kickout_user_tip))
                .setListener(new NikoNormalDialog.Listener() {

                    @Override
                    public void onPositiveClick(View view) {
                        // Skips the kick if the presenter is gone by the time the user confirms.
                        if (presenter != null){
                            ((NikoGiftPositionCardPresenter) presenter).kickMcUser(userId);
                        }
                    }

                    @Override
                    public void onNegativeClick(View view) {
                    }

                    @Override
                    public void onDismiss2() {
                    }
                })
                .show();
    }

    private void showSendGiftDialog(long fucUserID, int vipLever) {

        // Opens the data card for the given user, passing whether the viewer owns the room and the
        // occupant's VIP level.
        LivingRoomUtil.showDataCard(getChildFragmentManager(),fucUserID,
                "",isAnchor == 1,2,true,vipLever);
    }

    @Nullable
    public SeatInfo getSeatInfo() {
        return seatInfo;
    }

    @Override
    public void setPositionsVisible(boolean visible) {
        // Inverted: true hides the follow button and false shows it.
        mIvFollow.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void clearPositions() {
        // Hides only the follow button.
        mIvFollow.setVisibility(View.GONE);
    }

    @Override
    public void showCards() {
        // Shows the follow-failed toast and changes no view state.
        ToastUtil.showShort(R.string.follow_failed);
    }

    @Override
    public void hideCards() {
        // Hides the kick control and posts the dismiss event so the gift dialog closes.
        mIvOffline.setVisibility(View.GONE);
        EventBusManager.post(new NikoGiftDialogDismissEvent());
    }

    @Override
    public void startAnimation() {
        // Completes the mic toggle started in onClick: the button becomes usable again and the
        // icon reflects the new state.
        mIvMic.setEnabled(true);
        refreshMicState();
    }

    @Override
    public void stopAnimation() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
