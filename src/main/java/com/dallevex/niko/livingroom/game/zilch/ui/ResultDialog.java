/*
 * Dialog that shows a finished game's outcome. After its view is created, it reads ZilchArgs from
 * the "dialog_data" argument and starts two subscriptions. One watches the media player state and
 * closes the dialog when the stream stops. The other queries the result by the game's id. On
 * success it fills the max value and puts a ZilchResultFragment holding the winner and history
 * lists into the result container. On failure it shows an error layout in that same container.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.duowan.Show.QueryZilchResultReq;
import com.duowan.Show.QueryZilchResultRsp;
import com.duowan.Show.ZilchPlayer;
import com.duowan.Show.ZilchPlayerHistory;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.LivingRoomPlayerStateMgr;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.livingroom.game.zilch.ZilchModule;
import com.dallevex.niko.livingroom.game.zilch.service.ZilchArgs;
import com.dallevex.niko.livingroom.game.zilch.service.ZilchService;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ResultDialog extends NikoBaseDialogFragment implements View.OnClickListener, ZilchModule {

    public static final String TAG = "RoundResultDialog";
    /**
     * Container that receives either the result fragment or the error view.
     */
    @Bind(R.id.vRoundResult) FrameLayout mFlRoundResult;
    @Bind(R.id.tvMax) TextView tvMax;

    private ZilchArgs args;

    private Disposable stateDisposable;

    /**
     * Stays null until the query succeeds.
     */
    private QueryZilchResultRsp result;

    /**
     * Inflated once and reused if the error path runs again.
     */
    private View errorView;

    /**
     * The bundle should carry a serializable ZilchArgs under "dialog_data", which onViewCreated
     * reads.
     */
    public static ResultDialog newInstance(Bundle args) {
        ResultDialog dialog = new ResultDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_HalfBlackBg_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.niko_result_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are bound first, because setupViews and the query callbacks use tvMax and
        // mFlRoundResult.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            // If there are no arguments, args stays null, and loadData then dereferences it.
            args = (ZilchArgs) getArguments().getSerializable("dialog_data");
        }
        setupViews();
        loadData();
    }

    private void loadData() {
        // Only the player-state subscription is stored here, so onDestroy can dispose it. The
        // result query is registered through addDisposable instead.
        stateDisposable = MediaSDKWrapper.getInstance().getPlayerState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStreamStateChanged, ResultDialog::printError);

        // RxThreadComposeUtil.applySchedulers sets the threads, and both callbacks update views.
        addDisposable(queryResult(args.zilchId)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(this::showResult, this::showError2));
    }

    /**
     * Only STOP has an effect; every other state is just logged.
     */
    private void onStreamStateChanged(LivingRoomPlayerStateMgr.State state) throws Exception {
        KLog.info(TAG, "listenStreamState: " + state);

        switch (state) {
            case STOP:
                // The isAdded check skips dismissal when the fragment is no longer attached. The
                // state-loss variant avoids an exception if the host has already saved its state.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
                break;
        }
    }

    private static void printError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * The size logs run only for non-null lists. The lists are passed to the fragment unchanged,
     * even when they are null.
     */
    private void showResult(QueryZilchResultRsp result) throws Exception {

        if (result.vZilchWinnerList != null){
            KLog.info("Zilch: vZilchWinnerList=" + result.vZilchWinnerList.size());
        }
        if (result.vZilchPlayerHistoryList != null){
            KLog.info("Zilch: vZilchPlayerHistoryList=" + result.vZilchPlayerHistoryList.size());
        }

        this.result = result;
        // iMax is shown as a plain number; for example, 250 becomes "250".
        tvMax.setText(String.valueOf(this.result.iMax));

        replaceFragment(R.id.vRoundResult,
                ZilchResultFragment.newInstance(result.vZilchWinnerList, result.vZilchPlayerHistoryList), ZilchResultFragment.class.getSimpleName());
    }

    private void showError2(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());

        showErrorView();
    }

    /**
     * The error view is inflated without a root, so it takes layout params from the container it
     * is added to.
     */
    private void showErrorView() {
        if (errorView == null) {
            errorView = LayoutInflater.from(getContext()).inflate(R.layout.niko_layout_zilch_result_error, null);
        }
        // A View can have only one parent. A view left attached from an earlier call is removed
        // first, otherwise addView would throw.
        ViewGroup parent = (ViewGroup) errorView.getParent();
        if (parent != null) {
            parent.removeView(errorView);
        }
        mFlRoundResult.addView(errorView);
    }

    /**
     * The request carries a per-user request id, the current room's anchor id and the game id. The
     * actual call goes through the Retrofit-created ZilchService.
     */
    private Observable<QueryZilchResultRsp> queryResult(long zilchId) {
        QueryZilchResultReq req = new QueryZilchResultReq();
        req.tId = UdbUtil.createRequestUserId();
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();
        req.lZilchId = zilchId;
        return RetrofitManager.getInstance().create(ZilchService.class).queryZilchResult(req);
    }

    private void addMockPlayers(List<ZilchPlayer> list) {
        ZilchPlayer player = new ZilchPlayer();
        player.setSAvatarUrl(UserManager.getAvatarUrl());
        player.setIRoll(123);
        player.setSResult("98765");
        player.setIRewardDiamond(123456);

        list.add(player);
        list.add(player);
        list.add(player);
        list.add(player);
        list.add(player);
        list.add(player);
        list.add(player);
        list.add(player);
        list.add(player);
    }

    private void addMockHistory(List<ZilchPlayerHistory> list) {
        ZilchPlayerHistory item = new ZilchPlayerHistory();
        item.iRound = 1;
        item.vZilchPlayerList = new ArrayList<>();

        ZilchPlayer player = new ZilchPlayer();
        player.setSAvatarUrl(UserManager.getAvatarUrl());
        player.setIRoll(123);
        player.setSResult("[6,5,2,1,0]");
        player.setIRewardDiamond(123456);

        item.vZilchPlayerList.add(player);
        item.vZilchPlayerList.add(player);
        item.vZilchPlayerList.add(player);
        item.vZilchPlayerList.add(player);
        item.vZilchPlayerList.add(player);

        list.add(item);
        list.add(item);
        list.add(item);
        list.add(item);
        list.add(item);
        list.add(item);
        list.add(item);
    }

    /**
     * Uses the child fragment manager so the fragment lives inside this dialog's view. Any
     * exception from the transaction is printed and swallowed, leaving the container unchanged.
     */
    private void replaceFragment(@IdRes int containerViewId, @NonNull Fragment fragment, String tag) {
        try {
            getChildFragmentManager().beginTransaction().replace(containerViewId, fragment, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
        }
    }

    private void setupViews() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null && getContext() != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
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
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (stateDisposable != null && !stateDisposable.isDisposed()) {
            stateDisposable.dispose();
        }

    }

}
