/*
 * Settlement triggers: 1 when the user leaves, 2 when switching rooms.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ESettlementEventType implements Serializable
{
    public final static int _LEAVE = 1;//主动离开
    public final static int _CHANGEGAME = 2;//转战其他房间
}
