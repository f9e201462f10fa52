/*
 * Connects a game's voice API to a shared voice channel for the players in userIds. onResume
 * derives the channel id from those ids, acquires the channel from VoiceChannelManager and
 * registers this object as its listener; onPause undoes both. Game requests are posted to the main
 * thread. They are answered not through callback ids but through notifyUserMicStatus and
 * notifyUserSpeakStatus pushes, which go out only while the lifecycle state is 1. Opening the mic
 * first checks RECORD_AUDIO, and a denied request is finished in onPermissionResult.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.json.JsonUtils;
import com.dallevex.omhcg.base.permission.PermissionDialog;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.manager.VoiceChannelManager;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoiceApiHandler extends ApiHandler implements VoiceChannelManager.ChannelListener {
    private static final String TAG = "VoiceApiHandler";

    /**
     * Used for permission checks, the permission request and the settings dialogs.
     */
    private AppCompatActivity activity;
    private int gameId;

    /**
     * Players in this game; this is also the list, in this order, whose mic states go into
     * notifyUserMicStatus.
     */
    private List<Long> userIds;
    private VoiceChannelManager.Channel channel;
    private String channelId;

    private Disposable eventSubscription;

    public VoiceApiHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface, List<Long> userIds, int gameId, AppCompatActivity activity) {
        super(lifecycle, appCallInterface);
        this.userIds = userIds;
        this.gameId = gameId;
        this.activity = activity;
    }

    @Override
    public void onResume() {
        // Unboxes the ids into a long[] for joinSortedUids; a null element would throw a
        // NullPointerException here.
        long[] ids = new long[userIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = userIds.get(i);
        }

        channelId = VoiceChannelManager.joinSortedUids(ids);

        // channel is only assigned here, so openMic, closeMic and disconnect do nothing before the
        // first onResume.
        channel = VoiceChannelManager.getInstance().acquireChannel(channelId);
        channel.updateUids(userIds);
        channel.addListener(this);

        // Games listed in the server setting leave the channel right after acquiring it, while
        // this handler stays registered as its listener.
        if (!isRealAudioAllowed(gameId)) {
            channel.leave();
        }

        // re-send the mic status whenever the lifecycle reports state 1
        eventSubscription = lifecycle.getStateObservable().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer state) throws Exception {
                if (state == 1) {
                    onMicStatusChanged();
                }
            }
        });
    }

    private boolean isRealAudioAllowed(int gameId) {
        String noRealAudioSet = ServerGlobalSettingManager.getInstance().getSetting("no_realaudio_gameids");
        // An empty or unparseable setting counts as allowed.
        if (TextUtils.isEmpty(noRealAudioSet)) {
            return true;
        }

        final int[] noRealAudioGameIds = JsonUtils.parseJson(noRealAudioSet, int[].class);
        if (noRealAudioGameIds == null) {
            return true;
        }
        // The setting is a JSON int array; e.g. "[3,7]" blocks game 7 (returns false) and allows
        // game 5 (returns true).
        for (int id : noRealAudioGameIds) {
            if (id == gameId) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        // Undoes onResume: the listener is removed and the channel released, then the stored
        // subscription is disposed so state-1 events no longer trigger mic status pushes.
        if (channel != null) {
            channel.removeListener(this);
            VoiceChannelManager.getInstance().releaseChannel(channel);
        }

        if (eventSubscription != null) {
            eventSubscription.dispose();
        }
    }

    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{
                "reqUserMicStatus",
                "reqOpenMic",
                "reqCloseMic",
                "isVoiceSupport",
        };
    }

    @Override
    public String handleAndReturn(String funcName, String params) {
        if (TextUtils.equals(funcName, "isVoiceSupport")) {
            // Voice support is reported as "1" regardless of gameId; other names return an empty
            // string.
            return "1"; //true
        }
        return "";
    }

    @Override
    public void handle(String funcName, int callbackId, String params) {
        // Each request is posted to the main thread and this method returns at once; callbackId is
        // not used, and results reach the game only as notifyUserMicStatus pushes.
        if (TextUtils.equals(funcName, "reqOpenMic")) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    requestMicAndOpen();
                }
            });
            return;
        }

        if (TextUtils.equals(funcName, "reqCloseMic")) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    closeMic();
                }
            });
            return;
        }

        if (TextUtils.equals(funcName, "reqUserMicStatus")) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    onMicStatusChanged();
                }
            });
            return;
        }
    }


    @Override
    public void onJoinSuccess() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onUserJoined(long uid) {
    }

    @Override
    public void onUserOffline(long uid) {
    }

    @Override
    public void onVolumeIndication(List<Long> uids) {
        if (null == appCallInterface) {
            return;
        }
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < uids.size(); i++) {
                array.put(i, uids.get(i));
            }
            if (lifecycle.getState() == 1) {
                appCallInterface.invokeCallback("notifyUserSpeakStatus", array.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMicStatusChanged() {
        // Builds one entry per player in userIds order, e.g. players 101 and 205 with only 205's
        // mic on give [{"uid":101,"status":0},{"uid":205,"status":1}]; the array is logged even
        // when it is not pushed.
        if (null != appCallInterface) {
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < userIds.size(); i++) {
                    JSONObject status = new JSONObject();
                    status.put("uid", userIds.get(i));
                    status.put("status", channel.isUidMicOn(userIds.get(i)) ? 1 : 0);

                    array.put(i, status);
                }
                String str = array.toString();
                if (lifecycle.getState() == 1) {
                    appCallInterface.invokeCallback("notifyUserMicStatus", str);
                }
                LogUtils.tag(TAG).d(str);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // 开mic情况上报
        if (channel != null && channel.isSelfMicOn()) {
            boolean otherUidMicon = false;
            for (Long uid : userIds) {
                if (uid.longValue() != UserManager.getUserId() && channel.isUidMicOn(uid)) {
                    otherUidMicon = true;
                    break;
                }
            }
            if (otherUidMicon) {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_VOICE_TALK_SUCCESS, "res", "game");
            }
        }
    }

    /**
     * If RECORD_AUDIO is not granted, the system request is made with code 100, the value
     * onPermissionResult checks; otherwise the mic opens at once.
     */
    private void requestMicAndOpen() {
        int hasRecordAudioPermission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO);
        boolean result = hasRecordAudioPermission == PackageManager.PERMISSION_GRANTED;

        if (!result) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    100);
        } else {
            openMic();
        }
    }

    private void openMic() {
        // The click event is tracked only when a channel exists, so calls before onResume leave no
        // trace.
        if (channel != null) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHATBOX_MIC_CLICK, "res", "on", "from", "game");
            channel.enableMic();
        }
    }

    private void closeMic() {
        if (channel != null) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHATBOX_MIC_CLICK, "res", "off", "from", "game");
            // Closing the mic is done by leaving the channel, the same call onResume uses for
            // games without real audio.
            channel.leave();
        }
    }

    /**
     * Handles the outcome of request code 100 and tracks it as res "1" when granted, "3" when
     * denied with no rationale to show, or "2" when denied with a rationale; other codes are
     * ignored.
     */
    public void onPermissionResult(int requestCode) {
        if (requestCode == 100) {
            int hasRecordAudioPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
            boolean result = hasRecordAudioPermission == PackageManager.PERMISSION_GRANTED;

            if (result) {
                openMic();
                TrackerManager.getInstance().onEvent(EventEnum.PERMISSION_MIC_APPLY, "res", "1");
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.RECORD_AUDIO)) {
                TrackerManager.getInstance().onEvent(EventEnum.PERMISSION_MIC_APPLY, "res", "3");
                PermissionDialog settingDialog = new PermissionDialog(activity);
                settingDialog.show(10, new PermissionDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                            // Opens this app's details page in system settings; a failure to start
                            // it is ignored.
                            activity.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });


            } else {
                // The user can still be asked, so confirming dialog 9 runs the whole request again
                // through requestMicAndOpen.
                TrackerManager.getInstance().onEvent(EventEnum.PERMISSION_MIC_APPLY, "res", "2");
                PermissionDialog settingDialog = new PermissionDialog(activity);
                settingDialog.show(9, new PermissionDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        requestMicAndOpen();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }


    }

    public void disconnect() {
        // Does nothing until onResume has set channel.
        if (channel != null) {
            channel.start();
        }
    }
}
