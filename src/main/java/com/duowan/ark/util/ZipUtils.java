/*
 * Builds a zip archive from a collection of files and places every entry at the top level. If
 * writing fails partway, the archive is deleted again.
 */
package com.duowan.ark.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into a zip.
 */
public class ZipUtils {

    private static final String TAG = "ZipUtils";

    private ZipUtils() {
    }

    /**
     * Writes the existing files of the list, flat (by file name; a repeated name gets a number),
     * into a new zip at zipPath, replacing one that is there. Null when nothing could be written.
     */
    public static File zipFiles(Collection<File> files, String zipPath) {
        if (files == null || zipPath == null) {
            return null;
        }
        File zipFile = new File(zipPath);
        File parent = zipFile.getParentFile();
        // Missing parent directories are created first; if that fails, no archive is started.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        Set<String> names = new HashSet<>();
        byte[] buffer = new byte[8192];
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
            for (File file : files) {
                if (file == null || !file.isFile()) {
                    continue;
                }
                String name = file.getName();
                // names.add fails for a name already used, so the loop tries numbered prefixes:
                // three files named a.txt become a.txt, 1_a.txt and 2_a.txt.
                for (int i = 1; !names.add(name); i++) {
                    name = i + "_" + file.getName();
                }
                out.putNextEntry(new ZipEntry(name));
                // The one buffer is reused for every file, and each input is closed in the finally
                // block, even when reading it fails.
                InputStream in = new BufferedInputStream(new FileInputStream(file));
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    IOUtils.closeSilent(in);
                }
                out.closeEntry();
            }
            out.finish();
            out.close();
            // Setting out to null keeps the finally block from closing it a second time.
            out = null;
            return zipFile;
        } catch (IOException e) {
            KLog.error(TAG, "zip to " + zipPath + " failed", e);
            IOUtils.closeSilent(out);
            out = null;
            // The half-written archive is deleted so that a broken zip is not left behind.
            zipFile.delete();
            return null;
        } finally {
            IOUtils.closeSilent(out);
        }
    }
}
