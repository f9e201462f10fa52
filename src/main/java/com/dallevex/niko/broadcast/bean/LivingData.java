/*
 * Keeps one shared instance that reads the stored live definition code from the app's default
 * SharedConfig under the key "live_definition", which LivingOptions uses to pick a preset.
 */
package com.dallevex.niko.broadcast.bean;

import com.dallevex.niko.broadcast.livesetting.SharedConfig;
import com.dallevex.omhcg.base.BaseApp;

//"用于记录本地存储"
public class LivingData {
    /**
     * The instance is created only when getInstance first touches Holder, and class initialization
     * runs that creation once.
     */
    private static class Holder {
        private static LivingData instance = new LivingData();
    }

    public static LivingData getInstance() {
        return Holder.instance;
    }

    private LivingData() {

    }

    /**
     * 返回当前存储的清晰度
     * @return 默认为 DEFINITION_HIGH（0）
     */
    public int getDefinition() {
        return config().getInt("live_definition", LivingOptions.DEFINITION_HIGH);
    }

    public static SharedConfig config() {
        return SharedConfig.getDefaultInstance(BaseApp.getInstance());
    }

    public void setDefinition(int definition) {
    }
}
