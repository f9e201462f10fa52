/*
 * Finds the text colors the system uses for notification titles and bodies. It builds a
 * notification whose title and body hold marker strings, turns it into real views and reads the
 * TextView colors. The title color is cached in a static field and worked out again only while it
 * is NO_COLOR, and the body color lands in contentTextColor as a side effect.
 * resolveFromNotification applies the RemoteViews and falls back to resolveFromLayout, which
 * inflates the layout id directly; once that fallback has run, later lookups go straight to it.
 */
package com.dallevex.niko.livingroom.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于向通知栏上推送消息时，使用系统样式和标题栏字体颜色保持一致
 */
public class NotificationColorUtil {
    /**
     * Also means unresolved, so a real color of 0, transparent black, would be looked up again on
     * each call.
     */
    public static final int NO_COLOR = 0;

    private static final String TAG = "NotificationColorUtil";

    /**
     * The marker texts let the title and body TextViews be found by content when they carry no
     * known id.
     */
    private static final String TITLE_MARKER = "NiMo_Title";

    private static final String TEXT_MARKER = "NiMo_Text";

    private static String channelId;

    private static String channelName;

    private static int cachedTitleColor;

    /**
     * Set whenever resolveFromLayout runs and cleared only when the RemoteViews path finds a
     * non-zero title color.
     */
    private static boolean useFallbackColor;

    /**
     * Written only when a TextView with the body marker is found; otherwise it keeps its previous
     * value, 0 at first.
     */
    public static int contentTextColor;

    public static int getNotificationColor(Context context) {
        try {
            if (CommonUtil.isEmpty(channelId)) {
                channelId = BaseApp.getInstance().getResources().getString(R.string.default_notification_channel_id);
            }

            if (CommonUtil.isEmpty(channelName)) {
                channelName = BaseApp.getInstance().getResources().getString(R.string.notification_channel_name);
            }

            // Resolved lazily on the first call; a 0 result leaves the cache empty, so the next
            // call tries again.
            if (cachedTitleColor == NO_COLOR) {
                if (context instanceof AppCompatActivity || useFallbackColor) {
                    cachedTitleColor = resolveFromLayout(context);
                } else {
                    cachedTitleColor = resolveFromNotification(context);
                }
            }

            return cachedTitleColor;
        } catch (Exception e) {
            return cachedTitleColor;
        }

    }

