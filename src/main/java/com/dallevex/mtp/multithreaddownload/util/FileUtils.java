/*
 * Helpers for a download cache directory, file-name extensions and a hex digest of a file's
 * content. getFileDigest streams the file into a MessageDigest and passes the result to
 * bytesToHex.
 */
package com.dallevex.mtp.multithreaddownload.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils
{
    private static final String DOWNLOAD_DIR = "download";

    public static final File getDownloadDir(Context context)
    {
        // Picks the external cache when external storage is mounted, else the internal cache; the
        // download subfolder is only named here, not created.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED))
        {
            return new File(context.getExternalCacheDir(), DOWNLOAD_DIR);
        }
        else
        {
            return new File(context.getCacheDir(), DOWNLOAD_DIR);
        }
    }

    public static boolean isExternalStorageMounted()
    {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static final String removeExtension(String url)
    {
        // With no dot, lastIndexOf gives -1 and substring throws; "a.b.c" gives "a.b".
        return url.substring(0, url.lastIndexOf("."));
    }

    public static final String getExtension(String url)
    {
        // With no dot, -1 + 1 is 0 and the whole string comes back; "a.b.c" gives "c".
        return url.substring(url.lastIndexOf(".") + 1);
    }

    /**
     * 获取一个文件的摘要值(可处理大文件)
     * 
     * @return digest value
     */
    public static String getFileDigest(File file)
    {
        if (file == null)
            return null;
        String value = null;
        FileInputStream in = null;
        StringBuffer fileDigest = new StringBuffer();
        try
        {
            in = new FileInputStream(file);
            // Reading in fixed 8192-byte chunks keeps memory use flat however large the file is.
            int BUFFER_SIZE = 8192;
            byte[] buffer = new byte[BUFFER_SIZE];
            int length = 0;
            MessageDigest digest = MessageDigest.getInstance("");
            while ((length = in.read(buffer)) != -1)
            {
                digest.update(buffer, 0, length);
            }
            fileDigest.append(bytesToHex(digest.digest()));
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (in != null)
                    in.close();
            }
            catch (IOException e)
            {
            }
        }
        // On any caught failure the stack trace is printed and the buffer stays empty, so an empty
        // string is returned; null comes back only for a null file.
        value = fileDigest.toString();
        return value;
    }

    public static String bytesToHex(byte[] bytes)
    {
        if (bytes == null)
            return "";
        StringBuffer sb = new StringBuffer();
        int iVal = 0xff;
        int iVal1 = 0x10;
        for (byte aByte : bytes)
        {
            // Masking turns a signed byte into 0 to 255, so -1 prints "ff"; values under 16 get a
            // leading zero, so 10 prints "0a".
            int iFlag = iVal & aByte;
            if (iFlag < iVal1)
                sb.append("0");
            sb.append(Integer.toHexString(iFlag));
        }
        return sb.toString();
    }
}
