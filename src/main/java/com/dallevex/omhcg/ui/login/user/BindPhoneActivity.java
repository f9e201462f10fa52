/*
 * Screen that binds a phone number to the signed-in UDB account in two steps: it first requests an
 * SMS code for the chosen area code and number, then verifies that code. Requests go out through
 * LoginProxy and LoginHYProxy. Results come back asynchronously through the SendSmsListener and
 * BindPhoneListener callbacks, which are registered with LoginHYHandler during initData and
 * removed in onDestroy. A successful send starts a 60-second countdown on the SMS button, and
 * editing the number cancels it. On a successful bind the number is saved in UserManager, which
 * the static launch helpers check to decide whether to open this screen.
 */
package com.dallevex.omhcg.ui.login.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.ui.login.user.areacode.AreaCode;
import com.dallevex.omhcg.ui.login.user.areacode.CountryAreaUtils;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.CountryActivity;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.hysdkproxy.LoginHYProxy;
import com.hysdkproxy.LoginProxy;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.datastats.NikoTrackerManager;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements both LoginHYHandler listener interfaces so the singleton handler can deliver send-SMS
 * and bind results to this instance.
 */
public class BindPhoneActivity extends BaseActivity implements LoginHYHandler.BindPhoneListener, LoginHYHandler.SendSmsListener {
    /**
     * Request code that launchForResultIfPhoneUnbound passes, and callers match it in their own
     * onActivityResult.
     */
    public static int bindPhoneRequestCode = 55;

    @Bind(R.id.edit_area_code)
    TextView choiceCode;

    @Bind(R.id.cl_phonenumber)
    PhoneFormatterLinearlayout clPhoneNumber;

    @Bind(R.id.cl_code)
    ClearableLinearlayout clSms;

    @Bind(R.id.btn_login)
    Button login;

    @Bind(R.id.btn_sms)
    Button btnGetSmsCode;

    @Bind(R.id.iv_flag)
    ImageView ivFlag;

    private InputMethodManager inputMethodManager;

    /**
     * Local part of the number, without the area code, set in getSmsCode and again on a successful
     * SMS send; onBindPhoneResult saves this value, not the field's current text.
     */
    private String phoneNumber;

    /**
     * Handle of the running countdown, kept so that a new countdown, a number edit or finish can
     * cancel it.
     */
    private Disposable countDownDisposable;
    private ClickFilter clickFilter;
    /**
     * Set true on a successful SMS send; while it is true, editing the number cancels the
     * countdown instead of toggling the SMS button by length.
     */
    private boolean isCountingDown;

