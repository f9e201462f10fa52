/*
 * Holds the single int code 1 that marks a gift as the reward type.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class RewardType implements Serializable {

    public static final int _REWARD_GIFT = 1;
}
