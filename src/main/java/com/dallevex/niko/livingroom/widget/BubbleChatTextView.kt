/*
 * Draws a chat message over a noble bubble image set on the parent view. Assigning mSenderInfo
 * resolves the bubble settings. onPreDraw then picks a bubble URL, downloads the file and turns it
 * into a nine-patch background, with insets read from the URL. The pending download is held in
 * disposable. It is cancelled when a newer one starts or when resetBackground restores the plain
 * frame.
 */
package com.dallevex.niko.livingroom.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.duowan.Show.UserActivityPrivilegeUtil
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomNobleViewHolder
import com.dallevex.omhcg.R
import com.dallevex.omhcg.hcg.SenderInfo
import com.dallevex.omhcg.manager.noble.NobleCenter
import com.dallevex.omhcg.model.entity.NobleLevelConfig
import com.dallevex.omhcg.util.ScreenUtil
import com.dallevex.omhcg.util.imageloader.GlideImageLoader
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File

class BubbleChatTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * Setting a sender always clears the previous bean first, so a sender without matching
     * privileges never keeps an older sender's bubble.
     */
    var mSenderInfo: SenderInfo? = null
        set(value) {
            field = value
            mNobleRightRuleBean = null
            mSenderInfo?.vUserActivityPrivilegeList?.let { list ->
                list.forEach {
                    // The loop does not stop at a match, so the last type-12 entry with a
                    // non-empty resource list decides the bean.
                    if(it?.iTypeId == 12) {
                        val list = UserActivityPrivilegeUtil.getPrivilegeResList(it.sPicUrl)
                        if(!list.isNullOrEmpty()) {
                            mNobleRightRuleBean = UserActivityPrivilegeUtil.getNobleRightRuleBean(list[0].url)
                        }
                    }
                }
            }
        }

    var mNobleRightRuleBean: NobleLevelConfig.NobleRightRuleBean? = null

    var mOnBackgroundUpdateListener: LivingRoomNobleViewHolder.NobleViewHolderListener? = null

    var disposable: Disposable? = null

    /**
     * Every side defaults to 10dp. It is replaced only when the URL carries the query parameter
     * named by key, as four comma-separated integers in left, top, right, bottom order, e.g. "20,
     * 30, 20, 0".
     */
    private fun parsePadding(bgUrl: String?, key: String?): Rect {
        val r = Rect()
        r.left = ScreenUtil.dp2px(10f)
        r.top = r.left
        r.right = r.top
        r.bottom = r.right
        bgUrl?.let {
            Uri.parse(it)?.let {
                it.getQueryParameter(key)?.let {
                    it.split(",".toRegex(), 0).toTypedArray().let {
                        r.left = it[0].trim().toInt()
                        r.top = it[1].trim().toInt()
                        r.right = it[2].trim().toInt()
                        r.bottom = it[3].trim().toInt()
                    }
                }
            }
        }
        return r
    }

    /**
     * Inside run, setBackgroundResource and setPadding act on the parent view, giving it the plain
     * frame with 10dp padding.
     */
    fun resetBackground() {
        disposable?.dispose()
        (parent as? View)?.run {
            setBackgroundResource(R.drawable.living_share_bg_frame)
            setPadding(ScreenUtil.dp2px(10f), ScreenUtil.dp2px(10f), ScreenUtil.dp2px(10f), ScreenUtil.dp2px(10f))
        }
        // Outside run, this clears the text view's own padding.
        setPadding(0, 0, 0, 0)
    }

    var isBgEnable = true

    /**
     * Returns true in every branch, so drawing is never cancelled. Each pre-draw with text and a
     * bubble URL starts a fresh download.
     */
    override fun onPreDraw(): Boolean {
        super.onPreDraw()
        //不下载背景直接绘制
        if(!isBgEnable) return true

        //文字若为空，不绘制背景
        if(TextUtils.isEmpty(text.toString())) return true
        //文字不为空，下载背景
        (parent as? View)?.run {
            //没有贵族气泡配置，不绘制背景
            if(mNobleRightRuleBean == null) {
                resetBackground()
                return true
            }
            val bgUrl = getBubbleUrl(mNobleRightRuleBean!!)
            //链接为空，不绘制背景
            if(TextUtils.isEmpty(bgUrl)) {
                resetBackground()
                return true
            }

            //上一张图
            disposable?.dispose()

            disposable = GlideImageLoader.downloadImage(bgUrl, Consumer { bubbleFile ->
                fun onBackgroundFileLoaded(bubbleFile: File?) {
                    if (bubbleFile == null) {
                        resetBackground()
                    } else {
                        val bmp = BitmapFactory.decodeFile(bubbleFile.absolutePath)
                        val bgPadding = parsePadding(bgUrl, "padding")
                        // A bottom inset of 0 mirrors the top inset.
                        if (bgPadding.bottom == 0) {
                            bgPadding.bottom = bgPadding.top
                        }
                        // Centres the text vertically in a taller bitmap. With height 120, top 20,
                        // bottom 20 and measuredHeight 40, dy is 20 and top becomes 40.
                        val dy = (bmp.height - bgPadding.top - bgPadding.bottom - this@BubbleChatTextView.measuredHeight) / 2
                        if (dy > 0) {
                            bgPadding.top += dy
                        }
                        //设置父布局背景
                        background = NobleCenter.createNinePatchDrawable(bmp, bgPadding)
                    }
                    // Fires after both a failed and a successful load.
                    mOnBackgroundUpdateListener?.onBackgroundUpdated()
                }
                onBackgroundFileLoaded(bubbleFile as File?)
            })
        }
        return true
    }

    /**
     * 多行文字使用多行气泡图
     */
    private fun getBubbleUrl(bean: NobleLevelConfig.NobleRightRuleBean?): String? {
        var url: String? = null
        bean?.let {
            url = it.popupUrl
            val popupMultiplyUrl = it.popupMultiplyUrl
            // A multi-line text always takes popupMultiplyUrl, even when it is null. That null
            // then leads onPreDraw to reset the background.
            if (lineCount > 1) {
                url = popupMultiplyUrl
            }
        }
        return url
    }
}
