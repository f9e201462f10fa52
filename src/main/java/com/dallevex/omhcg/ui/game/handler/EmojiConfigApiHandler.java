/*
 * Serves one asynchronous call, getEmojiConfig. It loads the primary emoji module configuration
 * for the moduleId given at construction, serializes it to JSON on an io thread, and sends it back
 * to the game on the main thread. handleAndReturn returns null for every name, since no
 * synchronous call is supported.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.duowan.ark.util.json.JsonUtils;
import com.dallevex.omhcg.manager.EmojiConfigManager;
import com.dallevex.omhcg.model.entity.EmojiDef;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class EmojiConfigApiHandler extends ApiHandler{

    private int moduleId;
    public EmojiConfigApiHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface, int moduleId) {
        super(lifecycle, appCallInterface);
        this.moduleId = moduleId;
    }

    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{
                "getEmojiConfig"
        };
    }

    @Override
    public String handleAndReturn(String funcName, String jsonArg) {
        return null;
    }

    @Override
    public void handle(final String funcName, final int type, String jsonArg) {
        if (TextUtils.equals(funcName, "getEmojiConfig")) {
            // observeOn(io) before map keeps JSON serialization off the main thread.
            // bindUntilDestroy drops the result once the lifecycle is destroyed, and then the game
            // gets no callback.
            EmojiConfigManager.getInstance().getPrimaryModuleConfig(moduleId)
                    .observeOn(Schedulers.io())
                    .map(new Function<EmojiDef.ModuleConfig, String>() {
                        @Override
                        public String apply(EmojiDef.ModuleConfig moduleConfig) throws Exception {
                            return JsonUtils.toJson(moduleConfig);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycle.bindUntilDestroy())
                    .subscribe(new Consumer<String>() {
                @Override
                public void accept(String configJsonStr) throws Exception {
                    // 通知游戏
                    appCallInterface.invokeCallback("notifyEmojiConfig", type, configJsonStr);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On error the game receives nothing; the failure is only logged to
                    // Crashlytics.
                    Crashlytics.logException(throwable);
                }
            });

        }
    }

}
