/*
 * Defines the int codes for yes and no applicability, 1 and 2.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ApplicableEnum implements Serializable {
	public static final int _YES = 1;
	public static final int _NO = 2;
}
