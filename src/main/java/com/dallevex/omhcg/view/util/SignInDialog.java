/*
 * Builds the bottom-sheet dialog for the daily check-in. The constructor inflates the layout,
 * wires the views and at once requests check-in info. The response decides whether the sign button
 * is greyed out or pulses on a repeating scale animation, sets the reminder toggle, stores the
 * streak counters and passes the award list to the grid adapter. Tapping sign shows a guest-login
 * prompt for special users and otherwise sends the check-in request. Success bumps the local
 * counters and greys the button; failure restarts the pulse. Both requests and the pulse stop when
 * the activity is destroyed.
 */
package com.dallevex.omhcg.view.util;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.hcg.CheckinAwardInfo;
import com.dallevex.omhcg.hcg.GetLobbyCheckinAndDayAwardInfoRsp;
import com.dallevex.omhcg.hcg.LobbyUserAwardRsp;
import com.dallevex.omhcg.hcg.UserCheckinInfo;
import com.dallevex.omhcg.manager.GiftBagManager;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.sign.SignInDailyAdapter;
import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.animator.AnimatorUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SignInDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private BaseActivity activity;
    private BottomSheetDialog dialog;
    private AppCompatButton signButton;
    private AppCompatImageView topImage;
    private AppCompatImageView closeButton;
    private LoadingTip loadingTip;
    private RecyclerView recyclerView;
    private ToggleButton reminderToggle;
    private SignInDailyAdapter adapter;
    private boolean reminded;
    private Disposable intervalDisposable;
    private View contentView;
    /**
     * Streak counters copied from the server response so a successful check-in can bump them
     * locally without reloading.
     */
    private int persistDays;
    private int periodPersistDays;

    public SignInDialog(BaseActivity activity) {
        this.activity = activity;
        dialog = new BottomSheetDialog(activity);
        // In the platform Dialog, setCanceledOnTouchOutside(true) also turns cancelable back on,
        // so the order of these two calls decides how the dialog ends up.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_signin_daily);
        contentView = dialog.findViewById(R.id.view_content);
        // initViews must run before loadCheckinInfo, which uses loadingTip, signButton and the
        // adapter at once.
        initViews();
        loadCheckinInfo();
    }

    private void initViews() {
        setTransparentParent();
        initRecyclerView();
        signButton = contentView.findViewById(R.id.btn_sign);
        topImage = contentView.findViewById(R.id.iv_top);
        closeButton = contentView.findViewById(R.id.iv_close);
        loadingTip = contentView.findViewById(R.id.loading_view);
        reminderToggle = contentView.findViewById(R.id.tb_notification);
        contentView.findViewById(R.id.iv_help).setOnClickListener(this);
        closeButton.setOnClickListener(this);
        signButton.setOnClickListener(this);
        // The listener is attached before the server state arrives, so the setChecked call in
        // loadCheckinInfo also reaches onCheckedChanged.
        reminderToggle.setOnCheckedChangeListener(this);
    }

    private void initRecyclerView() {
        recyclerView = contentView.findViewById(R.id.recyclerview);
        // Four-column grid with 20 dp between rows and 8 dp between columns.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(4);
        layoutHelper.setVGap(ScreenUtil.dp2px(20.0f));
        layoutHelper.setHGap(ScreenUtil.dp2px(8.0f));
        layoutHelper.setAutoExpand(true);
        layoutHelper.setWeights(new float[] {25, 25});
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // A dedicated pool keeps up to 5 recycled views of view type 0 for this list.
        viewPool.setMaxRecycledViews(0, 5);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        adapter =  new SignInDailyAdapter(activity, layoutHelper, null, 0);
        delegateAdapter.addAdapter(adapter);
        recyclerView.setAdapter(delegateAdapter);
    }

    //设置父布局背景透明
    private void setTransparentParent() {
        // Clears the background of the container that holds the content, so the layout's own shape
        // shows through.
        if (contentView != null && contentView.getParent() instanceof FrameLayout) {
            ((FrameLayout) contentView.getParent()).setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        }
    }

    private void loadCheckinInfo() {
        // Shown until the response is handled. It is set to finish even when the response or its
        // fields are null.
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        GiftBagManager.getInstance().getLobbyCheckinInfo()
                .compose(activity.<GetLobbyCheckinAndDayAwardInfoRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<GetLobbyCheckinAndDayAwardInfoRsp>() {
                    @Override
                    public void handleResult(GetLobbyCheckinAndDayAwardInfoRsp rsp) {
                        if (rsp != null) {
                            UserCheckinInfo userCheckinInfo = rsp.userCheckinInfo;
                            ArrayList<CheckinAwardInfo> conditionAward = rsp.conditionAward;
                            if (userCheckinInfo != null && conditionAward != null) {
                                //判断是否不能签到
                                if (userCheckinInfo.todayCanCheckin != 1 && userCheckinInfo.uid > 0) {
                                    signButton.setClickable(false);
                                    signButton.setBackgroundResource(R.drawable.btn_bg_grey_small_radius_style);
                                    signButton.setText(R.string.btn_come_tomorrow);
                                } else {
                                    startCountdown();
                                }

                                reminded = userCheckinInfo.reminded == 1;
                                // setChecked fires onCheckedChanged only when the state changes. A
                                // reminded value of 1 therefore sends
                                // switchLobbyCheckinReminded(true) back to the server.
                                reminderToggle.setChecked(userCheckinInfo.reminded == 1); // 提醒开关

                                SignInDialog.this.persistDays = userCheckinInfo.persistDays;
                                SignInDialog.this.periodPersistDays = userCheckinInfo.periodPersistDays;

                                // periodPersistDays is passed so the adapter can mark the days
                                // already reached in the current period.
                                adapter.setAwardData(conditionAward, topImage, userCheckinInfo.periodPersistDays);
                            }
                        }
                        loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                    }
                });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Pulses the sign button instead of counting anything down. The earlier interval is disposed
     * first so only one runs at a time. The first tick comes after 200 ms and each later one every
     * 1500 ms. Ticks are moved to the main thread because they animate a view, and the interval
     * stops when the activity is destroyed.
     */
    private void startCountdown() {
        stopCountdown();
        intervalDisposable = Observable.interval(200,1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((aLong) -> onCountdownTick(aLong));
    }

    private void onCountdownTick(Long aLong) throws Exception {
        // Each tick runs one scale animation at factor 0.8. The tick number is not used.
        AnimatorUtils.startScaleAnimation(signButton,0.8f);
    }

    private void stopCountdown() {
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign:
                onSignClick();
                break;

            case R.id.iv_close:
                dismiss();
                break;

            case R.id.iv_help:
                OmhcgWebActvitiy.launchWeb(activity, BaseConfig.signInDescription);
                break;

            default:
                break;
        }
    }

    private void onSignClick() {
        // Special users get only the guest-login prompt. No check-in is sent and the pulse keeps
        // running.
        if (UserManager.isSpecialUser()) {
            promptGuestLogin();// 游客登录
        } else {
            requestDailySign();// 日签
        }
    }

    private void requestDailySign() {
        // The pulse stops while the request runs. showError restarts it, so the user can try
        // again.
        stopCountdown();
        LoadingDialog.show(activity);

        GiftBagManager.getInstance().lobbyCheckin2()
                .compose(activity.<LobbyUserAwardRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<LobbyUserAwardRsp>() {
                    @Override
                    public void handleResult(LobbyUserAwardRsp rsp) {
                        LoadingDialog.dismiss();
                        // A check-in counts as granted only when goodsDetail is present.
                        if (rsp.goodsDetail != null) {
                            // Mirrors the server-side increment. Example: periodPersistDays 3
                            // becomes 4 and the adapter marks day 4 as current.
                            ++persistDays;
                            ++periodPersistDays;

                            adapter.setCurrentDay(periodPersistDays);
                            String desc = String.format(activity.getResources().getString(R.string.desc_sign_total_day), String.valueOf(persistDays));
                            signButton.setText(R.string.btn_come_tomorrow);
                            signButton.setClickable(false);
                            signButton.setBackgroundResource(R.drawable.btn_bg_grey_small_radius_style);

                            // The ticket dialog appears only while the stored "getTickesPop" flag
                            // is false. The flag is set first, so it appears once.
                            if (!PrefUtil.getInstance().getBoolean("getTickesPop")) {
                                PrefUtil.getInstance().putBoolean("getTickesPop", true);
                                DialogUtil.showSignTicketDialog(activity, R.string.toast_get_award, true, null);
                            }
                        }
                    }

                    @Override
                    public void showError(Throwable e) {
                        // The base observer's own error handling runs first; then the loading
                        // dialog closes and the pulse restarts.
                        super.showError(e);
                        LoadingDialog.dismiss();
                        startCountdown();
                    }
                });
    }

    private void promptGuestLogin() {
        // The source is recorded before the dialog is shown, so the login flow knows it started
        // from check-in.
        GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_SIGN.id);
        GuestLoginManager.getInstance().showImproveLoginDialogWithText(activity, new ClickFilter(),
                R.string.desc_sign_login);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Every change sends the new state, whether the user flipped the toggle or loadCheckinInfo
        // set it.
        GiftBagManager.getInstance().switchLobbyCheckinReminded(isChecked);
    }
}
