/*
 * Installs as an uncaught-exception handler that, when external storage is mounted, writes a text
 * crash report into the app's external "crash" directory and then passes the exception on.
 * uncaughtException builds the report from getCurrentInfo, which gathers build, device, app,
 * memory and partition figures through the helper methods, and getExceptionStack, which renders
 * the stack traces. writeToFile then saves it under a name from getCrashFileName. After that,
 * control always goes to the previous handler given to the constructor, or the process is killed
 * if there was none.
 */
package huya.com.libcommon.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import com.duowan.ark.util.KLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Crash implements Thread.UncaughtExceptionHandler {
    private static final String LF = "\n";
    private static final String POSTFIX = ".txt";
    private static final String TAG = Crash.class.getCanonicalName();
    private Context mContext;
    /**
     * Called once the report step has finished; when null, uncaughtException ends the process
     * itself.
     */
    private Thread.UncaughtExceptionHandler mDefaultExceptionHandler;

    public Crash(Context context, Thread.UncaughtExceptionHandler defaultExceptionHandler) {
        this.mContext = context;
        this.mDefaultExceptionHandler = defaultExceptionHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Logging comes before any file work, so the crash is recorded even if building or writing
        // the report fails.
        KLog.error("Crash", throwable);
        throwable.printStackTrace();
        // Both Exception and OutOfMemoryError are caught, so a failure while building or writing
        // the report never stops the handoff below.
        try {
            // Nothing is written unless the external storage state is "mounted"; control then goes
            // straight to the handoff.
            if (isSdcardMounted()) {
                String report = this.getCurrentInfo(this.mContext) + this.getExceptionStack(throwable);
                // The trailing slash lets the file name be appended directly; mkdirs also creates
                // any missing parent directories.
                String crashDir = this.mContext.getExternalFilesDir("crash").getAbsolutePath() + "/";
                File file = new File(crashDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                this.writeToFile(report, crashDir + getCrashFileName());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }
        // Handing on to the previous handler keeps the platform's normal crash handling; without
        // one, the process is killed and exited so it does not keep running after the uncaught
        // exception.
        if (this.mDefaultExceptionHandler != null) {
            this.mDefaultExceptionHandler.uncaughtException(thread, throwable);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * Renders the throwable's stack trace, then walks getCause() and prints each cause's trace in
     * turn into the same buffer.
     */
    private String getExceptionStack(Throwable throwable) {
        PrintWriter writer = null;
        try {
            StringWriter stringWriter = new StringWriter();
            writer = new PrintWriter(stringWriter);
            throwable.printStackTrace(writer);
            Throwable cause = throwable.getCause();
            if (cause != null) {
                // A blank line separates the top-level trace from the cause traces, and it is only
                // added when there is a cause.
                writer.append("\n");
            }
            while (cause != null) {
                cause.printStackTrace(writer);
                cause = cause.getCause();
            }
            return stringWriter.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
            // Returning "" on failure still lets the caller write a report holding only the device
            // header.
            return "";
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
            return "";
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    private String getCurrentInfo(Context context) {
        // The header gives the crash time both as epoch milliseconds and as a readable local time.
        String header = ("# " + System.currentTimeMillis() + "(" + getCurrentTime() + ")") + "\n" + "SystemInfo:\n";
        String androidVersion = "Android Version: " + Build.VERSION.RELEASE + "(R" + Build.VERSION.SDK_INT + ")";
        String display = "Display: " + Build.DISPLAY;
        String fingerPrint = "FingerPrint: " + Build.FINGERPRINT;
        String type = "Type: " + Build.TYPE;
        // Build.TIME is in epoch milliseconds, so it goes through the same date pattern as the
        // header.
        String buildTime = "BuildTime: " + Build.TIME + "(" + this.formatTime(Build.TIME) + ")";
        String machineInfoTitle = "\n\n" + "MachineInfo: \n";
        String model = "Model: " + Build.MODEL;
        String manufacturer = "Manufacturer: " + Build.MANUFACTURER;
        String deviceId = "DeviceId: " + CommonUtil.getAndroidId(context);
        String board = "Board: " + Build.BOARD;
        String device = "Device: " + Build.DEVICE;
        String cpuAbi = "CPU ABI: " + Build.CPU_ABI;
        String hardware = "Hardware: " + Build.HARDWARE;
        String product = "Product: " + Build.PRODUCT;
        String resolution = "Resolution: " + this.getScreenResolution(context);
        String appInfoTitle = "\n\n" + "AppInfo: \n";
        String packageName = "PackageName: " + context.getPackageName();
        String appVersion = "App Version: " + this.getAppVersion();
        // maxMemory is the VM's heap limit, not current use, and is shown below with 0 decimals
        // while every other size uses 2.
        long heapSize = Runtime.getRuntime().maxMemory();
        long appMemory = this.getAppMemoryPssSize(context);
        long availMemory = this.getAvailableMemory(context);
        long totalMemory = this.getTotalMemory();
        long innerAvail = getInnerPartitionAvailableSize();
        long innerTotal = getInnerPartitionTotalSize();
        long externalAvail = getUserPartitionAvailableSize(context);
        long externalTotal = getExternalPartitionTotalSize();
        String statusInfoTitle = "\n\n" + "StatusInfo: \n";
        String heapSizeInfo = "HeapSize: " + heapSize + " Bytes(" + Crash.formatSize(heapSize, 0) + ")";
        String appMemoryInfo = "AppMemory: " + appMemory + " Bytes(" + Crash.formatSize(appMemory, 2) + ")";
        String availMemoryInfo = "SystemAvailMemory: " + availMemory + " Bytes(" + Crash.formatSize(availMemory, 2) + ")";
        String totalMemoryInfo = "SystemTotalMemory: " + totalMemory + " Bytes(" + Crash.formatSize(totalMemory, 2) + ")";
        String innerAvailInfo = "InnerPartitionAvail: " + innerAvail + " Bytes(" + Crash.formatSize(innerAvail, 2) + ")";
        String innerTotalInfo = "InnerPartitionTotal: " + innerTotal + " Bytes(" + Crash.formatSize(innerTotal, 2) + ")";
        String externalAvailInfo = "ExternalPartitionAvail: " + externalAvail + " Bytes(" + Crash.formatSize(externalAvail, 2) + ")";
        String externalTotalInfo = "ExternalPartitionTotal: " + externalTotal + " Bytes(" + Crash.formatSize(externalTotal, 2) + ")";
        // Lines inside a section are joined with "\n"; each section title begins with "\n\n",
        // which leaves a blank line between SystemInfo, MachineInfo, AppInfo and StatusInfo.
        return header + androidVersion + "\n" + display + "\n" + fingerPrint + "\n" + type + "\n" + buildTime + machineInfoTitle + model + "\n" + manufacturer + "\n" + deviceId + "\n" + board + "\n" + device + "\n" + cpuAbi + "\n" + hardware + "\n" + product + "\n" + resolution + appInfoTitle + packageName + "\n" + appVersion + statusInfoTitle + heapSizeInfo + "\n" + appMemoryInfo + "\n" + availMemoryInfo + "\n" + totalMemoryInfo + "\n" + innerAvailInfo + "\n" + innerTotalInfo + "\n" + externalAvailInfo + "\n" + externalTotalInfo + "\n\n";
    }

    /**
     * Free bytes on the data partition; a StatFs failure yields 0, which the report shows as "0
     * Bytes(0.00 B)".
     */
    private static long getInnerPartitionAvailableSize() {
        File file = Environment.getDataDirectory();
        StatFs statFs;
        try {
            statFs = new StatFs(file.getPath());
        } catch (Exception exception) {
            KLog.error(TAG, exception);
            return 0L;
        }
        long blockSize;
        long availableBlocks;
        try {
            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        } catch (NoSuchMethodError noSuchMethodError) {
            // older platforms only offer the int-based accessors
            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();
        }
        // Both operands are long, so the int fallback values are widened before multiplying; for
        // example 1,000,000 free blocks of 4096 bytes give 4,096,000,000 without overflow.
        return availableBlocks * blockSize;
    }

    /**
     * Same steps as the available-size method, but it uses the total block count of the data
     * partition.
     */
    private static long getInnerPartitionTotalSize() {
        File file = Environment.getDataDirectory();
        StatFs statFs;
        try {
            statFs = new StatFs(file.getPath());
        } catch (Exception exception) {
            KLog.error(TAG, exception);
            return 0L;
        }
        long blockSize;
        long blockCount;
        try {
            blockSize = statFs.getBlockSizeLong();
            blockCount = statFs.getBlockCountLong();
        } catch (NoSuchMethodError noSuchMethodError) {
            blockSize = statFs.getBlockSize();
            blockCount = statFs.getBlockCount();
        }
        return blockCount * blockSize;
    }

    /**
     * Free bytes on the external storage root, computed the same way as the data-partition figure.
     */
    private static long getExternalPartitionAvailableSize() {
        File file = Environment.getExternalStorageDirectory();
        StatFs statFs;
        try {
            statFs = new StatFs(file.getPath());
        } catch (Exception exception) {
            KLog.error(TAG, exception);
            return 0L;
        }
        long blockSize;
        long availableBlocks;
        try {
            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        } catch (NoSuchMethodError noSuchMethodError) {
            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();
        }
        return availableBlocks * blockSize;
    }

    /**
     * Free bytes on the external storage root; building the path inside the try means any failure
     * there also returns 0.
     */
    private static long getUserPartitionAvailableSize(Context context) {
        StatFs statFs;
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            File localFile = new File(path);
            statFs = new StatFs(localFile.getPath());
        } catch (Exception exception) {
            KLog.error(TAG, exception);
            return 0L;
        }
        long blockSize;
        long availableBlocks;
        try {
            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        } catch (NoSuchMethodError noSuchMethodError) {
            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();
        }
        return availableBlocks * blockSize;
    }

    /**
     * Total size of the external storage root as block count times block size, or 0 if StatFs
     * cannot be built.
     */
    private static long getExternalPartitionTotalSize() {
        File file = Environment.getExternalStorageDirectory();
        StatFs statFs;
        try {
            statFs = new StatFs(file.getPath());
        } catch (Exception exception) {
            KLog.error(TAG, exception);
            return 0L;
        }
        long blockSize;
        long blockCount;
        try {
            blockSize = statFs.getBlockSizeLong();
            blockCount = statFs.getBlockCountLong();
        } catch (NoSuchMethodError noSuchMethodError) {
            blockSize = statFs.getBlockSize();
            blockCount = statFs.getBlockCount();
        }
        return blockCount * blockSize;
    }

    /**
     * Formats with the given decimals in binary units (B/K/M/G, steps of 1024). Negative decimals
     * give "". Example: 1,572,864 with decimals=2 gives 1 + 524288/1048576, shown as "1.50 M".
     */
    private static String formatSize(long size, int decimals) {
        if (decimals < 0) {
            return "";
        }
        String format = "%." + decimals + "f";
        String string;
        // Each branch divides by the unit just below its upper bound; for example, 1536 with
        // decimals=2 falls in the K branch as 1536/1024 and prints "1.50 K".
        if (size < 1024L) {
            string = String.format(format + " B", Float.valueOf(size));
        } else if (size < 1048576L) {
            string = String.format(format + " K", Float.valueOf(size / 1024.0f));
        } else if (size < 1073741824L) {
            long whole = size / 1048576L;
            // The value is split into whole megabytes plus the remainder over 1,048,576 as a
            // float, so the fraction keeps its precision for large sizes.
            string = String.format(format + " M", Float.valueOf(whole + (size - whole * 1024L * 1024L) / 1.048576E06F));
        } else {
            long whole = size / 1073741824L;
            string = String.format(format + " G", Float.valueOf(whole + (size - whole * 1024L * 1024L * 1024L) / 1.0737418E09F));
        }
        return string;
    }

    private String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US).format(calendar.getTime());
    }

    private String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US).format(time);
    }

    private String getScreenResolution(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // The longer side always comes first, so a 1080x2340 portrait screen and a 2340x1080
        // landscape screen both give "2340*1080".
        return width >= height ? width + "*" + height : height + "*" + width;
    }

    private String getAppVersion() {
        return String.format("%s", new Object[]{CommonUtil.getVersionName()}) + "(R" + CommonUtil.getVersionCode() + ")";
    }

    private long getAppMemoryPssSize(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int[] pids = new int[]{android.os.Process.myPid()};
        Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(pids);
        // Only one pid is requested, so index 0 is this process; the PSS fields are in kilobytes
        // and the sum is multiplied by 1024 to give bytes.
        return (memoryInfos[0].dalvikPss + memoryInfos[0].nativePss + memoryInfos[0].otherPss) * 1024;
    }

    private long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    private long getTotalMemory() {
        long total = 0L;
        try {
            // The first line of /proc/meminfo is "MemTotal: <n> kB", so parts[1] is the kB count;
            // for example 3809336 becomes 3,900,760,064 bytes.
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            String line = bufferedReader.readLine();
            String[] parts = line.split("\\s+");
            total = Integer.valueOf(parts[1]) * 1024L;
            bufferedReader.close();
            return total;
        } catch (IOException iOException) {
            // Only IOException is handled here and gives 0; a parse error propagates up to the
            // catch in uncaughtException.
            iOException.printStackTrace();
            return total;
        }
    }

    private void writeToFile(String content, String path) {
        try {
            File file = new File(path);
            // FileOutputStream truncates any existing file, and the writer uses the platform
            // default charset.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            outputStreamWriter.write(content);
            outputStreamWriter.close();
            return;
        } catch (IOException iOException) {
            iOException.printStackTrace();
            return;
        }
    }

    private static String getCrashFileName() {
        // The name is the local time down to milliseconds plus ".txt", so reports sort by crash
        // time.
        return new SimpleDateFormat("yyyyMMddHHmmss_SSS", Locale.US).format(new Date()) + ".txt";
    }

    private static boolean isSdcardMounted() {
        // "mounted" is the state string for readable and writable external storage.
        return Environment.getExternalStorageState().equals("mounted");
    }

}
