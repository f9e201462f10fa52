/*
 * Shows a rank-up notice for a guest, with the nickname and a rank label in bold and the label
 * colored by tier. The template, color and label are chosen from the rank. The spans are then
 * placed at offsets worked out from the template's placeholders.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.bean.TransDownRankUpRsp;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomRankUpGuestViewHolder extends BaseLivingRoomViewHolder {

    TextView rankMsgView;

    public LivingRoomRankUpGuestViewHolder(Context context, View itemView) {
        super(context, itemView);
        rankMsgView = itemView.findViewById(R.id.tv_rank_msg);
    }

    @Override
    public void bind(LivingRoomMessageEvent event) {
        TransDownRankUpRsp rsp = event.rankUpRsp;

        String rankStr = String.valueOf(rsp.getRank());
        String nickName = rsp.getNickName();
        int colorRes;
        String tips;
        String top;
        // Ranks up to 3 use the second template in yellow with No. and the rank; ranks 4 to 10
        // give Top 10 and ranks above 10 give Top 20, both with the first template and the other
        // color. Example: rank 7 gives Top 10, and rank 2 gives No.2.
        if (rsp.getRank().intValue() <=3) {
            tips = ResourceUtils.getString(R.string.live_rank_notice2);
            colorRes = ResourceUtils.getColor(R.color.common_font_yellow);
            top = "No." + rankStr;
        } else {
            tips = ResourceUtils.getString(R.string.live_rank_notice1);
            colorRes = ResourceUtils.getColor(R.color.common_font_color_65a3f9);
            if (rsp.getRank().intValue() > 10) {
                top = "Top 20";
            } else {
                top = "Top 10";
            }

        }
        String formatString = String.format(tips, nickName, top);
        // The nickname span starts at the first %, and the label span starts at the second %
        // shifted by the nickname length minus four. Example: a second % at 15 and the nickname
        // Ann give 14.
        int index = tips.indexOf("%");
        int index2 = tips.indexOf("%",index + 1);
        index2 = index2 -4 + nickName.length();
        SpannableString spannableString = new SpannableString(formatString);

        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_font_color_1e1e1e)), index, index + nickName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index + nickName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(colorRes), index2, index2 + top.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), index2, index2 + top.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        rankMsgView.setText(spannableString);
    }
}
