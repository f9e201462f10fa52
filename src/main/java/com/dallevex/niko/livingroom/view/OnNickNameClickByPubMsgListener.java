/*
 * Callback for a tap on a sender's nickname in a public message.
 */
package com.dallevex.niko.livingroom.view;

public interface OnNickNameClickByPubMsgListener {
    void onNickNameClick(long lUId, String lUName, int sendPubUserId);
}
