/*
 * Shows a paged vertical list of followed users fetched through PartyRelatedListViewModel.
 * initData finds the views, shows the loading tip, attaches the adapter, subscribes to the view
 * model and only then asks for the first page. Each load-more raises pageNumber and asks the view
 * model for that page. The observer merges each result into followUsers, the same list object the
 * adapter reads, and then notifies the adapter. Opening the screen also logs a tracker event.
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
import com.dallevex.omhcg.hcg.LiveFollowUser
import com.dallevex.omhcg.model.viewmodels.PartyRelatedListViewModel
import com.dallevex.omhcg.ui.adapter.MyFollowAdapter
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import com.dallevex.omhcg.view.LoadingTip
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener
import com.dallevex.omhcg.view.recyclerview.IRecyclerView

class MyAttentionActivity : BaseActivity(), OnLoadMoreListener {

    override fun getBackIconRes(): Int = R.drawable.ic_return

    override fun getLayoutId(): Int {
        return R.layout.activity_my_attent
    }

    private val adapter = MyFollowAdapter()

    /**
     * Page requested next: the first load asks for page 1, and onLoadMore raises it before each
     * later request, so the first scroll to the end asks for page 2.
     */
    var pageNumber = 1

    private var viewModel: PartyRelatedListViewModel? = null

    /**
     * The adapter is given this exact list object in setupRecyclerView, so the observer changes it
     * in place with clear and addAll; assigning a new list here would leave the adapter showing
     * the old one.
     */
    var followUsers = ArrayList<LiveFollowUser>()

    private var loadingTip: LoadingTip? = null

    private lateinit var recycler_view: IRecyclerView

    override fun initData(bundle: Bundle?) {
        initToolbarById(com.dallevex.omhcg.R.string.my_attention)
        loadingTip = findViewById<LoadingTip>(R.id.loadingTip)
        recycler_view = findViewById<IRecyclerView>(R.id.recycler_view)!!
        loadingTip?.setLoadingTip(LoadingTip.LoadStatus.loading)
        setupRecyclerView()

        // Must run before loadFollowList, because that call goes through viewModel?. and would
        // silently do nothing while viewModel is still null.
        observeViewModel()

        loadFollowList()

        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_FOLLOWED_LIST)
    }

    private fun observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(PartyRelatedListViewModel::class.java)

        // A non-empty page is appended on load-more and replaces the list on the first load; an
        // empty page stops further load-more, and only on the first load shows the empty tip.
        // The event's hasMore is set for every page after the first, i.e. for a load-more.
        viewModel?.followUserEvents!!.observe(this, Observer { result ->
            result?.apply {
                if (users.isNotEmpty()) {
                    if (hasMore) {
                        followUsers.addAll(result.users)
                    } else {
                        loadingTip?.setLoadingTip(LoadingTip.LoadStatus.finish)
                        followUsers.clear()
                        followUsers.addAll(result.users)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    if (!hasMore) {
                        loadingTip?.setLoadingTip(LoadingTip.LoadStatus.empty)
                    }
                    // Nothing in this class turns load-more back on, so after one empty page no
                    // further pages are requested.
                    recycler_view.setLoadMoreEnabled(false)
                }
            }
        })
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.setOnLoadMoreListener(this)
        adapter.followUsers = followUsers
        recycler_view.adapter = adapter
    }

    override fun onLoadMore(loadMoreView: View?) {
        pageNumber++
        loadFollowList()
    }

    private fun loadFollowList() {
        viewModel?.loadFollowUsers(pageNumber)
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.apply {
                startActivity(Intent(context, MyAttentionActivity::class.java))
            }
        }
    }

}
