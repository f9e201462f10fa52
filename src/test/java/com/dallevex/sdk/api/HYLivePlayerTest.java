/*
 * A player created in audio mode plays a link-mic stream. Switch-stream results are then posted
 * through the shared HYMedia instance as message 820. Only the result whose target is this
 * player's stream reaches its listener, and that same result rewrites bitrate, line, codec and IP
 * list in the config the test kept. A second test checks the render pts when no media player
 * exists.
 */
package com.dallevex.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Media messages reach only the player of their stream; an automatic switch updates its config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYLivePlayerTest {

    private HYLivePlayer player;
    private HYLivePlayerConfig config;
    /**
     * The list and the latch are filled from the listener, which runs separately from the test's
     * wait; the latch lets the test block until the one expected result arrives.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final CountDownLatch switched = new CountDownLatch(1);

    @Before
    public void setUp() {
        HYPlayerInitParam param = new HYPlayerInitParam();
        param.enableAudioMode = true;
        // Audio mode; the second test relies on it.
        player = HYLivePlayer.create(param);
        config = new HYLivePlayerConfig();
        config.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        // The test keeps this config object and reads the updated values back from it after the
        // switch.
        player.setConfig(config);
        player.setPlayerListener(new HYLivePlayerListenerAdapter() {
            @Override
            public void onSwitchStreamResult(HYLivePlayer p, boolean success, YCMessage.SwitchStreamResult.ErrorCode reason,
                                             boolean auto, int codeRate) {
                events.add(success + "/" + reason + "/" + auto + "/" + codeRate);
                switched.countDown();
            }
        });
        // Starts playing so the player has a stream; the test reads its id back with getStreamId.
        player.startPlayLinkMic("link-stream", HYConstant.LINK_MIC_TYPE.LINK_MIC_PURE_AUDIO, null);
    }

    @After
    public void tearDown() {
        player.release();
    }

    /**
     * Builds a successful automatic switch result. The test expects 2000000 to come back as a
     * coderate of 2000, codecType 1 as H265, and the comma list as two IP strings.
     */
    private YCMessage.SwitchStreamResult result(long target) {
        YCMessage.SwitchStreamResult r = new YCMessage.SwitchStreamResult();
        r.targetStreamId = target;
        r.backupStreamId = target + 100;
        r.result = true;
        r.errCode = 0;
        r.autoBitrate = 1;
        r.currentBitrate = 2000000;
        r.lineId = 3;
        r.codecType = 1;
        r.flvIpList = "10.0.0.1,10.0.0.2";
        return r;
    }

    @Test
    public void automaticSwitchOfMyStreamUpdatesTheConfig() throws Exception {
        long myStream = player.getStreamId();
        // A result for a stream this player does not play is dropped.
        HYMedia.getInstance().sendMessage(820, result(myStream + 1));
        // Sent after the foreign result, so by the time the latch opens the foreign one has
        // already been handled.
        HYMedia.getInstance().sendMessage(820, result(myStream));
        assertTrue(switched.await(2, TimeUnit.SECONDS));

        // A single entry shows the foreign result was dropped; 2000000 arrives divided by 1000.
        assertEquals(Arrays.asList("true/SUCCESS/true/2000"), events);
        assertEquals(2000, config.getCoderate());
        assertEquals(3, config.getLineId());
        assertEquals(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265, config.getCodecType());
        assertEquals(Arrays.asList("10.0.0.1", "10.0.0.2"), config.getIpList());
    }

    @Test
    public void audioModePlayerWithDefaultHardwareDecodingHasNoRenderPts() {
        // Audio mode creates no media player, while hardware decoding stays on by default.
        player.startRecord(0, 5000, "record.mp4");
        // Without a media player, 0 is reported even after a recording was asked for.
        assertEquals(0, player.getVideoRenderPts());
    }
}
