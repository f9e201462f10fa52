/*
 * Shows a paged list of the rooms the user entered, grouped by day. initData shows the loading
 * tip, sets up the list, starts observing the view model and asks for the first page with cursor
 * 0; onLoadMore asks again with the stored cursor. Each answer is appended through addRooms, which
 * inserts a date row whenever the day changes. The adapter shares the records list, so
 * notifyDataSetChanged is enough to show new rows. An empty answer stops loading more and, on the
 * first page, shows the empty tip.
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
import com.dallevex.omhcg.hcg.AccessRoom
import com.dallevex.omhcg.model.entity.AccessRecord
import com.dallevex.omhcg.model.viewmodels.PartyRelatedListViewModel
import com.dallevex.omhcg.ui.adapter.AccessRecordAdapter
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import com.dallevex.omhcg.view.LoadingTip
import com.dallevex.omhcg.view.recyclerview.IRecyclerView
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The voice rooms the user visited lately, newest first, under a title row for each day. The
 * list pages by the cursor (lastId) the server returns.
 */
class AccessRecordsActivity : BaseActivity(), OnLoadMoreListener {

    override fun getBackIconRes(): Int = R.drawable.ic_return

    override fun getLayoutId(): Int {
        return R.layout.activity_access_records
    }

    /**
     * Shares the records list through setRecords, so changes to records appear after
     * notifyDataSetChanged.
     */
    private val adapter = AccessRecordAdapter()

    /**
     * Created in observeViewModel; calls made before that are skipped by the safe calls.
     */
    private var viewModel: PartyRelatedListViewModel? = null

    private var records = ArrayList<AccessRecord>()

    // 0 asks for the first page; each answer gives the cursor of the next one.
    private var lastId = 0L

    /**
     * Kept across pages, so a day split over two pages gets only one title row.
     */
    private var lastTitle: String? = null

    private var loadingTip: LoadingTip? = null

    private lateinit var recyclerView: IRecyclerView

    override fun initData(bundle: Bundle?) {
        initToolbarById(R.string.title_access_records)
        loadingTip = findViewById<LoadingTip>(R.id.loadingTip)
        recyclerView = findViewById<IRecyclerView>(R.id.recycler_view)!!
        loadingTip?.setLoadingTip(LoadingTip.LoadStatus.loading)
        setupRecyclerView()
        observeViewModel()
        // Must follow observeViewModel, which creates viewModel; before that this call would do
        // nothing.
        viewModel?.loadAccessRooms(lastId)
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_RECORD_LIST)
    }

    private fun observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(PartyRelatedListViewModel::class.java)
        viewModel?.accessRecordsEvents!!.observe(this, Observer { result ->
            result?.apply {
                // Judged before lastId is updated below: only the answer to the request with
                // cursor 0 counts as the first page.
                val firstPage = this@AccessRecordsActivity.lastId == 0L
                if (rooms.isNotEmpty()) {
                    if (firstPage) {
                        // A first page replaces the list and forgets the last title, so its first
                        // day gets a title again.
                        records.clear()
                        lastTitle = null
                        loadingTip?.setLoadingTip(LoadingTip.LoadStatus.finish)
                    }
                    addRooms(rooms)
                    adapter.notifyDataSetChanged()
                    // The cursor only moves on a non-empty answer.
                    this@AccessRecordsActivity.lastId = result.lastId
                } else {
                    if (firstPage) {
                        loadingTip?.setLoadingTip(LoadingTip.LoadStatus.empty)
                    }
                    // Nothing in this screen turns loading more back on, so an empty page ends
                    // paging.
                    recyclerView.setLoadMoreEnabled(false)
                }
            }
        })
    }

    /**
     * Adds the rooms, each day's first one after a title row with its date; the row backgrounds
     * take turns.
     */
    private fun addRooms(rooms: List<AccessRoom>) {
        for (room in rooms) {
            val title = dayOf(room.ts)
            // Compares only with the previous title, so rooms of one day must arrive together to
            // share a title.
            if (title != lastTitle) {
                val titleRecord = AccessRecord()
                titleRecord.showTitle = true
                titleRecord.title = title
                records.add(titleRecord)
                lastTitle = title
            }
            val record = AccessRecord()
            record.accessRoom = room
            // Counts title rows too and uses the size before adding, giving 1 to 3: after one
            // title row, the next rooms get 2, 3 and 1.
            record.bgIndex = records.size % 3 + 1
            records.add(record)
        }
    }

    private fun dayOf(ts: Long): String {
        // The time may come in seconds or in milliseconds.
        val millis = if (ts < 100000000000L) ts * 1000 else ts
        // Formatted in the device's default time zone, so the day boundaries follow the device.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setOnLoadMoreListener(this)
        adapter.setRecords(records)
        adapter.setSubscribed(false)
        recyclerView.adapter = adapter
    }

    override fun onLoadMore(loadMoreView: View?) {
        // Asks with the cursor of the last non-empty answer.
        viewModel?.loadAccessRooms(lastId)
    }

    companion object {
        /**
         * A null context does nothing.
         */
        fun start(context: Context?) {
            context?.apply {
                startActivity(Intent(context, AccessRecordsActivity::class.java))
            }
        }
    }
}
