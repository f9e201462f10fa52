/*
 * Dialog that shows the player history of a game round and offers another roll while a countdown
 * runs. After its view is created, it reads ZilchArgs from the "dialog_data" argument, hides the
 * bottom area when opened from a click, and starts two subscriptions. One closes the dialog when
 * the stream stops. The other queries the round history, then shows the win rate, labels the roll
 * button, starts the countdown, and places a ZilchRoundResultFragment in the result container.
 * Every path through the overridden dismissAllowingStateLoss, and a cancel, report the current
 * history to the listener. A roll click first reports it as loaded.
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

import com.duowan.Show.QueryZilchHistoryReq;
import com.duowan.Show.QueryZilchHistoryRsp;
import com.duowan.Show.ZilchPlayer;
import com.duowan.Show.ZilchPlayerHistory;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.LivingRoomPlayerStateMgr;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.livingroom.game.zilch.Zilch;
import com.dallevex.niko.livingroom.game.zilch.ZilchModule;
import com.dallevex.niko.livingroom.game.zilch.service.ZilchArgs;
import com.dallevex.niko.livingroom.game.zilch.service.ZilchService;
import com.dallevex.niko.livingroom.game.zilch.ui.listener.ZilchRoundResultListener;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RoundResultDialog extends NikoBaseDialogFragment implements View.OnClickListener, ZilchModule {

    public static final String TAG = "RoundResultDialog";

    /**
     * Shows the remaining seconds, one update per countdown tick.
     */
    @Bind(R.id.tvCountdown) TextView tvCountdown;
    @Bind(R.id.tvClose) TextView tvClose;
    @Bind(R.id.vRoundResult) FrameLayout mFlRoundResult;
    /**
     * Bottom area that is hidden when the dialog is opened from a click.
     */
    @Bind(R.id.vBottom) View vBottom;
    /**
     * Win-rate row that is shown only for a positive probability.
     */
    @Bind(R.id.vWinRate) View vWinRate;
    @Bind(R.id.vRoll) TextView vRoll;
    @Bind(R.id.tvRate) TextView tvRate;

    private ZilchArgs args;

    private Disposable stateDisposable;

    private long roundId;

    /**
     * Stays null until the query succeeds. The listener may therefore receive null if the dialog
     * closes earlier.
     */
    private QueryZilchHistoryRsp history;

    private View errorView;

    /**
     * Optional. With no listener set, closing and rolling just dismiss the dialog.
     */
    private ZilchRoundResultListener listener;

    /**
     * The bundle should carry a serializable ZilchArgs under "dialog_data".
     */
    public static RoundResultDialog newInstance(Bundle args) {
        RoundResultDialog dialog = new RoundResultDialog();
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
        return LayoutInflater.from(getActivity()).inflate(R.layout.niko_round_result_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            // If there are no arguments, args stays null, and setupViews then dereferences it.
            args = (ZilchArgs) getArguments().getSerializable("dialog_data");
        }
        // setupViews runs before loadData, so the close listener and bottom visibility are in
        // place before any response arrives.
        setupViews();
        loadData();
    }

    private void loadData() {
        // Only the player-state subscription is stored here, for disposal in onDestroy. The
        // history query is registered through addDisposable.
        stateDisposable = MediaSDKWrapper.getInstance().getPlayerState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStreamStateChanged, RoundResultDialog::printError);

        addDisposable(queryHistory(args.zilchId)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(this::showHistory, this::showError3));
    }

    /**
     * A STOP state closes the dialog through the overridden dismissAllowingStateLoss, which
     * notifies the listener. Other states are only logged.
     */
    private void onStreamStateChanged(LivingRoomPlayerStateMgr.State state) throws Exception {
        KLog.info(TAG, "listenStreamState: " + state);

        switch (state) {
            case STOP:
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
                break;
        }
    }

    private static void printError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    private void showHistory(QueryZilchHistoryRsp history) throws Exception {
        KLog.info("zilch: QueryZilchHistoryRsp=" + history);

        if (history.vZilchPlayerHistoryList != null){
            KLog.info("Zilch: vZilchPlayerHistoryList=" + history.vZilchPlayerHistoryList.size());
        }

        this.history = history;

        // A probability of zero or less, or an exact "click" source, hides the row.
        if (history.dProbability <= 0 || "click".equals(args.from)){
            vWinRate.setVisibility(View.GONE);
        }else{
            vWinRate.setVisibility(View.VISIBLE);
            // Bands: 0.7 and above uses the first color, 0.5 up to just under 0.7 the second, and
            // anything lower but positive the third. The value 0.7 itself falls in the first band.
            if (history.dProbability >= 0.7){
                tvRate.setTextColor(ResourceUtils.getColor(R.color.C_F6C322));
            }else if (history.dProbability >= 0.5 && history.dProbability <= 0.7){
                tvRate.setTextColor(ResourceUtils.getColor(R.color.C_48D18F));
            }else{
                tvRate.setTextColor(ResourceUtils.getColor(R.color.color_FF5364));
            }
            // The value is scaled to a percent with at most two decimals, and trailing zeros are
            // dropped. For example, 0.625 gives "62.5%" and 0.5 gives "50%".
            String rate = new DecimalFormat("0.##").format(history.dProbability * 100);
            tvRate.setText(rate + "%");
        }

        // The roll click listener is attached only after a successful load, so on error vRoll
        // never reaches onClick.
        vRoll.setOnClickListener(this);
        Zilch.setZilchText(getActivity(), vRoll ,"Roll Again", this.history.iAmount);

        // A positive iSeconds enables rolling and counts down, showing each tick as, for example,
        // "5s". When the countdown finishes, the dialog closes. With zero or fewer seconds, the
        // button is disabled and no timer starts.
        if (this.history.iSeconds > 0) {
            setRollEnabled(true);
            // The countdown is registered through addDisposable.
            addDisposable(Zilch.countDown(this.history.iSeconds, new Zilch.CountDownListener() {
                @Override
                public void onTick(long seconds) {
                    tvCountdown.setText(seconds + "s");
                }

                @Override
                public void onFinish() {
                    RoundResultDialog.this.dismissAllowingStateLoss();
                }
            }));
        } else {
            setRollEnabled(false);
        }

        replaceFragment(R.id.vRoundResult,
                ZilchRoundResultFragment.newInstance(history.vZilchPlayerHistoryList), ZilchRoundResultFragment.class.getSimpleName());
    }

    private void showError3(Throwable e) throws Exception {
        KLog.error(e.getMessage());

        showErrorView();
    }

    /**
     * The error view is inflated once without a root and detached from any previous parent before
     * being added. A view may have only one parent, so addView would throw otherwise.
     */
    private void showErrorView() {
        if (errorView == null) {
            errorView = LayoutInflater.from(getContext()).inflate(R.layout.niko_layout_zilch_result_error, null);
        }
        ViewGroup parent = (ViewGroup) errorView.getParent();
        if (parent != null) {
            parent.removeView(errorView);
        }
        mFlRoundResult.addView(errorView);
    }

    /**
     * The request carries a per-user request id, the current room's anchor id and the game id. The
     * call goes through the Retrofit-created ZilchService.
     */
    private Observable<QueryZilchHistoryRsp> queryHistory(long zilchId) {
        QueryZilchHistoryReq req = new QueryZilchHistoryReq();
        req.tId = UdbUtil.createRequestUserId();
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();
        req.lZilchId = zilchId;
        return RetrofitManager.getInstance().create(ZilchService.class).queryZilchHistory(req);
    }

    private void setupViews() {
        tvClose.setOnClickListener(this);

        // Unlike the win-rate check, this comparison ignores letter case.
        if ("click".equalsIgnoreCase(args.from)) {
            vBottom.setVisibility(View.GONE);
        } else {
            vBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every close that goes through here (close button, roll, countdown end, stream stop) passes
     * the current history to the listener after dismissing.
     */
    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();

        if(listener != null){
            listener.onRoundHistoryUpdated(history);
        }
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
     * Uses the child fragment manager so the fragment sits inside this dialog. Any exception from
     * the transaction is printed and swallowed.
     */
    private void replaceFragment(@IdRes int containerViewId, @NonNull Fragment fragment, String tag) {
        try {
            getChildFragmentManager().beginTransaction().replace(containerViewId, fragment, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches both the button background and its clickability, so a disabled button ignores taps.
     */
    public void setRollEnabled(boolean enabled) {
        if (enabled) {
            vRoll.setBackgroundResource(R.drawable.zilch_4);
            vRoll.setClickable(true);
        } else {
            vRoll.setBackgroundResource(R.drawable.zilch_1_1);
            vRoll.setClickable(false);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvClose:
                dismissAllowingStateLoss();
                break;
            case R.id.vRoll:
                if(listener != null){
                    // The roll path reports the history as loaded. The dismiss call that follows
                    // then also reports it as updated, so the listener gets both calls in that
                    // order.
                    listener.onRoundHistoryLoaded(history);
                }
                dismissAllowingStateLoss();
                break;
            default:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window spans the full width, wraps its height, is centered, and dims the content
        // behind it to half.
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
        // Cancelling, for example with the back key, notifies the listener here.
        super.onCancel(dialog);

        if(listener != null){
            listener.onRoundHistoryUpdated(history);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing stops stream-state callbacks after the fragment is destroyed.
        if (stateDisposable != null && !stateDisposable.isDisposed()) {
            stateDisposable.dispose();
        }
    }

    /**
     * Set this before the dialog can close, because callbacks only reach the listener present at
     * that moment.
     */
    public void setListener(ZilchRoundResultListener listener) {
        this.listener = listener;
    }
}
