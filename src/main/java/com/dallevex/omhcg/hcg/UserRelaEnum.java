/*
 * Defines four integer codes for relation kinds: friend 1, stranger 2, black 3, blacked 4.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class UserRelaEnum implements Serializable {

    public static final int _FRIEND = 1;
    public static final int _STRANGER = 2;
    public static final int _BLACK = 3;
    public static final int _BLACKED = 4;
}
