/*
 * Int codes 1 to 3 selecting local, Beijing or UTC time.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class TimeSelectEnum implements Serializable {

    public final static int _LOCAL = 1;
    public final static int _BEIJING = 2;
    public final static int _UTC = 3;
}
