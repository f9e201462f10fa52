/*
 * Integer codes for a member's role: normal 1, manager 2, master 3.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GroupMemberType implements Serializable {
   public static final int _NORMAL = 1;
   public static final int _MANAGER = 2;
   public static final int _MASTER = 3;
}
