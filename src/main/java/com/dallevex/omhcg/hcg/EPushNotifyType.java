/*
 * Names five push-notify int codes, 1001 through 1005, declared alphabetically rather than by
 * value.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EPushNotifyType implements Serializable {
    public static final int _CHECKIN = 1004;
    public static final int _IM = 1002;
    public static final int _OFFICIAL = 1001;
    public static final int _USERAPPLY = 1003;
    public static final int _VISITOR = 1005;
}
