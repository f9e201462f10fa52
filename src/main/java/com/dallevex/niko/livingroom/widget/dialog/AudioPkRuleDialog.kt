/*
 * Shows the audio-room PK rules in a fixed-width, centred dialog that the user can close only with
 * its confirm button. onCreate sets the style. onCreateView inflates and binds the layout, then
 * fills the rule text. onStart sizes the window once the dialog exists.
 */
package com.dallevex.niko.livingroom.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FixedDialogFragment
import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick
import com.dallevex.omhcg.R
import huya.com.libcommon.utils.CommonUtil

class AudioPkRuleDialog : FixedDialogFragment(), View.OnClickListener {
    @Bind(R.id.tv_pk_rule)
    lateinit var tvPkRule: TextView

    private var rootView: View? = null

    companion object {

        private val TAG = "AudioPkRuleDialog"

        /**
         * Attaches an empty arguments Bundle, so arguments is non-null from the start.
         */
        fun newInstance() = AudioPkRuleDialog().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen1)
    }

    override fun onStart() {
        super.onStart()
        // The dialog is 272dp wide and as tall as its content.
        dialog.window?.run {
            attributes = attributes.apply {
                width = CommonUtil.dp2px(272f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_audio_room_pk_rule, container, false)
        ButterKnife.bind(this, rootView)

        initRuleText()

        return rootView
    }

    /**
     * 展示规则的文字
     * */
    private fun initRuleText() {
        // Disables back-press and outside-touch dismissal, leaving the confirm button as the only
        // way to close.
        isCancelable = false
        val pkRule = StringBuilder()

        // Joins the rule strings in the order 1, 2, 6, 3, 4, 5 with a blank line between them.
        pkRule.append(getString(R.string.audio_pk_rule1)).append("\n\n")
                .append(getString(R.string.audio_pk_rule2)).append("\n\n")
                .append(getString(R.string.audio_pk_rule6)).append("\n\n")
                .append(getString(R.string.audio_pk_rule3)).append("\n\n")
                .append(getString(R.string.audio_pk_rule4)).append("\n\n")
                .append(getString(R.string.audio_pk_rule5))

        tvPkRule.text = pkRule
    }

    /**
     * Bound to the confirm view through ButterKnife, so only that id reaches this handler.
     */
    @OnClick(R.id.confirm)
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.confirm -> dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
