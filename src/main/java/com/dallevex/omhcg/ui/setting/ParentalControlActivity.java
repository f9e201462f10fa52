/*
 * Lets the user switch parental control on or off behind a numeric code. The current state is read
 * once from UIUtil.isPending into controlEnabled, and hideNetworkTip redraws the status text,
 * icon, button and forget link from it. The first tap on the button inflates the code pad from its
 * ViewStub through removeNetworkTip, which must happen before pwdTitle and verifyInput are used;
 * completed codes then go through onCodeComplete. Turning on takes the code twice and sends its
 * MD5 with operation 1, turning off sends one code with operation 2, and only a successful reply
 * flips controlEnabled, the stored flag and the screen.
 */
package com.dallevex.omhcg.ui.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.usersystem.widget.NikoVerificationInputView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.main.CustomerServiceActivity;
import com.dallevex.omhcg.util.MD5Util;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ParentalControlActivity extends BaseActivity {

    @Bind(R.id.tv_control_status)
    TextView tvCountrolStatus;

    @Bind(R.id.tv_btn)
    TextView tvBtn;

    @Bind(R.id.tv_forget)
    TextView tvForget;

    @Bind(R.id.pwd_view_sub)
    ViewStub pwdViewSub;

    @Bind(com.dallevex.pokogame.R.id.loadingTip)
    LoadingTip loadingTip;

    private View pwdContainer;
    private TextView pwdTitle;
    private NikoVerificationInputView verifyInput;
    /**
     * True while control is on; it chooses the code flow and the screen state, and it changes only
     * after a successful server reply.
     */
    private boolean controlEnabled;

    public static void start(FragmentActivity fragmentActivity) {
        fragmentActivity.startActivity(new Intent(fragmentActivity, ParentalControlActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.title_parental_control);
        controlEnabled = UIUtil.isPending();
        hideNetworkTip();
    }

    /**
     * Called at start and after each successful toggle. The forget link is visible only while
     * control is on, the only case in which an existing code is asked for.
     */
    private void hideNetworkTip() {
        if (controlEnabled) {
            Drawable drawableTop = getResources().getDrawable(R.drawable.icon_open_parental_control);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvCountrolStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawableTop, null, null);
            tvCountrolStatus.setTextColor(getResources().getColor(R.color.item_title_txt_color));
            tvCountrolStatus.setText(R.string.desc_parental_control_open);
            tvBtn.setBackgroundResource(R.drawable.btn_bg_light_red_style);
            tvBtn.setText(R.string.btn_close_parental_control);
            tvForget.setVisibility(View.VISIBLE);
        } else {
            Drawable drawableTop = getResources().getDrawable(R.drawable.icon_close_parental_control);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvCountrolStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawableTop, null, null);
            tvCountrolStatus.setTextColor(getResources().getColor(R.color.item_content_txt_color));
            tvCountrolStatus.setText(R.string.desc_parental_control_close);
            tvBtn.setText(R.string.btn_open_parental_control);
            tvBtn.setBackgroundResource(R.drawable.btn_bg_light_green_style);
            tvForget.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.white);
    }

    @OnClick(R.id.tv_forget)
    public void onForgetPwd() {
        CustomerServiceActivity.startWithFeedbackFlag(this, true);
    }

    @OnClick(R.id.tv_btn)
    public void onClickControlBtn() {
        // The stub is inflated on the first tap only; ViewStub.inflate cannot run twice because
        // the stub leaves the layout, and a non-null pwdContainer marks that inflation already
        // happened.
        if (pwdContainer == null) {
            removeNetworkTip();
        }

        // When control is on, the pad asks for the existing code; when it is off, the pad asks for
        // a new one.
        if (controlEnabled) {
            pwdTitle.setText(R.string.title_input_pwd);
        } else {
            pwdTitle.setText(R.string.title_set_pwd);
        }
        // Clears any partial or rejected entry left from the last time the pad was open.
        verifyInput.clearCode();
        pwdContainer.setVisibility(View.VISIBLE);
        verifyInput.showKeyboard(this);

    }

    @Override
    public void onBackPressed() {
        // A first back press closes an open pad instead of leaving: it hides the keyboard and
        // clears firstPwd, so setting a code starts over from the first entry.
        if (pwdContainer != null && pwdContainer.getVisibility() == View.VISIBLE) {
            verifyInput.hideKeyboard(this);
            pwdTitle.setText(R.string.title_set_pwd);
            firstPwd = "";
            pwdContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * First code typed while turning control on. While StringUtil.isEmpty reports it empty, the
     * next complete code is stored here; otherwise the next complete code is compared with it.
     */
    private String firstPwd;

    /**
     * Inflates the pad, wires its completion handling and schedules the keyboard; it is reached
     * only on the first tap.
     */
    private void removeNetworkTip() {
        pwdContainer = pwdViewSub.inflate();

        verifyInput = pwdContainer.findViewById(R.id.et_verify_code);
        pwdTitle = pwdContainer.findViewById(R.id.tv_pwd);

        verifyInput.setChildCanClickable(false);
        verifyInput.setOnVerificationCodeChangedListener(new NikoVerificationInputView.OnVerificationCodeChangedListener() {

            @Override
            public void onCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onCodeComplete(CharSequence s) {
                // When control is off, two entries set the code. When it is on, one entry is
                // checked by the server and, if accepted, turns control off.
                if (!controlEnabled) {
                    if (StringUtil.isEmpty(firstPwd)) {
                        // First entry: keep it, empty the pad and ask for the confirmation.
                        firstPwd = s.toString();
                        verifyInput.clearCode();
                        pwdTitle.setText(R.string.title_confirm_pwd);
                    } else if (!s.equals(firstPwd)) {
                        // On a mismatch, firstPwd is kept, so the next complete code is again
                        // compared with it.
                        ToastUtil.showToast(R.string.toast_pwd_different);
                    } else {
                        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
                        // Only the MD5 hash of the code is sent, with operation 1 to turn control
                        // on. bindUntilEvent(DESTROY) disposes the call when the activity is
                        // destroyed, so the callbacks do not touch the views of a finished screen.
                        UserClient.operChildMode2(1, MD5Util.md5String(s.toString()))
                                .compose(ParentalControlActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(new CustomObserver<TafResponse<JceStruct>>() {
                                    @Override
                                    public void handleResult(TafResponse<JceStruct> tafResponse) {
                                        if (tafResponse.isSuccess()) {
                                            // State is flipped before hideNetworkTip so that the
                                            // redrawn screen shows control on; the title is set
                                            // for the next opening, which will ask for the
                                            // existing code.
                                            controlEnabled = true;
                                            pwdContainer.setVisibility(View.GONE);
                                            verifyInput.clearCode();
                                            verifyInput.hideKeyboard(ParentalControlActivity.this);
                                            pwdTitle.setText(R.string.title_input_pwd);
                                            hideNetworkTip();
                                            // The new state is passed to UIUtil.setPending, and
                                            // the tracker event is sent only after a successful
                                            // reply.
                                            UIUtil.setPending(true);
                                            TrackerManager.getInstance().onEvent(EventEnum.PARENTAL_CONTROL_TURNON);
                                            ToastUtil.showToast(R.string.success);
                                        } else {
                                            // The server's result code is shown as is; the pad
                                            // stays open and firstPwd is kept.
                                            ToastUtil.showToast("Error:" + tafResponse.getCode());
                                        }
                                        // The loading tip is finished in the success, failure and
                                        // error paths alike, so it closes after any reply or
                                        // error.
                                        loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                                    }

                                    @Override
                                    public void showError(Throwable e) {
                                        super.showError(e);
                                        loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                                    }
                                });
                    }

                } else {
                    loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
                    // Operation 2 with the MD5 hash turns control off; the server decides whether
                    // the code matches.
                    UserClient.operChildMode2(2, MD5Util.md5String(s.toString()))
                            .compose(ParentalControlActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new CustomObserver<TafResponse<JceStruct>>() {
                                @Override
                                public void handleResult(TafResponse<JceStruct> tafResponse) {
                                    if (tafResponse.isSuccess()) {
                                        controlEnabled = false;
                                        // firstPwd is cleared so that a later turn-on asks for the
                                        // code twice again.
                                        firstPwd = "";
                                        pwdContainer.setVisibility(View.GONE);
                                        verifyInput.clearCode();
                                        verifyInput.hideKeyboard(ParentalControlActivity.this);
                                        hideNetworkTip();
                                        UIUtil.setPending(false);
                                        TrackerManager.getInstance().onEvent(EventEnum.PARENTAL_CONTROL_TURNOFF);
                                    } else {
                                        // Any unsuccessful reply is reported as a wrong code, and
                                        // the pad stays open.
                                        ToastUtil.showToast(R.string.toast_pwd_error);
                                    }
                                    loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                                }

                                @Override
                                public void showError(Throwable e) {
                                    super.showError(e);
                                    loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                                }
                            });
                }
            }
        });
        // Asks for the keyboard again 500 ms later on the main thread, after the click handler's
        // immediate request; this extra request happens only on the first inflation.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                verifyInput.showKeyboard(ParentalControlActivity.this);
            }
        }, 500, TimeUnit.MILLISECONDS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parental_control;
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.tool_bar_white_bg;
    }
}
