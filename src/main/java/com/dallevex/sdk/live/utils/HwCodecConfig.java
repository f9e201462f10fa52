/*
 * Scans the device's codec list on the shared background pool, sets one flag for each kind of
 * hardware H.264 or H.265 decoder and encoder found, and reports the four flags to HYMedia in one
 * call. It also keeps a static ChannelSession that other code sets and reads.
 */
package com.dallevex.sdk.live.utils;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.HYMedia;

/**
 * Finds out, off the calling thread, which hardware H.264 and H.265 codecs the device has, and
 * tells HYMedia (message 120). Software codecs (the OMX.google and c2.android ones) do not count.
 */
public class HwCodecConfig {
    private static final String TAG = "HwCodecConfig";
    /**
     * Static, so one session is shared by every caller; it stays null until HoldChannelSession is
     * called.
     */
    private static ChannelSession sChannelSession;

    public static void HoldChannelSession(ChannelSession session) {
        sChannelSession = session;
    }

    public static ChannelSession getChannelSession() {
        return sChannelSession;
    }

    /**
     * Returns at once; the scan and the HYMedia notice happen later on a ThreadPool thread.
     */
    public void AsyncLoad(final Context context) {
        ThreadPool.asyncRun(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    void load() {
        boolean h264Dec = false;
        boolean h264Enc = false;
        boolean h265Dec = false;
        boolean h265Enc = false;
        try {
            // REGULAR_CODECS leaves out codecs that only suit special modes such as tunneled
            // playback.
            MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
            for (MediaCodecInfo info : infos) {
                if (isSoftware(info.getName())) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if ("video/avc".equalsIgnoreCase(type)) {
                        if (info.isEncoder()) {
                            h264Enc = true;
                        } else {
                            h264Dec = true;
                        }
                    } else if ("video/hevc".equalsIgnoreCase(type)) {
                        if (info.isEncoder()) {
                            h265Enc = true;
                        } else {
                            h265Dec = true;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure still reaches the notice below with the flags found so far, so HYMedia
            // hears exactly once per load.
            YCLog.error(TAG, "codec list unavailable: " + t);
        }
        YCLog.info(TAG, "hardware codecs h264 dec:%b enc:%b h265 dec:%b enc:%b", h264Dec, h264Enc, h265Dec, h265Enc);
        HYMedia.getInstance().notifyHardwareCodecConfigured(h264Dec, h264Enc, h265Dec, h265Enc);
    }

    /**
     * Matches on lowercased name prefixes, e.g. "OMX.google.h264.decoder" becomes
     * "omx.google.h264.decoder" and counts as software; a null name is treated as "" and counts as
     * hardware.
     */
    static boolean isSoftware(String name) {
        String n = name == null ? "" : name.toLowerCase();
        return n.startsWith("omx.google.") || n.startsWith("c2.android.") || n.contains(".sw.");
    }
}
