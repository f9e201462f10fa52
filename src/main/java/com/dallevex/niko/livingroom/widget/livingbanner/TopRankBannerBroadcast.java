/*
 * Banner broadcast for a golden-hour rank notice. createView inflates the top-rank layout, shows
 * the ranked user's avatar, and renders localized HTML text chosen by system language with an
 * English fallback. It reports a 500 delay, a 6000 display duration and priority 0. onShown and
 * onHidden do nothing.
 */
package com.dallevex.niko.livingroom.widget.livingbanner;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.GoldenHourRankInfoNotice;
import com.dallevex.omhcg.hcg.UserMini;

import java.util.Map;

public class TopRankBannerBroadcast implements NikoIBannerBroadcast {
    private GoldenHourRankInfoNotice rankNotice;
    private NikoAvatarView avatarView;
    private TextView noticeView;

    public TopRankBannerBroadcast(GoldenHourRankInfoNotice rankNotice) {
        this.rankNotice = rankNotice;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public View createView(ViewGroup container, LayoutInflater inflater) {
        View iRoot = inflater.inflate(R.layout.living_room_top_rank_banner, container, false);
        avatarView = (NikoAvatarView) iRoot.findViewById(R.id.avatar);
        noticeView = (TextView) iRoot.findViewById(R.id.tv_notice);

        // Values left null keep the layout's default text and avatar.
        String info = null;
        String avatarUrl = null;
        if (rankNotice != null) {
            UserMini user = rankNotice.user;
            if (user != null)
                avatarUrl = user.avatarUrl;
            info = pickLocalizedText(rankNotice.multiLang);
        }
        if (info != null) {
            // Html.fromHtml renders any markup in the notice text instead of showing it literally.
            noticeView.setText(Html.fromHtml(info));
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            avatarView.setAvatarUrl(avatarUrl);
        }
        return iRoot;
    }

    private String pickLocalizedText(Map<String, String> map) {
        if (map != null) {
            String systemLangKey = LanguageUtil.getSystemLanguageCode();
            // The code is lowercased before lookup, so map keys must be lowercase. For example,
            // "ID" becomes "id" and matches an "id" key. "FR" with no "fr" key falls back to "en".
            // With neither key present the result is null.
            systemLangKey = systemLangKey.toLowerCase();
            if (map.containsKey(systemLangKey)) {
                return map.get(systemLangKey);
            }
            if (map.containsKey("en")) {
                return map.get("en");
            }
        }
        return null;
    }

    @Override
    public long getDelay() {
        return 500;
    }

    @Override
    public long getDisplayDuration() {
        return 6000;
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
