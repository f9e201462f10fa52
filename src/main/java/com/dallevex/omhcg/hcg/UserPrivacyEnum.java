/*
 * Named values for the privacy switches: open is 1 and closed is 2.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class UserPrivacyEnum implements Serializable {

    public static final int _CLOSED = 2;

    public static final int _OPEN = 1;
}
