/*
 * Holds the int codes for ban types: 1 for profile and 2 for comment.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class UserBannedTypeEnum implements Serializable {
	public static final int _PROFILE = 1;

	public static final int _COMMENT = 2;

}
