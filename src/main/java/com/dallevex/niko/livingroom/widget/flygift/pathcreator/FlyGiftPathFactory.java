/*
 * Returns a new CustomPathCreator on every call.
 */
package com.dallevex.niko.livingroom.widget.flygift.pathcreator;

public final class FlyGiftPathFactory {

    /**
     * 获取飞行礼物路径生成器
     * @param config 配置
     * @return 路径生成器
     */
    public static AbsFlyGiftPathCreator createPathCreator(AbsFlyGiftPathCreator.Config config) {
        return new CustomPathCreator(config);
    }
}
