/*
 * Samples CPU use: collectCpu takes tick readings now and posts a task to the monitor thread that
 * takes the second readings after durationMs. Both readings go to compute, which turns the
 * differences into percentages for the callback. readDeviceTicks and readAppTicks return null or 0
 * when a file cannot be read or parsed, and compute falls back accordingly.
 */
package com.duowan.monitor.core;

import android.os.Process;

import com.duowan.monitor.utility.MonitorLog;
import com.duowan.monitor.utility.MonitorThread;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Device measurements for the monitor. CPU use is measured over a window: the kernel's tick
 * counters (/proc/stat for the device, /proc/[pid]/stat for the app) are read at its start and
 * end, and the differences give the shares in percent. Where the system hides /proc/stat (recent
 * Android), the device figures stay 0 and the app share is taken against the elapsed time.
 */
public class DeviceInfo {

    private static final String TAG = "DeviceInfo";
    private static final DeviceInfo INSTANCE = new DeviceInfo();
    /**
     * Kernel clock ticks per second (USER_HZ), 100 on Android.
     */
    private static final long TICKS_PER_SECOND = 100;

    public interface CollectCpuCallback {
        void onCpuInfo(CpuInfo cpuInfo);
    }

    public static class CpuInfo {
        public double cpuRate;
        public double appRate;
        public double userRate;
        public double systemRate;
        public double ioWaitRate;
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Measures over durationMs (on the monitor thread) and hands the result to the callback.
     */
    public void collectCpu(final long durationMs, final CollectCpuCallback callback) {
        // The start readings are taken on the caller's thread; the end readings and the callback
        // run on the monitor thread.
        final long[] deviceStart = readDeviceTicks();
        final long appStart = readAppTicks();
        final long timeStart = System.nanoTime();
        MonitorThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                long[] deviceEnd = readDeviceTicks();
                long appEnd = readAppTicks();
                long elapsedNs = System.nanoTime() - timeStart;
                callback.onCpuInfo(compute(deviceStart, deviceEnd, appStart, appEnd, elapsedNs,
                        Runtime.getRuntime().availableProcessors()));
            }
        }, durationMs);
    }

    /**
     * The shares from two readings; device ticks are {user, nice, system, idle, iowait, irq,
     * softirq}, or null when unreadable.
     */
    static CpuInfo compute(long[] deviceStart, long[] deviceEnd, long appStart, long appEnd,
                           long elapsedNs, int cores) {
        CpuInfo info = new CpuInfo();
        // Clamped at 0, so a failed end reading (0) after a good start does not give a negative
        // share.
        long appTicks = Math.max(0, appEnd - appStart);
        if (deviceStart != null && deviceEnd != null) {
            long total = 0;
            // total sums every category over the window, so idle and busy ticks together make 100
            // percent.
            for (int i = 0; i < deviceEnd.length; i++) {
                total += deviceEnd[i] - deviceStart[i];
            }
            if (total > 0) {
                long user = (deviceEnd[0] - deviceStart[0]) + (deviceEnd[1] - deviceStart[1]);
                long system = deviceEnd[2] - deviceStart[2];
                long idle = deviceEnd[3] - deviceStart[3];
                long ioWait = deviceEnd[4] - deviceStart[4];
                // Example: over a window with total 1000, idle 600 and iowait 50, cpuRate is 35.0.
                // User plus nice of 200 gives userRate 20.0, and 100 app ticks give appRate 10.0.
                info.cpuRate = percent(total - idle - ioWait, total);
                info.userRate = percent(user, total);
                info.systemRate = percent(system, total);
                info.ioWaitRate = percent(ioWait, total);
                info.appRate = percent(appTicks, total);
                return info;
            }
        }
        // Fallback: the ticks the cores could have run in the window. For example, 2 s on 4 cores
        // is 800, so 100 app ticks give 12.5, capped at 100.
        double availableTicks = elapsedNs / 1e9 * TICKS_PER_SECOND * Math.max(1, cores);
        info.appRate = availableTicks <= 0 ? 0 : Math.min(100, Math.round(appTicks * 10000.0 / availableTicks) / 100.0);
        return info;
    }

    private static double percent(long part, long total) {
        // Rounds to two decimals: 1 of 3 gives round(3333.33) / 100 = 33.33.
        return Math.round(part * 10000.0 / total) / 100.0;
    }

    private static long[] readDeviceTicks() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            String line = reader.readLine();
            // Only the first line is used, the aggregate line starting with "cpu "; the per-core
            // lines are not read.
            if (line == null || !line.startsWith("cpu ")) {
                return null;
            }
            String[] parts = line.trim().split("\\s+");
            long[] ticks = new long[7];
            // Fields after the cpu label fill the array in order. A line with fewer than seven
            // fields leaves the rest at 0, and a non-number makes the whole reading null.
            for (int i = 0; i < ticks.length && i + 1 < parts.length; i++) {
                ticks[i] = Long.parseLong(parts[i + 1]);
            }
            return ticks;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static long readAppTicks() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Process.myPid() + "/stat"))) {
            String line = reader.readLine();
            if (line == null) {
                return 0;
            }
            // fields after the ")" of the process name; utime and stime are fields 14 and 15
            String[] parts = line.substring(line.lastIndexOf(')') + 2).split("\\s+");
            return Long.parseLong(parts[11]) + Long.parseLong(parts[12]);
        } catch (IOException | RuntimeException e) {
            MonitorLog.debug(TAG, "app ticks unavailable: " + e.getMessage());
            return 0;
        }
    }
}
