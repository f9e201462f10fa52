/*
 * Plain int constants 1 to 4 for the kinds named facebook, address, nearby and active; the class
 * has no members besides these.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class UserRecomTypeEnum implements Serializable

{

	/** facebook关系 */
	public final static int	_FACEBOOK	= 1;

	/** 通讯录关系 */
	public final static int	_ADDRESS	= 2;

	/** 附近用户 */
	public final static int	_NEARBY		= 3;

	/** 活跃用户 */
	public final static int	_ACTIVE		= 4;

}
