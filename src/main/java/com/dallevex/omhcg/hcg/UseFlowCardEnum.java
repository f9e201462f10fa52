/*
 * Holds the int codes for flow-card use: 1 for use and 2 for unuse.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class UseFlowCardEnum implements Serializable {
	public static final int _UNUSE = 2;

	public static final int _USE = 1;

}
