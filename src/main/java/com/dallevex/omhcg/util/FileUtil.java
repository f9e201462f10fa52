/*
 * Static helpers for files. Reads and appends use UTF-8 through commons-io and resolve bare names
 * against the app's private files folder. Copies and deletes report success as a boolean and
 * swallow I/O errors, and deleteFileAsync moves a delete onto RxJava's io scheduler.
 * getPathFromUri and saveToGallery go through the ContentResolver and the MediaStore images table.
 * Only saveToGallery lets failures out, as IOException.
 */
package com.dallevex.omhcg.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dallevex.omhcg.base.BaseApp;

import io.reactivex.schedulers.Schedulers;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * File helpers: the app's internal data files, copies, deletes and the gallery.
 */
public class FileUtil {
    /**
     * One charset for both reading and appending, so text written by appendToFile reads back
     * unchanged through readInternalFile.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The content of a file in the app's files folder; null when it is missing or unreadable.
     */
    public static String readInternalFile(String fileName) {
        File file = new File(BaseApp.getInstance().getFilesDir(), fileName);
        // isFile is false both for a missing path and for a folder, and both give null.
        if (!file.isFile()) {
            return null;
        }
        try {
            return FileUtils.readFileToString(file, UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Appends the text to the file; a relative name is taken inside the app's files folder.
     */
    public static void appendToFile(String fileName, String content) {
        File file = new File(fileName);
        // "log.txt" becomes filesDir/log.txt, while "/sdcard/x.txt" is used as given.
        if (!file.isAbsolute()) {
            file = new File(BaseApp.getInstance().getFilesDir(), fileName);
        }
        appendToFile(file, content);
    }

    public static void appendToFile(File file, String content) {
        if (file == null || content == null) {
            return;
        }
        try {
            // The true argument appends rather than overwrites; commons-io creates the file and
            // any missing parent folders.
            FileUtils.writeStringToFile(file, content, UTF_8, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean copyFile(File src, File dest) {
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        try {
            // commons-io overwrites an existing dest and creates its parent folders.
            FileUtils.copyFile(src, dest);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        // A missing file gives false, so callers cannot tell "already gone" from "could not
        // delete".
        if (file == null || !file.exists()) {
            return false;
        }
        // deleteQuietly removes a folder recursively and returns false instead of throwing.
        return FileUtils.deleteQuietly(file);
    }

    public static void deleteFileAsync(final File file) {
        // Runs on RxJava's io thread pool and returns at once; the result of the delete is
        // dropped.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                deleteFile(file);
            }
        });
    }

    /**
     * The file path behind a content or file Uri (from the gallery picker); null when the Uri
     * names no file.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // A file Uri already carries the path, so only content Uris need the query.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Asks the provider for the DATA column, which holds the file path of media entries. A
            // provider without it either returns no such column or throws, and both cases end in
            // null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignore) {
        } finally {
            // Runs on every path, including the early return inside the try, so the cursor is
            // always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies an image file into the device's picture collection.
     */
    public static void saveToGallery(File file) throws IOException {
        // Throws instead of returning false, so callers must handle IOException.
        if (file == null || !file.isFile()) {
            throw new IOException("no image file");
        }
        Context context = BaseApp.getInstance();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        // Inserts an empty gallery entry first; the returned Uri is where the bytes are then
        // written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("gallery refused the image");
        }
        InputStream in = new FileInputStream(file);
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        try {
            if (out == null) {
                throw new IOException("gallery refused the image");
            }
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of file, so the loop copies 8192-byte chunks until then.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed even when the write throws.
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }
}
