/*
 * Reports a given PropsItem with its count, and completion separately.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import com.dallevex.omhcg.hcg.PropsItem;

public interface GiftGiveResultListener {
    void onGiveResult(PropsItem propsItem, int count);
    void onGiveCompleted();
}
