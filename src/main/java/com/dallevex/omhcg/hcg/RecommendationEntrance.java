/*
 * Defines two int constants, _HOME as 0 and _PARTY as 1.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class RecommendationEntrance
  implements Serializable
{
	public static final int _HOME = 0;
	public static final int _PARTY = 1;
}
