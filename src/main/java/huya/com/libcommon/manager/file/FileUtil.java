/*
 * Returns the external cache dir, or the internal one when getExternalCacheDir() gives null, and
 * creates the folder if it is missing.
 */
package huya.com.libcommon.manager.file;

import com.dallevex.omhcg.base.BaseApp;

import java.io.File;

/**
 * Where the app keeps temporary files (crops, screenshots): the external cache when mounted,
 * else the internal one.
 */
public class FileUtil {

    private FileUtil() {
    }

    public static File getCacheDir() {
        File dir = BaseApp.getInstance().getExternalCacheDir();
        if (dir == null) {
            dir = BaseApp.getInstance().getCacheDir();
        }
        // The folder is created only when absent; the same File is returned either way.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
