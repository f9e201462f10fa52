/*
 * Bottom dialog for picking how many people play on the red and blue teams. Each team has a
 * horizontal RecyclerView whose adapter exposes its selected index as a stream. combineLatest
 * turns the two indices into counts and updates the team tips. When the total exceeds
 * MAX_PEOPLE_NUM, it turns the hint red, disables commit and shows a toast. Commit writes both
 * counts back to AudioPkMgr, where NikoAudioPkSettingPresenter.applyPk reads them.
 */
package com.dallevex.niko.audio_pk.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.adapter.NikoAudioPkPeopleNumAdapter;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoAudioPkPeopleNumDialog extends NikoBaseDialogFragment implements View.OnClickListener {

    @Bind(R.id.recycler_niko_audio_pk_people_num_red)
    RecyclerView mRecyclerViewRed;
    @Bind(R.id.recycler_niko_audio_pk_people_num_blue)
    RecyclerView mRecyclerViewBlue;
    @Bind(R.id.niko_audio_pk_people_num_tips_red)
    TextView mTvTipsRed;
    @Bind(R.id.niko_audio_pk_people_num_tips_blue)
    TextView mTvTipsBlue;
    @Bind(R.id.niko_audio_pk_people_num_tips)
    TextView mTvPeopleNumTips;
    @Bind(R.id.niko_audio_pk_people_num_commit)
    TextView mTvPeopleNumCommit;

    private NikoAudioPkPeopleNumAdapter redAdapter, blueAdapter;
    /**
     * Counts, one more than the selected indices; they stay 0 until both adapters have emitted a
     * selection.
     */
    private int redPeopleNum, bluePeopleNum;

    /**
     * Upper bound on the combined red plus blue count; a sum of exactly 9 is still allowed.
     */
    private static final int MAX_PEOPLE_NUM = 9;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar and the Dialog_Bottom style; size, gravity and dimming are applied later in
        // onStart.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Bottom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.niko_audio_pk_dialog_people_num, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPeopleNumViews();
    }

    private void initPeopleNumViews() {
        // Each adapter starts at the stored count minus one, e.g. a stored 3 selects index 2,
        // while a stored 0 gives -1.
        redAdapter = new NikoAudioPkPeopleNumAdapter(AudioPkMgr.getInstance().getRedTeamState() - 1, R.drawable.niko_shape_audio_pk_people_circle_selected_red);
        blueAdapter = new NikoAudioPkPeopleNumAdapter(AudioPkMgr.getInstance().getBlueTeamState() - 1, R.drawable.niko_shape_audio_pk_people_circle_selected_blue);

        mRecyclerViewRed.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewBlue.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewRed.setAdapter(redAdapter);
        mRecyclerViewBlue.setAdapter(blueAdapter);

        // combineLatest fires only after both adapters have emitted, then again on each change of
        // either; the combiner records both counts, rewrites both tips and returns their sum.
        addDisposable(Observable.combineLatest(redAdapter.getSelectedProperty(), blueAdapter.getSelectedProperty(), (redIndex, blueIndex) -> {
            redPeopleNum = redIndex + 1;
            mTvTipsRed.setText(getString(R.string.niko_audio_pk_people_num_tips_red, String.valueOf(redPeopleNum)));

            bluePeopleNum = blueIndex + 1;
            mTvTipsBlue.setText(getString(R.string.niko_audio_pk_people_num_tips_blue, String.valueOf(bluePeopleNum)));

            return redPeopleNum + bluePeopleNum;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(num -> {
            // For example, red 5 plus blue 5 gives 10 > 9, so commit is greyed out and disabled,
            // while 4 plus 5 gives 9 and stays enabled.
            boolean exceedLimit = num > MAX_PEOPLE_NUM;
            mTvPeopleNumTips.setTextColor(ResourceUtils.getColor(exceedLimit ? R.color.color_ff5364 : R.color.color_1e1e1e));
            mTvPeopleNumCommit.setBackgroundResource(exceedLimit ? R.drawable.niko_audio_pk_disable_gray : R.drawable.niko_btn_bg_base_selector);
            mTvPeopleNumCommit.setEnabled(!exceedLimit);
            if (exceedLimit) {
                // The toast repeats on every selection change that keeps the total over the limit.
                ToastUtil.show(R.string.niko_audio_pk_people_num_tips, 0);
            }
        }, throwable -> {
            logError(throwable);
        }));

    }

    private static void logError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }

    @OnClick(R.id.niko_audio_pk_people_num_commit)
    @Override
    public void onClick(View v) {
        // The counts are stored in the shared manager before dismissing, so the setup presenter's
        // next applyPk reads them.
        if (v.getId() == R.id.niko_audio_pk_people_num_commit) {
            AudioPkMgr.getInstance().setRedTeamState(redPeopleNum);
            AudioPkMgr.getInstance().setBlueTeamState(bluePeopleNum);
            dismiss();
        }
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // With no window or no context, the layout is left as the style sets it.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Full width and content height, anchored to the bottom, with whatever lies behind the
        // dialog dimmed to half.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置灰度比例
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.dimAmount = 0.5f;
        window.setAttributes(windowParams);
    }

}
