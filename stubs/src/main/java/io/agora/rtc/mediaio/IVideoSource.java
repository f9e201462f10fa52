/*
 * Stand-in for the Agora RTC SDK (its native engine can't load on the JVM): plain. A custom video source the engine drives.
 */
package io.agora.rtc.mediaio;

public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();

    int getBufferType();
}
