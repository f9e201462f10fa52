/*
 * Holds two int codes, one for a settled state and one for an unsettled state; the class carries
 * no instance data.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ActivityMatchBetEnum implements Serializable
{
	public static final int _SETTLED = 1;

	public static final int _UnSETTLED = 2;

}
