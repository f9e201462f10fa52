/*
 * Delivery mode codes: 1 pushes to one target, 2 to a topic.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EPushSubMsgOpeRation implements Serializable
{
    final public static int _SINGLE = 1;//单推
    final public static int _TOPIC = 2;//订阅（俗称群推）
}
