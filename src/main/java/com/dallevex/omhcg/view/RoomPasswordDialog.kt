/*
 * Shows a centered password dialog for a room that either checks an entered password or sets a new
 * one, depending on the mode that newInstance stores in the fragment arguments. The PasswordView
 * reports validity, which enables the confirm button. Confirm then sends a RoomLockPwdReq through
 * RoomLockApi. The single stored disposable blocks further clicks while that request runs and is
 * disposed together with the view. A successful check sets verified and dismisses the dialog,
 * while a successful set marks the room as recording and reports a tracking event; the companion's
 * cancelRoomLockPwd removes the lock without any dialog.
 */
package com.dallevex.omhcg.view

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
import com.dallevex.niko.livingroom.manager.LivingRoomManager
import com.dallevex.omhcg.R
import com.dallevex.omhcg.hcg.RoomLockPwdReq
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.model.server.RoomLockApi
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.ui.web.PayWebActivity
import com.dallevex.omhcg.util.KeyboardUtil
import com.dallevex.omhcg.util.RxThreadComposeUtil
import com.dallevex.omhcg.util.ToastUtil
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import huya.com.libcommon.utils.CommonUtil
import io.reactivex.disposables.Disposable

class RoomPasswordDialog : FixedDialogFragment(), View.OnClickListener {

    @Bind(R.id.tv_title)
    lateinit var tvTitle: TextView

    @Bind(R.id.password_view)
    lateinit var passwordView: PasswordView

    @Bind(R.id.cancel)
    lateinit var tvCancel: TextView

    @Bind(R.id.confirm)
    lateinit var tvConfirm: TextView

    private var rootView: View? = null
    /**
     * Becomes true only when the server accepts the password in checkRoomLockPwd, just before the
     * dialog dismisses; nothing in this class resets it.
     */
    var verified: Boolean = false
    /**
     * Holds the request most recently started from confirm; onClick ignores clicks for as long as
     * it exists and is not disposed.
     */
    private var disposable: Disposable? = null
    /**
     * Falls back to 0 when the dialog has no arguments; newInstance always supplies the id.
     */
    private val mRoomId: Long by lazy { arguments?.getLong(KEY_ROOM_ID) ?: 0L }
    /**
     * Defaults to MODE_ENTER only when there are no arguments; a value matching neither constant
     * makes the confirm branch in onClick do nothing.
     */
    private val mMode: Int by lazy { arguments?.getInt(KEY_MODE) ?: MODE_ENTER }


