/*
 * Tests a packed feature bitmask, built by OR-ing the single-bit constants below, against a
 * requested decode mode, render type, decoder type, OMX-render need or frame-capture need. Each
 * method is a static predicate that masks one bit and compares the result. Unknown type codes
 * yield false.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView;

public class FeatureHelper {

    /**
     * Picks the hardware or software bit by the flag. For example, feature 0x0005 gives true for
     * hardware (0x5 & 0x4 = 4) and false for software (0x5 & 0x8 = 0).
     */
    public static boolean supportHardDecode(int feature, boolean supportHardDecode) {
        if (supportHardDecode)
            return (feature & FEATURE_HARD_DECODE) == FEATURE_HARD_DECODE;
        else return (feature & FEATURE_SOFT_DECODE) == FEATURE_SOFT_DECODE;
    }

    /**
     * Type 2 maps to the 2D bit, type 1 to the VR bit and type 3 to the GPU decoder bit. Each case
     * compares against that bit's own value, and any other type returns false.
     */
    public static boolean supportRenderType(int feature, int type) {
        switch (type) {
        case 2:
            return (feature & FEATURE_RENDER_2D) == 1;
        case 1:
            return (feature & FEATURE_RENDER_VR) == 2;
        case 3:
            return (feature & FEATURE_DECODER_GPU) == 1024;
        }
        return false;
    }

    /**
     * Types 0, 1 and 2 select the HY, YY and YC decoder bits; any other type returns false.
     */
    public static boolean supportDecoderType(int feature, int type) {
        switch (type) {
        case 1:
            return (feature & FEATURE_DECODER_YY) == FEATURE_DECODER_YY;
        case 2:
            return (feature & FEATURE_DECODER_YC) == FEATURE_DECODER_YC;
        case 0:
            return (feature & FEATURE_DECODER_HY) == FEATURE_DECODER_HY;
        }
        return false;
    }

    /**
     * Returns true when no texture render is requested. Otherwise the OMX bit must be set when a
     * hardware decoder is kept. It must be clear when decoding is software or the codec is
     * recreated.
     */
    public static boolean supportOMXRenderIfNeed(int feature, boolean supportHardDecode, boolean renderTextureIfNoNeed, boolean recreateCodec) {
        if (renderTextureIfNoNeed) {
            if (supportHardDecode && !recreateCodec) {
                return (feature & FEATURE_RENDER_SYSTEM_OMX) == FEATURE_RENDER_SYSTEM_OMX;
            }
            return (feature & FEATURE_RENDER_SYSTEM_OMX) != FEATURE_RENDER_SYSTEM_OMX;
        }
        return true;
    }

    /**
     * Only a requested capture can fail, and only when the capture bit is absent.
     */
    public static boolean supportCaptureFrame(int feature, boolean captureFrame) {
        if (captureFrame) {
            return (feature & FEATURE_CAPTURE_FRAME) == FEATURE_CAPTURE_FRAME;
        }

        return true;
    }

    public static final int FEATURE_NONE             = 0x0000;

    public static final int FEATURE_RENDER_2D        = 0x0001;
    public static final int FEATURE_RENDER_VR        = 0x0002;

    public static final int FEATURE_HARD_DECODE      = 0x0004;
    public static final int FEATURE_SOFT_DECODE      = 0x0008;

    public static final int FEATURE_DECODER_YY       = 0x0020;
    public static final int FEATURE_DECODER_HY       = 0x0040;

    public static final int FEATURE_RENDER_SYSTEM_OMX = 0x0080;

    //support frame capture
    public static final int FEATURE_CAPTURE_FRAME    = 0x0100;

    public static final int FEATURE_DECODER_YC       = 0x0200;

    public static final int FEATURE_DECODER_GPU      = 0x0400;
}
