package com.dallevex.omhcg.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Opens the links the app gets from its server, pages and pushes:
 * <ul>
 * <li>{@code activity://{"body":{"activity":"<class>"},"extra":{"key":"value",...}}} starts that
 * screen of the app with the extras as string extras, the room and host ids as longs (the quotes
 * may come escaped as \");</li>
 * <li>{@code poko://...} deep links go to the app's own link handler (JumpActivity);</li>
 * <li>{@code http(s)://...} pages open in the in-app browser;</li>
 * <li>any other scheme is handed to the system.</li>
 * </ul>
 * The callback variants report the link's parameters (the extras of an activity link, the query of
 * other links), which the callers use for tracking.
 */
public class LinkUtil {
    private static final String TAG = "LinkUtil";
    /**
     * Matched as a raw, case-sensitive prefix before any Uri parsing.
     */
    public static final String ACTIVITY_SCHEME = "activity://";
    /**
     * Compared with the lower-cased scheme, so it must stay lower case.
     */
    public static final String APP_SCHEME = "poko";
    /** The room and host ids, which the app's screens read as longs (as every caller of the room screen puts them). */
    private static final java.util.List<String> ID_EXTRAS = java.util.Arrays.asList("roomId", "anchorId");

    public static void openUrl(Context context, String url) {
        openUrl(context, url, null);
    }

    public static void openUrl(Context context, String url, Callback<Map<String, String>> callback) {
        // A null context or an empty link does nothing, and the callback is not called.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // trim lets a link with surrounding spaces or line breaks still match the prefixes.
        String link = url.trim();
        LogUtils.tag(TAG).d("openUrl " + link);
        if (link.startsWith(ACTIVITY_SCHEME)) {
            Intent intent = parseActivityIntent(link);
            if (callback != null) {
                // The callback gets the extras even when the link names no screen; a malformed
                // link gives an empty map.
                callback.onCallback(parseActivityExtras(link));
            }
            if (intent != null) {
                startIntentActivity(context, intent);
            }
            return;
        }
        Uri uri = Uri.parse(link);
        if (callback != null) {
            callback.onCallback(queryOf(uri));
        }
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https")) {
            OmhcgWebActvitiy.launchWeb(context, link);
        } else if (scheme.equals(APP_SCHEME)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage restricts matching to this app's activities, so the app's own scheme is
            // never offered to another app.
            intent.setPackage(context.getPackageName());
            startIntentActivity(context, intent);
        } else if (!scheme.isEmpty()) {
            // Schemes such as mailto: or tel: go to whichever app handles them; if none does, the
            // failure is logged and nothing opens.
            startIntentActivity(context, new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /** Same as openUrl. */
    public static void openUrlWithCallback(Context context, String url, Callback<Map<String, String>> callback) {
        openUrl(context, url, callback);
    }

    /** Same as openUrl. */
    public static void openLink(Context context, String url) {
        openUrl(context, url, null);
    }

    /** Same as openUrl. */
    public static void openLink(Context context, String url, Callback<Map<String, String>> callback) {
        openUrl(context, url, callback);
    }

    /** Same as openUrl. */
    public static void handleLink(Context context, String url) {
        openUrl(context, url, null);
    }

    /** Same as openUrl, for an activity:// link. */
    public static void handleActivityLink(Context context, String url) {
        openUrl(context, url, null);
    }

    /**
     * The intent an activity:// link stands for (or its bare JSON), with the extras as string
     * extras (the room and host ids as longs); null when the link names no screen.
     */
    public static Intent parseActivityIntent(String link) {
        JSONObject json = parseActivityJson(link);
        if (json == null) {
            return null;
        }
        JSONObject body = json.optJSONObject("body");
        // optString with a null fallback gives null for a missing "activity", and isEmpty covers
        // both null and "".
        String className = body == null ? null : body.optString("activity", null);
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        Intent intent = new Intent();
        // The class is resolved in this app's package; an unknown name fails only at start, where
        // startIntentActivity logs it.
        intent.setClassName(BaseApp.getInstance().getPackageName(), className);
        for (Map.Entry<String, String> extra : extrasOf(json).entrySet()) {
            // Example: "roomId":"123" or "roomId":123 becomes the long extra 123, while "12.5" or
            // "abc" stays a string, which a screen reading a long will not see.
            if (ID_EXTRAS.contains(extra.getKey()) && extra.getValue().matches("-?\\d+")) {
                intent.putExtra(extra.getKey(), Long.parseLong(extra.getValue()));
            } else {
                intent.putExtra(extra.getKey(), extra.getValue());
            }
        }
        return intent;
    }

    /**
     * The "extra" values of an activity:// link; empty when there are none.
     */
    public static Map<String, String> parseActivityExtras(String link) {
        JSONObject json = parseActivityJson(link);
        // Returns a new mutable map on failure, so callers may add to it.
        return json == null ? new HashMap<String, String>() : extrasOf(json);
    }

    private static JSONObject parseActivityJson(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        String text = link.trim();
        // The prefix is optional, so bare JSON parses too.
        if (text.startsWith(ACTIVITY_SCHEME)) {
            text = text.substring(ACTIVITY_SCHEME.length());
        }
        // Turns {\"body\":...} into {"body":...}; every backslash-quote pair is replaced,
        // including one inside a value.
        text = text.replace("\\\"", "\"");
        try {
            // Any parse error, not only JSONException, gives null with a verbose log.
            return new JSONObject(text);
        } catch (Exception e) {
            LogUtils.tag(TAG).v("bad activity link: " + link);
            return null;
        }
    }

    private static Map<String, String> extrasOf(JSONObject json) {
        Map<String, String> extras = new HashMap<>();
        JSONObject extra = json.optJSONObject("extra");
        if (extra != null) {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns numbers and booleans into text (42 gives "42") and nested
                // objects into their JSON text.
                extras.put(key, extra.optString(key));
            }
        }
        return extras;
    }

    private static Map<String, String> queryOf(Uri uri) {
        Map<String, String> params = new HashMap<>();
        // Opaque Uris such as mailto:x have no query, and getQueryParameterNames would throw on
        // them.
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                // For a repeated name, getQueryParameter returns the first value, so later ones
                // are dropped.
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    /**
     * Starts the intent; from a non-activity context in a new task. A screen that does not exist is
     * only logged.
     */
    public static boolean startIntentActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from an application or service context needs NEW_TASK, or
            // startActivity throws; the flag is added to the caller's own intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            LogUtils.tag(TAG).v("no screen for " + intent);
            return false;
        }
    }

    /**
     * Opens the app's page in the Play Store app, else on the Play Store web site.
     */
    public static void openGooglePlay(Context context) {
        if (context == null) {
            return;
        }
        String pkg = context.getPackageName();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        market.setPackage("com.android.vending");
        // The store intent is bound to the store app's package, so without that app it fails and
        // the web page opens instead.
        if (!startIntentActivity(context, market)) {
            startIntentActivity(context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && text != null) {
            // The "link" label is only for the clipboard; what gets pasted is the text.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
        }
    }

    /**
     * Shares a link through the system share sheet.
     */
    public static void shareLink(Context context, String url, String title, String content) {
        if (context == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(content)) {
            text.append(content);
        }
        if (!TextUtils.isEmpty(url)) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        // createChooser always shows the picker, even when one app is the default;
        // startIntentActivity adds NEW_TASK to the chooser when it is needed.
        startIntentActivity(context, Intent.createChooser(send, context.getString(R.string.base_share)));
    }

    /**
     * Shares a link; the picture (a web address) is not part of a text share.
     */
    public static void shareWithImage(Context context, String url, String title, String content, String imageUrl) {
        shareLink(context, url, title, content);
    }

    /**
     * Share asked for by a web page (url, content, source).
     */
    public static void share(Context context, String url, String content, String source) {
        // No subject is set, so only the content and the url reach the text.
        shareLink(context, url, null, content);
    }

    /**
     * Share with a picture asked for by a web page (content, picture, revenue type, url).
     */
    public static void share(Context context, String content, String picUrl, String revenueType, String url) {
        // The argument order differs from the other share: content comes first and url last.
        shareWithImage(context, url, null, content, picUrl);
    }
}
