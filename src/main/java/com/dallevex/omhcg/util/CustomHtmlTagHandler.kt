/*
 * Turns the custom poko tags that Html.fromHtml hands to this handler into spans on the Editable
 * it is building: clickable links, background and text colors, pixel font sizes and inline images.
 * An opening poko records where its text starts, and the closing one records where it ends and
 * styles that range from the attributes read off the parser. Local icons are set on the spot, but
 * remote and gift images are queued and fetched only when the closing html tag arrives. They are
 * fetched on an io thread, then set as spans on the main thread, and the TextView gets the text
 * again.
 */
package com.dallevex.omhcg.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.common.utils.RxClickUtils
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.BaseApp
import com.dallevex.omhcg.ui.login.user.LinkClickSpan
import com.dallevex.omhcg.util.imageloader.GlideImageLoader

import huya.com.libcommon.widget.CenterImageSpan

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.xml.sax.XMLReader

class CustomHtmlTagHandler(view: TextView, private val listener: LinkClickSpan.LinkClickListener?) : Html.TagHandler {
    /**
     * Attributes of the current tag; cleared only when a tag opens, so on a closing poko it still
     * holds what the opening tag carried.
     */
    val attributes = HashMap<String, String>()
    /**
     * Links that already have a clickable span; a repeated URL gets no second span for the whole
     * life of the handler.
     */
    val linkUrls = ArrayList<String>()
    /**
     * Shared range of the poko being parsed: set by its opening tag and read by its closing tag,
     * so the span covers text from the latest opening poko.
     */
    var startIndex = -1
    var endIndex = -1
    /**
     * Images waiting for the background load, each with the range it must cover.
     */
    val bitmapHolders = ArrayList<BitmapHolder>()
    var disposable: Disposable? = null
    var textView: TextView? = view
    /**
     * Bounds for every drawn icon and bitmap, 16dp square unless setImageSize changes it before
     * the images load.
     */
    var imageWidth = ScreenUtil.dpToPx(16f)
    var imageHeight = ScreenUtil.dpToPx(16f)


    companion object {
        const val TAG = "CustomHtmlTagHandler"
        const val CUSTOM_TAG = "poko"
        const val DIAMOND_TAG = "diamond"
        const val COIN_TAG = "coin"
        const val HTML_TAG = "html"
    }

