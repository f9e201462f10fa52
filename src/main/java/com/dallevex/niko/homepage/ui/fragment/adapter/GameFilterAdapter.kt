/*
 * A single-choice list of game sub-tabs used as a filter. The row whose subType equals
 * selectedType is highlighted. Tapping a row makes its subType the selection, redraws every row
 * and posts an event carrying the chosen type and this adapter's subTabId. Each row's label is
 * picked for the app's current language, falling back to English and then to the plain name.
 * selectedPosition is written only as a side effect of binding, so it stays -1 until a matching
 * row has been bound.
 */
package com.dallevex.niko.homepage.ui.fragment.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.common.util.CollectionUtils
import com.dallevex.niko.bean.GameFilterNoticeBean
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.language.LanguageUtil
import com.dallevex.omhcg.hcg.LiveRoomSubTab
import com.dallevex.omhcg.util.EventBusUtil
import com.dallevex.omhcg.util.imageloader.GlideImageLoader
import com.dallevex.omhcg.view.custom.RecyclerViewHolder
import huya.com.libcommon.utils.ResourceUtils

class GameFilterAdapter(
    gameList: ArrayList<LiveRoomSubTab>,
    selectedType: Int,
    subTabId: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val gameList = ArrayList<LiveRoomSubTab>()

    /**
     * 选中的下标
     */
    var selectedPosition = -1
        /**
         * Set only in bindViewHolder when a matching row is bound. It is never cleared, so after a
         * selection change it keeps the old value until the new row is bound.
         */
        private set

    /**
     * The currently selected sub type. It is compared against each item's subType and replaced
     * when a different row is tapped.
     */
    private var selectedType:Int = selectedType

    private var language = "en"
    private var subTabId:Int

    init {
        // Callers must pass a non-null subTabId; a null throws here during construction.
        this.subTabId = subTabId!!
        language = LanguageUtil.getAppCurrentLanguage()
        this.gameList.clear()
        this.gameList.addAll(gameList)
        notifyDataSetChanged()
    }

    fun createGameViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_game_filter,
                viewGroup,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return gameList.size
    }

    fun bindViewHolder(
        viewHolder: RecyclerViewHolder,
        position: Int
    ) {
        getGameItem(position)?.run {
            GlideImageLoader.loadRoundedCornersSized(
                viewHolder.getImageView(R.id.iv_icon),
                imgUrl,
                6,
                R.drawable.ic_liveroom_cover_default
            )
            // Highlight colour for the selected type, grey for all others. Both branches set the
            // colour, so recycled rows never keep a stale highlight.
            if (subType == selectedType) {
                viewHolder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.color_poko_yellow32))
                selectedPosition = position
            } else {
                viewHolder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.gray_f7f7f5))
            }
            // Label lookup order: for example, with language "fr" and names holding only "en", the
            // English text is shown. If neither key is present, name is used. If names is null,
            // the label is not set at all.
            if (names != null) {
                if (names.containsKey(language)) {
                    viewHolder.getTextView(R.id.tv_name).text = names[language]
                } else if (names.containsKey("en")) {
                    viewHolder.getTextView(R.id.tv_name).text = names["en"]
                } else {
                    viewHolder.getTextView(R.id.tv_name).text = name
                }
            }

            viewHolder.itemView.setOnClickListener {
                // Redrawing every row clears the old highlight and applies the new one. The event
                // below is sent even when the tapped row was already selected.
                if(selectedType != subType) {
                    selectedType = subType
                    notifyDataSetChanged()
                }
                val bean = GameFilterNoticeBean()
                bean.gameTypeId = selectedType
                bean.noticeCode = subTabId
                EventBusUtil.sendEvent(71, bean)
            }
        }
    }


    fun getGameItem(i: Int): LiveRoomSubTab? {
        // Same bounds guard as elsewhere: an out-of-range position yields null, and that row is
        // left unbound.
        return if (!CollectionUtils.isEmpty(gameList) && i >= 0 && i < gameList.size) gameList[i] else null
    }

    override fun onBindViewHolder(
        p0: RecyclerView.ViewHolder,
        p1: Int
    ) {
        // Safe only because onCreateViewHolder always builds a RecyclerViewHolder.
        bindViewHolder(p0 as RecyclerViewHolder, p1)
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        // The view type is ignored; every row uses item_game_filter.
        return createGameViewHolder(p0, p1)
    }
}
