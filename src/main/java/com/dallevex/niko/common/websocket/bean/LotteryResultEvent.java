/*
 * Pairs a lottery type with its end broadcast. The constructor sets both public fields, and they
 * stay writable afterwards.
 */
package com.dallevex.niko.common.websocket.bean;

import com.duowan.Nimo.BSLotteryEndBoardcast;

/**
 * 直播间抽奖结果事件
 */
public class LotteryResultEvent {

    public int lotteryType;
    public BSLotteryEndBoardcast endBoardcast;

    public LotteryResultEvent(int lotteryType, BSLotteryEndBoardcast endBoardcast) {
        this.lotteryType = lotteryType;
        this.endBoardcast = endBoardcast;
    }
}
