/*
 * Shows a live room's details screen: cover, title, ID, subscriber count, owner and admin lists,
 * and a subscribe toggle. The activity sends requests through LivingRoomCommonViewModel and
 * redraws from the LiveData it observes. Room info, members, subscription results and cover
 * updates each arrive through their own observer. When the viewer owns the room, it can also
 * change the cover and title and long-press an admin to act on them. Title changes made elsewhere
 * come back as an EventBus notice, so registration in initData is paired with unregistration in
 * onDestroy.
 */
package com.dallevex.omhcg.ui.room

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View

import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.LivingRoomCommonViewModel
import com.dallevex.niko.livingroom.focus_guide.NikoCancelSubscribeDialog
import com.dallevex.niko.livingroom.manager.LivingRoomManager
import com.dallevex.niko.livingroom.utils.LivingRoomReportEventUtil
import com.dallevex.niko.livingroom.utils.ShareUtil
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.BaseActivity
import com.dallevex.omhcg.base.BaseConfig
import com.dallevex.omhcg.base.LoadingDialog
import com.dallevex.omhcg.base.StringUtil
import com.dallevex.omhcg.base.StringUtils
import com.dallevex.omhcg.base.language.LanguageUtil
import com.dallevex.omhcg.hcg.LiveRoomRsp
import com.dallevex.omhcg.hcg.RoomThemeUpdateNotice
import com.dallevex.omhcg.hcg.UserMini
import com.dallevex.omhcg.manager.GuestLoginManager
import com.dallevex.omhcg.manager.ServerGlobalSettingManager
import com.dallevex.omhcg.ui.login.user.UserClient
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy
import com.dallevex.omhcg.util.Callback
import com.dallevex.omhcg.util.ClickFilter
import com.dallevex.omhcg.util.DateTime
import com.dallevex.omhcg.util.imageloader.GlideImageLoader
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import com.dallevex.omhcg.view.RoomAdminOperationPopupMenu
import com.dallevex.omhcg.view.util.DialogUtil

import huya.com.libcommon.datastats.NikoTrackerManager
import huya.com.libcommon.eventbus.EventBusManager
import huya.com.libcommon.utils.ToastUtil

import io.reactivex.functions.Consumer

import java.io.File


import org.greenrobot.eventbus.Subscribe
import android.widget.ImageView
import android.widget.TextView
import org.json.JSONObject

class RoomInfoActivity : BaseActivity() {

    /**
     * Latest known title, passed on when opening the rename screen; set from the launch intent,
     * room info and theme notices.
     */
    private var roomTheme: String? = null
    /**
     * Stays null until observeViewModel runs, so every earlier call through the safe operator does
     * nothing.
     */
    private var viewModel: LivingRoomCommonViewModel? = null
    /**
     * Copied from the last rendered LiveRoomRsp.subscribe, and only for rooms the viewer does not
     * own. It decides whether a tap on the subscribe button unsubscribes or subscribes.
     */
    private var subscribed: Boolean = false
    /**
     * Remains -1 when the launch intent carries no room ID extra.
     */
    private var roomId: Long = -1
    var ownerAdapter: UserInfoAdapter = UserInfoAdapter()
    private var adminAdapter: UserInfoAdapter = UserInfoAdapter()
    /**
     * Holds the URL returned by the last cover upload; it may be null or empty if the upload
     * returned nothing.
     */
    var coverUrl: String? = ""
    private lateinit var iv_admin_help: View
    private lateinit var iv_edit_title: View
    private lateinit var iv_room_cover: ImageView
    private lateinit var iv_sub_room: View
    private lateinit var rl_title_admin: View
    private lateinit var rv_admins: RecyclerView
    private lateinit var rv_owner: RecyclerView
    private lateinit var tv_edit: TextView
    private lateinit var tv_id: TextView
    private lateinit var tv_room_title: TextView
    private lateinit var tv_sub_counts: TextView


