/*
 * Wraps an AppLovin banner ad in a RelativeLayout with a small close button pinned to its top-end
 * corner, and reports show, click and result events to AppLovinManager, tagged with adFrom and
 * gameId. The constructor resolves the zone id, then init builds the ad view and the close button,
 * but nothing loads until show() calls loadNextAd. A load failure and a close-button tap both hide
 * the view, notify the OnLoadListener and run close(), and for adFrom 3 or 4 they also post a
 * CloseAdEvent on the default EventBus. When ads are disabled, init hides the view and leaves
 * adView null.
 */
package com.dallevex.omhcg.view.applovins

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.apkfuns.logutils.LogUtils
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.dallevex.niko.livingroom.event.CloseAdEvent
import com.dallevex.omhcg.R
import com.dallevex.omhcg.manager.AppLovinManager
import com.dallevex.omhcg.util.ScreenUtil

import org.greenrobot.eventbus.EventBus

class AppLovinBannerView : RelativeLayout {

    private var adView: AppLovinAdView? = null
    private var gameId = 0L
    private var onLoadListener: OnLoadListener? = null
    private var imageCloseView: ImageView? = null
    private var needCloseAboutClick = true
    private var adFrom = -1
    private var bannerId = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * bannerId must be settled before init runs, because init passes it to AppLovinAdView. A later
     * setBannerId does not change the zone of the ad view that was already built. Any exception
     * from init is only logged, which can leave the view partly built.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bannerId = AppLovinManager.BANNER_ZOON_ID
        val typedArray = context.obtainStyledAttributes(attrs, com.dallevex.omhcg.R.styleable.AppLovinBannerView)
        // keep the default zone id when the attribute is not set
        typedArray.getString(0)?.let { bannerId = it }
        typedArray.recycle()
        LogUtils.d("bannerId===%s", bannerId)
        try {
            init(context)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    fun getNeedCloseAboutClick(): Boolean {
        return needCloseAboutClick
    }

    fun setNeedCloseAboutClick(needCloseAboutClick: Boolean) {
        this.needCloseAboutClick = needCloseAboutClick
    }

    fun getAdFrom(): Int {
        return adFrom
    }

    fun setAdFrom(adFrom: Int) {
        this.adFrom = adFrom
    }

    fun getGameId(): Long {
        return gameId
    }

    fun setGameId(gameId: Long) {
        this.gameId = gameId
    }

    fun getOnLoadListener(): OnLoadListener? {
        return onLoadListener
    }

    fun setOnLoadListener(onLoadListener: OnLoadListener?) {
        this.onLoadListener = onLoadListener
    }

    fun getImageCloseView(): ImageView? {
        return imageCloseView
    }

    fun setImageCloseView(imageCloseView: ImageView?) {
        this.imageCloseView = imageCloseView
    }

    fun getBannerId(): String {
        return bannerId
    }

    fun setBannerId(bannerId: String) {
        this.bannerId = bannerId
    }

    /**
     * Reports result code 2 and hides the view only when needCloseAboutClick is true. When it is
     * false, neither step happens here, although both of this class's callers set visibility to
     * GONE before calling close.
     */
    fun close() {
        if (needCloseAboutClick) {
            AppLovinManager.getInstance().reportResultAds(2, adFrom, gameId)
            visibility = View.GONE
        }
    }

    /**
     * Each call creates and adds a new ad view and a new close button, so calling it a second time
     * adds a second pair.
     */
    fun init(context: Context) {
        clipChildren = false
        if (!AppLovinManager.getInstance().isAdEnabled()) {
            visibility = View.GONE
            return
        }
        adView = AppLovinAdView(AppLovinAdSize.BANNER, bannerId, context)
        adView?.setAdLoadListener(object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {
                LogUtils.d("Banner loaded")
                onLoadListener?.onAdLoaded()
            }

            // Visibility is set to GONE before close() so that the view is hidden even when
            // needCloseAboutClick is false and close() does nothing.
            override fun failedToReceiveAd(errorCode: Int) {
                LogUtils.d("Banner failed to load with error code $errorCode")
                visibility = View.GONE
                onLoadListener?.onAdFailed()
                close()
                if (adFrom == 4 || adFrom == 3) {
                    EventBus.getDefault().post(CloseAdEvent())
                }
            }
        })

        adView?.setAdDisplayListener(object : AppLovinAdDisplayListener {
            override fun adDisplayed(ad: AppLovinAd) {
                LogUtils.d("Banner Displayed")
                // A show is reported, and the id recorded with addGameId, only for ads whose id
                // number isGameBlocked rejects. The close button becomes visible for every
                // displayed ad either way.
                if (!AppLovinManager.getInstance().isGameBlocked(ad.adIdNumber)) {
                    AppLovinManager.getInstance().reportShowAds(1, adFrom, gameId)
                    AppLovinManager.getInstance().addGameId(ad.adIdNumber)
                }
                imageCloseView?.visibility = View.VISIBLE
            }

            override fun adHidden(ad: AppLovinAd) {
                LogUtils.d("Banner Hidden")
                AppLovinManager.getInstance().reportResultAds(2, adFrom, gameId)
            }
        })

        adView?.setAdClickListener(object : AppLovinAdClickListener {
            override fun adClicked(ad: AppLovinAd) {
                LogUtils.d("Banner Clicked")
                // A click reports both a click and a result with code 1, while hiding or closing
                // reports a result with code 2.
                AppLovinManager.getInstance().reportClickAds(1, adFrom, gameId)
                AppLovinManager.getInstance().reportResultAds(1, adFrom, gameId)
            }
        })

        adView?.setAdViewEventListener(object : AppLovinAdViewEventListener {
            override fun adOpenedFullscreen(ad: AppLovinAd, adView: AppLovinAdView) {
                LogUtils.d("Banner opened fullscreen")
            }

            override fun adClosedFullscreen(ad: AppLovinAd, adView: AppLovinAdView) {
                LogUtils.d("Banner closed fullscreen")
            }

            override fun adLeftApplication(ad: AppLovinAd, adView: AppLovinAdView) {
                LogUtils.d("Banner left application")
            }

            override fun adFailedToDisplay(ad: AppLovinAd, adView: AppLovinAdView, code: AppLovinAdViewDisplayErrorCode) {
                LogUtils.d("Banner failed to display with error code $code")
            }
        })

        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = ScreenUtil.dp2px(5f)
        layoutParams.marginStart = ScreenUtil.dp2px(15f)
        layoutParams.marginEnd = ScreenUtil.dp2px(15f)
        adView?.layoutParams = layoutParams
        // The fixed id lets the close button's ALIGN_END and ALIGN_TOP rules anchor to the ad
        // view.
        adView?.id = R.id.iv_banner
        adView?.run { addView(this) }

        imageCloseView = ImageView(context)
        imageCloseView?.run {
            setBackgroundResource(R.drawable.icon_homepage_close_trans)
            visibility = View.GONE
            val imgLayoutParams = LayoutParams(ScreenUtil.dp2px(20f), ScreenUtil.dp2px(20f))
            imgLayoutParams.addRule(RelativeLayout.ALIGN_END, R.id.iv_banner)
            imgLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_banner)
            // The negative 5dp margins push the 20dp button partly past the banner's corner. The
            // clipChildren = false setting in init keeps that overhang drawn.
            imgLayoutParams.marginEnd = ScreenUtil.dp2px(-5f)
            imgLayoutParams.topMargin = ScreenUtil.dp2px(-5f)
            this.layoutParams = imgLayoutParams
            addView(this)
        }

        imageCloseView?.setOnClickListener {
            visibility = View.GONE
            onLoadListener?.onAdFailed()
            close()
            if (adFrom == 4 || adFrom == 3) {
                EventBus.getDefault().post(CloseAdEvent())
            }
        }

    }

    /**
     * If adView is null, because ads are disabled or init threw, this call only makes the view
     * visible.
     */
    fun show() {
        visibility = View.VISIBLE
        adView?.loadNextAd()
    }

    interface OnLoadListener {
        fun onAdLoaded()
        fun onAdFailed()
    }

    companion object {
        const val DEFAULT_AD_FROM = 3
    }
}
