/*
 * Integer codes for package states: used is 1, unused is 2, handling is 3 and deleted is 4.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class UserPackageStatus implements Serializable {

    public static final int _UNUSED = 2;

    public static final int _USED = 1;

    public static final int _DELETED = 4;

    public static final int _HANDLING = 3;
}
