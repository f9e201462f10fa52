/*
 * Shows one PK team's scores. initViewsAndEvents builds a vertical list with spacing and an
 * adapter for the team, and bindScore later feeds a PkTeamScore into both the list and the
 * top-three header. The team is held only in a field set by the one-argument constructor; the
 * no-argument constructor leaves it null.
 */
package com.dallevex.niko.audio_pk.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.duowan.Show.PkTeamScore;
import com.dallevex.niko.audio_pk.PkTeam;
import com.dallevex.niko.audio_pk.adapter.NikoAudioPkScoreAdapter;
import com.dallevex.niko.audio_pk.widget.view.NikoAudioPkScoreTop3Layout;
import com.dallevex.niko.audio_pk.widget.view.NikoAudioPkUserItemDecoration;
import com.dallevex.omhcg.R;

import huya.com.libcommon.home.NikoBaseFragment;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.SnapPlayRecyclerView;

public class NikoAudioPkScoreFragment extends NikoBaseFragment {

    public static NikoAudioPkScoreFragment newInstance(PkTeam team) {
        return new NikoAudioPkScoreFragment(team);
    }

    NikoAudioPkScoreAdapter adapter;

    private PkTeam team;
    private int spacingLarge;
    private int spacingSmall;

    @Bind(R.id.vDataContainter)
    ViewGroup vDataContainter;

    @Bind(R.id.rvUser)
    SnapPlayRecyclerView rvUser;

    @Bind(R.id.vTop3Layout)
    NikoAudioPkScoreTop3Layout vTop3Layout;

    public NikoAudioPkScoreFragment() {
        super();
    }

    public NikoAudioPkScoreFragment(PkTeam team) {
        super();
        this.team = team;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_audio_pk_score;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        spacingLarge = getActivity().getResources().getDimensionPixelSize(R.dimen.dp16);
        spacingSmall = getActivity().getResources().getDimensionPixelSize(R.dimen.dp8);
        adapter = new NikoAudioPkScoreAdapter(getActivity(), team);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvUser.setLayoutManager(manager);
        // Passes the 8dp size for the first two spacing values and 16dp for the last two.
        rvUser.addItemDecoration(new NikoAudioPkUserItemDecoration(spacingSmall, spacingSmall, spacingLarge, spacingLarge));
        rvUser.setRecycleViewAdapter(adapter);

    }

    /**
     * A null score is ignored. bindScore must run after initViewsAndEvents, since the adapter is
     * created there. vPkUse fills the list, and vTops goes to the top-three layout with this team.
     */
    public void bindScore(PkTeamScore score) {
        if (score == null) {
            return;
        }
        adapter.setData(score.vPkUse);

        vTop3Layout.bindTop3(team, score.vTops);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Has no presenter.
        return null;
    }
}
