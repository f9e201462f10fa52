/*
 * Shows a level-up notice as a non-cancelable, full-width dialog. newInstance stores the notice in
 * the fragment arguments. onCreateView inflates the layout, binds the views and then fills them
 * from that notice. The notice supplies two level icons, a tip line and a fixed row of privilege
 * slots. onCreate applies a no-title transparent style, onStart sizes the window, and the confirm
 * button is the only way to close it.
 */
package com.dallevex.omhcg.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FixedDialogFragment

import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick

import com.dallevex.omhcg.R
import com.dallevex.omhcg.hcg.UserLiveGradeUpMessageNotice
import com.dallevex.omhcg.util.imageloader.GlideImageLoader

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class MoneyLevelNoticeDialog : FixedDialogFragment(), View.OnClickListener {
    companion object {
        private const val TAG = "MoneyLevelNoticeDialog"
        private const val KEY_NOTICE = "key_notice"

        /**
         * The notice travels as a Serializable argument under KEY_NOTICE, which populateNotice
         * reads back, so dialogs should be built here.
         */
        fun newInstance(notice: UserLiveGradeUpMessageNotice): MoneyLevelNoticeDialog {
            val dialog = MoneyLevelNoticeDialog()
            val args = Bundle()
            args.putSerializable(KEY_NOTICE, notice)
            dialog.arguments = args
            return dialog
        }
    }

    @Bind(R.id.iv_icon)
    lateinit var ivMoneyLevel: ImageView
    @Bind(R.id.iv_icon2)
    lateinit var ivMoneyLevel2: ImageView
    @Bind(R.id.tv_tips)
    lateinit var tvTips: TextView
    @Bind(R.id.layout_privilege)
    lateinit var layoutPrivilege: LinearLayout
    private var rootView: View? = null
    /**
     * Created lazily on the first addDisposable call and disposed in onDestroyView.
     */
    private var disposables: CompositeDisposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_money_level_notice, container, false)
        // Binding must come before populateNotice, because the lateinit views it reads would throw
        // UninitializedPropertyAccessException if still unbound.
        ButterKnife.bind(this, rootView!!)
        populateNotice()
        return rootView
    }

    private fun populateNotice() {
        // Back presses and outside touches do not close the dialog, so confirm is the only exit.
        isCancelable = false
        val notice = arguments?.getSerializable(KEY_NOTICE)
        // A missing or wrongly typed argument returns early and leaves the layout's default
        // contents.
        if (notice !is UserLiveGradeUpMessageNotice) return
        GlideImageLoader.loadImage(ivMoneyLevel, notice.sicon)
        GlideImageLoader.loadImage(ivMoneyLevel2, notice.siconlv)
        when {
            // With no items, both the tip text and the whole privilege row are hidden.
            notice.items.isEmpty() -> {
                tvTips.visibility = View.GONE
                layoutPrivilege.visibility = View.GONE
            }
            else -> {
                // An unLockNew value of exactly 1 selects the new rule. That picks the tip string,
                // uses item names as labels and hides each slot's cover.
                val newRule = notice.unLockNew == 1
                tvTips.setText(if (newRule) R.string.unlock_reward else R.string.Unlocking)
                // The layout's children act as fixed slots: each is hidden, then shown only if an
                // item exists at that index. For example, 4 slots and 2 items show the first two
                // slots; items beyond the slot count are never shown.
                val childCount = layoutPrivilege.childCount
                for (index in 0 until childCount) {
                    val privilegeView = layoutPrivilege.getChildAt(index) ?: continue
                    privilegeView.visibility = View.GONE
                    val item = notice.items.getOrNull(index) ?: continue
                    privilegeView.visibility = View.VISIBLE
                    // Children of another type are made visible but not filled.
                    if (privilegeView is MoneyLevelPrivilegeItemView) {
                        // Under the old rule the label is the level, e.g. liveLevel 5 gives "Lv
                        // 5".
                        val displayName = when {
                            newRule -> item.name
                            else -> "Lv ${item.liveLevel}"
                        }
                        privilegeView.setupName(displayName)
                        privilegeView.setupIcon(item.icon)
                        privilegeView.setUnlockNew(newRule)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialogTransparent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ButterKnife.unbind(this)
        disposables?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // The window is adjusted in onStart, where the dialog already exists, to center it at full
        // width with wrapped height.
        val window = dialog.window
        window?.let {
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    @OnClick(R.id.confirm)
    override fun onClick(v: View?) {
        // The id check limits handling to the confirm button.
        when (v?.id) {
            R.id.confirm -> dismiss()
        }
    }
}
