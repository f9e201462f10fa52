/*
 * A privilege tile that inflates its own layout and exposes setters for an icon, a name and a
 * cover image. The cover is hidden under the new unlock rule and shown otherwise.
 */
package com.dallevex.omhcg.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.omhcg.R
import com.dallevex.omhcg.util.imageloader.GlideImageLoader

class MoneyLevelPrivilegeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    var ivIcon: ImageView
    var ivCover: ImageView
    var tvName: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.money_level_privilege_item, this, true)

        // The `!!` makes construction throw at once if the inflated layout lacks any of these ids.
        ivIcon = findViewById<ImageView>(R.id.iv_icon)!!
        ivCover = findViewById<ImageView>(R.id.iv_icon_cover)!!
        tvName = findViewById<TextView>(R.id.tv_name)!!
    }

    fun setupIcon(url: String) {
        // Loads the URL with rounded corners of radius 11.
        GlideImageLoader.loadRoundedCorners(ivIcon, url, 11)
    }

    fun setupName(name: String) {
        tvName.text = name
    }

    fun setUnlockNew(newRule: Boolean) {
        ivCover.visibility = if (newRule) View.GONE else View.VISIBLE
    }
}
