/*
 * Integer codes for cover kinds: _WIDTH (1), _HEIGHT (2) and _DEFAULT (3).
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameCoverTypeEnum implements Serializable {

    public static final int _WIDTH = 1;

    public static final int _HEIGHT = 2;

    public static final int _DEFAULT = 3;
}
