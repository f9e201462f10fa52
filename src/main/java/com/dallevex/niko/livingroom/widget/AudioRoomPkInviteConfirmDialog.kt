/*
 * Shows a non-cancelable, centered dialog with the inviting anchor's avatar and name, and sends
 * the user's accept or decline to the server. newInstance puts an InvitePkNotice into the
 * arguments, and invitePkNotice reads it back lazily. initView starts a 30-second timer that
 * closes the dialog if the user does nothing. A button press sends an AgreePkOrNotReq and closes
 * the dialog once the request ends, whether it succeeds or fails. Both subscriptions are held in
 * one CompositeDisposable, which onDestroyView disposes together with unbinding the ButterKnife
 * views.
 */
package com.dallevex.niko.livingroom.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.support.v4.app.DialogFragment
import androidx.fragment.app.FixedDialogFragment
import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick
import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomService
import com.dallevex.niko.usersystem.widget.NikoAvatarView
import com.dallevex.omhcg.R
import com.dallevex.omhcg.hcg.AgreePkOrNotReq
import com.dallevex.omhcg.hcg.InvitePkNotice
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.RxThreadComposeUtil
import com.dallevex.omhcg.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 邀请PK对话框
 *
 */
class AudioRoomPkInviteConfirmDialog : FixedDialogFragment(), View.OnClickListener {

    companion object {
        private const val TAG = "AudioRoomPkInviteConfirmDialog"
        private const val KEY_BEAN = "key_bean"
        fun newInstance(bean: InvitePkNotice): AudioRoomPkInviteConfirmDialog {
            val fg = AudioRoomPkInviteConfirmDialog()
            val args = Bundle()
            args.putSerializable(KEY_BEAN, bean)
            fg.arguments = args
            return fg
        }
    }

    @Bind(R.id.avatar_view)
    lateinit var avatarView: NikoAvatarView
    @Bind(R.id.tv_nick_name)
    lateinit var tvNickName: TextView
    /**
     * Stays null if the dialog closes through the timer. Otherwise it holds the last button
     * choice, set before the request is sent.
     */
    var agreed: Boolean? = null
    private var rootView: View? = null
    /**
     * Resolves to null if the arguments are missing or hold a different type. Code using it then
     * skips the avatar and name, and sends a null sId.
     */
    private val invitePkNotice by lazy {
        this.arguments?.getSerializable(KEY_BEAN) as? InvitePkNotice
    }
    /**
     * Created on the first addDisposable call, so it stays null if no subscription was ever made.
     */
    private var disposables: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ButterKnife.unbind(this)
        // Disposing here cancels a pending timer or request, so neither calls dismiss after the
        // view is gone.
        disposables?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // The window size is set here because the dialog and its window exist by onStart. The
        // dialog becomes full-width, with its height fitted to the content.
        val dialog = dialog
        val window = dialog.window
        window?.run {
            val p = attributes
            p.gravity = Gravity.CENTER
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = p
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_audio_room_pk_invite_confirm, container, false)
        // Binding must happen before initView, which writes to avatarView and tvNickName.
        ButterKnife.bind(this, rootView)
        initView()
        return rootView
    }

    private fun initView() {
        // Back presses and outside touches do not close the dialog. Only the timer or the end of a
        // request dismisses it.
        this.isCancelable = false
        invitePkNotice?.apply {
            avatarView.setAvatarUrl(anchorAvatarUrl)
            tvNickName.text = anchorName
        }
        // The timer runs on the io scheduler. observeOn moves dismiss onto the main thread.
        val disposable = Observable.timer(30L, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    //30秒后自动关闭
                    dismiss()
                }, {
                    LogUtils.tag(TAG).v(it)
                })
        addDisposable(disposable)
    }


    @OnClick(R.id.cancel, R.id.confirm)
    override fun onClick(v: View?) {
        // Each of the two bound buttons maps to one answer. Any other view id does nothing.
        when {
            v?.id == R.id.cancel -> {
                sendAgreePkOrNot(false)
            }
            v?.id == R.id.confirm -> {
                sendAgreePkOrNot(true)
            }
        }
    }

    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    private fun sendAgreePkOrNot(agree: Boolean) {
        val req = AgreePkOrNotReq()
        req.tId = UserManager.getUserIdModel()
        req.sId = invitePkNotice?.sId
        req.agree = agree
        agreed = agree
        LogUtils.tag(TAG).i("agreePkOrNot() sId = ${invitePkNotice?.sId},agree = $agree")
        // doFinally dismisses the dialog after success or error, so every press ends the dialog.
        val disposable = RetrofitManager.getInstance().create(LivingRoomService::class.java)
                .agreePkOrNot(req)
                .compose(RxThreadComposeUtil.create())
                .doFinally {
                    dismiss()
                }
                .subscribe({ response ->
                    when {
                        // Codes 5013 and 5018 show their own messages. Any other non-zero code
                        // shows the network error with the code appended, for example "[7]". Code
                        // 0 shows nothing.
                        response.code == 5013 -> {
                            ToastUtil.showToast2(R.string.toast_match_game_no_leave)
                        }
                        response.code == 5018 -> {
                            ToastUtil.showToast2(R.string.audio_pk_invite_expire)
                        }
                        response.code != 0 -> {
                            ToastUtil.showToast3(getString(R.string.network_error) + "[${response.code}]")
                        }
                    }
                    LogUtils.tag(TAG).i("agreePkOrNot () code = ${response.code}")
                }, {
                    LogUtils.tag(TAG).v(it)
                    // A transport error has no response code, so "[-1]" is shown instead.
                    ToastUtil.showToast3(getString(R.string.network_error) + "[-1]")
                })
        addDisposable(disposable)
    }

}
