/*
 * Dialog that shows the result of an audio PK round from a NoticeAudioPkResult. newInstance takes
 * a Bundle holding that result, serialized under ARG_KEY. onViewCreated reads it and fills the
 * winner banner, the winning team's user list and up to three top fans. It also starts a 10-second
 * timer that closes the dialog. onStart sizes and centres the window each time the dialog becomes
 * visible.
 */
package com.dallevex.niko.audio_pk.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.duowan.Show.NoticeAudioPkResult;
import com.duowan.Show.PkFans;
import com.duowan.Show.PkUserScore;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.PkReason;
import com.dallevex.niko.audio_pk.PkResult;
import com.dallevex.niko.audio_pk.adapter.NikoAudioPkResultAdapter;
import com.dallevex.niko.audio_pk.widget.view.NikoAudioPkResultTopView;
import com.dallevex.niko.audio_pk.widget.view.NikoAudioPkUserItemDecoration;
import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class NikoAudioPkResultDialog extends NikoAudioPkBaseDialog {

    public static final String TAG = "RoundResultDialog";
    public static final String ARG_KEY = "args";

    @Bind(R.id.rvUser)
    RecyclerView rvUser;

    @Bind(R.id.vTop3Containter)
    ViewGroup vTop3Containter;

    @Bind(R.id.ivResult)
    ImageView ivResult;

    @Bind(R.id.vTop1)
    NikoAudioPkResultTopView vTop1;

    @Bind(R.id.vTop2)
    NikoAudioPkResultTopView vTop2;

    @Bind(R.id.vTop3)
    NikoAudioPkResultTopView vTop3;

    @Bind(R.id.tvResultInfo)
    TextView tvResultInfo;

    @Bind(R.id.vDataContainter)
    ViewGroup vDataContainter;

    @Bind(R.id.vEmptyContainter)
    ViewGroup vEmptyContainter;

    @Bind(R.id.vNoTop3)
    ViewGroup vNoTop3;

    @Bind(R.id.tvReason)
    TextView tvReason;

    NikoAudioPkResultAdapter adapter;

    /**
     * Source of every other result field below; null when the arguments lack ARG_KEY.
     */
    private NoticeAudioPkResult noticeResult;
    private ArrayList<PkUserScore> userScores;
    private ArrayList<PkFans> topFans;
    private PkResult pkResult;
    private PkReason pkReason;
    private int itemSpaceLarge;
    private int itemSpaceSmall;

    public static NikoAudioPkResultDialog newInstance(Bundle bundle) {
        NikoAudioPkResultDialog nikoRoundResultDialog = new NikoAudioPkResultDialog();
        nikoRoundResultDialog.setArguments(bundle);
        return nikoRoundResultDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.niko_audio_pk_result_dialog, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            noticeResult = (NoticeAudioPkResult) getArguments().getSerializable(NikoAudioPkResultDialog.ARG_KEY);
        }

        itemSpaceLarge = getActivity().getResources().getDimensionPixelSize(R.dimen.dp16);
        itemSpaceSmall = getActivity().getResources().getDimensionPixelSize(R.dimen.dp5);

        subscribeMediaState();

        scheduleAutoDismiss();
    }

    /**
     * Without a result or a winning team, the layout stays as inflated. An empty user list shows
     * the empty container instead, with the all-quit reason only when both sides escaped.
     * Otherwise the banner is chosen from iResult: draw hides the team label, red win shows a red
     * label, and any other value is treated as a blue win.
     */
    private void subscribeMediaState() {

        if (noticeResult == null || noticeResult.tWinTeam == null) {
            KLog.error("AudioPK error NoticeAudioPkResult == null  || mNoticeAudioPkResult.tWinTeam == null");
            return;
        }

        userScores = noticeResult.tWinTeam.vPkUse;
        topFans = noticeResult.tWinTeam.vTops;
        pkResult = PkResult.fromInt(noticeResult.iResult);
        pkReason = PkReason.fromInt(noticeResult.iReason);

        if (userScores == null || userScores.size() <= 0) {
            vEmptyContainter.setVisibility(View.VISIBLE);
            if (noticeResult.iReason == PkReason.ESCAPE_BOTH.getValue()) {
                tvReason.setText(R.string.niko_audio_pk_result_all_quit);
            }
            return;
        }

        if (noticeResult.iResult == PkResult.DRAW.getValue()) {
            ivResult.setImageResource(R.drawable.audio_pk_result_draw);
            tvResultInfo.setVisibility(View.GONE);
        } else if (noticeResult.iResult == PkResult.RED_WIN.getValue()) {
            ivResult.setImageResource(R.drawable.audio_pk_result_win);
            tvResultInfo.setText(R.string.niko_red_team);
            tvResultInfo.setVisibility(View.VISIBLE);
            tvResultInfo.setTextColor(ResourceUtils.getColor(R.color.color_FF5364));
        } else {
            ivResult.setImageResource(R.drawable.audio_pk_result_win);
            tvResultInfo.setText(R.string.niko_blue_team);
            tvResultInfo.setVisibility(View.VISIBLE);
            tvResultInfo.setTextColor(ResourceUtils.getColor(R.color.color_5995F6));
        }

        setupUserList();
        renderTopThree();
    }

    private void setupUserList() {
        if (null == userScores) return;
        adapter = new NikoAudioPkResultAdapter(pkResult, pkReason, userScores);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvUser.setLayoutManager(layoutManager);
        // Spacing comes from the dp5 and dp16 dimensions read in onViewCreated, so it must run
        // after those are loaded.
        rvUser.addItemDecoration(new NikoAudioPkUserItemDecoration(itemSpaceSmall, itemSpaceSmall, itemSpaceLarge, itemSpaceLarge));
        // No item animator, so rows render without change animations.
        rvUser.setItemAnimator(null);
        rvUser.setAdapter(adapter);
    }

    /**
     * Only the first three fans fill the three slots; any extra entries are skipped. vNoTop3 is
     * made INVISIBLE rather than GONE so it keeps its space. In a draw, slot 1 always shows the
     * MVP icon and slots 2 and 3 show it when their score is at least slot 1's. For scores 120,
     * 120, 80, the icon appears in slots 1 and 2 but not slot 3. Outside a draw, only slot 1 gets
     * it.
     */
    private void renderTopThree() {
        if (topFans == null || topFans.size() <= 0) {
            vNoTop3.setVisibility(View.VISIBLE);
            return;
        }
        vNoTop3.setVisibility(View.INVISIBLE);
        int tag = 0;
        for (int i = 0; i < topFans.size(); i++) {
            PkFans pkFans = topFans.get(i);
            if (pkResult == PkResult.DRAW) {

                if (i == 0) {
                    vTop1.setVisibility(View.VISIBLE);
                    vTop1.bindFans(pkReason, pkFans);
                    vTop1.showMvpIcon(true, pkFans);
                    tag = pkFans.iScore;
                } else if (i == 1) {
                    vTop2.setVisibility(View.VISIBLE);
                    vTop2.bindFans(pkReason, pkFans);
                    vTop2.showMvpIcon(pkFans.iScore >= tag, pkFans);
                } else if (i == 2) {
                    vTop3.setVisibility(View.VISIBLE);
                    vTop3.bindFans(pkReason, pkFans);
                    vTop3.showMvpIcon(pkFans.iScore >= tag, pkFans);
                }

            } else {
                if (i == 0) {
                    vTop1.setVisibility(View.VISIBLE);
                    vTop1.bindFans(pkReason, pkFans);
                    vTop1.showMvpIcon(true, pkFans);
                } else if (i == 1) {
                    vTop2.setVisibility(View.VISIBLE);
                    vTop2.bindFans(pkReason, pkFans);
                    vTop2.showMvpIcon(false, pkFans);
                } else if (i == 2) {
                    vTop3.setVisibility(View.VISIBLE);
                    vTop3.bindFans(pkReason, pkFans);
                    vTop3.showMvpIcon(false, pkFans);
                }
            }

        }
    }

    private void scheduleAutoDismiss() {

        // The timer runs on the io scheduler but is observed on the main thread because dismissing
        // touches the UI. The subscription goes through addDisposable.
        addDisposable(
                Observable.timer(10, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onAutoDismiss, NikoAudioPkResultDialog::logError));
    }

    private void onAutoDismiss(Long flag) throws Exception {
        // Uses the state-loss variant so a timer firing after the host has saved its state does
        // not throw.
        dismissAllowingStateLoss();
    }

    private static void logError(Throwable throwable) throws Exception {
        KLog.error("error" + throwable);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window == null || getContext() == null) {
            return;
        }

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;

        wlp.dimAmount = 0.5f;
        // Full width minus a 32 dp margin on each side. For example, a 1080 px screen at density 3
        // gives 1080 − 96 × 2 = 888 px.
        wlp.width = CommonUtil.getScreenWidth(getContext()) - CommonUtil.dp2px(32f) * 2;
        window.setAttributes(wlp);

    }

    @Override
    protected AbsBasePresenter createPresenter() {
        // The dialog has no presenter; all data comes from its arguments.
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
