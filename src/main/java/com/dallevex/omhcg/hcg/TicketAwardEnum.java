/*
 * Int codes 1 and 2 for the _TICKET and _AWRAD kinds.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class TicketAwardEnum implements Serializable {

	public static final int _TICKET = 1;
	public static final int _AWRAD = 2;

}
