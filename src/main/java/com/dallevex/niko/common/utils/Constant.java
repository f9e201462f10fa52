/*
 * Holds constants of the live module. The path fields are computed once, when the class loads,
 * from the app's files dir, or from the JVM temp dir if no application instance exists yet.
 */
package com.dallevex.niko.common.utils;

import android.content.Context;

import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.env.NikoEnv;

import java.io.File;

/**
 * Constants of the live module: the kinds of user privileges (UserActivityPrivilege.iTypeId),
 * and where gift resources are kept (under the app's files dir) and where their effect list is
 * fetched.
 */
public class Constant {

    /**
     * Privilege kinds by their iTypeId. (The room level icon is 2, the noble bullet 11, the chat
     * bubble 12, the data card 13, the room background 14 and the dynamic avatar frame 15.)
     */
    public enum PrivilegeType {
        MEDAL(1),
        AVATAR_WIDGET(3),
        ENTRY_EFFECT(4),
        FANS_MEDAL(5),
        DYNAMIC_AVATAR_WIDGET(15);

        private final int type;

        PrivilegeType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Static initialisation runs filesDir() the first time Constant is used. If that happens
     * before the application exists, the paths point into the temp dir for the rest of the
     * process.
     */
    public static final String GIFT_RESOURCE_DIR = filesDir() + File.separator + "gift" + File.separator + "resource";
    public static final String GIFT_EFFECT_DIR = filesDir() + File.separator + "gift" + File.separator + "effect";
    /** The list (name and md5) of the gift resources kept locally. */
    public static final String GIFT_RESOURCE_LIST_FILE = filesDir() + File.separator + "gift" + File.separator + "resource_list.json";
    /** The list of gift effect resources to fetch. */
    public static final String GIFT_EFFECT_CONFIG_URL = NikoEnv.giftConfigUrl().replace("config.json", "effect_config.json");

    private static String filesDir() {
        Context context = BaseApp.getInstance();
        // Falls back to the java.io.tmpdir property whenever BaseApp.getInstance() returns null.
        return context != null ? context.getFilesDir().getAbsolutePath() : System.getProperty("java.io.tmpdir");
    }
}