    companion object {

        const val MODE_SET = 1
        const val MODE_ENTER = 2

        private const val TAG = "RoomPasswordDialog"
        private const val KEY_ROOM_ID = "key_room_id"
        private const val KEY_MODE = "key_mode"

        fun newInstance(roomId: Long, mode: Int): RoomPasswordDialog {
            val fragment = RoomPasswordDialog()
            val args = Bundle()
            args.putLong(KEY_ROOM_ID, roomId)
            args.putInt(KEY_MODE, mode)
            fragment.arguments = args

            return fragment
        }

        /**
         * Sends a request to remove the room lock for the current user, independent of any dialog
         * instance, and the caller owns the returned disposable. On success it clears the
         * recording flag in LivingRoomManager and tracks the unlock event with the room id. A
         * failing response is ignored, and a stream error is only logged.
         */
        fun cancelRoomLockPwd(roomId: Long): Disposable {
            val req = RoomLockPwdReq()
            req.roomId = roomId
            req.tId = UserManager.getUserIdModel()

            val disposable = RetrofitManager.getInstance().create<RoomLockApi>(RoomLockApi::class.java)
                    .cancelRoomLockPwd(req)
                    .compose(RxThreadComposeUtil.create())
                    .subscribe({ rsp ->
                        if (rsp.isSuccess) {
                            LivingRoomManager.getInstance().setRecordingFlag(false)
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_UNLOCKROOM_VIPPRIVILEGE, "roomid", roomId.toString())
                        }
                    }, {
                        LogUtils.tag(TAG).v(it)
                    })
            return disposable
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen1)
    }

    /**
     * Unbinds the views and disposes the pending request, so a response that arrives after the
     * view is gone does not reach the unbound fields.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ButterKnife.unbind(this)
        disposable?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Centers the dialog at a fixed width of 272 dp, with a height that wraps its content.
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = CommonUtil.dp2px(272F)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            // adjust nothing, keyboard hidden
            setSoftInputMode(50)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_room_password, container, false)
        ButterKnife.bind(this, rootView!!)

        setupViews()

        return rootView
    }

    private fun setupViews() {
        tvTitle.setText(if (mMode == MODE_SET) R.string.set_password else R.string.enter_password)
        passwordView.setPasswordListener(object : PasswordView.PasswordListener {
            override fun onPasswordChanged(password: String?) {

            }

            override fun onPasswordComplete(password: String?, valid: Boolean) {

            }

            override fun onValidChanged(valid: Boolean) {
                tvConfirm.isEnabled = valid
            }
        })
        // Confirm starts disabled, and only onValidChanged from the PasswordView turns it on or
        // off after that.
        tvConfirm.isEnabled = false
    }

    override fun dismiss() {
        // Hides the soft keyboard from the password field first, because both request callbacks
        // also close the dialog through this method.
        KeyboardUtil.hideKeyboard(passwordView)
        super.dismiss()
    }

    @OnClick(R.id.cancel, R.id.confirm)
    override fun onClick(v: View?) {
        // ignore clicks while a request is still running
        if (disposable != null && !disposable!!.isDisposed) {
            return
        }
        when (v?.id) {
            R.id.cancel -> dismiss()
            R.id.confirm -> {
                val pwd = passwordView.password
                when (mMode) {
                    MODE_ENTER -> checkRoomLockPwd(pwd);
                    MODE_SET -> setPassword(pwd);
                }
            }
        }
    }

    /**
     * Asks the server whether lockPwd opens mRoomId for the current user. On success verified is
     * set and the dialog closes. Response code 4 shows the wrong-password toast, and any other
     * failing code shows the network error text with the code in brackets, e.g. code 7 gives the
     * net_error text followed by "[7]". Stream errors are only logged and leave the dialog open.
     */
    private fun checkRoomLockPwd(lockPwd: String) {
        val req = RoomLockPwdReq()
        req.tId = UserManager.getUserIdModel()
        req.lockPwd = lockPwd
        req.roomId = mRoomId

        disposable = RetrofitManager.getInstance().create<RoomLockApi>(RoomLockApi::class.java)
                .checkRoomLockPwd(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe({
                    if (it.isSuccess) {
                        verified = true;
                        dismiss();
                    } else {
                        if (it.code == 4) {
                            ToastUtil.showToast3(getString(R.string.wrong_password));
                        } else {
                            ToastUtil.showToast3(getString(R.string.net_error) + "[" + it.code + "]");
                        }
                    }
                    LogUtils.tag(TAG).i("rspCode = ${it?.code}")
                }, {
                    LogUtils.tag(TAG).v(it)
                });
    }

    /**
     * Sets lockPwd as the lock password of mRoomId. On success the room is flagged as recording,
     * the dialog closes, and the lock event is tracked with the current viewer count. Code 5102
     * opens PayWebActivity instead of showing a toast, and other failing codes show the network
     * error text with the code.
     */
    private fun setPassword(lockPwd: String) {
        val req = RoomLockPwdReq()
        req.tId = UserManager.getUserIdModel()
        req.lockPwd = lockPwd
        req.roomId = mRoomId

        disposable = RetrofitManager.getInstance().create<RoomLockApi>(RoomLockApi::class.java)
                .setRoomLockPwd(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe({
                    if (it.isSuccess) {
                        LivingRoomManager.getInstance().setRecordingFlag(true);
                        dismiss();

                        // A null anywhere in the room info chain gives a viewer count of 0.
                        var info = LivingRoomManager.getInstance().getRoomInfoProperty()?.propertiesValue?.iViewerNum ?: 0
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_LOCKROOM_VIPPRIVILEGE,
                                "roomid", mRoomId.toString(),
                                "info", info.toString()
                        );
                    } else {
                        if (it.code == 5102) {
                            val map = HashMap<String, String>()
                            map["nIndex"] = "3"
                            PayWebActivity.launch(context, 30, 2, 3, map)
                        } else {
                            ToastUtil.showToast3(getString(R.string.net_error) + "[" + it.code + "]");
                        }
                    }
                    LogUtils.tag(TAG).i("rspCode = ${it?.code}")
                }, {
                    LogUtils.tag(TAG).v(it)
                });
    }
}
