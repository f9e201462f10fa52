/*
 * A popup that shows the group manager options layout plus an added remove-admin button, sized to
 * its measured content and placed next to an anchor view. Calls need this order: set
 * clickListener, then updateSize, then showNearView. The button reads clickListener when
 * updateSize adds it, and showNearView's placement uses the width and height that updateSize sets.
 */
package com.dallevex.omhcg.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.dallevex.omhcg.R
import com.dallevex.omhcg.util.ScreenUtil

import kotlin.jvm.JvmOverloads

class RoomAdminOperationPopupMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PopupWindow(context, attrs) {

    var clickListener: View.OnClickListener? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_group_manager_options, null)
        setBackgroundDrawable(null)
        isTouchable = true
        isFocusable = true
        // Focusable plus outside-touchable lets a touch outside the popup dismiss it.
        isOutsideTouchable = true
        setContentView(contentView)
    }

    fun updateSize() {
        addRemoveAdminButton(contentView as LinearLayout)
        // UNSPECIFIED specs let the content take its natural size, which then becomes the popup's
        // width and height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentView.measure(widthSpec, heightSpec)
        val popupHeight = contentView.measuredHeight
        width = contentView.measuredWidth
        height = popupHeight
    }


    private fun addRemoveAdminButton(layout: LinearLayout) {
        TextView(layout.context).also { view ->
            view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(40f))
            view.gravity = Gravity.CENTER
            view.setPadding(ScreenUtil.dp2px(10f), 0, ScreenUtil.dp2px(10f), 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            view.setTextColor(0xff1f1204.toInt())
            view.setText(R.string.btn_remove_admin)
            view.setOnClickListener(clickListener)
            layout.addView(view)
        }
    }

    fun showNearView(anchorView: View) {
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        // Depends on width and height from updateSize, so call that first. x centres the popup
        // on the anchor's window position: a 200px anchor at x 100 and 120px popup give 140.
        var show_x = location[0] + (anchorView.measuredWidth - width) / 2
        // The starting y is the anchor's vertical middle.
        var show_y = location[1] + anchorView.measuredHeight / 2

        val screen_h = ScreenUtil.getScreenHeight()
        val screen_w = ScreenUtil.getScreenWidth()

        // The first matching case picks the corner. For example, with show_x 50, width 120, 100px
        // left below show_y and height 150, the popup moves up by its height and uses the
        // bottom-left animation.
        if (show_x < width && screen_h - show_y < height) {
            // 左下
            animationStyle = R.style.LeftBottomPopAnim
            show_y -= height
        } else if (show_y + height > screen_h) {
            // 右下
            animationStyle = R.style.RightBottomPopAnim
            // If the popup would run past the bottom, shift it left and up by its own size so its
            // bottom-right corner sits at the computed point.
            show_x -= width
            show_y -= height
        } else if (show_x + width > screen_w) {
            // 右上
            animationStyle = R.style.RightTopPopAnim
            // If it only overflows the right edge, shift it left by its width.
            show_x -= width
        } else {
            // 左上
            animationStyle = R.style.LeftTopPopAnim
        }

        // NO_GRAVITY makes show_x and show_y offsets from the window's top-left corner.
        showAtLocation(anchorView, Gravity.NO_GRAVITY, show_x, show_y)
    }
}
