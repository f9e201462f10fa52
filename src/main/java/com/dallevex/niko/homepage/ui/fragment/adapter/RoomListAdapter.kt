/*
 * Feeds a RecyclerView from one mixed list of Any, where the runtime class of each entry picks the
 * row kind. An ArrayList becomes a banner carousel, a LoadMore becomes a footer, a GameFilterBean
 * becomes a horizontal game filter strip, and anything else is cast to LiveRoomMini and drawn as a
 * room card. The host fills the list with updateItems and must then notify the adapter itself,
 * because only clearItems notifies. Fields such as sortType, filterIndex, loggedIn and iconCache
 * are read at bind time, so they must be set before the rows bind. trackedIds gates banner show
 * reports, and bannerRecomIds limits each banner's show event to one per adapter instance.
 */
package com.dallevex.niko.homepage.ui.fragment.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.common.util.CollectionUtils
import com.google.gson.reflect.TypeToken
import com.dallevex.niko.bean.GameFilterBean
import com.dallevex.niko.common.ui.MainPageBannerViewK
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.BaseApp
import com.dallevex.omhcg.base.StringUtil
import com.dallevex.omhcg.base.language.LanguageUtil
import com.dallevex.omhcg.hcg.CommonRecom
import com.dallevex.omhcg.hcg.Game
import com.dallevex.omhcg.hcg.LiveRoomMini
import com.dallevex.omhcg.hcg.RoomEnrollConfig
import com.dallevex.omhcg.manager.HallInfoManager
import com.dallevex.omhcg.ui.main.MainActivity
import com.dallevex.omhcg.util.BannerScrollHelper
import com.dallevex.omhcg.util.Callback
import com.dallevex.omhcg.util.GsonUtil
import com.dallevex.omhcg.util.LinkUtil
import com.dallevex.omhcg.util.LiveRoomConfigUtil
import com.dallevex.omhcg.util.TrackerHelper
import com.dallevex.omhcg.util.UIUtil
import com.dallevex.omhcg.util.imageloader.GlideImageLoader
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView

class RoomListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mixed row models. An element's index is its adapter position, and its class alone decides
     * its view type.
     */
    private val items = ArrayList<Any>()

    /**
     * Recom ids marked by the host through addTrackedId. A banner row reports shows on page change
     * only while its first entry's recomId is in this list.
     */
    private var trackedIds: ArrayList<Long> = ArrayList()
    /**
     * Ids whose show event has already been sent. An id is added inside the tracking callback of
     * reportBannerShow, not when the report is started.
     */
    private var bannerRecomIds: ArrayList<Long> = ArrayList()
    /**
     * Maps gameId to the jackpot drawable picked by initJackpot. The same map instance is handed
     * to every ItemHolder at bind, so one parse of a game's enroll config serves all later cards
     * of that game. updateItems clears it so a new list derives its icons again.
     */
    var iconCache: MutableMap<Int, Int> = mutableMapOf()

    /**
     * A value of 1 is tracked as "hot"/"HOT". Any other value, null included, is tracked as
     * "new"/"NEW".
     */
    var sortType: Int? = 1
    /**
     * When this is null, banner views are simply not registered with a scroll helper.
     */
    private var bannerScrollHelper: BannerScrollHelper? = null
    /**
     * Read by handleBannerShow on every banner page change. Show reports go out only while this is
     * true.
     */
    var loggedIn = false
    /**
     * Passed to GameFilterAdapter as the selected index each time the filter row binds.
     */
    var filterIndex = 0

    /**
     * Counts distinct ids, because addTrackedId skips duplicates.
     */
    val trackedCount: Int
        get() = trackedIds.size

    fun setBannerScrollHelper(bannerScrollHelper: BannerScrollHelper) {
        this.bannerScrollHelper = bannerScrollHelper
    }

    /**
     * Checks for ArrayList, then LoadMore, then GameFilterBean. Any other element, or a position
     * past the end of the list, gives TYPE_ITEM. For example, [ArrayList, room, room, LoadMore]
     * yields the types 0, 1, 1, 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < items.size) {
            if (items[position] is ArrayList<*>) {
                return TYPE_BANNER
            } else if (items[position] is LoadMore) {
                return TYPE_LOAD_MORE
            } else if (items[position] is GameFilterBean) {
                return TYPE_FILTER
            }
        }
        return TYPE_ITEM
    }

    /**
     * Each type inflates its own layout. LoadMoreHolder and FilterGameHolder cast the root view,
     * so those layouts must have a LoadMoreFooterView and a RecyclerView as their roots.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_BANNER) {
            val bannerView = LayoutInflater.from(parent.context).inflate(R.layout.banner_item_layout, parent, false)
            BannerHolder(bannerView)
        } else if (viewType == TYPE_LOAD_MORE) {
            val loadMoreView = LayoutInflater.from(parent.context).inflate(R.layout.layout_irecyclerview_load_more_footer, parent, false)
            LoadMoreHolder(loadMoreView)
        } else if (viewType == TYPE_FILTER) {
            val filterView = LayoutInflater.from(parent.context).inflate(R.layout.layout_game_filter, parent, false)
            FilterGameHolder(filterView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.voice_room_list_item, parent, false)
            ItemHolder(itemView)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type is read again from items, and the holder class is checked as well, so a holder of
     * the wrong class is left unbound. Room rows get the current sortType and the shared iconCache
     * before bind, because ItemHolder.bind reads both.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_BANNER) {
            if (holder is BannerHolder) {
                // The element type is not checked at runtime, so any ArrayList in items must hold
                // only CommonRecom entries.
                holder.bind(items[position] as ArrayList<CommonRecom>)
            }
        } else if (getItemViewType(position) == TYPE_LOAD_MORE) {
            if (holder is LoadMoreHolder) {
                holder.bind(items[position] as LoadMore)
            }
        } else if (getItemViewType(position) == TYPE_FILTER) {
            if (holder is FilterGameHolder) {
                holder.bind(items[position] as GameFilterBean, filterIndex, sortType)
            }
        } else {
            if (holder is ItemHolder) {
                holder.sortType = sortType
                holder.iconCache = iconCache
                holder.bind(items[position] as LiveRoomMini)
            }
        }
    }

    /**
     * Replaces the contents and drops the cached jackpot icons without notifying, so the caller
     * must refresh the view afterwards. trackedIds and bannerRecomIds are kept.
     */
    fun updateItems(list: ArrayList<Any>) {
        items.clear()
        items.addAll(list)
        iconCache.clear()
    }

    /**
     * Unlike updateItems, this refreshes the view at once. It leaves iconCache and both id lists
     * untouched.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * The linear contains check keeps the list free of duplicates.
     */
    fun addTrackedId(id: Long) {
        if (!trackedIds.contains(id)) {
            trackedIds.add(id)
        }
    }

    /**
     * bannerRecomIds is not reset here, so banners that were already reported stay suppressed.
     */
    fun clearTrackedIds() {
        trackedIds.clear()
    }

    /**
     * Declared inner so it can reach bannerScrollHelper, trackedIds, loggedIn, sortType and
     * reportBannerShow on the adapter.
     */
    private inner class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val bannerView: MainPageBannerViewK = itemView.findViewById(R.id.banner)!!

        /**
         * Needs a non-empty list, because bannerList[0] is read for both the row tag and the
         * tracking gate. Every bind installs a new listener, so the callbacks always use the
         * latest bannerList. addListener is called on every bind as well.
         */
        fun bind(bannerList: ArrayList<CommonRecom>) {
            bannerView.setBannerData(bannerList)
            bannerScrollHelper?.addListener(bannerView)
            // Stores the first banner's recomId on the row under tag_second. This is the same id
            // that must be in trackedIds before page changes are reported.
            itemView.setTag(com.dallevex.base.R.id.tag_second, bannerList[0].recomId)
            bannerView.onBannerListener = (object : MainPageBannerViewK.OnBannerListener {
                override fun onItemShow(data: CommonRecom) {
                    LogUtils.tag("VoiceRoomListChildFragmentK").d("onItemShow id %s", data.recomId)
                }

                override fun onItemClick(data: CommonRecom, position: Int) {
                    LogUtils.tag("VoiceRoomListChildFragmentK").d("onItemClicked id %s", data.recomId)
                    // The Map handed back to the callback, when present, becomes the base set of
                    // parameters for the click event.
                    LinkUtil.openUrl(itemView.context, data.redirectUrl, object : Callback<Map<String, String>> {
                        override fun onCallback(o: Map<String, String>?) {
                            track(o?.toMutableMap())
                        }

                        // A null or empty map sends only bannerId and from. Otherwise the copy
                        // made by toMutableMap gets bannerId and from added or overwritten. For
                        // example, recomId 55 with sortType 2 sends bannerId=55 and from=new.
                        private fun track(map: MutableMap<String, String>?) {
                            if (null == map || map.isEmpty()) {
                                TrackerManager.getInstance().onEvent(
                                    EventEnum.PARTYPAGE_BANNER_CLICK, "bannerId", data.recomId.toString(),
                                    "from", if (sortType == 1) "hot" else "new"
                                )
                            } else {
                                map["bannerId"] = data.recomId.toString()
                                map["from"] = if (sortType == 1) "hot" else "new"
                                TrackerManager.getInstance().onEvent(EventEnum.PARTYPAGE_BANNER_CLICK, map)
                            }
                        }
                    })
                }

                override fun onPageChange(position: Int) {
                    LogUtils.tag("VoiceRoomListChildFragmentK").d("onPageChange position %s", position)
                    // Ignores page indexes outside the current list.
                    if (position >= 0 && position < bannerList.size) {
                        // The gate checks the first banner's id, not the id of the page now shown.
                        // Once the row's id is tracked, every page that shows reports its own
                        // entry.
                        if (trackedIds.contains(bannerList[0].recomId)) {
                            val o = bannerList[position] as CommonRecom
                            handleBannerShow(o)
                        }
                    }
                }

                // Reports only when logged in and when the group tab of MainActivity is current.
                // The context is cast to MainActivity, so this row must live in that activity.
                // Repeats are dropped later in reportBannerShow.
                private fun handleBannerShow(banner: CommonRecom) {
                    if (loggedIn && (itemView.context != null) && (itemView.context as MainActivity).isTabCurrent(MainActivity.GROUP_TAB_INDEX)) {
                        reportBannerShow(banner)
                    }
                }
            })
        }
    }

    /**
     * The root view is cast to LoadMoreFooterView. hasMore true shows the loading state, and false
     * hides the footer.
     */
    private class LoadMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val footerView: LoadMoreFooterView = itemView as LoadMoreFooterView

        fun bind(loadMore: LoadMore) {
            if (loadMore.hasMore) {
                footerView.setStatus(LoadMoreFooterView.Status.LOADING)
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.GONE)
            }
        }
    }

    /**
     * Each bind builds a new layout manager and a new GameFilterAdapter. A change to filterIndex
     * or sortType therefore takes effect only when this row is bound again.
     */
    private class FilterGameHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val recyclerView = itemView as RecyclerView
        fun bind(item: GameFilterBean, index: Int, type: Int?) {
            recyclerView.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = GameFilterAdapter(item.gameList, index, type)
            recyclerView.adapter = adapter
        }
    }

    /**
     * The adapter overwrites sortType and iconCache before every bind. The defaults apply only if
     * bind is called some other way.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sortType: Int? = 1
        private val coverView: ImageView = itemView.findViewById(R.id.iv_cover)!!
        private val profile1View: ImageView = itemView.findViewById(R.id.iv_profile1)!!
        private val profile2View: ImageView = itemView.findViewById(R.id.iv_profile2)!!
        private val profile3View: ImageView = itemView.findViewById(R.id.iv_profile3)!!
        private val profile4View: ImageView = itemView.findViewById(R.id.iv_profile4)!!
        private val roomLabelView = itemView.findViewById<ImageView>(R.id.iv_room_lable)!!
        private val roomLabelBgView = itemView.findViewById<ImageView>(R.id.iv_room_lable_bg)!!
        private val titleView = itemView.findViewById<TextView>(R.id.tv_title)!!
        private val viewerCountView = itemView.findViewById<TextView>(R.id.tv_viewer_count)!!
        private val flagView = itemView.findViewById<TextView>(R.id.tv_flag)!!
        private val charmFlagView = itemView.findViewById<ImageView>(R.id.iv_charm_flag)!!
        private val topRankView = itemView.findViewById<ImageView>(R.id.iv_top_rank)!!
        private val hotFlagView = itemView.findViewById<ImageView>(R.id.iv_hot_flag)!!
        private val hotDivideView = itemView.findViewById<ImageView>(R.id.iv_hot_divide)!!
        private val gameImageView = itemView.findViewById<ImageView>(R.id.item_game_image)!!
        private val jackpotView: ImageView = itemView.findViewById(R.id.iv_jackpot)!!
        private val lockIconView = itemView.findViewById<ImageView>(R.id.iv_lock_icon)!!
        var iconCache: MutableMap<Int, Int> = mutableMapOf()

        var isSpanish: Boolean = false


        /**
         * The press effect is added once per holder. The language is read once too, so holders
         * created before a language change keep the old value.
         */
        init {
            UIUtil.addPressScaleEffect(itemView)
            isSpanish = LanguageUtil.getAppCurrentLanguage().lowercase() == "es"
        }

        /**
         * A null room returns at once and leaves the views as the previous bind left them.
         */
        fun bind(room: LiveRoomMini?) {
            if (room == null) {
                return
            }

            val coverUrl = room.sOpenScreenshot
            LogUtils.tag("ChildFragment").d("coverUrl : $coverUrl\n, rsp:$room")
            GlideImageLoader.loadCircleFrameImage(
                coverView,
                coverUrl, R.drawable.place_holder_avatar_circle, 1.0f,
                -0x1
            )

            // The room theme is shown when present. The anchor name is used when the theme is null
            // or empty.
            titleView.text =
                if (TextUtils.isEmpty(room.sRoomTheme)) room.sAnchorName else room.sRoomTheme

            // The colour set repeats every six positions based on adapterPosition, which also
            // counts banner and filter rows. For example, position 7 gives 7 % 6 = 1, so set 1 is
            // used. If the position is -1, the result in Kotlin is -1, no branch matches, and the
            // earlier colours stay.
            when ((this.adapterPosition - 0)%6) {
                0 -> {
                    titleView.setTextColor(-8902328)
                    viewerCountView.setTextColor(-8902328)
                    gameImageView.setBackgroundResource(R.drawable.live_room_list_item_bg_0)
                    viewerCountView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.live_room_list_item_count_0,
                        0,
                        0,
                        0
                    )
                }
                1 -> {
                    titleView.setTextColor(-14723737)
                    viewerCountView.setTextColor(-14723737)
                    gameImageView.setBackgroundResource(R.drawable.live_room_list_item_bg_1)
                    viewerCountView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.live_room_list_item_count_1,
                        0,
                        0,
                        0
                    )
                }
                2 -> {
                    titleView.setTextColor(-9813739)
                    viewerCountView.setTextColor(-9813739)
                    gameImageView.setBackgroundResource(R.drawable.live_room_list_item_bg_2)
                    viewerCountView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.live_room_list_item_count_2,
                        0,
                        0,
                        0
                    )
                }
                3 -> {
                    titleView.setTextColor(-14980775)
                    viewerCountView.setTextColor(-14980775)
                    gameImageView.setBackgroundResource(R.drawable.live_room_list_item_bg_3)
                    viewerCountView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.live_room_list_item_count_3,
                        0,
                        0,
                        0
                    )
                }
                4 -> {
                    titleView.setTextColor(-8639701)
                    viewerCountView.setTextColor(-8639701)
                    gameImageView.setBackgroundResource(R.drawable.live_room_list_item_bg_4)
                    viewerCountView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.live_room_list_item_count_4,
                        0,
                        0,
                        0
                    )
                }
                5 -> {
                    titleView.setTextColor(-14390997)
                    viewerCountView.setTextColor(-14390997)
                    gameImageView.setBackgroundResource(R.drawable.live_room_list_item_bg_5)
                    viewerCountView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.live_room_list_item_count_5,
                        0,
                        0,
                        0
                    )
                }
            }
            UIUtil.setMusicTagVisibility(flagView, room.extraTagList)//置顶歌曲
            UIUtil.setRankTag(charmFlagView, room.extraTagList)//top1 标签
            UIUtil.setHotTagVisibility(hotFlagView, room.extraTagList)//置顶火焰
            UIUtil.setDivideTagVisibility(hotDivideView, room.extraTagList)//置顶分割线
            // Hidden first. Then both helpers receive the same view, in this order, and each may
            // change it.
            topRankView.visibility = View.GONE
            UIUtil.setTopRankTag(topRankView, room.extraTagList)
            UIUtil.setFamilyRankTag(topRankView, room.extraTagList)

            // Mode 2 with a game hands off to initJackpot. Mode 1 shows the PK badge only when
            // iPkState is 2. jackpotView is not touched here for any other mode.
            if (room.iModeType == 2 && room.game != null) {
                initJackpot(
                    room.enrollConfig,
                    jackpotView,
                    room.game.screenMode,
                    room.game.gameId,
                    room.iGameMode
                )
            } else if (room.iModeType == 1) {
                //派对PK
                if (room.iPkState == 2) {
                    jackpotView.visibility = View.VISIBLE
                    jackpotView.setImageResource(R.drawable.ic_room_pking)
                } else {
                    jackpotView.visibility = View.GONE
                }
            }

            viewerCountView.text = room.iViewerNum.toString()
            // A lockStatus of 1 shows the lock and, through the else branch below, hides all four
            // guest avatars.
            lockIconView.visibility = if (room.lockStatus == 1) View.VISIBLE else View.GONE
            //密码锁 和嘉宾
            if (room.lockStatus != 1 && !CollectionUtils.isEmpty(room.mcUserList)) {
                // Slot k shows user k-1, and any slot beyond the list size gets null, which
                // loadProfile hides. For example, with two users profile1 and profile2 are shown
                // and profile3 and profile4 are gone. Users past the fourth are not shown.
                if (room.mcUserList.size >= 4) {
                    loadProfile(profile4View, room.mcUserList[3].sImageUrl)
                    loadProfile(profile3View, room.mcUserList[2].sImageUrl)
                    loadProfile(profile2View, room.mcUserList[1].sImageUrl)
                    loadProfile(profile1View, room.mcUserList[0].sImageUrl)
                } else if (room.mcUserList.size == 3) {
                    loadProfile(profile4View, null)
                    loadProfile(profile3View, room.mcUserList[2].sImageUrl)
                    loadProfile(profile2View, room.mcUserList[1].sImageUrl)
                    loadProfile(profile1View, room.mcUserList[0].sImageUrl)
                } else if (room.mcUserList.size == 2) {
                    loadProfile(profile4View, null)
                    loadProfile(profile3View, null)
                    loadProfile(profile2View, room.mcUserList[1].sImageUrl)
                    loadProfile(profile1View, room.mcUserList[0].sImageUrl)
                } else if (room.mcUserList.size == 1) {
                    loadProfile(profile4View, null)
                    loadProfile(profile3View, null)
                    loadProfile(profile2View, null)
                    loadProfile(profile1View, room.mcUserList[0].sImageUrl)
                }
            } else {
                profile1View.visibility = View.GONE
                profile2View.visibility = View.GONE
                profile3View.visibility = View.GONE
                profile4View.visibility = View.GONE
            }
            // The listener reads sortType and adapterPosition when tapped, not when bound. If the
            // arguments pair up as key and value, as in the banner events, then sortType 1,
            // position 3 and counter 5 send res=lId, HOT=3, type=5, tab=1.
            itemView.setOnClickListener {
                val typeValue = if ((sortType == 1)) {
                    "HOT"
                } else {
                    "NEW"
                }
                // A counter of 9 or 10 tracks from=list. Any other value is sent as type. Because
                // the counter is set to 9 after the room opens, the next click reports from=list
                // unless other code changes the counter.
                val action = if (TrackerHelper.getInstance().counter != 9 && TrackerHelper.getInstance().counter != 10) {
                    Pair("type", TrackerHelper.getInstance().counter.toString())
                } else {
                    Pair("from", "list")
                }
                TrackerManager.getInstance().onEvent(
                    EventEnum.EVENT_PARTY_LIST_CLICK, "res", room.lId.toString(), typeValue,
                    adapterPosition.toString(), action.first, action.second, "tab",
                    sortType.toString()
                )
                OpenLivingRoomUtil.openLivingRoom(
                    itemView.context,
                    room.lId, room.lAnchorId, null, null,
                    2
                )
                TrackerHelper.getInstance().counter = 9
            }

            // The label comes from the hall game looked up by iModeSubType in mode 2, and from the
            // live-room subtype config in mode 1. A failed lookup hides both label views. For
            // other modes the label views are left unchanged.
            if (room.iModeType == 2) {
                val game: Game? = HallInfoManager.getInstance().getGame(room.iModeSubType)
                if (game != null) {
                    roomLabelBgView.visibility = View.VISIBLE
                    roomLabelView.visibility = View.VISIBLE
                    GlideImageLoader.loadRoundedCorners(roomLabelView, game.coverImage, 6)
                } else {
                    roomLabelBgView.visibility = View.GONE
                    roomLabelView.visibility = View.GONE
                }
            } else if (room.iModeType == 1) {
                val config = LiveRoomConfigUtil.getLiveRoomSubTypeConfig(room.iModeSubType)
                if (config != null) {
                    roomLabelBgView.visibility = View.VISIBLE
                    roomLabelView.visibility = View.VISIBLE
                    GlideImageLoader.loadRoundedCorners(roomLabelView, config.coverImg, 6)
                } else {
                    roomLabelBgView.visibility = View.GONE
                    roomLabelView.visibility = View.GONE
                }
            }
        }

        /**
         * A null or empty URL hides the slot. Otherwise the slot is shown and the image is loaded
         * with a white frame.
         */
        private fun loadProfile(view: ImageView, s: String?) {
            if (TextUtils.isEmpty(s)) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                GlideImageLoader.loadCircleFrameImage(
                    view,
                    s, R.drawable.user_profile_default, 1.0f,
                    BaseApp.getInstance().resources.getColor(R.color.white)
                )
            }
        }

        /**
         * Starts hidden. It returns early when screenMode is 1 or gameMode is not 2. On a cache
         * hit, the cached icon is shown if positive and nothing is parsed. Otherwise enrollConfig
         * is parsed as RoomEnrollConfig. If the config is null, has no items, or fails to parse,
         * the error is caught and printed, the view stays hidden, nothing is cached, and the next
         * bind parses again.
         */
        private fun initJackpot(
            enrollConfig: String,
            view: ImageView,
            screenMode: Int,
            gameId: Int,
            gameMode: Int
        ) {
            view.visibility = View.GONE
            if (screenMode == 1) {
                return
            }
            if (gameMode != 2) {
                return
            }

            // Only drawable ids set below are stored, so a hit skips the JSON parse entirely.
            if (iconCache.containsKey(gameId)) {
                val resId = iconCache[gameId]
                resId?.let { icon ->
                    if (icon > 0) {
                        view.visibility = View.VISIBLE
                        view.setImageResource(icon)
                    }
                }
                return
            }

            if (!StringUtil.isEmpty(enrollConfig)) {
                try {
                    val roomEnrollConfig =
                        GsonUtil.fromJson(enrollConfig, object : TypeToken<RoomEnrollConfig>() {}.type) as RoomEnrollConfig?
                    val items = roomEnrollConfig!!.items!!
                    // Every matching item sets both the view and the cache, so if coin and diamond
                    // entries both appear, the later one in the list wins. When nothing matches,
                    // nothing is cached and each bind parses again.
                    for (config in items) {
                        // Each of the two goodsId and goodsType pairs picks a coin or diamond
                        // drawable, with a Spanish variant when isSpanish is true.
                        if (config.goodsId == 170L && config.goodsType == 3) {
                            view.visibility = View.VISIBLE
                            if (isSpanish) {
                                iconCache[gameId] = R.drawable.ic_jackpot_coin_es
                                view.setImageResource(R.drawable.ic_jackpot_coin_es)
                            } else {
                                iconCache[gameId] = R.drawable.ic_jackpot_coin
                                view.setImageResource(R.drawable.ic_jackpot_coin)
                            }
                        } else if (config.goodsId == 1L && config.goodsType == 1037) {
                            view.visibility = View.VISIBLE
                            if (isSpanish) {
                                iconCache[gameId] = R.drawable.ic_jackpot_diamond_es
                                view.setImageResource(R.drawable.ic_jackpot_diamond_es)
                            } else {
                                iconCache[gameId] = R.drawable.ic_jackpot_diamond
                                view.setImageResource(R.drawable.ic_jackpot_diamond)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Drops a recomId already in bannerRecomIds. The id is recorded only inside track, so it is
     * marked reported only after UIUtil calls back.
     */
    fun reportBannerShow(banner: CommonRecom) {
        if (bannerRecomIds.contains(banner.recomId)) {
            return
        }
        UIUtil.reportBannerShow(
            banner.recomId,
            banner.redirectUrl,
            object : Callback<Map<String, String>> {
                override fun onCallback(o: Map<String, String>?) {
                    track(o?.toMutableMap())
                }

                // Same parameter rule as the click event: a null or empty map sends bannerId and
                // from on their own, and otherwise the copied map gets both keys added or
                // overwritten.
                private fun track(map: MutableMap<String, String>?) {
                    if (null == map || map.isEmpty()) {
                        TrackerManager.getInstance().onEvent(
                            EventEnum.PARTYAPAGE_BANNER_SHOW, "bannerId", banner.recomId.toString(),
                            "from", if (sortType == 1) "hot" else "new"
                        )
                    } else {
                        map["bannerId"] = banner.recomId.toString()
                        map["from"] = if (sortType == 1) "hot" else "new"
                        TrackerManager.getInstance().onEvent(EventEnum.PARTYAPAGE_BANNER_SHOW, map)
                    }
                    bannerRecomIds.add(banner.recomId)
                }
            })
    }

    /**
     * The view type constants. The private setters keep other classes from changing TYPE_FILTER,
     * TYPE_ITEM and TYPE_LOAD_MORE.
     */
    companion object {
        var TYPE_FILTER = 3
            private set
        val TYPE_BANNER = 0
        var TYPE_ITEM = 1
            private set
        var TYPE_LOAD_MORE = 2
            private set
    }

    /**
     * Same effect as assigning loggedIn. It affects only banner page changes that happen
     * afterwards.
     */
    fun setLoggedIn2(b: Boolean) {
        this.loggedIn = b
    }

    /**
     * Does not notify. The new index reaches the filter strip only when its row is bound again.
     */
    fun setFilterIndex2(index: Int) {
        filterIndex = index
    }

}
