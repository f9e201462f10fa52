/*
 * Shows a small tip bubble with an arrow directly above an anchor view and keeps it within the
 * screen width. The content is measured at creation and again after each text change, so
 * showAtAnchor can position it from measured sizes before the popup is on screen. Set the text
 * before calling showAtAnchor so that the position matches it.
 */
package com.dallevex.omhcg.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import com.dallevex.omhcg.R
import com.dallevex.omhcg.util.ScreenUtil

class TipsPopupWindow(context: Context) : PopupWindow(context) {

    private val tvTips: TextView
    private val arrowView: View

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_tips_popup_window, null)
        tvTips = contentView.findViewById<TextView>(R.id.tv_tips)!!
        arrowView = contentView.findViewById<View>(R.id.v_arrow)!!

        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Measuring with both specs 0, which means unspecified, gives the content its natural size
        // for showAtAnchor to read.
        contentView.measure(0, 0)
    }

    /**
     * Sets focus and outside-touch handling together from one flag.
     */
    fun setFocusableAndOutsideTouchable(focusableAndOutsideTouchable: Boolean) {
        isFocusable = focusableAndOutsideTouchable
        isOutsideTouchable = focusableAndOutsideTouchable
    }

    fun setTips(@StringRes tipsStringRes: Int) {
        tvTips.setText(tipsStringRes)
        contentView.measure(0, 0)
    }

    fun setTips(tips: String?) {
        tvTips.text = tips
        contentView.measure(0, 0)
    }

    fun showAtAnchor(anchorView: View) {
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        // Centers the popup on the anchor. An anchor at x 100 with width 40 and content width 200
        // gives x = 100 + 20 - 100 = 20. The y value places the popup's bottom on the anchor's
        // top.
        var x = location[0] + anchorView.measuredWidth / 2 - contentView.measuredWidth / 2
        val y = location[1] - contentView.measuredHeight

        val screenWidth = ScreenUtil.getScreenWidth()
        animationStyle = R.style.BottomPopAnim

        // If the popup would start left of the screen, x is clamped to 0 and the arrow gets the
        // overflow as its end margin, so x -70 becomes x 0 with a margin of 70. The right side
        // mirrors this: x 950 with width 200 on a 1080 screen is moved back by 70 to 880, and the
        // arrow gets a start margin of 70.
        if (x < 0) {
            val marginEnd = 0 - x
            val layoutParams = arrowView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginEnd = marginEnd
            }
            x = 0
        } else if (x + contentView.measuredWidth > screenWidth) {
            val marginStart = x + contentView.measuredWidth - screenWidth
            x -= marginStart
            val layoutParams = arrowView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginStart = marginStart
            }
        }

        showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
    }

}
