/*
 * Keeps live playback running in the background by showing a foreground notification with a custom
 * layout. Callers start it with an ACTION_TYPE extra: buildNotificationActionType reads title,
 * content and large icon URL extras, fills the RemoteViews, then loads the icon asynchronously and
 * calls startForeground only inside the image load callback. Tapping the notification starts this
 * same service with returnToAppActionType, which broadcasts the receiver's bring-to-front action.
 * The builder and views are held in fields so the asynchronous callback can finish the
 * notification after showNotification has returned.
 */
package com.dallevex.niko.livingroom.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.dallevex.niko.livingroom.utils.NotificationColorUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.RomUtil;

import io.reactivex.annotations.Nullable;

/**
 * 直播保活service，通知栏展示模式
 */
public class LivingKeepAliveService extends Service {
    private static final String logTag = "LivingKeepAliveService";
    /**
     * Every startForeground call uses this id, so each rebuild replaces the one existing
     * notification rather than adding another.
     */
    public static final int foregroundNotificationId = 1001;
    /**
     * Default when ACTION_TYPE is absent; it matches no case in onStartCommand, so the start does
     * nothing besides logging.
     */
    private static final int noActionType = -1;
    public static final int returnToAppActionType = 1002;
    public static final int buildNotificationActionType = 1003;
    public static final String actionTypeKey = "ACTION_TYPE";
    public static final String notificationTitleKey = "NOTIFICATION_TITLE";
    public static final String notificationContentKey = "NOTIFICATION_CONTENT";

