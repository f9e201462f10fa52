/*
 * Defines three int constants, _START = 1, _NO_START = 2 and _END = 3, with no instance state.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class StartEnum implements Serializable{
	public static final int _START = 1;

	public static final int _NO_START = 2;

	public static final int _END = 3;

	public StartEnum() {
	}

}
