/*
 * Stand-in for the Agora RTC SDK (its native engine can't load on the JVM): plain. Takes the frames a custom video source produces.
 */
package io.agora.rtc.mediaio;

/**
 * Only the texture-frame method is declared here; the SDK's consumer also has byte-array and
 * byte-buffer frame methods.
 */
public interface IVideoFrameConsumer {
    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestampMs, float[] matrix);
}
