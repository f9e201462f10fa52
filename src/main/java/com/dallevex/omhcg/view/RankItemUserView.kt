/*
 * Shows a ranking row with an avatar and a count label by inflating voice_room_item_user into this
 * ConstraintLayout. Every constructor ends in initView, so both views are found and the default
 * avatar is set before any setter runs. setTxtColor fills the count label's background, not its
 * text.
 */
package com.dallevex.omhcg.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.dallevex.niko.usersystem.widget.NikoAvatarView
import com.dallevex.omhcg.R

class RankItemUserView : ConstraintLayout {
    constructor(context: Context) : this (context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this (context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView(context)
    }

    var nikoAvatarView: NikoAvatarView? = null
    var countTxtView: TextView? = null

    fun initView(context: Context) {
        // Passing this with attachToRoot true makes the layout's children direct children of this
        // view.
        LayoutInflater.from(context).inflate(R.layout.voice_room_item_user, this, true)
        nikoAvatarView = findViewById(R.id.iv_avatar)
        countTxtView = findViewById(R.id.tv_count)
        nikoAvatarView?.setAvatarResId(R.drawable.user_profile_default)
    }

    fun setCountTxt(count: String){
        countTxtView?.text = count
    }

    fun setNikoAvatarView(avatarUrl: String){
        nikoAvatarView?.setAvatarUrl(avatarUrl)
    }

    fun setTxtColor(color: String?){
        if (color != null) {
            // mutate gives this label its own copy of the background before recolouring. Any
            // failure from parsing the colour string or from casting the background is caught and
            // printed, and the background is left as it was.
            try{
                (countTxtView?.background?.mutate() as GradientDrawable).setColor(Color.parseColor(color))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
