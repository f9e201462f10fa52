/*
 * Builds the lottery-result line for the message list. bind joins the winners' nicknames with
 * commas, formats them with an award text into a localized template, and then works out character
 * offsets from that template. It uses those offsets to colour each name and either to put a
 * diamond or coin icon on the award, or to colour a custom award description.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.duowan.Nimo.BSLotteryEndBoardcast;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomWinningViewHolder extends BaseLivingRoomViewHolder {

    TextView winningView;
    /**
     * The length of the template's first format specifier, which is subtracted when locating the
     * award in the formatted text; it is never changed.
     */
    int awardOffset = 4;

    public LivingRoomWinningViewHolder(Context context, View itemView) {
        super(context, itemView);
        winningView = itemView.findViewById(R.id.tv_winning_msg);

    }

    @Override
    public void bind(LivingRoomMessageEvent event) {
        BSLotteryEndBoardcast winInfo = event.winningBroadcast;
        // A names array is kept alongside the joined string because the colouring loop needs each
        // name's length.
        String[] names = new String[winInfo.vWinners.size()];
        for (int i=0;i<winInfo.vWinners.size();i++) {
            names[i] = winInfo.vWinners.get(i).getSNickName();
        }
        String r = TextUtils.join(",", names);

        String awardStr = "";
        int awardType = winInfo.getIAwardType();
        // Types 1 and 2 both produce four spaces, an asterisk and the amount; the spaces make room
        // for the icon span set further down. Type 3 uses the custom description, and any other
        // type leaves awardStr empty.
        if (awardType == 1) {
             awardStr = "    *" + String.valueOf(winInfo.getLAwardAmount());
        } else if (awardType == 2) {
            awardStr = "    *" + String.valueOf(winInfo.getLAwardAmount());
        } else if (awardType == 3) {
            awardStr = winInfo.getSCustomAwardDesc();
        }
        String template = ResourceUtils.getString(R.string.live_draw_commentwinlist);
        String winningText = String.format(template, r, awardStr);

        // The offsets assume the template holds two format specifiers and no other percent signs,
        // with the names first.
        int startNickname = template.indexOf("%");
        int endNickname = template.indexOf("%", startNickname+1);
        // This maps the second specifier's position in the template to its position in the
        // formatted text. For the template "%1$s got %2$s" with r = "Ann,Bo", endNickname is 9, so
        // startAward = 9 - 4 + 6 = 11, which is where awardStr begins in "Ann,Bo got    *5".
        int startAward = endNickname - awardOffset + r.length();
        SpannableString spanText = new SpannableString(winningText);
        // Each name is coloured separately, and pos skips the name and then one comma. With
        // "Ann,Bo", spans cover 0–3 and 4–6.
        int pos = startNickname;
        for (String name:names) {
            spanText.setSpan(new ForegroundColorSpan(
                            ResourceUtils.getColor(R.color.common_font_color_333333)),
                            pos,
                            pos + name.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            pos += name.length() + 1;
        }
        if (awardType == 1) {
            Drawable diamondIcon = winningView.getResources().getDrawable(
                    R.drawable.ic_account_unit_diamond);
            diamondIcon.setBounds(0, 0, DensityUtil.dip2px(BaseApp.getInstance(),13), DensityUtil.dip2px(BaseApp.getInstance(),13));
            // The icon covers the first three of the four leading spaces, indexes 11 to 14 in the
            // example above, so the asterisk and the amount remain as text.
            spanText.setSpan(new ImageSpan(diamondIcon, ImageSpan.ALIGN_BASELINE), startAward, startAward + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (awardType == 2) {
            Drawable coinIcon = winningView.getResources().getDrawable(
                    R.drawable.ic_account_unit_coin);
            coinIcon.setBounds(0, 0, DensityUtil.dip2px(BaseApp.getInstance(),13), DensityUtil.dip2px(BaseApp.getInstance(),13));
            spanText.setSpan(new ImageSpan(coinIcon, ImageSpan.ALIGN_BASELINE), startAward, startAward + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (awardType == 3) {
            // The custom description has no spaces in front, so the colour span covers exactly its
            // length starting at startAward.
            spanText.setSpan(new ForegroundColorSpan(
                            ResourceUtils.getColor(R.color.common_font_color_ff7f00)),
                    startAward,
                    startAward + awardStr.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        winningView.setText(spanText);

    }
}
