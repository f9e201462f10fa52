/*
 * Shows rooms that can be invited, each row with an avatar, a name, an ID and an invite button
 * whose state comes from the element's online and invited flags. The hosting code supplies the
 * list and a click listener. Button clicks go through onInviteClick, which forwards only clicks on
 * enabled, unselected buttons that are not part of a fast repeat. The listener finds the row
 * through the position stored in the button's tag.
 */
package com.dallevex.niko.livingroom.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.InviteeRoomElement;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.List;

public class AudioRoomPkInviteListAdapter extends RecyclerView.Adapter<AudioRoomPkInviteListAdapter.ViewHolder> {

    /**
     * Kept as passed in, not copied, and read directly by binding and item count, so changes made
     * through another reference show only after a notify call.
     */
    private List<InviteeRoomElement> inviteeRooms;
    private Context context;
    private View.OnClickListener clickListener;

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView nameView;
        public TextView idView;
        public TextView inviteView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_nick_name);
            idView = (TextView) itemView.findViewById(R.id.tv_nick_id);
            inviteView = (TextView) itemView.findViewById(R.id.tv_invite);
        }

    }

    public AudioRoomPkInviteListAdapter(Context context, List<InviteeRoomElement> inviteeRooms) {
        this.context = context;
        this.inviteeRooms = inviteeRooms;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.audio_room_pk_invite_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InviteeRoomElement element = inviteeRooms.get(position);
        holder.nameView.setText(element.roomName);
        holder.idView.setText("ID:" + element.roomId);
        GlideImageLoader.loadRoundedCorners(holder.avatarView, (Object) element.anchorAvatarUrl, 11);
        // Offline rooms get a disabled button. Online rooms get an enabled one whose selected
        // state mirrors invited, so the invited style and text apply. Both branches set enabled,
        // so a recycled holder never keeps the previous row's enabled state.
        if (!element.online) {
            holder.inviteView.setEnabled(false);
            holder.inviteView.setText(R.string.offline);
        }else{
            holder.inviteView.setEnabled(true);
            holder.inviteView.setSelected(element.invited);
            holder.inviteView.setText(element.invited ? R.string.btn_invited : R.string.btn_invite);
        }
        // The shared listener only receives the view, so it reads this position back from the tag
        // to know which room was tapped.
        holder.inviteView.setTag(position);
        holder.inviteView.setOnClickListener(view -> onInviteClick(view));
    }

    private void onInviteClick(View view) {
        // Taps that come inside the fast-click window are dropped before any other check.
        if(RxClickUtils.isFastClick()){
            return;
        }
        // Disabled means offline and selected means already invited, so only an online, uninvited
        // room reaches the listener. With no listener set, the click does nothing.
        if (clickListener != null && view.isEnabled() && !view.isSelected()) {
            clickListener.onClick(view);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return inviteeRooms.size();
    }

}
