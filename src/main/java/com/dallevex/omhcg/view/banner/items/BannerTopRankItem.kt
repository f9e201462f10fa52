/*
 * Shows a top-rank banner made of an avatar, a background image and a rank badge, all looked up
 * once in init. setupData takes the avatar from familyInfo.iconUrl when isSource6 is true and from
 * the first userMiniList entry otherwise. setFamilyGold then picks the badge drawable and resizes
 * the badge for that case.
 */
package com.dallevex.omhcg.view.banner.items

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.dallevex.niko.usersystem.widget.NikoAvatarView
import com.dallevex.omhcg.R
import com.dallevex.omhcg.hcg.UserMini
import com.dallevex.omhcg.util.ScreenUtil
import com.dallevex.omhcg.view.banner.bean.BannerBean

/**
 *
 * 展示排行榜Banner
 *
 */
class BannerTopRankItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    var avatarView: NikoAvatarView
    var bgView: ImageView
    var ivTopRank: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.voice_room_item_banner_top_rank, this, true)
        // The !! makes construction throw a NullPointerException if the inflated layout lacks any
        // of these ids.
        avatarView = findViewById<NikoAvatarView>(R.id.iv_avatar)!!
        bgView = findViewById<ImageView>(R.id.bg_img)!!
        ivTopRank = findViewById<ImageView>(R.id.iv_top_rank)!!
    }

    fun setupData(bean: BannerBean) {
        // With a null familyInfo or an empty list the avatar keeps whatever URL it last had, yet
        // the badge below is still switched.
        if (bean.isSource6) {
            val familyInfo = bean.familyInfo
            if (familyInfo != null) {
                avatarView.setAvatarUrl(familyInfo.iconUrl)
            }
        } else {
            val list: List<UserMini> = bean.userMiniList
            if (list.isNotEmpty()) {
                avatarView.setAvatarUrl(list[0].avatarUrl)
            }
        }
        setFamilyGold(bean.isSource6)
    }

    private fun setFamilyGold(isFamilyGold: Boolean) {
        // Both branches set height, width and bottom margin, so a reused view switching cases
        // carries nothing over. Reassigning layoutParams afterwards makes the view lay out again
        // with the edited values.
        if (isFamilyGold) {
            val layoutParams = ivTopRank.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.apply {
                height = ScreenUtil.dpToPx(24f)
                width = ScreenUtil.dpToPx(51f)
                bottomMargin = -ScreenUtil.dpToPx(8f)
            }

            ivTopRank.layoutParams = layoutParams

            ivTopRank.setImageResource(R.drawable.icon_top_rank_family)
        } else {
            val layoutParams = ivTopRank.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.apply {
                height = ScreenUtil.dpToPx(15f)
                width = ScreenUtil.dpToPx(42f)
                bottomMargin = ScreenUtil.dpToPx(3f)
            }

            ivTopRank.layoutParams = layoutParams
            ivTopRank.setImageResource(R.drawable.icon_top_rank)
        }
    }

}
