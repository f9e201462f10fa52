/*
 * Shows a fixed localized notice for type-30 events whose payload is a NoticeAudioPkApply, as
 * white text on a transparent background. The text comes from a string resource, not from payload
 * fields.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.duowan.Show.NoticeAudioPkApply;
import com.dallevex.base.R;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;

import huya.com.libcommon.utils.ResourceUtils;

public class AudioPKTeamStartViewHolder extends BaseLivingRoomViewHolder {

    Resources resources;

    TextView contentView;


    public AudioPKTeamStartViewHolder(Context context, View itemView) {
        super(context, itemView);
        contentView = itemView.findViewById(R.id.content);
        resources = context.getResources();
    }

    @Override
    public void bind(LivingRoomMessageEvent event) {
        if (event == null || event.type != 30) {
            return;
        }

        // A payload of another type is ignored, so the row keeps whatever text it showed before.
        if (event.data == null || !(event.data instanceof NoticeAudioPkApply)) {
            return;
        }

        NoticeAudioPkApply data = (NoticeAudioPkApply) event.data;


        contentView.setText(com.dallevex.omhcg.R.string.niko_audio_pk_team_start);
        contentView.setBackgroundResource(R.color.transparent);
        contentView.setTextColor(ResourceUtils.getColor(com.dallevex.omhcg.R.color.white));
    }

}
