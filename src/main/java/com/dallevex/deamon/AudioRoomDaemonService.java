/*
 * Ties a keep-alive notification to audio room state. On creation it registers a listener with the
 * LivingRoomManager singleton that shows the notification when a room is entered and cancels it
 * when the room is left. On destruction it unregisters that same listener. On Android 8.0 and
 * later, each start promotes it to a foreground service.
 */
package com.dallevex.deamon;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.uimanager.NotificationManager;

public class AudioRoomDaemonService extends Service {
    private static final String TAG = "AudioRoomDaemonService";
    private LivingRoomManager.RoomBehaviorListener roomListener;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.tag(TAG).d("onBind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.tag(TAG).d("onCreate");
        // The listener is kept in a field so onDestroy can remove this exact instance; otherwise
        // the manager would keep calling into a destroyed service.
        LivingRoomManager.getInstance().addBehaviorListener(roomListener = new LivingRoomManager.RoomBehaviorListener() {
            @Override
            public void onRoomEntered() {
                LogUtils.tag(TAG).d("onEnterRoom");
                NotificationManager.showKeepAliveNotification(AudioRoomDaemonService.this);
            }

            @Override
            public void onRoomLeft() {
                LogUtils.tag(TAG).d("onLeaveRoom");
                NotificationManager.cancelKeepAliveNotification(AudioRoomDaemonService.this);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.tag(TAG).d("onStartCommand");

        // 8.0+ 以前台服务方式运行，需指定通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the keep-alive notification ID, so this foreground notification and the one
            // shown on room entry occupy the same notification slot.
            startForeground(NotificationManager.KEEP_ALIVE_NOTIFICATION_ID, new NotificationCompat.Builder(this, "channel_audio_room_id_keep_alive").build());
        }

        // START_STICKY asks the system to recreate the service after it is killed, possibly
        // calling onStartCommand with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LivingRoomManager.getInstance().removeBehaviorListener(roomListener);
        LogUtils.tag(TAG).d("AudioRoomDaemonService onDestroy，前台service被杀死");
    }
}
