/*
 * Integer tag code, 101, for a flow-card extra tag.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class LiveRoomExtraTagTypeEnum implements Serializable {
    public static final int _FLOW_CARD = 101;
}
