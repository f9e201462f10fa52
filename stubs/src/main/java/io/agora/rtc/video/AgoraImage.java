/*
 * Stand-in for the Agora RTC SDK (its native engine can't load on the JVM): plain. An image placed on the transcoded stream.
 */
package io.agora.rtc.video;

public class AgoraImage {
    public String url;
    public int x;
    public int y;
    public int width;
    public int height;
}
