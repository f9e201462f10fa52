/*
 * Screen where the user writes, edits or takes back their message bottle. initData wires the type
 * radio group and a length-capped text watcher, then loads the user's current bottle from the
 * server; if one exists, its type and text fill the form, otherwise the take-back button is
 * hidden. The bottle field and wishType are shared between that load, the click handler and the
 * two network actions. Publish writes the form into bottle, creating one if none was loaded, and
 * sends it; take-back asks for confirmation and recovers the bottle by id. Each request shows the
 * loading tip, is disposed when the activity is destroyed, and closes the screen on success.
 */
package com.dallevex.omhcg.ui.bottle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.Bottle;
import com.dallevex.omhcg.hcg.GetBottleRsp;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.dallevex.omhcg.view.util.XRadioGroup;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BottleWishEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Launches the screen with no extras; everything it shows is fetched in initData.
     */
    public static void start(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, BottleWishEditActivity.class));
    }

    @Bind(R.id.rg_wish)
    XRadioGroup xRadioGroup;
    @Bind(R.id.rb_talk)
    RadioButton rbTalk;
    @Bind(R.id.rb_love)
    RadioButton rbLove;
    @Bind(R.id.rb_wish)
    RadioButton rbWish;
    @Bind(R.id.ed_wish)
    EditText edWish;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    @Bind(R.id.tv_tack_back_bottle)
    TextView tvTackBack;

    @Bind(com.dallevex.pokogame.R.id.loadingTip)
    LoadingTip mLoadingTip;

    // 1 = talk, 2 = love, 3 = wish
    private int wishType = 1;
    /**
     * Upper bound on the text length, enforced by the watcher and shown as the denominator of the
     * counter.
     */
    private int maxLength = 200;
    /**
     * Null until the load returns an existing bottle; publish creates one when it is still null,
     * and take-back does nothing while it is null.
     */
    private Bottle bottle;
    /**
     * Filled with String.valueOf(UserManager.getSex()) at the end of initData and sent as the
     * "from" value of tracker events.
     */
    private String userId;
    /**
     * Set in initData and read only by the delayed callback in focusAndShowKeyboard, so initData
     * has to run before that method.
     */
    InputMethodManager inputMethodManager;
    /**
     * Reset at each publish and set to true only when publish had to create the bottle; the
     * success callback uses it to pick the toast.
     */
    boolean isNewBottle = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bottle_wish_edit;
    }

    @Override
    protected void initData(Bundle bundle) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_bottle_bars));
        StatusBarUtil.setLightMode(this);

        UIUtil.addPressScaleEffect(tvPublish);
        inputMethodManager = (InputMethodManager) BaseApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Keeps wishType in step with the checked button; an id outside the three cases leaves
        // wishType unchanged.
        xRadioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_talk:
                        wishType = 1;
                        break;
                    case R.id.rb_love:
                        wishType = 2;
                        break;
                    case R.id.rb_wish:
                        wishType = 3;
                        break;
                }
            }
        });
        edWish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims anything past maxLength; for example, pasting up to 230 chars deletes
                // indices 200 to 229. The delete fires this watcher again, but the length is then
                // 200, so no further delete happens.
                if (s.length() > maxLength) {
                    s.delete(maxLength, s.length());
                }
                int currentLenght = s.length();
                // The counter shows current/max, e.g. "57/200".
                tvCount.setText(String.format(Locale.ENGLISH, "%s/%s", String.valueOf(currentLenght), String.valueOf(maxLength)));
            }
        });
        mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        // The request is disposed on DESTROY, so its callbacks never touch the views of a
        // destroyed activity.
        BottleModelHelper.getBottle().compose(this.<TafResponse<GetBottleRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<GetBottleRsp>>() {
                    @Override
                    public void handleResult(TafResponse<GetBottleRsp> data) {
                        // The tip is cleared before the success check; a response that is not a
                        // success does nothing more, leaving the form empty and the keyboard
                        // hidden.
                        mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                        if (data.isSuccess()) {
                            GetBottleRsp rsp = data.getData();
                            bottle = rsp.bottle;
                            if (bottle != null) {
                                // wishType takes the server value directly, so a typeId outside 1
                                // to 3 is kept for publishing unless the user picks a type, even
                                // though this switch checks no button for it.
                                wishType = bottle.typeId;
                                edWish.setText(bottle.content);
                                tvCount.setText(String.format(Locale.ENGLISH, "%s/%s", bottle.content.length(), String.valueOf(maxLength)));
                                switch (wishType) {
                                    case 1:
                                        rbTalk.setChecked(true);
                                        break;
                                    case 3:
                                        rbWish.setChecked(true);
                                        break;
                                    case 2:
                                        rbLove.setChecked(true);
                                        break;
                                }
                                TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_BOTTLE_EDIT, "res", "2");
                                // 弹出软键盘,显示已扔出的内容
                                try {
                                    // Puts the cursor after the text. If the stored content was
                                    // longer than maxLength, the watcher has already cut the field
                                    // to 200 chars, so this index is out of range; the catch lets
                                    // the flow go on to show the keyboard.
                                    edWish.setSelection(bottle.content.length());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // With no bottle yet there is nothing to take back, so that button
                                // is hidden; the event reports res "1" here and "2" when a bottle
                                // was loaded.
                                TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_BOTTLE_EDIT, "res", "1");
                                tvTackBack.setVisibility(View.GONE);
                            }
                            focusAndShowKeyboard(edWish);
                        }
                    }

                    @Override
                    public void showError(Throwable e) {
                        mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                        super.showError(e);
                    }
                });

        userId = String.valueOf(UserManager.getSex());
    }

    @OnClick({R.id.tv_close, R.id.tv_publish, R.id.tv_tack_back_bottle})
    @Override
    public void onClick(View v) {
        // Close finishes at once; take-back and publish first log a tracker event with the current
        // wishType and userId, then start their request.
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_tack_back_bottle:
                TrackerManager.getInstance().onEvent(
                        EventEnum.MSGBOTTLE_BOTTLE_CLICK,
                                        "type",
                                        String.valueOf(wishType),
                                        "from",
                                         userId);
                hideNetworkTip();
                break;
            case R.id.tv_publish:
                // Length counts the UTF-16 chars of the raw text, spaces included. 0 chars shows
                // the empty-bottle toast, 1 to 19 (e.g. 15) shows the publish hint, and only 20 or
                // more goes on to publish.
                int length = edWish.getText().toString().length();
                if (length == 0) {
                    ToastUtil.showToast(R.string.toast_empty_bottle);
                    return;
                } else if (length < 20) {
                    ToastUtil.showToast(R.string.toast_publish_bottle);
                    return;
                }
                TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_BOTTLE_RELEASE,
                                        "type",
                                        String.valueOf(wishType),
                                        "from",
                                         userId);
                removeNetworkTip();
                break;
        }
    }

    /**
     * Asks for confirmation before recovering the loaded bottle; with no bottle nothing happens,
     * which matches the take-back button being hidden in that case.
     */
    private void hideNetworkTip() {
        if (bottle != null) {
            DialogUtil.showSimpleConfirmDialog(this, getString(R.string.btn_tack_back_bottle)
                    , getString(R.string.title_recover_bottle_content)
                    , new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            onDialogResult(integer);
                        }

                        public void onDialogResult(Integer result) {
                            // Only a result of 1 starts the recovery; any other dialog result is
                            // ignored.
                            if (result.equals(1)) {
                                mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
                                BottleModelHelper.recoverBottle(bottle.id)
                                        .compose(BottleWishEditActivity.this.<TafResponse<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY))
                                        .subscribe(new CustomObserver<TafResponse<JceStruct>>() {
                                            @Override
                                            public void handleResult(TafResponse<JceStruct> response) {
                                                mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                                                if (response.isSuccess()) {
                                                    // Posts event code 63, confirms and closes; a failed
                                                    // response shows its raw code and leaves the screen
                                                    // open for another try.
                                                    EventBusUtil.sendEvent(63);
                                                    ToastUtil.showToast(R.string.toast_recover_success);
                                                    finish();
                                                } else {
                                                    ToastUtil.showToast("errorCode:" + response.getCode());
                                                }
                                            }

                                            @Override
                                            public void showError(Throwable e) {
                                                mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                                                super.showError(e);
                                            }
                                        });
                            }
                        }
                    });

        }

    }

    /**
     * Publishes the form. An existing bottle is edited in place and keeps its other fields;
     * without one, a new Bottle is built with the current user's uid and marked as new.
     */
    private void removeNetworkTip() {
        mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        isNewBottle = false;
        if (bottle == null) {
            bottle = new Bottle();
            bottle.uid = UserManager.getUserId();
            isNewBottle = true;
        }
        // Content and type are taken from the form at click time and overwrite the values loaded
        // from the server.
        bottle.content = edWish.getText().toString();
        bottle.typeId = wishType;

        BottleModelHelper.publishBottle(bottle)
                .compose(BottleWishEditActivity.this.<TafResponse<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<JceStruct>>() {
                    @Override
                    public void handleResult(TafResponse<JceStruct> response) {
                        mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                        if (response.isSuccess()) {
                            // Posts event code 64 on any successful publish; only the toast
                            // differs between a new bottle and an edited one.
                            EventBusUtil.sendEvent(64);
                            if (isNewBottle) {
                                ToastUtil.showToast(R.string.toast_publish_success);
                            } else {
                                ToastUtil.showToast(R.string.toast_change_success);
                            }

                            finish();
                        } else if (response.getCode() == 1401) {
                            // content contains sensitive words
                            ToastUtil.showToast(R.string.group_sensitive_word_sendtxt);
                        } else {
                            ToastUtil.showToast("errorCode:" + response.getCode());
                        }
                    }

                    @Override
                    public void showError(Throwable e) {
                        // The tip is cleared first so it does not stay on screen, then the error
                        // is passed on to CustomObserver's own showError.
                        mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                        super.showError(e);
                    }
                });


    }

    /**
     * view获取焦点，并弹出软键盘
     */
    @SuppressLint("CheckResult")
    public void focusAndShowKeyboard(final EditText editText) {
        /**如果没有获得焦点，那么直接弹出软键盘肯定无效*/
        editText.setFocusable(true);
        // Focus is taken right away; the keyboard is requested 300 ms later on the main thread.
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);
        /**弹出软键盘的代码*/
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Flag 0 means no extra show flags. The timer is disposed on DESTROY, so
                        // this never runs for a destroyed activity.
                        inputMethodManager.showSoftInput(editText, 0);
                    }
                });
    }
}
