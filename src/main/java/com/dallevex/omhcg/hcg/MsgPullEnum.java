/*
 * Holds two int codes for pulling messages in order (1) or in reverse order (2).
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class MsgPullEnum implements Serializable
{
    /**
     * 顺序拉取
     */
    public static final int _ORDER = 1;

    /**
     * 倒序拉取
     */
    public static final int _REVERSE = 2;

}
