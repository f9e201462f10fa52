/*
 * Profile-completion screen shown after login. It prefills the nickname and avatar from the
 * launching intent, lets the user pick an avatar, birthday and sex, and submits them in one update
 * request. Sex selection gates the done button: it starts grey and disabled unless sex is 1 or 2,
 * and each tap on a sex row enables it. The avatar path uploads the picked image and then polls
 * its audit status, storing the returned avatarUrl in faceUrl for the later submit. Skip, back and
 * a successful save all end in removeNetworkTip, which opens the main screen only when
 * guestImprove is false and then finishes.
 */
package com.dallevex.omhcg.ui.login.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.UpdateFaceAuditQueryRsp;
import com.dallevex.omhcg.hcg.UpdateFaceAuditRsp;
import com.dallevex.omhcg.hcg.UserUpdateInfoRsp;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.config.LoginTypeEnum;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.user.dialogfragment.AvatarDialogFragment;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.util.DialogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoginSettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.user_profile)
    ImageView user_profile;
    @Bind(R.id.nickname)
    ClearableLinearlayout clNickname;
    @Bind(R.id.birthday)
    TextView tvBirthday;
    @Bind(R.id.female_layout)
    View female_layout;
    @Bind(R.id.male_layout)
    View male_layout;
    @Bind(R.id.iv_male)
    ImageView iv_male;
    @Bind(R.id.iv_female)
    ImageView iv_female;
    @Bind(R.id.btn_setting_done)
    Button btn_setting_done;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.icon_add)
    ImageView iconAdd;
    /**
     * -1 means no sex chosen yet. onClick sets 1 or 2, and updateUserInfo sends the value as its
     * decimal string, e.g. "2".
     */
    private int sex = -1;
    private String birthday;
    /**
     * Holds the server's avatarUrl after a successful upload, or the intent value for Facebook and
     * INS logins. It never holds the locally picked path.
     */
    private String faceUrl;
    private String nickName;
    private String spareText;
    /**
     * Defaults to -1 when the intent lacks it. It decides which intent extras are used and labels
     * the tracking "from" value.
     */
    private int loginType;
    private boolean userInfoSaved;
    /**
     * Filled once in initData and reused by the show, skip and done events.
     */
    private Map<String, String> trackParams = new HashMap<>();
    //老用户设置跳转不一样
    private boolean guestImprove;

    /**
     * The extra keys written here must match the keys read in initData.
     */
    public static void start(Activity from, String nickName, String faceUrl, String birthday, int sex, int loginType, boolean isGuestImprove) {
        Intent intent = new Intent(from, LoginSettingActivity.class);
        intent.putExtra("nickName", nickName);
        intent.putExtra("faceUrl", faceUrl);
        intent.putExtra("birthday", birthday);
        intent.putExtra("loginType", loginType);
        intent.putExtra("sex", sex);
        intent.putExtra("isGuestImprove", isGuestImprove);
        from.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sets up the toolbar without an up arrow and with a right-hand skip text button.
        hideNetworkTip();
        UserConstant.loginReady = true;
        if (getIntent() != null) {
            nickName = getIntent().getStringExtra("nickName");
            loginType = getIntent().getIntExtra("loginType", -1);
            guestImprove = getIntent().getBooleanExtra("isGuestImprove", false);
            // Only Facebook and INS logins take the avatar URL from the intent. Phone logins clear
            // the nickname so the field starts empty, and other types keep the passed nickname.
            if (loginType == UserConstant.FACEBOOK_LOGIN_TYPE
                    || loginType == UserConstant.INS_LOGIN_TYPE) {
                faceUrl = getIntent().getStringExtra("faceUrl");
            } else if (loginType == UserConstant.PHONE_LOGIN_TYPE) {
                nickName = "";
            }
        }
        // 1: male, 2: female
        if (sex == 1) {
            iv_male.setImageResource(R.drawable.login_setting_checkbox_selected);
            iv_female.setImageResource(R.drawable.login_setting_checkbox_unselected);
        } else if (sex == 2) {
            iv_male.setImageResource(R.drawable.login_setting_checkbox_unselected);
            iv_female.setImageResource(R.drawable.login_setting_checkbox_selected);
        } else {
            iv_female.setImageResource(R.drawable.login_setting_checkbox_unselected);
            iv_male.setImageResource(R.drawable.login_setting_checkbox_unselected);
            // With no sex chosen, the done button is greyed and disabled. Only a tap on a sex row
            // re-enables it, so a submit sends 1 or 2.
            btn_setting_done.setBackgroundResource(R.drawable.btn_grey_middle);
            btn_setting_done.setEnabled(false);
        }
        if (!StringUtil.isEmpty(nickName)) {
            clNickname.setContentString(nickName);
        }
        if (!StringUtil.isEmpty(birthday)) {
            tvBirthday.setText(UIUtil.formatBirthday(birthday));
        }
        if (!StringUtil.isEmpty(faceUrl)) {
            GlideImageLoader.loadImageWithDefault(user_profile, faceUrl, R.drawable.user_profile_default);
        }
        // When ScreenUtil reports a height of at least 1360, the done button gets a 53dp bottom
        // margin. The cast assumes the button's parent is a RelativeLayout.
        if (ScreenUtil.getScreenHeight() >= 1360) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn_setting_done.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtil.dip2px(53f);
            btn_setting_done.setLayoutParams(layoutParams);
        }
        // Passes 20 as the nickname's text length limit and keeps the input to one line.
        clNickname.setTextLength(20);
        clNickname.getEditText().setSingleLine(true);
        UIUtil.adaptViews(btn_setting_done);
        UIUtil.adaptViews(iconAdd);
        //统计
        trackParams.put("from", LoginTypeEnum.getName(loginType));
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_LOGIN_USERINFO_SHOW, trackParams);
        // Only fresh logins are marked as new users in preferences.
        if (!guestImprove) {
            PrefUtil.getInstance().setNewUser(true);
        }
    }

    public void hideNetworkTip() {
        initToolbarById(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Skip logs its event with the shared trackParams, then leaves through removeNetworkTip,
        // the same exit that back and a successful save use.
        setRightTextButton(R.string.login_setting_skip, null, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_LOGIN_USERINFO_SKIP, trackParams);
                removeNetworkTip();
            }
        });
    }

    @Override
    @OnClick({R.id.user_profile, R.id.male_layout, R.id.female_layout, R.id.birthday, R.id.btn_setting_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_profile:
                // The dialog's callback receives the chosen image as a String. The upload starts
                // only if that string is non-empty.
                DialogUtil.showAvatarDialog(this, -1,
                        new com.dallevex.omhcg.util.Callback() {
                            @Override
                            public void onCallback(Object o) {
                                uploadAvatar((String) o);
                            }

                            private void uploadAvatar(String faceUrl) {
                                if (!StringUtil.isEmpty(faceUrl)) {
                                    // The picked image is shown at once, before the server accepts
                                    // it. The spinner stays visible until the audit poll answers
                                    // or a failure branch hides it.
                                    progressBar.setVisibility(View.VISIBLE);
                                    GlideImageLoader.loadImage(user_profile, faceUrl);
                                    UserClient.uploadProfileFace(LoginSettingActivity.this, faceUrl, new CustomObserver<TafResponse<UpdateFaceAuditRsp>>() {
                                        @Override
                                        public void handleResult(TafResponse<UpdateFaceAuditRsp> response) {
                                            // Code 0 with data stores the server URL and then
                                            // polls the audit. Code 206 shows the same
                                            // illegal-avatar toast as audit status 1. Any other
                                            // code only hides the spinner.
                                            if (response.getCode() == 0 && response.getData() != null) {
                                                // faceUrl keeps this URL whatever the audit result
                                                // below; submitSettings sends it.
                                                LoginSettingActivity.this.faceUrl = response.getData().avatarUrl;
                                                UserClient.pollFaceAuditStatus(LoginSettingActivity.this, new CustomObserver<UpdateFaceAuditQueryRsp>() {
                                                    @Override
                                                    public void handleResult(UpdateFaceAuditQueryRsp response) {
                                                        progressBar.setVisibility(View.GONE);
                                                        // A null poll result ends quietly with the spinner
                                                        // hidden. Status 2 does nothing, status 1 shows the
                                                        // illegal-avatar toast, and any other value is
                                                        // ignored.
                                                        if (response == null) {
                                                            return;
                                                        }
                                                        if (response.auditStatus == 2) {
                                                            // 已审核, pass
                                                        } else if (response.auditStatus == 1) {
                                                            ToastUtil.showToast2(getString(R.string.upload_avatar_inlegal));
                                                        }
                                                    }
                                                });
                                            } else if (response.getCode() == 206) {
                                                progressBar.setVisibility(View.GONE);//不合法审核不通过的图片
                                                ToastUtil.showToast2(getString(R.string.upload_avatar_inlegal));
                                            } else {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void showError(Throwable throwable) {
                                            // Errors only hide the spinner, and faceUrl keeps its
                                            // earlier value.
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }
                        });
                break;
            case R.id.male_layout:
                // Each sex row sets sex and swaps the two checkbox images so exactly one is
                // selected. It also turns the done button orange and enables it.
                sex = 1;
                iv_male.setImageResource(R.drawable.login_setting_checkbox_selected);
                iv_female.setImageResource(R.drawable.login_setting_checkbox_unselected);
                btn_setting_done.setBackgroundResource(R.drawable.btn_small_orage_noshadow);
                btn_setting_done.setEnabled(true);
                break;
            case R.id.female_layout:
                sex = 2;
                iv_male.setImageResource(R.drawable.login_setting_checkbox_unselected);
                iv_female.setImageResource(R.drawable.login_setting_checkbox_selected);
                btn_setting_done.setBackgroundResource(R.drawable.btn_small_orage_noshadow);
                btn_setting_done.setEnabled(true);
                break;
            case R.id.birthday:
                // The picker opens at the current birthday. An empty result leaves both the stored
                // raw value and the formatted text unchanged.
                DialogUtil.showTimePickerDialog(this, birthday, new Consumer<String>() {
                    @Override
                    public void accept(String date) throws Exception {
                        if (!StringUtil.isEmpty(date)) {
                            birthday = date;
                            tvBirthday.setText(UIUtil.formatBirthday(birthday));
                        }
                    }
                });
                break;
            case R.id.btn_setting_done:
                submitSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen. It takes the same exit as skip, so on a fresh
        // login it goes on to the main screen.
        removeNetworkTip();
    }

    private void removeNetworkTip() {
        //老用户的完善信息，不跳转进主页
        if (!guestImprove) {
            MainActivity.launchFromLogin(LoginSettingActivity.this, true);
        }
        finish();
    }

    private void submitSettings() {
        // The nickname is read from the field at submit time, so edits made after initData are
        // included. Birthday, sex and faceUrl come from the fields the click handlers set.
        nickName = clNickname.getContentString();
        updateUserInfo(nickName, birthday, sex, faceUrl);
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_LOGIN_USERINFO_DONE, trackParams);
    }

    private void updateUserInfo(final String nickname, String birthday, int sex, String faceUrl) {
        // Holds only the avatar URL, at index 0, and stays empty when no avatar is known. Its size
        // later decides whether EventBusUtil.post(3) fires.
        final ArrayList extraList = new ArrayList();
        if (!StringUtil.isEmpty(faceUrl)) {
            extraList.add(0, faceUrl);
        }
        //昵称，生日，性别以及头像
        UserClient.updateUserInfo(LoginSettingActivity.this, new CustomObserver<TafResponse<UserUpdateInfoRsp>>() {
            @Override
            public void handleResult(TafResponse<UserUpdateInfoRsp> response) {
                // Code 0 must come with data, because getUserInfo is called on it directly. Any
                // other code keeps the user here with a toast such as "ERROR:500".
                if (response.getCode() == 0) {
                    userInfoSaved = true;
                    UserManager.saveUserInfo(response.getData().getUserInfo());
                    if (extraList.size() > 0) {
                        EventBusUtil.post(3);
                    }
                    //跳转
                    removeNetworkTip();
                } else {
                    ToastUtil.showToast2("ERROR:" + response.getCode());
                }
            }
        }, nickname, birthday, String.valueOf(sex), "", "", "", extraList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AvatarDialogFragment dialog;
        // Results with request code 201 bypass the avatar dialog. All others go to the open avatar
        // dialog, if there is one, before the base class sees them.
        if (requestCode != 201) {
            dialog = DialogUtil.findAvatarDialog((AppCompatActivity) this);
            if (dialog != null) {
                dialog.handleActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_setting;
    }

    @Override
    public boolean ignoreAudioRoomFloatBall() {
        return true;
    }
}
