/*
 * Shows recommendation entries as a looping carousel that advances on its own, with a dot
 * indicator under it. setBannerData turns each CommonRecom into a BannerBean through initBanners
 * and hands the list to an anonymous SmoothBaseBannerAdapter. It then jumps the pager to a far
 * position so the user can swipe both ways, and restarts auto scroll. The adapter picks one of
 * three item views per bean and reuses detached views kept in cachedViews by item id; it forwards
 * clicks, exposures and page changes to OnBannerListener. Window attach and detach and the
 * BannerScrollHelper callbacks pause and resume auto scroll, and reportBanner reports each clicked
 * recomId at most once.
 */
package com.dallevex.niko.common.ui

import android.content.Context
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.apkfuns.logutils.LogUtils
import com.google.gson.reflect.TypeToken
import com.dallevex.omhcg.R
import com.dallevex.omhcg.hcg.CommonRecom
import com.dallevex.omhcg.hcg.FamilyInfo
import com.dallevex.omhcg.hcg.RecomRule
import com.dallevex.omhcg.hcg.UserMini
import com.dallevex.omhcg.util.BannerScrollHelper
import com.dallevex.omhcg.util.Callback
import com.dallevex.omhcg.util.GsonUtil
import com.dallevex.omhcg.util.ScreenUtil
import com.dallevex.omhcg.util.UIUtil
import com.dallevex.omhcg.util.imageloader.GlideImageLoader
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import com.dallevex.omhcg.view.banner.SmoothAutoScrollViewPager
import com.dallevex.omhcg.view.banner.SmoothBaseBannerAdapter
import com.dallevex.omhcg.view.banner.bean.BannerBean
import com.dallevex.omhcg.view.banner.items.BannerRankItem
import com.dallevex.omhcg.view.banner.items.BannerTopRankItem

import kotlin.jvm.internal.Ref

/**
 * banner view
 */
class MainPageBannerViewK @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), BannerScrollHelper.OnScrollListener {

    private var eventSent: Boolean = false
    /**
     * Banner reported by reportBanner: the first bean after setBannerData, then whichever bean was
     * last clicked.
     */
    private var currentBanner: BannerBean? = null
    /**
     * Stays null until reportBanner is first called, so clicks before that call send no report.
     */
    private var trackEvent: EventEnum? = null
    var adapter: SmoothBaseBannerAdapter<BannerBean>? = null
    var viewPager: SmoothAutoScrollViewPager? = null
    var ad_dot: LinearLayout? = null
    var onBannerListener: OnBannerListener? = null
    /**
     * Corner radius passed to every loadRoundedCorners call below, with a default of 5. It can
     * come from the XML attribute at index 0 or from setImageRadius, and it only affects views
     * built or rebound after it changes.
     */
    var imageRadio: Int = 5
    /**
     * recomIds already reported by this view. Nothing shown clears the list, so each id is
     * reported once for the view's lifetime.
     */
    private var reportedIds: ArrayList<Long> = ArrayList()
    /**
     * Views keyed by itemId. Each createNewView call appends another view to the id's list, so one
     * id can collect several views.
     */
    private var cachedViews: LongSparseArray<ArrayList<View>> = LongSparseArray()
    /**
     * Rebuilt in place by initBanners, and this same list object is given to the adapter in
     * setBannerData.
     */
    var banners: ArrayList<BannerBean> = ArrayList()
    var pageHeight = 0f

    /**
     * While the helper reports a scroll in progress, auto scroll is paused, and it resumes when
     * that scroll stops.
     */
    override fun onStart() {
        stopScroll()
    }

    override fun onStop() {
        startScroll()
    }

    override fun onEnd() {
        release()
    }

    override fun onChanged(b: Boolean) {
        toggleScroll(b)
    }

    /**
     * true resumes auto scroll, still subject to the single-item check in startScroll; false
     * pauses it.
     */
    fun toggleScroll(`is`: Boolean) {
        if (`is`) {
            startScroll()
        } else {
            stopScroll()
        }
    }

