/*
 * Handles files on disk, mostly downloads. Streams are written out through one private writeFile
 * and copy path, which can also compute an MD5. Zips are unpacked into a folder, and files or
 * whole folder trees are deleted. Nothing throws to the caller: errors are logged with KLog and
 * turned into false, null or a false Pair. A failed write or unzip removes what it partly wrote.
 */
package huya.com.libcommon.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.duowan.ark.util.KLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers for downloaded resources: writing streams to disk, unzipping, deleting folders.
 * A zip is unpacked into a folder beside it named after the zip without its extension.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";
    /**
     * The chunk size used both for copying streams and for reading zip entries.
     */
    private static final int BUFFER_SIZE = 8192;

    private FileUtil() {
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean isDirExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isDirectory();
    }

    public static long getFileLength(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // File.delete fails on a folder that still has contents, so children are removed first,
        // recursively. Only the result of the final delete is returned.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean delFolder(String path) {
        return deleteFile(path);
    }

    /**
     * Removes what is at the path and creates it again as an empty folder.
     */
    public static boolean deleteOldAndMakeNewDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        // Whatever is at the path is removed, whether a file or a folder tree, so the folder
        // created next starts empty.
        deleteFile(dir);
        // isDirectory covers the case where mkdirs answers false because the folder exists.
        return dir.mkdirs() || dir.isDirectory();
    }

    /**
     * Closes each stream given and skips nulls, so a finally block can pass a stream whose
     * constructor threw.
     */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                    // nothing left to do with a stream that fails to close
                }
            }
        }
    }

    public static boolean copyFile(File src, File dest) {
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(src);
            // The destination's parent folders are created by writeFile, and a failed copy removes
            // the partial destination.
            return writeFileSdcard(in, dest.getAbsolutePath());
        } catch (IOException e) {
            KLog.error(TAG, "copy " + src + " failed", e);
            return false;
        } finally {
            closeIO(in);
        }
    }

    /**
     * Reads the stream to its end as UTF-8 text. The stream is closed afterwards.
     */
    public static String readFile(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(inputStream, out, null);
            // The stream is read fully before decoding, so a multi-byte UTF-8 character split
            // across two buffer chunks still decodes correctly.
            return new String(out.toByteArray(), Charset.forName("UTF-8"));
        } catch (IOException e) {
            KLog.error(TAG, "read stream failed", e);
            return null;
        } finally {
            closeIO(inputStream);
        }
    }

    /**
     * Writes the stream to the path, creating missing folders. The stream is not closed.
     */
    public static boolean writeFileSdcard(InputStream inputStream, String path) {
        return writeFile(inputStream, path, null);
    }

    /**
     * Writes the stream to the path and answers the MD5 (lower-case hex) of what was written,
     * or null when writing failed.
     */
    public static String writeFileWithMd5(InputStream inputStream, String path) {
        MessageDigest digest;
        try {
            // On Android, MD5 is available through the standard MessageDigest provider. A failed
            // lookup still gives null instead of throwing.
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            return null;
        }
        if (!writeFile(inputStream, path, digest)) {
            return null;
        }
        // The digest has been fed exactly the bytes written by copy. This makes the hash that of
        // the written file, not of a separate second read.
        byte[] md5 = digest.digest();
        StringBuilder sb = new StringBuilder(md5.length * 2);
        for (byte b : md5) {
            // Each of the 16 bytes becomes two lower-case hex digits, for a 32-character result.
            // The 0xff mask keeps a negative byte from printing as eight digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static boolean writeFile(InputStream inputStream, String path, MessageDigest digest) {
        if (inputStream == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            // A file already at the path is replaced.
            out = new BufferedOutputStream(new FileOutputStream(file));
            copy(inputStream, out, digest);
            out.flush();
            return true;
        } catch (IOException e) {
            KLog.error(TAG, "write " + path + " failed", e);
            // The stream is closed before the partial file is deleted. out is set to null so the
            // finally block does not close it a second time.
            closeIO(out);
            out = null;
            file.delete();
            return false;
        } finally {
            closeIO(out);
        }
    }

    /**
     * When digest is non-null, each chunk is hashed right after it is written. The input stream is
     * read to its end but is not closed here.
     */
    private static void copy(InputStream in, OutputStream out, MessageDigest digest) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            if (digest != null) {
                digest.update(buffer, 0, n);
            }
        }
    }

    /**
     * Answers only whether unpacking worked. Use unZipFile2 when the target folder is also needed.
     */
    public static boolean unZipFile(String zipPath) {
        return unZipFile2(zipPath).first;
    }

    /**
     * Unpacks the zip into the folder named after it (its path without the extension). Answers
     * whether that worked and the folder. Entries that would land outside the folder are refused.
     * A file holding no entry (not a zip, or cut short) fails too; on failure the folder is
     * removed, since callers take its presence for the unpacked resource.
     */
    public static Pair<Boolean, String> unZipFile2(String zipPath) {
        if (!isFileExists(zipPath)) {
            return new Pair<>(false, null);
        }
        int dot = zipPath.lastIndexOf('.');
        // The extension is dropped only if the last dot comes after the last separator. For
        // example, /d/res.zip becomes /d/res, while /d.x/res has its dot in a folder name and
        // becomes /d.x/res_unzip.
        String targetPath = dot > zipPath.lastIndexOf(File.separatorChar) ? zipPath.substring(0, dot) : zipPath + "_unzip";
        File targetDir = new File(targetPath);
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            return new Pair<>(false, targetPath);
        }
        ZipInputStream zip = null;
        try {
            // The trailing separator stops a sibling such as /d/res2 from passing the prefix test
            // for the target /d/res.
            String canonicalTarget = targetDir.getCanonicalPath() + File.separator;
            zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
            ZipEntry entry;
            byte[] buffer = new byte[BUFFER_SIZE];
            int entries = 0;
            // getNextEntry places the stream at the start of the next entry's data.
            while ((entry = zip.getNextEntry()) != null) {
                entries++;
                File out = new File(targetDir, entry.getName());
                // Resolving the canonical path expands ".." parts and links. Any entry that would
                // resolve outside the target folder fails the whole unzip.
                if (!out.getCanonicalPath().startsWith(canonicalTarget)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                // Folder entries have no data. Files whose folders were never listed as entries
                // get their parents made below.
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
                try {
                    int n;
                    // zip.read answers -1 at the end of the current entry, not the whole archive,
                    // so each file gets only its own bytes.
                    while ((n = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    closeIO(os);
                }
            }
            // ZipInputStream reads a non-zip or empty file as having no entries without throwing,
            // so this count is the only sign that it failed.
            if (entries == 0) {
                throw new IOException("no zip entries in " + zipPath);
            }
            return new Pair<>(true, targetPath);
        } catch (IOException e) {
            KLog.error(TAG, "unzip " + zipPath + " failed", e);
            // The zip is closed before its output folder is deleted, and zip is set to null so the
            // finally block skips it.
            closeIO(zip);
            zip = null;
            delFolder(targetPath);
            return new Pair<>(false, targetPath);
        } finally {
            closeIO(zip);
        }
    }
}
