/*
 * Integer codes 1 and 2 for the yes and no force-update values.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ForceUpdateEnum implements Serializable {
    public static final int _YES = 1;

    public static final int _NO = 2;

}
