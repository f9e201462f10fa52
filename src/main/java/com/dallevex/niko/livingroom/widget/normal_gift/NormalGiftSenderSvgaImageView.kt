/*
 * SVGA player view that ties a NormalGiftSenderEffectController to widget lifecycle callbacks.
 * onCreate builds the controller around this view, and resume, pause and destroy are forwarded to
 * it. Before onCreate, ctrl is null, so the other callbacks only log.
 */
package com.dallevex.niko.livingroom.widget.normal_gift

import android.content.Context
import android.util.AttributeSet
import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.common.utils.widgetlifecycle.IWidgetLifecycle
import com.opensource.svgaplayer.SVGAImageView

/**
 * 普通礼物（发送者svga）
 */
class NormalGiftSenderSvgaImageView : SVGAImageView, IWidgetLifecycle {

    /**
     * Every log line of this view uses this tag, not the class name.
     */
    val TAG: String = "NormalGiftFullSVGAImageView"
    var ctrl: NormalGiftSenderEffectController? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onCreate() {
        LogUtils.tag(TAG).d("init")
        ctrl = NormalGiftSenderEffectController(this)
    }

    override fun onDestroy() {
        LogUtils.tag(TAG).d("destroy")
        ctrl?.release()
    }

    override fun onResume() {
        LogUtils.tag(TAG).d("onResume")
        ctrl?.resume()

    }

    override fun onPause() {
        LogUtils.tag(TAG).d("onPause")
        ctrl?.pause()
    }
}
