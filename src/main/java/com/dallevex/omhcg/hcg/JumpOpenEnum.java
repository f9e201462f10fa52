/*
 * Holds two int constants, 1 and 2, with no instances or methods.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class JumpOpenEnum implements Serializable
{

	public static final int _LOCAL_PAGE = 1;

	public static final int _OTHER_PAGE = 2;

}
