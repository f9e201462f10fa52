/*
 * Wraps a MessageNotice with a type number for a bubble barrage. The constructor sets both fields,
 * and they stay public and writable.
 */
package com.dallevex.niko.common.websocket.bean;

import com.dallevex.omhcg.hcg.MessageNotice;

public class WsBubbleBarrageEvent {
    public MessageNotice messageNotice;
    public int type;

    public WsBubbleBarrageEvent(MessageNotice notice, int type) {
        messageNotice = notice;
        this.type = type;
    }
}
