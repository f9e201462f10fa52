/*
 * Splits a binary SEI buffer into typed entries and turns each entry into a live type with
 * optional volume data. parseSeiList yields the entries, and parseSei sends LIVE_TYPE_AGORA
 * entries to AgoraSei and LIVE_TYPE_HUYA entries to HuyaSei, returning null for other types or on
 * error.
 */
package com.dallevex.niko.broadcast.agora;

import android.support.annotation.IntDef;
import android.util.Pair;

import com.duowan.ark.util.KLog;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.libcommon.utils.CommonUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeiUtil {
    /**
     * SOURCE retention: the IntDef only guides lint checks and is gone at runtime.
     */
    @IntDef({LIVE_TYPE_UNKNOWN, LIVE_TYPE_NONE, LIVE_TYPE_AUDIO, LIVE_TYPE_VIDEO, LIVE_TYPE_SCREEN, LIVE_TYPE_MIXED, LIVE_TYPE_AGORA, LIVE_TYPE_HUYA})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LiveType {
    }

    public static final int LIVE_TYPE_UNKNOWN = -1;
    public static final int LIVE_TYPE_NONE = 0;
    public static final int LIVE_TYPE_AUDIO = 1;
    public static final int LIVE_TYPE_VIDEO = 2;
    public static final int LIVE_TYPE_SCREEN = 3;
    public static final int LIVE_TYPE_MIXED = 4;
    //扩展sei类型
    public static final int LIVE_TYPE_AGORA = 100;
    public static final int LIVE_TYPE_HUYA = 101;

    public static String buildLiveTypeJson(int liveType) {
        // The value is quoted, so buildLiveTypeJson(2) gives {"liveType":"2"}.
        return String.format("{\"liveType\":\"%s\"}", liveType);
    }

    public static Pair<Integer, HYInteractiveLiveProxy.AudioVolumeInfo[]> parseSei(SeiBean seiBean) {
        try {
            if (seiBean.liveType == LIVE_TYPE_AGORA) {
                return AgoraSei.parse(seiBean.data);
            } else if (seiBean.liveType == LIVE_TYPE_HUYA) {
                return HuyaSei.parse(seiBean.data);
            }
        } catch (Exception e) {
            KLog.error("NikoAudioRoomMgr", "parseDatas error:" + e.getMessage());
        }
        return null;
    }

    public static class SeiBean {
        public @LiveType
        int liveType;
        public String data;
    }

    /**
     * Layout: a 4-byte count, then per entry a 4-byte type, a 4-byte length and that many data
     * bytes. With a first entry of length 5, its data spans bytes 12 to 16 and the second type
     * starts at byte 17.
     */
    public static List<SeiBean> parseSeiList(byte[] dataAndType) {
        List<SeiBean> result = null;
        try {

            // A count below 1 returns null rather than an empty list.
            int size = CommonUtil.bytesToInt(Arrays.copyOfRange(dataAndType, 0, 4), 0);
            if (size < 1) {
                return null;
            }
            // Created before the loop so that a failure midway, such as a negative length, still
            // returns the entries parsed so far.
            result = new ArrayList<>();
            int start = 0;
            int end = 4;
            for (int i = 0; i < size; i++) {
                SeiBean seiBean = new SeiBean();
                int type = CommonUtil.bytesToInt(Arrays.copyOfRange(dataAndType, end + start, (end + start + 4)), 0);
                start += end + 4;
                end = 4;
                int seiLen = CommonUtil.bytesToInt(Arrays.copyOfRange(dataAndType, start, (start + 4)), 0);
                start += end;
                end = seiLen;
                byte[] seiData = Arrays.copyOfRange(dataAndType, start, (start + end));
                // Decoded with the platform default charset.
                String resultData = new String(seiData);
                seiBean.liveType = type;
                seiBean.data = resultData;
                result.add(seiBean);
            }
        } catch (Exception e) {
            KLog.error("SeiUtil", "onSeiDataAndType exception:" + e.getMessage());
        } catch (OutOfMemoryError e) {
            KLog.error("SeiUtil", "onSeiDataAndType outOfMemoryError:" + e.getMessage());
        }

        return result;
    }
}
