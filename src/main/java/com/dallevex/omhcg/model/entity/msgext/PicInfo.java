/*
 * Picture given by a local URI string, with its int width and height.
 */
package com.dallevex.omhcg.model.entity.msgext;

import android.support.annotation.Keep;

@Keep
public class PicInfo {
    public String localUri;

    public int width;

    public int height;
}
