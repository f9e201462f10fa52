/*
 * Lazily created singleton that maps each Location value to one directory field. Lookups return
 * that field as it is stored, null included. The JVM builds the instance once, on first use of
 * Holder, and the constructor runs init before any lookup can happen.
 */
package com.dallevex.niko.homepage.util;

import java.io.File;

public class FileStorage {
    public enum Location {
        Cache,
        File,
        SDCard,
        ExtCache,
        ExtFile
    }

    private File cacheDir;
    private File fileDir;
    private File sdCardDir;
    private File extCacheDir;
    private File extFileDir;

    public static FileStorage getInstance() {
        return Holder.instance;
    }

    /**
     * True only when the directory stored for that location is non-null.
     */
    public static boolean hasLocation(Location location) {
        return null != getInstance().getFileByLocation(location);
    }

    private FileStorage() {
        init();
    }

    public static File getFile(Location location) {
        return getInstance().getFileByLocation(location);
    }

    private File getFileByLocation(Location location) {
        switch (location) {
            case Cache:
                return cacheDir;
            case File:
                return fileDir;
            case SDCard:
                return sdCardDir;
            case ExtCache:
                return extCacheDir;
            case ExtFile:
                return extFileDir;
            default:
                return null;
        }
    }

    /**
     * Usable means present, a directory, and both readable and writable.
     */
    private boolean isUsableDirectory(File f) {
        return null != f && f.isDirectory() && f.canRead() && f.canWrite();
    }

    private void init() {
    }

    /**
     * Holder is initialised only when getInstance first touches it, so the FileStorage constructor
     * runs at that point.
     */
    private static class Holder {
        private static FileStorage instance = new FileStorage();
    }
}
