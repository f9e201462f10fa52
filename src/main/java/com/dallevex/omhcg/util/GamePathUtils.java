/*
 * Builds File locations under the app's files directory: "games", its "game" and "patch"
 * subfolders, and per-game folders and files inside "game". Only ensureDirs creates anything; the
 * getters just compose paths.
 */
package com.dallevex.omhcg.util;

import com.dallevex.omhcg.base.BaseApp;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class GamePathUtils {
    private static final String GAME_DIR_NAME = "game";
    private static final String PATCH_DIR_NAME = "patch";

    /**
     * Creates "games" and "games/game" but not the patch folder; failures are only printed.
     */
    public static void ensureDirs() {
        try {
            FileUtils.forceMkdir(getGamesDir());
            FileUtils.forceMkdir(getGameDir());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File getGamesDir() {
        return new File(BaseApp.getInstance().getFilesDir(), "games");
    }

    public static File getPatchDir() {
        return new File(getGamesDir(), PATCH_DIR_NAME);
    }

    public static File getGameDir() {
        return new File(getGamesDir(), GAME_DIR_NAME);
    }

    /**
     * Uses the decimal gameId as folder name, so 7 gives games/game/7.
     */
    public static File getGameIdDir(long gameId) {
        return new File(getGameDir(), String.valueOf(gameId));
    }

    public static File getGameFile(long gameId, String file) {
        return new File(getGameIdDir(gameId), file);
    }
}
