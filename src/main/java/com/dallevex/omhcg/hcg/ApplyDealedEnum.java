package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
匹配申请的处理类型
 * 
 */

public final class ApplyDealedEnum implements Serializable {
	/**
	* 未处理
	*/
	public static final int _DEALED_NOT = 1;
	/**
	* 已经处理，接受
	*/
	public static final int _DEALED_ACCEPT = 2;
}
