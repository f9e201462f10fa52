/*
 * Shows a room's gift records in a pull-to-refresh, load-more list, fed by a
 * LivingRoomGiftRecordsViewModel shared across the host activity. bindViewModel must run first:
 * until then mViewModel is null and the refresh and load-more requests do nothing. refreshRoom
 * stores the room and turns on the refresh indicator. onRefresh then asks for page 1, and
 * onLoadMore asks for the next page. The observer either replaces the adapter's list or appends to
 * it, mutating that list in place.
 */
package com.dallevex.omhcg.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.LivingRoomGiftRecordsViewModel
import com.dallevex.omhcg.R
import com.dallevex.omhcg.ui.adapter.GiftRecordAdapter

import huya.com.libcommon.widget.OnLoadMoreListener
import huya.com.libcommon.widget.OnRefreshListener
import huya.com.libcommon.widget.SnapPlayRecyclerView

/**
 *  R.layout.layout_gift_contain
 * 礼物记录
 */
class GiftInfoContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), OnLoadMoreListener, OnRefreshListener {
    private var recyclerView: SnapPlayRecyclerView? = null
    private var questionIcon: ImageView? = null
    private var emptyView: TextView? = null
    var mViewModel: LivingRoomGiftRecordsViewModel? = null
    var giftRecordAdapter: GiftRecordAdapter? = null
    /**
     * Page sent to loadGiftRecords; onRefresh resets it to 1 and each onLoadMore raises it first,
     * so after two load-mores it is 3.
     */
    var pagerIndex = 1
    /**
     * Room whose records are requested; stays 0 until refreshRoom sets it.
     */
    var roomId = 0L

    init {
        initView(context)
    }

    /**
     * Attaches the inflated layout to this container and routes the list's refresh and load-more
     * callbacks back to this view. It also installs a fresh, empty adapter whose record list the
     * observer later edits directly.
     */
    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_gift_contain, this, true)
        recyclerView = findViewById(R.id.lv_list_view)
        questionIcon = findViewById(R.id.iv_gift_record_question)
        emptyView = findViewById(R.id.tv_empty)
        recyclerView?.setOnRefreshListener(this)
        recyclerView?.setOnLoadMoreListener(this)
        recyclerView?.setLayoutManager(LinearLayoutManager(this.context, RecyclerView.VERTICAL, false))
        recyclerView?.setRefreshEnabled(true)
        recyclerView?.setLoadMoreEnabled(true)
        giftRecordAdapter = GiftRecordAdapter()
        recyclerView?.setRecycleViewAdapter(giftRecordAdapter)
        // clicks on the question icon are consumed without any action
        questionIcon?.setOnClickListener {
        }
    }

    fun bindViewModel(activity: FragmentActivity) {
        // Scoped to the activity, so every view bound to the same activity gets the same view
        // model and event stream.
        mViewModel = ViewModelProviders.of(activity).get(LivingRoomGiftRecordsViewModel::class.java)
        // The `!!` throws if getRecordsEvent returns null; calling bindViewModel twice registers a
        // second observer.
        mViewModel?.getRecordsEvent()!!.observe(activity, Observer {
            it?.apply {
                // Only this branch, reached when no pages remain, turns off the refresh indicator.
                if (!hasMore) {
                    recyclerView?.setRefreshing(false)
                    // Null or empty records show the empty text and leave the adapter's current
                    // rows untouched.
                    if (records == null || records?.isEmpty() ?: true) {
                        emptyView?.visibility = View.VISIBLE
                    } else {
                        emptyView?.visibility = View.GONE
                        // Clearing before adding replaces earlier pages rather than appending to
                        // them.
                        giftRecordAdapter?.getRecords()!!.clear()
                        giftRecordAdapter?.getRecords()!!.addAll(records)
                        giftRecordAdapter?.notifyDataSetChanged()
                    }
                } else {
                    // While more pages remain, results are appended and the empty view's
                    // visibility is left unchanged.
                    giftRecordAdapter?.getRecords()!!.addAll(records)
                    giftRecordAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Does not request data itself; the request is made in onRefresh.
     */
    fun refreshRoom(roomId: Long) {
        this.roomId = roomId
        recyclerView?.setRefreshing(true)
    }

    override fun onRefresh() {
        LogUtils.d("onRefresh()..........")
        pagerIndex = 1
        mViewModel?.loadGiftRecords( pagerIndex,roomId)
    }

    override fun onScroll(firstVisibleItem: Int, visibleItemCount: Int, scrolling: Boolean) {
        LogUtils.d("onScroll()..........")
    }

    override fun onFirstPositionTop(totalItemCount: Int) {
        LogUtils.d("onFirstPositionTop()..........")
    }

    override fun onLoadMore() {
        // Incrementing before the call means the first load-more after a refresh asks for page 2.
        pagerIndex++
        mViewModel?.loadGiftRecords( pagerIndex,roomId)
        LogUtils.d("onLoadMore()..........")
    }
}