    /**
     * Attributes are read before initView, so the XML radius is already in place when views are
     * first built; the TypedArray is recycled right after reading.
     */
    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.MainPageBannerView)
            imageRadio = a.getInteger(0, 5)
            pageHeight = a.getDimension(1, 0f)
            a.recycle()
            LogUtils.tag("MainPageBannerViewK").d("imageRadio = %s,pageHeight = %s", imageRadio, pageHeight)
        }
        initView(context)
    }

    /**
     * 初始化布局
     */
    fun initView(context: Context) {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.main_page_banner_view, this, true)
        viewPager = findViewById(com.dallevex.pokogame.R.id.viewPager)!!
        ad_dot = findViewById(R.id.dotLayout)!!
        val layoutParams = viewPager?.getLayoutParams()
        // The width is the screen width minus 22dp, and the height is that width divided by 3.41
        // and truncated. For example, a 1080px screen at 3x density gives 1080 - 66 = 1014px wide
        // and 1014 / 3.41 ≈ 297.4, so 297px high.
        layoutParams?.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(22f)
        val height = layoutParams?.width!! / 3.41
        layoutParams?.height = height.toInt()
        viewPager?.setLayoutParams(layoutParams)
        viewPager?.setPageMargin(ScreenUtil.dp2px(8f))
        viewPager?.setCycle(true)
        viewPager?.setBorderAnimation(true)
        viewPager?.setStopScrollWhenTouch(true)
        // With cycling on, the pager advances every 5000 ms, and a touch stops the automatic
        // scrolling.
        viewPager?.setInterval(5000)
        viewPager?.setSlideBorderMode(1)
        adapter = object : SmoothBaseBannerAdapter<BannerBean>(context, viewPager) {

            private val viewTypeImage: Int = 1
            private val viewTypeRank: Int = 2
            private val viewTypeTopRank: Int = 3


            override fun getStartIndex(): Int {
                return 0
            }

            // Null items are ignored. Otherwise tracking runs first through handleClick, then the
            // listener is told through onItemClickAt.
            override fun onItemClick(o: BannerBean?, index: Int) {
                o ?: return
                handleClick(o)
                onItemClickAt(o, index)
            }

            // Makes the clicked bean the one reportBanner reports, and reuses whatever event the
            // last outside reportBanner call set.
            protected fun handleClick(data: BannerBean) {
                data?.let {
                    currentBanner = data
                    trackEvent?.let {
                        reportBanner(it)
                    }
                }
            }

            fun onItemClickAt(o: Any?, index: Int) {
                handleClickAt(o as BannerBean, index)
            }

            // The listener receives only the CommonRecom, so a bean without one produces no click
            // callback.
            protected fun handleClickAt(data: BannerBean, index: Int) {
                data?.let {
                    data.commonRecom?.let {
                        onBannerListener?.onItemClick(it, index)
                    }
                }
            }

            // Moves the selected dot to the new position, then forwards that same position to the
            // listener.
            override fun onPageChanged(position: Int) {
                LogUtils.tag("MainPageBannerViewK").d("onPageChange position %s ,hascode = %s", position, this@MainPageBannerViewK.hashCode())
                super.selectDot(ad_dot, position)
                onBannerListener?.onPageChange(position)
            }

            // Exposure is forwarded only for beans that carry a CommonRecom.
            override fun onExpose(item: BannerBean?) {
                item?.commonRecom?.let {
                    onBannerListener?.onItemShow(it)
                }
            }

            override fun getPageMarginLeft(): Int {
                return ScreenUtil.dp2px(5f)
            }

            override fun getPageMarginRight(): Int {
                return ScreenUtil.dp2px(5f)
            }

            override fun getNormalDotRes(): Int {
                return R.drawable.banner_dot_default
            }

            override fun getSelectedDotRes(): Int {
                return R.drawable.banner_dot_selected
            }

            // If both flags are set, isSecondarySource wins; a bean with neither flag is a plain
            // image. This value is also the adapter's view type through getItemViewType.
            protected fun getViewType(data: BannerBean): Int {
                if(data.isSecondarySource){
                    return viewTypeTopRank
                }
                if(data.isPrimarySource){
                    return viewTypeRank
                }
                return viewTypeImage
            }

            override fun createItemView(o: BannerBean?): View? {
                return createView(o)
            }

            // Returns null when the bean has no CommonRecom. Otherwise it rebinds a detached
            // cached view for the itemId if one exists, or builds a new view if not. If either
            // step yields null, the base adapter's createItemView is used instead.
            fun createView(bean: BannerBean?): View? {
                if (bean == null || bean.commonRecom == null) return null
                val cacheView = findCachedView(bean.itemId)
                if (cacheView != null) {
                    LogUtils.d("has cache view")
                    updateView(cacheView, bean)?.let {
                        return it
                    }
                } else {
                    LogUtils.d("has not cache view")
                    createNewView(bean)?.let {
                        return it
                    }
                }
                return super.createItemView(bean)
            }

            override fun getItemViewType(o: Any?): Int {
                return getViewType(o as BannerBean)
            }

            // Rebinds only when the cached view's class matches the bean's current type. A type
            // mismatch, or a rank bean with an empty userMiniList, returns null so that createView
            // falls back to the base view.
            private fun updateView(cacheView: View, bean: BannerBean): View? {
                val type = getViewType(bean)
                if (type == getImageType()) {
                    if (cacheView is ImageView) {
                        val recom = bean.commonRecom
                        recom?.run {
                            cacheView.scaleType = ImageView.ScaleType.FIT_CENTER
                            cacheView.setBackgroundResource(R.drawable.banner_bg)
                            GlideImageLoader.loadRoundedCorners(cacheView, coverImage, imageRadio)
                            UIUtil.addPressScaleEffect(cacheView)
                            return cacheView
                        }
                    }
                } else if (type == getRankType()) {
                    if (cacheView is BannerRankItem) {
                        val list = bean.userMiniList
                        if (!list.isEmpty()) {
                            val color = bean.getRankIndexColor()
                            cacheView.bindData(bean.commonRecom!!, list, color)
                            UIUtil.addPressScaleEffect(cacheView)
                            return cacheView
                        }
                    }
                } else if (type == getTopRankType()) {
                    if (cacheView is BannerTopRankItem) {
                        UIUtil.addPressScaleEffect(cacheView)
                        bean.commonRecom?.run {
                            GlideImageLoader.loadRoundedCorners(cacheView.bgView, coverImage, imageRadio)
                        }
                        cacheView.setupData(bean)
                        UIUtil.addPressScaleEffect(cacheView)
                        return cacheView
                    }
                }
                return null
            }

            // Builds the view for the bean's type and registers it in cachedViews. The rank type
            // needs a non-empty userMiniList; an empty list returns null.
            private fun createNewView(bean: BannerBean): View? {
                val type: Int = getViewType(bean)
                if (type == getImageType()) {
                    val recom = bean.commonRecom
                    recom?.run {
                        val imageView = ImageView(super.context)
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        imageView.setBackgroundResource(R.drawable.banner_bg)
                        GlideImageLoader.loadRoundedCorners(imageView, coverImage, imageRadio)
                        UIUtil.addPressScaleEffect(imageView)
                        // get with a default yields a fresh list when the id is absent, and put
                        // stores that list. For an id already present, put just writes the same
                        // list back.
                        cachedViews.get(bean.itemId, arrayListOf()).run {
                            add(imageView)
                            cachedViews.put(recomId, this)
                        }
                        return imageView
                    }
                } else if (type == getRankType()) {
                    val list = bean.userMiniList
                    if (!list.isEmpty()) {
                        val rankItem = BannerRankItem(super.context)
                        val color = bean.getRankIndexColor()
                        rankItem.bindData(bean.commonRecom!!, list, color)
                        UIUtil.addPressScaleEffect(rankItem)
                        cachedViews.get(bean.itemId, arrayListOf()).run {
                            add(rankItem)
                            cachedViews.put(bean.itemId, this)
                        }
                        return rankItem
                    }
                } else if (type == getTopRankType()) {
                    val rankItem = BannerTopRankItem(super.context)
                    UIUtil.addPressScaleEffect(rankItem)
                    bean.commonRecom?.run {
                        GlideImageLoader.loadRoundedCorners(rankItem.bgView, coverImage, imageRadio)
                    }
                    rankItem.setupData(bean)
                    cachedViews.get(bean.itemId, arrayListOf()).run {
                        add(rankItem)
                        cachedViews.put(bean.itemId, this)
                    }
                    return rankItem
                }
                return null
            }

            fun getImageType(): Int {
                return viewTypeImage
            }

            fun getRankType(): Int {
                return viewTypeRank
            }

            fun getTopRankType(): Int {
                return viewTypeTopRank
            }

        }
        viewPager?.adapter = adapter
    }

    /**
     * 获取缓存的view
     */
    private fun findCachedView(id: Long): View? {
        // A view is reused only when more than one is cached for the id, and only one with no
        // parent, that is, not currently attached. An id with a single cached view therefore gets
        // a second view built on its next request.
        cachedViews.get(id)?.run {
            if (size > 1) {
                for (v in this) {
                    if (v.parent == null) {
                        return v
                    }
                }
            }
        }
        return null
    }

    /**
     * 给viewpager填值数据
     */
    fun setBannerData(bannerList: List<CommonRecom>) {
        // An empty list leaves the current banners, dots and adapter untouched.
        if (bannerList.isEmpty()) {
            return
        }
        initBanners(bannerList)
        // Auto scroll is paused while the data, the dots and the position are reset, and it is
        // restarted at the end.
        stopScroll()
        adapter?.run {
            setData(banners)
        }
        adapter?.run {
            initDots(ad_dot, banners.size)
        }
        adapter?.run {
            notifyDataSetChanged()
        }
        // The far start position is a multiple of the banner count, for example 300 for three
        // banners. This keeps plenty of room to swipe backward in cycle mode.
        if (banners.size > 1) {
            viewPager?.run {
                setCurrentItem(banners.size * 100)
            }
        }
        // banners cannot be empty here because of the early return for an empty input list.
        currentBanner = banners[0]
        startScroll()
    }

    /**
     * 构建bean对象
     */
    private fun initBanners(bannerList: List<CommonRecom>) {
        // Clears and refills the list that the adapter shares, building one bean per
        // recommendation in input order.
        banners.clear()
        for (recom in bannerList) {
            val bean = BannerBean()
            // A rankUsers entry is parsed as a JSON list of UserMini; if parsing returns null, the
            // bean's user list stays empty.
            if (!recom.extBizDatas.isEmpty() && recom.extBizDatas.containsKey("rankUsers")) {
                LogUtils.tag("MainPageBannerViewK").d("refresh bannerList has liveRankUsers %s", recom.recomId)
                val userMiniList = GsonUtil.fromJson<List<UserMini>?>(recom.extBizDatas["rankUsers"], object : TypeToken<List<UserMini>>() {}.type)
                userMiniList?.let {
                    bean.userList.addAll(it)
                }
            }
            // A family entry is parsed as a FamilyInfo object.
            if (!recom.extBizDatas.isEmpty() && recom.extBizDatas.containsKey("family")) {
                bean.familyInfo = GsonUtil.fromJson<FamilyInfo>(recom.extBizDatas["family"], FamilyInfo::class.java)
            }
            // extData is parsed as a RecomRule only when it has content; otherwise recomRule is
            // left unset.
            var hasRecomRule: Boolean = recom.extData.isNotEmpty()
            if (hasRecomRule) {
                bean.recomRule = GsonUtil.fromJson<RecomRule>(recom.extData, RecomRule::class.java)
            }
            bean.commonRecom = recom
            // itemId is the recomId, so cachedViews, findCachedView and reportBanner all key on
            // the same id.
            bean.itemId = recom.recomId
            banners.add(bean)
        }
    }

    /**
     * With a single real item there is no auto scroll. The isAutoScroll check makes repeated calls
     * from attach, the helper and toggleScroll harmless.
     */
    fun startScroll() {
        adapter?.run {
            if (getRealCount() == 1) return
        }
        viewPager?.run {
            if (!isAutoScroll()) {
                LogUtils.tag("MainPageBannerViewK").d("startScroll...%s", this@MainPageBannerViewK.hashCode())
                viewPager?.startAutoScroll()
            }
        }
    }

    /**
     * Stops the pager only if it is currently auto scrolling, so repeated calls do nothing.
     */
    fun stopScroll() {
        viewPager?.run {
            if (isAutoScroll()) {
                LogUtils.tag("MainPageBannerViewK").d("stopScorll...%s", this@MainPageBannerViewK.hashCode())
                viewPager?.stopAutoScroll()
            }
        }
    }

    fun release() {
        viewPager?.release()
    }

    /**
     * Attaching to the window resumes auto scroll, and detaching below pauses it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.tag("MainPageBannerViewK").d("onAttachedToWindow...%s", this@MainPageBannerViewK.hashCode())

        this.startScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.stopScroll()
        LogUtils.tag("MainPageBannerViewK").d("onDetachedFromWindow...%s", this@MainPageBannerViewK.hashCode())
    }


    /**
     * Each callback receives the CommonRecom or the page position, never the BannerBean.
     */
    interface OnBannerListener {
        fun onItemShow(bean: CommonRecom)
        fun onItemClick(bean: CommonRecom, position: Int)
        fun onPageChange(position: Int)
    }

    fun setImageRadius(imageRadio: Int) {
        this.imageRadio = imageRadio
    }

    /**
     * trackEvent is stored before the checks, so later clicks reuse this event even if this call
     * sends nothing. Nothing is sent when there is no current recommendation or its recomId was
     * already reported. The id is recorded before the asynchronous call, so a second call made
     * before the callback returns does not report it twice.
     */
    fun reportBanner(event: EventEnum) {
        eventSent = true
        trackEvent = event
        if (currentBanner?.commonRecom == null) return
        if (currentBanner?.commonRecom?.recomId in reportedIds) {
            return
        }
        val ref = Ref.ObjectRef<Long?>()
        ref.element = currentBanner?.commonRecom?.recomId
        reportedIds.add(ref.element!!)
        // The id is held in an ObjectRef so the callback uses the value captured now, not whatever
        // currentBanner holds when the callback runs.
        UIUtil.reportBannerShow(ref.element!!, currentBanner?.commonRecom?.redirectUrl, object : Callback<Map<String, String>> {
            override fun onCallback(o: Map<String, String>?) {

                report(o?.toMutableMap())
            }

            fun report(map: MutableMap<String, String>?) {
                // A null or empty map reports only bannerId. Otherwise bannerId is added to a
                // mutable copy of the returned map, and the whole map is sent.
                if (map == null || map.isEmpty()) {
                    TrackerManager.getInstance().onEvent(event, "bannerId", ref.element!!.toString())
                } else {
                    map.put("bannerId", ref.element!!.toString())
                    TrackerManager.getInstance().onEvent(event, map)
                }
            }
        })
    }
}
