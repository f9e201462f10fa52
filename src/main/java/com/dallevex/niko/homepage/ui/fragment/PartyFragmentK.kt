/*
 * Builds the party home tab, which shows a row of followed rooms above a swipeable pager of
 * room-list pages. initViews reads several server settings, then loads the tab list before the
 * pager adapter reads it, so the page count and titles come from the config. Refreshes come from
 * pull-to-refresh, tab changes and the fragment becoming visible again. Each one reloads the
 * followed rooms through a coroutine and asks the current page fragment to refresh. The fragments
 * SparseArray is shared between the pager adapter, which fills and empties it, and
 * refreshOnTabSelected, which reads it.
 */
package com.dallevex.niko.homepage.ui.fragment

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.common.util.CollectionUtils
import com.google.gson.reflect.TypeToken
import com.dallevex.niko.broadcast.livesetting.LiveConfigProperties
import com.dallevex.niko.broadcast.livesetting.LiveSettingApi
import com.dallevex.niko.homepage.data.LiveRoomListRepository
import com.dallevex.niko.homepage.ui.fragment.adapter.AttentionAdapter
import com.dallevex.niko.homepage.ui.view.MyRefreshHeader
import com.dallevex.niko.homepage.util.safeLaunch
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil
import com.dallevex.niko.livingroom.manager.LivingRoomManager
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr
import com.dallevex.niko.multimedia_chat.util.NikoMediaCallPermissionHelper
import com.dallevex.niko.usersystem.UserRegionLanguageMgr
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.BaseFragment
import com.dallevex.omhcg.base.StringUtil
import com.dallevex.omhcg.base.language.LanguageUtil
import com.dallevex.omhcg.hcg.GetLiveRoomInfoRsp
import com.dallevex.omhcg.hcg.GetSubscribeRoomsRsp
import com.dallevex.omhcg.hcg.LiveRoomMini
import com.dallevex.omhcg.hcg.LiveRoomRsp
import com.dallevex.omhcg.hcg.LiveRoomSubTab
import com.dallevex.omhcg.hcg.LiveRoomTab
import com.dallevex.omhcg.hcg.LivingRoomConfig
import com.dallevex.omhcg.hcg.UserLivingInfo
import com.dallevex.omhcg.manager.LivingRoomDiversionManager
import com.dallevex.omhcg.manager.ServerGlobalSettingManager
import com.dallevex.omhcg.model.cache.CacheManager
import com.dallevex.omhcg.taf.TafException
import com.dallevex.omhcg.taf.TafResponse
import com.dallevex.omhcg.ui.main.AccessRecordsActivity
import com.dallevex.omhcg.ui.main.MainActivity
import com.dallevex.omhcg.ui.main.MyAttentionActivity
import com.dallevex.omhcg.ui.main.SubscribeRoomsListsActivity
import com.dallevex.omhcg.ui.room.CreateRoomActivity
import com.dallevex.omhcg.util.GsonUtil
import com.dallevex.omhcg.util.LinkUtil
import com.dallevex.omhcg.util.LiveRoomConfigUtil
import com.dallevex.omhcg.util.LivingUtils
import com.dallevex.omhcg.util.LocaleUtil
import com.dallevex.omhcg.util.ScreenUtil
import com.dallevex.omhcg.util.TrackerHelper
import com.dallevex.omhcg.util.UIUtil
import com.dallevex.omhcg.util.imageloader.GlideImageLoader
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.opensource.svgaplayer.SVGAImageView
import io.reactivex.functions.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Home-page party tab: shows followed rooms above a pager of room-list tabs built from the server
 * "living_room_config" setting. It is its own CoroutineScope backed by mainScope; its launched
 * loads are cancelled in onDestroyView, so they stop with the view.
 */
class PartyFragmentK : BaseFragment(), CoroutineScope {

    /**
     * Maps each pager position to its live page fragment; MyAdapter adds pages in instantiateItem
     * and removes them in destroyItem, so a lookup returns null for pages the pager has released.
     */
    private val fragments = SparseArray<Fragment>()
    /**
     * Lets setUserVisibleHint skip its first visible call, since onLoadData already does the first
     * followed-rooms load.
     */
    private var isFirstVisible: Boolean = true

