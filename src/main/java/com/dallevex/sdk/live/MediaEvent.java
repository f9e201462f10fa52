/*
 * Two holders with public, mutable fields and no checks. One holds an SEI payload tagged with an
 * int type; the other holds one delay sample for a uid at one stage.
 */
package com.dallevex.sdk.live;

/**
 * Data objects the media layer reports with its events.
 */
public class MediaEvent {

    /**
     * One SEI entry of a rendered video frame.
     */
    public static class OneVideoSei {
        public int type;
        public byte[] sei;
    }

    /**
     * Delay of one stage of a stream, from capture to render.
     */
    public static class HYStreamDelayStatics {
        public long uid;
        public int stage;
        public int delayMs;
        public long timestamp;

        @Override
        public String toString() {
            // Builds a one-line text listing all four fields in the order they are declared.
            return "HYStreamDelayStatics{uid=" + uid + ", stage=" + stage + ", delayMs=" + delayMs
                    + ", timestamp=" + timestamp + "}";
        }
    }
}
