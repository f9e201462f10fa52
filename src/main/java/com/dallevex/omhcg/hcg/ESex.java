/*
 * Sex codes where 0, an int field's default, means not defined.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ESex implements Serializable
{
    public final static int _ESexNotDefine = 0;
    public final static int _ESexMale = 1;
    public final static int _ESexFemale = 2;
}
