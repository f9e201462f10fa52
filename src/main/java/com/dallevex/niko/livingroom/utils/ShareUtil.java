/*
 * Builds and launches share actions for a live room: a system chooser, a clipboard copy, the
 * Facebook share dialog, a Twitter composer or background tweet upload, and ACTION_SEND intents
 * aimed at the Messenger, Line, Instagram and WhatsApp packages, plus a share dialog fragment for
 * the room. Each of the package-targeted senders checks its intent with
 * UpdateUtil.isIntentAvailable, shows a not-installed toast and returns false when the check
 * fails. Most of them record a start time in ThirdShareManager before startActivityForResult with
 * a per-target request code. Image variants first turn a URL or resource id into a Uri through
 * ImageUtil callbacks, so the real launch happens after the method has returned. Static state is
 * shared: one lazily created Facebook CallbackManager used by every Facebook dialog, and a small
 * LRU cache of shortened URLs.
 */
package com.dallevex.niko.livingroom.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.dallevex.niko.common.utils.ImageUtil;
import com.dallevex.niko.common.utils.UpdateUtil;
import com.dallevex.niko.livingroom.event.LivingShareEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.widget.share.NikoShareTwitterDelegate;
import com.dallevex.niko.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.hcg.GenShortUrlReq;
import com.dallevex.omhcg.hcg.GenShortUrlRsp;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.CommonApi;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.ui.login.user.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.twitter.sdk.android.tweetcomposer.TweetUploadService;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 分享通用功能在此类中实现
 */
@SuppressLint({"CheckResult", "RxLeakedSubscription"})
public class ShareUtil {
    // MIME type used as the fallback type when a sender has no image to attach.
    public static final String TEXT_PLAIN_MIME = "text/plain";
    // Package names passed to setPackage so that an ACTION_SEND intent resolves only inside that
    // app; the is...Installed checks below reuse the same constants.
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    public static final String LINE_PACKAGE = "jp.naver.line.android";
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String MESSENGER_PACKAGE = "com.facebook.orca";


    // Activity class names matched by the switch in shareViaChooser against each resolved target;
    // every branch of that switch sets the same extras.
    public static final String VK_SEND_ACTIVITY = "com.vkontakte.android.SendActivity";
    public static final String FACEBOOK_COMPOSER_ALIAS = "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
    // Shared by every Facebook ShareDialog in this class; being public and static, it lives for
    // the whole process and can be read directly or through getCallbackManager.
    public static CallbackManager callbackManager;

    private static String TAG = "ShareUtil";


    // Creates the manager on first use and returns the same instance afterwards. Facebook dialog
    // outcomes reach the registered callbacks only after the host forwards onActivityResult to
    // this manager.
    public static CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    // Request code for the system chooser and for the Facebook dialog callbacks; the other targets
    // use their own literal codes, 150 to 153.
    public static final int REQUEST_CODE_SHARE = 100;


    /**
     * 使用android原生的分享
     *
     * @param subject  : 选择框的标题
     * @param activity
     */
    public static void shareViaChooser(Activity activity, String mimeType, String subject, String msg) {


        // A null activity does nothing: no chooser is shown and no result arrives.
        if (activity == null) return;

        // This bare intent only serves as a query template that finds every activity accepting
        // ACTION_SEND with the given MIME type.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(mimeType);

        //查询
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
        // With no matching app, nothing is shown and no result will come back under
        // REQUEST_CODE_SHARE.
        if (activityList == null || activityList.isEmpty()) return;

        List<LabeledIntent> intentList = new ArrayList<>();
        for (ResolveInfo app : activityList) {
            String packageName = app.activityInfo.packageName;
            String className = app.activityInfo.name;
            // loadLabel gives the user-visible name drawn under each chooser entry.
            CharSequence label = app.loadLabel(pm);// use as a fallback
            int icon = app.activityInfo.icon;
            // An activity without its own icon falls back to its application's icon; a value of 0
            // means neither level declared one.
            if (icon == 0 && app.activityInfo.applicationInfo != null) {
                icon = app.activityInfo.applicationInfo.icon;
            }

            //拿不到 icon 就直接跳过
            if (icon == 0 || pm.getDrawable(packageName, icon, null) == null) continue;
            // Each surviving target gets an explicit component intent, so the chooser launches
            // exactly that activity instead of resolving again.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setComponent(new ComponentName(packageName, className));
            intent.setType(mimeType);
            // Every case, including the default, puts the same fixed subject, the message as
            // EXTRA_TEXT and FLAG_ACTIVITY_NEW_TASK, so a matched class name does not change the
            // intent.
            switch (app.activityInfo.name) {
                case FACEBOOK_COMPOSER_ALIAS:
                    intent.putExtra(Intent.EXTRA_SUBJECT, "YomeLive");
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case VK_SEND_ACTIVITY:
                    intent.putExtra(Intent.EXTRA_SUBJECT, "YomeLive");
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                default:
                    intent.putExtra(Intent.EXTRA_SUBJECT, "YomeLive");
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
            }

            // LabeledIntent carries the label and icon of the source package so the chooser can
            // draw the entry.
            intentList.add(new LabeledIntent(intent, packageName, label, icon));
        }


        // createChooser takes one main intent. The first collected target is removed and used for
        // it; for example, targets A, B and C give A as the main intent, with B and C added as
        // extras below.
        Intent openInChooser = Intent.createChooser(intentList.remove(0), subject);

        // Add the rest of the extra intent
        LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
        // EXTRA_INITIAL_INTENTS places the remaining labeled intents in the chooser list ahead of
        // the main one.
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

        // Open the share activity
        activity.startActivityForResult(openInChooser, REQUEST_CODE_SHARE);
    }


