/*
 * Builds a gift buff banner, shown after 500 ms for six seconds. createView picks the notice text
 * from multiLang by system language, falling back to "en". It then swaps the gift-name placeholder
 * for the gift's name from GiftDataMgr and renders the result as HTML. The consumer's avatar goes
 * into avatar1 and the presenter's into avatar2. Each frame and avatar url is applied only when
 * non-empty, so missing parts keep the layout's defaults.
 */
package com.dallevex.niko.livingroom.widget.livingbanner.impl;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoIBannerBroadcast;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.GiftBuffNotice;
import com.dallevex.omhcg.hcg.PropsItem;

public class LivingRoomBuffBannerBroadcast implements NikoIBannerBroadcast {

    private GiftBuffNotice notice;
    private TextView noticeView;
    private NikoAvatarView presenterAvatarView;
    private NikoAvatarView consumerAvatarView;
    private ImageView buffView;
    private ImageView extraView;
    /**
     * A field rather than a local, so it keeps the last resolved text after createView returns.
     */
    String text;
    /**
     * The marker searched for in the localized text, spelled exactly as it appears in the server
     * strings.
     */
    private final String giftNamePlaceholder = "#gifName";

    public LivingRoomBuffBannerBroadcast(GiftBuffNotice notice) {
        this.notice = notice;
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
    public View createView(ViewGroup group, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.living_room_buff_banner, group, false);
        buffView = view.findViewById(R.id.iv_buff);
        presenterAvatarView = view.findViewById(R.id.avatar2);
        consumerAvatarView = view.findViewById(R.id.avatar1);
        noticeView = view.findViewById(R.id.tv_notice);

        if (notice != null) {
            if (notice.multiLang != null) {
                String systemLanguageCode = LanguageUtil.getSystemLanguageCode();
                // The system language code is lower-cased before both the check and the lookup.
                if (notice.multiLang.containsKey(systemLanguageCode.toLowerCase())) {
                    text = notice.multiLang.get(systemLanguageCode.toLowerCase());
                } else if (notice.multiLang.containsKey("en")) {
                    text = notice.multiLang.get("en");
                }
                // The placeholder is replaced with the gift's name as literal text, so a gift name
                // holding "$" or "\" is kept as written.
                if (text != null && text.contains(giftNamePlaceholder)){
                    // When no gift matches notice.giftId, the placeholder stays in the shown text
                    // as written.
                    PropsItem item = GiftDataMgr.getInstance().findPropsItem(notice.giftId);
                    if (item != null){
                        // Example: "#gifName doubled" with a gift named "Rose" becomes "Rose
                        // doubled".
                        text = text.replace(giftNamePlaceholder,item.sPropsName);
                    }
                }
                // Skipped when no language matched, in which case text is still null.
                if (text != null) {
                    noticeView.setText(Html.fromHtml(text));
                }
            }
            // The consumer and presenter are each optional and checked on their own.
            if (notice.consumer != null) {
                if (!StringUtils.isEmpty(notice.consumer.faceFrame)) {
                    consumerAvatarView.setWidgetUrl(notice.consumer.faceFrame);
                }
                if (!StringUtils.isEmpty(notice.consumer.avatarUrl)) {
                    consumerAvatarView.setAvatarUrl(notice.consumer.avatarUrl);
                }
            }

            if (notice.presenter != null) {
                if (!StringUtils.isEmpty(notice.presenter.faceFrame)) {
                    presenterAvatarView.setWidgetUrl(notice.presenter.faceFrame);
                }
                if (!StringUtils.isEmpty(notice.presenter.avatarUrl)) {
                    presenterAvatarView.setAvatarUrl(notice.presenter.avatarUrl);
                }
            }
        }


        return view;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {

    }
}
