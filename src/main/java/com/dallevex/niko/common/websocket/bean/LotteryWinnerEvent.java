/*
 * Pairs a lottery type with its winner notice, both set directly by the caller.
 */
package com.dallevex.niko.common.websocket.bean;

import com.duowan.Nimo.BSLotteryWinnerNotice;

/**
 * 中奖信息bean
 */
public class LotteryWinnerEvent {
    public int lotteryType;
    public BSLotteryWinnerNotice winnerNotice;
}
