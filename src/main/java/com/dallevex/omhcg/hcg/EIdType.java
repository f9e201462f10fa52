/*
 * Gives two int id-type codes: 1 for user id and 2 for guid.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EIdType implements Serializable {
    public static final int _kGuid = 2;
    public static final int _kUserId = 1;
}
