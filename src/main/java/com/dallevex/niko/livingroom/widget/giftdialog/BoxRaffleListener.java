/*
 * Reports a raffle outcome: the response on success, the error on failure.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import com.dallevex.omhcg.hcg.LotteryBoxRaffleRsp;

/**
 * 宝箱抽奖接口
 */
public interface BoxRaffleListener {

    void onRaffleSuccess(LotteryBoxRaffleRsp lotteryBoxRaffleRsp);

    void onRaffleError(Throwable throwable);
}
