/*
 * Presence codes, 1 online and 2 offline; 0 is left undefined.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public  final class EUserStatus  implements Serializable
{
    public final static int _ONLINE= 1;
    public final static int _OFFLINE= 2;
}
