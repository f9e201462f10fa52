/*
 * Runs a two-room PK widget, taking the local room id and an initial PK room snapshot from its
 * arguments and showing view-model state as countdown text, ready labels, scores and a progress
 * bar. initViews sets the side colours, then initData registers every observer and finally
 * requests fresh room info. Each room info that arrives copies both countdowns, seeds ready flags
 * or scores, and writes the status last; the status stream then calls updateState. Status 1 is the
 * ready phase and 2 is the PK phase, and the ready and score observers only draw in their own
 * phase. When a countdown finishes, a result query goes through the parent fragment's view model.
 */
package com.dallevex.niko.audio_pk.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Bind
import butterknife.OnClick

import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.audio_pk.viewmodel.AudioPkEntranceViewModel
import com.dallevex.niko.audio_pk.viewmodel.AudioPkPluginViewModel
import com.dallevex.niko.common.utils.RxClickUtils
import com.dallevex.niko.common.widget.NikoNormalDialog
import com.dallevex.niko.crossroom.widget.NikoCrossRoomPkProgressBar
import com.dallevex.niko.livingroom.widget.dialog.AudioPkRuleDialog
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.BaseFragment
import com.dallevex.omhcg.hcg.LivePkRoomInfo
import com.opensource.svgaplayer.SVGAImageView

import huya.com.libcommon.utils.ResourceUtils
import huya.com.libcommon.utils.ToastUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * des：了解剩余倒计时，是否是我方邀请，双方准备状态
 *
 */
class AudioPkPluginFragment : BaseFragment(), View.OnClickListener {

    @Bind(R.id.ll_bg)
    lateinit var llBg: ImageView
    @Bind(R.id.img_value_our)
    lateinit var ivValueOur: ImageView
    @Bind(R.id.img_value_their)
    lateinit var ivValueTheir: ImageView
    @Bind(R.id.tv_button)
    lateinit var tvButtonReady: TextView
    @Bind(R.id.tv_button_cancel_pk)
    lateinit var tvButtonCancelPk: TextView
    @Bind(R.id.tv_value_their)
    lateinit var tvTheir: TextView
    @Bind(R.id.tv_value_our)
    lateinit var tvOur: TextView
    @Bind(R.id.tv_time)
    lateinit var tvTime: TextView
    @Bind(R.id.progress_bar_h)
    lateinit var progressBar: NikoCrossRoomPkProgressBar
    @Bind(R.id.svga_playing)
    lateinit var svgaPlaying: SVGAImageView
    /**
     * Kept in a field so that entering the PK phase in updateState can dismiss an open confirm
     * dialog.
     */
    private var cancelPkDialog: NikoNormalDialog? = null
    //PK倒计时
    private var countdown = 600L
    //双方准备时间
    private var readyCountdown = 600L
    /**
     * A single handle, so starting a new countdown disposes the one still running.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * On first access, configures the view model from the arguments: roomId falls back to 0, and
     * canPk is true only when the inviting room's id equals our room id. That makes canPk mark us
     * as the inviter, and it later picks which side of the room info is ours.
     */
    private val viewModel by lazy {
        val get = ViewModelProviders.of(this).get(AudioPkPluginViewModel::class.java)
        get.roomId = arguments?.getLong(KEY_ROOM_ID) ?: 0
        val pkRoomInfo = arguments?.getSerializable(KEY_PK_ROOM_INFO) as? LivePkRoomInfo
        pkRoomInfo?.let {
            get.opponentRoomId = it.pkRoomId
            get.canPk = it.invitorRoom.roomId == get.roomId
        }
        LogUtils.tag(TAG).i("view model init roomId =" + get.roomId
                + ",isOurInviter = " + get.canPk + ",pkRoomInfo=" + pkRoomInfo)
        get
    }