    /**
     * Html.fromHtml calls this for tags it does not handle itself, once when the tag opens and
     * once when it closes.
     */
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (opening) {
            attributes.clear()
        }
        parseAttributes(xmlReader)
        LogUtils.tag("$TAG").d("handleTag tag $tag opening $opening")
        if (tag == CUSTOM_TAG) {
            if (opening) {
                recordStartIndex(tag, output, xmlReader)
            } else {
                setTagContent(tag, output, xmlReader)
            }
        } else if (tag == HTML_TAG) {
            // The closing html tag comes after every poko in the markup, so all image holders are
            // queued by then.
            if (!opening) {
                loadImages(output)
            }
        }
    }

    /**
     * Returns this so the size can be set in a chain when the handler is created.
     */
    fun setImageSize(width: Int, height: Int): CustomHtmlTagHandler {
        imageWidth = width
        imageHeight = height
        return this
    }

    private fun loadImages(output: Editable) {
        LogUtils.tag("$TAG").d("addImgList imgListsize ${bitmapHolders.size}")
        if (bitmapHolders.size > 0) {
            // Cancels any earlier load so its late result does not overwrite this one.
            RxUtils.dispose(disposable)
            disposable = Flowable.just(bitmapHolders)
                    .subscribeOn(Schedulers.io())
                    .map { _ ->
                        return@map Observable.fromIterable(bitmapHolders)
                                .map {
                                    // Each bitmap loads in turn, blocking the io thread until
                                    // Glide returns it.
                                    it.bitmap = GlideImageLoader.loadBitmapSingleSized(it.path, imageWidth, imageHeight).blockingGet()
                                    it
                                }
                                .toList()
                                .blockingGet()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it != null) {
                            for (item in it) {
                                if (item.bitmap != null) {
                                    LogUtils.tag("$TAG").d("setDrawable startIndex ${item.startIndex} end ${item.endIndex}")
                                    // Uses the range saved in the holder, since the shared start
                                    // and end fields have moved on by the time bitmaps arrive.
                                    setBitmapSpan(output, item.bitmap!!, item.startIndex, item.endIndex)
                                }
                            }
                            // Setting the same Editable again makes the view show spans added
                            // after fromHtml returned; after clear() the view is null and nothing
                            // is updated.
                            textView?.text = output
                            textView?.invalidate()
                        }
                    }
        }
    }

    private fun recordStartIndex(tag: String, editable: Editable, reader: XMLReader) {
        startIndex = editable.length
    }

    /**
     * Styles the range from the opening poko up to the current end of the text; e.g. with
     * startIndex 3 and output length 8, every span covers chars 3 to 8.
     */
    private fun setTagContent(tag: String, editable: Editable, reader: XMLReader) {
        endIndex = editable.length
        val background = attributes["background"]
        val size = attributes["size"]
        val color = attributes["color"]
        val link = attributes["link"]
        val img = attributes["img"]
        LogUtils.tag("$TAG").d("setTagContent tag $tag fontColor $color link $link img $img startIndex $startIndex endIndex $endIndex")
        if (!TextUtils.isEmpty(link) && link != null) {
            if (!linkUrls.contains(link) && link.contains("poko")) {
                editable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val uri = Uri.parse(link)
                        LogUtils.tag("LinkClickSpan").d("linkUrl %s", link)
                        if (uri != null && link.contains("poko")) {
                            val host = uri.host
                            if (host != null && host == "nickName") {
                                val queryParameter = uri.getQueryParameter("uid")
                                if (queryParameter != null) {
                                    val udbId = queryParameter.toLong()
                                    LogUtils.tag("LinkClickSpan").d("udbId %s", udbId)
                                    // Throttles repeated taps so one quick double tap does not
                                    // fire the listener twice.
                                    if (!RxClickUtils.isFastClick()) {
                                        listener?.onLinkClick(udbId)
                                    }
                                }
                            }
                        } else {
                            LinkUtil.openLink(textView?.context, link)
                        }
                    }

                    // Left empty so the text keeps its own paint instead of ClickableSpan's
                    // default link color and underline.
                    override fun updateDrawState(ds: TextPaint) {

                    }
                }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                linkUrls.add(link)
                LogUtils.tag("$TAG").d("addlink img $img startIndex $startIndex endIndex $endIndex")
            }
        }
        // The labelled run lets the diamond and coin cases skip the remote image lookup below.
        run loop@{
            if (!TextUtils.isEmpty(img)) {
                when (img) {
                    DIAMOND_TAG -> {
                        setDrawableSpan(editable, R.drawable.ic_diamond_46)
                        return@loop
                    }
                    COIN_TAG -> {
                        setDrawableSpan(editable, R.drawable.icon_gold_coin_small)
                        return@loop
                    }
                }
                try {
                    // A value without http is treated as a numeric gift id whose icon path comes
                    // from GiftDataMgr; a bad id or an unknown gift throws, the exception is
                    // caught, and no image is queued.
                    if (img?.contains("http") == false) {
                        val gift = GiftDataMgr.getInstance().findPropsItem(Integer.valueOf(img))
                        val icon = gift?.tPhoneResource!!
                        bitmapHolders.add(BitmapHolder(startIndex, endIndex, icon.sIcon))

                    } else {
                        // A URL is queued as it is and loaded with the other holders.
                        bitmapHolders.add(BitmapHolder(startIndex, endIndex, img!!))

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        var sizeStr = size
        if (!TextUtils.isEmpty(background)) {
            // Color.parseColor throws IllegalArgumentException on an unknown color string, and
            // such a value is skipped.
            try {
                editable.setSpan(BackgroundColorSpan(Color.parseColor(background)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(color)) {
            try {
                editable.setSpan(ForegroundColorSpan(Color.parseColor(color)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        if (sizeStr != null) {
            // Drops a px suffix, so 14px becomes 14; AbsoluteSizeSpan takes this value as pixels.
            sizeStr = sizeStr.split(Regex("px"))[0]
        }
        if (!TextUtils.isEmpty(sizeStr)) {
            val fontSize = sizeStr!!.toInt()
            editable.setSpan(AbsoluteSizeSpan(fontSize), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Local icons are set at once on the current range, without the background load.
     */
    private fun setDrawableSpan(editable: Editable, drawableId: Int) {
        val instance = BaseApp.getInstance()
        val dm = instance.resources.getDrawable(drawableId, null)
        dm.setBounds(0, 0, imageWidth, imageHeight)
        editable.setSpan(CenterImageSpan(dm), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private fun setBitmapSpan(editable: Editable, bitmap: Bitmap, startIndex: Int, endIndex: Int) {
        val dm = BitmapDrawable(bitmap)
        dm.setBounds(0, 0, imageWidth, imageHeight)
        editable.setSpan(CenterImageSpan(dm), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    // Reads the attributes of the current element from the parser's internal fields via reflection.
    private fun parseAttributes(xmlReader: XMLReader) {
        try {
            val elementField = xmlReader.javaClass.getDeclaredField("theNewElement")
            elementField.isAccessible = true
            val element = elementField.get(xmlReader)
            val attsField = element.javaClass.getDeclaredField("theAtts")
            attsField.isAccessible = true
            val atts = attsField.get(element)
            val dataField = atts.javaClass.getDeclaredField("data")
            dataField.isAccessible = true
            val data = dataField.get(atts) as Array<String>
            val lengthField = atts.javaClass.getDeclaredField("length")
            lengthField.isAccessible = true
            val len = lengthField.get(atts) as Int
            // Each attribute takes five slots: the name is at offset 1, the value at offset 4.
            for (i in 0 until len) {
                attributes[data[i * 5 + 1]] = data[i * 5 + 4]
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Range and source of one queued image; bitmap is filled on the io thread and stays null if
     * loading gives nothing.
     */
    class BitmapHolder(var startIndex: Int, var endIndex: Int, var path: String) {
        var bitmap: Bitmap? = null

    }

    /**
     * Stops a pending image load and drops the view so a late result cannot write to a view that
     * is gone.
     */
    fun clear(){
        RxUtils.dispose(disposable)
        bitmapHolders.clear()
        attributes.clear()
        textView = null
    }
}
