/*
 * Feeds bandwidth notices straight into HYLivePublisher.handle and records what the publish
 * listener reports. With auto clarity on and a YUV source, a notice for the publisher's own stream
 * reports the bitrate with a frame rate from the fps table row for 30 fps at 2000 kbps. An encoded
 * source passes only the bitrate on. login must run in setUp so the publisher has the stream id
 * the notices are compared with.
 */
package com.dallevex.sdk.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Message;

import com.dallevex.sdk.live.YCMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** With auto clarity, a bandwidth notice picks the frame rate from the publisher's fps table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYLivePublisherTest {

    private HYLivePublisher publisher;
    /**
     * Each entry is definition@mark, the notice's bitrate and the frame rate chosen for it.
     */
    private final List<String> clarity = new ArrayList<>();
    private final List<Integer> bitrates = new ArrayList<>();

    @Before
    public void setUp() {
        publisher = HYLivePublisher.create();
        HYLivePublisherConfig config = new HYLivePublisherConfig();
        config.setVideoFPS(30);
        // Together with the 30 fps above, this picks the fps table row the expected values come
        // from.
        config.setCurCodeRate(2000);
        config.setVideoSource(HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV);
        config.setAutoClarity(true);
        publisher.setConfig(config);
        publisher.setPublishListener(new HYLivePublishListenerAdapter() {
            @Override
            public void onClarityConfigChange(int definition, int mark) {
                clarity.add(definition + "@" + mark);
            }

            @Override
            public void onVideoBitrateChange(int bitrate) {
                bitrates.add(bitrate);
            }
        });
        // Gives the publisher its stream; getStreamId below reads its id.
        publisher.login("stream-a", 1L, "", "");
    }

    @After
    public void tearDown() {
        publisher.release();
    }

    /**
     * Builds message 122 carrying a DynamicBitrate and calls handle directly on the test thread,
     * so the listener has run before the next line.
     */
    private void bandwidth(long streamId, int bitrate) {
        YCMessage.DynamicBitrate notice = new YCMessage.DynamicBitrate();
        notice.streamId = streamId;
        notice.bitrate = bitrate;
        Message msg = Message.obtain();
        msg.what = 122;
        msg.obj = notice;
        publisher.handle(msg);
    }

    @Test
    public void bandwidthNoticeAdjustsTheFrameRate() {
        long streamId = publisher.getStreamId();
        bandwidth(streamId, 1450);
        // 1450 is cut to 1400, which the 30 fps / 2000 kbps row gives 20 fps.
        bandwidth(streamId, 2150);
        // Above the row's top bitrate the row's top frame rate applies.
        bandwidth(streamId + 1, 800);
        // Two entries: 1450 maps to 20 fps and 2150 to the row's top 30 fps, while the notice for
        // streamId + 1 reports nothing.
        assertEquals("[1450@20, 2150@30]", clarity.toString());
    }

    @Test
    public void encodedSourceOnlyPassesTheBitrateOn() {
        // getConfig returns the config set up above, so changing its source affects the publisher
        // directly.
        publisher.getConfig().setVideoSource(HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED);
        bandwidth(publisher.getStreamId(), 900);
        assertEquals("[]", clarity.toString());
        // Nothing goes to the clarity callback; the bitrate reaches onVideoBitrateChange
        // unchanged.
        assertEquals("[900]", bitrates.toString());
    }
}
