/*
 * Stand-in for the Agora RTC SDK (its native engine can't load on the JVM): plain. How the pushed stream is composed from the users' videos.
 */
package io.agora.rtc.live;

import io.agora.rtc.video.AgoraImage;

import java.util.ArrayList;
import java.util.List;

public class LiveTranscoding {
    public enum AudioSampleRateType {
        TYPE_32000, TYPE_44100, TYPE_48000
    }

    public enum VideoCodecProfileType {
        BASELINE, MAIN, HIGH
    }

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public float alpha = 1;
        public int audioChannel;
    }

    public int width = 360;
    public int height = 640;
    public int videoBitrate = 400;
    public int videoFramerate = 15;
    public boolean lowLatency;
    public VideoCodecProfileType videoCodecProfile = VideoCodecProfileType.HIGH;
    public AudioSampleRateType audioSampleRate = AudioSampleRateType.TYPE_44100;
    public int audioBitrate = 48;
    public int audioChannels = 1;
    public int userCount;
    public String userConfigExtraInfo;
    public AgoraImage backgroundImage;
    private final List<TranscodingUser> users = new ArrayList<>();

    /**
     * Repeated uids stay separate entries counted in userCount, unlike the Agora SDK, which keys
     * users by uid so a repeat replaces the earlier.
     */
    public void setUsers(List<TranscodingUser> users) {
        this.users.clear();
        if (users != null) {
            this.users.addAll(users);
        }
        userCount = this.users.size();
    }

    public List<TranscodingUser> getUsers() {
        return new ArrayList<>(users);
    }
}
