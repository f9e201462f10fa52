/*
 * Shows a welcome line for a top-ranked user, with the rank label and the nickname in bold and in
 * different colors. Only events of type 10 change the view; other types leave the previous text in
 * place.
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

import com.dallevex.niko.common.bean.TransDownRankTopRsp;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomRankTopViewHolder extends BaseLivingRoomViewHolder {

    TextView rankMsgView;

    public LivingRoomRankTopViewHolder(Context context, View itemView) {
        super(context, itemView);
        rankMsgView = itemView.findViewById(R.id.tv_rank_msg);
    }

    @Override
    public void bind(LivingRoomMessageEvent event) {
        if (event.type == 10) {
            TransDownRankTopRsp rsp = event.rankTopRsp;
            String nickname = rsp.getNickName();
            String count = "No." + rsp.getRank();
            String tips = ResourceUtils.getString(R.string.live_rank_welcome);
            String formatString = String.format(tips, count, nickname);
            // Span offsets come from the placeholder positions in the unformatted template. The
            // rank label starts at the first %, and the nickname starts at the second % shifted by
            // the label's length minus four, the width taken for the first placeholder. Example: a
            // second % at 20 and the label No.12 (5 chars) give 21.
            int index = tips.indexOf("%");
            int index2 = tips.indexOf("%",index + 1);
            index2 = index2 -4 + count.length();
            SpannableString spannableString = new SpannableString(formatString);

            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_font_color_1e1e1e)), index, index + count.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index + count.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_font_yellow)), index2, index2 + nickname.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index2, index2 + nickname.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            rankMsgView.setText(spannableString);
        }
    }
}
