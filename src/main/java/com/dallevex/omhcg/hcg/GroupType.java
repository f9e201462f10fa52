/*
 * Integer codes for group kinds: _PUBLIC is 1, _CHAT is 2 and _PRIVATE is 3.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GroupType implements Serializable {
    public static final int _PUBLIC = 1;
    public static final int _CHAT = 2;
    public static final int _PRIVATE = 3;
}
