/*
 * Shows a fixed list of live rooms as cards with a cover image, a title and a viewer count.
 * Tapping a card logs a tracking event and opens that room. The constructor copies the given rooms
 * into a private list, so later additions or removals on the caller's list are not reflected here.
 * RecyclerView's create and bind callbacks hand off to createAttentionViewHolder and
 * bindViewHolder. Binding fetches the room through getRoom, which yields null for any position
 * outside the list.
 */
package com.dallevex.niko.homepage.ui.fragment.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.common.util.CollectionUtils
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil
import com.dallevex.omhcg.R
import com.dallevex.omhcg.hcg.LiveRoomMini
import com.dallevex.omhcg.util.TrackerHelper
import com.dallevex.omhcg.util.imageloader.GlideImageLoader
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager

class AttentionAdapter(
    liveRoomMinis: ArrayList<LiveRoomMini>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The adapter's own list of rooms. No method replaces or edits it, so the item count stays
     * fixed after construction.
     */
    private val rooms = ArrayList<LiveRoomMini>()

    init {
        rooms.clear()
        rooms.addAll(liveRoomMinis)
    }

    /**
     * The view type i is ignored, so every row inflates the same layout. attachToRoot is false
     * because RecyclerView attaches the row itself.
     */
    fun createAttentionViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): AttentionVH {
        return AttentionVH(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.voice_room_item_attention_room,
                viewGroup,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    fun bindViewHolder(
        viewHolder: AttentionVH,
        i: Int
    ) {
        // When getRoom returns null, nothing on the holder is reset, so it keeps whatever it
        // showed before.
        getRoom(i)?.apply {
            GlideImageLoader.loadRoundedCornersSized(
                viewHolder.cover,
                sOpenScreenshot,
                11,
                R.drawable.ic_liveroom_cover_default
            )
            viewHolder.roomName.text = sRoomTheme
            viewHolder.onlineCount.text = iViewerNum.toString()
            // A new listener is set on every bind, so a recycled holder always opens the room it
            // was bound to last. The source value is written to the shared TrackerHelper before
            // the event is logged and the room is opened.
            viewHolder.attentionView.setOnClickListener {
                TrackerHelper.getInstance().source = 13
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_SUBSCRIBE)
                OpenLivingRoomUtil.openLivingRoom(
                    it.context,
                    lId,
                    lAnchorId,
                    null,
                    null,
                    13
                )
            }
        }
    }

    /**
     * Guards every index. With 3 rooms, i = 3 or i = -1 returns null instead of throwing.
     */
    fun getRoom(i: Int): LiveRoomMini? {
        return if (!CollectionUtils.isEmpty(rooms) && i >= 0 && i < rooms.size) rooms.get(i) else null
    }

    /**
     * The views are looked up once per holder and reused on each bind. The !! makes a missing view
     * id fail when the holder is created rather than later.
     */
    open inner class AttentionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cover: ImageView = itemView.findViewById(com.dallevex.pokogame.R.id.iv_room_cover)!!
        var roomName: TextView = itemView.findViewById(R.id.iv_room_name)!!
        var attentionView: View = itemView.findViewById(R.id.item_attention)!!
        var onlineCount: TextView = itemView.findViewById(R.id.tv_count_online)!!
    }

    /**
     * The cast relies on every holder coming from onCreateViewHolder, which only ever builds
     * AttentionVH.
     */
    override fun onBindViewHolder(
        p0: RecyclerView.ViewHolder,
        p1: Int
    ) {
        bindViewHolder(p0 as AttentionVH, p1)
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        return createAttentionViewHolder(p0, p1)
    }

}
