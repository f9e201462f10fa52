/*
 * Shows the red and blue team scores of an audio PK in a bottom dialog with two swipeable pages.
 * onViewCreated reads which team to open on, builds the pager, subscribes to scores from
 * AudioPkMgr and registers a PK stop listener. Each score response is split by team and pushed
 * into the page fragment that the adapter stored in redFragment or blueFragment. A stop notice
 * dismisses the dialog, and onDestroy unregisters the listener.
 */
package com.dallevex.niko.audio_pk.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.duowan.Show.GetAudioPkScoresRsp;
import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.Show.PkTeamScore;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.AudioPkLog;
import com.dallevex.niko.audio_pk.PkTeam;
import com.dallevex.niko.audio_pk.fragment.NikoAudioPkScoreFragment;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.api.AudioPkApiHelper;
import com.dallevex.niko.audio_pk.manager.listener.BaseAudioPkEventImpl;
import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * pk得分界面
 */
public class NikoAudioPkScoreDialog extends NikoAudioPkBaseDialog implements View.OnClickListener {

    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    ViewPagerAdapter pagerAdapter;
    /**
     * Set by ViewPagerAdapter.getItem and read by dispatchScores, so it stays null until the pager
     * has created that page.
     */
    NikoAudioPkScoreFragment redFragment;
    NikoAudioPkScoreFragment blueFragment;
    @Bind(R.id.vRedLine)
    View vRedLine;
    @Bind(R.id.vBlueLine)
    View vBlueLine;
    @Bind(R.id.tvRedTeam)
    TextView tvRedTeam;
    @Bind(R.id.tvBlueTeam)
    TextView tvBlueTeam;
    BaseAudioPkEventImpl eventListener;

    /**
     * Argument key: false opens the blue page (index 1), while a missing key or true opens the red
     * page (index 0).
     */
    public static final String showRedKey = "isShowRed";
    boolean showRed = true;

    public static NikoAudioPkScoreDialog newInstance(Bundle args) {
        NikoAudioPkScoreDialog fragment = new NikoAudioPkScoreDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.niko_audio_pk_score_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            showRed = getArguments().getBoolean(showRedKey, true);
        }
        setupViewPager();
        subscribeMediaState();
        registerPkStopListener();
    }

    private void subscribeMediaState() {
        // The subscription goes to addDisposable; each response is passed to dispatchScores and
        // each ServerError is only logged.
        addDisposable(AudioPkMgr.getInstance().fetchScores(rsp -> dispatchScores(rsp), e -> onServerError(e)));
    }

    /**
     * Example: entries whose iTeam equals the RED and BLUE values each reach their page. An entry
     * with any other iTeam is ignored, a later entry for the same team replaces an earlier one,
     * and a team with no entry gets bindScore(null).
     */
    private void dispatchScores(GetAudioPkScoresRsp rsp) throws Exception {
        AudioPkLog.logInfo("GetAudioPkScoresRsp=" + rsp);
        // A null response binds nothing, so both pages keep their previous scores.
        if (rsp == null) {
            return;
        }
        PkTeamScore redScores = null;
        PkTeamScore blueScores = null;
        if (rsp.vTeamScores != null && rsp.vTeamScores.size() > 0) {
            for (int i = 0; i < rsp.vTeamScores.size(); i++) {
                PkTeamScore teamScore = rsp.vTeamScores.get(i);
                if (teamScore.iTeam == PkTeam.RED.getValue()) {
                    redScores = teamScore;
                } else if (teamScore.iTeam == PkTeam.BLUE.getValue()) {
                    blueScores = teamScore;
                }
            }
        }
        // A page whose fragment field is still null or detached is skipped, so scores only reach
        // pages the adapter has created.
        if (redFragment != null && !redFragment.isDetached()) {
            redFragment.bindScore(redScores);
        }
        if (blueFragment != null && !blueFragment.isDetached()) {
            blueFragment.bindScore(blueScores);
        }
    }

    private static void onServerError(AudioPkApiHelper.ServerError e) throws Exception {
        KLog.error("AudioPK: serverError=" + e);
    }

    private void setupViewPager() {
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 2, so both pages stay alive off screen and both keep
        // receiving score updates.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // The underline is set here by hand because the page change listener is added only
        // afterwards and so gets no callback for this first setCurrentItem.
        if (showRed) {
            mViewPager.setCurrentItem(0);
            vRedLine.setVisibility(View.VISIBLE);
            vBlueLine.setVisibility(View.INVISIBLE);
        } else {
            vRedLine.setVisibility(View.INVISIBLE);
            vBlueLine.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(1);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 is red and any other page is blue; this keeps the underline in step with
                // swipes and with label taps from onClick.
                if (i == 0) {
                    vRedLine.setVisibility(View.VISIBLE);
                    vBlueLine.setVisibility(View.INVISIBLE);
                } else {
                    vRedLine.setVisibility(View.INVISIBLE);
                    vBlueLine.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tvBlueTeam.setOnClickListener(this);
        tvRedTeam.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A label tap only changes the page; the underline then follows through onPageSelected.
        switch (v.getId()) {
            case R.id.tvRedTeam:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tvBlueTeam:
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a window or context the defaults stay; otherwise the dialog is pinned to the
        // bottom at full width and 444 dp tall, converted to pixels.
        if (getDialog().getWindow() == null || getContext() == null) {
            return;
        }
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = CommonUtil.dp2px(444);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 builds the red page and any other position the blue page; each new
            // instance is kept in a field so dispatchScores can reach it.
            if (position == 0) {
                redFragment = NikoAudioPkScoreFragment.newInstance(PkTeam.RED);
                return redFragment;
            } else {
                blueFragment = NikoAudioPkScoreFragment.newInstance(PkTeam.BLUE);
                return blueFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

    private void registerPkStopListener() {
        eventListener = new BaseAudioPkEventImpl() {
            @Override
            public void onAudioPkStop(NoticeAudioPkStop event) {
                AudioPkLog.logInfo("NoticeAudioPkStop event=" + event);
                // dismissAllowingStateLoss lets a stop notice close the dialog even after its
                // state has been saved.
                dismissAllowingStateLoss();
            }
        };
        AudioPkMgr.getInstance().addEventListener(eventListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal pairs with the add in registerPkStopListener, so the manager no longer calls
        // into a destroyed dialog.
        if (eventListener != null) {
            AudioPkMgr.getInstance().removeEventListener(eventListener);
        }
    }

}
