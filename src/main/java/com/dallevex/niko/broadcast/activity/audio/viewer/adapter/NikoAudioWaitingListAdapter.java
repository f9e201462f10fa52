/*
 * Shows queued McUser entries, each with an up-mic button. The button's visibility depends on the
 * room's auto-mic setting and the viewer's role. Data comes from setWaitingData and is then edited
 * by addUser, removeUser and setAutoMc, each of which redraws all rows. Taps are passed to
 * OnItemClickListener.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.activity.audio.viewer.view.UserInfoLayout;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcListRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import java.util.Iterator;

public class NikoAudioWaitingListAdapter extends NikoAudioViewerListBaseAdapter {

    public NikoAudioWaitingListAdapter(Context context) {
        super(context);
    }

    /**
     * Starts as a default instance, so bindItem can read isAutoMc before any data arrives.
     */
    private GetRoomMcInfoRsp mcInfo=new GetRoomMcInfoRsp();

    @Override
    protected void bindItem(ViewerHolder holder, Object itemData) {
        if (itemData == null || !(itemData instanceof McUser)) {
            return;
        }
        final McUser user = (McUser) itemData;
        LogUtils.d("McUser info=" + user);
        holder.userInfoLayout.setData(UserInfoLayout.User.fromMcUser(user));
        updateUpMicButton(holder.actionView,mcInfo.isAutoMc);
        holder.itemView.setOnClickListener(v -> notifyUserClick(user, v));
        holder.actionView.setOnClickListener(v -> notifyUpMicClick(user, v));
    }

    private void notifyUserClick(McUser user, View v) {
        if (itemClickListener != null) {
            itemClickListener.onUserClick(user);
        }
    }

    private void notifyUpMicClick(McUser user, View v) {
        if (itemClickListener != null) {
            itemClickListener.onUpMicClick(user);
        }
    }

    /**
     * With auto mic on, the button is hidden. With it off, the button is shown only to the room
     * owner or an admin and hidden for anyone else.
     */
    private void updateUpMicButton(final TextView actionView,boolean isAutoMc) {
        actionView.setText(R.string.niko_up_mic);
        if (isAutoMc) {
            actionView.setVisibility(View.GONE);
            return;
        }
        if (!LivingRoomManager.getInstance().isOwnRoom() && !LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
            actionView.setVisibility(View.GONE);
            return;
        }
        actionView.setVisibility(View.VISIBLE);
    }

    public void setWaitingData(GetRoomMcListRsp rsp,GetRoomMcInfoRsp mcInfoRsp) {
        // A null mic info is replaced by a fresh default and logged, so later reads never meet
        // null.
        if(mcInfoRsp==null){
            this.mcInfo=new GetRoomMcInfoRsp();
            KLog.error("GetRoomMcInfoRsp rsp="+this.mcInfo);
        }else{
            this.mcInfo=mcInfoRsp;
        }

        items.clear();
        items.addAll(rsp.getVUserList());
        notifyDataSetChanged();
    }

    public void removeUser(McUser user) {
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            McUser item = (McUser) iterator.next();
            // Matches by lUid and removes every matching row.
            if (item.lUid == user.lUid) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void addUser(McUser user) {
        // contains compares by equals, while removeUser compares by lUid.
        if (items.contains(user)) {
            return;
        }
        items.add(items.size(), user);
        notifyDataSetChanged();
    }

    public void setAutoMc(boolean isAutoMc) {
        // Changes the held mic info object, which after setWaitingData is the response passed in,
        // then redraws so every button follows the new setting.
        mcInfo.isAutoMc = isAutoMc;
        notifyDataSetChanged();
    }

    public static interface OnItemClickListener {
        void onUserClick(McUser user);

        void onUpMicClick(McUser user);
    }

    protected OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }
}
