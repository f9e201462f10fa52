/*
 * Empty callback bodies for signal stream data and request status; a subclass overrides the ones
 * it needs.
 */
package com.dallevex.sdk.api;

import java.util.Vector;

/**
 * 功能：信令流数据监听，按需重写
 */
public class HYSignalStreamManagerListenerAdapter {

    public void onSignalStreamData(String streamName, long anchorUid, Vector<byte[]> data, int lossCount) {
    }

    public void onSignalStreamReqStatus(String streamName, long anchorUid, int status) {
    }
}
