package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 匹配申请的发送者
 * 
 * 
 */

public final class ApplySenderEnum implements Serializable {
	/**
	 * 邀请者发送者
	 */
	public static final int _SENDER = 1;

	/**
	 * 邀请信息的接收者
	 */
	public static final int _RECEIVER = 2;
}
