/*
 * Holds one shared manager that fronts two on-disk resource stores under the app's files
 * directory: a gift store seeded from a bundled default-effects zip, and a common store that
 * serves effect paths, bitmaps and localized JSON text. Localized text takes this path:
 * setTextAsync runs getLocalizedValue on an io thread, which maps an md5 to a local path, loads
 * that JSON through CommonResource's LRU cache with a network fallback, and picks the entry for
 * the app's language. Back on the main thread, ${name} placeholders are substituted and the result
 * is set as HTML. Both stores keep their md5 lists in SharedPreferences under this class's name.
 */
package com.dallevex.niko.livingroom.manager.resouces;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Html;
import android.util.LruCache;
import android.widget.TextView;

import com.duowan.ark.util.IOUtils;
import com.duowan.ark.util.KLog;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.dallevex.niko.homepage.util.FileStorage;
import com.dallevex.niko.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.niko.livingroom.bean.GiftEffectResourceMd5List;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.niko.usersystem.bean.NikoCountryValueEntity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.http.download.DownloadService;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.FileUtil;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.Singleton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class NikoResourceManager {
    private static Singleton<NikoResourceManager, Void> singleton = new Singleton<NikoResourceManager, Void>() {
        @Override
        protected NikoResourceManager newInstance(Void v) {
            return new NikoResourceManager();
        }
    };

    /**
     * Matches a dollar sign, one or more word characters in braces, e.g. "${name}"; the whole
     * token, braces included, is what placeholder maps must use as keys.
     */
    private static Pattern PLACEHOLDER_PATTERN = Pattern.compile("[$]\\{\\w+\\}");

    private GiftResource giftResource;

    private CommonResource commonResource;

    private NikoDownloader downloader = new NikoDownloader();

    public static NikoResourceManager getInstance() {
        return singleton.getInstance();
    }

    private NikoResourceManager() {
    }

    /**
     * Prepares the gift and common resource folders; the gift folder gets the bundled default
     * effects on first use.
     */
    public void init() {
        // Repeated init calls reuse the existing gift store instead of building it again.
        if (giftResource == null) {
            giftResource = new GiftResource();
        }
        // Forces the common store, and so its JSON cache, to exist before first use.
        getCommonResource();
    }

    public void clearResources() {
        try {
            String dirPath = FileStorage.getFile(FileStorage.Location.SDCard).getParentFile().getAbsolutePath() + String.format("/%s/resources", BaseApp.getInstance().getPackageName());
            String giftDirPath = FileStorage.getFile(FileStorage.Location.SDCard).getParentFile().getAbsolutePath() + String.format("/%s/gift", BaseApp.getInstance().getPackageName());
            FileUtil.delFolder(dirPath);
            FileUtil.delFolder(giftDirPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void downloadResource(GiftEffectResourceMd5List.Data data, String categoryId) {
        downloader.download(data, categoryId);
    }

    /**
     * 根据礼物id获取礼物特效动画资源
     */
    public GiftAnimationEffectPath getEffectPath(String giftId) {
        // A null or empty id returns null without creating the common store.
        return CommonUtil.isEmpty(giftId) ? null : getCommonResource().getEffectPath(giftId);
    }

    /**
     * md5 没用上，保留
     */
    public GiftAnimationEffectPath getEffectPath(String objId, String md5) {
        // The md5 argument is ignored; lookup goes by object id only.
        return getEffectPath(objId);
    }

    /**
     * 从公共资源加载图片
     */
    public Bitmap loadBitmap(String favicon) {
        return getCommonResource().loadBitmap(favicon);
    }

    /**
     * Disposing the returned handle stops a pending result from reaching the view; on error the
     * text is left unchanged and only the message is logged.
     */
    public Disposable setTextAsync(TextView textView, String md5, String url, String bindKey, Map<String, String> placeholders) {
        // The three arguments travel as one array so a single-item stream can carry them to the io
        // thread, where a network read is allowed.
        return Observable.just(new String[]{md5, url, bindKey})
                .map(strings -> resolveLocalizedValue(strings))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> setHtmlText(textView, placeholders, value), NikoResourceManager::logError);
    }

    private String resolveLocalizedValue(String[] strings) throws Exception {
        return getLocalizedValue(strings[0], strings[1], strings[2]);
    }

    private static void setHtmlText(TextView textView, Map placeholders, String value) throws Exception {
        // An empty result leaves whatever text the view already shows.
        if (!CommonUtil.isEmpty(value)) {
            textView.setText(Html.fromHtml(replacePlaceholders(value, placeholders)));
        }
    }

    private static void logError(Throwable t) throws Exception {
        KLog.error(t.getMessage());
    }


    /**
     * Returns "" when the md5 has no local path, the JSON cannot be loaded, bindKey is absent, or
     * no entry matches. Example: app language id "3" and entries [{langId 1}, {langId 3, value
     * "Hola"}] give "Hola"; the first match wins.
     */
    public String getLocalizedValue(String md5, String url, String bindKey) {
        String localPath = GiftResourceUtil.getLocalPath(md5);
        if (CommonUtil.isEmpty(localPath)) {
            return "";
        }

        // The url is only used on a cache miss off the main thread.
        JsonObject json = getCommonResource().loadJsonObject(url, localPath);
        if (json == null) {
            return "";
        }

        if (json.has(bindKey)) {
            List<NikoCountryValueEntity> jsonElementList = GsonUtil.getInstance()
                    .fromJson(json.get(bindKey), new TypeToken<List<NikoCountryValueEntity>>() {
                    }.getType());

            String key = UserRegionLanguageMgr.getAppLanguageId();
            for (NikoCountryValueEntity entity : jsonElementList) {
                if (key.equals(String.valueOf(entity.getLangId()))) {
                    return entity.getValue();
                }
            }
        }

        return "";
    }

    /**
     * Same language matching, but on a raw JSON array string; malformed JSON is logged and gives
     * "", and a null parse result also gives "".
     */
    public static String parseLocalizedValue(String jsonStr) {
        try {
            List<NikoCountryValueEntity> jsonElementList = GsonUtil.getInstance()
                    .fromJson(jsonStr, new TypeToken<List<NikoCountryValueEntity>>() {
                    }.getType());

            String key = UserRegionLanguageMgr.getAppLanguageId();
            if (jsonElementList != null) {
                for (NikoCountryValueEntity entity : jsonElementList) {
                    if (key.equals(String.valueOf(entity.getLangId()))) {
                        return entity.getValue();
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            KLog.error(e.getMessage());
        }

        return "";
    }

    public static String replacePlaceholders(String source, Map<String, String> placeholders) {
        // A null or empty source, or a null map, comes back unchanged.
        if (CommonUtil.isEmpty(source) || placeholders == null) {
            return source;
        }

        Matcher matcher = PLACEHOLDER_PATTERN.matcher(source);
        StringBuffer builder = new StringBuffer(source.length());
        // Replacement stops at the first placeholder missing from the map, and appendTail copies
        // the rest verbatim. Example: "${a} ${b} ${a}" with only "${a}" mapped to "X" gives "X
        // ${b} ${a}".
        while (matcher.find()) {
            String key = matcher.group();
            if (placeholders.containsKey(key)) {
                // 替换值按字面量处理，避免其中的 $ 或 \ 被当作分组引用
                matcher.appendReplacement(builder, Matcher.quoteReplacement(placeholders.get(key)));
            } else {
                break;
            }
        }

        return matcher.appendTail(builder).toString();
    }

    /**
     * Created on first use, whether reached through init or any lookup.
     */
    private CommonResource getCommonResource() {
        if (commonResource == null) {
            commonResource = new CommonResource();
        }

        return commonResource;
    }

    /**
     * Common store rooted at files/activity/resources; it has no local md5 list and reads its list
     * only from preferences.
     */
    static class CommonResource extends NikoResource {
        private static final String COMMON_MD5_KEY = "common_md5_json";
        private static final String COMMON_ROOT_PATH = BaseApp.getInstance().getFilesDir().getAbsolutePath()
                + File.separator + "activity"
                + File.separator + "resources";

        private GiftEffectResourceMd5List cachedMd5List;

        private CommonResource() {
            super(COMMON_ROOT_PATH);
            // The cache must exist before loadJsonObject is first called.
            initJsonCache();
        }

        @Override
        GiftEffectResourceMd5List loadLocalMd5List() {
            return null;
        }

        @Override
        GiftEffectResourceMd5List loadRemoteMd5List() {
            // Memoized: after one successful read, later preference changes are not seen here.
            // When nothing is stored it returns null and tries preferences again on the next call.
            if (cachedMd5List != null) {
                return cachedMd5List;
            }

            String json = SharedPreferenceManager.getString(NikoResourceManager.class.getName(), COMMON_MD5_KEY, (String) null);
            if (json != null) {
                cachedMd5List = GsonUtil.fromJson(json, GiftEffectResourceMd5List.class);
            }

            return cachedMd5List;
        }


        /**
         * Replaces the entries in place, so anyone holding cachedMd5List.data sees the new list.
         * Nothing is written back to preferences, and md5List.data must not be null.
         */
        private void updateMd5List(GiftEffectResourceMd5List md5List) {
            if (cachedMd5List == null) {
                cachedMd5List = new GiftEffectResourceMd5List();
            }

            if (cachedMd5List.data == null) {
                cachedMd5List.data = new ArrayList<>(md5List.data);
            } else {
                cachedMd5List.data.clear();
                cachedMd5List.data.addAll(md5List.data);
            }
        }

        /**
         * Linear scan returning the first entry whose md5 equals the argument; an empty argument
         * returns null.
         */
        GiftEffectResourceMd5List.Data findDataByMd5(String favicon) {
            if (CommonUtil.isEmpty(favicon)) {
                return null;
            }

            List<GiftEffectResourceMd5List.Data> list = loadRemoteMd5List() != null ? loadRemoteMd5List().data : null;
            if (list != null) {
                for (GiftEffectResourceMd5List.Data data : list) {
                    if (data.md5.equals(favicon)) {
                        return data;
                    }
                }
            }
            return null;
        }

        private LruCache<String, JsonObject> jsonCache;

        void initJsonCache() {
            // Budget is a thirty-second of the per-app memory class, in bytes. Example: memory
            // class 256 gives 256 × 1048576 / 32 = 8388608 bytes.
            long maxMemory = (((ActivityManager) BaseApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE))
                    .getMemoryClass() * 1024L * 1024L) / 32L;

            jsonCache = new LruCache<String, JsonObject>((int) maxMemory) {
                @Override
                protected JsonObject create(String key) {
                    // Runs on a cache miss inside get, reading the path from disk; a null result
                    // is not stored, so the next get tries the file again.
                    return loadJsonFile(key);
                }

                @Override
                protected int sizeOf(String key, JsonObject json) {
                    return sizeOfJson(key, json);
                }


                protected int sizeOfJson(String key, JsonObject json) {
                    // Size is the byte length of the serialized JSON, which matches the byte
                    // budget above.
                    return json == null ? 0 : json.toString().getBytes().length;
                }

                protected JsonObject loadJsonFile(String filepath) {
                    try {
                        JsonReader reader = new JsonReader(new FileReader(filepath));
                        return GsonUtil.getInstance().fromJson(reader, JsonObject.class);
                    } catch (Exception e) {
                        // Any read or parse failure is logged, and null is returned.
                        KLog.error("fail to load language json from " + filepath + "\n info:" + e.getMessage());
                    }

                    return null;
                }
            };
        }

        JsonObject loadJsonObject(String url, String path) {
            // Disk-backed cache first; the network is tried only when that misses, the thread is
            // not the main looper, and the url is valid.
            JsonObject json = jsonCache.get(path);
            if (json == null
                    && Looper.myLooper() != Looper.getMainLooper()
                    && CommonUtil.isUrl(url)) {
                InputStream inputStream = null;
                try {
                    // execute blocks the calling thread, which is why the main-thread check above
                    // is needed; "bytes=0-" asks for the whole body.
                    ResponseBody responseBody = RetrofitManager.getInstance().create(DownloadService.class)
                            .downloadAsync("bytes=0-", url)
                            .execute().body();
                    inputStream = responseBody.byteStream();
                    if (inputStream == null) {
                        return json;
                    }
                    String data = FileUtil.readFile(inputStream);
                    json = GsonUtil.fromJson(data, JsonObject.class);
                    // The downloaded JSON is returned but not put in the cache; it is written to
                    // the path on an io thread, so a later miss loads it from disk.
                    Observable.just(path)
                            .subscribeOn(Schedulers.io())
                            .subscribe(path1 ->
                                            writeToFile(path1, new ByteArrayInputStream(data.getBytes()))
                                    , e -> logError(e));
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed on every path, including the early return and
                    // IOException.
                    IOUtils.close(inputStream);
                }
            }

            return json;
        }


        private static void writeToFile(String path, InputStream inputStream) throws Exception {
            FileUtil.writeFileSdcard(inputStream, path);
        }

        private static void logError(Throwable t) throws Exception {
            KLog.error(t.getMessage());
        }
    }

    /**
     * Gift store rooted at files/activity/gift.
     */
    static class GiftResource extends NikoResource {
        private static final String LOCAL_MD5_KEY = "local_md5_json";
        private static final String GIFT_ROOT_PATH = BaseApp.getInstance().getFilesDir().getAbsolutePath()
                + File.separator + "activity"
                + File.separator + "gift";

        private GiftResource() {
            super(GIFT_ROOT_PATH);
        }

        @Override
        protected void onReady() {
            // The base readiness step runs first, and then the bundled zip is seeded if the store
            // lacks it.
            super.onReady();
            if (!isResourceExists("gift_effect_default2.zip")) {
                InputStream fin = null;
                try {
                    fin = BaseApp.getInstance().getAssets().open("gift_effect_default2.zip");
                    String filepath = resolvePath("gift_effect_default2.zip");
                    // Unzip and delete of the copied zip happen only if the copy succeeded; the
                    // debug line logs either way.
                    if (FileUtil.writeFileSdcard(fin, filepath)) {
                        FileUtil.unZipFile(filepath);
                        FileUtil.deleteFile(filepath);
                    }
                    KLog.debug("copy default animation to " + filepath);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    IOUtils.close(fin);
                }
            }
        }

        @Override
        GiftEffectResourceMd5List loadRemoteMd5List() {
            // Reads preferences afresh on every call, unlike the memoized common store.
            String json = SharedPreferenceManager.getString(NikoResourceManager.class.getName(),
                    LOCAL_MD5_KEY, (String) null);
            if (json != null) {
                return GsonUtil.fromJson(json, GiftEffectResourceMd5List.class);
            }

            return null;
        }

        @Override
        GiftEffectResourceMd5List loadLocalMd5List() {
            // No local md5 list is kept for gifts.
            return null;
        }
    }
}
