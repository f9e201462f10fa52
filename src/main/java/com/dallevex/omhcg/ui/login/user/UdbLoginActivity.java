/*
 * Runs the phone-number login screen: the user picks an area code, requests an SMS code, types it
 * and logs in, or picks a third-party or guest login instead. initData drives setup through
 * initThirdLogin and initViews, which restores the saved number, registers this activity with
 * LoginHYHandler and wires text watchers that enable the buttons. getSmsCode and gotoLogin send
 * their requests through LoginProxy; the SMS outcome comes back in onSendSmsResult, which starts a
 * countdown on the get-code button. smsCodeSent and countdownDisposable are shared by the phone
 * watcher, the result handler and the countdown, and onDestroy removes the listeners added in
 * initViews.
 */
package com.dallevex.omhcg.ui.login.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.ui.login.udb.UdbLoginClient;
import com.dallevex.omhcg.ui.login.user.areacode.AreaCode;
import com.dallevex.omhcg.ui.login.user.areacode.CountryAreaUtils;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.DefaultValueUtil;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.ui.user.CountryActivity;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.FeedbackViewController;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.hysdkproxy.LoginProxy;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The bound fields are filled by UdbLoginActivity$$ViewBinder, so they can only be used after
 * binding; the activity also acts as the click, SMS-result and third-login listener that it hands
 * to other classes.
 */
public class UdbLoginActivity extends BaseActivity implements View.OnClickListener, LoginHYHandler.SendSmsListener, ThirdLoginUtil.ThirdLoginListener {

