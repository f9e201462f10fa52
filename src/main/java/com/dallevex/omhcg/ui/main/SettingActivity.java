/*
 * Shows and edits the app's settings screen. initData fills the toggles, the gender-match label
 * and the cache size from stored preferences, decides whether the logout and advanced-setting rows
 * appear, and may replay a click on the rating row. onResume refreshes the status text each time
 * the screen returns. Toggle changes are written back to preferences and reported as tracking
 * events, while row clicks open other screens or confirmation dialogs whose callbacks run later.
 * The initializing flag, the gender field and the shared trackParams map carry state between these
 * paths.
 */
package com.dallevex.omhcg.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.setting.ParentalControlActivity;
import com.dallevex.omhcg.ui.user.BlockListActivity;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideClearCacheUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.util.DialogUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.logout_layout)
    RelativeLayout logoutLayout;

    @Bind(R.id.tv_game_gender_value)
    TextView tvGameGenderValue;

    @Bind(R.id.tb_bgm_toggle)
    ToggleButton tbBgmToggle;

    @Bind(R.id.tb_download_game)
    ToggleButton tbDownloadGame;

    @Bind(R.id.tv_cache)
    TextView tvCache;

    @Bind(R.id.layout_praise)
    RelativeLayout layoutPraise;

    @Bind(R.id.bg_adv_setting)
    LinearLayout bgAdvSetting;

    @Bind(R.id.tv_control_status)
    TextView tvControlStatus;

    /**
     * Stays true while initData sets the toggles from preferences. setChecked fires the
     * check-change listener when the state changes, and onCheckedChanged returns early on this
     * flag, so stored values are not written back or reported as user choices.
     */
    private boolean initializing = true;

    /**
     * One map is reused for every event: option is overwritten each time, but type, added by the
     * gender dialog, stays in the map and is sent with later toggle events too.
     */
    private Map<String, String> trackParams = new HashMap<>();

    private boolean pendingState;

    /**
     * Shared by initData, the gender dialog callback and the label method; holds the value last
     * read from or saved to preferences.
     */
    int gender;

    /**
     * Starts the screen with no extras, so the action check in initData finds nothing.
     */
    public static void launch(Activity activity){
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.tool_bar_white_bg;
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.app_white_bar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.setting_title);
        gender = PrefUtil.getInstance().getGameGenderMatch();
        // The guest check further down runs after this one, so a logged-in guest ends with the row
        // hidden; a user who is not logged in keeps the layout's own visibility.
        if(UserManager.isLoggedIn()){
            logoutLayout.setVisibility(View.VISIBLE);
        }
        hideNetworkTip();
        tbDownloadGame.setChecked(PrefUtil.getInstance().isDownloadGameWithWifi());
        tbBgmToggle.setChecked(PrefUtil.getInstance().isGlobalGameBgm());
        tvCache.setText(GlideClearCacheUtil.getInstance().getCacheSize(this));
        if (getIntent() != null) {
            String action = getIntent().getStringExtra("action");
            if (!StringUtil.isEmpty(action)) {
                // With action click_praise, performClick runs the bound click listener, so the
                // store page opens and the rate event is tracked as if the user had tapped the
                // row.
                if (action.equals("click_praise")) {
                    layoutPraise.performClick();
                }
            }
        }

        if(UserManager.isGuest()){
            logoutLayout.setVisibility(View.GONE);
        }
        if(BaseConfig.isCustomPackage()){
            bgAdvSetting.setVisibility(View.VISIBLE);
        }
        // Cleared last, after every programmatic toggle change above, so only later user changes
        // reach onCheckedChanged.
        initializing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Evaluated on every resume rather than in initData, so the label reflects changes made on
        // screens opened from here, such as parental control.
        if(UIUtil.isPending()){
            tvControlStatus.setText(R.string.label_open);
        }else{
            tvControlStatus.setText(R.string.label_close);
        }
    }

    @Override
    @OnCheckedChanged({R.id.tb_bgm_toggle, R.id.tb_download_game})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(initializing){
            return;
        }
        // Both toggles share this method. View does not override equals, so this compares the
        // passed button with the bound fields by identity.
        if(buttonView.equals(tbDownloadGame)){
            PrefUtil.getInstance().setDownloadGameWithWifi(isChecked);
            trackParams.put("option", isChecked ? "1" : "0");
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_PREDOWNLOAD_CLICK, trackParams);

            // Only this toggle notifies the game manager; the music toggle below only stores and
            // reports its value.
            GameInfoManager.getInstance().onAutoDownloadChanged(isChecked);
        }else if(buttonView.equals(tbBgmToggle)){
            PrefUtil.getInstance().setGlobalGameBgm(isChecked);
            trackParams.put("option", isChecked ? "1" : "0");
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_GAMEMUSIC_CLICK, trackParams);
        }
    }

    @OnClick({R.id.logout_layout, R.id.v_notification, R.id.layout_parental_control,R.id.layout_sex_match, R.id.layout_block, R.id.layout_about_us,R.id.layout_privacy,R.id.layout_clear_cache,R.id.layout_praise, R.id.layout_adv_setting})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_notification:
                NotificationSettingActivity.start(this);
                break;
            case R.id.layout_parental_control:
                ParentalControlActivity.start(this);
                break;
            case R.id.layout_sex_match:
                // The dialog gets the current gender to preselect. Its callback runs later with
                // the choice, then updates the field, refreshes the label, saves the preference
                // and reports the choice along with the user's own sex as type.
                DialogUtil.showGenderDialog(this, true, gender, new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        String type = String.valueOf(UserManager.getSex());
                        gender = result;
                        hideNetworkTip();
                        PrefUtil.getInstance().setGameGenderMatch(gender);
                        trackParams.put("option", String.valueOf(result));
                        trackParams.put("type", type);
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_FILTER_CLICK, trackParams);
                    }
                });
                break;
            case R.id.layout_block:
                BlockListActivity.start(this);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_BLOCKLIST_CLICK);
                break;
            case R.id.layout_about_us:
                AboutActivity.start(this);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_ABOUT_CLICK);
                break;
            case R.id.logout_layout:
                DialogUtil.showSimpleResConfirmDialog(this,R.string.setting_Logout
                        ,R.string.desc_sign_out
                        , new Consumer<Integer>() {
                            @Override
                            public void accept(Integer result)  {
                                // Only a result of 1 counts as confirmation; any other value
                                // closes without signing out.
                                if (result == 1) {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_SIGNOUT_CONFIRM);
                                    signOut();
                                }
                            }
                });
                break;
            case R.id.layout_privacy:
                PrivacyActivity.start(this);
                break;
            case R.id.layout_clear_cache:
                DialogUtil.showSimpleResConfirmDialog(this, R.string.setting_clear_cache, R.string.desc_clear_cache,
                        new Consumer<Integer>() {
                            @Override
                            public void accept(Integer result) throws Exception {
                                if (result == 1) {
                                    GlideClearCacheUtil.getInstance().clearCache(SettingActivity.this);
                                    // Stored games are cleared only in non-release builds; release
                                    // builds clear just the image cache.
                                    if(!BaseApp.getInstance().isReleaseBuild()){
                                        GameInfoManager.getInstance().clearAllGames();
                                    }
                                    // The label is emptied rather than recomputed, so it shows no
                                    // size until initData runs again.
                                    tvCache.setText("");
                                }
                            }
                        });
                // Reported when the dialog is shown, not on confirmation, so it counts taps on the
                // row.
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_CLEARCACJE_CLICK);
                break;
            case R.id.layout_praise: {
                // Built from getPackageName, so the store link points at whatever package this
                // build runs under.
                String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_RATEUS_CLICK);
                break;
            }
            case R.id.layout_adv_setting:
                AdvanceSettingActivity.start(this);
                break;
        }
    }

    /**
     * 显示当前的匹配性别
     */
    public void hideNetworkTip() {
        // Maps the gender field to label text: 3 gives all, 1 male and 2 female; other values,
        // such as 0, leave the previous text in place.
        if(gender == 3){
            tvGameGenderValue.setText(getString(R.string.gender_all));
        }else if(gender == 1){
            tvGameGenderValue.setText(getString(R.string.gender_male));
        }else if(gender == 2){
            tvGameGenderValue.setText(getString(R.string.gender_female));
        }

    }

    /**
     * 退出登录
     */
    private void signOut() {
        // Shows the loading dialog before starting logout and clears group data right after;
        // nothing here dismisses the dialog.
        LoadingDialog.show(this);
        UserClient.logout(this);
        GroupDataManager.getInstance().reset();
    }

    /**
     * 检测通知是否开启
     */
    public boolean removeNetworkTip() {
        // Asks the support library whether notifications are enabled for this app and returns that
        // answer without caching it.
        boolean enable = NotificationManagerCompat.from(this).areNotificationsEnabled();
        return enable;
    }

}
