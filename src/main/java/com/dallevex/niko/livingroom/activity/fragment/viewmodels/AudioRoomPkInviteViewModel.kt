/*
 * Backs a PK invite list by fetching pages of invitee rooms, keeping them in inviteeList and
 * reporting each outcome as an integer status through resultLiveData. Callers set recent and
 * keyword, then call fetchList() for a first page and fetchList(true) for later ones. The page
 * field is the shared cursor between these calls. invitePk sends one invitation and hands a result
 * code to a Consumer. Each subscription is registered through addDisposable.
 */
package com.dallevex.niko.livingroom.activity.fragment.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.support.annotation.IntDef
import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomService
import com.dallevex.omhcg.hcg.InvitePkReq
import com.dallevex.omhcg.hcg.InviteeRoomElement
import com.dallevex.omhcg.hcg.QueryRoomListReq
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.RxThreadComposeUtil
import huya.com.libcommon.mvvmbase.BaseViewModel
import io.reactivex.functions.Consumer
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class AudioRoomPkInviteViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "AudioRoomPkInviteViewModel"

        const val STATE_IDLE = 0
        const val STATE_LOADING = 2
        const val STATE_REFRESHED = 3 //加载完成
        const val STATE_INVITED = 4
        const val STATE_HAS_MORE = 5
        const val STATE_EMPTY = 6
        const val STATE_ERROR = 7

        private const val PAGE_SIZE = 10
    }

    @IntDef(STATE_IDLE, STATE_LOADING, STATE_REFRESHED, STATE_INVITED, STATE_HAS_MORE, STATE_EMPTY, STATE_ERROR)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status

    /**
     * Holds rooms across pages: replaced on refresh, appended on load-more.
     */
    val inviteeList = ArrayList<InviteeRoomElement>()//list
    val resultLiveData = MutableLiveData<Int>()//请求结果
    val selectedIds = hashSetOf<String>()

    var recent = false
    var keyword: String? = null

    /**
     * Next page index to request: reset to 0 on refresh and incremented only after a page is
     * stored.
     */
    private var page:Int = 0 //分页id


    init {
        clearList()
    }

    private fun clearList() {
        inviteeList.clear()
    }

    fun fetchList(isLoadMore:Boolean = false) {

        // A refresh restarts the cursor before the request, so a later load-more continues from
        // page 1.
        if(isLoadMore == false){
            page=0
        }

        // A negative cursor posts STATE_EMPTY without any network call.
        if (page < 0) {
            resultLiveData.value = STATE_EMPTY
            return
        }

        // The request takes the current user, the cursor, a fixed page size of 10, and recent and
        // keyword as they are when fetchList is called.
        val req = QueryRoomListReq()
        req.tId = UserManager.getUserIdModel()
        req.page = page
        req.pageSize = PAGE_SIZE
        req.recent = recent
        req.keyword = keyword

        LogUtils.tag(TAG).i("fetchList req = $req")
        // The callbacks set resultLiveData.value, which LiveData allows only on the main thread,
        // so the thread composer must deliver results there.
        addDisposable(RetrofitManager.getInstance()
                .create(LivingRoomService::class.java)
                .queryInviteRoomList(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe(Consumer { rsp ->
                    LogUtils.tag(TAG).i("fetchList code = ${rsp.code}")
                    // Only code 0 counts as success, and any other code takes the failure branch.
                    if (rsp.code == 0) {
                        val results = rsp.data.list
                        LogUtils.tag(TAG).i("result size is " + results.size+",lSeed is "+page)
                        LogUtils.tag(TAG).i("listResult =  $results")
                        // The old rows are cleared only when the response arrives, so they stay
                        // visible while loading; an empty first page still posts STATE_REFRESHED.
                        if(isLoadMore == false){
                            clearList()
                            inviteeList.addAll(results)
                            // Example: a refresh gets 10 rooms from page 0, so the list holds 10
                            // and page becomes 1, and the next load-more asks for page 1.
                            page++
                            resultLiveData.value = STATE_REFRESHED
                        } else {
                            // An empty load-more page posts STATE_EMPTY and leaves page unchanged,
                            // so another load-more requests the same page again.
                            if (results.isEmpty()) {
                                resultLiveData.value = STATE_EMPTY
                            } else {
                                inviteeList.addAll(results)
                                page++
                                resultLiveData.value = STATE_HAS_MORE
                            }
                        }
                    } else {
                        //加载更多失败时仍置为可加载更多状态
                        if(isLoadMore){
                            resultLiveData.value = STATE_HAS_MORE
                        }else{
                            resultLiveData.value = STATE_ERROR
                        }
                    }
                }, Consumer {throwable ->
                    LogUtils.tag(TAG).e(throwable)

                    //加载更多失败时仍置为可加载更多状态
                    if(isLoadMore){
                        resultLiveData.value = STATE_HAS_MORE
                    }else{
                        resultLiveData.value = STATE_ERROR
                    }
                }))
    }

    /**
     * Sends an invitation for the element's anchor and room; the callback gets the server's code,
     * or -1 if the request throws.
     */
    fun invitePk(element: InviteeRoomElement, callback:Consumer<Int>) {

        var req = InvitePkReq()
        req.tId = UserManager.getUserIdModel()
        req.inviteeAnchorId = element.anchorId
        req.inviteeRoomId = element.roomId

        addDisposable(RetrofitManager.getInstance()
                .create(LivingRoomService::class.java)
                .invitePk(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe(Consumer { rsp ->
                    LogUtils.tag(TAG).i("invitePk element = $element, result code = ${rsp.code}")
                    callback.accept(rsp.code)
                }, Consumer {throwable ->
                    callback.accept(-1)
                    LogUtils.tag(TAG).i(throwable)
                }))
    }
}
