package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
匹配申请的删除类型
 * 
 */

public final class ApplyDeleteEnum implements Serializable {
	/**
	* 单条删除
	*/
	public static final int _SINGLE = 0;
	/**
	* 删除所有
	*/
	public static final int _ALL = 1;
}
