/*
 * Picks each address by PokoEnv.isOfficial() on every call, with nothing cached, so a change of
 * environment applies to the next call. Each method holds an official and a test string.
 * audioPkRuleUrl builds on webArticleUrl, appending "/pk/rule" to the site root in either
 * environment.
 */
package huya.com.libcommon.env;

import com.dallevex.omhcg.util.PokoEnv;

/**
 * The live module's addresses for the environment the app runs in (official or test, as
 * {@link PokoEnv} decides).
 */
public class NikoEnv {

    private NikoEnv() {
    }

    public static boolean isOfficial() {
        return PokoEnv.isOfficial();
    }

    public static String giftConfigUrl() {
        return isOfficial() ? "https://cdn.example/niko/gift/config.json" : "https://cdn-test.example/niko/gift/config.json";
    }

    public static String webArticleUrl() {
        return isOfficial() ? "https://m.site.example" : "https://m-test.site.example";
    }

    /**
     * Host of the live websocket.
     */
    public static String ws_host() {
        return isOfficial() ? "ws.example" : "ws-test.example";
    }

    public static String audioPkRuleUrl() {
        return webArticleUrl() + "/pk/rule";
    }
}
