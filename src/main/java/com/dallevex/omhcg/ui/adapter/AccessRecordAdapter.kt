/*
 * Feeds a RecyclerView with a list of visited or subscribed rooms, mixed with title rows. Each
 * AccessRecord becomes a title row when showTitle is true and a room card otherwise.
 * getItemViewType picks that type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the record to the holder's bind. A room card fills its cover, theme,
 * viewer count, up to four avatars, a mode label and a background, and opens the room when tapped.
 * The subscribed flag is read only when a card is clicked, so a setSubscribed call also applies to
 * cards already on screen.
 */
package com.dallevex.omhcg.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.gms.common.util.CollectionUtils
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil
import com.dallevex.omhcg.R
import com.dallevex.omhcg.hcg.LiveRoomMcUser
import com.dallevex.omhcg.hcg.LiveRoomMini
import com.dallevex.omhcg.model.entity.AccessRecord
import com.dallevex.omhcg.util.LiveRoomConfigUtil
import com.dallevex.omhcg.util.ScreenUtil
import com.dallevex.omhcg.util.TrackerHelper
import com.dallevex.omhcg.util.imageloader.GlideImageLoader
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager

class AccessRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, and getRecords hands out this same list, so items a caller adds or removes
     * through it change what getItemCount and getRecord report.
     */
    private var records = ArrayList<AccessRecord>()

    fun getRecords(): ArrayList<AccessRecord> {
        return records
    }

    /**
     * Only the reference is swapped here; nothing in this adapter redraws the list afterwards.
     */
    fun setRecords(records: ArrayList<AccessRecord>) {
        this.records = records
    }

    /**
     * A position with no record falls back to the base type, which is 0 and matches neither
     * constant, so onCreateViewHolder's else branch gives it a room-card layout.
     */
    override fun getItemViewType(position: Int): Int {
        val record = getRecord(position)
        return if (record != null) {
            if (record.showTitle) {
                TYPE_TITLE
            } else {
                TYPE_RECORD
            }
        } else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent is passed to inflate but attachToRoot is false, so the item gets layout
        // params sized for the RecyclerView while the RecyclerView itself attaches it.
        return when (viewType) {
            TYPE_TITLE -> {
                val itemView =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_access_record_title, viewGroup, false)
                AccessRecordTitleVH(itemView)
            }
            TYPE_RECORD -> {
                val itemView =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_access_record, viewGroup, false)
                AccessRecordVH(itemView)
            }
            else -> {
                val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_access_record, viewGroup, false)
                AccessRecordVH(itemView)
            }
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A missing record leaves the holder showing whatever it was last bound to.
        val record = getRecord(position) ?: return
        // The holder's class picks the bind call here, not the view type, so an unknown type still
        // binds as a room card because it was given an AccessRecordVH.
        if (viewHolder is AccessRecordTitleVH) {
            viewHolder.bind(record)
        } else if (viewHolder is AccessRecordVH) {
            viewHolder.bind(record)
        }
    }

    /**
     * The result is null for an empty list or any position outside 0 until size; for example, with
     * 3 records, position 3 or -1 gives null.
     */
    fun getRecord(position: Int): AccessRecord? {
        return if (CollectionUtils.isEmpty(records)) {
            null
        } else {
            if (position in 0 until records.size) {
                records[position]
            } else null
        }
    }

    /**
     * Each view is looked up once per holder, and the !! throws at creation if the inflated layout
     * lacks one of these ids. The roomTitle id comes from a different package's R class.
     */
    open inner class AccessRecordVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cover: ImageView = itemView.findViewById<ImageView>(R.id.iv_liveroom_cover)!!
        var roomLabelBg: ImageView = itemView.findViewById<ImageView>(R.id.iv_room_lable_bg)!!
        var roomLabel: ImageView = itemView.findViewById<ImageView>(R.id.iv_room_lable)!!
        var playingLabelIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_playing_label)!!
        var playingLabel: TextView = itemView.findViewById<TextView>(R.id.tv_playing_label)!!
        var roomTitle: TextView = itemView.findViewById<TextView>(com.dallevex.pokogame.R.id.tv_room_title)!!
        var userAvatar1: ImageView = itemView.findViewById<ImageView>(R.id.iv_1)!!
        var userAvatar2: ImageView = itemView.findViewById<ImageView>(R.id.iv_2)!!
        var userAvatar3: ImageView = itemView.findViewById<ImageView>(R.id.iv_3)!!
        var userAvatar4: ImageView = itemView.findViewById<ImageView>(R.id.iv_4)!!
        var labelCountIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_label_count)!!
        var countText: TextView = itemView.findViewById<TextView>(R.id.tv_count)!!
        var background: View = itemView.findViewById<View>(R.id.view_bg)!!

        fun bind(accessRecord: AccessRecord) {
            // from equal to 1 reads liveRoomMini, and every other value reads accessRoom.room.
            // When the chosen room is null nothing is bound, so the views and click listener stay
            // as they were.
            if (accessRecord.from == 1) {
                val liveRoomMini = accessRecord.liveRoomMini
                if (liveRoomMini != null) {
                    bindRoom(liveRoomMini, accessRecord.bgIndex)
                }
            } else {
                val room = accessRecord.accessRoom
                if (room != null && room.room != null) {
                    bindRoom(room.room, accessRecord.bgIndex)
                }
            }
        }

        private fun bindRoom(liveRoom: LiveRoomMini, bgIndex: Int) {
            // The cover is drawn with a corner value of 11, and the default drawable is used while
            // it loads or when no screenshot is given.
            GlideImageLoader.loadRoundedCornersSized(
                cover,
                liveRoom.sOpenScreenshot,
                11,
                R.drawable.ic_liveroom_cover_default
            )
            roomTitle.text = liveRoom.sRoomTheme
            bindMcUsers(liveRoom.mcUserList)
            countText.text = liveRoom.iViewerNum.toString()
            // Mode 2 takes the label image from the game's cover and mode 1 from the sub-type
            // config's coverImg. Any other mode leaves the label views with the visibility they
            // already had.
            if (liveRoom.iModeType == 2) {
                if (liveRoom.game != null) {
                    roomLabelBg.visibility = View.VISIBLE
                    roomLabel.visibility = View.VISIBLE
                    GlideImageLoader.loadRoundedCorners(
                        roomLabel,
                        liveRoom.game.coverImage,
                        6
                    )
                } else {
                    roomLabelBg.visibility = View.GONE
                    roomLabel.visibility = View.GONE
                }
            } else if (liveRoom.iModeType == 1) {
                val config = LiveRoomConfigUtil.getLiveRoomSubTypeConfig(
                    liveRoom.iModeSubType
                )
                if (config != null) {
                    roomLabelBg.visibility = View.VISIBLE
                    roomLabel.visibility = View.VISIBLE
                    GlideImageLoader.loadRoundedCorners(
                        roomLabel,
                        config.coverImg,
                        6
                    )
                } else {
                    roomLabelBg.visibility = View.GONE
                    roomLabel.visibility = View.GONE
                }
            }
            // bgIndex 1 gives the plain item background and 2 the eff8ff one; any other value,
            // such as 0 or 3, falls to the effbf0 one.
            if (bgIndex == 1) {
                background.setBackgroundResource(R.drawable.bg_access_record_item)
            } else if (bgIndex == 2) {
                background.setBackgroundResource(R.drawable.bg_access_record_item_eff8ff)
            } else {
                background.setBackgroundResource(R.drawable.bg_access_record_item_effbf0)
            }
            // A new listener replaces the old one on every bind and captures this liveRoom, so a
            // tap opens the room last bound to the holder.
            background.setOnClickListener { v ->
                if (subscribed) {
                    // The source is written before openLivingRoom reads it back from TrackerHelper,
                    // so the branch decides which source value the room opens with: 16 for the
                    // subscribed list, 14 for the record list.
                    TrackerHelper.getInstance().source = 16
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_SUBSCRIBE_MORE)
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_RECORD_LIST)
                    TrackerHelper.getInstance().source = 14
                }
                OpenLivingRoomUtil.openLivingRoom(
                    v.context,
                    liveRoom.lId,
                    liveRoom.lAnchorId,
                    null,
                    null,
                    TrackerHelper.getInstance().source
                )
            }
            // Only iGameStatus 1 shows the playing icon and text, and every other value hides
            // both.
            if (liveRoom.iGameStatus == 1) {
                playingLabelIcon.visibility = View.VISIBLE
                playingLabel.visibility = View.VISIBLE
            } else {
                playingLabelIcon.visibility = View.GONE
                playingLabel.visibility = View.GONE
            }
        }

        /**
         * A null or empty list hides all four avatars and sets the count icon's start margin to 0.
         * Any other list sets that margin to 11dp, converted to pixels.
         */
        private fun bindMcUsers(list: ArrayList<LiveRoomMcUser>?) {
            if (list == null || list.isEmpty()) {
                userAvatar1.visibility = View.GONE
                userAvatar2.visibility = View.GONE
                userAvatar3.visibility = View.GONE
                userAvatar4.visibility = View.GONE
                // The cast needs the icon's parent to be a LinearLayout and throws otherwise;
                // assigning the params back is what applies the new margin.
                val params = labelCountIcon.layoutParams as LinearLayout.LayoutParams
                params.marginStart = 0
                labelCountIcon.layoutParams = params
            } else {
                val params = labelCountIcon.layoutParams as LinearLayout.LayoutParams
                params.marginStart = ScreenUtil.dp2px(11f)
                labelCountIcon.layoutParams = params
                val size = list.size
                // Only the first four users get an avatar and the rest are dropped. All avatars
                // are hidden first, so a holder recycled from a room with more users shows none
                // of the old avatars when the new room has fewer.
                userAvatar1.visibility = View.GONE
                userAvatar2.visibility = View.GONE
                userAvatar3.visibility = View.GONE
                userAvatar4.visibility = View.GONE
                // The loop walks the whole list, but only indexes 0 to 3 have a branch. With 6
                // users, avatars 1 to 4 show users 0 to 3; with 2 users, only avatars 1 and 2
                // become visible.
                for (i in 0 until size) {
                    if (i == 0) {
                        userAvatar1.visibility = View.VISIBLE
                        GlideImageLoader.loadUrlSquare(
                            userAvatar1,
                            list[i].sImageUrl,
                            R.drawable.user_profile_default
                        )
                    } else if (i == 1) {
                        userAvatar2.visibility = View.VISIBLE
                        GlideImageLoader.loadUrlSquare(
                            userAvatar2,
                            list[i].sImageUrl,
                            R.drawable.user_profile_default
                        )
                    } else if (i == 2) {
                        userAvatar3.visibility = View.VISIBLE
                        GlideImageLoader.loadUrlSquare(
                            userAvatar3,
                            list[i].sImageUrl,
                            R.drawable.user_profile_default
                        )
                    } else if (i == 3) {
                        userAvatar4.visibility = View.VISIBLE
                        GlideImageLoader.loadUrlSquare(
                            userAvatar4,
                            list[i].sImageUrl,
                            R.drawable.user_profile_default
                        )
                    }
                }
            }
        }

    }

    open inner class AccessRecordTitleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The record's title text goes into the tv_accept_time view, and the holder has no click
         * handling.
         */
        var titleText: TextView = itemView.findViewById<TextView>(R.id.tv_accept_time)!!


        fun bind(accessRecord: AccessRecord) {
            titleText.text = accessRecord.title
        }

    }

    /**
     * False by default, so clicks count as record-list clicks with source 14 until
     * setSubscribed(true) is called.
     */
    private var subscribed = false

    fun setSubscribed(subscribed: Boolean) {
        this.subscribed = subscribed
    }

    companion object {
        /**
         * Item view types for getItemViewType; the base adapter's default of 0 is neither of them.
         */
        const val TYPE_TITLE = 1
        const val TYPE_RECORD = 2
    }
}
