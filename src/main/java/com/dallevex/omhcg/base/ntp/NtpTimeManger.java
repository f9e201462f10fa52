/*
 * A process-wide singleton that measures the offset between the device clock and an NTP server
 * with one SNTP request. startSync runs the request on an Rx io thread. On success it stores the
 * offset, marks the manager synced and notifies listeners on the main thread; on failure it only
 * logs. getTrustedTime adds the last offset to the device clock. The volatile fields are written
 * on the io thread and read from any thread.
 */
package com.dallevex.omhcg.base.ntp;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.util.KVUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the offset between the device clock and NTP time, so the app can tell a wrong device
 * clock (LocalTimeValidChcekManager) and stamp game data with a trusted time. startSync asks the
 * NTP server (the "ntp_server" setting, default pool.ntp.org) once over SNTP on an io thread;
 * listeners hear of each new offset on the main thread.
 */
public class NtpTimeManger {
    private static final String TAG = "NtpTimeManger";
    private static final String KEY_NTP_SERVER = "ntp_server";
    private static final String DEFAULT_SERVER = "pool.ntp.org";
    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 5000;
    /** Seconds from 1900-01-01 (NTP epoch) to 1970-01-01 (Unix epoch). */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private static final NtpTimeManger INSTANCE = new NtpTimeManger();

    /**
     * Copy-on-write lets the main thread iterate while listeners are added or removed from other
     * threads.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Stays at its last value after a failed sync; it starts at 0.
     */
    private volatile long timeOffset;
    private volatile boolean synced;
    private volatile boolean syncing;

    public static NtpTimeManger getInstance() {
        return INSTANCE;
    }

    /**
     * NTP time minus device time, in milliseconds; 0 until a sync succeeded.
     */
    public long getTimeOffset() {
        return timeOffset;
    }

    public boolean isSynced() {
        return synced;
    }

    /**
     * The device time corrected by the NTP offset, in milliseconds.
     */
    public long getTrustedTime() {
        return System.currentTimeMillis() + timeOffset;
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts one sync in the background; a call while one runs is ignored.
     */
    public void startSync() {
        // The flag stays true until the io task's finally block, so repeat calls during a request
        // return at once.
        if (syncing) {
            return;
        }
        syncing = true;
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    String server = KVUtils.getString(KEY_NTP_SERVER, DEFAULT_SERVER);
                    // The server name is read on each sync, so a changed setting applies from the
                    // next call.
                    long offset = requestOffset(server);
                    updateOffset(offset);
                } catch (Exception e) {
                    LogUtils.tag(TAG).v("ntp sync failed: " + e);
                } finally {
                    // Reset even after an exception or timeout, so a later startSync can retry.
                    syncing = false;
                }
            }
        });
    }

    void updateOffset(long offset) {
        // The offset is stored before synced is set, so code that sees synced true also reads the
        // new offset.
        timeOffset = offset;
        synced = true;
        LogUtils.tag(TAG).d("ntp offset " + offset + " ms");
        // Listeners run on the main thread and can read getTimeOffset there.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onNtpTimeUpdated();
                }
            }
        });
    }

    /**
     * One SNTP exchange (RFC 4330): the clock offset is ((t1 - t0) + (t2 - t3)) / 2 from the
     * request send time t0, the server's receive and transmit times t1, t2 and the answer's
     * arrival t3.
     */
    private static long requestOffset(String server) throws Exception {
        // The socket is closed in finally, on both success and failure.
        DatagramSocket socket = new DatagramSocket();
        try {
            // receive throws SocketTimeoutException after 5 s; startSync catches it and keeps the
            // old offset.
            socket.setSoTimeout(TIMEOUT_MS);
            InetAddress address = InetAddress.getByName(server);
            // 48 bytes is the SNTP header without extensions; the server answers in the same
            // layout.
            byte[] buffer = new byte[48];
            // LI = 0, version 3, mode 3 (client)
            buffer[0] = 0x1B;
            long t0 = System.currentTimeMillis();
            // The transmit timestamp field sits at byte 40.
            writeTimestamp(buffer, 40, t0);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
            // The answer overwrites the same buffer, so the timestamps are read back from it
            // afterwards.
            socket.receive(answer);
            long t3 = System.currentTimeMillis();
            // The server's receive timestamp is at byte 32; the transmit timestamp is read from
            // byte 40 of the answer.
            long t1 = readTimestamp(buffer, 32);
            long t2 = readTimestamp(buffer, 40);
            // Example: t0=1000, t1=1600, t2=1610, t3=1020 gives (600 + 590) / 2 = 595, so NTP time
            // runs 595 ms ahead of the device.
            return ((t1 - t0) + (t2 - t3)) / 2;
        } finally {
            socket.close();
        }
    }

    static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        // Seconds are moved to the Unix epoch and the 32-bit fraction is scaled to ms; a fraction
        // of 0x80000000 gives 500 ms.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    static void writeTimestamp(byte[] buffer, int offset, long millis) {
        // Example: millis 1500 gives seconds 1 + 2208988800 and fraction 500 * 2^32 / 1000 =
        // 0x80000000.
        long seconds = millis / 1000 + OFFSET_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        // Writes both fields big-endian, least significant byte last, moving 8 bits per step.
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xFF);
            seconds >>= 8;
            buffer[offset + 4 + i] = (byte) (fraction & 0xFF);
            fraction >>= 8;
        }
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        // Masking with 0xFFL stops bytes from sign-extending, so the result is an unsigned 32-bit
        // value in a long.
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    public interface Listener {
        void onNtpTimeUpdated();
    }
}
