/*
 * Shows the subscribed rooms as a paged list. initData shows the loading tip, wires the recycler
 * view to an adapter that shares the records list, starts observing the view model and then asks
 * for page 1. Each result turns its rooms into AccessRecords in that shared list, so notifying the
 * adapter is enough to redraw. Scrolling to the end calls onLoadMore, which asks for the next
 * page; a page with no rooms turns load-more off.
 */
package com.dallevex.omhcg.ui.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.BaseActivity
import com.dallevex.omhcg.model.entity.AccessRecord
import com.dallevex.omhcg.model.viewmodels.PartyRelatedListViewModel
import com.dallevex.omhcg.ui.adapter.AccessRecordAdapter
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import com.dallevex.omhcg.view.LoadingTip
import com.dallevex.omhcg.view.recyclerview.IRecyclerView
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener

/**
 * The full list of the voice rooms the user subscribed to, page by page.
 */
class SubscribeRoomsListsActivity : BaseActivity(), OnLoadMoreListener {

    override fun getBackIconRes(): Int = R.drawable.ic_return

    override fun getLayoutId(): Int {
        return R.layout.activity_subscribe_rooms_lists
    }

    private val adapter = AccessRecordAdapter()

    // Starts at 1 for the initial load; only onLoadMore changes it.
    private var pageNumber = 1

    private var viewModel: PartyRelatedListViewModel? = null

    /**
     * The adapter is handed this same list in setupRecyclerView, so the observer changes it in
     * place and the adapter sees the changes.
     */
    private var records = ArrayList<AccessRecord>()

    private var loadingTip: LoadingTip? = null

    private lateinit var recyclerView: IRecyclerView

    override fun initData(bundle: Bundle?) {
        initToolbarById(R.string.title_subscription)
        loadingTip = findViewById<LoadingTip>(R.id.loadingTip)
        recyclerView = findViewById<IRecyclerView>(R.id.recycler_view)!!
        loadingTip?.setLoadingTip(LoadingTip.LoadStatus.loading)
        setupRecyclerView()
        // Must come before the load below: it is what creates viewModel, and without it the safe
        // call would skip the request.
        observeViewModel()
        viewModel?.loadSubscribeRooms(pageNumber)
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_SUBSCRIBE_MORE)
    }

    private fun observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(PartyRelatedListViewModel::class.java)
        // hasMore marks a page after the first: it is appended; the first page replaces the list.
        viewModel?.subscribeRoomsEvents!!.observe(this, Observer { result ->
            result?.apply {
                if (rooms.isNotEmpty()) {
                    if (!hasMore) {
                        // The loading tip is finished only by a first page that has rooms.
                        loadingTip?.setLoadingTip(LoadingTip.LoadStatus.finish)
                        records.clear()
                    }
                    for (room in rooms) {
                        val record = AccessRecord()
                        record.from = AccessRecord.FROM_LIST
                        record.liveRoomMini = room
                        // records.size is read before the add, so backgrounds cycle 1, 2, 3, 1, …
                        // in list order and keep the cycle across pages: the fourth record (size
                        // 3) gets 3 % 3 + 1 = 1.
                        record.bgIndex = records.size % 3 + 1
                        records.add(record)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    // An empty first page shows the empty state; an empty later page only ends
                    // paging.
                    if (!hasMore) {
                        loadingTip?.setLoadingTip(LoadingTip.LoadStatus.empty)
                    }
                    recyclerView.setLoadMoreEnabled(false)
                }
            }
        })
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setOnLoadMoreListener(this)
        adapter.setRecords(records)
        adapter.setSubscribed(true)
        recyclerView.adapter = adapter
    }

    override fun onLoadMore(loadMoreView: View?) {
        // The counter moves before the request, so page 2 is asked for on the first scroll to the
        // end.
        pageNumber++
        viewModel?.loadSubscribeRooms(pageNumber)
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.apply {
                startActivity(Intent(context, SubscribeRoomsListsActivity::class.java))
            }
        }
    }
}
