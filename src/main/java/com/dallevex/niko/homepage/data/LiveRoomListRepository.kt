/*
 * A singleton object that builds one WUP request per call, stamps it with the current user id, and
 * hands it to a Retrofit service made on first use. Each method waits on the returned Observable
 * with blockingFirst and returns the TafResponse wrapper as it is, so checking the server's code
 * is left to the caller.
 */
package com.dallevex.niko.homepage.data

import com.dallevex.niko.voiceroom.api.NikoVoiceRoomListApi
import com.dallevex.omhcg.hcg.CommonReq
import com.dallevex.omhcg.hcg.GetLiveRoomInfoRsp
import com.dallevex.omhcg.hcg.GetSubscribeRoomsRsp
import com.dallevex.omhcg.hcg.LiveRoomListTabReq
import com.dallevex.omhcg.hcg.LiveRoomListTabRsp
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.taf.TafResponse
import com.dallevex.omhcg.ui.login.user.persistence.UserManager

/**
 * The party tab's room lists over WUP (servant hcgliveui). Every call blocks until the answer
 * arrives, so callers run it off the main thread (the fragments use Dispatchers.IO); a network or
 * decoding failure is thrown to the caller.
 */
object LiveRoomListRepository {

    /**
     * Kotlin's default lazy is synchronized, so the service is created once even when two IO
     * threads call in together.
     */
    private val service: NikoVoiceRoomListApi.Service by lazy {
        RetrofitManager.getInstance().create(NikoVoiceRoomListApi.Service::class.java)
    }

    /**
     * One page of a tab's rooms. pageNum counts from 1; coverId is the cursor of the page before
     * (the lAnchorId of its answer, 0 for the first page) and travels in the request's version;
     * gid filters by game (the tab's sub-tab), null or 0 for all games. Only useCache 0 (always
     * ask the server) is used.
     */
    fun getRoomListByTab(useCache: Int, pageNum: Int, count: Int, coverId: Long, gid: Int?,
                         tabType: Int): TafResponse<LiveRoomListTabRsp> {
        val req = LiveRoomListTabReq()
        // The user id is read anew on every call rather than cached here.
        req.tId = UserManager.getUserIdModel()
        req.pageNum = pageNum
        req.pageSize = count
        req.version = coverId
        req.tabType = tabType
        // Example: gid null and gid 0 both send subTabType 0.
        req.subTabType = gid ?: 0
        // blockingFirst rethrows an error from the stream, and throws NoSuchElementException if
        // the stream completes without an item.
        return service.getLiveRoomListTab(req).blockingFirst()
    }

    /**
     * The followed anchors now live and the banners above the room list.
     */
    fun applyFollowedTafRsp(): TafResponse<GetLiveRoomInfoRsp> {
        val req = CommonReq()
        req.tId = UserManager.getUserIdModel()
        return service.getLiveRoomInfoTab(req).blockingFirst()
    }

    /**
     * The rooms the user subscribed to, for the row at the top of the party tab.
     */
    fun applySubscribeRoomsTafRsp(): TafResponse<GetSubscribeRoomsRsp> {
        val req = CommonReq()
        req.tId = UserManager.getUserIdModel()
        return service.getSubscribeRoomsIndex(req).blockingFirst()
    }
}
