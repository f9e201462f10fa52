/*
 * Groups three int codes, 1 to 3, as static constants in a class that holds no instance state.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ReportCommonDataTypeEnum implements Serializable {
   public static final int _INSTALL = 1;
   public static final int _GAMEADS = 2;
   public static final int _OPENAPP = 3;
}
