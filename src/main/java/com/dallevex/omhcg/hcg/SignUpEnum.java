/*
 * Names two integer codes, 1 and 2, for whether a sign-up applies.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class SignUpEnum
    implements Serializable
{

    public SignUpEnum()
    {
    }

    public static final int _NO_SIGN_UP = 2;
    public static final int _SIGN_UP = 1;
}
