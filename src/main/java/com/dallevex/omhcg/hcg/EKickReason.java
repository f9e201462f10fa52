/*
 * Names two kick-reason int codes, 4000 and 4001.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EKickReason implements Serializable {
    public static final int _ACCOUNT_DENY = 4001;
    public static final int _REPEAT_LOGIN = 4000;
}
