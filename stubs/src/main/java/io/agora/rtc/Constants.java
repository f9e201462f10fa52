/*
 * Stand-in for the Agora RTC SDK (its native engine can't load on the JVM): plain. Its constants.
 */
package io.agora.rtc;

public final class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    private Constants() {
    }
}
