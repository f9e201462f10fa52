/*
 * Wraps an ActivityBroadcast; toCloseRsp turns any broadcast that has a parameter map into a
 * status-1 CloseZilchRsp, ignoring what the map holds, and returns null otherwise.
 */
package com.dallevex.niko.livingroom.game.zilch.service;

import com.duowan.Show.ActivityBroadcast;
import com.duowan.Show.CloseZilchRsp;

public class ZilchPushData {

    public ActivityBroadcast broadcast;

    public static CloseZilchRsp toCloseRsp(ActivityBroadcast activityBroadcast) {
        if (activityBroadcast == null || activityBroadcast.mParamMap == null) {
            return null;
        }
        CloseZilchRsp rsp = new CloseZilchRsp();
        // Status 1 is the value ZilchBase.onCloseRsp requires before it clears the layout.
        rsp.iStatus = 1;
        return rsp;
    }

    @Override
    public String toString() {
        return "ZilchPushData{" +
                "pushData=" + broadcast +
                '}';
    }
}
