/*
 * Holds codec and frame-type constants, plus static helpers that read Annex B start codes and NAL
 * header bits to classify H.264 and H.265 frames. The list-based checks use split to cut the first
 * 200 bytes of a buffer into NAL units at each four-byte start code, then read the header of the
 * last unit found. The single-unit checks read only the header that follows the first start code.
 * The helpers accept a three-byte or four-byte start code at offset 0 and return false for buffers
 * shorter than five bytes.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.Arrays;
import java.util.LinkedList;

public class HYMConstant {

    public final static int CODEC_FAILED_STAGE_BEFORE = 0;//硬解码器在初始化成功前编码要求错误
    public final static int CODEC_FAILED_STAGE_AFTER = 1;//硬解码器在初始化成功后编码要求错误
    public final static int CODEC_FAILED_STAGE_OTHER = 2;//其它

    public final static String TAG = "HYMediaPlayerConstant";

    public final static int MEDIA_CODEC_H264 = 0x34363268;
    public final static int MEDIA_CODEC_H265 = 0x63766568;
    public final static int MEDIA_CODEC_NONE = 0x656e6f6e;

    public final static String CODEC_H264_MIME = "video/avc";
    public final static String CODEC_H265_MIME = "video/hevc";
    public final static String CODEC_NONE = "video/unknow";

    public static int kVideoIFrame = 0x0;// I帧
    public static int kVideoPFrame = 0x1;// p帧
    public static int kVideoBFrame = 0x2;// B帧或者其他的带时间戳的数据，比如startcode
    public static int kVideoPFrameSEI = 0x03;// P帧或者SEI帧
    public static int kVideoIDRFrame = 0x04;// IDR帧
    public static int kVideoSPSFrame = 0x05; // SPS
    public static int kVideoPPSFrame = 0x06;// PPS
    public static int kVideoHeaderFrame = 0x07;// header数据
    public static int kVideoEncodedDataFrame = 0x08;// 编码数据
    public static int kVideoUnknowFrame = 0xff;//未知帧
    public static int kVideoYYFrame = 0xffffD8F0;

    public static int H265_SLICE_TRAIL_N = 0;
    public static int H265_SLICE_TSA_N = 2;
    public static int H265_SLICE_STSA_N = 4;
    public static int H265_SLICE_RADL_N = 6;
    public static int H265_SLICE_RASL_N = 8;
    public static int H265_SLICE_RASL_R = 9;
    public static int H265_SLICE_RSV_VCL_N10 = 10;
    public static int H265_SLICE_RSV_VCL_N12 = 12;
    public static int H265_SLICE_RSV_VCL_N14 = 14;

    private final static byte[] head = new byte[]{0, 0, 0, 1};

    private final static int MAX_SCAN_NUM = 200;

    /**
     * Bound to the main looper when the class loads, so tasks posted to it run on the UI thread.
     */
    public static Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Any MIME other than the H.265 one, including CODEC_NONE, yields the H.264 codec; a null MIME
     * throws.
     */
    public static int getCodecTypeByMIME(String mime) {
        if (mime.equals(HYMConstant.CODEC_H264_MIME)) {
            return HYMConstant.MEDIA_CODEC_H264;
        } else if (mime.equals(HYMConstant.CODEC_H265_MIME)) {
            return HYMConstant.MEDIA_CODEC_H265;
        }

        return MEDIA_CODEC_H264;
    }

    /**
     * Returns false as soon as the pattern would run past the end of arr, so a partial start code
     * at the tail never matches.
     */
    private static boolean isMatch(byte[] list, byte[] arr, int pos) {
        for (int i = 0; i < list.length; i++) {
            if (pos + i >= arr.length) {
                return false;
            }
            if (list[i] != arr[pos + i]) {
                return false;
            }
        }
        return true;
    }

    private static boolean startWith(byte[] arr, byte[] prefix) {
        if (arr.length < prefix.length) {
            return false;
        }
        for (int i = 0; i< prefix.length; i++) {
            if (prefix[i] !=  arr[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the H.264 nal_ref_idc bits (mask 0x60) of the header byte after the start code. For
     * example, header 0x65 gives 0x60, a reference frame, while 0x01 gives 0 and falls through to
     * false.
     */
    public static boolean isReferenceFrame(byte[] a) {
        if (a.length > 4 && a[0] == 0 && a[1] == 0) {
            if (a[2] == 1) {
                final byte nal_ref_idc = (byte) (a[3] & 0x60);
                if (nal_ref_idc != 0){
                    YCLog.debug(HYMConstant.TAG, "dataToDecode[3] = %d", a[3]);
                    return true;
                }
            } else if (a[2] == 0 && a[3] == 1) {
                final byte nal_ref_idc = (byte) (a[4] & 0x60);
                if (nal_ref_idc != 0){
                    YCLog.debug(HYMConstant.TAG, "dataToDecode[4] = %d", a[4]);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns one array per NAL unit, each keeping its four-byte start code. For 00 00 00 01 67 AA
     * 00 00 00 01 68 BB, the match at 0 sets last to 4, the match at 6 copies bytes 0 to 5, and
     * the tail copy from 6 gives the second unit. If a does not open with the pattern, the whole
     * array comes back as the only element, so the list is never empty.
     */
    private static LinkedList<byte[]> split(byte[]list, byte[] a) {
        LinkedList<byte[]> result = new LinkedList<>();
        int last = 0;
        boolean isStartWith = startWith(a, list);
        if (!isStartWith) {
            //没从头开始或者扫描的关键字不在nal包内数据过长认为关键字不在此包内
        } else {
            for (int i = 0; i < a.length; i++) {
                if (isMatch(list, a, i)) {
                    if (i > last) {
                        byte[] ret = Arrays.copyOfRange(a, last - list.length, i);
                        result.add(ret);
                    }
                    // last marks the byte after the start code; the later subtraction of
                    // list.length moves the copy back so it includes the start code itself.
                    last = i + list.length;
                    i = last;
                }
            }
        }
        byte[] ret = Arrays.copyOfRange(a, last > 0 ? last - list.length : last, a.length);
        result.add(ret);
        return result;
    }

    /**
     * Only the first lim bytes are scanned, so the last element is the last unit that starts
     * inside that window and may be cut short; the callers read only its header bytes.
     */
    private static LinkedList<byte[]> spitLimitedByteArray(byte[] a, int lim) {
        if (a.length <= lim) {
            return split(head, a);
        } else {
            final byte[] a1 = new byte[lim];
            System.arraycopy(a, 0, a1, 0, lim);
            return split(head, a1);
        }
    }

    /**
     * Matches the H.265 VCL slice types listed here as non-reference (the even types below 16).
     * Any other value, including the reference slice types, returns false.
     */
    private static boolean IS_H265_NON_REFERENCE_NAL_SLICE_TYPE(int nal_unit_type){
        return nal_unit_type == H265_SLICE_TRAIL_N ||
                nal_unit_type == H265_SLICE_TSA_N ||
                nal_unit_type == H265_SLICE_STSA_N ||
                nal_unit_type == H265_SLICE_RADL_N ||
                nal_unit_type == H265_SLICE_RASL_N ||
                nal_unit_type == H265_SLICE_RSV_VCL_N10 ||
                nal_unit_type == H265_SLICE_RSV_VCL_N12 ||
                nal_unit_type == H265_SLICE_RSV_VCL_N14;
    }

    /**
     * For H.265 the six-bit nal_unit_type is (header & 0x7E) >> 1, so header byte 0x02 gives type
     * 1 and returns false, while 0x00 gives type 0 and returns true. Any other codec value falls
     * through to the H.264 nal_ref_idc test on the same byte. Any exception, including one from a
     * null array, is swallowed and reported as false.
     */
    public static boolean isNoReferenceFrame(byte[] a , int codecType) {
        try {
            final LinkedList<byte[]> slices = spitLimitedByteArray(a, MAX_SCAN_NUM);
            int size = slices.size();
            if (size > 0) {
                final byte[] slice = slices.get(slices.size() - 1);
                if (slice.length > 4 && slice[0] == 0x00 && slice[1] == 0x00) {
                    // 01 is an octal literal equal to 1, the last byte of a three-byte start code.
                    if (slice[2] == 01) {
                        if (codecType == MEDIA_CODEC_H265) {
                            final int nal_unit_type = (slice[3] & 0x7E) >> 1;
                            if(IS_H265_NON_REFERENCE_NAL_SLICE_TYPE(nal_unit_type)){
                                return  true;
                            }else{
                                return false;
                            }
                        }
                        final byte nal_ref_idc = (byte) (slice[3] & 0x60);
                        if (nal_ref_idc == 0x00)
                            return true;
                    } else if (slice[2] == 0x00 && slice[3] == 01) {
                        if (codecType == MEDIA_CODEC_H265) {
                            final int nal_unit_type = (slice[4] & 0x7E) >> 1;
                            if(IS_H265_NON_REFERENCE_NAL_SLICE_TYPE(nal_unit_type)){
                                return  true;
                            }else{
                                return false;
                            }
                        }
                        final byte nal_ref_idc = (byte) (slice[4] & 0x60);
                        if (nal_ref_idc == 0x00)
                            return true;
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    public static boolean isGopHeadFrame(byte[] a , int frameType) {
        try {
            if (frameType == kVideoIFrame || frameType == kVideoIDRFrame) {
                return true;
            } else if (frameType == kVideoPFrameSEI || frameType == kVideoPPSFrame || frameType == kVideoSPSFrame) {
                final LinkedList<byte[]> slices = spitLimitedByteArray(a, MAX_SCAN_NUM);
                int size = slices.size();
                if (size > 0) {
                    final byte[] slice = slices.get(slices.size() - 1);
                    return isH264IDR(slice);
                }
                YCLog.info(TAG, "split failed and return false");
                return false;
            } else if (frameType == kVideoYYFrame) {
                return isGopHeadFrame(a);
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * True when the first unit after the start code is an IDR slice or an SPS.
     */
    public static boolean isGopHeadFrame(byte[] a) {
        return isH264IDR(a) || isH264SPS(a);
    }

    /**
     * The low five bits (mask 0x1f) of the H.264 header are nal_unit_type, and 5 is an IDR slice;
     * the checks below test 7 for SPS, 8 for PPS and 6 for SEI in the same way. Example: 0x65 &
     * 0x1f = 5.
     */
    public static boolean isH264IDR(byte[] a) {
        if (a.length > 4 && a[0] == 0 && a[1] == 0) {
            if (a[2] == 1) {
                return (a[3] & 0x1f) == 0x5;
            } else if (a[2] == 0 && a[3] == 1) {
                return (a[4] & 0x1f) == 0x5;
            }
        }
        return false;
    }

    public static boolean isH264SPS(byte[] a) {
        if (a.length > 4 && a[0] == 0 && a[1] == 0) {
            if (a[2] == 1) {
                return (a[3] & 0x1f) == 0x7;
            } else if (a[2] == 0 && a[3] == 1) {
                return (a[4] & 0x1f) == 0x7;
            }
        }
        return false;
    }

    public static boolean isH264PPS(byte[] a) {
        if (a.length > 4 && a[0] == 0 && a[1] == 0) {
            if (a[2] == 1) {
                return (a[3] & 0x1f) == 0x8;
            } else if (a[2] == 0 && a[3] == 1) {
                return (a[4] & 0x1f) == 0x8;
            }
        }
        return false;
    }

    public static boolean isH264SEI(byte[] a) {
        if (a.length > 4 && a[0] == 0 && a[1] == 0) {
            if (a[2] == 1) {
                return (a[3] & 0x1f) == 0x6;
            } else if (a[2] == 0 && a[3] == 1) {
                return (a[4] & 0x1f) == 0x6;
            }
        }
        return false;
    }

    /**
     * Reports whether the last unit within the first 200 bytes is an H.265 RASL slice, type 8 or
     * 9. Unlike isNoReferenceFrame it has no exception guard, so a null array throws.
     */
    public static boolean isHevcRASL(byte[] a) {
        final LinkedList<byte[]> slices = spitLimitedByteArray(a, MAX_SCAN_NUM);
        int size = slices.size();
        if (size > 0) {
            final byte[] slice = slices.get(slices.size() - 1);
            if (slice.length > 4 && slice[0] == 0 && slice[1] == 0) {
                if (slice[2] == 1) {
                    final int nal_unit_type = (slice[3] & 0x7E) >> 1;
                    if (nal_unit_type == H265_SLICE_RASL_N || nal_unit_type == H265_SLICE_RASL_R) {
                        return true;
                    }
                } else if (slice[2] == 0 && slice[3] == 1) {
                    final int nal_unit_type = (slice[4] & 0x7E) >> 1;
                    if (nal_unit_type == H265_SLICE_RASL_N || nal_unit_type == H265_SLICE_RASL_R) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    enum OrientationType {
        Normal,
        Auto,
        Force
    }
}
