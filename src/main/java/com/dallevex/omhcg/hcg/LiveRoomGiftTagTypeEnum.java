/*
 * Integer tag code, 1, for the MC tag on a gift.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class LiveRoomGiftTagTypeEnum implements Serializable {
    public static final int _MC_TAG = 1;
}
