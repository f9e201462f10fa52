/*
 * Builds a hardware decoder from a media config and video headers, and records only the decode
 * errors its listener reports. The first test registers a pass-through H.264 codec with
 * Robolectric's ShadowMediaCodec. It decodes a frame with no codec config in the header, releases
 * the decoder and decodes again with config bytes, expecting no errors in either run. The second
 * test checks when a changed frame size needs a decoder reset.
 */
package com.dallevex.sdk.live.video.harddecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.deprecate.OMXRealDecoder.OMXDecoderData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** The hardware decoder of a player: codec config, stream restarts and size changes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYMHardVideoDecoderTest {

    /**
     * Filled by onDecodeError; the first test expects it to stay empty.
     */
    private final List<HYConstant.LivePlayerError> errors = new ArrayList<>();

    private HYMHardVideoDecoder decoder(HYMediaConfig cfg) {
        // The initial header has only a mime type; the tests replace it with setVideoHeader before
        // decoding or comparing.
        HYMHardVideoDecoder decoder = new HYMHardVideoDecoder(cfg, HYMVideoHeader.create(null, "video/avc"));
        decoder.setVideoDecoderListener(new HYMHardVideoDecoder.VideoDecoderListener() {
            public void onFirstFrameDecoded() {
            }

            public void onRenderedPtsChanged(long pts) {
            }

            public void onCodecException(Exception e) {
            }

            public void onDecodeTryAgainTooMuch() {
            }

            public void onDecodeError(HYConstant.LivePlayerError err) {
                errors.add(err);
            }

            public void onOutputFormatChanged(MediaFormat format) {
            }
        });
        return decoder;
    }

    /**
     * A short key frame with pts 40, whose length is the whole array.
     */
    private static OMXDecoderData frame() {
        OMXDecoderData data = new OMXDecoderData();
        data.mDataToDecode = new byte[]{0, 0, 0, 1, 0x65, (byte) 0x88, 0x21, 0x10};
        data.mLen = data.mDataToDecode.length;
        data.mPts = 40;
        data.mKeyFrame = 1;
        return data;
    }

    @Test
    public void aStreamWithItsConfigInBandDecodesAndRestartsAfterItEnds() {
        // the device's H.264 decoder: it passes frames through and reports a color format
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(1024, 1024, new ShadowMediaCodec.CodecConfig.Codec() {
            public void process(ByteBuffer in, ByteBuffer out) {
                out.put(in);
            }

            public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, 21);
            }
        }));
        HYMHardVideoDecoder decoder = decoder(new HYMediaConfig());
        // Gives the codec an output surface without any on-screen view.
        decoder.setOffscreenSurface(new Surface(new SurfaceTexture(0)));
        // the stream sends no codec config apart from its frames
        decoder.setVideoHeader(HYMVideoHeader.create("", null, 875967080, 1280, 720));
        decoder.decode(frame());
        // the stream ends and starts again on the same player
        decoder.release();
        decoder.setVideoHeader(HYMVideoHeader.create("", new byte[]{0, 0, 0, 1, 0x67, 0x42}, 875967080, 1280, 720));
        decoder.decode(frame());
        // An empty error list shows both the in-band config start and the restart after release
        // decoded.
        assertEquals(new ArrayList<HYConstant.LivePlayerError>(), errors);
    }

    @Test
    public void aNewSizeResetsTheDecoderOnlyWhereThatIsAskedFor() {
        HYMediaConfig cfg = new HYMediaConfig();
        // Turns the reset on through the config before the decoder is built.
        cfg.setBoolean("resetHardDecoderIfSizeChanged", true);
        HYMHardVideoDecoder decoder = decoder(cfg);
        decoder.setVideoHeader(HYMVideoHeader.create("", null, 875967080, 1280, 720));
        // Same size as the current header: no reset.
        assertFalse(decoder.isNeedResetDecoder(HYMVideoHeader.create("", null, 875967080, 1280, 720)));
        assertTrue(decoder.isNeedResetDecoder(HYMVideoHeader.create("", null, 875967080, 1920, 1080)));
        // Switching it off at runtime overrides the config, so even a new size needs no reset.
        decoder.enableResetDecoderIfSizeChanged(false);
        assertFalse(decoder.isNeedResetDecoder(HYMVideoHeader.create("", null, 875967080, 1920, 1080)));
    }
}
