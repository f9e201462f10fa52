/*
 * Two int constants, with _RECOMMEND as 1 and _NO_RECOMMEND as 2.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class RecommendEnum implements Serializable {
    public static final int _NO_RECOMMEND = 2;
    public static final int _RECOMMEND = 1;
}
