package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
领奖
 * 
 */

public final class AwardEnum implements Serializable {

	/**
	 * 无奖励
	 */
	public static final int _NO_AWRAD = 0;

	/**
	 * 有奖励
	 */
	public static final int _AWRAD = 1;

}
