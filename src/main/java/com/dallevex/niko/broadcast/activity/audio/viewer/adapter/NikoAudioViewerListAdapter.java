/*
 * Fills the shared user list with RoomListUserInfo audience entries, each with a button that
 * invites that user to a mic seat. Pressing invite records the invite and redraws the button at
 * once, then sends the request through the anchor audio room manager for the current seatIndex.
 * Failure codes map to toasts. Row taps go to an OnItemClickListener. The list data is replaced,
 * appended or pruned by user id.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.activity.audio.AudioRoomInviteHelper;
import com.dallevex.niko.broadcast.activity.audio.viewer.view.UserInfoLayout;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.manager.audio_room.AnchorAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomApiHelper;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetRoomAudienceListRsp;
import com.dallevex.omhcg.hcg.InvitaUpMcRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.utils.ToastUtil;

import java.util.Iterator;
import java.util.List;

public class NikoAudioViewerListAdapter extends NikoAudioViewerListBaseAdapter {

    protected OnItemClickListener itemClickListener;
    /**
     * The seat sent with each invite; it is 0 until setSeatIndex is called.
     */
    private int seatIndex;

    public NikoAudioViewerListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(ViewerHolder holder, Object itemData) {
        // Items of any other type, such as McUser, leave the row unbound.
        if (itemData == null || !(itemData instanceof RoomListUserInfo)) {
            return;
        }
        final RoomListUserInfo info = (RoomListUserInfo) itemData;
        LogUtils.d("RoomListUserInfo info=" + info);
        holder.userInfoLayout.setData(UserInfoLayout.User.fromRoomUser(info));
        // The button state comes from the invite helper's record, so a recycled row shows the
        // right state for its user.
        updateInviteButton(holder.actionView, info);
        holder.itemView.setOnClickListener(v -> handleItemClick(info, v));
        holder.actionView.setOnClickListener(v -> inviteToMic(info, holder, v));
    }

    private void handleItemClick(RoomListUserInfo info, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(info);
        }
    }

    private void inviteToMic(final RoomListUserInfo info, ViewerHolder holder, View v) {
        if (RxClickUtils.isFastClick(1000)) {
            return;
        }
        // Recording the invite before the request makes isRecentlyInvited true, so the redraw
        // disables the button at once and a second tap cannot send again.
        AudioRoomInviteHelper.getInstance().recordInvite(info);
        updateInviteButton(holder.actionView, info);
        AnchorAudioRoomMgr.getInstance().inviteUserUpMic(info.lUserId, seatIndex, rsp -> onInviteResult(rsp), NikoAudioViewerListAdapter::onInviteError);
        NikoTrackerManager.getInstance().onEvent(EventEnum.INVITE_MODULE_CLICK, "from", "wating_list");
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_INVITE_SEAT, "wating_list");
        NikoTrackerManager.getInstance().onEvent(EventEnum.WAITING_LIST_CLICK_HOST, "action", "5");
    }

    private static void onInviteResult(InvitaUpMcRsp rsp) throws Exception {
    }

    private static void onInviteError(AudioRoomApiHelper.ServerError e) throws Exception {
        KLog.error("serverError=" + e);
        // Code 1 means the user left, 3 means no empty mic and 5 means the seat is taken. Other
        // codes are only logged.
        if (e.code == 1) {
            ToastUtil.showShort(R.string.niko_user_leave_room);
        } else if (e.code == 3) {
            ToastUtil.showShort(R.string.niko_no_empty_mic);
        } else if (e.code == 5) {
            ToastUtil.showShort(R.string.niko_audio_invite_seat_is_taken);
        }
    }

    /**
     * A recently invited user gets a disabled button reading invited. Anyone else gets an enabled
     * invite button.
     */
    private void updateInviteButton(final TextView actionView, RoomListUserInfo info) {
        if (AudioRoomInviteHelper.getInstance().isRecentlyInvited(info)) {
            actionView.setBackgroundResource(R.drawable.niko_btn_invite_selector);
            actionView.setText(R.string.niko_invited);
            actionView.setEnabled(false);
        } else {
            actionView.setBackgroundResource(R.drawable.niko_btn_bg_base);
            actionView.setText(R.string.niko_invite);
            actionView.setEnabled(true);
        }
    }

    public void setAudienceList(GetRoomAudienceListRsp audienceList) {
        // Replaces the whole list with the response's users.
        items.clear();
        items.addAll(audienceList.getVUserList());
        notifyDataSetChanged();
    }

    /**
     * A blank RoomListUserInfo is added after the batch, and both are reported as inserted; for
     * example, with 10 items and 5 appended, positions 10 to 15 are reported.
     */
    public void appendAudience(List<RoomListUserInfo> list){
        int startIdx = items.size();
        items.addAll(list);
        items.add(new RoomListUserInfo());
        notifyItemRangeInserted(startIdx, list.size() + 1);
    }


    public void removeUser(McUser user) {
        // Removes every entry whose lUserId equals the user's lUid. The cast holds for items added
        // by this class, which are all RoomListUserInfo.
        for (Iterator<Object> iterator = items.iterator(); iterator.hasNext(); ) {
            Object o = iterator.next();
            RoomListUserInfo item = (RoomListUserInfo) o;
            if (item.lUserId == user.lUid) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public void setItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }

    public static interface OnItemClickListener {
        void onItemClick(RoomListUserInfo info);
    }
}
