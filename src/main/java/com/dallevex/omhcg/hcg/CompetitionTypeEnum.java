/*
 * Four int constants, 1 to 4, used as competition type codes; nothing enforces the range.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class CompetitionTypeEnum implements Serializable
{
	public static final int _NEW_HAND = 1;
	public static final int _MIDDLE = 2;
	public static final int _BIG_AWARD = 3;
	public static final int _ALL = 4;

}
