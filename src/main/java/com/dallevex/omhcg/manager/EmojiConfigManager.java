/*
 * Provides the emoji and quick-text lists for a chat module, taken from a server config. Callers
 * ask for a primary or secondary module by id. The config is reloaded when no config is cached,
 * when the module is missing from it, or when it is more than 30 minutes old. A reload runs
 * loadConfig on an io thread and stores the config and its load time on the main thread.
 * buildModuleConfig then looks up the module's id lists in the config's emoticon and regular_text
 * maps. loadConfig fetches over HTTP and writes the result to emoji_config.json, which it reads
 * back when the fetch fails.
 */
package com.dallevex.omhcg.manager;

import com.crashlytics.android.Crashlytics;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.model.entity.EmojiDef;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.OkHttpUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EmojiConfigManager {
    public static final int TYPE_PRIMARY = 1;
    public static final int ID_PRIMARY = TYPE_PRIMARY;
    public static final int TYPE_SECONDARY = 2;
    public static final int ID_SECONDARY = TYPE_SECONDARY;
    private static final String TAG = "EmojiConfigManager";

    /**
     * The last loaded config. It is only assigned in doOnNext, which runs on the main thread.
     */
    private EmojiDef.Config config;

    /**
     * Time of the last reload, from currentTimeMillis, used for the 30-minute expiry.
     */
    private long configLoadTime;

    private static EmojiConfigManager instance;

    public static EmojiConfigManager getInstance() {
        if (instance == null) {
            synchronized (EmojiConfigManager.class) {
                if (instance == null) {
                    instance = new EmojiConfigManager();
                }
            }
        }
        return instance;
    }

    private EmojiConfigManager() {
    }

    // Fetches the config from the server and caches it to a file; falls back to the cached file on failure
    private EmojiDef.Config loadConfig() {
        // Blocks the calling thread, which is the io scheduler in the reload chain. Any exception
        // in the try block is caught, including one thrown while writing the cache file, and
        // control falls through to the file read, which replaces config.
        EmojiDef.Config config = null;
        try {
            OkHttpClient client = OkHttpUtil.getClient().newBuilder().build();
            Request request = new Request.Builder()
                    .url(BaseConfig.webBaseUrl + "/webapi/emoji_config/" + LanguageUtil.getSystemLanguageCode())
                    .get()
                    .build();

            Response response = client.newCall(request).execute();
            // Any status other than 200 is logged to Crashlytics and thrown, which sends control
            // to the file fallback below.
            if (response.code() == 200) {
                try (Reader reader = response.body().charStream()) {
                    config = GsonUtil.fromJson(reader, EmojiDef.Config.class);
                }
            } else {
                RuntimeException e = new RuntimeException("get emoji config from http return code: " + response.code());
                Crashlytics.logException(e);
                throw e;
            }
            // The file is overwritten on each successful fetch. The URL includes the system
            // language code, so the file holds only the language fetched last.
            try (Writer writer = new FileWriter(new File(BaseApp.getInstance().getFilesDir(), "emoji_config.json"))) {
                GsonUtil.toJson(writer, config, EmojiDef.Config.class);
            }
            return config;
        } catch (Exception e) {
            e.printStackTrace();
        }

        File file = new File(BaseApp.getInstance().getFilesDir(), "emoji_config.json");
        // If the file is missing, the exception is printed and null is returned.
        try {
            config = GsonUtil.fromJson(new FileReader(file), EmojiDef.Config.class);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return config;
    }

    private Observable<EmojiDef.ModuleConfig> getModuleConfigObservable(int moduleType, int moduleId) {
        // The cache is bypassed in three cases: no config, a config without this module, or a
        // config loaded more than 30 minutes ago. For example, a config loaded at 10:00 and asked
        // for at 10:31 is fetched again.
        if (config == null || !hasModule(config, moduleType, moduleId)
                || (System.currentTimeMillis() - configLoadTime) > 1000L * 60 * 30) {
            // Because observeOn(io) follows just, loadConfig runs on an io thread; the second
            // observeOn moves the cache write and the build onto the main thread.
            return Observable.just(1)
                    .observeOn(Schedulers.io())
                    .map(new Function<Integer, EmojiDef.Config>() {
                        @Override
                        public EmojiDef.Config apply(Integer i) throws Exception {
                            return loadConfig();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<EmojiDef.Config>() {
                        @Override
                        public void accept(EmojiDef.Config config) throws Exception {
                            EmojiConfigManager.this.config = config;
                            configLoadTime = System.currentTimeMillis();
                        }
                    })
                    .map(new Function<EmojiDef.Config, EmojiDef.ModuleConfig>() {
                        @Override
                        public EmojiDef.ModuleConfig apply(EmojiDef.Config config) throws Exception {
                            return buildModuleConfig(config, moduleType, moduleId);
                        }
                    })
                    .onErrorReturnItem(new EmojiDef.ModuleConfig());
        }
        // The cached path has no scheduler switch and emits on the subscribing thread.
        return Observable.just(config)
                .map(new Function<EmojiDef.Config, EmojiDef.ModuleConfig>() {
                    @Override
                    public EmojiDef.ModuleConfig apply(EmojiDef.Config config) throws Exception {
                        return buildModuleConfig(config, moduleType, moduleId);
                    }
                });
    }

    public Observable<EmojiDef.ModuleConfig> getSecondaryModuleConfig(int id) {
        return getModuleConfigObservable(TYPE_SECONDARY, id);
    }

    public Observable<EmojiDef.ModuleConfig> getPrimaryModuleConfig(int id) {
        return getModuleConfigObservable(TYPE_PRIMARY, id);
    }

    private static boolean hasPrimaryModule(EmojiDef.Config config, int id) {
        return hasModule(config, TYPE_PRIMARY, id);

    }

    private static boolean hasSecondaryModule(EmojiDef.Config config, int id) {
        return hasModule(config, TYPE_SECONDARY, id);
    }

    /**
     * Returns false for a null config; otherwise it scans module_emoji for the first item matching
     * both type and id.
     */
    private static boolean hasModule(EmojiDef.Config config, int moduleType, int id) {
        boolean has = config != null;

        EmojiDef.Config.Item item = null;

        if (has) {
            for (EmojiDef.Config.Item e : config.module_emoji) {
                if (e.module_type == moduleType && e.module_id == id) {
                    item = e;
                    break;
                }
            }
        }

        has = item != null;

        return has;
    }

    @NonNull
    private static EmojiDef.ModuleConfig buildModuleConfig(EmojiDef.Config config, int moduleType, int id) {
        EmojiDef.ModuleConfig moduleConfig = new EmojiDef.ModuleConfig();
        if (config == null) {
            return moduleConfig;
        }

        EmojiDef.Config.Item item = null;
        for (EmojiDef.Config.Item e : config.module_emoji) {
            if (e.module_type == moduleType && e.module_id == id) {
                item = e;
                break;
            }
        }

        if (item != null) {
            for (int i : item.shortcut_ids) {
                String key = String.valueOf(i);
                if (config.emoji_define.emoticon.containsKey(key))
                    moduleConfig.emojis.add(config.emoji_define.emoticon.get(key));
            }
            for (int i : item.more_ids) {
                String key = String.valueOf(i);
                if (config.emoji_define.emoticon.containsKey(key))
                    moduleConfig.moreEmojis.add(config.emoji_define.emoticon.get(key));
            }
            for (int i : item.regular_text_ids) {
                String key = String.valueOf(i);
                if (config.emoji_define.regular_text.containsKey(key))
                    moduleConfig.texts.add(config.emoji_define.regular_text.get(key));
            }
        }

        return moduleConfig;
    }
}
