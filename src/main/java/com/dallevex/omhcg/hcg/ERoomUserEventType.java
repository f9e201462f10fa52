/*
 * Microphone event codes for a room user: 1 opens, 2 closes.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ERoomUserEventType implements Serializable
{
    public final static int _MIC_OPEN = 1;//开麦
    public final static int _MIC_CLOSE = 2;//闭麦
}
