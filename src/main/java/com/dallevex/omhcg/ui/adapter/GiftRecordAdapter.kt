/*
 * Shows gift records in a RecyclerView that has a single row layout. onBindViewHolder fetches a
 * record through a bounds-checked getRecord, and GiftRecordVH fills the sender's avatar and name,
 * the presenter's nickname, the amount, and a gift icon looked up by giftId in GiftDataMgr. The
 * record list is held by reference, so changes made through getRecords show up directly.
 */
package com.dallevex.omhcg.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.common.util.CollectionUtils
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr
import com.dallevex.omhcg.R
import com.dallevex.omhcg.hcg.GiftRoomRecordData
import com.dallevex.omhcg.util.imageloader.GlideImageLoader

class GiftRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var records = ArrayList<GiftRoomRecordData>()

    fun getRecords(): ArrayList<GiftRoomRecordData> {
        return records
    }

    fun setRecords(records: ArrayList<GiftRoomRecordData>) {
        this.records = records
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_gift_record, viewGroup, false)
        return GiftRecordVH(itemView)
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = getRecord(position) ?: return
        if (viewHolder is GiftRecordVH) {
            viewHolder.bind(data)
        }
    }

    /**
     * The result is null when the list is empty or the position lies outside 0 until size; the
     * inner returns leave the function directly.
     */
    fun getRecord(position: Int): GiftRoomRecordData? {
        return if (CollectionUtils.isEmpty(records)) {
            null
        } else {
            if (position in 0 until records.size) {
                return records[position]
            }
            return null
        }
    }

    open inner class GiftRecordVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatar: ImageView = itemView.findViewById<ImageView>(R.id.iv_user_avatar)!!
        var giftIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_gift_icon)!!
        var userName: TextView = itemView.findViewById<TextView>(R.id.tv_user_name)!!
        var giftName: TextView = itemView.findViewById<TextView>(R.id.tv_gift_name)!!
        var giftCount: TextView = itemView.findViewById<TextView>(R.id.tv_gift_count)!!

        fun bind(giftRecord: GiftRoomRecordData) {
            // When the gift lookup fails or the item has no phone resource, the icon is INVISIBLE
            // rather than GONE, so it keeps its space and the row layout stays the same.
            val item = GiftDataMgr.getInstance().findPropsItem(giftRecord.giftId)
            if (item != null && item.tPhoneResource != null) {
                giftIcon.visibility = View.VISIBLE
                GlideImageLoader.loadUrlWithPlaceholder(
                    giftIcon,
                    item.tPhoneResource.sIcon,
                    R.drawable.niko_received_gift_zero_bg
                )
            } else {
                giftIcon.visibility = View.INVISIBLE
            }
            // The gift-name view holds the presenter's nickname and is made visible on every bind.
            giftName.visibility = View.VISIBLE
            giftName.text = giftRecord.presenterNickName
            GlideImageLoader.loadUrlSquare(
                avatar,
                giftRecord.senderAvatarUrl,
                R.drawable.user_profile_default
            )
            // The amount is appended after an X, so an amount of 3 shows as X3.
            giftCount.text = "X" + giftRecord.amount
            userName.text = giftRecord.senderNickName
        }

    }
}
