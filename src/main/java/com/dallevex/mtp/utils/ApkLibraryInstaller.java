package com.dallevex.mtp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkLibraryInstaller
{
	/**
	 * Bounds the attempts to open an APK, to scan it and to copy the entry.
	 */
	private static final int MAX_RETRIES = 5;
	
	private static final int BUFFER_SIZE = 4096;

    /**
     * Keeps an entry together with the open archive it came from, since the entry can only be read
     * through that archive.
     */
    private static class ZipFileInZipEntry
    {
      public ZipFile zipFile;
      public ZipEntry entry;

      public ZipFileInZipEntry(ZipFile zipFile, ZipEntry entry)
      {
        this.zipFile = zipFile;
        this.entry = entry;
      }
    }
	
    private static String[] getApkPaths(Context context)
    {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] retval;

        // Split APK paths exist only from API 21; the base APK goes first, so it is searched
        // before any split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && applicationInfo.splitSourceDirs != null && applicationInfo.splitSourceDirs.length != 0)
        {
            retval = new String[applicationInfo.splitSourceDirs.length + 1];
            retval[0] = applicationInfo.sourceDir;
            System.arraycopy(applicationInfo.splitSourceDirs, 0, retval, 1, applicationInfo.splitSourceDirs.length);
        }
        else
        {
            retval = new String[]{applicationInfo.sourceDir};
        }

        return retval;
    }
	
    private static ZipFileInZipEntry findLibraryEntry(Context context, String[] abis, String fileName)
    {
        ZipFile localZipFile = null;
        for (String apkPath : getApkPaths(context))
        {
            File apkFile = new File(apkPath);

            for (int retryCount = 0; retryCount < MAX_RETRIES; retryCount++)
            {
                try
                {
                    // Open failures are swallowed and retried, up to MAX_RETRIES times.
                    localZipFile = new ZipFile(apkFile, ZipFile.OPEN_READ);
                    break;
                }
                catch (IOException localIOException)
                {
                }

            }

            if (localZipFile == null)
            {
                continue;
            }

            for (int retryCount = 0; retryCount < MAX_RETRIES; retryCount++)
            {
                // ABIs are tried in the given order, so the most preferred ABI with a matching
                // entry wins; the archive is left open for the caller.
                for (String cpuAbi : abis)
                {
                    ZipEntry localZipEntry = localZipFile.getEntry("lib" + File.separatorChar + cpuAbi + File.separatorChar + fileName);

                    if (localZipEntry != null)
                    {
                        return new ZipFileInZipEntry(localZipFile, localZipEntry);
                    }
                }
            }
        }
        return null;
    }
	
    public static void installLibrary(Context context, String lib)
    {
        InputStream in;
        FileOutputStream out;

        String libraryFileName = System.mapLibraryName(lib);
        File tmpDir = context.getDir("lib", Context.MODE_PRIVATE);
        File outputFile = new File(tmpDir, libraryFileName);

        // Removes any earlier copy so each attempt below starts from an empty file.
        outputFile.delete();

        String[] abis;
        ZipFileInZipEntry libEntry = null;
        abis = getSupportedAbis();

        try
        {
            libEntry = findLibraryEntry(context, abis, libraryFileName);

            if (libEntry == null)
            {
                MTPApi.LOG_API.error("ApkLibraryInstaller", "Does not exist in any APK");
                return;
            }

            for (int retry = 0; retry < MAX_RETRIES; retry++)
            {
				in = null;
				out = null;
				boolean copied = false;

				try
				{
					// If the file neither exists nor can be created, this attempt is spent and the
					// loop tries again.
					if (!outputFile.exists() && !outputFile.createNewFile())
					{
						continue;
					}

					in = libEntry.zipFile.getInputStream(libEntry.entry);
					out = new FileOutputStream(outputFile);

					long outputLength = copyStream(in, out);
					// Pushes the written bytes to the storage device before the file size is
					// compared with the count copied.
					out.getFD().sync();

					long fileLength = outputFile.length();
					// A copy counts only when the bytes read from the entry equal the file's size;
					// otherwise the loop retries, up to MAX_RETRIES.
					copied = outputLength == fileLength;
				}
				catch (FileNotFoundException fnfe)
				{

				}
				catch (IOException ioe)
				{

				}
				finally
				{
					closeQuietly(in);
					closeQuietly(out);
				}

				if (copied)
				{
					// Readable and executable by everyone, writable by the owner only.
					outputFile.setReadable(true, false);
					outputFile.setExecutable(true, false);
					outputFile.setWritable(true);
					return;
				}
            }

        }
        finally
        {
            try
            {
                if (libEntry != null && libEntry.zipFile != null)
                {
                    libEntry.zipFile.close();
                }
                // In finally, the load runs on every exit, including the not-found return; only
                // IOException from closing is caught, so load errors reach the caller.
                System.load(outputFile.getAbsolutePath());
            }
            catch (IOException ioe)
            {
            }
        }
    }
	
    private static String[] getSupportedAbis()
    {
        String[] supportedABIs;

        // SUPPORTED_ABIS lists ABIs in preference order from API 21; older devices give CPU_ABI,
        // then CPU_ABI2 when it is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.length > 0)
        {
            supportedABIs = Build.SUPPORTED_ABIS;
        }
        else
        {
            supportedABIs = !TextUtils.isEmpty(Build.CPU_ABI2) ? new String[]{Build.CPU_ABI, Build.CPU_ABI2} : new String[]{Build.CPU_ABI};

        }

        return supportedABIs;
    }
	
    private static long copyStream(InputStream in, OutputStream out) throws IOException
    {
        // Returns the total bytes moved, which installLibrary compares with the written file's
        // length.
        long size = 0L;
        int n = 0;
        byte[] buf = new byte[BUFFER_SIZE];

        while ((n = in.read(buf)) != -1)
        {
            out.write(buf, 0, n);
            size += n;
        }

        out.flush();
        return size;
    }
	
    private static void closeQuietly(Closeable closeable)
    {
        // Null is ignored and close failures are swallowed, so a finally block can close both
        // streams unconditionally.
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (IOException e)
            {
            }
        }
    }

}
