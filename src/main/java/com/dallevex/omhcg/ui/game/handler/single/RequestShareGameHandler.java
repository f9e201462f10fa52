/*
 * Serves two calls from the game page: one shares a saved screenshot as a watermarked poster, and
 * one shares a game link. handle parses the JSON argument and posts all UI work to the main
 * thread. The link path adds user and game query parameters, then copies the link, opens a chosen
 * app, or shows a picker dialog; it reports back through "notifyShareLinkResult" with a JSON ret
 * field. The screenshot path shows a preview dialog whose buttons build a poster file in the cache
 * directory and share it, reporting through "notifyShareGameResult" with a bare "1" or "0". The
 * same int cb is passed to every callback so the caller can match each result to its request.
 */
package com.dallevex.omhcg.ui.game.handler.single;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.UserPreSignedFaceUrlReq;
import com.dallevex.omhcg.hcg.UserPreSignedFaceUrlRsp;
import com.dallevex.omhcg.manager.ShareManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.UserApi;
import com.dallevex.omhcg.taf.TafException;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.ui.game.handler.ApiHandler;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ThirdAppPkgName;
import com.dallevex.omhcg.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The game page reaches this handler by the function names listed in getSupportedFuncNames; every
 * result goes out through the inherited appCallInterface.
 */
public class RequestShareGameHandler extends ApiHandler {
    private static final String TAG = "RequestShareGameHandler";
    /**
     * Supplies gameId, ename and coverImage for link parameters and the id passed to the share
     * calls.
     */
    private Game game;
    /**
     * Hosts every dialog and is the context handed to the share calls; it is the page that created
     * the handler.
     */
    private Activity activity;

    public RequestShareGameHandler(Activity activity, Game game, GameLifecycle lifecycle, AppCallInterface appCallInterface) {
        super(lifecycle, appCallInterface);
        this.game = game;
        this.activity = activity;
    }