    @Bind(R.id.edit_area_code)
    TextView choiceCode;
    @Bind(R.id.btn_sms)
    Button btnGetSmsCode;
    @Bind(R.id.cl_phonenumber)
    PhoneFormatterLinearlayout clPhoneNumber;
    @Bind(R.id.cl_code)
    ClearableLinearlayout clSms;
    @Bind(R.id.btn_login)
    Button login;
    @Bind(R.id.btn_facebook)
    Button btnFaceBook;
    @Bind(R.id.btn_google)
    Button btnGoogle;
    @Bind(R.id.iv_flag)
    ImageView ivFlag;
    @Bind(R.id.tv_login_other)
    TextView tvLoginOther;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.btn_huawei)
    Button btnHw;
    /**
     * Self-reference set in initViews and passed as the Activity when the area-code picker is
     * opened from the method-reference click handler.
     */
    private UdbLoginActivity activity;
    private InputMethodManager inputMethodManager;
    /**
     * True from a successful SMS send until the next edit of the phone field; while it is true, an
     * edit cancels the countdown instead of running the length check.
     */
    private boolean smsCodeSent;
    /**
     * The running countdown's subscription. It is disposed when a new countdown starts, when the
     * phone number is edited after a send, and in finish.
     */
    private Disposable countdownDisposable;
    /**
     * One map reused for every area-code change, so its "res" entry always holds the latest area
     * name.
     */
    private Map<String, String> trackerParams = new HashMap<>();
    /**
     * Only advanced while autoLoginFromPhone is true; see shouldShowGuestLogin.
     */
    private int guestPromptCount = 0;
    private boolean autoLoginFromPhone;
    private ClickFilter clickFilter;
    ThirdLoginUtil thirdLoginUtil;
    private FeedbackViewController feedbackViewController;
    private Dialog guestDialog;
    /**
     * Read from the start intent and sent to loginPhoneSms as 1 when true and 0 otherwise.
     */
    private boolean fromGuestImprove;

    /**
     * Opens this screen with the isFromGuestImprove extra, which initViews reads back into
     * fromGuestImprove.
     */
    public static void start(Activity activity, boolean isFromImprove) {
        Intent intent = new Intent(activity, UdbLoginActivity.class);
        intent.putExtra("isFromGuestImprove", isFromImprove);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One ClickFilter created with 1000 is shared by getSmsCode, gotoLogin, the third-party
        // logins and the dialogs that receive it, so they all check repeat taps against the same
        // filter.
        clickFilter = new ClickFilter(1000);
    }

    private void initThirdLogin() {
        thirdLoginUtil = ThirdLoginUtil.getInstance();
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
    protected int getLayoutId() {
        return R.layout.activity_login_udb;
    }

    /**
     * Sets up the screen in a fixed order: read the intent, register with LoginHYHandler (undone
     * in onDestroy), choose the default area, restore the saved number, wire the two text
     * watchers, then pick the field that gets focus.
     */
    private void initViews() {
        if (getIntent() != null) {
            fromGuestImprove = getIntent().getBooleanExtra("isFromGuestImprove", false);
        }

        activity = this;
        initPresenter();
        CountryAreaUtils.getInstance().initData();
        LoginHYHandler.getInstance().addThirdLoginListener(this);
        LoginHYHandler.getInstance().addSendSmsListener(this);

        feedbackViewController = new FeedbackViewController(this);
        String countryCode = LanguageUtil.getCountryCode();
        String phoneCode = CountryAreaUtils.getPhoneCode(countryCode);
        // If no country code is known, the phone code is used instead, both for resetCountryCode
        // and for the flag lookup.
        if (StringUtil.isEmpty(countryCode)) {
            countryCode = phoneCode;
        }

        clPhoneNumber.resetCountryCode("", countryCode, phoneCode);


        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        choiceCode.setText(phoneCode);
        ivFlag.setImageResource(CountryAreaUtils.getInstance().getFlagResId(countryCode));
        // The flag forwards taps to choiceCode, so both open the same area-code picker.
        ivFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceCode.performClick();
            }
        });
        // Opens CountryActivity; the chosen area comes back through onActivityResult.
        choiceCode.setOnClickListener(this::onChoiceCodeClick);

        String phoneNumber = DefaultValueUtil.getPhoneNumber(UdbLoginActivity.this);
        // The number is restored before the watcher below is attached, so restoring it does not
        // trigger that callback; this is why the isEmpty check further down enables the get-code
        // button by hand.
        clPhoneNumber.setContentString(DefaultValueUtil.getPhoneNumber(UdbLoginActivity.this));
        clPhoneNumber.setOnTextChangedCallback(new Callback<String>() {
            @Override
            public void onCallback(String content) {
                if (!smsCodeSent) {
                    // At least two characters enable the get-code button: "5" leaves it grey and
                    // disabled, while "55" turns it orange and enabled.
                    if (content.length() > 1) {
                        btnGetSmsCode.setBackgroundResource(R.drawable.btn_small_orage_noshadow);
                        btnGetSmsCode.setEnabled(true);
                    } else {
                        btnGetSmsCode.setBackgroundResource(R.drawable.btn_small_grey_noshadow);
                        btnGetSmsCode.setEnabled(false);
                    }
                } else {
                    // An edit made after a send cancels the countdown and restores the button, so
                    // a corrected number can request a new code at once. This also runs after a
                    // countdown has finished by itself, because the finished subscription is still
                    // stored.
                    if (countdownDisposable != null) {
                        countdownDisposable.dispose();
                        countdownDisposable = null;
                        btnGetSmsCode.setBackgroundResource(R.drawable.btn_small_orage_noshadow);
                        btnGetSmsCode.setEnabled(true);
                        btnGetSmsCode.setText(getString(R.string.login_get_sms_code));
                        smsCodeSent = false;
                    }
                }
            }
        });
        if (!StringUtil.isEmpty(phoneNumber)) {
            btnGetSmsCode.setBackgroundResource(R.drawable.btn_small_orage_noshadow);
            btnGetSmsCode.setEnabled(true);
            focusAndShowKeyboard(clSms.getEditText());
        } else {
            focusAndShowKeyboard(clPhoneNumber.getEditText());
        }
        UIUtil.addPressScaleEffect(login);
        UIUtil.addPressScaleEffect(btnGetSmsCode);
        UIUtil.addPressScaleEffect(btnFaceBook);
        UIUtil.addPressScaleEffect(btnGoogle);
        // When isPushEnabled returns true, btnHw takes btnGoogle's place on screen.
        if (BaseApp.getInstance().isPushEnabled()) {
            btnHw.setVisibility(View.VISIBLE);
            btnGoogle.setVisibility(View.GONE);
            UIUtil.addPressScaleEffect(btnHw);
        }
        clSms.setOnTextChangedCallback(new Callback<String>() {
            @Override
            public void onCallback(String content) {
                // The login button is enabled from four code characters on: "123" keeps it grey,
                // while "1234" enables it.
                if (content.length() >= 4) {
                    login.setBackgroundResource(R.drawable.btn_login);
                    login.setEnabled(true);
                } else {
                    login.setBackgroundResource(R.drawable.btn_login_grey);
                    login.setEnabled(false);
                }
            }
        });
        // The string's two placeholders are filled with an opening and closing underlined colored
        // font tag before the text is parsed as HTML; the movement method lets links in the text
        // react to taps.
        tvLoginOther.setText(Html.fromHtml(String.format(getResources().getString(R.string.desc_other_login), "<font color=\"#FF8c60\"><u>", "</u></font>")));

        tvLoginOther.setMovementMethod(LinkMovementMethod.getInstance());

        // A guest does not see the guest-login prompt.
        if (UserManager.isGuest()) {
            tvLoginOther.setVisibility(View.GONE);
        }

        if (UIUtil.useVkLogin()) {
            btnFaceBook.setBackgroundResource(R.drawable.vk_login_bg);
        }
        // Must run during setup, because onBackPressed reads autoLoginFromPhone through
        // shouldShowGuestLogin.
        checkAutoLogin();
        // login_tip takes four placeholders, an opening and a closing anchor around each of two
        // linked phrases; hideNetworkTip then swaps those anchors' spans for LinkClickSpans.
        tvLogin.setText(Html.fromHtml(String.format(getResources().getString(R.string.login_tip), "<font color=\"#303F9F\"><a href=\"https://files.example/file/common/useragreement.html\">", "</a></font>",
                "<a style=\"color:blue;\" href=\"https://files.example/file/common/privacypolicy.html\">", "</a>")));
        tvLogin.setMovementMethod(LinkMovementMethod.getInstance());
        hideNetworkTip();
    }

    /**
     * Replaces the URL spans of the login tip with {@link LinkClickSpan}s.
     */
    public void hideNetworkTip() {
        CharSequence text = tvLogin.getText();
        // If the text is not Spannable, its spans are left unchanged.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // The builder copies the spans of the text it is built from, so they are cleared
            // first; without that, each link would carry both its URLSpan and a LinkClickSpan.
            // Span positions are read from the original text, which has the same characters.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                LinkClickSpan myURLSpan = new LinkClickSpan(this, url.getURL());
                // SPAN_EXCLUSIVE_INCLUSIVE lets a span grow over text inserted at its end but not
                // at its start.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvLogin.setText(style);
        }

    }

    /**
     * Sets autoLoginFromPhone only when the has_login preference is false and the country string
     * of the auto_login_from_phone_page server setting contains the current country code. contains
     * is a substring test, so a setting of "BR,MX" matches both BR and MX. A malformed setting or
     * a missing key is printed and leaves the flag false.
     */
    private void checkAutoLogin() {
        if (!PrefUtil.getInstance().getBooleanWithDefault("has_login", false)) {
            String config = ServerGlobalSettingManager.getInstance().getSetting("auto_login_from_phone_page");
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject json = new JSONObject(config);
                    String country = json.getString("country");
                    if (!StringUtil.isEmpty(country)
                            && country.contains(LanguageUtil.getCountryCode())) {
                        autoLoginFromPhone = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Every back press is tracked, but only a guest leaves the screen directly. A user who is not
     * logged in gets the other-login dialog, and a logged-in non-guest matches neither branch, so
     * nothing else happens.
     */
    @Override
    public void onBackPressed() {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_QUIT_SHOW);
        if (UserManager.isGuest()) {
            super.onBackPressed();
        } else if (!UserManager.isLoggedIn()) {
            DialogUtil.showOtherLoginDialog(this, false, shouldShowGuestLogin(), thirdLoginUtil, clickFilter, this);
        }
    }


    /**
     * Counts the calls while auto login from the phone page is enabled.
     *
     * @return true from the second counted call on
     */
    private boolean shouldShowGuestLogin() {
        if (autoLoginFromPhone) {
            guestPromptCount++;
        }
        // With autoLoginFromPhone true, the first call makes the count 1 and returns false, and
        // the second makes it 2 and returns true; while the flag is false the count does not
        // change.
        return !(guestPromptCount < 2);
    }

    private void initPresenter() {
        initToolbarById(null);
    }

    @OnClick({R.id.btn_facebook, R.id.btn_huawei, R.id.tv_login_other, R.id.btn_google})
    @Override
    public void onClick(View v) {
        // All four ButterKnife click bindings arrive here and are told apart by view id. Every
        // branch except btn_huawei first returns early when checkNetworkAvailable fails.
        int id = v.getId();
        if (id == R.id.btn_facebook) {
            if (!checkNetworkAvailable()) {
                return;
            }

            // useVkLogin switches btnFaceBook between two login types; initViews gives the button
            // the matching background.
            if (UIUtil.useVkLogin()) {
                getThirdLoginUtil().login(this, clickFilter, UserConstant.VK_LOGIN_TYPE, this);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_OTHER_VKLOGIN);
            } else {
                getThirdLoginUtil().login(this, clickFilter, UserConstant.FACEBOOK_LOGIN_TYPE, this);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_OTHER_FBLOGIN);
            }


        } else if (id == R.id.btn_huawei) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SIGNUP_HUAWEI_CLICK);
            getThirdLoginUtil().login(this, clickFilter, UserConstant.HUAWEI_LOGIN_TYPE, this);

        } else if (id == R.id.tv_login_other) {
            if (!checkNetworkAvailable()) {
                return;
            }
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_OTHER_GUESTLOGIN);
            GuestLoginManager.getInstance().guestLogin(this, GuestFromEnum.GUEST_LOGIN_FROM_PHONE_CLICK_GUEST);
        } else if (id == R.id.btn_google) {
            if (!checkNetworkAvailable()) {
                return;
            }
            getThirdLoginUtil().login(this, clickFilter, UserConstant.GOOGLE_LOGIN_TYPE, this);
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_OHTER_GGLOGIN);
        }
    }

    private boolean checkNetworkAvailable() {
        // When offline, shows a confirm dialog whose callback does nothing and returns false, and
        // callers simply stop.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtil.showConfirmDialog(UdbLoginActivity.this, true, 0, getResources().getString(R.string.net_error),
                    getResources().getString(R.string.msg_network_available), new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {

                        }
                    });

            return false;
        }
        return true;
    }

    @SuppressLint("CheckResult")
    public void getSmsCode(View view) {
        // Joins the trimmed area code with the entered number and sends the SMS request. An empty
        // number, or an empty joined result, ends the call with no message.
        if (clickFilter.isDoubleClick()) {
            return;
        }
        String countryCode = choiceCode.getText().toString();
        String phone = clPhoneNumber.getContentString();
        if (StringUtil.isEmpty(phone)) {
            return;
        }
        phone = StringUtil.joinPhoneNumber(countryCode.trim(), phone);
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        sendLoginSms(phone);
    }

    @SuppressLint("CheckResult")
    public void gotoLogin(View view) {
        if (clickFilter.isDoubleClick()) {
            return;
        }

        // Unlike sendLoginSms, this path stops without a message when offline.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance().getApplicationContext())) {
            return;
        }
        String phone = clPhoneNumber.getContentString();
        if (StringUtils.isEmpty(phone)) {
            return;
        }

        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_LOGIN_CLICK);
        LoadingDialog.show(this);

        // The number is saved without its area code as the default for the next visit; the area
        // code is stored separately in UserManager below.
        DefaultValueUtil.savePhoneNumber(this, phone);

        String countryCode = choiceCode.getText().toString();
        String fullPhone = StringUtil.joinPhoneNumber(countryCode.trim(), phone);
        String code = clSms.getContentString();
        UdbLoginClient.loginType = UserConstant.PHONE_LOGIN_TYPE;
        UserManager.setPhoneNumber(phone);
        UserManager.setPhoneNumberAreaCode(choiceCode.getText().toString().trim());
        // fromGuestImprove becomes the 1 or 0 in the third argument, and the key name marks the
        // request as a phone login.
        LoginProxy.getInstance().loginPhoneSms(fullPhone, code, fromGuestImprove ? 1 : 0, false, LoginKey.KEY_LOGIN_PHONE.name());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from CountryActivity updates the flag, the code text and the phone field's
        // country, then tracks the change; every other request code goes to ThirdLoginUtil for the
        // third-party login result.
        if (requestCode == CountryActivity.REQUEST_CODE) {
            if (data != null && data.hasExtra("areaCode")) {
                AreaCode areaCode = (AreaCode) data.getSerializableExtra("areaCode");

                ivFlag.setImageResource(CountryAreaUtils.getInstance()
                        .getFlagResId(areaCode.getCountryCode()));
                choiceCode.setText(areaCode.getmCode());
                trackerParams.put("res", areaCode.getmArea());
                clPhoneNumber.resetCountryCode(areaCode.getmArea(), areaCode.getCountryCode(), areaCode.getmCode());
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_REGIONCODE_CHANGE, trackerParams);

            }
        } else {
            getThirdLoginUtil().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fetches the shared instance on first use, so onClick and onActivityResult work even if
     * initThirdLogin has not run yet.
     */
    public ThirdLoginUtil getThirdLoginUtil() {
        if (thirdLoginUtil == null) {
            thirdLoginUtil = ThirdLoginUtil.getInstance();
        }
        return thirdLoginUtil;
    }

    @Override
    protected void onDestroy() {
        if (feedbackViewController != null)
            feedbackViewController.hide();

        // Removes the two listeners added in initViews, so LoginHYHandler stops holding this
        // activity once it is destroyed.
        LoginHYHandler.getInstance().removeThirdLoginListener(this);
        LoginHYHandler.getInstance().removeSendSmsListener(this);
        super.onDestroy();
    }

    public void sendLoginSms(String phone) {
        // Called with the full number from getSmsCode. When offline, a toast is shown and nothing
        // is sent; otherwise the outcome is handled in onSendSmsResult.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.showToast2(R.string.net_error);
            return;
        }
        LoadingDialog.show(this);
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_SEND_CLICK);
        LoginProxy.getInstance().sendLoginPhoneSms(phone, 0, 4, LoginKey.KEY_LOGIN_SEND_SMS.name());
    }

    @Override
    public void onSendSmsResult(int resultCode, String errMsg) {
        // 0 means success: the toast shows "+" followed by the joined area code and number, the
        // button is disabled, the code field gets focus and the countdown starts. A code equal to
        // UserClient.loginRequestType opens a phone-error dialog, and any other failure shows
        // errMsg in a red toast.
        if (resultCode == 0) {
            String countryCode = choiceCode.getText().toString();
            String phone = clPhoneNumber.getContentString();
            phone = StringUtil.joinPhoneNumber(countryCode.trim(), phone);

            ToastUtil.showGreenToast(String.format(getString(R.string.login_get_sms_code_tip), "+" + phone));

            // Setting this makes the next edit of the phone field cancel the countdown.
            smsCodeSent = true;
            btnGetSmsCode.setEnabled(false);
            clSms.getEditText().requestFocus();
            focusAndShowKeyboard(clSms.getEditText());
            removeNetworkTip();
        } else if (resultCode == UserClient.loginRequestType) {
            DialogUtil.showPhoneErrorDialog(this, errMsg);
        } else {
            ToastUtil.showRedToast(errMsg);
        }
    }

    /**
     * Starts the 60 second countdown on the get-code button.
     */
    public void removeNetworkTip() {
        // A countdown still running is stopped first, so two countdowns never update the button at
        // once.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        // Emits 0 to 59, the first value at once and then one per second, handled on the main
        // thread. Each tick shows 60 minus the value, so the button reads 60 down to 1; values
        // under 10 get a leading zero, so 9 appears as "09". After the 60th tick, completion
        // restores the orange, enabled button.
        countdownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        if (!isFinishing()) {
                            btnGetSmsCode.setBackgroundResource(R.drawable.btn_small_grey_noshadow);
                        }
                        long time = 60 - integer;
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
                        if (!isFinishing()) {
                            btnGetSmsCode.setBackgroundResource(R.drawable.btn_small_orage_noshadow);
                            btnGetSmsCode.setEnabled(true);
                            btnGetSmsCode.setText(getString(R.string.login_get_sms_code));
                        }
                    }
                }).subscribe();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: initThirdLogin sets thirdLoginUtil before initViews, which reads the
        // bound views.
        initToolbarById(null);
        initThirdLogin();
        initViews();
    }

    @SuppressLint("CheckResult")
    public void focusAndShowKeyboard(final EditText editText) {
        // Focus is given at once, but the keyboard is requested 300 ms later on the main thread;
        // bindUntilEvent(DESTROY) drops the timer if the activity is destroyed first.
        editText.setFocusable(true);
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);

        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                inputMethodManager.showSoftInput(editText, 0);
            }
        });
    }

    @Override
    public void finish() {
        // Stops the countdown when the activity finishes, so no more ticks update the button.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        super.finish();
    }

    private void onChoiceCodeClick(View view) {
        CountryActivity.start(activity);
    }

    public void showGuestLoginDialog(GuestFromEnum loginType, GuestFromEnum exitType) {
        // Without guest mode (or without a device id) there is no guest login to offer, so no
        // dialog is shown; GuestLoginManager posts event 21 only when it is available.
        if (!GuestLoginManager.getInstance().isGuestAvailable()) {
            return;
        }

        // A dialog that exists but is hidden is shown again; otherwise a new dialog is built and
        // kept in guestDialog.
        if (guestDialog != null && !guestDialog.isShowing()) {
            guestDialog.show();
            return;
        }
        guestDialog = GuestLoginManager.getInstance().showGuestLoginDialog(this, getThirdLoginUtil(), clickFilter, loginType, exitType, feedbackViewController);

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        LogUtils.i("onMessageEvent event type:" + event.type);
        // Only type 21 is acted on; it opens the guest dialog with the third-login-failed entry
        // and exit types.
        if (event.type == 21) {
            showGuestLoginDialog(GuestFromEnum.GUEST_LOGIN_FROM_PHONE_THIRD_LOGIN_FAILD, GuestFromEnum.GUEST_LOGIN_FROM_THIRD_FAILD_POP_AUTO);
        }
    }


    public boolean isPortugueseOrSpanish() {
        // Compares the system language code with "pt" and "es", ignoring case.
        String language = LanguageUtil.getSystemLanguageCode();
        if (language.equalsIgnoreCase("pt")
                || language.equalsIgnoreCase("es")) {
            return true;
        }
        return false;
    }

    @Override
    public void onGuestLoginStateChanged(boolean isGuestLogin) {
        // Any change in guest login state resets the fail count kept by GuestLoginManager.
        GuestLoginManager.getInstance().resetLoginFailCount();
    }

    @Override
    public void onGuestLoginRequested() {
        // Each request adds one to that count; the feedback view appears only when
        // GuestLoginManager says a prompt is due and no guest dialog is visible.
        GuestLoginManager.getInstance().updateLoginFailCount(1);
        if (GuestLoginManager.getInstance().shouldShowGuestPrompt() && ((guestDialog == null) || !guestDialog.isShowing()))
            feedbackViewController.show();
    }
}
