/*
 * Holds one static flag that selects the decoder family for the whole process.
 */
package com.dallevex.sdk.live.video.harddecode;

/**
 * Process-wide choice between the HYMediaPlayer decoders and the older video view decoders.
 */
public class VideoDecoderCenter {
    /**
     * volatile, so a change is seen by all threads; false until useNewDecoder(true) is called.
     */
    private static volatile boolean sUseNewDecoder = false;

    public static void useNewDecoder(boolean use) {
        sUseNewDecoder = use;
    }

    public static boolean isUseNewDecoder() {
        return sUseNewDecoder;
    }
}
