/*
 * Tracks shares to outside apps and reports the ones that count to the server. Before a share,
 * callers save the platform, user and room as JSON in a preference file via saveShareInfo and note
 * the start time via recordShareStart. When the share activity returns, handleActivityResult maps
 * the request code to a platform and checkShareResult checks how long the user was away. If it was
 * long enough, reportSavedShare sends the saved data, posts an event on success and clears the
 * saved entry. The singleton holds an in-memory start-time map, while the saved entries persist in
 * preferences under each platform's name.
 */
package com.dallevex.niko.livingroom.utils;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.ReportShareSuccessReq;
import com.duowan.Show.UserId;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.event.LivingMyselfShareRoomEvent;
import com.dallevex.niko.usersystem.serviceapi.api.ShareDrawService;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.base.response.TafNoReturnRsp;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdShareManager {
    public static final int REQUEST_MESSAGE = 150;// requestCode of sms share
    /**
     * handleActivityResult matches these codes in an if/else chain to pick the platform, so each
     * one must differ from the other request codes the calling activity uses.
     */
    public static final int REQUEST_WHATSAPP = 151;
    public static final int REQUEST_LINE = 152;
    public static final int REQUEST_INSTAGRAM = 153;
    private static String TAG = ThirdShareManager.class.getSimpleName();
    private static volatile ThirdShareManager instance;
    /**
     * Default minimum time away used by onActivityResult. For example, a return 4000 ms after the
     * start is not reported, but one after 5000 ms is.
     */
    private static final long SHARE_TIMEOUT_MS = 5000;
    private static final String SHARE_PREFS_FILE = "FILE_SHARE_INFO.xml";
    /**
     * Created in getInstance rather than the constructor. It lives only in memory, unlike the
     * saved share info.
     */
    private HashMap<Platfrom, Long> shareStartTimes;
    /**
     * Each name is both the preference key for a platform's saved info and the channel name sent
     * in the report.
     */
    HashMap<Platfrom, String> platformNames = new HashMap<Platfrom, String>() {
        {
            put(Platfrom.FACEBOOK, "FACEBOOK");
            put(Platfrom.TWITTER, "TWITTER");
            put(Platfrom.MESSAGE, "MESSAGE");
            put(Platfrom.WHATAPP, "WHATAPP");
            put(Platfrom.LINE, "LINE");
            put(Platfrom.POKOIMFRIEND, "POKOIMFRIEND");
            put(Platfrom.POKOIMGROUP, "POKOIMGROUP");

        }
    };


    private ThirdShareManager() {

    }

    /**
     * Lazily creates the single instance with double-checked locking on the class, creating the
     * start-time map along with it.
     */
    public static ThirdShareManager getInstance() {
        if (instance == null) {
            synchronized (ThirdShareManager.class) {
                if (instance == null) {
                    instance = new ThirdShareManager();
                    instance.shareStartTimes = new HashMap<Platfrom, Long>();
                }
            }
        }
        return instance;
    }

    /**
     * Reports the saved share for the platform at once, with no elapsed-time check.
     */
    public void reportShareResult(Platfrom platfrom) {
        reportSavedShare(platfrom);
    }

    /**
     * @param shareTime              需要分享的时间
     * @param VALID_TIME             有效时间段中分享的内容有效字眼
     */
    public void checkShareResult(Platfrom platfrom, long shareTime, long VALID_TIME, final Consumer<Platfrom> normalSharePlatfromConsumer) {
        // Only a platform with a recorded start counts. For example, a start at 1000, a return at
        // 7000 and a period of 5000 give 6000 >= 5000, so the share is reported or handed to the
        // consumer. In every case the start is removed and the success toast is shown, so a second
        // return for the same start goes to the else branch.
        if (shareStartTimes.containsKey(platfrom)) {
            if (shareTime - shareStartTimes.get(platfrom) >= VALID_TIME) {
                // When a consumer is given, it replaces the report, and the saved info is neither
                // sent nor cleared here. An exception it throws is only printed.
                if (normalSharePlatfromConsumer == null) {
                    reportSavedShare(platfrom);
                } else {
                    try {
                        normalSharePlatfromConsumer.accept(platfrom);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                KLog.debug(ThirdShareManager.class.getSimpleName(), "时间没有超过5秒");
            }
            shareStartTimes.remove(platfrom);
            ToastUtil.showShort(R.string.share_success);
        } else {
            // With no start on record, any saved info for the platform is dropped so it is not
            // reported later.
            clearShareInfo(platfrom);
            KLog.debug(ThirdShareManager.class.getSimpleName(), "保存分享开始时间的 shareStartTimes 里，没有对应的平台");
        }

    }

    public void recordShareStart(Platfrom platfrom, long shareStartTime) {
        shareStartTimes.put(platfrom, shareStartTime);
    }

    @SuppressLint("RxLeakedSubscription")
    public void reportSavedShare(Platfrom platfrom) {

        // A missing key yields null, and then nothing is sent.
        String values = SharedPreferenceManager.getString(SHARE_PREFS_FILE, platformNames.get(platfrom), null);
        if (values != null) {
            try {
                JSONObject object = new JSONObject(values);
                // If a field is missing, a JSONException is thrown, which the catch below logs.
                // The request carries the current user id from UdbUtil, not the saved udbUserId.
                final String platformName = object.getString("platformName");
                long udbUserId = object.getLong("udbUserId");
                final long roomId = object.getLong("roomId");
                UserId userId = UdbUtil.createRequestUserId();
                ReportShareSuccessReq reportShareSuccessReq = new ReportShareSuccessReq();
                reportShareSuccessReq.user = userId;
                reportShareSuccessReq.sShareChannel = platformName;
                reportShareSuccessReq.lRoomId = roomId;
                final Consumer<TafNoReturnRsp> onReceiveDataFunc = new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp rsp) throws Exception {
                        LogUtils.tag(TAG).d("reportShareSuccess");

                        EventBusManager.post(new LivingMyselfShareRoomEvent(platformName, roomId));

                    }
                };
                // The request runs with the schedulers from RxThreadComposeUtil, and only a
                // successful response posts the event with the platform name and room id.
                Observable<TafNoReturnRsp> observable = RetrofitManager.getInstance().create(ShareDrawService.class).reportShareSuccess(reportShareSuccessReq);

                observable.compose(RxThreadComposeUtil.applySchedulers())
                        .subscribe(new Consumer<TafNoReturnRsp>() {
                            @Override
                            public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                                onReceiveDataFunc.accept(tafNoReturnRsp);

                            }
                        }, new Consumer<Throwable>() {


                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                KLog.error(TAG, "fail");
                                LogUtils.e(throwable);

                            }
                        });
                // This runs right after subscribing, not after the response, so a failed request
                // still clears the saved info.
                clearShareInfo(platfrom);
            } catch (Throwable e) {
                KLog.error(TAG, "fail");
                e.printStackTrace();
                LogUtils.e(e);
            }
        }
    }


    /**
     * Uses the default 5000 ms period and no consumer, so qualifying shares are reported directly.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data, SHARE_TIMEOUT_MS, null);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, long shareAllowPeriod, Consumer<Platfrom> normalSharePlatfromConsumer) {

        // Request codes not listed here are ignored.
        if (requestCode == REQUEST_MESSAGE) {
            checkShareResult(Platfrom.MESSAGE, System.currentTimeMillis(), shareAllowPeriod, normalSharePlatfromConsumer);
        } else if (requestCode == REQUEST_WHATSAPP) {
            checkShareResult(Platfrom.WHATAPP, System.currentTimeMillis(), shareAllowPeriod, normalSharePlatfromConsumer);
        } else if (requestCode == REQUEST_LINE) {
            checkShareResult(Platfrom.LINE, System.currentTimeMillis(), shareAllowPeriod, normalSharePlatfromConsumer);
        } else if (requestCode == REQUEST_INSTAGRAM) {
            checkShareResult(Platfrom.INSTAGRAM, System.currentTimeMillis(), shareAllowPeriod, normalSharePlatfromConsumer);
        }
    }

    /**
     * Stores one JSON entry per platform, keyed by platform name; a later save for the same
     * platform overwrites the earlier one.
     */
    public void saveShareInfo(Platfrom platformInfo, long udbUserId, long roomId) {
        JSONObject object = new JSONObject();
        try {
            object.put("platformName", platformNames.get(platformInfo));
            object.put("udbUserId", udbUserId);
            object.put("roomId", roomId);
            SharedPreferenceManager.setString(SHARE_PREFS_FILE, platformNames.get(platformInfo), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clearShareInfo(Platfrom platformInfo) {
        SharedPreferenceManager.removeKey(SHARE_PREFS_FILE, platformNames.get(platformInfo));
    }

    public enum Platfrom {
        POKOIMFRIEND,
        POKOIMGROUP,
        FACEBOOK,
        TWITTER,
        MESSAGE,
        WHATAPP,
        LINE,
        INSTAGRAM

    }
}
