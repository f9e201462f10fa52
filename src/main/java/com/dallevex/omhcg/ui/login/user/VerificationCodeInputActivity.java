/*
 * Screen for entering an SMS code to unbind the phone (show type 1) or bind a new one (show type
 * 2). It is started for result through start(). initData reads the extras and registers this
 * activity with the LoginHYHandler singleton. It then sets up the views and a 60-second resend
 * countdown. Once six or more digits are entered, a verify request goes out through LoginProxy.
 * Results arrive through onBindPhoneResult and onSendSmsResult. A successful bind finishes with
 * RESULT_OK and the show type. Countdown and listeners are released in onDestroy.
 */
package com.dallevex.omhcg.ui.login.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.usersystem.widget.NikoVerificationInputView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.hysdkproxy.LoginProxy;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 验证码输入页面
 */

public class VerificationCodeInputActivity extends BaseActivity implements View.OnClickListener,
        LoginHYHandler.BindPhoneListener, LoginHYHandler.SendSmsListener {

    public static final String EXTRA_MOBILE = "mobile";
    public static final String EXTRA_AREA_CODE = "area_code";
    public static final String EXTRA_SHOW_TYPE = "show_type";
    /**
     * Set to true in the result intent on back press so the calling screen can tell a user cancel
     * from a failure.
     */
    public static final String EXTRA_CANCEL_FROM_INPUT_CODE = "cancel_from_input_code";
    /**
     * Length of the resend cooldown; the resend button stays disabled until it reaches zero.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    @Bind(R.id.ln_root)
    ViewGroup mLnRoot;
    @Bind(R.id.et_verify_code)
    NikoVerificationInputView mVerifyView;
    @Bind(R.id.btn_resend)
    TextView mBtnResend;
    @Bind(R.id.tv_phone_number)
    TextView mTvPhoneNumber;

    private String mobile;
    private String areaCode;
    protected int showType;
    private Disposable countDownDisposable;
    private boolean isLoading = false;
    /**
     * Blocks onResendSmsCodeClick while set; onSendSmsResult clears it on a successful send.
     */
    private boolean isSending = false;
    /**
     * Read once when the activity object is constructed, not refreshed later.
     */
    private long userId = UserManager.getUdbUserId();
    /**
     * Format string from R.string.count_down that receives the remaining seconds as text.
     */
    private String countDownFormat;

    /**
     * On a successful bind the caller receives RESULT_OK with EXTRA_SHOW_TYPE; on back press it
     * receives RESULT_CANCELED with EXTRA_CANCEL_FROM_INPUT_CODE set.
     */
    public static void start(FragmentActivity startActivity, String mobitle, String areaCode, int showType, int requestCode) {
        Intent intent = new Intent(startActivity, VerificationCodeInputActivity.class);
        intent.putExtra(EXTRA_MOBILE, mobitle);
        intent.putExtra(EXTRA_AREA_CODE, areaCode);
        intent.putExtra(EXTRA_SHOW_TYPE, showType);
        startActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code_input;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no extras, showType stays 0 and neither the verify nor the resend branch sends
        // anything.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showType = extras.getInt(EXTRA_SHOW_TYPE);
            areaCode = extras.getString(EXTRA_AREA_CODE);
            showType = extras.getInt(EXTRA_SHOW_TYPE);
            mobile = extras.getString(EXTRA_MOBILE);

        }

        // Registration here is paired with removal in onDestroy.
        LoginHYHandler.getInstance().addSendSmsListener(this);
        LoginHYHandler.getInstance().addBindPhoneListener(this);

        hideNetworkTip();
    }

    /**
     * Sets up the toolbar, phone label, disabled resend button and code listener, then starts the
     * countdown through removeNetworkTip.
     */
    protected void hideNetworkTip() {
        initToolbarById(R.string.binding_phone_title);
        // For area code "+62" and mobile "812345", the label reads "+62 812345"; with an empty or
        // null area code only the mobile is shown.
        if (areaCode != null && !areaCode.equals("")) {
            mTvPhoneNumber.setText(areaCode + " " + mobile);
        } else {
            mTvPhoneNumber.setText(mobile);
        }
        countDownFormat = ResourceUtils.getString(R.string.count_down);
        mBtnResend.setVisibility(View.VISIBLE);
        mBtnResend.setEnabled(false);
        // Shows the full 60 seconds before the first countdown tick, which only arrives after one
        // second.
        mBtnResend.setText(String.format(countDownFormat, String.valueOf(COUNT_DOWN_SECONDS)));

        mVerifyView.setChildCanClickable(false);
        mVerifyView.setOnVerificationCodeChangedListener(new NikoVerificationInputView.OnVerificationCodeChangedListener() {
            @Override
            public void onCodeChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onCodeComplete(CharSequence s) {
                String verifyCode = s.toString();
                // Shorter completed input is ignored and no dialog is shown.
                if (verifyCode.length() >= 6) {
                    LoadingDialog.show(VerificationCodeInputActivity.this);
                    // 1: 解绑手机, 2: 换绑手机
                    if (showType == 1) {
                        LoginProxy.getInstance().unBind_verifySms(userId, verifyCode, LoginKey.KEY_UNBIND_PHONE.name());
                    } else if (showType == 2) {
                        // The new-bind request needs the full number built from area code and
                        // mobile, while the unbind request needs only the user id.
                        String phone = StringUtil.formatPhoneNumber(areaCode, mobile);
                        LoginProxy.getInstance().bindNew_verifySms(userId, phone, verifyCode, LoginKey.KEY_REBIND_PHONE.name());
                    }
                }
            }
        });

        mLnRoot.setOnClickListener(this);


        // Posts the keyboard request 150 ms after setup on a Handler.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 弹出软键盘
                if(!CommonViewUtil.isValidActivity(VerificationCodeInputActivity.this)) {
                    setSoftInputVisible(mVerifyView, true);
                }
            }
        }, 150);

        removeNetworkTip();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops countdown ticks from writing to views that are being torn down.
        releaseCountDown();
        // Unregistering keeps the singleton handler from calling back into, or holding, this
        // destroyed activity.
        LoginHYHandler.getInstance().removeSendSmsListener(this);
        LoginHYHandler.getInstance().removeBindPhoneListener(this);
        super.onDestroy();
    }

    /**
     * Safe to call repeatedly; the field is nulled after disposal.
     */
    private void releaseCountDown() {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    private void startCountDown() {
        // Drops any running countdown so that two timers never update the button at once.
        releaseCountDown();
        mBtnResend.setEnabled(false);
        // interval emits 0, 1, 2… one second apart, and take(61) stops after 60. For emission 0
        // after 1 s, remainTime is 60. For emission 60 after 61 s, remainTime is 0 and the button
        // is re-enabled. The subscription also ends on the DESTROY event.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(COUNT_DOWN_SECONDS + 1)
                .compose(RxThreadComposeUtil.applySchedulers())
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        long remainTime = COUNT_DOWN_SECONDS - aLong;
                        mBtnResend.setText(String.format(countDownFormat,
                                String.valueOf((int) remainTime)));

                        if (remainTime == 0) {
                            mBtnResend.setText(R.string.resend_sms_code);
                            mBtnResend.setEnabled(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                    }
                });
    }

    @OnClick(R.id.btn_resend)
    void onResendSmsCodeClick() {
        if (isSending) {
            return;
        }

        if (showType == 1) {
            LoginProxy.getInstance().unBind_sendSms(userId, 0);

        } else if (showType == 2) {
            LoginProxy.getInstance().bindNew_sendSms(userId, StringUtil.formatPhoneNumber(areaCode, mobile), 0);
        }

        mBtnResend.setEnabled(false);
        startCountDown();
    }

    /**
     * Hides the keyboard before finishing. The null check covers the case where binding never ran.
     */
    @Override
    public void finish() {
        if (mVerifyView != null) {
            setSoftInputVisible(mVerifyView, false);
        }

        super.finish();
    }

    protected void removeNetworkTip() {
        startCountDown();
    }

    // 显示或隐藏软键盘
    private void setSoftInputVisible(View v, boolean isShow) {
        if (null == v) return;

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 点击返回键，通知上个页面不需要处理
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CANCEL_FROM_INPUT_CODE, true);
        setResult(RESULT_CANCELED,intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Tapping outside the code field on the root layout dismisses the keyboard.
        if (v == mLnRoot) {
            setSoftInputVisible(mVerifyView, false);
        }
    }

    @Override
    public void onBindPhoneResult(int type, final String s) {
        // Type 0 means success: the caller gets RESULT_OK plus the show type and this screen
        // closes. Any other type keeps the screen open and shows the message s.
        if (type == 0) {
            ToastUtil.showToast2(R.string.success);
            Intent data = new Intent();
            data.putExtra(EXTRA_SHOW_TYPE, showType);
            setResult(RESULT_OK, data);
            finish();
        } else {
            ToastUtil.showRedToast(s);
        }
    }

    @Override
    public void onSendSmsResult(int error_code, final String s) {
        // Code 0 shows a success toast with "+" and the formatted number, and allows another
        // resend. A code equal to UserClient.loginRequestType opens a phone error dialog. Other
        // codes show s in a red toast.
        if (error_code == 0) {
            String phone = StringUtil.formatPhoneNumber(areaCode, mobile);
            ToastUtil.showGreenToast(String.format(getString(R.string.login_get_sms_code_tip), "+" + phone));
            isSending = false;
        } else if (error_code == UserClient.loginRequestType) {
            DialogUtil.showPhoneErrorDialog(this, s);
        } else {
            ToastUtil.showRedToast(s);
        }
    }

}
