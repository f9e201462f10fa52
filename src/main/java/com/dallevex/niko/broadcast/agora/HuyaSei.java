/*
 * Reads only the live type from a SEI JSON string and returns no volume array; parse errors
 * propagate, and SeiUtil.parseSei catches them.
 */
package com.dallevex.niko.broadcast.agora;

import android.util.Pair;

import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.libcommon.utils.GsonUtil;

public class HuyaSei {

    public static Pair<Integer, HYInteractiveLiveProxy.AudioVolumeInfo[]> parse(String data) {
        SeiBean seiBean = GsonUtil.getInstance().fromJson(data.replace("\\", ""), SeiBean.class);
        return new Pair<>(seiBean.liveType, null);
    }
}
