/*
 * Decides whether the current device may use link mic by checking its Build.MODEL against a fixed
 * list of blocked model names. The list is filled once, when the eagerly created singleton is
 * constructed, and is not changed afterwards.
 */
package com.dallevex.niko.common.utils;

import android.os.Build;

import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.List;

public class LinkMicBlackListUtil {
    private static final String TAG = "LinkMicBlackListUtil";

    private List<String> blackModels;

    private static final LinkMicBlackListUtil INSTANCE = new LinkMicBlackListUtil();

    public static LinkMicBlackListUtil getInstance() {
        return INSTANCE;
    }

    private LinkMicBlackListUtil() {
        blackModels = new ArrayList<>();
        blackModels.add("Redmi 6A");
        blackModels.add("iris90");
        blackModels.add("Z81");
        blackModels.add("vivo 1908");
        blackModels.add("vivo 1908_19");
        blackModels.add("vivo 1812"); // vivo 1812
        blackModels.add("vivo 1814"); // vivo 1814
        blackModels.add("vivo 1820"); // vivo 1820
        blackModels.add("vivo 1816"); // vivo 1816
        blackModels.add("KSA-LX9");
        blackModels.add("MRD-LX1F");
    }


    public void warmUp() {
    }

    public boolean isDeviceSupported() {
        String model = Build.MODEL;
        // A null model is replaced by a placeholder that is not on the list, so such a device is
        // reported as supported.
        if(model == null) {
            model = "unKnow";
        }
        for (String blackModel : blackModels) {
            // The match is exact and case-sensitive: "vivo 1908_19" needs its own entry because it
            // differs from "vivo 1908".
            if (blackModel.equals(model)) {
                KLog.info(TAG, "The device is not support link mic,model is %s",
                        model);
                return false;
            }
        }
        return true;
    }

    private class BlackList {
        public List<String> models;
    }
}
