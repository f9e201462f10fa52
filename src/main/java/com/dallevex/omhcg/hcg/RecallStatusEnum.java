package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * Integer codes for yes and no; 0 is neither value.
 */
public final class RecallStatusEnum implements Serializable {
   public static final int _YES = 1;
   public static final int _NO = 2;
}
