/*
 * Plain holder for the details of a lottery that has started, filled field by field by its
 * creator.
 */
package com.dallevex.niko.common.websocket.bean;

/**
 * 抽奖开始bean
 */
public class LotteryStartEvent {

    public long lotteryId;
    public long roomId;
    public long startTime;
    public String title;
    public int lotteryType;
    public int duration;
    public int status;
}
