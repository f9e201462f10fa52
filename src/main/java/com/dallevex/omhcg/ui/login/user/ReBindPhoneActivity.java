/*
 * Lets the signed-in user change the bound phone number in two stages, chosen by showType. In the
 * first stage it shows the current number, and the button asks LoginProxy for an SMS to that
 * number. In the second stage it shows an area code and number input, and the button sends an SMS
 * to the new number. LoginHYHandler reports each send through onSendSmsResult, which opens
 * VerificationCodeInputActivity. That screen's OK result either switches this screen to the input
 * stage or closes it with RESULT_OK. isSendingSms blocks both the button and the callback, so only
 * one send is handled at a time.
 */
package com.dallevex.omhcg.ui.login.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.ui.login.user.areacode.AreaCode;
import com.dallevex.omhcg.ui.login.user.areacode.CountryAreaUtils;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.CountryActivity;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.hysdkproxy.LoginProxy;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ReBindPhoneActivity extends BaseActivity implements LoginHYHandler.SendSmsListener {

    /**
     * Request code that startWithType passes to startActivityForResult, so the launching activity
     * can recognise this screen's result.
     */
    public static int REQUEST_CODE_REBIND = 0x38;

    private String currentPhone;
    /**
     * Set when a send request goes out and cleared only in onSendSmsResult. It stops repeat sends
     * and lets the callback ignore results this screen did not ask for.
     */
    private boolean isSendingSms;
    /**
     * Request codes for the two verification screens; onActivityResult uses them to tell which
     * stage has finished.
     */
    public static final int REQUEST_CODE_VERIFY_CURRENT = 0X6e;
    public static final int REQUEST_CODE_VERIFY_NEW = 0X78;
    public static final int TYPE_CURRENT_PHONE = 1;
    public static final int TYPE_INPUT_PHONE = 2;
    @Bind(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @Bind(R.id.tv_phone_tips)
    TextView mTvPhoneTips;
    @Bind(R.id.rl_phone_input)
    View mRlPhoneInput;
    @Bind(R.id.cl_phonenumber)
    PhoneFormatterLinearlayout clPhoneNumber;
    @Bind(R.id.tv_area_code)
    TextView mTvAreaCode;
    @Bind(R.id.iv_flag)
    ImageView ivFlag;
    @Bind(R.id.btn_rebind_phone)
    TextView mBtnRebindPhone;
    /**
     * Holds the area picked in the country picker, under the key "res".
     */
    private Map<String, String> extraParams = new HashMap<String, String>();
    private InputMethodManager inputMethodManager;
    private Disposable timerDisposable;
    private int showType = TYPE_CURRENT_PHONE;//TYPE_CURRENT_PHONE显示当前手机号，点击绑定新手机号，进行旧手机号验证；TYPE_INPUT_PHONE，显示手机号输入框，短信验证；

    public static void start(Activity activity) {
        startWithType(activity, TYPE_CURRENT_PHONE);
    }

    /**
     * showType travels as the "show_type" extra. A value other than the two TYPE constants matches
     * no branch in hideNetworkTip, but sendSmsCodeClick still treats it as the input stage.
     */
    public static void startWithType(Activity activity, int showType) {
        Intent intent = new Intent(activity, ReBindPhoneActivity.class);
        intent.putExtra("show_type", showType);
        activity.startActivityForResult(intent, REQUEST_CODE_REBIND);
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
     * Setup that runs once from initData. It registers this activity as the SMS listener, which
     * onDestroy undoes, and fills the area code, formatter and flag from the device country. It
     * then reads the stage from the intent and applies it to the views.
     */
    private void removeNetworkTip() {
        initToolbarById(R.string.rebinding_phone_title);
        CountryAreaUtils.getInstance().initData();
        LoginHYHandler.getInstance().addSendSmsListener(this);

        String areacode = LanguageUtil.getCountryCode();
        String numcode = CountryAreaUtils.getPhoneCode(areacode);
        // When no country code is found, the phone code is used in its place for the formatter and
        // the flag lookup.
        if (StringUtil.isEmpty(areacode)) areacode = numcode;

        mTvAreaCode.setText(numcode);
        clPhoneNumber.resetCountryCode("", areacode, numcode);
        ivFlag.setImageResource(CountryAreaUtils.getInstance().getFlagResId(areacode));
        // Tapping the flag performs a click on the area code, so both open the country picker.
        ivFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvAreaCode.performClick();
            }
        });
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // currentPhone is the text hideNetworkTip shows in the first stage and the number handed
        // to the first verification screen.
        currentPhone = UserManager.getLanguage();
        showType = getIntent().getIntExtra("show_type", TYPE_CURRENT_PHONE);
        // This must come after showType is read, because it picks the layout from showType.
        hideNetworkTip();

        NikoTrackerManager.getInstance().onEvent(EventEnum.BINDINGPHONE_ENTER, "type", "2");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebindphone;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so that LoginHYHandler no longer calls back into this screen
        // once it is destroyed.
        LoginHYHandler.getInstance().removeSendSmsListener(this);
        super.onDestroy();
    }

    /**
     * Shows or hides views for the current showType. The first stage shows the stored number under
     * the rebind label; the input stage shows the tips and the number input under the send-code
     * label. If currentPhone is empty, the number view keeps its inflated text.
     */
    public void hideNetworkTip() {
        if (showType == TYPE_CURRENT_PHONE) {
            mTvPhoneNumber.setVisibility(View.VISIBLE);
            mTvPhoneTips.setVisibility(View.GONE);
            mRlPhoneInput.setVisibility(View.GONE);
            mBtnRebindPhone.setText(R.string.rebind_phone);
            if (!CommonUtil.isEmpty(currentPhone)) {
                mTvPhoneNumber.setText(currentPhone);
            }
        } else if (showType == TYPE_INPUT_PHONE) {
            mTvPhoneNumber.setVisibility(View.GONE);
            mTvPhoneTips.setVisibility(View.VISIBLE);
            mRlPhoneInput.setVisibility(View.VISIBLE);
            mBtnRebindPhone.setText(R.string.send_sms_code);
        }
    }

    @OnClick(R.id.tv_area_code)
    void chooseAreaCodeClick() {
        CountryActivity.start(this);
    }

    @OnClick(R.id.btn_rebind_phone)
    void sendSmsCodeClick() {
        // Taps are ignored while a send is pending.
        if (isSendingSms) {
            return;
        }
        if (showType == TYPE_CURRENT_PHONE) {
            isSendingSms = true;
            LoadingDialog.show(this);
            NikoTrackerManager.getInstance().onEvent(EventEnum.CHANGE_BINDINGPHONE_CLICK);
            // No phone number is passed here; the request identifies the account by the user's UDB
            // id.
            LoginProxy.getInstance().unBind_sendSms(UserManager.getUdbUserId(), 0, LoginKey.KEY_UNBIND_PHONE_SEND_SMS.name());
        } else {
            String phoneNumber = clPhoneNumber.getContentString();
            // An empty number sends nothing and leaves isSendingSms false, so the tap does
            // nothing.
            if (!StringUtil.isEmpty(phoneNumber)) {
                isSendingSms = true;
                LoadingDialog.show(this);
                String areaCode = mTvAreaCode.getText().toString().trim();
                // onSendSmsResult rebuilds the full phone the same way from the same views, so
                // both must still hold the values used here.
                String prePhone = StringUtil.getFullPhone(areaCode, phoneNumber);
                LoginProxy.getInstance().bindNew_sendSms(UserManager.getUdbUserId(), prePhone, 0, LoginKey.KEY_REBIND_PHONE_SEND_SMS.name());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing here.
        if (resultCode == Activity.RESULT_OK) {
            // Country picker result: updates the area code text, records the area and resets the
            // number formatter for the chosen country.
            if (requestCode == CountryActivity.REQUEST_CODE) {
                if (data != null && data.hasExtra("areaCode")) {
                    AreaCode area = (AreaCode) data.getSerializableExtra("areaCode");
                    mTvAreaCode.setText(area.getmCode());
                    extraParams.put("res", area.getmArea());
                    clPhoneNumber.resetCountryCode(area.getmArea(), area.getCountryCode(), area.getmCode());
                }
            } else if (requestCode == REQUEST_CODE_VERIFY_CURRENT) {
                // The current phone has been verified, so the screen moves on to entering the new
                // number.
                showType = TYPE_INPUT_PHONE;
                hideNetworkTip();
            } else if (requestCode == REQUEST_CODE_VERIFY_NEW) {
                // The new phone has been verified, so success is reported to the launching
                // activity and this screen closes.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        removeNetworkTip();
    }

    /**
     * Focuses editText at once but shows the keyboard 300 ms later on the main thread. Because the
     * timer is bound to DESTROY, a destroyed screen never makes the keyboard call.
     */
    @SuppressLint("CheckResult")
    public void focusAndShowKeyboard(final EditText editText) {
        editText.setFocusable(true);
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        showKeyboard(tick);
                    }

                    public void showKeyboard(Long tick) throws Exception {
                        inputMethodManager.showSoftInput(editText, 0);
                    }
                });
    }


    @Override
    public void finish() {
        // timerDisposable is disposed only when it is set and still live, then cleared before the
        // screen finishes.
        if ((timerDisposable != null) && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        super.finish();
    }

    @Override
    public void onSendSmsResult(int requestType, String phone) {
        // Every SMS listener hears every send: a result while no send of this screen is in flight
        // (a resend from the code screen) is not this screen's.
        if (!isSendingSms) {
            return;
        }
        // Cleared before branching, so a failed send also lets the button work again.
        isSendingSms = false;
        // requestType 0 means the SMS was sent. The stage decides which number the code screen
        // checks (1 for the current one, 2 for the new one) and which request code reports back.
        if (requestType == 0) {
            if (showType == TYPE_CURRENT_PHONE) {
                NikoTrackerManager.getInstance().onEvent(EventEnum.CHANGE_BINDINGPHONE_VERIFY_SHOW);
                VerificationCodeInputActivity.start(this, currentPhone, "", 1, REQUEST_CODE_VERIFY_CURRENT);
            } else {
                String phoneNumber = clPhoneNumber.getContentString();
                String areaCode = mTvAreaCode.getText().toString().trim();
                String prePhone = StringUtil.getFullPhone(areaCode, phoneNumber);
                // The toast fills the format with "+" followed by the full phone built from the
                // area code and the input.
                ToastUtil.showGreenToast(String.format(getString(R.string.login_get_sms_code_tip), "+" + prePhone));
                VerificationCodeInputActivity.start(this, phoneNumber, areaCode, 2, REQUEST_CODE_VERIFY_NEW);
            }
        } else if (requestType == UserClient.loginRequestType) {
            DialogUtil.showPhoneErrorDialog((Context) this, phone);
        } else if (requestType == 2003) {
            DialogUtil.showPhoneErrorDialog((Context) this, getResources().getString(R.string.bind_phone_register_already));
        } else {
            ToastUtil.showRedToast(phone);
        }
    }
}
