/*
 * Two int flags for whether something may be recommended: 1 yes, 2 no.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameRecomEnum implements Serializable {
    // 可以推荐
    public static final int _enable = 1;

    // 不可以推荐
    public static final int _disable = 2;

}
