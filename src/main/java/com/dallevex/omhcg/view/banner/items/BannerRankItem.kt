/*
 * Renders a ranking banner with three user slots inflated from voice_room_item_rank, labelled 1 to
 * 3 and hidden at construction. bindData drives it: updateVisibility shows as many slots as there
 * are users, capped at three, then bindUser puts each user's avatar and text colour into the slot
 * for its index. The cover image is fetched last and becomes this view's background only when the
 * loader calls back.
 */
package com.dallevex.omhcg.view.banner.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dallevex.omhcg.R
import com.dallevex.omhcg.hcg.CommonRecom
import com.dallevex.omhcg.hcg.UserMini
import com.dallevex.omhcg.util.Callback
import com.dallevex.omhcg.util.imageloader.GlideImageLoader
import com.dallevex.omhcg.view.RankItemUserView

/**
 *
 * 展示排行榜Banner
 *
 */
class BannerRankItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr){
    var rankItemUserView01: RankItemUserView? = null
    var rankItemUserView02: RankItemUserView? = null
    var rankItemUserView03: RankItemUserView? = null
    init {
        initView(context)
    }
    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.voice_room_item_rank, this, true)
        rankItemUserView01 = findViewById(R.id.user01)
        // Rank labels are fixed here and never rewritten by binding; "${1}" yields the text 1.
        rankItemUserView01?.setCountTxt("${1}")
        rankItemUserView01?.setVisibility(GONE)
        rankItemUserView02 = findViewById(R.id.user02)
        rankItemUserView02?.setCountTxt("${2}")
        rankItemUserView02?.setVisibility(GONE)
        rankItemUserView03 = findViewById(R.id.user03)
        rankItemUserView03?.setCountTxt("${3}")
        rankItemUserView03?.setVisibility(GONE)

    }

    /**
     * Only indexes 0 to 2 reach a slot, so index 3 or -1 changes nothing. Visibility is left
     * alone, so callers other than bindData must show the slot themselves.
     */
    fun bindUser(index: Int, userMini: UserMini, txtColor: String?) {
        if (index <= 2 && index >= 0) {
            when (index) {
                0 -> {
                    rankItemUserView01?.setNikoAvatarView(userMini.avatarUrl)
                    rankItemUserView01?.setTxtColor(txtColor)
                }
                1 -> {
                    rankItemUserView02?.setNikoAvatarView(userMini.avatarUrl)
                    rankItemUserView02?.setTxtColor(txtColor)
                }
                2 -> {
                    rankItemUserView03?.setNikoAvatarView(userMini.avatarUrl)
                    rankItemUserView03?.setTxtColor(txtColor)
                }
            }
        }
    }

    fun setBackground(coverImage: String) {
        // The background is applied inside the callback, possibly after bindData returns;
        // background = drawable resolves to View.setBackground(Drawable), not this String
        // overload.
        GlideImageLoader.loadDrawable(coverImage, object : Callback<Drawable> {
            override fun onCallback(drawable: Drawable?) {
                background = drawable
            }
        })
    }

    fun bindData(data: CommonRecom, users: List<UserMini>, txtColor: String?) {
        // Visibility is set before binding, so with two users slots 1 and 2 show and slot 3 is
        // hidden, still holding whatever avatar an earlier bind left in it.
        updateVisibility(users)
        val size = users.size
        for (i in 0 until size) {
            bindUser(i, users.get(i), txtColor)
        }
        setBackground(data.coverImage)
    }

    /**
     * Every branch writes all three slots, so rebinding with a shorter list hides slots that a
     * longer list had shown.
     */
    private fun updateVisibility(list: List<UserMini>) {
        // With more than three users, all three slots are shown.
        when (list.size) {
            0 -> {
                rankItemUserView01?.setVisibility(GONE)
                rankItemUserView02?.setVisibility(GONE)
                rankItemUserView03?.setVisibility(GONE)
            }
            1 -> {
                rankItemUserView01?.setVisibility(VISIBLE)
                rankItemUserView02?.setVisibility(GONE)
                rankItemUserView03?.setVisibility(GONE)
            }
            2 -> {
                rankItemUserView01?.setVisibility(VISIBLE)
                rankItemUserView02?.setVisibility(VISIBLE)
                rankItemUserView03?.setVisibility(GONE)
            }
            3 -> {
                rankItemUserView01?.setVisibility(VISIBLE)
                rankItemUserView02?.setVisibility(VISIBLE)
                rankItemUserView03?.setVisibility(VISIBLE)
            }
            else -> {
                rankItemUserView01?.setVisibility(VISIBLE)
                rankItemUserView02?.setVisibility(VISIBLE)
                rankItemUserView03?.setVisibility(VISIBLE)
            }
        }
    }
}
