/*
 * Shows a type-29 audio PK start notice. It fills a localized template with a mode name and the
 * event's comment, or a fallback string when the comment is empty, then colours both inserted
 * parts and writes the result into the content view as white text on a transparent background. If
 * building the spans throws, the error is logged and the view keeps its previous text.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.NoticeAudioPkStart;
import com.duowan.ark.util.KLog;
import com.dallevex.base.R;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;

import huya.com.libcommon.utils.ResourceUtils;

public class AudioPKStartViewHolder extends BaseLivingRoomViewHolder {

    Resources resources;

    TextView contentView;


    public AudioPKStartViewHolder(Context context, View itemView) {
        super(context, itemView);
        contentView = itemView.findViewById(R.id.content);
        resources = context.getResources();
    }

    @Override
    public void bind(LivingRoomMessageEvent event) {
        if (event == null || event.type != 29) {
            return;
        }
        // The instanceof test already rejects null, and a payload of another type returns without
        // touching the view.
        if (event.data == null || !(event.data instanceof NoticeAudioPkStart)) {
            return;
        }

        NoticeAudioPkStart data = (NoticeAudioPkStart) event.data;

        int color = resources.getColor(com.dallevex.omhcg.R.color.color_ffee52);
        String txt = resources.getString(com.dallevex.omhcg.R.string.niko_audio_pk_start);
        String modName = resources.getString(com.dallevex.omhcg.R.string.niko_audio_pk_mod);
        // An empty or null comment is replaced by a localized fallback, so the second template
        // slot always receives text.
        String time = TextUtils.isEmpty(data.sComment) ? resources.getString(com.dallevex.omhcg.R.string.niko_audio_pk_none) : data.sComment;
        txt = String.format(txt, modName, time);
        LogUtils.d((Object) ("AudioPKStartViewHolder txt=" + txt));
        try {
            // Both spans are placed by searching the formatted text, and indexOf returns the first
            // match. If either string is not found, the index is -1 and setSpan throws, and the
            // catch below absorbs that.
            int index1 = txt.indexOf(modName);
            int index2 = txt.indexOf(time);
            LogUtils.d((Object) ("AudioPKStartViewHolder txt=" + txt + "  index1=" + index1 + " index2=" + index2));
            SpannableString spannableString = new SpannableString(txt);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            spannableString.setSpan(new ForegroundColorSpan(color), index1, index1 + modName.length(), Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color), index2, index2 + time.length(), Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(spannableString);
            contentView.setText(sb);
            contentView.setBackgroundResource(R.color.transparent);
            contentView.setTextColor(ResourceUtils.getColor(com.dallevex.omhcg.R.color.white));

        } catch (Throwable throwable) {
            KLog.error("throwable=" + throwable);
        }
    }
}
