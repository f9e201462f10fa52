/*
 * Bridges a game's voice-chat requests to VoiceChannelManager for one activity. Calls arrive
 * through handle and are posted to the main thread. There they act on one shared channel and its
 * sorted uid list, which joinChannel sets and leaveChannel clears. The same object is registered
 * as the channel's listener, so volume and mic events come back through onVolumeIndication and
 * onMicStatusChanged and are pushed to the game as JSON callbacks only while the lifecycle state
 * equals 1. joinChannel must run before the mic methods, which otherwise log an error and return;
 * opening the mic may first request RECORD_AUDIO, and onPermissionResult finishes that step.
 */
package com.dallevex.omhcg.ui.game.handler

import android.Manifest
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity

import com.apkfuns.logutils.LogUtils
import com.dallevex.omhcg.manager.VoiceChannelManager
import com.dallevex.omhcg.ui.game.AppCallInterface
import com.dallevex.omhcg.ui.game.GameLifecycle
import com.dallevex.omhcg.util.GsonUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import org.json.JSONArray
import org.json.JSONObject

class IndieGameVoiceApiHandler(
    gameLifecycle: GameLifecycle,
    appCallInterface: AppCallInterface,
    private val activity:AppCompatActivity) : ApiHandler(gameLifecycle, appCallInterface), VoiceChannelManager.ChannelListener {
    companion object {
        const val TAG="IndieGameVoiceApiHandler"

    }
    /**
     * Uids from the last joinChannel in ascending order; this order fixes both the channel id and
     * the order of entries in mic status reports.
     */
    private var channelUids: LongArray? = null

    /**
     * Channel acquired from VoiceChannelManager; every path that drops it first removes this
     * listener and releases it to the manager.
     */
    private var channel: VoiceChannelManager.Channel? = null

    /**
     * Subscription to lifecycle state, made in joinChannel and disposed in leaveChannel.
     */
    private var micStatusDisposable: Disposable? = null

    override fun getSupportedFuncNames(): Array<String> {
        return arrayOf("reqOpenMic","reqCloseMic","reqUserMicStatus","joinChannel","leaveChannel","isVoiceSupport")
    }

    /**
     * Every call is posted to the main thread, so the channel and uid fields are only touched
     * there; names not matched here, including isVoiceSupport, do nothing.
     */
    override fun handle(funcName: String?, callbackId: Int, jsonStr: String?) {
        when(funcName){
            "reqOpenMic"->{
                AndroidSchedulers.mainThread().scheduleDirect({openMic()})
            }
            "reqCloseMic"->{
                AndroidSchedulers.mainThread().scheduleDirect({closeMic()})
            }
            "reqUserMicStatus"->{
                AndroidSchedulers.mainThread().scheduleDirect({reportUserMicStatus()})
            }
            "joinChannel"->{
                // jsonStr is parsed inside the posted task as a JSON array of longs, such as
                // "[30,10,20]".
                AndroidSchedulers.mainThread().scheduleDirect({joinChannel(GsonUtil.fromJson(jsonStr, LongArray::class.java))})
            }
            "leaveChannel"->{
                AndroidSchedulers.mainThread().scheduleDirect({ leaveChannel() })
            }

        }
    }

    /**
     * Only isVoiceSupport answers synchronously, with "1"; every other name gives an empty string.
     */
    override fun handleAndReturn(funcName: String?, jsonStr: String?): String {
        return when(funcName){
            "isVoiceSupport"->{
                "1"
            }
            else-> ""
        }
    }
    /**
     * Releases the channel on pause but leaves channelUids and the state subscription in place.
     */
    override fun onPause() {
        super.onPause()
        this.channel?.let {
            it.removeListener(this)
            VoiceChannelManager.getInstance().releaseChannel(it)
            channel = null
        }
    }
    /**
     * A channel still held from an earlier join is released before the new one is acquired, so at
     * most one channel is held at a time.
     */
    private fun joinChannel(ls: LongArray) {
        this.channel?.let {
            LogUtils.tag(TAG).w("joinChannel mChannel != null")
            it.removeListener(this)
            VoiceChannelManager.getInstance().releaseChannel(it)
        }

        // Sorting makes the id independent of argument order: [30,10,20] and [10,20,30] both give
        // "10-20-30", so the same set of players maps to one channel.
        this.channelUids = ls.sortedArray()
        val channelId = channelUids!!.joinToString("-")
        this.channel = VoiceChannelManager.getInstance().acquireChannel(channelId)
        LogUtils.tag(TAG).i("joinChannel channelId=$channelId")

        this.channel!!.addListener(this)
        this.channel!!.updateUids(channelUids!!.toList())

        // Whenever the lifecycle state becomes 1 while a channel is held, the current mic status
        // is sent to the game again.
        this.micStatusDisposable = this.lifecycle.getStateObservable().subscribe {
            if (it != null && it == 1 && this.channel != null) {
                onMicStatusChanged()
            }
        }

    }

    private fun leaveChannel(){
        this.micStatusDisposable?.dispose()

        this.channel?.let {
            it.removeListener(this)
            VoiceChannelManager.getInstance().releaseChannel(it)
            this.channel = null
        }
        this.channelUids = null
    }

    /**
     * Needs a joined channel; if RECORD_AUDIO is missing it only requests it with code 100, and
     * onPermissionResult enables the mic later.
     */
    private fun openMic() {
        if (null == this.channel) {
            LogUtils.tag(TAG).e("mChannel == null, call joinChannel first")
            return
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            //没有权限，申请权限
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 100)
        } else {
            //有权限
            this.channel!!.enableMic()
        }
    }

    /**
     * Delegates to the channel's leave; the channel stays acquired and this listener stays
     * attached.
     */
    private fun closeMic(){
        if (null == this.channel) {
            LogUtils.tag(TAG).e("mChannel == null, call joinChannel first")
            return
        }

        this.channel!!.leave()
    }

    /**
     * Sends the full mic status on demand, in the same format as the listener-driven report.
     */
    private fun reportUserMicStatus() {
        if (null == this.channel) {
            LogUtils.tag(TAG).e("mChannel == null, call joinChannel first")
            return
        }

        onMicStatusChanged()
    }

    override fun onError() {
        LogUtils.tag(TAG).e("joinChannel failed")
    }

    override fun onJoinSuccess() {
        LogUtils.tag(TAG).i("joinChannel success")
    }

    override fun onUserJoined(uid: Long) {

    }

    override fun onUserOffline(uid: Long) {

    }

    /**
     * Forwards the speaking uids as a JSON array, e.g. [10,20], under notifyUserSpeakStatus; a
     * null list sends nothing, and any exception is printed and swallowed.
     */
    override fun onVolumeIndication(speakings: MutableList<Long>?) {
        if (null == appCallInterface) {
            return
        }

        try {

            if (speakings != null) {
                val speakingJson = JSONArray()
                var i = 0
                for (speak in speakings) {
                    speakingJson.put(i, speak)

                    i++
                }

                if (lifecycle.getState() == 1) {
                    appCallInterface.invokeCallback("notifyUserSpeakStatus", speakingJson.toString())
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one entry per joined uid in sorted order: with uids [10,20] and only 20's mic on it
     * sends [{"uid":10,"status":0},{"uid":20,"status":1}]. The debug log runs in any state, but
     * the callback fires only while the lifecycle state equals 1. Exceptions, including those from
     * a missing uid list or channel, are printed and swallowed.
     */
    override fun onMicStatusChanged() {
        if (null == appCallInterface) {
            return
        }
        try {
            val statusArray = JSONArray()
            for ((i, uid) in channelUids!!.withIndex()) {
                val itemJson = JSONObject()
                itemJson.put("uid", uid)
                itemJson.put("status", if (channel!!.isUidMicOn(uid)) 1 else 0)
                statusArray.put(i, itemJson)
            }

            val statusStr = statusArray.toString()

            if (lifecycle.getState() == 1) {
                appCallInterface.invokeCallback("notifyUserMicStatus", statusStr)
            }

            LogUtils.tag(TAG).d(statusStr)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the activity's permission result and acts only on code 100 from openMic. It re-checks
     * the permission itself rather than reading grant results, then enables the mic if a channel
     * is still held.
     */
    fun onPermissionResult(requestCode: Int) {
        if (requestCode == 100) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.tag(TAG).w("permission not granted")
            } else {
                this.channel?.enableMic()
            }
        }
    }

    /**
     * Calls leave on the current channel without releasing it; it does nothing when no channel is
     * held.
     */
    fun stopVoice(){
        this.channel?.leave()
    }
}
