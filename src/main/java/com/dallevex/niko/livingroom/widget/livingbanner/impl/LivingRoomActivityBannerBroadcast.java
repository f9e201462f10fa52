/*
 * Builds a banner from a lottery-box notice with a fixed 500 ms delay and a six-second display.
 * The notice user's avatar and frame are shown when a user is present. The background is loaded
 * from bgImg. Its query parameters paddingRight and paddingLeft, given in dp, can move the notice
 * text's right margin and the avatar's left margin. The notice text is picked from multiLang by
 * system language and rendered as HTML. All of this happens in createView, which keeps the child
 * views in fields.
 */
package com.dallevex.niko.livingroom.widget.livingbanner.impl;

import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoIBannerBroadcast;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.RoomLotteryBoxBannerNotice;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.Map;

public class LivingRoomActivityBannerBroadcast implements NikoIBannerBroadcast {

    /**
     * Tag under which the background url and padding values are logged.
     */
    public static String TAG = "LivingRoomActivityBannerBroadcast";

    private RoomLotteryBoxBannerNotice notice;
    private NikoAvatarView avatarView;
    private TextView noticeView;
    private ImageView bgView;

    public LivingRoomActivityBannerBroadcast(RoomLotteryBoxBannerNotice notice) {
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
        View view = inflater.inflate(R.layout.view_living_room_activity, group, false);
        bgView = view.findViewById(R.id.view_bg);
        avatarView = view.findViewById(R.id.iv_avatar);
        noticeView = view.findViewById(R.id.tv_notice);

        // The user is optional; without one the avatar keeps its layout defaults.
        if (notice.user != null) {
            avatarView.setAvatarUrl(notice.user.avatarUrl);
            if (!StringUtil.isEmpty(notice.user.faceFrame)) {
                avatarView.setWidgetUrl(notice.user.faceFrame);
            }
        }

        // The background url may carry layout paddings as query parameters
        if (notice.bgImg.contains("?")) {
            LogUtils.tag(TAG).d("mNotice.bgImg %s", notice.bgImg);
            // getQueryParameter gives null for a missing key, and isEmpty covers that. Example:
            // "...bg.png?paddingLeft=12" sets the avatar's left margin to dip2px(12) and leaves
            // the right margin unchanged.
            Uri uri = Uri.parse(notice.bgImg);
            String paddingRight = uri.getQueryParameter("paddingRight");
            String paddingLeft = uri.getQueryParameter("paddingLeft");

            if (!StringUtil.isEmpty(paddingRight)) {
                // A value that is not an integer, such as "12.5", throws NumberFormatException
                // here; the stack trace is printed and the layout margin stays.
                try {
                    LogUtils.tag(TAG).d("paddingRight %s", paddingRight);
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) noticeView.getLayoutParams();
                    // The params object is changed in place. The view is not yet attached, so the
                    // new margin takes effect at its first layout.
                    lp.rightMargin = ScreenUtil.dip2px(Integer.parseInt(paddingRight));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (!StringUtil.isEmpty(paddingLeft)) {
                try {
                    LogUtils.tag(TAG).d("paddingLeft %s", paddingLeft);
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) avatarView.getLayoutParams();
                    lp.leftMargin = ScreenUtil.dip2px(Integer.parseInt(paddingLeft));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The full url, query string included, is handed to Glide.
        GlideImageLoader.loadImage(bgView, (Object) notice.bgImg);
        Map<String, String> multiLang = notice.multiLang;
        if (multiLang != null) {
            String text = null;
            // Example: a system code of "ID" is looked up as "id"; when that key is absent, "en"
            // is tried.
            String language = LanguageUtil.getSystemLanguageCode();
            // The key is checked and fetched in lower case; when no key matches, the "en" text is
            // used, and with neither the notice keeps its layout text.
            if (multiLang.containsKey(language.toLowerCase())) {
                text = multiLang.get(language.toLowerCase());
            } else if (multiLang.containsKey("en")) {
                text = multiLang.get("en");
            }

            if (text != null) {
                noticeView.setText(Html.fromHtml(text));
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
