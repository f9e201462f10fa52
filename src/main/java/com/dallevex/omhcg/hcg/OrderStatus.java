/*
 * Constant codes for order states, numbered 0 to 2; the class holds no data.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class OrderStatus implements Serializable {

    //未支付
    public final static int _NOT_PAY = 0;
    //已支付
    public final static int _PAID = 1;
    //已发货
    public final static int _DELIVERED = 2;
}
