/*
 * Gives every callback of OnAudioPkEventListener an empty body, so subclasses override only the
 * events they react to. The presenters do this with anonymous subclasses.
 */
package com.dallevex.niko.audio_pk.manager.listener;

import com.duowan.Show.GetAudioPkRoomInfoRsp;
import com.duowan.Show.NoticeAudioPkApply;
import com.duowan.Show.NoticeAudioPkPunOver;
import com.duowan.Show.NoticeAudioPkPunStart;
import com.duowan.Show.NoticeAudioPkResult;
import com.duowan.Show.NoticeAudioPkStart;
import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.Show.NoticeAudioPkTeamEvent;
import com.duowan.Show.NoticeAutioPkScoreChange;

/**
 * Being a concrete class, an anonymous subclass of it can be registered directly with
 * AudioPkMgr.addEventListener and later removed with removeEventListener.
 */
public class BaseAudioPkEventImpl implements OnAudioPkEventListener {

    @Override
    public void onRoomReset() {

    }

    @Override
    public void onAudioPkRoomInfo(GetAudioPkRoomInfoRsp rsp) {

    }

    @Override
    public void onAudioPkApply(NoticeAudioPkApply notice) {

    }

    @Override
    public void onAudioPkPunishOver(NoticeAudioPkPunOver notice) {

    }

    @Override
    public void onAudioPkPunishStart(NoticeAudioPkPunStart notice) {

    }

    @Override
    public void onAudioPkResult(NoticeAudioPkResult notice) {

    }

    @Override
    public void onAudioPkStart(NoticeAudioPkStart notice) {

    }

    @Override
    public void onAudioPkStop(NoticeAudioPkStop notice) {

    }

    @Override
    public void onAudioPkTeamEvent(NoticeAudioPkTeamEvent notice) {

    }

    @Override
    public void onAudioPkScoreChange(NoticeAutioPkScoreChange notice) {

    }
}
