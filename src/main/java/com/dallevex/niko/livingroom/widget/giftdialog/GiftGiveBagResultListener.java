/*
 * Reports bag gift results per package, uid and count, then completion.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import com.dallevex.omhcg.hcg.GiftPackage;

public interface GiftGiveBagResultListener {
    void onGiveBagResult(GiftPackage giftPackage, int uid, int count);

    void onGiveBagCompleted();
}
