/*
 * Builds a single-line text banner that announces an audio PK award through the banner broadcast
 * interface. createView inflates a TextView and fills it with the award amount, and onShown then
 * marks that view selected. getDisplayDuration sets how long the banner stays up from the award's
 * timeout.
 */
package com.dallevex.niko.livingroom.widget.livingbanner.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.Show.NoticeAutioPkAward;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoIBannerBroadcast;
import com.dallevex.omhcg.R;

public class NikoAudioPkAwardBannerBroadcast implements
        NikoIBannerBroadcast {


    private TextView bannerView;

    private NoticeAutioPkAward award;

    public NikoAudioPkAwardBannerBroadcast(NoticeAutioPkAward award) {
        this.award = award;
    }

    @Override
    public void onShown() {
        if(bannerView != null) {
            bannerView.setSelected(true);
        }
    }

    @Override
    public void onHidden() {

    }

    @Override
    public long getDisplayDuration() {
        // iTimeOut is multiplied by 1000, so an iTimeOut of 8 gives 8000. A null award or a zero
        // or negative timeout falls back to 15000.
        return award != null && award.iTimeOut > 0 ? award.iTimeOut * 1000 : 15 * 1000;
    }

    @Override
    public View createView(ViewGroup container, LayoutInflater inflater) {
        TextView textView = (TextView) inflater.inflate(R.layout.niko_item_audio_pk_award_broadcast, container, false);
        // This uses award without a null check, unlike getDisplayDuration, so the banner must be
        // built with an award.
        textView.setText(String.format(container.getResources().getString(R.string.niko_audio_pk_award),String.valueOf(award.lAward)));
        bannerView = textView;
        return bannerView;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public long getDelay() {
        return 500L;
    }

}
