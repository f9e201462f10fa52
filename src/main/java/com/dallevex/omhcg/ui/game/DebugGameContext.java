/*
 * Process-wide static settings for a debug game start; callers write the fields directly, and
 * reset puts most of them back to their starting values.
 */
package com.dallevex.omhcg.ui.game;

import com.dallevex.omhcg.base.language.LanguageUtil;

public class DebugGameContext {

    /**
     * 是否是调试模式
     */
    public static boolean enabled = false;

    /**
     * 游戏模式枚举;
     */
    public static Integer gameMode = 0;

    /**
     * 游戏的key;
     */
    public static String gameId = null;

    /**
     * 登录的Token;
     */
    public static String token = null;


    /**
     * 用户uid;
     */
    public static String uid = null;

    /**
     * debug单机模式页面语言
     */
    public static String language = LanguageUtil.getSystemLanguageLcid();

    public static boolean debugFlag = false;

    /**
     * uid and debugFlag keep whatever was last assigned, and language is read from LanguageUtil
     * again, so a system language change since class load is picked up.
     */
    public static void reset() {
        enabled = false;
        gameMode = 0;
        gameId = null;
        token = null;
        language = LanguageUtil.getSystemLanguageLcid();
    }

}
