/*
 * Wraps a rank-up response, a rank-top response, or both, for a barrage message.
 */
package com.dallevex.niko.common.websocket.bean;

import com.dallevex.niko.common.bean.TransDownRankTopRsp;
import com.dallevex.niko.common.bean.TransDownRankUpRsp;

public class RankBarrageEvent {
    public TransDownRankUpRsp upRsp;
    public TransDownRankTopRsp topRsp;
    public int type;

    public RankBarrageEvent(int type, TransDownRankUpRsp rsp) {
        this.upRsp = rsp;
        this.type = type;
    }

    public RankBarrageEvent(int type, TransDownRankTopRsp rsp) {
        this.type = type;
        this.topRsp = rsp;
    }

    /**
     * This constructor leaves type at zero. Each of the two single-response constructors leaves
     * the other response null.
     */
    public RankBarrageEvent(TransDownRankUpRsp upRsp, TransDownRankTopRsp topRsp) {
        this.upRsp = upRsp;
        this.topRsp = topRsp;
    }
}
