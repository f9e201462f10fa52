/*
 * Gift dialog view contract: shows the gift list, dismisses itself, decides from balance and
 * privilege data whether a gift can be sent, and handles item clicks.
 */
package com.dallevex.niko.livingroom.view;

import android.view.View;

import com.dallevex.omhcg.hcg.PropsItem;

import java.util.List;

public interface INikoGiftDialogView {
    void showGiftList(List gifts);

    void dismissGiftDialog();

    Boolean checkGiftSendable(int balance, boolean batchGift, String usePrivilegedName, int privilegedPackid);

    void onGiftItemClick(View view, int type, PropsItem propsItem);
}
