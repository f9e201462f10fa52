/*
 * Callback for a raffle request, receiving either its response or the error.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import com.dallevex.omhcg.hcg.RaffleCoreGiftRsp;

public interface RaffleListener {
    void onRaffleResult(RaffleCoreGiftRsp coreGiftRsp);
    void onRaffleError(Throwable throwable);
}