    /**
     * 复制到粘贴板
     *
     * @param msg : 内容
     */
    public static void copyToClipboard(final String msg) {

        // Before API 11 only the older text ClipboardManager exists. Both branches get the service
        // from the application instance, so no activity is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(msg);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            // "text label" is only the clip's description; the plain text is what gets copied.
            ClipData clip = ClipData.newPlainText("text label", msg);
            clipboard.setPrimaryClip(clip);
        }
    }

    public static void shareLinkToFacebook(Activity activity, String shareBody, String previewImageUrl, String previewTitle, String previewContent, final Runnable successCallback, final Runnable cancelCallback, final Runnable errorCallback) {

        // The dialog is bound to the activity, and its callback is registered on the shared
        // CallbackManager under REQUEST_CODE_SHARE, so the activity must forward its results into
        // that manager for any runnable to run.
        ShareDialog shareDialog = new ShareDialog(activity);

        // Success, cancel and error each log and then run their runnable only if it is non-null,
        // so callers may pass null for any outcome they ignore.
        shareDialog.registerCallback(getCallbackManager(), new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result) {
                LogManager.v(TAG, "shareToFacebook: onCompletion");
                if (null != successCallback) {
                    successCallback.run();
                }
            }

            @Override
            public void onCancel() {
                LogManager.v(TAG, "shareToFacebook: onCancel");
                if (null != cancelCallback) {
                    cancelCallback.run();
                }

            }

            @Override
            public void onError(FacebookException e) {
                LogManager.e(TAG, "shareToFacebook: onError");

                if (null != errorCallback) {
                    errorCallback.run();
                }


            }
        }, REQUEST_CODE_SHARE);

        // When the dialog cannot show link content, nothing is shown and none of the runnables
        // run.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            // shareBody is parsed as the content URL, so it has to be a link; previewContent is
            // attached as the quote.
            builder.setContentUrl(Uri.parse(shareBody));
            builder.setQuote(previewContent);
            ShareLinkContent linkContent = builder.build();
            shareDialog.show(linkContent);

        }
    }

    /**
     * 分享文本到 facebook
     *  @param activity
     * @param msg
     */
    public static void shareToFacebook(final Activity activity, final String uri, String msg) {
        // Passes msg as the quote, with empty preview strings and no callbacks, so the caller
        // learns nothing of the outcome.
        ShareUtil.shareLinkToFacebook(activity, uri, "", "", msg, null, null, null);
    }

    /**
     * 分享文本到 messeger
     *
     * @param activity
     * @param msg
     */
    public static boolean shareToMessenger(final Activity activity, final String msg, Uri uri, final String shareUri) {
        Intent intent = new Intent();
        intent.setPackage(ShareUtil.MESSENGER_PACKAGE);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/*");
        // The text joins msg and shareUri with a space; for example, "Come watch" and "S" become
        // "Come watch S".
        intent.putExtra(Intent.EXTRA_TEXT, msg + " " + shareUri);

        // True means the chooser was launched, not that a message was sent. The start time is
        // stored just before launching, and request code 150 marks this target in
        // onActivityResult.
        if (UpdateUtil.isIntentAvailable(intent)) {
            ThirdShareManager.getInstance().recordShareStart(ThirdShareManager.Platfrom.MESSAGE, System.currentTimeMillis());
            activity.startActivityForResult(Intent.createChooser(intent, ""), 150);
        } else {
            ToastUtil.showShort(R.string.share_noinstall_messenger);
            return false;
        }
        return true;
    }

    /**
     * 分享文本到 line
     *
     * @param activity
     * @param msg
     */
    public static boolean shareToLine(final Activity activity, final String msg, final String link) {
        Intent intent = new Intent();
        intent.setPackage(ShareUtil.LINE_PACKAGE);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/*");
        // Follows the same pattern as Messenger, with Line's package, request code 152 and text
        // made of msg, a space and link.
        intent.putExtra(Intent.EXTRA_TEXT, msg + " " + link);

        if (UpdateUtil.isIntentAvailable(intent)) {
            ThirdShareManager.getInstance().recordShareStart(ThirdShareManager.Platfrom.LINE, System.currentTimeMillis());
            activity.startActivityForResult(Intent.createChooser(intent, ""), 152);

        } else {
            ToastUtil.showShort(R.string.share_noinstall_line);
            return false;
        }
        return true;
    }

    // Resolves the image URL to a Uri asynchronously, then shares with the second Uri from the
    // listener. There is no consumer, so success or failure is not reported back.
    public static void shareImageUrlToTwitter(final Activity activity, final String msg, String imageUrl, final String shareUri) {
        ImageUtil.getImageUri(imageUrl, new ImageUtil.OnUriReadyListener() {
            @Override
            public void onUriReady(Uri uri, Uri url) {
                shareToTwitter(activity, msg, url, shareUri, null);
            }
        });
    }

    // Resource-id counterpart of the method above; ImageUtil turns the drawable id into a Uri
    // before the composer path runs.
    public static void shareResourceImageToTwitter(final Activity activity, final String msg, int id, final String shareUri) {
        ImageUtil.getResourceImageUri(id, new ImageUtil.OnUriReadyListener() {
            @Override
            public void onUriReady(Uri uri, Uri url) {
                shareToTwitter(activity, msg, url, shareUri, null);
            }
        });
    }

    // Consumer variant: the same consumer goes both to ImageUtil and to the share step.
    public static void shareImageUrlToTwitter(final Activity activity, final String msg, String imageUrl, final String shareUri, Consumer<Boolean> consumer) {
        ImageUtil.getImageUriWithResult(imageUrl, new ImageUtil.OnUriReadyListener() {
            @Override
            public void onUriReady(Uri uri, Uri url) {
                shareToTwitter(activity, msg, url, shareUri, consumer);
            }
        }, consumer);
    }

    public static void shareResourceImageToTwitter(final Activity activity, final String msg, int id, final String shareUri, Consumer<Boolean> consumer) {
        ImageUtil.getResourceImageUriWithResult(id, new ImageUtil.OnUriReadyListener() {
            @Override
            public void onUriReady(Uri uri, Uri url) {
                shareToTwitter(activity, msg, url, shareUri, consumer);
            }
        }, consumer);
    }

    // Convenience overload that shares without a result consumer.
    public static void shareToTwitter(final Activity activity, final String msg, final Uri u, final String shareUri) {
        shareToTwitter(activity, msg, u, shareUri, null);
    }

    /**
     * 分享
     *
     * @param activity
     */
    public static void shareToTwitter(final Activity activity, final String msg, final Uri u, final String shareUri, Consumer<Boolean> consumer) {
        // Always requests the hashtag; callers that want no hashtag call shareToTwitterComposer
        // directly with needHashTag false.
        shareToTwitterComposer(activity, msg, u, shareUri, true, consumer);
    }

    @SuppressLint("RxLeakedSubscription")
    public static void shareToTwitterComposer(Activity activity, String msg, Uri uri, String shareUri, boolean needHashTag, Consumer<Boolean> consumer) {
        TweetComposer.Builder builder = new TweetComposer.Builder(activity);
        // A malformed shareUri is caught here and only printed, and the method carries on to the
        // session check.
        try {
            builder.text(msg).image(uri).url(new URL(shareUri));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        builder.createIntent();
        // The composer needs an active Twitter session. With one, it launches at once; without
        // one, it logs in first and then reads the session again.
        TwitterSession session = (TwitterSession) TwitterCore.getInstance().getSessionManager().getActiveSession();
        if (session != null) {
            // The composer text is msg, a space and shareUri. When needHashTag is false, an empty
            // hashtag array is passed.
            Intent intent = new ComposerActivity.Builder(activity)
                    .session(session)
                    .image(uri)
                    .text(msg + " " + shareUri)
                    .hashtags(needHashTag ? new String[]{"#YomeLive"} : new String[0])
                    .createIntent();
            // The activity starts only when the intent resolves.
            if (UpdateUtil.isIntentAvailable(intent)) {
                activity.startActivity(intent);
            }
            if (consumer != null) {
                try {
                    consumer.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // ThirdLoginUtil is reset before each fresh login. The cast requires a
            // FragmentActivity; any other Activity throws ClassCastException here.
            ThirdLoginUtil.getInstance().reset();
            ThirdLoginUtil.getInstance().loginTwitter(((FragmentActivity) activity))
                    .subscribe(new Consumer<ThirdLoginResult>() {
                                   @Override
                                   public void accept(ThirdLoginResult thirdLoginResult) throws Exception {
                                       // After login, the session is read again from TwitterCore
                                       // rather than taken from the login result.
                                       TwitterSession session = (TwitterSession) TwitterCore.getInstance().getSessionManager().getActiveSession();
                                       if (session != null) {
                                           Intent intent = new ComposerActivity.Builder(activity)
                                                   .session(session)
                                                   .image(uri)
                                                   .text(msg + " " + shareUri)
                                                   .hashtags(new String[]{"#YomeLive"})
                                                   .createIntent();
                                           // Reports true only when a session now exists and the
                                           // composer intent resolves. The early return keeps the
                                           // false report below from firing as well.
                                           if (UpdateUtil.isIntentAvailable(intent)) {
                                               activity.startActivity(intent);
                                               if (consumer != null) {
                                                   try {
                                                       consumer.accept(true);
                                                   } catch (Exception e) {
                                                       e.printStackTrace();
                                                   }
                                               }
                                               return;
                                           }
                                       }
                                       // Reached when login finished without a usable session or
                                       // resolvable intent; the consumer then receives false.
                                       if (consumer != null) {
                                           try {
                                               consumer.accept(false);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A login error also reports false. Exceptions thrown by the
                                    // consumer are caught and printed here, so they do not
                                    // propagate out of the Rx callbacks.
                                    if (consumer != null) {
                                        try {
                                            consumer.accept(false);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
        }
    }

    public static void shareTextAndImageUrlToTwitter(final Activity activity, final String msg, String imageUrl, final String shareUri,Consumer<Boolean> consumer) {
        ImageUtil.getImageUriWithResult(imageUrl, new ImageUtil.OnUriReadyListener() {
            @Override
            public void onUriReady(Uri uri, Uri url) {
                // Puts the link into the tweet text on its own line, because the upload overload
                // below has no separate link field; for example, "Live now" and "S" become "Live
                // now\nS".
                shareToTwitter(activity, msg + "\n" + shareUri, url, consumer);
            }
        }, consumer);
    }

    public static void shareTextAndResourceImageToTwitter(final Activity activity, final String msg, int id, final String shareUri, Consumer<Boolean> consumer) {
        ImageUtil.getResourceImageUriWithResult(id, new ImageUtil.OnUriReadyListener() {
            @Override
            public void onUriReady(Uri uri, Uri url) {
                // Resource-id counterpart of the method above; the image resolves through
                // ImageUtil first, and then the same upload path runs.
                shareToTwitter(activity, msg + "\n" + shareUri, url, consumer);
            }
        }, consumer);
    }

    /**
     * 分享
     */
    public static void shareToTwitter(final Activity activity, final String msg, final Uri u, Consumer<Boolean> consumer) {

        TwitterAuthToken authToken;
        // Unlike the composer path, this path posts through TweetUploadService using the session's
        // auth token, without opening an editor.
        TwitterSession session = (TwitterSession) TwitterCore.getInstance().getSessionManager().getActiveSession();
        if (session != null) {
            authToken = session.getAuthToken();
            startTweetUpload(authToken, activity, msg, u, consumer);
        } else {
            ThirdLoginUtil.getInstance().reset();
            // Uses the same login fallback as the composer path, so the activity must be a
            // FragmentActivity.
            ThirdLoginUtil.getInstance().loginTwitter(((FragmentActivity) activity))
                    .subscribe(new Consumer<ThirdLoginResult>() {
                                   @Override
                                   public void accept(ThirdLoginResult thirdLoginResult) throws Exception {
                                       TwitterAuthToken authToken;
                                       // The session is read again after login; when it is still
                                       // missing, the consumer receives false.
                                       TwitterSession session = (TwitterSession) TwitterCore.getInstance().getSessionManager().getActiveSession();
                                       if (session != null) {
                                           authToken = session.getAuthToken();
                                           startTweetUpload(authToken, activity, msg, u, consumer);
                                           return;
                                       }
                                       if (consumer != null) {
                                           try {
                                               consumer.accept(false);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (consumer != null) {
                                        try {
                                            consumer.accept(false);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
        }
    }

    /**
     * Starts TweetUploadService which will process the Tweet in a Service.
     * @param authToken
     * @param activity
     * @param msg
     * @param u
     */
    private static void startTweetUpload(final TwitterAuthToken authToken, final Activity activity, final String msg, final Uri u, Consumer<Boolean> consumer) {
        Intent intent = new Intent(activity, TweetUploadService.class);
        // The token, text and image Uri travel to the service as intent extras under these string
        // keys.
        intent.putExtra("EXTRA_USER_TOKEN", authToken);
        intent.putExtra("EXTRA_TWEET_TEXT", msg);
        intent.putExtra("EXTRA_IMAGE_URI", u);
        activity.startService(intent);
        // True means the service was started, not that the tweet was posted; the upload's own
        // outcome does not come back through this consumer.
        if (consumer != null) {
            try {
                consumer.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 分享 数据 到 Instagram
     *
     * @param activity
     * @param msg      :  传入分享的文本
     * @param imgUri   :  传入的图片的链接
     */
    public static boolean shareToInstagram(final Activity activity, final String msg, final String imgUri, final String shareUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(ShareUtil.INSTAGRAM_PACKAGE);

        if (imgUri != null) {
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        } else {
            shareIntent.setType(ShareUtil.TEXT_PLAIN_MIME);
        }
        // The text is msg, a space and shareUri.
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg + " " + shareUri);

        // When Instagram resolves, the URL is turned into a Uri asynchronously, and the activity
        // starts only in that callback, with EXTRA_STREAM replaced by the resolved Uri. True is
        // returned before this happens, and no start time or result code is used.
        if (UpdateUtil.isIntentAvailable(shareIntent)) {
            // start the instagram activity
            ImageUtil.getImageUri(imgUri, new ImageUtil.OnUriReadyListener() {
                @Override
                public void onUriReady(Uri uri, Uri url) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, url);
                    activity.startActivity(shareIntent);
                }
            });
        } else {
            ToastUtil.showShort(R.string.share_noinstall_ins);
            return false;
        }
        return true;
    }

    /**
     * 分享 数据 到 Instagram
     *
     * @param activity
     * @param msg      :  传入分享的文本
     * @param imgUri   :  传入的图片的链接
     */
    public static boolean shareToInstagram(final Activity activity, final String msg, final Uri imgUri, final String shareUri) {
        // Uri variant: there is no conversion step, so the activity starts at once with request
        // code 153 after the start time is recorded.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(ShareUtil.INSTAGRAM_PACKAGE);

        if (imgUri != null) {
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        } else {
            shareIntent.setType(ShareUtil.TEXT_PLAIN_MIME);
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg + " " + shareUri);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        // Grants the receiving app read and write access to the content Uri through the intent
        // itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


        if (UpdateUtil.isIntentAvailable(shareIntent)) {
            ThirdShareManager.getInstance().recordShareStart(ThirdShareManager.Platfrom.INSTAGRAM, System.currentTimeMillis());
            activity.startActivityForResult(shareIntent, 153);
        } else {
            ToastUtil.showShort(R.string.share_noinstall_ins);
            return false;
        }
        return true;
    }

    /**
     * 分享 到 WhatsApp
     *
     * @param activity
     * @param msg      分享的信息
     * @param imgUrl   分享的图片
     * @param shareUri 分享的uri
     */
    public static boolean shareToWhatsApp(Activity activity, String msg, String imgUrl, final String shareUri) {
        // String-URL variant for WhatsApp: only msg goes into EXTRA_TEXT, and the launch uses
        // startActivity, so it returns no result code and records no start time.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(ShareUtil.WHATSAPP_PACKAGE);

        if (null != imgUrl) {
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imgUrl);
        } else {
            shareIntent.setType(ShareUtil.TEXT_PLAIN_MIME);
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        if (UpdateUtil.isIntentAvailable(shareIntent)) {
            // The launch waits for ImageUtil's callback, and EXTRA_STREAM is overwritten with the
            // resolved Uri just before starting.
            ImageUtil.getImageUri(imgUrl, new ImageUtil.OnUriReadyListener() {
                @Override
                public void onUriReady(Uri uri, Uri url) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, url);
                    activity.startActivity(shareIntent);
                }
            });
        } else {
            ToastUtil.showShort(R.string.share_noinstall_whatsapp);
            return false;
        }
        return true;
    }

    /**
     * 分享 到 WhatsApp
     *
     * @param activity
     * @param msg      分享的信息
     * @param imgUri   分享的图片
     * @param shareUri 分享的uri
     */
    public static boolean shareToWhatsApp(final Activity activity, final String msg, final Uri imgUri, final String shareUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(ShareUtil.WHATSAPP_PACKAGE);
        // Uri variant with CATEGORY_DEFAULT added; the text extra carries only shareUri.
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);

        if (null != imgUri) {
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        } else {
            shareIntent.setType(ShareUtil.TEXT_PLAIN_MIME);
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUri);
        // setFlags replaces all flags with the read grant alone, which lets WhatsApp open the
        // image Uri.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (UpdateUtil.isIntentAvailable(shareIntent)) {
            // The start time is recorded before launching with request code 151.
            ThirdShareManager.getInstance().recordShareStart(ThirdShareManager.Platfrom.WHATAPP, System.currentTimeMillis());
            activity.startActivityForResult(shareIntent, 151);
        } else {
            ToastUtil.showShort(R.string.share_noinstall_whatsapp);
            return false;
        }
        return true;
    }

    /**
     * 分享链接放在地址栏中
     */
    public static void shareLiveRoom(final FragmentManager fragmentManager, final long rid, final long aid, EventEnum from, boolean showDraw, String avatarUrl, String nickname, int roomNum) {
        // Delegates with hasAwardInfo set to false.
        shareLiveRoom(fragmentManager, rid, aid, from, false, showDraw, avatarUrl, nickname, roomNum);
    }

    /**
     * 分享链接在链接框中
     */
    public static void shareLiveRoom(final FragmentManager fragmentManager, final long rid, final long aid, EventEnum from, boolean hasAwardInfo, boolean showDraw, String avatarUrl, String nickname, int roomNum) {
        // The nickname and avatar URL are form-encoded so they can sit inside query parameters; a
        // null value becomes an empty string.
        String urlNickname = nickname == null ? "" : URLEncoder.encode(nickname);
        String urlHead = avatarUrl == null ? "" : URLEncoder.encode(avatarUrl);
        // For example, base B, a null avatar, nickname "Tom & Jo", roomNum 12, rid 34 and aid 56
        // yield "B?head=&nick=Tom+%26+Jo&roomNumber=12&roomId=34&anchorId=56".
        String shareText = String.format(Locale.ENGLISH, "%s?head=%s&nick=%s&roomNumber=%s&roomId=%s&anchorId=%s", BaseConfig.shareAudioUrl, urlHead, urlNickname, roomNum, rid, aid);
        com.apkfuns.logutils.LogUtils.d("shareLiveRoom %s", shareText);
        LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
        // The event data carries no award, share type 0 and an empty revenue tag. Only the URI
        // and, when known, the anchor name are filled in.
        shareEventData.setHasAward(false);
        shareEventData.setShareType(0);
        shareEventData.setRevenueTag("");
        shareEventData.setShareUri(shareText);

        LiveRoomRsp rsp = null;
        // Room info is used only when both the property and its value exist; otherwise the body
        // text is not set here.
        if (null != LivingRoomManager.getInstance().getRoomInfoProperty() && null != LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue()) {
            rsp = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
        }
        if (null != rsp) {
            shareEventData.setBodyText(rsp.getSAnchorName());
        }

        // Fields not set above, such as the image Uri, the image URL and the award info, are
        // passed on as ShareEventData holds them.
        showShareDialog(fragmentManager, shareEventData.getShareType(), shareEventData.getImageUri(), shareEventData.getImgUrl(),
                shareEventData.getBodyText(), shareEventData.getShareUri(), shareEventData.getAwardInfo(), from, rid, aid, shareEventData.getRevenueTag(), hasAwardInfo, showDraw);
    }

    // type picks the platform case-insensitively among facebook, twitter and instagram; any other
    // value does nothing.
    public static void shareLiveRoomToPlatform(final Activity activity, final String type, final long rid, final long aid, final long from) {
        LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
        shareEventData.setHasAward(false);
        shareEventData.setShareType(0);
        // The share link is the base URL with rid appended; for example, base S and rid 42 give
        // "S42".
        shareEventData.setShareUri(BaseConfig.shareUrl + rid);
        // Like shareLiveRoom, the room info is read only when both the property and its value
        // exist; otherwise no screenshot is set.
        LiveRoomRsp liveRoomRsp = null;
        if (null != LivingRoomManager.getInstance().getRoomInfoProperty() && null != LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue()) {
            liveRoomRsp = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
        }

        String sRoomScreenshots = null == liveRoomRsp ? null : liveRoomRsp.getSRoomScreenshots();
        // The room screenshot URL becomes the image URL only when it is present.
        if ( null != sRoomScreenshots) {
            shareEventData.setImgUrl(sRoomScreenshots);
        }
        if ("facebook".equalsIgnoreCase(type)) {
            // On success, a toast is shown, the share is saved against the current user id and
            // room, and the result is reported. Failure and cancel only show a toast.
            Runnable successRunnable = new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.share_success));
                    ThirdShareManager.getInstance().saveShareInfo(ThirdShareManager.Platfrom.FACEBOOK, UserManager.getUdbUserId().longValue(), rid);
                    ThirdShareManager.getInstance().reportShareResult(ThirdShareManager.Platfrom.FACEBOOK);
                }
            };
            Runnable failRunnable = new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.share_fail));
                }
            };
            Runnable cancelRunnable = new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(R.string.cancel);

                }
            };
            // Passes a null preview image and an empty title; the body text becomes the quote.
            shareLinkToFacebook(activity, shareEventData.getShareUri(), null, "", shareEventData.getBodyText(), successRunnable, cancelRunnable, failRunnable);
        } else if ("twitter".equalsIgnoreCase(type)) {

            // The consumer shows a toast only on false; true is just logged.
            Consumer<Boolean> consumer = new Consumer<Boolean>() {
                @Override
                public void accept(Boolean result) throws Exception {
                    com.apkfuns.logutils.LogUtils.i((Object) ("twitter:" + result));
                    if (!result) {
                        ToastUtil.showShort(ResourceUtils.getString(R.string.share_fail));
                    }
                }
            };

            // The activity must implement NikoShareTwitterDelegate, or the cast throws
            // ClassCastException. A null activity passes the cast and is caught by the check
            // below.
            final NikoShareTwitterDelegate delegate = (NikoShareTwitterDelegate) activity;
            if (delegate == null) {
                com.apkfuns.logutils.LogUtils.e("delegate is null");
                return;
            }
            // An existing image Uri is used directly; otherwise the screenshot URL is resolved
            // first.
            if (null != shareEventData.getImageUri()) {
                delegate.shareToTwitter(shareEventData.getBodyText(), shareEventData.getImageUri(), shareEventData.getShareUri(), consumer);
                return;
            }
            ImageUtil.getImageUri(shareEventData.getImgUrl(), new ImageUtil.OnUriReadyListener() {
                @Override
                public void onUriReady(Uri uri, Uri url) {
                    // Because the Uri arrives later, a share whose activity is finishing by then
                    // is dropped.
                    if (!activity.isFinishing()) {
                        delegate.shareToTwitter(shareEventData.getBodyText(), url, shareEventData.getShareUri(), consumer);
                    }
                }
            });
        } else if ("instagram".equalsIgnoreCase(type)) {
            // The share is saved before shareStub runs.
            ThirdShareManager.getInstance().saveShareInfo(ThirdShareManager.Platfrom.INSTAGRAM, UserManager.getUdbUserId().longValue(), rid);
            shareStub(shareEventData.getImageUri(), shareEventData.getImgUrl(), rid, activity, shareEventData.getBodyText(), shareEventData.getShareUri());
        }
    }



    @SuppressLint("CheckResult")
    private static void shareStub(Uri bitmapUri, String imgUrl, long rid, final Activity activity, String bodyText, final String shareUri) {
    }

    // Delivers a Uri to the consumer: an existing Uri at once, otherwise one resolved from imgUrl.
    // When the Uri is null and the URL is empty, the consumer is never called.
    private static void resolveShareImage(final Activity activity, final Uri imageUri, final String imgUrl, final Consumer<Uri> consumer) {
        if (imageUri == null) {
            if (!CommonUtil.isEmpty(imgUrl)) {
                ImageUtil.getImageUri(imgUrl, new ImageUtil.OnUriReadyListener() {
                    @Override
                    public void onUriReady(Uri uri, Uri url) {
                        // notifyImageReady passes on the first Uri of the listener pair.
                        notifyImageReady(activity, consumer, uri, url);
                    }
                });
            }
        } else {
            if (consumer != null) {
                try {
                    consumer.accept(imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void notifyImageReady(Activity activity, Consumer<Uri> consumer, Uri uri, Uri url){
        // Results for a finishing activity are dropped, and exceptions from the consumer are
        // printed rather than thrown.
        if (!activity.isFinishing()) {
            if (consumer != null) {
                try {
                    consumer.accept(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 弹出分享框
     *  @param fragmentManager
     * @param shareType
     * @param imageUri
     * @param imgUrl
     * @param bodyText
     * @param shareUri
     * @param awardInfo
     */
    private static void showShareDialog(FragmentManager fragmentManager, final int shareType, final Uri imageUri, final String imgUrl, final String bodyText, final String shareUri, final ShareDialogFragment.AwardInfo awardInfo, EventEnum from, final long room, final long host, String revenueTag, boolean hasAwardInfo, boolean showDraw) {
       // This overload always requests five columns.
       showShareDialog(fragmentManager, shareType, imageUri, imgUrl, bodyText, shareUri, awardInfo, from, room, host, revenueTag, hasAwardInfo, true, showDraw);

    }

    private static void showShareDialog(FragmentManager fragmentManager, final int shareType, final Uri imageUri, final String imgUrl, final String bodyText, final String shareUri, final ShareDialogFragment.AwardInfo awardInfo, EventEnum from, final long room, final long host, String revenueTag, boolean hasAwardInfo, boolean isFiveEmpty, boolean showDraw) {
        if (fragmentManager != null) {
            // The dialog is looked up by its class-name tag, so a repeated request reuses the
            // existing instance instead of stacking a new one.
            ShareDialogFragment dialog = (ShareDialogFragment) fragmentManager.findFragmentByTag(ShareDialogFragment.class.getName());
            if (dialog == null) {
                dialog = new ShareDialogFragment();
            }
            // An instance that is already added is left alone, and the new arguments are
            // discarded.
            if (dialog.isAdded()) {
                return;
            }
            // Every display field is copied onto the dialog before it is shown.
            dialog.setWebShareType(shareType);
            dialog.setImageUri(imageUri);
            dialog.setImageUrl(imgUrl);
            dialog.setTitle(bodyText);
            dialog.setBaseUrl(shareUri);
            dialog.setAwardInfo(awardInfo);
            dialog.setEventEnum(from);
            dialog.setSharePending(hasAwardInfo);
            dialog.setShareId(room);
            dialog.setTargetId(host);
            dialog.setShareTag(revenueTag);
            dialog.setFiveColumns(isFiveEmpty);
            dialog.setShowDraw(showDraw);
            try {
                // showAllowingStateLoss lets the dialog commit even after the host has saved its
                // state. Any exception is printed, so a failed show does not crash the caller.
                dialog.showAllowingStateLoss(fragmentManager, ShareDialogFragment.class.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static boolean shareToMessenger(Fragment fragment, String msg, Uri uri, String shareUri) {
        Intent intent = new Intent();
        intent.setPackage(ShareUtil.MESSENGER_PACKAGE);
        intent.setAction(Intent.ACTION_SEND);
        if (uri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.setType(ShareUtil.TEXT_PLAIN_MIME);
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareUri);

        if (UpdateUtil.isIntentAvailable(intent)) {
            // A ShareDialogFragment launches through its host activity, so the result reaches the
            // activity's onActivityResult; other fragments receive the result themselves.
            if (fragment instanceof ShareDialogFragment) {
                ThirdShareManager.getInstance().recordShareStart(ThirdShareManager.Platfrom.MESSAGE, System.currentTimeMillis());
                fragment.getActivity().startActivityForResult(Intent.createChooser(intent, ""), 150);
            } else {
                ThirdShareManager.getInstance().recordShareStart(ThirdShareManager.Platfrom.MESSAGE, System.currentTimeMillis());
                fragment.startActivityForResult(Intent.createChooser(intent, ""), 150);
            }
        } else {
            ToastUtil.showShort(R.string.share_noinstall_messenger);
            return false;
        }
        return true;
    }

    public static boolean shareToInstagram(Fragment fragment, String msg, Uri imgUri, String shareUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(ShareUtil.INSTAGRAM_PACKAGE);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUri);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (UpdateUtil.isIntentAvailable(shareIntent)) {
            if (fragment instanceof ShareDialogFragment) {
                ThirdShareManager.getInstance().recordShareStart(ThirdShareManager.Platfrom.INSTAGRAM, System.currentTimeMillis());
                fragment.getActivity().startActivityForResult(shareIntent, 153);
            } else {
                ThirdShareManager.getInstance().recordShareStart(ThirdShareManager.Platfrom.INSTAGRAM, System.currentTimeMillis());
                fragment.startActivityForResult(shareIntent, 153);
            }
        } else {
            ToastUtil.showShort(R.string.share_noinstall_ins);
            return false;
        }
        return true;
    }

    public static boolean shareToLine(Fragment fragment, String msg, String shareUri) {
        Intent intent = new Intent();
        intent.setPackage(ShareUtil.LINE_PACKAGE);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/*");
        // Fragment variant for Line; only shareUri is sent as text.
        intent.putExtra(Intent.EXTRA_TEXT, shareUri);

        if (UpdateUtil.isIntentAvailable(intent)) {
            if (fragment instanceof ShareDialogFragment) {
                ThirdShareManager.getInstance().recordShareStart(ThirdShareManager.Platfrom.LINE, System.currentTimeMillis());
                fragment.getActivity().startActivityForResult(Intent.createChooser(intent, ""), 152);
            } else {
                ThirdShareManager.getInstance().recordShareStart(ThirdShareManager.Platfrom.LINE, System.currentTimeMillis());
                fragment.startActivityForResult(Intent.createChooser(intent, ""), 152);
            }
        } else {
            ToastUtil.showShort(R.string.share_noinstall_line);
            return false;
        }
        return true;
    }

    public static boolean isMessengerInstalled() {
        // Builds an intent with only the package set and returns what UpdateUtil.isIntentAvailable
        // reports for it; the three checks below work the same way.
        Intent intent = new Intent();
        intent.setPackage(ShareUtil.MESSENGER_PACKAGE);
        return UpdateUtil.isIntentAvailable(intent);
    }

    public static boolean isInstagramInstalled() {
        Intent intent = new Intent();
        intent.setPackage(ShareUtil.INSTAGRAM_PACKAGE);
        return UpdateUtil.isIntentAvailable(intent);
    }

    public static boolean isLineInstalled() {
        Intent intent = new Intent();
        intent.setPackage(ShareUtil.LINE_PACKAGE);
        return UpdateUtil.isIntentAvailable(intent);
    }

    public static boolean isWhatsAppInstalled() {
        Intent intent = new Intent();
        intent.setPackage(ShareUtil.WHATSAPP_PACKAGE);
        return UpdateUtil.isIntentAvailable(intent);
    }

    public static boolean shareToWhatsApp(Fragment fragment, String msg, Uri imgUrl, String shareUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(ShareUtil.WHATSAPP_PACKAGE);
        // Fragment variant for WhatsApp. Unlike the other fragment senders, it always starts
        // through the fragment itself, even when the fragment is a ShareDialogFragment.
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUrl);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUri);
        if (UpdateUtil.isIntentAvailable(shareIntent)) {
            ThirdShareManager.getInstance().recordShareStart(ThirdShareManager.Platfrom.WHATAPP, System.currentTimeMillis());
            fragment.startActivityForResult(shareIntent, 151);
        } else {
            ToastUtil.showShort(R.string.share_noinstall_whatsapp);
            return false;
        }
        return true;
    }

    public static void shareToFacebook(final Fragment fragment, final String uri, String msg) {
        // Same as the activity version but bound to a fragment; msg is passed as the quote, and no
        // callbacks are set.
        ShareUtil.shareLinkToFacebook(fragment, uri, msg, null, null, null);
    }

    public static void shareLinkToFacebook(final Fragment fragment, final String link, final String content, final Runnable successCallback, final Runnable cancelCallback, final Runnable errorCallback){
        // Bound to the fragment, with callbacks on the shared CallbackManager under
        // REQUEST_CODE_SHARE; results must be forwarded into that manager for any runnable to run.
        final ShareDialog shareDialog = new ShareDialog(fragment);
        shareDialog.registerCallback(getCallbackManager(), new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result) {
                LogManager.v(TAG, "shareToFacebook: onCompletion");
                if (null != successCallback) {
                    successCallback.run();
                }
            }

            @Override
            public void onCancel() {
                LogManager.v(TAG, "shareToFacebook: onCancel");
                if (null != cancelCallback) {
                    cancelCallback.run();
                }

            }

            @Override
            public void onError(FacebookException e) {
                LogManager.e(TAG, "shareToFacebook: onError");
                if (null != errorCallback) {
                    errorCallback.run();
                }
            }
        }, REQUEST_CODE_SHARE);
        // When link content cannot be shown, nothing happens and no runnable runs.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            builder.setContentUrl(Uri.parse(link));
            builder.setQuote(content);
            ShareLinkContent linkContent = builder.build();
            shareDialog.show(linkContent);
        }
    }

    // Holds at most five long-to-short mappings; adding a sixth evicts the least recently used
    // one.
    private static LruCache<String, String> shortUrlCache = new LruCache<>(5);
    public static void shortenUrl(final String longUrl, final Callback<String> callback) {
        // A cache hit calls back synchronously on the caller's thread; a miss calls back later,
        // once the request finishes.
        String url = shortUrlCache.get(longUrl);
        if(url != null) {
            callback.onCallback(url);
        } else {
            // The request carries the user's id model and the long URL; RxThreadComposeUtil
            // chooses the threads for the request and the callback.
            RetrofitManager.getInstance().create(CommonApi.class)
                    .genShortUrl(new GenShortUrlReq(UserManager.getUserIdModel(), longUrl))
                    .compose(RxThreadComposeUtil.create())
                    .subscribe(new Consumer<GenShortUrlRsp>() {
                        @Override
                        public void accept(GenShortUrlRsp rsp) throws Exception {
                            String shortUrl = rsp.getShortUrl();
                            // The caller is notified before the mapping is cached.
                            callback.onCallback(shortUrl);
                            shortUrlCache.put(longUrl, shortUrl);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure, the caller gets the original long URL and nothing is
                            // cached, so the next call with the same URL sends the request again.
                            callback.onCallback(longUrl);
                        }
                    });
        }
    }
}
