/*
 * Two fixed integer business codes held as static final constants.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class BusinessId implements Serializable {

    public final static int _DIAMOND = 1037;

    public final static int _GOLDBEAN = 1045;

}
