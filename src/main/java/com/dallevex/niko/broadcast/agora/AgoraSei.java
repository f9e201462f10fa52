/*
 * Decodes an Agora-style SEI JSON string into a live type and one volume entry per region. The
 * outer object carries the regions array plus an escaped inner JSON string, which is unescaped and
 * parsed as SeiBean for the live type. Missing or empty regions, or any exception, yield null.
 */
package com.dallevex.niko.broadcast.agora;

import android.util.Pair;

import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.libcommon.utils.GsonUtil;

import java.util.List;

public class AgoraSei {
    public String json;
    public List<Regions> regions;

    class Regions {
        public int type;
        public long uid;
        public int volume;
    }

    public static Pair<Integer, HYInteractiveLiveProxy.AudioVolumeInfo[]> parse(String sei) {
        try {
            AgoraSei agoraSei = GsonUtil.getInstance().fromJson(sei, AgoraSei.class);
            // Stripping every backslash turns escaped quotes back into plain ones; a null json
            // field throws here and ends in the catch.
            SeiBean huyaSei = GsonUtil.getInstance().fromJson(agoraSei.json.replace("\\", ""), SeiBean.class);
            if (agoraSei.regions != null && agoraSei.regions.size() > 0) {
                int len = agoraSei.regions.size();
                HYInteractiveLiveProxy.AudioVolumeInfo[] audioVolumeInfos = new HYInteractiveLiveProxy.AudioVolumeInfo[len];
                for (int i = 0; i < len; i++) {
                    Regions schemaRegions = agoraSei.regions.get(i);
                    HYInteractiveLiveProxy.AudioVolumeInfo audioVolumeInfo = new HYInteractiveLiveProxy.AudioVolumeInfo();
                    audioVolumeInfo.volume = schemaRegions.volume;
                    // The cast keeps only the low 32 bits of the uid.
                    audioVolumeInfo.userId = new HYInteractiveLiveProxy.UserId((int) schemaRegions.uid);
                    audioVolumeInfos[i] = audioVolumeInfo;
                }

                int liveType = huyaSei == null ? SeiUtil.LIVE_TYPE_NONE : huyaSei.liveType;

                return new Pair<>(liveType, audioVolumeInfos);
            }

        } catch (Exception e) {
            return null;
        }

        return null;
    }
}
