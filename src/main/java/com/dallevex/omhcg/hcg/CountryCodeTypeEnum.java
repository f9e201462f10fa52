/*
 * Holds two int constants, _NORMAL as 1 and _AREA as 2, and nothing else.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class CountryCodeTypeEnum implements Serializable {

    public static final int _NORMAL = 1;

    public static final int _AREA = 2;

}
