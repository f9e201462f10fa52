/*
 * Opens and caches ObjectBox stores: one common store in the library's default location, and one
 * store per user under the app's private "databases" directory, in a subfolder named from the
 * current user id. The lazily created singleton's constructor opens both. openUserBoxStore can be
 * called again later to switch the user store. Earlier user stores stay cached in a map keyed by
 * folder name, so switching back reuses the open instance. The DAOs get their boxes through
 * getUserBox or getCommonBox, which return null while the matching store is unopened.
 */
package com.dallevex.omhcg.model.db;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.getkeepsafe.relinker.ReLinker;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.model.db.table.MyObjectBox;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.exception.DbException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DBManager {
    public static final String DB_NAME = "omhcgdb";
    private BoxStore userBoxStore;
    private BoxStore commonBoxStore;
    private static DBManager instance;
    /**
     * Keyed by folder name such as "db_42". Entries are only ever added here, so every user store
     * opened in this process stays open and can be reused.
     */
    private Map<String, BoxStore> userBoxStores = new HashMap<>();

    /**
     * Passed to the builder in kilobytes: 34603008 / 1024 = 33792.
     */
    private static final long MAX_SIZE_BYTES = 34603008L;

    private DBManager() {
        openUserBoxStore();
    }

    public static DBManager getInstance() {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager();
                }
            }
        }

        return instance;
    }

    public void openUserBoxStore() {
        // The common store does not depend on the user id and is opened at most once, before any
        // user store is selected.
        openCommonBoxStore();
        long currentUserId = UserManager.getUserId();
        // Zero or negative ids map to 0, so an id of -1 uses folder "db_0", the same folder as
        // every other non-positive id.
        currentUserId = currentUserId > 0 ? currentUserId : 0;
        File baseDir = BaseApp.getInstance().getDir("databases", Context.MODE_PRIVATE);
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        String dbDir = "db_" + currentUserId;
        // On a cache hit, userBoxStore becomes the stored instance and the method returns. On a
        // miss it is left null until the build below succeeds.
        userBoxStore = userBoxStores.get(dbDir);
        LogUtils.tag(DB_NAME).d("dbDir : " + dbDir + ", boxstore:" + userBoxStore);
        if (userBoxStore != null) {
            return;
        }

        File storageDir = new File(baseDir, dbDir);
        if (!storageDir.exists()){
            storageDir.mkdir();
        }
        BoxStoreBuilder boxStoreBuilder = MyObjectBox.createBoxStore()
                .directory(storageDir)
                .androidContext(BaseApp.getInstance())
                .androidReLinker(ReLinker.log(new ReLinker.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils.tag(DB_NAME).i(message);
                    }
                }))
                .maxSizeInKByte(MAX_SIZE_BYTES / 1024);
        // Only DbException with error code -30793 triggers exactly one more build with the same
        // builder. Any other code, or a failure of that second build, propagates to the caller and
        // leaves nothing cached.
        try {
            userBoxStore = boxStoreBuilder.build();
        } catch (DbException e) {
            // Retry once when the first open fails with error -30793
            if (e.getErrorCode() == -30793) {
                userBoxStore = boxStoreBuilder.build();
            } else {
                throw e;
            }
        }

        // Reached only after a successful build, so the map never holds a failed store.
        userBoxStores.put(dbDir, userBoxStore);
    }

    /**
     * Returns early once the store exists, so repeated user switches never rebuild it.
     */
    private void openCommonBoxStore() {
        if (commonBoxStore != null) {
            return;
        }

        BoxStoreBuilder boxStoreBuilder = MyObjectBox.createBoxStore()
                .androidContext(BaseApp.getInstance())
                .androidReLinker(ReLinker.log(new ReLinker.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils.tag(DB_NAME).i(message);
                    }
                }))
                .maxSizeInKByte(MAX_SIZE_BYTES / 1024);
        try {
            commonBoxStore = boxStoreBuilder.build();
        } catch (DbException e) {
            // Retry once when the first open fails with error -30793
            if (e.getErrorCode() == -30793) {
                commonBoxStore = boxStoreBuilder.build();
            } else {
                throw e;
            }
        }
    }

    /**
     * The box comes from whichever user store is currently selected. Returns null when no user
     * store has been opened.
     */
    public <T> Box<T> getUserBox(final Class<T> clazz) {
        if (userBoxStore != null) {
            return userBoxStore.boxFor(clazz);
        }

        return null;
    }

    public <T> Box<T> getCommonBox(final Class<T> clazz) {
        if (commonBoxStore != null) {
            return commonBoxStore.boxFor(clazz);
        }

        return null;
    }

    public BoxStore getUserBoxStore() {
        return userBoxStore;
    }

    public BoxStore getCommonBoxStore() {
        return commonBoxStore;
    }

}
