/*
 * Groups a SenderInfo with a Drawable as one mutable value, filled field by field or through the
 * two-argument constructor.
 */
package com.dallevex.niko.common.bean;

import android.graphics.drawable.Drawable;

import com.dallevex.omhcg.hcg.SenderInfo;

public class SendFlyGiftBean {

    public SenderInfo senderInfo;
    public Drawable flyGiftDrawable;

    public SendFlyGiftBean(){

    }

    public SendFlyGiftBean(SenderInfo senderInfo, Drawable flyGiftDrawable){
        this.senderInfo = senderInfo;
        this.flyGiftDrawable = flyGiftDrawable;
    }

}
