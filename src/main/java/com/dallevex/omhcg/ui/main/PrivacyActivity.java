/*
 * Shows three privacy switches and two actions on one screen. Switch state comes from user
 * preferences: each stored value is treated as a hide flag, and the switch shows its inverse. A
 * user toggle updates the matching hide field, reports a tracker event and sends all three flags
 * to the server through hideNetworkTip. A successful reply goes to applyPrivacy, which overwrites
 * the fields, the preferences and the switches. The permission row opens the system settings page
 * for this app, and the log row uploads the last day of logs while a status label shows progress
 * and result.
 */
package com.dallevex.omhcg.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.logupload.function.UploadLogTask;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.hcg.UserPrivacy;
import com.dallevex.omhcg.hcg.UserPrivacyRsp;
import com.dallevex.omhcg.manager.PokoLogManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the single change listener for all three switches and tells them apart by view id in
 * onCheckedChanged.
 */
public class PrivacyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    @Bind(R.id.tb_location)
    ToggleButton tbLocation;
    @Bind(R.id.tb_privacy)
    ToggleButton tbPrivacy;
    @Bind(R.id.tb_recommend)
    ToggleButton tbRecommend;
    @Bind(R.id.rl_permission)
    RelativeLayout rlPermission;
    @Bind(R.id.rl_log_report)
    RelativeLayout rl_log_report;
    @Bind(R.id.tv_loading)
    TextView tv_loading;

    /**
     * Each switch has its own filter instance, so repeat detection is kept separately per switch.
     */
    private ClickFilter locationFilter;
    private ClickFilter privacyFilter;
    private ClickFilter recommendFilter;
    /**
     * Hide flags: true means the item is hidden and the matching switch is unchecked. These are
     * the values sent to the server, so they must be set before hideNetworkTip is called.
     */
    private boolean hideLocation;
    private boolean hideFromFriend;
    private boolean hideFromDiscover;
    /**
     * Reused event payload. Before each tracker event its single key "option" is overwritten with
     * "1" for on or "0" for off.
     */
    private Map<String, String> options = new HashMap<>();
    /**
     * Stays true until initData ends, so switch changes made while the screen is being set up are
     * not treated as user input.
     */
    private boolean initializing = true;


    /**
     * Launches this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.slid_privacy_policy);

        // The stored values go straight into the hide fields, and each switch is set to the
        // opposite. setChecked runs before the listeners are attached below, so these calls do not
        // reach onCheckedChanged.
        hideLocation = UserPrefUtils.isShowLocationOfPersonal();
        hideFromFriend = UserPrefUtils.isRecommendMeToFriends();
        hideFromDiscover = UserPrefUtils.isRecommendMeToStranger();
        tbLocation.setChecked(!hideLocation);
        tbPrivacy.setChecked(!hideFromFriend);
        tbRecommend.setChecked(!hideFromDiscover);

            locationFilter = new ClickFilter();
            privacyFilter = new ClickFilter();
            recommendFilter = new ClickFilter();

        tbLocation.setOnCheckedChangeListener(this);
        tbPrivacy.setOnCheckedChangeListener(this);
        tbRecommend.setOnCheckedChangeListener(this);

        rlPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Records the tap, then removeNetworkTip opens the system settings page for this
                // app.
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_PERMISSION_CLICK);
                removeNetworkTip();
            }
        });

        rl_log_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label reads as uploading until the progress or failure callback replaces its
                // text.
                tv_loading.setText(BaseApp.getInstance().getString(R.string.label_uploading));
                tv_loading.setVisibility(View.VISIBLE);
                long endTime = System.currentTimeMillis();
                // One day in milliseconds is 1*24*60*60*1000 = 86,400,000, so with endTime
                // 100,000,000 the window starts at 13,600,000.
                long startTime = 1 * 24 * 60 * 60 * 1000; //最多上报一天的log
                startTime = endTime - startTime;
                PokoLogManager.getInstance().reportHysdkLog("hysdkLog", "hysdkLog", startTime, endTime, new UploadLogTask.IProgressListener() {
                    @Override
                    public void onProgress(long sofar, long total) {
                        // The upload counts as finished once sofar reaches total; earlier progress
                        // calls change nothing on screen.
                        if(sofar >= total) {
                            LogUtils.tag("OmhcgLogManager").d("upload sucess");
                            // The label change is posted so it runs on the main thread whatever
                            // thread delivers this callback. The isFinishing check skips it once
                            // the activity is closing.
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    tv_loading.setText(BaseApp.getInstance().getString(R.string.success));
                                    // A second post with a 2000 ms delay hides the label two
                                    // seconds after the success text appears, again only while the
                                    // activity is still open.
                                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (isFinishing()) {
                                                return;
                                            }
                                            tv_loading.setVisibility(View.GONE);
                                        }
                                    }, 2000, TimeUnit.MILLISECONDS);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail() {
                        // Checked both here and inside each posted task, since the activity may
                        // finish between posting and running.
                        if (isFinishing()) {
                            return;
                        }
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                tv_loading.setText(BaseApp.getInstance().getString(R.string.commit_fail));
                                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        tv_loading.setVisibility(View.GONE);
                                    }
                                }, 2000, TimeUnit.MILLISECONDS);
                            }
                        });
                    }
                });
            }
        });

        initializing = false;

    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.tool_bar_white_bg;
    }

    @Override
    protected int getStatusBarColor()
    {
        return getResources().getColor(R.color.app_white_bar);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores changes during setup. After that, each case either accepts the change or, for a
        // repeat the filter reports, sets the switch back to the inverse of the unchanged hide
        // flag.
        if (initializing) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.tb_location:
                if (!locationFilter.isDoubleClick()){
                    // Example: unchecking the location switch gives isChecked false, so
                    // hideLocation becomes true, the event carries option "0", and all three flags
                    // are sent.
                    hideLocation = !isChecked;
                    options.put("option", isChecked ? "1" : "0");
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_HIDELOCATION_CLICK, options);
                    hideNetworkTip();
                }else {
                    tbLocation.setChecked(!hideLocation);
                }
                break;
            case R.id.tb_privacy:
                if (!privacyFilter.isDoubleClick()) {
                    hideFromFriend = !isChecked;
                    options.put("option", isChecked ? "1" : "0");
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_HIDEFROMFRIEND_CLICK, options);
                    hideNetworkTip();
                } else {
                    tbPrivacy.setChecked(!hideFromFriend);
                }
                break;
            case R.id.tb_recommend:
                if (!recommendFilter.isDoubleClick()){
                    hideFromDiscover = !isChecked;
                    options.put("option", isChecked ? "1" : "0");
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_HIDEFROMDISCOVER_CLICK, options);
                    hideNetworkTip();
                } else {
                    tbRecommend.setChecked(!hideFromDiscover);
                }
                break;
                default:
        }
    }

    /**
     * 上传用户隐私相关参数
     */
    public synchronized void hideNetworkTip() {
        // Sends all three current hide flags together, not only the one that changed, so the
        // server receives the full state each time.
        LogUtils.d("come into updatePrivacyData");
        UserClient.updatePrivacy(this, hideLocation, hideFromFriend, hideFromDiscover, new CustomObserver<TafResponse<UserPrivacyRsp>>(){
            @Override
            public void handleResult(TafResponse<UserPrivacyRsp> response) {
                // Only a response code of 0 is applied; any other code leaves the fields,
                // preferences and switches as the user set them.
                if (response.getCode() == 0) {
                    applyPrivacy(response.getData().getPrivacy());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    public void applyPrivacy(UserPrivacy privacy) {
        if(isFinishing()) { // 如果被finish了, 就不处理
            return;
        }

        // A server value of 1 means hidden and any other value means shown. Example: showGeo 1
        // sets hideLocation true and unchecks the location switch.
        hideLocation = privacy.showGeo == 1;
        hideFromFriend = privacy.recom2Address == 1;
        hideFromDiscover = privacy.recom2Stranger == 1;

        // Preferences are written so the next initData starts from the server's state.
        UserPrefUtils.setShowLocationOfPersonal(hideLocation);
        UserPrefUtils.setRecommendMeToFriends(hideFromFriend);
        UserPrefUtils.setRecommendMeToStranger(hideFromDiscover);

        // initializing is false by now, so if a value differs from the current switch, setChecked
        // triggers onCheckedChanged just as a user change would.
        tbLocation.setChecked(!hideLocation);
        tbPrivacy.setChecked(!hideFromFriend);
        tbRecommend.setChecked(!hideFromDiscover);
    }

    /**
     * Opens the system details page for this app. NEW_TASK is added so the settings screen runs in
     * its own task.
     */
    private void removeNetworkTip(){
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later use the public settings action with a package URI. API 8 and below
        // target the settings app's details activity by class name and pass the package as an
        // extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        // If no activity can handle the intent, the exception is printed and the tap has no other
        // effect.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private;
    }
}