    override fun initData(bundle: Bundle?) {
        EventBusManager.register(this)
        intent?.run {
            // Extras are read with ChangeRoomNameActivity's key constants, not with this class's
            // companion keys.
            roomId = getLongExtra(ChangeRoomNameActivity.roomIdKey, -1)
            roomTheme = getStringExtra(ChangeRoomNameActivity.roomNameKey)
        }
        initToolbarById(R.string.room_info_title)
        iv_admin_help = findViewById<View>(R.id.iv_admin_help)!!
        iv_edit_title = findViewById<View>(R.id.iv_edit_title)!!
        iv_room_cover = findViewById<ImageView>(R.id.iv_room_cover)!!
        iv_sub_room = findViewById<View>(R.id.iv_sub_room)!!
        rl_title_admin = findViewById<View>(R.id.rl_title_admin)!!
        rv_admins = findViewById<RecyclerView>(R.id.rv_admins)!!
        rv_owner = findViewById<RecyclerView>(R.id.rv_owner)!!
        tv_edit = findViewById<TextView>(R.id.tv_edit)!!
        tv_id = findViewById<TextView>(R.id.tv_id)!!
        tv_room_title = findViewById<TextView>(R.id.tv_room_title)!!
        tv_sub_counts = findViewById<TextView>(R.id.tv_sub_counts)!!
        iv_sub_room.setOnClickListener {
            // When already subscribed, the user must confirm in a dialog before the unsubscribe
            // request is sent; dismissing or cancelling sends nothing.
            if (subscribed) {
                val nikoCancelSubscribeDialog = NikoCancelSubscribeDialog()
                nikoCancelSubscribeDialog.setListener(object : NikoCancelSubscribeDialog.Listener {
                    override fun onNegativeClick(view: View) {
                    }

                    override fun onPositiveClick(view: View) {
                        // 2: unsubscribe
                        viewModel?.subscribeRoom(roomId, 2)
                    }

                    override fun onDismissed() {

                    }
                })
                nikoCancelSubscribeDialog.show(supportFragmentManager, "NikoCancelSubscribeDialog")
            } else {
                // Special users get the guest upgrade prompt, and no subscribe request is sent for
                // them.
                if (UserManager.isSpecialUser()) {
                    GuestLoginManager.getInstance().showImproveLoginDialogFull(this@RoomInfoActivity
                            , ClickFilter()
                            , R.string.livingroom_follow_guest_improve
                            , R.drawable.livingroom_guest_improve_bg)
                    return@setOnClickListener
                }
                // Records the source as 2 before the subscribe request, so the report the view
                // model produces can carry it.
                LivingRoomReportEventUtil.setSourceFrom(2)
                // 1: subscribe
                viewModel?.subscribeRoom(roomId, 1)
            }

        }
        initOwnerList()
        initAdminList()
        // Must run before refreshRoom and requestRoomMembers, because it creates the view model
        // those calls go through.
        observeViewModel()
        refreshRoom()
        viewModel?.requestRoomMembers(roomId)
        iv_admin_help.setOnClickListener {
            // The global setting is expected to be a JSON string with an adminIntroUrl field. A
            // missing field or malformed JSON throws, the exception is caught and printed, and no
            // page opens. The page opens at that URL with "?lang=" and the system language code
            // appended.
            val liveRoomSetting = ServerGlobalSettingManager.getInstance().getSetting("live_room_setting")
            LogUtils.d("live_room_setting:" + liveRoomSetting)
            if (!StringUtil.isEmpty(liveRoomSetting)) {
                try {
                    var adminIntroUrl = JSONObject(liveRoomSetting).getString("adminIntroUrl")
                    adminIntroUrl?.let {
                        OmhcgWebActvitiy.launchWeb(this@RoomInfoActivity, it + "?lang="+LanguageUtil.getSystemLanguageCode())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    /**
     * EventBus delivers theme changes here, so the displayed title and the title passed to the
     * rename screen stay in step.
     */
    @Subscribe
    fun onRoomThemeUpdated(notice: RoomThemeUpdateNotice) {
        tv_room_title.text = "${notice.roomTheme}"
        roomTheme = notice.roomTheme
    }


    private fun refreshRoom() {
        viewModel?.requestLiveRoomInfo(roomId)
    }

    /**
     * Runs on every room-info emission: at start, on resume, after subscribe or unsubscribe, and
     * after a cover update. Each run replaces the click listeners set by the run before.
     */
    private fun renderRoomView(b: LiveRoomRsp) {
        var img = b.sOpenScreenshot
        // The value 11 is passed as the rounded-corner size, with a default drawable used when
        // there is no screenshot.
        GlideImageLoader.loadRoundedCornersSized(iv_room_cover, img, 11, R.drawable.ic_liveroom_cover_default)
        tv_room_title.text = "${b.sRoomTheme}"
        roomTheme = b.sRoomTheme
        val string = resources.getString(R.string.mine_center_id)
        val text = String.format(string, roomId)
        tv_id.setText(text)
        // The tag keeps the bare ID string so the copy handler below can copy it without parsing
        // the formatted label.
        tv_id.tag = roomId.toString()
        // Owner view: editing is shown and subscribing is hidden. Non-owner view: the reverse,
        // with the button drawable and the subscribed flag following b.subscribe.
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            iv_edit_title.visibility = View.VISIBLE
            iv_sub_room.visibility = View.GONE
            tv_edit.visibility = View.VISIBLE
            // An audit status of 1 changes the edit label and, in the click handler below, blocks
            // picking a new cover.
            if (b.coverAuditStatus == 1) {
                tv_edit.setText(R.string.roominfoactivity_audio)
            } else {
                tv_edit.setText(R.string.room_info_edit)
            }
            iv_room_cover.setOnClickListener {
                if (b.coverAuditStatus == 1) {
                    ToastUtil.showLong(R.string.roominfoactivity_audio_tip)
                    return@setOnClickListener
                }
                // The avatar dialog returns a picked image path. Null or empty paths are ignored;
                // any other path is uploaded.
                DialogUtil.showAvatarDialog(this,-1, object : Callback<String>{
                    override fun onCallback(path: String?) {
                        handleCover(path)
                    }

                    private fun handleCover(path: String?){
                        if(!StringUtil.isEmpty(path)) {
                            uploadCover(path!!)
                        }
                    }

                })
            }
            iv_edit_title.setOnClickListener {
                ChangeRoomNameActivity.start(this@RoomInfoActivity, roomId, roomTheme)
            }
            tv_room_title.setOnClickListener {
                ChangeRoomNameActivity.start(this@RoomInfoActivity, roomId, roomTheme)
            }
        } else {
            iv_edit_title.visibility = View.GONE
            iv_sub_room.visibility = View.VISIBLE
            tv_edit.visibility = View.GONE
            if (b.subscribe) {
                iv_sub_room.setBackgroundResource(R.drawable.ic_unsub_room)
                subscribed = true
            } else {
                iv_sub_room.setBackgroundResource(R.drawable.ic_sub_room)
                subscribed = false
            }
        }

        tv_id.setOnClickListener {
            val tag = it.tag
            // Only a non-empty String tag is copied, so the handler does nothing before
            // renderRoomView has set the tag.
            if (tag is String && !TextUtils.isEmpty(tag)) {
                ShareUtil.copyToClipboard(tag)
                ToastUtil.showShort(R.string.niko_copy_id_tips)
                NikoTrackerManager.getInstance().onEvent(EventEnum.USR_CLICK_IDCOPY,"where","userdetails"
                        ,"roomtype",LivingRoomManager.getInstance().getLinkStatus().toString())

            }
        }

    }

    private fun uploadCover(path: String) {
        val file = File(path)
        val size = file.length()
        // Files over 5,000,000 bytes or under 1,000 bytes are rejected with the same toast. For
        // example, a 6,000,000-byte or an 800-byte file stops here, and a 2,000,000-byte file goes
        // on to upload.
        if (size > 5000000) {
            ToastUtil.showShort(resources.getString(R.string.niko_photo_exceeds_size_limit_tips))
            return
        }
        if (size < 1000) {
            ToastUtil.showShort(resources.getString(R.string.niko_photo_exceeds_size_limit_tips))
            return
        }
        val time = System.currentTimeMillis()
        val month = DateTime.MONTH_FORMAT.format(time)
        LoadingDialog.show(this)
        // The object key is built as image/live/<month>/<current millis>/<user id>.jpg. The
        // millisecond timestamp makes repeated uploads by the same user use different keys.
        addDisposable(UserClient.getUploadedFaceUrl(StringUtils.formatString("image/live/%s/%s/%s.jpg",
                month,
                time,
                UserManager.getUserId()),
                file.absolutePath,
                BaseConfig.uploadFaceImgBucket)
                .subscribe(Consumer {
                    // The returned URL is shown and the loading dialog dismissed before the empty
                    // check. An empty result therefore still reaches the image loader, but the
                    // room info is not updated.
                    coverUrl = it
                    GlideImageLoader.loadRoundedCorners(iv_room_cover, coverUrl, 11)
                    LoadingDialog.dismissDelayed()
                    if (coverUrl == null || coverUrl?.isEmpty() == true) {
                        return@Consumer
                    }
                    // The update result comes back through getUpdateRoomInfoEvent, which shows a
                    // toast and refetches the room info.
                    viewModel?.updateRoomInfo (coverUrl, roomId)
                }, Consumer {
                    LogUtils.e(it)
                    LoadingDialog.dismissDelayed()
                    ToastUtil.showShort(resources.getString(R.string.cover_upload_fail))
                })
        )
    }

    private fun initAdminList() {
        // Only owners get the long-press menu on admins; for other viewers the admin list is
        // display-only.
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            adminAdapter.setOnItemLongClickListener {
                var tag = it.tag
                // Each row view's tag is expected to hold its UserMini. Rows without one are
                // ignored, yet the press still counts as handled.
                if (tag is UserMini) {
                    it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    tryShowOperationList(it, tag)
                }
                true
            }
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv_admins.layoutManager = linearLayoutManager
        rv_admins.adapter = adminAdapter
    }

    private fun tryShowOperationList(it: View, u: UserMini) {
        val popupMenu = RoomAdminOperationPopupMenu(it.context)
        popupMenu.clickListener = View.OnClickListener {
            popupMenu.dismiss()
            LoadingDialog.show(this@RoomInfoActivity)
            // doFinally dismisses the loading dialog after either success or error.
            val disposable =
                    UserClient.operLiveRoomAdmin2(2, u.udbId)
                            .doFinally { LoadingDialog.dismissDelayed() }
                            .subscribe({
                                // On success the admin is removed from the local list, with no
                                // refetch, and the admin header is hidden once the list is empty.
                                // Code 1900 shows the admin-limit toast; other codes show their
                                // raw number.
                                if (it.isSuccess) {
                                    ToastUtil.showShort(R.string.success)
                                    adminAdapter.removeUser(u)
                                    if(adminAdapter.itemCount == 0){
                                        rl_title_admin.visibility = View.GONE
                                    }
                                } else if (it.code == 1900) {
                                    ToastUtil.showShort(R.string.toast_admin_max)
                                } else {
                                    ToastUtil.showShort("Error:" + it.code)
                                }
                            }, {
                                LogUtils.tag("RoomInfoActivity").e(it)
                            })
            addDisposable(disposable)
        }
        popupMenu.updateSize()
        popupMenu.showNearView(it)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room_info
    }

    override fun getBackIconRes(): Int {
        return R.drawable.ic_return
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request code 201 are not passed to the avatar dialog. Every result still
        // reaches the superclass.
        if (requestCode != 201) {
            DialogUtil.findAvatarDialog(this)?.handleActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initOwnerList() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv_owner.layoutManager = linearLayoutManager
        rv_owner.adapter = ownerAdapter
    }

    private fun observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(LivingRoomCommonViewModel::class.java)
        // The !! throws if a LiveData getter returns null. Subscription type 1 is a subscribe and
        // type 2 an unsubscribe, matching the values sent from the subscribe button.
        viewModel?.getSubscriptionState()!!.observe(this, Observer {
            if (it!!.type == 1) {
                ToastUtil.showShort(getString(R.string.living_room_sub_room_success))
                refreshRoom()
                // The report type starts at 1 and becomes 2 in landscape layout. Broadcasting then
                // overrides both with 3, so a broadcasting landscape session reports 3.
                var reportType: Int = 1
                if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
                    reportType = 2
                } else if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
                    // portrait keeps the default report type
                }
                if (LivingRoomManager.getInstance().isBroadcasting()) {
                    reportType = 3
                }
                // The count is read from the living-room manager's room properties, not from this
                // screen's data, and falls back to 0 when those properties are null.
                var onLines =
                        if (LivingRoomManager.getInstance().roomInfoProperty.propertiesValue != null) {
                            LivingRoomManager.getInstance().roomInfoProperty.propertiesValue!!.subscribeCount
                        } else {
                            0
                        }
                // A failed subscribe is reported with the error message in the last argument,
                // where a success passes 0.
                if (it.subscribed) {
                    LivingRoomReportEventUtil.reportSubscribeRoom(true, reportType, roomId, onLines, 0)
                } else {
                    LivingRoomReportEventUtil.reportSubscribeRoom(false, reportType, roomId, onLines, it.errorMessage)
                }
            } else if (it.type == 2) {
                ToastUtil.showShort(getString(R.string.living_room_unsub_room_success))
                refreshRoom()
            }
        })

        viewModel?.getRoomInfoEvent()!!.observe(this, Observer {
            it?.run {
                // An empty member list keeps whatever owners were shown before, while an empty
                // guest list hides the admin header.
                if (!it.members.isEmpty()) {
                    ownerAdapter.setUsers(it.members)
                }
                if (!it.guests.isEmpty()) {
                    rl_title_admin.visibility = View.VISIBLE
                    adminAdapter.setUsers(it.guests)
                } else {
                    rl_title_admin.visibility = View.GONE
                }
                tv_sub_counts.text = "${it.subscriberCount}"
            }

        })

        viewModel?.getLiveRoomInfo()!!.observe(this, Observer {
            it?.run {
                renderRoomView(it)
                // The cohost flag in the living-room manager follows this room's subscribe state
                // each time the room info arrives.
                LivingRoomManager.getInstance().setCohostEnabled(it.subscribe)
            }

        })

        viewModel?.getUpdateRoomInfoEvent()!!.observe(this, Observer {
            it?.run {
                if (it.success) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SAVE_ROOMCOVER, LivingRoomManager.getInstance().getLivingRoleCode())
                    ToastUtil.showShort(getString(R.string.living_room_update_roomcover_success))
                } else {
                    ToastUtil.showShort(getString(R.string.living_room_update_roomcover_fail))
                }
                // The room info is refetched after both success and failure, so the cover shown
                // comes from the server.
                viewModel?.requestLiveRoomInfo(roomId)
            }
        })

    }


    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so changes made on the rename screen or elsewhere appear when
        // the user returns.
        viewModel?.requestLiveRoomInfo(roomId)
    }


    companion object {
        const val TAG = "RoomInfoActivity"
        var roomIdKey = "room_Id"
        var roomNameKey = "room_name"
        /**
         * These extras are put under this class's own key constants, which are separate from the
         * ChangeRoomNameActivity keys that initData reads.
         */
        fun start(context: Context, roomId: Long, sThemName: String) {
            var intent = Intent(context, RoomInfoActivity::class.java)
            intent.putExtra(roomIdKey, roomId)
            intent.putExtra(roomNameKey, sThemName)
            context.startActivity(intent)
        }
    }
}