    public static final String largeIconKey = "KEY_BACKGROUND_PLAY_LARGE_ICON";

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private String channelId;
    private String channelName;
    private RemoteViews notificationViews;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        LogManager.i(logTag, "enter onCreate");
        // Channel id and name are read here so they are set before any onStartCommand builds a
        // notification.
        channelId = getString(R.string.default_notification_channel_id);
        channelName = getString(R.string.notification_channel_name);
        super.onCreate();
    }

    private void buildNotification(Intent intent) {
        LogManager.i(logTag, "buildNotification");
        String notificationTitle = intent.getStringExtra(notificationTitleKey);
        String notificationContent = intent.getStringExtra(notificationContentKey);
        String largeIconUrl = intent.getStringExtra(largeIconKey);
        showNotification(notificationTitle, notificationContent, largeIconUrl);
    }

    private void showNotification(String notificationTitle, String notificationContent, String largeIconUrl) {
        // The request code plus FLAG_CANCEL_CURRENT cancels the previous PendingIntent for the
        // same intent and issues a fresh one on each build.
        int requestCode = returnToAppActionType;
        Intent intent = new Intent(this, LivingKeepAliveService.class);
        intent.putExtra(actionTypeKey, returnToAppActionType);
        // getService makes a tap deliver the intent to this service's onStartCommand rather than
        // opening an activity directly.
        PendingIntent pendingIntent = PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        notificationViews = new RemoteViews(getPackageName(), R.layout.living_background_play_view);
        notificationViews.setTextViewText(R.id.living_notification_title, notificationTitle);
        notificationViews.setTextViewText(R.id.living_notification_content, notificationContent);

        notificationBuilder = new NotificationCompat.Builder(this, channelId);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; below that the builder's channel id is
        // not used by the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(channel);
        }

        // A result of 0 means no color was found, and the layout's own text colors and background
        // are left untouched.
        int foundContentColor = NotificationColorUtil.getNotificationColor(BaseApp.getInstance());
        if (foundContentColor != 0) {
            LogManager.i(logTag, "foundTitleColor=%b", foundContentColor);
            notificationViews.setInt(R.id.living_notification_title, "setTextColor", foundContentColor);
            int newContentColor = foundContentColor;
            // A nonzero NotificationColorUtil.contentTextColor overrides the title color for the
            // content line; otherwise both lines share the found color.
            if (NotificationColorUtil.contentTextColor != 0) {
                newContentColor = NotificationColorUtil.contentTextColor;
            }
            notificationViews.setInt(R.id.living_notification_content, "setTextColor", newContentColor);

            // When the found text color is similar to black and the ROM is not MIUI, the container
            // gets a white background; otherwise the background color is set to 0, which is fully
            // transparent.
            if (NotificationColorUtil.isSimilarColor(Color.BLACK, foundContentColor) && !RomUtil.checkIsMiUiRom()) {
                notificationViews.setInt(R.id.living_notification_container, "setBackgroundColor", Color.WHITE);
            } else {
                notificationViews.setInt(R.id.living_notification_container, "setBackgroundColor", 0);
            }
        }

        notificationBuilder = new NotificationCompat.Builder(this, channelId);
        // From Android N the custom view is set with setCustomContentView; older versions use
        // setContent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setCustomContentView(notificationViews);
        } else {
            notificationBuilder.setContent(notificationViews);
        }
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentIntent(pendingIntent);

        // The notification only appears once this load reports success or failure, and both
        // callbacks read the fields as they are at that moment, so a newer showNotification call
        // in between changes what gets posted.
        ImageLoadManager.getInstance().with(BaseApp.getInstance())
                .url(largeIconUrl)
                .asBitmap(new RequestConfig.BitmapListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap == null) {
                            notificationViews.setImageViewResource(R.id.living_notification_icon, R.mipmap.ic_launcher);
                        } else {
                            // cropToSquare returns null on failure, in which case the uncropped
                            // bitmap is shown instead.
                            Bitmap squareBitmap = cropToSquare(bitmap);
                            if (squareBitmap != null) {
                                notificationViews.setImageViewBitmap(R.id.living_notification_icon, squareBitmap);
                            } else if (bitmap != null) {
                                notificationViews.setImageViewBitmap(R.id.living_notification_icon, bitmap);
                            } else {
                                notificationViews.setImageViewResource(R.id.living_notification_icon, R.mipmap.ic_launcher);
                            }
                        }
                        startForeground(foregroundNotificationId, notificationBuilder.build());
                    }

                    @Override
                    public void onFail(String errorMsg, Drawable errorDrawable) {
                        LogManager.i(logTag, "onFail reason=%s", errorMsg);
                        // On load failure the launcher icon is used, and the service still goes to
                        // the foreground.
                        notificationViews.setImageViewResource(R.id.living_notification_icon, R.mipmap.ic_launcher);

                        startForeground(foregroundNotificationId, notificationBuilder.build());
                    }
                });
    }

    /**
     * Center-crops to a square whose side is the shorter edge. For 200x120 the side is 120 and the
     * offsets are (200-120)/2=40 and 0, giving the middle 120x120. On success the input bitmap is
     * recycled, so callers must not use it afterwards; a square input is returned as is, not
     * recycled.
     */
    private Bitmap cropToSquare(Bitmap bitmap) {
        final int height = bitmap.getHeight();
        final int width = bitmap.getWidth();
        if (width == height) {
            return bitmap;
        }
        final int smallerSize = width < height ? width : height;
        try {
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, (width - smallerSize) / 2, (height - smallerSize) / 2, smallerSize, smallerSize);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return newBitmap;
        } catch (Exception e) {
            LogManager.i(logTag, "scaleBitmap error %s", e.getMessage());
            return null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogManager.i(logTag, "enter onStartCommand");
        // A null intent, which Android can deliver when it restarts the service, is ignored and
        // the base class's return value is passed through.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        int actionType = intent.getIntExtra(actionTypeKey, noActionType);
        LogManager.i(logTag, "onStartCommand actionType=%d", actionType);
        switch (actionType) {
            case returnToAppActionType:
                returnToApp();
                break;
            case buildNotificationActionType:
                buildNotification(intent);
                break;
            default:
                break;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public void returnToApp() {
        LogManager.i(logTag, "returnToApp");
        // An implicit broadcast with only an action string; only receivers registered for
        // BRING_TO_FRONT get it.
        Intent intent = new Intent(LivingKeepAliveReceiver.bringToFrontAction);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        LogManager.i(logTag, "enter onDestroy");
        super.onDestroy();
    }
}
