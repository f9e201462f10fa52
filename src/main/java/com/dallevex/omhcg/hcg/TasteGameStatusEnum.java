/*
 * Two integer codes, 1 for yes and 2 for no, kept as constants.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class TasteGameStatusEnum implements Serializable {
    public static final int _YES = 1;
    public static final int _NO = 2;
}
