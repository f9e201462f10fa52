/*
 * Shows a single banner picture: initView adds one ImageView that fills this layout over a
 * banner_bg background, and loadImage hands that view and a URL to GlideImageLoader to draw with
 * rounded corners.
 */
package com.dallevex.omhcg.view.banner.items

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.dallevex.omhcg.R
import com.dallevex.omhcg.util.imageloader.GlideImageLoader

/**
 *
 * 展示图片Banner
 *
 */
class BannerImageItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr){

    var imageView: ImageView? = null
    /**
     * initView runs from init after the imageView property initializer above, so the view it
     * creates is the one loadImage fills.
     */
    init {
        initView(context)
    }
    fun initView(context: Context){
        imageView = ImageView(context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView?.layoutParams = params
        // FIT_START keeps the aspect ratio and pins the image to the top-left, so any area the
        // picture leaves uncovered shows banner_bg.
        imageView?.scaleType = ImageView.ScaleType.FIT_START
        imageView?.setBackgroundResource(R.drawable.banner_bg)
        addView(imageView)
    }

    /**
     * The corner radius is given in dp and passed through to the loader unchanged.
     */
    fun loadImage(url: String, radiusDp: Int) {
        GlideImageLoader.loadRoundedCorners(imageView, url, radiusDp)
    }
}
