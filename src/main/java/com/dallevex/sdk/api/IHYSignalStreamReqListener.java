package com.dallevex.sdk.api;

import java.util.Vector;

/**
 * 功能：主动拉取信令流的数据与状态回调
 */
public interface IHYSignalStreamReqListener {
    /**
     * @param data:      收到的数据包
     * @param lossCount: 丢失的数据包个数
     */
    void onSignalStreamData(Vector<byte[]> data, int lossCount);

    /**
     * @param status: 参见HYConstant.signalStreamReqStatus
     */
    void onSignalStreamReqStatus(int status);
}
