/*
 * Pairs each supported social app with its package name, and getPkgName looks one up by its
 * constant name.
 */
package com.dallevex.omhcg.util;

/**
 * The social apps the app shares to or opens, with their Android package names.
 */
public enum ThirdAppPkgName {
    facebook("com.facebook.katana"),
    messenger("com.facebook.orca"),
    whatsapp("com.whatsapp"),
    instagram("com.instagram.android"),
    twitter("com.twitter.android"),
    line("jp.naver.line.android"),
    vk("com.vkontakte.android");

    public final String pkgName;

    ThirdAppPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * The package of the app with this name (as in name()); null for an unknown name.
     */
    public static String getPkgName(String name) {
        // Matching uses equals on the declared lower-case names, so "whatsapp" gives
        // "com.whatsapp", while "WhatsApp" or null gives null.
        for (ThirdAppPkgName app : values()) {
            if (app.name().equals(name)) {
                return app.pkgName;
            }
        }
        return null;
    }
}