    private Map<String, String> extraParams = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    /**
     * 如果没有绑定手机, 则显示绑定手机页面
     *
     * @return 已绑定手机时返回true
     */
    public static boolean launchIfPhoneUnbound(Activity context) {
        // Treats an empty UserManager.getLanguage() value as unbound, since onBindPhoneResult
        // stores the bound number there; it returns false after starting this screen and true when
        // nothing is launched.
        if (StringUtil.isEmpty(UserManager.getLanguage())) {
            Intent intent = new Intent(context, BindPhoneActivity.class);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 如果没有绑定手机, 则以startActivityForResult显示绑定手机页面
     *
     * @return 已绑定手机时返回true
     */
    public static boolean launchForResultIfPhoneUnbound(Activity context) {
        // Same check as launchIfPhoneUnbound, but starts this screen with bindPhoneRequestCode so
        // the caller gets RESULT_OK back after a successful bind.
        if (StringUtil.isEmpty(UserManager.getLanguage())) {
            Intent intent = new Intent(context, BindPhoneActivity.class);
            context.startActivityForResult(intent, bindPhoneRequestCode);
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One filter with a 1000 ms window guards both the SMS button and the bind button.
        clickFilter = new ClickFilter(1 * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sets up the whole screen: title, area-code data, listener registration, default country,
     * input callbacks and the opening tracking event. It runs once, from initData.
     */
    private void removeNetworkTip() {
        setBindTitle();
        CountryAreaUtils.getInstance().initData();
        LoginHYHandler.getInstance().addSendSmsListener(this);
        LoginHYHandler.getInstance().addBindPhoneListener(this);

        String strCC = LanguageUtil.getCountryCode();
        String strPhoneCC = CountryAreaUtils.getPhoneCode(strCC);

        // If no country code is available, the phone code looked up from it takes its place for
        // the formatter and the flag.
        if (StringUtil.isEmpty(strCC)) {
            strCC = strPhoneCC;
        }

        // 设置默认的国家区号
        clPhoneNumber.resetCountryCode("", strCC, strPhoneCC);

        // Must be assigned before the focusAndShowKeyboard call below, because its delayed
        // callback uses this manager.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        choiceCode.setText(strPhoneCC);
        ivFlag.setImageResource(CountryAreaUtils.getInstance().getFlagResId(strCC));
        // Tapping the flag behaves like tapping the area-code text, which opens CountryActivity.
        ivFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choiceCode.performClick();
            }
        });
        choiceCode.setOnClickListener(this::onChoiceCodeClick);

        // 发送验证码
        clPhoneNumber.setOnTextChangedCallback(new Callback<String>() {

            @Override
            public void onCallback(String o) {
                onTextChanged(o);
            }

            // Outside a countdown, the SMS button is enabled once the number has at least two
            // characters: "5" leaves it grey and "55" turns it orange.
            void onTextChanged(String phoneNumber) {
                if (!isCountingDown) {
                    if (phoneNumber.length() > 1) {
                        btnGetSmsCode.setBackgroundResource(R.drawable.btn_small_orage_noshadow);
                        btnGetSmsCode.setEnabled(true);
                    } else {
                        btnGetSmsCode.setBackgroundResource(R.drawable.btn_small_grey_noshadow);
                        btnGetSmsCode.setEnabled(false);
                    }
                } else {
                    // 输入框的内容改变清除倒计时的状态
                    if (countDownDisposable != null) {
                        // Any edit during a countdown cancels it and re-enables the button
                        // whatever the new length, so a code can be requested again for the
                        // changed number.
                        countDownDisposable.dispose();
                        countDownDisposable = null;
                        btnGetSmsCode.setBackgroundResource(R.drawable.btn_small_orage_noshadow);
                        btnGetSmsCode.setEnabled(true);
                        btnGetSmsCode.setText(getString(R.string.login_get_sms_code));
                        isCountingDown = false;
                    }
                }
            }
        });

        focusAndShowKeyboard(clPhoneNumber.getEditText());

        // 登陆按钮
        UIUtil.addPressScaleEffect(login);
        UIUtil.addPressScaleEffect(btnGetSmsCode);

        clSms.setOnTextChangedCallback(new Callback<String>() {

            @Override
            public void onCallback(String o) {
                onTextChanged(o);
            }

            // The bind button is enabled from four characters up: "123" keeps it grey and "1234"
            // enables it.
            void onTextChanged(String content) {
                if (content.length() >= 4) {
                    login.setBackgroundResource(R.drawable.btn_login);
                    login.setEnabled(true);
                } else {
                    login.setBackgroundResource(R.drawable.btn_login_grey);
                    login.setEnabled(false);
                }
            }
        });
        NikoTrackerManager.getInstance().onEvent(EventEnum.BINDINGPHONE_ENTER, "type", "1");
    }

    private void onChoiceCodeClick(View view) {
        CountryActivity.start(this);
    }

    private void setBindTitle() {
        initToolbarById(R.string.bind_phone);
    }

    @Override
    protected void onDestroy() {
        // Removes the listeners added in removeNetworkTip so the singleton handler stops calling
        // back into this destroyed activity.
        LoginHYHandler.getInstance().removeSendSmsListener(this);
        LoginHYHandler.getInstance().removeBindPhoneListener(this);
        super.onDestroy();
    }


    /**
     * 点击获取验证码
     *
     * @param view 点击的view
     */
    @SuppressLint("CheckResult")
    public void getSmsCode(View view) {
        // Ignores a second tap inside the filter window, an empty number, or a joined number that
        // comes out empty.
        if (clickFilter.isDoubleClick()) {
            return;
        }

        phoneNumber = clPhoneNumber.getContentString();
        if (StringUtil.isEmpty(phoneNumber)) {
            return;
        }
        String strPhone = StringUtil.joinPhone(choiceCode.getText().toString().trim(), phoneNumber);
        if (StringUtils.isEmpty(strPhone)) {
            return;
        }

        sendSmsCode(strPhone);
    }

    /**
     * Shows the loading dialog and sends the code request; the outcome arrives later in
     * onSendSmsResult. Without a network it only shows a toast.
     */
    public void sendSmsCode(String strPhone) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.showToast2(R.string.net_error);
            return;
        }

        LoadingDialog.show(this);
        LoginProxy.getInstance().bindMobile_SendSms(UserManager.getUdbUserId(), strPhone, 0, LoginKey.KEY_BIND_PHONE_SEND_SMS.name());
    }

