package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * Holds int codes only; the class has no enum instances.
 */
public final class NewVersionEnum implements Serializable {

    public static final int _YES = 1;
    public static final int _NO = 2;

}
