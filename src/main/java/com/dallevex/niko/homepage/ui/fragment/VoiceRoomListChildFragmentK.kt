/*
 * Shows one tab of a paged live-room grid. It fetches pages off the main thread, skips rooms
 * already listed, and mixes grouped banners and a trailing load-more row into the mixed items list
 * that feeds RoomListAdapter. requestData drives a load: it sets the loading guard, calls
 * getRoomListByTab, and passes the result to onRoomListLoaded, which rebuilds items and, on a
 * first page, places banners through refreshBannerPositions. The page, lastRoomId, hasMore and
 * pageSize fields carry the paging state from one response to the next request. Views are looked
 * up through findChildView's cache, which onDestroyView clears together with cancelling running
 * coroutines.
 */
package com.dallevex.niko.homepage.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.util.SparseArray
import android.view.View
import com.apkfuns.logutils.LogUtils
import com.duowan.ark.util.NetworkUtil
import com.dallevex.niko.bean.GameFilterBean
import com.dallevex.niko.bean.GameFilterNoticeBean
import com.dallevex.niko.homepage.data.LiveRoomListRepository
import com.dallevex.niko.homepage.ui.fragment.adapter.GameFilterAdapter
import com.dallevex.niko.homepage.ui.fragment.adapter.LoadMore
import com.dallevex.niko.homepage.ui.fragment.adapter.RoomListAdapter
import com.dallevex.niko.homepage.util.safeLaunch
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.BaseApp
import com.dallevex.omhcg.base.BaseFragment
import com.dallevex.omhcg.base.model.CommonEvent
import com.dallevex.omhcg.hcg.CommonRecom
import com.dallevex.omhcg.hcg.LiveRoomListTabRsp
import com.dallevex.omhcg.hcg.LiveRoomMini
import com.dallevex.omhcg.hcg.LiveRoomSubTab
import com.dallevex.omhcg.taf.TafException
import com.dallevex.omhcg.taf.TafResponse
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.GsonUtil
import com.dallevex.omhcg.util.KVUtils
import com.dallevex.omhcg.util.ScreenUtil
import com.dallevex.omhcg.view.LoadingTip
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreScrollListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceRoomListChildFragmentK : BaseFragment(), CoroutineScope {

    /**
     * Called with false when a load leaves no items at all and with true when rooms are shown.
     */
    var loadStateCallback: ((Boolean) -> Unit)? = null

    /**
     * Maps view ids to looked-up views (or null) for findChildView, and is cleared when the view
     * is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Number of the last page loaded; requestData asks for page + 1 unless it is refreshing.
     */
    private var page: Int = 0
    /**
     * Anchor id from the last response, sent back as coverId on the next request and reset to 0 on
     * refresh.
     */
    private var lastRoomId: Long = 0

    private var isRefresh: Boolean = false

    //防止重复加载
    private var loading = false
    /**
     * Declared but never assigned here; requestData cancels running work through
     * coroutineContext.cancelChildren instead.
     */
    private var requestJob: Job? = null

    /**
     * Counts banner groups inserted by refreshBannerPositions; nothing here resets it.
     */
    private var bannerOffset = 0

    /**
     * Main-dispatcher scope that backs this fragment's CoroutineScope, so launched blocks touch
     * views on the main thread.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Lets setBanners place banners into an already loaded list once per view; onDestroyView sets
     * it back to true.
     */
    private var needBannerRefresh = true

    /**
     * Mixed list of LiveRoomMini rooms, ArrayList<CommonRecom> banner groups and one trailing
     * LoadMore; banner groups are the only ArrayList entries.
     */
    var items = ArrayList<Any>()

    var tabIndex: Int = 1
    /**
     * Replaced by the pageSize from each response, so later requests use the size the server
     * returned.
     */
    private var pageSize = 20

    private var filterName: String? = null


    var selectedGameId: Int = 0

    var subTabs = ArrayList<LiveRoomSubTab>()


    /**是否还需要加载下一页*/
    var hasMore = true

    /**
     * The load-more row object currently in items; it is kept by reference so it can be removed
     * before items are rebuilt.
     */
    private var loadMore = LoadMore(true)

    private var banners = ArrayList<CommonRecom>()

    private val adapter = RoomListAdapter()

    /**
     * Banner groups keyed by groupCode2; refreshBannerPositions empties it as groups are placed.
     */
    private val bannerSparseArray = SparseArray<ArrayList<CommonRecom>>()

    companion object {

        private const val TAG = "VoiceRoomListChildFragmentK"
        const val TAB_EXTRA_KEY = "tab_extra"
        const val TAB_SUB_EXTRA_KEY = "tab_sub_extra"

        // Stores the tab index and, only if present, the sub-tab list as a Serializable argument;
        // onCreate reads both back.
        fun newInstance(
            tabIndex: Int,
            subTabs: ArrayList<LiveRoomSubTab>?

        ): VoiceRoomListChildFragmentK {
            return VoiceRoomListChildFragmentK().apply {
                arguments = Bundle()
                arguments?.putInt(TAB_EXTRA_KEY, tabIndex)
                subTabs?.let {
                    arguments?.putSerializable(
                        TAB_SUB_EXTRA_KEY,
                        it
                    )
                }
            }
        }
    }

    /**
     * Groups banners by groupCode2 and then places group k before the room at index 2(k-1) of the
     * original list, each earlier insert shifting the position by one. Example: with 10 rooms and
     * groups 1 and 3, maxPosition is 12; group 1 goes to index 0 (i = 0), and group 3 goes to
     * index 4 + 1 = 5 (i = 4). The loop visits i = 0, 2 … 12, so only keys 1 to 7 are tried. Keys
     * 0 and below are never placed by the loop.
     */
    fun refreshBannerPositions() {
        bannerSparseArray.clear()
        banners.forEach {
            val groupCode2 = it.groupCode2
            var bannerList = ArrayList<CommonRecom>()
            if (bannerSparseArray.indexOfKey(groupCode2) > -1) {
                bannerList = bannerSparseArray[groupCode2]
            }
            bannerList.add(it)
            bannerSparseArray.put(groupCode2, bannerList)
        }


        LogUtils.tag("VoiceRoomListChildFragmentK").d("refresh bannerList bannerSparseArray size %s", bannerSparseArray.size())
        // With no banners the list is left as it is.
        if (bannerSparseArray.size() > 0) {
            val maxPosition = items.size + 2
            val hasInsertedList = ArrayList<Any>()
            hasInsertedList.addAll(items)
            var index = 1
            var hasBannerCount = 0
            //按groupCode2顺序，每隔两个位置插入一组banner
            for (i in 0 until (maxPosition + 2) step 2) {
                if (bannerSparseArray.size() == 0) {
                    break
                }
                if (bannerSparseArray.indexOfKey(index) > -1) {
                    LogUtils.tag("VoiceRoomListChildFragmentK")
                        .d(
                            "refresh bannerList i %s key %s size %s",
                            i,
                            index,
                            bannerSparseArray[index].size
                        )
                    val indexOf = i + hasBannerCount
                    // A slot at or past maxPosition is appended at the end instead of inserted.
                    if (indexOf >= maxPosition) {
                        bannerOffset++
                        hasInsertedList.add(bannerSparseArray[index])
                    } else {
                        // Stops placing if the slot lies beyond the current end of the list.
                        if (hasInsertedList.size < indexOf) {
                            break
                        }
                        bannerOffset++
                        hasInsertedList.add(indexOf, bannerSparseArray[index])
                    }
                    hasBannerCount++
                    bannerSparseArray.remove(index)
                }
                index++
            }
            //当在底部时，会遗留部分banner没有放上去，此处进行补全
            val leftSize = bannerSparseArray.size()
            // Groups that are still unplaced are appended at the end only when fewer than 20
            // entries were in the list; otherwise they stay in the sparse array.
            if (items.size < 20 && leftSize > 0) {
                for (i in 0 until leftSize) {
                    bannerOffset++
                    hasInsertedList.add(bannerSparseArray.valueAt(i))
                }
                bannerSparseArray.clear()
            }
            items.clear()
            items.addAll(hasInsertedList)
        }
    }

    private fun addGameFilter() {
        if (subTabs.isNotEmpty()) {
            val gameFilterBean = GameFilterBean()
            gameFilterBean.gameList = subTabs
            items.add(0, gameFilterBean)
        }
    }

    /**
     * On a first page, items are cleared and rebuilt. Otherwise new rooms are appended after
     * dropping the old load-more row. A room whose lId already appears in items is skipped. For
     * example, if rooms A and B are shown and a page brings B and C, only C is added.
     */
    fun onRoomListLoaded(tabRsp: ArrayList<LiveRoomMini>?, isFirstPage: Boolean) {
        if (isFirstPage) {
            items.clear()
        }
        items.remove(loadMore)
        if (!tabRsp.isNullOrEmpty()) {
            if (items.size > 0) {
                tabRsp.forEach { rsp ->
                    var duplicated = false
                    for (liveRoomMini in items) {
                        if (liveRoomMini is LiveRoomMini && liveRoomMini.lId == rsp.lId) {
                            duplicated = true
                            LogUtils.i("live room duplicate ${rsp.lId}")
                            break
                        }
                    }
                    if (!duplicated) {
                        items.add(rsp)
                    }
                }

            } else {
                items.addAll(tabRsp)
            }

            // Banners are placed only on a first page and only when some rooms came back.
            if (isFirstPage && banners.isNotEmpty()) {
                LogUtils.tag("VoiceRoomListChildFragmentK").d("processData refreshBannerPosition")
                refreshBannerPositions()
            }
        }
        // No rooms at all, so the adapter is emptied and the empty view is shown instead of a lone
        // load-more row.
        if (items.size == 0) {
            //没有直播房间
            loadStateCallback?.invoke(false)
            loading = false
            adapter.clearItems()
            updateEmptyView()
            return
        }
        // A fresh LoadMore carries the current hasMore, so the footer can show whether more pages
        // exist.
        loadMore = LoadMore(hasMore)
        items.add(loadMore)
        loadStateCallback?.invoke(true)
        showRecyclerView()
        adapter.updateItems(items)
        adapter.notifyDataSetChanged()
        loading = false
        updateEmptyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_voice_room_list_child
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabIndex = it.getInt(TAB_EXTRA_KEY)
            if (it.containsKey(TAB_SUB_EXTRA_KEY)) {
                // Unchecked cast of the list stored by newInstance.
                subTabs = it.get(TAB_SUB_EXTRA_KEY) as ArrayList<LiveRoomSubTab>
            }
        }
    }

    override fun needEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvent<*>) {
        LogUtils.tag(TAG).d("onEventMainThread code %s", event.code)
        // Reacts only to events with code 71 whose notice code matches this tab. It stores the
        // picked game id and reloads from page one.
        if (event.code == 71) {
            val gameEvent = event.data as GameFilterNoticeBean
            if (gameEvent.noticeCode == tabIndex) {
                LogUtils.tag(TAG).d("onEventMainThread tab %s", tabIndex)
                selectedGameId = gameEvent.gameTypeId
                requestData(true)
            }
        }
    }

    override fun initViews() {
        findChildView<LoadingTip>(R.id.loadingTip)?.setLoadingTip(LoadingTip.LoadStatus.loading)
        // With sub-tabs, the horizontal filter strip is shown and the room grid is pushed down
        // 50dp to sit below it.
        if (subTabs.size > 0) {
            findChildView<RecyclerView>(R.id.game_filter_recyclerview)!!.visibility = View.VISIBLE
            findChildView<RecyclerView>(R.id.game_filter_recyclerview)!!.layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            findChildView<RecyclerView>(R.id.game_filter_recyclerview)!!.adapter = GameFilterAdapter(
                subTabs, selectedGameId
                , tabIndex
            )
            (findChildView<RecyclerView>(R.id.recyclerView)!!.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                ScreenUtil.dip2px(50f)
        } else {
            findChildView<RecyclerView>(R.id.game_filter_recyclerview)!!.visibility = View.GONE
        }
        findChildView<RecyclerView>(R.id.recyclerView)!!.layoutManager =
            GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)

        (findChildView<RecyclerView>(R.id.recyclerView)!!.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // In the two-column grid, banner, load-more and filter rows span both columns, and
                // each room takes one.
                override fun getSpanSize(position: Int): Int {
                    return when {
                        adapter.getItemViewType(position) == RoomListAdapter.TYPE_BANNER || adapter.getItemViewType(
                            position
                        ) == RoomListAdapter.TYPE_LOAD_MORE
                                || adapter.getItemViewType(position) == RoomListAdapter.TYPE_FILTER -> 2
                        else -> 1
                    }
                }
            }
        findChildView<RecyclerView>(R.id.recyclerView)!!.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // The adapter's sortType is given the tab index.
        adapter.sortType = tabIndex
        adapter.setBannerScrollHelper(bannerScrollHelper)
        findChildView<RecyclerView>(R.id.recyclerView)!!.adapter = adapter

        findChildView<RecyclerView>(R.id.recyclerView)!!.addOnScrollListener(object :
            OnLoadMoreScrollListener() {
            // When scrolling settles, visible items are reported without banner impressions;
            // onScrolled also reports banner impressions.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleGames(recyclerView, false)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                reportVisibleGames(recyclerView, true)
            }

            // Paging is triggered only while the last response said more pages exist; requestData
            // also ignores it while a load is running.
            override fun onLoadMore(recyclerView: RecyclerView?) {
                if (hasMore) {
                    loadMore()
                }
            }
        }
        )

    }

    private fun showRecyclerView() {
        findChildView<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
    }

    /**
     * Replaces the banner list and clears the adapter's tracked ids. The banners are woven into
     * already loaded rooms only once per view; otherwise they are placed on the next first-page
     * load. LoadMore is taken out before placing, so it neither shifts slot positions nor ends up
     * in the middle, and is then re-added at the end.
     */
    fun setBanners(bannerList: ArrayList<CommonRecom>) {
        banners.clear()
        banners.addAll(bannerList)
        adapter.clearTrackedIds()

        if (needBannerRefresh && bannerList.isNotEmpty() && items.size > 0) {
            LogUtils.tag("VoiceRoomListChildFragmentK").d("setBanner refreshBannerPosition")
            removeBannersFromItems()
            needBannerRefresh = false
            items.remove(loadMore)
            refreshBannerPositions()
            items.add(loadMore)
        }
        adapter.updateItems(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Drops every banner group from items, relying on banner groups being the only ArrayList
     * entries.
     */
    fun removeBannersFromItems() {
        try {
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next is ArrayList<*>) {
                    iterator.remove()
                }
            }
        } catch (e: Exception) {

        }
    }

    fun hasBanners(): Boolean {
        items.forEach {
            if (it is ArrayList<*>) {
                return true
            }
        }
        return false
    }

    /**
     * Runs the repository call on the IO dispatcher and resumes on the caller's context. Any code
     * other than 0 is turned into a TafException, so callers only see successful data.
     */
    internal suspend fun getRoomListByTab(
        useCache: Int,
        pageNum: Int,
        count: Int,
        coverId: Long,
        gid: Int?
    ): LiveRoomListTabRsp {
        LogUtils.tag(TAG).i("getRoomListByTab net:${NetworkUtil.isNetworkAvailable(BaseApp.getInstance())}")
        val liveRoomListRsp: TafResponse<LiveRoomListTabRsp> = withContext(Dispatchers.IO) {
            LiveRoomListRepository.getRoomListByTab(useCache, pageNum, count, coverId, gid, tabIndex)
        }
        if (liveRoomListRsp.code != 0) {
            LogUtils.tag(TAG)
                .e("getRoomListByTab success,  errorCode:${liveRoomListRsp.code}, net:${NetworkUtil.isNetworkAvailable(BaseApp.getInstance())}")
            throw TafException(liveRoomListRsp.code)
        }
        LogUtils.tag(TAG).i("getRoomListByTab success")
        return liveRoomListRsp.data
    }

    override fun onLoadData() {
        requestData(true)

    }

    fun refresh() {
        requestData(true)
    }

    fun loadMore() {
        Log.i("ChildFragment", "loadMore")
        requestData(false)
    }

    /**
     * @param isRefresh 是否刷新
     */
    private fun requestData(isRefresh: Boolean) {

        if (loading) {
            if (!isRefresh) {
                return
            }
            coroutineContext.cancelChildren()
        }

        loading = true

        findChildView<LoadingTip>(R.id.loadingTip)?.visibility = View.VISIBLE
        // Stores the inverse of the argument in the field of the same name; the parameter shadows
        // the field inside this method.
        this@VoiceRoomListChildFragmentK.isRefresh = !isRefresh

        // Captured before launching; a refresh overrides it to page 1 and resets the cursor inside
        // the block.
        var pageNum = page + 1
        var roomList: ArrayList<LiveRoomMini>? = null
        val sortType = tabIndex
        adapter.setFilterIndex2(selectedGameId)
        safeLaunch {
            block = {
                if (isRefresh) {
                    pageNum = 1
                    lastRoomId = 0L
                }
                val rsp: LiveRoomListTabRsp = getRoomListByTab(0, pageNum, pageSize, lastRoomId, selectedGameId)
                page = pageNum
                hasMore = rsp.hasMore == 1
                lastRoomId = rsp.lAnchorId
                pageSize = rsp.pageSize
                roomList = rsp.roomList
                onRoomListLoaded(roomList, isRefresh)
                if (isRefresh) {
                    // Avatar URLs are saved only from first-page results.
                    saveAnchorAvatars(roomList)
                }
            }
            // When this runs, it clears the guard and re-runs onRoomListLoaded as a non-first
            // page. If roomList was never assigned, existing items are kept and the load-more row
            // is re-added.
            onError = {
                loading = false
                onRoomListLoaded(roomList, false)
            }
        }
    }

    /**
     * Marks loading finished and shows the empty text only when the adapter holds no items.
     */
    private fun updateEmptyView() {
        findChildView<LoadingTip>(R.id.loadingTip)?.setLoadingTip(LoadingTip.LoadStatus.finish)
        val itemCount = adapter.itemCount
        if (itemCount == 0) {
            findChildView<AppCompatTextView>(R.id.emptyView)?.visibility = View.VISIBLE
        } else {
            findChildView<AppCompatTextView>(R.id.emptyView)?.visibility = View.GONE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Passes the fragment's userVisible flag to the adapter's setLoggedIn2; onResume does the
        // same, and onPause passes false.
        adapter.setLoggedIn2(userVisible)
    }

    override fun onResume() {
        super.onResume()
        adapter.setLoggedIn2(userVisible)
    }

    override fun onPause() {
        super.onPause()
        adapter.setLoggedIn2(false)
    }

    /**
     * Cancelling the scope's running jobs stops an in-flight request, so its callbacks do not touch views that
     * have been destroyed. needBannerRefresh is reset so banners are placed again for the next
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loading = false
        needBannerRefresh = true
        bannerSparseArray.clear()
        adapter.clearTrackedIds()
        coroutineContext.cancelChildren()
        clearViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the whole scope, so nothing can be launched from this fragment afterwards.
        this.cancel()
    }

    /**
     * Does nothing unless the grid is visible and has an on-screen area. It walks the completely
     * visible positions, first through last inclusive (hence the + 1 end bound). Each item view
     * tagged with a Long id is tracked in the adapter. When banner is true and the entry at that
     * position is a banner group, the group's first banner is reported as shown.
     */
    fun reportVisibleGames(gameRecyclerView: RecyclerView?, banner: Boolean) {
        if (gameRecyclerView?.visibility != View.VISIBLE || !gameRecyclerView.isShown ||
            gameRecyclerView?.getGlobalVisibleRect(Rect()) != true) {
            return
        }
        val linearLayoutManager: RecyclerView.LayoutManager? = gameRecyclerView?.layoutManager
        var visibleBannerPositions: IntArray? = null
        if (linearLayoutManager is GridLayoutManager) {
            visibleBannerPositions = IntArray(2)
            visibleBannerPositions[0] = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            visibleBannerPositions[1] = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
        }
        if (visibleBannerPositions != null) {
            for (i in visibleBannerPositions[0] until visibleBannerPositions[1]) {
                val itemView = linearLayoutManager?.findViewByPosition(i)
                val tagSecond = itemView?.getTag(com.dallevex.base.R.id.tag_second)
                if (itemView?.getTag(com.dallevex.base.R.id.tag_second) is Long) {
                    adapter.addTrackedId(tagSecond as Long)
                    if (banner && items.size > i && items[i] is ArrayList<*>) {
                        val bannerList = items[i] as ArrayList<CommonRecom>
                        adapter.reportBannerShow(bannerList[0])
                    }
                    LogUtils.tag("VoiceRoomListChildFragmentK").d("reportVisibilityGameView pop %s id %s", i, tagSecond)
                }
            }
        }
    }

    /**
     * Looks up a view once and caches it by id. A null result is cached as null, so it is looked
     * up again on the next call. The cast is unchecked, so the caller's type must match the real
     * view.
     */
    fun <T : View?> findChildView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var findView = viewCache!![id] as T?

        if (findView == null) {
            findView = view?.findViewById(id)
            viewCache!![id] = findView
        }
        return findView
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun setFilterName(filterName: String?) {
        this.filterName = filterName
    }

    /**
     * Collects avatar URLs from a first page, skipping rooms whose anchor is the logged-in user.
     * Each skip raises loopNum, so the user's own room does not use up a slot. With loopNum 10 and
     * no skips, the break fires after loopCost reaches 11, keeping 12 URLs. The list is stored as
     * JSON only if it is not empty.
     */
    private fun saveAnchorAvatars(data: ArrayList<LiveRoomMini>?) {
        if (data == null) return
        val arrayList = ArrayList<String>()
        var loopNum = 10
        var loopCost = 0
        for (liveRoom in data) {
            val uid = liveRoom.lAnchorId
            val udbUserId = UserManager.getUdbUserId()
            if (udbUserId != null && uid == udbUserId) {
                loopNum++
            } else {
                arrayList.add(liveRoom.sAnchorAvatarUrl)
            }
            //取前x个
            if (loopCost > loopNum) break
            loopCost++
        }
        if (!arrayList.isNullOrEmpty()) {
            KVUtils.putString("key_match_face", GsonUtil.toJson(arrayList))
        }

    }


}
