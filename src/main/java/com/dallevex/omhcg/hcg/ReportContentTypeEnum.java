/*
 * Defines eight int codes, numbered 1 to 8, as static constants; the class holds no instance
 * state, so its instances carry nothing to serialize.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ReportContentTypeEnum implements Serializable {
   public static final int _USER_AVATAR = 1;
   public static final int _USER_NICKNAME = 2;
   public static final int _USER_BIO = 3;
   public static final int _IM_TEXT = 4;
   public static final int _IM_IMAGE = 5;
   public static final int _IM_IMAGE_MACHINE = 6;
   public static final int _BOTTLE_CONTENT = 7;
   public static final int _LIVEROOM_ANNOUNCEMENT = 8;
}
