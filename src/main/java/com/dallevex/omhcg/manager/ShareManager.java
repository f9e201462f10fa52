/*
 * Sends links, image files and bitmaps to other apps through ACTION_SEND intents and copies links
 * to the clipboard. The link paths add a channel query parameter and look up the resulting long
 * URL in a five-entry LRU cache of short URLs. On a cache miss they call genShortUrl, and if that
 * call fails they fall back to the long URL. Facebook link shares go to FacebookShareManager. When
 * a chooser is launched with request code 520, the target package and callbacks are kept in
 * pending fields; onActivityResult consumes and clears them, and passes any other request code on
 * to FacebookShareManager. Most entry points log an INVITE_INTEGRATE_SHARE_CLICK tracking event
 * with a channel name.
 */
package com.dallevex.omhcg.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.hcg.GenShortUrlReq;
import com.dallevex.omhcg.hcg.GenShortUrlRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.CommonApi;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ThirdAppPkgName;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 分享功能统一管理类
 */
public class ShareManager {

    private static final String TAG = "ShareManager";
    /**
     * Request code given to every chooser launch here; onActivityResult uses it to tell these
     * results apart from Facebook ones.
     */
    private static final int SHARE_REQUEST_CODE = 520;
    private static ShareManager instance;
    /**
     * Holds at most five entries, mapping a long URL that already carries its channel parameter to
     * the short URL the server returned; the least recently used entry is dropped first.
     */
    private LruCache<String, String> shortUrlCache = new LruCache<>(5);
    /**
     * State of the single outstanding chooser launch; each new launch overwrites it, and
     * onActivityResult clears it.
     */
    private ThirdAppPkgName pendingPackage;
    private Runnable pendingSuccess;
    private Runnable pendingCallback;
    private Runnable pendingFailure;

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }

        }
        return instance;
    }

    /**
     * Adds channel=copy only when the URL has no channel parameter, using "?" when it has no query
     * parameters and "&" otherwise. Example: "page?a=1" becomes "page?a=1&channel=copy", while
     * "page?channel=x" is left unchanged.
     */
    public void copyLink(final Activity activity, String url, final int gameId, final String scene) {
        final Uri uri = Uri.parse(url);
        final Set<String> names = uri.getQueryParameterNames();

        if (!names.contains("channel")) {
            if (names.isEmpty()) {
                url = url + "?channel=copy";
            } else {
                url = url + "&channel=copy";
            }
        }

        // A cache hit copies the short link at once, with no loading dialog or request.
        final String shortLink = shortUrlCache.get(url);
        if (shortLink != null) {
            LinkUtil.copyToClipboard(shortLink);
            ToastUtil.showToast2(R.string.message_link_copyed);
            TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                    "gameId", String.valueOf(gameId), "scene", scene, "channel", "copylink");
            return;
        }

        // The loading dialog is shown only on the network path, and both callbacks below dismiss
        // it.
        LoadingDialog.show(activity);
        final String finalUrl = url;
        RetrofitManager.getInstance().create(CommonApi.class)
                .genShortUrl(new GenShortUrlReq(UserManager.getUserIdModel(), url))
                .compose(RxThreadComposeUtil.<GenShortUrlRsp>create())
                .subscribe(new Consumer<GenShortUrlRsp>() {
                    @Override
                    public void accept(GenShortUrlRsp rsp) throws Exception {
                        LoadingDialog.dismissDelayed();
                        LogUtils.tag(TAG).d("short link = %s", rsp.getShortUrl());
                        final String shortUrl = rsp.getShortUrl();
                        shortUrlCache.put(finalUrl, shortUrl);
                        LinkUtil.copyToClipboard(shortUrl);
                        ToastUtil.showToast2(R.string.message_link_copyed);
                        TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                                "gameId", String.valueOf(gameId), "scene", scene, "channel", "copylink");
                    }
                }, new Consumer<Throwable>() {
                    // If shortening fails, the long URL is copied instead, with the same toast and
                    // tracking event as on success, so the user sees no difference.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                        LoadingDialog.dismissDelayed();
                        LinkUtil.copyToClipboard(finalUrl);
                        ToastUtil.showToast2(R.string.message_link_copyed);
                        TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                                "gameId", String.valueOf(gameId), "scene", scene, "channel", "copylink");
                    }
                });
    }


    /**
     * Same as shareLinkForGame with gameId -1, which is the value the tracking event records when
     * there is no game.
     */
    public void shareLink(final Activity activity, final ThirdAppPkgName pkgName, final String scene,
                          String url, final Runnable success, final Runnable callback,
                          final Runnable failure) {
        shareLinkForGame(activity, pkgName, -1, scene, url, success, callback, failure);
    }

    /**
     * Checks that the target app is installed, adds a channel parameter, logs the click, then
     * shares a cached or freshly shortened URL through shareText. Unlike copyLink, it tests the
     * raw string for "?" and always appends channel, even when one is already present. Example:
     * "page" shared to whatsapp becomes "page?channel=whatsapp"; with no package it becomes
     * "page?channel=other".
     */
    public void shareLinkForGame(final Activity activity, final ThirdAppPkgName pkgName, final int gameId, final String scene,
                                 String url, final Runnable success, final Runnable callback,
                                 final Runnable failure) {
        if (pkgName != null) {
            // An app that is not installed ends the call here with a toast and the failure
            // callback, before any URL work or tracking.
            if (!PackageUtil.isPackageInstalled(pkgName.pkgName)) {
                final String uninstall = BaseApp.getInstance().getString(R.string.message_app_uninstall, pkgName.name());
                ToastUtil.showToast3(uninstall);
                if (failure != null) failure.run();
                return;
            }
        }

        String tempUrl;
        String channel;
        if (pkgName != null) {
            if (!url.contains("?")) {
                tempUrl = url + "?channel=" + pkgName.name();
            } else {
                tempUrl = url + "&channel=" + pkgName.name();
            }
            channel = pkgName.name();
        } else {
            channel = "other";
            if (!url.contains("?")) {
                tempUrl = url + "?channel=other";
            } else {
                tempUrl = url + "&channel=other";
            }
        }

        final String shareUrl = tempUrl;
        // The click is logged before shortening or launching, so it is recorded even if the share
        // later fails.
        TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                "gameId", String.valueOf(gameId), "scene", scene, "channel", channel);
        LogUtils.tag(TAG).i("shareLink url = %s", shareUrl);

        // The cache key includes the channel, so the same page shared to two apps is shortened
        // separately.
        final String cachedShortUrl = shortUrlCache.get(shareUrl);
        if (cachedShortUrl != null) {
            shareText(activity, pkgName, gameId, scene, cachedShortUrl, success, callback, failure);
            return;
        }

        LoadingDialog.show(activity);
        RetrofitManager.getInstance().create(CommonApi.class)
                .genShortUrl(new GenShortUrlReq(UserManager.getUserIdModel(), shareUrl))
                .compose(RxThreadComposeUtil.<GenShortUrlRsp>create())
                .subscribe(new Consumer<GenShortUrlRsp>() {
                    @Override
                    public void accept(GenShortUrlRsp rsp) throws Exception {
                        LoadingDialog.dismissDelayed();
                        LogUtils.tag(TAG).d("short link = %s", rsp.getShortUrl());
                        final String shortUrl = rsp.getShortUrl();
                        shortUrlCache.put(shareUrl, shortUrl);
                        shareText(activity, pkgName, gameId, scene, shortUrl, success, callback, failure);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                        LoadingDialog.dismissDelayed();
                        // A shortening error still shares, using the long URL carrying the
                        // channel.
                        shareText(activity, pkgName, gameId, scene, shareUrl, success, callback, failure);
                    }
                });
    }

    /**
     * Facebook is handed off entirely, with its own callbacks. For any other target it builds a
     * plain-text send intent, optionally limited to the given package, and checks whether any
     * activity can handle it. If one can, it launches a chooser for a result. If none can and a
     * package was given, it opens that app's launcher activity when one exists, runs failure and
     * returns. gameId is not read here.
     */
    public void shareText(Activity activity, ThirdAppPkgName pkgName, int gameId, String scene,
                          String text, Runnable success, Runnable callback,
                          Runnable failure) {
        if (pkgName == ThirdAppPkgName.facebook) {
            FacebookShareManager.getInstance().shareLink(activity, text, success, callback, failure);
            return;
        }

        final Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");

        if (pkgName != null && !TextUtils.isEmpty(pkgName.pkgName)) {
            share.setPackage(pkgName.pkgName);
        }
        // The same text goes in both subject and body, so targets that read only one of them still
        // get the link.
        share.putExtra(Intent.EXTRA_SUBJECT, text);
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            final List<ResolveInfo> list = activity.getPackageManager()
                    .queryIntentActivities(share, PackageManager.GET_META_DATA);
            if (!list.isEmpty()) {
                activity.startActivityForResult(Intent.createChooser(share, "play with me >_<"),
                        SHARE_REQUEST_CODE);
            } else if (pkgName != null) {
                Intent i = activity.getPackageManager().getLaunchIntentForPackage(pkgName.pkgName);
                if (i != null)
                    activity.startActivity(i);
                if (failure != null) failure.run();
                return;
            }
            // Stored only after the launch decision, so onActivityResult can run the right
            // callbacks for this share.
            this.pendingPackage = pkgName;
            this.pendingSuccess = success;
            this.pendingCallback = callback;
            this.pendingFailure = failure;
        } catch (ActivityNotFoundException e) {
            if (pkgName != null) {
                final String uninstall = activity.getResources().getString(R.string.message_app_uninstall, pkgName.pkgName);
                ToastUtil.showToast3(uninstall);
            }
            if (failure != null) failure.run();
        }
    }

    /**
     * Same as shareFileForGame with gameId -1.
     */
    public void shareFile(final Activity activity, final ThirdAppPkgName pkgName, final String scene,
                          File imgFile, final Runnable success, final Runnable callback,
                          final Runnable failure) {
        shareFileForGame(activity, pkgName, -1, scene, imgFile, success, callback, failure);
    }

    /**
     * Shares one image file through a send intent. Unlike the link path, the tracking event is
     * logged before the install check, so clicks toward uninstalled apps are recorded too.
     */
    public void shareFileForGame(final Activity activity, final ThirdAppPkgName pkgName, final int gameId, final String scene,
                                 File imgFile, final Runnable success, final Runnable callback,
                                 final Runnable failure) {
        Uri imgUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgUri = FileProvider.getUriForFile(BaseApp.getInstance(), BaseApp.getInstance().getPackageName() + ".fileprovider", imgFile);
        } else {
            imgUri = Uri.fromFile(imgFile);
        }

        if (pkgName != null) {
            TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                    "gameId", String.valueOf(gameId), "scene", scene, "channel", pkgName.name());
            if (!PackageUtil.isPackageInstalled(pkgName.pkgName)) {
                final String uninstall = BaseApp.getInstance().getString(R.string.message_app_uninstall, pkgName.name());
                ToastUtil.showToast3(uninstall);
                if (failure != null) failure.run();
                return;
            }
        } else {
            TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                    "gameId", String.valueOf(gameId), "scene", scene, "channel", "other");
        }

        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.addCategory(Intent.CATEGORY_DEFAULT);
            share.setType("image/*");
            if (pkgName != null && !TextUtils.isEmpty(pkgName.pkgName)) {
                share.setPackage(pkgName.pkgName);
            }
            share.putExtra(Intent.EXTRA_STREAM, imgUri);
            // Lets the receiving app read the content URI; setFlags replaces any flags set earlier
            // on this intent.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                final List<ResolveInfo> list = activity.getPackageManager()
                        .queryIntentActivities(share, PackageManager.GET_META_DATA);
                if (!list.isEmpty()) {
                    activity.startActivityForResult(Intent.createChooser(share, "play with me >_<"),
                            SHARE_REQUEST_CODE);
                } else if (pkgName != null) {
                    Intent i = activity.getPackageManager().getLaunchIntentForPackage(pkgName.pkgName);
                    activity.startActivity(i);
                    if (failure != null) failure.run();
                    return;
                }
                this.pendingPackage = pkgName;
                this.pendingSuccess = success;
                this.pendingCallback = callback;
                this.pendingFailure = failure;
            } catch (ActivityNotFoundException e) {
                if (pkgName != null) {
                    final String uninstall = activity.getResources().getString(R.string.message_app_uninstall, pkgName.pkgName);
                    ToastUtil.showToast3(uninstall);
                }
                if (failure != null) failure.run();
            }
        } catch (Exception e) {
            if (failure != null) failure.run();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 to a new file named by a random UUID under
     * cache/share, then shares it the same way shareFileForGame does. Every call creates a new
     * file. No tracking event is logged on this path.
     */
    public void shareBitmap(Activity activity, final ThirdAppPkgName pkgName, final String scene,
                            final Bitmap bitmap, final Runnable success,
                            final Runnable callback, final Runnable failure) {
        if (pkgName != null) {
            if (!PackageUtil.isPackageInstalled(pkgName.pkgName)) {
                final String uninstall = BaseApp.getInstance().getString(R.string.message_app_uninstall, pkgName.name());
                ToastUtil.showToast3(uninstall);
                if (failure != null) failure.run();
                return;
            }
        }

        try {
            final File folder = new File(BaseApp.getInstance().getCacheDir(), "share");
            // mkdirs returns false if the folder already exists; that case is fine here, because
            // only the file write below can fail the share.
            folder.mkdirs();
            File imgFile = new File(folder, UUID.randomUUID().toString() + ".jpg");
            FileOutputStream fos = new FileOutputStream(imgFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();

            Uri imgUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imgUri = FileProvider.getUriForFile(BaseApp.getInstance(), BaseApp.getInstance().getPackageName() + ".fileprovider", imgFile);
            } else {
                imgUri = Uri.fromFile(imgFile);
            }

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.addCategory(Intent.CATEGORY_DEFAULT);
            share.setType("image/*");
            if (pkgName != null && !TextUtils.isEmpty(pkgName.pkgName)) {
                share.setPackage(pkgName.pkgName);
            }
            share.putExtra(Intent.EXTRA_STREAM, imgUri);
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                final List<ResolveInfo> list = activity.getPackageManager()
                        .queryIntentActivities(share, PackageManager.GET_META_DATA);
                if (!list.isEmpty()) {
                    activity.startActivityForResult(Intent.createChooser(share, "play with me >_<"),
                            SHARE_REQUEST_CODE);
                } else if (pkgName != null) {
                    Intent i = activity.getPackageManager().getLaunchIntentForPackage(pkgName.pkgName);
                    activity.startActivity(i);
                    if (failure != null) failure.run();
                    return;
                }
                this.pendingPackage = pkgName;
                this.pendingSuccess = success;
                this.pendingCallback = callback;
                this.pendingFailure = failure;
            } catch (ActivityNotFoundException e) {
                if (pkgName != null) {
                    final String uninstall = activity.getResources().getString(R.string.message_app_uninstall, pkgName.pkgName);
                    ToastUtil.showToast3(uninstall);
                }
                if (failure != null) failure.run();
            }
        } catch (Exception e) {
            if (failure != null) failure.run();
        }
    }

    /**
     * Same flow as shareLinkForGame, except it logs before tracking and passes -1 instead of
     * gameId to shareText. Since shareText does not read gameId, the result is the same; only the
     * tracking event carries the real gameId.
     */
    public void shareLinkCached(final Activity activity, final ThirdAppPkgName pkgName, final int gameId, final String scene,
                                String url, final Runnable success, final Runnable callback,
                                final Runnable failure) {
        if (pkgName != null) {
            if (!PackageUtil.isPackageInstalled(pkgName.pkgName)) {
                final String uninstall = BaseApp.getInstance().getString(R.string.message_app_uninstall, pkgName.name());
                ToastUtil.showToast3(uninstall);
                if (failure != null) failure.run();
                return;
            }
        }

        String tempUrl;
        String channel;
        if (pkgName != null) {
            if (!url.contains("?")) {
                tempUrl = url + "?channel=" + pkgName.name();
            } else {
                tempUrl = url + "&channel=" + pkgName.name();
            }
            channel = pkgName.name();
        } else {

            channel = "other";
            if (!url.contains("?")) {
                tempUrl = url + "?channel=other";
            } else {
                tempUrl = url + "&channel=other";
            }
        }

        final String shareUrl = tempUrl;
        LogUtils.tag(TAG).i("shareLink url = %s", shareUrl);
        TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                "gameId", String.valueOf(gameId), "scene", scene, "channel", channel);

        final String cachedShortUrl = shortUrlCache.get(shareUrl);
        if (cachedShortUrl != null) {
            shareText(activity, pkgName, -1, scene, cachedShortUrl, success, callback, failure);
            return;
        }

        LoadingDialog.show(activity);
        RetrofitManager.getInstance().create(CommonApi.class)
                .genShortUrl(new GenShortUrlReq(UserManager.getUserIdModel(), shareUrl))
                .compose(RxThreadComposeUtil.<GenShortUrlRsp>create())
                .subscribe(new Consumer<GenShortUrlRsp>() {
                    @Override
                    public void accept(GenShortUrlRsp rsp) throws Exception {
                        LoadingDialog.dismissDelayed();
                        LogUtils.tag(TAG).d("short link = %s", rsp.getShortUrl());
                        final String shortUrl = rsp.getShortUrl();
                        shortUrlCache.put(shareUrl, shortUrl);
                        shareText(activity, pkgName, -1, scene, shortUrl, success, callback, failure);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                        LoadingDialog.dismissDelayed();
                        shareText(activity, pkgName, -1, scene, shareUrl, success, callback, failure);
                    }
                });
    }

    /**
     * Uses the same channel=copy rule and cache as copyLink, and falls back to the long URL in the
     * same way. The success, callback and failure runnables it receives are not run here.
     */
    public void copyLinkForGame(final Activity activity, final int gameId, final String scene, String url, final Runnable success,
                                final Runnable callback, final Runnable failure) {
        final Uri uri = Uri.parse(url);
        final Set<String> names = uri.getQueryParameterNames();

        if (!names.contains("channel")) {
            if (names.isEmpty()) {
                url = url + "?channel=copy";
            } else {
                url = url + "&channel=copy";
            }
        }
        final String shortLink = shortUrlCache.get(url);
        if (shortLink != null) {
            LinkUtil.copyToClipboard(shortLink);
            TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                    "gameId", String.valueOf(gameId), "scene", scene, "channel", "copylink");
            ToastUtil.showToast2(R.string.message_link_copyed);
            return;
        }

        LoadingDialog.show(activity);
        final String finalUrl = url;
        RetrofitManager.getInstance().create(CommonApi.class)
                .genShortUrl(new GenShortUrlReq(UserManager.getUserIdModel(), url))
                .compose(RxThreadComposeUtil.<GenShortUrlRsp>create())
                .subscribe(new Consumer<GenShortUrlRsp>() {
                    @Override
                    public void accept(GenShortUrlRsp rsp) throws Exception {
                        LoadingDialog.dismissDelayed();
                        LogUtils.tag(TAG).d("short link = %s", rsp.getShortUrl());
                        final String shortUrl = rsp.getShortUrl();
                        shortUrlCache.put(finalUrl, shortUrl);
                        LinkUtil.copyToClipboard(shortUrl);
                        TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                                "gameId", String.valueOf(gameId), "scene", scene, "channel", "copylink");
                        ToastUtil.showToast2(R.string.message_link_copyed);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                        LoadingDialog.dismissDelayed();
                        LinkUtil.copyToClipboard(finalUrl);

                        TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                                "gameId", String.valueOf(gameId), "scene", scene, "channel", "copylink");
                        ToastUtil.showToast2(R.string.message_link_copyed);
                    }
                });
    }

    /**
     * For request code 520, only whatsapp tells RESULT_OK, which shows a toast and runs success,
     * apart from RESULT_CANCELED, which shows a toast and runs failure; other whatsapp result
     * codes run nothing. Any other stored package runs success whatever the result code. When no
     * package was stored, no callback runs. All pending fields are cleared afterwards, so a
     * repeated result does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SHARE_REQUEST_CODE) {
            if (pendingPackage != null) {
                if (pendingPackage == ThirdAppPkgName.whatsapp) {
                    if (resultCode == Activity.RESULT_OK) {
                        Toast.makeText(BaseApp.getInstance(),
                                BaseApp.getInstance().getString(R.string.message_share_success),
                                Toast.LENGTH_SHORT).show();
                        if (pendingSuccess != null)
                            pendingSuccess.run();
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        Toast.makeText(BaseApp.getInstance(),
                                BaseApp.getInstance().getString(R.string.message_share_failed),
                                Toast.LENGTH_SHORT).show();
                        if (pendingFailure != null)
                            pendingFailure.run();
                    }
                } else {
                    if (pendingSuccess != null)
                        pendingSuccess.run();
                }
            }
            pendingPackage = null;
            pendingSuccess = null;
            pendingCallback = null;
            pendingFailure = null;
        } else {
            // Any other request code is assumed to belong to the Facebook share flow and is passed
            // on to it.
            FacebookShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }
}
