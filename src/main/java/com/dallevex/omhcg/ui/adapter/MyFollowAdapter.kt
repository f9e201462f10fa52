/*
 * Shows a list of followed users in a RecyclerView. The public followUsers list is the only data
 * source: getItemCount reads its size, and onBindViewHolder fetches each row through the
 * bounds-checked getFollowUser. Each row goes to a LiveFollowUserVH. It fills avatar, nickname,
 * gender icon and an on-mic or on-room label from the user, and room title, viewer count and a
 * click handler that opens the room from the room. The adapter never calls any notify method
 * itself, so code that changes followUsers must notify it.
 */
package com.dallevex.omhcg.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.common.util.CollectionUtils
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil
import com.dallevex.omhcg.R
import com.dallevex.omhcg.hcg.LiveFollowUser
import com.dallevex.omhcg.util.TrackerHelper
import com.dallevex.omhcg.util.imageloader.GlideImageLoader
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager

class MyFollowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for all rows, and a var, so callers may swap in a new list as well as edit this
     * one.
     */
    var followUsers = ArrayList<LiveFollowUser>()

    /**
     * Every view type gets the same layout and LiveFollowUserVH. Passing false lets RecyclerView
     * attach the view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_live_my_atten, viewGroup, false)
        return LiveFollowUserVH(view)
    }

    override fun getItemCount(): Int {
        return followUsers.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // A null here means the position is outside the list, and binding is skipped.
        val liveFollowUser = getFollowUser(i) ?: return
        // Only LiveFollowUserVH is bound; any other holder type is ignored.
        when (viewHolder) {
            is LiveFollowUserVH -> viewHolder.bindData(liveFollowUser)
        }
    }

    fun getFollowUser(i: Int): LiveFollowUser? {
        // An empty list or an out-of-range index yields null instead of throwing. With 3 users, i
        // = 3 or i = -1 returns null, and i = 2 returns the last user.
        return if (CollectionUtils.isEmpty(followUsers) || i < 0 || i >= followUsers!!.size) {
            null
        } else {
            followUsers!![i]
        }
    }

    open inner class LiveFollowUserVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup is non-null asserted, so building the holder throws if the inflated layout
         * lacks any of these ids.
         */
        var userNameView: TextView = itemView.findViewById<TextView>(R.id.tv_user_name)!!
        /**
         * This id comes from com.dallevex.pokogame.R, not this module's R.
         */
        var roomTitleView: TextView = itemView.findViewById<TextView>(com.dallevex.pokogame.R.id.tv_room_title)!!
        var onlineCountView: TextView = itemView.findViewById<TextView>(R.id.tv_count_online)!!
        var avatarView: ImageView = itemView.findViewById<ImageView>(R.id.iv_user_avatar)!!
        var genderView: ImageView = itemView.findViewById<ImageView>(R.id.iv_gender)!!
        var onMicLabel: View = itemView.findViewById<View>(R.id.ll_onmic_label)!!
        var onRoomLabel: View = itemView.findViewById<View>(R.id.ll_onroom_label)!!
        var attentionItem: View = itemView.findViewById<View>(R.id.cly_att_item)!!

        fun bindData(liveFollowUser: LiveFollowUser) {
            val user = liveFollowUser.user
            if (null != user) {
                GlideImageLoader.loadUrlSquare(avatarView, user.avatarUrl, R.drawable.user_profile_default)
                userNameView.text = user.nickName
                // Only sex 2 shows the gender_female icon; every other value, including unset
                // ones, shows gender_male.
                if (user.sex == 2) {
                    genderView.setImageResource(R.drawable.gender_female)
                } else {
                    genderView.setImageResource(R.drawable.gender_male)
                }
                // Exactly one of the two labels stays visible: upMc true shows onMicLabel,
                // otherwise onRoomLabel.
                if (liveFollowUser.upMc) {
                    onRoomLabel.visibility = View.GONE
                    onMicLabel.visibility = View.VISIBLE
                } else {
                    onRoomLabel.visibility = View.VISIBLE
                    onMicLabel.visibility = View.GONE
                }
            }
            val room = liveFollowUser.room
            if (room != null) {
                roomTitleView.text = room.sRoomTheme
                onlineCountView.text = room.iViewerNum.toString()
                // The listener captures this row's room, so the tap opens the room bound at that
                // moment, using the clicked view's context.
                attentionItem.setOnClickListener {
                    // The same value 15 is set as the entry source and passed as the last argument
                    // when opening the room.
                    TrackerHelper.getInstance().source = 15
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_FOLLOWED_LIST)
                    OpenLivingRoomUtil.openLivingRoom(it.context, room.lId, room.lAnchorId, null, null, 15)
                }
            } else {
                // The listener is cleared so a recycled row without a room doesn't keep the
                // previous row's room click.
                attentionItem.setOnClickListener(null)
            }
        }
    }
}