    /**
     * handle only recognises these two names; any other name falls through its if/else and nothing
     * happens.
     */
    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{"requestShareGame",
                "shareLink"};

    }

    /**
     * Asynchronous entry point. Malformed JSON or a missing key raises JSONException, which is
     * only printed, so in that case no result callback is ever sent for cb.
     */
    @SuppressLint("CheckResult")
    @Override
    public void handle(String funcName, int cb, String value) {
        if (TextUtils.equals(funcName, "requestShareGame")) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                // getString throws when the key is absent, so "screenshot" must be present. It is
                // a local file path, not image data.
                String screenshot = jsonObject.getString("screenshot");
                LogUtils.d((Object) ("screenshot:" + screenshot));
                // JSON parsing happens on the calling thread; only the dialog, which needs the UI
                // thread, is posted to the main scheduler.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        showShareScreenshotDialog(screenshot, cb, appCallInterface);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(funcName, "shareLink")) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                // All three keys must exist. "channel" may be an empty string to request the
                // picker, but it may not be missing.
                String link = jsonObject.getString("link");
                String channel = jsonObject.getString("channel");
                String shareContext = jsonObject.getString("context");
                // The parameters are added once, before branching, so copy, direct share and the
                // picker dialog all use the same link.
                String url = addShareParams(link);
                // no channel given: let the user pick one
                if (TextUtils.isEmpty(channel)) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            showShareLinkDialog(url, shareContext, cb, appCallInterface);
                        }
                    });
                } else {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            // "copy" is checked before the enum lookup and always reports ret 1
                            // right after the copy call.
                            if (TextUtils.equals(channel, "copy")) {
                                ShareManager.getInstance().copyLink(activity, url, game.gameId, shareContext);
                                appCallInterface.invokeCallback("notifyShareLinkResult", cb, "{\"ret\":1}");
                            } else {
                                ThirdAppPkgName pkgName;
                                try {
                                    // valueOf matches the enum constant name exactly and is
                                    // case-sensitive, so channel must be spelled like a
                                    // ThirdAppPkgName constant (for example "whatsapp"). No
                                    // install check is made on this path, unlike the picker
                                    // dialog.
                                    pkgName = ThirdAppPkgName.valueOf(channel);
                                } catch (IllegalArgumentException e) {
                                    // An unknown channel reports ret 0 at once; the return leaves
                                    // the Runnable so no share is tried.
                                    appCallInterface.invokeCallback("notifyShareLinkResult", cb, "{\"ret\":0}");
                                    return;
                                }
                                shareGameToApp(cb, url, pkgName, shareContext);
                            }

                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronous calls are not handled here: every function name gets an empty string.
     */
    @Override
    public String handleAndReturn(String funcName, String value) {
        return "";
    }

    /**
     * Appends only the parameters the incoming link does not already carry, so values the caller
     * set are kept. Example: "page" becomes
     * "page?userId=42&userImg=…&gameId=…&gameName=…&gameCover=…&lang=…&country=…".
     */
    private String addShareParams(String link) {
        final Uri u = Uri.parse(link);
        // The set comes from the original link and is read once. Parameters added later in this
        // method are never checked again, which is harmless because each name is added at most
        // once.
        Set<String> queryParameterNames = u.getQueryParameterNames();
        if (!queryParameterNames.contains("userId")) {
            // Only userId picks between "?" and "&". It opens the query string when the link has
            // none, and every later parameter is then joined with "&".
            if (queryParameterNames.isEmpty()) {
                link = link + "?userId=" + UserManager.getUserId();
            } else {
                link = link + "&userId=" + UserManager.getUserId();
            }
        }
        if (!queryParameterNames.contains("userImg")) {
            // The avatar URL, game name and cover URL are URL-encoded because they can hold
            // reserved characters. userId, gameId, lang and country are appended as they are.
            link = link + "&userImg=" + URLEncoder.encode(UserManager.getAvatarUrl());
        }

        if (!queryParameterNames.contains("gameId")) {
            link = link + "&gameId=" + game.gameId;
        }

        if (!queryParameterNames.contains("gameName")) {
            link = link + "&gameName=" + URLEncoder.encode(game.ename);
        }

        if (!queryParameterNames.contains("gameCover")) {
            link = link + "&gameCover=" +URLEncoder.encode(game.coverImage);
        }
        if (!queryParameterNames.contains("lang")) {
            link = link + "&lang=" + LanguageUtil.getSystemLanguageCode();
        }

        if (!queryParameterNames.contains("country")) {
            link = link + "&country=" + LanguageUtil.getCountryCode();
        }
        // The result is the string form. The Uri parsed at the start is used only to read the
        // existing parameter names.
        return link;
    }

    /**
     * Adapts ShareManager's three completion Runnables to the JSON protocol: the first reports ret
     * 1, and the second and third both report ret 0. Any given share should report once, through
     * one of them.
     */
    private void shareGameToApp(final int cb, String url, ThirdAppPkgName thirdAppPkgName, String shareContext) {
        ShareManager.getInstance().shareLinkForGame(activity, thirdAppPkgName, game.getGameId(), shareContext, url, new Runnable() {
            @Override
            public void run() {
                try {
                    // The result is built with JSONObject here, but the other link paths send the
                    // literal text {"ret":0} or {"ret":1}. Both forms give the same JSON to the
                    // caller.
                    JSONObject object = new JSONObject();
                    object.put("ret", 1);
                    appCallInterface.invokeCallback("notifyShareLinkResult", cb,
                            object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {

                try {
                    JSONObject object = new JSONObject();
                    object.put("ret", 0);
                    appCallInterface.invokeCallback("notifyShareLinkResult", cb,
                            object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject();
                    object.put("ret", 0);
                    appCallInterface.invokeCallback("notifyShareLinkResult", cb,
                            object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Bottom picker shown when shareLink arrives with an empty channel. Each button and the cancel
     * path report exactly one notifyShareLinkResult for cb.
     */
    private void showShareLinkDialog(String link, String shareContext, final int cb, AppCallInterface appCallInterface) {
        Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
        dialog.setContentView(R.layout.dialog_share_link_in_game);
        // A full-screen dialog style plus bottom gravity, match-parent width and wrap-content
        // height makes the dialog sit along the bottom edge like a sheet.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.btn_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses before acting. Dismissing does not fire the
                // OnCancelListener, so a button press never adds a second ret 0 report.
                dialog.dismiss();
                // The install check runs on the app's package name. If it is missing, a toast
                // names the app and ret 0 is reported with no share attempt.
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.facebook.pkgName)) {
                    shareGameToApp(cb, link, ThirdAppPkgName.facebook, shareContext);
                } else {
                    ToastUtil.showToast3(BaseApp.getInstance().getString(R.string.message_app_uninstall, "Facebook"));
                    appCallInterface.invokeCallback("notifyShareLinkResult", cb, "{\"ret\":0}");
                }
            }
        });
        dialog.findViewById(R.id.btn_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.whatsapp.pkgName)) {
                    shareGameToApp(cb, link, ThirdAppPkgName.whatsapp, shareContext);
                } else {
                    ToastUtil.showToast3(BaseApp.getInstance().getString(R.string.message_app_uninstall, "WhatsApp"));
                    appCallInterface.invokeCallback("notifyShareLinkResult", cb, "{\"ret\":0}");
                }
            }
        });
        dialog.findViewById(R.id.btn_messenger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.messenger.pkgName)) {
                    shareGameToApp(cb, link, ThirdAppPkgName.messenger, shareContext);
                } else {
                    ToastUtil.showToast3(BaseApp.getInstance().getString(R.string.message_app_uninstall, "Messenger"));
                    appCallInterface.invokeCallback("notifyShareLinkResult", cb, "{\"ret\":0}");
                }
            }
        });
        dialog.findViewById(R.id.btn_copy_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Copy needs no installed app, so it always reports success.
                ShareManager.getInstance().copyLink(activity, link, game.gameId, shareContext);
                appCallInterface.invokeCallback("notifyShareLinkResult", cb, "{\"ret\":1}");
            }
        });
        // Back press or an outside touch cancels the dialog, and that is reported as ret 0.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                appCallInterface.invokeCallback("notifyShareLinkResult", cb, "{\"ret\":0}");
            }
        });
        dialog.show();
    }

    /**
     * Runs on the main thread. It reads the image size cheaply first, shows a preview sized to
     * that ratio, and hands each share button the same width and height for poster layout.
     */
    private void showShareScreenshotDialog(final String imagePath, final int cb, final AppCallInterface callback) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels, so a large screenshot costs nothing here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // A missing or unreadable file leaves the bounds at 0 or -1. The method then shows a toast
        // and returns without opening the dialog and without sending any notifyShareGameResult.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            ToastUtil.showToast3("broken snapshot");
            return;
        }

        final Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
        dialog.setContentView(R.layout.layout_share_screen_snapshot);

        ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_content);
        final View border = dialog.findViewById(R.id.border);

        // The full decode runs inside fromCallable under the transformer from RxThreadComposeUtil.
        // The border is revealed only once the bitmap has arrived, so the dialog can appear before
        // the image does.
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                return bitmap;
            }
        }).compose(RxThreadComposeUtil.<Bitmap>create()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                border.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
            }
        });

        View imgContainer = dialog.findViewById(R.id.img_container);
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) imgContainer.getLayoutParams();
        // With the "W," prefix, ConstraintLayout works out the container's width from its height.
        // A 1080x1920 screenshot gives "W,1080:1920", so the preview keeps the screenshot's shape.
        layoutParams.dimensionRatio = "W," + options.outWidth + ":" + options.outHeight;
        imgContainer.setLayoutParams(layoutParams);

        // All four app buttons work the same way: dismiss, check install, build the poster through
        // prepareShareImage, then call shareFile. The first Runnable reports "1"; the second and
        // third report "0". Only this button passes "game_showoff" as shareFile's third argument;
        // the others pass "".
        dialog.findViewById(R.id.iv_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.facebook.pkgName)) {
                    prepareShareImage(imagePath, options.outWidth, options.outHeight, new Consumer<String>() {
                        @Override
                        public void accept(String path) {
                            // This runs in prepareShareImage's success consumer. If the poster
                            // fails to build, shareFile is never called and no
                            // notifyShareGameResult is sent for cb.
                            ShareManager.getInstance().shareFile(activity, ThirdAppPkgName.facebook, "game_showoff", new File(path), new Runnable() {
                                @Override
                                public void run() {
                                    callback.invokeCallback("notifyShareGameResult", cb, "1");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    callback.invokeCallback("notifyShareGameResult", cb, "0");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    callback.invokeCallback("notifyShareGameResult", cb, "0");
                                }
                            });
                        }
                    });
                } else {
                    ToastUtil.showToast3(BaseApp.getInstance().getString(R.string.message_app_uninstall, "Facebook"));
                    callback.invokeCallback("notifyShareGameResult", cb, "0");
                }
            }
        });
        dialog.findViewById(R.id.iv_ins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.instagram.pkgName)) {
                    prepareShareImage(imagePath, options.outWidth, options.outHeight, new Consumer<String>() {
                        @Override
                        public void accept(String path) {
                            ShareManager.getInstance().shareFile(activity, ThirdAppPkgName.instagram, "", new File(path), new Runnable() {
                                @Override
                                public void run() {
                                    callback.invokeCallback("notifyShareGameResult", cb, "1");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    callback.invokeCallback("notifyShareGameResult", cb, "0");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    callback.invokeCallback("notifyShareGameResult", cb, "0");
                                }
                            });
                        }
                    });
                } else {
                    ToastUtil.showToast3(BaseApp.getInstance().getString(R.string.message_app_uninstall, "Instagram"));
                    callback.invokeCallback("notifyShareGameResult", cb, "0");
                }
            }
        });
        dialog.findViewById(R.id.iv_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.whatsapp.pkgName)) {
                    prepareShareImage(imagePath, options.outWidth, options.outHeight, new Consumer<String>() {
                        @Override
                        public void accept(String path) {
                            ShareManager.getInstance().shareFile(activity, ThirdAppPkgName.whatsapp, "", new File(path), new Runnable() {
                                @Override
                                public void run() {
                                    callback.invokeCallback("notifyShareGameResult", cb, "1");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    callback.invokeCallback("notifyShareGameResult", cb, "0");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    callback.invokeCallback("notifyShareGameResult", cb, "0");
                                }
                            });
                        }
                    });
                } else {
                    ToastUtil.showToast3(BaseApp.getInstance().getString(R.string.message_app_uninstall, "WhatsApp"));
                    callback.invokeCallback("notifyShareGameResult", cb, "0");
                }
            }
        });
        dialog.findViewById(R.id.iv_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.line.pkgName)) {
                    prepareShareImage(imagePath, options.outWidth, options.outHeight, new Consumer<String>() {
                        @Override
                        public void accept(String path) {
                            ShareManager.getInstance().shareFile(activity, ThirdAppPkgName.line, "", new File(path), new Runnable() {
                                @Override
                                public void run() {
                                    callback.invokeCallback("notifyShareGameResult", cb, "1");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    callback.invokeCallback("notifyShareGameResult", cb, "0");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    callback.invokeCallback("notifyShareGameResult", cb, "0");
                                }
                            });
                        }
                    });
                } else {
                    ToastUtil.showToast3(BaseApp.getInstance().getString(R.string.message_app_uninstall, "Line"));
                    callback.invokeCallback("notifyShareGameResult", cb, "0");
                }
            }
        });
        // The close button cancels and then reports "0" itself. This dialog sets no
        // OnCancelListener, so that report is sent only from here.
        dialog.findViewById(R.id.iv_share_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callback.invokeCallback("notifyShareGameResult", cb, "0");
            }
        });
        dialog.show();
    }

    /**
     * Builds a white poster around the screenshot with the watermark centred below it, then writes
     * it as a JPEG at quality 80 and returns the file's absolute path. It throws when the file
     * can't be decoded or written. Square images (width equal to height) take the landscape
     * branch.
     */
    private String composeSharePoster(String imagePath, int outWidth, int outHeight) throws Exception {
        if (outWidth < outHeight) {
            // 竖图，最大宽度600
            int width, height;
            if (outWidth > 600) {
                width = 600;
                // Scales height by the same factor as width using integer division. Example:
                // 1080x1920 gives width 600 and height 1920*600/1080 = 1066, so the canvas is
                // 720x1266.
                height = outHeight * width / outWidth;
            } else {
                width = outWidth;
                height = outHeight;
            }
            // 左右各延展60
            int w = width + 120;
            // 下方延展200
            int h = height + 200;

            // 绘制海报
            final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // 填充白色
            canvas.drawColor(Color.WHITE);
            // 绘制照片
            Bitmap photo = BitmapFactory.decodeFile(imagePath);
            // drawBitmap scales the full-size decoded photo into the target rectangle. If
            // decodeFile returns null, photo.getWidth() throws NullPointerException, which reaches
            // the caller's error path.
            canvas.drawBitmap(photo, new Rect(0, 0, photo.getWidth(), photo.getHeight()), new Rect(60, 0,
                    width + 60, height), null);
            // 绘制waterMark
            Bitmap waterMark = BitmapFactory.decodeResource(BaseApp.getInstance().getResources(),
                    R.drawable.share_poko_logo);
            // The watermark is scaled to 80 px tall while keeping its aspect ratio. In the
            // 720x1266 example it covers y 1122 to 1202 and is centred horizontally, leaving 64 px
            // of white below it.
            int wmWidth = waterMark.getWidth() * 80 / waterMark.getHeight();
            canvas.drawBitmap(waterMark, new Rect(0, 0, waterMark.getWidth(), waterMark.getHeight()),
                    new Rect((w - wmWidth) / 2, h - 144, (w + wmWidth) / 2, h - 64), null);

            // 保存图片
            File dir = new File(BaseApp.getInstance().getCacheDir(), "share");
            // The return value of mkdirs is ignored. If the directory can't be made, the
            // FileOutputStream below throws instead.
            dir.mkdirs();
            // A random UUID name means each share writes a new file and no earlier poster is
            // overwritten. Nothing in this class deletes them.
            File file = new File(dir, UUID.randomUUID().toString() + ".jpg");

            final FileOutputStream outputStream = new FileOutputStream(file);
            // The ARGB bitmap is flattened to JPEG, so the white background covers the transparent
            // areas of the watermark.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();

            return file.getAbsolutePath();

        } else {
            // 横图，最大宽度950
            int width, height;
            if (outWidth > 950) {
                width = 950;
                // Landscape example: 1920x1080 gives width 950 and height 1080*950/1920 = 534, so
                // the canvas is 1286x714.
                height = outHeight * width / outWidth;
            } else {
                width = outWidth;
                height = outHeight;
            }
            // 左右各延展168
            int w = width + 336;
            // 下方延展180
            int h = height + 180;

            // 绘制海报
            final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // 填充白色
            canvas.drawColor(Color.WHITE);
            // 绘制照片
            Bitmap photo = BitmapFactory.decodeFile(imagePath);
            canvas.drawBitmap(photo, new Rect(0, 0, photo.getWidth(), photo.getHeight()), new Rect(168, 0,
                    width + 168, height), null);
            // 绘制waterMark
            Bitmap waterMark = BitmapFactory.decodeResource(BaseApp.getInstance().getResources(),
                    R.drawable.share_poko_logo);
            int wmWidth = waterMark.getWidth() * 80 / waterMark.getHeight();
            // The watermark is again 80 px tall. In the 1286x714 example it spans y 580 to 660 and
            // leaves 54 px of white below it.
            canvas.drawBitmap(waterMark, new Rect(0, 0, waterMark.getWidth(), waterMark.getHeight()),
                    new Rect((w - wmWidth) / 2, h - 134, (w + wmWidth) / 2, h - 54), null);

            // 保存图片
            File dir = new File(BaseApp.getInstance().getCacheDir(), "share");
            dir.mkdirs();
            File file = new File(dir, UUID.randomUUID().toString() + ".jpg");

            final FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();

            return file.getAbsolutePath();
        }
    }

    /**
     * Wraps composeSharePoster with a loading dialog. width and height must be the source image's
     * real size, taken here from the bounds decode.
     */
    private void prepareShareImage(final String imagePath, int width, int height,
            final Consumer<String> consumer) {
        // The loading dialog is shown before the work starts and is dismissed on both success and
        // error, so it can't stay on screen.
        LoadingDialog.show(activity);
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return composeSharePoster(imagePath, width, height);
            }
        }).compose(RxThreadComposeUtil.<String>create()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String localPath) throws Exception {
                LoadingDialog.dismissDelayed();
                // The consumer may be null. On error it is not called at all: the throwable is
                // only logged under TAG.
                if (consumer != null) {
                    consumer.accept(localPath);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoadingDialog.dismissDelayed();
                LogUtils.tag(TAG).e(throwable);
            }
        });
    }


    /**
     * Uses the same layout and numbers as composeSharePoster but returns the drawn bitmap in
     * memory and writes no file. Any change to the poster layout has to be made in both methods to
     * keep them matching.
     */
    private Bitmap composeShareBitmap(String imagePath, int outWidth, int outHeight) throws Exception {
        if (outWidth < outHeight) {
            // 竖图，最大宽度600
            int width, height;
            if (outWidth > 600) {
                width = 600;
                height = outHeight * width / outWidth;
            } else {
                width = outWidth;
                height = outHeight;
            }
            // 左右各延展60
            int w = width + 120;
            // 下方延展200
            int h = height + 200;

            // 绘制海报
            final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // 填充白色
            canvas.drawColor(Color.WHITE);
            // 绘制照片
            Bitmap photo = BitmapFactory.decodeFile(imagePath);
            canvas.drawBitmap(photo, new Rect(0, 0, photo.getWidth(), photo.getHeight()), new Rect(60, 0,
                    width + 60, height), null);
            // 绘制waterMark
            Bitmap waterMark = BitmapFactory.decodeResource(BaseApp.getInstance().getResources(),
                    R.drawable.share_poko_logo);
            int wmWidth = waterMark.getWidth() * 80 / waterMark.getHeight();
            canvas.drawBitmap(waterMark, new Rect(0, 0, waterMark.getWidth(), waterMark.getHeight()),
                    new Rect((w - wmWidth) / 2, h - 144, (w + wmWidth) / 2, h - 64), null);

            return bitmap;

        } else {
            // 横图，最大宽度950
            int width, height;
            if (outWidth > 950) {
                width = 950;
                height = outHeight * width / outWidth;
            } else {
                width = outWidth;
                height = outHeight;
            }
            // 左右各延展168
            int w = width + 336;
            // 下方延展180
            int h = height + 180;

            // 绘制海报
            final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // 填充白色
            canvas.drawColor(Color.WHITE);
            // 绘制照片
            Bitmap photo = BitmapFactory.decodeFile(imagePath);
            canvas.drawBitmap(photo, new Rect(0, 0, photo.getWidth(), photo.getHeight()), new Rect(168, 0,
                    width + 168, height), null);
            // 绘制waterMark
            Bitmap waterMark = BitmapFactory.decodeResource(BaseApp.getInstance().getResources(),
                    R.drawable.share_poko_logo);
            int wmWidth = waterMark.getWidth() * 80 / waterMark.getHeight();
            canvas.drawBitmap(waterMark, new Rect(0, 0, waterMark.getWidth(), waterMark.getHeight()),
                    new Rect((w - wmWidth) / 2, h - 134, (w + wmWidth) / 2, h - 54), null);

            return bitmap;
        }
    }

    /**
     * Same flow as prepareShareImage, except the consumer receives the composed Bitmap instead of
     * a file path. On error it likewise only dismisses the loading dialog and logs.
     */
    private void loadShareBitmap(final String imagePath, int width, int height,
            final Consumer<Bitmap> consumer) {
        LoadingDialog.show(activity);
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return composeShareBitmap(imagePath, width, height);
            }
        }).compose(RxThreadComposeUtil.<Bitmap>create()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                LoadingDialog.dismissDelayed();
                if (consumer != null) {
                    consumer.accept(bitmap);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoadingDialog.dismissDelayed();
                LogUtils.tag(TAG).e(throwable);
            }
        });
    }


    /**
     * Uploads a poster and passes on its public image URL. It first asks the server for a
     * pre-signed upload URL, then builds the poster, then sends it by PUT-style upload to that
     * URL; each step runs only after the one before succeeds.
     */
    private void uploadShareImage(final String imagePath,
                                  final int width,
                                  final int height,
                                  final Consumer<String> consumer) {
        LoadingDialog.show(activity);

        final long curr = System.currentTimeMillis();
        UserPreSignedFaceUrlReq userPreSignedFaceUrlReq = new UserPreSignedFaceUrlReq();
        // The object key is built from the user id and the current time in milliseconds. Example:
        // user 42 at time 123456 gives "image/game/share/42/123456.jpg".
        userPreSignedFaceUrlReq.objectKey = StringUtils.formatString("image/game/share/%d/%d.jpg",
                UserManager.getUserId(), curr);
        userPreSignedFaceUrlReq.setTId(UserManager.getUserIdModel());

        // A one-element array lets the anonymous flatMap function store the image URL for the
        // final consumer, since captured locals can't be reassigned.
        final String[] imageUrlHolder = new String[1];

        RetrofitManager.getInstance().create(UserApi.class).userGenPreSignedFaceUrl(userPreSignedFaceUrlReq).doOnNext(new Consumer<TafResponse<UserPreSignedFaceUrlRsp>>() {
            @Override
            public void accept(TafResponse<UserPreSignedFaceUrlRsp> response) throws Exception {
                // A nonzero server code becomes a TafException. That ends the stream in the error
                // consumer before any poster is built.
                if (response.getCode() != 0) {
                    throw new TafException(response.getCode());
                }
            }
        }).flatMap(new Function<TafResponse<UserPreSignedFaceUrlRsp>, ObservableSource<Response<ResponseBody>>>() {
            @Override
            public ObservableSource<Response<ResponseBody>> apply(TafResponse<UserPreSignedFaceUrlRsp> response) throws Exception {

                // The poster is built only after the server has granted the URL, so a refused
                // request costs no image work.
                String poster = composeSharePoster(imagePath, width, height);

                RequestBody fileBody =
                        RequestBody.create(MediaType.parse("Content-Type:image/jpeg"),
                                new File(poster));

                // imageUrlHolder is filled before the upload starts, so it is set whenever the
                // success consumer runs.
                imageUrlHolder[0] = response.getData().getImageUrl();

                return RetrofitManager.getInstance().create(UserApi.class).uploadImage(response.getData().getPreSignedFaceUrl(), fileBody);
            }
        }).compose(RxThreadComposeUtil.<Response<ResponseBody>>create())
          .subscribe(new Consumer<Response<ResponseBody>>() {
                         @Override
                         public void accept(Response<ResponseBody> response) throws Exception {
                             LoadingDialog.dismissDelayed();
                             // An HTTP failure from the upload is only logged. The consumer then
                             // gets no URL and is not called.
                             if (response.isSuccessful()) {
                                 if (consumer != null) {
                                     consumer.accept(imageUrlHolder[0]);
                                 }
                             } else {
                                 LogUtils.tag(TAG).e(response);
                             }
                         }
                     },
                  new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception {
                          // Covers a server code error, a poster build error and a network error
                          // alike: the loading dialog is dismissed and the throwable is logged.
                          LoadingDialog.dismissDelayed();
                          LogUtils.tag(TAG).e(throwable);
                      }
                  });
    }

}