    fun initData() {
        // Scores seeded by the room info observer arrive before the status is set to 2, so they
        // are skipped here; updateState reads them again when the status becomes 2.
        viewModel.ownScore.observe(this, Observer {
            val value = viewModel.statusProperty.propertiesValue
            if (value != null && value == 2) {
                updateProgress()
                tvOur.text = it.toString()
            }
        })

        viewModel.opponentScore.observe(this, Observer {
            val value = viewModel.statusProperty.propertiesValue
            if (value != null && value == 2) {
                updateProgress()
                tvTheir.text = it.toString()
            }
        })

        viewModel.opponentReady.observe(this, Observer {
            //准备中在更新
            val value = viewModel.statusProperty.propertiesValue
            if (value != null && value == 1) {
                tvTheir.setText(if (it == true) R.string.audio_pk_btn_ready else R.string.audio_pk_no_ready)
                LogUtils.tag(TAG).i("theirReadyState =$it")
            }
        })
        viewModel.ownReady.observe(this, Observer {
            //准备中在更新
            val value = viewModel.statusProperty.propertiesValue
            if (value != null && value == 1) {
                updateReadyButton(it == true)
                LogUtils.tag(TAG).i("ourReadyState =$it")
            }
        })
        // Returns early unless the status is 1 or the current room info has autoPk equal to 1. For
        // example, at status 2 without auto PK the button visibility is left as updateState set
        // it.
        viewModel.isMeHost.observe(this, Observer {
            //准备中或自动PK时更新
            val value = viewModel.statusProperty.propertiesValue
            if ((value == null || value != 1)
                    && (viewModel.pkRoomInfo.value == null || viewModel.pkRoomInfo.value?.autoPk != 1)) {
                return@Observer
            }
            updateButtonVisibility()
            LogUtils.tag(TAG).i("isMeHost =$it")
        })
        //开始PK监听
        addDisposable(viewModel.pkStartSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LogUtils.tag(TAG).i("pkStartNotice = $it")
                    // The countdown is replaced before the status is set, so the timer that
                    // updateState starts uses the notice's value.
                    countdown = it.countdown.toLong()
                    viewModel.statusProperty.propertiesValue = 2
                }, {
                    LogUtils.tag(TAG).e(it)
                }))
        addDisposable(viewModel.statusProperty.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateState()
                    LogUtils.tag(TAG).i("stateNow = $it")
                }, {
                    LogUtils.tag(TAG).e(it)
                }))

        // Null room info is ignored.
        viewModel.pkRoomInfo.observe(this, Observer {
            it?.run {
                this@AudioPkPluginFragment.countdown = this.countdown.toLong()
                readyCountdown = this.readyCountDown.toLong()
                // The inviter treats invitorRoom as its own side and the invitee treats
                // inviteeRoom as its own, so "our" values always come from the local room.
                val ourRoom = if (viewModel.canPk) invitorRoom else inviteeRoom
                val theirRoom = if (viewModel.canPk) inviteeRoom else invitorRoom
                LogUtils.tag(TAG).d("autoPK = $autoPk")
                updateButtonVisibility()
                // Only statuses 1 and 2 seed values; any other status just passes through to
                // statusProperty.
                when (status) {
                    1 -> {
                        viewModel.ownReady.value = ourRoom.ready
                        viewModel.opponentReady.value = theirRoom.ready
                    }
                    2 -> {
                        viewModel.ownScore.value = ourRoom.score
                        viewModel.opponentScore.value = theirRoom.score
                    }
                }
                LogUtils.tag(TAG).i("status=$status,countDown = ${this@AudioPkPluginFragment.countdown},ourRoom =$ourRoom,theirRoom = $theirRoom")
                // Written last so that updateState sees the countdowns and values copied above.
                viewModel.statusProperty.propertiesValue = this.status
            }
        })
        // Requested after all observers are registered, so the reply is not missed.
        viewModel.requestPkRoomInfo()
    }

    /**
     * Maps the two scores to 0..100 as our share of the bar, with 50 as centre, using integer
     * division. For 30 vs 10: total 40, 30*100/40 = 75. For -10 vs -30: 30*100/40 = 75, so the
     * less negative side leads. For 5 vs -3 or 0 vs 7, the larger score takes 100 and the other
     * side 0. Two zero scores give 50.
     */
    private fun updateProgress() {
        val ourScore = viewModel.ownScore.value ?: 0
        val theirScore = viewModel.opponentScore.value ?: 0
        val total = Math.abs(ourScore) + Math.abs(theirScore)
        var progress = 50
        if (total != 0) {
            progress = if (ourScore > 0 && theirScore > 0) {
                //都是正数比较
                ourScore * 100 / total
            } else if (ourScore < 0 && theirScore < 0) {
                //都是负数比较
                Math.abs(theirScore) * 100 / total
            } else if (ourScore != theirScore) {
                //负数小于正数，或则不是零分和0分比较
                if (ourScore > theirScore) 100 else 0
            } else {
                //其余情况保持居中
                50
            }
        }
        LogUtils.tag(TAG).i("ourScore = $ourScore,theirScore = $theirScore,total=$total,progress = $progress")
        progressBar.setProgress(progress)
    }

    override fun initViews() {
        progressBar.setAnimationEnable(false)
        progressBar.setOnProgressListener {
            // Moves the animation with the progress edge. For example, a width of 400 and progress
            // 75 shift it 4*25 = 100px to the right.
            val trans = (progressBar.width / 100f) * (it - 50)
            svgaPlaying.translationX = trans
        }
        // The invitee mirrors the background and swaps the drawables, so its own side still gets
        // its own colour.
        if (!viewModel.canPk) {
            //被邀请的 前景翻转
            llBg.scaleX = -1f
            progressBar.setProgressDrawable(
                    resources.getDrawable(R.drawable.niko_progress_pk_value_right_red, null))
            ivValueOur.setImageResource(R.drawable.audio_pk_plugin_icon_blue)
            ivValueTheir.setImageResource(R.drawable.audio_pk_plugin_icon_red)
        }
        // Runs after the view setup because the observers write to these views immediately.
        initData()
    }

    @OnClick(value = [R.id.tv_button, R.id.tv_button_cancel_pk, R.id.iv_rule_info])
    override fun onClick(v: View?) {
        // Repeated fast taps are dropped before any action runs.
        if (RxClickUtils.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.tv_button -> {
                //准备中切换准备状态
                LogUtils.tag(TAG).i("onClick button stateNow=" + viewModel.statusProperty.propertiesValue)
                val stateNow = viewModel.statusProperty.propertiesValue
                // Toggling only works in the ready phase. It sends the opposite of the current
                // own-ready flag, and any code other than 0, including null, shows a network error
                // with the code.
                if (stateNow != null && stateNow == 1) {
                    //准备中
                    val ready = viewModel.ownReady.value != true
                    viewModel.setReady(ready, {
                        if (it == null || it != 0) {
                            ToastUtil.showShort(getString(R.string.network_error) + "[$it]")
                        }
                    })
                }
            }
            R.id.tv_button_cancel_pk -> {
                cancelPkDialog = NikoNormalDialog(activity)
                        .setMessage(ResourceUtils.getString(R.string.audio_pk_end_pk_confirm_tips))
                        .setNegativeText(ResourceUtils.getString(R.string.cancel))
                        .setPositiveText(ResourceUtils.getString(R.string.audio_pk_end_pk_confirm_btn))
                        .setListener(object : NikoNormalDialog.Listener {
                            override fun onNegativeClick(v: View?) {
                            }

                            override fun onDismiss2() {
                            }

                            // Code 5015 gets an "operation failed" toast; null or any other
                            // non-zero code gets a network error with the code; 0 shows nothing.
                            override fun onPositiveClick(v: View?) {
                                viewModel.cancelPk2({
                                    if (it != null && it == 5015) {
                                        ToastUtil.showShort(R.string.label_operate_failed)
                                    } else if (it == null || it != 0) {
                                        ToastUtil.showShort(getString(R.string.network_error) + "[$it]")
                                    }
                                })
                            }
                        })
                cancelPkDialog?.show()
            }
            R.id.iv_rule_info -> {
                AudioPkRuleDialog.newInstance()
                        .show(childFragmentManager, AudioPkRuleDialog::class.java.simpleName)
            }
        }
    }

    /**
     * Sets our side's ready label, and sets the button to offer cancel when ready and ready when
     * not.
     */
    private fun updateReadyButton(isReady: Boolean) {
        tvOur.setText(if (isReady) R.string.audio_pk_btn_ready else R.string.audio_pk_no_ready)
        updateButtonVisibility()
        //准备状态
        if (isReady) {
            tvButtonReady.setText(R.string.cancel)
            tvButtonReady.setBackgroundResource(R.drawable.shape_rectangle_pk_button)
        } else {
            //未准备的状态
            tvButtonReady.setText(R.string.audio_pk_btn_ready)
            tvButtonReady.setBackgroundResource(R.drawable.audio_pk_plugin_icon_ready)
        }
    }

    /**
     * Both action buttons are shown only to the host, and only when the room info is missing or
     * not auto PK.
     */
    private fun updateButtonVisibility() {
        if (viewModel.isMeHost.value == true &&
                (viewModel.pkRoomInfo.value == null || viewModel.pkRoomInfo.value?.autoPk != 1)) {
            tvButtonReady.visibility = View.VISIBLE
            tvButtonCancelPk.visibility = View.VISIBLE
        } else {
            tvButtonReady.visibility = View.GONE
            tvButtonCancelPk.visibility = View.GONE
        }
    }

    /**
     * Status 1 resets the timer and ready labels and runs the ready countdown with dimmed text.
     * Status 2 closes the cancel dialog, hides the buttons, shows the animation, runs the PK
     * countdown and draws the scores. Other statuses change nothing.
     */
    private fun updateState() {
        LogUtils.tag(TAG).i("updateState stateNow=" + viewModel.statusProperty.propertiesValue)
        val stateNow = viewModel.statusProperty.propertiesValue
        if (stateNow != null && stateNow == 1) {
            svgaPlaying.visibility = View.GONE
            cancelCountDown()
            // This placeholder stays until the first tick reaches the main thread.
            tvTime.text = "--:--"
            tvTheir.setText(if (viewModel.opponentReady.value == true) R.string.audio_pk_btn_ready
            else R.string.audio_pk_no_ready)
            updateReadyButton(viewModel.ownReady.value == true)
            //准备中
            startCountDown(readyCountdown)
            tvTheir.setTextColor(ResourceUtils.getColor(R.color.white_transparency_50_percent))
            tvOur.setTextColor(ResourceUtils.getColor(R.color.white_transparency_50_percent))
        } else if (stateNow != null && stateNow == 2) {
            cancelPkDialog?.dismiss()
            //pk中
            tvButtonReady.visibility = View.GONE
            tvButtonCancelPk.visibility = View.GONE
            svgaPlaying.visibility = View.VISIBLE
            startCountDown(countdown)
            tvTheir.text = viewModel.opponentScore.value?.toString() ?: "0"
            tvOur.text = viewModel.ownScore.value?.toString() ?: "0"
            tvTheir.setTextColor(ResourceUtils.getColor(R.color.white))
            tvOur.setTextColor(ResourceUtils.getColor(R.color.white))
            updateProgress()
        }
    }

    /**
     * intervalRange emits 0..countdown, so the display runs from countdown down to 00:00. For
     * example, 600 gives 601 ticks, from 10:00 to 00:00. Completion, in either phase, schedules
     * the result query.
     */
    private fun startCountDown(countdown: Long) {
        cancelCountDown()
        LogUtils.tag(TAG).i("startCountDown countDown=$countdown ,stateNow=${viewModel.statusProperty.propertiesValue}")
        countdownDisposable = Observable.intervalRange(0, countdown + 1, 0, 1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    startTimer2GetResult()
                }
                .subscribe({ ms ->
                    val process = countdown - ms
                    // For example, 125 seconds remaining shows "02:05".
                    tvTime.text = String.format("%02d:%02d", process / 60, process % 60)
                }, {
                    LogUtils.tag(TAG).e(it)
                })
        // Also handed to addDisposable, so the timer is tracked together with the fragment's other
        // subscriptions.
        addDisposable(countdownDisposable!!)
    }

    private fun cancelCountDown() {
        // Disposing stops the ticks and also skips the completion step, so a cancelled countdown
        // never triggers a result query.
        countdownDisposable?.dispose()
    }

    /**
     * After 3 seconds on the io scheduler, asks the parent fragment's AudioPkEntranceViewModel for
     * the result using the opponent room id; without a parent fragment nothing happens.
     */
    private fun startTimer2GetResult() {
        addDisposable(Observable.timer(3, TimeUnit.SECONDS, Schedulers.io())
                .subscribe({
                    parentFragment?.let {
                        ViewModelProviders.of(it).get(AudioPkEntranceViewModel::class.java)
                                .queryPkResult(viewModel.opponentRoomId)
                    }
                }, {
                    LogUtils.tag(TAG).e(it)
                }))
    }

    companion object {
        private const val TAG = "AudioPkPluginFragment"
        private const val KEY_ROOM_ID = "key_room_Id"
        private const val KEY_PK_ROOM_INFO = "key_pk_room_info"
        /**
         * Stores the room id and PK room info as arguments, where the lazy viewModel reads them
         * back on first use.
         */
        fun newInstance(emulateLiveId: Long, pkRoomInfo: LivePkRoomInfo): AudioPkPluginFragment {
            val pk = AudioPkPluginFragment()
            val arg = Bundle()
            arg.putLong(KEY_ROOM_ID, emulateLiveId)
            arg.putSerializable(KEY_PK_ROOM_INFO, pkRoomInfo)
            pk.arguments = arg
            return pk
        }
    }

    override fun needEventBus(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_audio_pk_plugin
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
