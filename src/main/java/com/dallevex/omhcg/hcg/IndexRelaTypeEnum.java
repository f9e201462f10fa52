/*
 * Holds two int codes for index relation kinds: friend is 1 and follow is 2.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class IndexRelaTypeEnum implements Serializable {
    public static final int _FOLLOW = 2;
    public static final int _FRIEND = 1;
}
