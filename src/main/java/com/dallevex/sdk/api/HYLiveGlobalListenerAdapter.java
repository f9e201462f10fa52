package com.dallevex.sdk.api;

/**
 * 功能：SDK全局事件监听，按需重写
 */
public class HYLiveGlobalListenerAdapter {

    /**
     * 功能：SDK初始化结果，初始化失败时也会回调
     * @param ok: 是否成功
     */
    public void onSdkInitResult(boolean ok) {
    }
}
