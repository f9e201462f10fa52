/*
 * Int codes 1 to 9, one per kind from _GAME to _EXCHANGE.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class TranType implements Serializable {

	/**
	 * The values run from 1 to 9 without gaps, so 0 matches no constant.
	 */
	public final static int _GAME = 1;
	public final static int _CHECKIN = 2;
	public final static int _PURCHASE = 3;
	public final static int _COMPETITION = 4;
	public final static int _RECHARGE = 5;
	public final static int _ACTIVITY = 6;
	public final static int _LOTTERY = 7;
	public final static int _KNOCKOUT = 8;
	public final static int _EXCHANGE = 9;

}