    /**
     * Starts the 60-second resend countdown on the SMS button, cancelling any earlier one first so
     * only one timer updates the button.
     */
    public void hideNetworkTip() {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59 one second apart, the first at
        // once, and then completes; values are moved to the main thread because they touch the
        // button.
        countDownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!isFinishing()) {
                            btnGetSmsCode.setBackgroundResource(R.drawable.btn_small_grey_noshadow);
                        }
                        // Counts down from 60 to 1, and values under ten get a leading zero, so
                        // aLong 55 gives time 5 and the text shows "05".
                        long time = 60 - aLong;
                        if (time < 10) {
                            btnGetSmsCode.setText(String.format(getResources().getString(R.string.login_get_sms_retry), "0" + time));
                        } else {
                            btnGetSmsCode.setText(String.format(getResources().getString(R.string.login_get_sms_retry), "" + time));
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // When the count ends, the button returns to its orange, enabled state
                        // with the normal label, unless the activity is finishing.
                        if (!isFinishing()) {
                            btnGetSmsCode.setBackgroundResource(R.drawable.btn_small_orage_noshadow);
                            btnGetSmsCode.setEnabled(true);
                            btnGetSmsCode.setText(getString(R.string.login_get_sms_code));
                        }
                    }
                })
                .subscribe();
    }

    /**
     * 点击登录按钮执行登陆
     *
     * @param v 登录按钮
     */
    @SuppressLint("CheckResult")
    public void gotoLogin(View v) {

        // Sends the number and the typed code for verification; unlike sendSmsCode, it returns
        // silently when there is no network. The result arrives in onBindPhoneResult.
        if (clickFilter.isDoubleClick()) {
            return;
        }
        // 判断网络是否有连接
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance().getApplicationContext())) {
            return;
        }

        final String contentString = clPhoneNumber.getContentString();

        if (StringUtils.isEmpty(contentString)) {
            return;
        }
        LoadingDialog.show(this);
        // Uses the number as currently typed, joined with the area code shown on screen.
        String strPhone = StringUtil.joinPhone(choiceCode.getText().toString().trim(), contentString);
        String code = clSms.getContentString();
        LogUtils.d("bindMobile_VerifySms uid %s strPhone %s smsCode", UserManager.getUdbUserId(), strPhone);
        // 绑定手机
        LoginHYProxy.getInstance().bindChangeMobile_VerifySms(UserManager.getUdbUserId(), strPhone, code, LoginKey.KEY_BIND_PHONE.name());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from CountryActivity that carry an areaCode extra; other results
        // and a null intent are ignored.
        if (requestCode == CountryActivity.REQUEST_CODE && data != null && data.hasExtra("areaCode")) {
            AreaCode areaCode = (AreaCode) data.getSerializableExtra("areaCode");
            ivFlag.setImageResource(CountryAreaUtils.getInstance().getFlagResId(areaCode.getCountryCode()));
            choiceCode.setText(areaCode.getmCode());
            extraParams.put("res", areaCode.getmArea());
            // 设置国家区号
            clPhoneNumber.resetCountryCode(areaCode.getmArea(), areaCode.getCountryCode(), areaCode.getmCode());
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initData runs initToolbarById(null) first, and then removeNetworkTip sets the bind-phone
        // title and the rest of the screen.
        initToolbarById(null);

        removeNetworkTip();
    }

    /**
     * 弹出软键盘
     *
     * @param editText 要获取焦点的输入框
     */
    @SuppressLint("CheckResult")
    public void focusAndShowKeyboard(final EditText editText) {
        // Focus is taken at once, but the keyboard is requested 300 ms later on the main thread;
        // binding to DESTROY drops the request if the activity is destroyed first.
        editText.setFocusable(true);
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);

        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        inputMethodManager.showSoftInput(editText, 0);
                    }
                });

    }

    @Override
    public void finish() {
        // Stops the countdown before finishing so its callbacks no longer update the button.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
        super.finish();
    }

    @Override
    public void onSendSmsResult(int i, String s) {
        // Code 0 reads the number again, shows a confirmation with the full number after a plus
        // sign, disables the button, moves focus to the code field and starts the countdown.
        if (i == 0) {
            // 验证码发送成功
            phoneNumber = clPhoneNumber.getContentString();
            String strPhone = StringUtil.joinPhone(choiceCode.getText().toString().trim(), phoneNumber);
            ToastUtil.showGreenToast(String.format(getString(R.string.login_get_sms_code_tip), "+" + strPhone));
            isCountingDown = true;
            btnGetSmsCode.setEnabled(false);
            clSms.getEditText().requestFocus();
            focusAndShowKeyboard(clSms.getEditText());
            hideNetworkTip();
        } else if (i == UserClient.loginRequestType) {
            // Codes equal to UserClient.loginRequestType show the server message in a dialog,
            // while other failures show it in a red toast.
            DialogUtil.showPhoneErrorDialog(this, s);
        } else if (i == 2003) {
            // 该手机号已被注册
            DialogUtil.showPhoneErrorDialog(this, getResources().getString(R.string.bind_phone_register_already));
        } else {
            ToastUtil.showRedToast(s);
        }
    }


    @Override
    public void onBindPhoneResult(int i, String s) {
        // On code 0, the saved number becomes the value the launch helpers check, the caller
        // receives RESULT_OK and the screen closes; any other code only shows the message.
        if (i == 0) {
            UserManager.setLanguage(phoneNumber);
            ToastUtil.showToast2(R.string.bind_success);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.showRedToast(s);
        }
    }
}
