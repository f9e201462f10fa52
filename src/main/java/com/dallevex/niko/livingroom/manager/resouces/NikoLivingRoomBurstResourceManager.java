/*
 * Downloads live-room bonus animation packages and caches them in an app-private
 * activity/animation folder, with each package named after its md5. loadBonusCartoons asks the
 * server for the list and starts a download for each entry. downloadCartoon, which callers can
 * also use directly with a timeout and callbacks, runs startDownload. startDownload checks the url
 * and md5, skips the network when isCartoonCached finds the file or extracted folder, and
 * otherwise fetches the body so saveCartoon can write it and unpack .zip or .rar archives. Either
 * way the item is mapped to a GiftAnimationEffectPath under <md5>/images and <md5>/data.json and
 * handed to the caller's consumers on the main thread.
 */
package com.dallevex.niko.livingroom.manager.resouces;

import android.text.TextUtils;
import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.LiveRoomBonusCartoon;
import com.duowan.Show.QueryLiveRoomBonusCartoonReq;
import com.duowan.Show.QueryLiveRoomBonusCartoonRsp;
import com.duowan.ark.util.IOUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.config.serviceapi.api.ConfigUpdateService;
import com.dallevex.niko.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.niko.livingroom.serviceapi.api.NikoLivingRoomBurstService;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.FileUtil;
import huya.com.libcommon.utils.Singleton;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class NikoLivingRoomBurstResourceManager {

    private static final String TAG = "NikoLivingRoomBurstResourceManager";
    /**
     * Computed once at class load from the application's files directory; every cached file and
     * extracted folder sits directly inside it.
     */
    private static final String ANIMATION_DIR = BaseApp.getInstance().getFilesDir().getAbsolutePath() + File.separator + "activity" + File.separator + "animation";
    /**
     * One worker thread, so the validation and cache-check steps of overlapping startDownload
     * calls run one after another.
     */
    private static final int THREAD_COUNT = 1;
    /**
     * Builds the shared manager lazily on the first getInstance call; no key is needed, hence
     * Void.
     */
    private static Singleton<NikoLivingRoomBurstResourceManager, Void> instance = new Singleton<NikoLivingRoomBurstResourceManager, Void>() {

        @Override
        protected NikoLivingRoomBurstResourceManager newInstance(Void key) {
            return new NikoLivingRoomBurstResourceManager();
        }
    };
    private ExecutorService executor;
    /**
     * Created on the first startDownload call and then reused; requestDownload relies on
     * startDownload having set it.
     */
    private ConfigUpdateService configUpdateService;

    private NikoLivingRoomBurstResourceManager() {
        executor = Executors.newFixedThreadPool(THREAD_COUNT);
        // Creating the folder up front gives later writes into ANIMATION_DIR an existing parent.
        ensureDir(ANIMATION_DIR);
    }

    public static NikoLivingRoomBurstResourceManager getInstance() {
        return instance.getInstance();
    }

    public void loadBonusCartoons() {

        // query the live room bonus cartoon config
        QueryLiveRoomBonusCartoonReq request = new QueryLiveRoomBonusCartoonReq();
        request.tId = UdbUtil.createRequestUserId();

        RetrofitManager.getInstance().create(NikoLivingRoomBurstService.class)
                .queryLiveRoomBonusCartoon(request)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<QueryLiveRoomBonusCartoonRsp>() {

                    @Override
                    public void accept(QueryLiveRoomBonusCartoonRsp response) throws Exception {
                        // Downloads start only for status 1 with a non-empty list; any other
                        // response is dropped without a log line.
                        if (response.iStatus == 1 && response.vLiveRoomBonusCartoonList != null && response.vLiveRoomBonusCartoonList.size() > 0) {
                            for (LiveRoomBonusCartoon item : response.vLiveRoomBonusCartoonList) {
                                KLog.info("md5 is " + item.sCartoonUrlMd5 + ",url is " + item.sCartoonUrl);
                                // A timeout of 0 means no download timeout. Results are only
                                // logged, and the returned Disposable is not kept, so these
                                // downloads cannot be cancelled from here.
                                NikoLivingRoomBurstResourceManager.getInstance().downloadCartoon(item, 0,
                                        path -> logPath(path),
                                        error -> logError(error));
                            }
                        }
                    }

                    private void logPath(GiftAnimationEffectPath path) throws Exception {
                        KLog.info("query burst LiveRoomBonusCartoon giftAnimationEffectPath json is " + path.json + ",imagesFolder is " + path.imagesFolder);
                    }

                    private void logError(Throwable error) throws Exception {
                        KLog.error(error.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    // Failures of the config query itself end here with only an error log.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.error(throwable.getMessage());
                    }
                });
    }

    /**
     * Returns the subscription so the caller can dispose it to stop receiving results; timeout is
     * in minutes and applies only when positive.
     */
    public Disposable downloadCartoon(LiveRoomBonusCartoon item, int timeout, Consumer<GiftAnimationEffectPath> onGiftEffectDownloadSucceed, Consumer<Throwable> onGiftEffectDownloadError) {
        return startDownload(item, timeout, onGiftEffectDownloadSucceed, onGiftEffectDownloadError);
    }

    /**
     * Example: with md5 "abc" and a .zip url, the item counts as cached when the folder
     * ANIMATION_DIR/abc exists, since the archive is deleted after unpacking; with a non-archive
     * url, the plain file ANIMATION_DIR/abc must exist.
     */
    private boolean isCartoonCached(LiveRoomBonusCartoon liveRoomBonusCartoon) {
        String localPath = getLocalPath(liveRoomBonusCartoon);
        if (isArchive(liveRoomBonusCartoon.sCartoonUrl)) {
            String parent = localPath.substring(0, localPath.lastIndexOf("."));
            return FileUtil.isDirExists(parent);
        } else {
            return FileUtil.isFileExists(localPath);
        }
    }

    /**
     * The result depends only on the md5, so it is the same for a cache hit and a fresh download;
     * it does not check that images or data.json exist.
     */
    private GiftAnimationEffectPath buildEffectPath(LiveRoomBonusCartoon liveRoomBonusCartoon) {
        final GiftAnimationEffectPath res = new GiftAnimationEffectPath();
        String localPath = getLocalPath(liveRoomBonusCartoon);
        String parent = ANIMATION_DIR + File.separator + liveRoomBonusCartoon.sCartoonUrlMd5;
        res.imagesFolder = parent + File.separator + "images";
        res.json = parent + File.separator + "data.json";
        return res;
    }

    private void ensureDir(String path) {
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    private String getLocalPath(LiveRoomBonusCartoon item) {
        // Archives keep their extension (".zip" or ".rar"); any other url is saved under the
        // bare md5.
        if (isArchive(item.sCartoonUrl)) {
            // The suffix is cut from the url, so ".../gift.zip" with md5 "abc" becomes
            // ANIMATION_DIR/abc.zip.
            return ANIMATION_DIR + File.separator + item.sCartoonUrlMd5 + item.sCartoonUrl.substring(item.sCartoonUrl.lastIndexOf("."));
        } else {
            return ANIMATION_DIR + File.separator + item.sCartoonUrlMd5;
        }
    }

    /**
     * Clears what an earlier download left behind: the extracted folder for archives, otherwise
     * the plain file and any folder at that same path.
     */
    private void deleteCartoon(LiveRoomBonusCartoon item) {
        String localPath = getLocalPath(item);
        if (isArchive(item.sCartoonUrl)) {
            String unzipDir = localPath.substring(0, localPath.lastIndexOf("."));
            FileUtil.delFolder(unzipDir);
        } else {
            FileUtil.deleteFile(localPath);
            FileUtil.delFolder(localPath);
        }
    }

    /**
     * Case-sensitive suffix test, so a url ending in ".ZIP" is handled as a plain file.
     */
    private static boolean isArchive(String url) {
        return url.endsWith(".zip") || url.endsWith(".rar");
    }

    /**
     * Resolves the name against ANIMATION_DIR canonically and accepts it only as a direct child
     * with the same name. "abc" passes, while "../abc" and "a/b" fail because the parent differs,
     * and an IOException counts as a failure. This keeps the md5, which is used as a file name,
     * from pointing outside the animation folder.
     */
    private static boolean isFileNameInAnimationDir(String name) {
        try {
            File base = new File(ANIMATION_DIR).getCanonicalFile();
            File file = new File(base, name).getCanonicalFile();
            return base.equals(file.getParentFile()) && file.getName().equals(name);
        } catch (IOException e) {
            return false;
        }
    }

    private Disposable startDownload(LiveRoomBonusCartoon item, int timeout, Consumer<GiftAnimationEffectPath> onGiftEffectDownloadSucceed, Consumer<Throwable> onGiftEffectDownloadError) {
        if (configUpdateService == null) {
            configUpdateService = RetrofitManager.getInstance().create(ConfigUpdateService.class);
        }

        // Because of subscribeOn, the checks in the first flatMap run on the single executor
        // thread; both the success and the error consumer are called on the Android main thread.
        return Observable.just(item)
                .flatMap(new Function<LiveRoomBonusCartoon, ObservableSource<LiveRoomBonusCartoon>>() {
                    @Override
                    public ObservableSource<LiveRoomBonusCartoon> apply(LiveRoomBonusCartoon item) throws Exception {
                        // Each guard logs and returns null, not an observable, when the url or md5
                        // is empty or the md5 is not a plain file name.
                        if (TextUtils.isEmpty(item.sCartoonUrl)) {
                            KLog.error("url is null");
                            return null;
                        }

                        if (TextUtils.isEmpty(item.sCartoonUrlMd5)) {
                            KLog.error("md5 is null");
                            return null;
                        }

                        if (!isFileNameInAnimationDir(item.sCartoonUrlMd5)) {
                            KLog.error("md5 is invalid");
                            return null;
                        }

                        // A cache hit skips the network and goes straight to building the effect
                        // path.
                        if (isCartoonCached(item)) {
                            KLog.info(item.sCartoonUrl + " is exist");
                            return Observable.just(item);
                        }

                        return requestDownload(item, timeout);
                    }
                })
                .flatMap(new Function<LiveRoomBonusCartoon, ObservableSource<GiftAnimationEffectPath>>() {
                    @Override
                    public ObservableSource<GiftAnimationEffectPath> apply(LiveRoomBonusCartoon item) throws Exception {
                        return Observable.just(buildEffectPath(item));
                    }
                })
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onGiftEffectDownloadSucceed, onGiftEffectDownloadError);
    }

    /**
     * Pairs the response body with the item so saveCartoon gets both; just(item) emits once, so
     * only one body is used. With timeout 2, the download fails with an error if no body arrives
     * within two minutes.
     */
    private Observable<LiveRoomBonusCartoon> requestDownload(LiveRoomBonusCartoon item, int timeout) {
        Observable<ResponseBody> download = configUpdateService.download(item.sCartoonUrl);
        if (timeout > 0) {
            download = download.timeout(timeout, TimeUnit.MINUTES, Schedulers.io());
        }
        return Observable.zip(download, Observable.just(item), (responseBody, i) -> saveCartoon(responseBody, i));
    }

    /**
     * Returns the item on success and null on any failure. The finally block closes the stream and
     * deletes the written file unless it is a plain, non-archive file that was saved, so no
     * archive, whether failed or extracted, stays on disk.
     */
    private LiveRoomBonusCartoon saveCartoon(ResponseBody body, LiveRoomBonusCartoon item) throws Exception {
        KLog.info(item.sCartoonUrl + " start download");

        String url = item.sCartoonUrl;
        if (TextUtils.isEmpty(url)) {
            KLog.error("url is null");
            return null;
        }
        InputStream is = null;
        String path = null;
        // Set only on the non-archive success path; finally uses it to decide whether the written
        // file stays.
        boolean keepFile = false;
        try {
            is = body.byteStream();
            KLog.info(String.format("%s , size:%s", url, String.valueOf(body.contentLength())));
            path = getLocalPath(item);

            // Removes the previous copy first so isCartoonCached cannot take a stale extracted
            // folder for the new content.
            deleteCartoon(item);

            boolean isWriteSuccess = FileUtil.writeFileSdcard(is, path);
            if (!isWriteSuccess) {
                KLog.error("write file Failed! savePath=" + path);
                return null;
            }

            KLog.info(item.sCartoonUrl + " end download");

            if (isArchive(item.sCartoonUrl)) {
                // Success is reported in first; on failure the method returns null and finally
                // deletes the archive.
                Pair<Boolean, String> pair = FileUtil.unZipFile2(path);
                boolean unzipSuccess = pair.first;
                if (unzipSuccess) {
                    LogUtils.i("url=%s \npath=%s \nzipPath=%s \ndownload success!", url, path, pair.second);
                    // Once unpacked, the archive is no longer needed, because caching is judged by
                    // the extracted folder.
                    FileUtil.deleteFile(path);
                } else {
                    KLog.error("unzip file failed! savePath=" + path);
                    return null;
                }
            } else {
                LogUtils.i("url=%s \npath=%s \ndownload success!", url, path);
                keepFile = true;
            }

            return item;
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, e);
            KLog.warn(TAG, "%s , download Failed!", url);
        } finally {
            IOUtils.close(is);
            if (!TextUtils.isEmpty(path) && !keepFile) {
                //清理缓存
                FileUtil.deleteFile(path);
            }
        }
        return null;
    }
}
