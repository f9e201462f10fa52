/*
 * Subscription codes: 1 for a subscribed member, 2 for one not subscribed.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EUserSubStatus implements Serializable {
    final public static int _SUB = 1;//订阅会员
    final public static int _UNSUB = 2;//未订阅会员
}
