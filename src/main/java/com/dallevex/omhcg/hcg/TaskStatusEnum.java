/*
 * Integer codes 1 to 3 for a task's finish and award state, held as constants.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class TaskStatusEnum implements Serializable {
    public static final int _NO_FINISH = 1;
    public static final int _FINISH_NO_AWARD = 2;
    public static final int _FINISH_AWARD = 3;
}
