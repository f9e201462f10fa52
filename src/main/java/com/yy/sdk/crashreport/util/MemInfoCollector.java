/*
 * Appends a plain-text memory report to a writer supplied by the caller: first Java and native
 * heap figures, then the output of several shell commands about this process and the system. gen
 * drives the order, genHeapInfo writes the heap block, and runShell runs one command and copies
 * its standard output line by line. Each block starts with a separator and a ">>>> " header. The
 * writer is flushed but never closed here, so the caller keeps ownership of it.
 */
package com.yy.sdk.crashreport.util;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class MemInfoCollector {
    private static final String TAG = "MemInfoCollector";


    public static void gen(final Context context, final BufferedWriter writer) {

        if (context == null || writer == null) {
            return;
        }
        try {
            writer.write("\n------------- collect mem info start ---------\n");
            genHeapInfo(context, writer);

            // API 26 (O) and newer run ps -AT; older releases run plain ps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                runShell(writer, "ps -AT");
            } else {
                runShell(writer, "ps ");
            }

            // The test is strictly greater than O, so top runs only from API 27 on.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                runShell(writer, "top -H -O TID -O VIRT -O RES -n 1");
            }

            // pmap, /proc/<pid>/status and the fd listing all target this process by its pid. A
            // failing command only logs an error inside runShell, and the remaining commands still
            // run.
            runShell(writer, "pmap -x " + android.os.Process.myPid());

            runShell(writer, "cat /proc/" + android.os.Process.myPid() + "/status");
            runShell(writer, "cat /proc/meminfo");
            runShell(writer, "ls -al /proc/" + android.os.Process.myPid() + "/fd");

            writer.write("\n------------- collect mem info end ---------\n");
        } catch (IOException e) {
            Log.e(TAG, "genHeapInfo E!!!", e);
        }

    }

    /**
     * Only standard output is read; stderr is not consumed. exec with a null environment and
     * directory inherits this process's environment and working directory. Each copied line is
     * also logged at warning level.
     */
    private static void runShell(final BufferedWriter writer, final String cmd) {
        if (writer == null || TextUtils.isEmpty(cmd)) {
            return;
        }

        try {
            writer.write("\n\n================================================\n");
            writer.write(">>>> " + cmd + "\n");
            // Flushing before exec puts the header into the output ahead of the command's lines.
            writer.flush();

            Process p = Runtime.getRuntime().exec(cmd, null, null);
            InputStreamReader r = new InputStreamReader(p.getInputStream());
            BufferedReader input = new BufferedReader(r, 1024);
            String line = null;
            do {
                line = input.readLine();
                if (line != null) {
                    Log.w(TAG, line);
                    writer.write(line);
                    writer.write("\n");
                } else {
                    break;
                }
            } while (true);

            input.close();

        } catch (Exception e) {
            Log.e(TAG, "crash!", e);
        } finally {
            try {
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void genHeapInfo(final Context context, final BufferedWriter writer) throws IOException {
        if (context == null || writer == null) {
            return;
        }

        {
            // java heap
            long maxMemory = Runtime.getRuntime().maxMemory();
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            // Used Java heap is total minus free; for example, total 64 MiB and free 24 MiB give
            // used 40M.
            long usedMemory = totalMemory - freeMemory;
            // Shifting right by 20 divides by 1,048,576 and truncates, so 268,435,456 bytes print
            // as 256M and anything under 1 MiB prints as 0M.
            String heapInfo = String.format("javaHeap: maxMemory:%sM || total:%sM | used:%sM | free:%sM",
                    maxMemory >> 20, totalMemory >> 20, usedMemory >> 20, freeMemory >> 20);

            Log.e(TAG, heapInfo);
            writer.write("\n\n================================================\n");
            writer.write(">>>> javaHeap\n");
            writer.write(heapInfo);
        }


        {
            // Native heap figures come from android.os.Debug and are formatted the same way.
            long nativeHeapTotalSize = Debug.getNativeHeapSize();
            long allocatedSize = Debug.getNativeHeapAllocatedSize();
            long freeSize = Debug.getNativeHeapFreeSize();

            String heapInfo = String.format("nativeHeap: total:%sM | used:%sM | free:%sM ",
                    nativeHeapTotalSize >> 20, allocatedSize >> 20, freeSize >> 20);

            Log.e(TAG, heapInfo);

            writer.write("\n\n================================================\n");
            writer.write(">>>> nativeHeap\n");
            writer.write(heapInfo);
        }


        writer.flush();

    }

}