    /**
     * Index of the selected pager page. refreshOnTabSelected uses it to find the page to refresh,
     * and trackPageShow uses it to pick the tab type.
     */
    private var currentPosition = 0

    /**
     * Stays null until loadRoomConfig parses a room config. While null, the pager shows a single
     * default page.
     */
    private var tabs: MutableList<LiveRoomTab>? = null

    /**
     * Set by any refresh so onLoadData does not start a second initial load of the followed rooms.
     */
    private var dataLoaded2 = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_party
    }


    override fun needEventBus(): Boolean {
        return false
    }


    override fun initViews() {
        //check volume filter
        val liveSetting = ServerGlobalSettingManager.getInstance().getSetting("live_room_setting")
        LogUtils.d("live_room_setting:" + liveSetting)
        if (!StringUtil.isEmpty(liveSetting)) {
            try {
                val jsonObject = JSONObject(liveSetting)
                val volumeFilterValue = jsonObject.getInt("volumeFilterValue")
                // Zero or a negative value keeps the cached filter value already in UIUtil.
                if (volumeFilterValue > 0) {
                    UIUtil.cachedValue = volumeFilterValue
                }

                val gameObj = jsonObject.getJSONObject("gameMode")
                if (gameObj != null) {
                    LivingRoomManager.getInstance().setGameHelpOpen(gameObj.getBoolean("helpSwitch"))
                    LivingRoomManager.getInstance().setGameHelpUrl((gameObj.getString("helpUrl")));
                }

                CacheManager.greetEnabled = jsonObject.getBoolean("openDaemonService")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val rankConfig = ServerGlobalSettingManager.getInstance().getSetting("rank_config")
        LogUtils.d("rank_config:" + rankConfig);
        // The rank icon shows only if the switch is on, the URL, allowed-country list and device
        // country code are all non-empty, and the list contains the code as a case-insensitive
        // substring. For example, "SA,EG" with code "eg" shows the icon. A JSON error leaves the
        // icon as the layout defines it.
        if (!StringUtil.isEmpty(rankConfig)) {
            try {
                val jsonObject = JSONObject(rankConfig)
                val openSwith = jsonObject.getBoolean("openSwith")
                val openUrl = jsonObject.getString("openUrl")
                val allowCountry = jsonObject.getString("allowCountry")
                val countryCode = LanguageUtil.getCountryCode()
                if (openSwith && !TextUtils.isEmpty(openUrl)
                    && !TextUtils.isEmpty(allowCountry)
                    && !TextUtils.isEmpty(countryCode)
                    && allowCountry.contains(countryCode!!, true)
                ) {
                    requireView().findViewById<ImageView>(R.id.iv_rank)!!.visibility =(View.VISIBLE)
                    requireView().findViewById<ImageView>(R.id.iv_rank)!!.setOnClickListener(object :View.OnClickListener{
                        override  fun onClick(view: View) { LinkUtil.openUrl(context, openUrl); }
                    })
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_rank)!!.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        initFamilyEntrance()

        // Must run before the pager adapter is set below, because getCount and the titles read
        // tabs and no notifyDataSetChanged follows. Run later, it would leave the pager with one
        // default "HOT" page.
        loadRoomConfig()

        GiftDataMgr.getInstance().loadGiftFlags()
        // Grows the header background by the status bar height and pushes the refresh layout down
        // by the same amount. For example, 200px plus a 24px status bar gives a 224px header and a
        // 224px top margin.
        if (UIUtil.getStatusBarHeight() > 0) {
            val inflate = requireView().findViewById<RelativeLayout>(R.id.layoutBg)!!
            val params = inflate.layoutParams
            params.height = params.height + UIUtil.getStatusBarHeight()
            val height = params.height
            requireView().findViewById<RelativeLayout>(R.id.layoutBg)!!.layoutParams = params
            val lp = requireView().findViewById<SmartRefreshLayout>( R.id.swipeRefreshLayout)!!.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = height
            requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)!!.layoutParams = (lp)
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)!!.setRefreshHeader(MyRefreshHeader(context))
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)!!.setEnableRefresh( true)
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)!!.setEnableOverScrollDrag(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // The counter value 10 marks a pull-to-refresh. updateFollowedList and
                // trackPageShow check it and skip page-show tracking for the reload this starts.
                TrackerHelper.getInstance().counter = 10
                refreshOnTabSelected()
            }
        });


        requireView().findViewById<RecyclerView>(R.id.followedRecyclerView)!!.layoutManager = (LinearLayoutManager(context,  RecyclerView.HORIZONTAL, false))
        requireView().findViewById<RecyclerView>(R.id.followedRecyclerView)!!.addItemDecoration(object : RecyclerView.ItemDecoration() {})


        requireView().findViewById<ViewPager>(R.id.viewPager)!!.adapter = (MyAdapter(childFragmentManager))
        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout)!!.setViewPager(requireView().findViewById<ViewPager>(R.id.viewPager)!!)
        requireView().findViewById<ViewPager>(R.id.viewPager)!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }
            // currentPosition is updated before refreshOnTabSelected runs, so the refresh targets
            // the newly selected page.
            override fun onPageSelected(i: Int) {
                currentPosition = i
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PARTY_LIST_TAB_CHANGE, "type",getTabType(i).toString())
                refreshOnTabSelected()
            }
            override fun onPageScrollStateChanged(i: Int) {

            }
        })

        requireView().findViewById<ImageView>(R.id.iv_create_live_room)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The helper is created on the first click and reused on later clicks.
                if (permissionHelper == null)
                    permissionHelper = NikoMediaCallPermissionHelper(activity,fragmentManager)
                permissionHelper?.requestAudioPermission(object:NikoMediaCallPermissionHelper.OnPermissionListener{
                    override fun onResult(result: Boolean) {
                        if(result){
                            enterLiveRoom()
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PARTY_CREATE_CLICK, "type", "2")
                        }
                    }

                })
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_assert_record)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AccessRecordsActivity.start(context)
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_RECORDICON)
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_attent)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                MyAttentionActivity.start(context)
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_FOLLOWED_ICON)
            }
        })
        requireView().findViewById<TextView>(R.id.tv_attent_more)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SubscribeRoomsListsActivity.start(context)
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_attent_more)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SubscribeRoomsListsActivity.start(context)
            }
        })

    }

    /**
     * Works the same way as the rank_config check in initViews, but for the family icon, and it
     * also tracks a click event before opening the URL. A missing key or bad JSON leaves the icon
     * as the layout defines it.
     */
    private fun initFamilyEntrance(){

        val family = ServerGlobalSettingManager.getInstance().getSetting("family_entrance_config")
        LogUtils.d(" family_entrance_config:"+family)
        if (!StringUtil.isEmpty(family)) {
            try {
                val jsonObject = JSONObject(family)
                val openSwith = jsonObject.getBoolean("openSwith")
                val openUrl = jsonObject.getString("openUrl")
                val allowCountry = jsonObject.getString("allowCountry")
                val countryCode = LanguageUtil.getCountryCode()
                if (openSwith && !TextUtils.isEmpty(openUrl)
                    && !TextUtils.isEmpty(allowCountry)
                    && !TextUtils.isEmpty(countryCode)
                    && allowCountry.contains(countryCode!!, true)
                ) {
                    requireView().findViewById<ImageView>(R.id.iv_family)!!.visibility =(View.VISIBLE)
                    requireView().findViewById<ImageView>(R.id.iv_family)!!.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(view: View) { TrackerManager.getInstance().onEvent(EventEnum.USR_FAMILY_ENTRANCE_CLICK);LinkUtil.openUrl(context, openUrl); }
                    })

                } else {
                    requireView().findViewById<ImageView>(R.id.iv_family)!!.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows or hides the text and arrow parts of the "more" link together.
     */
    private fun setMoreVisibility(visibility: Int) {
        requireView().findViewById<TextView>(R.id.tv_attent_more)!!.visibility =(visibility)
        requireView().findViewById<ImageView>(R.id.iv_attent_more)!!.visibility =(visibility)
    }

    /**
     * Tries to reopen the user's own live room and falls back to the create-room screen. It falls
     * back when the response fails, when the response has no data, when the observable reports an
     * error, or when subscribing throws right away.
     */
    private fun enterLiveRoom() {
        try {
            addDisposable(LiveSettingApi.getLiveRoomInfo().subscribe(Consumer<TafResponse<LiveRoomRsp>> { mResponse ->
                if (mResponse.isSuccess && mResponse.data != null) {
                    // The room's language id from the response is applied only when the stored
                    // live setting value is zero or less.
                    if (UserRegionLanguageMgr.getLiveSettingValue() <= 0L) {
                        LiveConfigProperties.setRoomLcid(mResponse.data.sLcidText, mResponse.data.iLcid.toLong())
                    }
                    TrackerHelper.getInstance().source = 12
                    ServerGlobalSettingManager.getInstance().refreshIfExpired()
                    OpenLivingRoomUtil.openLivingRoom(context, mResponse.data.lId, mResponse.data.lAnchorId,
                        mResponse.data.sStreamUrl, mResponse.data.sStream, 2);

                } else {
                    CreateRoomActivity.start(activity, CreateRoomActivity.FROM_DEFAULT)
                }
            }, Consumer<Throwable> {
                CreateRoomActivity.start(activity, CreateRoomActivity.FROM_DEFAULT)
            }))
        } catch (e: Exception) {
            CreateRoomActivity.start(activity, CreateRoomActivity.FROM_DEFAULT)
        }
    }

    /**
     * Time of the last page-show event, in milliseconds. trackPageShow uses it to drop events that
     * come within 500ms of each other.
     */
    var lastShowTime: Long = 0

    /**
     * Marks data as loaded, reloads the followed rooms and refreshes the current page if it is
     * instantiated. If that page has not been created yet, only the followed row reloads.
     */
    private fun refreshOnTabSelected() {
        dataLoaded2 = true
        refreshFollowed()
        val f = fragments.get(currentPosition)
        if (f is VoiceRoomListChildFragmentK) {
            f.refresh()
        }
    }



    private fun showContentLayout(hasFollowed: Boolean) {
        // Hides the empty layout and shows the main content and app bar, whatever the argument
        // holds.
        view?.findViewById<FrameLayout>(R.id.emptyLayout)?.visibility =(View.GONE)
        view?.findViewById<CoordinatorLayout>(R.id.root_layout)?.visibility =(View.VISIBLE)
        view?.findViewById<AppBarLayout>(R.id.appBarLayout)?.visibility =(View.VISIBLE)
    }

    /**
     * Starts the first followed-rooms load only once, and only while the fragment is visible to
     * the user. After a refresh has run, this does nothing.
     */
    override fun onLoadData() {
        if (!dataLoaded2 && userVisible) {
            dataLoaded2 = true
            refreshFollowed()
        }
    }

    /**
     * Runs on the fragment's own coroutine scope, so it is cancelled when the view is destroyed.
     * The subscribe call runs on the IO dispatcher inside getSubscribeRoomsIndex. A non-zero
     * server code arrives here as a TafException.
     */
    private fun refreshFollowed() {
        safeLaunch {
            block = {
                val rsp = getSubscribeRoomsIndex()
                showContentLayout(true)
                updateFollowedList(rsp.list)
            }
        }
    }

    private fun updateFollowedList(users: ArrayList<LiveRoomMini>?) {
        // A null or empty list hides the followed section. A non-empty list gets a new adapter
        // every time this is called.
        if (users.isNullOrEmpty()) {
            view?.findViewById<LinearLayout>(R.id.myFollowedLayout)?.visibility =(View.GONE)
        } else {
            view?.findViewById<LinearLayout>(R.id.myFollowedLayout)?.visibility =(View.VISIBLE)
           TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_SUBSCRIBE);
            view?.findViewById<RecyclerView>(R.id.followedRecyclerView)?.setAdapter(AttentionAdapter(users))
            // The "more" link appears only for six or more rooms. For example, 6 rooms shows it
            // and 5 rooms hides it.
            if (users.size > 5) {
                setMoreVisibility(View.VISIBLE)
            } else {
                setMoreVisibility(View.GONE)
            }

        }
        // A refresh triggered by pull-to-refresh (counter 10) does not record a page show.
        if (TrackerHelper.getInstance().counter != 10) {
            if (users.isNullOrEmpty()) {
                trackPageShow(0)
            } else {
                trackPageShow(users.size)
            }

        }

    }


    /**
     * Records the party page-show event, with a result of "1" when there are rooms or "2" when
     * there are none, plus the room count, source and tab type. The host activity must be
     * MainActivity. The event is sent only when the group tab is the current one.
     */
    private fun trackPageShow(roomNum: Int) {
        // Drops calls that come within 500ms of the previous one. For example, calls at t and
        // t+300ms send at most one event. lastShowTime is updated before the later checks, so a
        // call that those checks reject still restarts the window.
        if (System.currentTimeMillis() - lastShowTime < 500) {
            return
        }
        lastShowTime = System.currentTimeMillis()

        if (activity == null) {
            return
        }

        val activity = activity as MainActivity
        if (!activity.isTabCurrent(MainActivity.GROUP_TAB_INDEX)) {
            return
        }

        if (TrackerHelper.getInstance().counter == 10) {
            //刷新不打点
            return
        }

        val bundle = arguments
        // When the counter is still 0, the source is taken from the "from" argument. A non-zero
        // value from there also sends the developer page-show event.
        if (TrackerHelper.getInstance().counter == 0 && bundle != null) {
            TrackerHelper.getInstance().counter = bundle.getInt("from", 0)
            if (TrackerHelper.getInstance().counter != 0) {
                TrackerManager.getInstance().onEvent(EventEnum.DEV_EVENT_PARTY_PAGE_SHOW)
            }
        } else {
            var tmpData = bundle
            if (tmpData == null) {
                tmpData = Bundle()
            }
            tmpData.putInt("from", TrackerHelper.getInstance().counter)
        }

        val from: String
        var type: String
        // A counter of 9 sends the pair ("from", "list"). Any other counter sends a "type" key,
        // which holds "12" once when the home diversion flag is set (the flag is then cleared) and
        // holds the counter otherwise.
        if (TrackerHelper.getInstance().counter == 9) {
            type = "list"
            from = "from"
        } else {
            from = "type"
            if (LivingRoomDiversionManager.getInstance().isHomeShowing) {
                type = 12.toString()
                LivingRoomDiversionManager.getInstance().isHomeShowing = false
            } else {
                type = TrackerHelper.getInstance().counter.toString()
            }

        }
        val tab = LiveRoomConfigUtil.getRoomType(currentPosition)
        val res = if (roomNum == 0) {
            "2"
        } else {
            "1"
        }

        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PARTY_PAGE_SHOW, "res", res, "info", roomNum.toString(), from, type, "tab", tab.toString())
    }


    /**
     * 返回状态码为 0 时的 GetLiveRoomInfoRsp
     * @throws TafException 状态码不为 0 时
     */
    suspend fun getFollowedAndBanner(): GetLiveRoomInfoRsp {
        // The repository call runs on the IO dispatcher, and the result code is checked after
        // returning to the caller's context. Code 0 returns the data; any other code is thrown as
        // a TafException carrying that code.
        val response = withContext(Dispatchers.IO) {
            LiveRoomListRepository.applyFollowedTafRsp()
        }
        if (response.code != 0) {
            throw TafException(response.code)
        }
        return response.data
    }

    /**
     * Same pattern as getFollowedAndBanner, but for the subscribed-rooms list used by
     * refreshFollowed.
     */
    suspend fun getSubscribeRoomsIndex(): GetSubscribeRoomsRsp {
        val response = withContext(Dispatchers.IO) {
            LiveRoomListRepository.applySubscribeRoomsTafRsp()
        }
        if (response.code != 0) {
            throw TafException(response.code)
        }
        return response.data
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Every time the fragment becomes visible again after the first time, it reloads both the
        // followed row and the current page.
        if (userVisible) {
            if (!isFirstVisible) {
                refreshOnTabSelected()
            }
            isFirstVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels only the child jobs, so the scope stays usable if the view is recreated.
        // onDestroy cancels the scope itself.
        coroutineContext.cancelChildren()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /**
     * Builds one list page per configured tab. Every page it creates is a
     * VoiceRoomListChildFragmentK, and instantiateItem depends on that for its cast.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as VoiceRoomListChildFragmentK
            // The callback is reattached each time, including when the state adapter restores a
            // saved fragment, so a restored page also reports its load state to this fragment.
            fragment.loadStateCallback = { showContentLayout(it) }
            fragments.put(position, fragment)
            return fragment
        }

        override fun getItem(position: Int): Fragment {
            val fragment = VoiceRoomListChildFragmentK.newInstance(getTabType(position), getRoomSubTabs(position))
            fragment.setFilterName(getTabName(position))
            return fragment
        }

        override fun getCount(): Int {
            // With no parsed config, the pager shows one page. That page has type 1, no sub-tabs,
            // an empty filter name and the title "HOT".
            return tabs?.size ?: 1
        }

        override fun getPageTitle(position: Int): CharSequence? {
           return getLocalizedTabName(position)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            fragments.delete(position)
        }

        override fun notifyDataSetChanged() {
            super.notifyDataSetChanged()
        }
    }

    /**
     * All three item layouts used by FollowedAdapter must contain these four view ids, because
     * each lookup is forced non-null with !!.
     */
    open class FollowSubVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatarView: ImageView = itemView.findViewById(R.id.iv_profile)!!
        var liveStatusView: SVGAImageView = itemView.findViewById(R.id.live_status)!!
        var nameView: TextView = itemView.findViewById(R.id.tv_name)!!
        var hostTextView: TextView = itemView.findViewById(R.id.hostTextView)!!
    }

    private class FollowSubVH1(itemView: View) : FollowSubVH(itemView)

    private class FollowSubVH2(itemView: View) : FollowSubVH(itemView)

    /**
     * Copies the given users into its own list, so later changes to the caller's list do not
     * change what it shows.
     */
    inner class FollowedAdapter(followedUsers: ArrayList<UserLivingInfo>) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val users = ArrayList<UserLivingInfo>()

        init {
            users.clear()
            users.addAll(followedUsers)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindSubViewHolder(holder as FollowSubVH, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createSubViewHolder(parent, viewType)
        }

        /**
         * Chooses the item layout from the total user count. One user gets a full-width row, the
         * screen width minus 30dp and 64dp tall. Two to four users get the subitem2 layout, and
         * five or more get the compact layout.
         */
        fun createSubViewHolder(viewGroup: ViewGroup, viewType: Int): FollowSubVH {
            val vh: FollowSubVH
                    if (users.size == 1) {
                        val itemView = LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.voice_room_item_follow_subitem1, viewGroup, false)
                        itemView.layoutParams = ViewGroup.LayoutParams(ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(30f), ScreenUtil.dip2px(64f))
                        vh = FollowSubVH(itemView)
                    }
                    else if (users.size < 5) {
                        val itemView = LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.voice_room_item_follow_subitem2, viewGroup, false)
                        vh = FollowSubVH1(itemView)
                    } else {
                        val itemView = LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.voice_room_item_follow_subitem, viewGroup, false)
                        vh = FollowSubVH2(itemView)
                    }
            return vh
        }

        override fun getItemCount(): Int {
            return users.size
        }

        fun bindSubViewHolder(viewHolder: FollowSubVH, position: Int) {
            // Returns early for an out-of-range position or an entry with no user.
            val userInfo = getUserAt(position) ?: return
            val userLivingInfo = userInfo.user ?: return
            GlideImageLoader.loadImage(viewHolder.avatarView, userLivingInfo.avatarUrl,
                    R.drawable.user_profile_default)
            viewHolder.nameView.text = (userLivingInfo.nickName)

            var isLiving = false
            if (userLivingInfo != null && !TextUtils.isEmpty(userLivingInfo.living)) {
                isLiving = LivingUtils.isLiving(userLivingInfo.living)
            }
            // The live animation is shown only for anchors whose non-empty living status
            // LivingUtils reports as live.
            if (userInfo.anchor && isLiving) {
                viewHolder.liveStatusView.visibility = (View.VISIBLE)
                UIUtil.playSvgaAnimation(viewHolder.liveStatusView, 0);
            } else {
                viewHolder.liveStatusView.visibility = (View.GONE)
            }
            viewHolder.itemView.setOnClickListener { }
        }

        fun getUserAt(position: Int) = if (CollectionUtils.isEmpty(users) || position < 0 || position >= users.size) null else users.get(position)
    }

    private var permissionHelper: NikoMediaCallPermissionHelper? = null

    /**
     * MainScope runs on the main dispatcher with a supervisor job, so one failed child job does
     * not cancel the others.
     */
    private val mainScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Parses the living_room_config setting into the tab list. If the setting is empty, the JSON
     * is bad or there is no room config, tabs keeps its previous value.
     */
    private fun loadRoomConfig() {
        val json = ServerGlobalSettingManager.getInstance().getSetting("living_room_config")
      if (!StringUtil.isEmpty(json)) {
            try {
                val liveRoomConfig = GsonUtil.fromJson<LivingRoomConfig>(json, object : TypeToken<LivingRoomConfig?>(){}.getType())
                if (liveRoomConfig != null) {
                    val roomConfig = liveRoomConfig.getRoomConfig()
                    if (roomConfig != null) {
                        tabs = roomConfig.roomTabs
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Positions outside the tab list, or a null list, return type 1.
     */
    private fun getTabType(position:Int): Int {
        val tab = tabs
        if (tab != null && position < tab.size) {
            val roomTab = tab.get(position)
            return roomTab.getType()
        }
        return 1
    }

    private fun getRoomSubTabs(position:Int): ArrayList<LiveRoomSubTab>? {
        val tab = tabs
        if (tab != null && position < tab.size) {
            val roomTab = tab.get(position)
            return roomTab.roomSubTabs
        }
        return null
    }

    private fun getTabName(position:Int): String {
        val tab = tabs
        var title: String = ""
        if (tab != null && position < tab.size) {
            val roomTab = tab.get(position)
            title = roomTab.name
        }
        return title
    }

    /**
     * Picks the title in this order: the name for the device language, then the English name, then
     * the tab's plain name. For example, with language "ar" and only "en" in names, the English
     * name is used. Without a tab list, the title is "HOT".
     */
    private fun getLocalizedTabName(position: Int): String {
        val tab = tabs
        var title = "HOT"
        if (tab != null && position < tab.size) {
            val roomTab = tab.get(position)
            var tempTitle = ""
            var lang = LocaleUtil.getLanguageCode();
            if (!TextUtils.isEmpty(lang)) {
                val names = roomTab.names
                if (names.containsKey(lang)) {
                    tempTitle = names.get(lang).toString()
                } else if (names.containsKey("en")) {
                    tempTitle = names.get("en").toString()
                }
            }
            if (TextUtils.isEmpty(tempTitle)) {
                tempTitle = roomTab.name
            }
            title = tempTitle
        }
        return title
    }

    /**
     * Selects the first tab whose type matches. If no tab matches, the pager is not changed.
     * Errors are logged, such as calling this before the view exists, when requireView throws.
     */
    fun selectTabByType(tapType: Int) {

        try {
            var index:Int = -1;
            val tab = tabs
            if (tab != null) {
                for (i in 0 until tab.size){
                    if(tab.get(i).type == tapType) {
                        index=i
                        break
                    }
                }
            }
            if(index!=-1) {
                requireView().findViewById<ViewPager>(R.id.viewPager)!!.setCurrentItem(index)
            }
        }catch (e:Exception) {
            LogUtils.e(e)
        }
    }

}
