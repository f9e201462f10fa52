/*
 * Two int constants for a data status: 1 for enabled and 2 for disabled.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class DataStatusEnum implements Serializable
{
    public static final int _enable = 1;
    public static final int _disable = 2;
}
