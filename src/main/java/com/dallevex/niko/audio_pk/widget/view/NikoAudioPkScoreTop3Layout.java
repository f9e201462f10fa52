/*
 * Lays out a team's top supporters in three NikoAudioPkScoreTopView slots, handing each entry its
 * rank and marking unfilled slots as empty for the given team.
 */
package com.dallevex.niko.audio_pk.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.Bind;

import com.duowan.Show.PkFans;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.PkTeam;
import com.dallevex.omhcg.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

public class NikoAudioPkScoreTop3Layout extends BaseLayout {
    @Bind(R.id.vTop1)
    NikoAudioPkScoreTopView vTop1;

    @Bind(R.id.vTop2)
    NikoAudioPkScoreTopView vTop2;

    @Bind(R.id.vTop3)
    NikoAudioPkScoreTopView vTop3;

    public NikoAudioPkScoreTop3Layout(@NonNull Context context) {
        super(context);
    }

    public NikoAudioPkScoreTop3Layout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NikoAudioPkScoreTop3Layout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * A null list only logs and leaves the slots showing whatever they had. Index 0 goes to vTop1
     * as rank 1, index 1 to vTop2 as rank 2, index 2 to vTop3 as rank 3; for example, a list of
     * two fills vTop1 and vTop2 and shows vTop3 empty.
     */
    public void bindTop3(PkTeam team, ArrayList<PkFans> top3) {
        if (top3 == null){
            KLog.error("AudioPk: fans == null");
            return;
        }
        if (top3.size() <= 0){
            vTop3.setEmptyData(team);
            vTop2.setEmptyData(team);
            vTop1.setEmptyData(team);
        }else if (top3.size() == 1){
            vTop3.setEmptyData(team);
            vTop2.setEmptyData(team);
            vTop1.bindFans(1, top3.get(0));
        }else if (top3.size() == 2){
            vTop3.setEmptyData(team);
            vTop2.bindFans(2, top3.get(1));
            vTop1.bindFans(1, top3.get(0));
        }else {
            // Three or more entries fill all slots, and entries past index 2 are ignored. Filled
            // slots take their color from each fan's iTeam, not from the team argument.
            vTop3.bindFans(3, top3.get(2));
            vTop2.bindFans(2, top3.get(1));
            vTop1.bindFans(1, top3.get(0));
        }
    }


    @Override
    protected int getViewLayoutId() {
        return R.layout.niko_audio_pk_result_top3_layout;
    }

}