    @SuppressLint("NewApi")
    private static int resolveFromNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.getInstance(), channelId);

        NotificationManager notificationManager = (NotificationManager) BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

        // On API 26 and up a notification needs a channel; creating one with an id that already
        // exists does not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        builder.setContentTitle(TITLE_MARKER);

        builder.setContentText(TEXT_MARKER);

        Notification notification = builder.build();

        try {
            // Applying the RemoteViews into a throwaway FrameLayout gives real views styled by the
            // system template in this context; a null contentView or a failed apply lands in the
            // catch below.
            ViewGroup notificationView = (ViewGroup) notification.contentView.apply(context, new FrameLayout(context));

            TextView titleTV = notificationView.findViewById(android.R.id.title);

            // Without a view carrying the title id, the TextView whose text equals the title
            // marker is used; if several match, the last one visited wins.
            if (titleTV == null) {
                forEachView(notificationView, v -> {
                    if (v instanceof TextView) {
                        TextView currentTitleTV = (TextView) v;
                        if (TITLE_MARKER.equals(currentTitleTV.getText().toString())) {
                            cachedTitleColor = currentTitleTV.getCurrentTextColor();
                        }
                    }
                });
            } else {
                cachedTitleColor = titleTV.getCurrentTextColor();
            }

            // A title color of 0 means nothing matched, so the layout path is tried and its result
            // becomes the cache.
            if (cachedTitleColor == NO_COLOR) {
                cachedTitleColor = resolveFromLayout(context);
            } else {
                useFallbackColor = false;
            }

            forEachView(notificationView, v -> {
                if (v instanceof TextView) {
                    TextView currentBodyTV = (TextView) v;
                    if (TEXT_MARKER.equals(currentBodyTV.getText().toString())) {
                        contentTextColor = currentBodyTV.getCurrentTextColor();
                    }
                }
            });

            return cachedTitleColor;
        } catch (Exception e) {
            LogManager.d(TAG, e.getMessage());
            return resolveFromLayout(context);
        }
    }

    @SuppressLint("NewApi")
    private static int resolveFromLayout(Context context) {
        try {
            useFallbackColor = true;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.getInstance(), channelId);

            NotificationManager notificationManager = (NotificationManager) BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            Notification notification = builder.build();
            builder.setContentTitle(TITLE_MARKER);
            builder.setContentText(TEXT_MARKER);

            // Only the layout id is taken from the notification; inflating it directly gives the
            // template's own TextViews and styles, without the values RemoteViews would bind.
            int layoutId = notification.contentView.getLayoutId();
            ViewGroup notificationRoot = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);

            TextView titleTV = notificationRoot.findViewById(android.R.id.title);
            forEachView(notificationRoot, v -> {
                if (v instanceof TextView) {
                    TextView currentBodyTV = (TextView) v;
                    if (TEXT_MARKER.equals(currentBodyTV.getText().toString())) {
                        contentTextColor = currentBodyTV.getCurrentTextColor();
                    }
                }
            });

            // With no title id in the layout, the TextView with the largest text is taken as the
            // title.
            if (titleTV == null) {
                return getTitleColor(notificationRoot);
            } else {
                return titleTV.getCurrentTextColor();
            }

        } catch (Exception e) {
            LogManager.d(TAG, e.getMessage());
            // NO_COLOR here keeps the cache empty, so the next getNotificationColor call retries.
            return NO_COLOR;
        }
    }

    private interface Filter {
        void visit(View v);
    }

    private static void forEachView(View v, Filter filter) {
        if (v == null || filter == null) return;

        filter.visit(v);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                forEachView(group.getChildAt(i), filter);
            }
        }
    }


    private static int getTitleColor(View v) {
        if (v == null) return NO_COLOR;

        List<TextView> textsViews = collectTextViews(v);
        int idx = indexOfLargestText(textsViews);
        return idx != Integer.MIN_VALUE ? textsViews.get(idx).getCurrentTextColor() : NO_COLOR;
    }

    /**
     * Returns the index of the first TextView with the largest text size, or Integer.MIN_VALUE for
     * an empty list; sizes 30, 42, 42 give index 1.
     */
    private static int indexOfLargestText(List<TextView> textViews) {
        float maxSize = Integer.MIN_VALUE;
        int retId = Integer.MIN_VALUE;
        int curId = 0;
        for (TextView view : textViews) {
            if (maxSize < view.getTextSize()) {
                maxSize = view.getTextSize();
                retId = curId;
            }
            curId++;
        }
        return retId;
    }


    private static List<TextView> collectTextViews(View tree) {
        List<TextView> views = new ArrayList<>();
        forEachView(tree, v -> {
            if (v instanceof TextView) {
                views.add((TextView) v);
            }
        });
        return views;
    }

    /**
     * 比较两个颜色的 RGB 距离（忽略透明度），小于 180 视为相近
     */
    public static boolean isSimilarColor(int color1, int color2) {
        int opaque1 = color1 | 0xFF000000;
        int opaque2 = color2 | 0xFF000000;

        int redDiff = Color.red(opaque1) - Color.red(opaque2);
        int greenDiff = Color.green(opaque1) - Color.green(opaque2);
        int blueDiff = Color.blue(opaque1) - Color.blue(opaque2);
        double distance = Math.sqrt(redDiff * redDiff
                + greenDiff * greenDiff
                + blueDiff * blueDiff);

        // White and light gray (200, 200, 200) differ by 55 per channel, about 95 in all, so they
        // count as similar; white and black are about 442 apart.
        return distance < 180;
    }
}
