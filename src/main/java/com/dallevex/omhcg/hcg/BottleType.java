/*
 * Integer codes for bottle types, held as static final constants.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class BottleType implements Serializable {

    public final static int _chat = 1;

    public final static int _mood = 2;

    public final static int _wish = 3;

}
