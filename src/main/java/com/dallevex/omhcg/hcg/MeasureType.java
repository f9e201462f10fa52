/*
 * Two int codes held as constants: _AMOUNT is 1 and _TIME is 2.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class MeasureType implements Serializable {
  public static final int _AMOUNT = 1;
  public static final int _TIME = 2;
}
