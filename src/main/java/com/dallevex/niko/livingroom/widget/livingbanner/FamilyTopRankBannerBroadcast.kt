/*
 * Builds a live-room banner for a family's golden-hour rank notice. createView inflates the
 * layout, shows the notice text for the current language as HTML, and loads the family icon into
 * the avatar. The priority, display duration and delay are fixed values handed to whatever
 * schedules NikoIBannerBroadcast items, and onShown and onHidden do nothing.
 */
package com.dallevex.niko.livingroom.widget.livingbanner

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.niko.usersystem.widget.NikoAvatarView
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.language.LanguageUtil
import com.dallevex.omhcg.hcg.GoldenHourRankFamilyInfoNotice

class FamilyTopRankBannerBroadcast(private val familyNotice: GoldenHourRankFamilyInfoNotice) : NikoIBannerBroadcast {

    override fun getPriority(): Int {
        return 0
    }

    override fun getDisplayDuration(): Long {
        return 6000L
    }

    override fun getDelay(): Long {
        return 500L
    }

    override fun createView(rootView: ViewGroup?, inflater: LayoutInflater): View {
        // Inflated with attachToRoot false, so the caller adds the returned view to its parent
        // itself.
        val view = inflater.inflate(R.layout.living_room_family_top_rank_banner, rootView, false)
        val avatar = view.findViewById<View>(R.id.avatar) as NikoAvatarView
        val tvNotice = view.findViewById<View>(R.id.tv_notice) as TextView

        val localized = getLocalizedText(familyNotice.multiLang)
        // When no text matches, tv_notice keeps whatever text the layout gives it.
        if (localized != null && !TextUtils.isEmpty(localized)) {
            tvNotice.text = Html.fromHtml(localized)
        }
        if (familyNotice.family != null && !TextUtils.isEmpty(familyNotice.family.iconUrl)) {
            avatar.setAvatarUrl(familyNotice.family.iconUrl)
        }
        return view
    }

    override fun onShown() {
    }

    override fun onHidden() {
    }

    // Text for the current language, falling back to English
    private fun getLocalizedText(map: Map<String, String>?): String? {
        if (map != null) {
            // The code is lowercased before lookup, so "EN" matches the "en" key. A code such as
            // "fr" with no "fr" key but an "en" key yields the English text, and a map with
            // neither key yields null.
            var lang = LanguageUtil.getSystemLanguageCode()
            lang = lang.toLowerCase()
            if (map.containsKey(lang))
                return map[lang]
            else if (map.containsKey("en"))
                return map["en"]
        }
        return null
    }


}
