/*
 * Receives a count together with a list of CoreGift entries.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import com.dallevex.omhcg.hcg.CoreGift;

import java.util.ArrayList;

public interface CoreGiftResuleListener {

    void onGetAvailableCoreGiftList(long count, ArrayList<CoreGift> coreGiftArray);
}
